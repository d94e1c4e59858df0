/*
 * The device state machine of one camera device: it holds the current DeviceState and the
 * DeviceStateContext the states work on, and hands each DeviceTransitterEvent, with its extras, to
 * the current state's handler. A state that calls setNextState during a handler is left after that
 * handler returns: its exit runs, then the next state's entry. Events may come from any thread
 * (camera callbacks, image readers, the recorder, the accessor); they are handled one at a time.
 */
package jp.co.draratro.mc.camera.device;

import android.content.Context;
import android.os.Handler;

import jp.co.draratro.mc.camera.device.state.DeviceState;
import jp.co.draratro.mc.camera.device.state.DeviceStateContext;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateMachine {

    /**
     * What a state is told: requests from the accessor, and what the camera device, its session,
     * the result checkers, the image readers and the recorder report.
     */
    public enum DeviceTransitterEvent {
        // requests
        EVENT_SET_SURFACE,
        EVENT_CAMERA_CLOSE,
        EVENT_STOP_PREVIEW,
        EVENT_UPDATE_REQUEST,
        EVENT_CAPTURE,
        EVENT_CANCEL_CAPTURE,
        EVENT_REQUEST_AUTO_FOCUS,
        EVENT_CANCEL_AUTO_FOCUS,
        EVENT_PREPARE_RECORDING,
        EVENT_START_RECORDING,
        EVENT_STOP_RECORDING,
        EVENT_PAUSE_RECORDING,
        EVENT_RESUME_RECORDING,
        EVENT_STOP_AUDIO_RECORDING,
        EVENT_SET_HALF_FPS,
        EVENT_START_MONITORING,
        EVENT_STOP_MONITORING,
        EVENT_START_FACE_DETECTION,
        EVENT_STOP_FACE_DETECTION,
        EVENT_CHANGE_SELECTED_FACE,
        EVENT_START_OBJECT_TRACKING,
        EVENT_STOP_OBJECT_TRACKING,
        EVENT_FORCE_FALLBACK_ON,
        EVENT_REQUEST_HIGH_PERFORMANCE_MODE,
        EVENT_REQUEST_HISTOGRAM_PREVIEW_FRAME,
        // camera device and session
        EVENT_ON_CAMERA_DEVICE_OPENED,
        EVENT_ON_CAMERA_DEVICE_CLOSED,
        EVENT_ON_CAPTURE_SESSION_CONFIGURED,
        EVENT_ON_CAPTURE_SESSION_READY,
        EVENT_ON_CAPTURE_STARTED,
        EVENT_ON_CAPTURE_COMPLETED,
        EVENT_ON_EVF_PREPARE_TIMEOUT,
        EVENT_ERROR,
        // result checkers and captures
        EVENT_ON_AUTO_FOCUS_REQUESTED,
        EVENT_ON_AUTO_FOCUS_DONE,
        EVENT_ON_AUTO_FOCUS_CANCELED,
        EVENT_ON_PREPARE_SNAPSHOT_DONE,
        EVENT_PREPARE_SNAPSHOT_CANCELED,
        EVENT_ON_PRE_CAPTURE_DONE,
        EVENT_ON_PREPARE_BURST_DONE,
        EVENT_ON_BURST_CAPTURE_DONE,
        EVENT_ON_EXPOSURE_DONE,
        EVENT_ON_SHUTTER_PROCESS_FAIL,
        EVENT_ON_TAKE_PICTURE_DONE,
        // recorder
        EVENT_ON_RECORD_SET_OUTPUT_DONE,
        EVENT_ON_RECORDING_STOPPED,
        EVENT_ON_VIDEO_RECORDING_DONE
    }

    /**
     * Told when the machine has closed its camera device and quit its threads, so its owner can
     * drop it; the machine handles no event after that.
     */
    public interface IDeviceStateMachineLifeCycle {
        void onFinished(CameraDeviceHandler.CameraSessionId sessionId);
    }

    private final DeviceStateContext mContext;
    private DeviceState mCurrentState;

    /**
     * The machine starts in initialState, whose entry runs at once.
     */
    public DeviceStateMachine(Context applicationContext,
                              CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler,
                              Handler deviceThreadHandler,
                              Handler uiThreadHandler,
                              IDeviceStateMachineLifeCycle lifeCycle,
                              DeviceState initialState) {
        mContext = new DeviceStateContext(applicationContext, deviceHandler, deviceThreadHandler,
                uiThreadHandler, this, lifeCycle);
        synchronized (this) {
            mCurrentState = initialState;
            mCurrentState.entry(mContext);
            transit();
        }
    }

    public DeviceStateContext getContext() {
        return mContext;
    }

    public synchronized void sendEvent(DeviceTransitterEvent event, Object... objects) {
        if (CamLog.VERBOSE) {
            CamLog.d(mCurrentState.getName() + " <- " + event);
        }
        mCurrentState.handleEvent(mContext, event, objects == null ? new Object[]{null} : objects);
        transit();
    }

    private void transit() {
        DeviceState next = mCurrentState.takeNextState();
        while (next != null) {
            CamLog.d(mCurrentState.getName() + " -> " + next.getName());
            mCurrentState.exit(mContext);
            mCurrentState = next;
            mCurrentState.entry(mContext);
            next = mCurrentState.takeNextState();
        }
    }
}
