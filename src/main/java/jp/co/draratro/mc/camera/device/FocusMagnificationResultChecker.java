/*
 * Watches how far the finder is magnified for manual focus, and tells each change.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class FocusMagnificationResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.FocusMagnificationResultCallback mCallback;
    /**
     * The ratio last told; null until the first ratio arrives, so the first one is always told.
     */
    private Float mLastRatio;

    public FocusMagnificationResultChecker(Handler handler,
            CaptureResultNotifier.FocusMagnificationResultCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        // This is a vendor key; a frame whose latest result has no ratio is skipped without
        // changing mLastRatio.
        final Float ratio = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_FOCUS_MAGNIFICATION_RATIO);
        if (ratio == null || ratio.equals(mLastRatio)) {
            return;
        }
        mLastRatio = ratio;
        // The result object is built inside the posted lambda, on the handler's thread, from this
        // frame's captured ratio.
        post(() -> mCallback.onFocusMagnificationResultChanged(new CaptureResultNotifier.FocusMagnificationResult(ratio)));
    }
}
