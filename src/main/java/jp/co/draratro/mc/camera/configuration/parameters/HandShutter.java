/*
 * Hand shutter: showing a palm to the front camera starts the self-timer.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The setting is kept under CameraSettings, unlike Geotag and GridLine, which use CommonSettings.
 * No FunctionCustom constant targets HAND_SHUTTER, and the values carry text only.
 */
public enum HandShutter implements UserSettingValue {
    OFF(R.string.camera_strings_hand_shutter_off_txt),
    ON(R.string.camera_strings_hand_shutter_on_txt);

    private final int mTextId;

    HandShutter(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.HAND_SHUTTER;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Off until the user enables it.
     */
    public static HandShutter getDefaultValue() {
        return OFF;
    }
}
