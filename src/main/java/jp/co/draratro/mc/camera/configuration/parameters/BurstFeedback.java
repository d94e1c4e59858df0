/*
 * Whether continuous shooting gives feedback (a sound and a flash of the finder) for each
 * frame it takes.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum BurstFeedback implements UserSettingValue {
    OFF(R.string.camera_strings_burst_feedback_off_txt),
    ON(R.string.camera_strings_burst_feedback_on_txt);

    private final int mTextId;

    BurstFeedback(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.BURST_FEEDBACK;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static BurstFeedback getDefaultValue() {
        return ON;
    }
}
