/*
 * What covers the preview: nothing, a black cover, or a still copy of the preview (asked for
 * first, then shown) while the camera switches.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.graphics.Bitmap
import android.util.Size

sealed class PreviewCoverState {
    object Invisible : PreviewCoverState()
    object Black : PreviewCoverState()
    data class FakeRequested(val targetPreviewSize: Size) : PreviewCoverState()
    data class Fake(val bitmap: Bitmap, val targetPreviewSize: Size) : PreviewCoverState()
}
