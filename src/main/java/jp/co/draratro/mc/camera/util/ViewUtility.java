/*
 * Display helpers for views.
 */
package jp.co.draratro.mc.camera.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.Display;

public class ViewUtility {

    /**
     * The factors that take a point in the display's physical pixels (its native mode) to the
     * pixels of the current display size.
     */
    public static PointF getDisplayScalePhysicalToReal(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        display.getRealSize(real);
        Display.Mode mode = display.getMode();
        int physicalWidth = mode.getPhysicalWidth();
        int physicalHeight = mode.getPhysicalHeight();
        // The physical size is given in the natural orientation; swap it to match a turned display.
        if ((real.x > real.y) != (physicalWidth > physicalHeight)) {
            int width = physicalWidth;
            physicalWidth = physicalHeight;
            physicalHeight = width;
        }
        return new PointF((float) real.x / physicalWidth, (float) real.y / physicalHeight);
    }
}
