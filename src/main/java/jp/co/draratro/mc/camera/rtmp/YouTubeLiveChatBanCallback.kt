/*
 * Receives the ban made in a live chat, or that it failed.
 */
package jp.co.draratro.mc.camera.rtmp

interface YouTubeLiveChatBanCallback {
    fun onSuccess(eventData: YouTubeLiveChatBanData)
    fun onFailure()
}
