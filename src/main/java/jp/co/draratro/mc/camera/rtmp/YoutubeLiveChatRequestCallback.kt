/*
 * Receives one polled page of live chat messages (possibly empty), or the error that ended the poll.
 */
package jp.co.draratro.mc.camera.rtmp

import com.google.api.client.googleapis.json.GoogleJsonResponseException

interface YoutubeLiveChatRequestCallback {
    fun onSuccess(messageList: List<YouTubeLiveChatData>)
    fun onGoogleJsonResponseError(e: GoogleJsonResponseException)
    fun onRequestError(errCode: ErrCode)
}
