/*
 * Stands in for the camera vendor's capture request keys (vendor tags the camera HAL takes besides
 * the standard camera2 ones), which no registry serves. Keys only, the ones the app sets; what a
 * request carries under them is answered by the camera device (on the host, the camera device
 * stand-in).
 */
package com.velnenor.camera.device;

import android.hardware.camera2.CaptureRequest;

public final class SomcCaptureRequestKeys {
    /** Snapshot preparation: a flag such as AF (512) or AE-only (128) preparation, or its cancel. */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_CONTROL_SNAPSHOT_PREPARE =
            new CaptureRequest.Key<>("com.velnenor.camera.control.snapshotPrepare", Integer.class);

    /** Trigger that flushes the intelligent-active (video stabilisation) pipeline. */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_TRIGGER =
            new CaptureRequest.Key<>("com.velnenor.camera.control.intelligentActiveTrigger",
                    Integer.class);

    /** Frame rate that a burst aims at. */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE =
            new CaptureRequest.Key<>("com.velnenor.camera.control.targetBurstFrameRate",
                    Integer.class);

    /** The vendor white-balance mode. */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_CONTROL_WB_MODE =
            new CaptureRequest.Key<>("com.velnenor.camera.control.wbMode", Integer.class);

    /** Time the shutter was pressed, so that the frame of that moment is taken. */
    public static final CaptureRequest.Key<Long> SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP =
            new CaptureRequest.Key<>("com.velnenor.camera.request.shutterTimestamp", Long.class);

    /** Scene detection: 0 off, 1 on. */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_STATISTICS_SCENE_DETECT_MODE =
            new CaptureRequest.Key<>("com.velnenor.camera.statistics.sceneDetectMode", Integer.class);

    /** Eye detection: 0 off, 1 and 2 on. */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_STATISTICS_EYE_DETECT_MODE =
            new CaptureRequest.Key<>("com.velnenor.camera.statistics.eyeDetectMode", Integer.class);

    /** Face selection trigger (1 selects the face in the area below). */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER =
            new CaptureRequest.Key<>("com.velnenor.camera.statistics.faceSelectTrigger",
                    Integer.class);

    /** Area of the face selection: left, top, right, bottom on the active array. */
    public static final CaptureRequest.Key<int[]> SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA =
            new CaptureRequest.Key<>("com.velnenor.camera.statistics.faceSelectTriggerArea",
                    int[].class);

    /** Object tracking trigger: 1 starts tracking the object in the area below, 2 stops it. */
    public static final CaptureRequest.Key<Integer> SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER =
            new CaptureRequest.Key<>("com.velnenor.camera.statistics.objectSelectTrigger",
                    Integer.class);

    /** Area of the object to track: left, top, right, bottom on the active array. */
    public static final CaptureRequest.Key<int[]> SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA =
            new CaptureRequest.Key<>("com.velnenor.camera.statistics.objectSelectTriggerArea",
                    int[].class);

    private SomcCaptureRequestKeys() {
    }
}
