/*
 * The metering mode: the whole frame, the centre or a spot. USER (the touched point) and
 * TRACKING (the tracked subject) are set by touch, not offered to the user.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum Metering implements UserSettingValue {
    MULTI(R.string.camera_strings_metering_multi_txt, R.drawable.camera_fn_metering_multi_icn),
    CENTER(R.string.camera_strings_metering_center_txt, R.drawable.camera_fn_metering_center_icn),
    SPOT(R.string.camera_strings_metering_spot_txt, R.drawable.camera_fn_metering_spot_icn),
    USER(R.string.camera_strings_metering_user_txt, R.drawable.camera_fn_metering_user_icn),
    TRACKING(R.string.camera_strings_metering_tracking_txt,
            R.drawable.camera_fn_metering_tracking_icn);

    private final int mTextId;
    private final int mIconId;

    Metering(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.METERING;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static Metering getDefaultValue() {
        return MULTI;
    }
}
