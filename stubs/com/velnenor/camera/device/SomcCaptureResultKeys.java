/*
 * Stands in for the camera vendor's capture result keys (vendor tags the camera HAL reports besides
 * the standard camera2 ones), which no registry serves. Keys only, the ones the app reads; the
 * values come from the camera device (on the host, the camera device stand-in).
 */
package com.velnenor.camera.device;

import android.hardware.camera2.CaptureResult;

public final class SomcCaptureResultKeys {
    /** Whether the frame came from the zero-shutter-lag queue (1) or not (0). */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE =
            new CaptureResult.Key<>("com.velnenor.camera.control.zeroShutterLagCapture",
                    Integer.class);

    /** How long the capture will take, in milliseconds. */
    public static final CaptureResult.Key<Long> SONYMOBILE_CONTROL_CAPTURE_DURATION =
            new CaptureResult.Key<>("com.velnenor.camera.control.captureDuration", Long.class);

    /** Quality level a burst runs at. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_BURST_QUALITY =
            new CaptureResult.Key<>("com.velnenor.camera.control.burstQuality", Integer.class);

    /** Progress of a multi-frame capture. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_FRAME_CAPTURE_PROGRESS =
            new CaptureResult.Key<>("com.velnenor.camera.control.frameCaptureProgress",
                    Integer.class);

    /** State of the intelligent-active pipeline; 2 once a flush is done. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_STATE =
            new CaptureResult.Key<>("com.velnenor.camera.control.intelligentActiveState",
                    Integer.class);

    /** The AF drive mode in use. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_AF_DRIVE_MODE =
            new CaptureResult.Key<>("com.velnenor.camera.control.afDriveMode", Integer.class);

    /** Bokeh state of the frame. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_BOKEH_STATUS =
            new CaptureResult.Key<>("com.velnenor.camera.control.bokehStatus", Integer.class);

    /** Still HDR state: 1 when the scene asks for HDR. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_STILL_HDR_STATE =
            new CaptureResult.Key<>("com.velnenor.camera.control.stillHdrState", Integer.class);

    /** Snapshots of a burst still waiting to be processed. */
    public static final CaptureResult.Key<Integer>
            SONYMOBILE_CONTROL_REMAINING_NUM_OF_BURST_SNAPSHOT_QUEUEING =
            new CaptureResult.Key<>("com.velnenor.camera.control.remainingBurstSnapshotQueueing",
                    Integer.class);

    /** Latency of the preview, in nanoseconds. */
    public static final CaptureResult.Key<Long> SONYMOBILE_CONTROL_PREVIEW_LATENCY =
            new CaptureResult.Key<>("com.velnenor.camera.control.previewLatency", Long.class);

    /** Quality of the bokeh effect the frame got. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_BOKEH_QUALITY =
            new CaptureResult.Key<>("com.velnenor.camera.control.bokehQuality", Integer.class);

    /** Whether the scene is too dark for the lens in use: 1 when it is. */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_LOW_LIGHT_STATE =
            new CaptureResult.Key<>("com.velnenor.camera.control.lowLightState", Integer.class);

    /** Whether the scene asks to fall back to another lens (1), and whether it has (1). */
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_FALLBACK_TRIGGER =
            new CaptureResult.Key<>("com.velnenor.camera.control.fallbackTrigger", Integer.class);
    public static final CaptureResult.Key<Integer> SONYMOBILE_CONTROL_FALLBACK_STATE =
            new CaptureResult.Key<>("com.velnenor.camera.control.fallbackState", Integer.class);

    /** How far the finder is magnified for manual focus (1 when not). */
    public static final CaptureResult.Key<Float> SONYMOBILE_CONTROL_FOCUS_MAGNIFICATION_RATIO =
            new CaptureResult.Key<>("com.velnenor.camera.control.focusMagnificationRatio", Float.class);

    /** The colour temperature (K) and tint auto white balance measured. */
    public static final CaptureResult.Key<Float> SONYMOBILE_CONTROL_AWB_COLOR_TEMPERATURE =
            new CaptureResult.Key<>("com.velnenor.camera.control.awbColorTemperature", Float.class);
    public static final CaptureResult.Key<Float> SONYMOBILE_CONTROL_AWB_TINT =
            new CaptureResult.Key<>("com.velnenor.camera.control.awbTint", Float.class);

    /** Luminance histogram of the frame, darkest bin first. */
    public static final CaptureResult.Key<int[]> SONYMOBILE_STATISTICS_HISTOGRAM =
            new CaptureResult.Key<>("com.velnenor.camera.statistics.histogram", int[].class);

    /** The tracked object: its region [left, top, right, bottom] and state (1 tracking, 2 lost). */
    public static final CaptureResult.Key<int[]> SONYMOBILE_STATISTICS_OBJECT_SELECT_REGION =
            new CaptureResult.Key<>("com.velnenor.camera.statistics.objectSelectRegion", int[].class);
    public static final CaptureResult.Key<Integer> SONYMOBILE_STATISTICS_OBJECT_SELECT_STATE =
            new CaptureResult.Key<>("com.velnenor.camera.statistics.objectSelectState", Integer.class);

    /** Where a hand held up is in the frame, on the active array; null while none is seen. */
    public static final CaptureResult.Key<android.graphics.Rect> STATISTICS_HAND_REGION =
            new CaptureResult.Key<>("com.velnenor.camera.statistics.handRegion", android.graphics.Rect.class);

    private SomcCaptureResultKeys() {
    }
}
