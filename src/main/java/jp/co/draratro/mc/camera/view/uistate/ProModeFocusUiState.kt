/*
 * The pro mode's manual focus slider: the remote control's focus keys go to it, and it acts on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import kotlinx.coroutines.CoroutineScope

class ProModeFocusUiState(
    private val viewModelScope: CoroutineScope,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
) {
    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    /**
     * (isPlusKey, isKeyDown) of each focus key of the remote control.
     */
    val onFocusChangedByRemoconEvent = LiveEvent<Pair<Boolean, Boolean>>()

    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        onFocusChangedByRemoconEvent.value = isPlusKey to isKeyDown
    }
}
