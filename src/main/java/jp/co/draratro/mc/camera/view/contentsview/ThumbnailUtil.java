/*
 * Turns a thumbnail upright for the way the device was held when it was taken.
 */
package jp.co.draratro.mc.camera.view.contentsview;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class ThumbnailUtil {
    private ThumbnailUtil() {
    }

    /**
     * The thumbnail turned clockwise by the orientation in degrees; the same bitmap for 0.
     */
    public static Bitmap rotateThumbnail(Bitmap thumbnail, int orientation) {
        if (orientation % 360 == 0) {
            return thumbnail;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(),
                matrix, true);
    }
}
