/*
 * Checks VideoFps option lists and defaults for each capturing mode, camera side and video size
 * against the TestCameras set. The options must come in ascending rate order, and the default is
 * chosen even when the size has no options.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back cameras record full HD at any normal rate and have no high-speed sizes. */
@RunWith(RobolectricTestRunner.class)
public class VideoFpsTest {
    @Before
    public void setUp() {
        // Installs the same test cameras before each test so the stream sizes below are known.
        TestCameras.install();
    }

    @Test
    public void optionsAreTheRatesACameraOfThatSideRecords() {
        assertArrayEquals(new VideoFps[] {VideoFps.VIDEO_FPS_24, VideoFps.VIDEO_FPS_30,
                VideoFps.VIDEO_FPS_60},
                VideoFps.getOptions(CapturingMode.VIDEO_BASIC, CameraId.BACK, VideoSize.FULL_HD));
        // Slow motion on the back camera offers only 30 fps at full HD.
        assertArrayEquals(new VideoFps[] {VideoFps.VIDEO_FPS_30},
                VideoFps.getOptions(CapturingMode.VIDEO_SLOW_MOTION, CameraId.BACK, VideoSize.FULL_HD));
        // the front camera reports no stream sizes, and no camera records 4K
        assertEquals(0, VideoFps.getOptions(CapturingMode.VIDEO_BASIC, CameraId.FRONT,
                VideoSize.FULL_HD).length);
        // Although no camera records 4K, a default of 24 fps is still returned.
        assertEquals(VideoFps.VIDEO_FPS_24, VideoFps.getDefaultValue(CapturingMode.VIDEO_BASIC,
                CameraId.BACK, VideoSize.FOUR_K_UHD));
        // At full HD the default is 30 fps, not 24 fps, which comes first in the options.
        assertEquals(VideoFps.VIDEO_FPS_30, VideoFps.getDefaultValue(CapturingMode.VIDEO_BASIC,
                CameraId.BACK, VideoSize.FULL_HD));
    }
}
