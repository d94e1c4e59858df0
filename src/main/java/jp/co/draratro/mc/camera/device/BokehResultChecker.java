/*
 * Watches the bokeh state of the frames and the quality of the effect, and tells each change.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class BokehResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.BokehResultCallback mCallback;
    private Integer mLastStatus;
    /**
     * Both stay null until the first result with a status, so the first status is always reported.
     */
    private Integer mLastQuality;

    public BokehResultChecker(Handler handler, CaptureResultNotifier.BokehResultCallback callback,
            CameraInfo.CameraId cameraId) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        final Integer status = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_BOKEH_STATUS);
        Integer reported = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_BOKEH_QUALITY);
        // A missing quality counts as 0; e.g. quality 2 followed by a result without it reports a
        // change to 0.
        final Integer quality = reported == null ? 0 : reported;
        // A missing status skips the result and keeps the stored pair. Otherwise a change in
        // either value reports both; e.g. the same status with quality going from 2 to 3 reports
        // (status, 3).
        if (status == null || (status.equals(mLastStatus) && quality.equals(mLastQuality))) {
            return;
        }
        mLastStatus = status;
        mLastQuality = quality;
        // The captured finals, not the fields, go into the posted report.
        post(() -> mCallback.onBokehResultChanged(new CaptureResultNotifier.BokehResult(status, quality)));
    }
}
