/*
 * Receives the signed-in account's channel name, or that it could not be read.
 */
package jp.co.draratro.mc.camera.rtmp

interface YouTubeChannelNameRequestCallback {
    fun onSuccess(channelName: String)
    fun onFailure()
}
