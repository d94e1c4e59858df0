/*
 * Watches the luminance histogram the camera itself reports with a frame (where it makes one) and
 * tells each new one.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.Arrays;

public class HistogramResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.HistogramResultCallback mCallback;
    /**
     * The histogram last told. Arrays.equals compares it by content, so a new array holding the
     * same counts is not told again.
     */
    private int[] mLastHistogram;

    public HistogramResultChecker(Handler handler, CaptureResultNotifier.HistogramResultCallback callback,
            CameraInfo.CameraId cameraId) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        final int[] histogram = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_STATISTICS_HISTOGRAM);
        if (histogram == null || Arrays.equals(histogram, mLastHistogram)) {
            return;
        }
        mLastHistogram = histogram;
        // The pixel total is the sum of all bins; for example, bins {3, 5, 2} give 10.
        int pixels = 0;
        for (int count : histogram) {
            pixels += count;
        }
        // This copy is needed because pixels changes in the loop, and a lambda may only capture
        // effectively final locals.
        final int pixelCount = pixels;
        // The bin count passed on is the array's length, so a camera's histogram of any size is
        // handed on unchanged.
        post(() -> mCallback.onHistogramChanged(
                new CaptureResultNotifier.HistogramResult(histogram, histogram.length, pixelCount)));
    }
}
