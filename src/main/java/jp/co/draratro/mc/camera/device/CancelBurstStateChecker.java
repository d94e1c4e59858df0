/*
 * Waits, after a burst is cancelled, for the first completed frame that is no longer one of the
 * burst's captures (its request carries no shutter callback), and tells once that the burst has
 * stopped.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

public class CancelBurstStateChecker extends CaptureResultCheckerBase {
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private final CaptureResultNotifier.CancelBurstCallback mCallback;
    private boolean mIsDone;

    public CancelBurstStateChecker(Handler handler, CameraDeviceHandler.CameraSessionId sessionId,
            CaptureResultNotifier.CancelBurstCallback callback) {
        super(handler);
        mSessionId = sessionId;
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        if (mIsDone || (request != null && request.getTag() instanceof CaptureResultNotifier.ShutterStateCallback)) {
            return;
        }
        mIsDone = true;
        post(() -> mCallback.onCancelBurstDone(mSessionId));
    }
}
