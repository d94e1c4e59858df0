/*
 * The video quality (bit rate) of a recording or a live stream: high, medium or low.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Three label-only constants under the VIDEO_QUALITY camera setting. The bit rate each stands for
 * is not held here.
 */
public enum VideoQuality implements UserSettingValue {
    HIGH(R.string.camera_strings_video_quality_high_txt),
    MEDIUM(R.string.camera_strings_video_quality_medium_txt),
    LOW(R.string.camera_strings_video_quality_low_txt);

    private final int mTextId;

    VideoQuality(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_QUALITY;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static VideoQuality getDefaultValue() {
        // HIGH, the first constant, is used until the user lowers the quality.
        return HIGH;
    }
}
