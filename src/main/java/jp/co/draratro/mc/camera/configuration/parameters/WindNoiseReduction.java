/*
 * The intelligent wind filter of video sound: off or on. DUMMY_ON stands for the filter handed
 * over to the system's audio settings; it is reported, not offered.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum WindNoiseReduction implements UserSettingValue {
    OFF(R.string.camera_strings_wind_noise_reduction_off_txt),
    ON(R.string.camera_strings_wind_noise_reduction_on_txt),
    DUMMY_ON(R.string.camera_strings_wind_noise_reduction_on_txt);

    private final int mTextId;

    WindNoiseReduction(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.WIND_NOISE_REDUCTION;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }
}
