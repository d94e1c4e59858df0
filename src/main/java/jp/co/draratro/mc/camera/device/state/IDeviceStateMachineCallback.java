/*
 * What the device state machine tells its owner (the camera accessor): the session's preview and
 * captures, the shutter and image stages of each snapshot, what the result checkers found, the
 * recorder's progress and end, and the errors of the camera device.
 */
package jp.co.draratro.mc.camera.device.state;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.List;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.FaceDetectionResultChecker;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.storage.RequestFactory;

/**
 * DeviceStateCameraOpening's entry installs one instance on the context, before the camera is
 * opened, and each later state of that session reports through it.
 */
public interface IDeviceStateMachineCallback {

    /** The first result of the preview came in. */
    void onPreviewStarted(CameraDeviceHandler.CameraSessionId sessionId);

    /**
     * Carries the session id along with camera2's own arguments, so an owner serving several
     * sessions can tell whose frame started.
     */
    void onCaptureStarted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                          CaptureRequest request, long timestamp, long frameNumber);

    /**
     * The TotalCaptureResult is camera2's complete result for the frame, holding every partial
     * result.
     */
    void onCaptureCompleted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                            CaptureRequest request, TotalCaptureResult result);

    /** A camera2 error code (CameraDevice.StateCallback.ERROR_*) of the device. */
    void onError(CameraDeviceHandler.CameraSessionId sessionId, int error);

    /** An error the states found themselves, as the app's error code. */
    void onError(CameraDeviceHandler.CameraSessionId sessionId, CameraDeviceHandler.ErrorCode errorCode);

    void onDisconnected(CameraDeviceHandler.CameraSessionId sessionId, boolean isBurst);

    // snapshots
    void onSnapshotRequestDone(int captureId, SnapshotRequest request);

    /**
     * Takes no argument. From here down, every method but onCaptureDone takes no session id, so
     * these calls carry nothing that tells which session they come from.
     */
    void onSnapshotRequestFailed();

    void onShutterStart(SnapshotRequest request);

    void onShutterProgress(int captureId, int captureNum, int progress, boolean isAfSuccess,
                           SnapshotRequest request);

    void onShutterBurstCancel(int captureId, int captureNum, int progress, boolean isAfSuccess,
                              SnapshotRequest request);

    void onShutterDone(int captureId, int captureNum, boolean isAfSuccess, SnapshotRequest request);

    /**
     * Unlike onShutterDone, it carries no capture id, count or request, so the call alone does not
     * name the burst it ends.
     */
    void onBurstShutterDone();

    /** The images of one frame (CameraDeviceHandler.ImageDataInfo), ready to be stored. */
    void onCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, List imageDataList,
                       SnapshotRequest request);

    void onCancelCaptureRequest();

    /**
     * Matched to a snapshot by an int request id rather than by a SnapshotRequest.
     */
    void onTemporaryThumbnailPrepared(int requestId, Bitmap thumbnail);

    void onBurstQueueingCountChanged(int count);

    void onPrepareSnapshotCanceled();

    void onAutoFocusDone(int requestId, boolean isSuccess);

    void onAutoFocusCanceled();

    void onFocusAreaUpdated(boolean healthy, MeteringRectangle[] areas);

    // recording
    void onStartRecordingFailed();

    void onRecordProgress(long duration);

    void onRecordError(int what, int extra);

    void onRecordFinished(RecorderController.Result result, RequestFactory.VideoSavingRequestBuilder builder);

    void onSwitchedLensDuringStreaming();

    // result checkers
    void onFaceDetectionStarted(FaceDetectionResultChecker checker);

    void onFaceDetectionStopped();

    void onFaceDetected(CaptureResultNotifier.FaceDetectionResult result, boolean faceDetectionEnabled,
                        boolean smileGuardEnabled, boolean isVideoRecording, boolean shutterGuardEnabled);

    void onObjectTrackingRunning(boolean isRunning);

    void onObjectTracked(CaptureResultNotifier.ObjectTrackingResult result, boolean shouldSendUiNotification);

    void onPoseRotationResultChanged(CaptureResultNotifier.PoseRotationResult result);

    /**
     * Both locks come in one call, so a change to either one reports the state of both.
     */
    void onAeAwbLockStateChanged(boolean isAeLock, boolean isAwbLock);

    void onAutoFlashResultChanged(boolean isFlashUsed);

    void onAutoHdrResultChanged(boolean isEnabled);

    void onBokehResultChanged(CaptureResultNotifier.BokehResult result);

    void onCropRegionReady();

    void onCropRegionChanged(Rect cropRegion);

    void onFocusDistanceChanged(float focusDistance);

    void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result);

    void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult);

    void onLowLightStateChanged(boolean isLowLightState);

    /**
     * Two flags in one call; a change to one still sends both values.
     */
    void onFallbackStateChanged(boolean isFallbackTrigger, boolean isFallback);

    /**
     * Shutter, ISO and EV come together in one call: the shutter as a long, ISO and EV as ints.
     */
    void onSsIsoEvReceived(long shutter, int iso, int ev);

    void onApertureReceived(float aperture);

    /**
     * Like the other result-checker methods above, it passes the checker's result object as it is.
     */
    void onWbStatusChanged(CaptureResultNotifier.WbCustomStatusResult result);
}
