/*
 * Keeps the basic-mode top pane's views in step with camera settings, camera status and UI-state
 * LiveData for as long as the binding's lifecycle owner lives. Construction registers the binder
 * as a lifecycle observer, and onCreate then sets up every subscription. These cover recording and
 * streaming duration visibility and text, video size and frame-rate labels, flash and light
 * accessibility descriptions, and the close-up flag copied into event contexts. A click on the
 * streaming quick setting passes through a gate before the panel toggles: first the keyguard, then
 * any pending consent dialog. Every model is read from the binding, so all binding variables must
 * be set before construction.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.app.KeyguardManager
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.setting.MessageType
import jp.co.draratro.mc.camera.setting.SettingsFactory
import jp.co.draratro.mc.camera.util.CommonUtility
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class BasicModeTopPaneViewBinder(
    private val binding: FragmentBasicModeTopPaneBinding
) : DefaultLifecycleObserver {

    /**
     * Lifecycle replays missed events to a newly added observer, so onCreate still runs if the
     * owner is already created; the binding's lifecycle owner must be set before this point or the
     * non-null assertion throws.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * These getters have no backing field: each call re-reads the binding and throws if that
     * variable was never set.
     */
    private val lifecycleOwner: LifecycleOwner get() = binding.lifecycleOwner!!
    private val cameraSettingsModel: CameraSettingsModel get() = binding.cameraSettingsModel!!
    private val orientationViewModel: OrientationViewModel get() = binding.orientationViewModel!!
    private val viewFinderUiState: ViewFinderUiState get() = binding.viewFinderUiState!!
    private val basicModeCommonUiState: BasicModeCommonUiState get() = binding.basicModeCommonUiState!!
    private val basicModeQuickSettingUiState: BasicModeQuickSettingUiState get() = binding.basicModeQuickSettingUiState!!
    private val cameraStatusModel: CameraStatusModel get() = binding.cameraStatusModel!!
    private val macroModeFallBackUiState: MacroFallbackUiState get() = binding.macroFallbackUiState!!
    private val context: Context get() = binding.root.context

    override fun onCreate(owner: LifecycleOwner) {

        // Both sources pass through distinctUntilChanged, so repeated identical values do not
        // re-run the visibility logic below.
        LiveDataMediators.notNulls(
            viewFinderUiState.isRecordingDurationVisible.distinctUntilChanged(),
            cameraSettingsModel.isStreaming.distinctUntilChanged()
        ) { isVisible, isStreaming ->
            Pair(isVisible, isStreaming)
        }.observe(lifecycleOwner) { (isVisible, isStreaming) ->
            if (isVisible == true && orientationViewModel.layoutOrientation.value!!.isPortrait) {
                // Portrait with the duration visible: exactly one of the two portrait labels
                // shows, streaming taking precedence. For example, visible=true and streaming=true
                // shows only the streaming duration.
                if (isStreaming == true) {
                    binding.recordingDurationPortrait.visibility = View.GONE
                    binding.streamingDurationPortrait.visibility = View.VISIBLE
                } else {
                    binding.recordingDurationPortrait.visibility = View.VISIBLE
                    binding.streamingDurationPortrait.visibility = View.GONE
                }
            } else {
                // Covers a hidden duration and any non-portrait layout. Orientation is read here
                // but not observed, so this branch is re-evaluated only when one of the two
                // combined sources emits.
                binding.recordingDurationPortrait.visibility = View.GONE
                binding.streamingDurationPortrait.visibility = View.GONE
            }
        }

        // The same duration string feeds both status labels; a null value would throw at the
        // assertion.
        viewFinderUiState.recordingDuration.distinctUntilChanged().observe(lifecycleOwner) { durationTime ->
            binding.recordingStatus.text = durationTime!!
            binding.streamStatus.text = durationTime
        }

        cameraSettingsModel.videoSize.observe(lifecycleOwner) { videoSize ->
            if (videoSize.textId != -1) {
                binding.videoSizeSetting.text = binding.root.context.getString(videoSize.shortTextId)
                binding.videoSizeSetting.contentDescription =
                    binding.root.context.getString(R.string.camera_strings_resolution_title_txt) + " " +
                            if (videoSize == VideoSize.FULL_HD) {
                                binding.root.context.getString(R.string.camera_strings_accessibility_resolution_full_hd_txt)
                            } else {
                                binding.root.context.getString(videoSize.textId)
                            }
                // Re-sending the focus event makes an active screen reader announce the new
                // description on the view that already has focus.
                if (binding.videoSizeSetting.isAccessibilityFocused) {
                    binding.videoSizeSetting.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            } else {
                binding.videoSizeSetting.text = videoSize.value
            }
        }

        // Only the content description follows the frame rate here; the visible text is not set in
        // this observer.
        cameraSettingsModel.videoFps.observe(lifecycleOwner) { videoFps ->
            binding.videoFpsSetting.contentDescription =
                binding.root.context.getString(R.string.camera_strings_frame_rate_title_txt) + " " +
                        binding.root.context.getString(videoFps.textId)
            if (binding.videoFpsSetting.isAccessibilityFocused) {
                binding.videoFpsSetting.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        binding.streamingQuickSetting.setOnClickListener {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // While locked, an unlock request dialog is shown and the panel is not toggled.
            if (keyguardManager.isKeyguardLocked) {
                basicModeQuickSettingUiState.showDialog(DialogId.UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU)
            } else {
                val applicationContext = context.applicationContext
                // The panel toggles only when no consent dialog is still pending; otherwise
                // checkPermission has already shown one.
                if (checkPermission(applicationContext)) {
                    basicModeCommonUiState.toggleStreamingQuickSettingVisible()
                }
            }
        }

        // Flash mode and the status flag are paired so the description updates when either one
        // changes.
        LiveDataMediators.notNulls(
            cameraSettingsModel.flash,
            cameraStatusModel.isFlashRequired
        ) { flashOnOff, isFlashRequired ->
            Pair(flashOnOff, isFlashRequired)
        }.observe(lifecycleOwner) { (flashOnOff, isFlashRequired) ->
            when (flashOnOff) {
                Flash.AUTO -> {
                    // AUTO with flash currently required becomes a single "auto enabled" string;
                    // AUTO without it becomes "<flash title> <auto>".
                    if (isFlashRequired!!) {
                        binding.flashMode.contentDescription =
                            context.resources.getString(R.string.camera_strings_accessibility_flash_auto_enabled_txt)
                    } else {
                        binding.flashMode.contentDescription = getFlashContentDescription(
                            R.string.camera_strings_flash_title_txt,
                            R.string.camera_strings_flash_auto_txt
                        )
                    }
                }
                Flash.ON -> {
                    binding.flashMode.contentDescription = getFlashContentDescription(
                        R.string.camera_strings_flash_title_txt,
                        R.string.camera_strings_settings_on_txt
                    )
                }
                // LED_ON is described with the video-light title rather than the flash title.
                Flash.LED_ON -> {
                    binding.flashMode.contentDescription = getFlashContentDescription(
                        R.string.camera_strings_video_light_title_txt,
                        R.string.camera_strings_settings_on_txt
                    )
                }
                else -> {
                    // Every Flash value not matched above is described as off.
                    binding.flashMode.contentDescription = getFlashContentDescription(
                        R.string.camera_strings_flash_title_txt,
                        R.string.camera_strings_flash_off_txt
                    )
                }
            }
        }

        LiveDataMediators.notNulls(
            cameraSettingsModel.displayFlash,
            cameraStatusModel.isFlashRequired
        ) { flashOnOff, isFlashRequired ->
            Pair(flashOnOff, isFlashRequired)
        }.observe(lifecycleOwner) { (flashOnOff, isFlashRequired) ->
            when (flashOnOff) {
                // Mirrors the flash mapping for the display flash, which has no LED case.
                DisplayFlash.DISPLAY_AUTO -> {
                    if (isFlashRequired!!) {
                        binding.displayFlashMode.contentDescription =
                            context.resources.getString(R.string.camera_strings_accessibility_flash_auto_enabled_txt)
                    } else {
                        binding.displayFlashMode.contentDescription = getFlashContentDescription(
                            R.string.camera_strings_flash_title_txt,
                            R.string.camera_strings_flash_auto_txt
                        )
                    }
                }
                DisplayFlash.DISPLAY_ON -> {
                    binding.displayFlashMode.contentDescription = getFlashContentDescription(
                        R.string.camera_strings_flash_title_txt,
                        R.string.camera_strings_settings_on_txt
                    )
                }
                else -> {
                    binding.displayFlashMode.contentDescription = getFlashContentDescription(
                        R.string.camera_strings_flash_title_txt,
                        R.string.camera_strings_flash_off_txt
                    )
                }
            }
        }

        // Only PhotoLight.ON reads as on; any other value is described as off.
        cameraSettingsModel.photoLight.observe(lifecycleOwner) { photoLightOnOff ->
            when (photoLightOnOff) {
                PhotoLight.ON -> {
                    binding.photoLightMode.contentDescription = getFlashContentDescription(
                        R.string.camera_strings_video_light_title_txt,
                        R.string.camera_strings_settings_on_txt
                    )
                }
                else -> {
                    binding.photoLightMode.contentDescription = getFlashContentDescription(
                        R.string.camera_strings_video_light_title_txt,
                        R.string.camera_strings_flash_off_txt
                    )
                }
            }
        }

        macroModeFallBackUiState.isMacroIndicatorVisible.observe(lifecycleOwner) { isCloseupRequired ->
            IddPhotoEvent.Context.env.apply { is_closeup_required = isCloseupRequired!! }
            IddRecordingEvent.Context.env.apply { is_closeup_required = isCloseupRequired }
            IddStreamingFinishedEvent.Context.env.apply { is_closeup_required = isCloseupRequired }
        }
    }

    // Shows the first streaming consent dialog still pending; returns true when none is needed.
    private fun checkPermission(applicationContext: Context): Boolean {
        // Settings are rebuilt on each call from the application's storage, so the application
        // context must be a CameraApplication or the cast throws.
        val settings = SettingsFactory.create(
            applicationContext,
            (applicationContext as CameraApplication).storage
        )
        // Only the first pending dialog is chosen, in a fixed order. For example, if the package
        // check fails, notes-on-use is marked never-show and the privacy policy is not, the result
        // is STREAMING_PRIVACY_POLICY_CHECK.
        val id = when {
            CommonUtility.isCtaPackageInstalled(applicationContext) &&
                    !settings.messageSettings.isNeverShow(MessageType.STREAMING_PERMISSIONS) ->
                DialogId.STREAMING_PERMISSIONS
            !settings.messageSettings.isNeverShow(MessageType.STREAMING_NOTES_ON_USE_CHECK) ->
                DialogId.STREAMING_NOTES_ON_USE_CHECK
            !settings.messageSettings.isNeverShow(MessageType.STREAMING_PRIVACY_POLICY_CHECK) ->
                DialogId.STREAMING_PRIVACY_POLICY_CHECK
            else -> DialogId.DLG_INVALID
        }
        // Showing a dialog returns false, so each click shows at most one dialog, and the panel
        // opens only on a click where none is pending.
        if (id != DialogId.DLG_INVALID) {
            basicModeQuickSettingUiState.showDialog(id)
            return false
        }
        return true
    }

    /**
     * Joins two string resources with a single space, for example "<title> <state>". The second
     * string is passed through String.format with no arguments, so an escaped "%%" in it becomes
     * "%".
     */
    private fun getFlashContentDescription(titleId: Int, stateId: Int): String {
        val flashString = context.getString(titleId)
        return String.format(context.getString(stateId)).let {
            "$flashString $it"
        }
    }
}
