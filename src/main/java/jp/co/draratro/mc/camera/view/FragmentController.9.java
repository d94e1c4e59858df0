/*
 * Drives the camera screen's lens, frame-rate and zoom switching and the hand-offs to other
 * screens and dialogs, using the shared CameraProSetting singleton as the single store of current
 * mode, camera id and settings. Zoom helpers map between zoom ratios and logical or physical
 * lenses through PlatformCapability switch points; setVideoFps uses them to pick a new lens,
 * writes the new values into the settings, then asks CameraAccessor to reopen the camera through
 * switchModeAndCamera. Settings and memory-recall screens are started with startActivityForResult
 * using this object as listener, so their results come back through onActivityResult, which
 * re-seeds the launch condition's mode and camera. Capture and recording flags are kept in plain
 * fields.
 */
package jp.co.draratro.mc.camera.view;
import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Pair;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.draratro.mc.camera.BasicModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.MemoryRecallActivity;
import jp.co.draratro.mc.camera.ProModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpKeyInputDialog;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpUrlInputDialog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Request codes handed to startActivityForResult and matched again in onActivityResult; each
     * must stay distinct, since the result handler tells the screens apart only by this number.
     */
    private static final int REQUEST_START_LAUNCH_CAMERA_SETTINGS = 22;
    /**
     * Results for this code are only acknowledged as handled, with no further work.
     */
    private static final int REQUEST_CALL_LAUNCH_CAMERA_SETTINGS = 15;
    private static final int REQUEST_STREAMING_QUICK_SETTING = 34;
    private static final int REQUEST_STREAMING_ADVANCED_QUICK_SETTING = 35;
    private static final int REQUEST_MEMORY_RECALL = 27;

    private final CameraActivity mActivity;
    private final LaunchConditionImpl mLaunchCondition;
    private final MessageDialogController mMessageDialogController;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    /**
     * Told about a camera-setting change in setVideoFps whenever no camera reopen is needed.
     */
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();

    private GestureShutter mGestureShutter;
    private CameraEventListener mCameraEventNotifier;

    /**
     * Set to true only when the settings or memory-recall screen returns RESULT_OK; nothing shown
     * here resets it.
     */
    private boolean mIsBackFromAnotherScreen = false;
    private boolean mIsRecording = false;
    /**
     * Becomes true in handleCaptureRequestDone when a newer capture request id arrives.
     */
    private boolean mIsSnapshotSaving;
    /**
     * Highest capture request id seen so far; it starts at 0, so only positive ids are ever
     * recorded.
     */
    private int mLastCaptureRequestId;
    /**
     * Forwarded to the settings screen as the "DeviceInSecurityLock" extra.
     */
    private boolean mIsDeviceInSecurityLock;

    /**
     * True only when the mode dial's more-UI state is on and the current capturing mode is not
     * itself a more mode.
     */
    private boolean isMoreUiOpened() {
        return (Boolean) requireViewModel(CameraViewModel.class).getModeDialUiState().isMoreUiMode().getValue()
                && !CameraProSetting.getInstance().getCurrentCapturingMode().isMore();
    }

    /**
     * Base zoom to store after switching lenses. Hybrid zoom AUTO always takes the new camera's
     * lowest hybrid ratio; a move from BACK to TELE_PHYSICAL jumps to the tele-physical second
     * switch point once the current zoom is past the logical tele second switch point; staying on
     * TELE_PHYSICAL keeps the old base; every other case returns 1.0.
     */
    private float getBaseZoomRatioAfterLensChanged(CameraId oldCameraId, CameraId newCameraId,
            float baseZoomRatio, float zoomRatio, HybridZoom hybridZoom) {
        // If hybridZoom is auto, set lowest zoom ratio.
        if (hybridZoom == HybridZoom.AUTO) {
            return PlatformCapability.getHybridZoomRatioRange(newCameraId).getLower();
        }

        // Extrapolate BaseZoomRatio when lens is changed to TELE_PHYSICAL.
        if (newCameraId == CameraId.TELE_PHYSICAL) {
            if (oldCameraId == CameraId.BACK) {
                List<Float> zoomRatioList = PlatformCapability
                        .getSwitchPointZoomRatio(newCameraId, VideoMfHdr.MF_HDR_OFF);
                // A tele-physical list with one entry has no second switch point to extrapolate
                // to, so it falls through to 1.0.
                if (zoomRatioList.size() > 1) {
                    float teleSwitchPointZoomRatio = PlatformCapability
                            .getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF).get(1);
                    // The 0.001 tolerance lets a ratio that equals the switch point up to float
                    // rounding count as having reached it.
                    if ((zoomRatio + 0.001f) > teleSwitchPointZoomRatio) {
                        return zoomRatioList.get(1);
                    }
                }
            } else if (oldCameraId == CameraId.TELE_PHYSICAL) {
                return baseZoomRatio;
            }
        }

        return 1.0f;
    }

    /**
     * Converts the zoom of a physical lens into the matching logical zoom ratio: ultra-wide and
     * wide map to their first switch point, tele to its first or second one. The zoomRatio
     * argument is only used for tele; any other id returns the stored ZOOM_RATIO setting
     * unchanged.
     */
    private Float getZoomRatioFromPhysicalCameraId(CameraId physicalCameraId, float zoomRatio, VideoMfHdr videoMfHdr) {
        if (physicalCameraId == CameraId.ULTRA_WIDE_PHYSICAL) {
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, videoMfHdr).get(0);
        } else if (physicalCameraId == CameraId.WIDE_PHYSICAL) {
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, videoMfHdr).get(0);
        } else if (physicalCameraId == CameraId.TELE_PHYSICAL) {
            float teleSwitchPointZoomRatio = PlatformCapability
                    .getSwitchPointZoomRatio(CameraId.TELE_PHYSICAL, videoMfHdr).get(1);
            // Below the tele-physical second switch point (with the same 0.001 tolerance) the
            // first tele switch point is used, otherwise the second. For example, with that point
            // at 3.0 a zoom of 2.5 gives the first and 3.0 gives the second.
            if ((zoomRatio + 0.001f) < teleSwitchPointZoomRatio) {
                return PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, videoMfHdr).get(0);
            } else {
                return PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, videoMfHdr).get(1);
            }
        }

        return CameraProSetting.getInstance().get(CameraSettings.ZOOM_RATIO);
    }

    /**
     * Picks the physical lens for a zoom ratio from the first switch point of each supported
     * camera, always using MF HDR off. Falls back to WIDE_PHYSICAL when no listed camera's
     * threshold is reached or none is supported.
     */
    private CameraId getPhysicalCameraIdFromZoomRatio(float zoomRatio) {
        CameraId newPhysicalCameraId = CameraId.WIDE_PHYSICAL;

        List<Pair<CameraId, Float>> cameras = new ArrayList<>();
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            cameras.add(new Pair<>(CameraId.ULTRA_WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(
                            CameraId.ULTRA_WIDE, VideoMfHdr.MF_HDR_OFF).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            cameras.add(new Pair<>(CameraId.WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(
                            CameraId.WIDE, VideoMfHdr.MF_HDR_OFF).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            cameras.add(new Pair<>(CameraId.TELE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(
                            CameraId.TELE, VideoMfHdr.MF_HDR_OFF).get(0)));
        }

        // Every entry whose threshold the ratio reaches overwrites the result, so the last one in
        // list order wins. With thresholds 0.7, 1.0 and 2.5, a ratio of 1.5 passes the first two
        // and gives WIDE_PHYSICAL, and 3.0 gives TELE_PHYSICAL.
        for (Pair<CameraId, Float> camera : cameras) {
            if (zoomRatio >= camera.second) {
                newPhysicalCameraId = camera.first;
            }
        }

        return newPhysicalCameraId;
    }

    /**
     * Same selection as getPhysicalCameraIdFromZoomRatio but it yields logical camera ids,
     * defaulting to WIDE; the thresholds are still each camera's first switch point with MF HDR
     * off.
     */
    public CameraId getProCameraIdFromZoomRatio(float zoomRatio) {
        CameraId newProCameraId = CameraId.WIDE;

        List<Pair<CameraId, Float>> cameras = new ArrayList<>();
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            cameras.add(new Pair<>(CameraId.ULTRA_WIDE,
                    PlatformCapability.getSwitchPointZoomRatio(
                            CameraId.ULTRA_WIDE, VideoMfHdr.MF_HDR_OFF).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            cameras.add(new Pair<>(CameraId.WIDE,
                    PlatformCapability.getSwitchPointZoomRatio(
                            CameraId.WIDE, VideoMfHdr.MF_HDR_OFF).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            cameras.add(new Pair<>(CameraId.TELE,
                    PlatformCapability.getSwitchPointZoomRatio(
                            CameraId.TELE, VideoMfHdr.MF_HDR_OFF).get(0)));
        }

        for (Pair<CameraId, Float> camera : cameras) {
            if (zoomRatio >= camera.second) {
                newProCameraId = camera.first;
            }
        }

        return newProCameraId;
    }

    /**
     * Applies a new video frame rate. Slow-motion, macro and front-camera modes only store the
     * value; otherwise 120 fps moves to a physical lens with hybrid zoom off, and any other rate
     * goes back to the logical BACK camera with the current hybrid zoom kept. The camera is
     * reopened only when the lens or the hybrid zoom actually changes.
     */
    private void setVideoFps(VideoFps videoFps) {
        CameraProSetting camProSetting = CameraProSetting.getInstance();
        CapturingMode capturingMode = camProSetting.getCurrentCapturingMode();

        // clear touch-focus before switching camera.
        clearTouchFocus();
        // Object tracking is stopped for the same reason as touch focus: the lens may change
        // below.
        stopObjectTracking();

        CameraId currentCameraId = camProSetting.getCurrentCameraId();
        HybridZoom currentHybridZoom = camProSetting.get(CameraSettings.HYBRID_ZOOM);
        // Stays OFF in the slow-motion, macro and front branch, so there the final block runs only
        // when the current hybrid zoom is already OFF.
        HybridZoom newHybridZoom = HybridZoom.OFF;
        CameraId newCameraId;

        // Prepare for the camera switching to support video fps.
        if (capturingMode.isSlowMotion() || capturingMode.isMacro()
                || camProSetting.getCurrentCameraId().isFront()) {
            camProSetting.set(CameraSettings.VIDEO_FPS, videoFps);
            newCameraId = currentCameraId;
        } else {
            float baseZoomRatio = camProSetting.get(CameraSettings.BASE_ZOOM_RATIO);
            float zoomRatio = camProSetting.get(CameraSettings.ZOOM_RATIO);
            VideoFps beforeVideoFps = camProSetting.get(CameraSettings.VIDEO_FPS);

            if (videoFps == VideoFps.VIDEO_FPS_120) {
                // An already physical lens is kept; otherwise the lens is derived from the current
                // zoom, e.g. BACK at a zoom past the tele threshold becomes TELE_PHYSICAL.
                newCameraId = currentCameraId.isPhysicalCameraId() ? currentCameraId
                        : getPhysicalCameraIdFromZoomRatio(zoomRatio);
                newHybridZoom = HybridZoom.OFF;
            } else {
                newCameraId = CameraId.BACK;
                newHybridZoom = currentHybridZoom;
            }
            if (currentCameraId != newCameraId) {
                // The camera setting is switched before the values below are written.
                camProSetting.changeCameraSetting(capturingMode, newCameraId);
            }

            // This flag is passed as the third argument to each set call below; it is true only
            // when neither the lens nor the hybrid zoom changes.
            boolean isSameCamAndHybridZoom = (currentCameraId == newCameraId)
                    && (currentHybridZoom == newHybridZoom);

            camProSetting.set(CameraSettings.VIDEO_FPS, videoFps, isSameCamAndHybridZoom);
            camProSetting.set(CameraSettings.HYBRID_ZOOM, newHybridZoom, isSameCamAndHybridZoom);
            baseZoomRatio = getBaseZoomRatioAfterLensChanged(
                    currentCameraId, newCameraId, baseZoomRatio, zoomRatio, newHybridZoom);
            camProSetting.set(CameraSettings.BASE_ZOOM_RATIO, baseZoomRatio, isSameCamAndHybridZoom);

            // The zoom to apply: returning to BACK from a physical lens converts the lens to its
            // logical ratio, staying on BACK keeps the ratio as it was, and moving to a physical
            // lens starts at the new base zoom.
            if (newCameraId == CameraId.BACK) {
                if (currentCameraId.isPhysicalCameraId()) {
                    VideoMfHdr currentMfHdr = camProSetting.get(CameraSettings.VIDEO_MF_HDR);
                    zoomRatio = getZoomRatioFromPhysicalCameraId(currentCameraId, zoomRatio, currentMfHdr);
                }
            } else {
                zoomRatio = baseZoomRatio;
            }
            camProSetting.set(CameraSettings.ZOOM_RATIO, zoomRatio, isSameCamAndHybridZoom);

            // The zoom ratio goes into a settings holder built for the reopen and is handed to
            // switchModeAndCamera, which carries it on; the camera state is set to OPENING first.
            if (currentCameraId != newCameraId || currentHybridZoom != newHybridZoom) {
                // momentary zoomRatio setting
                CameraSettingsHolder snapshot = camProSetting.createCameraSettingsHolder(
                        Collections.singletonList(Pair.create(CameraSettings.ZOOM_RATIO, zoomRatio)));

                changeCameraStateTo(CameraState.OPENING);
                switchModeAndCamera(snapshot, CallbackType.VIDEO_FPS_CHANGE, null);
            }
        }

        // Reached when no reopen was started, so the setting is applied in place and face
        // detection is switched to match.
        if (currentCameraId == newCameraId && currentHybridZoom == newHybridZoom) {
            // No camera switch needed, only the changed setting is applied.
            changeCameraStateTo(CameraState.OPENING);
            mUserEventAcceptChecker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);

            switchFaceDetection();
        }
    }

    /**
     * Common path for every mode or lens reopen. It tells the event listener what kind of switch
     * is starting (RESUME_PROCESS notifies nothing), sets the recording profile, stops the gesture
     * shutter and hands the settings to CameraAccessor with a callback that keeps the type and
     * startup action for when the switch completes.
     */
    private void switchModeAndCamera(CameraSettingsHolder nextSettings, CallbackType type, StartupAction action) {
        if (type == CallbackType.MODE_CHANGE) {
            mCameraEventNotifier.onModeChange(true);
        } else if (type == CallbackType.LENS_CHANGE || type == CallbackType.VIDEO_FPS_CHANGE) {
            mCameraEventNotifier.onLensChange(true);
        }

        // The profile is reset to null for non-video modes, so setRecordingProfile is called on
        // every switch.
        RecordingProfile recordingProfile = null;
        if (nextSettings.getCapturingMode().isVideo()) {
            recordingProfile = createRecordingProfile(nextSettings);
        }
        mCameraAccessor.setRecordingProfile(recordingProfile);

        mGestureShutter.stopGestureShutter();
        mCameraAccessor.switchModeAndCamera(
                nextSettings, new ModeAndCameraSwitchCallbackImpl(this, nextSettings, type, action));
    }

    private void clearTouchFocus() {
        ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());
        fragment.clearTouchFocus();
    }

    /**
     * Opens the Pro or Basic settings screen for the current mode and passes along the launch
     * state it needs. Its result is delivered to onActivityResult under
     * REQUEST_START_LAUNCH_CAMERA_SETTINGS.
     */
    public void launchCameraSettings(boolean isValueSelect, SettingKey.Key initialPosition) {
        Intent intent = new Intent(mActivity.getIntent().getAction());
        CameraProSetting camProSetting = CameraProSetting.getInstance();
        CapturingMode capturingMode = camProSetting.getCurrentCapturingMode();

        if (capturingMode.isPro()) {
            intent.setClass(mActivity, ProModeCameraSettingsActivity.class);
        } else {
            intent.setClass(mActivity, BasicModeCameraSettingsActivity.class);
        }
        intent.putExtra("extra_capturing_mode", capturingMode.toString());
        intent.putExtra("OneShotMode", mLaunchCondition.getOneShotMode().toString());
        intent.putExtra("DeviceInSecurityLock", mIsDeviceInSecurityLock);
        intent.putExtra("shouldNotRemainRecentTask", mLaunchCondition.shouldNotRemainRecentTask());
        intent.putExtra("valueSelect", Boolean.valueOf(isValueSelect));
        intent.setData(mLaunchCondition.getExtraOutput());
        intent.putExtra("initialPosition", initialPosition);
        // For video-capture intents the caller's size, duration and quality limits are copied
        // over, with -1 when the caller gave none.
        if (MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())) {
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,
                    mActivity.getIntent().getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, -1));
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,
                    mActivity.getIntent().getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, -1));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
                    mActivity.getIntent().getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, -1));
        }
        if (mActivity.isAllowToUseLocation()) {
            intent.putExtra("allowUseLocation", true);
        } else {
            intent.putExtra("allowUseLocation", false);
        }

        // In slow-motion mode neither the camera id nor the base zoom ratio is sent.
        if (!capturingMode.isSlowMotion()) {
            CameraId currentCameraId = camProSetting.getCurrentCameraId();
            intent.putExtra("extra_camera_id", currentCameraId.toString());
            VideoMfHdr currentMfHdr = camProSetting.get(CameraSettings.VIDEO_MF_HDR);
            boolean macroEnabled = camProSetting.getCurrentCapturingMode().isMacro();
            // The base zoom is recomputed from the zoom step of the current zoom ratio, the MF HDR
            // setting and macro mode.
            intent.putExtra("extra_base_zoom_ratio", ZoomRatio.getBaseZoomRatio(currentCameraId,
                    ZoomStep.getZoomStep(camProSetting.get(CameraSettings.ZOOM_RATIO).floatValue()),
                    currentMfHdr, macroEnabled));
        }

        mActivity.startActivityForResult(intent, REQUEST_START_LAUNCH_CAMERA_SETTINGS, this);
    }

    /**
     * The result comes back under REQUEST_MEMORY_RECALL; "isSaveMemoryRecall" is false here.
     */
    private void launchMemoryRecall() {
        Intent intent = new Intent(mActivity.getIntent().getAction());
        intent.setClass(mActivity, MemoryRecallActivity.class);
        intent.putExtra("isSaveMemoryRecall", false);
        mActivity.startActivityForResult(intent, REQUEST_MEMORY_RECALL, this);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CamLog.VERBOSE) {
            CamLog.d("onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode);
        }

        if (requestCode == REQUEST_START_LAUNCH_CAMERA_SETTINGS) {
            // A missing result intent returns at once, which also skips the wizard and auto
            // power-off steps below.
            if (data == null) {
                CamLog.d("null intent was received unexpectedly");
                return true;
            }
            boolean resetRequested = false;
            if (resultCode == Activity.RESULT_OK) {
                mIsBackFromAnotherScreen = true;
                // An unknown or missing mode string falls back to the default capturing mode; the
                // camera id falls back to WIDE when the extra is missing or is not a CameraId
                // name.
                CapturingMode capturingMode = CapturingMode.convertFrom(
                        data.getStringExtra("extra_capturing_mode"), CapturingMode.getDefaultValue());
                CameraId cameraId = CameraId.WIDE;
                String extraCameraId = data.getStringExtra("extra_camera_id");
                if (extraCameraId != null) {
                    try {
                        cameraId = CameraId.valueOf(extraCameraId);
                    } catch (IllegalArgumentException e) {
                        CamLog.w("CameraId[" + extraCameraId + "] is not supported.");
                    }
                }
                resetRequested = data.getBooleanExtra("ResetSettings", false);
                if (CamLog.DEBUG) {
                    CamLog.d("resetRequested: " + resetRequested);
                }
                // A reset ignores the returned mode and camera and starts from the default mode on
                // that mode's default camera, then tells the listener that settings were reset.
                if (!resetRequested) {
                    mLaunchCondition.setCapturingModeAndCameraId(capturingMode, cameraId);
                } else {
                    mLaunchCondition.setCapturingModeAndCameraId(
                            CapturingMode.getDefaultValue(), CapturingMode.getDefaultValue().getDefaultCameraId());
                    mCameraEventNotifier.onCameraSettingsReset();
                }
            }
            // These steps run for every result code once the result intent is present, including a
            // cancelled settings screen.
            mActivity.setupWizardRequestIfNeeded();
            mActivity.setupAutoPowerOffTimeOutDuration();
            mActivity.restartAutoPowerOffTimer();
            return true;
        }

        if (requestCode == REQUEST_MEMORY_RECALL) {
            if (resultCode == Activity.RESULT_OK) {
                mIsBackFromAnotherScreen = true;
            }
            // Whatever the result code, the launch condition is re-seeded from the mode and camera
            // currently held in CameraProSetting.
            Pair<CapturingMode, CameraId> currentPrimaryKey = CameraProSetting.getInstance().getCurrentPrimaryKey();
            mLaunchCondition.setCapturingModeAndCameraId(currentPrimaryKey.first, currentPrimaryKey.second);
            return true;
        }

        if (requestCode == REQUEST_CALL_LAUNCH_CAMERA_SETTINGS) {
            return true;
        }

        if (requestCode == REQUEST_STREAMING_QUICK_SETTING || requestCode == REQUEST_STREAMING_ADVANCED_QUICK_SETTING) {
            // Both streaming quick-setting codes end in the same call, showStreamingQuickSetting.
            showStreamingQuickSetting();
            return true;
        }

        return false;
    }

    /**
     * True only when photos save to the external card and that card is currently AVAILABLE; an
     * internal destination or a card in any other state returns false.
     */
    private boolean isNeedToShowHiSpeedSdCardRecommendation() {
        CameraProSetting camProSetting = CameraProSetting.getInstance();
        DestinationToSave destination = camProSetting.get(CommonSettings.SAVE_DESTINATION);
        if (destination.getType() != Storage.StorageType.EXTERNAL_CARD) {
            return false;
        }

        Storage.StorageState externalCardState = mStorage.getCurrentState(destination.getType());
        if (externalCardState != Storage.StorageState.AVAILABLE) {
            return false;
        }

        return true;
    }

    /**
     * Turns geotagging off both in the geotag manager and in the stored common setting, so the two
     * stay in step.
     */
    private void updateLocation() {
        mActivity.getGeoTagManager().updateLocation(Geotag.OFF);
        CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
    }

    /**
     * With a device error the process is ended, through the activity when there is one; without it
     * the activity is finished only if it is not paused.
     */
    private void exitByError() {
        if (PlatformCapability.hasDeviceError()) {
            if (mActivity != null) {
                mActivity.finishAndKillProcess();
            } else {
                Process.killProcess(Process.myPid());
            }
        } else if (mActivity != null && !isPaused()) {
            mActivity.finish();
        }
    }

    public boolean isMessageDialogOpened() {
        return mMessageDialogController.isOpened();
    }

    /**
     * The event listener is told the dialog is hidden right after the controller clears it.
     */
    private void clearMessageDialog() {
        mMessageDialogController.clear();
        mCameraEventNotifier.onMessageDialogHidden();
    }

    /**
     * Each of the two RTMP input dialogs is found by tag and dismissed only when it is showing as
     * a dialog; a missing fragment is skipped.
     */
    private void clearInputDialog() {
        DialogFragment fragment = (DialogFragment) mActivity.getSupportFragmentManager()
                .findFragmentByTag(RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
        if (fragment != null && fragment.getShowsDialog()) {
            fragment.dismiss();
        }
        fragment = (DialogFragment) mActivity.getSupportFragmentManager()
                .findFragmentByTag(RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG);
        if (fragment != null && fragment.getShowsDialog()) {
            fragment.dismiss();
        }
    }

    /**
     * True when either RTMP input dialog is present and shown as a dialog; the URL dialog is
     * checked first.
     */
    private boolean isInputDialogOpened() {
        DialogFragment fragment = (DialogFragment) mActivity.getSupportFragmentManager()
                .findFragmentByTag(RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
        if (fragment != null && fragment.getShowsDialog()) {
            return true;
        }
        fragment = (DialogFragment) mActivity.getSupportFragmentManager()
                .findFragmentByTag(RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG);
        return fragment != null && fragment.getShowsDialog();
    }

    /**
     * Shortcut with no message list; the options pass through unchanged.
     */
    private void showMessageDialog(DialogId dialogId, Object... options) {
        showMessageDialog(dialogId, null, options);
    }

    /**
     * Builds a request from the dialog id, optional message list and options and leaves the
     * display to the message dialog controller.
     */
    private void showMessageDialog(DialogId dialogId, String messageList, Object... options) {
        if (CamLog.VERBOSE) {
            CamLog.d("showMessageDialog() E : " + dialogId);
        }
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = dialogId;
        request.mMessageList = messageList;
        request.mOptions = options;
        mMessageDialogController.request(request);
    }

    /**
     * What to do once a mode or camera switch finishes; it is passed with the settings to the
     * switch callback.
     */
    private enum StartupAction {
        NONE,
        CAPTURE,
        RECORD,
    }

    // Tells the mode and camera switch callback what caused the switch.
    private enum CallbackType {
        RESUME_PROCESS,
        MODE_CHANGE,
        LENS_CHANGE,
        VIDEO_FPS_CHANGE,
    }

    /**
     * Object tracking is possible only when it is enabled either as its own setting or as the
     * focus area, the camera faces back, the lens is not in ultra-low-power mode while power
     * saving is supported, and the focus mode is an AF mode.
     */
    private boolean canObjectTracking() {
        CameraProSetting camProSetting = CameraProSetting.getInstance();
        if (camProSetting.get(CameraSettings.OBJECT_TRACKING) == ObjectTracking.OFF
                && camProSetting.get(CameraSettings.FOCUS_AREA) != FocusArea.OBJECT_TRACKING) {
            return false;
        }

        if (camProSetting.getCurrentCameraId().isFront()) {
            return false;
        }

        if (PlatformCapability.isPowerSavingSupported(camProSetting.getCurrentCameraId())
                && mActivity.isUltraLowPowerMode()) {
            return false;
        }

        return camProSetting.get(CameraSettings.FOCUS_MODE).isAf();
    }

    /**
     * Reports mIsRecording as stored.
     */
    public boolean isRecording() {
        return mIsRecording;
    }

    /**
     * States the camera moves through between opening, previewing, capture and recording;
     * setVideoFps moves it to OPENING before applying a new frame rate.
     */
    private enum CameraState {
        INIT,
        OPENING,
        PREVIEWING,
        WAITING_PREPARE_CAPTURE,
        WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM,
        PREVIEWING_WITH_AF_ON,
        WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING,
        BURST_CAPTURING,
        COUNTING_SELF_TIMER,
        RECORDING,
        PAUSE_RECORDING,
        WAITING_STOP_RECORD,
    }

    /**
     * Only ids above the last one recorded mark a snapshot as saving, so repeated or older ids are
     * ignored. With the last id at 5, id 5 changes nothing and id 6 sets the flag and records 6.
     */
    private void handleCaptureRequestDone(int requestId) {
        if (mLastCaptureRequestId < requestId) {
            mIsSnapshotSaving = true;
            mLastCaptureRequestId = requestId;
        }
    }
}
