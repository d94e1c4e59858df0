/*
 * Waits for the request that cancels a snapshot prepare (its exposure precapture or focus trigger
 * set to cancel) to complete, and tells once that the prepare is cancelled.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import jp.co.draratro.mc.camera.util.CamLog;

public class PrepareSnapshotCancelChecker extends CaptureResultCheckerBase {
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    /**
     * The token is only used in the log line below.
     */
    private final Object mToken;
    private final CaptureResultNotifier.PrepareSnapshotCallback mCallback;
    private boolean mIsDone;

    public PrepareSnapshotCancelChecker(Handler handler, CameraDeviceHandler.CameraSessionId sessionId, Object token,
            CaptureResultNotifier.PrepareSnapshotCallback callback) {
        super(handler);
        mSessionId = sessionId;
        mToken = token;
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        // The trigger is read from the request that produced this result; with no request there is
        // nothing to check.
        if (mIsDone || request == null) {
            return;
        }
        Integer aeTrigger = request.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER);
        Integer afTrigger = request.get(CaptureRequest.CONTROL_AF_TRIGGER);
        // Either trigger set to CANCEL is enough. No AE or AF state is read, so the cancel is told
        // as soon as the cancelling request itself completes.
        if ((aeTrigger != null && aeTrigger == CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL)
                || (afTrigger != null && afTrigger == CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)) {
            // This is set before posting, so later results from requests that also carry a cancel
            // trigger do not tell again.
            mIsDone = true;
            CamLog.d("prepare snapshot cancelled: " + mToken);
            // The callback receives only the session id; the token is not passed on.
            post(() -> mCallback.onPrepareSnapshotCancelled(mSessionId));
        }
    }
}
