/*
 * Peaking: the edges in focus are outlined in the peaking colour while focusing manually.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The values have icons because CameraSettings.PEAKING is the target of FunctionCustom.PEAKING.
 * The outline colour is the separate PeakingColor setting.
 */
public enum Peaking implements UserSettingValue {
    OFF(R.string.camera_strings_peaking_off_txt, R.drawable.camera_fn_peaking_off_icn),
    ON(R.string.camera_strings_peaking_on_txt, R.drawable.camera_fn_peaking_on_icn);

    private final int mTextId;
    private final int mIconId;

    Peaking(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PEAKING;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Peaking is off by default.
     */
    public static Peaking getDefaultValue() {
        return OFF;
    }
}
