/*
 * Receives the end of a Facebook live request: success, or the dialog that tells why it failed
 * (DLG_INVALID for none).
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.view.messagedialog.DialogId

interface FacebookLiveCallback {
    fun onSuccess()
    fun onFailure(dialogId: DialogId)
}
