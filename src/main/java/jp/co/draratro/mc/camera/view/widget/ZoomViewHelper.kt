/*
 * What the zoom views share: the spoken description of a zoom label, a focal length in the pro
 * and macro modes and a zoom ratio elsewhere.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import jp.co.draratro.mc.camera.R

object ZoomViewHelper {
    @JvmStatic
    fun getLabelContentDescription(context: Context, label: String, isFocalLength: Boolean): String =
        context.getString(
            if (isFocalLength) R.string.camera_strings_zoom_focal_length_desc_txt else R.string.camera_strings_zoom_ratio_desc_txt,
            label
        )
}
