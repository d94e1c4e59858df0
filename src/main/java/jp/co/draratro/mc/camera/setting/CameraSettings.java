/*
 * The camera settings: kept for each capturing mode and camera. Each key's default and options
 * come from its parameter, for the mode and camera and the settings it depends on there (the
 * shutter speeds on the capture frame rate, that on the video frame rate, that on the video size).
 */
package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;

public class CameraSettings extends SettingKey {

    public static final Key<VideoSize> VIDEO_SIZE = new Key<>("VIDEO_SIZE", VideoSize.class,
            false, v -> VideoSize.getDefaultValue(), v -> VideoSize.values());

    public static final Key<VideoFps> VIDEO_FPS = new Key<>("VIDEO_FPS", VideoFps.class, false,
            v -> VideoFps.getDefaultValue(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.VIDEO_SIZE)),
            v -> VideoFps.getOptions(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.VIDEO_SIZE)));

    public static final Key<CaptureFps> CAPTURE_FPS = new Key<>("CAPTURE_FPS", CaptureFps.class,
            false, v -> CaptureFps.getDefaultValue(v.getCapturingMode(),
                    v.get(CameraSettings.VIDEO_FPS)), null);

    public static final Key<ShutterSpeed> SHUTTER_SPEED = new Key<>("SHUTTER_SPEED",
            ShutterSpeed.class, false,
            v -> ShutterSpeed.getDefaultValue(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.CAPTURE_FPS)),
            v -> ShutterSpeed.getOptions(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.CAPTURE_FPS)));

    public static final Key<Ev> EV = new Key<>("EV", Ev.class, false,
            v -> Ev.getDefaultValue(), v -> Ev.getOptions(v.getCameraId()));

    public static final Key<VideoMfHdr> VIDEO_MF_HDR = new Key<>("VIDEO_MF_HDR",
            VideoMfHdr.class, false, v -> VideoMfHdr.getDefaultValue(), v -> VideoMfHdr.values());

    public static final Key<VideoQuality> VIDEO_QUALITY = new Key<>("VIDEO_QUALITY",
            VideoQuality.class, false, v -> VideoQuality.getDefaultValue(),
            v -> VideoQuality.values());

    public static final Key<Float> ZOOM_RATIO = new Key<>("ZOOM_RATIO", Float.class, false,
            v -> ZoomRatio.DEFAULT_ZOOM_RATIO, null);

    public static final Key<Float> BASE_ZOOM_RATIO = new Key<>("BASE_ZOOM_RATIO", Float.class,
            false, v -> ZoomRatio.DEFAULT_ZOOM_RATIO, null);

    private CameraSettings() {
    }
}
