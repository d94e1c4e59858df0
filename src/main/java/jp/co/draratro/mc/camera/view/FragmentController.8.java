/*
 * Runs the camera screen's state machine: it gates recording, zoom and focus requests on the
 * current CameraState, writes the chosen values into the CameraProSetting singleton and hands them
 * to CameraAccessor. Every state change goes through changeCameraStateTo, which translates it into
 * a CameraEvent for mCameraEventNotifier and runs per-state side effects such as gesture shutter,
 * object tracking or a pending display switch. The zoom flow runs prepareZoom, then setZoomStep,
 * then finishZoom, and mIsZooming is the flag they share. Recording runs startRecording, which
 * registers callbacks before starting, and then stopRecording, with mRequestIdGenerator tying each
 * request to its callback.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.util.MaxVideoSize;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {

    private final CameraActivity mActivity;
    private final LaunchConditionImpl mLaunchCondition;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private final MessageDialogController mMessageDialogController;

    /**
     * Only changeCameraStateTo assigns this, so every transition is logged and turned into a
     * listener event.
     */
    private CameraState mCameraState = CameraState.INIT;
    private GestureShutter mGestureShutter;
    /**
     * startRecording takes one id per request and passes the same number to the notifier, the
     * recording callback and the request parameters, so the three can be matched.
     */
    private final IncrementalId mRequestIdGenerator = new IncrementalId();
    /**
     * When set, isZoomAccepted limits zoom to the BACK and FRONT cameras in non-burst drive mode;
     * entering OPENING clears it.
     */
    private boolean mIsSnapshotSaving;
    /**
     * While set, isZoomAccepted rejects every zoom request.
     */
    private boolean mIsBurstPostProcessing;
    /**
     * Set by prepareZoom and by the Bokeh branch of setZoomStep; cleared by finishZoom or by the
     * Bokeh apply-completion callback on the UI thread.
     */
    private boolean mIsZooming = false;
    /**
     * startRecording dereferences this for mime type, extension and size limits, so it must be
     * assigned before any recording request.
     */
    private RecordingProfile mLastRecordingProfile;
    /**
     * stopRecording removes this task from the UI thread handler, so a pending quick-record
     * notification cannot fire after a stop.
     */
    private Runnable mQuickRecordNotificationTask;
    private CameraEventListener mCameraEventNotifier;
    /**
     * Consumed on entry to PREVIEWING unless a quick recording is running; in that case it stays
     * set until a later PREVIEWING transition.
     */
    private boolean mIsPendingDisplaySwitch = false;

    /**
     * Indicates the camera state.
     * This state is used to determine whether major operations currently can be accepted.
     */
    private enum CameraState {
        INIT,
        OPENING,  // Camera device is under opening.
        PREVIEWING,  // Preview is under processing normally.
        WAITING_PREPARE_CAPTURE,  // Capture preparation is in progress.
        /**
         * Entering this state fires no event, and changeStateToPreview leaves it only when a
         * transition is explicitly required.
         */
        WAITING_CANCEL_PREPARE_CAPTURE,  // Capture preparation is being cancelled.
        WAITING_AF_OM,  // Camera is currently searching focus.
        PREVIEWING_WITH_AF_ON,  // Preview with auto focus lock enabled.
        /**
         * Reports the same AF_ON_SWITCH_STARTED event as WAITING_AF_OM.
         */
        WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING,  // Single capture request is being processed.
        BURST_CAPTURING,  // Burst capture request is being processed.
        /**
         * Entering this state stops the gesture shutter.
         */
        COUNTING_SELF_TIMER,
        RECORDING,  // Video Recording
        PAUSE_RECORDING,  // Video Recording Pause
        WAITING_STOP_RECORD,  // Video stop recording
    }

    /**
     * Asks the accessor to prepare a recorder; an unwritable storage shows a dialog and stops
     * here, while the other refusals are silent.
     */
    void prepareRecording() {
        if (!isStorageWritable()) {
            showStorageUnWritableDialog();
            return;
        }
        final CapturingMode captureMode = CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
        // Proceeds when PREVIEWING, or in quick-record mode for any state except INIT; e.g. a
        // normal video mode in SNAPSHOT_CAPTURING returns, but quick record in OPENING goes on.
        if ((!captureMode.isQuickRecord() || mCameraState == CameraState.INIT)
                && mCameraState != CameraState.PREVIEWING) {
            return;
        }
        if (isRecording()) {
            return;
        }
        mCameraAccessor.prepareRecording();
    }

    /**
     * Unlike prepareRecording, an unwritable storage returns silently here with no dialog.
     */
    void startRecording() {
        if (!isStorageWritable()) {
            return;
        }
        if (isRecording()) {
            return;
        }
        if (mCameraState == CameraState.INIT) {
            return;
        }

        CameraProSetting setting = CameraProSetting.getInstance();
        CapturingMode captureMode = setting.get(CommonSettings.CAPTURING_MODE);
        // Quick-record modes may start from any non-INIT state; every other mode needs plain
        // PREVIEWING, so PREVIEWING_WITH_AF_ON is refused too.
        if (!captureMode.isQuickRecord() && mCameraState != CameraState.PREVIEWING) {
            return;
        }

        // Live chat is fetched only for streaming modes whose connect mode is YOUTUBE.
        if (captureMode.isStreaming() && setting.get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.YOUTUBE) {
            YouTubeStreamingDataManager youTubeStreamingDataManager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
            youTubeStreamingDataManager.startFetchLiveChat(new YouTubeLiveChatCallbackImpl(), mActivity);
        }

        CameraAccessor.RequestRecordingParam.Builder builder = new CameraAccessor.RequestRecordingParam.Builder();
        if (captureMode.isSlowMotion()) {
            builder.setSlowMotion(true);
        }

        final Storage.StorageType type = setting.get(CommonSettings.SAVE_DESTINATION).getType();
        // Size and duration limits come from the configuration, the last profile, the storage and
        // the save-destination type, and are copied into the request below.
        final MaxVideoSize size =
                MaxVideoSize.create(setting.getConfiguration(), mLastRecordingProfile, mStorage, type);

        String mimeType = mLastRecordingProfile.getMime();
        String fileExtension = mLastRecordingProfile.getExtension();
        long maxFileSizeBytes = size.getMaxFileSize();
        long maxDurationMillis = size.getMaxDuration();
        int requestId = mRequestIdGenerator.getNext();

        // The notifier hears the request id before the callbacks are registered and before the
        // accessor starts.
        mCameraEventNotifier.onRecordRequested(requestId);

        // Both listeners are installed before startRecording is called, so the callback carrying
        // this requestId is in place when recording begins.
        mCameraAccessor.registerRecordingCallback(new RecordingCallbackImpl(this, requestId));
        mCameraAccessor.setRecordingProgressListener(new RecordingProgressImpl(this));

        CameraAccessor.RequestRecordingParam param = builder
                .setProfile(mLastRecordingProfile)
                .setVideoRect(setting.get(CameraSettings.VIDEO_SIZE).getVideoRect())
                .setMimeType(mimeType)
                .setFileExtension(fileExtension)
                .setMaxFileSizeBytes(maxFileSizeBytes)
                .setMaxDurationMills(maxDurationMillis)
                .setRequestId(requestId)
                .setAudioDeviceInfo(getAudioDeviceInfo())
                .build();

        AudioDeviceManager.getInstance().updateRecordingBaseAudioSource(true);
        // The state becomes RECORDING before the accessor call, so isInRecording is already true
        // and a stopRecording made right away is accepted.
        changeCameraStateTo(CameraState.RECORDING);
        mCameraAccessor.startRecording(param);
    }

    /**
     * Does nothing unless the state is RECORDING or PAUSE_RECORDING; otherwise it cancels the
     * quick-record task, stops, moves to WAITING_STOP_RECORD (event RECORDING_STOPPED) and
     * restores auto power-off and the audio source.
     */
    void stopRecording() {
        if (isInRecording()) {
            if (mQuickRecordNotificationTask != null) {
                CameraApplication.getUiThreadHandler().removeCallbacks(mQuickRecordNotificationTask);
            }
            mCameraAccessor.stopRecording();
            changeCameraStateTo(CameraState.WAITING_STOP_RECORD);
            mActivity.enableAutoPowerOffTimer();

            AudioDeviceManager.getInstance().updateRecordingBaseAudioSource(false);
        }
    }

    void confirmStopStreaming() {
        showMessageDialog(DialogId.CONFIRM_STOP_STREAMING);
    }

    /**
     * Looks up the device in the manager's map by type; returns null when the mic setting is none
     * of LR, REAR or TOP, or when the map has no entry for the chosen type.
     */
    private AudioDeviceInfo getAudioDeviceInfo() {
        Map<AudioDeviceManager.AudioDeviceType, AudioDeviceInfo> availableMapOfDevices
                = AudioDeviceManager.getInstance().getAudioDeviceInfos();

        if (AudioDeviceManager.getInstance().isExternalMicConnected()) {
            // The external mic takes priority over the mic setting.
            return availableMapOfDevices.get(AudioDeviceManager.AudioDeviceType.EXTERNAL_MIC);
        } else {

            Mic micSetting = CameraProSetting.getInstance().get(CameraSettings.MIC);
            if (micSetting == Mic.LR) {
                return availableMapOfDevices.get(AudioDeviceManager.AudioDeviceType.LR);
            } else if (micSetting == Mic.REAR) {
                return availableMapOfDevices.get(AudioDeviceManager.AudioDeviceType.REAR);
            } else if (micSetting == Mic.TOP) {
                return availableMapOfDevices.get(AudioDeviceManager.AudioDeviceType.TOP);
            }
        }
        return null;
    }

    /**
     * Turns a zoom step into settings in a fixed order: focus-magnification position, base ratio,
     * hybrid zoom and then zoom ratio. It applies them through the accessor and then informs the
     * notifier.
     */
    public void setZoomStep(int zoomStep) {
        CameraProSetting setting = CameraProSetting.getInstance();
        CameraInfo.CameraId cameraId = setting.getCurrentCameraId();
        VideoMfHdr videoMfHdr = setting.get(CameraSettings.VIDEO_MF_HDR);
        boolean isMacro = setting.getCurrentCapturingMode().isMacro();

        if (setting.get(CommonSettings.CAPTURING_MODE).isPro()) {
            // In Pro mode the magnification point is recentred on the sensor's active array; e.g.
            // a Rect(0,0,4000,3000) gives Point(2000,1500).
            final Rect sensorActiveRect = PlatformCapability.getActiveArraySize(cameraId);
            setting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION, new Point(sensorActiveRect.centerX(), sensorActiveRect.centerY()));
        }

        List<String> changed = new ArrayList<>();

        // Execute Base Zoom Ratio setting when CameraId is not BACK and Optical Zoom is supported.
        if (cameraId != CameraInfo.CameraId.BACK && PlatformCapability.isOpticalZoomSupported(cameraId, videoMfHdr)) {
            // The base ratio depends on the step, the MF HDR setting and macro mode, and is
            // written only for non-BACK cameras with optical zoom.
            float baseZoomRatio = ZoomRatio.getBaseZoomRatio(cameraId, zoomStep, videoMfHdr, isMacro);
            setting.set(CameraSettings.BASE_ZOOM_RATIO, baseZoomRatio);
        }

        // Hybrid Zoom is set before the Zoom Ratio.
        if (PlatformCapability.isHybridZoomSupported(cameraId)) {
            float zoomRatio = ZoomStep.getZoomRatio(zoomStep);
            // Hybrid zoom is chosen only when the ratio falls inside the camera's hybrid range and
            // MF HDR is off; otherwise it is OFF.
            boolean isInHybridRange = ZoomRatio.isInHybridZoomRange(cameraId, zoomRatio) && (!videoMfHdr.getBooleanValue());
            HybridZoom option = isInHybridRange ? HybridZoom.AUTO : HybridZoom.OFF;
            // Writes only on a real change, so repeated steps in the same range leave HYBRID_ZOOM
            // untouched.
            if (option != setting.get(CameraSettings.HYBRID_ZOOM)) {
                setting.set(CameraSettings.HYBRID_ZOOM, option);
                changed.add(CameraSettings.HYBRID_ZOOM.getName());
            }
        }

        // ZOOM_RATIO is always written, and it is the only name reported to the accessor and the
        // notifier as changed.
        setting.set(CameraSettings.ZOOM_RATIO, ZoomStep.getZoomRatio(zoomStep));
        List<String> zoomChanged = Collections.singletonList(CameraSettings.ZOOM_RATIO.getName());

        // The holder is built after every set call, so it carries the new base ratio and hybrid
        // option as well as the ratio.
        CameraSettingsHolder settings = setting.createCameraSettingsHolder();

        // In Bokeh mode zooming stays flagged until the accessor runs the completion callback,
        // which moves to the UI thread before clearing the flag and notifying.
        if (setting.get(CommonSettings.CAPTURING_MODE).isBokeh()) {
            mIsZooming = true;
            mCameraEventNotifier.onZoomStateChanged(true);
            mCameraAccessor.applyChangedSetting(zoomChanged, settings,
                    () -> mActivity.runOnUiThread(() -> {
                        mIsZooming = false;
                        mCameraEventNotifier.onZoomStateChanged(false);
                    }));
        } else {
            mCameraAccessor.applyChangedSetting(zoomChanged, settings, null);
        }
        // The notifier receives the same holder and name list that were passed to the accessor.
        mCameraEventNotifier.onCameraSettingsChanged(settings, zoomChanged);
    }

    // If a new action cannot be operated with the current camera status (mCameraState)
    // then this function must return false.
    private boolean isZoomAccepted() {
        // Zoom is accepted only in the two preview states or while recording or paused.
        if (!isPreview() && !isInRecording()) {
            return false;
        }
        if (mIsBurstPostProcessing) {
            return false;
        }
        if (isModalMenuOpened()) {
            return false;
        }
        CameraProSetting setting = CameraProSetting.getInstance();
        // While a snapshot is being saved, zoom is allowed only on BACK or FRONT and only when the
        // drive mode is not burst.
        if (mIsSnapshotSaving) {
            if (setting.getCurrentCameraId() != CameraInfo.CameraId.BACK && setting.getCurrentCameraId() != CameraInfo.CameraId.FRONT) {
                return false;
            }
            if (setting.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                return false;
            }
        }
        if (setting.get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON) {
            // Zoom is not supported when auto focus lock.
            return false;
        }
        return true;
    }

    // If the current camera or capture mode doesn't support zoom operation
    // or the user selected option is not compatible with zooming, returns false.
    private boolean isZoomSupported() {
        // Front camera, Bokeh and high-resolution modes never support zoom.
        if (isFront()) {
            return false;
        }

        final CameraProSetting setting = CameraProSetting.getInstance();

        if (setting.getCurrentCapturingMode().isBokeh()) {
            return false;
        }

        if (setting.getCurrentCapturingMode().isHighResolution()) {
            return false;
        }

        if (!setting.getCurrentCapturingMode().isSlowMotion()) {
            final VideoFps videoFps = setting.get(CameraSettings.VIDEO_FPS);
            final VideoFps videoFps120 = VideoFps.VIDEO_FPS_120;

        }
        // Non-RAW formats pass; with RAW, zoom is supported only when the current camera has
        // optical zoom under the current MF HDR setting.
        if (PhotoFormat.RAW != setting.get(CameraSettings.PHOTO_FORMAT)) {

        } else if (!PlatformCapability.isOpticalZoomSupported(setting.getCurrentCameraId(),
                setting.get(CameraSettings.VIDEO_MF_HDR))) {
            return false;
        }

        return true;
    }

    /**
     * Only prepareZoom calls this, and only for unsupported zoom; refusals based on state are
     * silent.
     */
    private void notifyZoomRejected() {
        final ViewFinderFragment f = getViewFinderFragment(getFragmentManager());
        f.notifyZoomOperationRejected();
    }

    public boolean isZoomLensOpened() {
        final CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        return viewModel.getLensUiState().getZoomSliderOpened().getValue();
    }

    /**
     * After the slider closes, focus moves to the default view.
     */
    public void closeZoomLens() {
        final CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        viewModel.getLensUiState().closeZoomSlider();
        mActivity.findViewById(R.id.default_focused_view).requestFocus();
    }

    /**
     * Runs the checks in order and sets the zooming flag only when all pass. A magnifying session
     * is stopped and returns false, so the caller must ask again to zoom.
     */
    public boolean prepareZoom() {
        // Check if zoom request is acceptable or not in terms of current camera status.
        if (!isZoomAccepted()) {
            return false;
        }

        // Check if zoom is supported or not in terms of combination of current camera and capture mode
        if (!isZoomSupported()) {
            notifyZoomRejected();
            return false;
        }

        // Cancel Focus Magnification
        if (isFocusMagnifying()) {
            stopFocusMagnification();
            return false;
        }

        if (isMoreUiOpened()) {
            return false;
        }

        final CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        final CameraStatusModel statusModel = viewModel.getCameraStatusModel();
        final FocusMagnificationUiState focusMagnificationUiState = viewModel.getFocusMagnificationUiState();
        // Any mode or lens change, a dial picker still scrolling (first element of its value) or a
        // magnifier being prepared blocks zoom.
        if (statusModel.isModeChanging().getValue()
                || statusModel.isLensChanging().getValue()
                || statusModel.isDialPickerScrolling().getValue().getFirst()
                || focusMagnificationUiState.isFocusMagnifierPreparing().getValue()) {
            return false;
        }

        // all check passed then prepare zoom to start zooming.
        mIsZooming = true;
        mCameraEventNotifier.onZoomStateChanged(true);

        return true;
    }

    /**
     * Leaves the zooming state.
     */
    public void finishZoom() {
        // Clears the flag without checking whether prepareZoom set it, and notifies every time.
        mIsZooming = false;
        mCameraEventNotifier.onZoomStateChanged(false);
    }

    /**
     * Converts the stored base ratio back to a step and reuses setZoomStep, so hybrid selection
     * and Pro recentring run again.
     */
    private void resetZoomRatio() {
        final CameraProSetting setting = CameraProSetting.getInstance();
        final float baseZoomRatio = setting.get(CameraSettings.BASE_ZOOM_RATIO);
        final int zoomStep = ZoomStep.getZoomStep(baseZoomRatio);

        setZoomStep(zoomStep);
    }

    public void setFocusDistance(float distance) {
        final CameraProSetting setting = CameraProSetting.getInstance();

        setting.set(CameraSettings.FOCUS_DISTANCE, distance);
        List<String> changed = Collections.singletonList(CameraSettings.FOCUS_DISTANCE.getName());
        // Unlike setZoomStep, the holder is created with an explicit FOCUS_DISTANCE override pair.
        CameraSettingsHolder settings = setting.createCameraSettingsHolder(Collections.singletonList(Pair.create(CameraSettings.FOCUS_DISTANCE, distance)));
        mCameraAccessor.applyChangedSetting(changed, settings, null);

        // dismiss the touch focus when the focus distance is changed,
        // but keep it in basic mode while the basic focus menu is hidden
        final ViewFinderUiState viewFinderUiState = requireViewModel(CameraViewModel.class).getViewFinderUiState();
        // Touch focus is cleared in all non-basic modes; in basic mode only while the basic focus
        // menu is visible.
        if (!setting.getCurrentCapturingMode().isBasicMode() ||
                viewFinderUiState.getBasicFocusMenuVisibility().getValue()) {
            getViewFinderFragment(getFragmentManager()).clearTouchFocus();
        }
    }

    /**
     * Returns to a preview state, updates face detection, and resets focus only for non-video
     * capturing modes.
     */
    private void handleChangeToReady(final CameraSettingsHolder settings) {
        changeStateToPreview();
        switchFaceDetection();
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        if (!settings.getCapturingMode().isVideo()) {
            viewFinderFragment.resetFocus();
        }
    }

    /**
     * Shows the HDR caution only when HDR_ON is set, another option exists, showDialog is true and
     * no dialog is open; unsupported cameras, photo modes and one-shot video return first.
     */
    private void updateVideoHdrCondition(CameraSettingsHolder cameraSettings, boolean showDialog) {
        final VideoHdr videoHdr = cameraSettings.getVideoHdr();
        if (CamLog.VERBOSE) {
            CamLog.d("updateVideoHdrCondition : " + videoHdr);
        }
        final boolean isVideoHdrSupported = PlatformCapability.isVideoHdrSupported(cameraSettings.getCameraId());
        if (!isVideoHdrSupported ||
                !cameraSettings.getCapturingMode().isVideo() ||
                mLaunchCondition.isOneShotVideo()) {
            return;
        }
        boolean isShowOptionalDialog;
        isShowOptionalDialog = videoHdr == VideoHdr.HDR_ON;
        CameraProSetting setting = CameraProSetting.getInstance();
        final VideoHdr[] options = setting.getOptions(cameraSettings.getCapturingMode(),
                cameraSettings.getCameraId(), CameraSettings.VIDEO_HDR);
        // A null options array counts as no alternative; e.g. two options give length 2, which
        // allows the dialog.
        final boolean hasOtherOption = options != null && options.length > 1;
        isShowOptionalDialog &= hasOtherOption;
        isShowOptionalDialog &= showDialog;
        isShowOptionalDialog &= !mMessageDialogController.isOpened();
        if (isShowOptionalDialog) {
            showMessageDialog(DialogId.VIDEO_HDR_CAUTION);
        }
    }

    private void changeStateToPreview() {
        // The default form does not force a transition and always refreshes UI orientation.
        changeStateToPreview(false, true);
    }

    private void changeStateToPreview(boolean isTransitionRequired, boolean isUiUpdateMandatory) {
        // Nothing changes while paused, and WAITING_CANCEL_PREPARE_CAPTURE is kept unless
        // isTransitionRequired is true.
        if (isPaused()) {
            return;
        }
        if (!isTransitionRequired && mCameraState == CameraState.WAITING_CANCEL_PREPARE_CAPTURE) {
            return;
        }
        if (isUiUpdateMandatory) {
            updateUiOrientation();
        }
        // The target preview state follows the AF lock setting: OFF gives PREVIEWING, anything
        // else gives PREVIEWING_WITH_AF_ON.
        if (CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.OFF) {
            changeCameraStateTo(CameraState.PREVIEWING);
        } else {
            changeCameraStateTo(CameraState.PREVIEWING_WITH_AF_ON);
        }
    }

    /**
     * Synchronized so that concurrent callers cannot interleave the read and write of
     * mCameraState; the log line is written even when the state does not change.
     */
    private synchronized void changeCameraStateTo(CameraState nextState) {
        CamLog.d("CameraStatus change: " + mCameraState + " -> " + nextState);
        final CameraState prevState = mCameraState;

        // A repeated state returns before any side effect or event, so listeners see each state
        // only once in a row.
        if (nextState == mCameraState) {
            return;
        }

        mCameraState = nextState;

        final CameraProSetting setting = CameraProSetting.getInstance();

        CameraEventListener.CameraEvent event;
        switch (nextState) {
            case INIT:
                event = CameraEventListener.CameraEvent.INIT;
                break;
            case OPENING:
                event = CameraEventListener.CameraEvent.OPEN_STARTED;
                // A fresh open discards any snapshot-saving flag left from the previous session.
                mIsSnapshotSaving = false;
                break;
            case PREVIEWING:
                event = CameraEventListener.CameraEvent.PREVIEW_STARTED;
                hideBlackScreen();
                // With the front camera and hand shutter ON, Bokeh stops the gesture shutter and
                // other modes start it.
                if (setting.get(CommonSettings.CAMERA_ID).isFront()
                        && setting.get(CameraSettings.HAND_SHUTTER) == HandShutter.ON) {
                    if (setting.getCurrentCapturingMode().isBokeh()) {
                        mGestureShutter.stopGestureShutter();
                    } else {
                        mGestureShutter.startGestureShutter();
                    }
                }
                // During a quick recording the pending display switch is neither performed nor
                // cleared.
                if (!isQuickRecording()) {
                    if (mIsPendingDisplaySwitch) {
                        switchSurfaceForExternalDisplay();
                    }
                    mIsPendingDisplaySwitch = false;
                }
                // Organize object tracking related states.
                if (isObjectTrackingAfterS1()) {
                    // Tracking is stopped only when preview resumes from a cancelled capture
                    // preparation or a self-timer.
                    if (canObjectTracking() &&
                            (prevState == CameraState.WAITING_CANCEL_PREPARE_CAPTURE || prevState == CameraState.COUNTING_SELF_TIMER)) {
                        stopObjectTracking();
                        restoreTouchEffect();
                    }
                }
                break;
            case WAITING_PREPARE_CAPTURE:
                event = CameraEventListener.CameraEvent.CAPTURE_PREPARED;
                break;
            case WAITING_AF_OM:
            case WAITING_CANCEL_AF_ON:
                event = CameraEventListener.CameraEvent.AF_ON_SWITCH_STARTED;
                break;
            case PREVIEWING_WITH_AF_ON:
                event = CameraEventListener.CameraEvent.AF_ON_SWITCHED;
                break;
            case SNAPSHOT_CAPTURING:
                event = CameraEventListener.CameraEvent.CAPTURE_STARTED;
                break;
            case BURST_CAPTURING:
                event = CameraEventListener.CameraEvent.BURST_STARTED;
                break;
            case COUNTING_SELF_TIMER:
                event = CameraEventListener.CameraEvent.SELFTIMER_STARTED;
                mGestureShutter.stopGestureShutter();
                break;
            case WAITING_STOP_RECORD:
                event = CameraEventListener.CameraEvent.RECORDING_STOPPED;
                break;
            case RECORDING:
                event = CameraEventListener.CameraEvent.RECORDING_STARTED;
                // Returning from PAUSE_RECORDING reports RECORDING_RESUMED instead of
                // RECORDING_STARTED.
                if (prevState == CameraState.PAUSE_RECORDING) {
                    event = CameraEventListener.CameraEvent.RECORDING_RESUMED;
                }
                break;
            case PAUSE_RECORDING:
                event = CameraEventListener.CameraEvent.RECORDING_PAUSED;
                break;
            default:
                // Any state without a case here, such as WAITING_CANCEL_PREPARE_CAPTURE, is stored
                // without firing an event.
                return;
        }
        mCameraEventNotifier.onCameraEvent(event);
    }

    /**
     * Returns whether the lens needs to be reset to the default lens when switching
     * between the two given capturing modes on the given camera.
     * @param cameraId camera id
     * @param capturingMode one capturing mode
     * @param otherCapturingMode the other capturing mode
     * @return true if the lens needs to be reset.
     */
    boolean isResetDefaultLens(CameraInfo.CameraId cameraId, CapturingMode capturingMode, CapturingMode otherCapturingMode) {
        // Lens should be reset when photo resolution changes.
        if (capturingMode.isHighResolution() != otherCapturingMode.isHighResolution()) {
            return true;
        }
        // Lens should be reset when macro setting changes.
        if (capturingMode.isMacro() != otherCapturingMode.isMacro()) {
            return true;
        }
        // Lens should be reset when the front camera is used and the mode does not support it.
        if (cameraId.isFront() && !otherCapturingMode.isFrontCameraSupported()) {
            // Only the other mode's front support is checked, so argument order matters. E.g. on
            // BACK, Pro to Pro with equal flags keeps the lens (false), two non-Pro modes reset it
            // (true), and on a front camera with a supported mode it is kept.
            return true;
        }
        // Lens should be reset when the layout mode changes.
        if (capturingMode.isBasicLayoutMode() != otherCapturingMode.isBasicLayoutMode())
            return true;
        // Keep lens when changing between Pro modes.
        if (capturingMode.isPro() && otherCapturingMode.isPro())
            return false;
        // Otherwise reset the lens unless the front camera is used.
        return !cameraId.isFront();
    }

    boolean isPreview() {
        // Both preview states count, with and without AF lock.
        return CameraState.PREVIEWING == mCameraState
                || CameraState.PREVIEWING_WITH_AF_ON == mCameraState;
    }

    public boolean isZooming() {
        return mIsZooming;
    }

    boolean isCaptureReadyWorking() {
        return CameraState.WAITING_PREPARE_CAPTURE == mCameraState
                || CameraState.SNAPSHOT_CAPTURING == mCameraState;
    }

    /**
     * Returns if the camera is ready to capture.
     *
     * @return {@code true} if the camera is ready to capture, {@code false} otherwise
     */
    boolean isCapturePrepared() {
        // The camera counts as ready in either preview state or while capture preparation is still
        // waiting.
        return isPreview()
                || CameraState.WAITING_PREPARE_CAPTURE == mCameraState;
    }

    /**
     * Returns if the camera is searching for focus.
     *
     * @return {@code true} if the camera is searching for focus, {@code false} otherwise
     */
    boolean isInFocusSearch() {
        return CameraState.WAITING_AF_OM == mCameraState;
    }

    /**
     * Returns if the camera is capturing single capture shot.
     *
     * @return {@code true} if the camera is capturing, {@code false} otherwise
     */
    boolean isInSingleCapture() {
        return CameraState.SNAPSHOT_CAPTURING == mCameraState;
    }

    boolean isInBurstCapture() {
        return CameraState.BURST_CAPTURING == mCameraState;
    }

    boolean canCaptureAccepted() {
        // Needs writable storage and a preview, capture, burst or self-timer state; OPENING, AF
        // search and recording states are refused, while a burst still accepts further requests.
        return isStorageWritable()
                && (isPreview()
                || isCaptureReadyWorking()
                || CameraState.BURST_CAPTURING == mCameraState
                || CameraState.COUNTING_SELF_TIMER == mCameraState);
    }

    public boolean isInRecording() {
        return mCameraState == CameraState.RECORDING || mCameraState == CameraState.PAUSE_RECORDING;
    }

    private boolean isUserOperationBlockerViewShowing() {
        // The blocker view counts as showing only when VISIBLE; INVISIBLE and GONE both count as
        // hidden.
        final View view = mActivity.findViewById(R.id.user_operation_blocker);
        return (view.getVisibility() == View.VISIBLE);
    }

    /**
     * Static so that it holds only an explicit controller reference; each progress value is
     * forwarded to whatever notifier the controller holds at that moment.
     */
    private static class RecordingProgressImpl implements CameraStatusNotifier.RecordingProgressListener {
        private final FragmentController mController;

        RecordingProgressImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onRecordingProgress(int progress) {
            mController.mCameraEventNotifier.onRecordingProgress(progress);
        }
    }
}
