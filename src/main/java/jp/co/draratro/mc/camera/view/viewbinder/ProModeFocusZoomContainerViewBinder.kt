/*
 * Controls the focus-magnifier container in Pro mode: it labels the magnification text, shows or
 * hides the magnifier button, and rotates the container to match the screen orientation. Four
 * UI-state LiveData values are combined into one visibility value. The container is rotated again
 * after every layout, because the rotation offsets depend on its current width and height. The
 * layout listener is added in onCreate and removed in onDestroy.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class ProModeFocusZoomContainerViewBinder(private val binding: ProModeFocusZoomContainerBinding, private val proModeCommonUiState: ProModeCommonUiState, private val lensUiState: LensUiState) : DefaultLifecycleObserver {
    /**
     * Read once at construction, so the binding's orientation view model must be set before this
     * binder is created.
     */
    private val orientationVm: OrientationViewModel = binding.orientationViewModel!!

    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val focusLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val orientation = orientationVm.layoutOrientation.value
        if (orientation != null) {
            rotateFocusContainer(orientation)
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.focusZoomInfoText.apply {
            // The ratio shown is always the fixed 4.0 string resource, for both the visible text
            // and the spoken description.
            text = String.format(
                context.getString(R.string.camera_strings_magnifier_ratio_txt),
                context.getString(R.string.camera_strings_magnifier_ratio_4_0_txt)
            )
            contentDescription = String.format(
                context.getString(R.string.camera_strings_accessibility_zoom_ratio_with_number_txt),
                context.getString(R.string.camera_strings_magnifier_ratio_4_0_txt)
            )
        }

        LiveDataMediators.notNulls(
            proModeCommonUiState.isFocusMagMenuOpened,
            proModeCommonUiState.dispUiVisible,
            proModeCommonUiState.isAnyFnMenuOpened,
            lensUiState.zoomSliderOpened
        ) { isFocusMagMenuOpened, dispUiVisible, isAnyFnMenuOpened, zoomSliderOpened ->
            isFocusMagMenuOpened || (dispUiVisible && !isAnyFnMenuOpened && !zoomSliderOpened)
        }.observe(lifecycleOwner) { show ->
            binding.focusMagBtn.visibility = if (show) View.VISIBLE else View.GONE
        }

        binding.proModeFocusZoomContainer.addOnLayoutChangeListener(focusLayoutChangeListener)
        orientationVm.layoutOrientation.observe(lifecycleOwner) { orientation ->
            if (orientation != null) {
                rotateFocusContainer(orientation)
            }
        }
    }

    /**
     * Rotation turns the view about its centre, so in landscape the container is shifted. Both
     * expressions equal (w - h) / 2; for example, w = 400 and h = 100 give a shift of 150 on each
     * axis.
     */
    private fun rotateFocusContainer(orientation: LayoutOrientation) {
        val w = binding.proModeFocusZoomContainer.width
        val h = binding.proModeFocusZoomContainer.height
        val translation = when (orientation) {
            LayoutOrientation.PORTRAIT -> {
                0f to 0f
            }
            LayoutOrientation.LANDSCAPE -> {
                ((w - h) / 2f) to (-(h - w) / 2f)
            }
            LayoutOrientation.REVERSE_PORTRAIT -> {
                0f to 0f
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                ((w - h) / 2f) to (-(h - w) / 2f)
            }
        }
        binding.proModeFocusZoomContainer.apply {
            setRotation(orientation.toRotation())
            setTranslationX(translation.first)
            setTranslationY(translation.second)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removing the listener stops layout passes after destroy from calling
        // rotateFocusContainer.
        binding.proModeFocusZoomContainer.removeOnLayoutChangeListener(focusLayoutChangeListener)
    }
}
