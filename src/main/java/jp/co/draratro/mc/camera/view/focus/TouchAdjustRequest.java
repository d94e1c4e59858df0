/*
 * A touched screen point with the preview's screen position, from which the point in the
 * preview is found.
 */
package jp.co.draratro.mc.camera.view.focus;

import android.graphics.Point;

public class TouchAdjustRequest {
    private final int[] mLocationOfPreview;
    private final Point mPoint;

    public TouchAdjustRequest(int[] locationOfPreview, Point point) {
        mLocationOfPreview = locationOfPreview.clone();
        mPoint = new Point(point);
    }

    public int[] getLocationOfPreview() {
        return mLocationOfPreview;
    }

    public Point getPoint() {
        return mPoint;
    }

    /** The point in the preview's own coordinates. */
    Point getPointInPreview() {
        return new Point(mPoint.x - mLocationOfPreview[0], mPoint.y - mLocationOfPreview[1]);
    }
}
