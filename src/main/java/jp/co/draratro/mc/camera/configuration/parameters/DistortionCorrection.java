/*
 * Lens correction of the ultra-wide camera: the picture as the lens gives it, or with its
 * distortion corrected.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum DistortionCorrection implements UserSettingValue {
    OFF(R.string.camera_strings_distortion_correction_off_txt),
    ON(R.string.camera_strings_distortion_correction_on_txt);

    private final int mTextId;

    DistortionCorrection(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.DISTORTION_CORRECTION;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static DistortionCorrection getDefaultValue() {
        return ON;
    }
}
