/*
 * Works out, from camera events, settings and menu state, whether the level meter is shown and
 * whether spirit-level monitoring should run, and relays orientation readings from the shared
 * SpiritLevelMonitor as one-shot events. Monitoring can only be on while the meter is visible,
 * because isSpiritLevelMonitoringOn takes isLevelMeterVisible as an input.
 * requestStartSpiritLevelMonitoring installs a fetcher that forwards pose-rotation calls to the
 * current operator and then registers the listener. requestStopSpiritLevelMonitoring undoes both
 * steps in reverse order.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.CameraStatusNotifier
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.util.SpiritLevelMonitor
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.BURST_STARTED
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.CAPTURE_STARTED
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.INIT
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.OPEN_STARTED
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.RECORDING_PAUSED
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.RECORDING_RESUMED
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.RECORDING_STARTED
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.RECORDING_STOPPED
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel

/**
 * This class is to hold level meter related UI state.
 */
class LevelMeterUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val systemStatusModel: SystemStatusModel,
    private val modeDialUiState: ModeDialUiState
) {
    /**
     * The fetcher reads this on every call, so it can be assigned or replaced after monitoring
     * starts. While it is null, the fetcher's calls do nothing.
     */
    var operator: CameraOperator? = null

    /** OnSpiritLevelChanged Event **/
    data class OrientationInfo(
        val orientation: Int,
        val pitch: Float,
        val roll: Float
    )

    /**
     * Only spiritLevelListener writes to this; observers get the read-only
     * onSpiritLevelChangedEvent.
     */
    private val _onSpiritLevelChangedEvent = LiveEvent<OrientationInfo>()
    val onSpiritLevelChangedEvent = _onSpiritLevelChangedEvent.asLiveData()
    /**
     * Packs each reading's orientation, pitch and roll into one OrientationInfo and posts it. This
     * same instance is registered and unregistered, so it must remain a single field.
     */
    private val spiritLevelListener =
        SpiritLevelMonitor.SpiritLevelListener { orientation: Int, pitch: Float, roll: Float ->
            _onSpiritLevelChangedEvent.postValue(OrientationInfo(orientation, pitch, roll))
        }

    /** In following conditions, overlay views' display would be turned off **/
    private val isInOverlayDisabledState: LiveData<Boolean> =
        cameraStatusModel.latestCameraEvent.map { cameraEvent ->
            isInOverlayDisabledCondition(cameraEvent)
        }

    /**
     * True while the latest camera event is launch, opening, a capture, a burst or any recording
     * transition. Any other event leaves monitoring allowed. This is a separate set of events from
     * the overlay-disabled check.
     */
    private val isInSpiritLevelMonitoringDisabledState: LiveData<Boolean> =
        cameraStatusModel.latestCameraEvent.map { cameraEvent ->
            cameraEvent == INIT // at launch
                    || cameraEvent == OPEN_STARTED // camera status; opening
                    || cameraEvent == CAPTURE_STARTED // capturing
                    || cameraEvent == BURST_STARTED
                    || cameraEvent == RECORDING_STARTED // recording
                    || cameraEvent == RECORDING_RESUMED // resumed
                    || cameraEvent == RECORDING_PAUSED // paused
                    || cameraEvent == RECORDING_STOPPED // stop recording
        }

    /**
     * The meter is shown only when all of these hold: the capturing mode is PSM, display mode is
     * CUSTOM, the LEVEL item is checked, and there is no overlay-disabling event, open Fn menu or
     * focus magnification. For example, CUSTOM with LEVEL checked but focus magnification on gives
     * false.
     */
    val isLevelMeterVisible =
        notNulls(
            isInOverlayDisabledState,
            proModeCommonUiState.isAnyFnMenuOpened,
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.displayMode,
            cameraSettingsModel.isFocusMagnificationOn,
            cameraSettingsModel.dispCustomExtensionData
        ) { isInOverlayDisabled, isAnyFnMenuOpened, capturingMode, displayMode,
            isFocusMagnificationOn, dispCustomExtensionData ->
            capturingMode.isPSM() && !isInOverlayDisabled
                    && !isAnyFnMenuOpened
                    && !isFocusMagnificationOn
                    && displayMode == DisplayMode.CUSTOM
                    && dispCustomExtensionData.isChecked(DispCustom.LEVEL)
        }

    /**
     * Adds to visibility four more conditions: single photo mode, not in more UI mode, no
     * monitoring-disabling event, and TalkBack off. If TalkBack turns on, this becomes false even
     * while the meter stays visible.
     */
    val isSpiritLevelMonitoringOn = notNulls(
        isLevelMeterVisible,
        modeDialUiState.isMoreUiMode,
        cameraSettingsModel.capturingMode,
        isInSpiritLevelMonitoringDisabledState,
        systemStatusModel.isTalkBackStateOn,
    ) { isLevelMeterVisible, isMoreUiMode, capturingMode,
        isInSpiritLevelMonitoringDisabledState, isTalkBackStateOn ->
        isLevelMeterVisible && !isMoreUiMode && capturingMode.isSinglePhotoMode()
                && !isInSpiritLevelMonitoringDisabledState && !isTalkBackStateOn
    }

    /**
     * Adapter handed to SpiritLevelMonitor. Each method forwards to whatever operator is set at
     * the moment it is called.
     */
    private val poseRotationFetcher = object : SpiritLevelMonitor.PoseRotationFetcher {
        override fun setPoseRotationListener(poseRotationListener: CameraStatusNotifier.PoseRotationResultListener) {
            operator?.setPoseRotationListener(poseRotationListener)
        }

        override fun startMonitorPoseRotation() {
            operator?.startMonitorPoseRotation()
        }

        override fun stopMonitorPoseRotation() {
            operator?.stopMonitorPoseRotation()
        }
    }

    /**
     * Sets the fetcher before registering the listener, and stop removes them in reverse order.
     * This keeps the fetcher in place for the whole time the listener is registered.
     */
    fun requestStartSpiritLevelMonitoring() {
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(poseRotationFetcher)
        SpiritLevelMonitor.getInstance().registerSpiritLevelListener(spiritLevelListener)
    }

    /**
     * Afterwards the monitor holds neither this object's listener nor its fetcher.
     */
    fun requestStopSpiritLevelMonitoring() {
        SpiritLevelMonitor.getInstance().unregisterSpiritLevelListener(spiritLevelListener)
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(null)
    }

}
