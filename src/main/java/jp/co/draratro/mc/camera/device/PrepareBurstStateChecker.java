/*
 * Waits, before a burst, for auto focus to stop searching, and tells once whether focus is locked
 * for the burst (locked or passively focused, or focus manual).
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class PrepareBurstStateChecker extends CaptureResultCheckerBase {
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private final CaptureResultNotifier.PrepareBurstCallback mCallback;
    /**
     * This is set once the result is posted; after that every call returns at once, so the
     * callback fires at most once per checker.
     */
    private boolean mIsDone;

    public PrepareBurstStateChecker(CameraDeviceHandler.CameraSessionId sessionId, Handler handler,
            CaptureResultNotifier.PrepareBurstCallback callback) {
        super(handler);
        mSessionId = sessionId;
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        if (mIsDone) {
            return;
        }
        // A non-null lock result decides the outcome at once, whatever the AF state is.
        Boolean locked = AutoFocusResultChecker.lockResult(holder);
        Integer afState = holder.getLatest(CaptureResult.CONTROL_AF_STATE);
        // The checker keeps waiting only while there is no lock result and AF is scanning,
        // actively or passively. Any other state, or no state at all, ends the wait.
        if (locked == null && afState != null && (afState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN
                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN)) {
            return;
        }
        mIsDone = true;
        // Without a lock result, a missing AF state or PASSIVE_FOCUSED counts as success;
        // INACTIVE, for example, gives false.
        final boolean isLockSuccessful = locked != null ? locked
                : afState == null || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
        post(() -> mCallback.onPrepareBurstDone(mSessionId, isLockSuccessful));
    }
}
