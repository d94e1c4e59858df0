/*
 * Watches the regions auto focus works on: tells each change of them, and whether focus holds on
 * them (focused, passively or locked).
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;

import java.util.Arrays;

public class FocusRegionChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.FocusRegionChangedCallback mCallback;
    private MeteringRectangle[] mLastAreas;
    private Boolean mLastHealthy;

    /** The vendor's AF drive mode and YUV frame drawing do not change the regions camera2 reports. */
    public FocusRegionChecker(Handler handler, CaptureResultNotifier.FocusRegionChangedCallback callback,
            boolean isAvailableAfDriveMode, boolean isYuvFrameDrawSupported) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        final MeteringRectangle[] areas = holder.getLatest(CaptureResult.CONTROL_AF_REGIONS);
        Integer afState = holder.getLatest(CaptureResult.CONTROL_AF_STATE);
        if (areas == null || afState == null) {
            return;
        }
        final boolean healthy = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
        if (Arrays.equals(areas, mLastAreas) && Boolean.valueOf(healthy).equals(mLastHealthy)) {
            return;
        }
        mLastAreas = areas;
        mLastHealthy = healthy;
        post(() -> mCallback.onFocusAreaUpdate(healthy, areas));
    }
}
