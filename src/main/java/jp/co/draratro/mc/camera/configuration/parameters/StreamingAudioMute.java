/*
 * Whether the sound of a live stream is muted.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Two constants, each pairing a label with a boolean, kept under the common STREAMING_AUDIO_MUTE
 * key. The default is OFF, so a stream carries sound unless the user mutes it.
 */
public enum StreamingAudioMute implements UserSettingValue {
    OFF(R.string.camera_strings_streaming_audio_mute_off_txt, false),
    ON(R.string.camera_strings_streaming_audio_mute_on_txt, true);

    private final int mTextId;
    /**
     * True means muted, so ON silences the stream's sound.
     */
    private final boolean mBooleanValue;

    StreamingAudioMute(int textId, boolean booleanValue) {
        mTextId = textId;
        mBooleanValue = booleanValue;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.STREAMING_AUDIO_MUTE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static StreamingAudioMute getDefaultValue() {
        return OFF;
    }
}
