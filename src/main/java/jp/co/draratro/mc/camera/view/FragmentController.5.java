/*
 * Coordinates the camera screen's reactions to camera, storage, system, setting, streaming and
 * network events. It attaches listener objects to their notifiers and routes their callbacks into
 * handlers that update view models, the external display fragment and the camera accessor.
 * registerListeners creates each listener lazily, so repeated calls reuse the same instances, and
 * unregisterListeners detaches them and quits the background thread that delivers setting changes.
 * The battery and thermal handlers share state with the endurance mode flow: a critical battery
 * blocks temporary endurance activation, and a critical thermal state cancels a pending one.
 * Switching to the external display takes a settings snapshot and defers itself through
 * mIsPendingDisplaySwitch while the camera is busy.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.util.Size;
import android.view.View;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.ArrayList;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * Keeps the shared PositionConverter's crop region in step with the camera's crop region. It
     * holds no controller reference because it only touches that singleton.
     */
    private static class CropRegionListenerImpl implements CameraStatusNotifier.CropRegionListener {
        @Override
        public void onCropRegionChanged(Rect crop) {
            PositionConverter.getInstance().setCropRegion(crop);
        }
    }

    /**
     * Forwards auto HDR changes to the controller's camera event notifier. It is attached only
     * when the current camera reports the still HDR state result key (see registerListeners).
     */
    private class AutoHdrListenerImpl implements CameraStatusNotifier.AutoHdrListener {
        private final FragmentController mController;
        AutoHdrListenerImpl(FragmentController controller) {
            mController = controller;
        }
        @Override
        public void onAutoHdrChanged(boolean isEnabled) {
            mController.mCameraEventNotifier.onAutoHdrChanged(isEnabled);
        }
    }

    /**
     * Relays auto flash on/off changes to the event notifier through the controller passed to the
     * constructor.
     */
    private static class AutoFlashListenerImpl implements CameraStatusNotifier.AutoFlashListener {
        private final FragmentController mController;
        AutoFlashListenerImpl(FragmentController controller) {
            mController = controller;
        }
        @Override
        public void onAutoFlashChanged(boolean isEnabled) {
            mController.mCameraEventNotifier.onAutoFlashChanged(isEnabled);
        }
    }

    /**
     * Routes battery, thermal, power connection and temporary endurance events into the
     * controller's private handlers, which hold the actual policy.
     */
    private static class SystemEventListenerImpl implements SystemEventNotifier.SystemEventListener {
        private final FragmentController mController;
        SystemEventListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onBatteryStateChanged(SystemEventNotifier.BatteryStatus batteryState) {
            mController.handleBatteryStateChanged(batteryState);
        }

        @Override
        public void onBatteryLevelChanged(int batteryLevel) {
            mController.handleBatteryLevelChanged(batteryLevel);
        }

        @Override
        public void onThermalStateChanged(SystemEventNotifier.ThermalStatus thermalState) {
            mController.handleThermalStateChanged(thermalState);
        }

        @Override
        public void onPowerConnectionChanged(boolean isConnected) {
            mController.handlePowerConnectionStateChanged(isConnected);
        }

        @Override
        public void onTempEnduranceModeActivated() {
            mController.tempEnduranceModeActivated();
        }
    }

    private static class BurstQueueingCountUpdatedListenerImpl implements CameraStatusNotifier.BurstQueueingCountUpdatedListener {
        private final FragmentController mController;
        public BurstQueueingCountUpdatedListenerImpl(FragmentController controller) {
            mController = controller;
        }
        /**
         * Records whether burst frames are still queued for post-processing, then forwards the
         * count on the UI thread.
         */
        @Override
        public void onBurstQueueingCountUpdated(int queueingCount) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: queueingCount =" + queueingCount);
            }
            // The flag is written on the calling thread before the UI post. A count of 0 clears it
            // and any positive count sets it.
            mController.mIsBurstPostProcessing = queueingCount > 0;
            // The callback is not assumed to arrive on the UI thread, so delivery to the event
            // notifier is posted there. queueingCount is effectively final, which lets the
            // anonymous Runnable capture it.
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstQueueingCountUpdated(queueingCount);
                }
            });
        }
    }

    /**
     * Used to post work to the UI thread and to terminate the application on a critical thermal
     * state.
     */
    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private final StorageStatusNotifier mStorageStatusNotifier;
    /**
     * The listener fields below are created on the first registerListeners call and kept
     * afterwards, so each re-registration passes the same instances.
     */
    private CameraStatusNotifier.BokehResultListener mBokehResultListener;
    private CameraStatusNotifier.DeviceListener mDeviceListener;
    private CameraStatusNotifier.FaceDetectListener mFaceDetectListener;
    private CameraStatusNotifier.SsIsoEvDetectListener mSsIsoEvDetectListener;
    private CameraStatusNotifier.ApertureDetectListener mApertureDetectListener;
    private CameraStatusNotifier.HistogramUpdateListener mHistogramUpdateListener;
    private CameraStatusNotifier.LowLightStateListener mLowLightStateListener;
    private CameraStatusNotifier.FallbackStateListener mFallbackStateListener;
    private CameraStatusNotifier.AutoFlashListener mAutoFlashListener;
    private CameraStatusNotifier.AutoHdrListener mAutoHdrListener;
    private CameraStatusNotifier.CropRegionListener mCropRegionListener;
    /**
     * Handed to the QR listener when that listener is created, so it must be set before the first
     * registration.
     */
    private QrDetectionResult mQrDetectionResult;
    private CameraStatusNotifier.QrCodeDetectListener mQrCodeDetectListener;
    private CameraStatusNotifier.HandShutterDetectionListener mHandShutterDetectionListener;
    private CameraStatusNotifier.AeAwbLockStateListener mAeAwbLockStateListener;
    private StorageStatusNotifier.StorageStateListener mStorageStateListener;
    private SystemEventNotifier.SystemEventListener mSystemEventListener;
    private CameraStatusNotifier.BurstQueueingCountUpdatedListener mBurstQueueingCountUpdatedListener;
    private CameraStatusNotifier.FocusMagnificationResultListener mFocusMagnificationResultListener;
    /**
     * Background thread and handler that deliver setting change callbacks. registerListeners
     * creates them together and unregisterListeners tears them down.
     */
    private HandlerThread mSettingChangeHandlerThread;
    private Handler mSettingChangeHandler;
    private CameraProSettingChangedListener mSettingChangedListener;
    private RtmpManager.RtmpNotifyListener mRtmpNotifyListener;
    private NetworkManager.NetworkStateListener mNetworkStateListener;

    /**
     * Most recent profile built by createRecordingProfile.
     */
    private RecordingProfile mLastRecordingProfile;
    /**
     * Set to true when the battery reaches CRITICAL. While it is true, tempEnduranceModeActivated
     * ignores activation events.
     */
    private boolean mIsBatteryStatusCritical = false;

    /**
     * Attaches every listener and creates each one only when its field is null, so calling this
     * again reuses the existing objects.
     */
    private void registerListeners() {
        if (mBokehResultListener == null) {
            mBokehResultListener = new BokehResultListenerImpl(this);
        }
        mCameraAccessor.setBokehResultListener(mBokehResultListener);
        if (mDeviceListener == null) {
            mDeviceListener = new DeviceListenerImpl(this);
        }
        mCameraAccessor.setDeviceListener(mDeviceListener);
        if (mFaceDetectListener == null) {
            mFaceDetectListener = new FaceDetectListenerImpl(this);
        }
        mCameraAccessor.setFaceDetectListener(mFaceDetectListener);
        if (mSsIsoEvDetectListener == null) {
            mSsIsoEvDetectListener = new SsIsoEvDetectListenerImpl(this);
        }
        mCameraAccessor.setSsIsoEvDetectListener(mSsIsoEvDetectListener);
        if (mApertureDetectListener == null) {
            mApertureDetectListener = new ApertureDetectListenerImpl(this);
        }
        mCameraAccessor.setApertureDetectListener(mApertureDetectListener);
        if (mHistogramUpdateListener == null) {
            mHistogramUpdateListener = new HistogramUpdateListenerImpl(this);
        }
        mCameraAccessor.setHistogramUpdateListener(mHistogramUpdateListener);
        if (mLowLightStateListener == null) {
            mLowLightStateListener = new LowLightStateListenerImpl(this);
        }
        mCameraAccessor.setLowLightStateListener(mLowLightStateListener);
        if (mFallbackStateListener == null) {
            mFallbackStateListener = new FallbackStateListenerImpl(this);
        }
        mCameraAccessor.setFallbackStateListener(mFallbackStateListener);
        if (mAutoFlashListener == null) {
            mAutoFlashListener = new AutoFlashListenerImpl(this);
        }
        mCameraAccessor.setAutoFlashListener(mAutoFlashListener);
        // The auto HDR listener is attached only when the current camera id supports the still HDR
        // state result key. Otherwise its setter is skipped entirely.
        if (PlatformCapability.isCaptureResultKeyAvailable(
                CameraProSetting.getInstance().getCurrentCameraId(),
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_STILL_HDR_STATE)) {
            if (mAutoHdrListener == null) {
                mAutoHdrListener = new AutoHdrListenerImpl(this);
            }
            mCameraAccessor.setAutoHdrListener(mAutoHdrListener);
        }
        if (mCropRegionListener == null) {
            mCropRegionListener = new CropRegionListenerImpl();
        }
        mCameraAccessor.setCropRegionListener(mCropRegionListener);
        if (mQrCodeDetectListener == null) {
            // The QR listener captures whatever mQrDetectionResult holds at this moment.
            mQrCodeDetectListener = new QrCodeDetectImpl(mQrDetectionResult);
        }
        mCameraAccessor.setQrDetectListener(mQrCodeDetectListener);
        if (mHandShutterDetectionListener == null) {
            mHandShutterDetectionListener = new HandShutterSignsDetectionListenerImpl(this);
        }
        mCameraAccessor.setHandShutterDetectionListener(mHandShutterDetectionListener);
        if (mBurstQueueingCountUpdatedListener == null) {
            mBurstQueueingCountUpdatedListener = new BurstQueueingCountUpdatedListenerImpl(this);
        }
        mCameraAccessor.setBurstQueueingCountUpdatedListener(mBurstQueueingCountUpdatedListener);
        if (mFocusMagnificationResultListener == null) {
            mFocusMagnificationResultListener = new FocusMagnificationResultListenerImpl(this);
        }
        mCameraAccessor.setFocusMagnificationResultListener(mFocusMagnificationResultListener);

        if (mAeAwbLockStateListener == null) {
            mAeAwbLockStateListener = new AeAwbLockStateListenerImpl(this);
        }
        mCameraAccessor.setAeAwbLockStateListener(mAeAwbLockStateListener);
        if (mStorageStateListener == null) {
            mStorageStateListener = new StorageStateListenerImpl(this);
        }
        mStorageStatusNotifier.registerStorageStateListener(mStorageStateListener);
        if (mSystemEventListener == null) {
            mSystemEventListener = new SystemEventListenerImpl(this);
        }
        mSystemEventNotifier.registerSystemEventListener(mSystemEventListener);
        // The thread is started before its looper is read. Because unregisterListeners nulls the
        // handler, a fresh thread is created after every unregister and register cycle.
        if (mSettingChangeHandler == null) {
            mSettingChangeHandlerThread = new HandlerThread("FcSetting");
            mSettingChangeHandlerThread.start();
            mSettingChangeHandler = new Handler(mSettingChangeHandlerThread.getLooper());
        }
        if (mSettingChangedListener == null) {
            mSettingChangedListener = new SettingChangedListenerImpl();
        }
        // Setting change callbacks run on the FcSetting thread, not the UI thread.
        CameraProSetting.getInstance().registerSettingChangedListener(mSettingChangedListener, mSettingChangeHandler);
        if (mRtmpNotifyListener == null) {
            mRtmpNotifyListener = new RtmpNotifyListenerImpl();
        }
        RtmpManager.getInstance().registerRtmpNotifyListener(mRtmpNotifyListener);
        if (mNetworkStateListener == null) {
            mNetworkStateListener = new NetworkStateListenerImpl();
        }
        NetworkManager.getInstance().registerNetworkStateListener(mNetworkStateListener);
    }

    /**
     * Detaches camera callbacks by passing null and unregisters the system, storage, setting,
     * streaming and network listeners that exist. The listener objects stay in their fields so the
     * next registerListeners can reuse them.
     */
    private void unregisterListeners() {
        mCameraAccessor.setBokehResultListener(null);
        mCameraAccessor.setDeviceListener(null);
        mCameraAccessor.setFaceDetectListener(null);
        mCameraAccessor.setSsIsoEvDetectListener(null);
        mCameraAccessor.setApertureDetectListener(null);
        mCameraAccessor.setHistogramUpdateListener(null);
        mCameraAccessor.setLowLightStateListener(null);
        mCameraAccessor.setFallbackStateListener(null);
        mCameraAccessor.setAutoFlashListener(null);
        mCameraAccessor.setCropRegionListener(null);
        mCameraAccessor.setHandShutterDetectionListener(null);
        mCameraAccessor.setFocusMagnificationResultListener(null);
        mCameraAccessor.setAeAwbLockStateListener(null);

        if (mSystemEventListener != null) {
            mSystemEventNotifier.unregisterSystemEventListener(mSystemEventListener);
        }
        if (mStorageStateListener != null) {
            mStorageStatusNotifier.unregisterSystemEventListener();
        }
        if (mSettingChangedListener != null) {
            CameraProSetting.getInstance().unregisterSettingChangedListener(mSettingChangedListener);
            if (mSettingChangeHandler != null) {
                // Pending setting messages are dropped before the thread quits. Nulling the
                // handler makes the next registration start a new thread.
                mSettingChangeHandler.removeCallbacksAndMessages(null);
                mSettingChangeHandlerThread.quit();
                mSettingChangeHandler = null;
            }
        }
        if (mRtmpNotifyListener != null) {
            RtmpManager.getInstance().unregisterRtmpNotifyListener(mRtmpNotifyListener);
        }
        if (mNetworkStateListener != null) {
            NetworkManager.getInstance().unregisterNetworkStateListener(mNetworkStateListener);
        }
    }

    /**
     * Collects video size, fps, capture fps, HDR, stabilizer, quality and whether the capturing
     * mode streams into a RecordingProfile. The profile is cached in mLastRecordingProfile before
     * it is returned.
     */
    private RecordingProfile createRecordingProfile(CameraSettingsHolder settings) {
        VideoSize resolution = settings.getVideoSize();
        VideoFps fps = settings.getVideoFps();
        CaptureFps captureFps = settings.getCaptureFps();
        VideoHdr hdr = settings.getVideoHdr();
        VideoStabilizer stabilizer = settings.getVideoStabilizer();
        boolean isStreaming = settings.getCapturingMode().isStreaming();
        VideoQuality quality = settings.getVideoQuality();
        mLastRecordingProfile = new RecordingProfile.Builder()
                .videoSize(resolution)
                .videoFps(fps)
                .captureFps(captureFps)
                .videoHdr(hdr)
                .videoStabilizer(stabilizer)
                .isStreaming(isStreaming)
                .videoQuality(quality)
                .build();
        return mLastRecordingProfile;
    }

    /**
     * WARNING only shows a dialog. CRITICAL marks the battery critical, picks a dialog by what is
     * in progress, then stops recording and closes the camera. All other states are ignored.
     */
    private void handleBatteryStateChanged(SystemEventNotifier.BatteryStatus batteryState) {
        switch (batteryState) {
            case WARNING:
                showMessageDialog(DialogId.LOW_BATTERY_WARNING);
                break;
            case CRITICAL:
                mIsBatteryStatusCritical = true;
                // During recording, the dialog depends on whether CAPTURING_MODE equals
                // VIDEO_STREAMING. Outside recording, the photo dialog is shown.
                if (isInRecording()) {
                    boolean isStreaming = CameraProSetting.getInstance().get(
                            CommonSettings.CAPTURING_MODE) == CapturingMode.VIDEO_STREAMING;
                    if (isStreaming) {
                        showMessageDialog(DialogId.LOW_BATTERY_CRITICAL_ON_STREAMING);
                    } else {
                        showMessageDialog(DialogId.LOW_BATTERY_CRITICAL_ON_RECORDING);
                    }
                } else {
                    showMessageDialog(DialogId.LOW_BATTERY_CRITICAL_ON_PHOTO);
                }
                // Close camera
                stopRecording();
                // Recording is stopped, then preview, and only then is the camera closed.
                mCameraAccessor.stopPreview();
                mCameraAccessor.closeCamera();
                break;
            default:
                break;
        }
    }

    /**
     * Pushes the new level to both the system status model and the external display fragment.
     */
    private void handleBatteryLevelChanged(int batteryLevel) {
       requireViewModel(CameraViewModel.class).getSystemStatusModel().onBatteryLevelChanged(batteryLevel);
        mExternalDisplayFragment.notifyBatteryStatus(batteryLevel);
    }

    /**
     * Stores and broadcasts the thermal state. On CRITICAL or CRITICAL_ENDURANCE it blanks the
     * screen, stops any recording, closes the camera and chooses a dialog. It then adjusts power
     * saving in basic layout mode.
     */
    private void handleThermalStateChanged(SystemEventNotifier.ThermalStatus thermalState) {
        mLastThermalStatus = thermalState;
        mExternalDisplayFragment.setThermalState(thermalState);
        mCameraEventNotifier.onThermalStateChanged(mLastThermalStatus);

        CameraProSetting instance = CameraProSetting.getInstance();
        // When the thermal status is critical, we need to close the camera.
        if (mLastThermalStatus == SystemEventNotifier.ThermalStatus.CRITICAL
                || mLastThermalStatus == SystemEventNotifier.ThermalStatus.CRITICAL_ENDURANCE) {
            CamLog.d("invoked: critical");

            // Show black screen
            showBlackScreen();
            // Hides the view finder rectangles so nothing is drawn over the black cover.
            getViewFinderFragment(getFragmentManager()).setRectanglesVisibility(View.INVISIBLE);

            // Unlike the battery path, stopRecording is called here only while recording or
            // paused.
            if (mCameraState == CameraState.PAUSE_RECORDING || mCameraState == CameraState.RECORDING) {
                stopRecording();
            }
            // Close camera
            mCameraAccessor.stopPreview();
            mCameraAccessor.closeCamera();
            // A temporary endurance activation in progress is abandoned. Its timer stops, the
            // endurance temporary mode change intent is sent with "activate" set to 0, and the
            // state returns to DEACTIVATE before the dialog choice below.
            if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                mWaitingEnduranceActivateTimer.stop();
                sendIntentChangeActivateStateToHpm(
                        "com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE",
                        "activate", 0);
                mEnduranceModeState = EnduranceMode.DEACTIVATE;
            }

            // When the more UI is open, the app terminates instead of showing any critical dialog.
            if (isMoreUiOpened()) {
                mActivity.terminateApplication();
            } else if (mLastThermalStatus == SystemEventNotifier.ThermalStatus.CRITICAL) {
                // For plain CRITICAL with remote control on, endurance mode available and no
                // temporary activation, the user is steered to endurance mode. The steps are: turn
                // the setting on, then connect a remote while the state is DEACTIVATE, else the
                // usual critical dialog. Example: with ENDURANCE_MODE off,
                // ENDURANCE_MODE_TURN_ON_ENDURANCE is shown.
                if (instance.get(CommonSettings.REMOTE_CONTROL).getBooleanValue()
                        && mIsEnduranceModeAvailable
                        && mEnduranceModeState != EnduranceMode.TEMP_ACTIVATE) {
                    if (!instance.get(CommonSettings.ENDURANCE_MODE).getBooleanValue()) {
                        showMessageDialog(DialogId.ENDURANCE_MODE_TURN_ON_ENDURANCE);
                    } else if (mEnduranceModeState == EnduranceMode.DEACTIVATE) {
                        showMessageDialog(DialogId.ENDURANCE_MODE_CONNECT_REMOTE);
                    } else if (instance.getCurrentCapturingMode().isStreaming()) {
                        showMessageDialog(DialogId.THERMAL_CRITICAL_STREAMING);
                    } else {
                        showMessageDialog(DialogId.THERMAL_CRITICAL);
                    }
                } else {
                    if (instance.getCurrentCapturingMode().isStreaming()) {
                        showMessageDialog(DialogId.THERMAL_CRITICAL_STREAMING);
                    } else {
                        showMessageDialog(DialogId.THERMAL_CRITICAL);
                    }
                }
            } else {
                // CRITICAL_ENDURANCE always gets a thermal critical dialog, using the streaming
                // variant when the current mode streams.
                if (instance.getCurrentCapturingMode().isStreaming()) {
                    showMessageDialog(DialogId.THERMAL_CRITICAL_STREAMING);
                } else {
                    showMessageDialog(DialogId.THERMAL_CRITICAL);
                }
            }

        }
        // Runs for every thermal state, including after a critical shutdown above. WARNING stops
        // object tracking when possible and enables power saving, and WARNING_EXTRA disables it.
        // Other states leave power saving unchanged.
        if (instance.getCurrentCapturingMode().isBasicLayoutMode()) {
            if (mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING) {
                if (canObjectTracking()) {
                    stopObjectTracking();
                }
                mCameraOperator.setPowerSavingMode(true);
            } else if (mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING_EXTRA) {
                mCameraOperator.setPowerSavingMode(false);
            }
        }
    }

    /**
     * Forwards the power connection state to the system status model.
     */
    private void handlePowerConnectionStateChanged(boolean isConnected) {
        notifyPowerConnectionStatus(isConnected);
    }

    /**
     * Enters TEMP_ACTIVATE only from DEACTIVATE and only if the battery has not reached critical.
     * It then asks for a remote and starts the waiting timer. Events arriving while already
     * TEMP_ACTIVATE are ignored.
     */
    private void tempEnduranceModeActivated() {
        if (mEnduranceModeState == EnduranceMode.DEACTIVATE && !mIsBatteryStatusCritical) {
            mEnduranceModeState = EnduranceMode.TEMP_ACTIVATE;
            showMessageDialog(DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE);
            mWaitingEnduranceActivateTimer.start();
        }
    }

    private void notifyPowerConnectionStatus(boolean isConnected) {
        requireViewModel(CameraViewModel.class).getSystemStatusModel().onPowerConnectionStatus(isConnected);
    }


    public void showFakeCover(boolean isShowingTimeToTakePhoto) {
        // Cancels a pending hide first, so an earlier delayed hide cannot remove this new cover.
        if (CameraApplication.getUiThreadHandler().hasCallbacks(mHideCoverTask)) {
            CameraApplication.getUiThreadHandler().removeCallbacks(mHideCoverTask);
        }

        if (mIsExtDispConnected) {
            mExternalDisplayFragment.showBlackScreen();
        } else {
            // The cover takes its size from the PREVIEW_SIZE rectangle. For example, Rect(0, 0,
            // 1920, 1080) yields a 1920x1080 fake cover.
            Rect previewSize = CameraProSetting.getInstance().get(CameraSettings.PREVIEW_SIZE);
            Size fakeCoverSize = new Size(previewSize.width(), previewSize.height());
            requireViewModel(CameraViewModel.class).getViewFinderUiState().showFakeCover(fakeCoverSize);
        }

        // When true, mHideCoverTask runs 250 ms later. Otherwise the cover stays until something
        // else hides it.
        if (isShowingTimeToTakePhoto) {
            CameraApplication.getUiThreadHandler().postDelayed(mHideCoverTask,
                    250L);
        }
    }

    /**
     * Covers only the active output: the external display when connected, otherwise the view
     * finder.
     */
    private void showBlackScreen() {
        if (mIsExtDispConnected) {
            mExternalDisplayFragment.showBlackScreen();
        } else {
            requireViewModel(CameraViewModel.class).getViewFinderUiState().showBlackCover();
        }
    }

    /**
     * Hides both covers whichever one is shown, so it works for either output.
     */
    private void hideBlackScreen() {
        mExternalDisplayFragment.hideBlackScreen();
        requireViewModel(CameraViewModel.class).getViewFinderUiState().hideCover();
    }

    private void switchExtDispMessage() {
        getViewFinderFragment(getFragmentManager()).switchExtDispMessage(mIsExtDispConnected);
    }

    /**
     * Moves preview output for an external display change. It first cancels a counting self timer.
     * It then defers by setting mIsPendingDisplaySwitch while quick recording or while AF lock is
     * on; in the AF case it requests an unlock. AE lock is always released before the AF check.
     */
    private void switchSurfaceForExternalDisplay() {
        if (CamLog.DEBUG) {
            CamLog.d("invoke");
        }
        CameraProSetting settingInstance = CameraProSetting.getInstance();
        CameraSettingsHolder settings = settingInstance.createCameraSettingsHolder();
        if (mCameraState == CameraState.COUNTING_SELF_TIMER) {
            toggleSelfTimer();
        }
        if (isQuickRecording()) {
            mIsPendingDisplaySwitch = true;
            return;
        }
        changeAeLockState(AutoExposureLock.OFF);
        if (settings.getAutoFocusLock() == AutoFocusLock.ON) {
            changeAfLockState(AutoFocusLock.OFF, true);
            mIsPendingDisplaySwitch = true;
            return;
        }
        // While the camera is opening, the first request only marks the switch pending. A request
        // that arrives with a switch already pending continues and performs it.
        if (mCameraState == CameraState.OPENING && !mIsPendingDisplaySwitch) {
            mIsPendingDisplaySwitch = true;
            return;
        }
        // Blacks out the screen and updates the external display message before stopping tracking
        // and capture and moving to OPENING.
        showBlackScreen();
        switchExtDispMessage();

        stopObjectTracking();
        requestCaptureCancel();
        changeCameraStateTo(CameraState.OPENING);

        // An empty history list goes to the callback, which continues the switch with the settings
        // snapshot taken at the start.
        ArrayList pipeUpdateHistory = new ArrayList<>();
        mCameraAccessor.prepareSurfaceSwitch(new SurfaceSwitchCallbackImpl(pipeUpdateHistory, settings, true));
    }

    /**
     * True when the capture UI reports a quick record started or the current capturing mode is a
     * quick record mode.
     */
    private boolean isQuickRecording() {
        return requireViewModel(CameraViewModel.class).getCaptureControlUiState().isQuickRecordStarted().getValue()
                || CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord();
    }

    /**
     * Delegates surface hiding to the view finder fragment found through the fragment manager.
     */
    private void requestHideSurface() {
        getViewFinderFragment(getFragmentManager()).hideSurface();
    }
}
