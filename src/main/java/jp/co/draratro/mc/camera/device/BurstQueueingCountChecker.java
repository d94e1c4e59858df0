/*
 * Watches how many burst frames the camera still has queued for processing, and tells each change.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class BurstQueueingCountChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.BurstQueueingCountChangedCallback mCallback;
    /**
     * Null until the first count a result carries, so that count is always told, 0 included.
     */
    private Integer mLastCount;

    public BurstQueueingCountChecker(Handler handler, CaptureResultNotifier.BurstQueueingCountChangedCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        final Integer count =
                holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_REMAINING_NUM_OF_BURST_SNAPSHOT_QUEUEING);
        // A result without the key keeps the last count; e.g. results with 3, none, then 3 give
        // one report.
        if (count == null || count.equals(mLastCount)) {
            return;
        }
        mLastCount = count;
        // The final local is captured, so the report keeps this count even if a later result
        // changes the field first.
        post(() -> mCallback.onBurstQueueingCountChanged(count));
    }
}
