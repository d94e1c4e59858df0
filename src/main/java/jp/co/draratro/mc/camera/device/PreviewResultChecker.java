/*
 * Watches the exposure of the preview: tells the shutter time, ISO and exposure compensation, the
 * aperture, and whether the scene asks for still HDR, each when it changes (or again after
 * initLatestValue).
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.Arrays;

/**
 * Each field holds the last value posted, so a value goes to the callback only when it differs
 * from the one before. All three start null, so the first completed result that carries a value
 * always posts it.
 */
public class PreviewResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.PreviewResultCallback mCallback;
    private final CameraInfo.CameraId mCameraId;
    private long[] mLastSsIsoEv;
    private Float mLastAperture;
    private Boolean mLastAutoHdr;

    public PreviewResultChecker(Handler handler, CaptureResultNotifier.PreviewResultCallback callback,
            CameraInfo.CameraId cameraId) {
        super(handler);
        mCallback = callback;
        mCameraId = cameraId;
    }

    /** Forgets the values told, so that the next result is told in full. */
    public synchronized void initLatestValue() {
        mLastSsIsoEv = null;
        mLastAperture = null;
        mLastAutoHdr = null;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        // A missing key affects only its own group: the exposure needs all three values, while
        // aperture and HDR state are each checked alone. A result with none of them posts nothing
        // and keeps the last values.
        Long shutter = holder.getLatest(CaptureResult.SENSOR_EXPOSURE_TIME);
        Integer iso = holder.getLatest(CaptureResult.SENSOR_SENSITIVITY);
        Integer ev = holder.getLatest(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        if (shutter != null && iso != null && ev != null) {
            // Packing the three values into one array means a change in any of them resends all
            // three. For example, 10000000 ns, ISO 100, EV 0 followed by ISO 200 posts again. A
            // fresh array is made per result, so the one the lambda captures is not changed later.
            final long[] ssIsoEv = {shutter, iso, ev};
            if (!Arrays.equals(ssIsoEv, mLastSsIsoEv)) {
                mLastSsIsoEv = ssIsoEv;
                post(() -> mCallback.onSsIsoEvReceived(ssIsoEv[0], (int) ssIsoEv[1], (int) ssIsoEv[2]));
            }
        }
        final Float aperture = holder.getLatest(CaptureResult.LENS_APERTURE);
        if (aperture != null && !aperture.equals(mLastAperture)) {
            mLastAperture = aperture;
            post(() -> mCallback.onApertureReceived(aperture));
        }
        Integer hdrState = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_STILL_HDR_STATE);
        if (hdrState != null) {
            // Only the value 1 counts as true; any other non-null value counts as false.
            final boolean autoHdr = hdrState == 1;
            // Boolean.valueOf is compared with a field that may be null, so the first non-null
            // state always posts.
            if (!Boolean.valueOf(autoHdr).equals(mLastAutoHdr)) {
                mLastAutoHdr = autoHdr;
                post(() -> mCallback.onAutoHdrResultChanged(autoHdr));
            }
        }
    }
}
