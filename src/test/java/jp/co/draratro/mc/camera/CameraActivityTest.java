/*
 * Launches CameraActivity on the shared camera host and checks what a user would see. setUp
 * installs the cameras, storage and media provider; launch() builds the activity through resume
 * and runs it for 3 s so the camera can open. The tests inspect the visible fragments and the
 * private fragment controller, count MediaStore image rows around a camera-key press, or feed in a
 * denied permission result and follow the error dialog until the activity finishes.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static jp.co.draratro.mc.camera.CameraScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import jp.co.draratro.mc.camera.view.FragmentController;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The camera screen's jobs, each run as a user would, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @Before
    public void setUp() {
        // Runs before each test, so every launch finds cameras, internal storage and a media
        // provider.
        installHost();
    }

    private static CameraActivity launch() {
        // setup() takes the activity to resumed; the 3 s idle then lets the camera thread open the
        // device and start the preview before any test looks.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        return activity;
    }

    private static void idle(long millis) {
        // Sleeps 33 ms of real time per 33 ms step, so the camera thread runs about as fast as the
        // simulated clock, unlike the 5 ms default.
        CameraScreen.idle(millis, 33);
    }

    /** The viewfinder and the basic screen show, and the camera previews. */
    @Test
    public void launchShowsViewfinderAndPreviews() {
        grantCameraAndMicrophone();
        CameraActivity activity = launch();
        Fragment finder = activity.getSupportFragmentManager().findFragmentByTag(ViewFinderFragment.class.getName());
        Fragment basic = activity.getSupportFragmentManager().findFragmentByTag(BasicModeMainFragment.class.getName());
        assertTrue(finder.isVisible());
        assertTrue(basic.isVisible());
        // The controller is private; reflection reads it and calls its isPreview to see that the
        // preview session is running.
        FragmentController controller = ReflectionHelpers.getField(activity, "mFragmentController");
        assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(controller, "isPreview"));
    }

    /** The camera key takes a photo: a new image row. */
    @Test
    public void cameraKeyTakesPhoto() {
        grantCameraAndMicrophone();
        CameraActivity activity = launch();
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        // Counting rows before and after, so rows already present do not affect the check.
        int before = rows(images);
        // Key down, 100 ms, then key up, like a press of the hardware key; the 3 s after it lets
        // the capture be saved as a row.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
        idle(100);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA));
        idle(3000);
        assertEquals(before + 1, rows(images));
    }

    /** With the camera refused, the camera-restricted message shows, no camera opens, and closing it ends the screen. */
    @Test
    public void refusedCameraShowsMessageAndOpensNoCamera() {
        // This test grants nothing, so the denial fed in next matches what the device would
        // report.
        CameraActivity activity = launch();
        // Calls the result handler directly with request code 1 and one denial for each of the two
        // entries passed.
        activity.onRequestPermissionsResult(1, CameraActivity.REQUIRED_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(100);
        // A null controller means the camera part of the screen was never set up.
        assertNull(ReflectionHelpers.getField(activity, "mFragmentController"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.camera_strings_dialog_error_use_of_camera_restricted_txt),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Dismissing the message is what ends the screen, checked after a short idle.
        dialog.dismiss();
        idle(100);
        assertTrue(activity.isFinishing());
    }
}
