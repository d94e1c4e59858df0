/*
 * The common settings: kept once for the whole app, whatever the capturing mode and camera. The
 * mode and camera the app last used, and the YouTube account, live event and stream data that
 * live streaming works with.
 */
package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookGroupId;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveVideoId;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.HapticFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData;
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.configuration.parameters.QuickLaunch;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;

/**
 * Declares the common setting keys as public static constants on top of SettingKey. Each is built
 * as new Key<>(name, value class, true, default function, options function). The default function
 * receives the current Values and returns the value used when none is stored. The options
 * function, where present, returns the type's values(). Null is passed for options on the String,
 * Float and data-class keys and on the two last-mode keys.
 */
public class CommonSettings extends SettingKey {

    /**
     * The default ignores its Values argument and calls CapturingMode.getDefaultValue() each time
     * it runs. CAMERA_ID's default reads this key through the Values it is given.
     */
    public static final Key<CapturingMode> CAPTURING_MODE = new Key<>("CAPTURING_MODE",
            CapturingMode.class, true, v -> CapturingMode.getDefaultValue(),
            v -> CapturingMode.values());

    /**
     * The stored camera; until set, the default camera of the stored capturing mode.
     */
    public static final Key<CameraId> CAMERA_ID = new Key<>("CAMERA_ID", CameraId.class, true,
            v -> v.get(CommonSettings.CAPTURING_MODE).getDefaultCameraId(), v -> CameraId.values());

    /**
     * The YouTube keys are plain strings built by stringKey. Each default is whatever the
     * parameter class's getDefaultValue() returned when CommonSettings was initialized, not a
     * fresh call on each lookup.
     */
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

    /** Items of the settings list that open a screen or run an action; they hold no value. */
    public static final Key<String> ACCESSIBILITY = actionKey("ACCESSIBILITY");
    public static final Key<String> HORIZONTAL_LEVEL_METER = actionKey("HORIZONTAL_LEVEL_METER");
    public static final Key<String> RESET_SETTINGS = actionKey("RESET_SETTINGS");
    public static final Key<String> SOFTWARE_LICENSE = actionKey("SOFTWARE_LICENSE");
    public static final Key<String> STREAMING_NOTES_ON_USE = actionKey("STREAMING_NOTES_ON_USE");
    public static final Key<String> STREAMING_PRIVACY_POLICY =
            actionKey("STREAMING_PRIVACY_POLICY");

    /**
     * DISPLAY_MODE and most enum keys that follow ask their type for getDefaultValue() each time
     * the default function runs, so the default tracks what that method returns at the time.
     */
    public static final Key<DisplayMode> DISPLAY_MODE = new Key<>("DISPLAY_MODE", DisplayMode.class,
            true, v -> DisplayMode.getDefaultValue(), v -> DisplayMode.values());

    /**
     * Unlike most enum keys here, DISP_CUSTOM and DISP_FLIP name a fixed constant as their default
     * instead of calling getDefaultValue().
     */
    public static final Key<DispCustom> DISP_CUSTOM = new Key<>("DISP_CUSTOM", DispCustom.class,
            true, v -> DispCustom.HEADER, v -> DispCustom.values());

    /**
     * The default function builds a new DispCustomExtensionData on every call, so separate calls
     * never hand out one shared object; the options function is null.
     */
    public static final Key<DispCustomExtensionData> DISP_CUSTOM_EXTENSION_DATA = new Key<>(
            "DISP_CUSTOM_EXTENSION_DATA", DispCustomExtensionData.class, true,
            v -> new DispCustomExtensionData(), null);

    public static final Key<DisplayFlip> DISP_FLIP = new Key<>("DISP_FLIP", DisplayFlip.class, true,
            v -> DisplayFlip.ORIGINAL, v -> DisplayFlip.values());

    public static final Key<EnduranceMode> ENDURANCE_MODE = new Key<>("ENDURANCE_MODE",
            EnduranceMode.class, true, v -> EnduranceMode.getDefaultValue(),
            v -> EnduranceMode.values());

    /**
     * FACEBOOK_ACCOUNT and FACEBOOK_LIVE_SELECT take a literal default rather than one supplied by
     * a parameter class.
     */
    public static final Key<String> FACEBOOK_ACCOUNT = stringKey("FACEBOOK_ACCOUNT", "");
    public static final Key<String> FACEBOOK_GROUP_ID = stringKey("FACEBOOK_GROUP_ID",
            FacebookGroupId.getDefaultValue());
    public static final Key<String> FACEBOOK_LIVE_SELECT = stringKey("FACEBOOK_LIVE_SELECT", "");

    public static final Key<FacebookLiveType> FACEBOOK_LIVE_TYPE = new Key<>("FACEBOOK_LIVE_TYPE",
            FacebookLiveType.class, true, v -> FacebookLiveType.getDefaultValue(),
            v -> FacebookLiveType.values());

    public static final Key<String> FACEBOOK_LIVE_VIDEO_ID = stringKey("FACEBOOK_LIVE_VIDEO_ID",
            FacebookLiveVideoId.getDefaultValue());

    public static final Key<FunctionCustom> FUNCTION_CUSTOM = new Key<>("FUNCTION_CUSTOM",
            FunctionCustom.class, true, v -> FunctionCustom.getDefaultValue(),
            v -> FunctionCustom.values());

    /**
     * As with DISP_CUSTOM_EXTENSION_DATA, the default function builds a new object on every call.
     */
    public static final Key<FunctionCustomExtensionData> FUNCTION_CUSTOM_EXTENSION_DATA = new Key<>(
            "FUNCTION_CUSTOM_EXTENSION_DATA", FunctionCustomExtensionData.class, true,
            v -> new FunctionCustomExtensionData(), null);

    public static final Key<Geotag> GEOTAG = new Key<>("GEOTAG", Geotag.class, true,
            v -> Geotag.getDefaultValue(), v -> Geotag.values());

    /**
     * CameraSettingsHolder.getGridLine reads this key, so this common value is also looked up in a
     * per-mode holder's map.
     */
    public static final Key<GridLine> GRID_LINE = new Key<>("GRID_LINE", GridLine.class, true,
            v -> GridLine.getDefaultValue(), v -> GridLine.values());

    public static final Key<HapticFeedback> HAPTIC_FEEDBACK = new Key<>("HAPTIC_FEEDBACK",
            HapticFeedback.class, true, v -> HapticFeedback.getDefaultValue(),
            v -> HapticFeedback.values());

    /**
     * Same type and default as CAPTURING_MODE, but with a null options function.
     */
    public static final Key<CapturingMode> LAST_CAPTURING_MODE = new Key<>("LAST_CAPTURING_MODE",
            CapturingMode.class, true, v -> CapturingMode.getDefaultValue(), null);

    /**
     * The default is the fixed constant PHOTO_PRO_AUTO, independent of
     * CapturingMode.getDefaultValue().
     */
    public static final Key<CapturingMode> LAST_PRO_CAPTURING_MODE = new Key<>(
            "LAST_PRO_CAPTURING_MODE", CapturingMode.class, true, v -> CapturingMode.PHOTO_PRO_AUTO,
            null);

    /**
     * Float key whose default 0f is autoboxed to a Float; it has no options function.
     */
    public static final Key<Float> LEVEL_CALIBRATION_OFFSET = new Key<>("LEVEL_CALIBRATION_OFFSET",
            Float.class, true, v -> 0f, null);

    /**
     * Each call of the default function builds a new MemoryRecallData.
     */
    public static final Key<MemoryRecallData> MEMORY_RECALL_DATA = new Key<>("MEMORY_RECALL_DATA",
            MemoryRecallData.class, true, v -> new MemoryRecallData(), null);

    public static final Key<NetworkUsage> NETWORK_USAGE = new Key<>("NETWORK_USAGE",
            NetworkUsage.class, true, v -> NetworkUsage.getDefaultValue(),
            v -> NetworkUsage.values());

    public static final Key<PrivacyPolicy> PRIVACY_POLICY = new Key<>("PRIVACY_POLICY",
            PrivacyPolicy.class, true, v -> PrivacyPolicy.getDefaultValue(),
            v -> PrivacyPolicy.values());

    public static final Key<QuickLaunch> QUICK_LAUNCH = new Key<>("QUICK_LAUNCH", QuickLaunch.class,
            true, v -> QuickLaunch.getDefaultValue(), v -> QuickLaunch.values());

    public static final Key<RemoteButtonCustom> REMOTE_BUTTON_CUSTOM = new Key<>(
            "REMOTE_BUTTON_CUSTOM", RemoteButtonCustom.class, true,
            v -> RemoteButtonCustom.getDefaultValue(), v -> RemoteButtonCustom.values());

    public static final Key<RemoteControl> REMOTE_CONTROL = new Key<>("REMOTE_CONTROL",
            RemoteControl.class, true, v -> RemoteControl.getDefaultValue(),
            v -> RemoteControl.values());

    /**
     * The RTMP URL and key take literal defaults through stringKey, like the two Facebook string
     * keys above.
     */
    public static final Key<String> RTMP_STREAM_URL = stringKey("RTMP_STREAM_URL", "");
    public static final Key<String> RTMP_STREAM_KEY = stringKey("RTMP_STREAM_KEY", "");

    public static final Key<DestinationToSave> SAVE_DESTINATION = new Key<>("SAVE_DESTINATION",
            DestinationToSave.class, true, v -> DestinationToSave.getDefaultValue(),
            v -> DestinationToSave.values());

    /**
     * CameraSettingsHolder.getShutterSound also reads this key through the holder's map.
     */
    public static final Key<ShutterSound> SHUTTER_SOUND = new Key<>("SHUTTER_SOUND",
            ShutterSound.class, true, v -> ShutterSound.getDefaultValue(),
            v -> ShutterSound.values());

    public static final Key<StreamingAudioMute> STREAMING_AUDIO_MUTE = new Key<>(
            "STREAMING_AUDIO_MUTE", StreamingAudioMute.class, true,
            v -> StreamingAudioMute.getDefaultValue(), v -> StreamingAudioMute.values());

    public static final Key<StreamingConnectMode> STREAMING_CONNECT_MODE = new Key<>(
            "STREAMING_CONNECT_MODE", StreamingConnectMode.class, true,
            v -> StreamingConnectMode.getDefaultValue(), v -> StreamingConnectMode.values());

    public static final Key<VolumeKey> VOLUME_KEY = new Key<>("VOLUME_KEY", VolumeKey.class, true,
            v -> VolumeKey.getDefaultValue(), v -> VolumeKey.values());

    /**
     * Private and empty, so nothing outside this class can create an instance; the class only
     * carries static keys.
     */
    private CommonSettings() {
    }

    /**
     * Every action key has this shape: String type, the same true flag, an empty-string default
     * and null options. The six action keys therefore differ only by name.
     */
    private static Key<String> actionKey(String name) {
        return new Key<>(name, String.class, true, v -> "", null);
    }

    /**
     * The default is the string passed in, evaluated once when the calling static field
     * initializes. The lambda then returns that same String on every call and ignores its Values
     * argument. For example, YoutubeAccount.getDefaultValue() runs once during class
     * initialization, and anything it returns later does not reach YOUTUBE_ACCOUNT.
     */
    private static Key<String> stringKey(String name, String defaultValue) {
        return new Key<>(name, String.class, true, v -> defaultValue, null);
    }
}
