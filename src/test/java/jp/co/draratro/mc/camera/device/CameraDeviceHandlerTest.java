/*
 * Exercises CameraDeviceHandler directly. openCamera returns a session id, a capture session is
 * made on an ImageReader surface, and a repeating preview then feeds an added result checker. The
 * handler's callback logs opened and configured and collects error codes. The main looper is idled
 * after each asynchronous step because the handler and camera callbacks run on it. The session
 * info registry is checked to hold an entry only while the camera is open.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The handler opens a camera, runs the preview and hands its results to the checkers. */
@RunWith(RobolectricTestRunner.class)
public class CameraDeviceHandlerTest {
    /**
     * Handler work and camera callbacks are posted to the main looper here, so idling that looper
     * drives them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mEvents = new ArrayList<>();
    private final List<CameraDeviceHandler.ErrorCode> mErrors = new ArrayList<>();
    private CameraDeviceHandler mDeviceHandler;

    @Before
    public void setUp() {
        TestCameras.install();
        mDeviceHandler = new CameraDeviceHandler(RuntimeEnvironment.getApplication(), mHandler,
                new CameraDeviceHandler.DeviceCallback() {
                    @Override
                    public void onCameraOpened(CameraDeviceHandler.CameraSessionId sessionId) {
                        mEvents.add("opened");
                    }

                    @Override
                    public void onSessionConfigured(CameraDeviceHandler.CameraSessionId sessionId) {
                        mEvents.add("configured");
                    }

                    @Override
                    public void onError(CameraDeviceHandler.CameraSessionId sessionId,
                            CameraDeviceHandler.ErrorCode errorCode) {
                        mErrors.add(errorCode);
                    }
                }, false);
    }

    /**
     * Advances the looper clock by ms and runs whatever falls due; 0 runs only what is already
     * due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void thePreviewOfTheBackCameraReachesTheCheckers() throws Exception {
        List<Integer> aeModes = new ArrayList<>();
        mDeviceHandler.addResultChecker(new CaptureResultCheckerBase(mHandler) {
            @Override
            public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
                // Records the latest AE mode result for each completed frame.
                aeModes.add(holder.getLatest(android.hardware.camera2.CaptureResult.CONTROL_AE_MODE));
            }
        });
        // Set on the inquirer's request holder before opening, so the preview requests carry AE
        // mode ON and the first result echoes it.
        mDeviceHandler.getInquirer().getCaptureRequestHolder().set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON);
        CameraDeviceHandler.CameraSessionId sessionId = mDeviceHandler.openCamera("0");
        idleFor(0);
        // An open session has an open/close status entry, which closeCamera removes.
        assertNotNull(CameraDeviceHandler.CameraSessionInfo.getOpenCloseStatusInfo(sessionId));
        ImageReader preview = ImageReader.newInstance(64, 48, ImageFormat.YUV_420_888, 2);
        mDeviceHandler.createCaptureSession(sessionId, List.of(preview.getSurface()));
        idleFor(0);
        assertEquals(List.of("opened", "configured"), mEvents);

        // true means the repeating preview request was set.
        assertTrue(mDeviceHandler.setRepeatingRequest(sessionId, CameraDevice.TEMPLATE_PREVIEW, preview.getSurface()));
        // 100 ms of looper time must produce at least two completed frames.
        idleFor(100);
        assertTrue(aeModes.size() >= 2);
        assertEquals(CaptureRequest.CONTROL_AE_MODE_ON, (int) aeModes.get(0));

        mDeviceHandler.closeCamera(sessionId);
        // No idling comes before this check, so closeCamera must remove the entry at once.
        assertNull(CameraDeviceHandler.CameraSessionInfo.getOpenCloseStatusInfo(sessionId));
        assertTrue(mErrors.isEmpty());
    }

    @Test
    public void anUnknownCameraFailsToOpen() {
        // Camera id 9 does not exist, so the open fails with ERROR_ON_CAMERA_OPEN and no status
        // entry remains.
        CameraDeviceHandler.CameraSessionId sessionId = mDeviceHandler.openCamera("9");
        idleFor(0);
        assertEquals(List.of(CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN), mErrors);
        assertNull(CameraDeviceHandler.CameraSessionInfo.getOpenCloseStatusInfo(sessionId));
    }
}
