/*
 * The YouTube live chat shown while streaming: it shows from the start of a streaming recording
 * until it stops.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel

class YoutubeLiveChatUiState(private val cameraSettingsModel: CameraSettingsModel) {
    private val _isLiveChatVisible = MutableLiveData(false)
    val isLiveChatVisible: LiveData<Boolean> = _isLiveChatVisible

    fun onCameraEvent(event: CameraEvent) {
        _isLiveChatVisible.value = event.isRecording && cameraSettingsModel.isStreaming.value == true
    }
}
