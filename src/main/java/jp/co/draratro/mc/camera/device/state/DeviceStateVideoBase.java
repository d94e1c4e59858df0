/*
 * Drives the camera2 capture session for video preview and recording: it builds preview, record
 * and one-shot requests from copies of the context's CaptureRequestHolder, submits them as single,
 * burst or repeating-burst requests, and reports through the context callbacks and
 * EachCameraStatusPublisher. repeatingRequest sets the preview-only stream and
 * repeatingRequestForRecording sets the preview-plus-recording stream. setOneTimeRequest,
 * setOneShotRequest and setIntelligentActiveTrigger inject single captures carrying trigger keys
 * on top of that stream. A pending deferred output configuration is finalized by whichever path
 * first sees it, which then clears it. The static intelligent-active flag is shared by every
 * instance, so a flush trigger goes out at most once per start.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.ImageReader;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.FpsProvider;
import jp.co.draratro.mc.camera.device.FramedropProfiler;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.Bokeh;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.DynamicRange;
import jp.co.draratro.mc.camera.status.eachcamera.EyeDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceIdentification;
import jp.co.draratro.mc.camera.status.eachcamera.Hdr;
import jp.co.draratro.mc.camera.status.eachcamera.HybridZoom;
import jp.co.draratro.mc.camera.status.eachcamera.ObjectTracking;
import jp.co.draratro.mc.camera.status.eachcamera.Orientation;
import jp.co.draratro.mc.camera.status.eachcamera.PhotoLight;
import jp.co.draratro.mc.camera.status.eachcamera.PictureResolution;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewMaxFps;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewResolution;
import jp.co.draratro.mc.camera.status.eachcamera.SceneRecognition;
import jp.co.draratro.mc.camera.status.eachcamera.SlowMotion;
import jp.co.draratro.mc.camera.status.eachcamera.StreamingQuality;
import jp.co.draratro.mc.camera.status.eachcamera.VideoRecordingFps;
import jp.co.draratro.mc.camera.status.eachcamera.VideoResolution;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStabilizerStatus;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStreamingFps;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Base device state for video preview and recording.
 */
public abstract class DeviceStateVideoBase extends DeviceState {

    /**
     * Static, so shared by every video state object. A flush trigger (value 2) sets it and a start
     * trigger (value 1) resets it, letting setIntelligentActiveTrigger drop repeated flushes
     * across state changes.
     */
    private static boolean mIntelligentActiveFlushRequested;

    /**
     * Forwards the state name to DeviceState; each subclass supplies its own.
     */
    DeviceStateVideoBase(@NonNull String stateName) {
        super(stateName);
    }

    /**
     * Starts object tracking at a view point. args must hold an int X, an int Y and a long
     * timestamp in that order, or the casts throw ClassCastException. The result checker is
     * installed before the request is sent, which is what lets stopObjectTracking later see
     * tracking as running.
     */
    protected void startObjectTracking(@NonNull DeviceStateContext context, Object... args) {
        int coordinateX = (int) args[0];
        int coordinateY = (int) args[1];
        // The timestamp is read from args but not used by this method.
        long timestamp = (long) args[2];

        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        context.setObjectTrackingResultChecker();

        // The point becomes a Rect in active-array coordinates. Its edges are packed below as
        // left, top, right, bottom for the trigger-area key.
        Rect area = get1x1RectOnActiveArrayCoordinate(cameraId, coordinateX, coordinateY);

        /* common */
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
        // Trigger value 1 starts selection. stopObjectTracking sends 2 on the same key, and
        // setOneTimeRequest publishes ObjectTracking ON only when it reads back 1.
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA,
                new int[]{area.left, area.top, area.right, area.bottom});

        // Passing the trigger key tells setOneTimeRequest that this is the object-select trigger,
        // so after a successful submit it publishes the tracking status.
        setOneTimeRequest(context, captureRequestHolder, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
    }

    /**
     * Stops tracking only if a tracking checker was still registered. A second stop, or a stop
     * without a start, returns after a debug log without touching the session.
     */
    protected void stopObjectTracking(@NonNull DeviceStateContext context, Object... args) {
        boolean isPerforming = context.removeObjectTrackingResultChecker();
        if (!isPerforming) {
            if (CamLog.DEBUG) {
                CamLog.d("ObjectTracking is already stopped.");
            }
            return;
        }
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        // Value 2 ends tracking. setOneTimeRequest maps every value other than 1 to ObjectTracking
        // OFF, so this publishes OFF.
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 2);
        setOneTimeRequest(context, captureRequestHolder, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
    }

    /**
     * Picks the face at a view point; args hold int X then int Y. Unlike startObjectTracking, it
     * installs no result checker.
     */
    protected void changeSelectedFace(@NonNull DeviceStateContext context, Object... args) {
        int coordinateX = (int) args[0];
        int coordinateY = (int) args[1];

        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();

        Rect area = get1x1RectOnActiveArrayCoordinate(cameraId, coordinateX, coordinateY);
        int[] faceSelectTriggerArea =
                new int[]{area.left, area.top, area.right, area.bottom};

        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER, 1);
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA, faceSelectTriggerArea);

        // A null trigger key means setOneTimeRequest publishes no ObjectTracking status for this
        // face selection.
        setOneTimeRequest(context, captureRequestHolder, null);
    }

    /**
     * Overload for requests that are not tied to the effect engine; it passes false for that flag.
     */
    protected void repeatingRequestForRecording(@NonNull DeviceStateContext context,
                                                boolean useFramedrop) {
        repeatingRequestForRecording(context, useFramedrop, false);
    }

    /**
     * Replaces the repeating stream with record-template requests that target both the preview and
     * the recording surface. The frame-rate range comes from the capture fps in the session
     * parameters, and that fps also sets the shape of the burst. Most failures release the
     * recorder and call onStartRecordingFailed. A null parameter set, a missing session, or an
     * IllegalStateException after a recorded camera error returns without doing so.
     */
    protected void repeatingRequestForRecording(@NonNull DeviceStateContext context,
                                                boolean useFramedrop,
                                                boolean isEffectEngineRequest) {
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        CameraDeviceHandler.CameraSessionId cameraSessionId = context.getCameraInfo().getSessionId();
        // Null parameters mean the session for this id is gone, so nothing is sent.
        CameraParameters params = context.getDeviceHandler().getParameters(cameraSessionId);
        if (params == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }

        // The profiler is chosen from the integer fps and the framedrop flag. It is handed to the
        // session callback below, so frame-drop measurement follows this stream.
        FramedropProfiler profiler = context.getFramedropProfiler(
                params.getCaptureFps().getFpsIntValue(),
                useFramedrop
        );

        Surface preview = context.getSurfaceInfo().getPreviewSurface();
        Surface recording = context.getSurfaceInfo().getRecordingSurface();
        // Preview comes first and recording second. Both must be configured outputs of the
        // session, or request creation or submission fails.
        Surface[] surfaces = new Surface[]{preview, recording};

        // The same FpsProvider helper is used by setOneTimeRequest and setOneShotRequest, so
        // one-time captures during recording keep the range of the repeating stream.
        captureRequestHolder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                FpsProvider.getFpsRangeForVideoRecording(
                        params.getCaptureFps().getFpsIntValue(),
                        params.isExtendFps()
                )
        );

        CaptureRequest request = captureRequestHolder.createCaptureRequest(
                context.getCameraInfo().getCameraDevice(),
                null,
                CameraDevice.TEMPLATE_RECORD,
                surfaces
        );
        // This runs before the null check on the request, so a running pose-rotation checker is
        // completed with a null result even when request creation fails.
        if (context.isPoseRotationRunning()) {
            context.getPoseRotationResultChecker().checkOnCompleted(null, context.getCaptureResultHolder());
        }

        // Without a record request recording cannot start, so the recorder is released before the
        // failure callback.
        if (request == null) {
            CamLog.e("SetRecordingRequestTask : CaptureRequest cannot be created. mCaptureSurface is not null.");
            context.releaseRecorder();
            context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
            return;
        }

        List<CaptureRequest> captureRequestList = new ArrayList<>();
        // A missing session returns quietly, without releasing the recorder.
        CameraCaptureSession captureSession = context.getCaptureSessionInfo().captureSession;

        if (captureSession == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }

        // Burst shape by fps. At 120 fps the high-speed session expands the single request into
        // its own list. At 60 fps the same request is added twice to one burst. Any other rate
        // uses a single entry; for example, 30 fps gives a one-element list.
        switch (params.getCaptureFps()) {
            case CAPTURE_FPS_120:
                if (CamLog.DEBUG) {
                    CamLog.d("120FPS : ([P,V],V,V,V)");
                }
                try {
                    // Assumes a 120 fps session was created as a constrained high-speed session;
                    // any other session type throws ClassCastException at this cast.
                    captureRequestList = ((CameraConstrainedHighSpeedCaptureSession) captureSession)
                            .createHighSpeedRequestList(request);
                } catch (CameraAccessException e) {
                    CamLog.e("SetRecordingRequestTask: Failed to create high speed Request list.", e);
                    context.releaseRecorder();
                    context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
                    return;
                } catch (IllegalArgumentException e) {
                    // With a valid preview the argument error is real and is rethrown. With an
                    // invalid preview it is logged and the list stays empty, and the submit below
                    // receives that empty list.
                    if (preview.isValid()) {
                        throw e;
                    }
                    CamLog.w("SetRepeatingRequestTask : Preview surface is not valid, so the request is refused.");
                }
                break;
            case CAPTURE_FPS_60:
                CamLog.d("60FPS : ([P,V],[P,V])");
                captureRequestList.add(request);
                captureRequestList.add(request);
                break;
            default:
                CamLog.d("default : ([P,V])");
                captureRequestList.add(request);
                break;
        }

        try {
            if (CamLog.VERBOSE) {
                CamLog.d("T1 setRepeatingBurst uptimeMillis:" + SystemClock.uptimeMillis());
            }

            // The callback is told this is a recording stream (true) and gets the framedrop flag,
            // the effect-engine flag and the profiler, so result handling can tell recording
            // frames apart.
            captureSession.setRepeatingBurstRequests(captureRequestList,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getCaptureSessionCallback(
                            true, useFramedrop, isEffectEngineRequest, profiler));

            // Parameters are validated only after a successful submit.
            context.validateParameter(captureRequestHolder);

            if (CamLog.DEBUG) {
                // Only the first request of the burst is dumped, even when the list holds several.
                context.updateCaptureRequestDumper(captureRequestList.get(0));
            }
        } catch (CameraAccessException e) {
            // In ignore-camera-error mode, a failure is logged here only when an error was already
            // recorded.
            if (!context.getDeviceHandler().isIgnoreCameraError() || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in setRepeatingRequest", e);
            }

            if (context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in setRepeatingRequest", e);
            } else {
                // With no recorded error, an invalid surface explains the failure and is only
                // logged. Only a CAMERA_ERROR reason with both surfaces valid stops an active
                // recording and reports ERROR_ON_CAMERA_ERROR.
                if (!preview.isValid()) {
                    CamLog.d("setRepeatingRequest : mPreviewSurface is invalid.(after performing set repeating request)");
                } else if (!recording.isValid()) {
                    CamLog.d("setRepeatingRequest : recordingSSurface is invalid.(after performing set repeating request)");
                } else if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                    CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:" + e.getReason());
                    if (isRecording()) {
                        stopOnCameraError(context);
                    }
                    sendNotifyOtherError(context, cameraSessionId,
                            CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                }
            }
            // Reached for every CameraAccessException, whichever branch ran above, so a failed
            // start never leaves the recorder prepared.
            context.releaseRecorder();
            context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        } catch (IllegalArgumentException e) {
            context.releaseRecorder();
            context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
            CamLog.w("Failed in setRepeatingRequest.", e);
        } catch (IllegalStateException e) {
            // An IllegalStateException is tolerated only once the camera has already reported an
            // error; otherwise it propagates to the caller. This path does not release the
            // recorder.
            if (!context.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setRepeatingRequest: ", e);
        }
    }

    /**
     * Takes a still during video. Only TEMPLATE_VIDEO_SNAPSHOT is accepted; any other template is
     * logged and ignored.
     */
    protected void doCapture(@NonNull DeviceStateContext context, int snapshotTemplate) {

        Context appContext = context.getApplicationContext();
        final CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        // The snapshot request is taken before the template check, so it is taken even for a
        // rejected template.
        SnapshotRequest snapshotRequest = context.getSnapshotRequestInfo().pollSnapshotRequest();

        // The raw-image flag comes from the snapshot info's isManualFocus field and is passed
        // through to the capture process adapter.
        boolean saveRawImage = context.getSnapshotRequestInfo().isManualFocus;
        ImageReader imageReader = context.getCaptureSessionInfo().jpegCaptureImageReader;
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();

        if (snapshotTemplate == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT) {
            setOneShotRequest(context, captureRequestHolder, snapshotRequest, CameraDevice.TEMPLATE_VIDEO_SNAPSHOT, imageReader, saveRawImage);

            EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(appContext, cameraId);
            // This publish follows setOneShotRequest, which may already have published
            // PICTURE_TAKING_DURING_VIDEO_RECORDING, and it sets the final value from the file
            // type. A PHOTO_DURING_REC request stays in the during-recording state; any other type
            // becomes PICTURE_TAKING.
            DeviceStatus.Value deviceStatusValue = (snapshotRequest.fileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC)
                    ? DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING
                    : DeviceStatus.Value.PICTURE_TAKING;
            DeviceStatus status = new DeviceStatus(deviceStatusValue);
            publisher.put(status).publish();
        } else {
            CamLog.w("Invalid request param. snapshot template:" + snapshotTemplate);
        }
    }

    /**
     * Sends one capture on top of the repeating stream, built from captureRequestHolder.copy().
     * When not recording, it sends a preview-template request on the preview surface. While
     * recording, it sends a record-template request on preview and recording, plus a second record
     * request at 60 fps. triggerRequestKey is passed to request creation, and when it is the
     * object-select trigger it also drives the ObjectTracking publish. Every failed precondition
     * returns after a log.
     */
    protected void setOneTimeRequest(@NonNull DeviceStateContext context,
                                     @NonNull CaptureRequestHolder captureRequestHolder,
                                     @Nullable final Object triggerRequestKey) {
        CamLog.d("setOneTimeRequest Process [IN]");
        Context appContext = context.getApplicationContext();
        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        Surface surface = context.getSurfaceInfo().getPreviewSurface();
        Surface recordingSurface = context.getSurfaceInfo().getRecordingSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context.getDeviceHandler();
        CaptureRequestHolder captureRequestHolder0 = captureRequestHolder.copy();

        CameraParameters params = deviceHandler.getParameters(sessionId);
        if (params == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }

        // The preview surface is needed in both branches, so a missing or invalid one refuses the
        // request.
        if (surface == null) {
            CamLog.d("mPreviewSurface is null.");
            return;
        }

        if (!surface.isValid()) {
            CamLog.d("mPreviewSurface is invalid.(before creating capture request)");
            return;
        }

        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }

        /* Finalize Output Configurations */
        if (captureSessionInfo.outputConfiguration != null) {
            // A deferred output configuration that has no surface yet gets the preview surface, is
            // finalized, and is then cleared so later paths skip it. A configuration that already
            // has a surface is left untouched.
            if (captureSessionInfo.outputConfiguration.getSurface() == null) {
                captureSessionInfo.outputConfiguration.addSurface(surface);
                try {
                    captureSessionInfo.captureSession.finalizeOutputConfigurations(Arrays.asList(captureSessionInfo.outputConfiguration));
                } catch (CameraAccessException e) {
                    CamLog.e("finalizeOutputConfigurations failed.");
                    // A camera failure while finalizing stops the recorder if recording is running
                    // and reports ERROR_ON_CAMERA_ERROR; no capture is attempted.
                    if (isRecording()) {
                        stopOnCameraError(context);
                    }
                    sendNotifyOtherError(context, sessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                    return;
                } catch (IllegalStateException e) {
                    if (!context.getCameraErrorStatus().isErrorCaused()) {
                        throw e;
                    }
                    CamLog.e("finalizeOutputConfigurations failed. ", e);
                }
                // Also reached after a tolerated IllegalStateException, so a failed finalize is
                // never retried.
                captureSessionInfo.outputConfiguration = null;
            }
        }

        List<CaptureRequest> captureRequestList = new ArrayList<>();

        /* Record */
        if (!isRecording()) {
            // isRecording is false in this base class, so this preview branch runs unless a
            // subclass overrides it.
            CaptureRequest captureRequest = captureRequestHolder0.createCaptureRequest(cameraDevice, triggerRequestKey, CameraDevice.TEMPLATE_PREVIEW, surface);
            if (captureRequest == null) {
                CamLog.d("CaptureRequest cannot be created.");
                return;
            }
            captureRequestList.add(captureRequest);
        } else {
            Surface[] surfaces = new Surface[]{surface, recordingSurface};

            // The record request takes the recording frame-rate range, so the one-time capture
            // keeps the stream's rate.
            captureRequestHolder0.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    FpsProvider.getFpsRangeForVideoRecording(
                            params.getCaptureFps().getFpsIntValue(),
                            params.isExtendFps()
                    )
            );

            CaptureRequest captureRequestRecord = captureRequestHolder0.createCaptureRequest(cameraDevice, null, CameraDevice.TEMPLATE_RECORD, surfaces);
            if (captureRequestRecord == null) {
                CamLog.d("CaptureRequest cannot be created.");
                return;
            }
            captureRequestList.add(captureRequestRecord);

            // At 60 fps a second record request is added, making a burst of two. It is built from
            // context.copyCaptureRequestHolder() with a null trigger key rather than from the
            // caller's holder, and it carries the range for 60.
            if (params.getCaptureFps() == CaptureFps.CAPTURE_FPS_60) {
                CaptureRequestHolder captureRequestHolder1 = context.copyCaptureRequestHolder();
                captureRequestHolder1.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                        FpsProvider.getFpsRangeForVideoRecording(60, params.isExtendFps()));

                CaptureRequest captureRequestRecord2_0 = captureRequestHolder1.createCaptureRequest(cameraDevice, null, CameraDevice.TEMPLATE_RECORD, surfaces);
                if (captureRequestRecord2_0 == null) {
                    CamLog.d("captureRequestForRecord cannot be created.");
                    return;
                }
                captureRequestList.add(captureRequestRecord2_0);
            }
        }

        // The surface can become invalid while the requests are being built, so its validity is
        // checked again just before submission.
        if (!surface.isValid()) {
            CamLog.d("mPreviewSurface is invalid. (before performing capture)");
            return;
        }

        try {
            if (CamLog.VERBOSE) {
                CamLog.d("T3 capture() uptimeMillis:" + SystemClock.uptimeMillis());
            }

            // For example, a preview request or a 30 fps recording gives one request and goes to
            // captureSingleRequest; a 60 fps recording gives two and goes to captureBurstRequests.
            if (captureRequestList.size() == 1) {
                captureSessionInfo.captureSession.captureSingleRequest(captureRequestList.get(0),
                        context.getCaptureSessionCallbackExecutor(),
                        context.getCaptureSessionCallback());
            } else {
                captureSessionInfo.captureSession.captureBurstRequests(captureRequestList,
                        context.getCaptureSessionCallbackExecutor(),
                        context.getCaptureSessionCallback());
            }

            // Validates the copy that was actually sent, including any trigger values the caller
            // set.
            context.validateParameter(captureRequestHolder0);

            if (CamLog.DEBUG) {
                for (int i = 0; i < captureRequestList.size(); i++) {
                    CamLog.d("updateCaptureRequest templateType : " + captureRequestList.get(i).get(CaptureRequest.CONTROL_CAPTURE_INTENT));
                    context.updateCaptureRequestDumper(captureRequestList.get(i));
                }
            }

            // Only the object-select trigger publishes a status here. Value 1 read back from the
            // sent copy becomes ObjectTracking ON and any other value OFF, and this runs only
            // after a successful submit.
            if (SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER.equals(triggerRequestKey)) {
                int objectSelectTrigger = captureRequestHolder0.get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
                ObjectTracking.Value value = (objectSelectTrigger == 1) ? ObjectTracking.Value.ON : ObjectTracking.Value.OFF;

                EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(appContext, cameraId);
                publisher.put(new ObjectTracking(value)).publish();
            }
        } catch (CameraAccessException e) {
            // In ignore-camera-error mode with no recorded error, a failure while the preview is
            // still valid becomes a RuntimeException, and an invalid preview is only logged.
            // Outside that mode, the failure is just logged.
            if (deviceHandler.isIgnoreCameraError() && !context.getCameraErrorStatus().isErrorCaused()) {
                if (surface.isValid()) {
                    throw new RuntimeException(
                            "Failed in SetOneTimeRequestTask by CameraAccessException. Reason:"
                                    + e.getReason());
                } else {
                    CamLog.d("mPreviewSurface is invalid. (after performing capture)");
                }
            } else {
                CamLog.w("Failed in SetOneTimeRequestTask", e);
            }

        } catch (IllegalArgumentException e) {
            CamLog.w("Failed in SetOneTimeRequestTask.", e);
        } catch (IllegalStateException e) {
            if (!context.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in SetOneTimeRequestTask: ", e);
        }
        CamLog.d("setOneTimeRequest Process [OUT]");
    }


    /**
     * Submits the still capture for doCapture. The request uses the given template and targets the
     * preview, the recording surface when one exists, and the ImageReader surface. It is bound to
     * a capture process adapter when a SnapshotRequest is present. At 60 fps with a recording
     * surface, a plain record request follows it in the same burst.
     */
    private void setOneShotRequest(@NonNull DeviceStateContext context,
                                   @NonNull CaptureRequestHolder captureRequestHolder,
                                   @Nullable SnapshotRequest snapshotRequest,
                                   int snapshotTemplate,
                                   ImageReader imageReader,
                                   boolean saveRawImage) {
        CamLog.d("setOneShotRequest Process [IN]");

        Context appContext = context.getApplicationContext();
        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId cameraSessionId = context.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        Surface surface = context.getSurfaceInfo().getPreviewSurface();
        Surface recordingSurface = context.getSurfaceInfo().getRecordingSurface();
        // The JPEG reader's surface becomes the still output, so the reader must already be
        // configured in the session.
        Surface imageSurface = imageReader.getSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context.getDeviceHandler();
        CaptureRequestHolder captureRequestHolder0 = captureRequestHolder.copy();

        CameraParameters params = deviceHandler.getParameters(cameraSessionId);
        if (params == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }

        params.getVideoSize();
        params.getVideoHdr();
        params.isSlowMotion();

        /* Finalize Output Configurations */
        if (captureSessionInfo.outputConfiguration != null) {
            // Unlike setOneTimeRequest, a pending deferred configuration here always gets the
            // preview surface added, whether or not it already has one, and is then finalized and
            // cleared.
            captureSessionInfo.outputConfiguration.addSurface(surface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("finalizeOutputConfigurations failed.");
                // A finalize failure stops the recorder and reports ERROR_ON_CAMERA_ERROR, and no
                // still is sent.
                stopOnCameraError(context);
                sendNotifyOtherError(context, cameraSessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (!context.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("finalizeOutputConfigurations failed. ", e);
            }
            captureSessionInfo.outputConfiguration = null;
        }

        Surface[] surfaces;
        // The recording surface decides the targets: with it, there are three outputs (preview,
        // recording, image); without it, only preview and image.
        if (recordingSurface != null) {
            surfaces = new Surface[]{surface, recordingSurface, imageSurface};
        } else {
            surfaces = new Surface[]{surface, imageSurface};
        }

        // The still request carries the same recording frame-rate range as the repeating stream,
        // taken from the session's capture fps.
        captureRequestHolder0.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                FpsProvider.getFpsRangeForVideoRecording(
                        params.getCaptureFps().getFpsIntValue(),
                        params.isExtendFps()
                )
        );

        DeviceStateContext.CaptureProcessAdapter imageCaptureProcessAdapter = null;
        // Without a SnapshotRequest no adapter is made; the capture is still sent, but
        // onCaptureProcessStart is skipped.
        if (snapshotRequest != null) {
            imageCaptureProcessAdapter = context.createCaptureProcessAdapter(snapshotRequest, saveRawImage);
        }
        List<CaptureRequest> captureRequestList = new ArrayList<>();

        // The adapter goes in the argument where setOneTimeRequest passes its trigger key.
        CaptureRequest captureRequestStill = captureRequestHolder0.createCaptureRequest(cameraDevice, imageCaptureProcessAdapter, snapshotTemplate, surfaces);
        if (captureRequestStill == null) {
            CamLog.d("CaptureRequest cannot be created.");
            return;
        }
        captureRequestList.add(captureRequestStill);

        // During 60 fps recording, a record-template request on preview and recording only follows
        // the still in the same burst. It starts from a fresh context copy with the range for 60.
        if (recordingSurface != null && params.getCaptureFps() == CaptureFps.CAPTURE_FPS_60) {
            Surface[] surfaces_30fps = new Surface[]{surface, recordingSurface};

            CaptureRequestHolder captureRequestHolder1 = context.copyCaptureRequestHolder();
            captureRequestHolder1.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    FpsProvider.getFpsRangeForVideoRecording(60, params.isExtendFps()));

            CaptureRequest captureRequestRecord2_0 = captureRequestHolder1.createCaptureRequest(cameraDevice, null, CameraDevice.TEMPLATE_RECORD, surfaces_30fps);
            if (captureRequestRecord2_0 == null) {
                CamLog.d("captureRequestForRecord cannot be created.");
                return;
            }
            captureRequestList.add(captureRequestRecord2_0);
        }

        try {
            // The during-recording status is published before submission, so it is published even
            // when the submit then fails.
            EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(appContext, cameraId);
            DeviceStatus status = new DeviceStatus(DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING);
            publisher.put(status).publish();

            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }
            int sequenceId;
            if (captureRequestList.size() == 1) {
                sequenceId = captureSessionInfo.captureSession.captureSingleRequest(captureRequestList.get(0),
                        context.getCaptureSessionCallbackExecutor(),
                        context.getCaptureSessionCallback());
            } else {
                sequenceId = captureSessionInfo.captureSession.captureBurstRequests(captureRequestList,
                        context.getCaptureSessionCallbackExecutor(),
                        context.getCaptureSessionCallback());
            }

            if (imageCaptureProcessAdapter != null) {
                // The adapter is registered under the sequence id returned by the submit, so it
                // must come after the submit. Results of that sequence can then reach the capture
                // process.
                context.onCaptureProcessStart(sequenceId, imageCaptureProcessAdapter, 1);
            }

            context.validateParameter(captureRequestHolder0);

            if (CamLog.DEBUG) {
                for (int i = 0; i < captureRequestList.size(); i++) {
                    CamLog.d("updateCaptureRequest templateType : " + captureRequestList.get(i).get(CaptureRequest.CONTROL_CAPTURE_INTENT));
                    context.updateCaptureRequestDumper(captureRequestList.get(i));
                }
            }
        } catch (CameraAccessException e) {
            // Any CameraAccessException in ignore-camera-error mode with no recorded error becomes
            // a RuntimeException; unlike setOneTimeRequest, there is no surface-validity check
            // here.
            if (deviceHandler.isIgnoreCameraError() && !context.getCameraErrorStatus().isErrorCaused()) {
                throw new RuntimeException(
                        "Failed by CameraAccessException. Reason:"
                                + e.getReason());
            } else {
                CamLog.w("Failed:", e);
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed:", e);
        } catch (IllegalStateException e) {
            if (!context.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.w("Failed:", e);
        }
        CamLog.d("setOneShotRequest Process [OUT]");
    }

    /**
     * Sends the intelligent-active flush trigger, then switches the repeating stream to
     * record-template requests on the recording surface only. The holder is copied before the
     * trigger is sent, and setIntelligentActiveTrigger sets the trigger on its own copy, so the
     * repeating request does not carry it. Failures call onStartRecordingFailed.
     */
    protected void setRepeatingRequestFlushRecording(@NonNull DeviceStateContext context) {
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        Surface recordingSurface = context.getSurfaceInfo().getRecordingSurface();
        CameraCaptureSession captureSession = context.getCaptureSessionInfo().captureSession;

        if (captureSession == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }

        // Sends value 2 on the video surface only. If a flush was already sent since the last
        // start, the trigger is skipped but the stream switch below still happens.
        setIntelligentActiveTrigger(context, 2, true);

        List<CaptureRequest> captureRequestList = new ArrayList<>();
        // Only the recording surface is targeted, so the stream continues without the preview.
        CaptureRequest captureRequest = captureRequestHolder.createCaptureRequest(cameraDevice, null, CameraDevice.TEMPLATE_RECORD, recordingSurface);

        if (captureRequest == null) {
            CamLog.e("setRepeatingRequestFlushRecording : CaptureRequest cannot be created.");
            return;
        }
        captureRequestList.add(captureRequest);

        try {
            if (CamLog.DEBUG) {
                CamLog.d("setRepeatingBurstRequests for iAct: ([V])");
            }

            captureSession.setRepeatingBurstRequests(captureRequestList,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getCaptureSessionCallback());

            context.validateParameter(captureRequestHolder);

            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(captureRequestList.get(0));
            }
        } catch (CameraAccessException e) {
            // An invalid recording surface explains the failure and is only logged. A CAMERA_ERROR
            // reason with a valid surface reports ERROR_ON_CAMERA_OPEN.
            if (!recordingSurface.isValid()) {
                CamLog.d("setRepeatingRequest : mRecordingSurface is invalid.(after performing set repeating request)");
            } else if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:" + e.getReason());
                sendNotifyOtherError(context, context.getCameraInfo().getSessionId(), CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            }
            context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        } catch (IllegalArgumentException e) {
            if (!recordingSurface.isValid()) {
                CamLog.d("setRepeatingRequest : mRecordingSurface is invalid.(after performing set repeating request)");
            } else {
                CamLog.d("Failed in setRepeatingRequest.", e);
            }
            context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        } catch (IllegalStateException e) {
            if (!context.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setRepeatingRequest: ", e);
        }
    }


    /**
     * Stops the recorder after a camera error. A RecorderException is logged and swallowed so the
     * caller can go on to report the error.
     */
    private void stopOnCameraError(@NonNull DeviceStateContext context) {
        try {
            context.getVideoRecorder().stopOnCameraError();
        } catch (RecorderException re) {
            CamLog.e("Stop recording by Camera error fail." + re.getMessage());
        }
    }


    /**
     * Stops only the audio part through the video recorder, which must exist when this is called.
     */
    protected void stopAudioRecording(@NonNull DeviceStateContext context) {
        context.getVideoRecorder().stopAudioRecording();
    }

    /**
     * Stops the recorder only when it is recording or paused; a missing or idle recorder is left
     * alone. A successful stop lifts the camera audio restriction, while a stop failure becomes a
     * RuntimeException and skips that reset.
     */
    protected void stopRecorder(@NonNull DeviceStateContext context) {
        RecorderController recorder = context.getVideoRecorder();
        if (recorder == null) {
            if (CamLog.DEBUG) {
                CamLog.d("Recorder doesn't exists, so this request is refused.");
            }
            return;
        }

        if (CamLog.DEBUG) {
            CamLog.d("invoked recording:" + recorder.isRecording() + " paused:" + recorder.isPaused());
        }

        if (recorder.isRecording() || recorder.isPaused()) {
            try {
                CamLog.d("invoke Recorder.stop.");
                recorder.stop();
                setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), false);
            } catch (RecorderException ex) {
                throw new RuntimeException("stopRecording():[Failed to stop MediaRecorder.]");
            }
        }
    }

    /**
     * Maps the recording flag to a camera audio restriction: true gives
     * AUDIO_RESTRICTION_VIBRATION_SOUND and false gives AUDIO_RESTRICTION_NONE. A failure is only
     * logged.
     */
    protected void setCameraAudioRestriction(CameraDevice cameraDevice, boolean isRecording) {
        int audioRestriction = isRecording
                ? CameraDevice.AUDIO_RESTRICTION_VIBRATION_SOUND
                : CameraDevice.AUDIO_RESTRICTION_NONE;
        try {
            cameraDevice.setCameraAudioRestriction(audioRestriction);
        } catch (CameraAccessException e) {
            CamLog.e("Failed in setCameraAudioRestriction.", e);
        }
    }

    /**
     * Sends one record-template capture carrying the intelligent-active trigger value. Value 1
     * resets the shared flush flag, value 2 is sent at most once until the next 1, and other
     * values leave the flag alone. videoSurfaceOnly chooses between the recording surface alone
     * and preview plus recording.
     */
    protected void setIntelligentActiveTrigger(@NonNull DeviceStateContext context,
                                               int value,
                                               boolean videoSurfaceOnly) {
        if (value == 1) {
            CamLog.d("start");
            mIntelligentActiveFlushRequested = false;
        } else if (value == 2) {
            CamLog.d("flush");
            // Example: start (1), flush (2), flush (2) sends two captures, and the third call
            // returns here. The flag is set before the session check below, so a flush skipped for
            // a missing session still blocks the next flush.
            if (mIntelligentActiveFlushRequested) {
                CamLog.d("already flush");
                return;
            }
            mIntelligentActiveFlushRequested = true;
        }

        // The trigger goes into a fresh copy of the context holder, so it applies to this one
        // capture only.
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_TRIGGER, value);

        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }

        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
        Surface videoSurface = context.getSurfaceInfo().getRecordingSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context.getDeviceHandler();

        CaptureRequest captureRequest;
        // Both flush paths in this class pass true and target only the recording surface;
        // otherwise preview and recording are both targeted.
        if (videoSurfaceOnly) {
            CamLog.d("Video surface only.");
            captureRequest = captureRequestHolder.createCaptureRequest(cameraDevice, null, CameraDevice.TEMPLATE_RECORD, videoSurface);
        } else {
            Surface[] surfaces = new Surface[]{previewSurface, videoSurface};
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is valid.");
            }
            captureRequest = captureRequestHolder.createCaptureRequest(cameraDevice, null, CameraDevice.TEMPLATE_RECORD, surfaces);
        }
        if (captureRequest == null) {
            CamLog.e("SetOneTimeRequestTask : CaptureRequest cannot be created.");
            return;
        }

        try {
            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }
            // A single capture is enough because the trigger only needs to reach the device once.
            captureSessionInfo.captureSession.captureSingleRequest(captureRequest,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getCaptureSessionCallback());

            context.validateParameter(captureRequestHolder);

            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(captureRequest);
            }
        } catch (CameraAccessException e) {
            // Same rule as setOneTimeRequest: with ignore mode on, no recorded error and a
            // still-valid preview, the failure becomes a RuntimeException.
            if (deviceHandler.isIgnoreCameraError() && !context.getCameraErrorStatus().isErrorCaused()) {
                if (previewSurface.isValid()) {
                    throw new RuntimeException(
                            "Failed in SetOneTimeRequestTask by CameraAccessException. Reason:"
                                    + e.getReason());
                } else {
                    CamLog.d("SetOneTimeRequestTask : mPreviewSurface is invalid.(after performing capture)");
                }
            } else {
                CamLog.w("Failed in SetOneTimeRequestTask", e);
            }

        } catch (IllegalArgumentException e) {
            CamLog.w("Failed in SetOneTimeRequestTask.", e);
        } catch (IllegalStateException e) {
            if (!context.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in SetOneTimeRequestTask: ", e);
        }
    }

    /**
     * Runs when recording stops. Only the intelligent-active stabilizer mode gets the flush
     * trigger; null parameters or any other stabilizer do nothing.
     */
    private void flushRecording(@NonNull DeviceStateContext context) {
        CameraDeviceHandler.CameraSessionId cameraSessionId = context.getCameraInfo().getSessionId();
        CameraParameters params = context.getDeviceHandler().getParameters(cameraSessionId);

        if (params != null) {
            String stabilizer = params.getVideoStabilizer();
            if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(stabilizer)) {
                setIntelligentActiveTrigger(context, 2, true);
            }
        }
    }

    /**
     * Base answer is false. A subclass that overrides it changes setOneTimeRequest's branch and
     * whether camera errors stop the recorder.
     */
    protected boolean isRecording() {
        return false;
    }

    /**
     * Returns false when the context has no snapshot info.
     */
    protected boolean hasSnapshotRequest(@NonNull DeviceStateContext context) {
        boolean hasSnapshotRequest = false;
        DeviceStateContext.SnapshotRequestInfo snapshotRequestInfo = context.getSnapshotRequestInfo();
        if (snapshotRequestInfo != null) {
            hasSnapshotRequest = snapshotRequestInfo.hasSnapshotRequest();
        }
        return hasSnapshotRequest;
    }

    /**
     * Sets the repeating preview stream: a preview-template request on the preview surface only,
     * submitted as a repeating burst. It refuses, with a log, when the preview is missing or
     * invalid, the session is missing, or the parameters are null. On success it publishes the
     * video-preview status unless a lens switch is in progress.
     */
    protected void repeatingRequest(@NonNull DeviceStateContext context) {
        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [IN]");
        }
        context.dumpFramedropProfiler();

        Surface preview = context.getSurfaceInfo().getPreviewSurface();
        if (preview == null) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not created, so the request is refused.");
            }
            return;
        }

        if (!preview.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not valid, so the request is refused.");
            }
            return;
        }

        // The session must already exist; this method never creates one.
        CameraCaptureSession captureSession = context.getCaptureSessionInfo().captureSession;
        if (captureSession == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }

        CameraDeviceHandler.CameraSessionId cameraSessionId = context.getCameraInfo().getSessionId();
        CameraParameters params = context.getDeviceHandler().getParameters(cameraSessionId);
        if (params == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return;
        }

        OutputConfiguration outputConfiguration = context.getCaptureSessionInfo().outputConfiguration;
        // At normal frame rates, a pending deferred configuration is finalized with the preview
        // surface; at high-speed fps it is only dropped. Either way it is cleared, so the next
        // call skips this block.
        if (outputConfiguration != null) {
            if (!FpsProvider.isHighSpeedFps(params.getCaptureFps().getFpsIntValue())) {
                try {
                    // addSurface can reject the surface. With a still-valid preview that is a real
                    // error and propagates; otherwise the request is refused.
                    outputConfiguration.addSurface(preview);
                } catch (IllegalArgumentException e) {
                    if (preview.isValid()) {
                        throw e;
                    }
                    CamLog.w("Preview surface is not valid, so the request is refused.");
                    return;
                }
                try {
                    captureSession.finalizeOutputConfigurations(Arrays.asList(outputConfiguration));
                } catch (CameraAccessException e) {
                    CamLog.e("finalizeOutputConfigurations failed.");
                    // This preview path reports ERROR_ON_CAMERA_OPEN, while the recording paths
                    // report ERROR_ON_CAMERA_ERROR.
                    sendNotifyOtherError(context, cameraSessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
                    return;
                } catch (IllegalArgumentException e) {
                    if (preview.isValid()) {
                        throw e;
                    }
                    CamLog.w("Preview surface is not valid, so the request is refused.");
                    return;
                } catch (IllegalStateException e) {
                    if (!context.getCameraErrorStatus().isErrorCaused()) {
                        throw e;
                    }
                    CamLog.e("finalizeOutputConfigurations failed: ", e);
                }
            }
            context.getCaptureSessionInfo().outputConfiguration = null;
        }

        List<CaptureRequest> captureRequestList = new ArrayList<>();
        // The request comes from the context's own holder factory, and validateParameter below
        // checks the context holder itself rather than a copy.
        CaptureRequest captureRequest = context.createCaptureRequestHolder(CameraDevice.TEMPLATE_PREVIEW, preview);

        if (captureRequest == null) {
            CamLog.e("SetRepeatingRequestTask : CaptureRequest cannot be created. mCaptureSurface is null.");
            return;
        }

        // In a high-speed session only the first request of the generated list is repeated.
        if (FpsProvider.isHighSpeedFps(params.getCaptureFps().getFpsIntValue())) {
            try {
                List<CaptureRequest> burst = ((CameraConstrainedHighSpeedCaptureSession)
                        captureSession).createHighSpeedRequestList(captureRequest);
                // If list creation fails, nothing is added and the empty list is still submitted
                // below.
                captureRequestList.add(burst.get(0));
            } catch (CameraAccessException e) {
                CamLog.e("SetRepeatingRequestTask : Failed to create high speed Request list.", e);
            } catch (IllegalArgumentException e) {
                if (preview.isValid()) {
                    throw e;
                }
                CamLog.w("SetRepeatingRequestTask : Preview surface is not valid, so the request is refused.");
            }
        } else {
            captureRequestList.add(captureRequest);
        }

        // Checked again because the surface can be invalidated while the request is being created.
        if (!preview.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not valid, so the request is refused.");
            }
            return;
        }

        // The measurement ends after the try block, so it is closed for handled exceptions but not
        // when one is rethrown.
        PerfLog.SET_REPEATING_BURST_REQUEST.begin();
        try {
            if (CamLog.DEBUG) {
                CamLog.d("setRepeatingBurst() requestNum:" + captureRequestList.size());
            }

            captureSession.setRepeatingBurstRequests(captureRequestList,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getCaptureSessionCallback());

            // Validation and status publishing happen only after a successful submit.
            context.validateParameter(context.getCaptureRequestHolder());

            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(captureRequestList.get(0));
            }

            /* Publish camera status */
            if (!context.isSwitchLensDuringStreaming()) {
                // The status is skipped during a lens switch.
                updateCameraStatus(context, params);
            }

        } catch (CameraAccessException e) {

            // Failures are logged unless ignore-camera-error mode is on with no recorded error.
            if (!context.getDeviceHandler().isIgnoreCameraError() || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in setRepeatingRequest", e);
            }

            // In ignore mode with no recorded error: an invalid preview is only logged, a
            // CAMERA_ERROR reason reports ERROR_ON_CAMERA_OPEN, and any other reason becomes a
            // RuntimeException.
            if (context.getDeviceHandler().isIgnoreCameraError() && !context.getCameraErrorStatus().isErrorCaused()) {
                if (!preview.isValid()) {
                    CamLog.d("setRepeatingRequest : mPreviewSurface is invalid.(after performing set repeating request)");
                } else if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                    CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:" + e.getReason());
                    sendNotifyOtherError(context, cameraSessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
                } else {
                    throw new RuntimeException(
                            "Failed in setRepeatingRequest by CameraAccessException. Reason:"
                                    + e.getReason());
                }
            }

        } catch (IllegalArgumentException e) {
            CamLog.w("Failed in setRepeatingRequest.", e);
        } catch (IllegalStateException e) {
            if (!context.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setRepeatingRequest: ", e);
        }
        PerfLog.SET_REPEATING_BURST_REQUEST.end();

        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [OUT]");
        }
    }

    /**
     * Fills one EachCameraStatusPublisher with the video-preview status set, taken from the
     * session parameters and the context request holder. Every status is put first and published
     * once at the end. Null parameters publish nothing.
     */
    private void updateCameraStatus(@NonNull DeviceStateContext context, CameraParameters params) {

        if (params == null) {
            return;
        }

        final CameraInfo.CameraId cameraId = params.getCameraId();
        Context applicationContext = context.getApplicationContext();

        EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(applicationContext, cameraId);

        DeviceStatus deviceStatus = new DeviceStatus(DeviceStatus.Value.VIDEO_PREVIEW);
        publisher.put(deviceStatus);

        /*  PreviewResolution */
        PreviewResolution previewResolution = new PreviewResolution(params.getPreviewSize());
        publisher.put(previewResolution);

        /*  PreviewMaxFps */
        int maxPreviewFps = PlatformCapability.getMaxPreviewFps(params.getCameraId());
        PreviewMaxFps previewMaxFps = new PreviewMaxFps(maxPreviewFps);
        publisher.put(previewMaxFps);

        /*  PictureResolution */
        PictureResolution pictureResolution = new PictureResolution(PictureResolution.DEFAULT_VALUE);
        // In video mode the picture resolution is always reported as the default value.
        publisher.put(pictureResolution);

        /*  PhotoLight */
        PhotoLight.Value photolightValue = params.getFlashMode().equals("torch") ? PhotoLight.Value.ON : PhotoLight.Value.OFF;
        // Only the flash mode string "torch" counts as photo light ON; every other mode is OFF.
        PhotoLight photoLight = new PhotoLight(photolightValue);
        publisher.put(photoLight);

        /*  SceneRecognition */
        int sceneDetectMode = context.getCaptureRequestHolder().get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_SCENE_DETECT_MODE);
        // Scene detect mode 1 means ON; any other value means OFF.
        SceneRecognition.Value sceneRecognitionValue = (sceneDetectMode == 1) ? SceneRecognition.Value.ON : SceneRecognition.Value.OFF;
        SceneRecognition sceneRecognition = new SceneRecognition(sceneRecognitionValue);
        publisher.put(sceneRecognition);

        /*  FaceIdentification */
        /*  FaceDetection */
        int faceDetectMode = context.getCaptureRequestHolder().get(CaptureRequest.STATISTICS_FACE_DETECT_MODE);
        // Face identification is always reported OFF. Face detection is ON only for the simple
        // mode, so any other mode reads as OFF.
        FaceIdentification.Value faceIdentificationValue = FaceIdentification.Value.OFF;
        FaceDetection.Value faceDetectionValue =
                (faceDetectMode == CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE)
                        ? FaceDetection.Value.ON : FaceDetection.Value.OFF;
        FaceIdentification faceIdentification = new FaceIdentification(faceIdentificationValue);
        FaceDetection faceDetection = new FaceDetection(faceDetectionValue);
        publisher.put(faceIdentification).put(faceDetection);

        /*  Bokeh */
        Bokeh.Value bokehvalue = params.getBokehMode().equals("on") ? Bokeh.Value.ON : Bokeh.Value.OFF;
        // Bokeh is ON only when the mode string is exactly "on".
        Bokeh bokeh = new Bokeh(bokehvalue);
        publisher.put(bokeh);

        /*  VideoResolution, VideoFps, VideoStabilizerStatus, SlowMotion */
        if (params.isSlowMotion()) {
            // Slow motion reports the capture fps as the recording fps and publishes no streaming
            // fps; normal video reports the capture fps as both. Example: a 120 fps slow-motion
            // session reports a recording fps of 120 with SlowMotion ON.
            int videoRecordingFps = params.getCaptureFps().getFpsIntValue();

            // The video rect from the parameters' video size becomes the reported resolution in
            // both branches.
            VideoResolution videoResolution = new VideoResolution(params.getVideoSize().getVideoRect());
            VideoRecordingFps videoRecordingFpsStatus = new VideoRecordingFps(videoRecordingFps);
            VideoStabilizerStatus videoStabilizerStatus = VideoStabilizerStatus.fromCameraParameter(params.getVideoStabilizer());
            SlowMotion.Value slowmotionValue = SlowMotion.Value.ON;
            SlowMotion slowMotion = new SlowMotion(slowmotionValue);

            publisher.put(videoResolution)
                    .put(videoRecordingFpsStatus).put(videoStabilizerStatus)
                    .put(slowMotion);
        } else {
            int videoRecordingFps = params.getCaptureFps().getFpsIntValue();
            int videoStreamingFps = params.getCaptureFps().getFpsIntValue();

            VideoResolution videoResolution = new VideoResolution(params.getVideoSize().getVideoRect());
            VideoRecordingFps videoRecordingFpsStatus = new VideoRecordingFps(videoRecordingFps);
            VideoStreamingFps videoStreamingFpsStatus = new VideoStreamingFps(videoStreamingFps);
            VideoStabilizerStatus videoStabilizerStatus = VideoStabilizerStatus.fromCameraParameter(params.getVideoStabilizer());
            SlowMotion slowMotion = new SlowMotion(SlowMotion.Value.OFF);

            publisher.put(videoResolution)
                    .put(videoRecordingFpsStatus).put(videoStreamingFpsStatus).put(videoStabilizerStatus)
                    .put(slowMotion);
        }

        /*  Hdr */
        Hdr.Value hdrValue = Hdr.fromCameraParameter(params.getVideoHdr());
        Hdr hdr = new Hdr(hdrValue);
        publisher.put(hdr);

        /* DynamicRange */
        publisher.put(DynamicRange.fromCameraParameter(params.getVideoMfHdrMode()));

        /*  Orientation */
        publisher.put(Orientation.fromCameraParameter(params.getUiOrientation()));

        /*  EyeDetection */
        int eyeDetectionMode = context.getCaptureRequestHolder().get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE);
        // Eye detection modes 1 and 2 both count as ON; any other value is OFF.
        EyeDetection.Value eyeDetectionValue =
                (eyeDetectionMode == 1 || eyeDetectionMode == 2) ? EyeDetection.Value.ON : EyeDetection.Value.OFF;
        EyeDetection eyeDetection = new EyeDetection(eyeDetectionValue);
        publisher.put(eyeDetection);

        /*  HybridZoom */
        publisher.put(HybridZoom.fromCameraParameter(params.getHybridZoom()));

        /*  StreamingQuality */
        publisher.put(StreamingQuality.fromCameraParameter(params.getVideoQuality()));

        // One publish carries every value put above.
        publisher.publish();
    }

    @Override
    public void handleUpdateRequest(@NonNull DeviceStateContext context, Object... args) {
        // Any update request rebuilds the preview repeating stream from the current holder and
        // parameters.
        repeatingRequest(context);
    }

    @Override
    public void handleOnRecordingStopped(@NonNull DeviceStateContext context, Object... args) {
        // When recording stops, sends the intelligent-active flush if that stabilizer is selected.
        flushRecording(context);
    }

    @Override
    public void handlePrepareSnapshotCanceled(@NonNull DeviceStateContext context, Object... args) {

        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraParameters params = context.getDeviceHandler().getParameters(sessionId);
        // The cancel callback fires only for quick record and only when a pending prepare-snapshot
        // cancel checker was actually removed, so it fires at most once per registered checker.
        if (params.isQuickRecord() && context.removePrepareSnapshotCancelChecker()) {
            context.getCameraDeviceHandlerCallback().onPrepareSnapshotCanceled();
        }
    }

    /**
     * Sends the AF trigger cancel and the AE precapture cancel in one capture. When the context
     * reports it available, the snapshot-prepare key is also set to 1. The key is passed as the
     * trigger key to setOneTimeRequest even when it was not set.
     */
    protected void cancelPrepareSnapshot(@NonNull DeviceStateContext context) {
        CaptureRequestHolder captureRequest = context.copyCaptureRequestHolder();
        captureRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, Integer.valueOf(CaptureRequest.CONTROL_AF_TRIGGER_CANCEL));
        captureRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, Integer.valueOf(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL));
        if (context.isAvailableReqSnapshotPrepare()) {
            captureRequest.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, 1);
        }
        setOneTimeRequest(context, captureRequest, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE);
    }
}
