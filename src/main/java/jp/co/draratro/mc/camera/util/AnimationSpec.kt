/*
 * The app's shared animation curve: fades and moves of the operation screens ease in and out.
 */
package jp.co.draratro.mc.camera.util

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator

object AnimationSpec {
    val defaultInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
}
