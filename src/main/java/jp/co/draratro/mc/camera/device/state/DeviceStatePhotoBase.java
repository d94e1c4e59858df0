/*
 * Drives a camera2 capture session for the still-photo device states. It keeps the preview running
 * as a repeating request and sends single control requests for autofocus, snapshot preparation and
 * object tracking. Still captures go out either as a one-shot burst (one capture plus preview-only
 * requests) or as a repeating burst. Every path reads its surfaces, session and parameters from
 * the shared DeviceStateContext. Each path first attaches the preview surface to any deferred
 * OutputConfiguration, finalizes it and clears the field so that step runs once per session.
 * Camera failures are logged, reported through sendNotifyOtherError or rethrown, depending on the
 * handler's isIgnoreCameraError flag and whether the context already recorded a camera error.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.ImageReader;
import android.os.SystemClock;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.FpsProvider;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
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
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Abstract base for photo-mode states. Subclasses decide when to call these helpers. This class
 * supplies the shared request building and submission, and answers update requests by restarting
 * the preview.
 */
public abstract class DeviceStatePhotoBase extends DeviceState {
    /**
     * Only forwards the state name to DeviceState. The constructor is package-private, so only
     * states in this package can extend this class.
     */
    DeviceStatePhotoBase(String name) {
        super(name);
    }

    /**
     * Take a photo for the next snapshot request.
     *
     * @param deviceStateContext The DeviceStateContext object.
     */
    protected void doCapture(DeviceStateContext deviceStateContext) {
        // By default the capture frame stays in the repeating burst, and bursts use a repeating
        // burst rather than a one-shot burst.
        doCapture(deviceStateContext, false, true);
    }

    /**
     * Take a photo for the next snapshot request.
     *
     * @param deviceStateContext    The DeviceStateContext object.
     * @param skipRepeatingFrame    if true, the repeating burst contains only preview
     *                              requests and no capture request
     * @param enableRepeatingBurst  use repeating burst for taking burst image instead of
     *                              firing single request
     */
    protected void doCapture(DeviceStateContext deviceStateContext, boolean skipRepeatingFrame, boolean enableRepeatingBurst) {
        Context applicationContext = deviceStateContext.getApplicationContext();
        CameraInfo.CameraId cameraId = deviceStateContext.getCameraInfo().getCameraId();
        // Takes the next pending snapshot request. Its fields are read below without a null check,
        // so a request must be pending when this method is called.
        SnapshotRequest request = deviceStateContext.getSnapshotRequestInfo().pollSnapshotRequest();
        final CameraDeviceHandler.CameraSessionId sessionId = deviceStateContext.getCameraInfo().getSessionId();
        deviceStateContext.getDeviceHandler().getParameters(sessionId);
        final boolean isManualFocus = deviceStateContext.getSnapshotRequestInfo().isManualFocus;
        // Both readers come from the session info. The repeating-burst path below receives only
        // the JPEG reader, so RAW and YUV targets are used only by one-shot captures.
        ImageReader jpegCaptureImageReader =
                deviceStateContext.getCaptureSessionInfo().jpegCaptureImageReader;
        ImageReader rawCaptureImageReader =
                deviceStateContext.getCaptureSessionInfo().rawCaptureImageReader;
        CaptureRequestHolder captureRequestHolder = deviceStateContext.copyCaptureRequestHolder();
        int imageCount;
        int previewRequestFlg;
        // Bursts and all other file types get different image-count and preview-request flag
        // values. Both are handed unchanged to createCaptureRequest in the request-building
        // helpers.
        if (request.fileType == SavingTaskManager.SavedFileType.BURST) {
            imageCount = 4;
            previewRequestFlg = 4;
        } else {
            imageCount = 1024;
            previewRequestFlg = 2;
        }
        // The YUV reader is used only for plain PHOTO captures whose thumbnail request id is not
        // -1. setOneShotRequest then adds its surface to the capture and registers a thumbnail
        // listener for that id.
        ImageReader yuvImageReader = null;
        if (request.fileType == SavingTaskManager.SavedFileType.PHOTO
                && request.thumbRequestId != -1) {
            yuvImageReader = deviceStateContext.getCaptureSessionInfo().yuvImageReader;
        }

        PerfLog.CAPTURE_REQUEST.transit();
        // Only a burst with enableRepeatingBurst set takes the repeating path. A burst with it
        // cleared falls through to the one-shot path, which sends one capture plus preview
        // requests through captureBurstRequests.
        if (request.fileType == SavingTaskManager.SavedFileType.BURST && enableRepeatingBurst) {
            setRepeatingBurstRequests(deviceStateContext, captureRequestHolder, request,
                    imageCount, previewRequestFlg, jpegCaptureImageReader, isManualFocus,
                    skipRepeatingFrame);
        } else {
            setOneShotRequest(deviceStateContext, captureRequestHolder, request, imageCount,
                    previewRequestFlg, jpegCaptureImageReader, rawCaptureImageReader,
                    yuvImageReader, isManualFocus);
        }

        // Published after either helper returns, even if the helper bailed out early or its
        // submission failed. PHOTO_DURING_REC maps to the during-recording value; every other file
        // type maps to PICTURE_TAKING.
        new EachCameraStatusPublisher(applicationContext, cameraId)
                .put(new DeviceStatus(request.fileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC ?
                        DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING :
                        DeviceStatus.Value.PICTURE_TAKING)).publish();
    }

    /**
     * Request auto focus operation.
     *
     * @param deviceStateContext The DeviceStateContext object.
     */
    protected void requestAutoFocus(DeviceStateContext deviceStateContext) {
        // Both checkers are set on the context before the request is submitted. The value 16 is
        // passed as the finish-request flag, and no key is registered.
        deviceStateContext.setAutoFocusChecker();
        deviceStateContext.setFocusRegionChecker();
        CaptureRequestHolder req = deviceStateContext.copyCaptureRequestHolder();
        setOneTimeRequest(deviceStateContext, req, null, 16);
    }

    /**
     * Sends a one-time request with flag 32 and no registered key. Unlike requestAutoFocus, it
     * leaves the checkers untouched.
     */
    protected void cancelAutoFocus(DeviceStateContext deviceStateContext) {
        CaptureRequestHolder req = deviceStateContext.copyCaptureRequestHolder();
        setOneTimeRequest(deviceStateContext, req, null, 32);
    }

    protected void requestPrepareSnapshot(DeviceStateContext deviceStateContext,
                                          String snapshotToken, boolean isAf) {
        // The prepare-snapshot checker keeps snapshotToken. The AF variant also sets the
        // focus-region checker and sends flag 256; the non-AF variant sends 64.
        deviceStateContext.setPrepareSnapshotChecker(snapshotToken);
        if (isAf) {
            deviceStateContext.setFocusRegionChecker();
        }
        CaptureRequestHolder req = deviceStateContext.copyCaptureRequestHolder();
        if (isAf) {
            setOneTimeRequest(deviceStateContext, req, null, 256);
        } else {
            setOneTimeRequest(deviceStateContext, req, null, 64);
        }
    }

    protected void cancelPrepareSnapshot(DeviceStateContext deviceStateContext, boolean isAf) {
        // Clears the prepare-snapshot and pre-capture checkers, and for the AF variant also the
        // focus-region and auto-focus checkers, before the cancel request is built.
        deviceStateContext.removePrepareSnapshotChecker();
        deviceStateContext.removePreCaptureResultChecker();
        if (isAf) {
            deviceStateContext.removeFocusRegionChecker();
            deviceStateContext.removeAutoFocusChecker();
        }
        // The cancel checker is given a new Object, distinct from any earlier one. The request is
        // registered under SONYMOBILE_CONTROL_SNAPSHOT_PREPARE with flag 512 for AF and 128
        // otherwise.
        deviceStateContext.setPrepareSnapshotCancelChecker(new Object());
        CaptureRequestHolder req = deviceStateContext.copyCaptureRequestHolder();
        if (isAf) {
            setOneTimeRequest(deviceStateContext, req,
                    SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, 512);
        } else {
            setOneTimeRequest(deviceStateContext, req,
                    SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, 128);
        }
    }

    /**
     * Start repeating request.
     *
     * @param deviceStateContext The DeviceStateContext object.
     */
    protected void repeatingRequest(DeviceStateContext deviceStateContext) {
        PerfLog.REPEATING_REQUEST.begin();
        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [IN]");
        }
        // The preview restart is refused without notice when the preview surface is missing or
        // invalid, or when no capture session exists yet. The caller gets no result either way.
        final Surface previewSurface =
                deviceStateContext.getSurfaceInfo().getPreviewSurface();
        if (previewSurface == null) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not created, so the request is refused.");
            }
            return;
        }

        if (!previewSurface.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not valid, so the request is refused.");
            }
            return;
        }

        CameraCaptureSession session =
                deviceStateContext.getCaptureSessionInfo().captureSession;
        if (session == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }
        // These parameters are used only after a successful submission, to publish camera status.
        // A null value skips that publishing step.
        final CameraDeviceHandler.CameraSessionId sessionId = deviceStateContext.getCameraInfo().getSessionId();
        final CameraParameters cameraParameters = deviceStateContext.getDeviceHandler().getParameters(sessionId);
        // A deferred OutputConfiguration gets the preview surface attached and is finalized here.
        // Clearing the field afterwards keeps later calls from adding the same surface again.
        OutputConfiguration outputConfiguration = deviceStateContext.getCaptureSessionInfo().outputConfiguration;
        if (outputConfiguration != null) {
            try {
                outputConfiguration.addSurface(previewSurface);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from addSurface or finalize is rethrown while the
                // surface is still valid. If the surface has become invalid, the error is read as
                // the surface dying meanwhile, and the request is dropped.
                if (previewSurface.isValid()) {
                    throw e;
                }
                CamLog.w("Preview surface is not valid, so the request is refused.");
                return;
            }
            try {
                session.finalizeOutputConfigurations(Arrays.asList(outputConfiguration));
            } catch (CameraAccessException e) {
                // An access failure while finalizing is reported as ERROR_ON_CAMERA_ERROR and
                // aborts the preview restart. The configuration is left set, so the next call
                // tries again.
                CamLog.e("finalizeOutputConfigurations failed.");
                sendNotifyOtherError(deviceStateContext, sessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalArgumentException e) {
                if (previewSurface.isValid()) {
                    throw e;
                }
                CamLog.w("Preview surface is not valid, so the request is refused.");
                return;
            } catch (IllegalStateException e) {
                // An IllegalStateException is tolerated only once the context has recorded a
                // camera error. It is then logged, and the code goes on to clear the configuration
                // and submit the preview anyway.
                if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("finalizeOutputConfigurations failed: ", e);
            }
            deviceStateContext.getCaptureSessionInfo().outputConfiguration = null;
        }

        List<CaptureRequest> requestList = new ArrayList<>();
        List<Surface> capturingSurfaceList = new ArrayList<>();
        capturingSurfaceList.add(previewSurface);

        // The YUV reader surface joins the preview targets only when the context asks for preview
        // frames. The request then writes to two surfaces instead of one.
        Surface captureSurface = null;
        if (deviceStateContext.isNeedCapturePreviewFrame()) {
            captureSurface = deviceStateContext.getCaptureSessionInfo().yuvImageReader.getSurface();
        }
        if (captureSurface != null) {
            capturingSurfaceList.add(captureSurface);
        }
        Surface[] shootingSurfaces = capturingSurfaceList.toArray(new Surface[0]);

        // Builds a TEMPLATE_PREVIEW request over these surfaces. A null result means it could not
        // be built, and nothing is submitted.
        CaptureRequest request = deviceStateContext.createCaptureRequestHolder(CameraDevice.TEMPLATE_PREVIEW, shootingSurfaces);
        if (request == null) {
            CamLog.e("SetRepeatingRequestTask : CaptureRequest cannot be created. mCaptureSurface is null.");
            return;
        }
        // After the preview request exists, the context's own holder prepares its builder for the
        // camera device, passing whether snapshot prepare is available.
        deviceStateContext.getCaptureRequestHolder().preparedCaptureRequestBuilder(deviceStateContext.getCameraInfo().getCameraDevice(), deviceStateContext.isAvailableReqSnapshotPrepare());
        requestList.add(request);
        // Validity is checked again just before submitting, since the surface can be released
        // after the earlier checks.
        if (!previewSurface.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not valid, so the request is refused.");
            }
            return;
        }
        PerfLog.SET_REPEATING_BURST_REQUEST.begin();
        try {
            if (CamLog.DEBUG) {
                CamLog.d("setRepeatingBurst() requestNum:" + requestList.size());
            }
            // The preview goes out as a repeating burst of one request. In camera2 this replaces
            // whatever repeating request or burst the session had, including a capture burst
            // started by setRepeatingBurstRequests.
            session.setRepeatingBurstRequests(requestList,
                    deviceStateContext.getCaptureSessionCallbackExecutor(),
                    deviceStateContext.getCaptureSessionCallback());
            // Parameters are validated and status published only after submission succeeded. Every
            // catch below skips both steps.
            deviceStateContext.validateParameter(deviceStateContext.getCaptureRequestHolder());
            if (CamLog.DEBUG) {
                deviceStateContext.updateCaptureRequestDumper(requestList.get(0));
            }
            updateCameraStatus(deviceStateContext, cameraParameters);
        } catch (CameraAccessException e) {
            // With isIgnoreCameraError set and no recorded camera error: a surface lost during the
            // call is only logged, CAMERA_ERROR is reported through sendNotifyOtherError, and any
            // other reason becomes a RuntimeException. In every other case the failure is only
            // logged.
            if (deviceStateContext.getDeviceHandler().isIgnoreCameraError() &&
                    !deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                if (!previewSurface.isValid()) {
                    CamLog.d("mPreviewSurface is invalid.(after performing set repeating request)");
                } else if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                    CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:" + e.getReason());
                    sendNotifyOtherError(deviceStateContext, sessionId,
                            CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                } else {
                    throw new RuntimeException("Failed in setRepeatingRequest by CameraAccessException. Reason:" + e.getReason());
                }
            } else {
                CamLog.w("Failed in setRepeatingRequest", e);
            }
        } catch (IllegalArgumentException e) {
            // Argument errors from submission are logged and swallowed, so the preview simply
            // stays stopped.
            CamLog.w("Failed in setRepeatingRequest.", e);
        } catch (IllegalStateException e) {
            // State errors escape unless a camera error was already recorded on the context.
            if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setRepeatingRequest: ", e);
        }
        PerfLog.SET_REPEATING_BURST_REQUEST.end();
        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [OUT]");
        }
        PerfLog.REPEATING_REQUEST.end();
    }

    /**
     * Publishes one combined status built from the session parameters and the context's current
     * request holder. Nothing is published when the parameters are null.
     */
    private void updateCameraStatus(DeviceStateContext deviceStateContext,
                                    CameraParameters cameraParameters) {
        if (cameraParameters == null) {
            return;
        }
        // The device status is always STILL_PREVIEW here, whatever the parameters hold.
        DeviceStatus.Value deviceStatus = DeviceStatus.Value.STILL_PREVIEW;

        CameraInfo.CameraId cameraId = cameraParameters.getCameraId();

        final Context applicationContext = deviceStateContext.getApplicationContext();
        EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(applicationContext, cameraId);
        publisher.put(new DeviceStatus(deviceStatus));
        publisher.put(new PreviewResolution(cameraParameters.getPreviewSize()));

        // The published frame rate is the platform maximum for this camera id, not a value read
        // from the request.
        int fps = PlatformCapability.getMaxPreviewFps(cameraParameters.getCameraId());
        publisher.put(new PreviewMaxFps(fps));

        publisher.put(new PictureResolution(cameraParameters.getPictureSize()));
        // Only the flash mode string "torch" maps to PhotoLight ON. Any other string publishes
        // OFF.
        final PhotoLight.Value photoLight = cameraParameters.getFlashMode().equals("torch") ? PhotoLight.Value.ON : PhotoLight.Value.OFF;
        publisher.put(new PhotoLight(photoLight));

        // Scene recognition counts as ON only for a scene-detect mode of exactly 1.
        int cameraMode = deviceStateContext.getCaptureRequestHolder().get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_SCENE_DETECT_MODE);
        SceneRecognition.Value scene = cameraMode == 1 ? SceneRecognition.Value.ON : SceneRecognition.Value.OFF;
        publisher.put(new SceneRecognition(scene));

        // Face identification is always published OFF. Face detection is ON only for the simple
        // face-detect mode, so the full mode publishes OFF.
        int detectMode = deviceStateContext.getCaptureRequestHolder().get(CaptureRequest.STATISTICS_FACE_DETECT_MODE);
        FaceIdentification.Value faceId = FaceIdentification.Value.OFF;
        FaceDetection.Value face = detectMode == CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE
                ? FaceDetection.Value.ON : FaceDetection.Value.OFF;
        publisher.put(new FaceIdentification(faceId)).put(new FaceDetection(face));
        // Bokeh is ON only for the string "on".
        final Bokeh.Value bokeh = cameraParameters.getBokehMode().equals("on") ? Bokeh.Value.ON : Bokeh.Value.OFF;
        publisher.put(new Bokeh(bokeh));

        // Video entries are published with this still-preview status too. Slow motion is fixed to
        // OFF; the other values are converted from the parameters.
        publisher.put(new VideoResolution(cameraParameters.getVideoSize().getVideoRect()))
                .put(new VideoRecordingFps(cameraParameters.getCaptureFps().getFpsIntValue()))
                .put(VideoStabilizerStatus.fromCameraParameter(cameraParameters.getVideoStabilizer()))
                .put(new SlowMotion(SlowMotion.Value.OFF))
                .put(new Hdr(Hdr.fromCameraParameter(cameraParameters.getVideoHdr())))
                .put(DynamicRange.fromCameraParameter(cameraParameters.getVideoMfHdrMode()));

        // The orientation comes from the parameters' UI orientation, not from the request holder.
        final Orientation orientation =
                Orientation.fromCameraParameter(cameraParameters.getUiOrientation());

        publisher.put(orientation);

        // Eye detection is ON for modes 1 and 2, and OFF for 0 or any other value.
        final int eyeDetectMode = deviceStateContext.getCaptureRequestHolder().get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE);
        final EyeDetection.Value eyeDetect = eyeDetectMode == 1 || eyeDetectMode == 2 ? EyeDetection.Value.ON : EyeDetection.Value.OFF;
        publisher.put(new EyeDetection(eyeDetect));
        publisher.put(HybridZoom.fromCameraParameter(cameraParameters.getHybridZoom()));
        final StreamingQuality streamingQuality = StreamingQuality.fromCameraParameter(cameraParameters.getVideoQuality());
        publisher.put(streamingQuality);
        // A single publish call sends all entries collected above together.
        publisher.publish();
    }

    /**
     * Set a one-time capture request.
     *
     * @param deviceStateContext The DeviceStateContext object.
     * @param requestHolder      The CaptureRequest Holder object.
     * @param afRegisteredKey    The request key the capture request is registered with.
     * @param finishRequest      The request flag indicates the result.
     */
    protected void setOneTimeRequest(DeviceStateContext deviceStateContext,
                                     CaptureRequestHolder requestHolder,
                                     Object afRegisteredKey, int finishRequest) {
        CamLog.d("setOneTimeRequest Process [IN]");
        final Context context = deviceStateContext.getApplicationContext();
        final CameraDevice device = deviceStateContext.getCameraInfo().getCameraDevice();
        final CameraDeviceHandler.CameraSessionId sessionId = deviceStateContext.getCameraInfo().getSessionId();
        final CameraInfo.CameraId cameraId = deviceStateContext.getCameraInfo().getCameraId();
        final DeviceStateContext.CaptureSessionInfo captureSessionInfo =
                deviceStateContext.getCaptureSessionInfo();
        final Surface previewSurface =
                deviceStateContext.getSurfaceInfo().getPreviewSurface();
        final CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler =
                deviceStateContext.getDeviceHandler();

        // Guards run in this order: a missing or invalid preview surface, then missing session
        // info or session. Each one returns without sending anything.
        if (previewSurface == null) {
            CamLog.d("SetOneTimeRequestTask : mPreviewSurface is null.");
            return;
        }

        if (!previewSurface.isValid()) {
            CamLog.d("SetOneTimeRequestTask : mPreviewSurface is invalid.(before creating"
                    + " capture request)");
            return;
        }
        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }

        // Unlike the other paths, the deferred configuration is finalized here only when it has no
        // surface yet. A configuration that already has one is left untouched and is not cleared.
        if (captureSessionInfo.outputConfiguration != null
                && captureSessionInfo.outputConfiguration.getSurface() == null) {
            captureSessionInfo.outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(
                        Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                // An access failure is reported and ends the call. An IllegalStateException is
                // rethrown unless a camera error was recorded; otherwise the code continues.
                CamLog.e("SetOneTimeRequestTask: finalizeOutputConfigurations failed.");
                sendNotifyOtherError(deviceStateContext, sessionId,
                        CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("SetOneTimeRequestTask: finalizeOutputConfigurations failed. ", e);
            }
            captureSessionInfo.outputConfiguration = null;
        }

        // The request targets only the preview surface. afRegisteredKey and finishRequest reach
        // createCaptureRequest unchanged, for example SNAPSHOT_PREPARE with 128 from
        // cancelPrepareSnapshot.
        CaptureRequest request =
                requestHolder.createCaptureRequest(device, afRegisteredKey, finishRequest,
                        previewSurface);

        if (request == null) {
            CamLog.e("SetOneTimeRequestTask : CaptureRequest cannot be created.");
            return;
        }

        // Checked again because the surface may have been released while the request was being
        // built.
        if (!previewSurface.isValid()) {
            CamLog.d("SetOneTimeRequestTask : mPreviewSurface is invalid.(before performing " +
                    "capture)");
            return;
        }

        try {
            if (CamLog.VERBOSE) {
                CamLog.d("T3 capture() uptimeMillis:" + SystemClock.uptimeMillis());
            }

            PerfLog.AF_REQUEST.transit();
            // A single capture does not replace the session's repeating request, so the preview
            // keeps running around it.
            captureSessionInfo.captureSession.captureSingleRequest(request,
                    deviceStateContext.getCaptureSessionCallbackExecutor(),
                    deviceStateContext.getCaptureSessionCallback());
            deviceStateContext.validateParameter(requestHolder);
            if (CamLog.DEBUG) {
                deviceStateContext.updateCaptureRequestDumper(request);
            }
            // Object-tracking status follows only requests registered under the object-select
            // trigger key. A trigger of 1, sent by startObjectTracking, publishes ON; any other
            // value, such as the 2 from stopObjectTracking, publishes OFF.
            if (SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER.equals(afRegisteredKey)) {
                final int value = requestHolder.get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
                final ObjectTracking.Value tracking =
                        value == 1 ? ObjectTracking.Value.ON : ObjectTracking.Value.OFF;
                // PROPAGATE ObjectTracking status
                new EachCameraStatusPublisher(context, cameraId).put(new ObjectTracking(tracking)).publish();
            }
        } catch (CameraAccessException e) {

            // With isIgnoreCameraError set and no recorded error, an invalid surface is only
            // logged, while a valid one turns the failure into a RuntimeException. Otherwise the
            // exception is logged as a warning.
            if (deviceHandler.isIgnoreCameraError() &&
                    !deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                if (!previewSurface.isValid()) {
                    CamLog.d("SetOneTimeRequestTask : mPreviewSurface is invalid.(after " +
                            "performing capture)");
                } else {
                    throw new RuntimeException("Failed in SetOneTimeRequestTask by " +
                            "CameraAccessException. Reason:" + e.getReason());
                }
            } else {
                CamLog.w("Failed in SetOneTimeRequestTask", e);
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed in SetOneTimeRequestTask.", e);
        } catch (IllegalStateException e) {
            // State errors escape unless a camera error has been recorded already; argument errors
            // above are always only logged.
            if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in SetOneTimeRequestTask: ", e);
        }
        CamLog.d("setOneTimeRequest Process [OUT]");
    }


    /**
     * Sends one request that writes a frame to both the preview and the YUV reader, then registers
     * listener on the session info. The listener also goes to createCaptureRequest with the
     * preview template.
     */
    protected void setOneTimePreviewFrameRequest(DeviceStateContext deviceStateContext,
                                                 CaptureRequestHolder holder,
                                                 DeviceStateContext.YuvImageAvailableListener listener) {
        CamLog.d("Process [IN]");
        final Surface previewSurface =
                deviceStateContext.getSurfaceInfo().getPreviewSurface();
        // Returns without sending when the preview surface is missing or invalid, the YUV reader
        // is absent, or the reader's surface is null or invalid.
        if (previewSurface == null) {
            CamLog.d("Preview surface is not created, so the request is refused.");
            return;
        }

        if (!previewSurface.isValid()) {
            CamLog.d("Preview surface is not valid, so the request is refused.");
            return;
        }

        if (deviceStateContext.getCaptureSessionInfo().yuvImageReader == null) {
            CamLog.d("yuvImageReader is null.");
            return;
        }
        Surface captureSurface = deviceStateContext.getCaptureSessionInfo().yuvImageReader.getSurface();
        if (captureSurface == null || !captureSurface.isValid()) {
            CamLog.d("surface is null or not valid");
            return;
        }

        Surface[] surfaces = {previewSurface, captureSurface};
        CameraDevice camera = deviceStateContext.getCameraInfo().getCameraDevice();
        CaptureRequest request =
                holder.createCaptureRequest(camera, listener, CameraDevice.TEMPLATE_PREVIEW,
                        surfaces);

        if (request == null) {
            CamLog.e("CaptureRequest cannot be created.");
            return;
        }

        DeviceStateContext.CaptureSessionInfo captureSessionInfo = deviceStateContext.getCaptureSessionInfo();
        final CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler =
                deviceStateContext.getDeviceHandler();

        // The session check comes after the request is built, so a missing session simply discards
        // the built request.
        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }
        try {
            captureSessionInfo.captureSession.captureSingleRequest(request,
                    deviceStateContext.getCaptureSessionCallbackExecutor(),
                    deviceStateContext.getCaptureSessionCallback());
            deviceStateContext.validateParameter(holder);
            // The listener is added only after captureSingleRequest returned. If submission
            // throws, the listener is never registered.
            deviceStateContext.getCaptureSessionInfo().addYuvImageAvailableListener(listener);
            if (CamLog.DEBUG) {
                deviceStateContext.updateCaptureRequestDumper(request);
            }
        } catch (CameraAccessException e) {
            // Unlike setOneTimeRequest, an access failure with isIgnoreCameraError set and no
            // recorded error always becomes a RuntimeException, without checking the surface.
            if (deviceHandler.isIgnoreCameraError() && !deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw new RuntimeException("Failed: " + " by CameraAccessException." +
                        " Reason:" + e.getReason());
            } else {
                CamLog.d("Failed: ", e);
            }
        } catch (IllegalArgumentException e) {
            CamLog.d("Failed: ", e);
        } catch (IllegalStateException e) {
            if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setOneTimePreviewFrameRequest: ", e);
        }
        CamLog.d("Process [OUT]");
    }

    /**
     * Set a capture request for one-shot.
     *
     * @param deviceStateContext The DeviceStateContext object.
     * @param requestHolder      The CaptureRequest Holder object.
     * @param request            The SnapshotRequest object.
     * @param imageCount         The Image Count.
     * @param previewRequestFlg  The PreviewRequestFlg.
     * @param captureImageReader The CaptureImageReader.
     * @param rawImageReader The CaptureImageReader used for RAW and RAW_JPEG formats.
     * @param yuvImageReader     The YuvImageReader.
     * @param isManualFocus      The IsManualFocus.
     */
    private void setOneShotRequest(DeviceStateContext deviceStateContext,
                                   CaptureRequestHolder requestHolder, SnapshotRequest request,
                                   int imageCount, int previewRequestFlg,
                                   ImageReader captureImageReader, ImageReader rawImageReader,
                                   ImageReader yuvImageReader, boolean isManualFocus) {
        CamLog.d("setOneShotRequest Process [IN]");
        if (request == null) {
            CamLog.i("SnapshotRequest is null.");
            return;
        }

        final Context context = deviceStateContext.getApplicationContext();
        final CameraDevice device = deviceStateContext.getCameraInfo().getCameraDevice();
        final CameraDeviceHandler.CameraSessionId sessionId = deviceStateContext.getCameraInfo().getSessionId();
        final CameraInfo.CameraId cameraId = deviceStateContext.getCameraInfo().getCameraId();
        final DeviceStateContext.CaptureSessionInfo captureSessionInfo =
                deviceStateContext.getCaptureSessionInfo();
        final Surface previewSurface =
                deviceStateContext.getSurfaceInfo().getPreviewSurface();
        // captureImageReader is dereferenced without a check, so a JPEG reader must be supplied
        // even for RAW-only captures. The RAW surface stays null when no RAW reader is given.
        final Surface captureSurface = captureImageReader.getSurface();
        final Surface rawCaptureSurface ;
        if(rawImageReader != null) {
            rawCaptureSurface = rawImageReader.getSurface();
        } else {
            rawCaptureSurface = null;
        }
        final Surface rawImageReaderSurface;
        final CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler =
                deviceStateContext.getDeviceHandler();
        // Null parameters mean the session is closed. The snapshot request, already taken by
        // doCapture, is then dropped without a capture.
        final CameraParameters cameraParameters = deviceHandler.getParameters(sessionId);
        if (cameraParameters == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return;
        }

        // Attaches the preview surface to a deferred configuration, finalizes it and clears the
        // field, as repeatingRequest does.
        if (captureSessionInfo.outputConfiguration != null) {
            captureSessionInfo.outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(
                        Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("finalizeOutputConfigurations failed.");
                sendNotifyOtherError(deviceStateContext, sessionId,
                        CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("finalizeOutputConfigurations failed. ", e);
            }
            captureSessionInfo.outputConfiguration = null;
        }

        // In high-resolution mode the preview surface is left out of the capture, and
        // SENSOR_PIXEL_MODE is set to maximum resolution further down.
        List<Surface> shootingSurfaceList = new ArrayList<>();
        if (!cameraParameters.isHighResolutionMode()) {
            shootingSurfaceList.add(previewSurface);
        }

        // Targets by format: RAW gives [preview, raw], RAW_JPEG gives [preview, jpeg, raw], and
        // any other format gives [preview, jpeg]. High-resolution mode drops the leading preview
        // entry.
        switch (request.photoFormat) {
            case RAW: {
                shootingSurfaceList.add(rawCaptureSurface);
                break;
            }
            case RAW_JPEG: {
                shootingSurfaceList.add(captureSurface);
                shootingSurfaceList.add(rawCaptureSurface);
                break;
            }
            default: {
                shootingSurfaceList.add(captureSurface);
            }
        }

        // The YUV surface is appended last. For example, a JPEG photo with a thumbnail id targets
        // [preview, jpeg, yuv].
        if (yuvImageReader != null) {
            rawImageReaderSurface = yuvImageReader.getSurface();
            shootingSurfaceList.add(rawImageReaderSurface);
        }
        final Surface[] shootingSurfaces = shootingSurfaceList.toArray(new Surface[0]);

        // For a non-burst file type this is always a new adapter; bursts may reuse the last queued
        // one.
        DeviceStateContext.CaptureProcessAdapter adapter =
                getCaptureProcessAdapter(deviceStateContext, request, isManualFocus);

        ArrayList<CaptureRequest> requestList = new ArrayList<>();
        // The shutter timestamp and pixel mode go on a copy of the holder, so only the capture
        // request carries them. The preview requests below are built from requestHolder without
        // them.
        CaptureRequestHolder captureRequestHolder = requestHolder.copy();
        if (PlatformCapability.
                isCaptureRequestKeyAvailable(cameraId,
                        SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP)) {
            captureRequestHolder
                    .set(SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP, request.shutterTime);
        }
        if (cameraParameters.isHighResolutionMode()) {
            captureRequestHolder.set(CaptureRequest.SENSOR_PIXEL_MODE, CaptureRequest.SENSOR_PIXEL_MODE_MAXIMUM_RESOLUTION);
        }
        CaptureRequest request1 =
                captureRequestHolder.createCaptureRequest(device, adapter, imageCount,
                        shootingSurfaces);
        if (request1 == null) {
            CamLog.i("CaptureRequest cannot be created.");
            return;
        }
        requestList.add(request1);
        // The capture is followed by previewRequestNum preview-only requests. A zero or negative
        // count adds none, and requests that fail to build are skipped, so the list always starts
        // with the capture.
        int previewRequestNum =
                getPreviewRequestNumPerCapture(deviceStateContext, requestHolder, request);
        for (int i = 0; i < previewRequestNum; i++) {
            CaptureRequest request2 = requestHolder.createCaptureRequest(device, null,
                    previewRequestFlg, previewSurface);
            if (request2 != null) {
                requestList.add(request2);
            }
        }

        if (requestList.isEmpty()) {
            CamLog.i("CaptureRequest cannot be created.");
            return;
        }

        try {
            new EachCameraStatusPublisher(context, cameraId)
                    .put(new DeviceStatus(request.fileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC ?
                            DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING :
                            DeviceStatus.Value.PICTURE_TAKING))
                    .publish();

            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }

            // Registered before submission, keyed by thumbRequestId with the holder's JPEG
            // orientation, so the listener exists before the capture is sent.
            if (yuvImageReader != null) {
                deviceStateContext.getCaptureSessionInfo().addThumbnailListener(request.thumbRequestId,
                        requestHolder.get(CaptureRequest.JPEG_ORIENTATION));
            }

            int requestId;
            // A lone capture uses captureSingleRequest; more requests use captureBurstRequests,
            // which runs them in consecutive frames. Either way the returned id and the adapter
            // are registered through onCaptureProcessStart with a count of 1.
            if (requestList.size() == 1) {
                requestId =
                        captureSessionInfo.captureSession.captureSingleRequest(requestList.get(0),
                                deviceStateContext.getCaptureSessionCallbackExecutor(),
                                deviceStateContext.getCaptureSessionCallback());
            } else {
                requestId =
                        captureSessionInfo.captureSession.captureBurstRequests(requestList,
                                deviceStateContext.getCaptureSessionCallbackExecutor(),
                                deviceStateContext.getCaptureSessionCallback());
            }
            deviceStateContext.onCaptureProcessStart(requestId, adapter, 1);
            deviceStateContext.validateParameter(requestHolder);
            if (CamLog.DEBUG) {
                deviceStateContext.updateCaptureRequestDumper(request1);
            }
        } catch (CameraAccessException e) {
            // An access failure becomes a RuntimeException under isIgnoreCameraError with no
            // recorded error, and is logged otherwise. Argument errors are logged; state errors
            // are rethrown unless a camera error was recorded.
            if (deviceHandler.isIgnoreCameraError() &&
                    !deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw new RuntimeException("Failed by CameraAccessException. Reason:" +
                        e.getReason());
            } else {
                CamLog.w("Failed:", e);
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed:", e);
        } catch (IllegalStateException e) {
            if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed:", e);
        }
        CamLog.d("setOneShotRequest Process [OUT]");
    }

    /**
     * Set a capture request for repeating burst mode.
     *
     * @param deviceStateContext The DeviceStateContext object.
     * @param requestHolder      The CaptureRequest Holder object.
     * @param request            The SnapshotRequest object.
     * @param imageCount         The Image Count.
     * @param previewRequestFlg  The PreviewRequestFlg.
     * @param captureImageReader The CaptureImageReader.
     * @param isManualFocus      The IsManualFocus.
     */
    private void setRepeatingBurstRequests(DeviceStateContext deviceStateContext,
                                           CaptureRequestHolder requestHolder,
                                           SnapshotRequest request, int imageCount,
                                           int previewRequestFlg,
                                           ImageReader captureImageReader, boolean isManualFocus,
                                           boolean skipRepeatingFrame) {
        CamLog.d("setRepeatingBurstRequests Process [IN]");

        final CameraDevice device = deviceStateContext.getCameraInfo().getCameraDevice();
        final CameraDeviceHandler.CameraSessionId sessionId = deviceStateContext.getCameraInfo().getSessionId();
        final DeviceStateContext.CaptureSessionInfo captureSessionInfo =
                deviceStateContext.getCaptureSessionInfo();
        final Surface previewSurface =
                deviceStateContext.getSurfaceInfo().getPreviewSurface();
        // Only the JPEG reader is read here. The repeating burst never targets RAW or YUV surfaces
        // and never sets the high-resolution pixel mode.
        final Surface captureSurface = captureImageReader.getSurface();
        final CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler =
                deviceStateContext.getDeviceHandler();
        final CameraParameters cameraParameters = deviceHandler.getParameters(sessionId);
        if (cameraParameters == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return;
        }

        // Finalizes a deferred configuration with the preview surface once and clears it. An
        // access failure is reported through sendNotifyOtherError and aborts the burst.
        if (captureSessionInfo.outputConfiguration != null) {
            captureSessionInfo.outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(
                        Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("setRepeatingBurstRequests: finalizeOutputConfigurations failed.");
                sendNotifyOtherError(deviceStateContext, sessionId,
                        CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("setRepeatingBurstRequests: finalizeOutputConfigurations failed. ", e);
            }
            captureSessionInfo.outputConfiguration = null;
        }

        // The capture request always targets [preview, jpeg].
        List<Surface> shootingSurfaceList = new ArrayList<>();
        shootingSurfaceList.add(previewSurface);
        shootingSurfaceList.add(captureSurface);
        Surface[] shootingSurfaces = shootingSurfaceList.toArray(new Surface[0]);

        // For a burst, the last queued adapter is reused when it belongs to this same request
        // object, so the repeated calls share one adapter.
        DeviceStateContext.CaptureProcessAdapter adapter =
                getCaptureProcessAdapter(deviceStateContext, request, isManualFocus);

        ArrayList<CaptureRequest> requestList = new ArrayList<>();
        // Starts at 1, which is the count used when skipRepeatingFrame is set. The burst is then a
        // single preview request with no capture at all.
        int repeatingFrameNum = 1;
        if(!skipRepeatingFrame) {
            // Only the capture request gets the shutter timestamp, through a copy; the preview
            // requests use requestHolder as is.
            CaptureRequestHolder captureRequestHolder = requestHolder.copy();
            if (PlatformCapability.
                    isCaptureRequestKeyAvailable(deviceStateContext.getCameraInfo().getCameraId(),
                    SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP)) {
                captureRequestHolder
                        .set(SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP, request.shutterTime);
            }
            CaptureRequest request1 =
                    captureRequestHolder
                            .createCaptureRequest(device, adapter, imageCount, shootingSurfaces);
            if (request1 == null) {
                CamLog.e(
                        "setRepeatingBurstRequests : CaptureRequest cannot be created.");
                return;
            }
            requestList.add(request1);
            // The burst becomes capture + N previews. For example, a normal burst with preview fps
            // 30 and target 10 gives N = 2, so [capture, preview, preview], and every third frame
            // of the repeating burst targets the JPEG reader.
            repeatingFrameNum =
                    getPreviewRequestNumPerCapture(deviceStateContext, requestHolder, request);
        }
        for (int i = 0; i < repeatingFrameNum; i++) {
            CaptureRequest request2 = requestHolder.createCaptureRequest(device, null,
                    previewRequestFlg, previewSurface);
            if (request2 != null) {
                requestList.add(request2);
            }
        }

        if (requestList.isEmpty()) {
            CamLog.i("CaptureRequest cannot be created.");
            return;
        }

        try {
            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }

            // This replaces the session's preview repeating request. Capturing then continues,
            // cycling through the list, until repeatingRequest or another repeating call replaces
            // it.
            int requestId = captureSessionInfo.captureSession.setRepeatingBurstRequests(requestList,
                    deviceStateContext.getCaptureSessionCallbackExecutor(),
                    deviceStateContext.getCaptureSessionCallback());
            // The adapter and request id are registered even when skipRepeatingFrame left no
            // capture request in the burst.
            deviceStateContext.onCaptureProcessStart(requestId, adapter, 1);
            deviceStateContext.validateParameter(requestHolder);
            if (CamLog.DEBUG) {
                deviceStateContext.updateCaptureRequestDumper(requestList.get(0));
            }
        } catch (CameraAccessException e) {
            // Same failure policy as setOneShotRequest: a RuntimeException under the ignore flag
            // with no recorded error; logging for other access and argument errors; state errors
            // rethrown unless an error was recorded.
            if (deviceHandler.isIgnoreCameraError() &&
                    !deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw new RuntimeException("Failed by CameraAccessException. Reason:" +
                        e.getReason());
            } else {
                CamLog.w("Failed:", e);
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed:", e);
        } catch (IllegalStateException e) {
            if (!deviceStateContext.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed:", e);
        }
        CamLog.d("setRepeatingBurstRequests Process [OUT]");
    }

    /**
     * handle an update request event.
     *
     * @param deviceStateContext The DeviceStateContext object.
     * @param args               The argument object.
     */
    @Override
    public void handleUpdateRequest(DeviceStateContext deviceStateContext,
                                    Object... args) {
        // The args are ignored. Restarting the preview repeating request also ends any repeating
        // capture burst, because the new request replaces it.
        repeatingRequest(deviceStateContext);
    }

    /**
     * Start object tracking.
     *
     * @param deviceStateContext The DeviceStateContext object.
     * @param args               The arguments, in this order, 0:x, 1:y, 2:timeStamp.
     */
    protected void startObjectTracking(DeviceStateContext deviceStateContext, Object... args) {
        // The args must be boxed Integer, Integer and Long, in that order. An Integer in the third
        // slot throws ClassCastException at the long cast.
        final int x = (int) args[0];
        final int y = (int) args[1];
        final long timeStamp = (long) args[2];
        final CameraInfo.CameraId cameraId = deviceStateContext.getCameraInfo().getCameraId();
        CaptureRequestHolder req = deviceStateContext.copyCaptureRequestHolder();
        // The checker is set before the request is sent. stopObjectTracking relies on removing it
        // to know that tracking is active.
        deviceStateContext.setObjectTrackingResultChecker();
        // The touch point becomes the 1x1 rect for this camera's active-array coordinates. It is
        // sent as [left, top, right, bottom] together with trigger 1.
        final Rect rect = get1x1RectOnActiveArrayCoordinate(cameraId, x, y);
        req.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
        req.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA,
                new int[]{rect.left, rect.top, rect.right, rect.bottom});
        // Registering under the trigger key makes setOneTimeRequest publish ObjectTracking ON
        // after a successful send.
        setOneTimeRequest(deviceStateContext, req,
                SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
    }

    /**
     * Stop object tracking.
     *
     * @param deviceStateContext The DeviceStateContext object.
     * @param args               The arguments, not used.
     */
    protected void stopObjectTracking(DeviceStateContext deviceStateContext, Object... args) {
        // A false return means tracking was never started or was already stopped, so nothing is
        // sent. Repeated stop calls therefore send at most one request.
        if (!deviceStateContext.removeObjectTrackingResultChecker()) {
            if (CamLog.DEBUG) {
                CamLog.d("ObjectTracking is already stopped.");
            }
            return;
        }
        CaptureRequestHolder req = deviceStateContext.copyCaptureRequestHolder();
        // Trigger 2 is sent under the same key, so setOneTimeRequest publishes ObjectTracking OFF.
        req.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 2);
        setOneTimeRequest(deviceStateContext, req,
                SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
    }

    /**
     * Request to specify high performance mode.
     *
     * @param deviceStateContext The DeviceStateContext object.
     * @param args               The argument object.
     */
    @Override
    public void handleRequestHighPerformanceMode(DeviceStateContext deviceStateContext, Object... args) {
        // args[0] must be a Boolean. The flag is only stored on the context; no request is sent
        // here.
        deviceStateContext.setHighPerformanceMode((boolean) args[0]);
    }


    /**
     * Capture-started events are ignored by every state built on this class unless a subclass
     * overrides this.
     */
    @Override
    public void handleOnCaptureStarted(DeviceStateContext deviceStateContext, Object... args) {
    }

    /**
     * Bursts keep one adapter across repeated calls for the same SnapshotRequest: the last queued
     * adapter is reused when it was created for this exact request object, compared by reference.
     * Otherwise, and for every non-burst file type, a new adapter is created through the context.
     */
    private DeviceStateContext.CaptureProcessAdapter getCaptureProcessAdapter(
            DeviceStateContext deviceStateContext,
            SnapshotRequest request,
            boolean isManualFocus) {
        DeviceStateContext.CaptureProcessAdapter captureProcAdapter;
        if (request.fileType == SavingTaskManager.SavedFileType.BURST) {
            Deque<DeviceStateContext.CaptureProcessAdapter> captureProcessQueue
                    = deviceStateContext.getCaptureProcessQueue();
            if (captureProcessQueue.isEmpty() || captureProcessQueue.getLast().getSnapshotRequest() != request) {
                captureProcAdapter
                        = deviceStateContext.createCaptureProcessAdapter(request, isManualFocus);
            } else {
                captureProcAdapter = captureProcessQueue.getLast();
            }
        } else {
            captureProcAdapter
                    = deviceStateContext.createCaptureProcessAdapter(request, isManualFocus);
        }
        return captureProcAdapter;
    }

    /**
     * Returns how many preview-only requests follow each capture request in both burst paths.
     * Returns 0 when the session parameters are gone. setOneShotRequest calls it for every file
     * type, so a single photo also gets a count from its burstType.
     */
    private int getPreviewRequestNumPerCapture(DeviceStateContext deviceStateContext,
                                               CaptureRequestHolder requestHolder,
                                               SnapshotRequest request) {

        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler =
                deviceStateContext.getDeviceHandler();
        CameraParameters cameraParameters = deviceHandler.getParameters(
                deviceStateContext.getCameraInfo().getSessionId());
        if (cameraParameters == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return 0;
        }

        int targetBurstFps;
        // The target rate is read from the request holder when the handler supports that key, and
        // is 10 otherwise. A target of 0 or less leaves the count at 0 for NORMAL and BOKEH.
        if (deviceHandler.isAvailableReqTargetBurstFps()) {
            targetBurstFps = requestHolder.get(SomcCaptureRequestKeys.
                    SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE);
        } else {
            targetBurstFps = 10;
        }

        int requestNum = 0;
        // NORMAL uses preview fps / target - 1 with integer division. For example, 30/10 - 1 = 2
        // and 24/10 - 1 = 1, while 5/10 - 1 = -1, which the callers' loops treat as none.
        if (request.burstType == DriveMode.BurstType.NORMAL) {
            int fps = PlatformCapability.getPreviewFpsDuringBurst(
                    deviceStateContext.getCameraInfo().getCameraId(),
                    cameraParameters.getPreviewSize());
            if (targetBurstFps > 0) {
                requestNum = (fps / targetBurstFps) - 1;
            }
        } else if (request.burstType == DriveMode.BurstType.BOKEH) {
            // BOKEH uses the upper bound of the bokeh fps range, at index 1. A range with fewer
            // than two entries gives maxFps 0 and so a count of -1. A range {15, 30} with target
            // 10 gives 2.
            int[] fps = FpsProvider
                    .getFpsRangeForBokeh(deviceStateContext.getCameraInfo().getCameraId());
            int maxFps = 0;
            if (fps.length > 1) {
                maxFps = fps[1];
            }
            if (targetBurstFps > 0) {
                requestNum = (maxFps / targetBurstFps) - 1;
            }
        } else {
            // Any other burst type gets one preview request when the target is 10 or less, and
            // none above that. For example, a target of 15 gives 0.
            if (targetBurstFps <= 10) {
                requestNum = 1;
            }
        }
        return requestNum;
    }
}
