/*
 * The basic mode's quick settings; they act on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel

class BasicModeQuickSettingUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val captureControlUiState: CaptureControlUiState,
    private val messageUiState: MessageUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val launcherModel: LauncherModel,
) {
    /** The streaming quick setting is open; the viewfinder's streaming hint gives way to it. */
    val streamingQuickSettingVisible = basicModeCommonUiState.showStreamingQuickSetting

    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }
}
