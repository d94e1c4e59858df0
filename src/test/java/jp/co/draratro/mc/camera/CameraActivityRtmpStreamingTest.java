/*
 * Drives live streaming through the camera activity against an RTMP server started for each test
 * and stopped after it. chooseRtmpUrl launches the activity, opens Live streaming from More,
 * clears the consent dialogs and picks RTMP URL. One test then streams with no destination and
 * expects a prompt; the other types a key and a URL and expects bytes at the server plus a
 * streaming-finished usage event. Views are found by their text across all window roots, so
 * dialogs in their own windows can be reached.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.connectWifi;
import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamingFinished;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppVideoRecorded;
import java.util.List;
import jp.co.draratro.mc.camera.standin.RtmpIngestServer;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.usageevent.UsageEventSink;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Streaming to an RTMP server the user names by its URL and stream key. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityRtmpStreamingTest {
    /**
     * One server per test; connectionCount and bytesReceived read what it has seen.
     */
    private RtmpIngestServer mServer;

    @Before
    public void setUp() throws Exception {
        installHost();
        connectWifi();
        grantCameraAndMicrophone();
        // Started before any activity launch, so url() is usable when the test types it.
        mServer = RtmpIngestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when the test fails, so the server is always stopped.
        mServer.stop();
    }

    /** The view of the topmost window that holds one. */
    private static View find(java.util.function.Predicate<View> which) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        // Walks the roots from last to first so the newest window, such as a dialog over the
        // activity, is searched before the activity beneath it.
        for (int i = names.length - 1; i >= 0; i--) {
            View found = find(WindowManagerGlobal.getInstance().getRootView(names[i]), which);
            if (found != null) return found;
        }
        // A missing view fails the test here, so callers may use the result without a null check.
        throw new AssertionError("no such view");
    }

    private static View find(View v, java.util.function.Predicate<View> which) {
        // A view that is not VISIBLE prunes its whole subtree, so hidden screens never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (which.test(v)) return v;
        // Depth-first in child order; when two views match, the first one in the tree is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), which);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(String... texts) {
        for (String text : texts) {
            // The match is exact text, and the 500 ms idle after each click lets the next screen
            // in the sequence appear before its text is sought.
            find(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
            idle(500);
        }
    }

    /** Types the text into the open dialog and confirms it. */
    private static void type(String text) {
        ((EditText) find(v -> v instanceof EditText)).setText(text);
        // The dialog's OK confirms the typed value.
        tap("OK");
    }

    /** Live streaming from the More grid, its consents read through, RTMP URL chosen in its open quick setting. */
    private static CameraActivity chooseRtmpUrl() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(2000);
        tap("More", "Live streaming");
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        idle(500);
        // The consent dialogs, each dismissed with "Don't show again" then "OK", and then the RTMP
        // URL option in the open quick setting.
        tap("Don't show again", "OK", "Don't show again", "OK", "RTMP URL");
        return activity;
    }

    /** Without a URL or key, the streaming button asks where to stream, and its OK opens the streaming quick setting. */
    @Test
    public void streamingWithoutAUrlAsksWhereToStream() {
        CameraActivity activity = chooseRtmpUrl();
        // The quick setting is pressed again before the streaming button; the check at the end
        // expects the prompt's OK to bring the panel back into view.
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        idle(500);
        activity.findViewById(R.id.streaming).performClick();
        idle(500);
        // find throws when the message is absent, so this line is itself the assertion that the
        // prompt appeared.
        find(v -> v instanceof TextView && "Set up where to stream first.".contentEquals(((TextView) v).getText()));
        tap("OK");
        idle(3000);
        assertTrue(activity.findViewById(R.id.streaming_quick_setting_panel).isShown());
        // Neither a connection to the server nor a stored video is expected when there is no
        // destination.
        assertEquals(0, mServer.connectionCount());
        assertEquals(0, CameraScreen.rows(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)));
    }

    /** The stream runs to the typed server; its end sends its own usage event with the time it ran. */
    @Test
    public void streamsToTheTypedServerOnceItHasAUrl() {
        CameraActivity activity = chooseRtmpUrl();
        tap("Stream key");
        // Only the key is set here, which lets the next assertion show that a key alone does not
        // make the destination ready.
        type("mykey");
        // without a URL the destination is not ready to connect
        assertFalse(activity.getActivityViewModelProvider().get(CameraViewModel.class).getCameraSettingsModel()
                .isStreamingConnectReady().getValue());
        tap("Stream URL");
        type(mServer.url("live"));
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        idle(500);
        activity.findViewById(R.id.streaming).performClick();
        idle(500);
        tap("OK");
        idle(3000);
        // Data reaching the server shows the stream connected to the typed URL.
        assertTrue(mServer.bytesReceived() > 0);
        // The list size marks where to start, so only events sent by stopping the stream are
        // examined.
        int before = UsageEventSink.list().size();
        activity.findViewById(R.id.streaming).performClick();
        tap("OK");
        idle(1000);
        List<MessageLite> sent = UsageEventSink.list().subList(before, UsageEventSink.list().size());
        // Stopping a stream must not report a recorded video.
        assertFalse(sent.stream().anyMatch(m -> m instanceof CameraAppVideoRecorded));
        CameraAppStreamingFinished finished = (CameraAppStreamingFinished) sent.stream()
                .filter(m -> m instanceof CameraAppStreamingFinished).findFirst().orElse(null);
        // A positive rec duration shows the finish event carries the time the stream ran.
        assertTrue(finished.getEnvironment().getRecDuration() > 0);
    }
}
