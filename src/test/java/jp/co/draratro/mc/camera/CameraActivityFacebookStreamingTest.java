package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.connectWifi;
import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.util.List;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.standin.GraphApiServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Streaming to a Facebook live video, against the replacement Graph API server. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityFacebookStreamingTest {
    /**
     * A new server for each test, created in setUp and stopped in tearDown.
     */
    private GraphApiServer mServer;

    /** A device on Wi-Fi whose signed-in account is "Streamer". */
    @Before
    public void setUp() throws Exception {
        installHost();
        connectWifi();
        grantCameraAndMicrophone();
        mServer = GraphApiServer.start();
        // The Graph URL is set before any test builds the activity, so every call made by
        // FacebookApi goes to this server.
        System.setProperty(FacebookApi.GRAPH_URL_PROPERTY, mServer.rootUrl());
        // This is the account name that the destination list later offers as "Streamer".
        System.setProperty("signin.account", "Streamer");
    }

    @After
    public void tearDown() {
        // The properties are cleared so that later tests running in the same JVM do not inherit
        // them.
        System.clearProperty(FacebookApi.GRAPH_URL_PROPERTY);
        System.clearProperty("signin.account");
        mServer.stop();
    }

    /** Taps the view showing each text, in the topmost window that shows it. */
    private static void tap(String... texts) {
        for (String text : texts) {
            // There is one root name for each window: the activity's own window and every dialog
            // or popup shown over it.
            String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
            View found = null;
            // The search runs from the end of the list backwards, so a dialog added after the
            // activity window is searched before it. It stops at the first window that shows the
            // text.
            for (int i = names.length - 1; found == null && i >= 0; i--) {
                found = find(WindowManagerGlobal.getInstance().getRootView(names[i]), text);
            }
            // The error message names the missing text, so the failure points at the step of the
            // path that went wrong.
            if (found == null) throw new AssertionError("nothing shows " + text);
            found.performClick();
            // Waiting 1 s after each tap lets the dialog it opens be in place before the next text
            // is looked up.
            idle(1000);
        }
    }

    /**
     * Only a TextView's text can match here, and invisible subtrees are skipped with everything in
     * them.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void signedInTheTimelineLiveVideoGoesLiveWithTheDataAndEndsWhenStopped() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(2000);
        // These taps open the More tab and pick Live streaming.
        tap("More", "Live streaming");
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        idle(500);
        // The two "Don't show again" and OK pairs dismiss two dialogs in turn. The taps then
        // choose Facebook, log in, and pick the account set in setUp as the destination.
        tap("Don't show again", "OK", "Don't show again", "OK", "Facebook", "Facebook account", "Log in", "OK",
                "Facebook destination", "Streamer", "OK");
        // The first click closes the quick settings, and the second starts streaming.
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        activity.findViewById(R.id.streaming).performClick();
        idle(500);
        tap("OK");
        idle(3000);
        List<JSONObject> videos = mServer.liveVideos();
        // Exactly one live video must have been created. Its status is LIVE, and bytes on its
        // ingest show that data actually reached the server.
        assertEquals(1, videos.size());
        assertEquals("LIVE", videos.get(0).getString("status"));
        assertTrue(mServer.ingest(videos.get(0).getString("id")).bytesReceived() > 0);

        // Pressing the streaming button again, confirmed with OK, must end that same video, which
        // the server then records as LIVE_STOPPED.
        activity.findViewById(R.id.streaming).performClick();
        tap("OK");
        idle(3000);
        assertEquals("LIVE_STOPPED", mServer.liveVideos().get(0).getString("status"));
    }
}
