/*
 * Whether a message dialog or a hint text is shown, and the way the ui states show one: through
 * the MessageController that CameraViewModel.initialize gives (nothing is shown without one).
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.messagedialog.DialogId

class MessageUiState {
    private var messageController: MessageController? = null

    private val _isDialogShown = MutableLiveData(false)
    val isDialogShown: LiveData<Boolean> = _isDialogShown
    private val _isHintTextShown = MutableLiveData(false)
    val isHintTextShown: LiveData<Boolean> = _isHintTextShown

    fun setMessageController(messageController: MessageController?) {
        this.messageController = messageController
    }

    fun showDialog(dialogId: DialogId) {
        messageController?.showDialog(dialogId)
    }

    fun showHintText(hint: HintTextContent) {
        messageController?.showHintText(hint)
    }

    fun onDialogShown() {
        _isDialogShown.value = true
    }

    fun onDialogHidden() {
        _isDialogShown.value = false
    }

    fun onHintTextShown() {
        _isHintTextShown.value = true
    }

    fun onHintTextHidden() {
        _isHintTextShown.value = false
    }
}
