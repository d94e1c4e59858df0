/*
 * The basic mode's aperture switch; it acts on the camera through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.map

class ApertureUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
) {
    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    private fun fValues(): List<Float> {
        val setting = CameraProSetting.getInstance()
        return CameraSensorInfo.getFValueList(setting[CommonSettings.CAMERA_ID],
            setting[CameraSettings.BASE_ZOOM_RATIO], setting[CameraSettings.VIDEO_MF_HDR])
    }

    /**
     * The aperture button shows for a lens with more than one aperture, and can be pressed while
     * the camera is ready; a press moves to the lens's next aperture.
     */
    val apertureSwitchable: LiveData<Boolean> = cameraSettingsModel.lens.map { fValues().size > 1 }
    val isApertureClickable: LiveData<Boolean> = cameraStatusModel.ready
    val apertureAlpha: LiveData<Float> = isApertureClickable.map { if (it) 1.0f else 0.4f }
    val apertureTextId: LiveData<Int> = MutableLiveData(R.string.camera_strings_aperture_txt)

    fun switchAperture() {
        val values = fValues()
        if (values.size < 2) return
        val setting = CameraProSetting.getInstance()
        setting.set(CameraSettings.APERTURE, values[(values.indexOf(setting[CameraSettings.APERTURE]) + 1) % values.size])
    }
}
