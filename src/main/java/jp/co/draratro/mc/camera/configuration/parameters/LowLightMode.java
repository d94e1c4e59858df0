/*
 * Low light mode: a dark scene is taken with several frames merged, or as usual.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each value has an icon because CameraSettings.LOW_LIGHT_MODE is the target of
 * FunctionCustom.LOW_LIGHT_MODE and so can be set from the Fn menu.
 */
public enum LowLightMode implements UserSettingValue {
    OFF(R.string.camera_strings_low_light_mode_off_txt,
            R.drawable.camera_fn_low_light_mode_off_icn),
    AUTO(R.string.camera_strings_low_light_mode_auto_txt,
            R.drawable.camera_fn_low_light_mode_auto_icn);

    private final int mTextId;
    private final int mIconId;

    LowLightMode(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.LOW_LIGHT_MODE;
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
     * The default is AUTO rather than OFF, so low light handling is active until the user turns it
     * off.
     */
    public static LowLightMode getDefaultValue() {
        return AUTO;
    }
}
