/*
 * Which microphones record the sound: all directions in stereo, the rear, the top, or left and
 * right.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum Mic implements UserSettingValue {
    ALL_STEREO(R.string.camera_strings_mic_all_stereo_txt),
    REAR(R.string.camera_strings_mic_rear_txt),
    TOP(R.string.camera_strings_mic_top_txt),
    LR(R.string.camera_strings_mic_lr_txt);

    private final int mTextId;

    Mic(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.MIC;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static Mic getDefaultValue() {
        return ALL_STEREO;
    }
}
