/*
 * Coordinates the camera screen: it holds the activity, camera accessor, notifiers, dialog
 * controller and storage, and forwards preview surfaces, dialog requests and screen launches
 * between them. A camera state machine starts at INIT, and the flags beside it record recording,
 * zoom, display and dialog conditions. The Bluetooth remote callbacks move their work onto the UI
 * thread, where they update the connection flag and endurance mode together. Endurance mode
 * changes are sent as intents, and their outcome is tracked in mEnduranceModeState. The small
 * inner classes only adapt scanner, launcher and message interfaces to this controller's own
 * methods.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.idd.event.IddDeviceConnectedEvent;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.qrdetection.QrCodeScanner;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

/**
 * Manages of main controller.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    private boolean mIsSelfieAccessorySupported;

    /**
     * Key=value parameter strings for the selfie accessory; the two constants differ only in the
     * boolean after the equals sign.
     */
    private static final String SELFIE_ACCESSORY_CONNECTED =
            "somc_selfie_accessary=true";

    private static final String SELFIE_ACCESSORY_DISCONNECTED =
            "somc_selfie_accessary=false";

    /**
     * Intent actions for endurance mode: the first is sent when full activation is switched, the
     * second when a temporary activation is switched.
     */
    private static final String ACTION_ENDURANCE_MODE_CHANGE =
            "com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE";
    private static final String ACTION_ENDURANCE_TMP_MODE_CHANGE =
            "com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE";
    /**
     * Package and receiver class names that go with the endurance mode actions above.
     */
    private static final String HPM_PACKAGE_NAME =
            "com.velnenor.thermalwarningui";
    private static final String HPM_CLASS_NAME =
            "com.velnenor.thermalwarningui.broadcastreceiver.EnduranceModeSettingsReceiver";

    /**
     * Extra key carried by every endurance mode intent sent here, with HPM_ACTIVATE on remote
     * connection and HPM_DEACTIVATE when activation is released.
     */
    private static final String HPM_KEY_ACTIVATE =
            "activate";
    private static final int HPM_ACTIVATE = 1;
    private static final int HPM_DEACTIVATE = 0;

    private static final String PACKAGE_HEAD = "package:";

    private static final float CORRECTION_TELE_ZOOM_RATIO = 0.001F;
    private static final int JUMP_ZOOM_BLUR_DURATION_MILLIS = 250;
    /**
     * Delay in milliseconds before checking, after a remote connects, whether recording feedback
     * should be turned on.
     */
    private static final int REMOCON_FEEDBACK_DELAY_TIME_MILLIS = 50;
    private static final String SETTING_HANDLE_THREAD_NAME = "FcSetting";

    /**
     * Settings paired with their values for custom white balance.
     */
    private static final List<Pair> STATIC_SETTINGS_ON_CUSTOM_WB;

    /**
     * Static and mutable, so every instance and any other class see the same value; it is false
     * until something sets it.
     */
    public static boolean mIsEnduranceModeAvailable = false;

    /**
     * Three thread states; mYoutubeAuthThreadRunningState starts at IDLE.
     */
    private enum YouTubeAuthThreadState {
        IDLE,
        RUNNING,
        POOLING
    }

    /**
     * DEACTIVATE is the starting state. A remote connection raises TEMP_ACTIVATE or DEACTIVATE to
     * ACTIVATE, and losing Bluetooth drops either active state back to DEACTIVATE, each change
     * sending its matching action.
     */
    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE,
    }

    /**
     * The remote connection handler tells this checker about the event when it dismisses the
     * connect-remote dialog.
     */
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();

    /**
     * Capture lifecycle states; mCameraState starts at INIT.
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
        WAITING_STOP_RECORD
    }

    private CameraStatusNotifier.AeAwbLockStateListener mAeAwbLockStateListener;
    private CameraStatusNotifier.ApertureDetectListener mApertureDetectListener;
    private CameraStatusNotifier.AutoFlashListener mAutoFlashListener;
    private CameraStatusNotifier.AutoHdrListener mAutoHdrListener;
    private CameraStatusNotifier.BokehResultListener mBokehResultListener;
    private CameraStatusNotifier.BurstQueueingCountUpdatedListener mBurstQueueingCountUpdatedListener;
    private CameraStatusNotifier.CropRegionListener mCropRegionListener;
    private CameraStatusNotifier.DeviceListener mDeviceListener;
    private CameraStatusNotifier.FaceDetectListener mFaceDetectListener;
    private CameraStatusNotifier.FallbackStateListener mFallbackStateListener;
    private CameraStatusNotifier.FocusDistanceListener mFocusDistanceListener;
    private CameraStatusNotifier.FocusMagnificationResultListener mFocusMagnificationResultListener;
    private CameraStatusNotifier.HandShutterDetectionListener mHandShutterDetectionListener;
    private CameraStatusNotifier.HistogramUpdateListener mHistogramUpdateListener;
    private boolean mIsBurstPostProcessing;
    private EventProcedure.EventSource mIsEventRunning;
    private boolean mIsRemoconConnected;
    private boolean mIsScreenTouched;
    private boolean mIsSnapshotSaving;
    private int mLastCaptureRequestId;
    private Point mLastFocusMagnificationMovePoint;
    private Point mLastFocusMagnificationSwipeDownPoint;
    private RecordingProfile mLastRecordingProfile;
    private CameraStatusNotifier.LowLightStateListener mLowLightStateListener;
    private NetworkManager.NetworkStateListener mNetworkStateListener;
    private Runnable mQuickRecordNotificationTask;
    private RtmpManager.RtmpNotifyListener mRtmpNotifyListener;
    private Handler mSettingChangeHandler;
    private HandlerThread mSettingChangeHandlerThread;
    private CameraProSettingChangedListener mSettingChangedListener;
    private CameraStatusNotifier.SsIsoEvDetectListener mSsIsoEvDetectListener;
    private StorageStatusNotifier.StorageStateListener mStorageStateListener;
    private SystemEventNotifier.SystemEventListener mSystemEventListener;

    /**
     * Receives preview surface lifecycle events from the viewfinder fragment.
     */
    private final ViewFinderFragment.SurfaceListener mSurfaceListener = new ViewFinderFragment.SurfaceListener() {
        @Override
        public void onSurfacePrepared(Surface surface, Size size) {
            // With an external display connected, the surface is only taken over while a display switch is pending.
            if (mIsExtDispConnected) {
                if (mIsPendingDisplaySwitch) {
                    FragmentController.this.setSurface(surface, size);
                }
            } else {
                FragmentController.this.setSurface(surface, size);
            }
        }

        @Override
        public void onSurfaceFinalized() {
            // Preview stops whenever the surface goes away, whether or not an external display is
            // connected.
            mCameraAccessor.stopPreview();
        }
    };

    private CameraState mCameraState = CameraState.INIT;
    /**
     * Source of request ids, with mLastCaptureRequestId keeping the most recent one.
     */
    private final IncrementalId mRequestIdGenerator = new IncrementalId();
    private boolean mIsRecording;
    private boolean mIsZooming;
    private boolean mIsBackFromAnotherScreen;
    /**
     * Registered as the key callback once Bluetooth is available; its stored key code is cleared
     * on disconnect and on Bluetooth loss.
     */
    private BleRemoteKeyCallbackImpl mBleRemoteKeyCallback = new BleRemoteKeyCallbackImpl();
    private boolean mIsKeyEventHandlingReleased = false;
    private EnduranceMode mEnduranceModeState = EnduranceMode.DEACTIVATE;
    /**
     * Starts at NORMAL. A remote connection will not activate endurance mode while this is
     * CRITICAL or CRITICAL_ENDURANCE.
     */
    private SystemEventNotifier.ThermalStatus mLastThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;
    /**
     * When true, a remote connection will not activate endurance mode.
     */
    private boolean mIsBatteryStatusCritical = false;
    private boolean mIsRestartYoutubeStreaming = false;
    private SettingAppearanceChecker mSettingAppearanceChecker = new SettingAppearanceChecker(CameraProSetting.getInstance());
    /**
     * With mIsExtDispConnected true, a new surface is used only while mIsPendingDisplaySwitch is
     * also true.
     */
    private boolean mIsExtDispConnected = false;
    private boolean mIsPreviewInitialized = false;
    private boolean mIsPendingDisplaySwitch = false;
    private Rect mTouchedRect = null;
    private boolean mOnConnectionFailedEnable = false;
    private boolean mOnDisconnectedEnable = false;
    /**
     * Background task handles; each is null until its task is started.
     */
    private Future mYoutubeAuthFuture = null;
    private Future mYoutubeDetailDataFuture = null;
    private Future mYouTubeTokenExchangeFuture = null;
    private Future mYouTubeChannelNameFuture = null;
    private Future mFacebookLiveToListFuture = null;
    private Future mYoutubeLiveChatBanFuture = null;
    private Future mYouTubeLiveEventStatusFuture = null;
    private YouTubeAuthThreadState mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
    private boolean mPrepareSnapshotDone = false;

    /**
     * Wraps hideBlackScreen so that the black cover can be hidden through a Runnable.
     */
    private Runnable mHideCoverTask = new Runnable() {
        @Override
        public void run() {
            FragmentController.this.hideBlackScreen();
        }
    };

    /**
     * Adapts the QR scanner: start begins a scan through the camera accessor, and dialog requests
     * go through showMessageDialog.
     */
    private QrCodeScanner mQrCodeScanner = new QrCodeScanner() {
        @Override
        public void start() {
            mCameraAccessor.startQrScan();
        }

        @Override
        public void requestShowDialog(DialogId dialogId) {
            FragmentController.this.showMessageDialog(dialogId);
        }
    };

    /**
     * Handles Bluetooth availability for the remote control manager.
     */
    private RemoconManager.AvailabilityCallback mBluetoothAvailableCallback = new RemoconManager.AvailabilityCallback() {
        @Override
        public void onBluetoothAvailable() {
            // The device state callback is registered before the key callback, so connection
            // events are wired up before keys arrive.
            mRemoconManager.registerDeviceStateCallback(mRemoconStateCallback);
            mRemoconManager.registerKeyCallback(mBleRemoteKeyCallback);
        }

        @Override
        public void onBluetoothUnavailable() {
            // The cleanup runs on the UI thread, like the connection callbacks that touch the same
            // fields.
            mActivity.runOnUiThread(() -> {
                // Clears the device state callback first and then stops the manager, so no
                // connection event is delivered to this controller during shutdown.
                mRemoconManager.registerDeviceStateCallback(null);
                mRemoconManager.stop();
                // Release the endurance mode held for the remote control.
                if (mEnduranceModeState == EnduranceMode.ACTIVATE) {
                    FragmentController.this.sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_MODE_CHANGE,
                            HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
                    mEnduranceModeState = EnduranceMode.DEACTIVATE;
                } else if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                    FragmentController.this.sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_TMP_MODE_CHANGE,
                            HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
                    mEnduranceModeState = EnduranceMode.DEACTIVATE;
                }
                // The setting is forced OFF, so the remote control option no longer reads as
                // enabled once Bluetooth is gone.
                CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
                // After the activity is told the remote is gone, the auto power off duration is
                // set up again and the timer is restarted.
                mActivity.notifyRemoconConnected(false);
                mActivity.setupAutoPowerOffTimeOutDuration();
                mActivity.restartAutoPowerOffTimer();
                // Drops any key code held from before the loss.
                mBleRemoteKeyCallback.clearKeyCode();
            });
        }
    };

    /**
     * Tracks connection of the Bluetooth remote.
     */
    private RemoconManager.DeviceStateCallback mRemoconStateCallback = new RemoconManager.DeviceStateCallback() {
        @Override
        public void onConnected() {
            // Connection state and endurance mode are changed on the UI thread, so they stay in
            // step with the other UI-thread handlers.
            mActivity.runOnUiThread(() -> {
                mIsRemoconConnected = true;
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                mActivity.notifyRemoconConnected(true);
                mActivity.setupAutoPowerOffTimeOutDuration();
                mActivity.restartAutoPowerOffTimer();
                // Activate endurance mode when enabled and neither thermal nor battery state is critical.
                if (CameraProSetting.getInstance().get(CommonSettings.ENDURANCE_MODE).getBooleanValue()
                        && mEnduranceModeState != EnduranceMode.ACTIVATE
                        && mRemoconManager.isStarted()
                        && mLastThermalStatus != SystemEventNotifier.ThermalStatus.CRITICAL
                        && mLastThermalStatus != SystemEventNotifier.ThermalStatus.CRITICAL_ENDURANCE
                        && !mIsBatteryStatusCritical) {
                    // Full activation is sent first. If a temporary activation was pending, its
                    // timer is then stopped, the connect-remote dialog is dismissed and the
                    // temporary mode is switched off. For example, from TEMP_ACTIVATE this sends
                    // ACTIVATE=1, stops the timer, removes the dialog, sends the temporary action
                    // with 0 and ends in ACTIVATE.
                    FragmentController.this.sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_MODE_CHANGE,
                            HPM_KEY_ACTIVATE, HPM_ACTIVATE);
                    if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                        mWaitingEnduranceActivateTimer.stop();
                        if (FragmentController.this.isMessageDialogOpened()) {
                            // A one-item list serves both to check the current dialog and to
                            // remove it.
                            List<DialogId> list = new ArrayList<>();
                            list.add(DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE);
                            if (mMessageDialogController.isCurrentDialogInList(list)) {
                                // The dismissal is reported as a user event of the kind derived
                                // from this dialog id, before the dialog is removed.
                                mUserEventAcceptChecker.occurEvent(
                                        FragmentController.this.getUserEventKind(list.get(0), false));
                                FragmentController.this.removeDialogsInList(list);
                                // After the removal, the dialog controller is asked to show from
                                // its dialog list again.
                                mMessageDialogController.showDialogInList();
                            }
                        }
                        FragmentController.this.sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_TMP_MODE_CHANGE,
                                HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
                    }
                    mEnduranceModeState = EnduranceMode.ACTIVATE;
                    mCameraEventNotifier.onEnduranceModeActivationChanged(true);
                }
                // This lambda runs on the UI thread, so myLooper normally returns the main looper;
                // the main looper is the fallback only when it returns null.
                Looper looper = Looper.myLooper();
                if (looper == null) {
                    looper = Looper.getMainLooper();
                }
                if (looper != null) {
                    // Turn on the remote's recording feedback when recording is already running.
                    new Handler(looper).postDelayed(() -> {
                        if (FragmentController.this.isInRecording() && mIsRemoconConnected) {
                            mRemoconManager.setRecFeedback(true);
                        }
                    }, REMOCON_FEEDBACK_DELAY_TIME_MILLIS);
                }
            });
            // These flags are set on the callback's own thread, right after the UI work is posted,
            // and before the connected event is sent.
            IddPhotoEvent.Context.getEnv().setBtAccessaryConnected(true);
            IddRecordingEvent.Context.getEnv().setBtAccessaryConnected(true);
            IddStreamingFinishedEvent.Context.getEnv().setBtAccessaryConnected(true);
            // A connected event is sent only on connection; a disconnection only clears the three
            // accessory flags.
            new IddDeviceConnectedEvent().accessary(IddAccessaryType.BT_COMMANDER).send();
        }

        @Override
        public void onDisconnected() {
            // Clearing the key code together with the flag means no stale key survives the
            // disconnect.
            mActivity.runOnUiThread(() -> {
                mIsRemoconConnected = false;
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                mBleRemoteKeyCallback.clearKeyCode();
            });
            IddPhotoEvent.Context.getEnv().setBtAccessaryConnected(false);
            IddRecordingEvent.Context.getEnv().setBtAccessaryConnected(false);
            IddStreamingFinishedEvent.Context.getEnv().setBtAccessaryConnected(false);
        }
    };

    /**
     * Collaborators fixed for the life of the controller; the fields below them can be reassigned.
     */
    private final CameraActivity mActivity;
    private final LaunchConditionImpl mLaunchCondition;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private final MessageSettings mMessageSettings;
    private final MessageDialogController mMessageDialogController;
    private final StorageStatusNotifier mStorageStatusNotifier;
    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener;
    private CameraOperatorImpl mCameraOperator;
    private ScreenLauncherImpl mScreenLauncher;
    private UserOperationListener mUserOperationNotifier;
    private EventProcedure mEventProcedure;
    private CameraEventListener mCameraEventNotifier;
    private ContentCache mContentCache;
    private SelftimerHandler mSelftimerHandler;
    private DisplayFlashController mDisplayFlashController;
    private MessageControllerImpl mRequestMessageListener;
    private boolean mIsDeviceInSecurityLock;
    private QrDetectionResult mQrDetectionResult;
    private CameraStatusNotifier.QrCodeDetectListener mQrCodeDetectListener;
    private GestureShutter mGestureShutter;
    private GoogleLensManager mGoogleLensManager;
    private RemoconManager mRemoconManager;
    private TimerForWaitingEnduranceModeActivate mWaitingEnduranceActivateTimer;
    private UsbConnectionManager mUsbConnectionManager;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    static {
        // Builds an unmodifiable list of four setting–value pairs for custom white balance: spot
        // metering, zero EV, auto shutter speed and auto ISO.
        List<Pair> list = new ArrayList<>();
        list.add(Pair.create(CameraSettings.METERING, Metering.SPOT));
        list.add(Pair.create(CameraSettings.EV, Ev.ZERO));
        list.add(Pair.create(CameraSettings.SHUTTER_SPEED, ShutterSpeed.AUTO));
        list.add(Pair.create(CameraSettings.ISO, Iso.ISO_AUTO));
        STATIC_SETTINGS_ON_CUSTOM_WB = Collections.unmodifiableList(list);
    }

    /**
     * Forwards screen launch requests to the controller given at construction.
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
            // Settings are always launched here with false and null as arguments.
            mController.launchCameraSettings(false, null);
        }

        @Override
        public void launchGoogleLensActivity() {
            mController.launchGoogleLensActivity();
        }
    }
    /**
     * A static nested class, so it reaches the controller only through the reference passed to its
     * constructor.
     */
    private static class MessageControllerImpl implements MessageController {
        private final FragmentManager mManager;
        private final FragmentController mController;
        private LayoutOrientation mLayoutOrientation;

        MessageControllerImpl(FragmentController controller, FragmentManager manager) {
            mController = controller;
            mManager = manager;
        }

        @Override
        public void showDialog(DialogId dialogId, Object... options) {
            mController.showMessageDialog(dialogId, options);
        }

        @Override
        public void showDialog(DialogId dialogId, String tag, Object... options) {
            mController.showMessageDialog(dialogId, tag, options);
        }

        @Override
        public void showHintText(HintTextContent hint) {
            // The viewfinder fragment is looked up through the fragment manager on every hint
            // request and is not cached.
            mController.getViewFinderFragment(mManager).showHintText(hint);
        }

        @Override
        public void hideHintText(String title) {
            mController.getViewFinderFragment(mManager).hideHintText(title);
        }
    }
}
