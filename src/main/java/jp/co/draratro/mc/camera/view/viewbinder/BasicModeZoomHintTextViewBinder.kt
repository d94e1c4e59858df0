/*
 * Keeps the zoom hint text's bottom margin in step with the basic-mode screen. Once the lifecycle
 * owner is created, five LiveData sources are merged into three values: whether the hint must
 * clear other controls, the layout orientation, and macro mode. Each emission picks a dimension
 * resource and applies it as the root view's bottom margin. The binding's lifecycle owner and all
 * four state holders must be set before construction, because the getters force-unwrap them.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * Adjusts the bottom margin of the zoom hint text in basic mode depending on the
 * visible overlays, the layout orientation, macro mode and the display density.
 */
class BasicModeZoomHintTextViewBinder constructor(private val binding: ZoomHintTextBinding) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val basicModeColorToneProfileUiState: BasicModeColorToneProfileUiState
        get() = binding.basicModeColorToneProfileUiState!!

    private val viewFinderUiState: ViewFinderUiState
        get() = binding.viewFinderUiState!!
    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!
    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!

    /**
     * Registering here means onCreate runs once the owner reaches CREATED, or at once if it is
     * already there.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val context = binding.root.context.applicationContext
        // show is true whenever macro is on, so the default margin is used only outside macro
        // mode. For example, with color tone profile hidden, manual layout visible, focus/SS
        // button hidden and macro off, show is false.
        val triple = LiveDataMediators.notNulls(
            basicModeColorToneProfileUiState.colorToneProfileVisible,
            viewFinderUiState.basicManualLayoutVisibility,
            viewFinderUiState.focusOrSsButtonVisible,
            orientationViewModel.layoutOrientation,
            cameraSettingsModel.isMacro
        ) { colorToneProfileVisible, basicManualLayoutVisible, focusOrSsButtonVisible, orientation, isMacro ->
            Triple(colorToneProfileVisible || isMacro || (basicManualLayoutVisible && focusOrSsButtonVisible), orientation, isMacro)
        }

        triple.observe(lifecycleOwner, { (show, orientation, isMacro) ->
            val indeterminateDensitySmall = binding.root.resources.displayMetrics.densityDpi < DisplayMetrics.DENSITY_DEVICE_STABLE
            val indeterminateDensityLarge = binding.root.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE
            val indeterminateDensityXxhdpi = binding.root.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH

            // Branches are tried in order, with portrait first. For example, landscape with macro
            // and densityDpi 560 above a stable 480 counts as large but is past 480, so it falls
            // through to the plain macro margin.
            val res = when {
                !show -> R.dimen.basic_mode_zoom_hint_text_margin_bottom
                orientation.isPortrait && isMacro && indeterminateDensitySmall -> R.dimen.basic_mode_zoom_hint_text_for_macro_mode_small_portrait_margin_bottom
                orientation.isPortrait && isMacro && indeterminateDensityLarge && !indeterminateDensityXxhdpi -> R.dimen.basic_mode_zoom_hint_text_for_macro_mode_large_portrait_margin_bottom
                orientation.isPortrait -> R.dimen.basic_mode_zoom_hint_text_for_color_tone_profile_portrait_margin_bottom
                isMacro && indeterminateDensitySmall -> R.dimen.basic_mode_zoom_hint_text_for_macro_mode_small_margin_bottom
                isMacro && indeterminateDensityLarge && !indeterminateDensityXxhdpi -> R.dimen.basic_mode_zoom_hint_text_for_macro_mode_large_margin_bottom
                isMacro -> R.dimen.basic_mode_zoom_hint_text_for_macro_mode_margin_bottom
                else -> R.dimen.basic_mode_zoom_hint_text_for_color_tone_profile_margin_bottom
            }

            // The root must sit in a ConstraintLayout or this cast fails, and reassigning the
            // params requests a new layout.
            binding.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.bottomMargin = context.resources.getDimensionPixelSize(res)
            }
        })
    }
}
