/*
 * The exposure lock (AE lock): off, or the exposure held as it is.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Stored under CameraSettings.AUTO_EXPOSURE_LOCK; each value carries only the text resource of its
 * label.
 */
public enum AutoExposureLock implements UserSettingValue {
    OFF(R.string.camera_strings_auto_exposure_lock_off_txt),
    ON(R.string.camera_strings_auto_exposure_lock_on_txt);

    private final int mTextId;

    AutoExposureLock(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.AUTO_EXPOSURE_LOCK;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * OFF, the unlocked value, is what a setting with no stored choice takes.
     */
    public static AutoExposureLock getDefaultValue() {
        return OFF;
    }
}
