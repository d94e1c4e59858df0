/*
 * Keeps the zoom hint's bottom margin in step with the layout orientation. A layout-change
 * listener on the hint text is attached in onCreate and removed in onDestroy. Each time the text
 * is laid out, it recomputes the margin from the current orientation and the text's measured size.
 * It writes that margin to the root's layout params only when it differs.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

class ProModeZoomHintTextViewBinder(private val binding: ZoomHintTextBinding) : DefaultLifecycleObserver {
    private val context = binding.root.context.applicationContext
    private val lifecycleOwner get() = binding.lifecycleOwner!!
    private val orientationViewModel get() = binding.orientationViewModel!!

    /**
     * The base margin is read once at construction, from the application context.
     */
    private val portraitMarginPixelSize = context.resources.getDimensionPixelSize(R.dimen.pro_mode_zoom_hint_text_margin_bottom)
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationViewModel.layoutOrientation.value?.let {
            val margin = when (it) {
                LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                    portraitMarginPixelSize
                }
                LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> {
                    // Landscape adds half the text's width minus its height, truncated. For
                    // example, a base of 20 with width 300 and height 60 gives 20 + 120 = 140; the
                    // added part is negative when the height exceeds the width.
                    portraitMarginPixelSize + (binding.hintText.width - binding.hintText.height) / 2
                }
            }
            // Missing margin params count as 0. The write is skipped when nothing changed, so an
            // unchanged margin never re-requests a layout. The update casts to
            // ConstraintLayout.LayoutParams, so the root must sit in a ConstraintLayout.
            if (((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != margin) {
                binding.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = margin
                }
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.hintText.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the listener on destroy stops later layouts from running it against this
        // binding.
        binding.hintText.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
