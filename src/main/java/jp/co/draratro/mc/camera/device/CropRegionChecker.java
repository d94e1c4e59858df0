/*
 * Watches the crop region (the part of the sensor the zoom shows): tells that the first one is
 * there, then each change, or every region when the update is forced.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class CropRegionChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.CropRegionCallback mCallback;
    private final boolean mIsForcedUpdate;
    private Rect mLastRegion;

    public CropRegionChecker(Handler handler, CaptureResultNotifier.CropRegionCallback callback,
            boolean isForcedUpdate) {
        super(handler);
        mCallback = callback;
        mIsForcedUpdate = isForcedUpdate;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        final Rect region = holder.getLatest(CaptureResult.SCALER_CROP_REGION);
        if (region == null || (!mIsForcedUpdate && region.equals(mLastRegion))) {
            return;
        }
        final boolean isFirst = mLastRegion == null;
        mLastRegion = region;
        post(() -> {
            if (isFirst) {
                mCallback.onCropRegionReady();
            }
            mCallback.onCropRegionChanged(region);
        });
    }
}
