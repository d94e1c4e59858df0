/*
 * The thermal state as the screens go by it: in cool mode, while the system reports a thermal
 * warning, the camera works at reduced load.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel
import kotlinx.coroutines.CoroutineScope

class ThermalUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val systemStatusModel: SystemStatusModel,
    private val messageUiState: MessageUiState,
    private val modeDialUiState: ModeDialUiState,
    private val cameraSettingsModel: CameraSettingsModel,
    private val viewModelScope: CoroutineScope,
) {
    val isCoolMode: LiveData<Boolean> = systemStatusModel.isThermalWarning

    /**
     * Nothing here outlives a pause: the thermal state comes again from the system.
     */
    fun onPause() {
    }
}
