/*
 * Builds and wires together the camera screen's controllers and forwards activity lifecycle calls
 * to them. The constructor creates the dialog controller, operator, event procedure, notifiers, QR
 * scanner, gesture shutter, USB and external-display helpers. These all share this instance and
 * its camera state. onCreate and onResume both reach openCamera, which acts only while the camera
 * state is INIT, and onPause puts it back to INIT after stopping remote control, USB detection,
 * timers, dialogs and focus aids. Key, dialog and hint events are turned into UserEventKind values
 * so other components can decide whether a user event is acceptable.
 */
package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.qrdetection.QrCodeScanner;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.qrdetection.WifiConnectionHelper;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingResolver;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.hint.HintTextThermalWarning;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

/**
 * Also implements the preference activity-result listener, so activity results can be routed here;
 * the per-screen work is spread over the inner listener classes.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Static, so it is shared by every instance: it is set true in onResume when the device
     * reports endurance mode and the launch is not one-shot, and only cleared in onPause.
     */
    public static boolean mIsEnduranceModeAvailable;
    private boolean mIsDeviceInSecurityLock;
    private final CameraActivity mActivity;
    private CameraStatusNotifier.QrCodeDetectListener mQrCodeDetectListener;
    private final LaunchConditionImpl mLaunchCondition;

    private CameraOperatorImpl mCameraOperator;
    private ContentCache mContentCache;
    private CameraEventListener mCameraEventNotifier;
    private ScreenLauncherImpl mScreenLauncher;
    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener;
    private UserOperationListener mUserOperationNotifier;
    private EventProcedure mEventProcedure;

    private GestureShutter mGestureShutter;
    private GoogleLensManager mGoogleLensManager;
    private SelftimerHandler mSelftimerHandler;
    private DisplayFlashController mDisplayFlashController;
    private MessageControllerImpl mRequestMessageListener;
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();
    /**
     * The event source currently being handled, or null when none is; the key-handling release
     * callback and onPause both reset it to null.
     */
    private EventProcedure.EventSource mIsEventRunning;
    private boolean mIsBurstPostProcessing;
    private boolean mIsScreenTouched;
    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    private QrDetectionResult mQrDetectionResult;
    /**
     * Initialized with the field, before the constructor body runs, so it is already non-null when
     * the constructor passes it to QrDetectionResult; start reads mCameraAccessor only when
     * called, after the constructor has assigned it.
     */
    private QrCodeScanner mQrCodeScanner = new QrCodeScanner() {
        @Override
        public void start() {
            mCameraAccessor.startQrScan();
        }

        @Override
        public void requestShowDialog(DialogId dialogId) {
            showMessageDialog(dialogId);
        }
    };

    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private boolean mIsSelfieAccessorySupported;
    private UsbConnectionManager mUsbConnectionManager;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private Handler mSettingChangeHandler;
    private final MessageSettings mMessageSettings;
    private final MessageDialogController mMessageDialogController;
    private final StorageStatusNotifier mStorageStatusNotifier;
    /**
     * Guards openCamera: only INIT allows opening, openCamera moves to OPENING, and onPause moves
     * back to INIT.
     */
    private CameraState mCameraState = CameraState.INIT;

    private RemoconManager mRemoconManager;
    /**
     * Passed to CameraProSettingResolver.onResume and reset to false on every pause.
     */
    private boolean mIsBackFromAnotherScreen = false;
    private final Storage mStorage;
    /**
     * Stopped in onPause when endurance mode was only temporarily active.
     */
    private TimerForWaitingEnduranceModeActivate mWaitingEnduranceActivateTimer;

    /**
     * Construction order matters: the message settings and dialog controller come first, because
     * later collaborators, such as the QR scanner's dialog request, route through
     * showMessageDialog. The settings resolver's onCreate hook runs last, after every collaborator
     * exists.
     */
    public FragmentController(
            CameraActivity activity,
            LaunchConditionImpl launchCondition,
            Storage storage,
            CameraAccessor cameraAccessor,
            SystemEventNotifier systemEventNotifier,
            StorageStatusNotifier storageStatusNotifier) {

        mActivity = activity;
        mLaunchCondition = launchCondition;
        mStorage = storage;
        mCameraAccessor = cameraAccessor;
        mSystemEventNotifier = systemEventNotifier;
        // The message settings are kept for the dialog controller and for the cancel listener,
        // which writes never-show flags and saves them.
        mMessageSettings = SettingsFactory.create(activity, storage).getMessageSettings();
        mMessageDialogController = new MessageDialogController(
            activity, mMessageSettings,
            new MessageDialogOnClickPositiveListenerImpl(),
            new MessageDialogOnClickNegativeListenerImpl(),
            new MessageDialogOnCancelListenerImpl(),
            new MessageDialogOnDismissListenerImpl(),
            new MessageDialogOnOpenListenerImpl()
        );
        mStorageStatusNotifier = storageStatusNotifier;

        mFinderAreaTouchListener = new OnFinderAreaTouchListenerImpl(this);
        mCameraOperator = new CameraOperatorImpl(this, cameraAccessor, getFragmentManager());
        mScreenLauncher = new ScreenLauncherImpl(this);
        // The operation notifier and the camera event notifier get fragment class names, not
        // instances, so the fragments they reach are resolved by name in the fragment manager.
        mUserOperationNotifier =
            new UserOperationNotifier(getFragmentManager(),
                ProModeMainFragment.class.getName(),
                BasicModeMainFragment.class.getName(),
                CommonOperationFragment.class.getName());

        mEventProcedure = new EventProcedure(this, mUserOperationNotifier,
            new KeyEventTranslator.KeyEventMonitorListener() {
                @Override
                public void onReleasedKeyEventHandling() {
                    // Acts only if an event was still marked as running when key handling was
                    // released: it clears the marker and tells the operation listeners the
                    // hardware key is released, so the release is not reported twice.
                    if (mIsEventRunning != null) {
                        CamLog.d("mIsEventRunning is not null but keyEventHandling was released.");
                        mIsEventRunning = null;
                        if (mUserOperationNotifier != null) {
                            mUserOperationNotifier.onHardwareKeyReleased();
                        }
                    }
                }
            });
        // While a jump zoom is running, the camera key is disabled so a key press cannot start a
        // capture in mid-zoom; it is enabled again when the jump ends.
        mEventProcedure.getZoomJumpProcedure()
            .registerJumpZoomListener(new EventProcedure.onJumpZoomListener() {
                @Override
                public void onJumpZoomStart() {
                    mCameraOperator.setCameraKeyEnabled(false);
                }

                @Override
                public void onJumpZoomEnd() {
                    mCameraOperator.setCameraKeyEnabled(true);
                }
            });
        mCameraEventNotifier =
            new CameraEventNotifier(getFragmentManager(),
                ProModeMainFragment.class.getName(),
                BasicModeMainFragment.class.getName(),
                CommonOperationFragment.class.getName(),
                ViewFinderFragment.class.getName(),
                ExternalDisplayFragment.class.getName());
        mContentCache = new ContentCache();
        mSelftimerHandler = new SelftimerHandler(this);
        mDisplayFlashController = new DisplayFlashController(activity);
        mRequestMessageListener = new MessageControllerImpl(this, getFragmentManager());
        // Read once at construction, so a change to the lock state later in this instance's life
        // is not seen here.
        mIsDeviceInSecurityLock = activity.isDeviceInSecurityLock();
        mQrDetectionResult = new QrDetectionResult(activity, mQrCodeScanner);
        mQrCodeDetectListener = new QrCodeDetectImpl(mQrDetectionResult);
        mGestureShutter = new GestureShutter(new GestureShutterCallbackImpl(this), mCameraOperator);
        mGoogleLensManager = new GoogleLensManager(
            mActivity.getApplicationContext(),
            new GoogleLensAvailableChangeListenerImpl());
        // The remote-control manager comes from the application object rather than being created
        // here; this controller only registers callbacks on it and starts or stops it.
        mRemoconManager = ((CameraApplication) activity.getApplication()).getRemoconManager();
        mWaitingEnduranceActivateTimer = new TimerForWaitingEnduranceModeActivate();

        mUsbConnectionManager =
                new UsbConnectionManager(activity, new UsbResponseListenerImpl());
        mExternalDisplayFragment = new ExternalDisplayFragment(
                mActivity,
                getFragmentManager(),
                new ExternalDisplayCallBackImpl(this),
                mStorage,
                mContentCache);
        // Checked once for the camera current at construction and used in onResume and onPause to
        // decide whether USB device detection runs.
        mIsSelfieAccessorySupported = PlatformCapability.isSensitivityLimitSupported(
                CameraProSetting.getInstance().getCurrentCameraId());
        mYuvFrameDrawModeController = new YuvFrameDrawModeController();

        CameraProSettingResolver.onCreate(CameraProSetting.getInstance());
    }

    /**
     * Opens the camera early; the state guard in openCamera makes the later call from onResume
     * return at once unless a pause has reset the state to INIT.
     */
    public void onCreate() {
        openCamera();
    }

    /**
     * Resets per-session flags and the acceptability checker first, then applies launch-condition
     * settings, opens the camera, and only then starts remote control, lens, shutter-sound and
     * streaming services.
     */
    public void onResume() {
        mIsBurstPostProcessing = false;
        mIsScreenTouched = false;
        mUserEventAcceptChecker.reset();
        // Re-enables remote key input on every resume.
        mBleRemoteKeyCallback.setKeyEnabled(true);
        WifiConnectionHelper.setGmsMatterSupportChecked(false);
        mExternalDisplayFragment.enableExtDispConnection();
        // With the selfie accessory supported, the audio parameter is written first, then device
        // detection starts and a connect is attempted; the external display is marked
        // USB-connected only when the connect left a device attached.
        if (mIsSelfieAccessorySupported) {
            AudioManager am = (AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) am.setParameters("somc_selfie_accessary=false");
            mUsbConnectionManager.startDetectDevice();
            mUsbConnectionManager.connectDevice();
            if (mUsbConnectionManager.isDeviceConnected()) {
                mExternalDisplayFragment.setUsbConnectionStatus(true);
            }
        }

        // The capturing mode and camera id from the launch condition are applied before the mode
        // dial state is read, so the UI mode below matches the mode in effect.
        CameraProSetting.getInstance().changeCameraSetting(mLaunchCondition.getCapturingMode(), mLaunchCondition.getCameraId());
        ModeDialUiState modeState = requireViewModel(CameraViewModel.class).getModeDialUiState();
        modeState.setCapturingUiMode(modeState.getCapturingUiMode(mLaunchCondition.getCapturingMode()));

        LayoutDependencyResolver.requestToRemoveSystemUi(mActivity.getWindow().getDecorView());
        CameraProSettingResolver.onResume(CameraProSetting.getInstance(), mIsBackFromAnotherScreen, mLaunchCondition.isLaunchedByIntent());

        // Only ever sets the flag to true; a resume where endurance mode is unavailable keeps the
        // value left by onPause, which is false.
        if (CommonUtility.isEnduranceModeAvailable(mActivity) && !mLaunchCondition.isOneShot()) {
            mIsEnduranceModeAvailable = true;
        }

        initGeoTagManager();

        openCamera();
        // Runs after openCamera, so a launch by intent starts with an empty content cache and
        // reset finder items.
        if (mLaunchCondition.isLaunchedByIntent()) {
            mContentCache.clear();
            resetFinderItemState();
        }

        // Forcing REMOTE_CONTROL to OFF without Bluetooth permissions makes the next check fail,
        // so the remote manager is neither registered nor started.
        if (!PermissionsUtil.arePermissionsGranted(mActivity, RemoconMenuFragment.BLUETOOTH_PERMISSIONS)) {
            CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
        }

        // Both conditions are needed: remote control on and not a one-shot launch; onPause clears
        // the callbacks and stops the manager in either case.
        if(CameraProSetting.getInstance().get(CommonSettings.REMOTE_CONTROL).getBooleanValue() && !mLaunchCondition.isOneShot()){
            mRemoconManager.registerAvailbilityCallback(mBluetoothAvailableCallback);
            mRemoconManager.start();
        }

        mGoogleLensManager.onResume();

        // register shutter sound setting
        ShutterSound shutterSound = CameraProSetting.getInstance().get(CommonSettings.SHUTTER_SOUND);
        // Both the shutter sound flag and the focus sound flag come from one ShutterSound value
        // and are pushed to the accessor on every resume.
        mCameraAccessor.applyShutterSoundSetting(shutterSound.isShutterSoundEnabled(), shutterSound.isFocusSoundEnabled());

        // The network callback is registered only in streaming modes; onPause unregisters it under
        // the same streaming check.
        if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming()) {
            NetworkManager.getInstance().registerNetworkCallback();
            if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                FacebookApi.INSTANCE.initialize(mActivity);
            }
        }
    }

    /**
     * Returns at once unless the state is INIT, so repeated lifecycle calls open the camera once
     * per session.
     */
    private void openCamera() {
        if (mCameraState != CameraState.INIT) {
            if (CamLog.DEBUG) CamLog.d("CameraState is not Init : " + mCameraState);
            return;
        }
        // A snapshot of the current settings is posted to the settings handler and also used to
        // switch mode and camera, so both steps work from the same values.
        CameraSettingsHolder settings = CameraProSetting.getInstance().createCameraSettingsHolder();
        mSettingChangeHandler.post(new Runnable() {
            @Override
            public void run() {
                postCameraSettingsChanged(settings);
            }
        });

        // Picks the startup action: a self-timer value of 3 from the assistant gives CAPTURE;
        // otherwise a video mode gives RECORD unless the launch is assistant-only; everything else
        // stays NONE.
        StartupAction action = StartupAction.NONE;
        if(mLaunchCondition.getGoogleAssistantSelfTimer() > 0) {
            action = StartupAction.CAPTURE;
        }else if(!mLaunchCondition.isGoogleAssistantLaunchOnly()
                && mLaunchCondition.getCapturingMode().isVideo()) {
            action = StartupAction.RECORD;
        }
        // The state changes to OPENING before the switch starts, so a second openCamera call
        // during the switch returns early.
        changeCameraStateTo(CameraState.OPENING);
        switchModeAndCamera(settings, CallbackType.RESUME_PROCESS, action);
    }

    /**
     * Undoes what onResume and openCamera started and clears transient UI, input and zoom state;
     * the camera state is reset to INIT near the end so the next resume opens the camera again.
     */
    public void onPause() {
        if (mQuickRecordNotificationTask != null) {
            CameraApplication.getUiThreadHandler().removeCallbacks(mQuickRecordNotificationTask);
        }
        final CameraProSetting setting = CameraProSetting.getInstance();
        // A fully active endurance mode is reported inactive through the mode-change broadcast
        // with activate set to 0; a temporary activation uses the temporary-mode broadcast and
        // also stops the waiting timer. Both end in DEACTIVATE.
        if (mEnduranceModeState == EnduranceMode.ACTIVATE) {
            sendIntentChangeActivateStateToHpm("com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE",
                "activate", 0);
            mEnduranceModeState = EnduranceMode.DEACTIVATE;
        } else if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
            sendIntentChangeActivateStateToHpm("com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE",
                "activate", 0);
            mWaitingEnduranceActivateTimer.stop();
            mEnduranceModeState = EnduranceMode.DEACTIVATE;
        }
        // Thermal and battery status are reset here too, so the next session starts from a normal
        // state.
        mIsEnduranceModeAvailable = false;

        mLastThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;
        mIsBatteryStatusCritical = false;

        mGoogleLensManager.onPause();
        // All three remote callbacks are cleared before stop, so no remote callback reaches this
        // controller after the pause.
        mRemoconManager.registerAvailbilityCallback(null);
        mRemoconManager.registerDeviceStateCallback(null);
        mRemoconManager.registerKeyCallback(null);
        mRemoconManager.stop();

        // Mirrors the start in onResume: device detection stops and the device is released under
        // the same capability check.
        if (mIsSelfieAccessorySupported) {
            mUsbConnectionManager.stopDetectDevice();
            mUsbConnectionManager.releaseDevice();
        }

        mExternalDisplayFragment.disableExtDispConnection();
        mIsRemoconConnected = false;
        mActivity.notifyRemoconConnected(false);
        mBleRemoteKeyCallback.clearKeyCode();
        mIsBackFromAnotherScreen = false;
        mIsRecording = false;
        mIsEventRunning = null;
        // A key event still in handling is cleared and any zoom jump is stopped, so no press or
        // zoom carries over into the next session.
        mEventProcedure.getKeyEventProcedure().clearKeyEventIfInHandling();
        mEventProcedure.getZoomJumpProcedure().stopZooming();
        mIsPreviewInitialized = false;
        mIsExtDispConnected = false;
        mTouchedRect = null;

        cancelYouTubeTokenExchange();
        cancelYouTubeChannelNameRequest();
        cancelYouTubeLiveEventStatusFuture();
        switchExtDispMessage();
        clearMessageDialog();
        clearInputDialog();
        cancelSelfTimer();
        mGestureShutter.stopGestureShutter();
        // Autofocus lock is turned off and exposure lock reset, so each resume starts with both
        // locks released.
        changeAfLockState(AutoFocusLock.OFF, false);
        resetAel();
        mYuvFrameDrawModeController.onPause();

        setPrepareSnapshotDone(false);
        getViewFinderFragment(getFragmentManager()).hideBurstFrame();
        stopObjectTracking();
        stopFocusMagnification();
        showBlackScreen();
        mDisplayFlashController.enable(false);
        mCameraAccessor.registerPrepareCaptureCallback(null);

        // Set after the UI and camera callbacks are torn down; openCamera checks this state on the
        // next resume.
        changeCameraStateTo(CameraState.INIT);

        mCameraOperator.setFocusDistanceListenerEnabled(false);

        // A zoom still in progress is finished explicitly rather than left running across the
        // pause.
        if(isZooming()) {
            finishZoom();
        }

        AudioDeviceManager.getInstance().updateRecordingBaseAudioSource(false);
        CameraProSettingResolver.onPause(CameraProSetting.getInstance());
        // Checks the current capturing mode at pause time, matching the registration condition in
        // onResume.
        if (setting.getCurrentCapturingMode().isStreaming()) {
            NetworkManager.getInstance().unregisterNetworkCallback();
            FacebookApi.INSTANCE.destroy();
        }

        // An open More UI is detached, so it is not restored on resume.
        if (isMoreUiOpened()) {
            detachOperationFragment();
        }
    }

    /**
     * Defaults to NON_RELATION_EVENT_WITH_ACCEPTOR; a button source always maps to CAPTURE_BUTTON,
     * and a key source is classified by key group and action.
     */
    public UserEventKind getUserEventKind(EventProcedure.EventSource eventSource) {
        UserEventKind kind = UserEventKind.NON_RELATION_EVENT_WITH_ACCEPTOR;
        if (eventSource instanceof EventProcedure.ButtonType) {
            kind = UserEventKind.CAPTURE_BUTTON;
        } else if (eventSource instanceof EventProcedure.KeyEventSource) {
            EventProcedure.KeyEventSource keyEventSource = (EventProcedure.KeyEventSource) eventSource;
            // The key code is taken from the source's hashCode and grouped into volume,
            // camera-like and zoom keys; any other action within a group, or any other key, keeps
            // the default.
            switch (keyEventSource.hashCode()) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    // Only ACTION_DOWN and ACTION_UP are mapped, so for example a volume key with
                    // another action stays NON_RELATION_EVENT_WITH_ACCEPTOR.
                    if (keyEventSource.getAction() == KeyEvent.ACTION_DOWN) {
                        kind = UserEventKind.VOLUME_KEY_DOWN;
                    } else if (keyEventSource.getAction() == KeyEvent.ACTION_UP) {
                        kind = UserEventKind.VOLUME_KEY_UP;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_CAMERA:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_FOCUS:
                case KeyEvent.KEYCODE_MEDIA_RECORD:
                    if (keyEventSource.getAction() == KeyEvent.ACTION_DOWN) {
                        kind = UserEventKind.CAMERA_KEY_DOWN;
                    } else if (keyEventSource.getAction() == KeyEvent.ACTION_UP) {
                        kind = UserEventKind.CAMERA_KEY_UP;
                    }
                    break;
                case KeyEvent.KEYCODE_ZOOM_IN:
                case KeyEvent.KEYCODE_ZOOM_OUT:
                    if (keyEventSource.getAction() == KeyEvent.ACTION_DOWN) {
                        kind = UserEventKind.ZOOM_KEY_DOWN;
                    } else if (keyEventSource.getAction() == KeyEvent.ACTION_UP) {
                        kind = UserEventKind.ZOOM_KEY_UP;
                    }
                    break;
                default:
                    break;
            }
        }
        return kind;
    }

    /**
     * Four outcomes from two flags: a fatal dialog that opens gives FATAL_DIALOG_OPENED, while a
     * non-fatal one that closes gives DIALOG_CLOSED.
     */
    public UserEventKind getUserEventKind(DialogId dialogId, boolean open) {
        if (dialogId.isFatal()) {
            if (open) {
                return UserEventKind.FATAL_DIALOG_OPENED;
            }
            return UserEventKind.FATAL_DIALOG_CLOSED;
        }
        if (open) {
            return UserEventKind.DIALOG_OPENED;
        }
        return UserEventKind.DIALOG_CLOSED;
    }

    /**
     * Only thermal warning hints count: opening one gives WARNING_HINT_TEXT_OPENED, and every
     * other hint gives the default kind whether open is true or false.
     */
    public UserEventKind getUserEventKind(HintTextContent hintTextContent, boolean open) {
        UserEventKind kind = UserEventKind.NON_RELATION_EVENT_WITH_ACCEPTOR;
        if (hintTextContent instanceof HintTextThermalWarning) {
            if (open) {
                kind = UserEventKind.WARNING_HINT_TEXT_OPENED;
            } else {
                kind = UserEventKind.WARNING_HINT_TEXT_CLOSED;
            }
        }
        return kind;
    }

    /**
     * Both auto-power-off hint methods look up the view finder fragment each time they are called,
     * rather than holding a reference to it.
     */
    public void showAutoPowerOffHintText() {
        getViewFinderFragment(getFragmentManager()).showAutoPowerOffHintText();
    }

    public void hideAutoPowerOffHintText() {
        getViewFinderFragment(getFragmentManager()).hideAutoPowerOffHintText();
    }

    /**
     * Static and given the controller explicitly: dialogs go to the controller's message dialog
     * methods, and hints go to the view finder fragment, which is looked up again on every call.
     */
    private static class MessageControllerImpl implements MessageController {
        private final FragmentController mController;
        private final FragmentManager mManager;
        private LayoutOrientation mLayoutOrientation;

        MessageControllerImpl(FragmentController controller, FragmentManager manager) {
            mController = controller;
            mManager = manager;
        }

        @Override
        public void showDialog(DialogId dialogId, Object... param) {
            mController.showMessageDialog(dialogId, param);
        }

        @Override
        public void showDialog(DialogId dialogId, String key, Object... param) {
            mController.showMessageDialog(dialogId, key, param);
        }

        @Override
        public void showHintText(HintTextContent hintTextContent) {
            mController.getViewFinderFragment(mManager).showHintText(hintTextContent);
        }

        @Override
        public void hideHintText(String tag) {
            mController.getViewFinderFragment(mManager).hideHintText(tag);
        }
    }

    /**
     * Fires the camera event notification first, then the controller's own dialog-opened handling
     * for the request's dialog id.
     */
    private class MessageDialogOnOpenListenerImpl
            implements MessageDialogController.MessageDialogOnOpenListener {

        @Override
        public void onOpen(MessageDialogRequest request) {
            mCameraEventNotifier.onMessageDialogShown();
            onDialogOpened(request.mDialogId);
        }
    }

    /**
     * Only two dialogs react to cancel; every other dialog id falls to default and does nothing.
     */
    private class MessageDialogOnCancelListenerImpl implements MessageDialogController.MessageDialogOnCancelListener {

        @Override
        public void onCancel(MessageDialogRequest request) {
            DialogId dialogId = request.mDialogId;
            switch (dialogId) {
                // Cancelling the location-disabled dialog still triggers a location update.
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH:
                    updateLocation();
                    break;
                // Cancelling the shutter-speed focus guide sets its never-show flag and saves it
                // right away, so the guide is not shown again.
                case SHUTTER_SPEED_FOCUS_GUIDE:
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Forwards screen launches to the controller; opening camera settings from here always passes
     * false and a null argument.
     */
    private class ScreenLauncherImpl implements ScreenLauncher {
        private final FragmentController mController;

        public ScreenLauncherImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void launchMemoryRecall() {
            mController.launchMemoryRecall();
        }

        @Override
        public void launchCameraSettings() {
            mController.launchCameraSettings(false, null);
        }

        @Override
        public void launchGoogleLensActivity() {
            mController.launchGoogleLensActivity();
        }
    }

    /**
     * Only passes lens availability changes on to the camera event notifier.
     */
    private class GoogleLensAvailableChangeListenerImpl implements GoogleLensManager.AvailableChangeListener {
        @Override
        public void onChanged(boolean available) {
            mCameraEventNotifier.onGoogleLensAvailableChanged(available);
        }
    }
}
