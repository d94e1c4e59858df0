/*
 * Taps the camera screen's single-shot button under Robolectric and checks that the tap stores
 * exactly one image row with a non-empty file, and that the saving flag goes false, true, false.
 * The @Before steps run before the activity is built, and idle hands every wait to
 * CameraScreen.idle.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera screen's photo jobs, run as a user would, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityPhotoTest {
    /**
     * Runs before each test, so every launch starts from the same host and permission state.
     */
    @Before
    public void setUp() {
        installHost();
        grantCameraAndMicrophone();
    }

    private static void idle(long millis) {
        CameraScreen.idle(millis, 33);
    }

    /** A tap on the basic screen's capture button stores a photo (its row and its file), saving meanwhile. */
    @Test
    public void captureButtonTakesPhoto() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        List<Boolean> saving = new ArrayList<>();
        // observeForever also delivers the value already held when the observer attaches, which
        // accounts for the leading false in the expected list; the true and the trailing false
        // come from the save itself.
        activity.getActivityViewModelProvider().get(CameraViewModel.class).getCameraStatusModel().getSaving()
                .observeForever(saving::add);
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        View button = activity.findViewById(R.id.single_shooting);
        long down = SystemClock.uptimeMillis();
        // Down and up share one downTime and are 50 ms apart at view-local (1, 1), so the button
        // sees a short tap, not a hold.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(3000);
        // The query has no selection, so a count of 1 means the whole external images collection
        // holds only this photo; the test relies on the store starting empty.
        try (Cursor c = activity.getContentResolver().query(images, new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Appending the row's _ID to the collection URI gives the item URI, and a non-empty
            // read proves a file was written, not just a row.
            try (InputStream in = activity.getContentResolver().openInputStream(Uri.withAppendedPath(images, c.getString(0)))) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
        assertEquals(List.of(false, true, false), saving);
    }
}
