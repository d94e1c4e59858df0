/*
 * Adds a ConstraintSet helper that pins all four edges of a view to the same edges of an anchor,
 * centering it both ways once the set is applied.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Creates constraints to align the center of [view] and [anchor] view exactly.
 */
fun ConstraintSet.alignCenter(@IdRes view: Int, @IdRes anchor: Int) {
    connect(view, ConstraintSet.TOP, anchor, ConstraintSet.TOP)
    connect(view, ConstraintSet.BOTTOM, anchor, ConstraintSet.BOTTOM)
    connect(view, ConstraintSet.START, anchor, ConstraintSet.START)
    connect(view, ConstraintSet.END, anchor, ConstraintSet.END)
}
