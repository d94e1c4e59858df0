/*
 * View helpers: one drops the click action that a scrolling movement method gives a text view from
 * what accessibility announces; the other changes a view's margins in place.
 */
package jp.co.draratro.mc.camera.util

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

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
