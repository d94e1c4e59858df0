/*
 * Checks that a camera's status reaches a bound extension service as one record, and that a
 * service package with an older version receives that record minus the newer values. Each test
 * first installs the service at a chosen version through ExtensionServices.
 */
package jp.co.draratro.mc.camera.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import com.velnenor.cameracommon.CameraExtensionService;
import java.util.List;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.StreamingQuality;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStreamingFps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EachCameraStatusPublisherTest {
    private static void publish() {
        new EachCameraStatusPublisher(RuntimeEnvironment.getApplication(), CameraInfo.CameraId.BACK)
                .put(new DeviceStatus(DeviceStatus.Value.VIDEO_RECORDING))
                .put(new VideoStreamingFps(120))
                .put(new StreamingQuality(StreamingQuality.Value.HIGH))
                .publish();
        // Runs the work queued on the main looper, where Robolectric delivers the service binding,
        // so the service holds the record before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServiceReceivesTheCameraStatusInOneUpdate() {
        CameraExtensionService service = ExtensionServices.install(CameraExtensionService.VERSION);
        publish();
        List<ContentValues> received = service.getReceived();
        // One record, not one per put: the camera id and all three values travel together, each
        // value as lower-case text.
        assertEquals(1, received.size());
        assertEquals("BACK", received.get(0).getAsString(EachCameraStatusPublisher.KEY_CAMERA_ID));
        assertEquals("video_recording", received.get(0).getAsString("device_status"));
        assertEquals("120", received.get(0).getAsString("video_streaming_fps"));
        assertEquals("high", received.get(0).getAsString("streaming_quality"));
    }

    @Test
    public void valuesNewerThanTheServiceAreLeftOut() {
        // At version 14 the fps is still sent but the quality is dropped, so which values go out
        // depends on the installed package's version code.
        CameraExtensionService service = ExtensionServices.install(14);
        publish();
        ContentValues status = service.getReceived().get(0);
        assertEquals("120", status.getAsString("video_streaming_fps"));
        assertFalse(status.containsKey("streaming_quality"));
    }
}
