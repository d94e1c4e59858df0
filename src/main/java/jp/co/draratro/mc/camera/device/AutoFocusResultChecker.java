/*
 * Follows one auto focus lock: a completed request that starts the AF trigger is a new lock
 * (told with its number), the results after it are watched until focus locks (done, successful) or
 * gives up (done, failed) - at once when focus is manual - and a request that cancels the trigger
 * ends it (cancelled).
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class AutoFocusResultChecker extends CaptureResultCheckerBase {
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private final CaptureResultNotifier.AutoFocusResultCallback mCallback;
    private int mRequestId;
    private boolean mIsWaiting;

    /**
     * The vendor's AF drive mode and YUV frame drawing change nothing in what camera2 reports of a
     * lock, so their flags are not read.
     */
    public AutoFocusResultChecker(Handler handler, CameraDeviceHandler.CameraSessionId sessionId,
            CaptureResultNotifier.AutoFocusResultCallback callback, boolean isAvailableAfDriveMode,
            boolean isYuvFrameDrawSupported) {
        super(handler);
        mSessionId = sessionId;
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        Integer trigger = request == null ? null : request.get(CaptureRequest.CONTROL_AF_TRIGGER);
        if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_CANCEL) {
            mIsWaiting = false;
            post(() -> mCallback.onAutoFocusCanceled(mSessionId));
            return;
        }
        if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
            final int requestId = ++mRequestId;
            mIsWaiting = true;
            post(() -> mCallback.onAutoFocusLockRequested(mSessionId, requestId));
        }
        if (!mIsWaiting) {
            return;
        }
        Boolean locked = lockResult(holder);
        if (locked != null) {
            mIsWaiting = false;
            final int requestId = mRequestId;
            final boolean isSuccess = locked;
            post(() -> mCallback.onAutoFocusDone(mSessionId, requestId, isSuccess));
        }
    }

    /** True when focus locked (or is manual), false when it locked without focus, else null. */
    static Boolean lockResult(CaptureResultHolder holder) {
        Integer afMode = holder.getLatest(CaptureResult.CONTROL_AF_MODE);
        if (afMode != null && (afMode == CaptureResult.CONTROL_AF_MODE_OFF
                || afMode == CaptureResult.CONTROL_AF_MODE_EDOF)) {
            return true;
        }
        Integer afState = holder.getLatest(CaptureResult.CONTROL_AF_STATE);
        if (afState == null) {
            return null;
        }
        if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
            return true;
        }
        if (afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            return false;
        }
        return null;
    }
}
