/*
 * Launches the camera as another app would, with ACTION_IMAGE_CAPTURE or ACTION_VIDEO_CAPTURE,
 * optionally passing EXTRA_OUTPUT as a MediaStore row created beforehand on the caller's behalf.
 * Each test triggers one capture, and handedBack then checks that the activity finished with
 * RESULT_OK and that the returned uri holds data. The row counts show whether the camera wrote
 * into the caller's item or added an item of its own.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static jp.co.draratro.mc.camera.CameraScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import java.io.InputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A photo or a video taken for another app that launches the camera with its capture intent. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityOneShotTest {
    @Before
    public void setUp() {
        installHost();
        grantCameraAndMicrophone();
    }

    /**
     * Every wait in this class steps the clock with 33 as CameraScreen.idle's second argument.
     */
    private static void idle(long millis) {
        CameraScreen.idle(millis, 33);
    }

    /** The calling app's own MediaStore item, given as EXTRA_OUTPUT. */
    private static Uri callersItem(Uri collection, String name) {
        // The caller's row sits under its own relative path, apart from the camera folder that the
        // last test checks for.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Caller/");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // insert returns the new row's uri. That row already counts as one item in the collection
        // before any capture.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    private static CameraActivity launch(Intent intent) {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        idle(3000);
        return activity;
    }

    private static void tap(View button) {
        // Down and up share the same down time and are 50 ms apart at (1,1), inside the button, so
        // they read as a single short tap. Basing them on uptimeMillis keeps the event times in
        // line with the looper clock.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The 3 s wait gives the capture time to be stored and the result to be set.
        idle(3000);
    }

    /** The screen has ended with RESULT_OK, handing back the uri of a file with data. */
    private static Uri handedBack(Activity activity) throws Exception {
        // isFinishing shows that finish() was called, which is how the result is delivered to the
        // caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // A non-empty read shows that the row holds real data and not just an inserted entry.
            assertTrue(in.readAllBytes().length > 0);
        }
        return uri;
    }

    @Test
    public void imageCaptureStoresThePhotoAtTheCallersOutput() throws Exception {
        Uri output = callersItem(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "shot.jpg");
        CameraActivity activity = launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output));
        tap(activity.findViewById(R.id.single_shooting));
        assertEquals(output, handedBack(activity));
        // One row means the caller's own row and no other, so the photo went into the given item
        // rather than into a new one.
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    /** The recording starts as the screen opens; the record button stops it. */
    @Test
    public void videoCaptureRecordsIntoTheCallersOutput() throws Exception {
        Uri output = callersItem(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4");
        CameraActivity activity = launch(new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output));
        // A single click is enough, because the recording is already running after launch's 3 s
        // wait.
        activity.findViewById(R.id.recording).performClick();
        idle(3000);
        assertEquals(output, handedBack(activity));
        // As with the photo, one row shows that the clip was written into the caller's item.
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    /** Without an output the photo is stored in the camera folder and that item is handed back. */
    @Test
    public void imageCaptureWithoutOutputHandsBackTheStoredPhoto() throws Exception {
        CameraActivity activity = launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        tap(activity.findViewById(R.id.single_shooting));
        // The handed-back uri is itself queried, so its relative path must be the camera folder
        // "DCIM/Camera/".
        try (Cursor c = activity.getContentResolver().query(handedBack(activity),
                new String[] {MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("DCIM/Camera/", c.getString(0));
        }
    }
}
