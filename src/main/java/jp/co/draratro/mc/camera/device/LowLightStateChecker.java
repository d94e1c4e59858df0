/*
 * Watches whether the camera finds the scene too dark, and tells each change.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class LowLightStateChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.LowLightStateCallback mCallback;
    /**
     * The state last told; null until the first state arrives, so the first state is told whether
     * it is dark or not.
     */
    private Boolean mLastState;

    public LowLightStateChecker(Handler handler, CaptureResultNotifier.LowLightStateCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        Integer state = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_LOW_LIGHT_STATE);
        if (state == null) {
            return;
        }
        // Only 1 counts as low light; any other value, such as 0 or 2, counts as not.
        final boolean isLowLight = state == 1;
        // Boolean.valueOf(...).equals(null) is false, so the first reported state always passes
        // this check.
        if (Boolean.valueOf(isLowLight).equals(mLastState)) {
            return;
        }
        mLastState = isLowLight;
        post(() -> mCallback.onLowLightStateChanged(isLowLight));
    }
}
