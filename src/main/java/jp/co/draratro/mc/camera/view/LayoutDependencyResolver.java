/*
 * Layout values that depend on the device's screen: the margin that keeps content clear of the
 * navigation bar.
 */
package jp.co.draratro.mc.camera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.view.WindowInsets;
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
}
