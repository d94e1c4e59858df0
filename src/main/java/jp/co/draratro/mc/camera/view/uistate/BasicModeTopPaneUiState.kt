/*
 * The basic mode's top pane: whether a mode change is under way and whether low-light shooting
 * is active, and its controls act on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel

class BasicModeTopPaneUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val launcherModel: LauncherModel,
) {
    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    private val _isModeChanging = MutableLiveData(false)
    val isModeChanging: LiveData<Boolean> = _isModeChanging
    private val _isLowLightActive = MutableLiveData(false)
    val isLowLightActive: LiveData<Boolean> = _isLowLightActive

    fun onModeChange(isChangingMode: Boolean) {
        _isModeChanging.value = isChangingMode
    }

    fun onLowLightStateChanged(isLowLightEnabled: Boolean) {
        _isLowLightActive.value = isLowLightEnabled
    }

    /**
     * The camera closes while paused: a mode change under way ends with it.
     */
    fun onPause() {
        _isModeChanging.value = false
    }
}
