/*
 * Base of every device state: a name, entry and exit, and one handler per DeviceTransitterEvent.
 * A handler a state does not override is ignored (logged), except for the few whose answer is the
 * same in every state: closing the camera, an error of the device, the monitors that only add or
 * remove a result checker, and face detection, which is a checker too. A state moves on by calling
 * setNextState from its entry or a handler; the machine then runs its exit and the next entry.
 */
package jp.co.draratro.mc.camera.device.state;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.DeviceStateMachine;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Subclasses override only the handlers their state answers. They inherit the dispatch in
 * handleEvent, the default handlers and the helpers at the end: error reporting, stopping the
 * repeating request and the 1 by 1 rectangle.
 */
public abstract class DeviceState {

    /**
     * The monitors that start and stop by adding or removing one result checker.
     */
    public enum Monitor {
        /**
         * Each value maps to one set call in handleStartMonitoring and one remove call in
         * handleStopMonitoring. A new value needs a case in both switches, or it falls to default
         * and does nothing.
         */
        AE_AWB_LOCK_STATE,
        FOCUS_MAGNIFICATION,
        POSE_ROTATION,
        LOW_LIGHT_STATE,
        FALLBACK_STATE,
        HISTOGRAM,
        AUTO_FLASH,
        BOKEH,
        FOCUS_DISTANCE,
        CUSTOM_WB
    }

    /**
     * Used only as the prefix of log lines, in ignore and handleError.
     */
    private final String mName;
    /**
     * Holds one pending transition. A second setNextState before the machine takes it replaces the
     * first, so the last call made in an entry or handler wins.
     */
    private DeviceState mNextState = null;

    /**
     * Package-private, so only states in this package can be constructed.
     */
    DeviceState(@NonNull String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Both entry and exit do nothing by default. A state that needs setup or teardown overrides
     * them, and an entry may itself call setNextState to pass straight on.
     */
    public void entry(@NonNull DeviceStateContext context) {
    }

    public void exit(@NonNull DeviceStateContext context) {
    }

    /**
     * The state to move to once the running entry or handler returns.
     */
    protected void setNextState(DeviceState nextState) {
        mNextState = nextState;
    }

    /**
     * The state set by setNextState, once; null when the state stays.
     */
    public DeviceState takeNextState() {
        // Reading clears the field, so each transition is handed out once and a second call
        // returns null.
        DeviceState next = mNextState;
        mNextState = null;
        return next;
    }

    public void handleEvent(@NonNull DeviceStateContext context,
                            @NonNull DeviceStateMachine.DeviceTransitterEvent event, Object... objects) {
        // Each event goes to the handler of the same name with the objects array passed as it
        // came. The layout of objects is fixed by whoever raises the event and read only by that
        // handler, so a mismatch shows up there as a cast or index exception.
        switch (event) {
            case EVENT_SET_SURFACE: handleSetSurface(context, objects); break;
            case EVENT_CAMERA_CLOSE: handleCameraClose(context, objects); break;
            case EVENT_STOP_PREVIEW: handleStopPreview(context, objects); break;
            case EVENT_UPDATE_REQUEST: handleUpdateRequest(context, objects); break;
            case EVENT_CAPTURE: handleCapture(context, objects); break;
            case EVENT_CANCEL_CAPTURE: handleCancelCapture(context, objects); break;
            case EVENT_REQUEST_AUTO_FOCUS: handleRequestAutoFocus(context, objects); break;
            case EVENT_CANCEL_AUTO_FOCUS: handleCancelAutoFocus(context, objects); break;
            case EVENT_PREPARE_RECORDING: handlePrepareRecording(context, objects); break;
            case EVENT_START_RECORDING: handleStartRecording(context, objects); break;
            case EVENT_STOP_RECORDING: handleStopRecording(context, objects); break;
            case EVENT_PAUSE_RECORDING: handlePauseRecording(context, objects); break;
            case EVENT_RESUME_RECORDING: handleResumeRecording(context, objects); break;
            case EVENT_STOP_AUDIO_RECORDING: handleStopAudioRecording(context, objects); break;
            case EVENT_SET_HALF_FPS: handleSetHalfFps(context, objects); break;
            case EVENT_START_MONITORING: handleStartMonitoring(context, objects); break;
            case EVENT_STOP_MONITORING: handleStopMonitoring(context, objects); break;
            case EVENT_START_FACE_DETECTION: handleStartFaceDetection(context, objects); break;
            case EVENT_STOP_FACE_DETECTION: handleStopFaceDetection(context, objects); break;
            case EVENT_CHANGE_SELECTED_FACE: handleChangeSelectedFace(context, objects); break;
            case EVENT_START_OBJECT_TRACKING: handleStartObjectTracking(context, objects); break;
            case EVENT_STOP_OBJECT_TRACKING: handleStopObjectTracking(context, objects); break;
            case EVENT_FORCE_FALLBACK_ON: handleForceFallbackOn(context, objects); break;
            case EVENT_REQUEST_HIGH_PERFORMANCE_MODE: handleRequestHighPerformanceMode(context, objects); break;
            case EVENT_REQUEST_HISTOGRAM_PREVIEW_FRAME: handleRequestHistogramPreviewFrame(context, objects); break;
            // Camera device and session callbacks arrive as events just as the requests do, so a
            // state answers the camera's own progress through the same handlers.
            case EVENT_ON_CAMERA_DEVICE_OPENED: handleOnCameraDeviceOpened(context, objects); break;
            case EVENT_ON_CAMERA_DEVICE_CLOSED: handleOnCameraDeviceClosed(context, objects); break;
            case EVENT_ON_CAPTURE_SESSION_CONFIGURED: handleOnCaptureSessionConfigured(context, objects); break;
            case EVENT_ON_CAPTURE_SESSION_READY: handleOnCaptureSessionReady(context, objects); break;
            case EVENT_ON_CAPTURE_STARTED: handleOnCaptureStarted(context, objects); break;
            case EVENT_ON_CAPTURE_COMPLETED: handleOnCaptureCompleted(context, objects); break;
            case EVENT_ON_EVF_PREPARE_TIMEOUT: handleOnEvfPrepareTimeout(context, objects); break;
            case EVENT_ERROR: handleError(context, objects); break;
            case EVENT_ON_AUTO_FOCUS_REQUESTED: handleOnAutoFocusRequested(context, objects); break;
            case EVENT_ON_AUTO_FOCUS_DONE: handleOnAutoFocusDone(context, objects); break;
            case EVENT_ON_AUTO_FOCUS_CANCELED: handleOnAutoFocusCanceled(context, objects); break;
            case EVENT_ON_PREPARE_SNAPSHOT_DONE: handleOnPrepareSnapshotDone(context, objects); break;
            case EVENT_PREPARE_SNAPSHOT_CANCELED: handlePrepareSnapshotCanceled(context, objects); break;
            case EVENT_ON_PRE_CAPTURE_DONE: handleOnPreCaptureDone(context, objects); break;
            case EVENT_ON_PREPARE_BURST_DONE: handleOnPrepareBurstDone(context, objects); break;
            case EVENT_ON_BURST_CAPTURE_DONE: handleOnBurstCaptureDone(context, objects); break;
            case EVENT_ON_EXPOSURE_DONE: handleOnExposureDone(context, objects); break;
            case EVENT_ON_SHUTTER_PROCESS_FAIL: handleOnShutterProcessFail(context, objects); break;
            case EVENT_ON_TAKE_PICTURE_DONE: handleOnTakePictureDone(context, objects); break;
            case EVENT_ON_RECORD_SET_OUTPUT_DONE: handleOnRecordSetOutputDone(context, objects); break;
            case EVENT_ON_RECORDING_STOPPED: handleOnRecordingStopped(context, objects); break;
            case EVENT_ON_VIDEO_RECORDING_DONE: handleOnVideoRecordingDone(context, objects); break;
            // An event with no case here is only logged, so a new event needs both a case here and
            // a handler.
            default: ignore(event); break;
        }
    }

    private void ignore(Object what) {
        // The message string is built only when debug logging is on, so an ignored event costs
        // nothing otherwise.
        if (CamLog.DEBUG) {
            CamLog.d(mName + " ignores " + what);
        }
    }

    /**
     * Default handlers like this one only log. A state answers an event by overriding its handler,
     * and events it leaves alone change nothing.
     */
    public void handleSetSurface(@NonNull DeviceStateContext context, Object... objects) {
        ignore("SetSurface");
    }

    /**
     * Closing is the same from every state that holds no recording.
     */
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... objects) {
        // Only the next state is set here. This state's exit runs before the closing state's
        // entry, as for any transition.
        setNextState(new DeviceStateCameraClosing());
    }

    public void handleStopPreview(@NonNull DeviceStateContext context, Object... objects) {
        ignore("StopPreview");
    }

    public void handleUpdateRequest(@NonNull DeviceStateContext context, Object... objects) {
        ignore("UpdateRequest");
    }

    public void handleCapture(@NonNull DeviceStateContext context, Object... objects) {
        ignore("Capture");
    }

    public void handleCancelCapture(@NonNull DeviceStateContext context, Object... objects) {
        ignore("CancelCapture");
    }

    public void handleRequestAutoFocus(@NonNull DeviceStateContext context, Object... objects) {
        ignore("RequestAutoFocus");
    }

    public void handleCancelAutoFocus(@NonNull DeviceStateContext context, Object... objects) {
        ignore("CancelAutoFocus");
    }

    public void handlePrepareRecording(@NonNull DeviceStateContext context, Object... objects) {
        ignore("PrepareRecording");
    }

    public void handleStartRecording(@NonNull DeviceStateContext context, Object... objects) {
        ignore("StartRecording");
    }

    public void handleStopRecording(@NonNull DeviceStateContext context, Object... objects) {
        ignore("StopRecording");
    }

    public void handlePauseRecording(@NonNull DeviceStateContext context, Object... objects) {
        ignore("PauseRecording");
    }

    public void handleResumeRecording(@NonNull DeviceStateContext context, Object... objects) {
        ignore("ResumeRecording");
    }

    public void handleStopAudioRecording(@NonNull DeviceStateContext context, Object... objects) {
        ignore("StopAudioRecording");
    }

    public void handleSetHalfFps(@NonNull DeviceStateContext context, Object... objects) {
        ignore("SetHalfFps");
    }

    /**
     * objects[0] is the Monitor to start.
     */
    public void handleStartMonitoring(@NonNull DeviceStateContext context, Object... objects) {
        // objects[0] is cast directly. An empty array throws ArrayIndexOutOfBoundsException, a
        // value of another type throws ClassCastException, and a null throws NullPointerException
        // at the switch. Starting a monitor twice calls its set method twice; this method does not
        // check.
        switch ((Monitor) objects[0]) {
            case AE_AWB_LOCK_STATE: context.setAeAwbLockStateCheckerChecker(); break;
            case FOCUS_MAGNIFICATION: context.setFocusMagnificationResultChecker(); break;
            case POSE_ROTATION: context.setPoseRotationResultChecker(); break;
            case LOW_LIGHT_STATE: context.setLowLightStateChecker(); break;
            case FALLBACK_STATE: context.setFallbackStateChecker(); break;
            case HISTOGRAM:
                // The histogram alone takes two steps: the context flag is turned on, then its
                // checker is added.
                context.setHistogramEnabled(true);
                context.setHistogramResultChecker();
                break;
            case AUTO_FLASH: context.setAutoFlashResultChecker(); break;
            case BOKEH: context.setBokehResultChecker(); break;
            case FOCUS_DISTANCE: context.setFocusDistanceChecker(); break;
            case CUSTOM_WB: context.setCustomWbResultChecker(); break;
            default: break;
        }
    }

    /**
     * objects[0] is the Monitor to stop.
     */
    public void handleStopMonitoring(@NonNull DeviceStateContext context, Object... objects) {
        // The stop cases mirror the start cases one for one. Stopping a monitor that was never
        // started still calls its remove method.
        switch ((Monitor) objects[0]) {
            case AE_AWB_LOCK_STATE: context.removeAeAwbLockStateCheckerChecker(); break;
            case FOCUS_MAGNIFICATION: context.removeFocusMagnificationResultChecker(); break;
            case POSE_ROTATION: context.removePoseRotationResultChecker(); break;
            case LOW_LIGHT_STATE: context.removeLowLightStateChecker(); break;
            case FALLBACK_STATE: context.removeFallbackStateChecker(); break;
            case HISTOGRAM:
                context.setHistogramEnabled(false);
                context.removeHistogramResultChecker();
                break;
            case AUTO_FLASH: context.removeAutoFlashResultChecker(); break;
            case BOKEH: context.removeBokehResultChecker(); break;
            case FOCUS_DISTANCE: context.removeFocusDistanceChecker(); break;
            case CUSTOM_WB: context.removeCustomWbResultChecker(); break;
            default: break;
        }
    }

    /**
     * Neither face detection handler checks whether detection is already on; each start or stop is
     * passed to the context as it comes.
     */
    public void handleStartFaceDetection(@NonNull DeviceStateContext context, Object... objects) {
        context.setFaceDetectionResultChecker();
    }

    public void handleStopFaceDetection(@NonNull DeviceStateContext context, Object... objects) {
        context.removeFaceDetectionResultChecker();
    }

    public void handleChangeSelectedFace(@NonNull DeviceStateContext context, Object... objects) {
        ignore("ChangeSelectedFace");
    }

    public void handleStartObjectTracking(@NonNull DeviceStateContext context, Object... objects) {
        ignore("StartObjectTracking");
    }

    public void handleStopObjectTracking(@NonNull DeviceStateContext context, Object... objects) {
        ignore("StopObjectTracking");
    }

    /**
     * No case in handleEvent leads here, so this and handleOnObjectTrackingLost and
     * handleOnReleaseImage run only when called directly.
     */
    public void handleOnObjectTracked(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnObjectTracked");
    }

    public void handleOnObjectTrackingLost(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnObjectTrackingLost");
    }

    public void handleForceFallbackOn(@NonNull DeviceStateContext context, Object... objects) {
        ignore("ForceFallbackOn");
    }

    public void handleRequestHighPerformanceMode(@NonNull DeviceStateContext context, Object... objects) {
        ignore("RequestHighPerformanceMode");
    }

    public void handleRequestHistogramPreviewFrame(@NonNull DeviceStateContext context, Object... objects) {
        ignore("RequestHistogramPreviewFrame");
    }

    public void handleOnCameraDeviceOpened(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnCameraDeviceOpened");
    }

    public void handleOnCameraDeviceClosed(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnCameraDeviceClosed");
    }

    public void handleOnCaptureSessionConfigured(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnCaptureSessionConfigured");
    }

    public void handleOnCaptureSessionReady(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnCaptureSessionReady");
    }

    public void handleOnCaptureStarted(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnCaptureStarted");
    }

    public void handleOnCaptureCompleted(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnCaptureCompleted");
    }

    public void handleOnEvfPrepareTimeout(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnEvfPrepareTimeout");
    }

    /**
     * objects: the message and the camera2 error code. The owner hears the code; the camera is
     * closed by the owner's request, as from any state.
     */
    public void handleError(@NonNull DeviceStateContext context, Object... objects) {
        // objects[0] is joined into the string, so a null message prints as "null" and needs no
        // check.
        CamLog.e(mName + ": " + objects[0]);
        // The int cast unboxes objects[1], so it must be a non-null Integer. This handler sets no
        // next state, so the state stays where it is.
        context.getCameraDeviceHandlerCallback().onError(context.getCameraInfo().getSessionId(),
                (int) objects[1]);
    }

    public void handleOnAutoFocusRequested(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnAutoFocusRequested");
    }

    public void handleOnAutoFocusDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnAutoFocusDone");
    }

    public void handleOnAutoFocusCanceled(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnAutoFocusCanceled");
    }

    public void handleOnPrepareSnapshotDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnPrepareSnapshotDone");
    }

    public void handlePrepareSnapshotCanceled(@NonNull DeviceStateContext context, Object... objects) {
        ignore("PrepareSnapshotCanceled");
    }

    public void handleOnPreCaptureDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnPreCaptureDone");
    }

    public void handleOnPrepareBurstDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnPrepareBurstDone");
    }

    public void handleOnBurstCaptureDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnBurstCaptureDone");
    }

    public void handleOnExposureDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnExposureDone");
    }

    public void handleOnShutterProcessFail(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnShutterProcessFail");
    }

    public void handleOnTakePictureDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnTakePictureDone");
    }

    public void handleOnReleaseImage(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnReleaseImage");
    }

    public void handleOnRecordSetOutputDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnRecordSetOutputDone");
    }

    public void handleOnRecordingStopped(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnRecordingStopped");
    }

    public void handleOnVideoRecordingDone(@NonNull DeviceStateContext context, Object... objects) {
        ignore("OnVideoRecordingDone");
    }

    /**
     * An error the state found itself: the context notes it and the owner hears the code.
     */
    protected void sendNotifyOtherError(@NonNull DeviceStateContext context,
                                        CameraDeviceHandler.CameraSessionId sessionId,
                                        CameraDeviceHandler.ErrorCode errorCode) {
        // The status is marked before the owner is called, so code run inside onError already sees
        // the other-error flag.
        context.getCameraErrorStatus().setOtherError();
        // Unlike handleError, which takes the session id from the camera info and passes the raw
        // int code from the event, the caller here supplies both the session id and an ErrorCode.
        context.getCameraDeviceHandlerCallback().onError(sessionId, errorCode);
    }

    /**
     * Stops the session's repeating request, if a session is there.
     */
    protected void stopRepeating(@NonNull DeviceStateContext context) {
        // With no session info, or no session in it, there is no repeating request to stop, so the
        // method returns without doing anything.
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();
        if (sessionInfo == null || sessionInfo.captureSession == null) {
            return;
        }
        try {
            sessionInfo.captureSession.stopRepeating();
        } catch (CameraAccessException | IllegalStateException e) {
            // CameraAccessException and IllegalStateException are logged, not thrown, so the
            // caller's later steps still run.
            CamLog.w("stopRepeating failed.", e);
        }
    }

    /**
     * The 1 by 1 rectangle at a point of the camera's active array, kept inside the array.
     */
    protected Rect get1x1RectOnActiveArrayCoordinate(CameraInfo.CameraId cameraId, int x, int y) {
        // The active array is looked up on each call for the given camera, so the clamp uses that
        // camera's own sensor size.
        Rect active = PlatformCapability.getActiveArraySize(cameraId);
        // Clamping to 0 through width minus 1 keeps the box inside the array. With a 4000 by 3000
        // array, x 5000 and y -10 give left 3999 and top 0, so the result is Rect(3999, 0, 4000,
        // 1).
        int left = Math.max(0, Math.min(x, active.width() - 1));
        int top = Math.max(0, Math.min(y, active.height() - 1));
        // Right and bottom are exclusive in Rect, so adding 1 to each gives an area of one pixel.
        return new Rect(left, top, left + 1, top + 1);
    }
}
