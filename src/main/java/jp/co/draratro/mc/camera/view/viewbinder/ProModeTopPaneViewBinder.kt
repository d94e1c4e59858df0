/*
 * Binds the pro-mode top pane's views to observed state: the portrait recording-duration display
 * and its text, the Fn-menu cover's enabled flag in white-balance submenus, accessibility
 * descriptions for the flash and capture-mode controls, and the macro-fallback flag copied into
 * event contexts. All observers are registered once in onCreate. The constructor triggers this by
 * adding the binder to the binding's lifecycle owner, so the observers stop with that owner. The
 * getters force-unwrap the binding's variables, so the lifecycle owner and every bound model must
 * be set on the binding before construction.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class ProModeTopPaneViewBinder(private val binding: FragmentProModeTopPaneBinding) : DefaultLifecycleObserver {
    /**
     * Each getter reads the binding on every access and throws if that binding variable is null.
     */
    private val lifecycleOwner get() = binding.lifecycleOwner!!
    private val proModeCommonUiState get() = binding.proModeCommonUiState!!
    private val orientationViewModel get() = binding.orientationViewModel!!
    private val viewFinderUiState get() = binding.viewFinderUiState!!
    private val cameraStatusModel get() = binding.cameraStatusModel!!
    private val cameraSettingsModel get() = binding.cameraSettingsModel!!
    private val macroModeFallBackUiState get() = binding.macroFallbackUiState!!
    private val context get() = binding.root.context

    /**
     * If the owner is already past CREATED, adding the observer dispatches onCreate right away, so
     * the observers are wired in either case.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Visibility needs both the flag and a portrait layout, and layoutOrientation.value must be
     * non-null. Orientation is read only when the flag emits a new value, so a change of
     * orientation alone does not re-run this check.
     */
    override fun onCreate(owner: LifecycleOwner) {
        /*
         * On top pane, recording duration portrait is shown only if portrait.
         */
        viewFinderUiState.isRecordingDurationVisible.distinctUntilChanged().observe(lifecycleOwner) { isRecordingDurationVisible ->
            binding.recordingDurationPortrait.visibility = if (isRecordingDurationVisible && orientationViewModel.layoutOrientation.value!!.isPortrait) View.VISIBLE else View.GONE
        }

        // distinctUntilChanged drops repeated identical strings, so the text is only reassigned
        // when the formatted duration actually changes.
        viewFinderUiState.recordingDuration.distinctUntilChanged().observe(lifecycleOwner) { formattedRecordingDuration ->
            binding.recordingStatus.text = formattedRecordingDuration
        }

        // Only white-balance Fn submenus touch the cover; any other menu state leaves its enabled
        // flag as it was last set.
        proModeCommonUiState.currentMenuState.observe(lifecycleOwner) {
            if (it is ProModeCommonUiState.Menu.WBFnSubmenu) {
                // Custom white-balance menus disable the cover; every other white-balance menu
                // type enables it.
                binding.hideFnMenuCover.isEnabled = !it.wbMenuType.isCustomMenu
            }
        }

        /*
         * On ProModeTopPane, flash content description is set based on flash settings
         */
        LiveDataMediators.notNulls(cameraSettingsModel.flash, cameraStatusModel.isFlashRequired) { flashSetting, isFlashRequired ->
            flashSetting to isFlashRequired
        }.observe(lifecycleOwner) { (flashSetting, isFlashRequired) ->
            when (flashSetting) {
                // In AUTO, the text depends on whether the flash is currently required. If it is,
                // one dedicated accessibility string is used; otherwise the description is the
                // flash title joined with the auto text.
                Flash.AUTO -> binding.flashMode.contentDescription = if (isFlashRequired) {
                    context.resources.getString(R.string.camera_strings_accessibility_flash_auto_enabled_txt)
                } else {
                    getFlashContentDescription(R.string.camera_strings_flash_title_txt, R.string.camera_strings_flash_auto_txt)
                }
                Flash.ON -> binding.flashMode.contentDescription = getFlashContentDescription(R.string.camera_strings_flash_title_txt, R.string.camera_strings_settings_on_txt)
                // LED_ON uses the video-light title rather than the flash title, while any other
                // flash value falls through to the flash title plus the off text.
                Flash.LED_ON -> binding.flashMode.contentDescription = getFlashContentDescription(R.string.camera_strings_video_light_title_txt, R.string.camera_strings_settings_on_txt)
                else -> binding.flashMode.contentDescription = getFlashContentDescription(R.string.camera_strings_flash_title_txt, R.string.camera_strings_flash_off_txt)
            }
        }

        // Only the P, S and M pro photo modes get a spoken description; any other mode sets it to
        // an empty string.
        cameraSettingsModel.capturingMode.observe(lifecycleOwner) { mode ->
            binding.mode.contentDescription = when (mode) {
                CapturingMode.PHOTO_PRO_P -> context.getString(R.string.camera_strings_accessibility_program_auto_txt)
                CapturingMode.PHOTO_PRO_S -> context.getString(R.string.camera_strings_accessibility_shutter_speed_priority_txt)
                CapturingMode.PHOTO_PRO_M -> context.getString(R.string.camera_strings_accessibility_manual_exposure_txt)
                else -> ""
            }
        }

        // No view changes here: the indicator's visibility is copied into the photo, recording and
        // streaming-finished event contexts so those events carry the close-up flag.
        macroModeFallBackUiState.isMacroIndicatorVisible.observe(lifecycleOwner) { isMacroModeFallbackRequested ->
            IddPhotoEvent.Context.env.is_closeup_required = isMacroModeFallbackRequested
            IddRecordingEvent.Context.env.is_closeup_required = isMacroModeFallbackRequested
            IddStreamingFinishedEvent.Context.env.is_closeup_required = isMacroModeFallbackRequested
        }
    }

    /**
     * Get Flash content description
     */
    private fun getFlashContentDescription(@StringRes flashOnOrOff: Int, @StringRes flashOnOffStatusTtsId: Int): String {
        // The result is the title and the status joined by one space: resources resolving to "A"
        // and "B" give "A B". The status text passes through String.format with no arguments, so a
        // "%%" in it becomes "%".
        val flashOnOrOffText = context.getString(flashOnOrOff)
        val flashOnOffStatusText: String = context.getString(flashOnOffStatusTtsId)
        return "$flashOnOrOffText ${String.format(flashOnOffStatusText)}"
    }
}
