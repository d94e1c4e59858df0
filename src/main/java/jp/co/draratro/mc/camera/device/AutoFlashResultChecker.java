/*
 * Watches whether auto exposure asks for the flash, and tells each change.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class AutoFlashResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.AutoFlashResultCallback mCallback;
    /**
     * Null until the first result that has an AE state, so that first result is always reported,
     * even when it is false.
     */
    private Boolean mFlashRequired;

    public AutoFlashResultChecker(Handler handler, CaptureResultNotifier.AutoFlashResultCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        Integer aeState = holder.getLatest(CaptureResult.CONTROL_AE_STATE);
        // A result with no AE state is skipped; it does not count as flash not required.
        if (aeState == null) {
            return;
        }
        // Every other AE state, locked or converged included, reads as false, so leaving
        // FLASH_REQUIRED reports false once.
        final boolean flashRequired = aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
        if (Boolean.valueOf(flashRequired).equals(mFlashRequired)) {
            return;
        }
        mFlashRequired = flashRequired;
        post(() -> mCallback.onAutoFlashResultChanged(flashRequired));
    }
}
