/*
 * Records video through CameraActivity and checks the outcome in MediaStore, in the settings and
 * in the usage-event sink. record() selects a mode-dial tab, taps record, checks that the timer
 * has left 0:00 and taps again to stop. videos() reads each video row back as relative path plus
 * display name. The tests cover file naming for normal and 120 fps recordings, launching in a
 * stored Video mode, the zoom key, the recorded usage event, and pause, resume and snapshot during
 * a recording. Each action is followed by an idle so the real-time camera thread can catch up.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static jp.co.draratro.mc.camera.CameraScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppVideoEnvironment;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppVideoRecorded;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.widget.DialPicker;
import jp.co.draratro.mc.usageevent.UsageEventSink;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video recording from the camera screen, as a user does it, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityVideoTest {
    @Before
    public void setUp() {
        // Permissions are granted before any activity is built, so every test opens straight into
        // the camera without a request.
        installHost();
        grantCameraAndMicrophone();
    }

    /** Picks the tab on the mode dial, then taps the record button to start and again to stop. */
    private static void record(CameraActivity activity, CapturingUiMode tab) {
        DialPicker dial = activity.findViewById(R.id.mode_dial_picker);
        // The dial's items follow the order of getTabModes(), so the tab's index in that array is
        // the item to click.
        dial.performItemClick(Arrays.asList(CapturingUiMode.getTabModes()).indexOf(tab));
        idle(3000);
        View button = activity.findViewById(R.id.recording);
        button.performClick();
        // After 3 s of recording the timer should read more than 0:00.
        idle(3000);
        // the recording time shows while it records
        assertNotEquals("0:00", ((TextView) activity.findViewById(R.id.recording_status)).getText().toString());
        button.performClick();
        idle(3000);
    }

    private static List<String> videos() {
        List<String> names = new ArrayList<>();
        // The projection asks for RELATIVE_PATH and then DISPLAY_NAME, read back below as columns
        // 0 and 1; try-with-resources closes the cursor.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), new String[] {
                        MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            while (c.moveToNext()) names.add(c.getString(0) + c.getString(1));
        }
        // Each entry joins path and name, e.g. "DCIM/Camera/" followed by the file name, in the
        // provider's row order.
        return names;
    }

    /** A video, then a slow-motion (120 fps) one: each a new row, named as its path builder says. */
    @Test
    public void recordsVideoThenSlowMotion() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        record(activity, CapturingUiMode.VIDEO);
        List<String> rows = videos();
        assertEquals(rows.toString(), 1, rows.size());
        // Directly under DCIM/Camera/: eight digits, an underscore, nine digits, then .mp4.
        assertTrue(rows.get(0), rows.get(0).matches("DCIM/Camera/\\d{8}_\\d{9}\\.mp4"));
        record(activity, CapturingUiMode.SLOW_MOTION);
        rows = videos();
        assertEquals(rows.toString(), 2, rows.size());
        // The second row, the slow-motion recording, sits in a 120FPS_VIDEO subfolder with the
        // same file-name pattern.
        assertTrue(rows.get(1), rows.get(1).matches("DCIM/Camera/120FPS_VIDEO/\\d{8}_\\d{9}\\.mp4"));
    }

    /** The launcher opens the stored Video mode without recording: only a launch by a video intent records at once. */
    @Test
    public void launcherInStoredVideoModeDoesNotRecord() {
        CameraActivity activity = launchInStoredVideoMode();
        // The button still offers Record video, so it is not recording, and no video row was
        // written.
        assertEquals("Record video", activity.findViewById(R.id.recording).getContentDescription());
        assertEquals(0, videos().size());
    }

    private static CameraActivity launchInStoredVideoMode() {
        // Stores basic Video mode with its default camera as the current setting, so the activity
        // built next opens in that mode.
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.VIDEO_BASIC,
                CapturingMode.VIDEO_BASIC.getDefaultCameraId());
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(4000);
        return activity;
    }

    /** The zoom key zooms in Video mode too. */
    @Test
    public void zoomKeyZoomsInVideoMode() {
        CameraActivity activity = launchInStoredVideoMode();
        // Reads the shared zoom-ratio setting before the key press; only an increase is asserted,
        // not its size.
        float before = CameraProSetting.getInstance().get(CameraSettings.ZOOM_RATIO);
        // Down and up with no idle between them: a short press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ZOOM_IN));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ZOOM_IN));
        idle(1000);
        assertTrue(CameraProSetting.getInstance().get(CameraSettings.ZOOM_RATIO) > before);
    }

    /** A recording from the screen reaches the usage-event sink as a video mode, software key recording. */
    @Test
    public void recordingReachesUsageEventSink() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        // Events from before the recording are skipped by count, so only this recording's events
        // are searched.
        int before = UsageEventSink.list().size();
        record(activity, CapturingUiMode.VIDEO);
        List<MessageLite> sent = UsageEventSink.list();
        CameraAppVideoRecorded recorded = (CameraAppVideoRecorded) sent.stream().skip(before)
                .filter(m -> m instanceof CameraAppVideoRecorded).findFirst().orElse(null);
        assertEquals(CameraAppCommon.Mode.VIDEO, recorded.getMode());
        // SW_KEY records that the recording came from the on-screen button.
        assertEquals(CameraAppVideoEnvironment.CaptureTrigger.SW_KEY, recorded.getEnvironment().getCaptureTrigger());
        // its length: the recording time showed a second or more
        assertTrue(recorded.getEnvironment().getRecDuration() >= 1000);
    }

    /** A finger's tap on the view: down and up. */
    private static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        // Both events are at (1, 1) in the view's own coordinates, inside any view larger than a
        // pixel, and 50 ms apart; dispatching to the view directly bypasses its parents.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A recording paused (its time stops), resumed (the time runs on), a photo taken while it records, stopped. */
    @Test
    public void pausesResumesAndTakesPhotoWhileRecording() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        DialPicker dial = activity.findViewById(R.id.mode_dial_picker);
        dial.performItemClick(Arrays.asList(CapturingUiMode.getTabModes()).indexOf(CapturingUiMode.VIDEO));
        idle(3000);
        View button = activity.findViewById(R.id.recording);
        button.performClick();
        // Records for 2 s first, so the timer reads more than zero when paused.
        idle(2000);
        TextView time = activity.findViewById(R.id.recording_status);
        tap(activity.findViewById(R.id.pause));
        idle(500);
        // Read 500 ms after the pause; it must be unchanged 3 s later.
        String paused = time.getText().toString();
        idle(3000);
        assertEquals(paused, time.getText().toString());
        // The same control resumes; after 2 s the time must differ from the paused value.
        tap(activity.findViewById(R.id.pause));
        idle(2000);
        assertNotEquals(paused, time.getText().toString());
        tap(activity.findViewById(R.id.snapshot));
        // 33 ms of real sleep per step gives the snapshot capture more real time than the default
        // 5 ms.
        idle(2000, 33);
        // Exactly one image row, the snapshot, since this test takes no other photo.
        assertEquals(1, rows(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)));
        // Events are counted before stopping, so the check sees only what the stop produced.
        int before = UsageEventSink.list().size();
        button.performClick();
        idle(3000);
        assertEquals(1, videos().size());
        assertTrue(UsageEventSink.list().stream().skip(before).anyMatch(m -> m instanceof CameraAppVideoRecorded));
    }
}
