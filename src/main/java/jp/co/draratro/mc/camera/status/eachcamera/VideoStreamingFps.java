/*
 * Holds an integer streaming frame rate as a per-camera status value under the key
 * "video_streaming_fps", with provider version 14 as its minimum.
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.IntegerValue;

public class VideoStreamingFps extends IntegerValue implements EachCameraStatusValue {

    public static final int DEFAULT_VALUE = 0;
    public static final String KEY = "video_streaming_fps";
    private static int REQUIRED_PROVIDER_VERSION = 14;

    /**
     * Accepts any int unchecked; DEFAULT_VALUE is not applied here.
     */
    public VideoStreamingFps(int value) {
        super(value);
    }

    @Override
    public int minRequiredVersion() {
        return REQUIRED_PROVIDER_VERSION;
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
