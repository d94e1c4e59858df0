package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import com.android.providers.media.MediaProvider;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The camera screen's photo jobs, run as a user would, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityPhotoTest {
    @Before
    public void setUp() {
        TestCameras.install();
        TestCameras.mountInternalStorage();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the screen for that long; the camera's own thread goes on in real time beside it. */
    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 33) {
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(33);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Job 2: a tap on the basic screen's capture button stores a photo (its row and its file), saving meanwhile. */
    @Test
    public void captureButtonTakesPhoto() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        List<Boolean> saving = new ArrayList<>();
        activity.getActivityViewModelProvider().get(CameraViewModel.class).getCameraStatusModel().getSaving()
                .observeForever(saving::add);
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        View button = activity.findViewById(R.id.single_shooting);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(3000);
        try (Cursor c = activity.getContentResolver().query(images, new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            try (InputStream in = activity.getContentResolver().openInputStream(Uri.withAppendedPath(images, c.getString(0)))) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
        assertEquals(List.of(false, true, false), saving);
    }
}
