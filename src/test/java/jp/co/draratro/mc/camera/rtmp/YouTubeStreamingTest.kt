/*
 * Walks through YouTube streaming by running each thread and task class synchronously with run().
 * After sign-in the event list is loaded and the chosen event's ingestion details are fetched. Its
 * lifecycle status is validated, its chat is fetched and a viewer is banned. Completing the
 * broadcast then makes the status invalid and ends the chat fetch with LIVE_CHAT_ENDED. Requests
 * go to a local API server through the root-URL system property set in setUp. Chat results are
 * awaited by alternately sleeping and idling the main looper. A second test expects an expired
 * token that cannot be refreshed to end in ERROR_AUTH.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import android.os.Looper
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.util.DateTime
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastContentDetails
import com.google.api.services.youtube.model.LiveBroadcastSnippet
import com.google.api.services.youtube.model.LiveBroadcastStatus
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.standin.SignInStandIn
import jp.co.draratro.mc.camera.standin.YouTubeApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YouTubeStreamingTest {
    private lateinit var server: YouTubeApiServer
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        server = YouTubeApiServer.start()
        System.setProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY, server.rootUrl())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun signedInTheChosenEventIsStreamedToWithItsChat() {
        val grant = SignInStandIn.signIn("Live channel")
        YoutubeAuthManager.instance().saveAuthState(
            YoutubeAuthManager.AuthState(grant.accessToken, grant.refreshToken, grant.expiresAt))

        val created = YouTubeLiveStreamApi(activity).addLiveBroadcast(LiveBroadcast().apply {
            snippet = LiveBroadcastSnippet().setTitle("Evening live").setScheduledStartTime(DateTime(System.currentTimeMillis()))
            status = LiveBroadcastStatus().setPrivacyStatus("unlisted")
            contentDetails = LiveBroadcastContentDetails()
        })
        // The data manager from getInstance holds the event list and the selected event that the
        // later threads read.
        val manager = YouTubeStreamingDataManager.getInstance(activity)
        YoutubeAuthThread(activity, succeeding {}).run()
        val listed = manager.eventList.single()
        assertEquals("Evening live", listed.title)
        // The listed event has no stream key yet. The detail thread is expected to fill the
        // ingestion address and key from the stream bound to the created broadcast.
        assertNull(listed.streamKeyName)
        manager.setSelectEvent(listed)
        YoutubeDetailDataThread(activity, succeeding {}).run()
        val ingestion = server.stream(created.streamId).cdn.ingestionInfo
        assertEquals(ingestion.rtmpsIngestionAddress, manager.getSelectEvent()!!.rtmpsIngestionAddress)
        assertEquals(ingestion.streamName, manager.getSelectEvent()!!.streamKeyName)

        // The lifecycle status "live" must check as valid; the "complete" status set further down
        // must check as invalid.
        server.setLifeCycleStatus(listed.liveId, "live")
        assertEquals(ValidationCheckResultCode.RESULT_STREAM_VALID, check(listed.liveId!!))

        val chatId = listed.liveChatId!!
        // startFetchLiveChat takes no chat id, so the id is stored in settings before fetching
        // starts.
        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY, chatId)
        server.postChatMessage(chatId, "UCviewer", "Viewer", "Hello")
        val chat = mutableListOf<String>()
        var failure: String? = null
        manager.startFetchLiveChat(object : YouTubeLiveChatCallback {
            override fun onSuccess(response: List<YouTubeLiveChatData>) {
                response.forEach { chat.add("${it.displayName}: ${it.chatMessage!!.asString(activity)}") }
            }

            override fun onFailure(response: GoogleJsonResponseException) {
                // Keeps the first error reason. The test later expects LIVE_CHAT_ENDED after the
                // broadcast completes.
                failure = response.details.errors[0].reason
            }
        }, activity)
        awaitOnMainThread { chat.isNotEmpty() }
        assertEquals(listOf("Viewer: Hello"), chat)

        var banned: YouTubeLiveChatBanData? = null
        val target = YouTubeLiveChatBanData().apply {
            channelId = "UCviewer"
            displayName = "Viewer"
        }
        YouTubeLiveChatBanTask(activity, chatId, target, object : YouTubeLiveChatBanCallback {
            override fun onSuccess(eventData: YouTubeLiveChatBanData) {
                banned = eventData
            }

            override fun onFailure() = throw AssertionError("ban failed")
        }).run()
        assertEquals("UCviewer", banned!!.channelId)
        // After the ban, the server refuses a post from the same channel, and that exception's
        // message is what is compared.
        assertEquals("Viewer is banned from this chat",
            runCatching { server.postChatMessage(chatId, "UCviewer", "Viewer", "again") }.exceptionOrNull()?.message)

        server.setLifeCycleStatus(listed.liveId, "complete")
        assertEquals(ValidationCheckResultCode.RESULT_STREAM_INVALID, check(listed.liveId!!))
        // Completing the broadcast must also end the running chat fetch, which reports through
        // onFailure.
        awaitOnMainThread { failure != null }
        assertEquals(YouTubeLiveStreamApi.LIVE_CHAT_ENDED, failure)
    }

    @Test
    fun anExpiredTokenThatCanNotBeRefreshedFailsTheEventListAsAuthorization() {
        // An expiry of 0 forces a refresh. The refresh token is not one returned by signIn, so the
        // refresh fails and listing must report an authorization error.
        YoutubeAuthManager.instance().saveAuthState(YoutubeAuthManager.AuthState("expired", "1//revoked", 0L))
        var error: ErrCode? = null
        YoutubeAuthThread(activity, object : YoutubeDataCallback {
            override fun onSuccess() = throw AssertionError("listed without authorization")

            override fun onFailure(errCode: ErrCode) {
                error = errCode
            }
        }).run()
        assertEquals(ErrCode.ERROR_AUTH, error)
    }

    private fun check(liveId: String): ValidationCheckResultCode? {
        var result: ValidationCheckResultCode? = null
        // The thread runs inline, so result holds the reported code, or stays null if none was
        // reported, once run returns.
        YouTubeCheckEventStatusThread(activity, liveId) { result = it }.run()
        return result
    }

    private fun awaitOnMainThread(done: () -> Boolean) {
        // Capped at ten seconds. On timeout it returns quietly and the assert that follows reports
        // the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    companion object {
        /**
         * Callback factory that runs next on success and fails the test with the error code on
         * failure.
         */
        fun succeeding(next: () -> Unit) = object : YoutubeDataCallback {
            override fun onSuccess() = next()

            override fun onFailure(errCode: ErrCode) = throw AssertionError(errCode)
        }
    }
}
