/*
 * Placing frames on the finder.
 */
package jp.co.draratro.mc.camera.util;

import android.graphics.Rect;

public final class CoordinateUtil {
    private CoordinateUtil() {
    }

    /**
     * A width x height frame centred on the screen point (x, y), in the coordinates of the preview
     * whose screen rectangle is previewRect, moved so that it stays inside display (also on
     * screen). A frame larger than display is aligned to its left or top.
     */
    public static Rect convertPositionToAligned(int x, int y, Rect previewRect, Rect display,
            int width, int height) {
        int left = Math.max(display.left, Math.min(x - width / 2, display.right - width));
        int top = Math.max(display.top, Math.min(y - height / 2, display.bottom - height));
        left -= previewRect.left;
        top -= previewRect.top;
        return new Rect(left, top, left + width, top + height);
    }
}
