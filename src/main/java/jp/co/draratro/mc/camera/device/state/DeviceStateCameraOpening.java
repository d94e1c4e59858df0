/*
 * First state of a state machine: opens the camera device of one session and, once the device is
 * open and the preview surface is set, makes the capture session over the preview surface, the
 * JPEG reader and, for video, the recorder's input surface (a constrained high-speed session for a
 * high-frame-rate profile). A configured session moves on to the photo or video preview; a device
 * that fails to open, or a session that fails to configure, is reported and closed.
 */
package jp.co.draratro.mc.camera.device.state;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.MediaCodec;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateCameraOpening extends DeviceState {
    /**
     * The owner's callback; entry installs it on the context before the device is opened, so every
     * later state of this session reports through it.
     */
    private final IDeviceStateMachineCallback mCallback;
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private final CameraInfo.CameraId mCameraId;
    /** Null for a photo session. */
    private final RecordingProfile mRecordingProfile;
    /**
     * Set by the opened event. Session creation waits on two things: this flag and a preview
     * surface in the surface info.
     */
    private boolean mIsDeviceOpened = false;
    /**
     * Keeps the session from being requested twice. The opened event and the surface can arrive in
     * either order, and each calls createCaptureSessionIfReady; only the first call that finds
     * both ready goes on. It is set before the request is sent, so after a failed request, a later
     * surface set does not try again.
     */
    private boolean mIsSessionRequested = false;

    /**
     * A null recordingProfile makes a photo session. A non-null one adds the recorder's input
     * surface and leads to the video preview once the session is configured.
     */
    public DeviceStateCameraOpening(@NonNull IDeviceStateMachineCallback callback,
                                    @NonNull CameraDeviceHandler.CameraSessionId sessionId,
                                    @NonNull CameraInfo.CameraId cameraId,
                                    RecordingProfile recordingProfile) {
        super("StateCameraOpening");
        mCallback = callback;
        mSessionId = sessionId;
        mCameraId = cameraId;
        mRecordingProfile = recordingProfile;
    }

    @Override
    public void entry(@NonNull DeviceStateContext context) {
        context.setCallback(mCallback);
        context.createCameraInfo(mSessionId, mCameraId);
        context.checkVendorTagAvailable(mCameraId);
        try {
            // The open is asynchronous: a device that opens is reported later through
            // getCameraStateCallback on the status thread's handler. Only failures thrown at once
            // land in the catch below.
            context.getCameraManager().openCamera(mCameraId.getCameraInfo().getOpenCameraId(),
                    context.getCameraStateCallback(), context.getCameraDeviceStatusThreadHandler());
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            CamLog.e("openCamera failed.", e);
            sendNotifyOtherError(context, mSessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            // The owner hears ERROR_ON_CAMERA_OPEN and DeviceStateCameraClosing takes over. With
            // no device set, its entry finishes at once.
            setNextState(new DeviceStateCameraClosing());
        }
    }

    /**
     * objects[0]: the preview surface.
     */
    @Override
    public void handleSetSurface(@NonNull DeviceStateContext context, Object... objects) {
        // Stored under this session whether or not the device is open yet; the session is made on
        // whichever of the two events comes last.
        context.getSurfaceInfo().setPreviewSurface(mSessionId, (Surface) objects[0]);
        createCaptureSessionIfReady(context);
    }

    @Override
    public void handleOnCameraDeviceOpened(@NonNull DeviceStateContext context, Object... objects) {
        mIsDeviceOpened = true;
        createCaptureSessionIfReady(context);
    }

    /**
     * Returns quietly unless the device is open, a preview surface is set and no session was
     * requested. A null CameraParameters also returns before mIsSessionRequested is set, so a
     * later surface set or opened event can try again.
     */
    private void createCaptureSessionIfReady(@NonNull DeviceStateContext context) {
        Surface preview = context.getSurfaceInfo().getPreviewSurface();
        if (!mIsDeviceOpened || preview == null || mIsSessionRequested) {
            return;
        }
        CameraParameters params = context.getDeviceHandler().getParameters(mSessionId);
        if (params == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }
        // The readers live in the capture session info, which DeviceStateCameraClosing frees
        // through clearCaptureSessionInfo.
        context.createCaptureSessionInfo();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();
        Rect pictureSize = params.getPictureSize();
        sessionInfo.prepareCaptureImageReader(pictureSize.width(), pictureSize.height(), false);

        // Outputs by case: a photo session has three (preview, JPEG, YUV), a regular video session
        // four (preview, recording, JPEG, YUV) and a high-frame-rate video session two (preview,
        // recording).
        List<OutputConfiguration> outputs = new ArrayList<>();
        outputs.add(new OutputConfiguration(preview));
        boolean isHighSpeed = false;
        if (mRecordingProfile != null) {
            // A persistent input surface exists apart from any encoder, so the session can list it
            // as an output now. It is kept in the surface info under this session.
            Surface recording = MediaCodec.createPersistentInputSurface();
            context.getSurfaceInfo().setRecordingSurface(mSessionId, recording);
            outputs.add(new OutputConfiguration(recording));
            // A constrained high-speed session takes only preview and video surfaces, so the
            // readers below are left out when isHfr() is true.
            isHighSpeed = mRecordingProfile.isHfr();
        }
        if (!isHighSpeed) {
            outputs.add(new OutputConfiguration(sessionInfo.jpegCaptureImageReader.getSurface()));
            // the preview-sized frame a photo's thumbnail is made from
            Rect previewSize = params.getPreviewSize();
            sessionInfo.prepareYuvImageReader(previewSize.width(), previewSize.height());
            outputs.add(new OutputConfiguration(sessionInfo.yuvImageReader.getSurface()));
        }
        // preview frames for their readers (QR code reading) come through the same YUV reader
        if (context.isNeedCapturePreviewFrame()) {
            context.setNeedCapturePreviewFrame(true);
        }
        mIsSessionRequested = true;
        try {
            // The configure result comes to getConfigStateCallback on the callback executor, and
            // handleOnCaptureSessionConfigured then gets the session or null.
            context.getCameraInfo().getCameraDevice().createCaptureSession(new SessionConfiguration(
                    isHighSpeed ? SessionConfiguration.SESSION_HIGH_SPEED : SessionConfiguration.SESSION_REGULAR,
                    outputs, context.getCaptureSessionCallbackExecutor(), context.getConfigStateCallback()));
        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
            CamLog.e("createCaptureSession failed.", e);
            sendNotifyOtherError(context, mSessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
            // A request that throws is reported as ERROR_ON_CAMERA_ERROR, the same code a failed
            // configure gets below.
            setNextState(new DeviceStateCameraClosing());
        }
    }

    /**
     * objects[0]: the configured session, or null when configuring failed.
     */
    @Override
    public void handleOnCaptureSessionConfigured(@NonNull DeviceStateContext context, Object... objects) {
        CameraCaptureSession session = (CameraCaptureSession) objects[0];
        if (session == null) {
            sendNotifyOtherError(context, mSessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
            setNextState(new DeviceStateCameraClosing());
            return;
        }
        // Kept on the context so the preview states can send requests on it and
        // DeviceStateCameraClosing can close it.
        context.getCaptureSessionInfo().captureSession = session;
        if (mRecordingProfile != null) {
            // true because a new session has no repeating request yet, so the video preview must
            // send it on entry.
            setNextState(new DeviceStateVideoPreview(true));
        } else {
            setNextState(new DeviceStatePhotoPreview());
        }
    }
}
