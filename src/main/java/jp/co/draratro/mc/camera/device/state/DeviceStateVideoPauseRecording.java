/*
 * A recording paused (before a chapter is added): the recorder holds; resuming goes back to
 * DeviceStateVideoRecording, stopping or closing the camera ends the recording.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;

public class DeviceStateVideoPauseRecording extends DeviceStateVideoBase {
    /** Handed back to DeviceStateVideoRecording on resume. */
    private final boolean mIsCaptureReady;

    DeviceStateVideoPauseRecording(boolean isCaptureReady) {
        super("StateVideoPauseRecording");
        mIsCaptureReady = isCaptureReady;
    }

    @Override
    public void handleResumeRecording(@NonNull DeviceStateContext context, Object... objects) {
        RecorderController recorder = context.getVideoRecorder();
        if (recorder != null && recorder.isPaused()) {
            try {
                recorder.resume(false);
            } catch (RecorderException e) {
                throw new RuntimeException("resumeRecording():[Failed to resume MediaRecorder.]");
            }
            setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), true);
        }
        setNextState(new DeviceStateVideoRecording(mIsCaptureReady));
    }

    /**
     * objects[0]: whether to flush.
     */
    @Override
    public void handleStopRecording(@NonNull DeviceStateContext context, Object... objects) {
        setNextState(new DeviceStateVideoStopRecording((boolean) objects[0]));
    }

    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... objects) {
        setNextState(new DeviceStateVideoStopRecording(false, true));
    }

    @Override
    protected boolean isRecording() {
        return true;
    }
}
