/*
 * The tele macro mode's controls: the remote control's focus keys go to the focus slider, and they act on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.map
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class TeleMacroUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
) {
    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    /**
     * The macro switch shows in the basic photo and video modes and in their macro modes, and
     * works while the camera is ready; it switches between the two.
     */
    val isToggleMacroModeButtonVisible: LiveData<Boolean> =
        cameraSettingsModel.capturingMode.map { MACRO_PAIRS.containsKey(it) || MACRO_PAIRS.containsValue(it) }
    val isToggleMacroModeButtonEnable: LiveData<Boolean> = cameraStatusModel.ready

    fun toggleMacroMode() {
        val mode = cameraSettingsModel.capturingMode.value ?: return
        val target = MACRO_PAIRS[mode] ?: MACRO_PAIRS.entries.firstOrNull { it.value == mode }?.key ?: return
        operator?.setCapturingMode(target)
    }

    private companion object {
        val MACRO_PAIRS = mapOf(
            CapturingMode.PHOTO_BASIC to CapturingMode.PHOTO_MACRO,
            CapturingMode.VIDEO_BASIC to CapturingMode.VIDEO_MACRO,
        )
    }

    /**
     * (isPlusKey, isKeyDown) of each focus key of the remote control.
     */
    val onFocusChangedByRemoconEvent = LiveEvent<Pair<Boolean, Boolean>>()

    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        onFocusChangedByRemoconEvent.value = isPlusKey to isKeyDown
    }
}
