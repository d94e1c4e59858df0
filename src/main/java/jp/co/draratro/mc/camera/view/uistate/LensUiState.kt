/*
 * Derives lens and zoom UI state for the camera view from the settings and status models, and
 * passes lens and zoom actions to the CameraOperator. Each derived LiveData combines model values
 * through LiveDataMediators.notNulls into one flag for the flip-lens button, the zoom controls or
 * the lens area background. At construction one SingleLensViewModel is built per supported rear
 * camera id and switch-point zoom ratio. A main-looper Handler closes the zoom sliders 1500 ms
 * after zooming stops, and starting a new zoom cancels that pending close.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.LinkedHashMap
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class LensUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel
) {

    /**
     * Assigned from outside; while it is null, notifyZoomStart, notifyZoomStop and flipLens make
     * no operator call.
     */
    var operator: CameraOperator? = null

    /**
     * Posts Unit to the LiveEvent so observers can react to a lens change made by remote control;
     * the event carries no data.
     */
    fun onLensChangedByRemocon() {
        onLensChangedByRemocon.value = Unit
    }
    val onLensChangedByRemocon = LiveEvent<Unit>()

    /**
     * For BURST_PHOTO the previewing flag is ignored and only finished post-processing counts;
     * every other mode needs previewing true. Example: streaming, not recording, BURST_PHOTO,
     * post-processing done and not saving gives true, while the same state with saving true gives
     * false.
     */
    val isFacingEnable: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.isStreaming,
        cameraStatusModel.previewing,
        cameraStatusModel.isBurstPostProcessing,
        cameraStatusModel.saving,
        cameraStatusModel.recording,
        cameraSettingsModel.capturingMode
    ) { isStreaming, previewing, isBurstPostProcessing, saving, recording, capturingMode ->
        isStreaming &&
            // disable flip lens button when recording
            !recording &&
            (
                // disable flip lens button when burst photo capturing and post process is running.
                (capturingMode == CapturingMode.BURST_PHOTO && !isBurstPostProcessing) ||
                    (capturingMode != CapturingMode.BURST_PHOTO && previewing)
                ) &&
            // disable flip lens button when saving with modes which doesn't have post process to save media by MediaSaverService
            !(saving && (capturingMode.isBurstPhoto || capturingMode.isPro))
    }

    /**
     * Any single condition hides the button, but slow motion hides it only while isStreaming is
     * also true.
     */
    val isFacingInvisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.isSlowMotion,
        cameraSettingsModel.isStreaming,
        cameraSettingsModel.isHighResolution,
        cameraSettingsModel.isMacro,
        cameraStatusModel.recording
    ) { isSlowMotion, isStreaming, isHighResolution, isMacro, recording ->
        // hide flip lens button when slow motion.
        (isSlowMotion && isStreaming) ||
            // hide flip lens button when high resolution.
            isHighResolution ||
            // hide flip lens button when macro.
            isMacro ||
            // hide flip lens button when recording movie
            recording
    }

    /**
     * Separate from isFacingEnable: needs the isStreaming setting plus the status flags streaming
     * and ready all true.
     */
    val isFacingClickable: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.isStreaming,
        cameraStatusModel.streaming,
        cameraStatusModel.ready
    ) { isStreaming, streaming, ready ->
        // disable flip lens button when not isStreaming
        isStreaming &&
            // disable flip lens button when not streaming
            streaming &&
            // disable flip lens button when not ready
            ready
    }

    /**
     * Capture, self-timer, burst post-processing and mode change block zoom in every mode. Saving
     * blocks it only in bokeh photo modes, and recording only in bokeh video modes. Example:
     * recording in a non-bokeh video mode leaves zoom enabled.
     */
    val zoomEnabled: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraStatusModel.capturing,
        cameraStatusModel.selftimering,
        cameraStatusModel.saving,
        cameraStatusModel.isBurstPostProcessing,
        cameraStatusModel.recording,
        cameraSettingsModel.capturingMode,
        cameraStatusModel.isModeChanging
    ) { capturing, selftimering, saving, isBurstProcess, recording, capturingMode, isModeChanging ->
        !capturing && !selftimering && !isBurstProcess && !isModeChanging &&
            // disable zoom while saving in bokeh photo mode
            !(capturingMode.isBokehPhoto && saving) &&
            // disable zoom while recording in bokeh video mode
            !(capturingMode.isBokehVideo && recording)
    }

    /**
     * Mirrors whether any single-lens slider is open; refreshed only by updateSliderState.
     */
    val zoomSliderOpened = MutableLiveData(false)
    val isZooming: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Cleared by onZoomStateChanged on every zoom state change.
     */
    val isJumpZooming: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Bound to the main looper, so the delayed close runs on the main thread.
     */
    val closeSliderHandler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is posted and removed, which lets removeCallbacks cancel a
     * pending close.
     */
    val closeSliderTask = Runnable {
        closeZoomSlider()
    }

    val zoomHintTextVisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        isZooming,
        isJumpZooming
    ) { isZooming, isJumpZooming ->
        // show zoom hint while zooming or jump zooming
        isZooming || isJumpZooming
    }

    /**
     * Because && binds before ||, video time-lapse alone shows the background. Otherwise the mode
     * must be still with full aspect ratio, and the 4K video-size clause matters only for a mode
     * that is both still and video.
     */
    val lensAreaBackgroundVisibile: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.aspectRatio,
        cameraSettingsModel.videoSize
    ) { capturingMode, aspectRatio, videoSize ->
        capturingMode.isStill && aspectRatio.isFull && (!capturingMode.isVideo || !videoSize.isUHD4K) ||
            capturingMode.isVideoTL
    }

    /**
     * Built once at construction, so videoMfHdr must be non-null by then and the ratios it picks
     * stay fixed afterwards. Example: a camera whose switch points are [1.0, 2.0] gets the keys
     * (id, 1.0) and (id, 2.0). LinkedHashMap keeps CameraId enumeration order, then ratio order.
     */
    private val singleLensModels: Map<Pair<CameraId, Float>, SingleLensViewModel> = LinkedHashMap<Pair<CameraId, Float>, SingleLensViewModel>()
        .also { lensSettingViewModels ->
            CameraId.values()
                .filter { cameraId -> PlatformCapability.isCameraSupported(cameraId) }
                .filter { cameraId -> cameraId != CameraId.FRONT }
                .flatMap { cameraId ->
                    val videoMfHdr = cameraSettingsModel.videoMfHdr.value!!
                    PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr)!!.map { zoomRate ->
                        cameraId to zoomRate
                    }
                }
                .forEach { cameraIdZoom ->
                    lensSettingViewModels[cameraIdZoom] = createSingleLensViewModel(cameraIdZoom)
                }
        }

    /**
     * Hands this instance to each view model so it can call back into this state.
     */
    private fun createSingleLensViewModel(lesPair: Pair<CameraId, Float>): SingleLensViewModel {
        return SingleLensViewModel(
            lens = lesPair,
            lensUiState = this,
            cameraStatusModel = cameraStatusModel,
            cameraSettingsModel = cameraSettingsModel
        )
    }

    /**
     * Returns the map itself, holding the same instances that the slider methods iterate.
     */
    fun getSingleLensModels() = singleLensModels

    fun notifyZoomStart() {
        // Cancels any scheduled close so the slider stays open during the gesture.
        closeSliderHandler.removeCallbacks(closeSliderTask)
        operator?.notifyZoomStart()
    }

    fun notifyZoomStop() {
        // A later notifyZoomStart or onZoomStateChanged cancels this scheduled close.
        closeSliderHandler.postDelayed(closeSliderTask, CLOSE_SLIDER_DURATION_MILLIS)
        operator?.notifyZoomStop()
    }

    fun onZoomStateChanged(isZooming: Boolean) {
        // The pending close is always removed first, then rescheduled only when zooming has
        // stopped.
        closeSliderHandler.removeCallbacks(closeSliderTask)
        if (!isZooming) {
            closeSliderHandler.postDelayed(closeSliderTask, CLOSE_SLIDER_DURATION_MILLIS)
        }
        this.isZooming.value = isZooming
        this.isJumpZooming.value = false
    }

    // return value : result of CameraOperator.setLens, false if the lens is already selected
    fun setCameraLens(lens: Pair<CameraId, Float>): Boolean {
        // Returns false without calling the operator when the requested pair equals the current
        // lens; otherwise the operator's result is returned.
        return if (cameraSettingsModel.lens.value == lens) {
            false
        } else {
            // The zoom ratio goes both inside the pair and as the separate argument.
            operator?.setLens(android.util.Pair(lens.first, lens.second), lens.second).also {
                // Only on success do menus close (except in Pro mode) and a CAMERA_ID setting
                // event from the preview get sent.
                if (it!!) {
                    closeBasicModeMenu(BasicModeCloseMenuReason.LensChanged)
                    IddSettingEvent()
                        .changeLocation(IddUserControl.PREVIEW)
                        .setting(CommonSettings.CAMERA_ID)
                        .send()
                }
            }!!
        }
    }

    /**
     * Collects every view model in the map, in map order, not just a selected one.
     */
    private fun getSingleLensViewModelList(): List<SingleLensViewModel?> {
        val result = mutableListOf<SingleLensViewModel?>()
        val adder: (Pair<CameraId, Float>, SingleLensViewModel) -> Unit = { _, viewModel ->
            result.add(viewModel)
        }
        singleLensModels.forEach(adder)
        return result
    }

    /**
     * Also run by closeSliderTask once the delay expires.
     */
    fun closeZoomSlider() {
        getSingleLensViewModelList().forEach {
            it?.closeSlider()
        }
    }

    fun closeZoomSliderImmediately() {
        getSingleLensViewModelList().forEach {
            it?.closeSliderImmediately()
        }
    }

    fun flipLens() {
        CamLog.d("KeyTimestamp CHANGE_FRONT_REAR currentElapsedRealtimeNanos = ${SystemClock.elapsedRealtimeNanos()}")
        // Menus close before the lens-changing check, so they close even when the flip is ignored.
        basicModeCommonUiState.closeAllMenu(BasicModeCloseMenuReason.LensChanged)
        if (cameraStatusModel.isLensChanging.value == true) {
            return
        }
        // A null current lens also passes this test and flips to the front camera, using its first
        // switch-point ratio.
        if (cameraSettingsModel.lens.value?.first != CameraId.FRONT) {
            android.util.Pair(
                CameraId.FRONT,
                PlatformCapability.getSwitchPointZoomRatio(CameraId.FRONT, cameraSettingsModel.videoMfHdr.value!!)[0]
            ).also {
                operator?.setLens(it, 1.0f)
            }
        } else if (cameraSettingsModel.lens.value?.first == CameraId.FRONT) {
            // Going back from front uses the capturing mode's defaultCameraId.
            val mode = cameraSettingsModel.capturingMode.value!!
            android.util.Pair(
                mode.defaultCameraId,
                if (mode.defaultCameraId == CameraId.BACK) {
                    // For BACK, the ratio comes from the first WIDE switch point instead.
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, cameraSettingsModel.videoMfHdr.value)[0]
                } else {
                    PlatformCapability.getSwitchPointZoomRatio(mode.defaultCameraId, cameraSettingsModel.videoMfHdr.value!!)[0]
                }
            ).also {
                // Both directions pass 1.0f as the zoom argument.
                operator?.setLens(it, 1.0f)
            }
        }
    }

    fun updateSliderState() {
        // False when no model has its slider open, including an empty map.
        zoomSliderOpened.value = singleLensModels.entries.any { it.value.isSliderOpened }
    }

    fun closeBasicModeMenu(reason: BasicModeCloseMenuReason) {
        // In Pro mode the shooting-mode menu stays open; other modes close all basic-mode menus
        // with the given reason.
        if (cameraSettingsModel.capturingMode.value!!.isPro) {
            // do nothing. shooting mode menu stay open
        } else {
            basicModeCommonUiState.closeAllMenu(reason)
        }
    }

    fun onPause() {
        // Closes sliders directly instead of waiting for the delayed task.
        closeZoomSliderImmediately()
    }

    companion object {
        /**
         * Delay between zooming stopping and the sliders closing.
         */
        const val CLOSE_SLIDER_DURATION_MILLIS = 1500L
        const val CLOSE_SLIDER_DURATION_WHEN_OPEN_MILLIS = 3000L
    }
}
