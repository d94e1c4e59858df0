/*
 * Keeps, for the whole app, what a YouTube live stream works with: the account's upcoming live
 * events as they are listed, the event chosen for streaming, whether a new event is to be created
 * instead, the chat author chosen for a ban, and the live chat poll. The event is set on the UI
 * thread and read from worker threads. One instance per process, reached through getInstance.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class YouTubeStreamingDataManager private constructor() {
    @Volatile
    private var selectEvent: YouTubeEventData? = null

    @Volatile
    var eventList: List<YouTubeEventData> = emptyList()
        private set

    @Volatile
    var addNewEvent: Boolean = false

    @Volatile
    var liveChatBanTarget: YouTubeLiveChatBanData? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var liveChatJob: Job? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setSelectEvent(event: YouTubeEventData) {
        selectEvent = event
    }

    fun getSelectEvent(): YouTubeEventData? = selectEvent

    fun updateEventList(events: List<YouTubeEventData>) {
        eventList = ArrayList(events)
    }

    fun clearEventList() {
        eventList = emptyList()
    }

    /**
     * Polls the chat of the stored live chat id, at the interval the server asks for, and hands
     * each page to the callback on the main thread, until the chat has ended or is not found, the
     * activity is gone, a new poll starts or the stream ends (its connection ends or can't be
     * made); nothing is handed on once the stream has ended.
     */
    @Synchronized
    fun startFetchLiveChat(callback: YouTubeLiveChatCallback, activity: Activity) {
        liveChatJob?.cancel()
        val liveChatId = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY)
        val stream = StreamEnd()
        RtmpManager.getInstance().registerRtmpNotifyListener(stream)
        liveChatJob = scope.launch {
            val api = YouTubeLiveStreamApi(activity)
            api.nextToken = null
            var ended = false
            try {
                while (!ended && !stream.ended && !activity.isDestroyed) {
                    api.requestLiveChat(liveChatId, object : YoutubeLiveChatRequestCallback {
                        override fun onSuccess(messageList: List<YouTubeLiveChatData>) {
                            mainHandler.post { if (!stream.ended) callback.onSuccess(messageList) }
                        }

                        override fun onGoogleJsonResponseError(e: GoogleJsonResponseException) {
                            val reason = e.details?.errors?.firstOrNull()?.reason
                            ended = reason == YouTubeLiveStreamApi.LIVE_CHAT_ENDED ||
                                reason == YouTubeLiveStreamApi.LIVE_CHAT_NOT_FOUND
                            mainHandler.post { if (!stream.ended) callback.onFailure(e) }
                        }

                        // An I/O error skips this poll; the next one tries again.
                        override fun onRequestError(errCode: ErrCode) = Unit
                    })
                    if (!ended) delay(YouTubeLiveStreamApi.pollingInterval)
                }
            } finally {
                RtmpManager.getInstance().unregisterRtmpNotifyListener(stream)
            }
        }
    }

    /** Hears the end of the stream the chat belongs to. */
    private class StreamEnd : RtmpManager.RtmpNotifyListener {
        @Volatile
        var ended = false

        override fun onConnectionStarted(url: String) = Unit

        override fun onConnectionSuccess() = Unit

        override fun onConnectionFailed(reason: String) {
            ended = true
        }

        override fun onUpdateBitrate(bitrate: Long) = Unit

        override fun onDisconnected() {
            ended = true
        }
    }

    companion object {
        private val INSTANCE = YouTubeStreamingDataManager()

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): YouTubeStreamingDataManager = INSTANCE
    }
}
