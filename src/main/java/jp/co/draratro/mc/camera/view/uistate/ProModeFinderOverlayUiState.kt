/*
 * Holds the observable state for the pro-mode finder overlay. Camera callbacks push focus,
 * aperture, histogram and saving results into private mutable holders through the on… and set…
 * methods, and views observe read-only copies of them. Settings changes reach the status display
 * through updateStatusContentTrigger, which carries the settings holder together with the key
 * names to refresh. Histogram visibility, zoom-icon visibility and the zoom icon kind are derived
 * from capturing mode, display mode, Fn menu state and other settings rather than set directly.
 * Histogram monitoring start and stop requests go through operator, which must be assigned before
 * those requests take effect.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FocusMagnificationResult
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.HistogramResult
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeFinderOverlayUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {
    /**
     * Stays null until assigned from outside; while it is null, the histogram monitoring requests
     * do nothing.
     */
    var operator: CameraOperator? = null

    // Setting keys whose changes refresh the status display
    val statusDisplayRelatedKeys = listOf(
        CommonSettings.CAMERA_ID.name,
        CommonSettings.CAPTURING_MODE.name,
        CameraSettings.AUTO_EXPOSURE_LOCK.name,
        CameraSettings.SHUTTER_SPEED.name,
        CameraSettings.ISO.name,
        CameraSettings.EV.name,
        CameraSettings.FOCUS_MODE.name,
        CameraSettings.APERTURE.name,
        CameraSettings.ZOOM_RATIO.name,
        CameraSettings.FLASH.name,
        CameraSettings.ASPECT_RATIO.name,
        CameraSettings.PHOTO_FORMAT.name,
        CommonSettings.REMOTE_CONTROL.name,
        CameraSettings.FOCUS_MAGNIFICATION.name,
        CameraSettings.LOW_LIGHT_MODE.name
    )
    /**
     * Carries the settings holder and the key names the status display should refresh; the first
     * overload sends every related key, the second sends the caller's changed names.
     */
    private val _updateStatusContentTrigger = MutableLiveData<Pair<CameraSettingsHolder, List<String>>>()
    val updateStatusContentTrigger = _updateStatusContentTrigger.asLiveData()

    /**
     * Treats all status-related keys as changed, giving a full refresh of the status display
     * regardless of what actually changed.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder) {
        _updateStatusContentTrigger.value = Pair(holder, statusDisplayRelatedKeys)
    }

    /**
     * Posts only when at least one related key is among changedKeyNames, and then posts the
     * caller's whole list, unrelated names included; e.g. [ISO, X] posts both names. The value is
     * assigned once, however many related keys changed, and an empty list posts nothing.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        for (key in statusDisplayRelatedKeys) {
            if (changedKeyNames.contains(key)) {
                _updateStatusContentTrigger.value = Pair(holder, changedKeyNames)
                break
            }
        }
    }

    private val _onFocusPressedEvent = LiveEvent<Unit>()
    val onFocusPressedEvent = _onFocusPressedEvent.asLiveData()

    private val _onFocusStateLocked = MutableLiveData<Boolean>()
    val onFocusStateLocked = _onFocusStateLocked.asLiveData()

    private val _onFocusAreaUpdated = MutableLiveData<Boolean>()
    val onFocusAreaUpdated = _onFocusAreaUpdated.asLiveData()

    private val _onFocusCanceledEvent = LiveEvent<Unit>()
    val onFocusCanceledEvent = _onFocusCanceledEvent.asLiveData()

    private val _onFocusMagnificationResultChangedEvent = LiveEvent<FocusMagnificationResult>()
    val onFocusMagnificationResultChangedEvent = _onFocusMagnificationResultChangedEvent.asLiveData()

    private val _aperture = MutableLiveData<Float>()
    val aperture = _aperture.asLiveData()

    /**
     * True while the latest camera event is in the overlay-disabled state; isHistogramVisible uses
     * it to hide the histogram.
     */
    private val isInOverlayDisabledState = cameraStatusModel.latestCameraEvent.map {
        it.inOverlayDisabledState
    }

    /**
     * The histogram shows only when every condition holds: a PSM capturing mode, overlay not
     * disabled, no Fn menu open, focus magnification off, display mode CUSTOM and the histogram
     * item checked in the custom display data. For example, opening an Fn menu alone is enough to
     * hide it.
     */
    val isHistogramVisible = LiveDataMediators.notNulls(
        isInOverlayDisabledState,
        proModeCommonUiState.isAnyFnMenuOpened,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.displayMode,
        cameraSettingsModel.isFocusMagnificationOn,
        cameraSettingsModel.dispCustomExtensionData
    ) { isInOverlayDisabledState, isAnyFnMenuOpened, capturingMode, displayMode, isFocusMagnificationOn, dispCustomExtensionData ->
        capturingMode.isPSM &&
            !isInOverlayDisabledState &&
            !isAnyFnMenuOpened &&
            !isFocusMagnificationOn &&
            displayMode == DisplayMode.CUSTOM &&
            dispCustomExtensionData.isChecked(DispCustom.HISTOGRAM)
    }

    private val _onHistogramChangedEvent = LiveEvent<HistogramResult>()
    val onHistogramChangedEvent = _onHistogramChangedEvent.asLiveData()

    /**
     * AI_ZOOM needs both super resolution zoom ON and a burst drive mode; super resolution ON with
     * a non-burst drive mode still gives DIGITAL_ZOOM.
     */
    val zoomIconType = LiveDataMediators.notNulls(
        cameraSettingsModel.superResolutionZoom,
        cameraSettingsModel.driveMode
    ) { superResolutionZoom, driveMode ->
        val isSuperResolutionEnabled = superResolutionZoom == SuperResolutionZoom.ON
        val isBurstCapture = driveMode.isBurstCapture()
        when (isSuperResolutionEnabled && isBurstCapture) {
            true -> ZoomIconType.AI_ZOOM
            else -> ZoomIconType.DIGITAL_ZOOM
        }
    }

    /**
     * Visible in PSM modes outside the HISTOGRAM display mode with no Fn menu open, and only while
     * digitally zooming or while focus magnification is ON; e.g. focus magnification ON with no
     * digital zoom still shows the icon.
     */
    val isZoomIconVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.displayMode,
        proModeCommonUiState.isAnyFnMenuOpened,
        cameraSettingsModel.isDigitalZooming,
        cameraSettingsModel.focusMagnification
    ) { capturingMode, displayMode, isOpen, isDigitalZooming, focusMagnification ->
        capturingMode.isPSM &&
            displayMode != DisplayMode.HISTOGRAM &&
            !isOpen &&
            (isDigitalZooming || focusMagnification == FocusMagnification.ON)
    }

    fun onFocusPressed() {
        _onFocusPressedEvent.value = Unit
    }

    fun onFocusStateLocked(isSuccess: Boolean) {
        _onFocusStateLocked.value = isSuccess
    }

    fun onFocusAreaUpdated(isSuccess: Boolean) {
        _onFocusAreaUpdated.value = isSuccess
    }

    fun onFocusCanceled() {
        _onFocusCanceledEvent.value = Unit
    }

    fun onFocusMagnificationResultChanged(result: FocusMagnificationResult) {
        _onFocusMagnificationResultChangedEvent.value = result
    }

    fun onApertureDetected(aperture: Float) {
        _aperture.value = aperture
    }

    fun onHistogramChangedEvent(histogramResult: HistogramResult) {
        _onHistogramChangedEvent.value = histogramResult
    }

    /**
     * Forwarded to operator; nothing happens while operator is null.
     */
    fun requestStartHistogramMonitoring() {
        operator?.requestStartHistogramMonitoring()
    }

    fun requestStopHistogramMonitoring() {
        operator?.requestStopHistogramMonitoring()
    }

    /**
     * Starts false, so the saving text stays hidden until setSavingProcessTextVisible(true) is
     * called.
     */
    private val _isSavingProcessTextVisible = MutableLiveData(false)
    val isSavingProcessTextVisible = _isSavingProcessTextVisible.asLiveData()

    fun setSavingProcessTextVisible(isVisible: Boolean) {
        _isSavingProcessTextVisible.value = isVisible
    }

    /**
     * iconId is the drawable resource that a view shows for each zoom kind.
     */
    enum class ZoomIconType(val iconId: Int) {
        DIGITAL_ZOOM(R.drawable.camera_status_zoom_digital_icn),
        AI_ZOOM(R.drawable.camera_status_zoom_ai_super_resolution_icn)
    }
}
