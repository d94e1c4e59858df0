/*
 * Checks that a plain video's path is /DCIM/Camera/ plus the local capture time as
 * yyyyMMdd_HHmmssSSS and the given extension, dot included.
 */
package jp.co.draratro.mc.camera.storage;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPathBuilderTest {
    @Test
    public void joinsTheCaptureTimeAndTheNameUnderDcimCamera() {
        long taken = new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTimeInMillis() + 6;
        assertEquals("/DCIM/Camera/20240102_030405006.mp4", new VideoPathBuilder().getVideoPath(".mp4", taken));
    }
}
