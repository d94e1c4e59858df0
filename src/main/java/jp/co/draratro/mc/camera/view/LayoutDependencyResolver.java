/*
 * Layout values that depend on the device's screen: the margin that keeps content clear of the
 * navigation bar, where the preview surface lies on the display, and the full-screen request.
 */
package jp.co.draratro.mc.camera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public class LayoutDependencyResolver {
    private LayoutDependencyResolver() {
    }

    /** The navigation bar's height at the bottom of the window; 0 when there is none. */
    public static int getNavigationBarMargin(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets()
                .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom;
    }

    /** The navigation bar's insets on each side of the window. */
    public static Insets getNavigationBarInsets(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets()
                .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
    }

    /**
     * The preview surface spans the display's width from its top, as the viewfinder lays it out
     * in portrait; aspectRatio is the preview's width over its height.
     */
    public static Rect getSurfaceViewRectOnDisplay(Activity activity, float aspectRatio) {
        Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        int width = Math.min(bounds.width(), bounds.height());
        return new Rect(0, 0, width, Math.round(width / aspectRatio));
    }

    /** The camera shows full screen: the system bars hide and come back on a swipe. */
    public static void requestToRemoveSystemUi(View decorView) {
        WindowInsetsController controller = decorView.getWindowInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
