/*
 * The focus magnifier: whether it is being prepared, and the auto exposure and white balance
 * locks the camera reports meanwhile; once the locks the preparation asked for hold, the
 * magnification starts.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

class FocusMagnificationUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
) {
    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    /**
     * The magnifier button: stops a running magnification, else prepares one.
     */
    fun toggleFocusMagnification() {
        val operator = operator ?: return
        if (operator.isFocusMagnifying()) {
            operator.stopFocusMagnification()
        } else {
            operator.prepareStartFocusMagnification()
        }
    }

    private val _isFocusMagnifierPreparing = MutableLiveData(false)
    val isFocusMagnifierPreparing: LiveData<Boolean> = _isFocusMagnifierPreparing
    private val _isAeLocked = MutableLiveData(false)
    val isAeLocked: LiveData<Boolean> = _isAeLocked
    private val _isAwbLocked = MutableLiveData(false)
    val isAwbLocked: LiveData<Boolean> = _isAwbLocked

    fun onFocusMagnifierPreparing(isPreparing: Boolean) {
        _isFocusMagnifierPreparing.value = isPreparing
    }

    fun onAeAwbLockStateChanged(isAeLocked: Boolean, isAwbLocked: Boolean) {
        _isAeLocked.value = isAeLocked
        _isAwbLocked.value = isAwbLocked
        // a manual white balance is fixed already: only auto white balance waits for its lock
        if (_isFocusMagnifierPreparing.value == true && isAeLocked &&
            (isAwbLocked || cameraSettingsModel.whiteBalance.value != WhiteBalance.AUTO)
        ) {
            operator?.startFocusMagnification()
        }
    }

    /**
     * The camera closes while paused: the preparation ends with it.
     */
    fun onPause() {
        _isFocusMagnifierPreparing.value = false
    }
}
