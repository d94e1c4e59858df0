package jp.co.draratro.mc.camera.configuration.parameters;

import static org.junit.Assert.assertEquals;

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BACK's display chain runs 16/24, 1.0, 60/24 = 2.5 and 7.5 (the tele lens table over the wide
 * focal length); its control chain is the switch points 0.7, 1.0, 2.8 and the maximum 8.0.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
    private static final VideoMfHdr OFF = VideoMfHdr.MF_HDR_OFF;

    @Before
    public void setUp() {
        TestCameras.install();
    }

    @Test
    public void displayAndControlRatiosMapSegmentBySegment() {
        assertEquals(1.9f, ZoomRatio.convertToControlRatio(CameraId.BACK, 1.75f, OFF), 1e-4f);
        // the tele lens starts at display 2.5 and control 2.8, on either side of that point
        assertEquals(2.8f, ZoomRatio.convertToControlRatio(CameraId.BACK, 2.5f, OFF), 1e-4f);
        assertEquals(2.68f, ZoomRatio.convertToControlRatio(CameraId.BACK, 2.4f, OFF), 1e-4f);
        assertEquals(3.84f, ZoomRatio.convertToControlRatio(CameraId.BACK, 3.5f, OFF), 1e-4f);
        assertEquals(2.4f, ZoomRatio.convertToDisplayRatio(CameraId.BACK, 2.68f, OFF), 1e-4f);
        assertEquals(3.5f, ZoomRatio.convertToDisplayRatio(CameraId.BACK, 3.84f, OFF), 1e-4f);
        // beyond the end: clamped to the camera's range
        assertEquals(8.0f, ZoomRatio.convertToControlRatio(CameraId.BACK, 9f, OFF), 1e-4f);
        assertEquals(0.5f, ZoomRatio.convertToControlRatio(CameraId.FRONT, 0.5f, OFF), 0f);
        // labels show the display ratio, in pro mode as a focal length over the wide lens's 24 mm
        assertEquals("2.5", ZoomStep.getZoomRatioLabel(2.8f, CapturingMode.PHOTO_BASIC, CameraId.BACK, 1f));
        assertEquals("60", ZoomStep.getZoomRatioLabel(2.8f, CapturingMode.PHOTO_PRO_M, CameraId.BACK, 1f));
    }

    @Test
    public void zoomStepsDoubleTheRatioEvery240Steps() {
        assertEquals(240, ZoomStep.getZoomStep(2.0f));
        assertEquals(-240, ZoomStep.getZoomStep(0.5f));
        assertEquals(4.0f, ZoomStep.getZoomRatio(480), 1e-4f);
        // a switch point's step gives back the switch point itself, not 2^(357/240)
        assertEquals(357, ZoomStep.getZoomStep(2.8f));
        assertEquals(2.8f, ZoomStep.getZoomRatio(357), 0f);
    }
}
