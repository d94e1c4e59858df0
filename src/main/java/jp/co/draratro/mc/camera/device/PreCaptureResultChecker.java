/*
 * Waits, before a snapshot's capture, for auto exposure to settle (converged, locked or asking for
 * the flash; at once with exposure manual or a frame from the zero-shutter-lag queue), and tells
 * once the frame it settled at, counting the frames waited against the frames the capture takes.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class PreCaptureResultChecker extends CaptureResultCheckerBase {
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private final CaptureResultNotifier.PreCaptureCallback mCallback;
    private final SnapshotRequest mSnapshotRequest;
    private final boolean mIsAvailableZeroShutterLag;
    private int mCount;
    private boolean mIsDone;

    /** Capture duration and preview latency, vendor keys, do not change when exposure is settled. */
    public PreCaptureResultChecker(Handler handler, CameraDeviceHandler.CameraSessionId sessionId,
            CaptureResultNotifier.PreCaptureCallback callback, SnapshotRequest snapshotRequest,
            boolean isAvailableZeroShutterLag, boolean isAvailableCaptureDuration,
            boolean isAvailablePreviewLatency) {
        super(handler);
        mSessionId = sessionId;
        mCallback = callback;
        mSnapshotRequest = snapshotRequest;
        mIsAvailableZeroShutterLag = isAvailableZeroShutterLag;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        TotalCaptureResult result = holder.getLatest();
        if (mIsDone || result == null) {
            return;
        }
        mCount++;
        Integer aeMode = holder.getLatest(CaptureResult.CONTROL_AE_MODE);
        Integer zsl = mIsAvailableZeroShutterLag
                ? holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE) : null;
        if ((aeMode != null && aeMode == CaptureResult.CONTROL_AE_MODE_OFF) || (zsl != null && zsl == 1)
                || isExposureSettled(holder.getLatest(CaptureResult.CONTROL_AE_STATE))) {
            mIsDone = true;
            final CameraDeviceHandler.CaptureStartPoint pt = startPointOf(result);
            final int count = mCount;
            final int total = Math.max(mSnapshotRequest.captureNum, 1);
            post(() -> mCallback.onPreCaptureDone(mSessionId, mSnapshotRequest, pt, count, total));
        }
    }

    /** Exposure is settled: converged, locked or asking for the flash; a camera without AE state is. */
    static boolean isExposureSettled(Integer aeState) {
        return aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED
                || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
    }

    /** The frame of the result and its sensor time (0 when not reported). */
    static CameraDeviceHandler.CaptureStartPoint startPointOf(TotalCaptureResult result) {
        Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        return new CameraDeviceHandler.CaptureStartPoint(result.getFrameNumber(), timestamp == null ? 0 : timestamp);
    }
}
