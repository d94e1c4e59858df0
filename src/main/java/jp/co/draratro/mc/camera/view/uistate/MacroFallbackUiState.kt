/*
 * The fallback from macro to the normal lens; it acts on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

class MacroFallbackUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState,
) {
    private var operator: CameraOperator? = null

    /**
     * The close-up indicator shows while the camera has fallen back to the lens for close subjects.
     */
    val isMacroIndicatorVisible: LiveData<Boolean> = cameraStatusModel.isFallbackOccurred()

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }
}
