/*
 * Switches for testing the app on a device, set with
 * "adb shell settings put global <name> 1"; all are off unless set.
 */
package jp.co.draratro.mc.camera.debug

import android.content.Context
import android.provider.Settings

object DebugParameterUtils {
    private const val DISABLE_MAX_ZOOM_RATIO_TO_X3_LIMITATION =
        "camera_debug_disable_max_zoom_ratio_to_x3_limitation"

    /**
     * Lets the basic layout zoom up to what the camera allows instead of its usual limit.
     */
    fun isMaxZoomRatioToX3LimitationDisabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, DISABLE_MAX_ZOOM_RATIO_TO_X3_LIMITATION, 0) == 1
}
