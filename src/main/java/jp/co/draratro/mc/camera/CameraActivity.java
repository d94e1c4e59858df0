/*
 * The launcher: the camera screen. It asks for the camera and microphone permissions when they
 * are missing (when they are refused, it opens no camera: the camera-restricted message shows and
 * the screen closes with it), then creates the camera accessor, the system
 * and storage notifiers and the launch condition from its intent, hands them to FragmentController
 * and forwards its life cycle, keys, touches and activity results to it. It keeps what the
 * controller asks of the activity: the auto power-off timer (a hint before it, then the app
 * closes), the self-timer sounds, the geotag manager, the ultra-low-power and thermal states, the
 * security lock, terminate and abort, and the display updates of UpdateDisplayMonitor.
 */
package jp.co.draratro.mc.camera;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import jp.co.draratro.mc.camera.device.CameraAccessorImpl;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.view.FragmentController;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;

/**
 * Everything the controller needs is built in createController, either straight from onCreate or
 * later from onRequestPermissionsResult. Until then mFragmentController stays null, and every
 * forward checks it first. onResume and onPause start and stop the display refresh loop on
 * mHandler, the orientation listener and the power-off timer, and flip mIsPaused, which both the
 * timer and the late controller creation read. Touches and key presses restart the power-off count
 * before the controller sees them. Each activity result goes to a listener registered for its
 * request code, or otherwise to the controller.
 */
public class CameraActivity extends AppCompatActivity implements UpdateDisplayMonitor {
    /**
     * Both must be granted before the controller is created; either one refused leads to the
     * refusal dialog.
     */
    static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final int REQUEST_PERMISSIONS = 1;
    /** Without a remote the app closes after 3 minutes untouched; with one after 30. */
    static final long AUTO_POWER_OFF_MILLIS = 3 * 60 * 1000L;
    static final long AUTO_POWER_OFF_WITH_REMOTE_MILLIS = 30 * 60 * 1000L;
    /** The hint comes this long before the app closes. */
    static final long AUTO_POWER_OFF_HINT_MILLIS = 10 * 1000L;
    /**
     * 100 ms between refreshes, so listeners are asked to update about ten times a second while
     * resumed.
     */
    private static final long UPDATE_DISPLAY_INTERVAL_MILLIS = 100;

    /**
     * Bound to the main looper, so the timer, hint and refresh runnables all run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets a listener unregister itself during the refresh loop without
     * breaking the iteration.
     */
    private final List<UpdateDisplayListener> mUpdateDisplayListeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by request code: a second request with the same code replaces the first listener.
     */
    private final SparseArray<PreferenceManager.OnActivityResultListener> mActivityResultListeners =
            new SparseArray<>();
    private FragmentController mFragmentController;
    private SystemEventNotifier mSystemEventNotifier;
    private StorageStatusNotifier mStorageStatusNotifier;
    private SoundPlayer mSoundPlayer;
    private GeotagManager mGeotagManager;
    private OrientationEventListener mOrientationListener;
    /**
     * Starts true so the power-off timer cannot be scheduled before the first onResume.
     */
    private boolean mIsPaused = true;
    private boolean mIsRemoconConnected;
    private boolean mIsUltraLowPowerMode;
    private boolean mIsAutoPowerOffEnabled = true;
    private long mAutoPowerOffMillis = AUTO_POWER_OFF_MILLIS;
    private SystemEventNotifier.ThermalStatus mThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;

    private final Runnable mAutoPowerOffHint = () -> {
        if (mFragmentController != null) mFragmentController.showAutoPowerOffHintText();
    };
    private final Runnable mAutoPowerOff = this::terminateApplication;
    private final Runnable mUpdateDisplay = new Runnable() {
        @Override
        public void run() {
            for (UpdateDisplayListener listener : mUpdateDisplayListeners) listener.onUpdateDisplayRequested();
            // Reschedules itself on every run; only removeCallbacks in onPause ends the loop.
            mHandler.postDelayed(this, UPDATE_DISPLAY_INTERVAL_MILLIS);
        }
    };

    /**
     * Of the system events, only the thermal state is used here.
     */
    private final SystemEventNotifier.SystemEventListener mThermalListener =
            new SystemEventNotifier.SystemEventListener() {
        @Override
        public void onBatteryStateChanged(SystemEventNotifier.BatteryStatus batteryState) {
        }

        @Override
        public void onBatteryLevelChanged(int batteryLevel) {
        }

        @Override
        public void onThermalStateChanged(SystemEventNotifier.ThermalStatus thermalState) {
            mThermalStatus = thermalState;
            // A return to NORMAL clears ultra-low-power mode; any other state leaves that flag as
            // it was.
            if (thermalState == SystemEventNotifier.ThermalStatus.NORMAL) mIsUltraLowPowerMode = false;
        }

        @Override
        public void onPowerConnectionChanged(boolean isConnected) {
        }

        @Override
        public void onTempEnduranceModeActivated() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Made before the permission check because onPause and onDestroy use both without a null
        // check.
        mSoundPlayer = new SoundPlayer();
        mGeotagManager = new GeotagManager();
        if (PermissionsUtil.arePermissionsGranted(this, REQUIRED_PERMISSIONS)) {
            createController();
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_PERMISSIONS);
        }
        // Created whatever the permission outcome, since onResume and onPause enable and disable
        // it unconditionally.
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                // Worked example: 90° gives REVERSE_LANDSCAPE, 200° gives REVERSE_PORTRAIT and
                // 270° gives LANDSCAPE. Both 10° and 330° fall through to PORTRAIT. Each lower
                // bound is inclusive, so exactly 45° is REVERSE_LANDSCAPE.
                LayoutOrientation orientation = degrees >= 45 && degrees < 135 ? LayoutOrientation.REVERSE_LANDSCAPE
                        : degrees >= 135 && degrees < 225 ? LayoutOrientation.REVERSE_PORTRAIT
                        : degrees >= 225 && degrees < 315 ? LayoutOrientation.LANDSCAPE
                        : LayoutOrientation.PORTRAIT;
                OrientationViewModel model = getActivityViewModelProvider().get(OrientationViewModel.class);
                LayoutOrientation before = model.getLayoutOrientation().getValue();
                model.setDeviceOrientation(orientation);
                // The UI is redrawn only when the model's layout orientation actually changes, and
                // only once the controller exists.
                if (mFragmentController != null && before != model.getLayoutOrientation().getValue()) {
                    mFragmentController.updateUiOrientation();
                }
            }
        };
    }

    private void createController() {
        Storage storage = ((CameraApplication) getApplication()).getStorage();
        mSystemEventNotifier = new SystemEventNotifier(this);
        // Unregistered in onDestroy inside the same controller check, since both exist together.
        mSystemEventNotifier.registerSystemEventListener(mThermalListener);
        mStorageStatusNotifier = new StorageStatusNotifier(this, storage);
        LaunchConditionImpl launchCondition = new LaunchConditionImpl(getIntent());
        CameraAccessorImpl accessor = new CameraAccessorImpl(this);
        // Only a one-shot launch gets the caller's output URI; any other launch passes null.
        accessor.setOneShotOutput(launchCondition.isOneShot() ? launchCondition.getExtraOutput() : null);
        // the controller's onCreate opens the camera early, in the mode and camera of the launch
        CameraProSetting.getInstance().changeCameraSetting(launchCondition.getCapturingMode(), launchCondition.getCameraId());
        // The settings must already hold the launch mode and camera here, because the controller
        // opens the camera early.
        mFragmentController = new FragmentController(this, launchCondition, storage,
                accessor, mSystemEventNotifier, mStorageStatusNotifier);
        // The order matters: the base fragment is shown, then the controller is initialized, then
        // its onCreate runs.
        mFragmentController.showBaseFragment();
        mFragmentController.initialize();
        mFragmentController.onCreate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GeotagManager.REQUEST_CODE_LOCATION_PERMISSIONS) {
            // asked for by the geotag setting: it is turned on when the screen resumes
            mGeotagManager.setIsGeoTagPermissionGranted(
                    PermissionsUtil.arePermissionsGranted(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}));
        } else if (requestCode == REQUEST_PERMISSIONS) {
            // If the activity resumed while the dialog was up, onResume found no controller, so
            // the missed onResume is sent now.
            if (PermissionsUtil.arePermissionsGranted(this, REQUIRED_PERMISSIONS)) {
                createController();
                if (!mIsPaused) mFragmentController.onResume();
            } else {
                showPermissionRefused();
            }
        }
    }

    private void showPermissionRefused() {
        Storage storage = ((CameraApplication) getApplication()).getStorage();
        // Of the five callbacks, only the fourth does anything: it finishes the activity.
        MessageDialogController dialogs = new MessageDialogController(this,
                SettingsFactory.create(this, storage).getMessageSettings(), request -> { }, request -> { },
                request -> { }, request -> finish(), request -> { });
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.ERROR_USE_OF_CAMERA_RESTRICTED;
        dialogs.request(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        if (mFragmentController != null) mFragmentController.onResume();
        mOrientationListener.enable();
        mHandler.post(mUpdateDisplay);
        // The duration is set before the restart so the new count uses the current remote state.
        setupAutoPowerOffTimeOutDuration();
        restartAutoPowerOffTimer();
    }

    @Override
    protected void onPause() {
        // Set first so any timer restart during teardown schedules nothing.
        mIsPaused = true;
        mHandler.removeCallbacks(mUpdateDisplay);
        mOrientationListener.disable();
        stopAutoPowerOffTimer();
        stopPlayingSound();
        mGeotagManager.releaseResource();
        // The controller is paused before the superclass.
        if (mFragmentController != null) mFragmentController.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mFragmentController != null) {
            mFragmentController.release();
            mSystemEventNotifier.unregisterSystemEventListener(mThermalListener);
        }
        mSoundPlayer.release();
        mGeotagManager.release();
        super.onDestroy();
    }

    /** Starts a screen whose result goes to the listener rather than to the controller. */
    public void startActivityForResult(Intent intent, int requestCode,
            PreferenceManager.OnActivityResultListener listener) {
        // Stored before starting, so the result can always find its listener.
        mActivityResultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PreferenceManager.OnActivityResultListener listener = mActivityResultListeners.get(requestCode);
        // Removed after one result, so each registration serves a single return.
        mActivityResultListeners.remove(requestCode);
        // A registered listener takes precedence; the controller only gets results that no
        // listener claimed.
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        } else if (mFragmentController != null) {
            mFragmentController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch restarts the count, even one the controller consumes.
        restartAutoPowerOffTimer();
        // The controller's answer is ignored; the event always goes on to the superclass as well.
        if (mFragmentController != null) mFragmentController.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key press restarts the count before the controller decides whether to consume it.
        restartAutoPowerOffTimer();
        if (mFragmentController != null && mFragmentController.onKeyDown(keyCode, event)) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // not taken by a screen: back leaves the camera
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mFragmentController != null && mFragmentController.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (mFragmentController != null && mFragmentController.onKeyLongPress(keyCode, event)) return true;
        return super.onKeyLongPress(keyCode, event);
    }

    public ViewModelProvider getActivityViewModelProvider() {
        return ViewModelProviderExtensionsKt.getActivityViewModelProvider(this);
    }

    // === Auto power-off === //
    public void setupAutoPowerOffTimeOutDuration() {
        // The duration changes only when this runs; notifyRemoconConnected just records the flag.
        mAutoPowerOffMillis = mIsRemoconConnected ? AUTO_POWER_OFF_WITH_REMOTE_MILLIS : AUTO_POWER_OFF_MILLIS;
    }

    /** Starts the count again from now, as on each touch or key; nothing while disabled or paused. */
    public void restartAutoPowerOffTimer() {
        stopAutoPowerOffTimer();
        if (mIsAutoPowerOffEnabled && !mIsPaused) {
            // Worked example without a remote: 180000 ms, so the hint shows at 170000 ms and the
            // app closes at 180000 ms. With a remote the same steps give 1790000 ms and 1800000
            // ms.
            mHandler.postDelayed(mAutoPowerOffHint, mAutoPowerOffMillis - AUTO_POWER_OFF_HINT_MILLIS);
            mHandler.postDelayed(mAutoPowerOff, mAutoPowerOffMillis);
        }
    }

    private void stopAutoPowerOffTimer() {
        mHandler.removeCallbacks(mAutoPowerOffHint);
        mHandler.removeCallbacks(mAutoPowerOff);
        // Any hint already on screen is hidden whenever the count stops or restarts.
        if (mFragmentController != null) mFragmentController.hideAutoPowerOffHintText();
    }

    /** While recording the app stays on. */
    public void disableAutoPowerOffTimer() {
        mIsAutoPowerOffEnabled = false;
        stopAutoPowerOffTimer();
    }

    public void enableAutoPowerOffTimer() {
        mIsAutoPowerOffEnabled = true;
        // While paused, this only sets the flag; the timer is scheduled on the next restart after
        // resume.
        restartAutoPowerOffTimer();
    }

    public void notifyRemoconConnected(boolean isConnected) {
        mIsRemoconConnected = isConnected;
    }

    // === Sounds === //
    public void playSound(SoundPlayer.Type type) {
        mSoundPlayer.play(type);
    }

    public void stopPlayingSound() {
        mSoundPlayer.stop();
    }

    // === Location === //
    public GeotagManager getGeoTagManager() {
        return mGeotagManager;
    }

    /** Location may be used once the user has granted it (the geotag setting asks for it). */
    public boolean isAllowToUseLocation() {
        for (String permission : GeotagManager.LOCATION_PERMISSIONS) {
            // Any one of the location permissions being granted is enough to return true.
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    /** Nothing is left to set up before the first use on this host. */
    public void setupWizardRequestIfNeeded() {
    }

    // === Power and thermal states === //
    public boolean isUltraLowPowerMode() {
        return mIsUltraLowPowerMode;
    }

    public void setUltraLowPowerMode(boolean isUltraLowPowerMode) {
        mIsUltraLowPowerMode = isUltraLowPowerMode;
    }

    public boolean isThermalWarningState() {
        // Only the two warning states count; NORMAL and any other state give false.
        return mThermalStatus == SystemEventNotifier.ThermalStatus.WARNING
                || mThermalStatus == SystemEventNotifier.ThermalStatus.WARNING_EXTRA;
    }

    /** Started over the lock screen: the device stays locked. */
    public boolean isDeviceInSecurityLock() {
        return getSystemService(KeyguardManager.class).isKeyguardLocked();
    }

    public boolean isPaused() {
        return mIsPaused;
    }

    // === Ending === //
    public void terminateApplication() {
        // Also removes the task from the recent tasks, unlike abort, which only finishes.
        finishAndRemoveTask();
    }

    /** Leaves at once for another app's screen, without a transition. */
    public void abort() {
        finish();
        // Passing 0 for both animations means the screen closes with no transition.
        overridePendingTransition(0, 0);
    }

    public void finishAndKillProcess() {
        finishAndRemoveTask();
        // The process is killed right after the task is removed, so nothing in it keeps running.
        Process.killProcess(Process.myPid());
    }

    // === UpdateDisplayMonitor === //
    @Override
    public void registerUpdateDisplayListener(UpdateDisplayListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per refresh.
        if (listener != null && !mUpdateDisplayListeners.contains(listener)) mUpdateDisplayListeners.add(listener);
    }

    @Override
    public void unregisterUpdateDisplayListener(UpdateDisplayListener listener) {
        mUpdateDisplayListeners.remove(listener);
    }
}
