/*
 * The common settings: kept once for the whole app, whatever the capturing mode and camera. The
 * mode and camera the app last used, and the YouTube account, live event and stream data that
 * live streaming works with.
 */
package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;

public class CommonSettings extends SettingKey {

    public static final Key<CapturingMode> CAPTURING_MODE = new Key<>("CAPTURING_MODE",
            CapturingMode.class, true, v -> CapturingMode.getDefaultValue(), v -> CapturingMode.values());

    /**
     * The stored camera; until set, the default camera of the stored capturing mode.
     */
    public static final Key<CameraId> CAMERA_ID = new Key<>("CAMERA_ID", CameraId.class, true,
            v -> v.get(CommonSettings.CAPTURING_MODE).getDefaultCameraId(), v -> CameraId.values());

    public static final Key<String> YOUTUBE_ACCOUNT = stringKey("YOUTUBE_ACCOUNT",
            YoutubeAccount.getDefaultValue());
    public static final Key<String> YOUTUBE_AUTHORIZATION_STATE = stringKey(
            "YOUTUBE_AUTHORIZATION_STATE", YoutubeAuthorizationState.getDefaultValue());
    public static final Key<String> YOUTUBE_LIVE_EVENT = stringKey("YOUTUBE_LIVE_EVENT",
            YoutubeLiveEvent.getDefaultValue());
    public static final Key<String> YOUTUBE_LIVE_ID = stringKey("YOUTUBE_LIVE_ID",
            YoutubeLiveId.getDefaultValue());
    public static final Key<String> YOUTUBE_STREAM_URL = stringKey("YOUTUBE_STREAM_URL",
            YoutubeStreamUrl.getDefaultValue());
    public static final Key<String> YOUTUBE_STREAM_KEY = stringKey("YOUTUBE_STREAM_KEY",
            YoutubeStreamKey.getDefaultValue());
    public static final Key<String> YOUTUBE_STREAM_ID_KEY = stringKey("YOUTUBE_STREAM_ID_KEY",
            YouTubeStreamIdKey.getDefaultValue());
    public static final Key<String> YOUTUBE_LIVE_CHAT_ID_KEY = stringKey(
            "YOUTUBE_LIVE_CHAT_ID_KEY", YouTubeLiveChatIdKey.getDefaultValue());

    private CommonSettings() {
    }

    private static Key<String> stringKey(String name, String defaultValue) {
        return new Key<>(name, String.class, true, v -> defaultValue, null);
    }
}
