/*
 * Checks the camera screen's links to programs and devices outside it: an extension service, a
 * Bluetooth remote reached through RemoconManager, the viewer and panorama intents, and a second
 * display. Small helpers launch the activity, turn the mode dial and find a view by its text.
 * Results are read from MediaStore row counts, the intents Robolectric recorded, the records the
 * extension service received, or views in the second display's window.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static jp.co.draratro.mc.camera.CameraScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager.BleRemoteKeyEvents;
import com.velnenor.cameracommon.CameraExtensionService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.status.ExtensionServices;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.widget.DialPicker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera screen's jobs that reach other programs and devices, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityOtherProgramsTest {
    /**
     * The external volume's image and video collections, counted by rows() to see what a capture
     * stored.
     */
    private static final Uri IMAGES = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
    private static final Uri VIDEOS = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

    @Before
    public void setUp() {
        installHost();
        grantCameraAndMicrophone();
    }

    private static CameraActivity launch() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        return activity;
    }

    /**
     * The dial's item position is the tab's index in getTabModes(). The 3 s wait lets the mode
     * switch finish before the next step.
     */
    private static void dial(CameraActivity activity, CapturingUiMode tab) {
        ((DialPicker) activity.findViewById(R.id.mode_dial_picker))
                .performItemClick(Arrays.asList(CapturingUiMode.getTabModes()).indexOf(tab));
        idle(3000);
    }

    /**
     * Unlike the finders in the other tests, this one has no visibility check, so the first view
     * with the text in depth-first order is returned even if hidden.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The extension service hears the camera open, record and come back to its preview. */
    @Test
    public void cameraStatusesReachTheExtensionService() {
        // The service is installed before launch, so it hears the very first status the camera
        // sends.
        CameraExtensionService service = ExtensionServices.install(CameraExtensionService.VERSION);
        CameraActivity activity = launch();
        dial(activity, CapturingUiMode.VIDEO);
        activity.findViewById(R.id.recording).performClick();
        idle(3000);
        activity.findViewById(R.id.recording).performClick();
        idle(3000);
        List<String> statuses = new ArrayList<>();
        // Only records for the BACK camera are kept, with their device_status values in the order
        // received.
        for (ContentValues status : service.getReceived()) {
            if ("BACK".equals(status.getAsString("camera_id"))) statuses.add(status.getAsString("device_status"));
        }
        // The first status must be still_preview, since the screen opens in photo mode. The list
        // is passed as the message so that a failure prints it.
        assertEquals(statuses.toString(), "still_preview", statuses.get(0));
        int recording = statuses.indexOf("video_recording");
        // The check passes for a list such as [still_preview, video_preview, video_recording,
        // video_preview]: recording is at index 2, which is above 0, and a video_preview follows
        // it. An index of -1, or one with no later preview, fails.
        assertTrue(statuses.toString(), recording > 0 && statuses.subList(recording, statuses.size()).contains("video_preview"));
    }

    /** With remote control on, a connected remote's shutter key stores a photo, REC a video. */
    @Test
    public void remoteKeysTakePhotoAndVideo() {
        // The adapter is enabled, the Bluetooth permissions are granted and remote control is
        // turned on, all before launch, so the screen starts with the remote feature active.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.ON);
        CameraProSetting.getInstance().apply();
        CameraActivity activity = launch();
        RemoconManager remote = ((CameraApplication) activity.getApplication()).getRemoconManager();
        // The remote is marked connected before any key is sent, so the key events count as coming
        // from a connected remote.
        remote.remoteConnected();
        // S1 is the half press and S2 the full press. They are released in reverse order, S2
        // first, as a real two-stage button would be.
        remote.remoteKeyDown(BleRemoteKeyEvents.KEY_CODE_S1, 1);
        idle(1000, 33); // the half press focuses before the full press
        remote.remoteKeyDown(BleRemoteKeyEvents.KEY_CODE_S2, 1);
        remote.remoteKeyUp(BleRemoteKeyEvents.KEY_CODE_S2, 1);
        remote.remoteKeyUp(BleRemoteKeyEvents.KEY_CODE_S1, 1);
        idle(3000, 33);
        assertEquals(1, rows(IMAGES));
        dial(activity, CapturingUiMode.VIDEO);
        // The first REC press starts a recording and the second stops it, so the loop should leave
        // exactly one video row.
        for (int press = 0; press < 2; press++) {
            remote.remoteKeyDown(BleRemoteKeyEvents.KEY_CODE_REC, 1);
            remote.remoteKeyUp(BleRemoteKeyEvents.KEY_CODE_REC, 1);
            idle(3000, 33);
        }
        assertEquals(1, rows(VIDEOS));
    }

    /** A tap on the thumbnail of the photo just taken opens the viewer on its row. */
    @Test
    public void thumbnailOpensTheViewerOnThePhoto() {
        CameraActivity activity = launch();
        View button = activity.findViewById(R.id.single_shooting);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(3000, 33);
        // The thumbnail is clicked only after the 3 s wait, once the photo has been stored and its
        // thumbnail is in place.
        activity.findViewById(R.id.content_thumbnail_frame).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        try (Cursor c = activity.getContentResolver().query(IMAGES, new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            c.moveToFirst();
            // The id at the end of the viewer's uri must equal the _ID of the photo's row.
            assertEquals(c.getLong(0), ContentUris.parseId(viewer.getData()));
        }
    }

    /** Panorama in the More grid starts the panorama app. */
    @Test
    public void panoramaStartsThePanoramaApp() throws Exception {
        // installPanoramaApp returns the component that the More grid's Panorama entry is expected
        // to start.
        ComponentName panorama = CameraScreen.installPanoramaApp();
        CameraActivity activity = launch();
        dial(activity, CapturingUiMode.MORE);
        withText(activity.getWindow().getDecorView(), "Panorama").performClick();
        idle(2000);
        assertEquals(panorama, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    /** The window on the second display. */
    private static View secondDisplay() {
        // The loop keeps the last root whose display is not the default one, or null when there is
        // none.
        View second = null;
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            // A root that is not attached to a display has a null getDisplay(), so it is skipped.
            if (root.getDisplay() != null && root.getDisplay().getDisplayId() != android.view.Display.DEFAULT_DISPLAY) second = root;
        }
        return second;
    }

    /** The sub-display shows the save destination's free space as the status bar does: the host's 16.4 GB. */
    @Test
    public void subDisplayShowsTheFreeSpaceInGigabytes() {
        launch();
        CameraScreen.attachSubDisplay();
        idle(500);
        // The host's 16.4 GB appears as "16 GB", showing the free space as whole gigabytes.
        assertEquals("16 GB", ((TextView) secondDisplay().findViewById(R.id.external_display_storage_text)).getText().toString());
    }

    @Test
    public void subDisplayShowsTheViewfinderAndStepsTheFlip() {
        CameraActivity activity = launch();
        CameraScreen.attachSubDisplay();
        assertTrue(secondDisplay().findViewById(R.id.external_display_surface).isShown());
        // The flip is first set to ORIGINAL, so the command starts from a known value; one
        // DISPLAY_FLIP step should then move it to VERTICAL.
        CameraProSetting.getInstance().set(CommonSettings.DISP_FLIP,
                jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip.ORIGINAL);
        CameraScreen.sendSubDisplayCommand(activity, "DISPLAY_FLIP");
        assertEquals(jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip.VERTICAL,
                CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP));
    }
}
