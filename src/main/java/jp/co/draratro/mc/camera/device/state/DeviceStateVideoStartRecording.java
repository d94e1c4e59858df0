/*
 * Device state that creates and prepares a new recorder and starts recording, or resumes a paused
 * recorder after a lens switch during streaming. On normal entry it prepares the recorder from the
 * constructor arguments and may start the recording repeating request at once. When the output
 * goes to an external card, that start waits for handleOnRecordSetOutputDone. The recorder itself
 * starts only in handleOnCaptureStarted, after the repeating request has produced a capture, and
 * success moves to DeviceStateVideoRecording. Stop requests lead to the preview or stop-recording
 * states, and closing the camera goes straight to DeviceStateCameraClosing.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.recorder.RecorderFactory;
import jp.co.draratro.mc.camera.recorder.RecorderParameters;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.storage.StorageUtil;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.RecordingUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateVideoStartRecording extends DeviceStateVideoBase {

    /**
     * Set in handlePrepareRecording for external-card output; while it is true,
     * executeRepeatingRequestForRecording returns early, and the first handleOnRecordSetOutputDone
     * clears it and starts the request.
     */
    private boolean mWaitSetOutputDoneBeforeStartRecording;
    /**
     * Whether entry starts the repeating request right after preparing, instead of waiting for a
     * separate start event.
     */
    private boolean mNeedStartRecordingInEntry;
    /**
     * True when the stabilizer is intelligent active, set either in preparation or after a lens
     * switch; once set it stays true for this instance.
     */
    private boolean mIsiActEnabled;
    /**
     * Arguments captured at construction and replayed by entry into handlePrepareRecording.
     */
    private Object[] mObjects;

    DeviceStateVideoStartRecording(boolean startRecordingInEntry, Object... objects) {
        super("StateVideoStartRecording");
        mNeedStartRecordingInEntry = startRecordingInEntry;
        mObjects = objects;
    }

    @Override
    public void entry(final @NonNull DeviceStateContext context) {
        if (!context.isSwitchLensDuringStreaming()) {
            handlePrepareRecording(context, mObjects);
            // Only the profile argument is passed on, but handleStartRecording ignores its
            // arguments.
            if (mNeedStartRecordingInEntry)  {
                handleStartRecording(context, mObjects[2]);
            }
        } else {
            // After a lens switch the existing recorder is kept, so only the repeating request is
            // restarted; resuming happens in handleOnCaptureStarted.
            handleStartRecording(context);
        }
    }

    @Override
    public void handleCameraClose(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        setNextState(new DeviceStateCameraClosing());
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
    public void handlePrepareRecording(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // During a lens switch nothing is prepared; a stop received during the switch is run now
        // and its flag cleared.
        if (context.isSwitchLensDuringStreaming()) {
            if (context.isReceiveStopRquestDuringStreaming()) {
                handleStopRecording(context, false);
                context.setReceiveStopRquestDuringStreaming(false);
            }
            return;
        }
        // Arguments are read by index: 0 builder, 1 mic enable, 2 profile, 3 write notifier, 4
        // accessor, 5 ultra-low-power; a missing or mistyped one throws.
        RequestFactory.VideoSavingRequestBuilder builder = (RequestFactory.VideoSavingRequestBuilder) objects[0];
        boolean enableUltraLowPower = (boolean) objects[5];
        boolean micEnable = (boolean) objects[1];
        RecordingProfile profile = (RecordingProfile) objects[2];
        if (profile == null) {
            CamLog.e("VideoProfile is null.");
            throw new RuntimeException("VideoProfile is null.");
        }
        Storage.StorageWriteNotifier storageWriteNotifier = (Storage.StorageWriteNotifier) objects[3];
        Accessor accessor = (Accessor) objects[4];

        context.setLastVideoSavingRequest(builder);
        // When no extra output URI was given, a file URI is built from the builder's file path.
        Uri uri = builder.getExtraOutput();
        if (uri == null) {
            File tempFile = new File(builder.getFilePath());
            uri = Uri.fromFile(tempFile);
        }

        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraParameters params = context.getDeviceHandler().getParameters(sessionId);
        // The saving request is already stored in the context, but without session parameters no
        // recorder is created or prepared.
        if (params == null) {
            return;
        }
        // Fixed fps needs all three conditions; for example, fps control available and
        // ultra-low-power requested but power mode not "ultra-low" gives false.
        boolean enableFixedFps = PlatformCapability.isControlFpsAvailable(params.getCameraId())
                && enableUltraLowPower
                && params.getPowerMode().equals("ultra-low");
        RecorderFactory.Parameters recorderFactoryParams = new RecorderFactory.Parameters(
                context.getRecorderListener(), profile.getProgressInterval(), micEnable,
                params.getVideoStabilizer(), enableUltraLowPower, enableFixedFps);
        String stabilizer = params.getVideoStabilizer();
        if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(stabilizer)) {
            mIsiActEnabled = true;
        }

        // Any previous recorder is released before the new one is created and stored in the
        // context.
        context.releaseRecorder();
        RecorderController recorder = RecorderFactory.create(context.getApplicationContext(), accessor, context.getUiThreadHandler(), recorderFactoryParams);
        if (recorder == null) {
            CamLog.e("mVideoRecorder is null.");
            return;
        }
        context.setVideoRecorder(recorder);

        recorder.setStorageWriteNotifier(storageWriteNotifier);
        // The microphone is enabled in the recorder parameters only when the audio policy check
        // reports inactive.
        boolean audioRecordEnabled = !RecordingUtil.isAudioPolicyActive(context.getApplicationContext());
        if (CamLog.DEBUG) {
            CamLog.d("invoked uri:" + uri + " audio-record-enabled:" + audioRecordEnabled);
        }

        // Streaming orientation is the capture orientation only if the platform supports it for
        // this camera, otherwise 0; the orientation hint below always uses the capture
        // orientation.
        int streamingOrientation = PlatformCapability.isVideoStreamOrientationSupported(params.getCameraId()) ? builder.mCommonStatus.orientation : 0;
        RecorderParameters recorderParams = new RecorderParameters.Builder(uri, profile, context.getLastVideoSavingRequest())
                .setLocation(builder.mCommonStatus.location)
                .setMaxDuration((int) builder.mVideoStatus.maxDurationMills)
                .setMaxFileSize(builder.mVideoStatus.maxFileSizeBytes)
                .setMicrophoneEnabled(audioRecordEnabled)
                .setOrientationHint(builder.mCommonStatus.orientation)
                .setHdr(params.getVideoHdr() == VideoHdr.HDR_ON)
                .setDataSpace(profile.getDataSpace())
                .setAudioDeviceInfo(builder.getVideo().mAudioDeviceInfo)
                .setStreamingOrientation(streamingOrientation)
                .build();

        Surface recordingSurface = context.getSurfaceInfo().getRecordingSurface();
        if (recordingSurface == null) {
            CamLog.e("mRecordingSurface is not created");
            throw new RuntimeException();
        }
        // on external card, wait for the onRecordSetOutputDone callback from the recorder before starting recording.
        if (recorderParams.videoSavingRequest().getStorageType() == Storage.StorageType.EXTERNAL_CARD) {
            mWaitSetOutputDoneBeforeStartRecording = true;
        }
        // On a failed prepare the recorder is released and the failure callback fires; no state
        // change follows.
        if (!recorder.prepare(recorderParams, recordingSurface)) {
            CamLog.e("Failed to prepare MediaRecorder.");
            context.releaseRecorder();
            context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        }
    }

    @Override
    public void handleOnRecordSetOutputDone(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // Acts only on the first callback after preparing for an external card; later callbacks do
        // nothing.
        if (mWaitSetOutputDoneBeforeStartRecording) {
            mWaitSetOutputDoneBeforeStartRecording = false;
            executeRepeatingRequestForRecording(context);
        }
    }

    @Override
    public void handleStartRecording(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        executeRepeatingRequestForRecording(context);
    }

    private void executeRepeatingRequestForRecording(final @NonNull DeviceStateContext context) {
        // Returns early while external-card output is pending; handleOnRecordSetOutputDone clears
        // the flag and calls this again.
        if (mWaitSetOutputDoneBeforeStartRecording) {
            return;
        }
        // With intelligent active stabilization, the current repeating request is stopped and the
        // trigger set before the recording request is sent.
        if (mIsiActEnabled) {
            CameraCaptureSession session = context.getCaptureSessionInfo().captureSession;
            try {
                session.stopRepeating();
            } catch (CameraAccessException e) {
                CamLog.e("session.stopRepeating() CameraAccessException: ", e);
            } catch (IllegalStateException e) {
                // An IllegalStateException is tolerated only when a camera error has already been
                // recorded; otherwise it propagates.
                if (context.getCameraErrorStatus().isErrorCaused()) {
                    CamLog.e("session.stopRepeating() IllegalStateException: ", e);
                } else {
                    throw e;
                }
            }
            setIntelligentActiveTrigger(context, 1, false);
        }

        // The recording request is sent first, then the saving request builder is set in the
        // context.
        repeatingRequestForRecording(context, true, mIsiActEnabled);
        context.setSavingRequestBuilder();
    }

    @Override
    public void handleOnCaptureStarted(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraParameters params = context.getDeviceHandler().getParameters(sessionId);
        // In the lens-switch case, a stop received during the switch takes priority; otherwise the
        // stabilizer is read here because handlePrepareRecording skipped that step.
        if (context.isSwitchLensDuringStreaming()) {
            if (context.isReceiveStopRquestDuringStreaming()) {
                handleStopRecording(context, false);
                context.setReceiveStopRquestDuringStreaming(false);
                return;
            }
            if (params == null) {
                CamLog.w("CameraParameter is null.");
                return;
            }
            String stabilizer = params.getVideoStabilizer();
            if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(stabilizer)) {
                mIsiActEnabled = true;
            }
        }
        // Capture is reported ready to the next state only without intelligent active
        // stabilization; with it, DeviceStateVideoRecording waits for its first completed capture.
        boolean needSetNoMode = !mIsiActEnabled;
        if (!context.isSwitchLensDuringStreaming()) {
            RecorderController recorder = context.getVideoRecorder();
            if (recorder == null) {
                CamLog.e("mVideoRecorder is null");
                return;
            }
            try {
                // The recorder starts only now, after the recording request began producing
                // captures, and camera audio restriction is then turned on.
                recorder.start();
                setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), true);
            } catch (RecorderException e) {
                // On a start failure the recorder is released, the failure is reported, and the
                // empty file is deleted if a path exists; a deletion error is only logged, and the
                // state stays the same.
                CamLog.e("mMediaRecorder.start() fail.");
                context.releaseRecorder();
                context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
                RequestFactory.VideoSavingRequestBuilder request = context.getLastVideoSavingRequest();
                if (request.getFilePath() != null) {
                    try {
                        StorageUtil.deleteVideoFile(request.getStorageType(), request.getFilePath());
                    } catch (Exception ex) {
                        CamLog.e("startRecording: [Unable to delete empty media file.]");
                    }
                }
                return;
            }
            setNextState(new DeviceStateVideoRecording(needSetNoMode));
        } else {
            RecorderController recorder = context.getVideoRecorder();
            if (recorder != null) {
                try {
                    // Resumes only a paused recorder: restart the request, set the preferred mic,
                    // resume, restrict audio, then switch to recording; params is non-null here
                    // because the switch branch above returned on null.
                    if (recorder.isPaused()) {
                        executeRepeatingRequestForRecording(context);
                        AudioDeviceInfo audioDeviceInfo = getAudioDeviceInfo(context.getLastVideoSavingRequest(), params.getMic());
                        context.getVideoRecorder().setPreferredDevice(audioDeviceInfo);
                        recorder.resume(context.isSwitchLensDuringStreaming());
                        setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), true);
                        setNextState(new DeviceStateVideoRecording(needSetNoMode));
                    }
                } catch (RecorderException e) {
                    throw new RuntimeException("resumeRecording():[Failed to resume MediaRecorder.]");
                }
            }
        }
    }

    @Override
    public void handleStopRecording(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // Without a lens switch the recorder is stopped here and the state returns to preview;
        // during a switch the stop-recording state takes over.
        boolean flush = (boolean) objects[0];
        if (!context.isSwitchLensDuringStreaming()) {
            stopRecorder(context);
            setNextState(new DeviceStateVideoPreview(true));
        } else {
            setNextState(new DeviceStateVideoStopRecording(flush, true));
        }
    }

    @Override
    public void handleUpdateRequest(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        repeatingRequestForRecording(context, true, mIsiActEnabled);
    }

    /**
     * Chooses the audio input: a connected external mic from the request comes first; otherwise
     * mic "off" maps to LR, "rear" to REAR, and "top" to TOP; any other value, or a type missing
     * from the map, gives null.
     */
    private AudioDeviceInfo getAudioDeviceInfo(@NonNull RequestFactory.VideoSavingRequestBuilder videoRequest, String mic) {
        AudioDeviceManager adm = AudioDeviceManager.getInstance();
        Map<AudioDeviceManager.AudioDeviceType, AudioDeviceInfo> devices = adm.getAudioDeviceInfos();
        AudioDeviceInfo device = null;
        AudioDeviceInfo externalMic = videoRequest.getVideo().mAudioDeviceInfo;
        // If external MIC connecting now, return external mic.
        if (externalMic != null && adm.isExternalMic(externalMic)) {
            device = externalMic;
        } else if ("off".equals(mic)) {
            device = devices.get(AudioDeviceManager.AudioDeviceType.LR);
        } else if ("rear".equals(mic)) {
            device = devices.get(AudioDeviceManager.AudioDeviceType.REAR);
        } else if ("top".equals(mic)) {
            device = devices.get(AudioDeviceManager.AudioDeviceType.TOP);
        }
        return device;
    }

    @Override
    public void handleForceFallbackOn(final @NonNull DeviceStateContext context, final @NonNull Object... objects) {
        // do nothing
    }
}
