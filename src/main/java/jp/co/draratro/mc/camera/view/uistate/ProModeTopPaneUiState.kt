/*
 * Holds the top-pane state of pro mode. The capturing mode menu and its info panel change only
 * through explicit calls, while button visibility, the Fn-menu cover and setting menu enablement
 * are derived from the capturing mode, Fn menu state and camera status. Toggling or hiding the
 * menu also closes the info panel, and onPause closes both. For isSettingMenuEnabled,
 * updateCtrlEnableTrigger serves only to prompt recomputation; quick record mode, camera
 * readiness, burst post-processing and the autofocus lock are read at that moment, so a change to
 * any of the last three on its own does not re-evaluate it.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeTopPaneUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {

    private val _capturingModeMenuVisible = MutableLiveData(false)
    /**
     * Read-only view of the same object; the toggle and pause methods below are its only writers.
     */
    val capturingModeMenuVisible: LiveData<Boolean> = _capturingModeMenuVisible

    private val _capturingModeInfoVisible = MutableLiveData(false)
    val capturingModeInfoVisible: LiveData<Boolean> = _capturingModeInfoVisible

    /** The capturing mode menu's memory recall entry asks for the screen that recalls a slot. */
    val showMemoryRecall = LiveEvent<Unit>()

    val capturingModeButtonVisible = cameraSettingsModel.capturingMode.map {
        it.isAutoShootingMode.not()
    }

    /**
     * VISIBLE only when an Fn menu is open and the focus magnification menu is not; e.g. with the
     * focus magnification menu open, the cover stays GONE.
     */
    val hideFnMenuCoverVisibility =
        LiveDataMediators.notNulls(proModeCommonUiState.isAnyFnMenuOpened, proModeCommonUiState.isFocusMagMenuOpened) { isOpen, isFocusMagOpen ->
            when {
                isOpen && !isFocusMagOpen -> View.VISIBLE
                else -> View.GONE
            }
        }

    /**
     * Same rule as capturingModeButtonVisible.
     */
    val settingMenuButtonVisible = cameraSettingsModel.capturingMode.map {
        it.isAutoShootingMode.not()
    }

    // Enabled only while the camera is ready, idle and no Fn menu is open
    val isSettingMenuEnabled = LiveDataMediators.notNulls(
        proModeCommonUiState.updateCtrlEnableTrigger,
        proModeCommonUiState.isAnyFnMenuOpened,
        cameraSettingsModel.capturingMode
    ) { _, isOpen, capturingMode ->
        !(capturingMode.isQuickRecord()) && cameraStatusModel.ready.value == true && cameraStatusModel.isBurstPostProcessing.value != true && cameraSettingsModel.autoFocusLock.value?.booleanValue != true && !isOpen
    }

    fun toggleCapturingModeMenuVisible() {
        // A null or false value becomes true, and true becomes false.
        _capturingModeMenuVisible.apply {
            value = value != true
        }
        // Whichever way the menu toggles, the info panel is closed.
        _capturingModeInfoVisible.value = false
    }

    fun toggleCapturingModeInfoVisible() {
        _capturingModeInfoVisible.apply {
            value = value != true
        }
    }

    /**
     * Returns true only if the menu was open and has now been closed, which also hides the info
     * panel; otherwise it returns false and changes nothing.
     */
    fun hideCapturingModeMenu(): Boolean {
        return if (capturingModeMenuVisible.value == true) {
            toggleCapturingModeMenuVisible()
            true
        } else false
    }

    /**
     * Closes both the menu and the info panel, so both are hidden after a pause.
     */
    fun onPause() {
        _capturingModeMenuVisible.value = false
        _capturingModeInfoVisible.value = false
    }
}
