/*
 * The dialog shown the first time pro mode opens.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeFirstInDialogUiState {
    private val _isFirstInDialogVisible = MutableLiveData(false)
    val isFirstInDialogVisible: LiveData<Boolean> = _isFirstInDialogVisible
    val isFirstInDialogOpened: Boolean
        get() = _isFirstInDialogVisible.value == true

    /** A click on the dialog's overlay that came in from outside the dialog's own views. */
    val overlayClickEvent = LiveEvent<Unit>()

    fun changeFirstInDialogVisible(visible: Boolean) {
        _isFirstInDialogVisible.value = visible
    }

    fun onPause() {
        _isFirstInDialogVisible.value = false
    }
}
