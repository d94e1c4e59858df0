/*
 * Reads the signed-in account's channel name in the background.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity

class YouTubeChannelNameRequestThread(
    private val activity: Activity,
    private val callback: YouTubeChannelNameRequestCallback
) : Runnable {
    override fun run() {
        YouTubeLiveStreamApi(activity).requestChannelName(callback)
    }
}
