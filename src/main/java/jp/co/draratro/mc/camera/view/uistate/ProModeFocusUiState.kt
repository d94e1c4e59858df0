/*
 * The pro mode's manual focus slider: the remote control's focus keys go to it, and it acts on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.map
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
     * The slider moves the focus in manual focus only, and is dimmed otherwise.
     */
    val mfSliderEnabled: LiveData<Boolean> = cameraSettingsModel.focusMode.map { it == FocusMode.MF }
    val mfSliderAlpha: LiveData<Float> = mfSliderEnabled.map { if (it) 1.0f else 0.4f }

    /**
     * (isPlusKey, isKeyDown) of each focus key of the remote control.
     */
    val onFocusChangedByRemoconEvent = LiveEvent<Pair<Boolean, Boolean>>()

    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        onFocusChangedByRemoconEvent.value = isPlusKey to isKeyDown
    }
}
