/*
 * Watches whether the scene asks the camera to fall back to another lens (too close or too dark
 * for the one in use) and whether it has, and tells each change of either.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class FallbackStateChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.FallbackStateCallback mCallback;
    private Boolean mLastTrigger;
    private Boolean mLastFallback;

    public FallbackStateChecker(Handler handler, CaptureResultNotifier.FallbackStateCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        Integer trigger = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_FALLBACK_TRIGGER);
        Integer state = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_FALLBACK_STATE);
        if (trigger == null || state == null) {
            return;
        }
        final boolean isTrigger = trigger == 1;
        final boolean isFallback = state == 1;
        if (Boolean.valueOf(isTrigger).equals(mLastTrigger) && Boolean.valueOf(isFallback).equals(mLastFallback)) {
            return;
        }
        mLastTrigger = isTrigger;
        mLastFallback = isFallback;
        post(() -> mCallback.onFallbackStateChanged(isTrigger, isFallback));
    }
}
