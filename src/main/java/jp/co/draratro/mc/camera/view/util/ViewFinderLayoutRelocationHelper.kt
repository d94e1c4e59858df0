/*
 * Lays the viewfinder's parts out for the layout orientation, the way the external-display
 * message is laid out: in portrait a part spans the width at the top, in landscape it spans the
 * height at the start, in reverse landscape at the end, each at its aspect ratio (the long side
 * over the short side).
 */
package jp.co.draratro.mc.camera.view.util

import android.content.Context
import android.content.res.Resources
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation

/** The long side over the short side. */
fun Size.toAspectRatio(): Float =
    maxOf(width, height).toFloat() / minOf(width, height)

/** Pins a part to the parent's top, start or end; ratio null spans the whole parent. */
private fun place(view: View, orientation: LayoutOrientation, ratio: Float?) {
    val parent = view.parent as? ConstraintLayout ?: return
    val id = view.id
    val set = ConstraintSet()
    set.clone(parent)
    set.clear(id)
    set.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
    set.constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT)
    val parentId = ConstraintSet.PARENT_ID
    set.connect(id, ConstraintSet.TOP, parentId, ConstraintSet.TOP)
    if (orientation.isPortrait) {
        set.connect(id, ConstraintSet.START, parentId, ConstraintSet.START)
        set.connect(id, ConstraintSet.END, parentId, ConstraintSet.END)
        if (ratio == null) set.connect(id, ConstraintSet.BOTTOM, parentId, ConstraintSet.BOTTOM)
        else set.setDimensionRatio(id, "1:$ratio")
    } else {
        set.connect(id, ConstraintSet.BOTTOM, parentId, ConstraintSet.BOTTOM)
        if (ratio == null || orientation == LayoutOrientation.LANDSCAPE) {
            set.connect(id, ConstraintSet.START, parentId, ConstraintSet.START)
        }
        if (ratio == null || orientation == LayoutOrientation.REVERSE_LANDSCAPE) {
            set.connect(id, ConstraintSet.END, parentId, ConstraintSet.END)
        }
        if (ratio != null) set.setDimensionRatio(id, "$ratio:1")
    }
    set.applyTo(parent)
}

fun reLocatePreviewSurfaceView(view: View, orientation: LayoutOrientation, ratio: Float) =
    place(view, orientation, ratio)

fun reLocateCustomAspectRatioContainer(
    container: View,
    @Suppress("UNUSED_PARAMETER") context: Context?,
    orientation: LayoutOrientation,
    ratio: Float,
) = place(container, orientation, ratio)

/** The preview layout fills its parent in every orientation. */
fun reLocateViewFinderPreview(
    layout: View,
    orientation: LayoutOrientation,
    @Suppress("UNUSED_PARAMETER") resources: Resources,
) = place(layout, orientation, null)

/** The count-down digits turn to stay upright. */
fun relocateSelfTimerCountDownView(
    view: View?,
    orientation: LayoutOrientation,
    @Suppress("UNUSED_PARAMETER") resources: Resources,
) {
    view?.rotation = orientation.toRotation()
}
