/*
 * Coordinates the camera screen: it holds the activity, camera accessor, notifiers, dialog
 * controller and storage, joins user input, the camera accessor and the finder fragments, and
 * forwards activity lifecycle calls, preview surfaces, dialog requests and screen launches between
 * them. The constructor creates the dialog controller, operator, event procedure, notifiers, QR
 * scanner, gesture shutter, USB and external-display helpers. These all share this instance and its
 * camera state. onCreate and onResume both reach openCamera, which acts only while the camera state
 * is INIT, and onPause puts it back to INIT after stopping remote control, USB detection, timers,
 * dialogs and focus aids.
 *
 * The viewfinder and common-operation fragments are installed and given their operator, launcher,
 * message controller and listeners; operation fragments are found by their class-name tag. LiveData
 * observers switch capture modes, rearrange the operation layout and show or hide a view that
 * blocks user operation. Key and touch input is filtered through canEventAccept, which combines BLE
 * remote state, the event source already running (one bound source in mBoundEventSource, with fixed
 * rules for which source may take over or release it), open UI and a checker fed by dialog and hint
 * open/close events. Key, dialog and hint events are turned into UserEventKind values for that
 * checker.
 *
 * mCameraState tracks the camera from INIT through preview, focus, capture and recording, and gates
 * capture preparation, orientation updates and mode changes. Every state change goes through
 * changeCameraStateTo, which translates it into a CameraEvent for mCameraEventNotifier and runs
 * per-state side effects such as gesture shutter, object tracking or a pending display switch.
 * Capture, burst and self-timer requests pass storage, state, zoom and modal-menu checks, take an
 * id from a shared generator, start the accessor and then advance mCameraState; snapshot saving is
 * tracked by capture request id. The zoom flow runs prepareZoom, then setZoomStep, then finishZoom,
 * and mIsZooming is the flag they share. Recording runs startRecording, which registers callbacks
 * before starting, and then stopRecording, with mRequestIdGenerator tying each request to its
 * callback.
 *
 * The CameraProSetting singleton is the single store of current mode, camera id and settings.
 * CameraOperatorImpl lets fragments drive the accessor and some controller methods: each change
 * runs its side effects first, then checks the controller's CameraState and capture flags, and only
 * then stores the value. Mode, lens and frame-rate switches build a CameraSettingsHolder and hand
 * it, with the changed key names, to the accessor or to switchModeAndCamera;
 * ModeAndCameraSwitchCallbackImpl follows each switch, tagged with a CallbackType, and runs an
 * optional startup action once the camera reports ready. Settings changes come in through
 * SettingChangedListenerImpl, are filtered to the current mode and camera, adjusted for hybrid zoom
 * and MF-HDR, and then either start a surface switch or are pushed through the camera accessor.
 * After a settings change the operation fragment is swapped on the UI thread; quick-record mode
 * skips the swap and starts recording at once.
 *
 * A tap goes from requestTouchFocus to setTouchPosition, which shows tracking rectangles, toggles
 * UI state or sends a focus/exposure request. Focus magnification locks exposure and white balance,
 * writes the ratio and the position (in active-array coordinates, clamped by
 * alignFocusMagnificationPosition) and undoes the locks when stopped. Face detection and YUV frame
 * drawing pause and resume around touch focus and object tracking.
 *
 * Nested listener classes receive events from the camera accessor, status notifiers, storage,
 * system events, dialogs, the USB display accessory, the RTMP and network managers and YouTube live
 * chat. They reach the controller's private fields directly (the static ones through a controller
 * reference), so those fields must be set before any listener fires; work that touches views, view
 * models or the state machine is posted with runOnUiThread. registerListeners creates the listeners
 * lazily, and unregisterListeners detaches them and quits the background thread that delivers
 * setting changes. SelftimerHandler owns the countdown feedback, turns the torch on and off, plays
 * sounds and requests the capture when the countdown ends.
 *
 * Bluetooth remote key presses pass a held-key filter and isAcceptableKeyEvent, and are then either
 * turned into KeyEvents for the activity or handled through the operator and the event notifier.
 * The external-display callback updates mIsExtDispConnected and switches the surface; a switch
 * defers itself through mIsPendingDisplaySwitch while the camera is busy.
 *
 * Endurance mode changes are sent as intents, and their outcome is tracked in mEnduranceModeState:
 * a remote connection activates it, a critical battery blocks temporary activation, a critical
 * thermal state cancels a pending one, and a one-shot timer ends the application when activation
 * does not come in time.
 *
 * YouTube authorization, live event checks and Facebook login and preparation run as background
 * tasks on executors. Each background request that can be cancelled keeps its Future in a field,
 * and a matching cancel method interrupts it and clears that field. Callbacks change dialogs and
 * views only through runOnUiThread, and several positive-button branches chain dialogs, so a flow
 * such as the streaming consent steps moves one dialog at a time. The settings, memory-recall and
 * live-event screens report back through onActivityResult.
 */
package jp.co.draratro.mc.camera.view;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Pair;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.BasicModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.CreateYouTubeLiveEventActivity;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.LaunchTrigger;
import jp.co.draratro.mc.camera.MemoryRecallActivity;
import jp.co.draratro.mc.camera.ProModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookGroupId;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveVideoId;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.controller.ChapterThumbnail;
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.LedLight;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.SelfTimerFeedback;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddDeviceConnectedEvent;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryFlip;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.idd.value.IddMode;
import jp.co.draratro.mc.camera.idd.value.IddSettingKey;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.mediasaving.MediaSavingResult;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.qrdetection.QrCodeScanner;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.qrdetection.WifiConnectionHelper;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.ErrCode;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveCallback;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.FacebookLivePrepareTask;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveToListTask;
import jp.co.draratro.mc.camera.rtmp.FacebookLoginTask;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestThread;
import jp.co.draratro.mc.camera.rtmp.YouTubeCheckEventStatusThread;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YouTubeTokenExchangeThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback;
import jp.co.draratro.mc.camera.rtmp.YoutubeDetailDataThread;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraProSettingResolver;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.setting.StoredSettings;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.subdisplay.UsbResponseListener;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.FaceDetectUtil;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.MaxVideoSize;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.focus.FocusActionListener;
import jp.co.draratro.mc.camera.view.focus.FocusRectangles;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayCallBack;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.MoreModeSelectionFragment;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.hint.HintTextQrDetect;
import jp.co.draratro.mc.camera.view.hint.HintTextQuickRecord;
import jp.co.draratro.mc.camera.view.hint.HintTextThermalWarning;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpKeyInputDialog;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpUrlInputDialog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import jp.co.draratro.mc.camera.view.widget.FinderArea;
import jp.co.draratro.mc.camera.view.widget.UserOperationBlocker;

/**
 * Manages of main controller.
 * Controls flow of input from CameraAccessor as well as UI elements of
 * camera UI.
 * Also implements the preference activity-result listener, so activity results can be routed here;
 * the per-screen work is spread over the inner listener classes.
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
    private EventProcedure.EventSource mBoundEventSource;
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

    /**
     * Every background task passes this name and THREAD_PRIORITY to ThreadUtil.buildExecutor,
     * which is called afresh for each submission.
     */
    private static final String THREAD_NAME = "AsyncAct";
    private static final int THREAD_PRIORITY = 10;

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
                    if (mBoundEventSource != null) {
                        CamLog.d("mBoundEventSource is not null but keyEventHandling was released.");
                        mBoundEventSource = null;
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
            if (am != null) am.setParameters(SELFIE_ACCESSORY_DISCONNECTED);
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
            sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_MODE_CHANGE,
                HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
            mEnduranceModeState = EnduranceMode.DEACTIVATE;
        } else if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
            sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_TMP_MODE_CHANGE,
                HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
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
        mBoundEventSource = null;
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
     * Only passes lens availability changes on to the camera event notifier.
     */
    private class GoogleLensAvailableChangeListenerImpl implements GoogleLensManager.AvailableChangeListener {
        @Override
        public void onChanged(boolean available) {
            mCameraEventNotifier.onGoogleLensAvailableChanged(available);
        }
    }

    // Forwards hint text visibility changes to the controller.
    private class OnHintTextShowListenerImpl implements ViewFinderFragment.OnHintTextShowListener {
        private final FragmentController mController;

        @AnyThread
        OnHintTextShowListenerImpl(@NonNull final FragmentController controller) {
            mController = controller;
        }

        @Override
        @AnyThread
        public void onHintTextShown(@NonNull final HintTextContent content) {
            // Only forwards the call; the controller updates the event checker and posts the UI
            // notification itself.
            mController.onHintTextShown(content);
        }

        @Override
        @AnyThread
        public void onHintTextHidden(@NonNull final HintTextContent content) {
            mController.onHintTextHidden(content);
        }
    }

    public void onDialogOpened(DialogId dialogId) {
        // The true flag maps the dialog to its "opened" event kind, which the checker may use to
        // block further user events.
        mUserEventAcceptChecker.occurEvent(getUserEventKind(dialogId, true));
    }

    public void onDialogClosed(DialogId dialogId) {
        // Closing a critical thermal, low-battery or endurance dialog ends the application, so the
        // checker never receives a "closed" event for these dialogs.
        if (DialogId.THERMAL_CRITICAL == dialogId
                || DialogId.LOW_BATTERY_CRITICAL_ON_PHOTO == dialogId
                || DialogId.LOW_BATTERY_CRITICAL_ON_RECORDING == dialogId
                || DialogId.LOW_BATTERY_CRITICAL_ON_STREAMING == dialogId
                || DialogId.ENDURANCE_MODE_TURN_ON_ENDURANCE == dialogId
                || DialogId.ENDURANCE_MODE_CONNECT_REMOTE == dialogId
                || DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE == dialogId
                || DialogId.THERMAL_CRITICAL_STREAMING == dialogId) {
            // Only this endurance dialog clears the pending message dialogs before the application
            // terminates.
            if (DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE == dialogId) {
                clearMessageDialog();
            }
            mActivity.terminateApplication();
        } else {
            mUserEventAcceptChecker.occurEvent(getUserEventKind(dialogId, false));
        }
    }

    public void onHintTextShown(@NonNull final HintTextContent content) {
        // The checker is updated on the calling thread, while the UI listener is notified later on
        // the UI thread; mCameraEventNotifier must be set by the time the runnable runs.
        mUserEventAcceptChecker.occurEvent(getUserEventKind(content, true));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentController.this.mCameraEventNotifier.onHintTextShown(content);
            }
        });
    }

    public void onHintTextHidden(@NonNull final HintTextContent content) {
        // Mirrors onHintTextShown with the "hidden" event kind, so a hint that blocked events
        // stops blocking them.
        mUserEventAcceptChecker.occurEvent(getUserEventKind(content, false));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentController.this.mCameraEventNotifier.onHintTextHidden(content);
            }
        });
    }

    /**
     * Key sources must pass the extra key checks below; every source must then be acceptable to
     * the event checker while the activity is not paused.
     */
    private boolean canEventAccept(@NonNull EventProcedure.EventSource eventSourceType) {
        if (eventSourceType instanceof EventProcedure.KeyEventSource) {
            // The BLE remote callback can veto all key events, for example while a remote
            // operation is in progress.
            if (!mBleRemoteKeyCallback.canAcceptOtherEvent()) {
                return false;
            }
            EventProcedure.KeyEventSource keyEventSource = (EventProcedure.KeyEventSource) eventSourceType;
            // While a key from one device is being handled, a key from a device with a different
            // id is rejected, so two input devices cannot drive one operation at once.
            if (mBoundEventSource != null && mBoundEventSource instanceof EventProcedure.KeyEventSource
                    && ((EventProcedure.KeyEventSource) mBoundEventSource).getDeviceId() != keyEventSource.getDeviceId()) {
                return false;
            }

            // While the blocker view is showing, only key-up actions and sources that translate to
            // VOLUME get through.
            if (isUserOperationBlockerViewShowing()
                    && keyEventSource.getAction() != KeyEvent.ACTION_UP
                    && KeyEventTranslator.translateKeyCode(keyEventSource.hashCode()) != KeyEventTranslator.TranslatedKeyCode.VOLUME) {
                return false;
            }

            // While the more UI is open, only sources that translate to BACK get through.
            if (isMoreUiOpened()
                    && KeyEventTranslator.translateKeyCode(keyEventSource.hashCode()) != KeyEventTranslator.TranslatedKeyCode.BACK) {
                return false;
            }
        }
        return mUserEventAcceptChecker.isAcceptableEvent(getUserEventKind(eventSourceType)) && !isPaused();
    }

    /**
     * Builds one transaction that places the viewfinder in preview_frame and adds the
     * common-operation fragment, each only if not already added. The setters run on every call, so
     * calling again rewires the listeners on existing fragments.
     */
    public void showBaseFragment() {
        final FragmentManager fragmentManager = getFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
        if (!viewFinderFragment.isAdded()) {
            transaction.replace(R.id.preview_frame, viewFinderFragment, ViewFinderFragment.class.getName());
        }
        viewFinderFragment.setStorage(mStorage);
        viewFinderFragment.setSurfaceListener(mSurfaceListener);
        viewFinderFragment.setOnFinderAreaTouchListener(mFinderAreaTouchListener);
        viewFinderFragment.setOnHintTextShowListener(new OnHintTextShowListenerImpl(this));
        viewFinderFragment.setMessageController(mRequestMessageListener);

        final CommonOperationFragment commonOperationFragment = getCommonOperationFragment(fragmentManager);
        if (!commonOperationFragment.isAdded()) {
            transaction.add(R.id.fragment_common_operation_frame, commonOperationFragment,
                    CommonOperationFragment.class.getName());
        }
        commonOperationFragment.setCameraOperator(mCameraOperator);
        commonOperationFragment.setScreenLauncher(mScreenLauncher);
        commonOperationFragment.setMessageController(mRequestMessageListener);

        transaction.commit();
        // Runs the commit immediately, so both fragments are attached before the state is reset to
        // INIT.
        fragmentManager.executePendingTransactions();
        changeCameraStateTo(CameraState.INIT);
    }

    public void initialize() {
        registerListeners();

        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.setupFinderView();

        getBasicModeMainFragment(false);
        getProModeMainFragment(false);

        ModeDialUiState modeDialUiState = requireViewModel(CameraViewModel.class).getModeDialUiState();
        // Reacts to mode-dial selections. The dial's UI mode is mapped to a capturing mode and
        // compared with the current setting to decide whether to switch mode, open the more-mode
        // selection or reattach the operation UI.
        modeDialUiState.getChangeModeEvent().observe(mActivity, new Observer<CapturingUiMode>() {
            @Override
            public void onChanged(CapturingUiMode mode) {
                // Events are ignored unless the camera is previewing and a target UI mode is still
                // pending.
                if (mCameraState != CameraState.PREVIEWING) return;
                if (modeDialUiState.getLastTargetCapturingUIMode() == null) return;
                CameraProSetting cameraProSetting = CameraProSetting.getInstance();
                final CapturingMode currentCapturingUiMode = cameraProSetting.getCurrentCapturingMode();
                final CapturingMode capturingMode = modeDialUiState.getCapturingMode(mode);
                // A different capturing mode is handed to the operator. Otherwise, selecting MORE
                // with the more UI open replaces the finder overlays with the mode selection, and
                // any non-quick-record mode gets its operation UI restored.
                if (currentCapturingUiMode != capturingMode) {
                    mCameraOperator.setCapturingMode(capturingMode);
                } else if (mode == CapturingUiMode.MORE && isMoreUiOpened()){
                    // Disable drawing in YUV Callback
                    mCameraAccessor.disableYuvFrameDrawMode();

                    // Gesture shutter, tracking, touch focus, face detection and hints are stopped
                    // before the more-mode selection is shown, so none of them act behind it.
                    mGestureShutter.stopGestureShutter();
                    stopObjectTracking();
                    clearTouchFocus();
                    mCameraAccessor.stopFaceDetection();
                    viewFinderFragment.clearHintText();
                    showMoreModeSelectionFragment();
                }else if(!capturingMode.isQuickRecord()){
                    Fragment operationFragment = getOperationFragment(capturingMode, false);
                    // The operation fragment is looked up without creating it (false); when it is
                    // absent or detached, the currently attached one is detached first.
                    if (operationFragment == null || operationFragment.isDetached()) {
                        detachOperationFragment();
                    }

                    // Enable drawing in YUV Callback
                    mCameraAccessor.enableYuvFrameDrawMode();

                    switchFaceDetection();

                    // The gesture shutter starts only for the front camera with HAND_SHUTTER ON in
                    // a non-bokeh mode.
                    if (cameraProSetting.get(CommonSettings.CAMERA_ID).isFront()
                            && cameraProSetting.get(CameraSettings.HAND_SHUTTER) == HandShutter.ON
                            && !capturingMode.isBokeh()) {
                        mGestureShutter.startGestureShutter();
                    }

                    attachOperationFragment(capturingMode);
                }

                // The pending target is cleared once its own event has been handled, so later
                // events fail the check at the top and are ignored.
                if (mode == modeDialUiState.getLastTargetCapturingUIMode()) {
                    modeDialUiState.setLastTargetCapturingUIMode(null);
                }
            }
        });

        // Focus magnification state and the hide-overlay flag are combined into one pair, and
        // changeOperationLayout runs with both values.
        LiveDataMediators.INSTANCE.notNulls(requireViewModel(CameraViewModel.class).getCameraSettingsModel().isFocusMagnificationOn(),requireViewModel(CameraViewModel.class).getProModeCommonUiState().isNeedHideOverlayViews(),(lhs, rhs) -> new Pair <>(lhs, rhs)).observe(mActivity, new Observer <Pair <Boolean, Boolean>>() {
            @Override
            public void onChanged(Pair <Boolean, Boolean> booleanPair) {
                changeOperationLayout(booleanPair.first, booleanPair.second);
            }
        });

        CameraStatusModel cameraStatusModel = requireViewModel(CameraViewModel.class).getCameraStatusModel();

        // The second value is itself a pair of the dial-picker scrolling flag and the view that
        // was clicked, which may be null.
        LiveDataMediators.INSTANCE.notNulls(cameraStatusModel.isModeChanging(), cameraStatusModel.isDialPickerScrolling(),(lhs, rhs) -> new Pair <>(lhs, rhs)).observe(mActivity,pair -> {

            boolean isModeChanging = pair.first;
            boolean isDialPickerScrolling = pair.second.getFirst();
            View clickedView = pair.second.getSecond();
            List<View> views = new ArrayList <>();
            View modePickerView = mActivity.findViewById(R.id.mode_dial_picker);
            View finderArea = mActivity.findViewById(R.id.finder_area);

            // Mode changing takes priority and blocks the picker and finder area. Scrolling blocks
            // only the clicked view, plus the finder area when the picker was clicked. When
            // neither applies, the blocker is hidden.
            if (isModeChanging) {
                views.add(modePickerView);
                views.add(finderArea);
                setUserOperationBlockerViewVisibility(true, views);
            } else if (isDialPickerScrolling) {
                if (clickedView != null) {
                    views.add(clickedView);
                    // If the clicked view is the mode dial picker, also include the finder area
                    if (clickedView == modePickerView) {
                        views.add(finderArea);
                    }
                }
                setUserOperationBlockerViewVisibility(true, views);

            } else {
                setUserOperationBlockerViewVisibility(false, null);
            }

        });

        // Lens changes and focus-magnifier preparation toggle the blocker independently with no
        // view list, so the most recent emission from any of these observers decides its
        // visibility.
        cameraStatusModel.isLensChanging().observe(mActivity, (Observer <Boolean>) visible -> {
            setUserOperationBlockerViewVisibility(visible, null);
        });

        requireViewModel(CameraViewModel.class).getFocusMagnificationUiState().isFocusMagnifierPreparing().observe(mActivity,(Observer <Boolean>) visible -> {
            setUserOperationBlockerViewVisibility(visible, null);
        });
    }

    public void release() {
        // Undoes the listener registration done at the start of initialize.
        unregisterListeners();
    }

    /**
     * Called when a key long-press is occurred.
     *
     * @param keyCode the value in event.keyCode
     * @param event   the description of the event
     * @return true if the event is handled.
     */
    public boolean onKeyLongPress(final int keyCode, KeyEvent event) {
        // A long press must pass both the general acceptance checks and isEventAccepted for this
        // source before it is forwarded.
        EventProcedure.EventSource eventSourceType = EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId());
        if (canEventAccept(eventSourceType) && isEventAccepted(eventSourceType)) {
            return mEventProcedure.getKeyEventProcedure().sendKeyLongPress(event);
        } else {
            // Refused volume and camera keys are still reported as handled, which keeps the
            // platform from applying its default action, such as changing the volume.
            boolean handled = (KeyEvent.KEYCODE_VOLUME_UP == keyCode || KeyEvent.KEYCODE_VOLUME_DOWN == keyCode
                    || KeyEvent.KEYCODE_CAMERA == keyCode);
            return handled;
        }
    }

    /**
     * Called when a key is down.
     *
     * @param keyCode the value in event.keyCode
     * @param event   the description of the event
     * @return true if the event is handled.
     */
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Unlike long press and key up, key down needs only canEventAccept; isEventAccepted is not
        // consulted.
        boolean canEventAccept = canEventAccept(EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId()));
        if (canEventAccept) {
            return mEventProcedure.getKeyEventProcedure().sendKeyDown(event);
        } else {
            CamLog.d("keyCode: " + KeyEvent.keyCodeToString(keyCode) + "\tcanEventAccept: " + canEventAccept);
            return (KeyEvent.KEYCODE_VOLUME_UP == keyCode || KeyEvent.KEYCODE_VOLUME_DOWN == keyCode
                    || KeyEvent.KEYCODE_CAMERA == keyCode);
        }
    }

    /**
     * Called when a key is up.
     *
     * @param keyCode the value in event.keyCode
     * @param event   the description of the event
     * @return true if the event is handled.
     */
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        // A BACK key-up with no event running is consumed here before any acceptance checks.
        if (mBoundEventSource == null && KeyEventTranslator.translateKeyCode(keyCode)
                == KeyEventTranslator.TranslatedKeyCode.BACK) {
            return true;
        }
        EventProcedure.EventSource eventSourceType = EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId());
        boolean canEventAccept = canEventAccept(eventSourceType);
        boolean isEventAccepted = isEventAccepted(eventSourceType);
        if (canEventAccept && isEventAccepted) {
            // Ends handling of this source before forwarding the up event, which clears the
            // running-source state that gates other devices' keys.
            stopEventHandling(eventSourceType);
            return mEventProcedure.getKeyEventProcedure().sendKeyUp(event);
        }

        CamLog.d("keyCode: " + KeyEvent.keyCodeToString(keyCode)
                + "\tcanEventAccept: " + canEventAccept
                + "\tisEventAccepted: " + isEventAccepted);
        return (KeyEvent.KEYCODE_VOLUME_UP == keyCode || KeyEvent.KEYCODE_VOLUME_DOWN == keyCode
                || KeyEvent.KEYCODE_CAMERA == keyCode);
    }

    /**
     * Called when a touch-event is occurred.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        // Only the touch flag is updated here; every touch event is still passed to the
        // viewfinder.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mIsScreenTouched = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mIsScreenTouched = false;
        }

        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.dispatchTouchEvent(event);
    }

    /**
     * Confirms that it is possible to start processing of preparation capture and, if so, starts it. <br>
     * - confirm there is no modal menu, zooming or fallback mode change in progress <br>
     * - confirm the storage is writable <br>
     * - confirm other conditions <br>
     *
     * @param keepLock passed on to the capture preparation
     * @return whether it is possible to start processing of preparation capture
     */
    public boolean requestCaptureReady(boolean keepLock) {
        // The checks run in order and the first one that fails decides the result. An unwritable
        // storage additionally notifies focus-pressed and shows a dialog.
        if (requireViewModel(CameraViewModel.class).getCameraStatusModel().isFallbackModeChanging().getValue()) {
            return false;
        }

        if (isModalMenuOpened()) {
            return false;
        }

        if (mIsZooming) {
            return false;
        }

        if (!isStorageWritable()) {
            mUserOperationNotifier.onFocusPressed();
            showStorageUnWritableDialog();
            return false;
        }

        // When preparation is already running, true is returned without starting it again.
        if (isCaptureReadyWorking()) {
            return true;
        }

        // Only the preview states and self-timer countdown may start preparation. For example, a
        // countdown whose snapshot preparation is already done returns false at the next check.
        if (!(isPreview() || mCameraState == CameraState.COUNTING_SELF_TIMER)) {
            return false;
        }

        if (isSelftimerStarted() && isPrepareSnapshotDone()) {
            return false;
        }
        final FragmentManager fragmentManager = getFragmentManager();
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
        // Object tracking starts from the touched point only in PREVIEWING, so a self-timer
        // countdown prepares capture without starting tracking.
        if (CameraState.PREVIEWING == mCameraState
                && isObjectTrackingAfterS1()
                && canObjectTracking()
                && viewFinderFragment.getFocusRectangles().isTouchFocus()) {
            mCameraAccessor.prepareObjectTracking();
            startObjectTracking(viewFinderFragment.getFocusRectangles().getGlobalTouchedPoint());
        }
        setPrepareSnapshotDone(false);
        // The prepare-capture callback is registered before prepareCapture is requested, so it is
        // already in place when preparation reports back.
        mCameraAccessor.registerPrepareCaptureCallback(new PrepareCaptureCallbackImpl(this));
        mCameraAccessor.prepareCapture(new AutoFocusCallbackImpl(this, fragmentManager), keepLock);
        viewFinderFragment.onAutoFocusStarted();
        requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusPressed();

        // State changes and the focus-pressed notification happen only after capture preparation
        // has been requested.
        changeCameraStateToFocused();
        mUserOperationNotifier.onFocusPressed();

        return true;
    }

    /**
     * True only when the current capturing mode is pro and FOCUS_AREA is OBJECT_TRACKING.
     */
    private boolean isObjectTrackingAfterS1() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        return (cameraProSetting.getCurrentCapturingMode().isPro())
                && cameraProSetting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING;
    }

    /**
     * Re-applies the saved touch rectangle under object tracking. FOCUS_ONLY sets AF without AE
     * and keeps the metering setting. FOCUS_AND_EXPOSURE sets both and forces USER metering. Any
     * other intention sets neither and keeps the metering setting.
     */
    private void restoreTouchEffect() {
        if (isObjectTrackingAfterS1()) {
            if (mTouchedRect != null) {
                CameraProSetting cameraProSetting = CameraProSetting.getInstance();
                TouchIntention touchIntention = cameraProSetting.get(CameraSettings.TOUCH_INTENTION);
                boolean isAf = touchIntention == TouchIntention.FOCUS_ONLY || touchIntention == TouchIntention.FOCUS_AND_EXPOSURE;
                boolean isAe = touchIntention == TouchIntention.FOCUS_AND_EXPOSURE;
                Metering metering = isAe ? Metering.USER : cameraProSetting.get(CameraSettings.METERING);
                mCameraAccessor.setFocusPosition(mTouchedRect, isAf, isAe, metering, cameraProSetting.get(CameraSettings.FOCUS_AREA),null);
            }
        }
    }

    public void handleWifiResult() {
        // Delegates to the QR detection result, which must already be assigned.
        mQrDetectionResult.handleWifiResult();
    }

    public void updateUiOrientation() {

        // Skipped while AF-S is still waiting for capture preparation, and before the camera has
        // left INIT.
        if (CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S && mCameraState == CameraState.WAITING_PREPARE_CAPTURE) {
            return;
        }
        if (mCameraState == CameraState.INIT) {
            return;
        }

        // A settings holder is built with only UI_ORIENTATION changed. The position converter is
        // set up from it, the camera gets the change, and UI listeners get the same holder and key
        // list.
        ArrayList<Pair> changedSettings = new ArrayList <>();
        changedSettings.add(Pair.create(CameraSettings.UI_ORIENTATION, getUiOrientation()));
        CameraSettingsHolder holder = CameraProSetting.getInstance().createCameraSettingsHolder(changedSettings);
        setupPositionConverter(holder);
        ArrayList<String> changedKeys = new ArrayList<>();
        changedKeys.add(CameraSettings.UI_ORIENTATION.getName());
        mCameraAccessor.applyChangedSetting(changedKeys, holder, null);
        mCameraEventNotifier.onCameraSettingsChanged(holder, changedKeys);
    }

    /**
     * Maps the layout orientation to degrees: LANDSCAPE gives 90, REVERSE_LANDSCAPE gives 270, and
     * every other orientation gives 0.
     */
    private int getUiOrientation() {
        int uiOrientation = 0;
        switch (getLayoutOrientation()) {
            case LANDSCAPE:
                uiOrientation = 90;
                break;
            case REVERSE_LANDSCAPE:
                uiOrientation = 270;
                break;
            default:
                break;
        }
        return uiOrientation;
    }

    private LayoutOrientation getLayoutOrientation() {
        // Reads the current value of the activity-scoped orientation LiveData rather than
        // observing it.
        OrientationViewModel orientationViewModel = mActivity.getActivityViewModelProvider().get(OrientationViewModel.class);
        return orientationViewModel.getLayoutOrientation().getValue();
    }

    /**
     * The AF lock setting is always written, but camera and UI actions happen only when the change
     * comes from the user. Locking may start object tracking, requests AF lock and waits in
     * WAITING_AF_OM. Unlocking stops tracking, releases the lock, waits in WAITING_CANCEL_AF_ON
     * and clears the remote's AF feedback when a remote is connected.
     */
    private void changeAfLockState(AutoFocusLock autoFocusLock, boolean isTriggeredByUser) {
        final CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        cameraProSetting.get(CameraSettings.AUTO_FOCUS_LOCK);

        cameraProSetting.set(CameraSettings.AUTO_FOCUS_LOCK, autoFocusLock);

        if (autoFocusLock == AutoFocusLock.ON) {
            if (isTriggeredByUser) {
                final FragmentManager fragmentManager = getFragmentManager();
                ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
                if (isObjectTrackingAfterS1() && canObjectTracking() && viewFinderFragment.getFocusRectangles().isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(viewFinderFragment.getFocusRectangles().getGlobalTouchedPoint());
                }
                // The true argument selects the AF-lock variant of the callback, unlike the one
                // used by requestCaptureReady.
                mCameraAccessor.lockAutoFocus(new AutoFocusCallbackImpl(true, this, getFragmentManager()));
                changeCameraStateTo(CameraState.WAITING_AF_OM);
                viewFinderFragment.onAutoFocusStarted();
            }
        } else {
            if (isTriggeredByUser) {
                if (isObjectTrackingAfterS1() && canObjectTracking()) {
                    mYuvFrameDrawModeController.onCancelAutoFocus();
                    stopObjectTracking();
                }
                mCameraAccessor.unlockAutoFocus();
                changeCameraStateTo(CameraState.WAITING_CANCEL_AF_ON);
                getViewFinderFragment(getFragmentManager()).onAutoFocusCanceled();
                if (mIsRemoconConnected) {
                    mRemoconManager.setAfStatusFeedback(false);
                }
            }
        }
    }

    /**
     * Only stores the AE lock value; no camera request or state change is made here.
     */
    private void changeAeLockState(AutoExposureLock aeState) {
        final CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        cameraProSetting.set(CameraSettings.AUTO_EXPOSURE_LOCK, aeState);
    }

    /**
     * Flags the magnifier as preparing, then works out the magnification ratio for the current
     * camera, zoom step and macro mode. The exposure and white balance locks are started only when
     * that ratio is at least the current zoom ratio. Otherwise nothing else happens, and the
     * preparing flag stays true.
     */
    private void prepareStartFocusMagnification() {
        mCameraEventNotifier.onFocusMagnifierPreparing(true);
        final CameraProSetting pro = CameraProSetting.getInstance();
        final Float zoomRatio = pro.get(CameraSettings.ZOOM_RATIO);
        final int selectedZoomStep = ZoomStep.getZoomStep(zoomRatio);
        final boolean isMacro = pro.getCurrentCapturingMode().isMacro();
        final float fmRatio = FocusMagnification.calcFocusMagnificationRatio(
                pro.getCurrentCameraId(), selectedZoomStep, isMacro);
        // Example: at zoom 2.0 a magnification ratio of 4.0 takes this branch; a ratio of 1.5
        // skips it.
        if (fmRatio >= zoomRatio) {
            // A single-entry override list, so the settings holder differs from the current
            // settings only by AE lock ON.
            final List bs =
                    Collections.singletonList(Pair.create(
                            CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.ON));
            final CameraSettingsHolder settings =
                    CameraProSetting.getInstance().createCameraSettingsHolder(bs);
            final ArrayList<String> settingKey = new ArrayList<>();
            settingKey.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
            // Only the AE lock key is listed, so only that one change is pushed to the camera.
            mCameraAccessor.applyChangedSetting(settingKey, settings, null);
            // AWB is locked only under auto white balance; a manual white balance is already
            // fixed.
            if (pro.get(CameraSettings.WHITE_BALANCE) == WhiteBalance.AUTO) {
                mCameraAccessor.lockAutoWhiteBalance();
            }
            mCameraAccessor.startAeAwbLockStateDetection();
            clearTouchFocus();
        }
    }

    /**
     * Ends the lock-state detection that prepareStartFocusMagnification started, then recomputes
     * the same ratio from the current zoom step and macro flag. The ratio is written before
     * FOCUS_MAGNIFICATION is set to ON, so ON is never applied with a stale ratio. Result
     * monitoring starts before the preparing flag is cleared.
     */
    private void startFocusMagnification() {
        mCameraAccessor.stopAeAwbLockStateDetection();
        final CameraProSetting pro = CameraProSetting.getInstance();
        final int selectedZoomStep =
                ZoomStep.getZoomStep(pro.get(CameraSettings.ZOOM_RATIO).floatValue());
        final boolean isMacro = pro.getCurrentCapturingMode().isMacro();
        final float fmRatio = FocusMagnification.calcFocusMagnificationRatio(
                pro.getCurrentCameraId(), selectedZoomStep, isMacro);
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION_RATIO, fmRatio);
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.ON);
        mCameraAccessor.startFocusMagnificationResultMonitoring();
        mCameraEventNotifier.onFocusMagnifierPreparing(false);
    }

    /**
     * Does nothing unless magnification is preparing or ON. The camera-side undo runs only in the
     * preview or paused state. There it stops both monitors and reapplies AUTO_EXPOSURE_LOCK from
     * a holder built from the current settings, without the ON override used during preparation.
     * It then unlocks AWB and turns the setting OFF.
     */
    public void stopFocusMagnification() {
        if (!isFocusMagnifying()) {
            return;
        }

        if (isPreview() || isPaused()) {
            mCameraEventNotifier.onFocusMagnifierPreparing(false);
            mCameraAccessor.stopAeAwbLockStateDetection();
            mCameraAccessor.stopFocusMagnificationResultMonitoring();
            final CameraSettingsHolder currentSettings =
                    CameraProSetting.getInstance().createCameraSettingsHolder();
            final ArrayList<String> settingKey = new ArrayList<>();
            settingKey.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
            mCameraAccessor.applyChangedSetting(settingKey, currentSettings, null);
            mCameraAccessor.unlockAutoWhiteBalance();
            mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION,
                    FocusMagnification.OFF);
        }
    }

    /**
     * True while the UI state reports preparing, which covers the window between prepare and
     * start. It is also true once the stored setting is ON.
     */
    public boolean isFocusMagnifying() {
        final CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        return cameraViewModel.getFocusMagnificationUiState().isFocusMagnifierPreparing().getValue() ||
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_MAGNIFICATION)
                == FocusMagnification.ON;
    }

    /**
     * Maps a touch point to a small rect in preview axis through the view finder fragment, then to
     * active-array coordinates. It takes the centre of that rect as the sensor point and clamps it
     * before storing it.
     */
    private void setFocusMagnificationPosition(Point point) {
        final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        final Rect previewRect = viewFinderFragment.getTouchAdjustRectInPreviewAxis(point);
        final Rect rect = PositionConverter.getInstance().convertFromViewToActiveArray(previewRect);
        final Point p = new Point(rect.centerX(), rect.centerY());
        final CameraProSetting setting = CameraProSetting.getInstance();
        setting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION,
                alignFocusMagnificationPosition(p));
    }

    /**
     * Moves the stored position by 0.3 of the swipe distance, converted to sensor coordinates. The
     * position moves opposite to the finger, because the delta is last point minus current point.
     */
    private void onFocusMagnificationPositionSwiped(Point previewAxisPoint,
                                                    Point movePoint, Point swipeDownPoint) {
        // A new swipe gesture restarts the movement from its down point
        if (!swipeDownPoint.equals(mLastFocusMagnificationSwipeDownPoint)) {
            mLastFocusMagnificationSwipeDownPoint = swipeDownPoint;
            mLastFocusMagnificationMovePoint = swipeDownPoint;
        }

        final PositionConverter converter = PositionConverter.getInstance();
        // A 2x2 rect around each point is converted, and its centre is used, to map a single point
        // through the rect-based converter.
        final Rect rect1 = converter.convertFromViewToActiveArray(new Rect(
                previewAxisPoint.x - 1, previewAxisPoint.y - 1,
                previewAxisPoint.x + 1, previewAxisPoint.y + 1));
        final Point swipeDownPointInSensorAxis = new Point(rect1.centerX(), rect1.centerY());
        final Rect rect2 = converter.convertFromViewToActiveArray(new Rect(
                mLastFocusMagnificationMovePoint.x - 1,
                mLastFocusMagnificationMovePoint.y - 1,
                mLastFocusMagnificationMovePoint.x + 1,
                mLastFocusMagnificationMovePoint.y + 1));
        final Point lastSwipeDownPointInSensorAxis = new Point(rect2.centerX(), rect2.centerY());
        // Example: the last point maps to x=1000 and the current point to x=1100, so dx = (1000 -
        // 1100) * 0.3 = -30. The int cast truncates toward zero, so deltas under one unit are
        // lost.
        final int dx =
                (int) ((lastSwipeDownPointInSensorAxis.x - swipeDownPointInSensorAxis.x) * 0.3);
        final int dy =
                (int) ((lastSwipeDownPointInSensorAxis.y - swipeDownPointInSensorAxis.y) * 0.3);

        final CameraProSetting setting = CameraProSetting.getInstance();
        final Point prevPosition =
                setting.get(CameraSettings.FOCUS_MAGNIFICATION_POSITION);
        final Point nextPosition = new Point(prevPosition.x + dx, prevPosition.y + dy);
        setting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION,
                alignFocusMagnificationPosition(nextPosition));
        // The next call measures from movePoint, which is stored after the position update.
        mLastFocusMagnificationMovePoint = movePoint;
    }

    /**
     * Clamps a sensor point so the magnified window stays inside the surface rect for the current
     * aspect ratio. The window's half size is the rect size divided by (magnification ratio / zoom
     * ratio), then halved. Example: width 4000, ratio 4 and zoom 2 give a magnification of 2 and
     * dx = 4000 / 2 / 2 = 1000, so x is held within [left + 1000, right - 1000]. At a
     * magnification of 1 the allowed area shrinks to the centre point.
     */
    private Point alignFocusMagnificationPosition(Point point) {
        final CameraProSetting setting = CameraProSetting.getInstance();
        final float ratio = setting.get(CameraSettings.ASPECT_RATIO).getRatio();
        final Float zoomRatio = setting.get(CameraSettings.ZOOM_RATIO);
        final Rect rect = PositionConverter.getInstance()
                .getSurfaceRectInActiveArrayByAspectRatio(ratio);

        final float appliedRatio = FocusMagnification.calcFocusMagnificationRatio(
                setting.getCurrentCameraId(), ZoomStep.getZoomStep(zoomRatio),
                setting.getCurrentCapturingMode().isMacro());
        final float magnification = appliedRatio / zoomRatio;
        final int dx = (int) (rect.width() / magnification / 2f);
        final int dy = (int) (rect.height() / magnification / 2f);
        final Rect areaRect =
                new Rect(rect.left + dx, rect.top + dy, rect.right - dx, rect.bottom - dy);

        final int x = Math.max(areaRect.left, Math.min(areaRect.right, point.x));
        final int y = Math.max(areaRect.top, Math.min(areaRect.bottom, point.y));
        return new Point(x, y);
    }

    /**
     * While the self-timer has started, a cancel request is ignored and the countdown is left
     * running.
     */
    public void requestCaptureCancel() {
        if (isSelftimerStarted()) {
            return;
        }
        mCameraAccessor.cancelCapture();
    }

    /**
     * Moves to WAITING_PREPARE_CAPTURE unless already there, and never while the self-timer is
     * counting, so a running countdown state is not replaced.
     */
    private void changeCameraStateToFocused() {
        if (mCameraState != CameraState.WAITING_PREPARE_CAPTURE &&
                mCameraState != CameraState.COUNTING_SELF_TIMER) {
            changeCameraStateTo(CameraState.WAITING_PREPARE_CAPTURE);
        }
    }

    private void changeCameraStateToAfl() {
        if (mCameraState != CameraState.PREVIEWING_WITH_AF_ON) {
            changeCameraStateTo(CameraState.PREVIEWING_WITH_AF_ON);
        }
    }

    /**
     * Rebuilds the operation frame's constraints from the current layout. The top is pinned to the
     * parent's top (id 0 is the parent in ConstraintSet). The bottom goes to the parent's bottom
     * with a margin when the common operation area is gone or asked for explicitly. Otherwise the
     * bottom sits on top of the common operation frame.
     */
    private void changeOperationLayout(Boolean commonOperationGone,
                                       Boolean operationFrameBottomConstraintSpecified) {
        final View operationFrame = mActivity.findViewById(R.id.operation_frame_container);
        final ConstraintLayout constraintLayout = mActivity.findViewById(R.id.fragment_container);
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(operationFrame.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);

        if (commonOperationGone || operationFrameBottomConstraintSpecified) {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM, 0,
                    ConstraintSet.BOTTOM,
                    mActivity.getResources().getDimensionPixelSize(
                            R.dimen.camera_fragment_common_operation_frame_margin_bottom));
        } else {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM,
                    R.id.fragment_common_operation_frame, ConstraintSet.TOP, 0);
        }
        // Nothing changes on screen until the cloned set is applied back to the layout.
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Pro modes get the pro main fragment and all other modes the basic one; create decides
     * whether a missing fragment is instantiated.
     */
    private Fragment getOperationFragment(CapturingMode mode, boolean create) {
        return mode.isPro() ?
                getProModeMainFragment(create) : getBasicModeMainFragment(create);
    }

    /**
     * Detaches every operation fragment that currently exists, in one transaction.
     * commitNowAllowingStateLoss runs it synchronously and is allowed even after the activity
     * state has been saved.
     */
    private void detachOperationFragment() {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        final BasicModeMainFragment basicFragment = getBasicModeMainFragment(false);
        if (basicFragment != null) {
            transaction.detach(basicFragment);
        }
        final ProModeMainFragment proFragment = getProModeMainFragment(false);
        if (proFragment != null) {
            transaction.detach(proFragment);
        }
        final MoreModeSelectionFragment moreFragment = getMoreModeSelectionFragment(false);
        if (moreFragment != null) {
            transaction.detach(moreFragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Shows the fragment for the mode. A detached fragment is reattached, a fragment not yet added
     * is added under its class-name tag, and an attached fragment is left alone. The other mode's
     * fragment is not detached here; detachOperationFragment does that.
     */
    private void attachOperationFragment(CapturingMode mode) {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (mode.isPro()) {
            final ProModeMainFragment proFragment = getProModeMainFragment(true);
            if (proFragment != null) {
                if (proFragment.isDetached()) {
                    transaction.attach(proFragment);
                } else if (!proFragment.isAdded()) {
                    // The tag must be the class name, because the getters look fragments up by
                    // that name.
                    transaction.add(R.id.operation_frame_container, proFragment,
                            ProModeMainFragment.class.getName());
                }
            }
        } else {
            final BasicModeMainFragment basicFragment = getBasicModeMainFragment(true);
            if (basicFragment != null) {
                if (basicFragment.isDetached()) {
                    transaction.attach(basicFragment);
                } else if (!basicFragment.isAdded()) {
                    transaction.add(R.id.operation_frame_container, basicFragment,
                            BasicModeMainFragment.class.getName());
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Hides the pro and basic fragments and shows the more-mode selection fragment in the same
     * transaction, so no state in between is committed.
     */
    private void showMoreModeSelectionFragment() {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();

        final ProModeMainFragment proFragment = getProModeMainFragment(false);
        if (proFragment != null) {
            transaction.detach(proFragment);
        }

        final BasicModeMainFragment basicFragment = getBasicModeMainFragment(false);
        if (basicFragment != null) {
            transaction.detach(basicFragment);
        }

        final MoreModeSelectionFragment moreFragment = getMoreModeSelectionFragment(true);
        if (moreFragment != null) {
            if (moreFragment.isDetached()) {
                transaction.attach(moreFragment);
            } else if (!moreFragment.isAdded()) {
                transaction.add(R.id.operation_frame_container, moreFragment,
                        MoreModeSelectionFragment.class.getName());
            }
        }

        transaction.commitNowAllowingStateLoss();
    }

    /**
     * When shown, the blocker is given the views that stay usable; when hidden, that list is
     * cleared with null.
     */
    private void setUserOperationBlockerViewVisibility(Boolean show,
                                                       List<View> block) {
        final UserOperationBlocker userOperationBlocker =
                mActivity.findViewById(R.id.user_operation_blocker);
        userOperationBlocker.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            userOperationBlocker.setBlockExclusiveViewList(block);
        } else {
            userOperationBlocker.setBlockExclusiveViewList(null);
        }
    }

    /**
     * Returns the tagged view finder fragment, or a new instance that is not added to the manager
     * here.
     */
    private ViewFinderFragment getViewFinderFragment(FragmentManager manager) {
        Fragment fragment =
                manager.findFragmentByTag(ViewFinderFragment.class.getName());
        if (fragment == null) {
            fragment = ViewFinderFragment.newInstance();
        }
        return (ViewFinderFragment) fragment;
    }

    /**
     * Looks up the fragment by its class-name tag. When add is true and none exists, a new
     * instance is created but not added to the manager. Collaborators are set on every lookup, so
     * a fragment the manager restored also gets the current ones. Unlike the basic fragment, this
     * one gets no system event notifier.
     */
    private ProModeMainFragment getProModeMainFragment(boolean add) {
        ProModeMainFragment fragment = (ProModeMainFragment) getFragmentManager()
                .findFragmentByTag(ProModeMainFragment.class.getName());
        if (fragment == null && add) {
            fragment = ProModeMainFragment.newInstance();
        }

        if (fragment != null) {
            fragment.setMessageController(mRequestMessageListener);
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }

        return fragment;
    }

    /**
     * Same lookup-or-create pattern as the other getters. This fragment receives only the
     * operator, screen launcher and message controller.
     */
    private MoreModeSelectionFragment getMoreModeSelectionFragment(boolean add) {
        MoreModeSelectionFragment fragment = (MoreModeSelectionFragment) getFragmentManager()
                .findFragmentByTag(MoreModeSelectionFragment.class.getName());
        if (fragment == null && add) {
            fragment = MoreModeSelectionFragment.newInstance();
        }

        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setMessageController(mRequestMessageListener);
        }

        return fragment;
    }

    /**
     * Same lookup-or-create pattern. The basic fragment is the only operation fragment that also
     * receives the system event notifier.
     */
    private BasicModeMainFragment getBasicModeMainFragment(boolean add) {
        BasicModeMainFragment fragment = (BasicModeMainFragment) getFragmentManager()
                .findFragmentByTag(BasicModeMainFragment.class.getName());
        if (fragment == null && add) {
            fragment = BasicModeMainFragment.newInstance();
        }

        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setSystemEventNotifier(mSystemEventNotifier);
            fragment.setMessageController(mRequestMessageListener);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }

        return fragment;
    }

    /**
     * Returns the tagged common operation fragment, or a new unadded instance; no collaborators
     * are set here.
     */
    private CommonOperationFragment getCommonOperationFragment(FragmentManager manager) {
        Fragment fragment =
                manager.findFragmentByTag(CommonOperationFragment.class.getName());
        if (fragment == null) {
            fragment = CommonOperationFragment.newInstance();
        }
        return (CommonOperationFragment) fragment;
    }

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
            mSettingChangeHandlerThread = new HandlerThread(SETTING_HANDLE_THREAD_NAME);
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
                sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_TMP_MODE_CHANGE,
                        HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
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

        // An empty list of changed keys goes to the callback, which continues the switch with the
        // settings snapshot taken at the start.
        mCameraAccessor.prepareSurfaceSwitch(new SurfaceSwitchCallbackImpl(new ArrayList<>(), settings, true));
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

    /**
     * The listener always gets the new surface size; the external display surface is resized only
     * under the mIsExtDispConnected / mIsPendingDisplaySwitch rule.
     */
    private void requestResizeSurface(CameraSettingsHolder holder) {
        mCameraEventNotifier.onSurfaceRequested(new SurfaceRequest(holder.getSurfaceSize()));
        if (mIsExtDispConnected && !mIsPendingDisplaySwitch) {
            mExternalDisplayFragment.resizeSurface(holder);
        }
    }

    private void setupPositionConverter(CameraSettingsHolder holder) {
        getViewFinderFragment(getFragmentManager());
        // Preview size is turned to portrait first, so the aspect ratio is width over height of
        // the swapped rect; for example 1920x1080 becomes 1080x1920, giving 0.5625.
        final Rect previewSize = toPortraitRect(holder.getPreviewSize());
        final Rect displayRect = LayoutDependencyResolver.getSurfaceViewRectOnDisplay(mActivity, (float) previewSize.width() / previewSize.height());
        final Rect activeArraySize = PlatformCapability.getActiveArraySize(holder.getCameraId());
        // The converter holds orientation, the front flag, the on-screen rect, the preview rect
        // and the sensor active array, and the preview size is then set separately from the same
        // portrait rect.
        PositionConverter.getInstance()
                .init(getLayoutOrientation(), isFront(),
                        displayRect, previewSize,
                        activeArraySize);
        PositionConverter.getInstance().setPreviewSize(previewSize.width(), previewSize.height());
    }

    private Rect toPortraitRect(Rect src) {
        // Swaps width and height and drops any offset; Rect(10, 10, 4010, 3010) becomes Rect(0, 0,
        // 3000, 4000).
        return new Rect(0, 0, src.height(), src.width());
    }
    private void postCameraSettingsChanged(final CameraSettingsHolder holder) {
        if (CamLog.DEBUG) CamLog.d("invoked");
        // The converter is set up on the calling thread before the UI work is posted, so finder
        // code run from the posted Runnable sees the new geometry.
        setupPositionConverter(holder);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old operation fragment is detached before listeners hear of the change, and
                // only when the new mode's fragment is missing or detached; quick record keeps
                // whatever fragment is present.
                if (!holder.getCapturingMode().isQuickRecord()) {
                    final Fragment fragment = getOperationFragment(holder.getCapturingMode(), false);
                    if ((fragment == null) || fragment.isDetached()) {
                        detachOperationFragment();
                    }
                }
                mCameraEventNotifier.onCameraSettingsChanged(holder);
                if (!holder.getCapturingMode().isQuickRecord()) {
                    // Attaching happens after onCameraSettingsChanged, so the new fragment is
                    // created against the already updated settings.
                    attachOperationFragment(holder.getCapturingMode());
                }
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                if (mEnduranceModeState == EnduranceMode.ACTIVATE) {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(true);
                } else {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(false);
                }
                mCameraEventNotifier.onGoogleLensAvailableChanged(mGoogleLensManager.isAvailable());
                // In quick record, face detection is configured before recording starts, and
                // prepareRecording must come before startRecording.
                if (holder.getCapturingMode().isQuickRecord()) {
                    mCameraEventNotifier.onModeChange(false);
                    switchFaceDetection();
                    mCameraOperator.prepareRecording();
                    mCameraOperator.startRecording();
                    mQuickRecordNotificationTask = () -> getViewFinderFragment(getFragmentManager()).showHintText(new HintTextQuickRecord());
                    // The hint is posted to the UI thread handler with a 3000 ms delay, so it
                    // appears only after recording has been running for a while.
                    CameraApplication.getUiThreadHandler().postDelayed((mQuickRecordNotificationTask), 3000);
                }
            }
        });
    }

    /**
     * Chooses between starting and stopping face detection from the global settings, not from a
     * holder, and branches on the camera facing first.
     */
    private void switchFaceDetection(){

        final CameraProSetting instance = CameraProSetting.getInstance();
        final CapturingMode capturingMode = instance.get(CommonSettings.CAPTURING_MODE);
        final FaceDetection faceDetection = instance.get(CameraSettings.FACE_DETECTION);

        // On the front camera the FACE_DETECTION setting is ignored: detection always starts with
        // FaceDetection.FACE_DETECTION, except for video at 4K UHD and 60 fps, where it is
        // stopped.
        if (isFront()) {
            final VideoSize videoSize = instance.get(CameraSettings.VIDEO_SIZE);
            final VideoFps videoFps = instance.get(CameraSettings.VIDEO_FPS);
            if (capturingMode.isVideo() && (videoSize == VideoSize.FOUR_K_UHD)
                    && (videoFps == VideoFps.VIDEO_FPS_60)) {
                mCameraAccessor.stopFaceDetection();
            } else {
                mCameraAccessor.startFaceDetection(FaceDetection.FACE_DETECTION);
            }
        } else {
            if (capturingMode.isVideo()) {
                // Here the camera is rear-facing, so for non-slow-motion video this check reduces
                // to FACE_DETECTION not being OFF.
                if (isFaceDetectionAvailable(capturingMode, instance.get(CameraSettings.VIDEO_HDR))) {
                    mCameraAccessor.startFaceDetection(faceDetection);
                } else {
                    mCameraAccessor.stopFaceDetection();
                }
            } else {

                FocusArea focusArea = instance.get(CameraSettings.FOCUS_AREA);

                // For rear stills, detection runs only when the setting is not OFF and the focus
                // area is not CENTER; for example MULTI with detection on starts it.
                if (faceDetection != FaceDetection.OFF
                    && focusArea != FocusArea.CENTER){
                    mCameraAccessor.startFaceDetection(faceDetection);
                } else {
                    mCameraAccessor.stopFaceDetection();
                }
            }
        }
    }

    private boolean isFaceDetectionAvailable(final CapturingMode capturingMode,
                                             final VideoHdr videoHdr) {
        // Slow motion is checked before isVideo, so it always yields false. Other video is true
        // when the setting is not OFF or the front camera is used, and every other mode yields
        // true.
        if (capturingMode.isSlowMotion()) {
            return false;
        } else if (capturingMode.isVideo()) {
           return CameraProSetting.getInstance().get(CameraSettings.FACE_DETECTION)
                    != FaceDetection.OFF || isFront();
        } else {
            return true;
        }
    }

    // === Event Handling === //
    boolean startEventHandling(EventProcedure.EventSource eventSource) {
        // Returns whether the caller may handle eventSource. With nothing bound, it binds the
        // source, reports the key as held and returns true. Otherwise the decision goes by the
        // hash codes of the bound and the new source. Bound 59 or 60 accept 61 without rebinding.
        // A bound focus key hands ownership to the camera key. All other pairs are refused, so a
        // second source cannot interrupt the first.
        EventProcedure.EventSource bindedEventSource = mBoundEventSource;
        if (bindedEventSource == null) {
            mBoundEventSource = eventSource;

            mUserOperationNotifier.onHardwareKeyHeld(eventSource);
            return true;
        } else {
            // For example, with the focus key bound a call with the camera key rebinds to the
            // camera key and returns true, while a call with 61 returns false and leaves the focus
            // key bound.
            switch (bindedEventSource.hashCode()) {
                case 59: {
                    switch (eventSource.hashCode()) {
                        case 61:
                            return true;
                        default:
                            return false;
                    }
                }
                case 60: {
                    switch (eventSource.hashCode()) {
                        case 61:
                            return true;
                        default:
                            return false;
                    }
                }
                case KeyEvent.KEYCODE_FOCUS: {
                    switch (eventSource.hashCode()) {
                        case KeyEvent.KEYCODE_CAMERA: {
                            mBoundEventSource = eventSource;
                            return true;
                        }
                    }
                    return false;
                }
                default: {
                    return false;
                }
            }
        }
    }

    private void stopEventHandling(EventProcedure.EventSource eventSource) {
        EventProcedure.EventSource bindedEventSource = mBoundEventSource;
        // A stop with nothing bound does nothing and sends no release notification.
        if (bindedEventSource == null) return;
        if (bindedEventSource.equals(eventSource)) {
            // Releasing the bound source normally clears the binding and reports the key as
            // released. The camera key instead rebinds to a KeyEventSource built from the focus
            // key, ACTION_DOWN and its own device id, so no release is sent. This reverses the
            // focus-to-camera-key hand-off in startEventHandling.
            switch (eventSource.hashCode()) {
                case KeyEvent.KEYCODE_CAMERA: {
                    // A bound source with the camera key's hash code is expected to be a
                    // KeyEventSource, because its device id is carried into the new binding.
                    EventProcedure.KeyEventSource keyEventSource = (EventProcedure.KeyEventSource) eventSource;
                    mBoundEventSource = EventProcedure.KeyEventSource.from(KeyEvent.KEYCODE_FOCUS,
                            KeyEvent.ACTION_DOWN, keyEventSource.getDeviceId());
                    break;
                }
                default: {
                    mBoundEventSource = null;
                    mUserOperationNotifier.onHardwareKeyReleased();
                    break;
                }
            }
        } else {
            // A stop from a source that is not bound is ignored, except that the focus key stopping
            // while the camera key is bound clears the binding and reports the release.
            switch (mBoundEventSource.hashCode()) {
                case KeyEvent.KEYCODE_CAMERA: {
                    switch (eventSource.hashCode()) {
                        case KeyEvent.KEYCODE_FOCUS: {
                            mBoundEventSource = null;
                            mUserOperationNotifier.onHardwareKeyReleased();
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Read-only check that never binds. It accepts when nothing is bound or the same source is
     * bound, and accepts the focus key while the camera key is bound; everything else is rejected.
     */
    private boolean isEventAccepted(EventProcedure.EventSource eventSource) {
        EventProcedure.EventSource bindedEventSource = mBoundEventSource;
        if (bindedEventSource == null) {
            return true;
        } else if (bindedEventSource.equals(eventSource)) {
            return true;
        } else {
            switch (eventSource.hashCode()) {
                case KeyEvent.KEYCODE_FOCUS: {
                    switch (mBoundEventSource.hashCode()) {
                        case KeyEvent.KEYCODE_CAMERA: {
                            return true;
                        }
                    }
                    return false;
                }
                default: {
                    return false;
                }
            }
        }
    }

    private boolean isStartEventHandling(EventProcedure.EventSource eventSource) {
        EventProcedure.EventSource bindedEventSource = mBoundEventSource;
        // Unlike isEventAccepted, an empty binding gives false here: this reports whether this
        // very source owns input.
        if (bindedEventSource == null) return false;


        if (bindedEventSource.equals(eventSource)) {
            return true;
        } else {
            return false;
        }
    }

    // === Normal Event Handling === //
    private boolean isFront() {
        // Reads the global CAMERA_ID setting rather than a settings holder.
        return CameraProSetting.getInstance().get(CommonSettings.CAMERA_ID).isFront();
    }

    void requestCapture(boolean shouldFocusLock) {
        // Each guard returns silently. Capture is allowed from preview, from the capture-ready
        // stages, or while the self-timer is counting.
        if (!isStorageWritable()) return;
        if (!isPreview() && !isCaptureReadyWorking() &&
                mCameraState != CameraState.COUNTING_SELF_TIMER) return;

        if (requireViewModel(CameraViewModel.class).getCameraStatusModel().
                isFallbackModeChanging().getValue()) {
            return;
        }
        if (isModalMenuOpened()) return;

        CameraProSetting instance = CameraProSetting.getInstance();
        // Single shots to an SD card are held back while an earlier snapshot is still saving and
        // the memory check with 0.7f fails; the saving text is shown instead. Burst drive mode
        // skips this check.
        if (!instance.get(CameraSettings.DRIVE_MODE).isBurstMode()
                && (instance.get(CommonSettings.SAVE_DESTINATION).getType()
                == Storage.StorageType.EXTERNAL_CARD)
                && mIsSnapshotSaving
                && !CommonUtility.isEnoughMemory(0.7f)) {
            requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().setSavingProcessTextVisible(true);
            return;
        }

        if (mIsZooming) {
            return;
        }

        // The id is drawn only after every guard passes, so rejected requests consume no ids. The
        // accessor is started before the listener is told and the state changes.
        final int requestId = mRequestIdGenerator.getNext();
        mCameraAccessor.startCapture(new CameraAccessor.RequestCaptureParam(requestId,
                SystemClock.elapsedRealtimeNanos()), new CaptureCallbackImpl(this), shouldFocusLock);
        mCameraEventNotifier.onSnapshotRequested(requestId);
        changeCameraStateTo(CameraState.SNAPSHOT_CAPTURING);
        // With a remote connected, the remote also gets shutter feedback for the capture.
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    void requestBurstCapture() {
        // Guards run in a different order than requestCapture, and the self-timer state is not
        // accepted here.
        if (!isPreview() && !isCaptureReadyWorking()) return;
        if (isModalMenuOpened()) return;
        if (mIsZooming) {
            return;
        }
        if (!isStorageWritable()) return;
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // If the shutter speed rules out burst, the result depends on mIsBurstPostProcessing.
        // While true, only a hint is shown; otherwise the request falls back to a focus-locked
        // single capture, which runs its own guards again.
        if (!cameraProSetting.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable()) {
            if (mIsBurstPostProcessing) {
                final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
            } else {
                requestCapture(true);
            }
            return;
        }
        final int requestId = mRequestIdGenerator.getNext();
        mCameraAccessor.startBurstCaptures(new CameraAccessor.RequestCaptureParam(requestId,
                SystemClock.elapsedRealtimeNanos()), new CaptureCallbackImpl(this));
        mCameraEventNotifier.onBurstCaptureRequested(requestId);
        changeCameraStateTo(CameraState.BURST_CAPTURING);
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    void toggleSelfTimer() {
        // A second press while counting cancels; otherwise the timer arms only when capture is
        // prepared.
        if (mCameraState == CameraState.COUNTING_SELF_TIMER) {
            cancelSelfTimer();
        } else if (isCapturePrepared()) {
            if (isModalMenuOpened()) return;
            if (mIsZooming) {
                return;
            }
            // Unlike requestCapture, unwritable storage here shows a dialog instead of failing
            // silently.
            if (!isStorageWritable()) {
                showStorageUnWritableDialog();
                return;
            }
            // The state moves to COUNTING_SELF_TIMER even when the countdown itself is deferred,
            // so startSelfTimer can start it later.
            changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
            FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
            // AF-S and MF wait for the snapshot preparation before the timer starts
            boolean shouldStartTimer = ((focusMode != FocusMode.AF_S) && (focusMode != FocusMode.MF)) ||
                    isPrepareSnapshotDone();
            if (shouldStartTimer) {
                SelfTimerInterface sti = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
                mSelftimerHandler.start(sti);
                final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                FocusRectangles focusRectangles = viewFinderFragment.getFocusRectangles();
                // The state is read again after the countdown starts, so tracking is prepared and
                // started only if counting is still active and the finder holds a touch focus
                // point.
                if ((CameraState.COUNTING_SELF_TIMER == mCameraState)
                        && isObjectTrackingAfterS1() && canObjectTracking() && focusRectangles.isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(focusRectangles.getGlobalTouchedPoint());
                }
            }
            // Sent whether or not the countdown started in this call.
            mUserOperationNotifier.onShutterPressedDuringSelftimer();
        }
    }

    private void cancelSelfTimer() {
        if (mCameraState != CameraState.COUNTING_SELF_TIMER) {
            // can only cancel self timer (condition)
            return;
        }
        // Order matters: stop the countdown, notify the listener, return to preview state, then
        // cancel the capture preparation.
        mSelftimerHandler.cancel();
        mUserOperationNotifier.onShutterPressedDuringSelftimer();

        changeStateToPreview();
        requestCaptureCancel();
    }

    private void launchGoogleLensActivity() {
        if (!mGoogleLensManager.isAvailable()) return;
        ActivityOptions.makeCustomAnimation(mActivity, 0, 0);
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        final String packageName = mActivity.getPackageName();
        // Targets the lens activity by class name inside this app's own package.
        intent.setClassName(packageName, "jp.co.draratro.mc.camera.GoogleLensActivity");

        // On a locked device a dialog receives the intent and 29 instead of a launch. Otherwise
        // the launch happens only if the intent resolves, with request code 19, and is followed by
        // the mode, trigger, launch and setting events.
        if (mActivity.isDeviceInSecurityLock()) {
            showMessageDialog(DialogId.UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP, intent, Integer.valueOf(29));
        } else {
            if (CommonUtility.isActivityAvailable(mActivity, intent)) {
                mActivity.startActivityForResult(intent, 19);

                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                new IddLaunchEvent().send();
                new IddSettingEvent()
                        .changeLocation(IddUserControl.DIAL_1)
                        .setting(CommonSettings.CAPTURING_MODE)
                        .send();
            }
        }
    }

    private boolean isSelftimerStarted() {
        return mCameraState == CameraState.COUNTING_SELF_TIMER;
    }

    private void startSelfTimer() {
        if (CamLog.DEBUG) CamLog.d("invoke");
        // Starts the countdown only when the state is already COUNTING_SELF_TIMER, which
        // toggleSelfTimer sets before deferring for AF-S and MF; otherwise it logs the state and
        // returns.
        if (isSelftimerStarted() == false) {
            CamLog.d("not selfTimerStart = " + mCameraState);
            return;
        }

        SelfTimerInterface sti = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
        mSelftimerHandler.start(sti);
    }

    void handleViewFinderTouchUp() {
        mUserOperationNotifier.onFinderTouchUp();
    }

    void handleViewFinderClick(Point touched) {
        ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());
        // Passes along whether the touch falls on the precise focus area and whether object
        // tracking is possible, so the listener can choose the action.
        mUserOperationNotifier.onFinderClick(touched, fragment.isTouchPositionOnPreciseFocusArea(touched), canObjectTracking());
    }

    void handleViewFinderDoubleClick(Point touched) {
        ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());
        mUserOperationNotifier.onFinderDoubleClick(touched, fragment.isTouchPositionOnPreciseFocusArea(touched));
    }

    void handleViewFinderSwipe(Point start, Point direction, Point speed) {
        mUserOperationNotifier.onFinderSwipe(start, direction, speed);
    }

    void requestClearFocus() {
        mCameraAccessor.clearFocus();
    }

    private Storage.StorageType getCurrentStorage() {
        // Reflects only the SAVE_DESTINATION setting; getTargetStorage may pick a different
        // storage.
        return CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
    }

    private boolean isStorageSdCard() {
        return getCurrentStorage() == Storage.StorageType.EXTERNAL_CARD;
    }

    boolean isStorageWritable() {
        // Only the AVAILABLE state counts as writable, and the state is read for the target
        // storage, not necessarily the saved destination.
        return mStorage.getCurrentState(getTargetStorage()) == Storage.StorageState.AVAILABLE;
    }

    private boolean isStorageExisted() {
        final Storage.StorageState currentState = mStorage.getCurrentState(getTargetStorage());
        // REMOVED, UNAVAILABLE and READ_ONLY count as absent; every other state, a full one
        // included, counts as present.
        return currentState != Storage.StorageState.REMOVED
                && currentState != Storage.StorageState.UNAVAILABLE
                && currentState != Storage.StorageState.READ_ONLY;
    }

    private Storage.StorageType getTargetStorage() {
        CameraProSetting instance = CameraProSetting.getInstance();
        final CapturingMode capturingMode = instance.get(CommonSettings.CAPTURING_MODE);
        final boolean isCaptureModeVideo = capturingMode.isVideo();
        // Burst counts only outside video, so burst drive mode in video mode still writes to the
        // selected destination.
        final boolean isBurst = instance.get(CameraSettings.DRIVE_MODE).isBurstMode() && !isCaptureModeVideo;

        // Priority: a one-shot launch's storage comes first, then photo burst always goes to
        // internal storage, then the SAVE_DESTINATION setting.
        if (mLaunchCondition.isOneShot()) {
            return mLaunchCondition.getStorageTypeForOneshot();
        } else if (isBurst) {
            return Storage.StorageType.INTERNAL;
        } else {
            return getCurrentStorage();
        }
    }

    void showStorageUnWritableDialog() {
        // Storage that exists but is not writable gets the memory-full dialog; missing storage
        // gets the dialog proposing internal storage.
        showMessageDialog(isStorageExisted() ? DialogId.MEMORY_FULL : DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL);
    }

    private void requestObjectTracking(Point position) {
        ViewFinderUiState uiState =
                requireViewModel(CameraViewModel.class).getViewFinderUiState();
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        // The touch is turned into preview coordinates only for the hit test. Tapping inside the
        // active tracking rect stops tracking; any other tap restarts it at the raw position,
        // which startObjectTracking converts itself.
        Point point = viewFinderFragment.convertRawPointToPointInPreviewAxis(position);
        if (uiState.isTouchedInActiveTrackingRect(PositionConverter.getInstance(), point)) {
            stopObjectTracking();
        } else {
            startObjectTracking(position);
        }
    }

    private void startObjectTracking(Point position) {
        final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mCameraEventNotifier.onObjectTrackingStateChanged(true);
        viewFinderFragment.setRectanglesVisibility(0);
        final CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // Where YUV frame drawing is supported, the focus area is reapplied through a holder
        // carrying only that one setting. It stays OBJECT_TRACKING if already set and otherwise
        // becomes MULTI, with no completion callback.
        if (PlatformCapability.isYuvFrameDrawModeSupported(cameraProSetting.getCurrentCameraId())) {
            final ArrayList<Pair> settingPairs = new ArrayList<>();
            if (cameraProSetting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING) {
                settingPairs.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.OBJECT_TRACKING));
            } else {
                settingPairs.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.MULTI));
            }
            CameraSettingsHolder holder = cameraProSetting.createCameraSettingsHolder(settingPairs);
            final ArrayList<String> changedSettingNames = new ArrayList<>();
            changedSettingNames.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedSettingNames, holder, null);
        }
        final TouchIntention touchIntention = cameraProSetting.get(CameraSettings.TOUCH_INTENTION);
        // Exposure tracks the object for OBJECT_TRACKING_AE, or for FOCUS_AND_EXPOSURE when the
        // focus area is OBJECT_TRACKING. For example, FOCUS_AND_EXPOSURE with MULTI keeps the
        // METERING setting.
        final boolean shouldTrackingAe =
                ((touchIntention == TouchIntention.OBJECT_TRACKING_AE)
                        || ((touchIntention == TouchIntention.FOCUS_AND_EXPOSURE)
                        && (cameraProSetting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING)));
        final boolean isTrackingAeSupported = PlatformCapability.isTrackingAeSupported(cameraProSetting.getCurrentCameraId());
        final Metering metering =
                (shouldTrackingAe && isTrackingAeSupported) ? Metering.TRACKING : cameraProSetting.get(CameraSettings.METERING);
        mCameraAccessor.startObjectTracking(viewFinderFragment.getTouchAdjustRectInPreviewAxis(position), cameraProSetting.get(CameraSettings.FOCUS_MODE), metering, new ObjectTrackingCallbackImpl(this, getFragmentManager()));
    }

    /**
     * The listener hears of the stop first. On cameras with YUV frame draw mode, the current
     * FOCUS_AREA is applied again as a one-entry change, and the holder's pair and the key-name
     * list must name the same setting. Tracking then stops with the stored metering value.
     */
    private void stopObjectTracking() {
        mCameraEventNotifier.onObjectTrackingStateChanged(false);

        CameraProSetting setting = CameraProSetting.getInstance();
        if (PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
            ArrayList<Pair> changedSettings = new ArrayList<>();
            changedSettings.add(Pair.create(CameraSettings.FOCUS_AREA, setting.get(CameraSettings.FOCUS_AREA)));
            CameraSettingsHolder cameraSettingsHolder = setting.createCameraSettingsHolder(changedSettings);
            ArrayList<String> changedSettingKeyNameList = new ArrayList<>();
            changedSettingKeyNameList.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeyNameList, cameraSettingsHolder, null);
        }

        mCameraAccessor.stopObjectTracking(setting.get(CameraSettings.METERING));
    }

    /**
     * Only writes the setting; it sends nothing to the camera directly.
     */
    private void resetAel() {
        CameraProSetting.getInstance().set(CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.OFF);
    }

    /**
     * Works as a toggle: a tap inside the focus area already shown clears touch focus, and any
     * other tap sets a new position.
     */
    private void requestTouchFocus(Point point) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        if (viewFinderFragment.isInTouchFocusArea(point)) {
            clearTouchFocus();
        } else {
            setTouchPosition(point, viewFinderFragment);
        }
    }

    /**
     * The cases are checked in order: object tracking, then UI-only adjustment, then a
     * focus/exposure request. The first that matches returns, and if none matches nothing is sent.
     */
    private void setTouchPosition(Point point, ViewFinderFragment viewFinderFragment) {
        CameraProSetting setting = CameraProSetting.getInstance();
        TouchIntention touchIntention = setting.get(CameraSettings.TOUCH_INTENTION);
        // Tracking needs every condition at once: the after-S1 mode, PREVIEWING state, tracking
        // allowed, and a tracking touch intention. The rectangles are only drawn at the point, and
        // no camera request is made.
        if (isObjectTrackingAfterS1()
                                && mCameraState == CameraState.PREVIEWING
                                && canObjectTracking() && touchIntention.isObjectTracking()) {
            viewFinderFragment.setFocusPosition(point);
            viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
            return;
        }
        // Hidden first so that every later path which sends no request leaves them invisible.
        viewFinderFragment.setRectanglesVisibility(View.INVISIBLE);
        CapturingMode capturingMode = setting.getCurrentCapturingMode();
        // Product showcase, or bokeh on the front camera, sends no camera request. Outside pro
        // mode it only toggles the touch-adjust UI state.
        if (setting.get(CameraSettings.PRODUCT_SHOWCASE).getBooleanValue()
                || (capturingMode.isBokeh() && setting.getCurrentCameraId().isFront())) {
            if (!capturingMode.isPro()) {
                CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
                ViewFinderUiState viewFinderUiState = viewModel.getViewFinderUiState();

                // True when the basic manual layout is hidden or the item alpha is exactly 0.
                // Example: layout visible with alpha 1.0 gives false.
                viewFinderUiState.onTouchAdjustStateChange(!viewFinderUiState.getBasicManualLayoutVisibility().getValue()
                        || viewFinderUiState.getItemAlpha().getValue() == 0.0f);
            }
            return;
        }
        // AF from touch needs an AF focus mode and is never used on the front camera.
        boolean isAfTouchOn = setting.get(CameraSettings.FOCUS_MODE).isAf()
                && !setting.getCurrentCameraId().isFront();
        // The front camera always gets AE from touch. Example: front camera in AF mode gives
        // isAfTouchOn false and isAeTouchOn true, so metering becomes USER.
        boolean isAeTouchOn = (!capturingMode.isPro() && setting.get(CameraSettings.OBJECT_TRACKING).getBooleanValue())
                || setting.getCurrentCameraId().isFront()
                || setting.get(CameraSettings.TOUCH_INTENTION) == TouchIntention.FOCUS_AND_EXPOSURE
                || setting.get(CameraSettings.TOUCH_INTENTION) == TouchIntention.OBJECT_TRACKING_AE;
        boolean isTouchCaptureOn = setting.get(CameraSettings.TOUCH_CAPTURE) == TouchCapture.ON;
        if (isAfTouchOn || isAeTouchOn || isTouchCaptureOn) {
            // USER metering lets the touched rectangle drive exposure; otherwise the stored
            // metering mode is kept.
            Metering metering = isAeTouchOn ? Metering.USER : setting.get(CameraSettings.METERING);
            // The rectangle is computed twice from the same point, once for mTouchedRect and once
            // for the request.
            mTouchedRect = viewFinderFragment.getTouchAdjustRectInPreviewAxis(point);
            mCameraAccessor.setFocusPosition(viewFinderFragment.getTouchAdjustRectInPreviewAxis(point), isAfTouchOn, isAeTouchOn, metering,
                    setting.get(CameraSettings.FOCUS_AREA), null);
            viewFinderFragment.setFocusPosition(point);
            viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
        }
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * If the device is locked, it asks for dismissal, and success re-enters this method, which now
     * takes an unlocked branch. Error or cancel leaves everything unchanged. An account different
     * from the default value means logged in, so the action-select dialog is shown; otherwise the
     * login dialog is shown.
     */
    public void setYoutubeLogin() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setYoutubeLogin();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else if (cameraProSetting.get(CommonSettings.YOUTUBE_ACCOUNT) != YoutubeAccount.getDefaultValue()) {
            showMessageDialog(DialogId.YOUTUBE_ACCOUNT_ACTION_SELECT);
        } else {
            showMessageDialog(DialogId.YOUTUBE_ACCOUNT_LOGIN);
        }
    }

    /**
     * Pushes the current account, live event and live ID values into the basic-mode main fragment,
     * looking the fragment up again for each value.
     */
    public void updateYoutubeSettingDisplay() {
        getBasicModeMainFragment(true).onYoutubeAccountSettingChanged(CameraProSetting
                .getInstance().get(CommonSettings.YOUTUBE_ACCOUNT));
        getBasicModeMainFragment(true).onYoutubeLiveEventSettingChanged(CameraProSetting
                .getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT));
        getBasicModeMainFragment(true).onYoutubeLiveIdSettingChanged(CameraProSetting
                .getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));

    }

    /**
     * Clears any dialog before showing the prepare dialog, so the two never stack.
     */
    public void restartYoutubeStreaming() {
        if (mIsRestartYoutubeStreaming) {
            clearMessageDialog();
            showMessageDialog(DialogId.PREPARE_STREAMING);
            mIsRestartYoutubeStreaming = false;
        }
    }

    /**
     * Chain step one: a successful token exchange starts the channel-name request from the
     * callback. Failure shows the authorization-failed dialog on the UI thread.
     */
    public void requestExchangeYouTubeAccessToken() {
        YouTubeTokenExchangeThread thread = new YouTubeTokenExchangeThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                requestYouTubeChannelName();
            }

            @Override
            public void onFailure(ErrCode result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeTokenExchangeFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(thread);
    }

    /**
     * Chain step two: the channel name is stored as YOUTUBE_ACCOUNT on the UI thread. Unless it
     * equals the default value, setYoutubeLogin then treats the account as logged in.
     */
    public void requestYouTubeChannelName() {
        YouTubeChannelNameRequestThread thread = new YouTubeChannelNameRequestThread(mActivity,
                new YouTubeChannelNameRequestCallback() {
            @Override
            public void onSuccess(String channelName) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, channelName);
                    }
                });
            }

            @Override
            public void onFailure() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeChannelNameFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(thread);
    }

    /**
     * Example: the first call from IDLE submits a task and sets RUNNING. A second call shows the
     * dialog and sets POOLING without submitting. A third call returns early. If the first task
     * then fails, the retry call skips clearing the list and submits again.
     */
    public void setYoutubeLiveEvent(boolean isEventRetry) {

        // The account restriction is checked first, and network usage only if the account is
        // unrestricted, so the first restriction found decides the dialog.
        DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_ACCOUNT);
        if (dialogId == DialogId.DLG_INVALID) {
            dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
        }

        //whether configurable
        if (dialogId != DialogId.DLG_INVALID) {
            showMessageDialog(dialogId);
            return;
        }

        YouTubeStreamingDataManager manager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
        // A retry keeps the event list and the open selection dialog; only a fresh request clears
        // the list and shows the dialog.
        if (!isEventRetry) {
            manager.clearEventList();
            showMessageDialog(DialogId.SELECT_YOUTUBE_EVENT);
            // A request is already queued behind the running task, so this one adds nothing more.
            if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                return;
            }
        }
        // Built even when the state only moves to POOLING, in which case it is never submitted.
        YoutubeAuthThread thread = new YoutubeAuthThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
            }

            @Override
            public void onFailure(ErrCode result) {
                // The queued request runs now, on the callback's thread, as a retry.
                if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                    setYoutubeLiveEvent(true);
                } else if (result == ErrCode.ERROR_AUTH) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                        }
                    });
                    // Set right away, without waiting for the posted dialog change.
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                } else {
                    List<DialogId> dialogIdList = new ArrayList<>();
                    dialogIdList.add(DialogId.SELECT_YOUTUBE_EVENT);
                    // The retrieval-failure dialog replaces the selection dialog only while that
                    // dialog is still showing, so a dialog the user closed does not come back.
                    if (mMessageDialogController.isCurrentDialogInList(dialogIdList)) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearMessageDialog();
                                showMessageDialog(DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE);
                            }
                        });
                    }
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                }
            }
        });

        // A retry submits even while the state is POOLING, since the task it replaces has already
        // ended.
        if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.IDLE || isEventRetry) {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.RUNNING;
            mYoutubeAuthFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(thread);
        } else {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.POOLING;
        }
    }

    /**
     * A session that is logged in but not active gets a login callback before the dialog is shown.
     * If a login is already processing, it returns without showing the dialog. Success refreshes
     * the login status and failure clears dialogs, both on the UI thread.
     */
    public void setFacebookAccount() {
        if (FacebookApi.INSTANCE.isLogin() && !FacebookApi.INSTANCE.isLoginActive()) {
            if (FacebookApi.INSTANCE.isProcessingLogin()) {
                return;
            }
            FacebookApi.INSTANCE.registerLoginCallback(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBasicModeMainFragment(false).updateFacebookLoginStatus();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        }
        showMessageDialog(DialogId.FACEBOOK_LOGIN);
    }

    /**
     * Uses the same keyguard pattern as setYoutubeLogin. Any restriction on YOUTUBE_LIVE_ID is
     * shown in place of the live URL dialog.
     */
    public void shareYoutubeLiveEvent() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    shareYoutubeLiveEvent();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_LIVE_ID);

            if (dialogId != DialogId.DLG_INVALID) {
                showMessageDialog(dialogId);
            } else {
                showMessageDialog(DialogId.YOUTUBE_LIVE_URL);
            }
        }
    }

    /**
     * An active login goes straight to the live list. Otherwise a login task runs in the
     * background, and its success updates the status and then starts the list on the UI thread.
     */
    public void setFacebookLive() {
        if (FacebookApi.INSTANCE.isLoginActive()) {
            startFacebookLiveToListTask();
        } else {
            List<DialogId> dialogIds = new ArrayList<>();
            dialogIds.add(DialogId.FACEBOOK_LOGIN);
            // While the Facebook login dialog is showing, a second login is not started. The login
            // task's future is not stored, so this dialog check is the only guard against repeats.
            if (mMessageDialogController.isCurrentDialogInList(dialogIds)) {
                return;
            }
            FacebookLoginTask task = new FacebookLoginTask(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBasicModeMainFragment(false).updateFacebookLoginStatus();
                            startFacebookLiveToListTask();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(task);
        }
    }

    private void startFacebookLiveToListTask() {
        // A list task that is still running blocks a new one, so the selection dialog is not shown
        // twice.
        if (mFacebookLiveToListFuture != null && !mFacebookLiveToListFuture.isDone()) {
            return;
        }

        // The selection dialog is shown before the task is submitted. On failure, dialogs are
        // cleared and the given dialog is shown, unless it is DLG_INVALID, which just closes them.
        showMessageDialog(DialogId.FACEBOOK_LIVE_SELECT);
        FacebookLiveToListTask task = new FacebookLiveToListTask(new FacebookLiveCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(DialogId dialogId) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        if (dialogId != DialogId.DLG_INVALID) {
                            showMessageDialog(dialogId);
                        }
                    }
                });
            }
        });
        mFacebookLiveToListFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(task);
    }

    /**
     * Uses the keyguard pattern. commitAllowingStateLoss does not throw after state is saved, and
     * executePendingTransactions adds the tagged dialog fragment immediately instead of later.
     */
    public void setRtmpStreamUrl() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setRtmpStreamUrl();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            RtmpUrlInputDialog fragment = RtmpUrlInputDialog.newInstance();
            transaction.add(fragment, RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Same flow as setRtmpStreamUrl, using the key input dialog and its tag.
     */
    public void setRtmpStreamKey() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setRtmpStreamKey();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            RtmpKeyInputDialog fragment = RtmpKeyInputDialog.newInstance();
            transaction.add(fragment, RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG);
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * True only when the current pro-mode menu is the WBFnSubmenu and its WB menu type is a custom
     * menu; any other menu, including null, gives false.
     */
    private boolean isModalMenuOpened() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        ProModeCommonUiState.Menu menu = viewModel.getProModeCommonUiState().getCurrentMenuState().getValue();
        return menu instanceof ProModeCommonUiState.Menu.WBFnSubmenu
                && ((ProModeCommonUiState.Menu.WBFnSubmenu) menu).getWbMenuType().isCustomMenu();
    }

    /**
     * Looks up the view model from the provider obtained for mActivity, so every caller in this
     * class asks the same provider.
     */
    private <T extends ViewModel> T requireViewModel(Class<T> viewModelClass) {
        return ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(viewModelClass);
    }

    /**
     * Unlike the other entry points, a locked screen only shows a dialog and does not request
     * dismissal. Otherwise exactly one dialog is shown: the restriction dialog, or the
     * prepare-streaming dialog after the connection flags are set.
     */
    void prepareStreaming() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            showMessageDialog(DialogId.DUE_TO_SCREEN_LOCKED);
        } else {
            DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.STREAMING_CONNECT_MODE);

            if (dialogId == DialogId.DLG_INVALID) {
                dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.STREAMING_CONNECT_MODE);
            }

            if (dialogId == DialogId.DLG_INVALID) {
                mOnConnectionFailedEnable = true;
                mOnDisconnectedEnable = false;
                showMessageDialog(DialogId.PREPARE_STREAMING);
            }

            if (dialogId != DialogId.DLG_INVALID) {
                showMessageDialog(dialogId);
            }

        }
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

    /**
     * True only when the mode dial's more-UI state is on and the current capturing mode is not
     * itself a more mode.
     */
    private boolean isMoreUiOpened() {
        return requireViewModel(CameraViewModel.class).getModeDialUiState().isMoreUiMode().getValue()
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
                    // The CORRECTION_TELE_ZOOM_RATIO tolerance lets a ratio that equals the switch
                    // point up to float rounding count as having reached it.
                    if ((zoomRatio + CORRECTION_TELE_ZOOM_RATIO) > teleSwitchPointZoomRatio) {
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
            // Below the tele-physical second switch point (with the same tolerance) the
            // first tele switch point is used, otherwise the second. For example, with that point
            // at 3.0 a zoom of 2.5 gives the first and 3.0 gives the second.
            if ((zoomRatio + CORRECTION_TELE_ZOOM_RATIO) < teleSwitchPointZoomRatio) {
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
            // The camera comes back in the streaming mode it left, as from memory recall.
            Pair<CapturingMode, CameraId> currentPrimaryKey = CameraProSetting.getInstance().getCurrentPrimaryKey();
            mLaunchCondition.setCapturingModeAndCameraId(currentPrimaryKey.first, currentPrimaryKey.second);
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
     * Only ids above the last one recorded mark a snapshot as saving, so repeated or older ids are
     * ignored. With the last id at 5, id 5 changes nothing and id 6 sets the flag and records 6.
     */
    private void handleCaptureRequestDone(int requestId) {
        if (mLastCaptureRequestId < requestId) {
            mIsSnapshotSaving = true;
            mLastCaptureRequestId = requestId;
        }
    }

    /**
     * Stops face detection and YUV frame drawing while a touch focus tracks an object, and
     * restores them once tracking begins or the touch focus is cleared; the two flags make a
     * restore happen only after a stop this class made.
     */
    private class YuvFrameDrawModeController {
        /**
         * True only while this controller itself has stopped detection, so each stop is matched by
         * at most one restore.
         */
        private boolean mIsFaceDetectionTemporarilyStopped;
        private boolean mIsTouchFocus;  // Touch focus flag
        /**
         * Stops detection only when object tracking after S1 is on and currently possible;
         * otherwise both flags stay false and the later callbacks do nothing.
         */
        private void onShowTouchFocus() {
            if (isObjectTrackingAfterS1()) {
                if (canObjectTracking()) {
                    mCameraAccessor.stopFaceDetection();
                    mCameraAccessor.disableYuvFrameDrawMode();
                    mIsFaceDetectionTemporarilyStopped = true;
                    //save current state
                    mIsTouchFocus = true;
                }
            }
        }
        /**
         * Resumes detection as soon as an object is tracked but leaves mIsTouchFocus set, so a
         * later auto-focus cancel can stop detection again.
         */
        private void onObjectTracked() {
            if (mIsFaceDetectionTemporarilyStopped) {
                switchFaceDetection();
                mCameraAccessor.enableYuvFrameDrawMode();
                mIsFaceDetectionTemporarilyStopped = false;
            }
        }
        /**
         * Stops detection again if the touch focus is still active but detection was resumed; for
         * example, show touch focus, object tracked, then cancel auto focus ends with detection
         * stopped.
         */
        private void onCancelAutoFocus() {
            if (mIsTouchFocus && !mIsFaceDetectionTemporarilyStopped) {
                mCameraAccessor.stopFaceDetection();
                mCameraAccessor.disableYuvFrameDrawMode();
                mIsFaceDetectionTemporarilyStopped = true;
            }
        }
        /**
         * Ends the touch focus only while detection is stopped; if onObjectTracked already resumed
         * it, mIsTouchFocus stays true until the next cancel and clear.
         */
        private void onClearTouchFocus() {
            if (mIsFaceDetectionTemporarilyStopped) {
                switchFaceDetection();
                mCameraAccessor.enableYuvFrameDrawMode();
                mIsFaceDetectionTemporarilyStopped = false;
                //reset current touch state
                mIsTouchFocus = false;
            }
        }
        /**
         * Clears both flags without calling the accessor, so the next touch focus starts from an
         * untouched state.
         */
        private void onPause() {
            mIsFaceDetectionTemporarilyStopped = false;
            mIsTouchFocus = false;
        }
    }

    /**
     * Only a strictly newer id starts saving: with the last id at 5, a second exposure for 5 is
     * ignored, while one for 6 sets saving and stores 6.
     */
    private void handleExposureDone(int captureRequestId) {
        if (mLastCaptureRequestId < captureRequestId) {
            mIsSnapshotSaving = true;
            mLastCaptureRequestId = captureRequestId;
        }
    }
    /**
     * Uses <= so the store result for the same id whose exposure just finished clears the flag:
     * with the last id at 6, a store for 6 clears saving and a store for 4 is ignored.
     */
    private void handleStoreFinished(int captureRequestId) {
        if (mLastCaptureRequestId <= captureRequestId) {
            mIsSnapshotSaving = false;
            mLastCaptureRequestId = captureRequestId;
        }
    }

    /** A one-shot launch hands the stored photo or video to the calling app, and the screen ends. */
    private void finishOneShot(Uri uri) {
        if (mLaunchCondition.isOneShot()) {
            mActivity.setResult(Activity.RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            mActivity.finish();
        }
    }

    /**
     * Sends an endurance mode activate/deactivate intent to HPM/ThermalWarningUI
     *
     * @param action  Action name
     * @param extra   The name of the extra data
     * @param enduranceMode  flag endurance mode on (=1)/off (=0)
     */
    private void sendIntentChangeActivateStateToHpm(String action, String extra, int enduranceMode) {
        // The explicit class name limits delivery to that single receiver component.
        Intent intent = new Intent(action);
        intent.setClassName(HPM_PACKAGE_NAME, HPM_CLASS_NAME);
        intent.putExtra(extra, enduranceMode);
        mActivity.sendBroadcast(intent);
        // Only the permanent change action shows the hint and updates IDD; the temporary-mode
        // action sent by the timeout only broadcasts.
        if (enduranceMode == HPM_ACTIVATE && action.equals(ACTION_ENDURANCE_MODE_CHANGE)) {
            ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ENDURANCE_MODE_ACTIVATE));
            // update status of endurance mode activation/deactivation to IDD.
            IddPhotoEvent.Context.getEnv().setEnduranceModeActivated(true);
            IddRecordingEvent.Context.getEnv().setEnduranceModeActivated(true);
            IddStreamingFinishedEvent.Context.getEnv().setEnduranceModeActivated(true);
        } else if (enduranceMode == HPM_DEACTIVATE && action.equals(ACTION_ENDURANCE_MODE_CHANGE)) {
            // update status of endurance mode activation/deactivation to IDD.
            IddPhotoEvent.Context.getEnv().setEnduranceModeActivated(false);
            IddRecordingEvent.Context.getEnv().setEnduranceModeActivated(false);
            IddStreamingFinishedEvent.Context.getEnv().setEnduranceModeActivated(false);
        }
    }

    /**
     * cancel(true) interrupts the task if it is running; clearing the field lets the next request
     * store a fresh Future.
     */
    private void cancelYoutubeAuthFuture() {
        if (mYoutubeAuthFuture != null) {
            mYoutubeAuthFuture.cancel(true);
            mYoutubeAuthFuture = null;
        }
    }

    private void cancelYoutubeLiveChatBanFuture() {
        if (mYoutubeLiveChatBanFuture != null) {
            mYoutubeLiveChatBanFuture.cancel(true);
            mYoutubeLiveChatBanFuture = null;
        }
    }
    private void cancelYoutubeDetailDataFuture() {
        if (mYoutubeDetailDataFuture != null) {
            mYoutubeDetailDataFuture.cancel(true);
            mYoutubeDetailDataFuture = null;
        }
    }
    private void cancelYouTubeTokenExchange() {
        if (mYouTubeTokenExchangeFuture != null) {
            mYouTubeTokenExchangeFuture.cancel(true);
            mYouTubeTokenExchangeFuture = null;
        }
    }

    private void cancelYouTubeChannelNameRequest() {
        if (mYouTubeChannelNameFuture != null) {
            mYouTubeChannelNameFuture.cancel(true);
            mYouTubeChannelNameFuture = null;
        }
    }

    private void cancelFacebookLiveToListFuture() {
        if (mFacebookLiveToListFuture != null) {
            mFacebookLiveToListFuture.cancel(true);
            mFacebookLiveToListFuture = null;
        }
    }

    private void cancelYouTubeLiveEventStatusFuture() {
        if (mYouTubeLiveEventStatusFuture != null) {
            mYouTubeLiveEventStatusFuture.cancel(true);
            mYouTubeLiveEventStatusFuture = null;
        }
    }

    /**
     * Resets the finder item state held in the view model's viewfinder UI state.
     */
    private void resetFinderItemState() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        viewModel.getViewFinderUiState().resetFinderItemState();
    }

    /**
     * Membership is checked before removal because the current dialog is already gone afterwards;
     * the listener is told a dialog was hidden only when the visible one was among those removed.
     */
    private void removeDialogsInList(List<DialogId> list) {
        boolean isCurrentDialogInList = mMessageDialogController.isCurrentDialogInList(list);
        mMessageDialogController.removeDialogsInList(list);
        if (isCurrentDialogInList) {
            mCameraEventNotifier.onMessageDialogHidden();
        }
    }

    /**
     * Authorization needs the browser package to be enabled; if it is disabled a dialog explains
     * this, and if it is not installed the NameNotFoundException is only logged and nothing is
     * shown.
     */
    private void startYouTubeChannelAuthorize() {
        try {
            boolean chromeEnabled = mActivity.getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled;
            if (chromeEnabled) {
                YoutubeAuthManager.instance().startYoutubeChannelAuthorization(mActivity, this);
            } else {
                showMessageDialog(DialogId.GOOGLE_CHROME_DISABLED);
            }
        } catch (PackageManager.NameNotFoundException e) {
            CamLog.e("chrome package is not found: " + e.getMessage());
        }
    }

    /**
     * Opens the streaming quick setting only when checkStreamingPermission found no pending
     * consent dialog.
     */
    private void showStreamingQuickSetting() {
        if (checkStreamingPermission()) {
            CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
            viewModel.getBasicModeCommonUiState().showStreamingQuickSetting();
        }
    }

    /**
     * All callbacks are empty, so the outcome of the dismiss request is ignored.
     */
    private void unlockScreen() {
        KeyguardManager keyguard = (KeyguardManager)mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        keyguard.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
            }
            @Override
            public void onDismissSucceeded() {
            }
            @Override
            public void onDismissCancelled() {
            }
        });
    }

    /**
     * Picks at most one dialog in priority order: the permissions dialog when the CTA package is
     * installed and it is not marked never-show, otherwise usage notes, otherwise the privacy
     * policy. Showing one returns false so the caller stops; when all three are marked never-show
     * it returns true.
     */
    private boolean checkStreamingPermission() {
        Context appContext = mActivity.getApplicationContext();
        // The application context is cast to CameraApplication to reach the storage that the
        // settings are built from.
        StoredSettings settings = SettingsFactory.create(appContext, ((CameraApplication) appContext).getStorage());
        DialogId id = DialogId.DLG_INVALID;
        if (CommonUtility.isCtaPackageInstalled(mActivity)) {
            if (!settings.getMessageSettings().isNeverShow(MessageType.STREAMING_PERMISSIONS)) {
                id = DialogId.STREAMING_PERMISSIONS;
            }
        }
        if (id == DialogId.DLG_INVALID) {
            if (!settings.getMessageSettings().isNeverShow(MessageType.STREAMING_NOTES_ON_USE_CHECK)) {
                id = DialogId.STREAMING_NOTES_ON_USE_CHECK;
            } else if (!settings.getMessageSettings().isNeverShow(MessageType.STREAMING_PRIVACY_POLICY_CHECK)) {
                id = DialogId.STREAMING_PRIVACY_POLICY_CHECK;
            }
        }
        if (id != DialogId.DLG_INVALID) {
            showMessageDialog(id);
            return false;
        }
        return true;
    }

    /**
     * No restrictions bundle means allowed; otherwise Bundle.getBoolean returns false for an
     * absent key, so only an explicit DISALLOW_ADD_WIFI_CONFIG of true blocks it.
     */
    private boolean isAddWifiConfigAllowed() {
        UserManager um = mActivity.getSystemService(UserManager.class);
        Bundle restrictions = um.getUserRestrictions();
        if (restrictions == null){
            return true;
        }
        return !restrictions.getBoolean(UserManager.DISALLOW_ADD_WIFI_CONFIG);
    }

    private void setPrepareSnapshotDone(boolean isDone) {
        CamLog.d("isPrepareSnapshotDone = " + isDone);
        mPrepareSnapshotDone = isDone;
    }

    private boolean isPrepareSnapshotDone() {
        return mPrepareSnapshotDone;
    }

    /**
     * A freshly granted permission turns the GEOTAG setting ON once and resets the granted flag,
     * then geotagging is initialised with the activity's location allowance and its status
     * announced; nothing happens when the manager is null.
     */
    private void initGeoTagManager() {
        GeotagManager geotagManager = mActivity.getGeoTagManager();
        if (geotagManager != null) {
            if (geotagManager.isGeoTagPermissionGranted()) {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                geotagManager.setIsGeoTagPermissionGranted(false);
            }
            geotagManager.initGeotag(mActivity, mActivity.isAllowToUseLocation());
            geotagManager.notifyStatus();
        }
    }

    /**
     * Shows a checking dialog and checks the stored live id in the background. A valid stream
     * closes the dialog, treats the check dialog as closed and starts recording; an auth error or
     * invalid stream swaps in an error dialog, the latter also marking a restart; any other result
     * leaves the checking dialog up.
     */
    private void checkYouTubeLiveEventStatus() {
        clearMessageDialog();
        showMessageDialog(DialogId.CHECK_YOUTUBE_LIVE_EVENT_STATUS);
        CameraProSetting setting = CameraProSetting.getInstance();
        YouTubeCheckEventStatusThread youTubeCheckEventStatusThread = new YouTubeCheckEventStatusThread(mActivity, setting.get(CommonSettings.YOUTUBE_LIVE_ID),
                    youtubeStatus -> mActivity.runOnUiThread(() -> {
                            switch (youtubeStatus) {
                                case RESULT_AUTH_ERROR:
                                    clearMessageDialog();
                                    showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                                    break;
                                case RESULT_STREAM_INVALID:
                                    // stream is in an invalid state.
                                    clearMessageDialog();
                                    showMessageDialog(DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE);
                                    mIsRestartYoutubeStreaming = true;
                                    break;
                                case RESULT_STREAM_VALID:
                                    clearMessageDialog();
                                    onDialogClosed(DialogId.CHECK_YOUTUBE_LIVE_EVENT_STATUS);
                                    prepareRecording();
                                    startRecording();
                                    break;
                                default:
                                    break;
                        }
                        }));
        // Keeps the Future so cancelYouTubeLiveEventStatusFuture can interrupt the check.
        mYouTubeLiveEventStatusFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY)
                .submit(youTubeCheckEventStatusThread);

    }

    /**
     * Goes straight to preparation when data access is already active; otherwise logs in on a
     * background task, where success continues to preparation on the UI thread, failure shows the
     * access failed dialog and cancel does nothing.
     */
    private void startFacebookLive() {
        FacebookApi facebookApi = FacebookApi.INSTANCE;
        if (facebookApi.isDataAccessActive()) {
            startFacebookLivePrepareTask();
        } else {
            FacebookLoginTask facebookLoginTask = new FacebookLoginTask(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startFacebookLivePrepareTask();
                        }
                    });
                }
                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    });
                }
                @Override
                public void onCancel() {
                }
            });
            ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(facebookLoginTask);
        }
    }

    /**
     * Shows the processing dialog before submitting. On success it closes it and, if preview is
     * still running, starts recording, first showing the privacy conflict dialog when the settings
     * mismatch; outside preview it shows the access failed dialog. On failure it shows the dialog
     * id the task supplies.
     */
    private void startFacebookLivePrepareTask() {
        showMessageDialog(DialogId.CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING);
        FacebookLivePrepareTask facebookLivePrepareTask = new FacebookLivePrepareTask(new FacebookLiveCallback() {
            @Override
            public void onSuccess() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        onDialogClosed(DialogId.CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING);
                        if (isPreview()) {
                            if (FacebookLiveDataHolder.INSTANCE.getStreamLiveVideo().getPrivacyMismatch()) {
                                showMessageDialog(DialogId.FACEBOOK_PRIVACY_SETTING_CONFLICT);
                            }
                            prepareRecording();
                            startRecording();
                        } else {
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    }
                });
            }
            @Override
            public void onFailure(DialogId dialogId) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        showMessageDialog(dialogId);
                    }
                });
            }
        });
        ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(facebookLivePrepareTask);
    }

    private boolean isPaused() {
        return mActivity.isPaused();
    }

    /**
     * Ignores a surface whose size differs from the stored SURFACE_SIZE, so a surface of an
     * earlier size is never handed to the accessor.
     */
    private void setSurface(Surface surface, Size size) {
        if (!CameraProSetting.getInstance().get(CameraSettings.SURFACE_SIZE).equals(size)) {
            return;
        }
        mCameraAccessor.setSurface(surface, size);
    }

    /**
     * One-shot 30 second watchdog armed while waiting for endurance mode activation.
     */
    private class TimerForWaitingEnduranceModeActivate {
        private static final int ENDURANCE_MODE_ACTIVATE_TIMEOUT_MS = 30000;

        private Timer mTimer;

        /**
         * Cancels the timer
         */
        private void stop() {
            // purge drops the cancelled task from the queue; clearing mTimer lets start arm a new
            // timer.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }

        /**
         * Starts the timer
         */
        private void start() {
            // Does nothing while a timer is armed, so repeated starts do not restart the
            // countdown.
            if (mTimer == null) {
                mTimer = new Timer();
                mTimer.schedule(new TimeoutTask(), ENDURANCE_MODE_ACTIVATE_TIMEOUT_MS);
            }
        }

        private class TimeoutTask extends TimerTask {
            @Override
            public void run() {
                // Runs on the Timer thread. A still temporary mode is turned off with a
                // temporary-change broadcast of 0; in every case, dialogs are cleared and the
                // application is terminated.
                if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                    sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_TMP_MODE_CHANGE,
                            HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
                    mEnduranceModeState = EnduranceMode.DEACTIVATE;
                }
                mMessageDialogController.clear();
                mActivity.terminateApplication();
            }
        }
    }

    /**
     * Tracks at most one held key. The only overlap it permits is S2 (full press) arriving while
     * S1 (half press) is held, as with a two-stage shutter.
     */
    private class BleRemoteKeyCallbackImpl implements RemoconManager.KeyCallback {
        /**
         * Null when no key is held; updated before the UI-thread hop, so it follows press order as
         * received rather than when the UI work runs.
         */
        private RemoconManager.BleRemoteKeyEvents mCurrentKeyCode = null;
        /**
         * A null level from the remote is stored as 0; clearKeyCode replays this value in
         * synthetic releases.
         */
        private int mCurrentKeyLevel = 0;
        /**
         * Checked after the S1/S2/REC and zoom decisions, so disabling keys never blocks those.
         */
        private boolean mIsKeyEnabled = true;

        @Override
        public void onKeyDown(final RemoconManager.BleRemoteKeyEvents type, final Integer level) {

            // Restarts the auto power-off timer for every press, including presses dropped below.
            mActivity.restartAutoPowerOffTimer();

            // Example: with S1 held, an incoming S2 passes and becomes the held key; any other
            // press while a key is held or an event is running is dropped. With nothing held, a
            // lone S2 is dropped, so a full press always needs a prior half press.
            if (mCurrentKeyCode != null || mBoundEventSource != null) {
                if (mCurrentKeyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1 || type != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                    return;
                }
            } else if (type == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                return;
            }

            // Recorded before acceptance is checked on the UI thread, so a press rejected later
            // still counts as held until its release clears it.
            mCurrentKeyCode = type;
            mCurrentKeyLevel = (level == null) ? 0 : level;
            mActivity.runOnUiThread(() -> {
                // Notified for every recorded press, even if the switch below rejects it.
                mUserOperationNotifier.onRemoconKeyPressed();
                // -1 means nothing is dispatched as a KeyEvent; keys handled directly leave these
                // at -1.
                int keycode = -1;
                int keyAction = -1;

                switch (type) {
                    case KEY_CODE_S1:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_FOCUS;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_S2:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_CAMERA;
                            keyAction = KeyEvent.ACTION_DOWN;
                        } else {
                            // S2 is rejected in video modes, so during recording a full press goes
                            // to capture-in-recording instead of the shutter key path.
                            if (isInRecording()) {
                                mCameraEventNotifier.onCaptureInRecording();
                            }
                        }
                        break;

                    case KEY_CODE_REC:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_ENTER;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_ZOOM_PLUS:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_ZOOM_IN;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_ZOOM_MINUS:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_ZOOM_OUT;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_C1:
                        if (isAcceptableKeyEvent(type)) {
                            CameraProSetting cps = CameraProSetting.getInstance();
                            // What C1 does is chosen by the REMOTE_BUTTON_CUSTOM setting; the mode
                            // is read here, not through isAcceptableKeyEvent's
                            // getCurrentCapturingMode.
                            RemoteButtonCustom button = cps.get(CommonSettings.REMOTE_BUTTON_CUSTOM);
                            CapturingMode capturingMode = cps.get(CommonSettings.CAPTURING_MODE);
                            if (button == RemoteButtonCustom.FOCAL_LENGTH) {
                                // An active focus magnification is cancelled first and consumes
                                // the press; a lens change is not offered in high-resolution or
                                // macro modes.
                                if (mCameraOperator.isFocusMagnifying()) {
                                    mCameraOperator.stopFocusMagnification();
                                } else if (!capturingMode.isHighResolution() && !capturingMode.isMacro()) {
                                    mCameraEventNotifier.onLensChangedByRemocon();
                                }
                            } else if (button == RemoteButtonCustom.CAPTURING_MODE) {
                                if (mCameraOperator.isFocusMagnifying()) {
                                    mCameraOperator.stopFocusMagnification();
                                    // Returns from the UI-thread lambda only, skipping KeyEvent
                                    // dispatch.
                                    return;
                                } else {
                                    // Basic -> Auto -> P -> S -> M -> Basic...
                                    switch (capturingMode) {
                                        case PHOTO_BASIC:
                                        case VIDEO_BASIC:
                                        case VIDEO_SLOW_MOTION:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_AUTO);
                                            break;
                                        case PHOTO_PRO_AUTO:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_P);
                                            break;
                                        case PHOTO_PRO_P:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_S);
                                            break;
                                        case PHOTO_PRO_S:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_M);
                                            break;
                                        case PHOTO_PRO_M:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_BASIC);
                                            break;
                                    }
                                }
                            } else if (button == RemoteButtonCustom.PHOTO_VIDEO) {
                                mCameraEventNotifier.onToggleCapturingMode();
                            } else if (button == RemoteButtonCustom.FRONT) {
                                mCameraEventNotifier.onToggleFacing();
                            } else if (button == RemoteButtonCustom.FOCUS_MODE) {
                                if (mCameraOperator.isFocusMagnifying()) {
                                    mCameraOperator.stopFocusMagnification();
                                    return;
                                }
                                FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
                                // Under a thermal warning the focus mode still changes; only the
                                // hint is withheld.
                                boolean isThermalImportant = mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING
                                        || mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING_EXTRA;

                                ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                                // All three focus-mode hints are hidden first, so only the hint
                                // for the new mode remains visible.
                                viewFinderFragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
                                viewFinderFragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
                                viewFinderFragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));

                                // Cycle: AF_S goes to AF_C; AF_C goes to MF in PSM or Basic and to
                                // AF_S in auto photo; MF goes to AF_C in Basic and to AF_S
                                // otherwise. Example: Basic mode goes AF_C, MF, AF_C.
                                if (focusMode == FocusMode.AF_S) {
                                    mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
                                    if (!isThermalImportant) {
                                        viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
                                    }
                                } else if (focusMode == FocusMode.AF_C) {
                                    if (capturingMode.isPSM() || capturingMode.isBasicMode()){
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.MF);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
                                        }
                                        return;
                                    } else if (capturingMode.isAutoPhotoMode()) {
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
                                        }
                                    }
                                } else if (focusMode == FocusMode.MF) {
                                    if (capturingMode.isBasicMode()) {
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
                                        }
                                    } else {
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
                                        }
                                    }
                                }
                            }
                        }
                        break;

                    // Focus keys bypass KeyEvent dispatch; the second argument is true on press
                    // and false on release.
                    case KEY_CODE_FOCUS_PLUS:
                        if (isAcceptableKeyEvent(type)) {
                            mCameraEventNotifier.onFocusChangedByRemocon(true, true);
                        }
                        break;

                    case KEY_CODE_FOCUS_MINUS:
                        if (isAcceptableKeyEvent(type)) {
                            mCameraEventNotifier.onFocusChangedByRemocon(false, true);
                        }
                        break;

                    case KEY_CODE_AF_ON:
                        if (isAcceptableKeyEvent(type)) {
                            mCameraEventNotifier.onAfOnStateChangedByRemocon();
                        }
                        break;
                }

                if (keyAction != -1 && keycode != -1) {
                    // Synthetic events built from action and key code alone go to the activity's
                    // normal key handling, so remote presses share the hardware-key paths.
                    KeyEvent event = new KeyEvent(keyAction, keycode);
                    mActivity.onKeyDown(keycode, event);
                }
            });
        }

        @Override
        public void onKeyUp(final RemoconManager.BleRemoteKeyEvents type, final Integer level) {
            mActivity.restartAutoPowerOffTimer();
            // Releasing S2 while a key is held falls back to S1 held, since the half press is
            // still down; the level is kept for a later replay.
            if (type == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2 && mCurrentKeyCode != null) {
                mCurrentKeyCode = RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1;
            } else {
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }

            // Releases skip isAcceptableKeyEvent, so every mapped release is forwarded even if its
            // press was rejected. C1 and AF_ON produce nothing on release.
            mActivity.runOnUiThread(() -> {
                int keycode = -1;
                int keyAction = -1;
                switch (type) {
                    case KEY_CODE_S1:
                        keycode = KeyEvent.KEYCODE_FOCUS;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_S2:
                        keycode = KeyEvent.KEYCODE_CAMERA;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_REC:
                        keycode = KeyEvent.KEYCODE_ENTER;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_ZOOM_PLUS:
                        keycode = KeyEvent.KEYCODE_ZOOM_IN;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_ZOOM_MINUS:
                        keycode = KeyEvent.KEYCODE_ZOOM_OUT;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_FOCUS_PLUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(true, false);
                        break;
                    case KEY_CODE_FOCUS_MINUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(false, false);
                        break;
                    default:
                        break;
                }
                if (keyAction != -1 && keycode != -1) {
                    KeyEvent event = new KeyEvent(keyAction, keycode);
                    mActivity.onKeyUp(keycode, event);
                }
            });
        }

        /**
         * Checks run in a fixed order that sets precedence. Dialogs and the blocker view reject
         * everything. S1, S2 and REC are then settled by mode alone. Zoom keys are accepted before
         * the key-enabled, zoom, menu, focus, saving and preview checks. Example: ZOOM_PLUS with
         * no dialog and the screen untouched returns true even while mIsKeyEnabled is false.
         */
        private boolean isAcceptableKeyEvent(RemoconManager.BleRemoteKeyEvents keyCode) {
            CameraProSetting cps = CameraProSetting.getInstance();
            CapturingMode capturingMode = cps.getCurrentCapturingMode();
            CameraInfo.CameraId currentCameraId = cps.getCurrentCameraId();
            if (!capturingMode.isSlowMotion()) {
                cps.get(CameraSettings.CAPTURE_FPS);
            }
            VideoMfHdr videoMfHdr = cps.get(CameraSettings.VIDEO_MF_HDR);
            RemoteButtonCustom remoteButtonCustom = cps.get(CommonSettings.REMOTE_BUTTON_CUSTOM);

            if (isInputDialogOpened()) {
                return false;
            }

            if (isMessageDialogOpened()) {
                return false;
            }

            if (isUserOperationBlockerViewShowing()) {
                return false;
            }

            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1
                || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                // Shutter keys act only in photo modes and REC only in video modes, so one remote
                // press never does both.
                if (capturingMode.isVideo()) {
                    return false;
                }
                return true;
            } else if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_REC) {
                if (capturingMode.isVideo()) {
                    return true;
                }
                return false;
            } else {
                if (mIsScreenTouched) {
                    return false;
                }
            }

            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_ZOOM_PLUS
                || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_ZOOM_MINUS) {
                return true;
            }

            // Camera-facing toggle through C1 is refused in slow motion.
            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_C1
                && remoteButtonCustom == RemoteButtonCustom.FRONT) {
                if (capturingMode.isSlowMotion()) {
                    return false;
                }
            }

            if (!mIsKeyEnabled) {
                return false;
            }

            if (mIsZooming) {
                return false;
            }

            if (isModalMenuOpened()) {
                return false;
            }

            FocusMode focusMode = cps.get(CameraSettings.FOCUS_MODE);

            // Focus plus and minus need MF; AF_ON is refused in MF, only allowed in PSM, and is
            // the only key that passes while the AF lock is on.
            if (focusMode != FocusMode.MF && (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS)) {
                return false;
            }

            if (cps.get(CameraSettings.FOCUS_MODE) == FocusMode.MF && keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON) {
                return false;
            }

            if (keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON && cps.get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON) {
                return false;
            }

            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON && !capturingMode.isPSM()) {
                return false;
            }

            // While a snapshot is saving, keys pass only during burst post-processing, and then
            // only C1 set to FOCUS_MODE, AF_ON, or the focus keys.
            if (mIsSnapshotSaving) {
                if (!mIsBurstPostProcessing) {
                    return false;
                }
                if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_C1) {
                    if (remoteButtonCustom != RemoteButtonCustom.FOCUS_MODE) {
                        return false;
                    }
                } else if (!(keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS)) {
                    return false;
                }
            }

            // Outside preview a key passes only while recording, and only if it is a focus key or
            // C1 set to FOCAL_LENGTH in seamless zoom or on the tele physical camera with optical
            // zoom support. Because && binds tighter than ||, not recording rejects every key
            // here.
            if (!isPreview()) {
                if (!isInRecording() ||
                    (keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS &&
                     keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS) &&
                    !(keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_C1 &&
                      remoteButtonCustom == RemoteButtonCustom.FOCAL_LENGTH &&
                      (capturingMode.isSeamlessZoom() || currentCameraId == CameraInfo.CameraId.TELE_PHYSICAL &&
                                                         PlatformCapability.isOpticalZoomSupported(currentCameraId, videoMfHdr)))) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Synthesises releases for the held key. A held S2 is released as S2 then S1, mirroring
         * the two-stage press: the first call leaves S1 held and the second clears it. Each call
         * also restarts the power-off timer and posts UI work.
         */
        private void clearKeyCode() {
            if (mCurrentKeyCode != null) {
                if (mCurrentKeyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                    onKeyUp(RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2, mCurrentKeyLevel);
                    onKeyUp(RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1, mCurrentKeyLevel);
                } else {
                    onKeyUp(mCurrentKeyCode, mCurrentKeyLevel);
                }
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }
        }

        /**
         * True when nothing is held or the held key is a shutter, REC or zoom key; false while C1,
         * a focus key or AF_ON is held.
         */
        private boolean canAcceptOtherEvent() {
            if (mCurrentKeyCode == null) {
                return true;
            }

            switch (mCurrentKeyCode) {
                case KEY_CODE_S1:
                case KEY_CODE_S2:
                case KEY_CODE_REC:
                case KEY_CODE_ZOOM_PLUS:
                case KEY_CODE_ZOOM_MINUS:
                    return true;
            }
            return false;
        }

        /**
         * Affects only keys that reach the mIsKeyEnabled check in isAcceptableKeyEvent.
         */
        private void setKeyEnabled(boolean enabled) {
            mIsKeyEnabled = enabled;
        }
    }

    private class ExternalDisplayCallBackImpl implements ExternalDisplayCallBack {
        /**
         * Controller whose preview flag and surface switch the callbacks use; the connection and
         * pending flags are read from the enclosing instance.
         */
        private FragmentController mController;

        ExternalDisplayCallBackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onExternalDisplayConnected() {
            // Runs on the UI thread. While paused the event is ignored entirely, so the connection
            // flag keeps its old value.
            mActivity.runOnUiThread(() -> {
                if (CamLog.DEBUG) {
                    CamLog.d("External display connected");
                }
                if (!isPaused()) {
                    mIsExtDispConnected = true;
                    // The flag is set first so the switch sees the new routing; before preview is
                    // initialized only the flag and the notifier are updated.
                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }
                    mUserOperationNotifier.onExternalDisplayConnected();
                }
            });
        }

        @Override
        public void onExternalDisplayDisconnected() {
            mActivity.runOnUiThread(() -> {
                if (CamLog.DEBUG) {
                    CamLog.d("External display disconnected");
                }
                if (!isPaused()) {
                    // Mirrors the connect path: the flag is cleared before the surface switch.
                    mIsExtDispConnected = false;
                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }
                    mUserOperationNotifier.onExternalDisplayDisconnected();
                }
            });
        }

        @Override
        public void onExternalDisplaySurfaceChanged(final Surface surface, final Size surfaceSize) {
            mActivity.runOnUiThread(() -> {
                if (CamLog.DEBUG) {
                    CamLog.d("External display surface changed");
                }
                if (!isPaused()) {
                    // Apply the surface only when it matches the current display routing
                    if (mIsExtDispConnected) {
                        if (!mIsPendingDisplaySwitch) {
                            setSurface(surface, surfaceSize);
                        }
                    } else if (mIsPendingDisplaySwitch) {
                        setSurface(surface, surfaceSize);
                    }
                }
            });
        }
    }

    /**
     * PrepareCaptureCallback: Accepts asynchronous messages from AF.
     * {@link #onCancelPrepareSnapshot}:  When we want to cancel AF process for another event.
     * {@link #onPrepareSnapshotDone}: Called when AF process is done.
     */
    private static class PrepareCaptureCallbackImpl implements CameraAccessor.PrepareCaptureCallback {
        private final FragmentController mController;

        PrepareCaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onCancelPrepareSnapshot() {
            // Steps run in order: the YUV draw mode and the self-timer are stopped so the
            // countdown cannot trigger a capture, and the done flag is cleared before the cancel
            // is requested; the state then waits for onPrepareSnapshotCancelled.
            mController.mYuvFrameDrawModeController.onCancelAutoFocus();
            mController.cancelSelfTimer();
            mController.setPrepareSnapshotDone(false);
            // Whether AF lock is ON is passed to the accessor's cancel, so the cancel can tell if
            // a locked focus is in use.
            boolean isAfLock = CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON;
            mController.mCameraAccessor.cancelPrepareCapture(isAfLock);
            mController.changeCameraStateTo(CameraState.WAITING_CANCEL_PREPARE_CAPTURE);
        }

        @Override
        public void onPrepareSnapshotCancelled() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // With AF lock ON, the focus indicators in the finder, the pro-mode overlay and the
            // remote are left as they are, so a locked focus keeps showing after the cancel.
            if (CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) != AutoFocusLock.ON) {
                ViewFinderFragment finderFragment = mController.getViewFinderFragment(mController.getFragmentManager());
                finderFragment.resetFocus();
                finderFragment.onAutoFocusCanceled();
                mController.requireViewModel(CameraViewModel.class).
                        getProModeFinderOverlayUiState().onFocusCanceled();
                if (mController.mIsRemoconConnected) {
                    mController.mRemoconManager.setAfStatusFeedback(false);
                }
            }
            mController.setPrepareSnapshotDone(false);

            // In quick-record capturing mode the state is not returned to preview here.
            if (!CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                mController.changeStateToPreview(true, true);
            }
        }

        @Override
        public void onPrepareSnapshotDone() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // The done flag is recorded and the self-timer is started only while a capture-ready
            // request, a burst or a self-timer is active; an AF completion that arrives after all
            // of these have ended is ignored.
            if (mController.isCaptureReadyWorking() || mController.isInBurstCapture() || mController.isSelftimerStarted()) {
                // The flag is set before startSelfTimer, so anything that startSelfTimer triggers
                // already sees that preparation is finished.
                mController.setPrepareSnapshotDone(true);
                mController.startSelfTimer();
            }
        }
    }

    /**
     * WbCustomStateChangedCallback: Accepts notifications on result of WB custom triggered event.
     */
    private static class WbCustomStateChangedCallbackImpl implements CameraAccessor.WbCustomStateChangedCallback {

        private final FragmentController mController;

        WbCustomStateChangedCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onWbCustomStateChanged(CaptureResultNotifier.WbCustomStatus status, int[] data, float temp, float gm, String wb) {
            // The GM value is constrained for the current camera first, so both the failure report
            // and the success report carry the constrained value rather than the raw one.
            float constrainedGm = WhiteBalance.constrainCustomGmFloatValue(CameraProSetting.getInstance().getCurrentCameraId(), gm);
            // FAILED reports result -1 and CONVERGED reports 1; any other status is ignored.
            switch (status) {
                case FAILED:
                    mController.mCameraEventNotifier.onWbCustomFinished(-1, data, temp, constrainedGm, wb);
                    break;
                case CONVERGED:
                    WhiteBalance newWb;
                    // The slot is chosen by matching the wb string, and anything that is neither
                    // CUSTOM1 nor CUSTOM2 falls into CUSTOM3.
                    if (WhiteBalance.CUSTOM1.getValue().equals(wb)) {
                        newWb = WhiteBalance.CUSTOM1;
                    } else if (WhiteBalance.CUSTOM2.getValue().equals(wb)) {
                        newWb = WhiteBalance.CUSTOM2;
                    } else {
                        newWb = WhiteBalance.CUSTOM3;
                    }
                    CameraProSetting camProSetting = CameraProSetting.getInstance();
                    // A new extension data object is built from the stored one, and its ratio,
                    // AB/GM pair, temperature and GM are then updated for the chosen slot only.
                    WbExtensionData newWbExtData = new WbExtensionData(camProSetting.get(CameraSettings.WB_EXTENSION_DATA));
                    newWbExtData.setCustomRatio(newWb.getValue(), data);
                    // The initial array is cloned so that writing the GM entry does not alter the
                    // shared INITIAL_AB_GM_VALUE constant.
                    float[] abGm = WhiteBalance.INITIAL_AB_GM_VALUE.clone();
                    // index 1 holds the GM value
                    abGm[1] = constrainedGm;
                    newWbExtData.setAbGmValue(newWb.getValue(), abGm);
                    newWbExtData.setTemperature(newWb.getValue(), temp);
                    newWbExtData.setCustomGm(newWb.getValue(), constrainedGm);

                    // The holder carries both the white balance and the extension data, but only
                    // the WHITE_BALANCE key is listed as changed.
                    List<Pair> viewModels = new ArrayList<>();
                    viewModels.add(Pair.create(CameraSettings.WHITE_BALANCE, newWb));
                    viewModels.add(Pair.create(CameraSettings.WB_EXTENSION_DATA, newWbExtData));
                    CameraSettingsHolder targetSettings = camProSetting.createCameraSettingsHolder(viewModels);
                    List<String> targetKeys = new ArrayList<>();
                    targetKeys.add(CameraSettings.WHITE_BALANCE.getName());
                    // stop wb preview
                    mController.mCameraAccessor.stopWbCustom();
                    mController.mCameraAccessor.applyChangedSetting(targetKeys, targetSettings, null);
                    mController.mCameraEventNotifier.onWbCustomFinished(1, data, temp, constrainedGm, wb);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Owns at most one SelfTimerFeedback at a time; start cancels any running feedback before
     * creating a new one.
     */
    private static class SelftimerHandler {
        private final FragmentController mFragmentController;
        /**
         * Maps the feedback's LED blinking onto the camera torch through the accessor.
         */
        private final LedLight mLedLight = new LedLight() {
            @Override
            public void turnOn() {
                mFragmentController.mCameraAccessor.setTorch(true);
            }

            @Override
            public void turnOff() {
                mFragmentController.mCameraAccessor.setTorch(false);
            }
        };
        private final SelfTimerFeedback.SelfTimerFeedbackListener mListener = new SelfTimerFeedback.SelfTimerFeedbackListener() {
            @Override
            public void onCountDownFinished() {
                // The remote counter is reset to 0, then capture-ready is released and a capture
                // is requested.
                if (mFragmentController.mIsRemoconConnected) {
                    mFragmentController.mRemoconManager.setSelfTimerFeedback(0);
                }
                mFragmentController.requestCaptureReady(false);
                mFragmentController.requestCapture(false);
            }

            @Override
            public void onBlinkFinished() {
                recoverFlash();
            }

            @Override
            public void onSoundTypeChange(long countDownRemainingMillis) {
                // The remote is updated only at the 4000 ms mark: (int) 4000L / 1000 gives 4,
                // because the cast applies before the division and the value fits in an int.
                if (mFragmentController.mIsRemoconConnected && countDownRemainingMillis == 4000L) {
                    mFragmentController.mRemoconManager.setSelfTimerFeedback(
                            (int) countDownRemainingMillis / 1000);
                }
                if (shouldPlaySelfTimerSound()) {
                    // At 4000 ms the four-second sound plays; any other remaining time plays the
                    // one-second sound.
                    if (countDownRemainingMillis == 4000L) {
                        mFragmentController.mActivity.playSound(SoundPlayer.Type.SELF_TIMER_4SEC);
                    } else {
                        mFragmentController.mActivity.playSound(SoundPlayer.Type.SELF_TIMER_1SEC);
                    }
                }
            }
        };
        private SelfTimerFeedback mFeedback;

        private SelftimerHandler(FragmentController controller) {
            mFragmentController = controller;
        }

        public void start(SelfTimerInterface selfTimer) {
            if (mFeedback != null) {
                cancel();
            }
            CameraProSetting proSetting = CameraProSetting.getInstance();
            CameraInfo.CameraId cameraId = proSetting.get(CommonSettings.CAMERA_ID);
            Flash flashSetting = proSetting.get(CameraSettings.FLASH);
            // Blinking is enabled only when the flash setting is not OFF and the camera is not
            // front-facing; the listener receives the countdown events.
            mFeedback = new SelfTimerFeedback(selfTimer.getDurationInMillisecond(), mLedLight,
                    flashSetting != Flash.OFF && !cameraId.isFront(), mListener);

            mFeedback.start(0);

            if (mFragmentController.mIsRemoconConnected) {
                // The remote is sent the duration divided by 1000, so 10000 becomes 10.
                mFragmentController.mRemoconManager.setSelfTimerFeedback(selfTimer.getDurationInMillisecond() / 1000);
            }
            // A null sound type skips the start sound, as does a shutter-sound setting with the
            // self-timer sound disabled.
            if (selfTimer.getSoundType() != null && shouldPlaySelfTimerSound()) {
                mFragmentController.mActivity.playSound(selfTimer.getSoundType());
            }
        }

        public void cancel() {
            // Flash restore, remote reset and sound stop always run, even when no feedback exists;
            // only the stop of the feedback itself is null-guarded.
            recoverFlash();

            if (mFragmentController.mIsRemoconConnected) {
                mFragmentController.mRemoconManager.setSelfTimerFeedback(0);
            }

            mFragmentController.mActivity.stopPlayingSound();

            if (mFeedback != null) {
                mFeedback.stop();
                mFeedback = null;
            }
        }

        private boolean shouldPlaySelfTimerSound() {
            return CameraProSetting.getInstance().get(CommonSettings.SHUTTER_SOUND).isSelfTimerEnabled();
        }

        /**
         * Re-applies the stored FLASH setting to the camera to undo any torch state left by
         * blinking; the front camera is skipped, matching the front-camera exclusion for blinking
         * in start.
         */
        private void recoverFlash() {
            if (CameraProSetting.getInstance().getCurrentCameraId().isFront()) {
                return;
            }

            List<Pair> viewModels = new ArrayList<>();
            viewModels.add(Pair.create(CameraSettings.FLASH, (Flash) CameraProSetting.getInstance().get(CameraSettings.FLASH)));
            CameraSettingsHolder targetSettings = CameraProSetting.getInstance().createCameraSettingsHolder(viewModels);
            List<String> targetKeys = new ArrayList<>();
            targetKeys.add(CameraSettings.FLASH.getName());
            mFragmentController.mCameraAccessor.applyChangedSetting(targetKeys, targetSettings, null);
        }

        private ViewFinderFragment getViewFinderFragment() {
            return mFragmentController.getViewFinderFragment(mFragmentController.mActivity.getSupportFragmentManager());
        }
    }

    /**
     * ReviewWindowListenerImpl: Implementation of ReviewWindowListener.
     */
    private class ReviewWindowListenerImpl implements ReviewWindowListener {

        /**
         * Review window open and close callbacks only log, and only in debug builds.
         */
        @Override
        public void onReviewWindowOpen() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onReviewWindowClose() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }
    }

    private class YouTubeLiveChatCallbackImpl implements YouTubeLiveChatCallback {
        @Override
        public void onSuccess(List<YouTubeLiveChatData> response) {
            // On success the live-chat-disabled message is hidden; the chat list is updated only
            // when the response is non-empty.
            BasicModeMainFragment fragment = getBasicModeMainFragment(false);
            fragment.switchLiveChatDisabledMessageVisibility(false);
            if (!response.isEmpty()) {
                fragment.updateChatList(response);
            }
        }

        @Override
        public void onFailure(GoogleJsonResponseException response) {
            // The failure is handled by HTTP code and the reason of the first error: a 403 with
            // liveChatDisabled shows the disabled message, while liveChatEnded or a 404 with
            // liveChatNotFound stops recording and shows the failure dialog; other codes and
            // reasons, and an error body that is not JSON or lists no error, change nothing.
            if (response.getDetails() == null || response.getDetails().getErrors() == null
                    || response.getDetails().getErrors().isEmpty()) {
                return;
            }
            switch (response.getDetails().getCode()) {
                case YouTubeLiveStreamApi.ERROR_CODE_401:
                    if (response.getDetails().getErrors().get(0).getReason().equals(YouTubeLiveStreamApi.AUTH_ERROR)) {
                        // do nothing currently
                    }
                    break;
                case YouTubeLiveStreamApi.ERROR_CODE_403:
                    if (response.getDetails().getErrors().get(0).getReason().equals(YouTubeLiveStreamApi.LIVE_CHAT_DISABLED)) {
                        BasicModeMainFragment fragment = getBasicModeMainFragment(false);
                        fragment.switchLiveChatDisabledMessageVisibility(true);
                    } else if (response.getDetails().getErrors().get(0).getReason().equals(YouTubeLiveStreamApi.LIVE_CHAT_ENDED)) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
                case YouTubeLiveStreamApi.ERROR_CODE_404:
                    if (response.getDetails().getErrors().get(0).getReason().equals(YouTubeLiveStreamApi.LIVE_CHAT_NOT_FOUND)) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
            }
        }
    }

    private class UsbResponseListenerImpl implements UsbResponseListener {
        @Override
        public void onDataReceived(String data) {
            if (CamLog.DEBUG) {
                CamLog.d("onDataReceived data: " + data);
            }
            if (!mIsExtDispConnected) {
                return;
            }
            // Each flip command from the accessory advances the display flip one step in the cycle
            // ORIGINAL, VERTICAL, HV, HORIZONTAL and back to ORIGINAL; for example, HV becomes
            // HORIZONTAL.
            if (data.equals(mUsbConnectionManager.getDISPLAY_FLIP())) {
                DisplayFlip prevDispFlip = CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP);
                DisplayFlip nextDispFlip = null;
                switch (prevDispFlip) {
                    case ORIGINAL:
                        nextDispFlip = DisplayFlip.VERTICAL;
                        break;
                    case VERTICAL:
                        nextDispFlip = DisplayFlip.HV;
                        break;
                    case HV:
                        nextDispFlip = DisplayFlip.HORIZONTAL;
                        break;
                    case HORIZONTAL:
                        nextDispFlip = DisplayFlip.ORIGINAL;
                        break;
                    default:
                        break;
                }

                // An unknown previous value leaves nextDispFlip null, so no event is sent and the
                // setting is not changed.
                if (nextDispFlip != null) {
                    if (CamLog.DEBUG) {
                        CamLog.d("Flip external display: prev: " + prevDispFlip + " next: " + nextDispFlip);
                    }
                    // Send setting event for accessary flip to IDD
                    new IddSettingEvent().settingKey(IddSettingKey.ACCESSARY_FLIP).send();

                    // Store the new accessary flip in the recording, streaming and photo event contexts
                    IddRecordingEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(nextDispFlip));
                    IddStreamingFinishedEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(nextDispFlip));
                    IddPhotoEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(nextDispFlip));

                    // Update display flip
                    CameraProSetting.getInstance().set(CommonSettings.DISP_FLIP, nextDispFlip);
                }
            }
        }

        @Override
        public void onUsbConnected() {
            if (CamLog.DEBUG) {
                CamLog.d("onUsbConnected");
            }
            // The audio parameter is set to true on connect and false on disconnect; if no audio
            // service is returned, this step is skipped.
            AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setParameters(SELFIE_ACCESSORY_CONNECTED);
            }
            IddRecordingEvent.Context.getEnv().setDisplayAccessaryConnected(true);
            IddStreamingFinishedEvent.Context.getEnv().setDisplayAccessaryConnected(true);
            IddPhotoEvent.Context.getEnv().setDisplayAccessaryConnected(true);

            // The fragment is told about the connection; a device-connected event is sent only on
            // connect, with no matching event on disconnect.
            mExternalDisplayFragment.setUsbConnectionStatus(true);

            new IddDeviceConnectedEvent().accessary(IddAccessaryType.EXTERNAL_DISPLAY).send();
        }

        @Override
        public void onUsbDisconnected() {
            if (CamLog.DEBUG) {
                CamLog.d("onUsbDisconnected");
            }
            AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setParameters(SELFIE_ACCESSORY_DISCONNECTED);
            }
            IddRecordingEvent.Context.getEnv().setDisplayAccessaryConnected(false);
            IddStreamingFinishedEvent.Context.getEnv().setDisplayAccessaryConnected(false);
            IddPhotoEvent.Context.getEnv().setDisplayAccessaryConnected(false);

            mExternalDisplayFragment.setUsbConnectionStatus(false);
        }

        @Override
        public void onDissmissKeyguardRequested() {
            if (CamLog.DEBUG) {
                CamLog.d("onDissmissKeyguardRequested");
            }
            // A keyguard dismissal request from the accessory is answered by showing the unlock
            // request dialog.
            showMessageDialog(DialogId.UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY);
        }
    }

    /**
     * Forwards hand detections straight to the gesture shutter, which the storage listener enables
     * or disables from storage writability.
     */
    private static class HandShutterSignsDetectionListenerImpl implements CameraStatusNotifier.HandShutterDetectionListener {
        private final FragmentController mController;

        public HandShutterSignsDetectionListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDetected(CameraStatusNotifier.HandDetectionResult handDetectionResult) {
            mController.mGestureShutter.onDetected(handDetectionResult);
        }
    }

    private static class StorageStateListenerImpl implements StorageStatusNotifier.StorageStateListener {
        /**
         * Every dialog this listener shows for FULL or UNAVAILABLE/REMOVED/READ_ONLY states, but
         * not the burst-mode or corrupt-card ones; all of these are dismissed together once
         * storage becomes AVAILABLE again.
         */
        private static final List<DialogId> STORAGE_DIALOG_LIST = Arrays.asList(
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_FULL,
                DialogId.MEMORY_SD_UNAVAILABLE,
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD,
                DialogId.MEMORY_INTERNAL_UNAVAILABLE,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD);
        private final FragmentController mController;

        StorageStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onStorageStateChanged(Storage.StorageType storageType, Storage.StorageState storageState,
                                          boolean isChangeable, boolean isBurstMode) {
            if (CamLog.VERBOSE) {
                CamLog.d("onStorageStateChanged: StorageType = " + storageType + ", StorageState = "
                        + storageState + ", isChangeable = " + isChangeable);
            }

            // Any state other than AVAILABLE stops face detection before a dialog is chosen.
            if (storageState != Storage.StorageState.AVAILABLE) {
                mController.getViewFinderFragment(mController.getFragmentManager());
                mController.mCameraAccessor.stopFaceDetection();
            }
            // Gesture capture follows isWritable rather than AVAILABLE, so it is switched on or
            // off on every state change, whatever dialog follows.
            mController.mGestureShutter.setEnabled(storageState.isWritable());
            // The notifier hears every change, AVAILABLE included, before the dialog switch runs.
            mController.mCameraEventNotifier.onStorageStateChanged(storageType, storageState);

            switch (storageState) {
                case AVAILABLE: {
                    // On recovery, any storage dialog still showing is removed.
                    mController.removeDialogsInList(STORAGE_DIALOG_LIST);
                    break;
                }

                case FULL: {
                    // Burst mode takes priority: the burst dialog is shown and the isChangeable
                    // and storage type checks are skipped.
                    if (isBurstMode) {
                        mController.showMessageDialog(DialogId.MEMORY_FULL_IN_BURST_MODE);
                        break;
                    }

                    // When the other storage can be used, the dialog offers a switch to it; for
                    // example, a full EXTERNAL_CARD with isChangeable true shows
                    // MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL. Other storage types get no dialog.
                    if (isChangeable) {
                        switch (storageType) {
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL);
                                break;

                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD);
                                break;

                            default:
                                break;
                        }
                    } else {
                        mController.showMessageDialog(DialogId.MEMORY_FULL);
                    }
                    break;
                }

                // UNAVAILABLE, REMOVED and READ_ONLY share one path, and burst mode plays no part
                // in it.
                case UNAVAILABLE:
                case REMOVED:
                case READ_ONLY: {
                    if (isChangeable) {
                        switch (storageType) {
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL);
                                break;

                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD);
                                break;

                            default:
                                break;
                        }
                    } else {
                        // With no alternative storage, the dialog names the storage that failed;
                        // an INTERNAL failure shows MEMORY_INTERNAL_UNAVAILABLE.
                        switch (storageType) {
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE);
                                break;

                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_INTERNAL_UNAVAILABLE);
                                break;

                            default:
                                break;
                        }
                    }
                    break;
                }

                // A corrupt medium gets a dialog only for EXTERNAL_CARD, whatever isChangeable
                // says.
                case CORRUPT: {
                    switch (storageType) {
                        case EXTERNAL_CARD:
                            mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE_FOR_CORRUPT);
                            break;

                        default:
                            break;
                    }
                    break;
                }

                default:
                    break;
            }
        }

        @Override
        public void onStorageSizeChanged(Storage.StorageType storageType, long storageSize) {
            CameraProSetting setting = CameraProSetting.getInstance();
            // Only the size of the storage chosen as save destination reaches the external
            // display; size updates for the other storage are dropped.
            if (setting.get(CommonSettings.SAVE_DESTINATION).getType() == storageType) {
                mController.mExternalDisplayFragment.setStorageSize(storageSize);
            }
        }

        @Override
        public void onRecordingFileSizeChanged(long recordedSize) {
            // Unlike storage size, the recording file size is forwarded without checking the save
            // destination.
            mController.mExternalDisplayFragment.setRecordingFileSize(recordedSize);
        }
    }

    private static class DeviceListenerImpl implements CameraStatusNotifier.DeviceListener {
        private final FragmentController mController;

        DeviceListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDeviceError() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Every device error shows the same in-use dialog; nothing else is done here.
            mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
        }
    }

    private static class BokehResultListenerImpl implements CameraStatusNotifier.BokehResultListener {
        /**
         * Quality values below this count as unacceptable: 49 gives invalidBokehQuality true, 50
         * gives false.
         */
        private static final int BOKEH_MIN_ACCEPTABLE_QUALITY = 50;

        private final FragmentController mController;

        BokehResultListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onBokehResultChanged(int result, int bokehQuality) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: status=" + result + ", quality=" + bokehQuality);
            }
            boolean invalidBokehQuality = bokehQuality < BOKEH_MIN_ACCEPTABLE_QUALITY;
            mController.mCameraEventNotifier.onBokehResultChanged(result, invalidBokehQuality);
        }
    }

    private static class ObjectTrackingCallbackImpl implements CameraAccessor.ObjectTrackingCallback {
        private final FragmentController mController;
        /**
         * Captured once at construction, whereas the face listener asks the controller for its
         * fragment manager on every call.
         */
        private final FragmentManager mFragmentManager;

        ObjectTrackingCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {
            mController = controller;
            mFragmentManager = fragmentManager;
        }

        @Override
        public void onObjectTracked(Rect trackingRect, boolean isTrackingLost, boolean isAfLocked) {
            // The draw mode controller is told before the AF lock check, so it sees every tracking
            // update, including ones that are not drawn.
            mController.mYuvFrameDrawModeController.onObjectTracked();

            CameraProSetting setting = CameraProSetting.getInstance();
            // With AF locked on a target that is still tracked, AF_S focus and YUV frame drawing
            // supported, the rectangle is not passed to the viewfinder; a lost target or unlocked
            // AF always reaches it.
            if (isAfLocked && !isTrackingLost) {
                if (setting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S &&
                        PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
                    if (CamLog.DEBUG) {
                        CamLog.e("Object tracked after AF Locked");
                    }
                    return;
                }
            }

            if (CamLog.DEBUG) {
                CamLog.d("Rect = " + trackingRect + " isLost = " + isTrackingLost);
            }

            mController.getViewFinderFragment(mFragmentManager).onObjectTracked(trackingRect, isTrackingLost);
        }
    }

    private static class FallbackStateListenerImpl implements CameraStatusNotifier.FallbackStateListener {
        private final FragmentController mController;

        FallbackStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFallbackStateChanged(boolean isFallbackState, boolean isNeededToFallback) {
            mController.mCameraEventNotifier.onFallbackStateChanged(isFallbackState, isNeededToFallback);
        }
    }

    private static class LowLightStateListenerImpl implements CameraStatusNotifier.LowLightStateListener {
        private final FragmentController mController;

        LowLightStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onLowLightStateChanged(boolean isLowLightState) {
            mController.mCameraEventNotifier.onLowLightStateChanged(isLowLightState);
            // Besides forwarding, the low light flag is recorded in the IddPhotoEvent environment
            // as night availability.
            IddPhotoEvent.Context.getEnv().setNightAvailable(isLowLightState);
        }
    }

    private static class HistogramUpdateListenerImpl implements CameraStatusNotifier.HistogramUpdateListener {
        private final FragmentController mController;

        HistogramUpdateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            // Histogram results go to the view model's pro mode overlay state instead of the event
            // notifier.
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onHistogramChangedEvent(histogramResult);
        }
    }

    private static class AeAwbLockStateListenerImpl implements CameraStatusNotifier.AeAwbLockStateListener{
        private final FragmentController mController;

        public AeAwbLockStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAeAwbLockStateChanged(boolean isAeLocked, boolean isAwbLocked) {
            mController.mCameraEventNotifier.onAeAwbLockStateChanged(isAeLocked, isAwbLocked);
        }
    }

    private static class FocusMagnificationResultListenerImpl implements CameraStatusNotifier.FocusMagnificationResultListener{
        private final FragmentController mController;

        public FocusMagnificationResultListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
            // notify only when magnification is on and the result matches the current ratio
            CameraProSetting setting = CameraProSetting.getInstance();
            FocusMagnification focusMagnification = setting.get(CameraSettings.FOCUS_MAGNIFICATION);
            float focusMagnificationRatio = setting.get(CameraSettings.FOCUS_MAGNIFICATION_RATIO);
            // The ratio check is an exact float equality, so with a stored ratio of 2.0 only
            // results that report exactly 2.0 are forwarded.
            if(focusMagnification.getBooleanValue() && (focusMagnificationRatio == result.getFocusMagnificationRatio())){
                mController.mCameraEventNotifier.onFocusMagnificationResultChanged(result);
            }
        }
    }

    /**
     * Needs no controller: it only mirrors the reported focus distance into the settings.
     */
    private static class FocusDistanceListenerImpl implements CameraStatusNotifier.FocusDistanceListener{

        @Override
        public void onFocusDistanceChanged(float focusDistance) {
            CameraProSetting setting = CameraProSetting.getInstance();
            // Only AF modes take the reported distance, and the write is skipped when the stored
            // value already equals it, so repeated identical reports change nothing.
            if (setting.get(CameraSettings.FOCUS_MODE).isAf() && !setting.get(CameraSettings.FOCUS_DISTANCE).equals(focusDistance)) {
                setting.set(CameraSettings.FOCUS_DISTANCE, focusDistance, false);
            }
        }
    }

    private static class ApertureDetectListenerImpl implements CameraStatusNotifier.ApertureDetectListener {
        private final FragmentController mController;

        ApertureDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onApertureDetected(float actualValue) {
            mController.mCameraEventNotifier.onApertureDetected(actualValue);
        }
    }

    private static class SsIsoEvDetectListenerImpl implements CameraStatusNotifier.SsIsoEvDetectListener {
        private final FragmentController mController;

        SsIsoEvDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onSsIsoEvDetected(long exposureTime, int isoValue, int evValue) {
            mController.mCameraEventNotifier.onSsIsoEvDetected(exposureTime, isoValue, evValue);

            // After the notifier is told, the raw ISO number is mapped to its Iso constant and
            // that constant's name is stored in the IddPhotoEvent environment.
            IddPhotoEvent.Context.getEnv().setIso(Iso.getIsoFromIsoValue(isoValue).name());
        }
    }

    private static class FaceDetectListenerImpl implements CameraStatusNotifier.FaceDetectListener {
        private final FragmentController mController;
        /**
         * Null until the first non-empty face list is seen; it is assigned only in that branch, so
         * the first decision holds for the listener's lifetime.
         */
        private Boolean mIsFaceDetectionIdSupported;

        FaceDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFaceDetected(CameraStatusNotifier.DetectedFace face, boolean isLocked, boolean isAfLocked) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Empty face lists leave support undecided. Once it is false, each later result goes
            // through setUuidFaceDetectionResult; the result that decided it does not.
            if (mIsFaceDetectionIdSupported == null) {
                if (!face.getFaceList().isEmpty()) {
                    mIsFaceDetectionIdSupported = FaceDetectUtil.hasValidFaceId(face);
                }
            } else if (!mIsFaceDetectionIdSupported) {
                FaceDetectUtil.setUuidFaceDetectionResult(face);
            }

            final boolean faceDetected = !face.getFaceList().isEmpty() && face.getFaceList().size() > 0;
            CameraProSetting setting = CameraProSetting.getInstance();
            // Same suppression as object tracking: while AF is locked in AF_S with YUV frame
            // drawing supported, detected faces are not drawn.
            if (isAfLocked && faceDetected) {
                if (setting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S &&
                        PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
                    if (CamLog.DEBUG) {
                        CamLog.e("Face detected after AF Locked");
                    }
                    return;
                }
            }

            ViewFinderFragment viewFinder = mController.getViewFinderFragment(mController.getFragmentManager());
            if (faceDetected) {
                // A non-empty list is drawn, with the second argument true when object tracking is
                // not possible; an empty list is reported as a lost face instead.
                viewFinder.onFaceDetected(face, !mController.canObjectTracking(), isLocked);
            } else {
                viewFinder.onFaceLost(isLocked);
            }
        }

        @Override
        public void onFaceDetectStarted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onFaceDetectStopped() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Stopping detection always clears the drawn faces, passing isLocked as false.
            mController.getViewFinderFragment(mController.getFragmentManager()).onFaceLost(false);
        }
    }

    private static class RecordingCallbackImpl implements CameraAccessor.RecordingCallback {
        private final FragmentController mController;
        /**
         * The request this callback was created for; only a video store result with this id ends
         * the session through postRecording.
         */
        private final int mRequestId;

        RecordingCallbackImpl(FragmentController controller, int requestId) {
            mController = controller;
            mRequestId = requestId;
        }

        @Override
        public void onRecordingStarted(boolean isSuccess) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked  success= " + isSuccess);
            }
            // The flag mirrors the start result, so a failed start also leaves it false.
            mController.mIsRecording = isSuccess;
            // The auto power off timer is disabled whether or not the start succeeded.
            disableAutoOffTimer();

            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(isSuccess);
            }
        }

        @Override
        public void onAddVideoChapter(ChapterThumbnail chapterThumbnail) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
        }

        @Override
        public void onRecordFinished(RequestFactory.VideoSavingRequestBuilder requestBuilder) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }

            // The request is marked done and the state returns to PREVIEWING before the notifier
            // is told that the record finished.
            mController.handleCaptureRequestDone(requestBuilder.getRequestId());
            mController.changeCameraStateTo(CameraState.PREVIEWING);
            mController.mCameraEventNotifier.onRecordFinished(requestBuilder.getRequestId());
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming()) {
                new IddStreamingFinishedEvent().send();
            } else {
                new IddRecordingEvent().send();
            }
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(false);
            }
            // quick record returns to the capturing mode used before it
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                // LAST_CAPTURING_MODE supplies the mode to switch back to after a quick record.
                mController.mCameraOperator.setCapturingMode(CameraProSetting.getInstance()
                        .get(CommonSettings.LAST_CAPTURING_MODE));
            }
        }

        @Override
        public void onNotifyMaxDurationReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // The limit notice is shown only when no message dialog is already open, so it does
            // not replace one on screen.
            if (!mController.mMessageDialogController.isOpened()) {
                mController.showMessageDialog(DialogId.MAX_DURATION_REACHED);
            }
        }

        @Override
        public void onNotifyMaxFileSizeReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            if (!mController.mMessageDialogController.isOpened()) {
                mController.showMessageDialog(DialogId.MAX_FILESIZE_REACHED);
            }
        }

        @Override
        public void onRecordError(CameraAccessor.RecordingCallback.RecordingErrorCode errorCode, int errorSubCode) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // Registrations are cleared and the flag reset before the dialog; SD card storage gets
            // the check card dialog, any other storage the in-use dialog.
            postRecording();
            if (mController.isStorageSdCard()) {
                mController.showMessageDialog(DialogId.ERROR_CHECK_SD_CARD);
            } else {
                mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
            }
        }

        @Override
        public void onStartRecordingFailed() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // Same cleanup as a record error, followed by a start failure dialog.
            postRecording();
            mController.showMessageDialog(DialogId.COULD_NOT_START_RECORDING);
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // The recorder reporting ready ends the session and returns the state to PREVIEWING.
            postRecording();
            mController.changeCameraStateTo(CameraState.PREVIEWING);
        }

        @Override
        public void onStoreError() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // A store error only cleans up; no dialog is shown here.
            postRecording();
        }

        @Override
        public void onStoreFinished(final StoreDataResult storeDataResult) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked requestId = " + storeDataResult.getRequestedId() + " result : "
                        + storeDataResult.getResultCode() + " path = " + storeDataResult.getSavedFilePath());
            }
            // Photo saving results are ignored; only video store results update the controller and
            // notifier.
            if (!storeDataResult.isPhotoSavingResult()) {
                // Store handling and the notifier call go through runOnUiThread, while
                // postRecording below runs on the calling thread, so their order depends on which
                // thread delivers this result.
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.handleStoreFinished(storeDataResult.getRequestedId());
                        mController.finishOneShot(storeDataResult.getUri());
                        mController.mCameraEventNotifier.onStoreFinished(storeDataResult.getRequestedId(), storeDataResult);
                    }
                });

                // Results for other request ids leave the callbacks registered and the recording
                // flag unchanged.
                if (storeDataResult.getRequestedId() == mRequestId) {
                    postRecording();
                }
            }
        }

        private void disableAutoOffTimer() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // The activity reference is checked for null before the timer call.
            if (mController.mActivity != null) {
                mController.mActivity.disableAutoPowerOffTimer();
            }
        }

        private void postRecording() {
            // Passing null clears both the recording callback and progress listener registrations.
            // This can run more than once per session; for example, onRecordError and then
            // onStoreFinished for the same request both call it.
            mController.mCameraAccessor.registerRecordingCallback(null);
            mController.mCameraAccessor.setRecordingProgressListener(null);
            mController.mIsRecording = false;
        }
    }

    /**
     * Receives events for individual capture requests. Nearly every event is posted to the UI
     * thread before it reaches the controller or the event listener, so listeners see the events
     * in the order they were posted.
     */
    private static class CaptureCallbackImpl implements CameraAccessor.CaptureCallback {

        private final FragmentController mController;
        /**
         * Counts burst frames since the last onPrepareBurstDone. It is changed on the callback
         * thread but read later inside the posted runnable, so the UI may see a count that already
         * includes later frames.
         */
        private int mBurstCount;

        CaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        /**
         * Frees the request in the controller before the event listener gets the bitmap, so
         * listeners already see the updated capture state.
         */
        @Override
        public void onSnapshotRequestDone(final int requestId, final Bitmap bitmap) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: requestId = " + requestId);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onSnapshotRequestDone(requestId, bitmap);
                }
            });
        }

        @Override
        public void onShutterAction(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onShutterAction(requestId);
                }
            });
        }

        /**
         * Only logs. A discarded request gets no UI thread work and is not passed to
         * handleCaptureRequestDone.
         */
        @Override
        public void onDiscardedSnapshotRequest(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onPrepareBurstDone(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Reset before posting, so the first onBurstShutterAction of this burst reports 1.
            mBurstCount = 0;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onPrepareBurstDone(requestId);
                }
            });
        }

        @Override
        public void onBurstShutterAction(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Example: three shutter actions after a prepare report counts 1, 2 and 3.
            mBurstCount++;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstShutterAction(requestId, mBurstCount);
                }
            });
        }

        @Override
        public void onBurstShutterDone(final int requestId) {
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstShutterDone(requestId);
                }
            });
        }

        /**
         * Ends a burst the same way a snapshot ends, by freeing the request through
         * handleCaptureRequestDone before notifying listeners.
         */
        @Override
        public void onBurstCaptureDone(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onBurstCaptureDone(requestId);
                }
            });
        }

        @Override
        public void onBurstCaptureRejected(final int requestId, final int rejectedCount) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstCaptureRejected(requestId);
                }
            });
        }

        @Override
        public void onStoreFinished(final int requestId, final StoreDataResult result) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke requestId = " + result.getRequestedId());
            }
            CamLog.d("KeyTimestamp STORE_COMPLETE currentElapsedRealtimeNanos = "
                    + SystemClock.elapsedRealtimeNanos());
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A request can be stored as several files. The controller's store handling
                    // runs only for the last one, while the listener is told about every file.
                    if (result.isFinalInSavingGroup()) {
                        mController.handleStoreFinished(requestId);
                        mController.finishOneShot(result.getUri());
                    }
                    mController.mCameraEventNotifier.onStoreFinished(requestId, result);
                }
            });
        }

        @Override
        public void onStoreError(final int requestId, StoreDataResult result) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Show dialog
            if (result.getMediaSavingResult() != MediaSavingResult.FAIL_IMAGE_DATA_ERROR) {
                // The save-failed dialog is left out for FAIL_IMAGE_DATA_ERROR; every other store
                // failure shows it. Either way, the store is still counted as finished below.
                mController.showMessageDialog(DialogId.COULD_NOT_SAVE_PHOTO);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleStoreFinished(requestId);
                    mController.mCameraEventNotifier.onStoreError(requestId);
                }
            });
        }

        @Override
        public void onExposureStarted(final int requestId, final int duration,
                boolean isSoundDivided, boolean isLongExposure) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke shutter duration = " + duration);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onExposureStarted(requestId, duration,
                            isSoundDivided, isLongExposure);
                }
            });
        }

        @Override
        public void onExposureDone(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleExposureDone(requestId);
                    mController.mCameraEventNotifier.onExposureDone(requestId);
                }
            });
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ready after a plain capture uses a fresh settings holder built from the
                    // current settings, while the switch callback passes the holder it was created
                    // with.
                    mController.handleChangeToReady(
                            CameraProSetting.getInstance().createCameraSettingsHolder());
                }
            });
        }

        @Override
        public void onPreCaptureRequested(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Called directly on the callback thread, not posted. The flash is shown for the
            // camera that is currently selected.
            mController.mDisplayFlashController.show(CameraProSetting
                    .getInstance().getCurrentCameraId());
        }

        @Override
        public void onCapturingFinished(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Disables and hides the display flash after every capture and sends the photo's usage
            // event. It also clears the shutter feedback on the remote control, but only while one
            // is connected.
            mController.mDisplayFlashController.enable(false);
            mController.mDisplayFlashController.hide();
            new IddPhotoEvent().send();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setShutterFeedback(false);
            }
        }
    }

    /**
     * Follows one mode, lens, frame rate or resume switch. Its fields are final, so each switch
     * needs a new instance carrying that switch's settings holder and startup action.
     * It also holds the focus action listener used with the controller.
     */
    private static class ModeAndCameraSwitchCallbackImpl
            implements CameraAccessor.ModeAndCameraSwitchCallback {

        private final FragmentController mController;
        /**
         * Decides which of the callbacks below do anything. Several of them return at once for
         * RESUME_PROCESS.
         */
        private final CallbackType mCallbackType;
        private final CameraSettingsHolder mSettingsHolder;
        /**
         * Read only in onChangeToReady, after the ready handling has run.
         */
        private final StartupAction mStartupAction;

        ModeAndCameraSwitchCallbackImpl(FragmentController controller,
                CameraSettingsHolder settingsHolder, CallbackType callbackType,
                StartupAction startupAction) {
            mController = controller;
            mCallbackType = callbackType;
            mSettingsHolder = settingsHolder;
            mStartupAction = startupAction;
        }

        /**
         * Turns focus-related UI actions (face selection, touch-focus visibility, clearing,
         * cancel) into accessor calls and listener notifications.
         */
        private class FocusActionListenerImpl implements FocusActionListener {
            private final FragmentController mController;
            private final CameraAccessor mCameraAccessor;
            public FocusActionListenerImpl(FragmentController controller, CameraAccessor accessor) {
                mController = controller;
                mCameraAccessor = mController.mCameraAccessor;
            }

            @Override
            public void onFaceSelected(Point focusPoint) {
                mCameraAccessor.selectFace(focusPoint);
                ViewFinderUiState vfUiState = mController.requireViewModel(CameraViewModel.class).getViewFinderUiState();
                mController.mCameraEventNotifier.onSelectedFaceChanged(!vfUiState.isTouchedInActiveFacingRect(focusPoint));
                CameraProSetting proSetting = CameraProSetting.getInstance();
                if (isTouchAeEnabled()) {
                    Metering metering = proSetting.get(CameraSettings.METERING);
                    ArrayList<Object> changedSettings = new ArrayList<>();
                    changedSettings.add(Pair.create(CameraSettings.METERING, metering));
                    CameraSettingsHolder holder = CameraProSetting.getInstance().createCameraSettingsHolder();
                    ArrayList<String> restartingSettings = new ArrayList<>();
                    restartingSettings.add(CameraSettings.METERING.getName());
                    mCameraAccessor.applyChangedSetting(restartingSettings,holder,null);
                }
            }

            @Override
            public void onTouchFocusVisibilityChanged(boolean isShown) {
                if (mController.isObjectTrackingAfterS1() && isShown) {
                    mController.mYuvFrameDrawModeController.onShowTouchFocus();
                } else {
                    CameraProSetting proSetting = CameraProSetting.getInstance();
                    if (proSetting.getCurrentCameraId().isFront()) {
                        if (isShown) {
                            mCameraAccessor.stopFaceDetection();
                        } else {
                            mController.switchFaceDetection();
                        }
                    }
                }
                mController.mCameraEventNotifier.onTouchFocusVisibilityChanged(isShown);
            }

            @Override
            public void onTouchFocusCleared() {
                mController.mYuvFrameDrawModeController.onClearTouchFocus();
                CameraProSetting cameraProSetting = CameraProSetting.getInstance();

                FocusArea focusArea = cameraProSetting.get(CameraSettings.FOCUS_AREA);
                Metering metering = cameraProSetting.get(CameraSettings.METERING);
                mController.mCameraAccessor.clearTouchFocus(focusArea, metering,isTouchAeEnabled());
                mController.mTouchedRect = null;
            }

            @Override
            public void onTouched() {

            }

            @Override
            public void onLongPressed() {

            }

            @Override
            public void onReleased() {

            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onCancelButtonClicked() {
                mController.stopObjectTracking();
            }

            @Override
            public void onFaceTouched() {
                CameraViewModel cameraViewModel = mController.requireViewModel(CameraViewModel.class);
                ViewFinderUiState viewFinderUiState = cameraViewModel.getViewFinderUiState();
                if (!cameraViewModel.getCameraSettingsModel().getCapturingMode().getValue().isPro()) {
                    viewFinderUiState.onTouchAdjustStateChange(
                        !viewFinderUiState.getBasicManualLayoutVisibility().getValue() || viewFinderUiState.getItemAlpha().getValue() == 0);
                }
            }

            /**
             * True only when the touch intention includes exposure (FOCUS_AND_EXPOSURE or
             * OBJECT_TRACKING_AE) and the platform supports touch AE for the current camera.
             */
            private boolean isTouchAeEnabled() {
                CameraProSetting proSetting = CameraProSetting.getInstance();
                TouchIntention touchIntention = proSetting.get(CameraSettings.TOUCH_INTENTION);
                CameraInfo.CameraId cameraId = proSetting.getCurrentCameraId();
                return (touchIntention == TouchIntention.FOCUS_AND_EXPOSURE || touchIntention == TouchIntention.OBJECT_TRACKING_AE) && PlatformCapability.isTouchAeSupported(cameraId);
            }
        }

        @Override
        public void onRemainSavingMediaFound(final int total, final boolean isVideo) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Pending media found during a resume hides the operation frame and shows the cover
            // with a progress text starting at 0 of total; onSavingMediaCompleted undoes this for
            // every callback type.
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.mActivity.findViewById(R.id.operation_frame_container)
                                .setVisibility(View.GONE);
                        mController.mActivity.findViewById(R.id.cover_frame)
                                .setVisibility(View.VISIBLE);
                        updateSavingProgressText(total, 0, isVideo);
                    }
                });
            }
        }

        @Override
        public void onRemainSavingProgress(final int total, final int progress) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSavingProgressText(total, progress, false);
                    }
                });
            }
        }

        @Override
        public void onSavingMediaCompleted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mActivity.findViewById(R.id.cover_frame).setVisibility(View.GONE);
                    mController.mActivity.findViewById(R.id.operation_frame_container)
                            .setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Both values go into a format string, progress first, then total, so 2 of 5 fills it as
         * (2, 5). For video a fixed saving message is shown instead. If the text view isn't in the
         * layout, nothing happens.
         */
        private void updateSavingProgressText(final int total, final int progress,
                boolean isVideo) {
            TextView tv = mController.mActivity.findViewById(R.id.saving_progress_tv);
            if (tv != null) {
                if (isVideo) {
                    tv.setText(R.string.camera_strings_notification_text_saving_in_progress_txt);
                } else {
                    tv.setText(String.format(
                            mController.mActivity.getResources().getString(
                                    R.string.camera_strings_processing_continuous_hdr_txt),
                            progress, total));
                }
            }
        }

        @Override
        public void onAccepted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // On resume, an accepted request goes straight to resizing the surface. For other
            // switches the controller goes to OPENING, the viewfinder drops any face, and the fake
            // cover is hidden. These switches resize later, in onCameraDeviceClosed or
            // onReadyToResizeSurface.
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.requestResizeSurface(mSettingsHolder);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.changeCameraStateTo(CameraState.OPENING);
                        mController.getViewFinderFragment(mController.getFragmentManager())
                                .onFaceLost(false);
                        mController.showFakeCover(false);
                    }
                });
            }
        }

        @Override
        public void onDenied() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.showMessageDialog(DialogId.ERROR_USE_OF_CAMERA_RESTRICTED);
        }

        @Override
        public void onPreviewStopped() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onCameraDeviceClosed() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // On resume the surface is already resized in onAccepted, so a close must not resize
            // it again.
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.requestResizeSurface(mSettingsHolder);
                }
            });
        }

        @Override
        public void onReadyToResizeSurface() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.requestResizeSurface(mSettingsHolder);
                }
            });
        }

        /**
         * The settings update is posted to mSettingChangeHandler rather than run here. The
         * mode-change notice then goes to the UI thread only when no reconfiguration follows;
         * otherwise onChangeToReady sends it later.
         */
        @Override
        public void onNewSettingsApplied(final boolean isReconfigureNeeded) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                return;
            }
            mController.mSettingChangeHandler.post(new Runnable() {
                @Override
                public void run() {
                    mController.postCameraSettingsChanged(mSettingsHolder);
                    if (!isReconfigureNeeded) {
                        runOnUiThread(() -> mController.mCameraEventNotifier.onModeChange(false));
                    }
                }
            });
        }

        @Override
        public void onResumeTimeout() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
        }

        @Override
        public void onPreviewStarted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // High performance mode is requested whenever the capturing mode's layout
                    // isn't the basic one.
                    boolean isPerfMode = !CameraProSetting.getInstance().get(
                            CommonSettings.CAPTURING_MODE).getLayoutMode()
                            .isBasicLayoutMode();
                    mController.mCameraAccessor.requestHighPerformanceMode(isPerfMode);
                    ViewFinderFragment viewFinderFragment = mController
                            .getViewFinderFragment(mController.getFragmentManager());
                    // First preview after a resume: inflate the overlay and focus rectangles,
                    // prepare the self-timer countdown on both displays from the drive mode, and
                    // send the launch event. The countdown is not prepared while
                    // COUNTING_SELF_TIMER, so a running countdown is not replaced.
                    if (mCallbackType == CallbackType.RESUME_PROCESS) {
                        viewFinderFragment.inflateOverlayIfNeeded();
                        viewFinderFragment.inflateFocusRectanglesIfNeeded(
                                new FocusActionListenerImpl(mController, mController.mCameraAccessor));
                        if (mController.mCameraState != CameraState.COUNTING_SELF_TIMER) {
                            DriveMode driveMode =
                                    CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
                            viewFinderFragment.prepareSelfTimerCountDown(driveMode);
                            mController.mExternalDisplayFragment
                                    .prepareSelfTimerCountDown(driveMode);
                        }

                        // For IDD
                        new IddLaunchEvent().send();
                    }
                    viewFinderFragment.onPreviewStarted();
                    mController.updateUiOrientation();
                    mController.hideBlackScreen();

                    // Switching the surface to the external display happens only on the first
                    // preview start after the flag is cleared; later previews keep the current
                    // surface.
                    if (!mController.mIsPreviewInitialized) {
                        if (mController.mIsExtDispConnected) {
                            mController.switchSurfaceForExternalDisplay();
                        }
                        mController.mIsPreviewInitialized = true;
                    }
                }
            });
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }

            CamLog.d("KeyTimestamp ON_CHANGE_TO_READY currentElapsedRealtimeNanos = "
                    + SystemClock.elapsedRealtimeNanos());
            PerfLog.ON_CHANGE_TO_READY.transit();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Resume callbacks send no mode or lens notice here. Mode changes send
                    // onModeChange; lens and frame rate changes send onLensChange; all of these
                    // restore the touch effect before the common ready handling.
                    if (mCallbackType == CallbackType.MODE_CHANGE) {
                        mController.mCameraEventNotifier.onModeChange(false);
                        mController.restoreTouchEffect();
                    } else if (mCallbackType == CallbackType.LENS_CHANGE
                            || mCallbackType == CallbackType.VIDEO_FPS_CHANGE) {
                        mController.mCameraEventNotifier.onLensChange(false);
                        mController.restoreTouchEffect();
                    }

                    mController.handleChangeToReady(mSettingsHolder);
                    // Video HDR is updated for video modes unless the switch was only a frame rate
                    // change.
                    if (mSettingsHolder.getCapturingMode().isVideo()
                            && mCallbackType != CallbackType.VIDEO_FPS_CHANGE) {
                        mController.updateVideoHdrCondition(mSettingsHolder, true);
                    }
                    if (mStartupAction == StartupAction.CAPTURE) {
                        // The startup capture runs only when capture is prepared, no modal menu is
                        // open and storage is writable. If any check fails, the action is dropped
                        // without being retried.
                        if (mController.isCapturePrepared()
                                && !mController.isModalMenuOpened()
                                && mController.isStorageWritable()) {
                            // Countdown built from the launch condition's timer length instead of
                            // the drive mode setting. A count down icon id of -1 is returned, and
                            // the timer length is read again on each call.
                            final SelfTimerInterface selftimer = new SelfTimerInterface() {
                                @Override
                                public int getDurationInMillisecond() {
                                    return mController.mLaunchCondition.getGoogleAssistantSelfTimer();
                                }

                                @Override
                                public SoundPlayer.Type getSoundType() {
                                    // Sound choice for the length in milliseconds: 3000 gives
                                    // SELF_TIMER_3SEC and 4000 gives SELF_TIMER_4SEC.
                                    return getDurationInMillisecond() < 4000
                                            ? SoundPlayer.Type.SELF_TIMER_3SEC
                                            : getDurationInMillisecond() == 4000
                                                    ? SoundPlayer.Type.SELF_TIMER_4SEC
                                                    : SoundPlayer.Type.SELF_TIMER_1SEC;
                                }

                                @Override
                                public int getCountDownIconId() {
                                    return -1;
                                }
                            };
                            mController.getViewFinderFragment(mController.getFragmentManager())
                                    .prepareSelfTimerCountDown(selftimer);
                            mController.mExternalDisplayFragment
                                    .prepareSelfTimerCountDown(selftimer);
                            // The state is set before the handler starts, so a preview start
                            // during the countdown does not prepare a new one. The user operation
                            // listener is told that the shutter was pressed during the self-timer.
                            mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
                            mController.mSelftimerHandler.start(selftimer);
                            mController.mUserOperationNotifier.onShutterPressedDuringSelftimer();
                        }
                    } else if (mStartupAction == StartupAction.RECORD) {
                        // A startup recording is started with no checks on capture readiness,
                        // menus or storage.
                        mController.startRecording();
                    }
                }
            });
        }

        @Override
        public void onSwitchedLensDuringStreaming() {
            // Reuses the settings-applied path with no reconfiguration. Unless this is a resume
            // callback, that path also posts onModeChange, so both a mode and a lens notice reach
            // the UI.
            onNewSettingsApplied(false);
            runOnUiThread(() -> {
                mController.mCameraEventNotifier.onLensChange(false);
                mController.switchFaceDetection();
                mController.updateUiOrientation();
            });
        }

        /**
         * Every UI update in this class goes through this method, so it always runs on the
         * controller's activity.
         */
        private void runOnUiThread(Runnable runnable) {
            mController.mActivity.runOnUiThread(runnable);
        }
    }

    /**
     * Passes the accessor's autofocus results on to the display flash, the view finder fragment,
     * the pro-mode finder overlay and, when one is connected, the remote.
     */
    private static class AutoFocusCallbackImpl implements CameraAccessor.AutoFocusCallback {
        private final FragmentController mController;
        private final FragmentManager mFragmentManager;
        /**
         * True only when the three-argument constructor gets true. In that case a finished
         * autofocus also moves the controller into the AF-lock state.
         */
        private final boolean mIsAfOnRequest;

        /**
         * Used for ordinary autofocus, where finishing does not change the camera state.
         */
        AutoFocusCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {
            this.mController = controller;
            this.mFragmentManager = fragmentManager;
            this.mIsAfOnRequest = false;
        }

        AutoFocusCallbackImpl(boolean isAfOnRequest, FragmentController controller, FragmentManager fragmentManager) {
            this.mController = controller;
            this.mFragmentManager = fragmentManager;
            this.mIsAfOnRequest = isAfOnRequest;
        }

        @Override
        public void onAutoFocusDone(int state, boolean isFocused, int flashColor) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(isFocused);
            }
            mController.mDisplayFlashController.enable(flashColor != Color.TRANSPARENT);
            mController.mDisplayFlashController.setColor(
                    Color.red(flashColor),
                    Color.green(flashColor),
                    Color.blue(flashColor)
            );
            mController.getViewFinderFragment(mFragmentManager).onAutoFocusDone(isFocused);
            mController.requireViewModel(CameraViewModel.class)
                    .getProModeFinderOverlayUiState()
                    .onFocusStateLocked(isFocused);
            // Only an AF-on request locks focus afterwards. runOnUiThread makes the state change
            // run on the UI thread, whatever thread delivered this callback, and after the UI
            // updates above have been issued.
            if (mIsAfOnRequest) {
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.changeCameraStateToAfl();
                    }
                });
            }
        }

        @Override
        public void onFocusAreaUpdated(boolean resetState, Rect[] focusAreas) {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            if (mController.mIsRemoconConnected
                    && CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C
                    && (mController.mCameraState == CameraState.WAITING_AF_OM
                    || mController.mCameraState == CameraState.PREVIEWING_WITH_AF_ON
                    || mController.mCameraState == CameraState.WAITING_PREPARE_CAPTURE)) {
                mController.mRemoconManager.setAfStatusFeedback(resetState);
            }
            mController.getViewFinderFragment(mFragmentManager)
                    .setMultiAutoFocusArea(resetState, focusAreas);
            mController.requireViewModel(CameraViewModel.class)
                    .getProModeFinderOverlayUiState()
                    .onFocusAreaUpdated(resetState);
        }

        @Override
        public void onAutoFocusCanceled() {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            mController.mDisplayFlashController.enable(false);
            ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mFragmentManager);
            viewFinderFragment.resetFocus();
            viewFinderFragment.onAutoFocusCanceled();
            mController.requireViewModel(CameraViewModel.class)
                    .getProModeFinderOverlayUiState()
                    .onFocusCanceled();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(false);
            }
            mController.changeStateToPreview();
        }
    }

    /**
     * Each gesture first asks canEventAccept for FINDER_AREA and is dropped if refused. Otherwise
     * it goes to the FINDER_AREA touch procedure. A null procedure means the gesture is ignored
     * and no error occurs.
     */
    private static class OnFinderAreaTouchListenerImpl implements FinderArea.OnFinderAreaTouchListener {
        private final FragmentController mController;
        private OnFinderAreaTouchListenerImpl(FragmentController controller) {
            this.mController = controller;
        }

        @Override
        public void onCaptureAreaTouched() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            // Object tracking is prepared before the touch procedure sees the touch-down, and any
            // toast on the viewfinder is cleared after it.
            mController.mCameraAccessor.prepareObjectTracking();
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchDown();
            }
            ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mController.getFragmentManager());
            viewFinderFragment.clearToast();
        }

        @Override
        public void onCaptureAreaStopped() {

        }

        @Override
        public void onCaptureAreaCanceled() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doCancel();
            }
        }

        @Override
        public void onCaptureAreaSingleTapUp(Point point) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doClick(point);
            }
        }

        @Override
        public void onCaptureAreaDoubleTapUp(Point point) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doDoubleClick(point);
            }
        }

        @Override
        public void onCaptureAreaLongPressed(Point point) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doLongClick(point);
            }
        }

        @Override
        public void onCaptureAreaIsReadyToScale() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            // When zoom is unsupported, the rejection is reported and the scale-ready step is
            // never forwarded to the touch procedure.
            if(!mController.isZoomSupported()){
                mController.notifyZoomRejected();
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchAreaScaleReady();
            }
        }

        @Override
        public void onCaptureAreaScaled(float factor) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchAreaScaling(factor);
            }
        }

        @Override
        public void onCaptureAreaMoved(Point startPoint, Point prevPoint, Point curPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchAreaMove(startPoint, prevPoint, curPoint);
            }
        }

        @Override
        public void onCaptureAreaReleased() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchUp();
            }
        }
    }

    /**
     * Carries out camera-level operations for the UI (keys, lens, settings, focus, capture,
     * recording, streaming and monitoring) against the controller's state and settings.
     * Holds no state of its own beyond these three references. Because it is nested in
     * FragmentController, it reads and changes the controller's private fields directly, including
     * mCameraState, mTouchedRect and the notifier.
     * Static, so it reaches the controller only through mController. Monitoring calls go straight
     * to the accessor, while focus magnification and streaming confirmation go through controller
     * methods.
     */
    private static class CameraOperatorImpl implements CameraOperator {
        private final FragmentController mController;
        private final CameraAccessor mCameraAccessor;
        private final FragmentManager mFragmentManager;
        public CameraOperatorImpl(FragmentController controller, CameraAccessor cameraAccessor,
                            FragmentManager fragmentManager) {
            this.mController = controller;
            this.mCameraAccessor = cameraAccessor;
            this.mFragmentManager = fragmentManager;
        }

        @Override
        public void setCameraKeyEnabled(boolean enabled) {
            if (enabled) {
                mController.mUserEventAcceptChecker.occurEvent(UserEventKind.ENABLE_CAMERA_KEY);
            } else {
                mController.mUserEventAcceptChecker.occurEvent(UserEventKind.DISABLE_CAMERA_KEY);
            }
            mController.mBleRemoteKeyCallback.setKeyEnabled(enabled);
        }

        @Override
        public boolean canSetLens() {
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming()) {
                if (!mController.isPreview() && !mController.isRecording()) {
                    return false;
                }
            } else {
                if (!mController.isPreview()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean setLens(Pair<CameraInfo.CameraId, Float> zoomedCameraId, Float zoomRatio) {
            if (!canSetLens()) {
                return false;
            }
            CameraProSetting proSetting = CameraProSetting.getInstance();
            CapturingMode currentMode = proSetting.get(CommonSettings.CAPTURING_MODE);
            CameraInfo.CameraId currentCameraId = proSetting.get(CommonSettings.CAMERA_ID);
            VideoSize currentVideoSize = proSetting.get(CameraSettings.VIDEO_SIZE);
            VideoFps currentVideoFps = proSetting.get(CameraSettings.VIDEO_FPS);
            HybridZoom currentHybridZoom = proSetting.get(CameraSettings.HYBRID_ZOOM);

            // Tracking stops before the settings move to the new camera.
            mController.stopObjectTracking();
            // Switching to the new camera's settings happens first, so the reads that follow
            // return the new camera's values. The base zoom ratio comes from the pair's second
            // element.
            proSetting.changeCameraSetting(currentMode, zoomedCameraId.first);
            proSetting.set(CameraSettings.BASE_ZOOM_RATIO, zoomedCameraId.second, false);
            VideoSize newVideoSize = proSetting.get(CameraSettings.VIDEO_SIZE);
            VideoFps newVideoFps = proSetting.get(CameraSettings.VIDEO_FPS);

            VideoFps slowMotionFpsValue = currentMode.isSlowMotion() ? null : VideoFps.VIDEO_FPS_120;
            VideoMfHdr videoMfHdr = proSetting.get(CameraSettings.VIDEO_MF_HDR);
            // Hybrid zoom is AUTO only when the target camera and ratio fall in the hybrid range
            // and MF HDR is off; otherwise it is OFF.
            if (ZoomRatio.isInHybridZoomRange(zoomedCameraId.first, zoomedCameraId.second)
                    && !videoMfHdr.getBooleanValue()) {
                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO, false);
            } else {
                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF, false);
            }
            // Compares against the value read before the camera changed. When hybrid zoom flipped,
            // ISO is written back with its current value.
            boolean isSwitchingHybridZoom = proSetting.get(CameraSettings.HYBRID_ZOOM) != currentHybridZoom;
            if (isSwitchingHybridZoom) {
                Iso iso = proSetting.get(CameraSettings.ISO);
                proSetting.set(CameraSettings.ISO, iso, false);
            }
            // The zoom ratio is the last setting written, and the settings holder is built after
            // it, so the snapshot holds every change above.
            proSetting.set(CameraSettings.ZOOM_RATIO, zoomRatio, false);
            CameraSettingsHolder cameraSettingsHolder = proSetting.createCameraSettingsHolder();
            // Recording in a streaming mode switches the lens without stopping. The recording
            // profile is built only for video modes and is null otherwise. The event listener is
            // then told a lens change is under way.
            if (mController.isRecording() && currentMode.isStreaming()) {
                final RecordingProfile recordingProfile = currentMode.isVideo() ? mController.createRecordingProfile(cameraSettingsHolder) : null;
                mCameraAccessor.setRecordingProfile(recordingProfile);
                mCameraAccessor.switchLensDuringStreaming(cameraSettingsHolder, new ModeAndCameraSwitchCallbackImpl(
                        mController, cameraSettingsHolder, CallbackType.LENS_CHANGE, null), zoomedCameraId.first);
                mController.mCameraEventNotifier.onLensChange(true);
            } else {
                // The full path turns off focus distance updates, marks the state OPENING and
                // reopens through switchModeAndCamera tagged LENS_CHANGE.
                mController.mCameraOperator.setFocusDistanceListenerEnabled(false);
                mController.changeCameraStateTo(CameraState.OPENING);
                mController.switchModeAndCamera(cameraSettingsHolder, CallbackType.LENS_CHANGE, null);
            }
            // True means the switch was requested; the callback reports when it finishes.
            return true;
        }

        /**
         * Applies one setting in a fixed order: reactions specific to the key, the reopen
         * decision, gating on capture state, the reopen state change, then storing with cps.set,
         * then follow-up reactions that depend on the new value. The side effects in the key
         * branches run even when a later check returns without storing the value.
         */
        @Override
        public <T> void setSetting(SettingKey.Key<T> key, T settingValue) {
            CameraProSetting cps = CameraProSetting.getInstance();
            // A null value or one equal to the stored value is dropped before any side effect, so
            // setting the same value twice never clears focus or releases locks.
            if (settingValue == null || settingValue.equals(cps.get(key))) {
                return;
            }
            // Reads the value being replaced; it is still the stored one because cps.set only
            // happens further down.
            T oldValue = CameraProSetting.getInstance().get(key);
            boolean shouldReopenCamera = false;
            // Frame rate changes are handed to setVideoFps entirely: no reopen check, no gating
            // and no store here.
            if (key == CameraSettings.VIDEO_FPS) {
                VideoFps videoFps = (VideoFps) settingValue;
                mController.setVideoFps(videoFps);
                return;
            } else if (key == CameraSettings.ISO) {
                // Release ae lock when changed iso state from auto to manual or opposite
                Iso previousValue = cps.get(CameraSettings.ISO);
                // True only when exactly one side is ISO_AUTO. For example, ISO_AUTO to a manual
                // value releases the lock, while one manual value to another leaves it alone.
                if ((previousValue == Iso.ISO_AUTO) != (settingValue == Iso.ISO_AUTO)) {
                    mController.changeAeLockState(AutoExposureLock.OFF);
                }
            } else if (key == CameraSettings.PHOTO_FORMAT) {
                // Stop object tracking when changed photo format state from jpeg / other format
                if ((oldValue == PhotoFormat.JPEG) != (settingValue == PhotoFormat.JPEG)) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
                // Runs for every format other than JPEG, including a change between two such
                // formats.
                if (settingValue != PhotoFormat.JPEG) {
                    mController.resetZoomRatio();
                }
            } else if (key == CameraSettings.FOCUS_MODE) {
                mController.getViewFinderFragment(mFragmentManager).clearTouchFocus();
                AutoFocusLock autoFocusLock = cps.get(CameraSettings.AUTO_FOCUS_LOCK);
                if (autoFocusLock == AutoFocusLock.ON) {
                    mController.changeAfLockState(AutoFocusLock.OFF, true);
                }
                if (settingValue == FocusMode.MF) {
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.METERING) {
                mController.changeAeLockState(AutoExposureLock.OFF);
            } else if (key == CameraSettings.ASPECT_RATIO) {
                mController.stopObjectTracking();
                mController.mGestureShutter.stopGestureShutter();
            } else if (key == CameraSettings.TOUCH_INTENTION) {
                mController.stopObjectTracking();
                mController.clearTouchFocus();
            } else if (key == CameraSettings.VIDEO_HDR) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.PRODUCT_SHOWCASE) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.VIDEO_SIZE) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.VIDEO_MF_HDR) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.COLOR_TONE_PROFILE) {
                // This reads the stored profile before cps.set, so it is the profile being left.
                // Focus and tracking are cleared when switching away from S_CINETONE.
                ColorToneProfile colorToneProfile = cps.get(CameraSettings.COLOR_TONE_PROFILE);
                if (colorToneProfile == ColorToneProfile.S_CINETONE) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.COMPUTATIONAL_MODE) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.DRIVE_MODE){
                // Both sides are cast to DriveMode, so this key must carry DriveMode values. Only
                // a change in burst-ness (single to burst or back) clears focus and tracking.
                if (((DriveMode) oldValue).isBurstMode() != ((DriveMode) settingValue).isBurstMode()) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.FALLBACK_MODE) {
                // The listener is told the fallback change is starting before the new value is
                // stored.
                mController.mCameraEventNotifier.onFallbackModeChanging(true);
            }

            // Focus magnification and video size always force a reopen. Other keys force one only
            // when the preview size they would produce differs from the stored one. Keys are
            // compared by name here, not by identity.
            if (CameraSettings.FOCUS_MAGNIFICATION.getName().equals(key.getName())
                    || CameraSettings.VIDEO_SIZE.getName().equals(key.getName())
                    || isPreviewSizeChangedBySetting(key, settingValue) ) {
                shouldReopenCamera = true;
            }
            // During a single or burst capture the value is not stored, although the side effects
            // above have already run.
            if (mController.isInSingleCapture() || mController.isInBurstCapture()) {
                return;
            }
            // While capture-ready is in progress, only changes that need a reopen are dropped; the
            // others go ahead.
            if (mController.isCaptureReadyWorking() && shouldReopenCamera) {
                return;
            }
            mController.mUserEventAcceptChecker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);

            if (shouldReopenCamera) {
                // The state moves to OPENING before the value is stored, so the controller is
                // already in OPENING by the time cps.set runs.
                mController.changeCameraStateTo(CameraState.OPENING);
            }

            cps.set(key, settingValue);

            // Focus area reactions run after storing so that switchFaceDetection and the fragment
            // see the new area.
            if (CameraSettings.FOCUS_AREA.getName().equals(key.getName())) {
                mController.switchFaceDetection();
                ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
                fragment.onFocusAreaChanged();
                fragment.clearTouchFocus();
                mController.stopObjectTracking();
            }

            if (CameraSettings.FACE_DETECTION.getName().equals(key.getName())
                    || CameraSettings.PRODUCT_SHOWCASE.getName().equals(key.getName())) {
                mController.switchFaceDetection();
                ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
                // Touch focus is kept when the stored focus area is OBJECT_TRACKING.
                if (cps.get(CameraSettings.FOCUS_AREA) != FocusArea.OBJECT_TRACKING) {
                    fragment.clearTouchFocus();
                }
            }

            if (CameraSettings.VIDEO_SIZE.getName().equals(key.getName())) {
                mController.switchFaceDetection();
            }
        }

        /**
         * Builds the settings as they would be after the change. The candidate value replaces its
         * own key and every other input comes from the store. The optimal preview size is then
         * computed and compared with the stored PREVIEW_SIZE. Video modes size from the video
         * rect, and other modes from the picture rect of the resolution.
         */
        private <T> boolean isPreviewSizeChangedBySetting(SettingKey.Key<T> key, T settingValue) {
            CameraProSetting cps = CameraProSetting.getInstance();
            CameraInfo.CameraId currentCameraId = cps.get(CommonSettings.CAMERA_ID);
            CapturingMode currentCapturingMode = cps.get(CommonSettings.CAPTURING_MODE);
            VideoSize videoSize = key == CameraSettings.VIDEO_SIZE
                    ? (VideoSize) settingValue
                    : cps.get(CameraSettings.VIDEO_SIZE);
            VideoHdr videoHdr = key == CameraSettings.VIDEO_HDR
                    ? (VideoHdr) settingValue
                    : cps.get(CameraSettings.VIDEO_HDR);
            FocusMagnification magnification = key == CameraSettings.FOCUS_MAGNIFICATION
                    ? (FocusMagnification) settingValue
                    : cps.get(CameraSettings.FOCUS_MAGNIFICATION);
            Resolution resolution = key == CameraSettings.RESOLUTION
                    ? (Resolution) settingValue
                    : cps.get(CameraSettings.RESOLUTION);
            // An aspect ratio change is turned into the resolution it implies for the current mode
            // and camera, so the picture rect follows the new ratio.
            if (key == CameraSettings.ASPECT_RATIO) {
                resolution = Resolution.getValueFromAspectRatio(currentCapturingMode, currentCameraId, (AspectRatio) settingValue);
            }

            Rect currentPreviewSize = cps.get(CameraSettings.PREVIEW_SIZE);
            Rect newPreviewSize = PlatformDependencyResolver.getOptimalPreviewSize(currentCameraId,
                    currentCapturingMode.isVideo() ? videoSize.getVideoRect() : resolution.getPictureRect(),
                    currentCapturingMode.isVideo(), videoHdr, magnification.getBooleanValue());
            // Objects.equals also treats two nulls as equal, so a missing stored size only counts
            // as changed when the new size is non-null.
            return !Objects.equals(currentPreviewSize, newPreviewSize);
        }

        /**
         * Switches the capturing mode. It handles streaming callbacks, picks the next camera id,
         * rebuilds the camera settings for the new mode, and then triggers the mode and camera
         * switch plus the follow-up UI and power changes.
         */
        @Override
        public void setCapturingMode(CapturingMode nextCapturingMode) {
            if (CamLog.DEBUG) {
                CamLog.d("nextCapturingMode:" + nextCapturingMode);
            }
            // Quick record is accepted in any state; every other target mode is ignored unless the
            // camera is PREVIEWING.
            if (!nextCapturingMode.isQuickRecord() && (mController.mCameraState != CameraState.PREVIEWING)) {
                return;
            }
            CameraProSetting cps = CameraProSetting.getInstance();
            CapturingMode currentCapturingMode = cps.get(CommonSettings.CAPTURING_MODE);
            // Entering a streaming mode registers the network callback, and also initializes
            // FacebookApi when the connect mode is FACEBOOK. Leaving streaming for a non-streaming
            // mode unregisters the callback and destroys FacebookApi.
            if (nextCapturingMode.isStreaming()) {
                NetworkManager.getInstance().registerNetworkCallback();
                if (cps.get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                    FacebookApi.INSTANCE.initialize(mController.mActivity);
                }
            } else if (currentCapturingMode.isStreaming()) {
                NetworkManager.getInstance().unregisterNetworkCallback();
                FacebookApi.INSTANCE.destroy();
            }
            // cameraId is the stored CAMERA_ID setting, kept when no lens reset is needed.
            // currentCameraId from getCurrentCameraId only feeds the reset decision.
            CameraInfo.CameraId cameraId = cps.get(CommonSettings.CAMERA_ID);
            CameraInfo.CameraId currentCameraId = cps.getCurrentCameraId();
            // Remembers the mode left behind when entering quick record; a quick record to quick
            // record change keeps the earlier value.
            if (!currentCapturingMode.isQuickRecord() && nextCapturingMode.isQuickRecord()) {
                cps.set(CommonSettings.LAST_CAPTURING_MODE, currentCapturingMode, false);
            }
            ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
            if (currentCapturingMode == CapturingMode.PHOTO_PRO_MR) {
                fragment.clearTouchFocus();
                mCameraAccessor.clearFocus();
            }
            mController.stopObjectTracking();
            mController.mCameraOperator.setFocusDistanceListenerEnabled(false);
            // With a reset, quick record to a pro mode picks the lens that matches the current
            // zoom ratio, and any other switch takes the next mode's default lens. Without a
            // reset, the stored camera id is kept.
            boolean isResetCameraId = mController.isResetDefaultLens(currentCameraId, currentCapturingMode, nextCapturingMode);
            CameraInfo.CameraId nextCameraId;
            if (isResetCameraId) {
                if (currentCapturingMode.isQuickRecord() && nextCapturingMode.isPro()) {
                    nextCameraId = mController.getProCameraIdFromZoomRatio(cps.get(CameraSettings.ZOOM_RATIO).floatValue());
                } else {
                    nextCameraId = nextCapturingMode.getDefaultCameraId();
                }
            } else {
                nextCameraId = cameraId;
            }
            // This must come before createCameraSettingsHolder so that the holder is built from
            // the next mode's settings.
            cps.changeCameraSetting(nextCapturingMode, nextCameraId);

            List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.UI_ORIENTATION, mController.getUiOrientation()));
            // Amber-blue and green-magenta are forced only when neither mode is quick record. They
            // are taken from the extension data for the current white balance, at index 0 and
            // index 1.
            if (!currentCapturingMode.isQuickRecord() && !nextCapturingMode.isQuickRecord()) {
                WhiteBalance whiteBalance = cps.get(CameraSettings.WHITE_BALANCE);
                WbExtensionData wbExtensionData = cps.get(CameraSettings.WB_EXTENSION_DATA);
                float amberblueValue = wbExtensionData.getAbGmValue(whiteBalance.getValue())[0];
                forceReflectSettings.add(Pair.create(CameraSettings.AMBER_BLUE, amberblueValue));
                float greenmagentaValue = wbExtensionData.getAbGmValue(whiteBalance.getValue())[1];
                forceReflectSettings.add(Pair.create(CameraSettings.GREEN_MAGENTA, greenmagentaValue));
            }
            CameraSettingsHolder settingsHolder = cps.createCameraSettingsHolder(forceReflectSettings);
            mController.switchModeAndCamera(settingsHolder, CallbackType.MODE_CHANGE, null);
            mController.switchFaceDetection();

            mCameraAccessor.enableYuvFrameDrawMode();
            mController.mExternalDisplayFragment.notifyCapturingModeChanged(nextCapturingMode);
            // High performance mode is requested for every mode that is not a basic layout mode.
            mCameraAccessor.requestHighPerformanceMode(!nextCapturingMode.isBasicLayoutMode());
            // Crossing between pro and basic layout hides the rectangles, removes the system UI
            // and marks the camera OPENING. Otherwise a change in bokeh-ness alone also marks it
            // OPENING.
            if ((currentCapturingMode.isPro() && nextCapturingMode.isBasicLayoutMode()) ||
                    (currentCapturingMode.isBasicLayoutMode() && nextCapturingMode.isPro())) {
                fragment.setRectanglesVisibility(0);
                LayoutDependencyResolver.requestToRemoveSystemUi(mController.mActivity.getWindow().getDecorView());
                mController.changeCameraStateTo(CameraState.OPENING);
            } else if (currentCapturingMode.isBokeh() != nextCapturingMode.isBokeh()) {
                mController.changeCameraStateTo(CameraState.OPENING);
            }

            // Leaving pro for a non-pro mode during a thermal warning turns on ultra low power
            // mode, unless it is already on.
            if (currentCapturingMode.isPro()
                    && !nextCapturingMode.isPro()
                    && !mController.mActivity.isUltraLowPowerMode()
                    && mController.mActivity.isThermalWarningState()) {
                mController.mActivity.setUltraLowPowerMode(true);
            }

            IddContext.INSTANCE.mode(nextCapturingMode);
            new IddSettingEvent().changeLocation(IddUserControl.DIAL_1)
                    .setting(CommonSettings.CAPTURING_MODE)
                    .send();
        }

        /**
         * Pushes a white balance to the camera without calling cps.set. The value travels only in
         * the forced holder, with WHITE_BALANCE as the only changed key.
         */
        @Override
        public void changeWhiteBalance(WhiteBalance whiteBalance) {
            final List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.WHITE_BALANCE, whiteBalance));
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(forceReflectSettings);

            final List<String> changedSettingKeys = new ArrayList<>();
            changedSettingKeys.add(CameraSettings.WHITE_BALANCE.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
        }

        /**
         * Works like changeWhiteBalance for low light mode, and also tells the listener which
         * single key was applied with which holder.
         */
        @Override
        public void changeLowLightMode(LowLightMode lowLightMode) {
            final List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.LOW_LIGHT_MODE, lowLightMode));
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(forceReflectSettings);

            final List<String> changedSettingKeys = new ArrayList<>();
            changedSettingKeys.add(CameraSettings.LOW_LIGHT_MODE.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
            mController.mCameraEventNotifier.onCameraSettingsChanged(cameraSettingsHolder, Collections.singletonList(CameraSettings.LOW_LIGHT_MODE.getName()));
        }

        @Override
        public boolean isZoomSupported() {
            return mController.isZoomSupported();
        }

        @Override
        public void notifyZoomRejected() {
            mController.notifyZoomRejected();
        }

        @Override
        public void notifyZoomStart() {
            mController.prepareZoom();
        }

        @Override
        public void notifyZoomStop() {
            mController.finishZoom();
        }

        @Override
        public void changeZoomStep(int step) {
            mController.setZoomStep(step);
        }

        @Override
        public void jumpZoomStep(int source, int destination) { mController.mEventProcedure.getZoomJumpProcedure().onJumpZoom(source, destination); }

        /**
         * Both values are forced into one holder and both keys are named, so amber-blue and
         * green-magenta reach the accessor in a single call.
         */
        @Override
        public void changeAbGm(float amber, float green) {
            List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.AMBER_BLUE, amber));
            forceReflectSettings.add(Pair.create(CameraSettings.GREEN_MAGENTA, green));
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(forceReflectSettings);

            List<String> changedSettingKeys = new ArrayList<>();
            changedSettingKeys.add(CameraSettings.AMBER_BLUE.getName());
            changedSettingKeys.add(CameraSettings.GREEN_MAGENTA.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
        }

        /**
         * Applies the fixed custom white balance pairs, collects their key names for the accessor,
         * and then tells the listener the custom measurement has started.
         */
        @Override
        public void prepareFetchCustomWb() {
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(STATIC_SETTINGS_ON_CUSTOM_WB);
            List<String> changedSettingKeys = new ArrayList<>();
            for (Pair pair : STATIC_SETTINGS_ON_CUSTOM_WB) {
                changedSettingKeys.add(((SettingKey.Key<?>) pair.first).getName());
            }
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
            mController.mCameraEventNotifier.onWbCustomStarted();
        }

        /**
         * Results of the measurement come back through the callback bound to the controller, not
         * through a return value.
         */
        @Override
        public void fetchCustomWb() {
            mCameraAccessor.startWbCustom(new WbCustomStateChangedCallbackImpl(mController));
        }

        @Override
        public void changeAfLock(AutoFocusLock lockState) {
            mController.changeAfLockState(lockState, true);
        }

        @Override
        public void changeFocusDistance(float focusDistance) {
            mController.setFocusDistance(focusDistance);
        }

        @Override
        public void cancelSelfTimer() {
            mController.cancelSelfTimer();
        }

        @Override
        public void changeAeLock(AutoExposureLock lockState) {
            mController.changeAeLockState(lockState);
        }

        /**
         * Stops the measurement first. It then builds a holder with no forced values, so each key
         * in the fixed list goes back to its stored value. Metering is the exception: with
         * FOCUS_AND_EXPOSURE touch intention and a known touched rect, the focus position is
         * re-sent with the stored metering instead, and metering is left out of the changed keys.
         */
        @Override
        public void finishCustomWb() {
            mCameraAccessor.stopWbCustom();

            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance().createCameraSettingsHolder();
            List<String> changedSettingKeys = new ArrayList<>();
            for (Pair pair : STATIC_SETTINGS_ON_CUSTOM_WB) {
                TouchIntention currentTouchIntention = cameraSettingsHolder.getTouchIntention();
                boolean isShouldSetFocus = currentTouchIntention == TouchIntention.FOCUS_AND_EXPOSURE;
                if (pair.first == CameraSettings.METERING && isShouldSetFocus && mController.mTouchedRect != null) {
                    mCameraAccessor.setFocusPosition(mController.mTouchedRect, false, true,
                            cameraSettingsHolder.getMetering(), null, null);
                } else {
                    changedSettingKeys.add(((SettingKey.Key<?>) pair.first).getName());
                }
            }
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
            // Reports the end of custom mode with zero and null arguments, which carry no measured
            // result here.
            mController.mCameraEventNotifier.onWbCustomFinished(0, null, null,null, null);
        }

        @Override
        public void requestTouchFocus(Point point) {
            mController.requestTouchFocus(point);
        }

        @Override
        public void requestObjectTracking(Point point) {
            mController.requestObjectTracking(point);
        }

        @Override
        public void stopObjectTracking() {
            mController.stopObjectTracking();
        }

        @Override
        public void clearTouchFocus() {
            mController.clearTouchFocus();
        }

        @Override
        public void requestCaptureReady() {
            mController.requestCaptureReady(false);
        }

        /**
         * Ignored unless the stored drive mode is a burst mode. Burst capture starts only if
         * capture-ready, called with true, succeeds.
         */
        @Override
        public void requestBurstCapture() {
            if (!CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                CamLog.d("Ignored: Drive mode isn't burst mode.");
                return;
            }
            boolean isCaptureReady = mController.requestCaptureReady(true);
            if (!isCaptureReady) {
                return;
            }
            mController.requestBurstCapture();
        }

        @Override
        public void requestCaptureCancel() {
            mController.requestCaptureCancel();
        }

        /**
         * With AF_S or MF focus, capture-ready is requested before toggling. Its result is not
         * checked, so the timer toggles either way.
         */
        @Override
        public void toggleSelfTimer() {
            FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
            if (focusMode == FocusMode.AF_S || focusMode == FocusMode.MF) {
                mController.requestCaptureReady(false);
            }
            mController.toggleSelfTimer();
        }

        @Override
        public void setYoutubeLogin() {
            mController.setYoutubeLogin();
        }

        /**
         * Clears the restart flag before setting up the live event, so the call with false is
         * treated as a fresh request.
         */
        @Override
        public void setYoutubeLiveEvent() {
            mController.mIsRestartYoutubeStreaming = false;
            mController.setYoutubeLiveEvent(false);
        }

        @Override
        public void shareYoutubeLiveEvent() {
            mController.shareYoutubeLiveEvent();
        }

        @Override
        public void setFacebookAccount() {
            mController.setFacebookAccount();
        }

        @Override
        public void setFacebookLive() {
            mController.setFacebookLive();
        }

        @Override
        public void prepareStreaming() {
            mController.prepareStreaming();
        }

        @Override
        public void setRtmpStreamUrl() {
            mController.setRtmpStreamUrl();
        }

        @Override
        public void setRtmpStreamKey() {
            mController.setRtmpStreamKey();
        }

        @Override
        public void prepareRecording() {
            mController.prepareRecording();
        }

        @Override
        public void startRecording() {
            mController.startRecording();
        }

        @Override
        public void stopRecording() {
            mController.stopRecording();
        }

        /**
         * A no-op unless recording is paused; the accessor call and the state change happen
         * together.
         */
        @Override
        public void resumeRecording() {
            if (mController.mCameraState == CameraState.PAUSE_RECORDING) {
                mCameraAccessor.resumeRecording();
                mController.changeCameraStateTo(CameraState.RECORDING);
            }
        }

        /**
         * A no-op unless recording is in progress.
         */
        @Override
        public void pauseRecording() {
            if (mController.mCameraState == CameraState.RECORDING) {
                mCameraAccessor.pauseRecording();
                mController.changeCameraStateTo(CameraState.PAUSE_RECORDING);
            }
        }

        /**
         * During recording or pause, this issues a video snapshot with a fresh request id and
         * passes the same id to the listener so the result can be matched to it. Otherwise a still
         * capture needs canCaptureAccepted, one of the states preview, capture-ready working or
         * focus search, and a successful capture-ready before requestCapture runs.
         */
        @Override
        public void takeSnapshot() {
            if (mController.mCameraState == CameraState.RECORDING
                    || mController.mCameraState == CameraState.PAUSE_RECORDING) {
                int requestId = mController.mRequestIdGenerator.getNext();
                mCameraAccessor.startCapture(new CameraAccessor.RequestCaptureParam(requestId),
                        new CaptureCallbackImpl(mController), false);
                mController.mCameraEventNotifier.onVideoSnapshotRequested(requestId);
                return;
            } else if (!mController.canCaptureAccepted()) {
                return;
            } else if (!mController.isPreview() && !mController.isCaptureReadyWorking() && !mController.isInFocusSearch()) {
                return;
            }
            if (!mController.requestCaptureReady(false)) {
                return;
            }
            mController.requestCapture(false);
        }

        /**
         * Going low power stops the gesture shutter before switching to ultra low power mode. Any
         * other value selects low power mode.
         */
        @Override
        public void setPowerSavingMode(boolean isLowPower) {
            if (isLowPower) {
                mController.mGestureShutter.stopGestureShutter();
                mCameraAccessor.setUltraLowPowerMode();
            } else {
                mCameraAccessor.setLowPowerMode();
            }
        }

        @Override
        public void closeCamera(final Runnable runnable) {
            // The runnable runs only once the device-closed callback fires. A null runnable just
            // closes the camera.
            mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {
                @Override
                public void onCameraDeviceClosed() {
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            });
        }

        @Override
        public void setFocusDistanceListenerEnabled(boolean isEnabled) {
            if (isEnabled) {
                // Creates one listener the first time and keeps it on the controller, so turning
                // the feature on again reuses the same instance.
                if (mController.mFocusDistanceListener == null) {
                    mController.mFocusDistanceListener = new FocusDistanceListenerImpl();
                }
                mCameraAccessor.setFocusDistanceListener(mController.mFocusDistanceListener);
            } else {
                // Passing null detaches the listener. The instance stays stored for the next time
                // it is turned on.
                mCameraAccessor.setFocusDistanceListener(null);
            }
        }

        @Override
        public void startHandDetection() {
            mCameraAccessor.startHandDetection();
        }

        @Override
        public void stopHandDetection() {
            mCameraAccessor.stopHandDetection();
        }

        @Override
        public void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener) {
            mCameraAccessor.setPoseRotationListener(listener);
        }

        @Override
        public void startMonitorPoseRotation() {
            mCameraAccessor.startMonitorPoseRotation();
        }

        @Override
        public void stopMonitorPoseRotation() {
            mCameraAccessor.stopMonitorPoseRotation();
        }

        @Override
        public void requestStartHistogramMonitoring() {
            mCameraAccessor.requestStartHistogramMonitoring();
        }

        @Override
        public void requestStopHistogramMonitoring() {
            mCameraAccessor.requestStopHistogramMonitoring();
        }

        @Override
        public void prepareStartFocusMagnification() {
            mController.prepareStartFocusMagnification();
        }

        @Override
        public boolean isFocusMagnifying() {
            return mController.isFocusMagnifying();
        }

        @Override
        public void startFocusMagnification() {
            mController.startFocusMagnification();
        }

        @Override
        public void stopFocusMagnification() {
            mController.stopFocusMagnification();
        }

        @Override
        public void startFocusMagnificationResultMonitoring() {
            mCameraAccessor.startFocusMagnificationResultMonitoring();
        }

        @Override
        public void stopFocusMagnificationResultMonitoring() {
            mCameraAccessor.stopFocusMagnificationResultMonitoring();
        }

        @Override
        public void setFocusMagnificationPosition(Point point) {
            mController.setFocusMagnificationPosition(point);
        }

        @Override
        public void onFocusMagnificationPositionSwiped(Point previewAxisPoint, Point movePoint, Point swipeDownPoint) {
            mController.onFocusMagnificationPositionSwiped(previewAxisPoint, movePoint, swipeDownPoint);
        }

        @Override
        public void startAeAwbLockStateDetection() {
            mCameraAccessor.startAeAwbLockStateDetection();
        }

        @Override
        public void stopAeAwbLockStateDetection() {
            mCameraAccessor.stopAeAwbLockStateDetection();
        }

        @Override
        public void startMonitorLowLightState() {
            mCameraAccessor.startMonitorLowLightState();
        }

        @Override
        public void stopMonitorLowLightState() {
            mCameraAccessor.stopMonitorLowLightState();
        }

        @Override
        public void confirmStopStreaming() {
            mController.confirmStopStreaming();
        }

        @Override
        public void startMonitorFallbackState() {
            mCameraAccessor.startMonitorFallbackState();
        }

        @Override
        public void stopMonitorFallbackState() {
            mCameraAccessor.stopMonitorFallbackState();
        }

        @Override
        public void forceFallbackOn() {
            mCameraAccessor.forceFallbackOn();
        }

        /**
         * The accessor is copied once here, so this operator keeps whatever accessor the
         * controller held when it was built.
         */
        CameraOperatorImpl(FragmentController controller) {
            mController = controller;
            mCameraAccessor = controller.mCameraAccessor;
            mFragmentManager = controller.getFragmentManager();
        }
    }

    /**
     * May be called off the UI thread. Every branch therefore posts its work with runOnUiThread,
     * which runs at once if already on the UI thread and queues otherwise.
     */
    private class SettingChangedListenerImpl implements CameraProSettingChangedListener {
        @Override
        public <T> void onCommonSettingChanged(CommonSettings.Key<T> key, T value) {
            // Returns before anything is posted, so changes made while paused are not forwarded,
            // not even the general notification at the end.
            if (mCameraAccessor == null  || isPaused()) {
                // Camera may not setup yet
                return;
            }

            // Only this branch and the shutter-sound branch use the value passed in. The other
            // branches read the setting again from CameraProSetting when their runnable runs.
            if (CommonSettings.DISP_FLIP.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayFlip displayFlipSetting = (DisplayFlip) value;
                        mExternalDisplayFragment.flipContent(displayFlipSetting);
                    }
                });
            }

            if (CommonSettings.SHUTTER_SOUND.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShutterSound shutterSound = (ShutterSound) value;
                        // Both flags come from the single ShutterSound value, so the shutter and
                        // focus sounds are always applied together.
                        mCameraAccessor.applyShutterSoundSetting(shutterSound.isShutterSoundEnabled(), shutterSound.isFocusSoundEnabled());
                    }
                });
            }

            if (CommonSettings.SAVE_DESTINATION.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the destination again rather than casting the value. It then asks
                        // Storage how much space is left for that type and shows it on the
                        // external display.
                        Storage.StorageType storageType = CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
                        mExternalDisplayFragment.setStorageSize(mStorage.getRemainStorage(storageType));
                    }
                });
            }

            if (CommonSettings.STREAMING_CONNECT_MODE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StreamingConnectMode addMode = CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE);
                        // Any mode other than FACEBOOK destroys the API client. Switching between
                        // two other modes therefore calls destroy each time.
                        if(addMode == StreamingConnectMode.FACEBOOK) {
                            FacebookApi.INSTANCE.initialize(mActivity);
                        } else {
                            FacebookApi.INSTANCE.destroy();
                        }
                        // Records the change as a menu action after the client has been set up or
                        // torn down.
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.STREAMING_CONNECT_MODE).send();
                    }
                });
            }

            // This branch and the account, event, ID and live-select branches below all follow one
            // pattern: read the latest stored string on the UI thread and pass it to the matching
            // notifier callback.
            if (CommonSettings.RTMP_STREAM_URL.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String rtmpStreamUrl = CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_URL);
                        mCameraEventNotifier.onRtmpStreamUrlSettingChanged(rtmpStreamUrl);
                    }
                });
            }

            if (CommonSettings.RTMP_STREAM_KEY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String rtmpStreamKey = CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_KEY);
                        mCameraEventNotifier.onRtmpStreamKeySettingChanged(rtmpStreamKey);
                    }
                });
            }

            if (CommonSettings.YOUTUBE_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String youtubeAccount = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT);
                        mCameraEventNotifier.onYoutubeAccountSettingChanged(youtubeAccount);
                    }
                });
            }

            if (CommonSettings.YOUTUBE_LIVE_EVENT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String youtubeLiveEvent = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT);
                        mCameraEventNotifier.onYoutubeLiveEventSettingChanged(youtubeLiveEvent);
                    }
                });
            }

            if (CommonSettings.YOUTUBE_LIVE_ID.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String youtubeLiveId = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID);
                        mCameraEventNotifier.onYoutubeLiveIdSettingChanged(youtubeLiveId);
                    }
                });
            }

            if (CommonSettings.FACEBOOK_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String facebookAccount = CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_ACCOUNT);
                        mCameraEventNotifier.onFacebookAccountSettingChanged(facebookAccount);
                    }
                });
            }

            if (CommonSettings.FACEBOOK_LIVE_SELECT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String facebookLiveSelect = CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_LIVE_SELECT);
                        mCameraEventNotifier.onFacebookLiveSelectSettingChanged(facebookLiveSelect);
                    }
                });
            }

            if (CommonSettings.STREAMING_AUDIO_MUTE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the stored mute flag on the external display and logs the change
                        // as made from the preview, not the menu.
                        mExternalDisplayFragment.setMuteStatus(CameraProSetting.getInstance().get(CommonSettings.STREAMING_AUDIO_MUTE).getBooleanValue());
                        new IddSettingEvent().changeLocation(IddUserControl.PREVIEW).setting(CommonSettings.STREAMING_AUDIO_MUTE).send();
                    }
                });
            }

            // For these three keys, the only effect besides the general notification below is a
            // menu usage event.
            if (CommonSettings.LEVEL_CALIBRATION_OFFSET.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.LEVEL_CALIBRATION_OFFSET).send();
                    }
                });
            }

            if (CommonSettings.PRIVACY_POLICY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.PRIVACY_POLICY).send();
                    }
                });
            }

            if (CommonSettings.SOFTWARE_LICENSE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.SOFTWARE_LICENSE).send();
                    }
                });
            }

            // Notify the event listener of the changed setting
            final CameraSettingsHolder settings = CameraProSetting.getInstance().createCameraSettingsHolder();

            // Holds just the one key that changed.
            final List changedKeyNames = new ArrayList<>();
            changedKeyNames.add(key.getName());

            // Posted after the key-specific runnables. In the UI queue, and likewise when run
            // inline, the specific handling therefore finishes before listeners see the general
            // change.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                    mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                }
            });
        }

        @Override
        public void onCameraSettingChanged(CapturingMode mode, CameraInfo.CameraId id, List<String> changedKeyNames) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: " + mode + "-" + id + ":" + changedKeyNames.toString());
            }
            if (mCameraAccessor == null) {
                return;
            }
            // Changes that arrive while paused are dropped, not queued.
            if (isPaused()) {
                return;
            }
            final CameraProSetting proSetting = CameraProSetting.getInstance();
            final CameraSettingsHolder settings = proSetting.createCameraSettingsHolder();
            // The holder is built from the current store, so a change for any other mode or camera
            // is ignored.
            if (settings.getCapturingMode() != mode || settings.getCameraId() != id) {
                if (CamLog.DEBUG) {
                    CamLog.d("Not a current mode.");
                }
                return;
            }

            // Zoom ratio changes are stripped from the caller's own list; the runnable adds the
            // key back only when it clamps the zoom itself.
            if (changedKeyNames.contains(CameraSettings.ZOOM_RATIO.getName())) {
                changedKeyNames.remove(CameraSettings.ZOOM_RATIO.getName());
            }

            // Runs later on the UI thread and may add keys to changedKeyNames and values to the
            // holder, so every step after the MF-HDR block sees those additions.
            Runnable applySettingsRunnable = new Runnable() {
                @Override
                public void run() {
                    boolean showCover = false;

                    if (changedKeyNames.contains(CameraSettings.VIDEO_MF_HDR.getName())) {
                        // reflect MF-HDR constraints to the hybrid zoom setting

                        float zoomRatio = settings.getZoomRatio();
                        CameraInfo.CameraId cameraId = settings.getCameraId();
                        // Hybrid zoom is adjusted only when the current zoom is inside the hybrid
                        // range for this camera.
                        if (ZoomRatio.isInHybridZoomRange(cameraId, zoomRatio)) {
                            // With MF-HDR on, hybrid zoom is forced OFF in both the store and the
                            // holder, and its key is added so the accessor applies it.
                            if (settings.getVideoMfHdr().getBooleanValue()) {
                                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF);
                                changedKeyNames.add(CameraSettings.HYBRID_ZOOM.getName());
                                settings.updateSettingValue(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF);
                                // Without a TELE camera the zoom limit is recomputed with MF-HDR;
                                // with zoomRatio 8.0 and maxZoom 4.0, the holder gets 4.0 and
                                // ZOOM_RATIO is listed again, while 3.0 is left untouched. Only
                                // the holder is clamped, not the store.
                                if (!PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)) {
                                    float baseZoom = proSetting.get(CameraSettings.BASE_ZOOM_RATIO).floatValue();
                                    float maxZoom = CameraSensorInfo.getMaxZoomRatio(
                                            cameraId, true, baseZoom, true, settings.getVideoMfHdr());
                                    if (zoomRatio > maxZoom) {
                                        changedKeyNames.add(CameraSettings.ZOOM_RATIO.getName());
                                        settings.updateSettingValue(CameraSettings.ZOOM_RATIO, maxZoom);
                                    }
                                }
                            } else {
                                // With MF-HDR off, hybrid zoom goes back to AUTO in the store and
                                // the holder.
                                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO);
                                changedKeyNames.add(CameraSettings.HYBRID_ZOOM.getName());
                                settings.updateSettingValue(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO);
                            }
                        }
                    }
                    // The viewfinder is told separately about focus mode and focus area changes.
                    if (changedKeyNames.contains(CameraSettings.FOCUS_MODE.getName())) {
                        getViewFinderFragment(getFragmentManager()).onFocusModeChanged();
                    }
                    if (changedKeyNames.contains(CameraSettings.FOCUS_AREA.getName())) {
                        getViewFinderFragment(getFragmentManager()).onFocusAreaChanged();
                    }
                    // Tracking is stopped only when mode and area change in the same batch and end
                    // as AF_C with object tracking.
                    if (changedKeyNames.contains(CameraSettings.FOCUS_MODE.getName())
                            && changedKeyNames.contains(CameraSettings.FOCUS_AREA.getName())) {
                        if (settings.getFocusMode() == FocusMode.AF_C) {
                            if (settings.getFocusArea() == FocusArea.OBJECT_TRACKING) {
                                stopObjectTracking();
                            }
                        }
                    }
                    if (settings.getCapturingMode().isVideo()) {
                        // Only Video Modes need to create RecordingProfile
                        mCameraAccessor.setRecordingProfile(createRecordingProfile(settings));
                        // The HDR condition is refreshed only when VIDEO_HDR is in the batch and
                        // is now HDR_ON.
                        if (changedKeyNames.contains(CameraSettings.VIDEO_HDR.getName())
                                && (settings.getVideoHdr() == VideoHdr.HDR_ON)) {
                            updateVideoHdrCondition(settings, true);
                        }
                    }
                    // When hybrid zoom and ISO change together, the holder's ISO is written back
                    // to the store.
                    if (changedKeyNames.contains(CameraSettings.HYBRID_ZOOM.getName())
                            && changedKeyNames.contains(CameraSettings.ISO.getName())) {
                        proSetting.set(CameraSettings.ISO, settings.getIso());
                    }

                    // Focus magnification takes precedence: if it and preview size both changed
                    // with no external display, no cover is shown.
                    if (changedKeyNames.contains(CameraSettings.FOCUS_MAGNIFICATION.getName())) {
                        showCover = mIsExtDispConnected;
                    } else if (changedKeyNames.contains(CameraSettings.PREVIEW_SIZE.getName())) {
                        showCover = true;
                    }
                    if (showCover) {
                        showFakeCover(false);
                    }

                    // Backup 'showCover' for using in lambda expression
                    final boolean hideBlack = showCover;

                    // A preview size change goes through a surface switch instead of
                    // applyChangedSetting, and the notifier is told before the switch starts.
                    if (changedKeyNames.contains(CameraSettings.PREVIEW_SIZE.getName())) {
                        mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                        mCameraAccessor.prepareSurfaceSwitch(new SurfaceSwitchCallbackImpl(
                                changedKeyNames, settings, false));
                    } else {
                        // propagate setting values down to the framework
                        mCameraAccessor.applyChangedSetting(changedKeyNames, settings, () -> {
                            mActivity.runOnUiThread(() -> {
                                if (changedKeyNames.contains(CameraSettings.FALLBACK_MODE.getName())) {
                                    mCameraEventNotifier.onFallbackModeChanging(false);
                                }
                                // The first completed apply while OPENING moves the camera into
                                // preview.
                                if (mCameraState == CameraState.OPENING) {
                                    changeStateToPreview(false, false);
                                }
                                if (hideBlack) {
                                    mExternalDisplayFragment.hideBlackScreen();
                                }
                            });
                        });
                        // Runs right after applyChangedSetting returns, which need not be after
                        // its completion callback has run.
                        mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                        mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                    }

                    // Each setting below sends one IddSettingEvent when its key is in the batch;
                    // all use MENU except the self timer.
                    if (changedKeyNames.contains(CameraSettings.BASIC_MODE_FOCUS_DISPLAY.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.BASIC_MODE_FOCUS_DISPLAY);
                        iddEvent.send();
                    }
                    if (changedKeyNames.contains(CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY);
                        iddEvent.send();
                    }
                    // The self-timer event is sent only in pro modes and is reported as FUNCTION.
                    if (changedKeyNames.contains(CameraSettings.SELF_TIMER.getName()) && settings.getCapturingMode().isPro()) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.FUNCTION)
                                .setting(CameraSettings.SELF_TIMER);
                        iddEvent.send();
                    }
                    if (changedKeyNames.contains(CameraSettings.VIDEO_QUALITY.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.VIDEO_QUALITY);
                        iddEvent.send();
                    }
                    if (changedKeyNames.contains(CameraSettings.OBJECT_TRACKING.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.OBJECT_TRACKING);
                        iddEvent.send();
                    }
                }
            };

            // The whole batch runs as one UI-thread task, so its steps are never interleaved with
            // other UI work.
            mActivity.runOnUiThread(applySettingsRunnable);
        }
    }

    /**
     * Runs for each decoded QR string. It stores the parsed result in the shared
     * QrDetectionResult, then swaps the viewfinder hint for one matching the result type.
     */
    private class QrCodeDetectImpl implements CameraStatusNotifier.QrCodeDetectListener {

        /**
         * Shadows the outer field of the same name. Every call in this class uses the instance
         * given to the constructor.
         */
        private final QrDetectionResult mQrDetectionResult;

        public QrCodeDetectImpl(QrDetectionResult qrDetectionResult) {
            mQrDetectionResult = qrDetectionResult;
        }

        @Override
        public void onDetected(String string) {
            // The parsed result is stored and notifyQrDetect is called before any hint is shown.
            // The hint's message tap later calls handleResult on that same stored result.
            QrDetectionResult.ParsedResult parsedResult = WifiConnectionHelper.parseResult(mActivity, string);
            mQrDetectionResult.setMParsedResult(parsedResult);
            mQrDetectionResult.notifyQrDetect();

            final ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());

            // Clear any QR hint text that is already shown.
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL));
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI));
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER));
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI));

            // Branches are checked in order: URL, then Wi-Fi, then MATTER, then everything else.
            if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.URL) {

                //Protocol disappears from the URL to be displayed
                String url = parsedResult.getUrl();
                if (url != null) {
                    if (url.contains("http://")) {
                        url = url.replace("http://", "");
                    } else if (url.contains("https://")) {
                        url = url.replace("https://", "");
                    }
                }

                final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL);
                hintTextQrDetect.setMessageString(url);
                // The left button only clears the hint. Tapping the message acts on the result.
                hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                fragment.showHintText(hintTextQrDetect);
            } else if(parsedResult.isWifi()) {
                // If adding a Wi-Fi configuration is not allowed, a hint saying the network cannot
                // be joined is shown. It has only a dismiss button and no message action.
                if (!isAddWifiConfigAllowed()) {
                    final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI);
                    hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                    fragment.showHintText(hintTextQrDetect);
                } else {
                    final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI);
                    // The network SSID is put into the localized Wi-Fi text. For example, an SSID
                    // of "Home" fills the string's single placeholder.
                    hintTextQrDetect.setMessageString(String.format(mActivity.getResources().getString(R.string.camera_strings_qrcode_detect_text_wifi_txt), parsedResult.getSsid()));
                    hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                    hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                    fragment.showHintText(hintTextQrDetect);
                }
            } else if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.MATTER) {
                final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CONNECT_MATTER);
                hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                fragment.showHintText(hintTextQrDetect);
            } else {
                final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER);
                hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                fragment.showHintText(hintTextQrDetect);
            }
        }
    }

    /**
     * Starts a self-timer countdown when a gesture shutter fires, and shows or hides the gesture
     * view in the viewfinder fragment.
     */
    private class GestureShutterCallbackImpl implements GestureShutter.GestureShutterHost {

        /**
         * The default gesture countdown lasts 1500 ms, shows a hand icon and plays no sound, since
         * the sound type is null. It is used whenever the drive mode is not a self-timer mode.
         */
        private SelfTimerInterface mSelfTimerInterface = new SelfTimerInterface() {
            @Override
            public int getCountDownIconId() {
                return R.drawable.camera_handshutter_timer_hand_icn;
            }

            @Override
            public int getDurationInMillisecond() {
                return 1500;
            }

            @Override
            public SoundPlayer.Type getSoundType() {
                return null;
            }
        };

        private FragmentController mController;

        private GestureShutterCallbackImpl(FragmentController fragmentController) {
            mController = fragmentController;
        }

        @Override
        public boolean canShowGestureShutterView() {
            // Always true, so the gesture view is never blocked by this host.
            return true;
        }

        @Override
        public GestureShutterView getGestureShutterView() {
            return getViewFinderFragment(getFragmentManager()).getGestureShutterView();
        }

        @Override
        public void showGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).showGestureShutterView();
        }

        @Override
        public void hideGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).hideGestureShutterView();
        }

        @Override
        public void startGestureShutterCountDown() {
            // Returns without any effect while a message dialog is open, storage cannot be
            // written, or the camera is not previewing. Only the first failing check matters.
            if (mController.isMessageDialogOpened()) {
                return;
            }
            if (!mController.isStorageWritable()) {
                return;
            }
            if (!mController.isPreview()) {
                return;
            }

            // Each accepted gesture restarts the auto power-off timer, so a countdown does not run
            // into a power-off.
            mController.mActivity.restartAutoPowerOffTimer();

            SelfTimerInterface selfTimerInterface = mSelfTimerInterface;

            DriveMode driveMode = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
            // A self-timer drive mode replaces the default 1500 ms interface, so its own duration,
            // icon and sound are used.
            if(driveMode.isSelftimerMode()) {
                selfTimerInterface = driveMode;
            }

            // Both displays are prepared before the handler starts, so each is ready to show the
            // countdown when it begins.
            mController.getViewFinderFragment(mController.getFragmentManager()).prepareSelfTimerCountDown(selfTimerInterface);
            mController.mExternalDisplayFragment.prepareSelfTimerCountDown(selfTimerInterface);
            mController.mSelftimerHandler.start(selfTimerInterface); // this starts count down.

            // The state changes only after the countdown has started.
            mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
        }
    }

    /**
     * Runs when the new surfaces are ready. It keeps the changed keys and settings snapshot that
     * caused the switch until onPrepared uses them.
     */
    private class SurfaceSwitchCallbackImpl implements CameraAccessor.SurfaceSwitchCallback {
        private final List<String> mChangedKeyNames;
        private final CameraSettingsHolder mSettingsHolder;
        private final boolean mIsTriggerExternalDisplay;
        private SurfaceSwitchCallbackImpl(List<String> changedKeyNames,
                                 CameraSettingsHolder settingsHolder,
                                 boolean isTriggerExternalDisplay) {
            mChangedKeyNames = changedKeyNames;
            mSettingsHolder = settingsHolder;
            mIsTriggerExternalDisplay = isTriggerExternalDisplay;
        }

        @Override
        public void onPrepared() {
            // An external-display trigger or an attached external display needs the whole preview
            // session restarted. Otherwise only the changed keys are applied to the running
            // session. Both paths end in SurfaceSwitchDoneTask.
            if (mIsTriggerExternalDisplay || mIsExtDispConnected) {
                mCameraAccessor.restartPreviewSession(mSettingsHolder, new SurfaceSwitchDoneTask());
            } else {
                mCameraAccessor.applyChangedSetting(mChangedKeyNames, mSettingsHolder,
                        new SurfaceSwitchDoneTask());
            }
            // Runs right after the request is made, without waiting for the preview to restart,
            // and uses the same settings snapshot.
            setupPositionConverter(mSettingsHolder);
            requestResizeSurface(mSettingsHolder);
        }
    }

    private class SurfaceSwitchDoneTask implements CameraAccessor.PreviewCallback {
        /**
         * The black screen is hidden before the viewfinder is told the preview has started. The
         * state returns to preview before the checker is marked, so a user event accepted after
         * that sees a previewing camera.
         */
        private void restoreViews() {
            hideBlackScreen();
            ViewFinderFragment fragment = getViewFinderFragment(mActivity.getSupportFragmentManager());
            fragment.onPreviewStarted();
            changeStateToPreview();
            mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
        }

        @Override
        public void onPreviewStarted() {
            // The preview callback may arrive off the UI thread, so the view work is posted. Face
            // detection is switched before the views are restored.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switchFaceDetection();
                    restoreViews();
                }
            });
        }
    }

    private class MessageDialogOnDismissListenerImpl implements MessageDialogController.MessageDialogOnDismissListener {

        @Override
        public void onDismiss(MessageDialogRequest request) {
            // The notifier is told the dialog is hidden before any close event, cleanup or exit
            // below.
            mCameraEventNotifier.onMessageDialogHidden();
            // Dialogs are matched by the ordinal of their DialogId.
            switch (request.mDialogId.ordinal()) {
                // These ordinals follow the declaration order of DialogId, so adding or reordering
                // constants changes which dialogs send a close event.
                case 19:
                case 34:
                case 40:
                case 50:
                case 51:
                case 55:
                case 63:
                case 64:
                case 80:
                case 81:
                case 82:
                case 142:
                case 143: {
                    IddCloseDialogEvent closeDialogEvent = new IddCloseDialogEvent(request.mDialogId);
                    closeDialogEvent.send();
                    break;
                }
                default: {
                    break;
                }
            }
            // Independent of the first switch: one dialog can both send a close event and take one
            // of the actions below.
            switch (request.mDialogId.ordinal()) {
                case 107: {
                    // The pending authorization request is cancelled before onDialogClosed runs,
                    // so closing does not race a late result.
                    cancelYoutubeAuthFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case 106: {
                    cancelYoutubeDetailDataFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case 122: {
                    cancelFacebookLiveToListFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case 121: {
                    // The login callback stays registered while a login is still running, so its
                    // result can still be delivered.
                    if (!FacebookApi.INSTANCE.isProcessingLogin()) {
                        FacebookApi.INSTANCE.unRegisterLoginCallback();
                    }
                    onDialogClosed(request.mDialogId);
                    break;
                }
                // These dialogs mark the device as failed and then exit; neither this group nor
                // the next calls onDialogClosed.
                case 5:
                case 7:
                case 71: {
                    PlatformCapability.setDeviceError(true);
                    exitByError();
                    break;
                }
                // Exits without setting the device error flag.
                case 6:
                case 8:
                case 21:
                case 22: {
                    exitByError();
                    break;
                }
                // Every other dialog just reports closure through onDialogClosed.
                default: {
                    onDialogClosed(request.mDialogId);
                }
                break;
            }
        }
    }

    /**
     * Negative button handling; ids not listed take no action.
     */
    private class MessageDialogOnClickNegativeListenerImpl implements MessageDialogController.MessageDialogOnClickListener {

        @Override
        public void onClick(MessageDialogRequest request) {
            switch (request.mDialogId) {
                case SHUTTER_SPEED_FOCUS_GUIDE: {
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                }
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH: {
                    updateLocation();
                    break;
                }
                case GET_YOUTUBE_LIVE_EVENT_PROCESSING: {
                    // All message dialogs are cleared before the pending live-event request is
                    // cancelled and closure is reported.
                    clearMessageDialog();
                    cancelYoutubeDetailDataFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case YOUTUBE_ACCOUNT_ACTION_SELECT: {
                    // The account and all stream settings go back to their defaults before the
                    // display refresh, so updateYoutubeSettingDisplay reads the defaults.
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, YoutubeAccount.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, YoutubeLiveId.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, YoutubeLiveEvent.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, YoutubeStreamUrl.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, YoutubeStreamKey.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, YouTubeStreamIdKey.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_AUTHORIZATION_STATE, YoutubeAuthorizationState.getDefaultValue());
                    updateYoutubeSettingDisplay();
                    // Dialogs that show event or URL data for the dropped account are removed
                    // together.
                    List<DialogId> removeDialogs = new ArrayList<>();
                    removeDialogs.add(DialogId.SELECT_YOUTUBE_EVENT);
                    removeDialogs.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialogs.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(removeDialogs);
                    break;
                }
                case SELECT_YOUTUBE_EVENT: {
                    clearMessageDialog();
                    cancelYoutubeAuthFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                // Listed explicitly but takes no action, the same as unknown ids.
                case YOUTUBE_LIVE_URL_DISABLED:
                default: {
                    break;
                }
            }
        }
    }

    private class RtmpNotifyListenerImpl implements RtmpManager.RtmpNotifyListener {
        @Override
        public void onConnectionSuccess() {
            // after a successful connection, a later failure is reported as a disconnection
            mOnConnectionFailedEnable = false;
        }

        @Override
        public void onConnectionStarted(String url) {

        }

        @Override
        public void onConnectionFailed(String reason) {
            // Example: with the flag set, a failure shows the server-connection dialog once and
            // clears the flag; a later failure arms mOnDisconnectedEnable, so the next
            // onDisconnected shows the no-network dialog.
            if (mOnConnectionFailedEnable) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_SERVER_CONNECTION_FAILED);
                    }
                });
                mOnConnectionFailedEnable = false;
            } else {
                // Armed here and consumed once by onDisconnected.
                mOnDisconnectedEnable = true;
            }
        }

        @Override
        public void onUpdateBitrate(long bitrate) {
            // The bitrate is shown both in the view model's indicator state and on the external
            // display.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requireViewModel(CameraViewModel.class).getIndicatorUiState().onUpdateBitrate(bitrate);
                    mExternalDisplayFragment.setCurrentBitrate(bitrate);
                }
            });
        }

        @Override
        public void onDisconnected() {
            // Without a preceding unarmed failure, disconnections show no dialog.
            if (mOnDisconnectedEnable) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_NO_NETWORK);
                    }
                });
                // Cleared right away, so repeated disconnections show the dialog only once per
                // arming.
                mOnDisconnectedEnable = false;
            }
        }
    }

    private class NetworkStateListenerImpl implements NetworkManager.NetworkStateListener {
        @Override
        public void onConnectStateChanged(NetworkManager.NetworkState state, NetworkManager.ConnectLevel connectLevel) {
            // Network changes arrive off the UI thread and are forwarded to the same two
            // indicators as the bitrate.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requireViewModel(CameraViewModel.class).getIndicatorUiState().onConnectStateChanged(state, connectLevel);
                    mExternalDisplayFragment.setCurrentNetworkStatus(state, connectLevel);
                }
            });
        }
    }

    /**
     * Non-static inner class, so every branch reads and writes the enclosing controller's fields
     * and calls its methods directly. Cases not listed in the switch do nothing.
     */
    private class MessageDialogOnClickPositiveListenerImpl implements MessageDialogController.MessageDialogOnClickListener {
        @Override
        public void onClick(MessageDialogRequest messageDialogRequest) {
            switch (messageDialogRequest.mDialogId) {
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH:
                    // GEOTAG is set ON before location settings open, so it stays ON even if the
                    // user returns without turning location on.
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                    ApplicationLauncher.launchLocationSourceSettings(mActivity);
                    break;
                case MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_FULL_PROPOSE_CHANGE_TO_SD:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD:
                    // All four storage-full or storage-unavailable prompts lead to the same camera
                    // settings screen; the null second argument means no particular setting is
                    // targeted, unlike the focus-guide branch.
                    launchCameraSettings(true, null);
                    break;
                case APPLICATION_NOTIFICATION_NETWORK:
                    mQrDetectionResult.handleWifiResult();
                    break;
                case CONNECT_WIFI_SETTING:
                    ApplicationLauncher.launchWifiSetting(mActivity);
                    break;
                case UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP:
                    // mOptions[0] must hold an Intent and mOptions[1] an Integer; any other type
                    // throws ClassCastException, and a null second option throws
                    // NullPointerException when unboxed to int.
                    Intent intent = (Intent) messageDialogRequest.mOptions[0];
                    int requestCode = (int) messageDialogRequest.mOptions[1];
                    // The add-on app is launched only from the close callback, so the camera
                    // device is released before the other app starts and before this activity
                    // aborts.
                    mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {
                        @Override
                        public void onCameraDeviceClosed() {
                            // Record the mode of the add-on app being launched
                            if (requestCode == 19) {
                                // For request code 19 the camera is first reset to PHOTO_BASIC on
                                // the back camera at zoom 1.0, then the IDD mode is recorded as
                                // panorama.
                                final CameraProSetting setting = CameraProSetting.getInstance();
                                setting.changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK);
                                setting.set(CameraSettings.ZOOM_RATIO, 1f, false);
                                IddContext.INSTANCE.mode(IddMode.PANORAMA.INSTANCE);
                            } else if (requestCode == 29) {
                                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                            }
                            // send IDD event
                            IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                            new IddLaunchEvent().send();
                            new IddSettingEvent().changeLocation(IddUserControl.DIAL_1).setting(CommonSettings.CAPTURING_MODE).send();
                            // Runs after the IDD launch and setting events are sent, so they
                            // describe the hand-off before the activity aborts.
                            mActivity.startActivityForResult(intent, requestCode);
                            mActivity.abort();
                        }
                    });
                    break;
                case UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY:
                    KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
                    // Only a successful dismissal connects the USB device; an error or a cancel
                    // leaves it unconnected with no message.
                    keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissError() {
                        }

                        @Override
                        public void onDismissSucceeded() {
                            mUsbConnectionManager.connectDevice();
                        }

                        @Override
                        public void onDismissCancelled() {
                        }
                    });
                    break;
                case PREPARE_STREAMING:
                    // DLG_INVALID means no network-usage restriction applies; any other id
                    // replaces the current dialog with that restriction dialog and nothing starts.
                    DialogId networkUsageDialog = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
                    if (networkUsageDialog == DialogId.DLG_INVALID) {
                        // The mute count is reset to 0 before any streaming path starts, whatever
                        // the connect mode.
                        IddStreamingFinishedEvent.Context.getEnv().setMuteCount(0);
                        // Example: with STREAMING_CONNECT_MODE set to YOUTUBE, the live event
                        // status is checked first; any mode other than FACEBOOK or YOUTUBE records
                        // at once through prepareRecording followed by startRecording.
                        if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) ==  StreamingConnectMode.FACEBOOK) {
                            startFacebookLive();
                        } else if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) ==  StreamingConnectMode.YOUTUBE) {
                            checkYouTubeLiveEventStatus();
                        } else {
                            prepareRecording();
                            startRecording();
                        }
                    } else {
                        clearMessageDialog();
                        showMessageDialog(networkUsageDialog);
                    }
                    break;
                case YOUTUBE_LIVE_CHAT_BAN:
                    // The value passed as streamKey is the YOUTUBE_LIVE_CHAT_ID_KEY setting,
                    // handed to the ban task together with the ban target held by the streaming
                    // data manager.
                    final String streamKey  = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY);
                    final YouTubeLiveChatBanData data = YouTubeStreamingDataManager.Companion.getInstance(mActivity).getLiveChatBanTarget();
                    YouTubeLiveChatBanTask youTubeLiveChatBanTask = new YouTubeLiveChatBanTask(mActivity, streamKey, data, new YouTubeLiveChatBanCallback() {
                        @Override
                        public void onSuccess(final YouTubeLiveChatBanData eventData) {
                            // Both callbacks may arrive on the executor thread, so the chat-ban
                            // view update and the failure dialog are posted to the UI thread.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BasicModeMainFragment mainScreen = getBasicModeMainFragment(false);
                                    mainScreen.addChatBan(eventData);
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_BAN_FAILED);
                                }
                            });
                        }
                    });
                    // The future is kept in a field so the running ban request can be reached
                    // after submission.
                    mYoutubeLiveChatBanFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY)
                        .submit(youTubeLiveChatBanTask);
                    break;
                case SELECT_YOUTUBE_EVENT:
                    List<DialogId> removeDialog = new ArrayList<>();
                    removeDialog.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialog.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    // Clears the live-URL dialogs before the event is fetched, so they are not
                    // left beneath the processing dialog.
                    removeDialogsInList(removeDialog);

                    final YouTubeStreamingDataManager manager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
                    // When getAddNewEvent is false, details are fetched for the selected event;
                    // when true, the flag is reset first and the event-creation screen opens
                    // instead, so the next selection fetches normally again.
                    if (!manager.getAddNewEvent()) {
                        showMessageDialog(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                        YoutubeDetailDataThread youtubeDetailDataThread = new YoutubeDetailDataThread(mActivity, new YoutubeDataCallback() {
                            @Override
                            public void onSuccess() {
                                List<DialogId> checkDialog = new ArrayList<>();
                                checkDialog.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                // Results count only while the processing dialog is still current;
                                // if the user has left it, a late success or failure changes
                                // nothing.
                                if (mMessageDialogController.isCurrentDialogInList(checkDialog)) {
                                    YouTubeEventData youTubeEventData = manager.getSelectEvent();
                                    // Each field falls back to its parameter's default value when
                                    // the event returns null. For example, a null getStreamId()
                                    // stores YouTubeStreamIdKey.getDefaultValue() rather than
                                    // null.
                                    String eventString = youTubeEventData.getTitle() != null ? youTubeEventData.getTitle() : YoutubeLiveEvent.getDefaultValue();
                                    String streamUrlkString = youTubeEventData.getRtmpsIngestionAddress() != null ? youTubeEventData.getRtmpsIngestionAddress() : YoutubeStreamUrl.getDefaultValue();
                                    String streamKey = youTubeEventData.getStreamKeyName() != null ? youTubeEventData.getStreamKeyName() : YoutubeStreamKey.getDefaultValue();
                                    String streamIdKey = youTubeEventData.getStreamId() != null ? youTubeEventData.getStreamId() : YouTubeStreamIdKey.getDefaultValue();
                                    String livechatIdKey = youTubeEventData.getLiveChatId() != null ? youTubeEventData.getLiveChatId() : YouTubeLiveChatIdKey.getDefaultValue();
                                    String liveIdKey = youTubeEventData.getLiveId()  != null ? youTubeEventData.getLiveId() : YoutubeLiveId.getDefaultValue();

                                    // The settings are written on the callback's own thread,
                                    // before the UI update is posted, so the main screen already
                                    // sees the new event once it returns there.
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, eventString);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, streamUrlkString);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, streamKey);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, streamIdKey);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY, livechatIdKey);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, liveIdKey);

                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // return back to main screen
                                            clearMessageDialog();
                                            // The processing dialog is cleared and reported as
                                            // closed before any restart, so a PREPARE_STREAMING
                                            // dialog shown next does not stack on it.
                                            onDialogClosed(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                            if (mIsRestartYoutubeStreaming == true) {
                                                showMessageDialog(DialogId.PREPARE_STREAMING);
                                                mIsRestartYoutubeStreaming = false;
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(ErrCode errCode) {
                                // Error mapping: ERROR_INCOMPATIBLE gives the not-supported
                                // dialog, ERROR_AUTH gives the authorization-failed dialog, and
                                // any other code keeps the generic retrieve-failed dialog.
                                DialogId id = DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE;
                                if (errCode == ErrCode.ERROR_INCOMPATIBLE) {
                                    id = DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_NOT_SUPPORTED;
                                } else if (errCode == ErrCode.ERROR_AUTH) {
                                    id = DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED;
                                }
                                List<DialogId> checkDialog = new ArrayList<>();
                                checkDialog.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                if (mMessageDialogController.isCurrentDialogInList(checkDialog)) {
                                    // id is reassigned above, so it is copied into a final local
                                    // before the Runnable captures it.
                                    final DialogId showId = id;
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            clearMessageDialog();
                                            showMessageDialog(showId);
                                        }
                                    });
                                }
                            }
                        });
                        // Called before the detail fetch is submitted, so the auth future is
                        // handled ahead of the new task.
                        cancelYoutubeAuthFuture();
                        mYoutubeDetailDataFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY)
                                .submit(youtubeDetailDataThread);
                    } else {
                        manager.setAddNewEvent(false);
                        Intent eventIntent = new Intent(mActivity, CreateYouTubeLiveEventActivity.class);
                        // This request code marks the create-event result, which comes back through
                        // this controller's onActivityResult.
                        mActivity.startActivityForResult(eventIntent,
                                REQUEST_STREAMING_ADVANCED_QUICK_SETTING, FragmentController.this);
                    }
                    break;
                case DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE:
                    // Confirming a finished YouTube event calls setYoutubeLiveEvent with false.
                    setYoutubeLiveEvent(false);
                    break;
                case CONFIRM_STOP_STREAMING:
                    // Recording stops in every connect mode; only YouTube mode also hides the chat
                    // button window on the main screen.
                    stopRecording();
                    // Hide ChatButton
                    if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) ==  StreamingConnectMode.YOUTUBE) {
                        BasicModeMainFragment viewFinder = getBasicModeMainFragment(false);
                        viewFinder.hideChatButtonWindow();
                    }
                    break;
                case STREAMING_PERMISSIONS:
                    // The never-show flag is saved before the next dialog opens, so the
                    // permissions prompt is skipped later even if the user quits mid-chain.
                    mMessageSettings.setNeverShow(MessageType.STREAMING_PERMISSIONS, true);
                    mMessageSettings.save();
                    clearMessageDialog();
                    // Consent chain: permissions leads to notes on use, notes on use leads to the
                    // privacy policy, and accepting the privacy policy opens the streaming quick
                    // setting.
                    showMessageDialog(DialogId.STREAMING_NOTES_ON_USE_CHECK);
                    break;
                case STREAMING_NOTES_ON_USE_CHECK:
                    clearMessageDialog();
                    showMessageDialog(DialogId.STREAMING_PRIVACY_POLICY_CHECK);
                    break;
                case STREAMING_PRIVACY_POLICY_CHECK:
                    showStreamingQuickSetting();
                    break;
                case YOUTUBE_ACCOUNT_ACTION_SELECT:
                    // The event-selection and live-URL dialogs are removed before authorization
                    // starts, so the user does not come back to dialogs tied to the previous
                    // account.
                    List<DialogId> removeDialogAccountAction = new ArrayList<>();
                    removeDialogAccountAction.add(DialogId.SELECT_YOUTUBE_EVENT);
                    removeDialogAccountAction.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialogAccountAction.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(removeDialogAccountAction);
                    startYouTubeChannelAuthorize();
                    break;
                case YOUTUBE_ACCOUNT_LOGIN:
                    List<DialogId> removeDialogYoutubeAccountLogin = new ArrayList<>();
                    removeDialogYoutubeAccountLogin.add(DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP);
                    removeDialogsInList(removeDialogYoutubeAccountLogin);
                    startYouTubeChannelAuthorize();
                    break;
                case GOOGLE_CHROME_DISABLED:
                    final Intent chromeSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI opens the system app-details page for Chrome; if no activity
                    // can handle it, the error is only logged and the dialog flow continues.
                    chromeSetting.setData(Uri.parse("package:com.android.chrome"));
                    try {
                        mActivity.startActivity(chromeSetting);
                    } catch (final ActivityNotFoundException e) {
                        CamLog.e("chrome package is not found: " + e.getMessage());
                    }
                    break;
                case FACEBOOK_LIVE_SELECT:
                    final FacebookLiveDataHolder.SelectedLiveData selectedLiveData = FacebookLiveDataHolder.INSTANCE.getSelectedData();
                    final FacebookLiveType type = selectedLiveData.getType();
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_SELECT, selectedLiveData.getTitle());
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_TYPE, type);
                    // The group id is kept only for GROUP lives and the video id only for EVENT
                    // lives; otherwise each is reset to its default, so an id from an earlier
                    // selection never remains.
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_GROUP_ID, type == FacebookLiveType.GROUP ? selectedLiveData.getId() : FacebookGroupId.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_VIDEO_ID, type == FacebookLiveType.EVENT ? selectedLiveData.getId() : FacebookLiveVideoId.getDefaultValue());
                    break;
                case FACEBOOK_LOGIN:
                    // Confirming the Facebook login only removes the live-select and
                    // account-not-set-up dialogs.
                    List<DialogId> removeDialogFacebookLogin = new ArrayList<>();
                    removeDialogFacebookLogin.add(DialogId.FACEBOOK_LIVE_SELECT);
                    removeDialogFacebookLogin.add(DialogId.DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP);
                    removeDialogsInList(removeDialogFacebookLogin);
                    break;
                case DUE_TO_STREAMING_SETTING_NOT_SETUP:
                    showStreamingQuickSetting();
                    break;
                case DUE_TO_SCREEN_LOCKED:
                // Both the locked-screen dialog and the option-menu unlock request lead to the
                // same unlockScreen call.
                case UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU:
                    unlockScreen();
                    break;
                case SHUTTER_SPEED_FOCUS_GUIDE:
                    // The focus guide is marked never-show and saved before camera settings open,
                    // targeted at BASIC_MODE_FOCUS_DISPLAY.
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    launchCameraSettings(false, CameraSettings.BASIC_MODE_FOCUS_DISPLAY);
                    break;
            }
        }
    }
}
