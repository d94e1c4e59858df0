/*
 * Holds the camera screen's UI state and sends camera, audio and display events to it. It builds
 * shared models for settings, camera status, system status, messages and launcher availability. It
 * then builds a graph of UI state holders that take those models, and each other, as constructor
 * arguments, so the property declarations must stay in dependency order. initialize gives one
 * CameraOperator and MessageController to the holders that act on the camera, and release takes
 * them back with null. In between, each listener callback forwards its event to the models and
 * holders that track it, usually status or settings models first.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.SurfaceRequest
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.uistate.ApertureUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState
import jp.co.draratro.mc.camera.view.uistate.BokehUiState
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState
import jp.co.draratro.mc.camera.view.uistate.FlashUiState
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState
import jp.co.draratro.mc.camera.view.uistate.IndicatorUiState
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.LevelMeterUiState
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState
import jp.co.draratro.mc.camera.view.uistate.MessageUiState
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState
import jp.co.draratro.mc.camera.view.uistate.StreamingUiState
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState
import jp.co.draratro.mc.camera.view.uistate.ThermalUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState
import jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState

class CameraViewModel: ViewModel(), CameraEventListener, AudioDeviceManager.AudioResourceChangedListener {
    /**
     * Created first because cameraStatusModel and almost every UI state below read from it.
     */
    val cameraSettingsModel = CameraSettingsModel()
    /**
     * Takes cameraSettingsModel, so it must stay below that property.
     */
    val cameraStatusModel = CameraStatusModel(cameraSettingsModel)
    val systemStatusModel = SystemStatusModel()
    val messageUiState = MessageUiState()
    val launcherModel = LauncherModel()

    /**
     * Holders given viewModelScope share its lifetime: the scope is cancelled when this ViewModel
     * is cleared, which ends any coroutine they start in it.
     */
    val basicModeCommonUiState = BasicModeCommonUiState(viewModelScope, cameraSettingsModel, cameraStatusModel)
    /**
     * Must stay below basicModeCommonUiState, which it reads, and above proModeCommonUiState,
     * which takes it as an argument.
     */
    val viewFinderUiState = ViewFinderUiState(viewModelScope, basicModeCommonUiState, cameraStatusModel, cameraSettingsModel)
    val proModeCommonUiState = ProModeCommonUiState(viewModelScope, cameraSettingsModel, cameraStatusModel, messageUiState, viewFinderUiState)
    val focusMagnificationUiState = FocusMagnificationUiState(cameraSettingsModel, cameraStatusModel)
    /**
     * Depends on proModeCommonUiState, viewFinderUiState and focusMagnificationUiState, so all
     * three must be declared above it. thermalUiState, indicatorUiState and levelMeterUiState in
     * turn take this holder.
     */
    val modeDialUiState = ModeDialUiState(cameraStatusModel, cameraSettingsModel, messageUiState, proModeCommonUiState, viewFinderUiState, focusMagnificationUiState)
    val bokehUiState = BokehUiState(basicModeCommonUiState, cameraSettingsModel, cameraStatusModel)
    val lensUiState = LensUiState(basicModeCommonUiState, cameraStatusModel, cameraSettingsModel)
    val zoomHintTextUiState = ZoomHintTextUiState(cameraSettingsModel, lensUiState)
    val apertureUiState = ApertureUiState(cameraStatusModel, cameraSettingsModel)
    /**
     * Combines camera status, system status (thermal events from onThermalStateChanged) and the
     * mode dial, and reports through messageUiState.
     */
    val thermalUiState = ThermalUiState(cameraStatusModel, systemStatusModel, messageUiState, modeDialUiState, cameraSettingsModel, viewModelScope)
    val basicModeTopPaneUiState = BasicModeTopPaneUiState(basicModeCommonUiState, cameraStatusModel, cameraSettingsModel, launcherModel)
    /**
     * Has no constructor dependencies, but captureControlUiState takes it, so it must stay above
     * that line.
     */
    val proModeFirstInDialogUiState = ProModeFirstInDialogUiState()
    val proModeTopPaneUiState = ProModeTopPaneUiState(cameraStatusModel, cameraSettingsModel, proModeCommonUiState)
    /**
     * Capture control depends on five other holders plus both models, which places it late in the
     * chain. basicModeQuickSettingUiState below also takes it.
     */
    val captureControlUiState = CaptureControlUiState(cameraStatusModel, cameraSettingsModel, messageUiState, proModeFirstInDialogUiState, proModeTopPaneUiState, basicModeCommonUiState)
    val indicatorUiState = IndicatorUiState(cameraSettingsModel, cameraStatusModel, modeDialUiState)
    val basicModeQuickSettingUiState = BasicModeQuickSettingUiState(basicModeCommonUiState, captureControlUiState, messageUiState, cameraStatusModel, cameraSettingsModel, launcherModel)
    val basicModeColorToneProfileUiState = BasicModeColorToneProfileUiState(basicModeCommonUiState, cameraStatusModel, cameraSettingsModel)
    /**
     * Built without arguments. Its data arrives only through setOperator and onWbCustomFinished
     * further down.
     */
    val proModeWbUiState = ProModeWbUiState()
    /**
     * Also built without arguments. It is fed settings directly from both onCameraSettingsChanged
     * callbacks with the holder object.
     */
    val proModeFnUiState = ProModeFnUiState()
    val proModeBottomPaneUiState = ProModeBottomPaneUiState(cameraStatusModel, cameraSettingsModel, proModeCommonUiState)
    val flashUiState = FlashUiState(cameraStatusModel, cameraSettingsModel, proModeCommonUiState)
    val proModeFinderOverlayUiState = ProModeFinderOverlayUiState(cameraStatusModel, cameraSettingsModel, proModeCommonUiState)
    val proModeFocusUiState = ProModeFocusUiState(viewModelScope, proModeCommonUiState, cameraSettingsModel, cameraStatusModel)
    val youtubeLiveChatUiState = YoutubeLiveChatUiState(cameraSettingsModel)
    val macroFallbackUiState = MacroFallbackUiState(cameraStatusModel, cameraSettingsModel, proModeCommonUiState)
    val teleMacroUiState = TeleMacroUiState(basicModeCommonUiState, cameraStatusModel, cameraSettingsModel)
    val levelMeterUiState = LevelMeterUiState(cameraSettingsModel, cameraStatusModel, proModeCommonUiState, systemStatusModel, modeDialUiState)
    val streamingUiState = StreamingUiState(cameraStatusModel, cameraSettingsModel)

    /**
     * The same operator, possibly null, goes to every holder that acts on the camera.
     * zoomHintText, thermal, indicator, first-in dialog, pro top pane and live chat holders never
     * receive an operator here.
     */
    fun initialize(operator: CameraOperator?, messageController: MessageController) {
        lensUiState.operator = operator
        apertureUiState.setOperator(operator)
        bokehUiState.setOperator(operator)
        modeDialUiState.operator = operator
        captureControlUiState.operator = operator
        basicModeQuickSettingUiState.setOperator(operator)
        viewFinderUiState.setOperator(operator)
        // messageUiState is the only holder that gets the message controller.
        messageUiState.setMessageController(messageController)
        basicModeTopPaneUiState.setOperator(operator)
        basicModeColorToneProfileUiState.setOperator(operator)
        proModeWbUiState.setOperator(operator)
        proModeFnUiState.setOperator(operator)
        proModeBottomPaneUiState.operator = operator
        proModeFinderOverlayUiState.operator = operator
        proModeFocusUiState.setOperator(operator)
        focusMagnificationUiState.setOperator(operator)
        flashUiState.operator = operator
        macroFallbackUiState.setOperator(operator)
        teleMacroUiState.setOperator(operator)
        levelMeterUiState.operator = operator
        streamingUiState.setOperator(operator)
    }

    /**
     * Clears the camera operator and the message controller from all UI states.
     */
    fun release() {
        // Mirrors initialize with null values. A holder added to initialize but not here would
        // keep its operator after release.
        lensUiState.operator = null
        apertureUiState.setOperator(null)
        bokehUiState.setOperator(null)
        modeDialUiState.operator = null
        captureControlUiState.operator = null
        basicModeQuickSettingUiState.setOperator(null)
        viewFinderUiState.setOperator(null)
        // Drops the message controller so messages are no longer routed through the old one.
        messageUiState.setMessageController(null)
        basicModeTopPaneUiState.setOperator(null)
        basicModeColorToneProfileUiState.setOperator(null)
        proModeWbUiState.setOperator(null)
        proModeFnUiState.setOperator(null)
        proModeBottomPaneUiState.operator = null
        proModeFinderOverlayUiState.operator = null
        proModeFocusUiState.setOperator(null)
        focusMagnificationUiState.setOperator(null)
        flashUiState.operator = null
        macroFallbackUiState.setOperator(null)
        teleMacroUiState.setOperator(null)
        levelMeterUiState.operator = null
        streamingUiState.setOperator(null)
    }

    /**
     * Only these holders and models get a pause signal; the rest are left as they are across a
     * pause.
     */
    fun onPause() {
        basicModeCommonUiState.onPause()
        basicModeTopPaneUiState.onPause()
        cameraStatusModel.onPause()
        captureControlUiState.onPause()
        lensUiState.onPause()
        proModeFirstInDialogUiState.onPause()
        systemStatusModel.onPause()
        thermalUiState.onPause()
        focusMagnificationUiState.onPause()
        proModeTopPaneUiState.onPause()
    }

    /*
     * CameraEventListener Implementation
     */

    override fun onCameraEvent(state: CameraEventListener.CameraEvent) {
        // The status model sees the event first. The pro-mode control enable state is recomputed
        // last, after the other holders have handled the event.
        cameraStatusModel.onCameraEvent(state)
        captureControlUiState.onCameraEvent(state)
        youtubeLiveChatUiState.onCameraEvent(state)
        proModeCommonUiState.triggerUpdateCtrlEnableState()
    }

    /**
     * requestId is not forwarded; shutter feedback goes to status and capture control without it.
     */
    override fun onShutterAction(requestId: Int) {
        cameraStatusModel.onShutterAction()
        captureControlUiState.onShutterAction()
    }

    /**
     * Only the request id is recorded; the bitmap argument is not passed on.
     */
    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) {
        cameraStatusModel.onSnapshotRequestDone(requestId)
    }

    override fun onExposureStarted(requestId: Int, timeInUs: Int, isSoundDivided: Boolean, isPartialPreviewPlaying: Boolean) {
        // Passes the exposure time and the sound and partial-preview flags to the status model,
        // while capture control only learns that exposure began.
        cameraStatusModel.onExposureStarted(timeInUs, isSoundDivided, isPartialPreviewPlaying)
        captureControlUiState.onExposureStarted()
    }

    override fun onExposureDone(requestId: Int) {
        cameraStatusModel.onExposureDone(requestId)
    }

    /**
     * Burst events reach only cameraStatusModel. Prepare and capture-done drop the request id,
     * while shutter-done keeps it, and onBurstShutterAction passes the running count.
     */
    override fun onPrepareBurstDone(requestId: Int) {
        cameraStatusModel.onPrepareBurstDone()
    }

    override fun onBurstShutterAction(requestId: Int, count: Int) {
        cameraStatusModel.onBurstShutterAction(count)
    }

    override fun onBurstCaptureDone(requestId: Int) {
        cameraStatusModel.onBurstCaptureDone()
    }

    override fun onBurstQueueingCountUpdated(count: Int) {
        cameraStatusModel.onBurstQueueingCountUpdated(count)
    }

    override fun onBurstShutterDone(requestId: Int) {
        cameraStatusModel.onBurstShutterDone(requestId)
    }

    override fun onVideoSnapshotRequested(requestId: Int) {
        // Both the status model, keyed by request id, and capture control are told about a
        // snapshot taken during video.
        cameraStatusModel.onVideoSnapshotRequested(requestId)
        captureControlUiState.onVideoSnapshotRequested()
    }

    override fun onCaptureInRecording() {
        // Only capture control reacts to a capture made while recording.
        captureControlUiState.onCaptureInRecording()
    }

    override fun onRecordFinished(requestId: Int) {
        // Recording end and progress time update the status model alone.
        cameraStatusModel.onRecordFinished(requestId)
    }

    override fun onRecordingProgress(time: Int) {
        cameraStatusModel.onRecordingProgress(time)
    }

    /**
     * Save outcome, success or error, is tracked per request id in the status model.
     */
    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        cameraStatusModel.onStoreFinished(requestId, result)
    }

    override fun onStoreError(requestId: Int) {
        cameraStatusModel.onStoreError(requestId)
    }

    override fun onCameraSettingsChanged(holder: CameraSettingsHolder) {
        // Whole-settings update: the settings model refreshes first, then dependents. Pro mode
        // recomputes control enable state without knowing which keys changed.
        cameraSettingsModel.onCameraSettingsChanged(holder)
        captureControlUiState.onCameraSettingsChanged()
        proModeFnUiState.onCameraSettingsChanged(holder)
        proModeCommonUiState.triggerUpdateCtrlEnableState()
        proModeFinderOverlayUiState.onCameraSettingsChanged(holder)
    }

    override fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        // Keyed update: the changed key names, which may include null entries, go to each holder
        // so it can limit its work to those keys. Here proModeCommonUiState gets the key list
        // instead of a plain recompute.
        cameraSettingsModel.onCameraSettingsChanged(holder, changedKeyNames)
        captureControlUiState.onCameraSettingsChanged(changedKeyNames)
        proModeFnUiState.onCameraSettingsChanged(holder, changedKeyNames)
        proModeCommonUiState.onCameraSettingsChanged(changedKeyNames)
        proModeFinderOverlayUiState.onCameraSettingsChanged(holder, changedKeyNames)
    }

    override fun onAutoHdrChanged(isHdrRequired: Boolean) {
        cameraStatusModel.onAutoHdrChanged(isHdrRequired)
    }

    override fun onAutoFlashChanged(isFlashRequired: Boolean) {
        // The auto-flash result is stored as the status model's flash state.
        cameraStatusModel.onFlashStateChanged(isFlashRequired)
    }

    override fun onModeChange(isChangingMode: Boolean) {
        // The mode-changing flag goes to the status model and also to the basic top pane.
        cameraStatusModel.onModeChange(isChangingMode)
        basicModeTopPaneUiState.onModeChange(isChangingMode)
    }

    override fun onLensChange(isChangingLens: Boolean) {
        cameraStatusModel.onLensChange(isChangingLens)
    }

    override fun onLensChangedByRemocon() {
        // A lens change from the remote control is handled only by the lens holder.
        lensUiState.onLensChangedByRemocon()
    }

    override fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        // Routes remote focus keys by capturing mode. PSM modes go to pro focus, macro goes to
        // tele macro, and anything else goes to the basic common state. The checks run in that
        // order, so a mode satisfying both isPSM and isMacro goes to pro focus. capturingMode must
        // hold a value, since !! throws otherwise.
        when {
            cameraSettingsModel.capturingMode.value!!.isPSM() -> proModeFocusUiState.onFocusChangedByRemocon(isPlusKey, isKeyDown)
            cameraSettingsModel.capturingMode.value!!.isMacro() -> teleMacroUiState.onFocusChangedByRemocon(isPlusKey, isKeyDown)
            else -> basicModeCommonUiState.onFocusChangedByRemocon(isPlusKey, isKeyDown)
        }
    }

    override fun onZoomStateChanged(started: Boolean) {
        lensUiState.onZoomStateChanged(started)
    }

    override fun onThermalStateChanged(status: SystemEventNotifier.ThermalStatus) {
        // Thermal, remote-control and endurance-mode states are stored only in systemStatusModel.
        systemStatusModel.onThermalStateChanged(status)
    }

    override fun onRemoteControlStateChanged(isConnected: Boolean) {
        systemStatusModel.onRemoteControlStateChanged(isConnected)
    }

    override fun onEnduranceModeActivationChanged(isActivated: Boolean) {
        systemStatusModel.onEnduranceModeActivationChanged(isActivated)
    }

    override fun onHintTextShown(content: HintTextContent) {
        // The hint content is not forwarded; messageUiState only tracks whether a hint is showing.
        messageUiState.onHintTextShown()
    }

    override fun onHintTextHidden(content: HintTextContent) {
        messageUiState.onHintTextHidden()
    }

    override fun onMessageDialogShown() {
        // Dialog visibility is tracked separately from hint visibility.
        messageUiState.onDialogShown()
    }

    override fun onMessageDialogHidden() {
        messageUiState.onDialogHidden()
    }

    override fun onGoogleLensAvailableChanged(available: Boolean) {
        // Availability is kept in launcherModel, which the basic top pane and quick settings
        // received at construction.
        launcherModel.onGoogleLensAvailableChanged(available)
    }

    override fun onLowLightStateChanged(isLowLightEnabled: Boolean) {
        basicModeTopPaneUiState.onLowLightStateChanged(isLowLightEnabled)
    }

    override fun onFallbackStateChanged(isFallbackOccurred: Boolean, isAuto: Boolean) {
        // Fallback occurrence, whether it was automatic, and mode-change progress are recorded in
        // the status model.
        cameraStatusModel.onFallbackStateChanged(isFallbackOccurred, isAuto)
    }

    override fun onFallbackModeChanging(isChangingFallbackMode: Boolean) {
        cameraStatusModel.onFallbackModeChanging(isChangingFallbackMode)
    }

    override fun onObjectTrackingStateChanged(isObjectTracking: Boolean) {
        cameraStatusModel.onObjectTrackingStateChanged(isObjectTracking)
    }

    override fun onSelectedFaceChanged(isSelectedFaceChanged: Boolean) {
        // The status model is always updated. Only non-pro modes touch the view finder. A changed
        // face forces touch-adjust to true. No change sets it to the inverse of basic finder UI
        // visibility: visible gives false, hidden gives true.
        cameraStatusModel.onSelectedFaceChanged(isSelectedFaceChanged)
        if (!cameraSettingsModel.capturingMode.value!!.isPro()) {
            if (isSelectedFaceChanged) {
                viewFinderUiState.onTouchAdjustStateChange(true)
            } else {
                viewFinderUiState.onTouchAdjustStateChange(!viewFinderUiState.basicFinderUiVisible.value)
            }
        }
    }

    override fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int) {
        // Detected shutter speed, ISO and EV are stored as settings model values, not as status.
        cameraSettingsModel.onSsIsoEvDetected(ss, iso, ev)
    }

    override fun onFocusMagnifierPreparing(isPreparing: Boolean) {
        // Magnifier preparation and AE/AWB lock state go to the focus magnification holder.
        focusMagnificationUiState.onFocusMagnifierPreparing(isPreparing)
    }

    override fun onFocusMagnificationResultChanged(focusMagnificationResult: CaptureResultNotifier.FocusMagnificationResult) {
        cameraSettingsModel.onFocusMagnificationResultChanged(focusMagnificationResult)
    }

    override fun onWbCustomFinished(uiState: Int, rbRatios: IntArray?, temperature: Float?, coloring: Float?, whiteBalance: String?) {
        // The custom white balance result passes through unchanged, nullable fields included.
        proModeWbUiState.onWbCustomFinished(uiState, rbRatios, temperature, coloring, whiteBalance)
    }

    override fun onStorageStateChanged(storageType: Storage.StorageType, storageState: Storage.StorageState) {
        // Pro-mode common state is told a storage change happened without details; the system
        // status model gets the storage type and state.
        proModeCommonUiState.onStorageStateChanged()
        systemStatusModel.onStorageStateChanged(storageType, storageState)
    }

    override fun onApertureDetected(fNum: Float) {
        // The measured f-number is shown only by the pro finder overlay.
        proModeFinderOverlayUiState.onApertureDetected(fNum)
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Surface requests are served by the view finder holder, which owns the preview surface.
        viewFinderUiState.requestSurface(request)
    }

    override fun onAeAwbLockStateChanged(isAeLocked: Boolean, isAwbLocked: Boolean) {
        focusMagnificationUiState.onAeAwbLockStateChanged(isAeLocked, isAwbLocked)
    }

    /*
     * AudioDeviceManager.AudioResourceChangedListener Implementation
     */

    override fun onAudioResourceChanged() {
        // Only the indicator holder reacts to audio resource changes.
        indicatorUiState.onAudioResourceChanged()
    }

    override fun onCameraSettingsReset() {
        // Only the view finder holder reacts to a settings reset.
        viewFinderUiState.onCameraSettingsReset()
    }

    /**
     * These are not listener overrides; callers invoke them directly, and only capture control is
     * told about the external display.
     */
    fun onExternalDisplayConnected() {
        captureControlUiState.onExternalDisplayConnected()
    }

    fun onExternalDisplayDisconnected() {
        captureControlUiState.onExternalDisplayDisconnected()
    }
}
