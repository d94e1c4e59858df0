/*
 * Declares the camera-control surface that the rest of the app drives: applying settings, session
 * and device close, mode and lens switching, focus and white-balance control, still, burst and QR
 * capture, recording, and a set of detection monitors. Results come back asynchronously through
 * the nested callback interfaces passed into individual requests, or through the
 * CameraStatusNotifier listeners installed by the set…Listener methods. Capture, burst and
 * recording notifications carry an int requestId, matching the requestId fields of
 * RequestCaptureParam and RequestRecordingParam. Several monitors come as start/stop pairs next to
 * a separate listener setter, so the listener and the monitoring switch are controlled
 * independently.
 */
package jp.co.draratro.mc.camera;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.util.Size;
import android.view.Surface;

import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.controller.ChapterThumbnail;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.storage.RequestFactory;

/**
 * Interface to access Android camera system.
 */
public interface CameraAccessor {

    /**
     * Callback to notify when surface is switched.
     */
    interface SurfaceSwitchCallback {
        /**
         * Called when surface is prepared.
         */
        void onPrepared();
    }

    /**
     * Callback for ready state.
     */
    interface ReadyStateCallback {
        /**
         * Notify to change to ready state.
         */
        void onChangeToReady();
    }

    /**
     * Callback of preview.
     */
    interface PreviewCallback {
        /**
         * Notify preview started.
         */
        void onPreviewStarted();
    }

    /**
     * Callback for QR code detection.
     */
    interface QrDetectCallback {
        /**
         * QR code detection is canceled.
         *
         * @param reason cancel reason.
         */
        void onCanceled(int reason);

        /**
         * QR code is detected.
         *
         * @param result detected content.
         */
        void onDetected(String result);
    }

    /**
     * Callback for capture preparation.
     */
    interface PrepareCaptureCallback {
        /**
         * None of the three notifications carries a request id or other argument, so an
         * implementer with more than one preparation pending cannot tell from the call alone which
         * one it concerns.
         */
        void onCancelPrepareSnapshot();

        void onPrepareSnapshotCancelled();

        void onPrepareSnapshotDone();
    }

    /**
     * Callback for auto focus.
     */
    interface AutoFocusCallback {

        /**
         * Auto focus is done.
         *
         * @param requestId  ID of auto focus request for making sure origin of this function call.
         * @param wasLocked whether auto focus lock was requested.
         * @param targetFaceId face ID to be focused on (or to will be focused on with caf).
         */
        void onAutoFocusDone(int requestId, boolean wasLocked, int targetFaceId);

        /**
         * Auto focus is canceled.
         */
        void onAutoFocusCanceled();

        /**
         * Focus area is updated.
         * @param isMetering flag which represents target.
         * @param focusArea updated focus area
         */
        void onFocusAreaUpdated(boolean isMetering, Rect[] focusArea);
    }

    /**
     * Callback to notify when Object is tracked.
     */
    interface ObjectTrackingCallback {
        /**
         * Called when start tracking result comes.
         *
         * @param trackingRegion object region.
         * @param skipConfiguration whether skip wb/ae configuration.
         * @param isTrackingStarted whether tracking is started correctly.
         */
        void onObjectTracked(Rect trackingRegion,
                             boolean skipConfiguration,
                             boolean isTrackingStarted);
    }

    /**
     * Callback during various capture process.
     */
    interface CaptureCallback extends ReadyStateCallback {
        /**
         * Notify pre-capture is requested so to clean up when capture is cancelled.
         *
         */
        void onPreCaptureRequested(int requestId);

        /**
         * Notify when taking a picture is first requested.
         * This can be used to set busy state of capture button.
         */
        void onShutterAction(int requestId);

        /**
         * Notify exposure is started.
         *
         * @param requestId requestId that exposure is started
         * @param sensorTimestamp sensorTimestamp which is for sound / dialog operation
         * @param isSSMode whether it is auto ss mode
         * @param activeSsMode whether it is auto ss mode or manual ss mode
         */
        void onExposureStarted(int requestId, int sensorTimestamp,
                               boolean isSSMode, boolean activeSsMode);

        /**
         * Notify exposure is done.
         * It is for re-enable long press function
         *
         * @param requestId requestId that exposure is done.
         */
        void onExposureDone(int requestId);

        /**
         * Notify taking a picture is done.
         * Called after snapshot request is done after exposure.
         * This can be used to reset busy state of capture button.
         * @param requestId request id of the snapshot request
         */
        void onSnapshotRequestDone(int requestId, Bitmap thumbnail);

        /**
         * Notify to pause application during capture.
         * @param requestId request id to stop
         */
        void onDiscardedSnapshotRequest(int requestId);

        /**
         * Notify burst shutter callback.
         */
        void onBurstShutterAction(int requestId);

        /**
         * Notify burst shutter done. Used to refresh the UI and detect finish of shutter.
         * @param requestId request id to stop
         */
        void onBurstShutterDone(int requestId);

        /**
         * Notify burst capture done. Used to refresh the UI and detect finish of all the operation.
         * @param requestId request id to stop
         */
        void onBurstCaptureDone(int requestId);

        /**
         * Notify the request of burst capture has been rejected.
         * @param requestId request id to stop
         */
        void onBurstCaptureRejected(int requestId, int captureParameters);

        /**
         * Notify the capturing procedure has been finished.
         * @param requestId request id to stop
         */
        void onCapturingFinished(int requestId);

        /**
         * Preparation for burst shooting is finished.
         *
         * @param requestId request id to stop
         */
        void onPrepareBurstDone(int requestId);

        /**
         * Notify media stored successfully in standard MediaStore.
         *
         * @param requestId request ID
         * @param storeDataResult stored media details
         */
        void onStoreFinished(int requestId, StoreDataResult storeDataResult);

        /**
         * Notify error while storing media.
         *
         * @param requestId request ID
         * @param storeDataResult error details
         */
        void onStoreError(int requestId, StoreDataResult storeDataResult);
    }

    /**
     * Callback during recording.
     */
    interface RecordingCallback extends ReadyStateCallback {

        /**
         * ErrorCode of Video Recording.
         */
        enum RecordingErrorCode {
            /**
             * The first constant has ordinal 0. onRecordError passes one of these together with a
             * separate int msg, so the enum alone does not carry every detail of the error.
             */
            RECORD_ERROR_CODE_UNKNOWN,
            ERROR_IN_USE_BY_ANOTHER_APPLICATION
        }

        /**
         * Notify when the application prepares to finish up current records.
         */
        void onAddVideoChapter(final ChapterThumbnail chapterThumbnail);


        /**
         * Takes no argument, so a listener that needs the size limit itself has to keep the
         * RequestRecordingParam it passed to startRecording.
         */
        void onNotifyMaxFileSizeReached();

        /**
         * Like the file-size notice, this one takes no value, and the duration limit has to be
         * read from the caller's own RequestRecordingParam.
         */
        void onNotifyMaxDurationReached();

        /**
         * Notify when recording is successfully finished and ready to be saved.
         * The notification is required to update thumbnail.
         *
         * @param requestBuilder builder of request to save recorded video.
         */
        void onRecordFinished(final RequestFactory.VideoSavingRequestBuilder requestBuilder);

        /**
         * Notify media stored successfully in standard MediaStore.
         *
         * @param storeDataResult stored media details
         */
        void onStoreFinished(StoreDataResult storeDataResult);

        /**
         * Notify error while storing media.
         */
        void onStoreError();

        /**
         * Notify failure or aborted on the request of starting video recording.
         */
        void onStartRecordingFailed();

        /**
         * Notify error while recording.
         */
        void onRecordError(RecordingErrorCode result, int msg);

        /**
         * Notify when camera starts recording.
         *
         * @param requestVideoDumpProfile flag of request video dump
         */
        void onRecordingStarted(boolean requestVideoDumpProfile);
    }

    /**
     * Callback to notify when camera device is closed.
     */
    interface CameraDeviceClosedCallback {
        /**
         * Notify when camera device is successfully closed.
         */
        void onCameraDeviceClosed();
    }

    /**
     * Callback for mode and camera switch.
     */
    interface ModeAndCameraSwitchCallback
            extends PreviewCallback, ReadyStateCallback, SwitchLensStateCallback {
        /**
         * Beyond these ten methods, implementers must also supply onPreviewStarted,
         * onChangeToReady and onSwitchedLensDuringStreaming from the extended interfaces, thirteen
         * in all. Both switchModeAndCamera and switchLensDuringStreaming take this type.
         */
        void onCameraDeviceClosed();
        void onSavingMediaCompleted();
        void onPreviewStopped();
        void onNewSettingsApplied(boolean needResume);
        void onResumeTimeout();
        void onReadyToResizeSurface();
        void onAccepted();
        void onDenied();
        /**
         * Two loosely typed values, an int position id and a boolean flag, are passed through as
         * they stand; the signature does not constrain their ranges.
         */
        void onRemainSavingMediaFound(int absolutePositionId, boolean requestOnProgressUpdate);
        /**
         * Both counts are plain ints, and nothing in the signature relates one to the other, so a
         * receiver should not assume an ordering between them.
         */
        void onRemainSavingProgress(int savingMediaCount, int queueSize);
    }

    /**
     * Kept as its own interface and mixed into ModeAndCameraSwitchCallback, so the callback given
     * to switchLensDuringStreaming receives this notice as well.
     */
    interface SwitchLensStateCallback {
        void onSwitchedLensDuringStreaming();
    }

    /**
     * Request parameters for recording.
     */
    class RequestRecordingParam {
        /**
         * All fields are public and mutable, so a receiver can change a built request after the
         * fact. Object fields such as the Rect and the AudioDeviceInfo are shared references, not
         * copies.
         */
        public RecordingProfile profile;
        public Rect videoRect;
        public String mimeType;
        public String fileExtension;
        /**
         * Set to 0 unless the builder's setter is called; the same holds for maxDurationMills.
         */
        public long maxFileSizeBytes;
        public long maxDurationMills;
        public boolean isSlowMotion;
        /**
         * Holds -1 when built without setRequestId.
         */
        public int requestId;
        public AudioDeviceInfo audioDeviceInfo;

        /**
         * Each setter returns the builder for chaining. Unset fields keep the defaults below: null
         * for the references, 0 for both limits, false for slow motion and -1 for requestId.
         */
        public static class Builder {
            private RecordingProfile profile = null;
            private Rect videoRect = null;
            private String mimeType = null;
            private String fileExtension = null;
            private long maxFileSizeBytes = 0;
            private long maxDurationMills = 0;
            private boolean isSlowMotion = false;
            private int requestId = -1;
            private AudioDeviceInfo audioDeviceInfo = null;

            public Builder() {
            }

            /**
             * Performs no validation, so a null profile or mimeType passes straight through. Each
             * call returns a new object, but repeated builds share the same Rect and profile
             * references.
             */
            public RequestRecordingParam build() {
                return new RequestRecordingParam(profile, videoRect,
                        mimeType, fileExtension,
                        maxFileSizeBytes, maxDurationMills,
                        isSlowMotion, requestId, audioDeviceInfo);
            }

            public Builder setProfile(RecordingProfile profile) {
                this.profile = profile;
                return this;
            }

            public Builder setVideoRect(Rect videoRect) {
                this.videoRect = videoRect;
                return this;
            }

            public Builder setMimeType(String mimeType) {
                this.mimeType = mimeType;
                return this;
            }

            public Builder setFileExtension(String fileExtension) {
                this.fileExtension = fileExtension;
                return this;
            }

            public Builder setMaxFileSizeBytes(long maxFileSizeBytes) {
                this.maxFileSizeBytes = maxFileSizeBytes;
                return this;
            }

            public Builder setMaxDurationMills(long maxDurationMills) {
                this.maxDurationMills = maxDurationMills;
                return this;
            }

            /**
             * The setter is named setSlowMotion, while the field it fills is isSlowMotion.
             */
            public Builder setSlowMotion(boolean slowMotion) {
                isSlowMotion = slowMotion;
                return this;
            }

            public Builder setRequestId(int requestId) {
                this.requestId = requestId;
                return this;
            }

            /**
             * Left null unless set, so a request built without this call carries no
             * AudioDeviceInfo.
             */
            public Builder setAudioDeviceInfo(AudioDeviceInfo audioDeviceInfo) {
                this.audioDeviceInfo = audioDeviceInfo;
                return this;
            }
        }

        /**
         * Private, so outside CameraAccessor an instance can only be made through Builder.build.
         */
        private RequestRecordingParam(RecordingProfile profile, Rect videoRect,
                                      String mimeType, String fileExtension,
                                      long maxFileSizeBytes, long maxDurationMills,
                                      boolean isSlowMotion, int requestId, AudioDeviceInfo audioDeviceInfo) {
            // Plain reference assignments: a later change to the caller's Rect shows up in
            // videoRect too.
            this.profile = profile;
            this.videoRect = videoRect;
            this.mimeType = mimeType;
            this.fileExtension = fileExtension;
            this.maxFileSizeBytes = maxFileSizeBytes;
            this.maxDurationMills = maxDurationMills;
            this.isSlowMotion = isSlowMotion;
            this.requestId = requestId;
            this.audioDeviceInfo = audioDeviceInfo;
        }
    }

    /**
     * Request parameters for capture.
     */
    class RequestCaptureParam {
        /**
         * Both fields are public and may be reassigned after construction.
         */
        public int requestId;
        public long shutterTime;

        /**
         * Example: new RequestCaptureParam(5) gives requestId 5 and shutterTime 0, the same result
         * as the two-argument form called with 0.
         */
        public RequestCaptureParam(int requestId) {
            this.requestId = requestId;
            shutterTime = 0;
        }

        /**
         * shutterTime is stored exactly as given; no range is checked.
         */
        public RequestCaptureParam(int requestId, long shutterTime) {
            this.requestId = requestId;
            this.shutterTime = shutterTime;
        }
    }

    /**
     * Callback to notify when WB custom state is changed.
     */
    interface WbCustomStateChangedCallback {
        /**
         * Called when WB custom state is changed.
         *
         * @param status result of White Balance custom measurement
         * @param rgbGain result of White Balance Gain
         * @param colorTemp result of White Balance Color Temp
         * @param tint result of White Balance Tint
         * @param presetName result of Preset Name
         */
        void onWbCustomStateChanged(CaptureResultNotifier.WbCustomStatus status, int[] rgbGain, float colorTemp, float tint, String presetName);
    }

    /**
     * Apply changed settings.
     */
    void applyChangedSetting(List<String> changedSettingKeys, CameraSettingsHolder settingsHolder, PreviewCallback previewCallback);

    /**
     * Apply shutter sound setting.
     */
    void applyShutterSoundSetting(boolean shutterSoundOn, boolean forced);

    /**
     * Close {@link android.hardware.camera2.CameraCaptureSession} and the {@link android.hardware.camera2.CameraDevice}.
     */
    void closeCamera();

    /**
     * Closes {@link android.hardware.camera2.CameraCaptureSession} and the {@link android.hardware.camera2.CameraDevice}.
     *
     * @param cameraDeviceClosedCallback callback for CameraDevice close progress.
     */
    void closeCamera(CameraDeviceClosedCallback cameraDeviceClosedCallback);

    /**
     * Restart {@link android.hardware.camera2.CameraCaptureSession}.
     * Camera device is not closed.
     * @param settings camera settings.
     */
    void restartPreviewSession(CameraSettingsHolder settings, PreviewCallback previewCallback);

    /**
     * Force fallback camera to be ON.
     */
    void forceFallbackOn();

    /**
     * Set lens facing and configurations.
     */
    void switchModeAndCamera(CameraSettingsHolder settings, ModeAndCameraSwitchCallback modeAndCameraSwitchCallback);

    /**
     * Unlike switchModeAndCamera, this call names the target camera explicitly through nextId
     * instead of taking it from the settings alone.
     */
    void switchLensDuringStreaming(CameraSettingsHolder settings, ModeAndCameraSwitchCallback modeAndCameraSwitchCallback, CameraInfo.CameraId nextId);

    /**
     * Lock auto focus.
     *
     * @param callback callback for AF.
     */
    void lockAutoFocus(AutoFocusCallback callback);

    /**
     * Unlock auto focus.
     */
    void unlockAutoFocus();

    /**
     * Set mode and turn on preview.
     */
    void prepareSurfaceSwitch(SurfaceSwitchCallback surfaceSwitchCallback);


    /**
     * Set torch to "SINGLE" or "OFF".
     *
     * @param isOn Flag that states the torch state.
     */
    void setTorch(boolean isOn);

    /**
     * Clear focus.
     */
    void clearFocus();

    /**
     * It should be called before request to take picture.
     *
     * Set all parameters relevant to focus and capture using obtained extra data for picture capture.
     */
    void prepareCapture(AutoFocusCallback autoFocusCallback, boolean performAuthentication);

    /**
     * Processing in case focus control is canceled during snapshot processing.
     *
     */
    void cancelPrepareCapture(boolean isWakeLockEnabled);

    /**
     * Register callback for capture preparation.
     */
    void registerPrepareCaptureCallback(PrepareCaptureCallback callback);

    /**
     * Register callback for recording.
     */
    void registerRecordingCallback(RecordingCallback callback);

    /**
     * Set null to all surfaces.
     */
    void stopPreview();

    /**
     * Set surface to request builder.
     *
     * @param surface        surface to set.
     * @param targetPreviewSize target size of the screen.
     */
    void setSurface(Surface surface, Size targetPreviewSize);

    /**
     * Set recording profile to builder.
     *
     * @param recordingProfile recording profile setting.
     */
    void setRecordingProfile(RecordingProfile recordingProfile);


    /**
     * Captures an image.
     *
     * @param requestCaptureParam captureParam setting.
     * @param captureCallback Callback.
     * @param discardCaptureRequest skip Capture Request
     */
    void startCapture(RequestCaptureParam requestCaptureParam, CaptureCallback captureCallback, boolean discardCaptureRequest);
    /**
     * Neither call takes a listener. The only QR result hook in this interface is
     * setQrDetectListener, which is installed separately from starting and stopping the scan.
     */
    void startQrScan();
    void stopQrScan();
    /**
     * These two are a parameterless pair, so the mode stays as last set until the opposite call is
     * made.
     */
    void disableYuvFrameDrawMode();
    void enableYuvFrameDrawMode();


    /**
     * Captures an burst images.
     *
     */
    void startBurstCaptures(RequestCaptureParam requestCaptureParam, CaptureCallback captureCallback);

    /**
     * Notify CameraPrepareRecording start to ApiAdaptor state.
     *
     */
    void prepareRecording();

    /**
     * Start recording.
     *
     * @param param parameters for recording.
     */
    void startRecording(RequestRecordingParam param);

    /**
     * Stop recording.
     */
    void stopRecording();

    /**
     * Pause recording before chapter addition.
     */
    void pauseRecording();

    /**
     * Resume recording on chapter addition being done.
     */
    void resumeRecording();

    /**
     * Cancel preparing capture. This is for the case user acts cancellation during long press.
     */
    void cancelCapture();

    /**
     * Notify CameraPrepareObjectTracking start to ApiAdaptor state.
     */
    void prepareObjectTracking();

    /**
     * Lock auto white balance of current frame.
     */
    void lockAutoWhiteBalance();

    /**
     * Unlock auto white balance of current frame.
     */
    void unlockAutoWhiteBalance();

    /**
     * Request/stop to drive high performance camera mode.
     *
     * @param start Flag that states whether request to start or stop driving high performance
     *              mode.
     */
    void requestHighPerformanceMode(boolean start);

    /**
     * Set to camera to low power mode.
     */
    void setLowPowerMode();

    /**
     * Set to camera to ultra low power mode.
     */
    void setUltraLowPowerMode();

    /**
     * Set callback to notify device specific action.
     *
     * @param listener listener.
     */
    void setDeviceListener(CameraStatusNotifier.DeviceListener listener);

    /**
     * Set listener to notify current AE(auto exposure) / AWB(auto white balance) lock state.
     *
     * @param listener listener.
     */
    void setAeAwbLockStateListener(CameraStatusNotifier.AeAwbLockStateListener listener);

    /**
     * Request to start successive histogram collection.
     */
    void requestStartHistogramMonitoring();

    /**
     * Request to stop successive histogram collection.
     */
    void requestStopHistogramMonitoring();

    /**
     * Set listener for histogram receiving.
     *
     */
    void setHistogramUpdateListener(CameraStatusNotifier.HistogramUpdateListener listener);

    /**
     * Start to detect AE / AWB lock state. Color box will be shown if locked.
     */
    void startAeAwbLockStateDetection();

    /**
     * Stop to detect AE / AWB lock state. Color box will be hidden.
     */
    void stopAeAwbLockStateDetection();

    /**
     * Set listener for current crop region ratio.
     *
     * @param listener listener.
     */
    void setCropRegionListener(CameraStatusNotifier.CropRegionListener listener);

    /**
     * Set listener for current focus lens movement ratio.
     *
     * @param listener listener.
     */
    void setFocusDistanceListener(CameraStatusNotifier.FocusDistanceListener listener);

    /**
     * Start detection face.
     *
     * @param faceDetection Detection Mode.
     */
    void startFaceDetection(FaceDetection faceDetection);

    /**
     * Stop detection face.
     */
    void stopFaceDetection();

    /**
     * Set listener for face detection result.
     *
     * @param listener listener.
     */
    void setFaceDetectListener(CameraStatusNotifier.FaceDetectListener listener);

    /**
     * Set listener for pose rotation result.
     */
    void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener);
    /**
     * Monitoring is switched on and off here, separately from setPoseRotationListener, which only
     * installs the receiver of the results.
     */
    void startMonitorPoseRotation();
    void stopMonitorPoseRotation();

    /**
     * Set listener for auto flash detection result.
     *
     * @param listener listener.
     */
    void setAutoFlashListener(CameraStatusNotifier.AutoFlashListener listener);

    /**
     * Set listener for low light detection result.
     *
     * @param listener listener.
     */
    void setLowLightStateListener(CameraStatusNotifier.LowLightStateListener listener);

    /**
     * Set listener for fallback state result.
     *
     * @param listener listener.
     */
    void setFallbackStateListener(CameraStatusNotifier.FallbackStateListener listener);

    /**
     * Start to monitor fallback state.
     */
    void startMonitorFallbackState();

    /**
     * Stop to monitor fallback state.
     */
    void stopMonitorFallbackState();

    /**
     * Start to monitor low light state.
     */
    void startMonitorLowLightState();

    /**
     * Stop to monitor low light state.
     */
    void stopMonitorLowLightState();

    /**
     * Set listener for auto hdr detection result.
     *
     * @param listener listener.
     */
    void setAutoHdrListener(CameraStatusNotifier.AutoHdrListener listener);

    /**
     * Start to detect hand. RecognitionResult will be notified to Gesture Listener if there is hand gesture.
     */
    void startHandDetection();

    /**
     * Set listener for hand shutter detection result.
     *
     * @param listener listener.
     */
    void setHandShutterDetectionListener(CameraStatusNotifier.HandShutterDetectionListener listener);

    /**
     * Stop to detect hand.
     */
    void stopHandDetection();

    /**
     * Set Listener for Shooting result of SuperSlowMotion Video.
     *
     * @param listener listener.
     */
    void setSsIsoEvDetectListener(CameraStatusNotifier.SsIsoEvDetectListener listener);

    /**
     * Set Listener for Shooting result of FocusMagnification.
     *
     * @param listener listener.
     */
    void setFocusMagnificationResultListener(CameraStatusNotifier.FocusMagnificationResultListener listener);

    /**
     * Start monitoring FocusMagnification.
     */
    void startFocusMagnificationResultMonitoring();

    /**
     * Stop monitoring FocusMagnification.
     */
    void stopFocusMagnificationResultMonitoring();

    /**
     * Select Face, and set it under focus and metering control.
     * @param point the touched point
     */
    void selectFace(Point point);

    /**
     * Set focus position to capture request builder.
     *
     * @param samplingRegion focus point.
     * @param needWhiteBalance if to request white balance, e.g. while rec.
     * @param isTouch if performed as touch.
     * @param autoFocusMode AF mode
     * @param callback callback after finish focusing.
     */
    void setFocusPosition(Rect samplingRegion, boolean needWhiteBalance, boolean isTouch, Metering autoFocusMode, FocusArea autoFocusArea, AutoFocusCallback callback);

    /**
     * Clear touch focus.
     */
    void clearTouchFocus(FocusArea autoFocusArea, Metering autoFocusMode, boolean skipMetering);

    /**
     * Start object tracking.
     */
    void startObjectTracking(Rect region, FocusMode focusMode, Metering autoFocusMode, ObjectTrackingCallback callback);

    /**
     * Stop object tracking.
     */
    void stopObjectTracking(Metering autoFocusMode);

    /**
     * Set listener for aperture detection result.
     *
     * @param listener listener.
     */
    void setApertureDetectListener(CameraStatusNotifier.ApertureDetectListener listener);

    /**
     * Set listener for QR code detection result.
     */
    void setQrDetectListener(CameraStatusNotifier.QrCodeDetectListener answer);

    /**
     * Do WB Custom.
     */
    void startWbCustom(WbCustomStateChangedCallback wbCustomStateChangedCallback);
    /**
     * Takes no callback. The WbCustomStateChangedCallback given to startWbCustom is the only one
     * passed in for this measurement.
     */
    void stopWbCustom();

    /**
     * Setter for snapshot saving completed callback.
     */
    void setBurstQueueingCountUpdatedListener(CameraStatusNotifier.BurstQueueingCountUpdatedListener listener);

    /**
     * Setter for Bokeh result callback as, for example, the result of BS/BL.
     * @param listener
     */
    void setBokehResultListener(CameraStatusNotifier.BokehResultListener listener);

    /**
     * Set listener for recording progress.
     *
     */
    void setRecordingProgressListener(CameraStatusNotifier.RecordingProgressListener listener);
}
