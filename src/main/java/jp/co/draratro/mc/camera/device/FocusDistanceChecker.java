/*
 * Watches where the focus lens stands and tells each new distance.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class FocusDistanceChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.FocusDistanceCallback mCallback;
    /**
     * The distance last told; it stays null until the first frame reports one, so the first
     * non-null distance is always posted.
     */
    private Float mLastDistance;

    public FocusDistanceChecker(Handler handler, CaptureResultNotifier.FocusDistanceCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        final Float distance = holder.getLatest(CaptureResult.LENS_FOCUS_DISTANCE);
        // A frame without the key is skipped and leaves mLastDistance as it was. Float.equals
        // compares exact values, so any change, however small, is told.
        if (distance == null || distance.equals(mLastDistance)) {
            return;
        }
        mLastDistance = distance;
        // The final local is captured, so the handler gets this frame's value even if a later
        // frame changes mLastDistance first.
        post(() -> mCallback.onFocusDistanceChanged(distance));
    }
}
