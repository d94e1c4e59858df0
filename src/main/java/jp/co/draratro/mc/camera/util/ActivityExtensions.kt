/*
 * Holds two helpers. One tells whether the current configuration is portrait. The other shows or
 * hides the navigation bar while always hiding the status bar.
 */
package jp.co.draratro.mc.camera.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.WindowInsets
import android.view.WindowInsetsController

fun Context.isActivityPortrait(): Boolean {
    return this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Activity.setNavigationBarVisibility(visible: Boolean) {
    val windowInsetsController = window.decorView.windowInsetsController
    // When the decor view has no insets controller, the call does nothing.
    if (windowInsetsController != null) {
        windowInsetsController.apply {
            hide(WindowInsets.Type.statusBars())
            if (visible) {
                show(WindowInsets.Type.navigationBars())
            } else {
                hide(WindowInsets.Type.navigationBars())
            }
            // Hidden bars can be brought back for a moment by a swipe, and they then hide again on
            // their own.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
