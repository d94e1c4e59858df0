/*
 * Layout values that depend on the device's screen: the margin that keeps content clear of the
 * navigation bar.
 */
package jp.co.draratro.mc.camera.view;

import android.app.Activity;
import android.view.WindowInsets;

public class LayoutDependencyResolver {
    private LayoutDependencyResolver() {
    }

    /** The navigation bar's insets on each side of the window. */
    public static android.graphics.Insets getNavigationBarInsets(android.content.Context context) {
        return context.getSystemService(android.view.WindowManager.class).getCurrentWindowMetrics()
                .getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
    }

    /** The navigation bar's height at the bottom of the window; 0 when there is none. */
    public static int getNavigationBarMargin(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets()
                .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom;
    }
}
