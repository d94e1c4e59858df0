/*
 * Runs the camera settings screen as an abstract activity. Subclasses supply the list, detail and
 * secondary fragments and the updateSetting refresh, and this class turns clicks, value changes
 * and dialog answers into writes on the shared CameraProSetting singleton. On entry it points the
 * singleton at the mode and camera being edited and records the entry mode and camera in
 * mResultIntent. onPause points it back at whatever mResultIntent then holds and applies the
 * changes unless a reset happened. Items that need an unlocked device are remembered, the keyguard
 * is dismissed, and the click is replayed afterwards.
 */
package jp.co.draratro.mc.camera;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.calibration.ui.SpiritLevelCalibrationActivity;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.setting.StoredSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.util.BackgroundWorker;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDialogFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.OssLicenseFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.ProModeCameraSettingsFunctionCustomFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;

public abstract class CameraSettingsActivity extends AppCompatActivity implements
        CameraSettingsDetailFragment.OnDetailChangedListener,
        CameraSettingsDialogFragment.OnItemSelectedListener,
        SettingMessageDialogFragment.OnMessageDialogDismissListener,
        SettingMessageDialogFragment.OnMessageDialogCheckConfirmedListener,
        ProModeCameraSettingsFunctionCustomFragment.OnItemDraggingListener {

    /**
     * Extra key for the capturing mode name. getCapturingMode reads it from the launch intent, and
     * it is written back into mResultIntent so the caller and onPause know which mode to use.
     */
    public static final String EXTRA_CAPTURING_MODE = "extra_capturing_mode";

    /**
     * Extra key for the camera id name. It is read by getCameraId and written into mResultIntent,
     * where it is updated whenever a 120 fps change or a reset picks another camera.
     */
    public static final String EXTRA_CAMERA_ID = "extra_camera_id";

    /**
     * Extra key for a parcelable SettingKey.Key that is passed to getCameraSettingsFragment as the
     * detail to open first. It is read only on first creation.
     */
    public static final String EXTRA_INITIAL_POSITION = "initialPosition";

    /**
     * Extra key whose value defaults to true when absent. The value is handed to
     * GeotagManager.initGeotag in onCreate and again in reInitGeoTag.
     */
    public static final String EXTRA_VALUE_ALLOW_USE_LOCATION = "allowUseLocation";

    /**
     * Extra key whose value defaults to false. It is forwarded as valueSelect to the root settings
     * fragment on first creation.
     */
    public static final String EXTRA_VALUE_SELECT_IMMEDIATELY = "valueSelect";

    /**
     * Extra key read by getOneShotMode. A missing or empty value maps to OneShotMode.NONE, and any
     * other value must match an enum constant name exactly.
     */
    public static final String EXTRA_ONESHOT_MODE = "OneShotMode";

    /**
     * Extra key read by isDeviceInSecureLock. When it is true, turning the screen off finishes
     * this activity.
     */
    public static final String EXTRA_IN_SECURE = "DeviceInSecurityLock";

    /**
     * Extra key read by shouldNotRemainRecentTask. When it is true, turning the screen off
     * finishes the child activities started with request code 12 and with the location request
     * code, and then this activity.
     */
    public static final String EXTRA_SHOULD_NOT_REMAIN_RECENT = "shouldNotRemainRecentTask";

    /**
     * Extra key set to true in mResultIntent only after a confirmed reset. isResetRequested reads
     * it so that later exits do not apply the in-memory settings again.
     */
    public static final String EXTRA_RESET_SETTINGS = "ResetSettings";

    /**
     * Extra key for the caller's base zoom ratio, defaulting to 1. It is read only when choosing a
     * physical camera for 120 fps video.
     */
    public static final String EXTRA_BASE_ZOOM_RATIO = "extra_base_zoom_ratio";

    /**
     * Saved-state flag. When it is present, onCreate knows the fragment manager is restoring the
     * fragments and does not add the root fragment a second time.
     */
    private static final String STATE_IS_SAVED = "isSaved";

    /**
     * Saved-state key for mIsRequestDismissKeyguard. It lets a recreated activity issue a pending
     * keyguard dismissal again.
     */
    private static final String STATE_IS_DISMISS_KEYGUARD = "isDismissKeyguard";

    /**
     * Saved-state key for the last clicked item. This requires CameraSettingItem to be
     * Serializable.
     */
    private static final String STATE_LAST_SELECTED_ITEM_KEY = "LastCameraSettingItem";

    /**
     * Result handed back to the caller. It starts as RESULT_CANCELED carrying the entry mode and
     * camera, and becomes RESULT_OK on back, shutter/focus keys or reset. Its mode and camera
     * extras also decide what onPause switches the singleton to.
     */
    protected Intent mResultIntent = new Intent();

    /**
     * Mode whose settings are edited. It comes from the intent or the stored value and is replaced
     * by the reset defaults after a confirmed reset.
     */
    protected CapturingMode mCapturingMode;

    /**
     * Camera whose settings are edited. It can change after a video fps change on a rear camera or
     * after a reset, and each change is mirrored into mResultIntent.
     */
    protected CameraInfo.CameraId mCameraId;

    /**
     * Set by prepareUserSettingsIfNeed in onCreate and replaced on reset. onResume and onPause use
     * it to add and remove the storage listener, so it must be non-null by then.
     */
    protected Storage mStorage;

    /**
     * Main-thread handler used to push work to a later loop turn. This lets fragment and dialog
     * callbacks finish before settings change or the list refreshes.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private StorageReadyStateAdapter mStorageReadyStateAdapter = new StorageReadyStateAdapter();

    /**
     * Source of the per-message "never show" flags that showSettingMessageDialog checks. It is
     * rebuilt by prepareUserSettingsIfNeed(true) during a reset.
     */
    private StoredSettings mStoredSettings;

    /**
     * When true, the next COMPLETED storage event for the external card selects the SD card as the
     * save destination instead of only refreshing. The flag is cleared once it is used.
     */
    private boolean mIsSdPermissionFinished;

    /**
     * Cached value of EXTRA_VALUE_ALLOW_USE_LOCATION, reused whenever geotagging is initialised
     * again.
     */
    private boolean mIsAllowToUseLocation;

    /**
     * Created in onCreate and registered in onResume. It is unregistered and cleared only in
     * onDestroy.
     */
    private ScreenOffReceiver mScreenOffReceiver;

    /**
     * Non-null only from an onResume that found remote control on, outside one-shot modes, until
     * the next onPause unregisters it.
     */
    private BluetoothStateChangedReceiver mBluetoothStateChangedReceiver;

    private OrientationService mOrientationService = new OrientationService(this);

    private GeotagManager mGeotagManager;

    /**
     * Worker thread that saves the "do not show again" choices from dialogs. It is created in
     * onCreate and quit in onDestroy.
     */
    private BackgroundWorker mBackgroundWorker;

    /**
     * Set just before the system location settings are opened from the location dialog. onResume
     * consumes it once to re-check whether geotagging can now be turned on.
     */
    private boolean isLocationSystemSettingsLaunched;

    /**
     * Item from the latest onListItemClick. It is replayed through onListItemClick after a
     * keyguard dismissal succeeds or errors, and it is kept across recreation.
     */
    protected CameraSettingItem mLastClickedCameraSettingItem;

    /**
     * True while a keyguard dismissal request is outstanding. Each callback clears it so the last
     * item is replayed at most once per request.
     */
    private boolean mIsRequestDismissKeyguard;

    /**
     * Latest drag state reported by the function-custom fragment through onItemDragging.
     */
    private boolean mIsItemDragging;

    /**
     * Builds the screen in a fixed order. It leaves early if the settings singleton is not
     * prepared, restores saved state, resolves the mode and camera, loads storage and stored
     * settings, records the entry mode and camera, retargets the singleton, starts geotagging, and
     * on first creation only adds the root settings fragment.
     */
    @SuppressWarnings("PMD.PrematureDeclaration")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (CamLog.DEBUG) {
            CamLog.d("onCreate E");
        }
        super.onCreate(savedInstanceState);
        // The screen shows over the lock screen only if the device is locked at creation time.
        // ScreenOffReceiver later turns this off.
        setShowWhenLocked(getSystemService(KeyguardManager.class).isDeviceLocked());

        // Nothing can be read or written without a prepared singleton. Finishing here skips to
        // onDestroy, whose null checks cover the fields left unset.
        if (!CameraProSetting.getInstance().isPrepared()) {
            finish();
            return;
        }

        boolean isSaved = false;
        if (savedInstanceState != null) {
            isSaved = savedInstanceState.getBoolean(STATE_IS_SAVED, false);
            mIsRequestDismissKeyguard = savedInstanceState.getBoolean(STATE_IS_DISMISS_KEYGUARD, false);
            mLastClickedCameraSettingItem = (CameraSettingItem) savedInstanceState
                    .getSerializable(STATE_LAST_SELECTED_ITEM_KEY, CameraSettingItem.class);
            // If the activity was recreated while a keyguard dismissal was pending for a clicked
            // item, the request is issued again so that item can still be replayed after unlock.
            if (mLastClickedCameraSettingItem != null && mIsRequestDismissKeyguard) {
                requestDismissKeyguard();
            }
        }

        // Intent extras take priority. Without them, the stored capturing mode and the singleton's
        // current camera are used.
        mCapturingMode = getCapturingMode(this.getIntent());
        mCameraId = getCameraId(this.getIntent());

        // The entry mode and camera are read before changeCameraSetting below retargets the
        // singleton, so onPause can restore them when nothing else changes them.
        mResultIntent.putExtra(EXTRA_CAPTURING_MODE,
                CameraProSetting.getInstance().getCurrentCapturingMode().toString());
        mResultIntent.putExtra(EXTRA_CAMERA_ID, CameraProSetting.getInstance().getCurrentCameraId().toString());

        // Loads mStorage and mStoredSettings on first use. Both must exist before onResume adds
        // the storage listener and before any message dialog checks its never-show flag.
        prepareUserSettingsIfNeed(false);

        mGeotagManager = new GeotagManager();
        mGeotagManager.assignResource();

        setUpSettingsItemBuilder();
        mIsAllowToUseLocation = getIntent().getBooleanExtra(EXTRA_VALUE_ALLOW_USE_LOCATION, true);
        mBackgroundWorker = new BackgroundWorker("CameraSettingsActivity");
        // The caller sees a cancelled result unless back, a shutter/focus key or a reset later
        // sets RESULT_OK.
        setResult(RESULT_CANCELED, mResultIntent);
        // From here on, every get and set on the singleton targets the mode and camera being
        // edited.
        CameraProSetting.getInstance().changeCameraSetting(mCapturingMode, mCameraId);
        mGeotagManager.initGeotag(this, mIsAllowToUseLocation);

        // On recreation the fragment manager restores the existing fragments itself, so adding the
        // root fragment again would stack a duplicate.
        if (!isSaved) {
            launchCameraSettingsFragment(
                    getIntent().getBooleanExtra(EXTRA_VALUE_SELECT_IMMEDIATELY, false),
                    getIntent().getParcelableExtra(EXTRA_INITIAL_POSITION, SettingKey.Key.class));
        }

        // screenOffReceiver
        mScreenOffReceiver = new ScreenOffReceiver();

        if (CamLog.DEBUG) {
            CamLog.d("onCreate X");
        }
    }

    @Override
    protected void onStart() {
        if (CamLog.DEBUG) {
            CamLog.d("onStart E");
        }
        super.onStart();
        if (CamLog.DEBUG) {
            CamLog.d("onStart X");
        }
    }

    /**
     * Re-syncs state that may have changed while the screen was away. It turns remote control off
     * if Bluetooth is unusable, watches Bluetooth while remote control stays on, retargets the
     * singleton, re-checks geotag after a visit to location settings, and subscribes to storage
     * readiness.
     */
    @Override
    protected void onResume() {
        if (CamLog.DEBUG) {
            CamLog.d("onResume E: capturingMode:" + mCapturingMode);
        }
        super.onResume();

        // Registered on every resume, while unregistration happens only in onDestroy.
        mScreenOffReceiver.registerTo(this);

        // confirm bluetooth/permission status.
        BluetoothAdapter btA = BluetoothAdapter.getDefaultAdapter();
        // Remote control is forced off and the list refreshed when the adapter is disabled or any
        // permission in RemoconMenuFragment.BLUETOOTH_PERMISSIONS is missing.
        if (!btA.isEnabled()
                || !PermissionsUtil.arePermissionsGranted(this, RemoconMenuFragment.BLUETOOTH_PERMISSIONS)) {
            CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
            updateSetting();
        }

        // Watch the bluetooth state while remote control is on
        if (CameraProSetting.getInstance().get(CommonSettings.REMOTE_CONTROL).getBooleanValue()
                && !mCapturingMode.isOneShot()) {
            // Registered only while remote control is on and the mode is not one-shot. onPause
            // unregisters it and clears the field.
            mBluetoothStateChangedReceiver = new BluetoothStateChangedReceiver();
            registerReceiver(mBluetoothStateChangedReceiver,
                    new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        // Needed again because onPause switched the singleton back to the mode and camera held in
        // mResultIntent.
        CameraProSetting.getInstance().changeCameraSetting(mCapturingMode, mCameraId);

        boolean isChanged = false;
        IddContext.INSTANCE.mode(mCapturingMode);
        // The flag is consumed once. GEOTAG becomes ON only if location can now be used and OFF
        // otherwise, and a usage event goes out only when the value really changed. For example,
        // if it was OFF and the user enabled location, it becomes ON, an event is sent and a
        // refresh is posted.
        if (isLocationSystemSettingsLaunched) {
            isLocationSystemSettingsLaunched = false;
            Geotag currentGeoTag = CameraProSetting.getInstance().get(CommonSettings.GEOTAG);
            if (GeotagManager.isGeoTagEnabled(Geotag.ON, this)) {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                isChanged = true;
            } else {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
            }
            if (currentGeoTag != CameraProSetting.getInstance().get(CommonSettings.GEOTAG)) {
                new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.GEOTAG).send();
            }
        }

        // Only the switch to ON posts a refresh. The refresh runs after onResume returns.
        if (isChanged) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateSetting();
                }
            });
        }

        // Paired with the removal in onPause, so storage events are handled only while the
        // activity is resumed.
        mStorage.addStorageReadyStateListener(mStorageReadyStateAdapter);
        getWindow().setDecorFitsSystemWindows(false);
        // The navigation bar's visibility follows whether the activity is currently in portrait.
        ActivityExtensionsKt.setNavigationBarVisibility(this, ActivityExtensionsKt.isActivityPortrait(this));
        if (CamLog.DEBUG) {
            CamLog.d("onResume X");
        }
    }

    /**
     * Undoes the retargeting from onCreate and onResume by switching the singleton to the mode and
     * camera now stored in mResultIntent. It applies the changes unless a reset was confirmed, and
     * drops the Bluetooth and storage listeners.
     */
    @Override
    protected void onPause() {
        if (CamLog.DEBUG) {
            CamLog.d("onPause E");
        }

        super.onPause();

        // A missing or unparseable mode falls back to PHOTO_BASIC and a missing or unparseable
        // camera to BACK. After a 120 fps camera change or a reset, mResultIntent already holds
        // the new camera or mode, so the singleton stays on it.
        CameraProSetting.getInstance().changeCameraSetting(
                CapturingMode.convertFrom(mResultIntent.getStringExtra(EXTRA_CAPTURING_MODE),
                        CapturingMode.PHOTO_BASIC),
                CameraInfo.CameraId.convertFrom(mResultIntent.getStringExtra(EXTRA_CAMERA_ID),
                        CameraInfo.CameraId.BACK)
        );
        // Skipped after a confirmed reset, because the stored settings were cleared and reloaded
        // in onDismiss.
        if (!isResetRequested()) {
            CameraProSetting.getInstance().apply();
        }

        if (null != mBluetoothStateChangedReceiver) {
            unregisterReceiver(mBluetoothStateChangedReceiver);
            mBluetoothStateChangedReceiver = null;
        }

        // Must pair with the add in onResume, because mStorage outlives this activity.
        mStorage.removeStorageReadyStateListener(mStorageReadyStateAdapter);

        if (CamLog.DEBUG) {
            CamLog.d("onPause X");
        }
    }

    @Override
    protected void onStop() {
        if (CamLog.DEBUG) {
            CamLog.d("onStop E");
        }
        super.onStop();
        if (CamLog.DEBUG) {
            CamLog.d("onStop X");
        }
    }

    /**
     * Releases what onCreate acquired. Each field is null-checked because onCreate may have
     * finished before creating it, and an interrupted worker shutdown is only logged.
     */
    @Override
    protected void onDestroy() {
        if (CamLog.DEBUG) {
            CamLog.d("onDestroy E");
        }
        super.onDestroy();
        if (mScreenOffReceiver != null) {
            mScreenOffReceiver.unregisterFrom(this);
            mScreenOffReceiver = null;
        }

        if (mGeotagManager != null) {
            mGeotagManager.releaseResource();
            mGeotagManager.release();
            mGeotagManager = null;
        }

        try {
            if (mBackgroundWorker != null) {
                mBackgroundWorker.quit();
            }
        } catch (InterruptedException ex) {
            CamLog.w("failed to quit worker thread.", ex);
        }
        if (CamLog.DEBUG) {
            CamLog.d("onDestroy X");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Settings are applied only when leaving from the root screen, which has an empty back stack,
     * and when no reset happened. A back press inside a detail fragment just pops it without
     * applying. The result is set to RESULT_OK in every case before the default handling pops or
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (CamLog.DEBUG) {
            CamLog.d("onBackPressed E");
        }

        if (!isResetRequested() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            CameraProSetting.getInstance().apply();
        }
        setResult(RESULT_OK, mResultIntent);
        super.onBackPressed();
        if (CamLog.DEBUG) {
            CamLog.d("onBackPressed X");
        }
    }

    /**
     * Any key-up that KeyEventTranslator maps to BACK is consumed and treated as a back press.
     * Key-down events always use default dispatch, so onKeyDown still receives them.
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            KeyEventTranslator.TranslatedKeyCode translatedKeyCode = KeyEventTranslator.translateKeyCode(keyCode);
            if (translatedKeyCode == KeyEventTranslator.TranslatedKeyCode.BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Focus and shutter keys close the settings immediately with RESULT_OK. Changes are
        // applied first unless a reset was confirmed, and all other keys keep the default
        // handling.
        KeyEventTranslator.TranslatedKeyCode key = KeyEventTranslator.translateKeyCode(keyCode);
        switch (key) {
            case FOCUS:
            case SHUTTER:
            case FOCUS_AND_SHUTTER_DOWN_KEY:
            case FOCUS_AND_SHUTTER_UP_KEY:
                if (!isResetRequested()) {
                    CameraProSetting.getInstance().apply();
                }
                setResult(RESULT_OK, mResultIntent);
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * isSaved is always written as true, which is how onCreate tells a restore from a fresh
     * launch. The clicked item is saved only when one exists.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (CamLog.DEBUG) {
            CamLog.d("onSaveInstanceState E");
        }

        outState.putBoolean(STATE_IS_SAVED, true);
        outState.putBoolean(STATE_IS_DISMISS_KEYGUARD, mIsRequestDismissKeyguard);
        if (mLastClickedCameraSettingItem != null) {
            outState.putSerializable(STATE_LAST_SELECTED_ITEM_KEY, mLastClickedCameraSettingItem);
        }

        super.onSaveInstanceState(outState);

        if (CamLog.DEBUG) {
            CamLog.d("onSaveInstanceState X");
        }
    }

    /**
     * The location request with RESULT_OK runs reInitGeoTag on a later loop turn, and any other
     * result code turns geotag off and refreshes. Request 24 is the spirit level calibration
     * started in onListItemClick; on RESULT_OK it stores the offset and closes settings. Request 37
     * restores sensor-driven orientation, and all other codes are ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (CamLog.DEBUG) {
            CamLog.d("onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode);
        }

        switch (requestCode) {
            case GeotagManager.REQUEST_CODE_LOCATION_PERMISSIONS:
                if (resultCode == RESULT_OK) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            reInitGeoTag();
                        }
                    });
                } else {
                    // Geotag is turned off in both the manager and the stored setting, so that the
                    // two agree.
                    mGeotagManager.updateLocation(Geotag.OFF);
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
                    updateSetting();
                }
                break;
            case 24:
                if (resultCode == RESULT_OK) {
                    // A missing offset extra is stored as 0.
                    float offset = data.getFloatExtra("EXTRA_CALIBRATION_OFFSET", 0);
                    CameraProSetting.getInstance().set(CommonSettings.LEVEL_CALIBRATION_OFFSET, offset);
                    finish();
                }
                break;
            case 37:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the answer to every dialog shown through showSettingMessageDialog. The first switch
     * only sends close-dialog usage events for a subset of restriction dialogs. The second switch
     * acts on the button result, and an id with no case there throws, so any new dialog shown from
     * here needs its own case.
     */
    @SuppressWarnings("fallthrough")
    @Override
    public void onDismiss(@NonNull MessageDialogRequest request, int result) {
        switch (request.mDialogId) {
            case VIDEO_HDR_RESTRICTION:
            case FLASH_UNABLE_FOR_LONG_EXPOSURE:
            case FLASH_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case HDR_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case PHOTOFORMAT_UNABLE_FOR_CURRENT_ASPECT_RATIO:
            case HDR_UNABLE_FOR_FILE_FORMAT:
            case FILE_FORMAT_UNABLE_FOR_HDR:
            case MIC_RESTRICTION:
            case HDR_CONTINUOUS_SHOOTING_RESTRICTION:
                new IddCloseDialogEvent(request.mDialogId).send();
                break;
            default:
                break;
        }
        switch (request.mDialogId) {
            case UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU:
                // The positive answer requests unlock. On success or error, the last clicked item
                // is replayed.
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    requestDismissKeyguard();
                }
                break;
            case LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS:
                // Positive opens the system location settings and flags onResume to re-check
                // geotag on return. Any other answer forces geotag off in the manager and the
                // settings, with the refresh posted.
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    isLocationSystemSettingsLaunched = true;
                    ApplicationLauncher.launchLocationSourceSettings(this);
                } else {
                    mGeotagManager.updateLocation(Geotag.OFF);
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSetting();
                        }
                    });
                }
                break;
            case RESET_CONFIRMATION:
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    new IddSettingEvent().changeLocation(IddUserControl.MENU)
                            .setting(CommonSettings.RESET_SETTINGS).send();
                    // Read before clearAllSettings wipes it, then written back, so the setup
                    // wizard location message keeps its never-show state through a reset.
                    boolean setupWizardNeverShow = mStoredSettings.getMessageSettings()
                            .isNeverShow(MessageType.SETUP_WIZARD_SAVE_LOCATION_PERMISSION);
                    mStoredSettings.clearAllSettings(mStorage);
                    // Keep the location permission message state across the reset
                    mStoredSettings.getMessageSettings().setNeverShow(
                            MessageType.SETUP_WIZARD_SAVE_LOCATION_PERMISSION, setupWizardNeverShow);
                    mStoredSettings.getMessageSettings().save();

                    CameraProSetting cps = CameraProSetting.getInstance();
                    // Resets the in-memory settings. Then prepareUserSettingsIfNeed(true) replaces
                    // mStorage and mStoredSettings with fresh instances and prepares the singleton
                    // for its current mode and camera.
                    cps.resetCameraSetting();
                    prepareUserSettingsIfNeed(true);

                    boolean isCapturingModeChanged = false;
                    boolean isCameraIdModeChanged = false;

                    // Compares the edited mode and camera with the defaults the reset produced.
                    // For example, if PHOTO_BASIC was edited and the reset left PHOTO_BASIC and
                    // BACK, both flags stay false.
                    if (mCapturingMode != cps.getCurrentCapturingMode()) {
                        isCapturingModeChanged = true;
                    }
                    if (mCameraId != cps.getCurrentCameraId()) {
                        isCameraIdModeChanged = true;
                    }

                    if (isCapturingModeChanged) {
                        mCapturingMode = cps.getCurrentCapturingMode();
                    }

                    if (isCameraIdModeChanged) {
                        mCameraId = cps.getCurrentCameraId();
                    }

                    // Both fields end up on the reset values. The flags only decide below whether
                    // the list is refreshed before finishing.
                    mCapturingMode = cps.getCurrentCapturingMode();
                    mCameraId = cps.getCurrentCameraId();

                    // mResultIntent now carries the new mode and camera plus the reset flag. That
                    // makes isResetRequested true, so onPause, back and key exits skip apply().
                    mResultIntent.putExtra(EXTRA_CAPTURING_MODE, mCapturingMode.toString());
                    mResultIntent.putExtra(EXTRA_CAMERA_ID, mCameraId.toString());
                    mResultIntent.putExtra(EXTRA_RESET_SETTINGS, true);
                    setResult(RESULT_OK, mResultIntent);

                    // The list is refreshed only when the mode and camera stay the same.
                    if (!isCapturingModeChanged && !isCameraIdModeChanged) {
                        updateSetting();
                    }
                    finish();
                }
                break;
            case PERSONAL_DATA:
                // Both the neutral and the positive button lead on to the privacy policy dialog.
                if (result == DialogInterface.BUTTON_NEUTRAL
                        || result == DialogInterface.BUTTON_POSITIVE) {
                    showPrivacyPolicyInformation();
                }
                break;

            case FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_VIDEOSIZE_CHANGE:
                // The positive answer switches the save destination to DestinationToSave.EMMC,
                // sends the usage event and posts a refresh.
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    new IddSettingEvent().changeLocation(IddUserControl.MENU)
                            .setting(CommonSettings.SAVE_DESTINATION).send();
                    CameraProSetting.getInstance().set(CommonSettings.SAVE_DESTINATION, DestinationToSave.EMMC);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSetting();
                        }
                    });
                }
                break;
            case VIDEO_HDR_RESTRICTION:
            case FLASH_UNABLE_FOR_LONG_EXPOSURE:
            case FLASH_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case HDR_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case PHOTOFORMAT_UNABLE_FOR_CURRENT_ASPECT_RATIO:
            case HDR_UNABLE_FOR_FILE_FORMAT:
            case FILE_FORMAT_UNABLE_FOR_HDR:
            case MIC_RESTRICTION:
            case HDR_CONTINUOUS_SHOOTING_RESTRICTION:
            case FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_DESTINATION_CHANGE:
            case RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION:
            case RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE:
            case RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE:
            case RESTRICT_SETTING_BOKEH_EFFECT:
            case RESTRICT_SETTING_MULTI_FRAME_HDR:
            case RESTRICT_PHOTO_RESOLUTION:
            case RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION:
            case HIGH_SPEED_SD_RECOMMENDATION_ON_SETTING_CHANGE:
            case PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT:
            case ACCESSIBILITY_COMPLIANCE:
            case CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_SUPER_RESOLUTION_ZOOM:
            case LENS_CORRECTION_ONLY_ON_SUPER_WIDE:
            case RESTRICT_SETTING_VALUE_WHEN_MULTI_FRAME_HDR:
            case S_CINETONE_RESTRICTION:
            case PRODUCT_SHOWCASE_RESTRICTION:
            case VIDEO_STABILIZATION_DISABLE_WITH_PRODUCT_SHOWCASE:
            case RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA:
            case RESTRICT_SETTING_VALUE_ON_CURRENT_LENS:
            case STREAMING_NOTES_ON_USE:
            case STREAMING_PRIVACY_POLICY:
            case COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_CAPTURING_MODE:
            case COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT:
            case COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE:
            case HDR_UNABLE_FOR_CURRENT_COMPUTATIONAL_MODE:
            case SHUTTER_SPEED_FOCUS_GUIDE:
            case RESTRICT_SETTING_VALUE_ON_COMPUTATIONAL_MODE_OFF:
            case FOCUS_AREA_OBJECT_TRACKING_RESTRICTION:
                // These dialogs only inform the user, so nothing follows their dismissal.
                if (CamLog.VERBOSE) {
                    CamLog.v("No handle " + request.mDialogId.toString());
                }
                break;
            case PRIVACY_POLICY:
                // Only positive and negative answers record a choice. If the device is locked, the
                // choice is not recorded and an unlock is requested instead; after unlock the last
                // clicked item is replayed.
                if (result != DialogInterface.BUTTON_POSITIVE &&
                        result != DialogInterface.BUTTON_NEGATIVE) {
                    break;
                }
                KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
                if (keyguardManager.isDeviceLocked()) {
                    requestDismissKeyguard();
                    return;
                }
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);
                } else if (result == DialogInterface.BUTTON_NEGATIVE) {
                    CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.DECLINE);
                }
                break;
            case REMOTE_CONTROL_CTA:
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    // The positive answer stores consent so the dialog is skipped next time. It
                    // then opens the remote control menu that matches the basic or pro layout,
                    // mirroring the click path.
                    boolean neverShow = true;
                    mStoredSettings.getMessageSettings()
                            .setNeverShow(MessageType.REMOCON_CTA_DATA_CONSENT, neverShow);
                    mStoredSettings.getMessageSettings().save();
                    if (mCapturingMode.isBasicLayoutMode()) {
                        Intent launchIntent = new Intent(this, BasicRemoconMenuActivity.class);
                        startActivity(launchIntent);
                    } else {
                        Intent launchIntent = new Intent(this, RemoconMenuActivity.class);
                        startActivity(launchIntent);
                    }
                }
                break;
            default:
                // Reaching here means a dialog id has no case in this switch. The exception makes
                // that visible instead of silently ignoring the answer.
                CamLog.w("Please handle " + request.mDialogId.toString());
                throw new RuntimeException("There is unhandled Dialog. " + request.mDialogId.toString());
        }
    }

    /**
     * Saves the dialog's "do not show again" checkbox on the background worker, off the main
     * thread. The MessageSettings instance is captured now, so a later reset that replaces
     * mStoredSettings does not redirect this write.
     */
    @Override
    public void onCheckConfirmed(final DialogId dialogId, final boolean isChecked) {
        final MessageSettings settings = mStoredSettings.getMessageSettings();
        mBackgroundWorker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                settings.setNeverShow(dialogId.getMessageType(), isChecked);
                settings.save();
            }
        });
    }

    /**
     * Entry point for a row tap. While the device is locked, some items first show an unlock
     * prompt, or request dismissal directly if the prompt is suppressed, and are replayed after
     * unlock. Restricted items show their restriction dialog instead. Taps are ignored while
     * another dialog is up, and otherwise the action is posted and chosen by layout type.
     */
    protected void onListItemClick(final CameraSettingItem item) {
        if (CamLog.DEBUG) {
            CamLog.d("onClick: " + item.getKey().toString());
        }
        // Stored before any early return, so requestDismissKeyguard callbacks can replay this
        // exact item.
        mLastClickedCameraSettingItem = item;

        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
        if (keyguardManager.isDeviceLocked()) {
            // It is operation lock.
            if (CommonSettings.SAVE_DESTINATION.equals(item.getKey())) {
                // For save destination, unlock is required only when every unselected option is
                // ENABLED. For example, if internal storage is selected and the SD card option is
                // disabled, no unlock is asked and the click continues while locked.
                boolean dismissKeyguard = true;
                for (CameraSettingItem.CameraSettingValueItem v : item.getOptions()) {
                    if (v.getAppearance() != SettingAppearance.ENABLED && !v.isSelected()) {
                        // Do not dismiss keyguard
                        dismissKeyguard = false;
                        break;
                    }
                }

                if (dismissKeyguard) {
                    MessageDialogRequest request = new MessageDialogRequest();
                    request.mDialogId = DialogId.UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU;

                    boolean isShown = showSettingMessageDialog(request);
                    // showSettingMessageDialog returns false when the prompt is marked never show
                    // or cannot be shown. Unlock is then requested directly instead.
                    if (!isShown) {
                        requestDismissKeyguard();
                    }
                    return;
                }
            } else if (CommonSettings.RESET_SETTINGS.equals(item.getKey()) ||
                    CommonSettings.ACCESSIBILITY.equals(item.getKey()) ||
                    CommonSettings.GEOTAG.equals(item.getKey()) ||
                    CommonSettings.PRIVACY_POLICY.equals(item.getKey()) ||
                    CameraSettings.WIND_NOISE_REDUCTION.equals(item.getKey()) ||
                    CommonSettings.REMOTE_CONTROL.equals(item.getKey()) ||
                    CameraSettings.RECOMMENDED_SETTINGS.equals(item.getKey())) {
                // These items always need an unlocked device, whatever their options.
                MessageDialogRequest request = new MessageDialogRequest();
                request.mDialogId = DialogId.UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU;
                boolean isShown = showSettingMessageDialog(request);
                if (!isShown) {
                    requestDismissKeyguard();
                }
                return;
            }
        }

        // A restricted item with a restriction dialog opens that dialog instead of its editor. A
        // restricted item without one (DLG_INVALID) continues normally.
        if (item.isRestricted() && item.getRestrictMessageDialogId() != DialogId.DLG_INVALID) {
            MessageDialogRequest request = new MessageDialogRequest();
            request.mDialogId = item.getRestrictMessageDialogId();

            showSettingMessageDialog(request);
            return;
        }

        // Stops a quick second tap from opening a value dialog or message dialog on top of one
        // already shown.
        if (isDialogShowing()) {
            return;
        }

        // Posted so the editor opens after the click dispatch has finished. The item is read again
        // when the task runs.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (item.getSettingLayoutType()) {
                    case SWITCH:
                        toggleSwitch(item);
                        break;
                    case VALUES:
                        showValueSelectDialog(item);
                        break;
                    case SWITCH_DETAIL:
                    case VALUES_DETAIL:
                        showDetail(item);
                        break;
                    case VALUES_IMAGE_DETAIL:
                        showImageDetail(item);
                        break;
                    case MEMORY_RECALL:
                        showMemoryRecall();
                        break;
                    case FUNCTION_CUSTOM:
                        showFunctionCustom(item);
                        break;
                    default:
                        // Items of any other layout type are matched by key. Each branch opens a
                        // dialog, another activity or a fragment, and most also send a usage
                        // event.
                        if (item.getKey() == CommonSettings.RESET_SETTINGS) {
                            showResetDataConfirmation();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU)
                                    .setting(CommonSettings.RESET_SETTINGS).send();
                        } else if (item.getKey() == CommonSettings.ACCESSIBILITY) {
                            showAccessibilityCompliance();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU)
                                    .setting(CommonSettings.ACCESSIBILITY).send();
                        } else if (item.getKey() == CameraSettings.WIND_NOISE_REDUCTION) {
                            // Wind noise reduction is changed in the system audio settings, so
                            // here only the usage-event contexts are updated and the event is
                            // sent.
                            ApplicationLauncher.launchAudioSettings(CameraSettingsActivity.this);
                            // Wind noise filter set to DUMMY_ON.
                            IddSettingEvent.Context.setWinderFilter(WindNoiseReduction.DUMMY_ON);
                            IddRecordingEvent.Context.setWinderFilter(WindNoiseReduction.DUMMY_ON);
                            new IddSettingEvent().changeLocation(IddUserControl.MENU)
                                    .setting(CameraSettings.WIND_NOISE_REDUCTION).send();
                        } else if (item.getKey() == CommonSettings.HORIZONTAL_LEVEL_METER) {
                            // Request code 24 comes back to onActivityResult, where the
                            // calibration offset is stored.
                            Intent intent = new Intent(CameraSettingsActivity.this,
                                    SpiritLevelCalibrationActivity.class);
                            startActivityForResult(intent, 24);
                            new IddSettingEvent().changeLocation(IddUserControl.MENU)
                                    .setting(CommonSettings.HORIZONTAL_LEVEL_METER).send();
                        } else if (item.getKey() == CommonSettings.SOFTWARE_LICENSE) {
                            launchOssLicenseFragment();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU)
                                    .setting(CommonSettings.SOFTWARE_LICENSE).send();
                        } else if (item.getKey() == CommonSettings.STREAMING_NOTES_ON_USE) {
                            showStreamingNotesOnUseInformation();
                        } else if (item.getKey() == CommonSettings.PRIVACY_POLICY) {
                            showPrivacyPolicyInformation();
                        } else if (item.getKey() == CommonSettings.STREAMING_PRIVACY_POLICY) {
                            showStreamingPrivacyPolicyInformation();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU)
                                    .setting(CommonSettings.STREAMING_PRIVACY_POLICY).send();
                        } else if (item.getKey() == CommonSettings.REMOTE_CONTROL) {
                            // The CTA consent dialog comes first when consent was not yet stored
                            // and the CTA package is installed. Its positive answer in onDismiss
                            // then opens the menu.
                            if (!mStoredSettings.getMessageSettings()
                                    .isNeverShow(MessageType.REMOCON_CTA_DATA_CONSENT)
                                    && CommonUtility.isCtaPackageInstalled(getApplicationContext())) {
                                MessageDialogRequest request = new MessageDialogRequest();
                                request.mDialogId = DialogId.REMOTE_CONTROL_CTA;
                                showSettingMessageDialog(request);
                                return;
                            }

                            if (mCapturingMode.isBasicLayoutMode()) {
                                Intent intent = new Intent(CameraSettingsActivity.this, BasicRemoconMenuActivity.class);
                                CameraSettingsActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(CameraSettingsActivity.this, RemoconMenuActivity.class);
                                CameraSettingsActivity.this.startActivity(intent);
                            }
                        } else if (item.getKey() == CameraSettings.RECOMMENDED_SETTINGS) {
                            // The recommended settings screen receives the mode and camera the
                            // singleton currently targets.
                            CameraProSetting cps = CameraProSetting.getInstance();
                            Intent intent = new Intent(CameraSettingsActivity.this,
                                    RecommendedSettingsActivity.class);
                            intent.putExtra(EXTRA_CAPTURING_MODE, cps.getCurrentCapturingMode().toString());
                            intent.putExtra(EXTRA_CAMERA_ID, cps.getCurrentCameraId().toString());
                            CameraSettingsActivity.this.startActivityForResult(intent, 32);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onItemSelected(
            final SettingKey.Key key, final UserSettingValue selectedValue, final SettingAppearance appearance) {
        // Posted to the main handler so the value is applied after the dialog's selection callback
        // returns.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSettingValueChanged(key, selectedValue, appearance);
            }
        });
    }

    @Override
    public void onValueChanged(
            final SettingKey.Key key, final UserSettingValue readValue, final SettingAppearance appearance) {
        // Posted for the same reason as onItemSelected, so detail-fragment changes go through the
        // same write path.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSettingValueChanged(key, readValue, appearance);
            }
        });
    }

    @Override
    public void onItemDragging(boolean isDragging) {
        mIsItemDragging = isDragging;
    }

    /**
     * Runs after the location request returns RESULT_OK. If geotag init succeeds but location is
     * still off, the location dialog is shown. If location is usable, geotag is turned ON with an
     * event and refresh. If init fails, geotag is forced OFF.
     */
    private void reInitGeoTag() {
        boolean initLowPowerSuccess = mGeotagManager.initGeotag(this, mIsAllowToUseLocation);
        if (initLowPowerSuccess) {
            boolean isGeoTagEnabled = GeotagManager.isGeoTagEnabled(Geotag.ON, this);
            if (!isGeoTagEnabled) {
                MessageDialogRequest request = new MessageDialogRequest();
                request.mDialogId = DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS;
                showSettingMessageDialog(request);
            } else {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.GEOTAG).send();
                updateSetting();
            }
        } else {
            mGeotagManager.updateLocation(Geotag.OFF);
            CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
            updateSetting();
        }
    }

    /**
     * Shows the personal data dialog. Its positive or neutral answer leads on to the privacy
     * policy dialog in onDismiss.
     */
    public void showPersonDataInformation() {
        if (CamLog.DEBUG) {
            CamLog.d("showPersonDataInformation");
        }
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.PERSONAL_DATA;
        showSettingMessageDialog(request);
    }

    /**
     * Only asks for confirmation. The reset itself runs in onDismiss on a positive answer.
     */
    private void showResetDataConfirmation() {
        if (CamLog.DEBUG) {
            CamLog.d("showResetDataConfirmation");
        }
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.RESET_CONFIRMATION;
        showSettingMessageDialog(request);
    }

    private void showAccessibilityCompliance() {
        if (CamLog.DEBUG) {
            CamLog.d("showAccessibilityCompliance");
        }
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.ACCESSIBILITY_COMPLIANCE;
        showSettingMessageDialog(request);
    }

    private void showStreamingNotesOnUseInformation() {
        if (CamLog.DEBUG) {
            CamLog.d("showStreamingNotesOnUseInformation");
        }

        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.STREAMING_NOTES_ON_USE;
        showSettingMessageDialog(request);
    }

    private void showPrivacyPolicyInformation() {
        if (CamLog.DEBUG) {
            CamLog.d("showPrivacyPolicyInformation");
        }

        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.PRIVACY_POLICY;
        showSettingMessageDialog(request);
    }

    private void showStreamingPrivacyPolicyInformation() {
        if (CamLog.DEBUG) {
            CamLog.d("showStreamingPrivacyPolicyInformation");
        }

        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.STREAMING_PRIVACY_POLICY;
        showSettingMessageDialog(request);
    }

    /**
     * True only after onDismiss wrote the reset flag into mResultIntent. It stays true for the
     * rest of this activity's life.
     */
    private boolean isResetRequested() {
        return mResultIntent.getBooleanExtra(EXTRA_RESET_SETTINGS, false);
    }

    /**
     * Asks SettingAppearanceChecker which dialog explains why this value is unavailable.
     * DLG_INVALID means there is no explanation, and nothing is shown.
     */
    public void showValueDisabledDialog(UserSettingValue value) {
        SettingAppearanceChecker checker = new SettingAppearanceChecker(CameraProSetting.getInstance());
        DialogId dlgId = checker.getValueRestrictionDialogId(value);
        if (dlgId != DialogId.DLG_INVALID) {
            MessageDialogRequest request = new MessageDialogRequest();
            request.mDialogId = dlgId;
            showSettingMessageDialog(request);
        }
    }

    /**
     * Central write path for every value change, reached from switches, value dialogs, detail
     * fragments and storage events.
     */
    protected <T> void onSettingValueChanged(
            SettingKey.Key<T> key, T value, SettingAppearance appearance) {
        if (CamLog.DEBUG) {
            CamLog.d("onSettingValueChanged: key: " + key + ", value: " + value + ", appearance: " + appearance);
        }

        // A geotag value the manager cannot set shows the location dialog and stops. A value that
        // is the same reference as the stored one is ignored, so no refresh or event follows.
        Object currentValue = CameraProSetting.getInstance().get(key);
        if (CommonSettings.GEOTAG.equals(key)
                && !mGeotagManager.canSetGeotag((Geotag) value, this, R.style.Theme_CameraSettings)) {
            MessageDialogRequest request = new MessageDialogRequest();
            request.mDialogId = DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS;
            showSettingMessageDialog(request);
            return;
        } else if (currentValue == value) {
            // not changed
            CamLog.d("not changed value: " + key + "/" + value);
            return;
        }

        // Only ENABLED values are written. DISABLED_WITH_DIALOG_MESSAGE explains the restriction,
        // and any other appearance is ignored.
        switch (appearance) {
            case ENABLED:
                CameraProSetting cps = CameraProSetting.getInstance();
                // Changing video fps on a rear camera outside slow motion picks a camera again.
                // 120 fps moves to a physical camera chosen from the caller's camera and base
                // zoom, and any other fps returns to the logical BACK camera. In both cases hybrid
                // zoom is turned off and the base zoom ratio is set again.
                if (CameraSettings.VIDEO_FPS.equals(key)) {
                    if (!mCameraId.isFront() && !mCapturingMode.isSlowMotion()) {
                        HybridZoom offZoom = HybridZoom.OFF;
                        CameraInfo.CameraId newCameraId;
                        // 1 is used unless the tele rules below pick a switch point.
                        float newBaseZoomRatio = 1f;
                        if ((VideoFps) value == VideoFps.VIDEO_FPS_120) {
                            CameraInfo.CameraId originalCameraId = getCameraId(getIntent());
                            float originalBaseZoomRatio = getIntent().getFloatExtra(EXTRA_BASE_ZOOM_RATIO, 1f);
                            newCameraId = getPhysicalCameraIdFromZoomRatio(
                                    originalCameraId, originalBaseZoomRatio);

                            // For BACK moving to tele, the caller's zoom is compared with TELE's
                            // second switch point. For example, if that point were 4.0 and
                            // TELE_PHYSICAL's switch points were [a, b], a zoom of 3.0 picks a and
                            // a zoom of 5.0 picks b. With a single switch point, the ratio stays
                            // 1.
                            if (newCameraId == CameraInfo.CameraId.TELE_PHYSICAL) {
                                List<Float> switchPointZoomRatios = PlatformCapability.getSwitchPointZoomRatio(
                                        newCameraId, VideoMfHdr.MF_HDR_OFF);
                                if (originalCameraId == CameraInfo.CameraId.BACK) {
                                    if (switchPointZoomRatios.size() > 1) {
                                        if (originalBaseZoomRatio < PlatformCapability.getSwitchPointZoomRatio(
                                                CameraInfo.CameraId.TELE, VideoMfHdr.MF_HDR_OFF).get(1)) {
                                            newBaseZoomRatio = switchPointZoomRatios.get(0);
                                        } else {
                                            newBaseZoomRatio = switchPointZoomRatios.get(1);
                                        }
                                    }
                                } else if (originalCameraId == CameraInfo.CameraId.TELE_PHYSICAL) {
                                    // A caller already on the physical tele camera keeps its own
                                    // base zoom.
                                    newBaseZoomRatio = originalBaseZoomRatio;
                                }
                            }
                        } else {
                            // Any fps other than 120 returns to the logical BACK camera with base
                            // zoom 1.
                            newCameraId = CameraInfo.CameraId.BACK;
                        }

                        // A camera change is written into mResultIntent, so onPause leaves the
                        // singleton on the new camera and the caller reopens with it.
                        if (mCameraId != newCameraId) {
                            mCameraId = newCameraId;
                            mResultIntent.putExtra(EXTRA_CAMERA_ID, newCameraId.toString());
                            cps.changeCameraSetting(mCapturingMode, mCameraId);
                        }
                        cps.set(CameraSettings.HYBRID_ZOOM, offZoom);
                        cps.set(CameraSettings.BASE_ZOOM_RATIO, newBaseZoomRatio);
                    }
                } else if (key == CameraSettings.PHOTO_FORMAT) {
                    // For any format other than JPEG, the zoom ratio is reset to the base zoom
                    // before the format is stored.
                    if (value != PhotoFormat.JPEG) {
                        float baseZoom = cps.get(CameraSettings.BASE_ZOOM_RATIO);
                        cps.set(CameraSettings.ZOOM_RATIO, baseZoom);
                    }
                }
                cps.set(key, value);

                // Each DISP_CUSTOM selection flips that entry's checked flag in the extension
                // data. Choosing an entry that was checked unchecks it, and choosing an unchecked
                // one checks it.
                if (CommonSettings.DISP_CUSTOM.equals(key)) {
                    DispCustomExtensionData data
                            = new DispCustomExtensionData(cps.get(CommonSettings.DISP_CUSTOM_EXTENSION_DATA));
                    DispCustom selected = (DispCustom) value;
                    data.set(selected, !data.isChecked(selected));
                    cps.set(CommonSettings.DISP_CUSTOM_EXTENSION_DATA, data);
                }
                // The refresh runs before the usage events, so the list shows the new value even
                // if sending an event fails.
                updateSetting();
                // Keys listed here send a single menu usage event. Keys not listed here or in the
                // two branches below are written without any event.
                if (CameraSettings.SUPER_RESOLUTION_ZOOM.equals(key)
                        || CameraSettings.DRIVE_MODE.equals(key)
                        || CameraSettings.FLASH.equals(key)
                        || CameraSettings.DISPLAY_FLASH.equals(key)
                        || CameraSettings.PHOTO_LIGHT.equals(key)
                        || CommonSettings.QUICK_LAUNCH.equals(key)
                        || CameraSettings.QR_CODE_DETECTION.equals(key)
                        || CameraSettings.VIDEO_HDR.equals(key)
                        || CameraSettings.VIDEO_MF_HDR.equals(key)
                        || CameraSettings.VIDEO_SIZE.equals(key)
                        || CameraSettings.VIDEO_FPS.equals(key)
                        || CameraSettings.EXTEND_FPS.equals(key)
                        || CameraSettings.VIDEO_STABILIZER.equals(key)
                        || CameraSettings.TOUCH_INTENTION.equals(key)
                        || CommonSettings.SHUTTER_SOUND.equals(key)
                        || CameraSettings.FACE_DETECTION.equals(key)
                        || CameraSettings.FOCUS_FRAME_COLOR.equals(key)
                        || CameraSettings.FOCUS_MODE.equals(key)
                        || CommonSettings.GRID_LINE.equals(key)
                        || CameraSettings.BACK_SOFT_SKIN.equals(key)
                        || CommonSettings.VOLUME_KEY.equals(key)
                        || CameraSettings.DISTORTION_CORRECTION.equals(key)
                        || CommonSettings.GEOTAG.equals(key)
                        || CommonSettings.SAVE_DESTINATION.equals(key)
                        || CommonSettings.HAPTIC_FEEDBACK.equals(key)
                        || CameraSettings.PEAKING.equals(key)
                        || CameraSettings.PEAKING_COLOR.equals(key)
                        || CameraSettings.LOW_LIGHT_MODE.equals(key)
                        || CameraSettings.MACRO_MODE.equals(key)
                        || CameraSettings.PHOTO_FORMAT.equals(key)
                        || CameraSettings.OBJECT_TRACKING.equals(key)
                        || CameraSettings.BASIC_MODE_FOCUS_DISPLAY.equals(key)
                        || CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.equals(key)
                        || CameraSettings.METERING.equals(key)
                        || CameraSettings.HDR.equals(key)
                        || CameraSettings.COMPUTATIONAL_MODE.equals(key)
                        || CameraSettings.HAND_SHUTTER.equals(key)
                        || CommonSettings.ENDURANCE_MODE.equals(key)
                        || CameraSettings.BURST_FEEDBACK.equals(key)) {
                    new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(key).send();
                } else if (CameraSettings.ASPECT_RATIO.equals(key)) {
                    new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(key).send();
                    // Besides its own event, a new aspect ratio sends a resolution event when the
                    // resolution derived from the previous ratio differs from the current
                    // resolution. This happens when the aspect change also moved the resolution.
                    if (Resolution.getValueFromAspectRatio(mCapturingMode, mCameraId,
                            (AspectRatio) currentValue) != cps.get(CameraSettings.RESOLUTION)) {
                        new IddSettingEvent().changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.RESOLUTION).send();
                    }
                } else if (CameraSettings.MIC.equals(key)) {
                    // The microphone sends its event through its own builder order, but the
                    // content is the same as the other menu events.
                    new IddSettingEvent().setting(CameraSettings.MIC).changeLocation(IddUserControl.MENU).send();
                }
                break;
            // The value cannot be chosen now, so the user is shown the dialog that explains why.
            case DISABLED_WITH_DIALOG_MESSAGE:
                showValueDisabledDialog((UserSettingValue) value);
                break;
            default:
                break;
        }
    }

    /**
     * Called in onCreate before any fragment is built. Subclasses prepare the item builders their
     * fragments rely on here.
     */
    protected abstract void setUpSettingsItemBuilder();

    /**
     * Builds the root list fragment. valueSelect and initialDetail come from the launch intent
     * extras.
     */
    protected abstract Fragment getCameraSettingsFragment(boolean valueSelect, SettingKey.Key initialDetail);

    protected abstract CameraSettingsDetailFragment getDetailFragment(CameraSettingItem settingItem);

    protected abstract CameraSettingsDetailFragment getImageDetailFragment(CameraSettingItem settingItem);

    /**
     * Redraws the items from the singleton's current values. It is called after every change made
     * here, often posted to the main handler.
     */
    protected abstract void updateSetting();

    /**
     * Builds the second-level list under parentKey, which launchSecondaryCameraSettingsFragment
     * pushes onto the back stack.
     */
    protected abstract Fragment getCameraSecondarySettingsFragment(SettingKey.Key key, boolean valueSelect);

    /**
     * Replaces the content frame with the root list without a back-stack entry, so back from it
     * finishes the activity. Committing with state loss allowed and executing at once makes the
     * fragment present before this method returns.
     */
    protected void launchCameraSettingsFragment(boolean valueSelect, SettingKey.Key initialDetail) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }

        Fragment fragment = getCameraSettingsFragment(valueSelect, initialDetail);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Shows the open-source licence list in the content frame. A new instance is created when the
     * lookup finds none.
     */
    protected void launchOssLicenseFragment() {
        FragmentManager fm = getSupportFragmentManager();

        Fragment fragment = fm.findFragmentByTag(OssLicenseFragment.class.getName());
        if (fragment == null) {
            fragment = OssLicenseFragment.newInstance();
        }

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        ft.addToBackStack(null);
        fm.executePendingTransactions();
    }

    /**
     * Pushes the second-level list with a back-stack entry named after its class, so back returns
     * to the previous list without applying settings.
     */
    protected void launchSecondaryCameraSettingsFragment(SettingKey.Key parentKey, boolean valueSelect) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }

        Fragment fragment = getCameraSecondarySettingsFragment(parentKey, valueSelect);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Picks the first option that is not selected and sends it through onSettingValueChanged with
     * that option's appearance. For a two-option switch with ON selected, this sends OFF. If every
     * option is selected, nothing happens.
     */
    private void toggleSwitch(CameraSettingItem item) {
        UserSettingValue toggleValue = null;
        SettingAppearance toggleAppearance = null;
        for (CameraSettingItem.CameraSettingValueItem v : item.getOptions()) {
            if (!v.isSelected()) {
                toggleValue = v.getValue();
                toggleAppearance = v.getAppearance();
                break;
            }
        }

        if (toggleValue != null && toggleAppearance != null) {
            onSettingValueChanged(item.getKey(), toggleValue, toggleAppearance);
        }
    }

    /**
     * Adds the value dialog under the tag "CameraSettingsDialogFragment", which isDialogShowing
     * looks for to ignore further taps.
     */
    protected void showValueSelectDialog(CameraSettingItem item) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        CameraSettingsDialogFragment dialog = CameraSettingsDialogFragment.newInstance(item, true);
        fm.beginTransaction()
                .add(dialog, "CameraSettingsDialogFragment")
                .commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Pushes the subclass's detail fragment with a back-stack entry. Its value changes come back
     * through onValueChanged.
     */
    protected void showDetail(CameraSettingItem item) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }

        CameraSettingsDetailFragment fragment = getDetailFragment(item);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Same flow as showDetail, but uses the subclass's image-based detail fragment.
     */
    protected void showImageDetail(CameraSettingItem item) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }

        CameraSettingsDetailFragment fragment = getImageDetailFragment(item);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Pushes the function-custom fragment, which reports drag state through onItemDragging.
     */
    private void showFunctionCustom(CameraSettingItem item) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }

        Fragment fragment = ProModeCameraSettingsFunctionCustomFragment.Companion.newInstance(item);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Opens memory recall in save mode with request code 27, which onActivityResult leaves to its
     * default branch.
     */
    private void showMemoryRecall() {
        Intent memoryRecallIntent = new Intent(CameraSettingsActivity.this, MemoryRecallActivity.class);
        memoryRecallIntent.putExtra("isSaveMemoryRecall", true);
        startActivityForResult(memoryRecallIntent, 27);
    }

    /**
     * Returns false without showing anything when the message type is marked never show, the
     * activity is finishing or the fragment manager is gone. Callers use false to go straight to
     * their fallback. The dialog answer arrives in onDismiss.
     */
    protected boolean showSettingMessageDialog(MessageDialogRequest request) {
        MessageSettings settings = mStoredSettings.getMessageSettings();
        if (settings.isNeverShow(request.mDialogId.getMessageType())) {
            return false;
        }

        if (isFinishing()) {
            return false;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return false;
        }
        SettingMessageDialogFragment dialog = SettingMessageDialogFragment.newInstance(request, true);
        FragmentTransaction ft = fm.beginTransaction();
        // The shared tag lets isDialogShowing and dismissSettingMessageDialog find this dialog.
        ft.add(dialog, "SettingMessageDialogFragment");
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();

        return true;
    }

    /**
     * Dismisses the message dialog found by tag, then removes its fragment and runs the removal at
     * once.
     */
    public void dismissSettingMessageDialog() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }

        DialogFragment dialog = (SettingMessageDialogFragment) fm
                .findFragmentByTag("SettingMessageDialogFragment");
        dialog.dismissAllowingStateLoss();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(dialog);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * True when either tagged dialog fragment exists and is showing as a dialog. onListItemClick
     * uses this to ignore taps.
     */
    private boolean isDialogShowing() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return false;
        }

        DialogFragment fragment
                = (DialogFragment) fm.findFragmentByTag("CameraSettingsDialogFragment");
        DialogFragment msgFragment
                = (DialogFragment) fm.findFragmentByTag("SettingMessageDialogFragment");
        return ((fragment != null && fragment.getShowsDialog()) ||
                (msgFragment != null && msgFragment.getShowsDialog()));
    }

    /**
     * Loads storage and stored settings when either is missing or when forced by a reset. An
     * intent without an action is given ACTION_MAIN first. The singleton is then prepared for its
     * current mode and camera.
     */
    private void prepareUserSettingsIfNeed(boolean forceReload) {
        if (mStorage == null || mStoredSettings == null || forceReload) {
            Intent queryIntent = getIntent();
            if (queryIntent.getAction() == null) {
                queryIntent.setAction(Intent.ACTION_MAIN);
            }

            mStorage = ((CameraApplication) getApplication()).getStorage();
            mStoredSettings = SettingsFactory.create(getApplicationContext(), mStorage);

            CameraProSetting cps = CameraProSetting.getInstance();
            cps.prepareCameraSetting(Pair.create(cps.getCurrentCapturingMode(), cps.getCurrentCameraId()));
        }
    }

    /**
     * An unknown mode name falls back to PHOTO_BASIC. A missing extra uses the stored
     * CAPTURING_MODE.
     */
    private CapturingMode getCapturingMode(Intent intent) {
        String modeInIntent = intent.getStringExtra(EXTRA_CAPTURING_MODE);
        if (modeInIntent != null) {
            return CapturingMode.convertFrom(modeInIntent, CapturingMode.PHOTO_BASIC);
        } else {
            return CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
        }
    }

    /**
     * An unknown camera name falls back to BACK. A missing extra uses the singleton's current
     * camera.
     */
    protected CameraInfo.CameraId getCameraId(Intent intent) {
        String cameraIdInIntent = intent.getStringExtra(EXTRA_CAMERA_ID);
        if (cameraIdInIntent != null) {
            return CameraInfo.CameraId.convertFrom(cameraIdInIntent, CameraInfo.CameraId.BACK);
        } else {
            return CameraProSetting.getInstance().getCurrentCameraId();
        }
    }

    /**
     * valueOf throws for a non-empty name that matches no OneShotMode constant.
     */
    protected LaunchCondition.OneShotMode getOneShotMode(Intent intent) {
        String oneShotModeName = intent.getStringExtra(EXTRA_ONESHOT_MODE);
        if (CamLog.DEBUG) {
            CamLog.d("EXTRA_ONESHOT_MODE: " + oneShotModeName);
        }

        return TextUtils.isEmpty(oneShotModeName) ? LaunchCondition.OneShotMode.NONE
                : LaunchCondition.OneShotMode.valueOf(oneShotModeName);
    }

    /**
     * False when the intent is missing or lacks EXTRA_IN_SECURE.
     */
    private boolean isDeviceInSecureLock() {
        return getIntent() != null && getIntent().getBooleanExtra(EXTRA_IN_SECURE, false);
    }

    protected boolean shouldNotRemainRecentTask() {
        return getIntent() != null && getIntent().getBooleanExtra(EXTRA_SHOULD_NOT_REMAIN_RECENT, false);
    }

    /**
     * A camera id that is already physical is returned unchanged. Otherwise supported cameras are
     * checked in the order ultra-wide, wide, tele, and the last one whose first switch point is at
     * or below the zoom wins, defaulting to WIDE_PHYSICAL. For example, with points 0.6, 1.0 and
     * 3.0, a zoom of 2.0 gives WIDE_PHYSICAL and 3.5 gives TELE_PHYSICAL.
     */
    private CameraInfo.CameraId getPhysicalCameraIdFromZoomRatio(CameraInfo.CameraId originalCameraId,
            float originalBaseZoomRatio) {
        if (originalCameraId.isPhysicalCameraId()) {
            return originalCameraId;
        }

        CameraInfo.CameraId newCameraId = CameraInfo.CameraId.WIDE_PHYSICAL;
        List<Pair<CameraInfo.CameraId, Float>> physicalCameraIdList = new ArrayList<>();
        if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.ULTRA_WIDE)) {
            physicalCameraIdList.add(Pair.create(CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraInfo.CameraId.ULTRA_WIDE,
                            VideoMfHdr.MF_HDR_OFF).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.WIDE)) {
            physicalCameraIdList.add(Pair.create(CameraInfo.CameraId.WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraInfo.CameraId.WIDE,
                            VideoMfHdr.MF_HDR_OFF).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)) {
            physicalCameraIdList.add(Pair.create(CameraInfo.CameraId.TELE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraInfo.CameraId.TELE,
                            VideoMfHdr.MF_HDR_OFF).get(0)));
        }

        // Later entries overwrite earlier ones, so the list must stay in rising zoom order for the
        // highest qualifying camera to win.
        for (Pair<CameraInfo.CameraId, Float> pair : physicalCameraIdList) {
            if (originalBaseZoomRatio >= pair.second) {
                newCameraId = pair.first;
            }
        }

        return newCameraId;
    }

    /**
     * On screen off, stops showing over the lock screen and turning the screen on. The child
     * activities of request code 12 and of the location request code are closed when the caller
     * asked not to stay in recents. The activity finishes for a secure-lock launch or that request,
     * unless it is already finishing or destroyed.
     */
    private class ScreenOffReceiver extends ScreenOffReceiverBase {
        @Override
        public void onScreenOff() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }

            setShowWhenLocked(false);
            setTurnScreenOn(false);

            if (shouldNotRemainRecentTask()) {
                finishActivity(12);
                finishActivity(GeotagManager.REQUEST_CODE_LOCATION_PERMISSIONS);
            }

            if ((isDeviceInSecureLock() || shouldNotRemainRecentTask())
                    && !isFinishing() && !isDestroyed()) {
                finish();
            }
        }
    }

    /**
     * Turns remote control off and refreshes when Bluetooth reports STATE_OFF. Other states and
     * actions are ignored.
     */
    private class BluetoothStateChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (BluetoothAdapter.STATE_OFF == bluetoothState) {
                    CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
                    updateSetting();
                }
            }
        }
    }

    /**
     * Sets the pending flag before asking the system to dismiss the keyguard. On success or error,
     * the flag ensures the last clicked item is replayed once through onListItemClick. A cancel
     * only clears the flag, so the click is dropped.
     */
    private void requestDismissKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null) {
            return;
        }

        mIsRequestDismissKeyguard = true;
        keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
                if (mIsRequestDismissKeyguard) {
                    mIsRequestDismissKeyguard = false;
                    if (mLastClickedCameraSettingItem != null) {
                        onListItemClick(mLastClickedCameraSettingItem);
                    }
                }
            }

            @Override
            public void onDismissSucceeded() {
                if (mIsRequestDismissKeyguard) {
                    mIsRequestDismissKeyguard = false;
                    if (mLastClickedCameraSettingItem != null) {
                        onListItemClick(mLastClickedCameraSettingItem);
                    }
                }
            }

            @Override
            public void onDismissCancelled() {
                mIsRequestDismissKeyguard = false;
            }
        });
    }

    /**
     * Reacts only to COMPLETED states and posts the work to the main handler. A task that arrives
     * after destruction is dropped. A pending SD card flow for the external card selects the SD
     * card if it is writable, and any other completion just refreshes the list.
     */
    private class StorageReadyStateAdapter implements Storage.StorageReadyStateListener {
        @Override
        public void onStorageReadyStateChanged(Storage.StorageType type, Storage.StorageReadyState state) {
            if (state != Storage.StorageReadyState.COMPLETED) {
                // Do nothing
                return;
            }

            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        // posted task runs after the activity was destroyed
                        return;
                    }

                    if (mIsSdPermissionFinished && type == Storage.StorageType.EXTERNAL_CARD) {
                        mIsSdPermissionFinished = false;

                        // An external card that is not writable leaves the save destination
                        // unchanged and skips the refresh.
                        if (mStorage.getCurrentState(type).isWritable()) {
                            onSettingValueChanged(
                                    CommonSettings.SAVE_DESTINATION,
                                    DestinationToSave.SDCARD,
                                    SettingAppearance.ENABLED);
                        }
                    } else {
                        updateSetting();
                    }
                }
            });
        }
    }
}
