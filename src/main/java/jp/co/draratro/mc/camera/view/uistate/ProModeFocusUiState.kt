/*
 * The pro mode's manual focus slider: the remote control's focus keys go to it, and it acts on the camera through the operator.
 * The slider's step follows the stored focus distance (step 0 is infinity, the last step the
 * camera's minimum focus distance).
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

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
     * One press or release of a focus key of the remote control.
     */
    data class FocusAdjustAction(val isPlusKey: Boolean, val isKeyDown: Boolean)

    private val onFocusChangedByRemoconEvent = LiveEvent<FocusAdjustAction>()

    fun getOnFocusChangedByRemoconEvent(): LiveData<FocusAdjustAction> = onFocusChangedByRemoconEvent

    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        onFocusChangedByRemoconEvent.value = FocusAdjustAction(isPlusKey, isKeyDown)
    }

    private val focusStep: LiveData<Int> = LiveDataMediators.notNulls(
        cameraSettingsModel.cameraId,
        cameraSettingsModel.focusDistance,
    ) { cameraId, distance ->
        val nearest = PlatformCapability.getMinimumFocusDistance(cameraId)
        if (nearest > 0f) Math.round(distance / nearest * FocusDistance.getStepSize()) else 0
    }

    fun getFocusStep(): LiveData<Int> = focusStep

    fun changeFocusDistance(distance: Float) {
        operator?.changeFocusDistance(distance)
    }
}
