/*
 * Watches the object the camera tracks after a touch: tells each frame that reports it, with its
 * region, whether it was lost and whether focus is locked on it, marked for the screen when any of
 * these changed.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class ObjectTrackingResultChecker extends CaptureResultCheckerBase {
    private static final int STATE_LOST = 2;
    private final CaptureResultNotifier.ObjectTrackingCallback mCallback;
    private Rect mLastRegion;
    private boolean mLastLost;
    private boolean mLastAfLocked;

    public ObjectTrackingResultChecker(Handler handler, CaptureResultNotifier.ObjectTrackingCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        int[] region = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_REGION);
        Integer state = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_STATE);
        if (region == null || region.length < 4 || state == null || state == 0) {
            return;
        }
        Integer afState = holder.getLatest(CaptureResult.CONTROL_AF_STATE);
        final Rect rect = new Rect(region[0], region[1], region[2], region[3]);
        final boolean isLost = state == STATE_LOST;
        final boolean isAfLocked = afState != null && afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
        final boolean changed = !rect.equals(mLastRegion) || isLost != mLastLost || isAfLocked != mLastAfLocked;
        mLastRegion = rect;
        mLastLost = isLost;
        mLastAfLocked = isAfLocked;
        post(() -> mCallback.onObjectTracked(new CaptureResultNotifier.ObjectTrackingResult(rect, isLost, isAfLocked),
                changed));
    }
}
