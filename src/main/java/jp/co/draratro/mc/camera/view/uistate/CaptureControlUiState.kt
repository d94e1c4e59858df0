/*
 * Works out the state of each capture control (single shot, self timer, burst, record, pause,
 * video snapshot) from camera events and settings, and turns touches on those controls into
 * CameraOperator calls. Camera events and setting changes all lead to updateControlState, which
 * rebuilds every button's ControlState from cameraStatusModel.latestCameraEvent and the current
 * settings. LiveData mediators then combine each state with hardwareKeyHeld and the mode-change
 * flag into the enabled flags the view observes. Each control has hold, exec and release handlers
 * that return early while a hardware key is held. Quick record overrides the single-shot or
 * self-timer state across a capturing-mode switch.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.idd.value.IddCaptureTrigger
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

/**
 * The two models supply every input to the state rules; the other UI states are used only for
 * shutter-button focus and for hint text.
 */
class CaptureControlUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val messageUiState: MessageUiState,
    private val proModeFirstInDialogUiState: ProModeFirstInDialogUiState,
    private val proModeTopPaneUiState: ProModeTopPaneUiState,
    private val basicModeCommonUiState: BasicModeCommonUiState
) {
    /**
     * Stays null until assigned. While it is null, every gesture skips its camera call, but the
     * state changes the handler makes still happen.
     */
    var operator: CameraOperator? = null

    /**
     * Starts false, so the value!! reads in the handlers cannot fail. onCameraKeyHeld sets it;
     * onCameraKeyReleased and the INIT event clear it. While it is true, every enabled flag is
     * false and every hold, exec and release handler returns early, so touch and hardware key
     * never drive the camera together.
     */
    private var hardwareKeyHeld: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _isExternalDisplayConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read-only view of a flag that only onExternalDisplayConnected and
     * onExternalDisplayDisconnected change.
     */
    val isExternalDisplayConnected = _isExternalDisplayConnected.asLiveData()

    /**
     * True for PHOTO_BASIC, for any quick-record mode, or for a pro mode whose drive mode is not
     * burst, and only while no self-timer countdown runs. During a mode change it stays true only
     * once quick record has started, so the gesture survives its own switch to QUICK_RECORD. For
     * example, a pro mode with a burst drive mode gives false. isQuickRecordStarted is read inside
     * the lambda rather than observed, so a change to it alone does not re-run this.
     */
    val isQuickRecordEnabled = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.driveMode,
        cameraStatusModel.isModeChanging,
        cameraStatusModel.selftimering
    ) { capturingMode, driveMode, isModeChanging, isSelftimering ->
        (
            capturingMode == CapturingMode.PHOTO_BASIC ||
                capturingMode.isQuickRecord ||
                capturingMode.isPro && !driveMode.isBurstMode
            ) && !isSelftimering && (!isModeChanging || isQuickRecordStarted.value == true)
    }.distinctUntilChanged()

    /**
     * Written by updateSingleShooting and also directly by startQuickRecord and lockQuickRecord.
     */
    val singleShootingButtonState: MutableLiveData<ControlState> = MutableLiveData(ControlState.Disable)
    /**
     * Enabled in Ready and in every SingleShooting phase, so Disable and Inactive are the only
     * blocking states. Unlike the other buttons, a mode change does not disable it once quick
     * record has started, because the recording gesture began on this button.
     */
    val singleShootingButtonEnabled = LiveDataMediators.notNulls(
        singleShootingButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, isHardwareKeyHeld, isModeChanging ->
        (
            (state == ControlState.Ready) ||
                (state == ControlState.SingleShooting.Prepared) ||
                (state == ControlState.SingleShooting.Capturing) ||
                (state == ControlState.SingleShooting.RequestRecording) ||
                (state == ControlState.SingleShooting.HoldRecording) ||
                (state == ControlState.SingleShooting.LockRecording) ||
                (state == ControlState.SingleShooting.Stopping)
            ) && !isHardwareKeyHeld && (!isModeChanging || isQuickRecordStarted.value == true)
    }
    /**
     * Same pattern as the single-shot button, but a mode change always disables it, even during
     * quick record.
     */
    val selfTimerButtonState: MutableLiveData<ControlState> = MutableLiveData(ControlState.Disable)
    val selfTimerButtonEnabled = LiveDataMediators.notNulls(
        selfTimerButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, isHardwareKeyHeld, isModeChanging ->
        (
            (state == ControlState.Ready) ||
                (state == ControlState.SelfTimer.Prepared) ||
                (state == ControlState.SelfTimer.Counting) ||
                (state == ControlState.SelfTimer.Capturing) ||
                (state == ControlState.SelfTimer.RequestRecording) ||
                (state == ControlState.SelfTimer.HoldRecording) ||
                (state == ControlState.SelfTimer.LockRecording) ||
                (state == ControlState.SelfTimer.Stopping)
            ) && !isHardwareKeyHeld && !isModeChanging
    }
    /**
     * Only Ready, Prepared and Capturing count as enabled; there is no recording phase for this
     * control.
     */
    val continuousShootingButtonState: MutableLiveData<ControlState> = MutableLiveData(ControlState.Disable)
    val continuousShootingButtonEnabled = LiveDataMediators.notNulls(
        continuousShootingButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, isHardwareKeyHeld, isModeChanging ->
        (
            (state == ControlState.Ready) ||
                (state == ControlState.ContinuousShooting.Prepared) ||
                (state == ControlState.ContinuousShooting.Capturing)
            ) && !isHardwareKeyHeld && !isModeChanging
    }
    /**
     * Stopping is still enabled, so the button stays usable while a recording finishes.
     */
    val recordingButtonState: MutableLiveData<ControlState> = MutableLiveData(ControlState.Disable)
    val recordingButtonEnabled = LiveDataMediators.notNulls(
        recordingButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, isHardwareKeyHeld, isModeChanging ->
        (
            (state == ControlState.Ready) ||
                (state == ControlState.Record.Recording) ||
                (state == ControlState.Record.Pausing) ||
                (state == ControlState.Record.Stopping)
            ) && !isHardwareKeyHeld && !isModeChanging
    }
    /**
     * Ignores isModeChanging; only the hardware key blocks it.
     */
    val pauseButtonState: MutableLiveData<ControlState> = MutableLiveData(ControlState.Disable)
    val pauseButtonEnabled = LiveDataMediators.notNulls(
        pauseButtonState,
        hardwareKeyHeld
    ) { state, isHardwareKeyHeld ->
        (
            (state == ControlState.Ready) ||
                (state == ControlState.Pause.Pausing)
            ) && !isHardwareKeyHeld
    }
    /**
     * Snapshot.Capturing stays enabled, so a second press during an exposure is still accepted as
     * input.
     */
    val snapshotButtonState: MutableLiveData<ControlState> = MutableLiveData(ControlState.Disable)
    val snapshotButtonEnabled = LiveDataMediators.notNulls(
        snapshotButtonState,
        hardwareKeyHeld
    ) { state, isHardwareKeyHeld ->
        (
            (state == ControlState.Ready) ||
                (state == ControlState.Snapshot.Capturing)
            ) && !isHardwareKeyHeld
    }
    /**
     * False only when video HDR is on; execSnapshot shows a hint instead of capturing in that
     * case.
     */
    val snapshotActivated = cameraSettingsModel.videoHdr.map { videoHdr ->
        videoHdr != VideoHdr.HDR_ON
    }

    /**
     * Fires once per onCaptureInRecording call and carries no data.
     */
    private val _onCaptureInRecording = LiveEvent<Unit>()
    val onCaptureInRecording: LiveData<Unit> = _onCaptureInRecording.asLiveData()

    /**
     * layoutType is ignored in the result but listed as a source, so a layout change re-runs the
     * check. In a pro mode, any of the first-in dialog, capturing-mode info or capturing-mode menu
     * blocks focus; outside pro mode only a shown dialog blocks it. For example, isPro=false with
     * isDialogShown=false gives true even if the pro-pane menu flag is true.
     */
    val canFocusOnShutterButton = LiveDataMediators.notNulls(
        cameraSettingsModel.isPro,
        proModeFirstInDialogUiState.isFirstInDialogVisible,
        proModeTopPaneUiState.capturingModeInfoVisible,
        proModeTopPaneUiState.capturingModeMenuVisible,
        basicModeCommonUiState.layoutType,
        messageUiState.isDialogShown
    ) { isPro, isFirstInDialogVisible, isCapturingModeInfoVisible, isCapturingModeMenuVisible, _, isDialogShown ->
        (!isPro || !isFirstInDialogVisible && !isCapturingModeInfoVisible && !isCapturingModeMenuVisible) &&
            !isDialogShown
    }

    /**
     * Holds the focus request; setFocusOnShutterButton sets it and onPause clears it.
     */
    private val _focusOnShutterButton = MutableLiveData(false)
    /**
     * Focus is given only while it is both requested and allowed, so a dialog opening removes
     * focus without clearing the request.
     */
    val focusOnShutterButton = LiveDataMediators.notNulls(
        _focusOnShutterButton.asLiveData(),
        canFocusOnShutterButton
    ) { isFocusRequested, canFocus ->
        isFocusRequested && canFocus
    }

    /**
     * Set by startQuickRecord and cleared by stopQuickRecord or resetQuickRecordState. While it is
     * set, the button updaters keep their override state through OPEN_STARTED.
     */
    private val _isQuickRecordStarted = MutableLiveData(false)
    val isQuickRecordStarted = _isQuickRecordStarted.asLiveData()

    val streamingAudioMuteState = cameraSettingsModel.streamingAudioMute.map { mute ->
        mute == StreamingAudioMute.ON
    }
    /**
     * Exposes the icon resource of the current mute setting.
     */
    val streamingAudioMuteIcon = cameraSettingsModel.streamingAudioMute.map { mute ->
        mute.iconId
    }

    /**
     * Boolean alpha flag: true outside a mode change. During a mode change it follows the
     * quick-record flag, so only a quick-record switch keeps the buttons fully shown.
     */
    val captureButtonAlpha = LiveDataMediators.notNulls(
        cameraStatusModel.isModeChanging,
        isQuickRecordStarted
    ) { isModeChanging, isQuickRecording ->
        if (isModeChanging) isQuickRecording!! else true
    }

    /**
     * True between holdContinuousShooting and releaseContinuousShooting. It makes the long and
     * short exec handlers no-ops, because the hold handler has already started the burst.
     */
    private var isContinuousShootingPressed = false

    /**
     * Only INIT acts on the argument, by clearing a stale hardware-key hold. The recompute reads
     * latestCameraEvent from cameraStatusModel, not this argument.
     */
    fun onCameraEvent(state: CameraEvent) {
        when (state) {
            CameraEvent.INIT -> hardwareKeyHeld.value = false
            else -> {}
        }
        updateControlState()
    }

    /**
     * Recomputes every button for a change of unknown scope.
     */
    fun onCameraSettingsChanged() {
        updateControlState()
    }

    /**
     * For example, ["ZOOM_RATIO"] is skipped, while ["ZOOM_RATIO", "VIDEO_FPS"] or an empty list
     * triggers a recompute, because only a list of exactly one zoom entry is filtered out.
     */
    fun onCameraSettingsChanged(changedKeyNames: List<String>) {
        // A change of the zoom ratio alone leaves the control state as it is.
        if (changedKeyNames.size != 1 || !changedKeyNames.contains(CameraSettings.ZOOM_RATIO.name)) {
            updateControlState()
        }
    }

    /**
     * Moves to Snapshot.Capturing only from Ready. The next updateSnapshot overwrites this state
     * from the latest event.
     */
    fun onVideoSnapshotRequested() {
        if (snapshotButtonState.value == ControlState.Ready) {
            snapshotButtonState.value = ControlState.Snapshot.Capturing
        }
    }

    /**
     * Same transition as a snapshot request, so an exposure started by another path also marks the
     * snapshot button busy.
     */
    fun onExposureStarted() {
        if (snapshotButtonState.value == ControlState.Ready) {
            snapshotButtonState.value = ControlState.Snapshot.Capturing
        }
    }

    /**
     * Returns the snapshot button to Ready only if it is in Snapshot.Capturing; any other state is
     * left alone.
     */
    fun onShutterAction() {
        if (snapshotButtonState.value == ControlState.Snapshot.Capturing) {
            snapshotButtonState.value = ControlState.Ready
        }
    }

    /**
     * Emits the one-shot event that onCaptureInRecording observers receive.
     */
    fun onCaptureInRecording() {
        _onCaptureInRecording.value = Unit
    }

    fun setFocusOnShutterButton(isFocusing: Boolean) {
        _focusOnShutterButton.value = isFocusing
    }

    fun onPause() {
        _focusOnShutterButton.value = false
    }

    /**
     * Recomputes at once so states match the hold. Release does not recompute, but the enabled
     * flags still update because hardwareKeyHeld is one of their sources.
     */
    fun onCameraKeyHeld() {
        hardwareKeyHeld.value = true
        updateControlState()
    }

    fun onCameraKeyReleased() {
        hardwareKeyHeld.value = false
    }

    fun onExternalDisplayConnected() {
        _isExternalDisplayConnected.value = true
    }

    fun onExternalDisplayDisconnected() {
        _isExternalDisplayConnected.value = false
    }

    /**
     * Disables the camera key for the whole touch so both inputs cannot capture at once. It asks
     * for capture readiness only from Ready; later phases are already prepared or capturing.
     */
    fun holdSingleShooting() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(false)
        if (singleShootingButtonState.value == ControlState.Ready) {
            operator?.requestCaptureReady()
        }
    }

    fun execSingleShooting() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        // Shoots from Ready, Prepared or Capturing, so repeated taps during a capture still
        // request more shots. The IddPhotoEvent trigger is tagged as SW_KEY after the request.
        when (singleShootingButtonState.value!!) {
            ControlState.Ready,
            ControlState.SingleShooting.Prepared,
            ControlState.SingleShooting.Capturing -> {
                operator?.takeSnapshot()
                IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
            }
            else -> { // do nothing
            }
        }
    }

    /**
     * Re-enables the camera key. If the button is still Prepared, the touch ended without a shot,
     * so the prepared capture is cancelled.
     */
    fun releaseSingleShooting() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(true)
        if (singleShootingButtonState.value!! == ControlState.SingleShooting.Prepared) {
            operator?.requestCaptureCancel()
        }
    }

    fun holdContinuousShooting() {
        // Set before the hardware-key check, so the exec handlers are suppressed even when this
        // hold returns early.
        isContinuousShootingPressed = true
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(false)
        // Starts the burst only from Ready; it runs until releaseContinuousShooting cancels it.
        if (continuousShootingButtonState.value!! == ControlState.Ready) {
            operator?.requestBurstCapture()
            IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
        }
    }

    /**
     * Returns false without acting if the button is currently pressed or a hardware key is held,
     * and true otherwise, even when the state was not Ready and nothing was requested. The camera
     * key is disabled around the burst request and re-enabled right after.
     */
    fun execLongContinuousShooting(): Boolean {
        if (isContinuousShootingPressed) {
            return false
        }
        if (hardwareKeyHeld.value!!) {
            return false
        }
        operator?.setCameraKeyEnabled(false)
        if (continuousShootingButtonState.value!! == ControlState.Ready) {
            operator?.requestBurstCapture()
            IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
        }
        operator?.setCameraKeyEnabled(true)
        return true
    }

    /**
     * A tap from Ready requests a burst and cancels it at once, giving a short burst. If a burst
     * is already Prepared or Capturing, the tap only cancels it. The camera key is re-enabled at
     * the end in every case.
     */
    fun execShortContinuousShooting() {
        if (isContinuousShootingPressed) {
            return
        }
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(false)
        when (continuousShootingButtonState.value!!) {
            ControlState.Ready -> {
                operator?.requestBurstCapture()
                IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
                operator?.requestCaptureCancel()
            }
            ControlState.ContinuousShooting.Prepared,
            ControlState.ContinuousShooting.Capturing -> operator?.requestCaptureCancel()
            else -> { // do nothing
            }
        }
        operator?.setCameraKeyEnabled(true)
    }

    /**
     * Clears the pressed flag before the hardware-key check, so a key hold cannot leave it stuck
     * at true.
     */
    fun releaseContinuousShooting() {
        isContinuousShootingPressed = false
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(true)
        when (continuousShootingButtonState.value!!) {
            ControlState.ContinuousShooting.Prepared,
            ControlState.ContinuousShooting.Capturing -> operator?.requestCaptureCancel()
            else -> { // do nothing
            }
        }
    }

    /**
     * Prepares capture only from Ready and only for FocusMode.AF_S or MF. Other focus modes leave
     * preparation to the timer run.
     */
    fun holdSelfTimer() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(false)
        if (selfTimerButtonState.value!! == ControlState.Ready) {
            when (cameraSettingsModel.focusMode.value) {
                FocusMode.AF_S,
                FocusMode.MF -> operator?.requestCaptureReady()
                else -> { // do nothing
                }
            }
        }
    }

    /**
     * Ready or Prepared toggles the timer, and Counting cancels the countdown, so the same button
     * starts and stops the timer.
     */
    fun execSelfTimer() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        when (selfTimerButtonState.value!!) {
            ControlState.Ready,
            ControlState.SelfTimer.Prepared -> operator?.toggleSelfTimer()
            ControlState.SelfTimer.Counting -> operator?.cancelSelfTimer()
            else -> { // do nothing
            }
        }
    }

    /**
     * Cancels capture preparation only if no countdown started, which is when the state is still
     * Prepared.
     */
    fun releaseSelfTimer() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(true)
        if (selfTimerButtonState.value!! == ControlState.SelfTimer.Prepared) {
            operator?.requestCaptureCancel()
        }
    }

    /**
     * Only blocks the camera key; the action happens in execRecording.
     */
    fun holdRecording() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(false)
    }

    /**
     * From Ready, streaming only prepares a stream, while plain recording prepares and then
     * starts. Both trigger tags are set either way. While recording or paused, the same button
     * stops a recording or asks to confirm stopping a stream. isStreaming counts null as false.
     */
    fun execRecording() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        when (recordingButtonState.value!!) {
            ControlState.Ready -> {
                val isStreaming = cameraSettingsModel.isStreaming.value ?: false
                if (!isStreaming) {
                    operator?.prepareRecording()
                    operator?.startRecording()
                } else {
                    operator?.prepareStreaming()
                }
                IddRecordingEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
                IddStreamingFinishedEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
            }
            ControlState.Record.Recording,
            ControlState.Record.Pausing -> {
                val isStreaming = cameraSettingsModel.isStreaming.value ?: false
                if (!isStreaming) {
                    operator?.stopRecording()
                } else {
                    operator?.confirmStopStreaming()
                }
            }
            else -> { // do nothing
            }
        }
    }

    /**
     * Restores the camera key blocked by holdRecording.
     */
    fun releaseRecording() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(true)
    }

    fun holdPause() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(false)
    }

    /**
     * Ready pauses and Pause.Pausing resumes, so one button toggles between the two.
     */
    fun execPause() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        when (pauseButtonState.value!!) {
            ControlState.Ready -> operator?.pauseRecording()
            ControlState.Pause.Pausing -> operator?.resumeRecording()
            else -> { // do nothing
            }
        }
    }

    fun releasePause() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        // Restores the camera key blocked by holdPause.
        operator?.setCameraKeyEnabled(true)
    }

    /**
     * Blocks the camera key only when a snapshot is allowed and no hardware key is held; otherwise
     * the key is left as it is.
     */
    fun holdSnapshot() {
        if (!hardwareKeyHeld.value!!) {
            if (snapshotActivated.value!!) {
                operator?.setCameraKeyEnabled(false)
            }
        }
    }

    /**
     * The activation check comes before the hardware-key check, so the HDR hint is shown even
     * while a key is held. A snapshot is requested only from Ready.
     */
    fun execSnapshot() {
        if (!snapshotActivated.value!!) {
            if (cameraSettingsModel.videoHdr.value == VideoHdr.HDR_ON) {
                messageUiState.showHintText(HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_SNAPSHOT_DUE_TO_VIDEO_HDR))
            }
            return
        }
        if (hardwareKeyHeld.value!!) {
            return
        }
        if (snapshotButtonState.value!! == ControlState.Ready) {
            operator?.takeSnapshot()
        }
    }

    /**
     * Restores the camera key, though holdSnapshot may not have blocked it.
     */
    fun releaseSnapshot() {
        if (hardwareKeyHeld.value!!) {
            return
        }
        operator?.setCameraKeyEnabled(true)
    }

    /**
     * Sets the opposite of the current mute state. muteCount is incremented only when the state
     * read after setSetting is true.
     */
    fun toggleAudioMute() {
        when (streamingAudioMuteState.value!!) {
            true -> operator?.setSetting(CommonSettings.STREAMING_AUDIO_MUTE, StreamingAudioMute.OFF)
            false -> operator?.setSetting(CommonSettings.STREAMING_AUDIO_MUTE, StreamingAudioMute.ON)
        }

        if (streamingAudioMuteState.value == true) {
            IddStreamingFinishedEvent.Context.env.muteCount++
        }
    }

    /**
     * Marks single shot as RequestRecording if it is enabled, otherwise self timer. The flag is
     * set before the capturing-mode switch, so the enabled checks see it while the mode is
     * changing. Any prepared capture is cancelled first.
     */
    fun startQuickRecord() {
        if (singleShootingButtonEnabled.value == true) {
            singleShootingButtonState.value = ControlState.SingleShooting.RequestRecording
        } else if (selfTimerButtonEnabled.value == true) {
            selfTimerButtonState.value = ControlState.SelfTimer.RequestRecording
        }
        _isQuickRecordStarted.value = true
        operator?.requestCaptureCancel()
        operator?.setCapturingMode(CapturingMode.QUICK_RECORD)
    }

    /**
     * Re-enables the camera key, stops the recording and clears the quick-record flag.
     */
    fun stopQuickRecord() {
        operator?.setCameraKeyEnabled(true)
        operator?.stopRecording()
        _isQuickRecordStarted.value = false
    }

    /**
     * LockRecording survives the next RECORDING_STARTED event in the updaters, so the lock is not
     * replaced by HoldRecording.
     */
    fun lockQuickRecord() {
        operator?.setCameraKeyEnabled(true)
        if (singleShootingButtonEnabled.value == true) {
            singleShootingButtonState.value = ControlState.SingleShooting.LockRecording
        } else if (selfTimerButtonEnabled.value == true) {
            selfTimerButtonState.value = ControlState.SelfTimer.LockRecording
        }
    }

    /**
     * Each updater reads only its own previous state and the models, so their order creates no
     * dependency between them.
     */
    private fun updateControlState() {
        updateSingleShooting()
        updateSelfTimer()
        updateContinuousShooting()
        updateRecording()
        updatePause()
        updateSnapshot()
    }

    /**
     * In quick-record mode an already Disable button stays Disable, so only the button that
     * started quick record takes part. Example: start from single shot, giving RequestRecording,
     * kept through OPEN_STARTED; RECORDING_STARTED then gives HoldRecording, or keeps
     * LockRecording if locked. Outside quick record, video mode or any drive mode other than
     * TAKE_PHOTO disables it.
     */
    private fun updateSingleShooting() {
        singleShootingButtonState.value =
            if (cameraSettingsModel.capturingMode.value?.isQuickRecord == true) {
                if (singleShootingButtonState.value == ControlState.Disable) {
                    ControlState.Disable
                } else if (
                    isQuickRecordStarted.value == true &&
                    cameraStatusModel.latestCameraEvent.value == CameraEvent.OPEN_STARTED
                ) {
                    singleShootingButtonState.value
                } else if (singleShootingButtonState.value == ControlState.SingleShooting.LockRecording &&
                    cameraStatusModel.latestCameraEvent.value == CameraEvent.RECORDING_STARTED
                ) {
                    singleShootingButtonState.value
                } else when (cameraStatusModel.latestCameraEvent.value) {
                    // A running preview or a switch to AF_ON makes the button ready again.
                    CameraEvent.PREVIEW_STARTED,
                    CameraEvent.AF_ON_SWITCHED
                    -> ControlState.Ready
                    CameraEvent.CAPTURE_PREPARED -> ControlState.SingleShooting.Prepared
                    CameraEvent.CAPTURE_STARTED,
                    CameraEvent.BURST_STARTED
                    -> ControlState.SingleShooting.Capturing
                    CameraEvent.RECORDING_STARTED -> ControlState.SingleShooting.HoldRecording
                    CameraEvent.RECORDING_STOPPED -> ControlState.SingleShooting.Stopping
                    // A running self-timer takes the shutter away from this button.
                    CameraEvent.SELFTIMER_STARTED -> ControlState.Disable
                    else -> ControlState.Inactive
                }
            } else if (cameraSettingsModel.isVideo.value == true) {
                ControlState.Disable
            } else if (cameraSettingsModel.driveMode.value != DriveMode.TAKE_PHOTO) {
                ControlState.Disable
            } else if (
                isQuickRecordStarted.value == true &&
                cameraStatusModel.latestCameraEvent.value == CameraEvent.OPEN_STARTED
            ) {
                // Keeps the RequestRecording state set by startQuickRecord while the camera
                // reopens for the new mode.
                singleShootingButtonState.value
            } else if (singleShootingButtonState.value == ControlState.SingleShooting.LockRecording &&
                cameraStatusModel.latestCameraEvent.value == CameraEvent.RECORDING_STARTED
            ) {
                singleShootingButtonState.value
            } else when (cameraStatusModel.latestCameraEvent.value) {
                CameraEvent.PREVIEW_STARTED,
                CameraEvent.AF_ON_SWITCHED
                -> ControlState.Ready
                CameraEvent.CAPTURE_PREPARED -> ControlState.SingleShooting.Prepared
                CameraEvent.CAPTURE_STARTED,
                CameraEvent.BURST_STARTED
                -> ControlState.SingleShooting.Capturing
                CameraEvent.RECORDING_STARTED -> ControlState.SingleShooting.HoldRecording
                CameraEvent.RECORDING_STOPPED -> ControlState.SingleShooting.Stopping
                CameraEvent.SELFTIMER_STARTED -> ControlState.Disable
                else -> ControlState.Inactive
            }
    }

    /**
     * Mirrors updateSingleShooting, with a Counting phase for SELFTIMER_STARTED. In a photo mode
     * it is disabled only if the drive mode is not a self-timer mode and no countdown is running.
     * So a countdown that outlives a drive-mode change keeps the button active and cancellable. A
     * null drive mode skips that check.
     */
    private fun updateSelfTimer() {
        selfTimerButtonState.value =
            if (cameraSettingsModel.capturingMode.value?.isQuickRecord == true) {
                if (selfTimerButtonState.value == ControlState.Disable) {
                    ControlState.Disable
                } else if (
                    isQuickRecordStarted.value == true &&
                    cameraStatusModel.latestCameraEvent.value == CameraEvent.OPEN_STARTED
                ) {
                    selfTimerButtonState.value
                } else if (selfTimerButtonState.value == ControlState.SelfTimer.LockRecording &&
                    cameraStatusModel.latestCameraEvent.value == CameraEvent.RECORDING_STARTED
                ) {
                    selfTimerButtonState.value
                } else when (cameraStatusModel.latestCameraEvent.value) {
                    CameraEvent.PREVIEW_STARTED,
                    CameraEvent.AF_ON_SWITCHED
                    -> ControlState.Ready
                    CameraEvent.CAPTURE_PREPARED -> ControlState.SelfTimer.Prepared
                    CameraEvent.CAPTURE_STARTED -> ControlState.SelfTimer.Capturing
                    CameraEvent.RECORDING_STARTED -> ControlState.SelfTimer.HoldRecording
                    CameraEvent.RECORDING_STOPPED -> ControlState.SelfTimer.Stopping
                    CameraEvent.SELFTIMER_STARTED -> ControlState.SelfTimer.Counting
                    else -> ControlState.Inactive
                }
            } else if (cameraSettingsModel.isVideo.value == true) {
                ControlState.Disable
            } else if (
                cameraSettingsModel.driveMode.value?.isSelftimerMode?.not() == true &&
                cameraStatusModel.selftimering.value == false
            ) {
                ControlState.Disable
            } else if (
                isQuickRecordStarted.value == true &&
                cameraStatusModel.latestCameraEvent.value == CameraEvent.OPEN_STARTED
            ) {
                selfTimerButtonState.value
            } else if (selfTimerButtonState.value == ControlState.SelfTimer.LockRecording &&
                cameraStatusModel.latestCameraEvent.value == CameraEvent.RECORDING_STARTED
            ) {
                selfTimerButtonState.value
            } else when (cameraStatusModel.latestCameraEvent.value) {
                CameraEvent.PREVIEW_STARTED,
                CameraEvent.AF_ON_SWITCHED
                -> ControlState.Ready
                CameraEvent.CAPTURE_PREPARED -> ControlState.SelfTimer.Prepared
                CameraEvent.CAPTURE_STARTED -> ControlState.SelfTimer.Capturing
                CameraEvent.RECORDING_STARTED -> ControlState.SelfTimer.HoldRecording
                CameraEvent.RECORDING_STOPPED -> ControlState.SelfTimer.Stopping
                CameraEvent.SELFTIMER_STARTED -> ControlState.SelfTimer.Counting
                else -> ControlState.Inactive
            }
    }

    /**
     * No quick-record branch: a photo mode with a burst drive mode, or a null drive mode, goes by
     * the latest event. A self-timer start disables it.
     */
    private fun updateContinuousShooting() {
        continuousShootingButtonState.value =
            if (cameraSettingsModel.isVideo.value == true) {
                ControlState.Disable
            } else if (cameraSettingsModel.driveMode.value?.isBurstMode?.not() == true) {
                ControlState.Disable
            } else when (cameraStatusModel.latestCameraEvent.value) {
                CameraEvent.PREVIEW_STARTED,
                CameraEvent.AF_ON_SWITCHED
                -> ControlState.Ready
                CameraEvent.CAPTURE_PREPARED -> ControlState.ContinuousShooting.Prepared
                CameraEvent.CAPTURE_STARTED,
                CameraEvent.BURST_STARTED
                -> ControlState.ContinuousShooting.Capturing
                CameraEvent.SELFTIMER_STARTED -> ControlState.Disable
                else -> ControlState.Inactive
            }
    }

    /**
     * A null isVideo is not treated as photo mode, so the state falls through to the event
     * mapping. Unlike the photo buttons, AF_ON_SWITCHED gives Inactive here.
     */
    private fun updateRecording() {
        recordingButtonState.value =
            if (cameraSettingsModel.isVideo.value == false) {
                ControlState.Disable
            } else if (cameraSettingsModel.capturingMode.value?.isQuickRecord == true) {
                ControlState.Disable
            } else when (cameraStatusModel.latestCameraEvent.value) {
                // Only a running preview arms the record button.
                CameraEvent.PREVIEW_STARTED -> ControlState.Ready
                CameraEvent.RECORDING_STARTED,
                CameraEvent.RECORDING_RESUMED
                -> ControlState.Record.Recording
                CameraEvent.RECORDING_STOPPED -> ControlState.Record.Stopping
                CameraEvent.RECORDING_PAUSED -> ControlState.Record.Pausing
                else -> ControlState.Inactive
            }
    }

    /**
     * Used only in the four listed video modes. Ready means recording is running and a press
     * pauses it; Pause.Pausing means a press resumes it; any other event gives Disable.
     */
    private fun updatePause() {
        pauseButtonState.value =
            if (cameraSettingsModel.capturingMode.value?.isQuickRecord == true) {
                ControlState.Disable
            } else when (cameraSettingsModel.capturingMode.value) {
                CapturingMode.VIDEO_BASIC,
                CapturingMode.VIDEO_BOKEH,
                CapturingMode.VIDEO_MACRO,
                CapturingMode.VIDEO_ONE_SHOT
                -> when (cameraStatusModel.latestCameraEvent.value) {
                    CameraEvent.RECORDING_STARTED,
                    CameraEvent.RECORDING_RESUMED
                    -> ControlState.Ready
                    CameraEvent.RECORDING_PAUSED -> ControlState.Pause.Pausing
                    else -> ControlState.Disable
                }
                else -> ControlState.Disable
            }
    }

    /**
     * Only VIDEO_BASIC and VIDEO_BOKEH allow snapshots. 120 fps disables them, and so does 4K UHD
     * at 60 fps. For example, 4K UHD at any other listed rate while recording or paused gives
     * Ready. This overwrites a Snapshot.Capturing set by onExposureStarted.
     */
    private fun updateSnapshot() {
        snapshotButtonState.value =
            if (cameraSettingsModel.capturingMode.value?.isQuickRecord == true) {
                ControlState.Disable
            } else when (cameraSettingsModel.capturingMode.value) {
                CapturingMode.VIDEO_BASIC,
                CapturingMode.VIDEO_BOKEH
                -> {
                    if (cameraSettingsModel.videoFps.value == VideoFps.VIDEO_FPS_120) {
                        ControlState.Disable
                    } else if (cameraSettingsModel.videoSize.value == VideoSize.FOUR_K_UHD &&
                        cameraSettingsModel.videoFps.value == VideoFps.VIDEO_FPS_60
                    ) {
                        ControlState.Disable
                    } else {
                        when (cameraStatusModel.latestCameraEvent.value) {
                            CameraEvent.RECORDING_STARTED,
                            CameraEvent.RECORDING_RESUMED,
                            CameraEvent.RECORDING_PAUSED
                            -> ControlState.Ready
                            else -> ControlState.Disable
                        }
                    }
                }
                else -> ControlState.Disable
            }
    }

    /**
     * Clears only the flag; unlike stopQuickRecord it neither stops recording nor re-enables the
     * camera key.
     */
    fun resetQuickRecordState() {
        _isQuickRecordStarted.value = false
    }

    /**
     * Per-control phases. Inactive comes from unmapped events and Disable from settings, and both
     * leave a button disabled. Ready is shared by all controls, and each nested group holds the
     * phases valid for one control.
     */
    sealed class ControlState {
        object Inactive : ControlState()
        object Ready : ControlState()
        object Disable : ControlState()
        sealed class SingleShooting : ControlState() {
            object Prepared : SingleShooting()
            object Capturing : SingleShooting()
            object RequestRecording : SingleShooting()
            object HoldRecording : SingleShooting()
            object LockRecording : SingleShooting()
            object Stopping : SingleShooting()
        }
        sealed class SelfTimer : ControlState() {
            object Prepared : SelfTimer()
            object Counting : SelfTimer()
            object Capturing : SelfTimer()
            object RequestRecording : SelfTimer()
            object HoldRecording : SelfTimer()
            object LockRecording : SelfTimer()
            object Stopping : SelfTimer()
        }
        sealed class ContinuousShooting : ControlState() {
            object Prepared : ContinuousShooting()
            object Capturing : ContinuousShooting()
        }
        sealed class Record : ControlState() {
            object Recording : Record()
            object Stopping : Record()
            object Pausing : Record()
        }
        sealed class Pause : ControlState() {
            object Pausing : Pause()
        }
        sealed class Snapshot : ControlState() {
            object Capturing : Snapshot()
        }
    }
}
