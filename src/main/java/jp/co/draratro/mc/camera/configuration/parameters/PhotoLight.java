/*
 * The video light: the flash lit steadily (torch) while the camera is on.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The setting is kept under CameraSettings with text-only values. No FunctionCustom constant
 * targets PHOTO_LIGHT.
 */
public enum PhotoLight implements UserSettingValue {
    OFF(R.string.camera_strings_photo_light_off_txt),
    ON(R.string.camera_strings_photo_light_on_txt);

    private final int mTextId;

    PhotoLight(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PHOTO_LIGHT;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * The light is off until the user chooses ON.
     */
    public static PhotoLight getDefaultValue() {
        return OFF;
    }
}
