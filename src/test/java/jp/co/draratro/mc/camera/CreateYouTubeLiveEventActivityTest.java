/*
 * Drives CreateYouTubeLiveEventActivity under Robolectric against a local YouTubeApiServer, whose
 * root URL reaches the app through a system property, with auth state saved from a sign-in grant.
 * Each test fills the form and presses save through fillAndSave. It then polls with awaitDialog
 * for the result dialog, because the request runs on its own thread. On success, the broadcast the
 * server holds is compared with what CameraProSetting and the streaming data manager stored.
 * Failure paths check that no broadcast exists, and the dialog's positive button finishes the
 * activity with RESULT_OK or RESULT_CANCELED.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.sun.net.httpserver.HttpServer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.standin.SignInStandIn;
import jp.co.draratro.mc.camera.standin.YouTubeApiServer;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CreateYouTubeLiveEventActivityTest {
    /**
     * The same name signs in and is later passed to disableLiveStreaming, so the server error
     * applies to the account the app is using.
     */
    private static final String ACCOUNT = "Test channel";
    private YouTubeApiServer mServer;
    private CreateYouTubeLiveEventActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mServer = YouTubeApiServer.start();
        // The root URL and the saved auth state are both in place before the activity is built, so
        // its first request goes to the local server as the signed-in account.
        System.setProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY, mServer.rootUrl());
        SignInStandIn.Grant grant = SignInStandIn.signIn(ACCOUNT);
        YoutubeAuthManager.instance().saveAuthState(
                new YoutubeAuthManager.AuthState(grant.accessToken, grant.refreshToken, grant.expiresAt));
        mActivity = Robolectric.buildActivity(CreateYouTubeLiveEventActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the URL is cleared to keep later tests from
        // inheriting the address of a server stopped on the next line.
        System.clearProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY);
        mServer.stop();
    }

    @Test
    public void savingCreatesTheBoundBroadcastAndStoresTheEvent() throws Exception {
        fillAndSave("Morning walk");
        // awaitDialog both waits for the OK message and returns the dialog, so its button can be
        // clicked at the end of the test.
        DialogFragment dialog = awaitDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_OK);

        // The first broadcast the server holds is the one this save created; the title and the
        // unlisted privacy come from fillAndSave.
        LiveBroadcast broadcast = mServer.broadcasts().get(0);
        assertEquals("Morning walk", broadcast.getSnippet().getTitle());
        assertEquals("unlisted", broadcast.getStatus().getPrivacyStatus());
        // False because fillAndSave picks the adult audience.
        assertFalse(broadcast.getStatus().getSelfDeclaredMadeForKids());
        // The stream is looked up by the broadcast's bound stream ID, so the stored ID, URL and
        // key must all belong to the stream the broadcast is bound to.
        LiveStream stream = mServer.stream(broadcast.getContentDetails().getBoundStreamId());
        CameraProSetting setting = CameraProSetting.getInstance();
        assertEquals(broadcast.getId(), setting.get(CommonSettings.YOUTUBE_LIVE_ID));
        assertEquals("Morning walk", setting.get(CommonSettings.YOUTUBE_LIVE_EVENT));
        assertEquals(stream.getId(), setting.get(CommonSettings.YOUTUBE_STREAM_ID_KEY));
        // The RTMPS ingestion address is stored as the stream URL, and the stream name as the
        // stream key.
        assertEquals(stream.getCdn().getIngestionInfo().getRtmpsIngestionAddress(),
                setting.get(CommonSettings.YOUTUBE_STREAM_URL));
        assertEquals(stream.getCdn().getIngestionInfo().getStreamName(), setting.get(CommonSettings.YOUTUBE_STREAM_KEY));
        assertEquals(broadcast.getSnippet().getLiveChatId(), setting.get(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY));
        assertEquals(broadcast.getId(), YouTubeStreamingDataManager.Companion.getInstance(mActivity).getSelectEvent().getLiveId());

        dialog.requireDialog().findViewById(R.id.button_positive).performClick();
        // Idling runs the work the click posted, so the finishing state and the result code are
        // set before they are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
    }

    @Test
    public void anEmptyTitleIsRefused() throws Exception {
        // An empty title is refused on the client: the empty-title dialog shows, the server holds
        // no broadcast, and the activity stays open.
        fillAndSave("");
        awaitDialog(DialogId.ADD_YOUTUBE_EVENT_EMPTY_TITLE);
        assertTrue(mServer.broadcasts().isEmpty());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void aServerErrorShowsTheFailureDialog() throws Exception {
        // With streaming disabled for the signed-in account, the server answers the request with
        // an error, which leads to the NG dialog.
        mServer.disableLiveStreaming(ACCOUNT);
        fillAndSave("Evening walk");
        DialogFragment dialog = awaitDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_NG);
        assertTrue(mServer.broadcasts().isEmpty());

        dialog.requireDialog().findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mActivity).getResultCode());
    }

    /** An error whose body is not JSON (a proxy's page) shows the failure dialog too. */
    @Test
    public void aServerErrorThatIsNotJsonShowsTheFailureDialog() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back to build the root
        // URL.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 502 with a plain-text body, so the app gets an error response it
        // cannot parse as JSON.
        proxy.createContext("/", exchange -> {
            byte[] page = "Bad Gateway".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_GATEWAY, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        try {
            System.setProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY,
                    "http://" + proxy.getAddress().getHostString() + ":" + proxy.getAddress().getPort() + "/");
            // A new activity is built after the property change; the one from setUp was built
            // against the YouTube server.
            mActivity = Robolectric.buildActivity(CreateYouTubeLiveEventActivity.class).setup().get();
            fillAndSave("Night walk");
            awaitDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_NG);
        } finally {
            // Stopping in finally frees the port even when awaitDialog throws.
            proxy.stop(0);
        }
    }

    /**
     * Sets the title, which may be empty, then chooses adults and unlisted before pressing save;
     * the tests above rely on these two choices.
     */
    private void fillAndSave(String title) {
        ((TextView) mActivity.findViewById(R.id.title)).setText(title);
        mActivity.findViewById(R.id.audience_adults).performClick();
        mActivity.findViewById(R.id.privacy_unlisted).performClick();
        mActivity.findViewById(R.id.save).performClick();
    }

    /** Waits for the message dialog showing the given dialog's message (the request runs on its own thread). */
    private DialogFragment awaitDialog(DialogId id) throws InterruptedException {
        // The dialog is matched by its tag and by the text of this DialogId's message resource,
        // since the OK, NG and empty-title dialogs share one tag.
        String message = mActivity.getString(id.getMessageId());
        // Up to 100 rounds, each idling the main looper and then sleeping 100 ms, so the wait
        // gives up after about 10 seconds.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) mActivity.getSupportFragmentManager()
                    .findFragmentByTag("SettingMessageDialogFragment");
            // The fragment can be found before its dialog exists or is showing, so these checks
            // come before the message view is read.
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() && message.equals(
                    ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString())) {
                return dialog;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + id);
    }
}
