/*
 * A copy of the settings of one capturing mode and camera, taken by CameraProSetting, that the
 * camera side applies. Values can be replaced in the copy without touching the store.
 */
package jp.co.draratro.mc.camera.setting;

import java.util.Map;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;

public class CameraSettingsHolder implements SettingKey.Values {
    private final CapturingMode mCapturingMode;
    private final CameraId mCameraId;
    private final Map<SettingKey.Key<?>, Object> mValues;

    CameraSettingsHolder(CapturingMode capturingMode, CameraId cameraId,
            Map<SettingKey.Key<?>, Object> values) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mValues = values;
    }

    @Override
    public CapturingMode getCapturingMode() {
        return mCapturingMode;
    }

    @Override
    public CameraId getCameraId() {
        return mCameraId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(SettingKey.Key<T> key) {
        return (T) mValues.get(key);
    }

    public synchronized <T> void updateSettingValue(SettingKey.Key<T> key, T value) {
        mValues.put(key, value);
    }

    public VideoSize getVideoSize() {
        return get(CameraSettings.VIDEO_SIZE);
    }

    public VideoFps getVideoFps() {
        return get(CameraSettings.VIDEO_FPS);
    }

    public CaptureFps getCaptureFps() {
        return get(CameraSettings.CAPTURE_FPS);
    }

    public VideoMfHdr getVideoMfHdr() {
        return get(CameraSettings.VIDEO_MF_HDR);
    }

    public VideoQuality getVideoQuality() {
        return get(CameraSettings.VIDEO_QUALITY);
    }

    public Float getZoomRatio() {
        return get(CameraSettings.ZOOM_RATIO);
    }
}
