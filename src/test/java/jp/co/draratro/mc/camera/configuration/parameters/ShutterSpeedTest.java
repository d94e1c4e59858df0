/*
 * Checks ShutterSpeed's option lists, defaults and adjustments for each capturing mode against the
 * cameras that TestCameras.install sets up. The second test rewrites the front camera's exposure
 * time range on its shadow characteristics and calls PlatformCapability.prepare again, so the new
 * range is in place before the default is asked for. Photo modes pass null as the frame rate,
 * while basic video passes 30 fps.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The back camera exposes 1/10000 s to 1 s, with auto and manual exposure. */
@RunWith(RobolectricTestRunner.class)
public class ShutterSpeedTest {
    @Before
    public void setUp() {
        // Each test starts from the same installed cameras, because the second test changes the
        // front camera's characteristics.
        TestCameras.install();
    }

    @Test
    public void optionsFollowTheExposureRangeAndTheMode() {
        List<ShutterSpeed> pro = Arrays.asList(ShutterSpeed.getOptions(
                CapturingMode.PHOTO_PRO_S, CameraId.BACK, null));
        // shutter priority: no AUTO, 1 s down to 1/8000 (1/12000 is below the camera's shortest)
        assertEquals(ShutterSpeed.D1, pro.get(0));
        // The last option is the shortest time the list offers.
        assertEquals(ShutterSpeed.D8000, pro.get(pro.size() - 1));
        // 1/24 s is not offered in shutter priority photo mode.
        assertFalse(pro.contains(ShutterSpeed.D24));
        // basic photo: AUTO first, then capped at 1/4 s
        List<ShutterSpeed> basic = Arrays.asList(ShutterSpeed.getOptions(
                CapturingMode.PHOTO_BASIC, CameraId.BACK, null));
        assertEquals(Arrays.asList(ShutterSpeed.AUTO, ShutterSpeed.D4), basic.subList(0, 2));
        // basic video at 30 fps: nothing longer than a frame
        ShutterSpeed[] video = ShutterSpeed.getOptions(
                CapturingMode.VIDEO_BASIC, CameraId.BACK, CaptureFps.CAPTURE_FPS_30);
        // Index 1 is checked, the entry after the first, and 1/30 s equals one frame period at 30
        // fps.
        assertEquals(ShutterSpeed.D30, video[1]);
        // With the back camera's full range, the shutter priority default needs no adjustment.
        assertEquals(ShutterSpeed.D250, ShutterSpeed.getDefaultValue(
                CapturingMode.PHOTO_PRO_S, CameraId.BACK, null));
    }

    @Test
    public void aDefaultOutsideTheExposureRangeIsTheNearestSupportedValue() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        ShadowCameraCharacteristics front = shadowOf(manager.getCameraCharacteristics("1"));
        // The range is in nanoseconds, so 10_000_000 to 1_000_000_000 is 1/100 s to 1 s, and the
        // usual 1/250 s default is shorter than the camera allows.
        front.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000_000L, 1_000_000_000L));
        // The capability data is prepared again after each range change, so the default below is
        // computed from the new range.
        PlatformCapability.prepare(RuntimeEnvironment.getApplication());
        // 1/250 s lies below the 1/100 s floor, so the nearest supported value, 1/100 s, is
        // expected.
        assertEquals(ShutterSpeed.D100, ShutterSpeed.getDefaultValue(
                CapturingMode.PHOTO_PRO_S, CameraId.FRONT, null));
        // 100_000 to 2_000_000 ns is 1/10000 s to 1/500 s, so 1/250 s is now longer than the
        // longest allowed time and the default becomes 1/500 s.
        front.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(100_000L, 2_000_000L));
        PlatformCapability.prepare(RuntimeEnvironment.getApplication());
        assertEquals(ShutterSpeed.D500, ShutterSpeed.getDefaultValue(
                CapturingMode.PHOTO_PRO_S, CameraId.FRONT, null));
    }

    @Test
    public void adjustToSupportedValueTakesTheNearestSupportedValue() {
        CameraId back = CameraId.BACK;
        // 1/2 s lies inside the back camera's range, so it comes back unchanged.
        assertEquals(ShutterSpeed.D2, ShutterSpeed.adjustToSupportedValue(
                ShutterSpeed.D2, CapturingMode.PHOTO_PRO_S, back, null));
        // N4 is expected to map to D1, the first pro option.
        assertEquals(ShutterSpeed.D1, ShutterSpeed.adjustToSupportedValue(
                ShutterSpeed.N4, CapturingMode.PHOTO_PRO_S, back, null));
        // 1/12000 s is not among the pro options, so the nearest one, 1/8000 s, is expected.
        assertEquals(ShutterSpeed.D8000, ShutterSpeed.adjustToSupportedValue(
                ShutterSpeed.D12000, CapturingMode.PHOTO_PRO_S, back, null));
        // a video-only 1/24 in basic photo becomes 1/25
        assertEquals(ShutterSpeed.D25, ShutterSpeed.adjustToSupportedValue(
                ShutterSpeed.D24, CapturingMode.PHOTO_BASIC, back, null));
        // AUTO has no counterpart among the shutter priority options, so null is expected.
        assertNull(ShutterSpeed.adjustToSupportedValue(
                ShutterSpeed.AUTO, CapturingMode.PHOTO_PRO_S, back, null));
    }
}
