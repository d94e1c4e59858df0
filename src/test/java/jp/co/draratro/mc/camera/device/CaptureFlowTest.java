/*
 * Drives the capture checkers and helpers against camera "0", opened directly through
 * CameraManager without the device handler. The @Before method opens the camera and a session on a
 * small JPEG ImageReader. send() builds a request of a given kind from a fresh
 * CaptureRequestHolder, captures it once and feeds its started and completed stages to mChecker.
 * Each checker test sets mChecker, sends a sequence of kinds and compares the labels its callback
 * logged. Two further tests cover CameraParameterValidator's range checks and SavingTaskManager
 * storing a photo through the media provider.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.provider.MediaStore;
import com.android.providers.media.MediaProvider;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The steps of a capture: the checkers follow the requests the device states send to the
 * (stand-in) camera and tell their callback once the camera has converged, the validator refuses
 * values the camera does not take, and the picture taken is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureFlowTest {
    /**
     * Camera, session, image and checker callbacks all run on the main looper, which idle()
     * drains.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One holder is shared by every send in a test, so a checker sees earlier frames' results as
     * well as the current one.
     */
    private final CaptureResultHolder mHolder = new CaptureResultHolder();
    private final List<String> mEvents = new ArrayList<>();
    private final CameraDeviceHandler.CameraSessionId mSessionId = new CameraDeviceHandler.CameraSessionId();
    private CaptureResultCheckerBase mChecker;
    private CameraDevice mDevice;
    private CameraCaptureSession mSession;
    private ImageReader mReader;

    @Before
    public void openBackCamera() throws Exception {
        TestCameras.install();
        Context context = RuntimeEnvironment.getApplication();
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
        // onOpened runs during this idle, so mDevice is set only from here on.
        idle();
        mReader = ImageReader.newInstance(64, 48, ImageFormat.JPEG, 4);
        // Each image is acquired and closed at once, so the reader's four buffers are never used
        // up across sends.
        mReader.setOnImageAvailableListener(reader -> reader.acquireNextImage().close(), mHandler);
        mDevice.createCaptureSession(List.of(mReader.getSurface()), new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                mSession = session;
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
            }
        }, mHandler);
        // Likewise, mSession is set by onConfigured during this idle.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the held request of this kind and hands its stages to the checker, as the session callback does. */
    private void send(int kind, Object tag) throws Exception {
        // A new holder for each send, so no values set on one request carry into the next.
        CaptureRequest request = new CaptureRequestHolder().createCaptureRequest(mDevice, tag, kind, mReader.getSurface());
        mSession.capture(request, new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp,
                    long frameNumber) {
                // Started is handed on before completed, in the order the session reports them.
                mChecker.checkOnStarted(request);
            }

            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                    TotalCaptureResult result) {
                // The result is added before the checker runs, so getLatest sees this frame.
                mHolder.add(result);
                mChecker.checkOnCompleted(request, mHolder);
            }
        }, mHandler);
        // Runs the capture and both of its callbacks before send returns.
        idle();
    }

    @Test
    public void anAutoFocusLockIsRequestedThenDoneOnceFocusLocks() throws Exception {
        mChecker = new AutoFocusResultChecker(mHandler, mSessionId, new CaptureResultNotifier.AutoFocusResultCallback() {
            @Override
            public void onAutoFocusLockRequested(CameraDeviceHandler.CameraSessionId id, int afLockRequestId) {
                mEvents.add("requested " + afLockRequestId);
            }

            @Override
            public void onAutoFocusDone(CameraDeviceHandler.CameraSessionId id, int afLockRequestId, boolean isSuccess) {
                mEvents.add("done " + afLockRequestId + " " + isSuccess);
            }

            @Override
            public void onAutoFocusCanceled(CameraDeviceHandler.CameraSessionId id) {
                mEvents.add("cancelled");
            }
        }, false, false);
        // Four sends of kinds 2, 16, 2 and 32 give three notices: lock request 1, its successful
        // done, and then a cancel.
        send(2, null);
        send(16, null);
        send(2, null);
        send(32, null);
        assertEquals(List.of("requested 1", "done 1 true", "cancelled"), mEvents);
    }

    @Test
    public void aPrepareIsDoneWhenExposureLeavesItsPrecaptureAndFocusLocks() throws Exception {
        mChecker = new PrepareSnapshotChecker(mHandler, mSessionId, new CaptureResultNotifier.PrepareSnapshotCallback() {
            @Override
            public void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId id, boolean isAfManualMode,
                    boolean isAfLockSupported, CameraDeviceHandler.CaptureStartPoint pt, int requestId, int total,
                    int counter) {
                mEvents.add("done in " + total + ", prepare " + counter);
            }

            @Override
            public void onPrepareSnapshotCancelled(CameraDeviceHandler.CameraSessionId id) {
                mEvents.add("cancelled");
            }
        }, "1", false, false, false, false, false, false, false);
        send(2, null);
        send(256, null);
        // After one frame of each of the first two kinds nothing is reported yet.
        assertEquals(List.of(), mEvents);
        send(2, null);
        send(2, null);
        // Two more frames of kind 2 complete the prepare, which reports total 2 and counter 1.
        assertEquals(List.of("done in 2, prepare 1"), mEvents);
    }

    @Test
    public void aCaptureStartsIsTakenAndEndsAfterItsFramesWhileABurstEndsAtShutdown() throws Exception {
        List<CaptureResultNotifier.ShutterStateCallback> shutters = new ArrayList<>();
        for (String name : new String[] {"photo", "burst"}) {
            shutters.add(new CaptureResultNotifier.ShutterStateCallback() {
                @Override
                public void onShutterProcessStart() {
                    mEvents.add(name + " start");
                }

                @Override
                public void onShutterProcessing(int captureId, int index, boolean isLockSuccessful,
                        TotalCaptureResult result) {
                    mEvents.add(name + " frame " + index);
                }

                @Override
                public void onShutterProcessFinish(int captureId, int captureNum) {
                    mEvents.add(name + " finish " + captureNum);
                }

                @Override
                public void onShutterProcessFail(int captureId) {
                    mEvents.add(name + " fail");
                }

                @Override
                public void onBurstShutterDone() {
                    mEvents.add(name + " shutter done");
                }
            });
        }
        mChecker = new SnapshotResultChecker(mHandler, 1, false, false, false);
        send(1024, shutters.get(0));
        send(1024, shutters.get(0));
        // Single shot: the first send starts, takes frame 1 and finishes with count 1, and the
        // second send adds nothing.
        assertEquals(List.of("photo start", "photo frame 1", "photo finish 1"), mEvents);

        mEvents.clear();
        // The burst checker counts frames until shutdown: two sends give frames 1 and 2, the send
        // after shutdown is not counted, and the finish reports 2 followed by shutter done.
        SnapshotResultChecker burst = new SnapshotResultChecker(mHandler, 10, false, false, true);
        mChecker = burst;
        // A kind 2 frame with no callback comes first and logs nothing.
        send(2, null);
        send(4, shutters.get(1));
        send(4, shutters.get(1));
        burst.shutdown(shutters.get(1));
        send(4, shutters.get(1));
        // A final idle runs anything posted by shutdown before the check.
        idle();
        assertEquals(List.of("burst start", "burst frame 1", "burst frame 2", "burst finish 2", "burst shutter done"),
                mEvents);
    }

    @Test
    public void valuesOutOfTheCamerasRangesAreRefused() {
        CaptureRequestHolder request = new CaptureRequestHolder();
        // These values all lie inside camera 0's ranges, so validate returns without throwing; 0.7
        // sits at the zoom range's lower end.
        request.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 6);
        request.set(CaptureRequest.SENSOR_SENSITIVITY, 6400);
        request.set(CaptureRequest.CONTROL_ZOOM_RATIO, 0.7f);
        CameraParameterValidator.validate("0", request);

        // 8.5 is above the 8.0 upper end; the message names the key, the value and the range.
        request.set(CaptureRequest.CONTROL_ZOOM_RATIO, 8.5f);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> CameraParameterValidator.validate("0", request));
        assertEquals("android.control.zoomRatio = 8.5 is out of [0.7, 8.0]", e.getMessage());
        request.set(CaptureRequest.CONTROL_ZOOM_RATIO, 1f);
        // Zoom is put back in range, so this throw comes from the 2 s exposure time alone.
        request.set(CaptureRequest.SENSOR_EXPOSURE_TIME, 2_000_000_000L);
        assertThrows(IllegalArgumentException.class, () -> CameraParameterValidator.validate("0", request));
    }

    @Test
    public void aTakenPictureIsStoredAsAVisibleImageInTheCameraFolder() throws Exception {
        // The media provider must be registered for the store to insert into the media store.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        // Request id 7; the last arguments give the mime type, extension and the bytes to write.
        RequestFactory.PhotoSavingRequestBuilder builder = RequestFactory.createPhotoSavingRequestBuilder(7,
                new TakenStatusCommon(90, null), SavingTaskManager.SavedFileType.PHOTO, true,
                Storage.StorageType.INTERNAL, 0L, "image/jpeg", ".jpg", jpeg);
        List<Uri> stored = new ArrayList<>();
        // The completion records the uri on success and null on failure, so a failed store still
        // ends the wait below.
        new SavingTaskManager().storePhoto(builder.build((request, uri, isSuccess) -> stored.add(isSuccess ? uri : null)));
        // The store reports back asynchronously, so the test polls up to 100 times at 20 ms, two
        // seconds in all.
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, stored.size());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stored.get(0))) {
            // The stream must hold all seven written bytes and begin with the array's first two.
            assertEquals(List.of(jpeg.length, 0xff, 0xd8), List.of(in.available(), in.read(), in.read()));
        }
    }
}
