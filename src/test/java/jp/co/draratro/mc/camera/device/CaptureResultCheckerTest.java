/*
 * Feeds hand-built capture results one at a time to a checker through a shared
 * CaptureResultHolder, and records each callback as a string in mEvents. The complete helper adds
 * the result, calls checkOnCompleted, then idles the main looper, because checkers post their
 * callbacks through the handler they were given. The recorded list is then compared with the
 * expected order of events.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/** Checkers tell their callback of what changed in the stream of capture results, once a change. */
@RunWith(RobolectricTestRunner.class)
public class CaptureResultCheckerTest {
    /**
     * Shared by every complete call in one test, so results pile up in it across calls.
     */
    private final CaptureResultHolder mHolder = new CaptureResultHolder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mEvents = new ArrayList<>();

    /**
     * Idling last matters: callbacks posted to mHandler only run here, so asserting before the
     * idle would see an empty list.
     */
    private void complete(CaptureResultCheckerBase checker, TotalCaptureResultBuilder result) {
        mHolder.add(result.build());
        // These checkers are driven with a null first argument.
        checker.checkOnCompleted(null, mHolder);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a result that carries only the AE and AWB states; every other key is absent.
     */
    private static TotalCaptureResultBuilder states(int ae, int awb) {
        return TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, ae)
                .set(CaptureResult.CONTROL_AWB_STATE, awb);
    }

    @Test
    public void aeAwbLockIsToldOnlyWhenItChanges() {
        AeAwbLockStateChecker checker = new AeAwbLockStateChecker(mHandler,
                (ae, awb) -> mEvents.add(ae + "/" + awb));
        // The first result has neither state locked and is reported as false/false. The second is
        // still unlocked on both states, so it adds nothing. LOCKED AE alone then gives
        // true/false, and both LOCKED gives true/true.
        complete(checker, states(CaptureResult.CONTROL_AE_STATE_CONVERGED, CaptureResult.CONTROL_AWB_STATE_CONVERGED));
        complete(checker, states(CaptureResult.CONTROL_AE_STATE_SEARCHING, CaptureResult.CONTROL_AWB_STATE_SEARCHING));
        complete(checker, states(CaptureResult.CONTROL_AE_STATE_LOCKED, CaptureResult.CONTROL_AWB_STATE_CONVERGED));
        complete(checker, states(CaptureResult.CONTROL_AE_STATE_LOCKED, CaptureResult.CONTROL_AWB_STATE_LOCKED));
        assertEquals(List.of("false/false", "true/false", "true/true"), mEvents);
    }

    /**
     * The rectangles differ only in their right edge, which is the value the callback records.
     */
    private static TotalCaptureResultBuilder crop(int right) {
        return TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SCALER_CROP_REGION, new Rect(0, 0, right, 300));
    }

    /**
     * Sends 400, then 400 again, then 200; the forced flag decides whether the repeated 400 is
     * reported.
     */
    private void cropRegions(boolean forced) {
        CropRegionChecker checker = new CropRegionChecker(mHandler, new CaptureResultNotifier.CropRegionCallback() {
            @Override
            public void onCropRegionReady() {
                mEvents.add("ready");
            }

            @Override
            public void onCropRegionChanged(Rect cropRegion) {
                mEvents.add(String.valueOf(cropRegion.right));
            }
        }, forced);
        complete(checker, crop(400));
        complete(checker, crop(400));
        complete(checker, crop(200));
    }

    @Test
    public void theCropRegionIsReadyOnceThenToldOnEachChange() {
        cropRegions(false);
        // "ready" comes once before the first region, and the repeated 400 is dropped.
        assertEquals(List.of("ready", "400", "200"), mEvents);
    }

    @Test
    public void aForcedCropCheckerTellsEveryRegion() {
        cropRegions(true);
        // When forced, the repeated 400 is reported as well, while "ready" still appears only
        // once.
        assertEquals(List.of("ready", "400", "400", "200"), mEvents);
    }

    @Test
    public void thePreviewExposureIsToldAgainAfterInitLatestValue() {
        PreviewResultChecker checker = new PreviewResultChecker(mHandler, new CaptureResultNotifier.PreviewResultCallback() {
            @Override
            public void onSsIsoEvReceived(long shutter, int iso, int ev) {
                mEvents.add(shutter + "/" + iso + "/" + ev);
            }

            @Override
            public void onApertureReceived(float aperture) {
                mEvents.add("f" + aperture);
            }

            @Override
            public void onAutoHdrResultChanged(boolean isEnabled) {
                mEvents.add("hdr" + isEnabled);
            }
        }, CameraInfo.CameraId.BACK);
        // One result with exposure time 10,000,000 ns, ISO 100, EV 0 and aperture 1.8, sent three
        // times.
        TotalCaptureResultBuilder result = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.SENSOR_EXPOSURE_TIME, 10_000_000L).set(CaptureResult.SENSOR_SENSITIVITY, 100)
                .set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, 0).set(CaptureResult.LENS_APERTURE, 1.8f);
        complete(checker, result);
        // The identical second result produces no events.
        complete(checker, result);
        // After initLatestValue the same values count as new, so the third send repeats both
        // events in the same order: exposure first, then aperture. No hdr event is expected at any
        // point.
        checker.initLatestValue();
        complete(checker, result);
        assertEquals(List.of("10000000/100/0", "f1.8", "10000000/100/0", "f1.8"), mEvents);
    }
}
