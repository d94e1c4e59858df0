/*
 * Maps rectangles between the preview view (portrait, in its own pixels) and the camera sensor's
 * active array (landscape). The sensor image is shown turned a quarter clockwise; a front camera's
 * is also mirrored. The preview covers the part of the crop region (the zoomed area, at first the
 * whole active array) that has the preview's aspect ratio, centred.
 */
package jp.co.draratro.mc.camera.util;

import android.graphics.Rect;
import android.graphics.RectF;

import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;

public class PositionConverter {
    private static final PositionConverter sInstance = new PositionConverter();

    private LayoutOrientation mOrientation = LayoutOrientation.PORTRAIT;
    private boolean mIsFront;
    private Rect mViewRect = new Rect();
    private Rect mActiveArray = new Rect();
    private Rect mCropRegion;
    private int mPreviewWidth;
    private int mPreviewHeight;

    public static PositionConverter getInstance() {
        return sInstance;
    }

    /**
     * @param viewRect the preview view's rectangle on the display
     * @param previewRect the preview size, portrait
     * @param activeArray the sensor's active array
     */
    public synchronized PositionConverter init(LayoutOrientation orientation, boolean isFront,
            Rect viewRect, Rect previewRect, Rect activeArray) {
        mOrientation = orientation;
        mIsFront = isFront;
        mViewRect = new Rect(viewRect);
        mActiveArray = new Rect(activeArray);
        mCropRegion = null;
        setPreviewSize(previewRect.width(), previewRect.height());
        return this;
    }

    public synchronized void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public synchronized void setCropRegion(Rect cropRegion) {
        mCropRegion = cropRegion == null ? null : new Rect(cropRegion);
    }

    public synchronized Rect convertFromViewToActiveArray(Rect viewRect) {
        return toSensor(viewRect, previewRegion(mCropRegion != null ? mCropRegion : mActiveArray));
    }

    /** From the whole active array (no zoom crop) to the view. */
    public synchronized Rect convertFromOriginalActiveArrayToView(Rect sensorRect) {
        return toView(sensorRect, previewRegion(mActiveArray));
    }

    /** The centred part of the active array with the given (width over height) aspect ratio. */
    public synchronized Rect getSurfaceRectInActiveArrayByAspectRatio(float ratio) {
        return centred(mActiveArray, ratio >= 1f ? ratio : 1f / ratio);
    }

    /** The sensor's view of the preview: a portrait w x h preview is a landscape h:w area. */
    private Rect previewRegion(Rect base) {
        if (mPreviewWidth <= 0 || mPreviewHeight <= 0) {
            return base;
        }
        return centred(base, (float) mPreviewHeight / mPreviewWidth);
    }

    private static Rect centred(Rect base, float landscapeRatio) {
        int width = base.width();
        int height = base.height();
        if ((float) width / height > landscapeRatio) {
            width = Math.round(height * landscapeRatio);
        } else {
            height = Math.round(width / landscapeRatio);
        }
        int left = base.centerX() - width / 2;
        int top = base.centerY() - height / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private Rect toSensor(Rect r, Rect region) {
        float w = mViewRect.width();
        float h = mViewRect.height();
        // view (u, v) -> sensor (v, 1 - u), or (v, u) for the mirrored front camera
        RectF n = new RectF(r.top / h, mIsFront ? r.left / w : 1f - r.right / w,
                r.bottom / h, mIsFront ? r.right / w : 1f - r.left / w);
        return new Rect(Math.round(region.left + n.left * region.width()),
                Math.round(region.top + n.top * region.height()),
                Math.round(region.left + n.right * region.width()),
                Math.round(region.top + n.bottom * region.height()));
    }

    private Rect toView(Rect r, Rect region) {
        float w = mViewRect.width();
        float h = mViewRect.height();
        float left = (float) (r.left - region.left) / region.width();
        float top = (float) (r.top - region.top) / region.height();
        float right = (float) (r.right - region.left) / region.width();
        float bottom = (float) (r.bottom - region.top) / region.height();
        // sensor (x, y) -> view (1 - y, x), or (y, x) for the front camera
        return new Rect(Math.round((mIsFront ? top : 1f - bottom) * w), Math.round(left * h),
                Math.round((mIsFront ? bottom : 1f - top) * w), Math.round(right * h));
    }
}
