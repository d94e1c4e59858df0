/*
 * Checks the values a capture request is about to carry against what the camera says it takes:
 * exposure compensation, sensitivity, exposure time, zoom ratio and focus distance within the
 * camera's ranges, and the frame rate range one the camera lists. A value out of them is a fault
 * of the code that set it, told by an IllegalArgumentException naming the key. A range the camera
 * does not report is not checked. Validation needs the cameras read (PlatformCapability).
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import java.util.List;
import java.util.Map;

import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public final class CameraParameterValidator {
    private CameraParameterValidator() {
    }

    public static boolean canValidation() {
        return PlatformCapability.isPrepared();
    }

    /**
     * @param openCameraId the camera2 id of the open camera.
     * @throws IllegalArgumentException when a value is out of the camera's range.
     */
    public static void validate(String openCameraId, CaptureRequestHolder request) {
        PlatformCapability.CameraCapability capability = null;
        for (Map.Entry<CameraInfo.CameraId, String> entry : PlatformCapability.getAvailableCameraIdsMap().entrySet()) {
            if (entry.getValue().equals(openCameraId)) {
                capability = PlatformCapability.getCameraCapability(entry.getKey());
                break;
            }
        }
        if (capability == null) {
            return;
        }
        check(request, CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, capability.EXPOSURE_COMPENSATION_RANGE.get());
        check(request, CaptureRequest.SENSOR_SENSITIVITY, capability.SENSITIVITY_RANGE.get());
        if (capability.MAX_SHUTTER_SPEED.get() > 0) {
            check(request, CaptureRequest.SENSOR_EXPOSURE_TIME,
                    new Range<>(capability.MIN_SHUTTER_SPEED.get(), capability.MAX_SHUTTER_SPEED.get()));
        }
        check(request, CaptureRequest.CONTROL_ZOOM_RATIO, capability.ZOOM_RATIO_RANGE.get());
        if (capability.MINIMUM_FOCUS_DISTANCE.get() > 0) {
            check(request, CaptureRequest.LENS_FOCUS_DISTANCE, new Range<>(0f, capability.MINIMUM_FOCUS_DISTANCE.get()));
        }
        Range<Integer> fpsRange = request.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
        List<Range<Integer>> fpsRanges = capability.AE_TARGET_FPS_RANGES.get();
        if (fpsRange != null && !fpsRanges.isEmpty() && !fpsRanges.contains(fpsRange)) {
            throw new IllegalArgumentException(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE.getName() + " = " + fpsRange
                    + " is none of " + fpsRanges);
        }
    }

    /** A value the request holds must lie in the range; a range of zero width means none is reported. */
    private static <T extends Comparable<? super T>> void check(CaptureRequestHolder request, CaptureRequest.Key<T> key,
            Range<T> range) {
        T value = request.get(key);
        if (value == null || range == null || range.getLower().equals(range.getUpper())) {
            return;
        }
        if (!range.contains(value)) {
            throw new IllegalArgumentException(key.getName() + " = " + value + " is out of " + range);
        }
    }
}
