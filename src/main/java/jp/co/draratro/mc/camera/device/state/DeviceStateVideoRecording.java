/*
 * Device state active while a video is being recorded or streamed: on entry it publishes preview
 * and device status, then handles events until pause, stop or camera close hands control to
 * another state through setNextState. A still snapshot requested during recording may arrive
 * before the capture pipeline is ready. In that case the request is stored in the context and
 * replayed from handleOnCaptureCompleted once the first capture completes. A stop that arrives
 * while such a snapshot is waiting is kept in mIsRequestStop and mIsNeedFlush, and is carried out
 * only after that capture has been issued.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.PictureResolution;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewMaxFps;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewResolution;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateVideoRecording extends DeviceStateVideoBase {

    /**
     * Starts with the constructor argument; once false, it becomes true at the first completed
     * capture and never goes back. It gates doCapture and is inverted into the last argument of
     * repeatingRequestForRecording.
     */
    private boolean mIsCaptureReady;
    /**
     * Set when a stop arrives while a snapshot waits and capture is not ready; the stop then runs
     * in handleOnCaptureCompleted, and until then handleSetHalfFps is ignored.
     */
    private boolean mIsRequestStop;
    /**
     * Flush flag of the deferred stop, handed to DeviceStateVideoStopRecording when that stop
     * finally runs.
     */
    private boolean mIsNeedFlush;

    /**
     * @param isCaptureReady whether capture request is ready
     */
    DeviceStateVideoRecording(boolean isCaptureReady) {
        super("StateVideoRecording");
        mIsCaptureReady = isCaptureReady;
        mIsRequestStop = false;
        mIsNeedFlush = false;
    }

    @Override
    public void entry(final @NonNull DeviceStateContext context) {
        // A stop-tracking request left pending in the context is executed here and cleared, so it
        // runs only once.
        if (context.needStopObjectTracking()) {
            handleStopObjectTracking(context);
            context.setNeedStopObjectTracking(false);
        }
        // Session parameters are looked up by session id; if either lookup gives null, nothing is
        // published and the lens-switch and half-fps steps below are skipped too.
        CameraDeviceHandler.CameraSessionInfo cameraSessionInfo = CameraDeviceHandler.CameraSessionInfo.getOpenCloseStatusInfo(context.getCameraInfo().getSessionId());
        if (cameraSessionInfo == null) {
            if (CamLog.DEBUG) {
                CamLog.e("getOpenCloseStatusInfo is null.");
            }
            return;
        }
        CameraParameters parameters = cameraSessionInfo.getParameters();
        if (parameters == null) {
            if (CamLog.DEBUG) {
                CamLog.d("Camera is not available.");
            }
            return;
        }
        // After a lens switch during streaming the published status is left as it is; otherwise
        // preview size, max preview fps, default picture resolution and the streaming-or-recording
        // status are published together.
        if (!context.isSwitchLensDuringStreaming()) {
            new EachCameraStatusPublisher(context.getApplicationContext(), parameters.getCameraId())
                    .put(new PreviewResolution(parameters.getPreviewSize()))
                    .put(new PreviewMaxFps(PlatformCapability.getMaxPreviewFps(parameters.getCameraId())))
                    .put(new PictureResolution(PictureResolution.DEFAULT_VALUE))
                    .put(parameters.isStreaming() ? new DeviceStatus(DeviceStatus.Value.VIDEO_STREAMING) :
                            new DeviceStatus(DeviceStatus.Value.VIDEO_RECORDING))
                    .publish();
        }
        // The switch callback fires on re-entry, and the flag is cleared so later entries publish
        // status again.
        if (context.isSwitchLensDuringStreaming()) {
            context.getCameraDeviceHandlerCallback().onSwitchedLensDuringStreaming();
            context.setSwitchLensDuringStreaming(false);
        }

        // Half frame rate is applied only when all three hold: streaming, cool mode, and platform
        // fps control for this camera.
        if (parameters.isStreaming()) {
            if (context.isCoolMode()) {
                if (PlatformCapability.isControlFpsAvailable(parameters.getCameraId())) {
                    context.getVideoRecorder().setHalfFps();
                }
            }
        }
    }

    @Override
    public void handleCameraClose(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // A snapshot still waiting for the first capture is cancelled so it does not stay pending
        // past the close.
        if (!mIsCaptureReady && hasSnapshotRequest(context)) {
            context.cancelCaptureRequest();
        }
        setNextState(new DeviceStateVideoStopRecording(false, true));
    }

    @Override
    public void handleCapture(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // Arguments are positional: snapshot request, thumbnail-only flag, capture template; a
        // missing or mistyped one throws.
        SnapshotRequest snapshotRequest = (SnapshotRequest) objects[0];
        boolean forThumbnailOnly = (boolean) objects[1];
        int captureTemplate = (int) objects[2];

        // The request is stored before the readiness check so handleOnCaptureCompleted can replay
        // it with the same template.
        context.setSavingSnapshotRequestInfo(snapshotRequest, forThumbnailOnly, captureTemplate);
        if (mIsCaptureReady) {
            doCapture(context, captureTemplate);
        } else {
            CamLog.d("delay until ready to shoot.");
        }
    }

    @Override
    public void handleStartObjectTracking(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        startObjectTracking(context, objects);
    }

    @Override
    public void handleStopObjectTracking(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        stopObjectTracking(context, objects);
    }

    @Override
    public void handleOnObjectTracked(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // do nothing
    }

    @Override
    public void handleOnObjectTrackingLost(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // do nothing
    }

    @Override
    public void handleStopFaceDetection(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // False means no checker was registered, which is only logged.
        if (!context.removeFaceDetectionResultChecker()) {
            if (CamLog.DEBUG) {
                CamLog.d("FaceDetection is already stopped.");
            }
        }
    }

    @Override
    public void handleChangeSelectedFace(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        changeSelectedFace(context, objects);
    }

    @Override
    public void handlePauseRecording(final @NonNull DeviceStateContext context, final Object... objects) {
        // Pausing acts only if a recorder exists and is recording; the move to the pause state
        // happens in every case, even without a recorder.
        RecorderController recorder = context.getVideoRecorder();
        if (recorder != null) {
            try {
                if (recorder.isRecording()) {
                    recorder.pause();
                    setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), false);
                }
            } catch (RecorderException e) {
                // The RecorderException is rethrown unchecked without its cause, so the state
                // change below is not reached.
                throw new RuntimeException("pauseRecording():[Failed to pause MediaRecorder.]");
            }
        }
        // Capture readiness is handed on to the pause state.
        setNextState(new DeviceStateVideoPauseRecording(mIsCaptureReady));
    }

    @Override
    public void handleStopAudioRecording(final @NonNull DeviceStateContext context, final Object... objects) {
        stopAudioRecording(context);
    }

    @Override
    public void handleStopRecording(final @NonNull DeviceStateContext context, final Object... objects) {
        // Example: stop with flush=true while a snapshot waits and capture is not ready sets
        // mIsRequestStop=true and mIsNeedFlush=true; the first completed capture then issues the
        // snapshot and moves to DeviceStateVideoStopRecording(true).
        boolean flush = (boolean) objects[0];
        // defer the stop until the pending snapshot can be taken
        if (!mIsCaptureReady && hasSnapshotRequest(context)) {
            mIsRequestStop = true;
            mIsNeedFlush = flush;
        } else {
            setNextState(new DeviceStateVideoStopRecording(flush));
        }
    }

    @Override
    public void handleUpdateRequest(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // The recording request is rebuilt; the last argument stays true until the first capture
        // completes.
        repeatingRequestForRecording(context, false, !mIsCaptureReady);
    }

    @Override
    public void handleOnExposureDone(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // Arguments are positional: template, exposure status, burst flag, request.
        int requestTemplate = (int) objects[0];
        int exposureStatus = (int) objects[1];
        boolean burst = (boolean) objects[2];
        SnapshotRequest request = (SnapshotRequest) objects[3];
        context.getCameraDeviceHandlerCallback().onShutterDone(
                requestTemplate,
                exposureStatus,
                burst,
                request);
    }

    @Override
    public void handleOnTakePictureDone(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        List uris = (List) objects[0];
        SnapshotRequest request = (SnapshotRequest) objects[1];
        context.getCameraDeviceHandlerCallback().onCaptureDone(context.getCameraInfo().getSessionId(), uris, request);
        // Only the device status is published, as streaming or recording; the other values
        // published on entry are left as they are.
        CameraDeviceHandler.CameraSessionInfo cameraSessionInfo = CameraDeviceHandler.CameraSessionInfo.getOpenCloseStatusInfo(context.getCameraInfo().getSessionId());
        CameraParameters parameters = cameraSessionInfo == null ? null : cameraSessionInfo.getParameters();
        boolean isStreaming = parameters != null && parameters.isStreaming();
        new EachCameraStatusPublisher(context.getApplicationContext(), context.getCameraInfo().getCameraId())
                .put(isStreaming ? new DeviceStatus(DeviceStatus.Value.VIDEO_STREAMING) :
                        new DeviceStatus(DeviceStatus.Value.VIDEO_RECORDING))
                .publish();
    }

    @Override
    public void handleOnCaptureCompleted(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // Acts only once: only the first completed capture while not ready changes anything, and
        // later completions are ignored.
        if (!mIsCaptureReady) {
            CamLog.d("ready to shoot.");
            mIsCaptureReady = true;
            DeviceStateContext.SnapshotRequestInfo info = context.getSnapshotRequestInfo();
            // The saved request is replayed with its stored template only if the context still
            // reports a pending snapshot.
            if (info != null && hasSnapshotRequest(context)) {
                doCapture(context, info.captureTemplate);
            }
            // The deferred stop runs after the snapshot was issued, using the flush flag saved at
            // stop time.
            if (mIsRequestStop)  {
                setNextState(new DeviceStateVideoStopRecording(mIsNeedFlush));
            }
        }
    }

    @Override
    public void handleOnReleaseImage(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // do nothing
    }

    @Override
    public void handleStopPreview(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // do nothing
    }

    @Override
    public void handleSetHalfFps(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        boolean setHalfFps = (boolean) objects[0];
        // Half fps is applied only when it is requested and no stop is pending.
        if (setHalfFps && !mIsRequestStop) {
            context.getVideoRecorder().setHalfFps();
        }
    }

    @Override
    public void handleForceFallbackOn(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // do nothing
    }

    @Override
    protected boolean isRecording() {
        // Always true in this state.
        return true;
    }
}
