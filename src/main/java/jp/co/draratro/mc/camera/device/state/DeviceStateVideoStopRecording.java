/*
 * Ends a recording: optionally flushes the intelligent-active stream, stops the recorder and, once
 * the recorder reports the recording done, returns to the video preview, or closes the camera when
 * the stop came from a close.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.recorder.RecorderController;

public class DeviceStateVideoStopRecording extends DeviceStateVideoBase {
    private final boolean mFlush;
    private boolean mCloseCamera;
    private boolean mIsDone = false;

    DeviceStateVideoStopRecording(boolean flush) {
        this(flush, false);
    }

    /**
     * @param closeCamera whether the camera is closed once the recording is done
     */
    DeviceStateVideoStopRecording(boolean flush, boolean closeCamera) {
        super("StateVideoStopRecording");
        mFlush = flush;
        mCloseCamera = closeCamera;
    }

    @Override
    public void entry(@NonNull DeviceStateContext context) {
        RecorderController recorder = context.getVideoRecorder();
        if (recorder == null || !(recorder.isRecording() || recorder.isPaused())) {
            done(context);
            return;
        }
        if (mFlush) {
            setRepeatingRequestFlushRecording(context);
        }
        // The recorder reports stopped and done (EVENT_ON_VIDEO_RECORDING_DONE) from stop.
        stopRecorder(context);
    }

    @Override
    public void handleOnVideoRecordingDone(@NonNull DeviceStateContext context, Object... objects) {
        done(context);
    }

    /**
     * The camera closes once the recording is done.
     */
    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... objects) {
        mCloseCamera = true;
    }

    private void done(@NonNull DeviceStateContext context) {
        if (mIsDone) {
            return;
        }
        mIsDone = true;
        context.releaseRecorder();
        setNextState(mCloseCamera ? new DeviceStateCameraClosing() : new DeviceStateVideoPreview(true));
    }

    @Override
    protected boolean isRecording() {
        return true;
    }
}
