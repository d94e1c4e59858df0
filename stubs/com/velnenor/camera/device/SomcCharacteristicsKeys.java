/*
 * Stands in for the camera vendor's characteristics keys (vendor tags the camera HAL reports
 * besides the standard camera2 ones), which no registry serves: the lens module's sensor name and
 * the zoom layout of a camera, whether it can limit its sensitivity. Only the keys that PlatformCapability reads; the values come from
 * the camera device (on the host, from Robolectric's ShadowCameraCharacteristics).
 */
package com.velnenor.camera.device;

import android.hardware.camera2.CameraCharacteristics;

public final class SomcCharacteristicsKeys {
    /** Name of the image sensor module, e.g. to look up its lens table. */
    public static final CameraCharacteristics.Key<String> SENSOR_NAME =
            new CameraCharacteristics.Key<>("com.velnenor.camera.sensorName", String.class);

    /** Zoom ratios at which the camera switches to the next lens (or crop), ascending. */
    public static final CameraCharacteristics.Key<float[]> SWITCH_POINT_ZOOM_RATIOS =
            new CameraCharacteristics.Key<>("com.velnenor.camera.switchPointZoomRatios",
                    float[].class);

    /** The same switch points while multi-frame HDR video is on. */
    public static final CameraCharacteristics.Key<float[]> SWITCH_POINT_ZOOM_RATIOS_MF_HDR =
            new CameraCharacteristics.Key<>("com.velnenor.camera.switchPointZoomRatiosMfHdr",
                    float[].class);

    /** Lower and upper zoom ratio of the sensor-crop (hybrid) zoom range. */
    public static final CameraCharacteristics.Key<float[]> HYBRID_ZOOM_RATIO_RANGE =
            new CameraCharacteristics.Key<>("com.velnenor.camera.hybridZoomRatioRange",
                    float[].class);

    /** Lower and upper zoom ratio usable in close-up (macro) shooting. */
    public static final CameraCharacteristics.Key<float[]> MACRO_MODE_ZOOM_RATIO_RANGE =
            new CameraCharacteristics.Key<>("com.velnenor.camera.macroModeZoomRatioRange",
                    float[].class);

    /** Pairs of lower and upper zoom ratio that an optical zoom lens covers. */
    public static final CameraCharacteristics.Key<float[]> OPTICAL_ZOOM_RATIO_RANGES =
            new CameraCharacteristics.Key<>("com.velnenor.camera.opticalZoomRatioRanges",
                    float[].class);

    /** The same optical ranges while multi-frame HDR video is on. */
    public static final CameraCharacteristics.Key<float[]> OPTICAL_ZOOM_RATIO_RANGES_MF_HDR =
            new CameraCharacteristics.Key<>("com.velnenor.camera.opticalZoomRatioRangesMfHdr",
                    float[].class);

    /** Whether the camera can limit its sensitivity (the selfie accessory's sub-display needs it). */
    public static final CameraCharacteristics.Key<Boolean> SENSITIVITY_LIMIT_SUPPORTED =
            new CameraCharacteristics.Key<>("com.velnenor.camera.sensitivityLimitSupported",
                    Boolean.class);

    private SomcCharacteristicsKeys() {
    }
}
