package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import androidx.fragment.app.Fragment;
import com.android.providers.media.MediaProvider;
import java.util.concurrent.TimeUnit;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import jp.co.draratro.mc.camera.view.FragmentController;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The camera screen's jobs, each run as a user would, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @Before
    public void setUp() {
        TestCameras.install();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private static CameraActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 33) {
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean isPreviewing(CameraActivity activity) {
        FragmentController controller = ReflectionHelpers.getField(activity, "mFragmentController");
        return ReflectionHelpers.callInstanceMethod(controller, "isPreview");
    }

    private static int rows(Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Job 1: the viewfinder and the basic screen show, and the camera previews. */
    @Test
    public void launchShowsViewfinderAndPreviews() {
        CameraActivity activity = launch();
        Fragment finder = activity.getSupportFragmentManager().findFragmentByTag(ViewFinderFragment.class.getName());
        Fragment basic = activity.getSupportFragmentManager().findFragmentByTag(BasicModeMainFragment.class.getName());
        assertTrue(finder.isVisible());
        assertTrue(basic.isVisible());
        assertTrue(isPreviewing(activity));
    }

    /** Job 2: the camera key takes a photo: a new image row. */
    @Test
    public void cameraKeyTakesPhoto() {
        org.robolectric.shadows.ShadowLog.stream = System.out; //DBG
        CameraActivity activity = launch();
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        int before = rows(images);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
        idle(100);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA));
        idle(3000);
        assertEquals(before + 1, rows(images));
    }
}
