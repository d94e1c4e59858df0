/*
 * Receives, on the main thread, each polled page of the live chat (possibly empty), or the API
 * error a poll ended with.
 */
package jp.co.draratro.mc.camera.rtmp

import com.google.api.client.googleapis.json.GoogleJsonResponseException

interface YouTubeLiveChatCallback {
    fun onSuccess(response: List<YouTubeLiveChatData>)
    fun onFailure(response: GoogleJsonResponseException)
}
