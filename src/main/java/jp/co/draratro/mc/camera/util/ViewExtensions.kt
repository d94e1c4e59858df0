/*
 * View helpers: one drops the click action that a scrolling movement method gives a text view from
 * what accessibility announces; one changes a view's margins in place; one keeps a view on the
 * bounds of another.
 */
package jp.co.draratro.mc.camera.util

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun View.removeAccessibilityClickable() {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
            info.isClickable = false
        }
    }
}

fun View.adjustMargin(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.block()
        layoutParams = it
    }
}

/**
 * Ties this view's four edges to the target's, so it covers exactly the target wherever the target
 * is laid out; both are children of one ConstraintLayout.
 */
fun View.connectToMatchTargetView(target: View) {
    val parent = parent as? ConstraintLayout ?: return
    val set = ConstraintSet()
    set.clone(parent)
    set.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
    set.constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT)
    set.connect(id, ConstraintSet.START, target.id, ConstraintSet.START)
    set.connect(id, ConstraintSet.END, target.id, ConstraintSet.END)
    set.connect(id, ConstraintSet.TOP, target.id, ConstraintSet.TOP)
    set.connect(id, ConstraintSet.BOTTOM, target.id, ConstraintSet.BOTTOM)
    set.applyTo(parent)
}
