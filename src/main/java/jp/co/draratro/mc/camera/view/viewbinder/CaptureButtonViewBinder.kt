/*
 * Keeps the five capture buttons (single shot, continuous, self-timer, recording, streaming) in
 * step with capture-control LiveData, and sends their taps, holds and releases back to that state.
 * It also steers TalkBack focus to whichever shutter button is visible. The binder adds itself as
 * a lifecycle observer when constructed. onCreate wires every observer and listener once, and
 * onResume/onPause register the touch-exploration listener and reset the buttons. Many observers
 * raise the shared focus-on-shutter flag, whose observer calls focusOnShutterButton; that method
 * clears the flag after announcing, so repeated requests collapse into one. The accessibilityEvent
 * field starts as hover-enter and switches to view-focused after the first announcement.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState
import jp.co.draratro.mc.camera.view.uistate.MessageUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.CaptureButton
import jp.co.draratro.mc.camera.view.widget.PushImageButton

/**
 * Binds the capture buttons to the capture control UI state.
 */
class CaptureButtonViewBinder(
    private val binding: FragmentCommonOperationCaptureButtonBinding
) : DefaultLifecycleObserver {
    /**
     * Candidate buttons for focus and announcement, filled once in init. Both focusOnShutterButton
     * and the capture-root focus listener walk this list in order and act on every button that
     * qualifies, not just the first.
     */
    private val shutterButtons: ArrayList<View>
    private val continuousShootingListener: ContinuousShootingListener = ContinuousShootingListener()
    /**
     * Each getter reads the binding variable afresh and force-unwraps it. Every variable must be
     * set before the binder is constructed, because init already reads lifecycleOwner; an unset
     * variable throws NullPointerException.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    private val captureControlUiState: CaptureControlUiState
        get() = binding.captureControlUiState!!
    private val messageUiState: MessageUiState
        get() = binding.messageUiState!!
    private val proModeCommonUiState: ProModeCommonUiState
        get() = binding.proModeCommonUiState!!
    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!
    private val cameraStatusModel: CameraStatusModel
        get() = binding.cameraStatusModel!!
    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!
    private val basicModeCommonUiState: BasicModeCommonUiState
        get() = binding.basicModeCommonUiState!!
    /**
     * Event type sent when announcing a shutter button. It is hover-enter until the first
     * announcement, then view-focused. It goes back to hover-enter on resume, when a dialog
     * appears, and when touch exploration is switched off.
     */
    private var accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
    /**
     * When touch exploration turns on and focusing is allowed, the flag is raised only after
     * watchFocused reports a focus change on the root view. In every other case the event type is
     * reset, so the next announcement starts again with hover-enter.
     */
    private val touchExplorationStateChangeListener: AccessibilityManager.TouchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { enabled: Boolean ->
            if (enabled && captureControlUiState.canFocusOnShutterButton.getValue() == true) {
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    captureControlUiState.setFocusOnShutterButton(true)
                }
            } else {
                accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
            }
        }

    init {
        // The order here is the order in which buttons are announced and in which captureRoot's
        // delegate is replaced, so the last visible button in this list wins the description.
        shutterButtons = arrayListOf<View>(
            binding.singleShooting,
            binding.continuousShooting,
            binding.selfTimer,
            binding.recording,
            binding.streaming)
        // Registering triggers onCreate once the owner reaches CREATED. If the owner is already
        // further along, LifecycleRegistry replays the missed events, including onResume.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // distinctUntilChanged keeps a repeated emission of the same mode from resetting the
        // buttons again.
        val capturingMode: LiveData<CapturingMode> =
            cameraSettingsModel.capturingMode.distinctUntilChanged()
        capturingMode.observe(lifecycleOwner) { capturingMode ->
            captureControlUiState.setFocusOnShutterButton(true)

            // A switch into quick-record mode leaves button and quick-record state alone, because
            // resetCaptureButtonState would also call resetQuickRecordState.
            if (!capturingMode.isQuickRecord()) {
                resetCaptureButtonState()
            }
        }

        // Only the change matters here; the camera id itself is ignored, and any facing switch
        // asks for shutter focus.
        val facingId: LiveData<CameraId> = cameraSettingsModel.facingId.distinctUntilChanged()
        facingId.observe(lifecycleOwner) { cameraId: CameraId? ->
            captureControlUiState.setFocusOnShutterButton(true)
        }

        // A null emission would throw at the force-unwrap below. Focus is requested only when the
        // hint goes away, not when it appears.
        val isHintTextShown: LiveData<Boolean> = messageUiState.isHintTextShown.distinctUntilChanged()
        isHintTextShown.observe(lifecycleOwner) { hintTextShown: Boolean? ->
            if (!hintTextShown!!) {
                captureControlUiState.setFocusOnShutterButton(true)
            }
        }

        val isDialogShown: LiveData<Boolean> = messageUiState.isDialogShown.distinctUntilChanged()
        // Only the shown edge does anything here. While a dialog is visible, focusOnShutterButton
        // returns early anyway, so resetting the event type makes the first announcement after the
        // dialog a hover-enter.
        isDialogShown.observe(lifecycleOwner) { dialogShown: Boolean? ->
            // initialize accessibility event when dialog is shown
            if (dialogShown!!) accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
        }

        // The combiner ignores both the layout type and the capturing mode and always yields
        // false. Every emission of this mediator therefore raises the focus flag, so a layout or
        // mode change re-announces the shutter.
        val focusAvailableForAppSwitch = LiveDataMediators.notNulls(
            basicModeCommonUiState.layoutType,
            cameraSettingsModel.capturingMode,
            { _, _ -> false })
        focusAvailableForAppSwitch.observe(lifecycleOwner) { focusAvailableForAppSwitch: Boolean? ->
            if (!focusAvailableForAppSwitch!!) {
                captureControlUiState.setFocusOnShutterButton(true)
            }
        }

        val canFocusOnShutterButton: LiveData<Boolean> =
            captureControlUiState.canFocusOnShutterButton.distinctUntilChanged()
        // Becoming allowed to focus raises the flag right away; a change to false does nothing
        // here.
        canFocusOnShutterButton.observe(lifecycleOwner) { canFocusOnShutterButton: Boolean? ->
            if (canFocusOnShutterButton!!) captureControlUiState.setFocusOnShutterButton(true)
        }

        // There is no distinctUntilChanged here, so every false emission schedules another
        // attempt. Each visible, enabled button gets a one-shot global-layout listener, giving one
        // focusOnShutterButton call per qualifying button after the next layout pass.
        val isAnyFnMenuOpened = proModeCommonUiState.isAnyFnMenuOpened
        isAnyFnMenuOpened.observe(lifecycleOwner) { anyFnMenuOpened: Boolean? ->
            if (!anyFnMenuOpened!!) {
                for (view: View in shutterButtons) {
                    if (view.getVisibility() == View.VISIBLE && view.isEnabled()) {
                        // focus again once the layout has settled
                        view.getViewTreeObserver().addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // The listener removes itself first, so it fires exactly once
                                    // even though global layout happens often.
                                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                                    focusOnShutterButton()
                                }
                            })
                    }
                }
            }
        }

        // A true value triggers an attempt. A successful attempt sets the flag back to false,
        // which re-enters this observer with false and does nothing. If the attempt is blocked,
        // the flag stays true until a later trigger succeeds.
        val focusOnShutterButton = captureControlUiState.focusOnShutterButton
        focusOnShutterButton.observe(lifecycleOwner) { focusOnShutterButton: Boolean? ->
            if (focusOnShutterButton!!)
                this.focusOnShutterButton()
        }

        val singleShootingButtonEnabled =
            captureControlUiState.singleShootingButtonEnabled.distinctUntilChanged()
        // Besides updating the view, enabling tries to focus, because a shutter button may only
        // now qualify in focusOnShutterButton's visible-and-enabled check.
        singleShootingButtonEnabled.observe(lifecycleOwner) { enabled: Boolean? ->
            binding.singleShooting.setEnabled(enabled!!)
            CamLog.d("singleShootingButtonEnabled: $enabled")

            if (enabled) focusOnShutterButton()
        }

        // Pairs the button state with the current camera id so descriptions can carry the
        // front-camera prefix; the observer force-unwraps the id.
        val singleShootingButtonState = LiveDataMediators.notNulls(
            captureControlUiState.singleShootingButtonState,
            cameraSettingsModel.cameraId,
            { state, cameraId -> Pair(state, cameraId) })
        singleShootingButtonState.observe(lifecycleOwner) { pair: Pair<ControlState?, CameraId?> ->
            val state = pair.first
            val cameraId = pair.second!!

            val singleShooting: CaptureButton = binding.singleShooting
            // The description is reset to the shutter text on every emission. The branches below
            // only override it, so states they don't match, such as Inactive, keep the shutter
            // text.
            singleShooting.setContentDescription(
                addPrefixForContentDescriptionOfFront(
                    singleShooting.getContext(),
                    cameraId,
                    singleShooting.getContext().getString(
                        R.string.camera_strings_accessibility_shutter_button_txt)
                ))

            // Only Ready clears the activated look and only Prepared or Capturing sets it. The
            // recording states leave it as it was and drive the button's own recording callbacks
            // instead.
            if (state == ControlState.Ready) {
                singleShooting.setActivated(false)
            } else if (state == ControlState.SingleShooting.Prepared || state == ControlState.SingleShooting.Capturing) {
                singleShooting.setActivated(true)
            } else if (state == ControlState.SingleShooting.RequestRecording) {
                // Waiting to record: only the spoken text changes, to the record-video wording.
                singleShooting.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        singleShooting.getContext(),
                        cameraId,
                        singleShooting.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_button_txt)
                    ))
            } else if (state == ControlState.SingleShooting.HoldRecording) {
                // Hold recording and stopping are handed to the button itself through these two
                // callbacks.
                singleShooting.onRecordingStarted()
            } else if (state == ControlState.SingleShooting.Stopping) {
                singleShooting.onRecordingStopping()
            } else if (state == ControlState.SingleShooting.LockRecording) {
                // Locked recording offers the stop-recording wording, since a tap now ends the
                // recording.
                singleShooting.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        singleShooting.getContext(),
                        cameraId,
                        singleShooting.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_stop_button_txt)
                    ))
            }
        }

        val selfTimerButtonEnabled =
            captureControlUiState.selfTimerButtonEnabled.distinctUntilChanged()
        selfTimerButtonEnabled.observe(lifecycleOwner) { enabled: Boolean? ->
            CamLog.d("selfTimerButtonEnabled: $enabled")

            val selfTimer: CaptureButton = binding.selfTimer
            selfTimer.setEnabled(enabled!!)

            if (enabled) focusOnShutterButton()
        }

        val selfTimerButtonState = LiveDataMediators.notNulls(
            captureControlUiState.selfTimerButtonState, cameraSettingsModel.cameraId,
            { state, cameraId -> Pair(state, cameraId) })
        // The same pattern as the single-shot button, with extra cases for the timer countdown and
        // the timer duration.
        selfTimerButtonState.observe(lifecycleOwner) { (state, cameraId): Pair<ControlState?, CameraId?> ->
            val selfTimer = binding.selfTimer
            selfTimer.setContentDescription(
                addPrefixForContentDescriptionOfFront(
                    selfTimer.getContext(),
                    cameraId!!,
                    selfTimer.getContext().getString(
                        R.string.camera_strings_accessibility_shutter_button_txt)))

            // Inactive is grouped with Ready here, unlike the single-shot button, so both restore
            // the photo icon and clear activation.
            if (state == ControlState.Ready || state == ControlState.Inactive) {
                selfTimer.setActivated(false)
                selfTimer.setImageResource(R.drawable.capture_button_photo)
            } else if (state == ControlState.SelfTimer.Prepared) {
                selfTimer.setActivated(true)
            } else if (state == ControlState.SelfTimer.Counting) {
                // While counting down, the button shows a cancel icon and a stop-timer
                // description, because a tap now cancels the timer.
                selfTimer.setActivated(false)
                selfTimer.setImageResource(R.drawable.selftimer_cancel_button)
                selfTimer.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        selfTimer.getContext(),
                        cameraId,
                        selfTimer.getContext().getString(
                            R.string.camera_strings_accessibility_selftimer_stop_button_txt)
                    ))
            } else if (state == ControlState.SelfTimer.RequestRecording) {
                selfTimer.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        selfTimer.getContext(),
                        cameraId,
                        selfTimer.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_button_txt)
                    ))
            } else if (state == ControlState.SelfTimer.HoldRecording) {
                selfTimer.onRecordingStarted()
            } else if (state == ControlState.SelfTimer.Stopping) {
                selfTimer.onRecordingStopping()
            } else if (state == ControlState.SelfTimer.LockRecording) {
                selfTimer.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        selfTimer.getContext(),
                        cameraId,
                        selfTimer.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_stop_button_txt)
                    ))
            }

            // In Ready the description gains the timer length. Example: front camera with
            // SELF_TIMER_3SEC gives the front prefix, a space, the 3-second text, a space, then
            // the shutter text; the prefix comes only before the duration.
            val selfTimerButtonTime = binding.selfTimerButtonTime
            if (state == ControlState.Ready) {
                val resourceId: Int
                // The drive mode is read as a current value, not observed, so a drive-mode change
                // on its own does not rerun this block.
                when (cameraSettingsModel.driveMode.getValue()) {
                    DriveMode.SELF_TIMER_10SEC -> {
                        selfTimerButtonTime.setImageResource(R.drawable.camera_selftimer_button_10s_icn)
                        resourceId = R.string.camera_strings_accessibility_self_timer_10_seconds_txt
                    }

                    DriveMode.SELF_TIMER_3SEC -> {
                        selfTimerButtonTime.setImageResource(R.drawable.camera_selftimer_button_3s_icn)
                        resourceId = R.string.camera_strings_accessibility_self_timer_3_seconds_txt
                    }

                    else -> {
                        // -1 marks a drive mode with no timer text; the time icon is left
                        // unchanged.
                        resourceId = -1
                    }
                }
                // This returns only from the observer lambda, leaving the plain shutter
                // description set above.
                if (resourceId == -1) return@observe

                selfTimer.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        selfTimerButtonTime.getContext(),
                        cameraId,
                        selfTimerButtonTime.getContext().getString(resourceId)) +
                            " " +
                            selfTimerButtonTime.getContext().getString(
                                R.string.camera_strings_accessibility_shutter_button_txt))
            }
        }

        val continuousShootingButtonEnabled =
            captureControlUiState.continuousShootingButtonEnabled.distinctUntilChanged()
        continuousShootingButtonEnabled.observe(lifecycleOwner) { enabled: Boolean? ->
            val continuousShooting: PushImageButton = binding.continuousShooting
            // The force-unwrap means a null emission throws; enabling also tries to focus.
            continuousShooting.setEnabled(enabled!!)
            CamLog.d("continuousShootingButtonEnabled: $enabled")

            if (enabled) focusOnShutterButton()
        }

        val continuousShootingButtonState = LiveDataMediators.notNulls(
            captureControlUiState.continuousShootingButtonState, cameraSettingsModel.cameraId,
            { state, cameraId -> Pair(state, cameraId) })
        continuousShootingButtonState.observe(lifecycleOwner) { (state, cameraId): Pair<ControlState?, CameraId?> ->
            val continuousShooting = binding.continuousShooting
            continuousShooting.setContentDescription(
                addPrefixForContentDescriptionOfFront(
                    continuousShooting.getContext(),
                    cameraId!!,
                    continuousShooting.getContext().getString(
                        R.string.camera_strings_accessibility_shutter_button_txt)
                ))

            // The continuous button only toggles activation; its description is always the shutter
            // text with the optional front prefix.
            if (state == ControlState.Ready) {
                continuousShooting.setActivated(false)
            } else if (state == ControlState.ContinuousShooting.Prepared || state == ControlState.ContinuousShooting.Capturing) {
                continuousShooting.setActivated(true)
            }
        }

        // The Boolean from execLongContinuousShooting is returned as the listener's consumed
        // result, which decides whether the long press counts as handled.
        binding.continuousShooting.setOnLongClickListener(
            View.OnLongClickListener { view: View? -> captureControlUiState.execLongContinuousShooting() }
        )

        val recordingButtonEnabled =
            captureControlUiState.recordingButtonEnabled.distinctUntilChanged()
        // One enabled flag serves two buttons. The current streaming status at emission time picks
        // which one receives it, and the other keeps its old enabled state. A change in streaming
        // status alone does not rerun this.
        recordingButtonEnabled.observe(lifecycleOwner) { enabled: Boolean? ->
            val streamingStatus = cameraSettingsModel.isStreaming.getValue()
            if (streamingStatus == true) {
                CamLog.d("streamingButtonEnabled: $enabled")

                val streaming = binding.streaming
                streaming.setEnabled(enabled!!)
            } else {
                CamLog.d("recordingButtonEnabled: $enabled")

                val recording = binding.recording
                recording.setEnabled(enabled!!)
            }

            if (enabled) focusOnShutterButton()
        }

        val recordingButtonState = LiveDataMediators.notNulls(
            captureControlUiState.recordingButtonState, cameraSettingsModel.cameraId,
            { state, cameraId -> Pair(state, cameraId) })
        recordingButtonState.observe(lifecycleOwner) { (state, cameraId): Pair<ControlState?, CameraId?> ->
            val recording = binding.recording
            // Stopping already shows the start icon, so the button offers recording again while
            // the stop completes.
            if (state == ControlState.Ready || state == ControlState.Record.Stopping) {
                recording.setImageResource(R.drawable.capture_button_video_rec_start)
                recording.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        recording.getContext(),
                        cameraId!!,
                        recording.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_button_txt)))
            } else if (state == ControlState.Record.Recording) {
                recording.setImageResource(R.drawable.capture_button_video_stop_rec)
                recording.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        recording.getContext(),
                        cameraId!!,
                        recording.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_stop_button_txt)))
            } else if (state == ControlState.Record.Pausing) {
                // Pausing uses its own stop drawable but keeps the stop-recording description.
                recording.setImageResource(R.drawable.capture_button_video_rec_stop)
                recording.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        recording.getContext(),
                        cameraId!!,
                        recording.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_stop_button_txt)))
            } else {
                // Any other state keeps the current icon and only refreshes the description, for
                // example after a facing switch.
                recording.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        recording.getContext(),
                        cameraId!!,
                        recording.getContext().getString(
                            R.string.camera_strings_accessibility_record_video_button_txt)))
            }
        }

        // The streaming button reads the same recording state, plus readiness to connect. All
        // three inputs feed the triple, so a readiness change alone refreshes the icon.
        val streamingButtonState = LiveDataMediators.notNulls(
            captureControlUiState.recordingButtonState,
            cameraSettingsModel.isStreamingConnectReady(),
            cameraSettingsModel.cameraId,
            { state, ready, cameraId -> Triple(state, ready, cameraId) })
        streamingButtonState.observe(lifecycleOwner) { (state, ready, cameraId): Triple<ControlState?, Boolean?, CameraId?> ->
            val streaming = binding.streaming
            if (state == ControlState.Ready) {
                // In Ready, readiness picks a standby icon or a disabled icon; the description
                // offers to start streaming either way.
                if (ready!!) {
                    streaming.setImageResource(R.drawable.capture_button_video_streaming_standby)
                } else {
                    streaming.setImageResource(R.drawable.camera_stream_button_disable_icn)
                }
                streaming.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        streaming.getContext(),
                        cameraId!!,
                        streaming.getContext().getString(
                            R.string.camera_strings_accessibility_start_streaming_button_txt)))
            } else if (state == ControlState.Record.Recording) {
                streaming.setImageResource(R.drawable.capture_button_video_streaming)
                streaming.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        streaming.getContext(),
                        cameraId!!,
                        streaming.getContext().getString(
                            R.string.camera_strings_accessibility_end_streaming_button_txt)))
            } else {
                // Other states keep the current icon and offer to start streaming.
                streaming.setContentDescription(
                    addPrefixForContentDescriptionOfFront(
                        streaming.getContext(),
                        cameraId!!,
                        streaming.getContext().getString(
                            R.string.camera_strings_accessibility_start_streaming_button_txt)))
            }
        }

        // The buttons need both models before use, and their listeners are set once here. A single
        // tap maps to exec, press and hold to hold, and lifting to release.
        val singleShooting = binding.singleShooting
        singleShooting.setCameraSettingsModel(cameraSettingsModel)
        singleShooting.setCameraStatusModel(cameraStatusModel)
        singleShooting.setSingleCaptureListener(object : CaptureButton.SingleCaptureEventListener {
            override fun onSingleCapture() {
                captureControlUiState.execSingleShooting()
            }
        })
        singleShooting.setButtonHoldEventListener(object : CaptureButton.ButtonHoldEventListener {
            override fun onCaptureButtonHold() {
                captureControlUiState.holdSingleShooting()
            }

            override fun onCaptureButtonRelease() {
                captureControlUiState.releaseSingleShooting()
            }
        })
        // Each shutter button gets its own delegate instance from the helper below.
        singleShooting.setAccessibilityDelegate(getShutterButtonAccessibilityDelegate())

        val selfTimer = binding.selfTimer
        selfTimer.setCameraSettingsModel(cameraSettingsModel)
        selfTimer.setCameraStatusModel(cameraStatusModel)
        selfTimer.setSingleCaptureListener(object : CaptureButton.SingleCaptureEventListener {
            override fun onSingleCapture() {
                captureControlUiState.execSelfTimer()
            }
        })
        selfTimer.setButtonHoldEventListener(object : CaptureButton.ButtonHoldEventListener {
            override fun onCaptureButtonHold() {
                captureControlUiState.holdSelfTimer()
            }

            override fun onCaptureButtonRelease() {
                captureControlUiState.releaseSelfTimer()
            }
        })
        selfTimer.setAccessibilityDelegate(getShutterButtonAccessibilityDelegate())

        // Quick-record listeners are attached only while quick record is enabled; passing null
        // detaches them. Each enable creates fresh listener instances for both buttons.
        val isQuickRecordEnabled = captureControlUiState.isQuickRecordEnabled.distinctUntilChanged()
        isQuickRecordEnabled.observe(lifecycleOwner) { enabled: Boolean? ->
            CamLog.d("isQuickRecordEnabled: $enabled")

            if (enabled!!) {
                binding.singleShooting.setQuickRecordListener(QuickRecordEventListenerImpl())
                binding.selfTimer.setQuickRecordListener(QuickRecordEventListenerImpl())
            } else {
                binding.singleShooting.setQuickRecordListener(null)
                binding.selfTimer.setQuickRecordListener(null)
            }
        }

        val layoutOrientation = orientationViewModel.layoutOrientation.distinctUntilChanged()
        // Both capture buttons get the same orientation; a null value throws at the force-unwrap.
        layoutOrientation.observe(lifecycleOwner) { orientation: LayoutOrientation? ->
            binding.singleShooting.setUiOrientation(orientation!!)
            binding.selfTimer.setUiOrientation(orientation)
        }

        val isExternalDisplayConnected = captureControlUiState.isExternalDisplayConnected
        // The connected value is ignored: every emission resets both buttons with a false
        // argument, except a button whose state is Disable. This observer has no
        // distinctUntilChanged.
        isExternalDisplayConnected.observe(lifecycleOwner) { connected: Boolean? ->
            if (captureControlUiState.singleShootingButtonState
                    .getValue() != ControlState.Disable
            ) {
                binding.singleShooting.resetButtonState(false)
            }

            if (captureControlUiState.selfTimerButtonState
                    .getValue() != ControlState.Disable
            ) {
                binding.selfTimer.resetButtonState(false)
            }
        }

        // let the capture root be announced like the visible shutter button
        binding.captureRoot.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // On focus, captureRoot's delegate is replaced for each visible button so its node
                // reports that button's description, and the current event is sent once per
                // visible button.
                for (button: View in shutterButtons) {
                    if (button.getVisibility() == View.VISIBLE) {
                        view!!.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View, info: AccessibilityNodeInfo
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                info.setContentDescription(button.getContentDescription())
                            }
                        })
                        view.sendAccessibilityEvent(accessibilityEvent)
                    }
                }
            }
        }
    }

    private fun focusOnShutterButton() {
        // Every gate below must pass. A blocked attempt leaves the focus flag set, so a later
        // trigger can retry.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // focus only while resumed
            return
        }

        if (!AccessibilityUtil.isTalkBackEnabled()) {
            return
        }

        // The comparison is with FALSE, so a null flag still lets the attempt go ahead.
        if (captureControlUiState.focusOnShutterButton.getValue() == java.lang.Boolean.FALSE) {
            return
        }

        if (messageUiState.isDialogShown.getValue() == true) {
            return
        }

        // Every visible, enabled button is announced. Only the first gets hover-enter; later ones
        // in the same pass get view-focused, since the event type changes inside the loop.
        for (button: View in shutterButtons) {
            if (button.getVisibility() == View.VISIBLE && button.isEnabled()) {
                button.sendAccessibilityEvent(accessibilityEvent)
                // Focusing captureRoot runs its focus listener, which copies the visible button's
                // description onto the root's node.
                binding.captureRoot.requestFocus()

                if (captureControlUiState.focusOnShutterButton.getValue() == true) {
                    // Clearing the flag is what stops the flag observer from calling this method
                    // again.
                    captureControlUiState.setFocusOnShutterButton(false)
                }

                if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
                }
            }
        }
    }

    /**
     * Each resume restarts announcements with hover-enter and re-raises the flag if focusing is
     * allowed. The touch listener is registered here and unregistered in onPause, so registrations
     * stay paired.
     */
    override fun onResume(owner: LifecycleOwner) {
        accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
        AccessibilityUtil.register(touchExplorationStateChangeListener)

        if (captureControlUiState.canFocusOnShutterButton.getValue() == true) {
            captureControlUiState.setFocusOnShutterButton(true)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Buttons are reset before the listener is removed, so each pause leaves them in their
        // initial state.
        resetCaptureButtonState()
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
    }

    private fun resetCaptureButtonState() {
        // Buttons whose state is Disable are skipped; the true argument differs from the
        // external-display reset. Quick-record state is always reset afterwards.
        if (captureControlUiState.singleShootingButtonState
                .getValue() != ControlState.Disable
        ) {
            binding.singleShooting.resetButtonState(true)
        }

        if (captureControlUiState.selfTimerButtonState
                .getValue() != ControlState.Disable
        ) {
            binding.selfTimer.resetButtonState(true)
        }

        captureControlUiState.resetQuickRecordState()
    }

    private fun getShutterButtonAccessibilityDelegate(): View.AccessibilityDelegate {
        // Returns a new delegate with no overrides, so the button keeps the default accessibility
        // behaviour. Each call gives a separate instance.
        return object : View.AccessibilityDelegate() {}
    }

    private fun addPrefixForContentDescriptionOfFront(
        context: Context, cameraId: CameraId, contentDescription: String
    ): String {
        // Example: a front camera with the shutter text gives the front-camera text, a space, then
        // the shutter text. Any other camera gets the text unchanged.
        return if (cameraId.isFront()) {
            context.getString(R.string.camera_strings_accessibility_front_camera_txt) + " " + contentDescription
        } else {
            contentDescription
        }
    }

    /**
     * An inner class, so every callback reaches the binder's binding and forwards to the
     * capture-control state that is current at call time.
     */
    inner class QuickRecordEventListenerImpl : CaptureButton.QuickRecordEventListener {
        override fun startQuickRecord() {
            captureControlUiState.startQuickRecord()
        }

        override fun lockQuickRecord() {
            captureControlUiState.lockQuickRecord()
        }

        override fun stopQuickRecord() {
            captureControlUiState.stopQuickRecord()
        }

        override fun startZoom(diff: Float) {
        }
    }
}
