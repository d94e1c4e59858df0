/*
 * Checks which preview size getOptimalPreviewSize picks on the back camera for a given picture
 * size and set of flags; in every case the picture's aspect ratio is kept at a height of 1080 or
 * 2160 lines.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformDependencyResolverTest {
    @Test
    public void previewKeepsThePicturesRatioWithinFullHdOr4kForMagnification() {
        // a camera that lists no preview sizes
        assertEquals(new Rect(0, 0, 1920, 1080), PlatformDependencyResolver.getOptimalPreviewSize(
                CameraInfo.CameraId.BACK, new Rect(0, 0, 3840, 2160), true, VideoHdr.HDR_OFF, false));
        // 4000x3000 is 4:3, so at 1080 lines the width is 1080*4/3 = 1440.
        assertEquals(new Rect(0, 0, 1440, 1080), PlatformDependencyResolver.getOptimalPreviewSize(
                CameraInfo.CameraId.BACK, new Rect(0, 0, 4000, 3000), false, VideoHdr.HDR_OFF, false));
        // The same picture with the last flag true moves to 2160 lines: 2160*4/3 = 2880.
        assertEquals(new Rect(0, 0, 2880, 2160), PlatformDependencyResolver.getOptimalPreviewSize(
                CameraInfo.CameraId.BACK, new Rect(0, 0, 4000, 3000), false, VideoHdr.HDR_OFF, true));
        // With VideoHdr.HDR_ON, the 16:9 picture stays at 1920x1080 even with the last flag true.
        assertEquals(new Rect(0, 0, 1920, 1080), PlatformDependencyResolver.getOptimalPreviewSize(
                CameraInfo.CameraId.BACK, new Rect(0, 0, 3840, 2160), true, VideoHdr.HDR_ON, true));
    }
}
