/*
 * Watches whether auto exposure and auto white balance are locked, and tells each change of
 * either.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class AeAwbLockStateChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.AeAwbLockStateCallback mCallback;
    /**
     * Null until the first result that carries both states, and Boolean.valueOf(x).equals(null) is
     * false, so that first result is always reported.
     */
    private Boolean mAeLocked;
    private Boolean mAwbLocked;

    public AeAwbLockStateChecker(Handler handler, CaptureResultNotifier.AeAwbLockStateCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        Integer aeState = holder.getLatest(CaptureResult.CONTROL_AE_STATE);
        Integer awbState = holder.getLatest(CaptureResult.CONTROL_AWB_STATE);
        // A result lacking either state is skipped and leaves the stored pair as it was, so it
        // neither reports nor resets the comparison.
        if (aeState == null || awbState == null) {
            return;
        }
        final boolean aeLocked = aeState == CaptureResult.CONTROL_AE_STATE_LOCKED;
        final boolean awbLocked = awbState == CaptureResult.CONTROL_AWB_STATE_LOCKED;
        // Reports only when the pair differs from the last one told; e.g. AE going from locked to
        // searching while AWB stays locked gives one callback with (false, true).
        if (Boolean.valueOf(aeLocked).equals(mAeLocked) && Boolean.valueOf(awbLocked).equals(mAwbLocked)) {
            return;
        }
        mAeLocked = aeLocked;
        mAwbLocked = awbLocked;
        // The posted lambda captures the local finals, not the fields, so it carries this result's
        // values even if a later result changes the fields before it runs.
        post(() -> mCallback.onAeAwbLockStateChanged(aeLocked, awbLocked));
    }
}
