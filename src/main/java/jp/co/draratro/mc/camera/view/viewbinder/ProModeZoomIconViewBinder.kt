/*
 * Keeps the pro-mode zoom indicator's image, accessibility label and visibility in step with
 * LiveData UI state read from the data binding. Creating the binder registers it on the binding's
 * lifecycle owner, and onCreate then adds the observers. The binding must already hold both UI
 * states and a lifecycle owner. Visibility combines the overlay's own flag with the shared
 * hide-overlays flag and is recomputed when either changes.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class ProModeZoomIconViewBinder(private val binding: ProModeZoomIconBinding) : DefaultLifecycleObserver {
    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState
        get() = binding.proModeFinderOverlayUiState!!
    private val proModeCommonUiState: ProModeCommonUiState
        get() = binding.proModeCommonUiState!!
    /**
     * Read once at construction, unlike the UI-state getters that re-read the binding on each
     * access, so the lifecycle owner must be set before this binder is created.
     */
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // state -> view
        proModeFinderOverlayUiState.zoomIconType.distinctUntilChanged().observe(lifecycleOwner) { type ->
            binding.zoomIcon.setImageResource(type.iconId)

            // Only DIGITAL_ZOOM gets the digital-zoom label; every other icon type is announced
            // with the clear-image-zoom text.
            if (type == ProModeFinderOverlayUiState.ZoomIconType.DIGITAL_ZOOM) {
                binding.zoomIcon.contentDescription =
                    binding.zoomIcon.context.getString(R.string.camera_strings_zoom_type_digital_zoom_standard_txt)
            } else {
                binding.zoomIcon.contentDescription =
                    binding.zoomIcon.context.getString(R.string.camera_strings_zoom_type_clear_image_zoom_txt)
            }
        }
        // Example: visible true and hide true gives false, so the icon becomes GONE; only visible
        // true with hide false shows it.
        LiveDataMediators.notNulls(
            proModeFinderOverlayUiState.isZoomIconVisible.distinctUntilChanged(),
            proModeCommonUiState.isNeedHideOverlayViews.distinctUntilChanged()
        ) { isZoomIconVisible, isNeedToHide ->
            isZoomIconVisible && !isNeedToHide
        }.observe(lifecycleOwner) { isVisible ->
            binding.zoomIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
