/*
 * The basic mode's colour tone profile control; it acts on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

class BasicModeColorToneProfileUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
) {
    private var operator: CameraOperator? = null

    /**
     * The colour tone profile panel is closed until opened.
     */
    private val _colorToneProfileVisible = MutableLiveData(false)
    val colorToneProfileVisible: LiveData<Boolean> = _colorToneProfileVisible

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }
}
