/*
 * Drives the Facebook live list and prepare tasks against a Graph API server started per test.
 * setUp points FacebookApi at that server through a system property, sets the account name the
 * tests expect as the logged-in account, initializes the API with a Robolectric activity and runs
 * the login task. Each test seeds groups or scheduled live videos on the server and writes the
 * destination choice into the shared settings. It then runs a task synchronously with run() and
 * reads the outcome from FacebookLiveDataHolder and from the server's nodes.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.standin.GraphApiServer
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacebookLiveTest {
    private lateinit var server: GraphApiServer
    /**
     * This is a process-wide settings instance. Values set by one test are not reset in tearDown.
     */
    private val setting = CameraProSetting.getInstance()

    @Before
    fun setUp() {
        server = GraphApiServer.start()
        // Set before initialize and login, so the Graph requests made in setUp and in the tests
        // reach the server started above.
        System.setProperty(FacebookApi.GRAPH_URL_PROPERTY, server.rootUrl())
        System.setProperty("signin.account", "Streamer")
        FacebookApi.initialize(Robolectric.buildActivity(Activity::class.java).setup().get())
        FacebookLoginTask(object : FacebookApi.LoginCallback {
            override fun onSuccess() = Unit
            // A failed or cancelled login throws, so setUp itself fails and no test runs logged
            // out.
            override fun onFailure() = throw AssertionError("login failed")
            override fun onCancel() = throw AssertionError("login cancelled")
        }).run()
    }

    @After
    fun tearDown() {
        System.clearProperty(FacebookApi.GRAPH_URL_PROPERTY)
        System.clearProperty("signin.account")
        server.stop()
    }

    @Test
    fun loggedInTheDestinationsAreListedAndAGroupLiveVideoIsPrepared() {
        assertTrue(FacebookApi.isLoginActive())
        assertEquals("Streamer", setting.get(CommonSettings.FACEBOOK_ACCOUNT))
        // addGroup returns the group id that is later stored as the chosen group. The scheduled
        // video's id is not needed here because only its title is checked in the list.
        val groupId = server.addGroup("Streamer", "Hiking club")
        server.scheduleLiveVideo("Streamer", "Summit at dawn", "EVERYONE")

        FacebookLiveToListTask(succeeding).run()
        // Expected order is the user's timeline, titled with the account name, then the group,
        // then the scheduled event. Only the type and title pairs of the holder's list are
        // compared.
        assertEquals(listOf(FacebookLiveType.TIMELINE to "Streamer", FacebookLiveType.GROUP to "Hiking club",
            FacebookLiveType.EVENT to "Summit at dawn"), FacebookLiveDataHolder.liveList.map { it.type to it.title })

        // Preparing reads the destination from settings, so the live type and group id must be
        // stored before the task runs.
        setting.set(CommonSettings.FACEBOOK_LIVE_TYPE, FacebookLiveType.GROUP)
        setting.set(CommonSettings.FACEBOOK_GROUP_ID, groupId)
        FacebookLivePrepareTask(succeeding).run()
        val video = FacebookLiveDataHolder.streamLiveVideo
        // After preparing, the server's node for the new video is LIVE, and its secure_stream_url
        // is the URL the holder exposes for streaming.
        assertEquals(server.node(video.id).getString("secure_stream_url"), video.streamUrl)
        assertEquals("LIVE", server.node(video.id).getString("status"))
        assertFalse(video.privacyMismatch)
    }

    @Test
    fun aPlannedLiveVideoIsSetLiveAndItsNarrowerAudienceIsAMismatch() {
        // The video is scheduled with audience SELF, which is narrower than the EVERYONE used in
        // the first test, and preparing it is expected to flag privacyMismatch.
        val plannedId = server.scheduleLiveVideo("Streamer", "Summit at dawn", "SELF")
        setting.set(CommonSettings.FACEBOOK_LIVE_TYPE, FacebookLiveType.EVENT)
        setting.set(CommonSettings.FACEBOOK_LIVE_VIDEO_ID, plannedId)
        FacebookLivePrepareTask(succeeding).run()
        assertEquals("LIVE", server.node(plannedId).getString("status"))
        assertEquals(plannedId, FacebookLiveDataHolder.streamLiveVideo.id)
        assertTrue(FacebookLiveDataHolder.streamLiveVideo.privacyMismatch)
    }

    @Test
    fun aGroupTheUserDoesNotRunFailsThePreparation() {
        // The group is created under another member's name, so preparing in it must report the
        // access-failed dialog instead of success.
        val othersGroup = server.addGroup("Someone else", "Their club")
        setting.set(CommonSettings.FACEBOOK_LIVE_TYPE, FacebookLiveType.GROUP)
        setting.set(CommonSettings.FACEBOOK_GROUP_ID, othersGroup)
        var failure: DialogId? = null
        FacebookLivePrepareTask(object : FacebookLiveCallback {
            override fun onSuccess() = throw AssertionError("prepared in another's group")
            override fun onFailure(dialogId: DialogId) {
                failure = dialogId
            }
        }).run()
        assertEquals(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED, failure)
    }

    /**
     * Shared callback that fails the test with the dialog id on any failure.
     */
    private val succeeding = object : FacebookLiveCallback {
        override fun onSuccess() = Unit
        override fun onFailure(dialogId: DialogId) = throw AssertionError(dialogId)
    }
}
