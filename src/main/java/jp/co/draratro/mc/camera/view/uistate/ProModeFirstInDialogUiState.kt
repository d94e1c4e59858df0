/*
 * The dialog shown the first time pro mode opens.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ProModeFirstInDialogUiState {
    private val _isFirstInDialogVisible = MutableLiveData(false)
    val isFirstInDialogVisible: LiveData<Boolean> = _isFirstInDialogVisible

    fun changeFirstInDialogVisible(visible: Boolean) {
        _isFirstInDialogVisible.value = visible
    }

    fun onPause() {
        _isFirstInDialogVisible.value = false
    }
}
