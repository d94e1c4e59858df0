/*
 * The soft skin effect on faces, for the back cameras (BACK_SOFT_SKIN) and the front camera
 * (FRONT_SOFT_SKIN).
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Two constants, each holding a label and an icon, reported under the BACK_SOFT_SKIN camera
 * setting. The default is OFF, which leaves faces untouched until the user picks ON.
 */
public enum SoftSkin implements UserSettingValue {
    OFF(R.string.camera_strings_soft_skin_off_txt, R.drawable.camera_fn_soft_skin_off_icn),
    ON(R.string.camera_strings_soft_skin_on_txt, R.drawable.camera_fn_soft_skin_on_icn);

    private final int mTextId;
    private final int mIconId;

    SoftSkin(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.BACK_SOFT_SKIN;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static SoftSkin getDefaultValue() {
        return OFF;
    }
}
