/*
 * The frame rate a video is recorded at, as a per-camera status value under the key
 * "video_recording_fps".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.IntegerValue;

public class VideoRecordingFps extends IntegerValue implements EachCameraStatusValue {

    public static final String KEY = "video_recording_fps";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public VideoRecordingFps(int value) {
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
