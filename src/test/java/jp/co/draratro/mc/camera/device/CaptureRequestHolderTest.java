/*
 * Opens camera "0" under Robolectric with one JPEG ImageReader surface, then checks how
 * CaptureRequestHolder.createCaptureRequest turns a kind number, a tag and a surface into a
 * camera2 request. Setup must run in a fixed order: the device has to be open before the session
 * is created. Each asynchronous callback only lands after the main looper is idled. The send
 * helper pushes one request through the session and returns the result it produced, so each test
 * can compare what the request carried with what the camera answered.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import com.velnenor.camera.device.SomcCaptureRequestKeys;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A held request becomes the camera2 request its kind stands for, answered by the camera. */
@RunWith(RobolectricTestRunner.class)
public class CaptureRequestHolderTest {
    /**
     * Every camera callback here is posted to the main looper, which Robolectric runs only when
     * idle() is called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds each completed result in arrival order; send returns the newest entry.
     */
    private final List<TotalCaptureResult> mResults = new ArrayList<>();
    /**
     * Assigned in onOpened, so it stays null until the looper has been idled after openCamera.
     */
    private CameraDevice mDevice;
    private CameraCaptureSession mSession;
    /**
     * Its surface is the session's only output, so every request built in these tests targets it.
     */
    private ImageReader mJpegReader;

    @Before
    public void openBackCamera() throws Exception {
        TestCameras.install();
        Context context = RuntimeEnvironment.getApplication();
        // Opening is asynchronous: onOpened runs on mHandler, so mDevice is not yet assigned when
        // this call returns.
        context.getSystemService(CameraManager.class).openCamera("0", new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                mDevice = camera;
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        }, mHandler);
        // Without this idle, mDevice would still be null and createCaptureSession below would
        // throw NullPointerException.
        idle();
        // Frames are 64x48 JPEG, with at most two images held at once; the first test expects a
        // decoded picture 64 pixels wide.
        mJpegReader = ImageReader.newInstance(64, 48, ImageFormat.JPEG, 2);
        mDevice.createCaptureSession(List.of(mJpegReader.getSurface()), new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                mSession = session;
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
            }
        }, mHandler);
        // Runs onConfigured so that mSession is set before any test calls send.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Captures one request and returns the result from its onCaptureCompleted, which only runs
     * once the looper is idled. If no completion arrives, mResults is empty and get(-1) throws
     * IndexOutOfBoundsException.
     */
    private TotalCaptureResult send(CaptureRequest request) throws Exception {
        mSession.capture(request, new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                    TotalCaptureResult result) {
                mResults.add(result);
            }
        }, mHandler);
        idle();
        return mResults.get(mResults.size() - 1);
    }

    @Test
    public void aStillCaptureCarriesTheHeldValuesAndItsTagAndGivesAJpeg() throws Exception {
        // Values set on the holder must survive copy() and reach the request built from the copy.
        CaptureRequestHolder holder = new CaptureRequestHolder();
        holder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
        Object shutterCallback = new Object();
        List<Image> images = new ArrayList<>();
        // Each JPEG is taken from the reader into the list as soon as it is available, on the same
        // looper as the capture callback.
        mJpegReader.setOnImageAvailableListener(reader -> images.add(reader.acquireNextImage()), mHandler);

        // Kind 1024 is expected to give a still capture: the tag object comes back as the request
        // tag, the held AE mode is applied, and no AF trigger is set.
        CaptureRequest request = holder.copy().createCaptureRequest(mDevice, shutterCallback, 1024,
                mJpegReader.getSurface());
        assertSame(shutterCallback, request.getTag());
        assertEquals(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH, (int) request.get(CaptureRequest.CONTROL_AE_MODE));
        assertNull(request.get(CaptureRequest.CONTROL_AF_TRIGGER));
        // The camera reports the requested AE mode back in its result.
        TotalCaptureResult result = send(request);
        assertEquals(CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH, (int) result.get(CaptureResult.CONTROL_AE_MODE));

        // Exactly one image must have arrived during the single idle in send.
        assertEquals(1, images.size());
        ByteBuffer jpeg = images.get(0).getPlanes()[0].getBuffer();
        byte[] bytes = new byte[jpeg.remaining()];
        jpeg.get(bytes);
        // Decoding the plane bytes shows that they form a valid JPEG with the reader's 64-pixel
        // width.
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(picture);
        assertEquals(64, picture.getWidth());
    }

    @Test
    public void theOneTimeKindsSendTheirTriggers() throws Exception {
        // An empty holder is enough here, because each kind adds its own trigger keys.
        CaptureRequestHolder holder = new CaptureRequestHolder();
        Surface surface = mJpegReader.getSurface();
        // Kind 16 sets AF_TRIGGER to START, and the camera answers with FOCUSED_LOCKED.
        CaptureRequest afStart = holder.createCaptureRequest(mDevice, null, 16, surface);
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_START, (int) afStart.get(CaptureRequest.CONTROL_AF_TRIGGER));
        assertEquals(CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, (int) send(afStart).get(CaptureResult.CONTROL_AF_STATE));

        // Kind 256 sets both the AF trigger and the AE precapture trigger to START; this request
        // is only built and never sent.
        CaptureRequest prepareAf = holder.createCaptureRequest(mDevice, null, 256, surface);
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_START, (int) prepareAf.get(CaptureRequest.CONTROL_AF_TRIGGER));
        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START,
                (int) prepareAf.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));

        // a cancel registered under the vendor's snapshot-prepare key carries its kind there
        CaptureRequest cancel = holder.createCaptureRequest(mDevice,
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, 128, surface);
        // The kind value itself, 128, is written into the key passed as the tag argument, and AE
        // precapture is set to CANCEL with no AF trigger.
        assertEquals(128, (int) cancel.get(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE));
        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL,
                (int) cancel.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));
        assertNull(cancel.get(CaptureRequest.CONTROL_AF_TRIGGER));
        // When the tag argument is a request key, it is used as that key rather than as the
        // request's tag, so getTag() is null.
        assertNull(cancel.getTag());
    }
}
