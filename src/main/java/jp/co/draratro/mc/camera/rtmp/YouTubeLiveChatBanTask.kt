/*
 * Bans, in the background, the author of a chat message from the live chat for good.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity

class YouTubeLiveChatBanTask(
    private val activity: Activity,
    private val liveChatId: String,
    private val banData: YouTubeLiveChatBanData?,
    private val callback: YouTubeLiveChatBanCallback
) : Runnable {
    override fun run() {
        val data = banData ?: return callback.onFailure()
        YouTubeLiveStreamApi(activity).insertLiveChatBans(liveChatId, data, callback)
    }
}
