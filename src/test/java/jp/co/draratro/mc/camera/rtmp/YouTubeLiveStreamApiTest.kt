/*
 * Calls YouTubeLiveStreamApi against a YouTube API server started per test. setUp sets the
 * server's root URL as a system property and saves a signed-in auth state in the
 * YoutubeAuthManager singleton. One test creates a broadcast, posts chat messages on its chat and
 * polls three times through one api object. The other saves an expired access token alongside a
 * valid refresh token and expects the channel name request to still succeed. The poll helper
 * collects the message texts from one chat request and fails on either error callback.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.util.DateTime
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastContentDetails
import com.google.api.services.youtube.model.LiveBroadcastSnippet
import com.google.api.services.youtube.model.LiveBroadcastStatus
import jp.co.draratro.mc.camera.standin.SignInStandIn
import jp.co.draratro.mc.camera.standin.YouTubeApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YouTubeLiveStreamApiTest {
    private lateinit var server: YouTubeApiServer

    @Before
    fun setUp() {
        server = YouTubeApiServer.start()
        // Set before any api object is built, so its requests go to the local server.
        System.setProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY, server.rootUrl())
        val grant = SignInStandIn.signIn("Chat channel")
        YoutubeAuthManager.instance().saveAuthState(
            YoutubeAuthManager.AuthState(grant.accessToken, grant.refreshToken, grant.expiresAt))
    }

    @After
    fun tearDown() {
        System.clearProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun chatPollingReturnsOnlyMessagesNewerThanThePageToken() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val api = YouTubeLiveStreamApi(activity)
        // The returned broadcast carries the liveChatId used for posting and polling.
        val event = api.addLiveBroadcast(LiveBroadcast().apply {
            snippet = LiveBroadcastSnippet().setTitle("Chat test").setScheduledStartTime(DateTime(System.currentTimeMillis()))
            status = LiveBroadcastStatus().setPrivacyStatus("private")
            contentDetails = LiveBroadcastContentDetails()
        })
        val chatId = event.liveChatId!!
        server.postChatMessage(chatId, "UCviewer", "Viewer", "first")
        server.postChatMessage(chatId, "UCviewer", "Viewer", "second")

        // The first poll returns both earlier messages, the second only the one posted after it
        // and the third nothing. Each request on the same api object must therefore start after
        // what the previous one returned.
        assertEquals(listOf("first", "second"), poll(activity, api, chatId))
        server.postChatMessage(chatId, "UCviewer", "Viewer", "third")
        assertEquals(listOf("third"), poll(activity, api, chatId))
        assertEquals(emptyList<String>(), poll(activity, api, chatId))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedBeforeTheRequest() {
        val grant = SignInStandIn.signIn("Refresh channel")
        // An expiry of 0 marks the saved token as already expired, and its access token is the
        // literal "expired". Only the refresh token from the new sign-in can yield a working
        // token.
        YoutubeAuthManager.instance().saveAuthState(YoutubeAuthManager.AuthState("expired", grant.refreshToken, 0L))
        val api = YouTubeLiveStreamApi(Robolectric.buildActivity(Activity::class.java).setup().get())
        var name: String? = null
        api.requestChannelName(object : YouTubeChannelNameRequestCallback {
            override fun onSuccess(channelName: String) {
                name = channelName
            }

            override fun onFailure() = throw AssertionError("no channel name")
        })
        // name is read right after the call, so the callback must have run before
        // requestChannelName returned.
        assertEquals("Refresh channel", name)
    }

    private fun poll(activity: Activity, api: YouTubeLiveStreamApi, chatId: String): List<String> {
        val texts = mutableListOf<String>()
        runBlocking {
            api.requestLiveChat(chatId, object : YoutubeLiveChatRequestCallback {
                override fun onSuccess(messageList: List<YouTubeLiveChatData>) {
                    // asString takes a Context, so the activity is passed in to turn each chat
                    // message into text.
                    messageList.forEach { texts.add(it.chatMessage!!.asString(activity)) }
                }

                override fun onGoogleJsonResponseError(e: GoogleJsonResponseException) = throw AssertionError(e)

                override fun onRequestError(errCode: ErrCode) = throw AssertionError(errCode)
            })
        }
        return texts
    }
}
