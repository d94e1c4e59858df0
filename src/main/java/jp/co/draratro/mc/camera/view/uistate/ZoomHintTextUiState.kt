/*
 * The hint text shown while zooming: the zoom ratio in effect, as the lens button writes it.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.text.DecimalFormat
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel

class ZoomHintTextUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val lensUiState: LensUiState,
) {
    val zoomHintTextVisible: LiveData<Boolean> = lensUiState.zoomHintTextVisible
    val zoomHintText: LiveData<String> = cameraSettingsModel.zoomRatio.map {
        CameraApplication.getContext().getString(R.string.camera_strings_lens_x_txt, DecimalFormat("0.#").format(it))
    }
}
