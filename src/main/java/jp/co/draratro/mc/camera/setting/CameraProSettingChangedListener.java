/*
 * Told by CameraProSetting when a common setting, or a camera setting of a capturing mode and
 * camera, takes a new value.
 */
package jp.co.draratro.mc.camera.setting;

import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;

public interface CameraProSettingChangedListener {
    <T> void onCommonSettingChanged(CommonSettings.Key<T> key, T value);

    /** changedKeyNames is the listener's own list: it may change it. */
    void onCameraSettingChanged(CapturingMode mode, CameraInfo.CameraId id, List<String> changedKeyNames);
}
