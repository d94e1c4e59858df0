/*
 * The camera2 wrapper: opens a camera device through the CameraManager, creates the capture
 * session over the surfaces it is given, sends the repeating and single requests that the
 * CaptureRequestHolder builds, and hands every stage of every capture to the registered result
 * checkers. Each open makes a new CameraSessionId; errors reach the DeviceCallback as an ErrorCode.
 */
package jp.co.draratro.mc.camera.device;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.os.Handler;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class CameraDeviceHandler {

    /** What the device states ask of the handler. */
    public interface CameraDeviceHandlerInquirer {
        CaptureRequestHolder getCaptureRequestHolder();

        boolean isIgnoreCameraError();

        boolean isAvailableReqTargetBurstFps();

        /** The parameters of the session while it is open, else null. */
        CameraParameters getParameters(CameraSessionId sessionId);
    }

    /** Tells the owner of the handler how the device and its session fare. */
    public interface DeviceCallback {
        void onCameraOpened(CameraSessionId sessionId);

        void onSessionConfigured(CameraSessionId sessionId);

        void onError(CameraSessionId sessionId, ErrorCode errorCode);
    }

    public enum ErrorCode {
        ERROR_ON_CAMERA_OPEN,
        ERROR_ON_CAMERA_ERROR,
    }

    /** One open of one camera; a reopen gets a new id. */
    public static final class CameraSessionId {
        private static final AtomicInteger sNext = new AtomicInteger();
        private final int mId = sNext.incrementAndGet();

        @Override
        public String toString() {
            return "CameraSessionId:" + mId;
        }
    }

    /** The frame at which a capture starts. */
    public static final class CaptureStartPoint {
        public final long frameNumber;
        public final long timestamp;

        public CaptureStartPoint(long frameNumber, long timestamp) {
            this.frameNumber = frameNumber;
            this.timestamp = timestamp;
        }
    }

    /** One captured image: the image (null once its data is copied out), its data and format. */
    public static final class ImageDataInfo {
        public final Image image;
        public final ByteBuffer buffer;
        public final int format;

        public ImageDataInfo(Image image, ByteBuffer buffer, int format) {
            this.image = image;
            this.buffer = buffer;
            this.format = format;
        }
    }

    /**
     * The open or closed state of one session and its camera parameters, looked up by its id while
     * the session is open.
     */
    public static final class CameraSessionInfo {
        private static final Map<CameraSessionId, CameraSessionInfo> sOpened = new ConcurrentHashMap<>();
        private final CameraSessionId mSessionId;
        private final String mCameraId;
        private final CameraParameters mParameters;
        private volatile CameraDevice mDevice;
        private volatile CameraCaptureSession mSession;

        private CameraSessionInfo(CameraSessionId sessionId, String cameraId) {
            mSessionId = sessionId;
            mCameraId = cameraId;
            CameraInfo.CameraId id = null;
            for (Map.Entry<CameraInfo.CameraId, String> entry
                    : PlatformCapability.getAvailableCameraIdsMap().entrySet()) {
                if (entry.getValue().equals(cameraId)) {
                    id = entry.getKey();
                    break;
                }
            }
            mParameters = new CameraParameters(id);
        }

        public static CameraSessionInfo getOpenCloseStatusInfo(CameraSessionId sessionId) {
            return sessionId == null ? null : sOpened.get(sessionId);
        }

        public String getCameraId() {
            return mCameraId;
        }

        public boolean isOpened() {
            return mDevice != null;
        }

        public CameraParameters getParameters() {
            return mParameters;
        }
    }

    private final CameraManager mCameraManager;
    private final Handler mHandler;
    private final DeviceCallback mCallback;
    private final boolean mIsIgnoreCameraError;
    private final CaptureRequestHolder mCaptureRequestHolder = new CaptureRequestHolder();
    private final CaptureResultHolder mResultHolder = new CaptureResultHolder();
    private final List<CaptureResultCheckerBase> mCheckers = new CopyOnWriteArrayList<>();
    private CameraSessionInfo mCurrent;

    public CameraDeviceHandler(Context context, Handler handler, DeviceCallback callback,
            boolean isIgnoreCameraError) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mHandler = handler;
        mCallback = callback;
        mIsIgnoreCameraError = isIgnoreCameraError;
    }

    /** What this handler answers to the device states. */
    public CameraDeviceHandlerInquirer getInquirer() {
        return mInquirer;
    }

    private final CameraDeviceHandlerInquirer mInquirer = new CameraDeviceHandlerInquirer() {
        @Override
        public CaptureRequestHolder getCaptureRequestHolder() {
            return mCaptureRequestHolder;
        }

        @Override
        public boolean isIgnoreCameraError() {
            return mIsIgnoreCameraError;
        }

        /** Whether the open camera takes a target burst frame rate in its requests. */
        @Override
        public boolean isAvailableReqTargetBurstFps() {
            CameraSessionInfo info = mCurrent;
            if (info == null) {
                return false;
            }
            try {
                return mCameraManager.getCameraCharacteristics(info.mCameraId).getAvailableCaptureRequestKeys()
                        .contains(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE);
            } catch (CameraAccessException | IllegalArgumentException e) {
                return false;
            }
        }

        @Override
        public CameraParameters getParameters(CameraSessionId sessionId) {
            return CameraDeviceHandler.this.getParameters(sessionId);
        }
    };

    /**
     * Keeps a session whose camera the device states open themselves, so that its parameters are
     * found by its id until closeCamera.
     */
    public CameraParameters addSession(CameraSessionId sessionId, String cameraId) {
        CameraSessionInfo info = new CameraSessionInfo(sessionId, cameraId);
        CameraSessionInfo.sOpened.put(sessionId, info);
        return info.getParameters();
    }

    /** The parameters of the session while it is open, else null. */
    public CameraParameters getParameters(CameraSessionId sessionId) {
        CameraSessionInfo info = CameraSessionInfo.getOpenCloseStatusInfo(sessionId);
        return info == null ? null : info.getParameters();
    }

    public void addResultChecker(CaptureResultCheckerBase checker) {
        mCheckers.add(checker);
    }

    public void removeResultChecker(CaptureResultCheckerBase checker) {
        mCheckers.remove(checker);
    }

    /** Opens the camera; the id of the new session, whose opening or error reaches the callback. */
    public CameraSessionId openCamera(String cameraId) {
        final CameraSessionId sessionId = new CameraSessionId();
        final CameraSessionInfo info = new CameraSessionInfo(sessionId, cameraId);
        mCurrent = info;
        try {
            mCameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    info.mDevice = camera;
                    CameraSessionInfo.sOpened.put(sessionId, info);
                    mCallback.onCameraOpened(sessionId);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    close(info);
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    boolean opened = info.isOpened();
                    close(info);
                    camera.close();
                    mCallback.onError(sessionId, opened
                            ? CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR : CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
                }
            }, mHandler);
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            CamLog.e("openCamera failed.", e);
            mHandler.post(() -> mCallback.onError(sessionId, ErrorCode.ERROR_ON_CAMERA_OPEN));
        }
        return sessionId;
    }

    /** Creates the capture session of the open session over the surfaces. */
    public void createCaptureSession(CameraSessionId sessionId, List<Surface> surfaces) {
        final CameraSessionInfo info = CameraSessionInfo.getOpenCloseStatusInfo(sessionId);
        if (info == null) {
            return;
        }
        try {
            info.mDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    info.mSession = session;
                    mCallback.onSessionConfigured(sessionId);
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    mCallback.onError(sessionId, ErrorCode.ERROR_ON_CAMERA_ERROR);
                }
            }, mHandler);
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
            CamLog.e("createCaptureSession failed.", e);
            mCallback.onError(sessionId, ErrorCode.ERROR_ON_CAMERA_ERROR);
        }
    }

    /** Sends the repeating request of the template kind to the targets; false when none was sent. */
    public boolean setRepeatingRequest(CameraSessionId sessionId, int kind, Surface... targets)
            throws CameraAccessException {
        CameraSessionInfo info = CameraSessionInfo.getOpenCloseStatusInfo(sessionId);
        CaptureRequest request = requestOf(info, kind, targets);
        if (request == null) {
            return false;
        }
        info.mSession.setRepeatingRequest(request, mCaptureCallback, mHandler);
        return true;
    }

    /** Sends one request of the template kind to the targets; false when none was sent. */
    public boolean capture(CameraSessionId sessionId, int kind, Surface... targets) throws CameraAccessException {
        CameraSessionInfo info = CameraSessionInfo.getOpenCloseStatusInfo(sessionId);
        CaptureRequest request = requestOf(info, kind, targets);
        if (request == null) {
            return false;
        }
        info.mSession.capture(request, mCaptureCallback, mHandler);
        return true;
    }

    private CaptureRequest requestOf(CameraSessionInfo info, int kind, Surface... targets) {
        if (info == null || info.mSession == null) {
            return null;
        }
        return mCaptureRequestHolder.createCaptureRequest(info.mDevice, info.mSessionId, kind, targets);
    }

    /** Closes the session and its device. */
    public void closeCamera(CameraSessionId sessionId) {
        CameraSessionInfo info = CameraSessionInfo.getOpenCloseStatusInfo(sessionId);
        if (info != null) {
            close(info);
        }
    }

    private void close(CameraSessionInfo info) {
        CameraSessionInfo.sOpened.remove(info.mSessionId);
        if (info.mSession != null) {
            info.mSession.close();
            info.mSession = null;
        }
        if (info.mDevice != null) {
            info.mDevice.close();
            info.mDevice = null;
        }
        mResultHolder.clear();
    }

    private final CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp,
                long frameNumber) {
            for (CaptureResultCheckerBase checker : mCheckers) {
                checker.checkOnStarted(request);
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                CaptureResult partialResult) {
            for (CaptureResultCheckerBase checker : mCheckers) {
                checker.checkOnPartial(request, partialResult);
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                TotalCaptureResult result) {
            mResultHolder.add(result);
            for (CaptureResultCheckerBase checker : mCheckers) {
                checker.checkOnCompleted(request, mResultHolder);
            }
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            for (CaptureResultCheckerBase checker : mCheckers) {
                checker.checkOnFailed(request, failure);
            }
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target,
                long frameNumber) {
            for (CaptureResultCheckerBase checker : mCheckers) {
                checker.checkOnBufferLost(request, target, frameNumber);
            }
        }
    };
}
