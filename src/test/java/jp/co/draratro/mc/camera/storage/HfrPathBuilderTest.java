/*
 * Checks how high-frame-rate video names are chosen under DCIM/Camera/120FPS_VIDEO. A name comes
 * from the capture time and moves on a second at a time while MediaStore already holds it on the
 * target volume, and the builder gives up after ten tries. Clashes are made by inserting rows into
 * a real MediaProvider.
 */
package jp.co.draratro.mc.camera.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.MediaStore;
import com.android.providers.media.MediaProvider;
import java.util.GregorianCalendar;
import jp.co.draratro.mc.camera.CameraApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HfrPathBuilderTest {
    private static final String DIR = "DCIM/Camera/120FPS_VIDEO/";
    /**
     * This is 2 January 2024, 03:04:05.006 local time; the calendar counts months from 0. It gives
     * the name 20240102_030405006.
     */
    private final long taken = new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTimeInMillis() + 6;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void namesFromCaptureTimeAndMovesOneSecondOnWhenTheNameExistsOnTheVolume() {
        HfrPathBuilder builder = new HfrPathBuilder(".mp4");
        // the same name on the card does not count for the internal volume
        addVideo("abcd-1234", "20240102_030405006.mp4");
        assertEquals("/" + DIR + "20240102_030405006.mp4", builder.get(taken, Storage.StorageType.INTERNAL));
        assertTrue(HfrPathBuilder.isHfrVideo(builder.get(taken, Storage.StorageType.INTERNAL)));

        addVideo(MediaStore.VOLUME_EXTERNAL_PRIMARY, "20240102_030405006.mp4");
        // The clash on the primary volume moves the name from second 05 to 06. Only one step,
        // although get ran twice before, so get only reads the volume and reserves nothing.
        assertEquals("/" + DIR + "20240102_030406006.mp4", builder.get(taken, Storage.StorageType.INTERNAL));
    }

    @Test
    public void givesUpAfterTenTakenNames() {
        // Seconds 05 to 14 make ten taken names. A builder that tried an eleventh would have found
        // 15 free.
        for (int second = 5; second < 15; second++) {
            addVideo(MediaStore.VOLUME_EXTERNAL_PRIMARY, String.format("20240102_0304%02d006.mp4", second));
        }
        assertNull(new HfrPathBuilder(".mp4").get(taken, Storage.StorageType.INTERNAL));
    }

    private static void addVideo(String volume, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, DIR);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        CameraApplication.getContext().getContentResolver().insert(MediaStore.Video.Media.getContentUri(volume), values);
    }
}
