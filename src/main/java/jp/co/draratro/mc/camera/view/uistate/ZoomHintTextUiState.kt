/*
 * The hint text shown while zooming.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel

class ZoomHintTextUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val lensUiState: LensUiState,
) {
    val zoomHintTextVisible: LiveData<Boolean> = lensUiState.zoomHintTextVisible
}
