/*
 * Drives the camera screen through a whole YouTube live stream against a local YouTube API server
 * and its RTMP ingest. setUp prepares the device with a browser package, Wi-Fi and permissions,
 * starts the server and points the app at it through system properties; tearDown clears those
 * properties and then stops the server. stream() walks the UI by tapping views found by their
 * visible text across all windows: More, the notices and the sign-in, then choosing a freshly
 * created event and starting the stream. It returns only after the server reports the broadcast
 * live and the ingest has received bytes. Both tests start from there, one checking that a posted
 * chat message appears and the other stopping the stream.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.connectWifi;
import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastContentDetails;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi;
import jp.co.draratro.mc.camera.standin.RtmpIngestServer;
import jp.co.draratro.mc.camera.standin.YouTubeApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** YouTube streaming from the launcher, against the replacement servers. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityStreamingTest {
    /**
     * A new server for each test; the tests assert on its broadcasts and per-stream ingest
     * servers.
     */
    private YouTubeApiServer mServer;

    /** A device with a browser for the sign-in and Wi-Fi; its account is "Live channel". */
    @Before
    public void setUp() throws Exception {
        installHost();
        // The package gets an application info with a matching package name, so the package
        // manager lists an installed browser for the sign-in.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.android.chrome";
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browser);
        connectWifi();
        grantCameraAndMicrophone();
        mServer = YouTubeApiServer.start();
        // Must be set before the activity is built, so the YouTubeLiveStreamApi clients created
        // during the test use the local server's root URL.
        System.setProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY, mServer.rootUrl());
        // The account name the sign-in reports; stream() waits for this exact text before going
        // on.
        System.setProperty("signin.account", "Live channel");
    }

    @After
    public void tearDown() {
        // Both properties are cleared so one test's server URL and account do not carry into later
        // tests in the same JVM.
        System.clearProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY);
        System.clearProperty("signin.account");
        mServer.stop();
    }

    /** Runs the screen until done, at most 30 s; the app's threads and the servers go on meanwhile. */
    private static void idleUntil(BooleanSupplier done) {
        // 30 000 ms in 33 ms steps is at most 910 turns, each with a 5 ms real sleep.
        idle(30_000, done);
    }

    private static void idle(long millis, BooleanSupplier done) {
        // done is checked before each step, so a condition that already holds costs no time; each
        // turn advances the main looper's clock by 33 ms.
        for (int t = 0; t < millis && !done.getAsBoolean(); t += 33) {
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
            try {
                // The looper's clock is simulated, but network and encoder threads need real time
                // to make progress, hence the short real sleep.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of losing it; the loop carries on
                // regardless.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; a view that is not VISIBLE
     * is skipped together with its whole subtree, so hidden panels never match.
     */
    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters against the CharSequence, so styled or spanned text
        // still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view showing the text on the topmost window that shows it, or null. */
    private static View shownNow(String text) {
        View found = null;
        // Walking the root names from the last one searches the most recently added window first,
        // so text in a dialog wins over the same text on the screen beneath it.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0 && found == null; i--) {
            found = withText(WindowManagerGlobal.getInstance().getRootView(names[i]), text);
        }
        return found;
    }

    /** The view showing the text on the topmost window that shows it, once it shows. */
    private static View shown(String text) {
        View[] found = {null};
        // Each check stores its result in the one-element array, so the view found by the final
        // check is returned without a second search.
        idleUntil(() -> (found[0] = shownNow(text)) != null);
        // After 30 s with no match, the test fails and names the missing text.
        assertNotNull("no view showing " + text, found[0]);
        return found[0];
    }

    private static void tap(String... texts) {
        for (String text : texts) {
            // Each text is looked up only after the previous tap has settled, so a tap that opens
            // a dialog can be followed by text inside it.
            shown(text).performClick();
            // The condition is never true, so this always runs the full second (31 steps) for the
            // tap's effect to show.
            idle(1000, () -> false);
        }
    }

    /** Signs in, makes a live event, chooses it and starts streaming it; the broadcast goes live with the data. */
    private YouTubeEventData stream(CameraActivity activity) throws Exception {
        tap("More", "Live streaming");
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        // the notes on streaming and the privacy policy, then the YouTube sign-in
        tap("Don't show again", "OK", "Don't show again", "OK", "YouTube account", "OK");
        shown("Live channel");
        // Creates the broadcast directly on the server, using the activity as context, before the
        // event list opens, so the list can offer it. Auto start and stop are enabled on the
        // broadcast.
        YouTubeEventData event = new YouTubeLiveStreamApi(activity).addLiveBroadcast(new LiveBroadcast()
                .setSnippet(new LiveBroadcastSnippet().setTitle("Evening live").setScheduledStartTime(new DateTime(System.currentTimeMillis())))
                .setStatus(new LiveBroadcastStatus().setPrivacyStatus("unlisted"))
                .setContentDetails(new LiveBroadcastContentDetails().setEnableAutoStart(true).setEnableAutoStop(true)));
        // Chooses the event just created, by its title.
        tap("Live event", "Evening live", "OK");
        // The summary shows the channel, the event title and the broadcast id on separate lines.
        shown("Live channel\nEvening live\n" + event.getLiveId());

        // Closes the quick-setting panel, then presses the stream button; the OK that follows
        // confirms the start.
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        activity.findViewById(R.id.streaming).performClick();
        tap("OK");
        // Waits on the first broadcast's life cycle; the assertion after it turns a timeout into a
        // clear failure.
        idleUntil(() -> mServer.broadcasts().get(0).getStatus().getLifeCycleStatus().equals("live"));
        assertEquals("live", mServer.broadcasts().get(0).getStatus().getLifeCycleStatus());
        // Bytes received on this stream's ingest show that media actually arrived, not just that
        // the status changed.
        assertTrue(mServer.ingest(event.getStreamId()).bytesReceived() > 0);
        return event;
    }

    @Test
    public void streamsTheChosenEventWithItsChat() throws Exception {
        // setup() takes the activity through create, start and resume before any text is searched.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        YouTubeEventData event = stream(activity);
        // The chat line is expected as the author's name and the message joined by ": ".
        mServer.postChatMessage(event.getLiveChatId(), "UCviewer", "Viewer", "Hello");
        shown("Viewer: Hello");
    }

    /** Streaming stopped: the broadcast completes and the chat, ended with it, shows no error. */
    @Test
    public void stoppedStreamCompletesItsBroadcastWithoutChatError() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // stream() returns only once live, so the ingest already holds the connection that
        // stopping must close.
        RtmpIngestServer ingest = mServer.ingest(stream(activity).getStreamId());
        // Pressing stream again while live, then OK, stops it.
        activity.findViewById(R.id.streaming).performClick();
        tap("OK");
        // The ingest connection dropping to zero marks the end of streaming; only then is the life
        // cycle checked.
        idleUntil(() -> ingest.connectionCount() == 0);
        assertEquals("complete", mServer.broadcasts().get(0).getStatus().getLifeCycleStatus());
        // past the chat's polling interval, which runs in real time
        long end = System.currentTimeMillis() + 6000;
        idleUntil(() -> System.currentTimeMillis() > end);
        // shownNow checks once, without waiting; null means no window shows the chat-failure text.
        assertNull(shownNow(activity.getString(R.string.camera_strings_dialog_youtube_live_chat_failed_txt)));
    }
}
