/*
 * Builds the intent that opens another camera app's mode (the More-modes items that live in
 * another app): the app's activity and category, the mode to open in it, and the calling mode and
 * activity, to which the other app returns.
 */
package jp.co.draratro.mc.camera.view.modeselector

import android.content.ComponentName
import android.content.Intent

class LaunchCameraIntentBuilder private constructor() {
    private val intent = Intent(Intent.ACTION_MAIN)

    fun mode(mode: String) = apply { intent.putExtra(EXTRA_MODE, mode) }

    fun activity(packageName: String, className: String) = apply { intent.setClassName(packageName, className) }

    fun category(category: String) = apply { intent.addCategory(category) }

    fun callingMode(mode: String) = apply { intent.putExtra(EXTRA_CALLING_MODE, mode) }

    fun callingActivity(packageName: String, className: String) =
        apply { intent.putExtra(EXTRA_CALLING_ACTIVITY, ComponentName(packageName, className)) }

    fun commit(): Intent = Intent(intent)

    companion object {
        const val EXTRA_MODE = "mode"
        const val EXTRA_CALLING_MODE = "calling_mode"
        const val EXTRA_CALLING_ACTIVITY = "calling_activity"

        @JvmStatic
        fun create() = LaunchCameraIntentBuilder()
    }
}
