/*
 * The pro mode's custom white balance: the result of measuring it, and the camera reached
 * through the operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.view.CameraOperator

class ProModeWbUiState {
    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    /**
     * One measurement: the state the white balance ui is to show, the red and blue ratios, the
     * colour temperature and tint, and the white balance it is stored as.
     */
    data class CustomWbResult(
        val uiState: Int,
        val rbRatios: IntArray?,
        val temperature: Float?,
        val coloring: Float?,
        val whiteBalance: String?,
    )

    private val _customWbResult = MutableLiveData<CustomWbResult>()
    val customWbResult: LiveData<CustomWbResult> = _customWbResult

    fun onWbCustomFinished(uiState: Int, rbRatios: IntArray?, temperature: Float?, coloring: Float?, whiteBalance: String?) {
        _customWbResult.value = CustomWbResult(uiState, rbRatios, temperature, coloring, whiteBalance)
    }
}
