/*
 * Wraps the YouTube Data API client to list upcoming live events, create a broadcast bound to a
 * new RTMP stream, read a stream's ingestion address and key, poll live chat, ban chat users, read
 * the channel name and check whether an event has ended. Before each request, most calls ask
 * YoutubeAuthManager to refresh the access token and rebuild the client when it did, so later
 * requests carry the new bearer token. Requests run synchronously on the calling thread. Results
 * and errors go back through callbacks or return codes; only addLiveBroadcast and
 * fetchIngestionInfo let IOException escape. The event listing and the status check synchronize on
 * the same lock, eventList and nextToken persist between calls, and pollingInterval is shared
 * through the companion.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import android.content.Context
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.model.CdnSettings
import com.google.api.services.youtube.model.ChannelProfileDetails
import com.google.api.services.youtube.model.IngestionInfo
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastListResponse
import com.google.api.services.youtube.model.LiveChatBan
import com.google.api.services.youtube.model.LiveChatBanSnippet
import com.google.api.services.youtube.model.LiveStream
import com.google.api.services.youtube.model.LiveStreamContentDetails
import com.google.api.services.youtube.model.LiveStreamListResponse
import com.google.api.services.youtube.model.LiveStreamSnippet
import java.io.IOException
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.util.UiText
import org.json.JSONException

/**
 * Holds one authenticated YouTube client plus the state carried between calls: the accumulated
 * event list and the live chat page token.
 */
class YouTubeLiveStreamApi(context: Context) {
    private val httpTransport: NetHttpTransport = NetHttpTransport()
    private val jsonFactory: GsonFactory = GsonFactory()
    private val packageName: String = context.packageName
    /**
     * The context must be an Activity, or this cast throws ClassCastException; the Activity is
     * passed to the token refresh and used to resolve chat text in debug logs.
     */
    private val activity: Activity = context as Activity

    /**
     * Set in init, before any request can run, and replaced whenever the token is refreshed.
     */
    private lateinit var youtube: YouTube

    /**
     * Serializes requestLiveEvent and checkYouTubeLiveEventStatus on the same instance, so their
     * paged loops never interleave.
     */
    private val lockRequest = Object()
    /**
     * Grows across pages in requestLiveEvent, and the same list instance is handed to every
     * onUpdateEventList call, so a receiver that keeps the reference sees later pages and later
     * clears.
     */
    private val eventList: ArrayList<YouTubeEventData> = arrayListOf()

    /**
     * Live chat page token: null starts from the first available message, and each successful
     * requestLiveChat stores the server's next token so the following poll returns only newer
     * messages.
     */
    var nextToken: String? = null

    init {
        updateYoutubeAccount()
    }

    fun updateYoutubeAccount() {
        // The token is read once and captured as a string by the request initializer, so a new
        // token takes effect only when the client is rebuilt here.
        val accessToken = YoutubeAuthManager.instance().loadAuthState().accessToken
        youtube = YouTube.Builder(httpTransport, jsonFactory) { request ->
            request?.headers?.setAuthorization("Bearer $accessToken")
        }.setApplicationName(packageName).apply {
            // The API server: the library's default unless the ROOT_URL_PROPERTY setting names another.
            System.getProperty(ROOT_URL_PROPERTY)?.let { setRootUrl(it) }
        }.build()
    }

    /**
     * Pages through the account's upcoming event broadcasts, reports the growing list after each
     * page and finishes with onSuccess, or stops at the first failed request with a single error
     * callback.
     */
    fun requestLiveEvent(callback: LiveEventRequestCallback): Unit = synchronized(lockRequest) {
        if (CamLog.DEBUG) {
            CamLog.d("YouTube requestLiveEvent()")
        }
        var nextPageToken: String?
        var hasNext: Boolean
        var request: YouTube.LiveBroadcasts.List
        var response: LiveBroadcastListResponse
        var broadcastList: MutableList<LiveBroadcast>

        refreshAccessTokenIfNeeded()

        // Starts each listing from an empty list so events from a previous run are not reported
        // twice.
        eventList.clear()

        // Only upcoming broadcasts of type event are requested, at most 50 per page.
        request = youtube.liveBroadcasts()
                        .list(arrayListOf("id", "snippet", "contentDetails", "status")).apply {
            broadcastStatus = "upcoming"
            broadcastType = "event"
            maxResults = 50
        }

        do {
            try {
                // Each exception type ends the whole listing; events already reported on earlier
                // pages stay in eventList.
                response = request.execute()
            } catch (e: GoogleJsonResponseException) {
                callback.onGoogleJsonResponseError(e)
                e.printStackTrace()
                return
            } catch (e: IOException) {
                callback.onRequestError(ErrCode.ERROR_DATA_IO)
                e.printStackTrace()
                return
            } catch (e: IllegalArgumentException) {
                callback.onRequestError(ErrCode.ERROR_DATA_IO)
                e.printStackTrace()
                return
            }

            broadcastList = response.items
            // An empty page ends the listing with hasNext false; events gathered on earlier pages
            // are still in the list passed here.
            if (broadcastList.isEmpty()) {
                if (CamLog.DEBUG) {
                    CamLog.d("Your youtube account doesn't have live event.")
                }
                callback.onUpdateEventList(eventList, false)
                callback.onSuccess()
                return
            }

            for (broadcast in broadcastList) {
                // Only broadcasts already bound to a stream are kept; their ingestion address and
                // key are filled in later by getYouTubeEventDetailData.
                if (null != broadcast.contentDetails.boundStreamId) {
                    val data = YouTubeEventData().apply {
                        title = broadcast.snippet.title
                        streamId = broadcast.contentDetails.boundStreamId
                        liveChatId = broadcast.snippet.liveChatId
                        liveId = broadcast.id
                    }
                    eventList.add(data)
                }
            }

            // Example: 120 matching broadcasts arrive as pages of 50, 50 and 20, so
            // onUpdateEventList fires three times with hasNext true, true, false, and then
            // onSuccess fires once.
            nextPageToken = response.nextPageToken
            if (nextPageToken != null) {
                request.pageToken = nextPageToken
            }

            hasNext = (nextPageToken != null)
            callback.onUpdateEventList(eventList, hasNext)
        } while (nextPageToken != null)

        callback.onSuccess()
    }

    @Throws(IOException::class)
    fun addLiveBroadcast(liveBroadcast: LiveBroadcast): YouTubeEventData {
        refreshAccessTokenIfNeeded()

        val broadcast: LiveBroadcast = youtube.liveBroadcasts()
            .insert(BROADCAST_REQUEST_PART, liveBroadcast).execute()

        val snippet = LiveStreamSnippet().apply {
            title = SNIPPET_TITLE
        }

        val settings = CdnSettings().apply {
            frameRate = CDN_FRAME_RATE
            resolution = CDN_RESOLUTION
            ingestionType = CDN_INGESTION_TYPE
        }

        val details = LiveStreamContentDetails().apply {
            // Marks the new stream as not reusable, so it belongs to this one broadcast.
            isReusable = false
        }

        val newStreamRequest = LiveStream().apply {
            this.snippet = snippet
            cdn = settings
            contentDetails = details
        }

        val stream: LiveStream = youtube.liveStreams()
            .insert(STREAM_REQUEST_PART, newStreamRequest).execute()

        val liveBroadcastRequest = youtube.liveBroadcasts()
            .bind(broadcast.id, BIND_REQUEST_PART).apply {
            streamId = stream.id
        }
        liveBroadcastRequest.execute()

        val eventData = YouTubeEventData().apply {
            // The title comes from the caller's broadcast, while the chat id and broadcast id come
            // from the inserted broadcast returned by the server.
            title = liveBroadcast.snippet.title
            rtmpsIngestionAddress = stream.cdn.ingestionInfo.rtmpsIngestionAddress
            streamKeyName = stream.cdn.ingestionInfo.streamName
            streamId = stream.id
            liveChatId = broadcast.snippet.liveChatId
            liveId = broadcast.id
        }

        return eventData
    }

    /**
     * Fills in the RTMPS ingestion address and stream key for an event from its bound stream and
     * reports the outcome through the callback.
     */
    fun getYouTubeEventDetailData(
        eventData: YouTubeEventData,
        callback: LiveEventDetailDataRequestCallback
    ) {
        try {
            // The streamId must be non-null, or this throws NullPointerException; events built by
            // requestLiveEvent always have one.
            val info = fetchIngestionInfo(eventData.streamId!!)
            if (null != info) {
                eventData.rtmpsIngestionAddress = info.rtmpsIngestionAddress
                eventData.streamKeyName = info.streamName
                callback.onSuccess(eventData)
            } else {
                // A null result means no stream was found for the id or its ingestion type is not
                // rtmp.
                callback.onRequestError(ErrCode.ERROR_INCOMPATIBLE)
            }
        } catch (e: GoogleJsonResponseException) {
            // Only a 401 whose first error reason is authError counts as an auth failure; every
            // other API error is reported as a data I/O error.
            if (e.details?.code == ERROR_CODE_401 &&
                            e.details.errors?.firstOrNull()?.reason == AUTH_ERROR
            ) {
                callback.onRequestError(ErrCode.ERROR_AUTH)
            } else {
                callback.onRequestError(ErrCode.ERROR_DATA_IO)
            }
        } catch (e: IOException) {
            callback.onRequestError(ErrCode.ERROR_DATA_IO)
        }
        // The shared event list is cleared whatever the outcome.
        eventList.clear()
    }

    /**
     * Called when live chat is requested
     *
     * @param liveChatId for a youtube live event.
     */
    suspend fun requestLiveChat(
        liveChatId: String,
        callback: YoutubeLiveChatRequestCallback
    ) {
        // Fetches one page of chat messages, up to 2000, starting from nextToken, converts each
        // into YouTubeLiveChatData and reports the whole page through onSuccess, which may be an
        // empty list.
        try {
            refreshAccessTokenIfNeeded()
            val messageList = arrayListOf<YouTubeLiveChatData>()
            val request = youtube.liveChatMessages()
                .list(liveChatId, listOf("snippet", "authorDetails")).apply {
                    nextToken?.let { pageToken = it }
                    maxResults = LIVE_CHAT_DATA_SAVE_UPPER_LIMIT.toLong()
                }
            val response = request.execute()

            nextToken = response.nextPageToken
            // Stores the server's suggested wait before the next poll; the setter is private, so
            // only this class changes the shared value.
            pollingInterval = response.pollingIntervalMillis
            val items = response.items

            items?.forEach { item ->
                with(YouTubeLiveChatData()) {
                    messageId = item.id
                    channelId = item.snippet.authorChannelId
                    type = item.snippet.type
                    // Only super chat and super sticker messages get extra payment data; other
                    // types, such as new sponsor or milestone events, keep just the common fields.
                    when (type) {
                        CHAT_TYPE_SUPER_CHAT -> {
                            val liveChatSuperChatDetails = item.snippet.superChatDetails
                            // A missing amount is shown as "-" and a missing comment as empty
                            // text, so display code gets non-null strings.
                            val amountDisplayString = liveChatSuperChatDetails.amountDisplayString ?: "-"
                            val userComment = liveChatSuperChatDetails.userComment ?: ""
                            val tier = liveChatSuperChatDetails.tier
                            superChatData = YouTubeLiveChatData.SuperChatData(
                                amountDisplayString, userComment, tier
                            )
                        }
                        CHAT_TYPE_SUPER_STICKER -> {
                            val liveChatSuperStickerDetails = item.snippet.superStickerDetails
                            val altText = liveChatSuperStickerDetails.superStickerMetadata.altText ?: ""
                            val amountDisplayString = liveChatSuperStickerDetails.amountDisplayString ?: "-"
                            val tier = liveChatSuperStickerDetails.tier
                            superStickerData = YouTubeLiveChatData.SuperStickerData(
                                altText, amountDisplayString, tier
                            )
                        }
                        else -> {
                            // Do nothing.
                        }
                    }
                    displayName = item.authorDetails.displayName
                    userImageUrl = item.authorDetails.profileImageUrl
                    isChatOwner = item.authorDetails.isChatOwner
                    isChatModerator = item.authorDetails.isChatModerator
                    isChatSponsor = item.authorDetails.isChatSponsor
                    chatMessage = UiText.DynamicString(item.snippet.displayMessage)
                    // The API timestamp is kept as its string form.
                    publishedAt = item.snippet.publishedAt.toString()

                    if (CamLog.DEBUG) {
                        CamLog.d("YouTube displayName = $displayName")
                        CamLog.d("YouTube userImageUrl = $userImageUrl")
                        CamLog.d("YouTube chatMessage = ${chatMessage?.asString(activity)}")
                        CamLog.d("YouTube issChatModerator = $isChatModerator")
                        CamLog.d("YouTube isChatSponsor = $isChatSponsor")
                    }
                    messageList.add(this)
                }
            }
            callback.onSuccess(messageList)
        } catch (e: GoogleJsonResponseException) {
            CamLog.e("GoogleJsonResponseException:${e.message}")
            callback.onGoogleJsonResponseError(e)
        } catch (e: IOException) {
            CamLog.e("IOException:${e.message}")
            callback.onRequestError(ErrCode.ERROR_DATA_IO)
        }
    }

    /**
     * Called when banning is requested
     *
     * @param liveChatId  for a youtube live event.
     * @param banDataInf data to be banned.
     */
    fun insertLiveChatBans(
        liveChatId: String,
        banDataInf: YouTubeLiveChatBanData,
        callback: YouTubeLiveChatBanCallback
    ) {
        // Issues a permanent ban on the author's channel in the given chat and reports the ban id
        // with the banned channel id from the response.
        try {
            refreshAccessTokenIfNeeded()
            val liveChatBan = LiveChatBan().apply {
                val banSnippet = LiveChatBanSnippet().apply {
                    setLiveChatId(liveChatId)
                    type = "permanent"
                    bannedUserDetails = ChannelProfileDetails().apply {
                        channelId = banDataInf.channelId
                    }
                }
                snippet = banSnippet
            }
            val request = youtube.LiveChatBans().insert(listOf("snippet"), liveChatBan)
            val response = request.execute()
            val youtubeLiveChatBanData = YouTubeLiveChatBanData().apply {
                banId = response.id
                channelId = response.snippet.bannedUserDetails.channelId
                // The display name is copied from the input, not from the response.
                displayName = banDataInf.displayName
            }
            callback.onSuccess(youtubeLiveChatBanData)
        } catch (e: GoogleJsonResponseException) {
            CamLog.e("GoogleJsonResponseException:${e.message}")
            callback.onFailure()
        } catch (e: IOException) {
            CamLog.e("IOException:${e.message}")
            callback.onFailure()
        }
    }

    /**
     * Reads the title of the first channel owned by the signed-in account and reports it through
     * onSuccess; any other outcome ends in onFailure.
     */
    fun requestChannelName(callback: YouTubeChannelNameRequestCallback) {
        try {
            refreshAccessTokenIfNeeded()
            val items = youtube.channels()
                            ?.list(listOf("snippet"))
                            ?.setMine(true)
                            ?.execute()
                            ?.items
            // A null list falls through to the onFailure after the try block.
            if (items != null) {
                val channel = items.firstOrNull() ?: run {
                    callback.onFailure()
                    return
                }
                CamLog.d("Youtube channel name fetch success")
                val channelName = channel.snippet.title
                callback.onSuccess(channelName)
                return
            }
        } catch (e: IOException) {
            // Do nothing.
        } catch (e: JSONException) {
            // Do nothing.
        }
        // Reached when items was null or an IOException or JSONException was caught, so every such
        // path ends in exactly one onFailure.
        callback.onFailure()
    }

    /**
     * Looks up the broadcast with targetId and returns RESULT_STREAM_VALID while any match is in a
     * life cycle state other than complete or revoked. Example: a broadcast in state live gives
     * VALID, one in state complete gives INVALID, and no match also gives INVALID.
     */
    fun checkYouTubeLiveEventStatus(targetId: String): ValidationCheckResultCode =
                    synchronized(lockRequest) {
                        var nextPageToken: String?
                        var request: YouTube.LiveBroadcasts.List
                        var response: LiveBroadcastListResponse
                        var broadcastList: MutableList<LiveBroadcast>

                        refreshAccessTokenIfNeeded()

                        request = youtube.liveBroadcasts()
                                        .list(arrayListOf("status"))
                                        .apply {
                                            this.id = mutableListOf(targetId)
                                            broadcastType = "event"
                                        }

                        do {
                            try {
                                response = request.execute()
                            } catch (e: GoogleJsonResponseException) {
                                // A 401 whose first error reason is authError returns
                                // RESULT_AUTH_ERROR; other API errors, I/O errors and bad
                                // arguments return RESULT_STREAM_VALID, so a failed check does not
                                // mark the event as ended.
                                if (e.details?.code == ERROR_CODE_401 &&
                                                e.details.errors?.firstOrNull()?.reason == AUTH_ERROR
                                ) {
                                    return ValidationCheckResultCode.RESULT_AUTH_ERROR
                                }
                                return ValidationCheckResultCode.RESULT_STREAM_VALID
                            } catch (e: IOException) {
                                e.printStackTrace()
                                return ValidationCheckResultCode.RESULT_STREAM_VALID
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                                return ValidationCheckResultCode.RESULT_STREAM_VALID
                            }

                            broadcastList = response.items
                            // An empty page returns INVALID at once, even if earlier pages had
                            // matches that were all ended.
                            if (broadcastList.isEmpty()) {
                                return ValidationCheckResultCode.RESULT_STREAM_INVALID
                            }

                            for (broadcast in broadcastList) {
                                if (!broadcast.status.lifeCycleStatus.equals("complete") &&
                                                !broadcast.status.lifeCycleStatus.equals("revoked")
                                ) {
                                    return ValidationCheckResultCode.RESULT_STREAM_VALID
                                }
                            }

                            nextPageToken = response.nextPageToken
                            if (nextPageToken != null) {
                                request.pageToken = nextPageToken
                            }
                        } while (nextPageToken != null)

                        return ValidationCheckResultCode.RESULT_STREAM_INVALID
                    }

    @Throws(IOException::class)
    private fun fetchIngestionInfo(streamId: String): IngestionInfo? {
        refreshAccessTokenIfNeeded()

        val request: YouTube.LiveStreams.List = youtube
            .liveStreams().list(arrayListOf("cdn")).apply {
            id = arrayListOf(streamId)
        }

        val returnedListResponse: LiveStreamListResponse = request.execute()
        val returnedStreamList: MutableList<LiveStream> = returnedListResponse.items
        return if (returnedStreamList.isEmpty() || !returnedStreamList[0].cdn.ingestionType.equals(INGESTION_TYPE_RTMP)) {
            null
        } else {
            returnedStreamList[0].cdn.ingestionInfo
        }
    }

    private fun refreshAccessTokenIfNeeded() {
        // The client is rebuilt only when the manager reports a refresh, so the cheap path keeps
        // the current client.
        if (YoutubeAuthManager.instance().refreshAccessTokenIfNeeded(activity)) {
            updateYoutubeAccount()
        }
    }

    companion object {
        /**
         * The system property holding the root URL of the API server the client is built with.
         */
        const val ROOT_URL_PROPERTY = "youtube.rootUrl"

        /**
         * Builds a watch-page address by appending the broadcast id to the fixed prefix, with no
         * encoding or checks.
         */
        fun getLiveUrl(liveId: String): String {
            return "$LIVE_URL_PREFIX$liveId"
        }

		/**
		 * Poll interval in milliseconds, 3000 until the first chat response replaces it with the
		 * server's value; being in the companion, it is shared by every instance.
		 */
		var pollingInterval = 3000L // default value (ms).
			 private set

        /**
         * YouTube context.
         */
        private val BROADCAST_REQUEST_PART = mutableListOf("snippet", "status", "contentDetails")
        /**
         * Parts requested when inserting a stream, so the response includes the CDN ingestion info
         * read in addLiveBroadcast.
         */
        private val STREAM_REQUEST_PART = mutableListOf("snippet", "cdn", "contentDetails")
        /**
         * Only the id part is requested for the bind call, because its response is not read.
         */
        private val BIND_REQUEST_PART = mutableListOf("id")

        /**
         * Compared with the stream's ingestion type in fetchIngestionInfo, so only RTMP streams
         * yield ingestion info.
         */
        private const val INGESTION_TYPE_RTMP = "rtmp"
        private const val LIVE_URL_PREFIX = "https://www.youtube.com/watch?v="
        private const val SNIPPET_TITLE = "Stream for Video Pro"
        private const val CDN_FRAME_RATE = "variable"
        private const val CDN_RESOLUTION = "variable"
        /**
         * Streams created by addLiveBroadcast use RTMP ingestion with variable frame rate and
         * resolution, so they pass the check in fetchIngestionInfo.
         */
        private const val CDN_INGESTION_TYPE = "rtmp"

        /**
         * Check error codes.
         */
        const val AUTH_ERROR = "authError"
        /**
         * Combined with AUTH_ERROR in checkYouTubeLiveEventStatus to tell an expired or invalid
         * token apart from other API failures.
         */
        const val ERROR_CODE_401 = 401
        const val ERROR_CODE_403 = 403
        const val ERROR_CODE_404 = 404
        const val LIVE_CHAT_DISABLED = "liveChatDisabled"
        const val LIVE_CHAT_ENDED = "liveChatEnded"
        const val LIVE_CHAT_NOT_FOUND = "liveChatNotFound"

        /**
         * Check superChat or superSticker types.
         */
        const val CHAT_TYPE_SUPER_CHAT = "superChatEvent"
        const val CHAT_TYPE_SUPER_STICKER = "superStickerEvent"

        const val CHAT_TYPE_NEW_SPONSOR = "newSponsorEvent"

        const val CHAT_TYPE_MEMBER_MILESTONE_CHAT = "memberMilestoneChatEvent"

        // Maximum number of chat messages requested per call.
        const val LIVE_CHAT_DATA_SAVE_UPPER_LIMIT = 2000

        const val N = 'E'
        const val J = 'G'
    }
}
