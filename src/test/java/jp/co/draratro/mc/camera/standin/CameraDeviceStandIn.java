/*
 * Stands in for the camera device on the host (Robolectric), where the camera2 shadows open a
 * device and make a session but answer no request. Registered in robolectric.properties, for the
 * tests and the Start class. No more than the app needs to run:
 * - the capture session answers each capture and each repeating request (every 33 ms until it
 *   stops) on the caller's handler or executor: started, then completed with a result that echoes the requested
 *   modes, has auto focus and auto exposure converged (locked after a trigger; asking for the flash in a dark
 *   scene, -Dscene.dark), the lens pose of a
 *   device held level and the vendor result keys with plain values; the hand region key (the vendor's
 *   hand detection, which no served package does) holds a hand in the frame's middle when the scene
 *   has one (-Dscene.hand=true); the object select keys (the vendor's object tracking) report, from a
 *   request whose trigger is 1 until one whose trigger is 2, a 200 x 200 object at its trigger area's
 *   centre, which stays there in the still scene;
 * - each ImageReader the request targets gets a frame; an image's planes hold, for a JPEG reader,
 *   a small solid picture encoded with Bitmap.compress (with the still request's GPS location in its
 *   EXIF, as a device's camera writes it), for YUV a grey frame (showing a QR code of the text
 *   -Dscene.qr gives, encoded with zxing);
 * - MediaCodec gives the persistent input surface that the recorder draws into;
 * - a constrained high-speed session (120 fps video) is a regular session whose request list
 *   repeats the request for each preview frame's worth of high-speed frames; the device keeps the
 *   audio restriction it is given.
 */
package jp.co.draratro.mc.camera.standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraConstrainedHighSpeedCaptureSessionImpl;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.hardware.camera2.params.SessionConfiguration;
import android.location.Location;
import android.media.ExifInterface;
import android.util.Range;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
public class CameraDeviceStandIn extends ShadowCameraCaptureSessionImpl {
    private static final long FRAME_MS = 33;

    @RealObject
    private CameraCaptureSessionImpl mSession;
    private int mSequence;
    private Runnable mRepeating;
    private Handler mRepeatingHandler;

    @Override
    @Implementation
    protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                      Handler handler) {
        return setRepeatingBurst(List.of(request), callback, handler);
    }

    @Implementation
    protected int setRepeatingBurst(List<CaptureRequest> requests,
                                    CameraCaptureSession.CaptureCallback callback, Handler handler) {
        return repeat(requests, callback, handlerOf(handler), Runnable::run);
    }

    @Implementation
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor,
                                            CameraCaptureSession.CaptureCallback callback) {
        return repeat(List.of(request), callback, timer(), executor);
    }

    @Implementation
    protected int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor,
                                            CameraCaptureSession.CaptureCallback callback) {
        return repeat(requests, callback, timer(), executor);
    }

    /** Each frame is timed on the timer's thread and answered on the runner. */
    private synchronized int repeat(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback,
                                    Handler timer, Executor runner) {
        stopRepeating();
        final int sequence = ++mSequence;
        mRepeatingHandler = timer;
        mRepeating = new Runnable() {
            @Override
            public void run() {
                try {
                    runner.execute(() -> answer(requests, callback, sequence, false));
                } catch (RejectedExecutionException e) {
                    return; // the app has let the session go
                }
                synchronized (CameraDeviceStandIn.this) {
                    if (mRepeating == this) {
                        timer.postDelayed(this, FRAME_MS);
                    }
                }
            }
        };
        timer.post(mRepeating);
        return sequence;
    }

    private static Handler sTimer;

    private static synchronized Handler timer() {
        if (sTimer == null) {
            HandlerThread thread = new HandlerThread("CameraDeviceStandIn");
            thread.start();
            sTimer = new Handler(thread.getLooper());
        }
        return sTimer;
    }

    @Implementation
    protected synchronized void stopRepeating() {
        if (mRepeating != null) {
            mRepeatingHandler.removeCallbacks(mRepeating);
            mRepeating = null;
        }
    }

    @Implementation
    protected void abortCaptures() {
        stopRepeating();
    }

    @Override
    @Implementation
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
        return captureBurst(List.of(request), callback, handler);
    }

    @Implementation
    protected synchronized int captureBurst(List<CaptureRequest> requests,
                                            CameraCaptureSession.CaptureCallback callback, Handler handler) {
        final int sequence = ++mSequence;
        handlerOf(handler).post(() -> answer(requests, callback, sequence, true));
        return sequence;
    }

    @Override
    @Implementation
    protected int captureSingleRequest(CaptureRequest request, Executor executor,
                                       CameraCaptureSession.CaptureCallback callback) {
        return captureBurstRequests(List.of(request), executor, callback);
    }

    /**
     * Answered a frame's time later (real time: the host's clock stands still), as a device
     * exposes the next frame, so the caller is done submitting.
     */
    @Implementation
    protected synchronized int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
                                                    CameraCaptureSession.CaptureCallback callback) {
        final int sequence = ++mSequence;
        timer().post(() -> {
            try {
                Thread.sleep(FRAME_MS);
                executor.execute(() -> answer(requests, callback, sequence, true));
            } catch (InterruptedException | RejectedExecutionException e) {
                // the app has let the session go
            }
        });
        return sequence;
    }

    @Override
    @Implementation
    protected void close() {
        stopRepeating();
        sTracked = null;
        super.close();
    }

    private static Handler handlerOf(Handler handler) {
        return handler != null ? handler : new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    private static volatile CaptureRequest sLastRequest;
    /** A dark scene: auto exposure, unlocked and not measuring, asks for the flash. */
    public static volatile boolean sDarkScene = Boolean.getBoolean("scene.dark");
    /** A hand held up in the middle of the scene. */
    public static volatile boolean sHand = Boolean.getBoolean("scene.hand");
    /** The text of a QR code in the middle of the scene, null without. */
    public static volatile String sQrText = System.getProperty("scene.qr");

    /** The request the camera answered last. */
    public static CaptureRequest lastRequest() {
        return sLastRequest;
    }

    private void answer(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, int sequence,
                        boolean lastOfSequence) {
        for (CaptureRequest request : requests) {
            sLastRequest = request;
            if (lastOfSequence) {
                sStillLocation = request.get(CaptureRequest.JPEG_GPS_LOCATION);
            }
            long timestamp = SystemClock.elapsedRealtimeNanos();
            long frame = ++sFrameNumber;
            if (callback != null) {
                callback.onCaptureStarted(mSession, request, timestamp, frame);
            }
            Collection<Surface> targets = ReflectionHelpers.callInstanceMethod(request, "getTargets");
            for (Surface surface : targets) {
                // an ImageReader's surface: drawing on it hands the reader an image
                if (surface.getClass().getName().contains("ShadowImageReader")) {
                    Canvas canvas = surface.lockCanvas(null);
                    surface.unlockCanvasAndPost(canvas);
                }
            }
            if (callback != null) {
                callback.onCaptureCompleted(mSession, request, result(request, timestamp, sequence));
            }
        }
        // a repeating sequence does not complete while it repeats
        if (callback != null && lastOfSequence) {
            callback.onCaptureSequenceCompleted(mSession, sequence, sFrameNumber);
        }
    }

    private static long sFrameNumber;
    /** The region of the object tracked since a request's trigger, null while none is. */
    private static volatile int[] sTracked;
    /** The GPS location the last still request asked to be written into its picture. */
    private static volatile Location sStillLocation;

    private static TotalCaptureResult result(CaptureRequest request, long timestamp, int sequence) {
        TotalCaptureResultBuilder result = TotalCaptureResultBuilder.newBuilder().setSequenceId(sequence);
        echo(result, request, CaptureRequest.CONTROL_MODE, CaptureResult.CONTROL_MODE);
        echo(result, request, CaptureRequest.CONTROL_AF_MODE, CaptureResult.CONTROL_AF_MODE);
        echo(result, request, CaptureRequest.CONTROL_AE_MODE, CaptureResult.CONTROL_AE_MODE);
        echo(result, request, CaptureRequest.CONTROL_AWB_MODE, CaptureResult.CONTROL_AWB_MODE);
        echo(result, request, CaptureRequest.FLASH_MODE, CaptureResult.FLASH_MODE);
        echo(result, request, CaptureRequest.CONTROL_SCENE_MODE, CaptureResult.CONTROL_SCENE_MODE);
        echo(result, request, CaptureRequest.SCALER_CROP_REGION, CaptureResult.SCALER_CROP_REGION);
        echo(result, request, CaptureRequest.CONTROL_AF_REGIONS, CaptureResult.CONTROL_AF_REGIONS);
        echo(result, request, CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureResult.STATISTICS_FACE_DETECT_MODE);
        echo(result, request, CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        echo(result, request, CaptureRequest.CONTROL_AF_TRIGGER, CaptureResult.CONTROL_AF_TRIGGER);
        echo(result, request, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureResult.CONTROL_AE_PRECAPTURE_TRIGGER);
        echo(result, request, CaptureRequest.CONTROL_ZOOM_RATIO, CaptureResult.CONTROL_ZOOM_RATIO);
        echo(result, request, CaptureRequest.LENS_FOCUS_DISTANCE, CaptureResult.LENS_FOCUS_DISTANCE);
        Integer afTrigger = request.get(CaptureRequest.CONTROL_AF_TRIGGER);
        Integer aeTrigger = request.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER);
        result.set(CaptureResult.CONTROL_AF_STATE,
                afTrigger != null && afTrigger == CaptureRequest.CONTROL_AF_TRIGGER_START
                        ? CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED : CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
        Boolean aeLock = request.get(CaptureRequest.CONTROL_AE_LOCK);
        result.set(CaptureResult.CONTROL_AE_STATE, Boolean.TRUE.equals(aeLock) ? CaptureResult.CONTROL_AE_STATE_LOCKED
                : aeTrigger != null && aeTrigger == CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                ? CaptureResult.CONTROL_AE_STATE_PRECAPTURE : sDarkScene ? CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                : CaptureResult.CONTROL_AE_STATE_CONVERGED);
        Boolean awbLock = request.get(CaptureRequest.CONTROL_AWB_LOCK);
        result.set(CaptureResult.CONTROL_AWB_STATE, Boolean.TRUE.equals(awbLock)
                ? CaptureResult.CONTROL_AWB_STATE_LOCKED : CaptureResult.CONTROL_AWB_STATE_CONVERGED);
        result.set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
        result.set(CaptureResult.SENSOR_EXPOSURE_TIME, 10_000_000L);
        result.set(CaptureResult.SENSOR_SENSITIVITY, 100);
        result.set(CaptureResult.LENS_APERTURE, 1.8f);
        result.set(CaptureResult.LENS_POSE_ROTATION, new float[] {0f, 0f, 0f, 1f}); // held level
        result.set(SomcCaptureResultKeys.SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE, 0);
        result.set(SomcCaptureResultKeys.SONYMOBILE_CONTROL_CAPTURE_DURATION, 0L);
        result.set(SomcCaptureResultKeys.SONYMOBILE_CONTROL_STILL_HDR_STATE, 0);
        result.set(SomcCaptureResultKeys.SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_STATE, 2);
        Integer select = request.get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
        if (select != null && select != 0) {
            int[] area = select == 1 ? request.get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA) : null;
            int x = area == null ? 0 : (area[0] + area[2]) / 2, y = area == null ? 0 : (area[1] + area[3]) / 2;
            sTracked = area == null ? null : new int[] {x - 100, y - 100, x + 100, y + 100};
        }
        if (sTracked != null) {
            result.set(SomcCaptureResultKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_REGION, sTracked);
            result.set(SomcCaptureResultKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_STATE, 1);
        }
        if (sHand) {
            result.set(SomcCaptureResultKeys.STATISTICS_HAND_REGION, new android.graphics.Rect(400, 300, 800, 700));
        }
        return result.build();
    }

    private static <T> void echo(TotalCaptureResultBuilder result, CaptureRequest request,
                                 CaptureRequest.Key<T> asked, CaptureResult.Key<T> answered) {
        T value = request.get(asked);
        if (value != null) {
            result.set(answered, value);
        }
    }

    /** The planes of an image that an ImageReader's surface was given. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class SurfaceImageStandIn extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Object mImage;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int readerFormat, long readerUsage) throws Exception {
            int width = getWidth();
            int height = getHeight();
            ByteBuffer[] buffers;
            int[] rowStrides;
            if (readerFormat == ImageFormat.JPEG) {
                Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.rgb(40, 120, 200));
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                buffers = new ByteBuffer[] {ByteBuffer.wrap(withLocation(jpeg.toByteArray(), sStillLocation))};
                rowStrides = new int[] {0};
            } else if (readerFormat == PixelFormat.RGBA_8888) { // the native graphics' copy of a view
                buffers = new ByteBuffer[] {ByteBuffer.allocateDirect(width * height * 4)};
                rowStrides = new int[] {width * 4};
            } else {
                buffers = new ByteBuffer[numPlanes];
                rowStrides = new int[numPlanes];
                for (int i = 0; i < numPlanes; i++) {
                    rowStrides[i] = i == 0 ? width : width / 2;
                    byte[] plane = new byte[i == 0 ? width * height : width * height / 4];
                    java.util.Arrays.fill(plane, (byte) 128);
                    if (i == 0 && sQrText != null) {
                        drawQrCode(plane, width, height, sQrText);
                    }
                    buffers[i] = ByteBuffer.wrap(plane);
                }
            }
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> constructor = planeClass.getDeclaredConstructor(
                    Class.forName("android.media.ImageReader$SurfaceImage"), int.class, int.class, ByteBuffer.class);
            constructor.setAccessible(true);
            Object planes = Array.newInstance(planeClass, buffers.length);
            for (int i = 0; i < buffers.length; i++) {
                Array.set(planes, i, constructor.newInstance(mImage, rowStrides[i],
                        readerFormat == ImageFormat.JPEG ? 0 : readerFormat == PixelFormat.RGBA_8888 ? 4 : 1, buffers[i]));
            }
            return planes;
        }
    }

    /** A QR code of the text, dark on light, in the middle of the luminance plane. */
    private static void drawQrCode(byte[] luminance, int width, int height, String text) throws Exception {
        int size = Math.min(width, height) * 3 / 4;
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(
                text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                luminance[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 16 : 235);
            }
        }
    }

    /** The picture with the location in its EXIF GPS tags. */
    private static byte[] withLocation(byte[] jpeg, Location location) throws java.io.IOException {
        if (location == null) {
            return jpeg;
        }
        java.io.File file = java.io.File.createTempFile("still", ".jpg");
        try {
            java.nio.file.Files.write(file.toPath(), jpeg);
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, rational(location.getLatitude()));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, location.getLatitude() < 0 ? "S" : "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, rational(location.getLongitude()));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, location.getLongitude() < 0 ? "W" : "E");
            exif.saveAttributes();
            return java.nio.file.Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    /** Degrees as EXIF's degrees, minutes and seconds (in ten-thousandths). */
    private static String rational(double degrees) {
        String[] dms = Location.convert(Math.abs(degrees), Location.FORMAT_SECONDS).split(":");
        return dms[0] + "/1," + dms[1] + "/1," + Math.round(Double.parseDouble(dms[2]) * 10000) + "/10000";
    }

    /** The codec's persistent input surface, which the host's MediaCodec cannot make. */
    @Implements(MediaCodec.class)
    public static class MediaCodecStandIn extends ShadowMediaCodec {
        @Implementation
        protected static Surface createPersistentInputSurface() {
            Class<?> persistent = ReflectionHelpers.loadClass(MediaCodec.class.getClassLoader(),
                    "android.media.MediaCodec$PersistentSurface");
            return (Surface) ReflectionHelpers.callConstructor(persistent);
        }
    }

    /**
     * Makes a constrained high-speed session as a regular one wrapped for its type, and takes the
     * audio restriction the app sets while it records.
     */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class DeviceStandIn extends ShadowCameraDeviceImpl {
        @RealObject
        private CameraDeviceImpl mDevice;
        private int mAudioRestriction;

        @Implementation
        protected void setCameraAudioRestriction(int mode) {
            mAudioRestriction = mode;
        }

        @Implementation
        protected int getCameraAudioRestriction() {
            return mAudioRestriction;
        }

        @Override
        @Implementation
        protected void createCaptureSession(SessionConfiguration config) throws CameraAccessException {
            if (config.getSessionType() != SessionConfiguration.SESSION_HIGH_SPEED) {
                super.createCaptureSession(config);
                return;
            }
            checkIfCameraClosedOrInError();
            CameraCaptureSessionImpl session = Shadow.newInstanceOf(CameraCaptureSessionImpl.class);
            ReflectionHelpers.setField(CameraCaptureSessionImpl.class, session, "mStateCallback",
                    config.getStateCallback());
            ReflectionHelpers.setField(CameraCaptureSessionImpl.class, session, "mDeviceImpl", mDevice);
            CameraConstrainedHighSpeedCaptureSessionImpl highSpeed =
                    Shadow.newInstanceOf(CameraConstrainedHighSpeedCaptureSessionImpl.class);
            ReflectionHelpers.setField(highSpeed, "mSessionImpl", session);
            config.getExecutor().execute(() -> config.getStateCallback().onConfigured(highSpeed));
        }
    }

    /** Passes everything to the regular session inside. */
    @Implements(value = CameraConstrainedHighSpeedCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class HighSpeedSessionStandIn {
        @RealObject
        private CameraConstrainedHighSpeedCaptureSessionImpl mHighSpeed;

        private CameraCaptureSessionImpl session() {
            return ReflectionHelpers.getField(mHighSpeed, "mSessionImpl");
        }

        /** One request per preview frame: the fps range's upper end over 30. */
        @Implementation
        protected List<CaptureRequest> createHighSpeedRequestList(CaptureRequest request) {
            Range<Integer> range = request.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
            int count = range == null ? 1 : Math.max(1, range.getUpper() / 30);
            return java.util.Collections.nCopies(count, request);
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor,
                                           CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
            return session().captureSingleRequest(request, executor, callback);
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
                                           CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
            return session().captureBurstRequests(requests, executor, callback);
        }

        @Implementation
        protected int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor,
                                                CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
            return session().setRepeatingBurstRequests(requests, executor, callback);
        }

        @Implementation
        protected void stopRepeating() throws CameraAccessException {
            session().stopRepeating();
        }

        @Implementation
        protected void close() {
            session().close();
        }
    }
}
