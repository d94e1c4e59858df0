/*
 * Where a live stream goes: a YouTube live event, a Facebook live video or an RTMP URL.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Three label-only destinations, kept under the common STREAMING_CONNECT_MODE key so the choice is
 * shared by every camera. The address or account each destination needs is not held here.
 */
public enum StreamingConnectMode implements UserSettingValue {
    YOUTUBE(R.string.camera_strings_streaming_connect_mode_youtube_txt),
    FACEBOOK(R.string.camera_strings_streaming_connect_mode_facebook_txt),
    RTMP_URL(R.string.camera_strings_streaming_connect_mode_rtmp_url_txt);

    private final int mTextId;

    StreamingConnectMode(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.STREAMING_CONNECT_MODE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static StreamingConnectMode getDefaultValue() {
        // YOUTUBE, the first constant, is used until the user picks another destination.
        return YOUTUBE;
    }
}
