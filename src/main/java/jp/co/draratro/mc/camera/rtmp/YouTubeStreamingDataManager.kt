/*
 * Keeps, for the whole app, the YouTube live event chosen for streaming. The event is set on the UI
 * thread and read from worker threads. One instance per process, reached through getInstance.
 */
package jp.co.draratro.mc.camera.rtmp

import android.content.Context

class YouTubeStreamingDataManager private constructor() {
    @Volatile
    private var selectEvent: YouTubeEventData? = null

    fun setSelectEvent(event: YouTubeEventData) {
        selectEvent = event
    }

    fun getSelectEvent(): YouTubeEventData? = selectEvent

    companion object {
        private val INSTANCE = YouTubeStreamingDataManager()

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): YouTubeStreamingDataManager = INSTANCE
    }
}
