/*
 * Drives the header status bar of the pro camera screen: it takes views from the binding, reads
 * current values from the CameraProSetting singleton and shows storage, free space, resolution,
 * HDR, photo format, remote control, endurance mode, geotag and battery state. Nearly every change
 * funnels into handleVisibility, which hides everything when the display mode hides the header,
 * and otherwise makes each view visible and refreshes it through updateViews by view id. Battery
 * level, power, burst count and the remote-control and endurance images are pushed in from outside
 * and kept in fields so later refreshes reuse them. onCreated must run before any other call,
 * because the other methods read the view fields it fills. setupSystemStatusBar then wires the
 * geotag listener and storage, and onDestroyView detaches that listener.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBinding;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.viewfinder.indicators.GeotagIndicator;

public class SystemStatusBarPresenter {

    /**
     * Dividers applied to the free-space value from Storage.getRemainStorage, chosen in
     * createFreeSpaceText by magnitude; they step by 1000, so a value of exactly 1000 selects the
     * middle unit and 1000000 the largest.
     */
    private static final long DIVIDER_NUM_KB = 1L;
    private static final long DIVIDER_NUM_MB = 1000L;
    private static final long DIVIDER_NUM_GB = 1000000L;

    private ImageView mStorageIcon;
    private TextView mMemoryText;
    private TextView mResolution;
    private ImageView mFlashIcon;
    private ImageView mRemoteControl;
    /**
     * Source of remaining space; stays null until setupSystemStatusBar receives a non-null
     * Storage, and updateMemory does nothing while it is null.
     */
    private Storage mStorage = null;

    private ProgressBar mProgressBar;
    private TextView mBurstCountText;
    private ImageView mBurstCountIcon;

    private LinearLayout mBatteryGroup;
    private LinearLayout mBatteryImageGroup;
    private ImageView mBatteryIcon;
    private ImageView mPowerIcon;
    private TextView mBatteryText;

    private ImageView mHdrIcon;
    private ImageView mPhotoFormat;
    private ImageView mEnduranceMode;

    private boolean mIsAutoFlashRequired;
    /**
     * Decides whether updateHdr shows the HDR icon when HDR is not set to DRO_HDR_OFF or DRO_ON;
     * set only through onAutoHdrChanged.
     */
    private boolean mIsAutoHdrRequired;
    /**
     * Stored even when the battery views are missing, so the next updateBattery call shows the
     * right power icon and description.
     */
    private boolean mIsPowerConnected;

    private GeotagIndicator mGeotagIndicator;

    /**
     * Last level passed to notifyBatteryStatus; it is 0 until the first notification, so a
     * power-connection change before then renders the empty battery icon and 0%.
     */
    private int mBatteryLevel;
    /**
     * True between setSaving(true) and setSaving(false); while set, handleVisibility swaps the
     * free-space text for the progress bar.
     */
    private boolean mIsSaving;

    private final FragmentProModeSystemStatusBarBinding mBinding;
    private GeotagManager mGeotagManager;
    /**
     * Created once and kept until onDestroyView, which detaches it from mGeotagManager and clears
     * it so the next setup builds a new one.
     */
    private LocationAcquiredListenerImpl mLocationAcquiredListenerImpl;

    /**
     * Constructor.
     * @param binding binding for sysem status bar view.
     */
    public SystemStatusBarPresenter(FragmentProModeSystemStatusBarBinding binding) {
        mBinding = binding;
    }

    /**
     * Called when view is created.
     */
    public void onCreated() {

        mStorageIcon  = mBinding.storage;
        mMemoryText = mBinding.memory;
        mBurstCountText = mBinding.burstCountText;
        mBurstCountIcon = mBinding.burstCountIcon;
        mResolution = mBinding.resolution;
        // The geotag view is wrapped in an indicator instead of being kept as a plain view, and
        // handleVisibility shows or hides it separately from the other views.
        mGeotagIndicator = new GeotagIndicator(mBinding.geoTag);
        mHdrIcon = mBinding.hdr;
        mBatteryImageGroup = mBinding.batteryImageGroup;
        mBatteryGroup = mBinding.batteryGroup;
        mBatteryIcon = mBinding.batteryImage;
        mPowerIcon = mBinding.powerImage;
        mBatteryText = mBinding.batteryText;
        mProgressBar = mBinding.progress;
        mPhotoFormat = mBinding.photoFormat;
        mRemoteControl = mBinding.remoteControl;
        mEnduranceMode = mBinding.enduranceMode;
    }

    /**
     * Called when activity is resumed.
     */
    public void onResume() {
        handleVisibility();
    }

    /**
     * Called when activity is paused.
     */
    public void onPause() {
        // Releases the indicator and resets the auto-flash flag; onResume then recomputes
        // visibility from the current settings.
        if (mGeotagIndicator != null) {
            mGeotagIndicator.release();
        }

        mIsAutoFlashRequired = false;
    }

    /**
     * Called when view is destroyed.
     */
    public void onDestroyView() {
        // Detaches only when a manager was set; the listener is then dropped so
        // setupSystemStatusBar creates a fresh one.
        if (mGeotagManager != null) {
            mGeotagManager.removeLocationAcquiredListener(mLocationAcquiredListenerImpl);
            mLocationAcquiredListenerImpl = null;
        }
    }

    /**
     * Apply setting values for some icons.
     * @param setting copy of settings to apply
     */
    public void applySettingsToViews(CameraSettingsHolder setting) {
        // Capturing mode and flash names fall through the private dispatcher with no effect;
        // aspect ratio, photo format and remote control each end in handleVisibility, so one call
        // refreshes the whole bar three times.
        for (String parameterName : new String[] {
                CommonSettings.CAPTURING_MODE.getName(),
                CameraSettings.FLASH.getName(),
                CameraSettings.ASPECT_RATIO.getName(),
                CameraSettings.PHOTO_FORMAT.getName(),
                CommonSettings.REMOTE_CONTROL.getName()
        }) {
            applySettingsToViews(setting, parameterName);
        }
    }

    /**
     * Apply setting values for some icons.
     * @param setting copy of settings to apply.
     * @param parameterNames list of parameter names.
     */
    public void applySettingsToViews(CameraSettingsHolder setting, List<String> parameterNames) {
        for (String parameterName : parameterNames) {
            applySettingsToViews(setting, parameterName);
        }
    }

    /**
     * Dispatches one setting name to a refresh and ignores names it has no branch for; focus
     * magnification is handled because it is one of the conditions in isDisplayModeHidden.
     */
    private void applySettingsToViews(CameraSettingsHolder setting, String parameterName) {
        if (CameraSettings.ASPECT_RATIO.getName().equals(parameterName)) {
            applyAspectRatio();
        } else if (CameraSettings.PHOTO_FORMAT.getName().equals(parameterName)) {
            applyPhotoFormat();
        } else if (CommonSettings.REMOTE_CONTROL.getName().equals(parameterName)) {
            applyRemoteControl();
        } else if (CameraSettings.FOCUS_MAGNIFICATION.getName().equals(parameterName)) {
            handleVisibility();
        }
    }

    /**
     * Apply aspect ratio.
     */
    public void applyAspectRatio() {
        handleVisibility();
    }

    /**
     * Apply photo format.
     */
    public void applyPhotoFormat() {
        handleVisibility();
    }

    /**
     * Apply remote control status.
     */
    public void applyRemoteControl() {
        handleVisibility();
    }

    /**
     * Apply storage state to views.
     * @param type Internal or External
     * @param state Available or Full
     */
    public void applyStorageStateToUi(Storage.StorageType type, Storage.StorageState state) {

        // Nothing is drawn while the header is hidden; the storage type argument is not consulted,
        // and only a FULL state refreshes the storage icon from the current save destination.
        if (isDisplayModeHidden()) {
            return;
        }

        if (state == Storage.StorageState.FULL) {
            updateStorage(CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION));
        }
    }

    /**
     * Set up the system status bar with geotag and storage.
     * @param geotagManager the GeoTagManager for GeoTagging
     * @param storage       Storage object
     */
    public void setupSystemStatusBar(GeotagManager geotagManager, Storage storage) {

        mGeotagManager = geotagManager;
        if (mGeotagManager != null) {
            // Reuses an existing listener, so repeated setups keep the same instance; it needs
            // mGeotagIndicator, so onCreated must have run first.
            if (mLocationAcquiredListenerImpl == null) {
                mLocationAcquiredListenerImpl = new LocationAcquiredListenerImpl(
                        getContext(), mGeotagManager, mGeotagIndicator);
            }
            mGeotagManager.addLocationAcquiredListener(mLocationAcquiredListenerImpl);
        }
        // The indicator's on state follows GeotagManager.isGeoTagEnabled, whether or not a manager
        // was passed.
        mGeotagIndicator.set(GeotagManager.isGeoTagEnabled(getContext()));

        mStorage = storage;
        // The free-space text is filled right away when storage is known; with null storage the
        // text keeps whatever it showed before.
        if (mStorage != null) {
            updateMemory();
        }

        if (!isDisplayModeHidden()) {
            updateStorage(CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION));
        }

        // Runs last so visibility reflects the new manager, the new storage and the current
        // settings.
        handleVisibility();
    }

    private void setIconResource(ImageView iconView, int resourceId) {
        if (iconView != null) {
            // -1 is the no-icon value that the SystemStatusBarResource lookups return by default;
            // the view becomes INVISIBLE rather than GONE, so it still takes its space in the bar
            // layout.
            if (-1 == resourceId) {
                iconView.setImageResource(0);
                iconView.setVisibility(View.INVISIBLE);
            } else {
                iconView.setImageResource(resourceId);
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setDescription(ImageView iconView, String description) {
        if (iconView != null) {
            iconView.setContentDescription(description);
        }
    }

    /**
     * Called when auto Hdr is changed.
     * @param isAutoHdrRequired true if auto HDR is requested
     */
    public void onAutoHdrChanged(boolean isAutoHdrRequired) {
        mIsAutoHdrRequired = isAutoHdrRequired;
        // Re-reads the current HDR setting so the new flag takes effect right away.
        updateHdr(CameraProSetting.getInstance().get(CameraSettings.HDR));
    }

    /**
     * Show burst count.
     */
    public void showBurstCount() {
        // Burst mode hides both the progress bar and the free-space text. Because the burst icon
        // is then visible, later handleVisibility calls keep the progress bar hidden, but they
        // show the memory text again whenever the app is not saving.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        if (mBurstCountText != null && mBurstCountIcon != null) {
            mBurstCountText.setVisibility(View.VISIBLE);
            mBurstCountIcon.setVisibility(View.VISIBLE);
        }
        if (mMemoryText != null) {
            mMemoryText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set burst count.
     * @param burstCount count to set
     */
    public void setBurstCount(int burstCount) {
        if (mBurstCountText != null) {
            mBurstCountText.setText(String.valueOf(burstCount));
        }
    }

    /**
     * Hide burst count.
     */
    public void hideBustCount() {
        if (mBurstCountText != null && mBurstCountIcon != null) {
            // Acts only when either view is still visible, so repeated calls skip the full
            // refresh; handleVisibility then restores the progress bar or the free-space text.
            if (mBurstCountText.getVisibility() != View.INVISIBLE
                    || mBurstCountIcon.getVisibility() != View.INVISIBLE) {
                mBurstCountText.setVisibility(View.INVISIBLE);
                mBurstCountIcon.setVisibility(View.INVISIBLE);
                handleVisibility();
            }
        }
    }

    /**
     * Called when battery status is changed.
     * @param batteryLevel battery level(percentage)
     */
    public void notifyBatteryStatus(int batteryLevel) {
        // The level is stored only when both battery views exist.
        if (mBatteryText != null && mBatteryIcon != null) {
            mBatteryLevel = batteryLevel;
            updateBattery(mBatteryLevel);
        }
    }

    /**
     * Called when power connection status is changed.
     * @param isPowerConnected true if power is connected
     */
    public void notifyPowerConnectionStatus(boolean isPowerConnected) {
        mIsPowerConnected = isPowerConnected;
        if (mBatteryText != null && mBatteryIcon != null) {
            updateBattery(mBatteryLevel);
        }
    }

    /**
     * Show system status bar.
     */
    public void show() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide system status bar.
     */
    public void hide() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    private View getView() {
        return mBinding.getRoot();
    }

    /**
     * Besides answering whether geotag is shown, it pushes the acquired state into the indicator
     * as a side effect; it returns false when the manager or indicator is missing or the GEOTAG
     * setting is not ON.
     */
    private boolean isGeotagShown() {
        if (mGeotagManager == null
                || mGeotagIndicator == null
                || CameraProSetting.getInstance().get(CommonSettings.GEOTAG) != Geotag.ON) {
            return false;
        }
        // Non-short-circuit OR: both providers are queried, and acquisition by either one counts.
        mGeotagIndicator.isAcquired(mGeotagManager.isGpsAcquired() | mGeotagManager.isNetworkAcquired());
        return true;
    }

    /**
     * Central refresh; it reads mBurstCountIcon without a null check, so it expects onCreated to
     * have run.
     */
    public void handleVisibility() {
        if (getView() == null) {
            return;
        }

        // Views are paired by index with the visibility array below; null entries are skipped, so
        // a view that was never bound is left alone.
        View[] viewArray = new View[] {
                mStorageIcon,
                mProgressBar,
                mMemoryText,
                mResolution,
                mFlashIcon,
                mHdrIcon,
                mPhotoFormat,
                mRemoteControl,
                mEnduranceMode,
                mBatteryImageGroup,
                mBatteryText
        };

        boolean isHidden = isDisplayModeHidden();
        // True when the burst icon is INVISIBLE, meaning no burst count is on screen.
        boolean isBurstCountHidden = mBurstCountIcon.getVisibility() == View.INVISIBLE;

        // Every view follows the header-hidden state, with two exceptions: the progress bar shows
        // only while saving with no burst count on screen, and the free-space text shows only when
        // not saving. For example, saving with the burst icon invisible makes the progress bar
        // visible and the memory text invisible.
        boolean[] visibility = new boolean[] {
                !isHidden,
                !isHidden && (mIsSaving && isBurstCountHidden),
                !isHidden && !mIsSaving,
                !isHidden,
                !isHidden,
                !isHidden,
                !isHidden,
                !isHidden,
                !isHidden,
                !isHidden,
                !isHidden,
                !isHidden
        };

        for (int i = 0; i < viewArray.length; i++) {
            View view = viewArray[i];
            if (view == null) {
                continue;
            }

            if (visibility[i]) {
                view.setVisibility(View.VISIBLE);
                // Content is refreshed only for views that end up visible; updateViews picks the
                // refresh by view id and skips ids it has no case for, such as the battery views.
                updateViews(view);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }

        if (mGeotagIndicator != null) {
            // Geotag is handled outside the array; isGeotagShown is evaluated only when the header
            // is not hidden, and it also updates the acquired state.
            if (isHidden || !isGeotagShown()) {
                mGeotagIndicator.hide();
            } else {
                mGeotagIndicator.show();
            }
        }

        // HDR is refreshed last on every pass, because updateHdr can override the VISIBLE set
        // above, hiding the icon unless auto HDR is requested.
        updateHdr(CameraProSetting.getInstance().get(CameraSettings.HDR));
    }

    private void updateGeotag() {
        if (mGeotagManager == null || mGeotagIndicator == null) {
            return;
        }

        if (CameraProSetting.getInstance().get(CommonSettings.GEOTAG) == Geotag.ON) {
            mGeotagIndicator.isAcquired(mGeotagManager.isGpsAcquired() | mGeotagManager.isNetworkAcquired());
            mGeotagIndicator.set(true);
            mGeotagIndicator.show();

        } else {
            mGeotagIndicator.hide();
        }
    }

    private void updateBattery(int batteryLevel) {
        if (mPowerIcon != null) {
            // GONE removes the power icon's space when power is not connected, unlike the
            // INVISIBLE used elsewhere.
            mPowerIcon.setVisibility(mIsPowerConnected ? View.VISIBLE : View.GONE);
        }
        // Maps the percentage to one of five icon bands; for example, 65 gives the level 3 icon.
        int batteryIconId = SystemStatusBarResource.getBatteryIconResId(batteryLevel);
        setIconResource(mBatteryIcon, batteryIconId);
        if (mBatteryText != null) {
            mBatteryText.setText(batteryLevel + "%");
        }

        // The accessibility text formats the level into either the charging string or the normal
        // string; for example, 40 while connected uses the charging string.
        if (mIsPowerConnected) {
            mBatteryGroup.setContentDescription(
                    String.format(getContext().getString(R.string.camera_strings_accessibility_battery_level_charging_txt), batteryLevel));
        } else {
            mBatteryGroup.setContentDescription(
                    String.format(getContext().getString(R.string.camera_strings_accessibility_battery_level_normal_txt), batteryLevel));
        }

        // densityDpi is an int widened to float; on XXHIGH (480 dpi) or denser screens, the
        // battery image gets its start margin from a dimension resource.
        float density = getContext().getResources().getDisplayMetrics().densityDpi;
        if (density >= DisplayMetrics.DENSITY_XXHIGH) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) mBatteryImageGroup.getLayoutParams();
            params.setMarginStart((int) getContext().getResources().getDimension(R.dimen.camera_system_status_bar_battery_image_left_margin));
        }
    }

    private void updateStorage(DestinationToSave destination) {
        if (mBinding.getRoot() == null) {
            return;
        }

        // Both lookups return -1 for destinations outside the internal and card constants;
        // setIconResource then hides the icon.
        int storageIconId = SystemStatusBarResource.getStorageIconResId(destination);
        int storageDescriptionId = SystemStatusBarResource.getStorageDescriptionId(destination);

        setIconResource(mStorageIcon, storageIconId);
        // The accessibility text is the save-destination title followed by the destination name.
        setDescription(mStorageIcon, getContext().getString(R.string.camera_strings_save_destination_title_txt)
                + getContext().getString(storageDescriptionId));
    }

    private void updateMemory() {
        if (mStorage == null) {
            return;
        }

        DestinationToSave destination = CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION);
        // Only an INTERNAL destination type reads internal storage; any other type reads the
        // external card.
        long remainStorage = mStorage.getRemainStorage(Storage.StorageType.INTERNAL.equals(
                destination.getType()) ? Storage.StorageType.INTERNAL :
                Storage.StorageType.EXTERNAL_CARD);
        // Formatted by createFreeSpaceText; for example, 1500 becomes 1.5 followed by the MB unit.
        mMemoryText.setText(createFreeSpaceText(remainStorage));
    }

    private void updateResolution(Resolution resolution) {
        if (mResolution != null) {
            // A size id of -1 means the resolution has no label, so the text is cleared and the
            // view is hidden but still laid out.
            boolean isExistResolution = (resolution.getSizeId() != -1);
            mResolution.setText(isExistResolution ? getContext().getString(resolution.getSizeId()) : null);
            mResolution.setVisibility(isExistResolution ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void updateHdr(Hdr hdr) {
        // The icon is hidden when the header is hidden or HDR is DRO_HDR_OFF or DRO_ON; for any
        // other value, it appears only while auto HDR is requested.
        if (isDisplayModeHidden()
                || hdr.equals(Hdr.DRO_HDR_OFF) || hdr.equals(Hdr.DRO_ON)) {
            setIconResource(mHdrIcon, -1);
            return;
        }

        int hdrIconId = mIsAutoHdrRequired ? R.drawable.camera_header_hdr_icn : -1;
        setIconResource(mHdrIcon, hdrIconId);
    }

    private void updatePhotoFormat(PhotoFormat format) {

        int photoFormatIconId = SystemStatusBarResource.getPhotoFormatIconResId(format);
        int photoFormatDescriptionId = SystemStatusBarResource.getPhotoFormatDescriptionId(format);

        setIconResource(mPhotoFormat, photoFormatIconId);
        // The accessibility text is the file-format title followed by the format name.
        setDescription(mPhotoFormat, getContext().getString(R.string.camera_strings_file_format_txt)
                + getContext().getString(photoFormatDescriptionId));
    }

    private void updateRemoteControl(RemoteControl remoteControl) {
        // Only visibility follows the setting here; the connected or disconnected image comes from
        // onRemoteControlStateChanged.
        if (remoteControl == RemoteControl.ON) {
            mRemoteControl.setVisibility(View.VISIBLE);
        } else {
            mRemoteControl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Swaps only the image and the accessibility text; visibility stays with the REMOTE_CONTROL
     * setting through handleVisibility.
     */
    public void onRemoteControlStateChanged(boolean isConnected) {
        if (isConnected) {
            mRemoteControl.setImageResource(R.drawable.camera_header_bt_remote_control_connected_icn);
            mRemoteControl.setContentDescription(
                    getContext().getString(R.string.ble_remote_control_accessibility_device_connected_txt));

        } else {
            mRemoteControl.setImageResource(R.drawable.camera_header_bt_remote_control_disconnected_icn);
            mRemoteControl.setContentDescription(
                    getContext().getString(R.string.ble_remote_control_accessibility_device_disconnected_txt));
        }
    }

    /**
     * Each change re-runs handleVisibility, which toggles between the progress bar and the
     * free-space text.
     */
    public void setSaving(boolean isSaving) {
        mIsSaving = isSaving;
        handleVisibility();
    }

    private void updateEnduranceMode(EnduranceMode enduranceMode) {

        if (enduranceMode == EnduranceMode.ON) {
            mEnduranceMode.setVisibility(View.VISIBLE);
        } else {
            mEnduranceMode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks the available or unavailable image and text; whether the icon shows is decided by the
     * ENDURANCE_MODE setting in updateEnduranceMode.
     */
    public void onEnduranceModeActivationChanged(boolean isActivatable) {

        if (isActivatable) {
            mEnduranceMode.setImageResource(R.drawable.camera_header_endurance_mode_on_available_icn);
            mEnduranceMode.setContentDescription(
                    getContext().getString(R.string.ble_remote_control_accessibility_endurance_mode_available_txt));

        } else {
            mEnduranceMode.setImageResource(R.drawable.camera_header_endurance_mode_on_unavailable_icn);
            mEnduranceMode.setContentDescription(
                    getContext().getString(R.string.ble_remote_control_accessibility_endurance_mode_unavailable_txt));
        }
    }

    private void updateViews(View view) {

        CameraProSetting setting = CameraProSetting.getInstance();
        // Only these ids have a refresh; the HDR and battery views take the default branch and are
        // updated through their own paths.
        switch (view.getId()) {
            case R.id.storage:
                updateStorage(setting.get(CommonSettings.SAVE_DESTINATION));
                break;
            case R.id.memory:
                updateMemory();
                break;
            case R.id.resolution:
                updateResolution(setting.get(CameraSettings.RESOLUTION));
                break;
            case R.id.geo_tag:
                updateGeotag();
                break;
            case R.id.photo_format:
                updatePhotoFormat(setting.get(CameraSettings.PHOTO_FORMAT));
                break;
            case R.id.remote_control:
                updateRemoteControl(setting.get(CommonSettings.REMOTE_CONTROL));
                break;
            case R.id.endurance_mode:
                updateEnduranceMode(setting.get(CommonSettings.ENDURANCE_MODE));
                break;
            default:
                break;
        }
    }

    private String createFreeSpaceText(long freeSpaceKb) {
        long divider;
        int unitStringId;
        // The unit is chosen by magnitude: 1000000 or more uses the GB string, 1000 or more uses
        // MB, and anything smaller uses KB with a divider of 1.
        if (freeSpaceKb >= DIVIDER_NUM_GB) {
            divider = DIVIDER_NUM_GB;
            unitStringId = R.string.camera_strings_header_unit_gb_txt;
        } else {
            if (freeSpaceKb >= DIVIDER_NUM_MB) {
                divider = DIVIDER_NUM_MB;
                unitStringId = R.string.camera_strings_header_unit_mb_txt;
            } else {
                divider = DIVIDER_NUM_KB;
                unitStringId = R.string.camera_strings_header_unit_kb_txt;
            }
        }

        int scale;
        RoundingMode roundingMode;
        // Counts the integer digits of the quotient; for example, 234567890 / 1000000 = 234, which
        // is three digits.
        int beforeDecimalPointIntegerNum = String.valueOf((int) (freeSpaceKb / divider)).length();
        // scale should be changed when the value before the decimal point is 3 digits or more
        if (beforeDecimalPointIntegerNum >= 3) {
            // Three or more digits drop the fraction and truncate, so 234567890 shows 234 with the
            // GB unit; fewer digits keep one decimal rounded half up, so 1550 gives 1.6 MB and 0
            // gives 0.0 KB.
            scale = 0;
            roundingMode = RoundingMode.DOWN;
        } else {
            scale = 1;
            roundingMode = RoundingMode.HALF_UP;
        }
        // BigDecimal division with an explicit scale rounds to the chosen number of decimals with
        // no floating-point error.
        BigDecimal bigDecimal = BigDecimal.valueOf(freeSpaceKb).divide(BigDecimal.valueOf(divider), scale, roundingMode);
        String unitTxt = getContext().getString(unitStringId);
        // The number's text is joined to the localized unit string with no separator.
        return bigDecimal.toString() + unitTxt;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean hasEnoughFreeSpace(Storage.StorageType type, Storage.StorageState state, DestinationToSave destination) {
        if (destination.getType() == type) {
            return state == Storage.StorageState.AVAILABLE;

        } else {
            return state == Storage.StorageState.AVAILABLE || state == Storage.StorageState.REMOVED;
        }
    }

    private boolean isDisplayModeHidden() {

        // The header counts as hidden when display mode is HIDDEN, when focus magnification is ON,
        // or when display mode is CUSTOM and HEADER is unchecked in the custom data; the settings
        // are re-read on every call.
        CameraProSetting setting = CameraProSetting.getInstance();
        DisplayMode displayMode = setting.get(CommonSettings.DISPLAY_MODE);
        DispCustomExtensionData customData = setting.get(CommonSettings.DISP_CUSTOM_EXTENSION_DATA);
        FocusMagnification focusMagnification = setting.get(CameraSettings.FOCUS_MAGNIFICATION);
        return (displayMode == DisplayMode.HIDDEN
                || focusMagnification == FocusMagnification.ON
                || (displayMode == DisplayMode.CUSTOM && !customData.isChecked(DispCustom.HEADER)));
    }
}
