/*
 * Follows the prepare before a snapshot: the request that starts the exposure precapture (and the
 * auto focus trigger with it, when asked) is seen completing, auto exposure runs its precapture
 * and settles, and focus has locked (or given up); then the camera is ready for the shutter, told once with the frame
 * it was ready at, whether focus is manual or can be locked, the prepare's request (the sequence
 * of its trigger), how many frames it took and how many prepares this checker has seen.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;

public class PrepareSnapshotChecker extends CaptureResultCheckerBase {
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private final CaptureResultNotifier.PrepareSnapshotCallback mCallback;
    private final String mSnapshotToken;
    private final boolean mIsAvailableZeroShutterLag;
    private boolean mIsWaiting;
    private boolean mIsPrecaptureStarted;
    private boolean mNeedsAfLock;
    private boolean mIsAfLocked;
    private int mRequestId;
    private int mFrames;
    private int mCounter;

    /**
     * The zero-shutter-lag flag lets a frame from that queue end the wait; the other vendor keys
     * (capture duration, burst quality, snapshot prepare, AF drive mode, YUV drawing, preview
     * latency) change nothing camera2 reports of a prepare.
     */
    public PrepareSnapshotChecker(Handler handler, CameraDeviceHandler.CameraSessionId sessionId,
            CaptureResultNotifier.PrepareSnapshotCallback callback, String snapshotToken,
            boolean isAvailableZeroShutterLag, boolean isAvailableCaptureDuration,
            boolean isAvailableCaptureBurstQuality, boolean isAvailableSnapshotPrepare,
            boolean isAvailableAfDriveMode, boolean isYuvFrameDrawSupported, boolean isAvailablePreviewLatency) {
        super(handler);
        mSessionId = sessionId;
        mCallback = callback;
        mSnapshotToken = snapshotToken;
        mIsAvailableZeroShutterLag = isAvailableZeroShutterLag;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        TotalCaptureResult result = holder.getLatest();
        if (request != null && isStart(request.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)) {
            mIsWaiting = true;
            mIsPrecaptureStarted = false;
            mNeedsAfLock = isStart(request.get(CaptureRequest.CONTROL_AF_TRIGGER),
                    CaptureRequest.CONTROL_AF_TRIGGER_START);
            mIsAfLocked = false;
            mRequestId = result == null ? 0 : result.getSequenceId();
            mFrames = 0;
        }
        if (!mIsWaiting || result == null) {
            return;
        }
        mFrames++;
        Integer zsl = mIsAvailableZeroShutterLag
                ? holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE) : null;
        boolean exposureReady = (zsl != null && zsl == 1) || precaptureDone(holder);
        mIsAfLocked = mIsAfLocked || AutoFocusResultChecker.lockResult(holder) != null;
        if (!exposureReady || (mNeedsAfLock && !mIsAfLocked)) {
            return;
        }
        mIsWaiting = false;
        final int counter = ++mCounter;
        final int requestId = mRequestId;
        final int total = mFrames;
        Integer afMode = holder.getLatest(CaptureResult.CONTROL_AF_MODE);
        final boolean isAfManualMode = afMode != null && afMode == CaptureResult.CONTROL_AF_MODE_OFF;
        final boolean isAfLockSupported = afMode != null && (afMode == CaptureResult.CONTROL_AF_MODE_AUTO
                || afMode == CaptureResult.CONTROL_AF_MODE_MACRO
                || afMode == CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                || afMode == CaptureResult.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        final CameraDeviceHandler.CaptureStartPoint pt = PreCaptureResultChecker.startPointOf(result);
        CamLog.d("prepare snapshot done: " + mSnapshotToken + " in " + total + " frames");
        post(() -> mCallback.onPrepareSnapshotDone(mSessionId, isAfManualMode, isAfLockSupported, pt, requestId,
                total, counter));
    }

    /**
     * Auto exposure first enters its precapture (or reports no state, or asks for the flash), then
     * leaves it; with exposure manual there is nothing to wait for.
     */
    private boolean precaptureDone(CaptureResultHolder holder) {
        Integer aeMode = holder.getLatest(CaptureResult.CONTROL_AE_MODE);
        if (aeMode != null && aeMode == CaptureResult.CONTROL_AE_MODE_OFF) {
            return true;
        }
        Integer aeState = holder.getLatest(CaptureResult.CONTROL_AE_STATE);
        if (!mIsPrecaptureStarted) {
            mIsPrecaptureStarted = aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                    || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
            return aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
        }
        return PreCaptureResultChecker.isExposureSettled(aeState);
    }

    private static boolean isStart(Integer trigger, int start) {
        return trigger != null && trigger == start;
    }
}
