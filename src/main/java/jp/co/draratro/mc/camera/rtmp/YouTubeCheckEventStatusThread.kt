/*
 * Checks in the background whether the live event can still be streamed to, and reports the
 * outcome.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity

class YouTubeCheckEventStatusThread(
    private val activity: Activity,
    private val liveId: String,
    private val callback: Callback
) : Runnable {
    fun interface Callback {
        fun onResult(status: ValidationCheckResultCode)
    }

    override fun run() {
        callback.onResult(YouTubeLiveStreamApi(activity).checkYouTubeLiveEventStatus(liveId))
    }
}
