/*
 * Tells how a setting, or one of its values, is shown in the current capturing mode, camera and
 * settings: usable, greyed out, or greyed out with a dialog that explains why (the restriction
 * dialog), or hidden: the front camera has no flash or light, but a display flash, which the back
 * cameras lack. A value the mode and camera do not offer is greyed out; on the front camera, one
 * the back camera would offer is explained. The restrictions between settings:
 * - computational photography needs a mode that supports it, JPEG and a single-photo drive mode;
 * - DRO/HDR is set by the HDR burst while one is chosen;
 * - the file format is JPEG during continuous shooting, and bursts need JPEG;
 * - RAW photos take the full frame, so the aspect ratio is fixed;
 * - lens correction is for the ultra-wide lens only;
 * - product showcase turns video stabilisation off;
 * - streaming needs the account of its service, or an RTMP URL and stream key, and a network the
 *   network usage allows.
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import java.util.Arrays;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

public class SettingAppearanceChecker {
    private final CameraProSetting mSetting;

    public SettingAppearanceChecker(CameraProSetting setting) {
        mSetting = setting;
    }

    public SettingAppearance checkKey(SettingKey.Key<?> key) {
        boolean isFront = mSetting.getCurrentCameraId().isFront();
        boolean isLight = CameraSettings.FLASH.equals(key)
                || CameraSettings.PHOTO_LIGHT.equals(key);
        if ((isLight && isFront) || (CameraSettings.DISPLAY_FLASH.equals(key) && !isFront)) {
            return SettingAppearance.INVISIBLE;
        }
        return getKeyRestrictionDialogId(key) != DialogId.DLG_INVALID
                ? SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE : SettingAppearance.ENABLED;
    }

    public SettingAppearance checkValue(UserSettingValue value) {
        SettingKey.Key<?> key = value.getSettingKey();
        if (checkKey(key) != SettingAppearance.ENABLED) {
            return SettingAppearance.DISABLED;
        }
        if (getValueRestrictionDialogId(value) != DialogId.DLG_INVALID) {
            return SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE;
        }
        return isOffered(value, mSetting.getCurrentCameraId()) ? SettingAppearance.ENABLED
                : SettingAppearance.DISABLED;
    }

    /** The dialog that explains why the setting cannot be changed; DLG_INVALID when it can. */
    public DialogId getKeyRestrictionDialogId(SettingKey.Key<?> key) {
        CapturingMode mode = mSetting.getCurrentCapturingMode();
        CameraId cameraId = mSetting.getCurrentCameraId();
        if (CameraSettings.COMPUTATIONAL_MODE.equals(key)) {
            if (!mode.isComputationalModeSupported()) {
                return DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_CAPTURING_MODE;
            } else if (mSetting.get(CameraSettings.PHOTO_FORMAT) != PhotoFormat.JPEG) {
                return DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT;
            } else if (mSetting.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                return DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE;
            }
        } else if (CameraSettings.HDR.equals(key)) {
            if (mSetting.get(CameraSettings.DRIVE_MODE).isBurstMode()
                    && mSetting.get(CameraSettings.DRIVE_MODE).getBurstType()
                            == DriveMode.BurstType.HDR) {
                return DialogId.HDR_CONTINUOUS_SHOOTING_RESTRICTION;
            }
        } else if (CameraSettings.PHOTO_FORMAT.equals(key)) {
            if (mSetting.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                return DialogId.PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING;
            }
        } else if (CameraSettings.ASPECT_RATIO.equals(key)) {
            if (mSetting.get(CameraSettings.PHOTO_FORMAT) != PhotoFormat.JPEG) {
                return DialogId.RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION;
            }
        } else if (CameraSettings.DISTORTION_CORRECTION.equals(key)) {
            if (cameraId != CameraId.ULTRA_WIDE && cameraId != CameraId.ULTRA_WIDE_PHYSICAL) {
                return DialogId.LENS_CORRECTION_ONLY_ON_SUPER_WIDE;
            }
        } else if (CameraSettings.VIDEO_STABILIZER.equals(key)) {
            if (mSetting.get(CameraSettings.PRODUCT_SHOWCASE) == ProductShowcase.ON) {
                return DialogId.VIDEO_STABILIZATION_DISABLE_WITH_PRODUCT_SHOWCASE;
            }
        } else if (CommonSettings.YOUTUBE_ACCOUNT.equals(key)
                || CommonSettings.YOUTUBE_LIVE_ID.equals(key)) {
            if (TextUtils.isEmpty(mSetting.get(CommonSettings.YOUTUBE_ACCOUNT))) {
                return DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP;
            }
        } else if (CommonSettings.STREAMING_CONNECT_MODE.equals(key)) {
            StreamingConnectMode connectMode = mSetting.get(CommonSettings.STREAMING_CONNECT_MODE);
            if (connectMode == StreamingConnectMode.YOUTUBE
                    && TextUtils.isEmpty(mSetting.get(CommonSettings.YOUTUBE_ACCOUNT))) {
                return DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP;
            } else if (connectMode == StreamingConnectMode.FACEBOOK
                    && TextUtils.isEmpty(mSetting.get(CommonSettings.FACEBOOK_ACCOUNT))) {
                return DialogId.DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP;
            } else if (connectMode == StreamingConnectMode.RTMP_URL
                    && (TextUtils.isEmpty(mSetting.get(CommonSettings.RTMP_STREAM_URL))
                            || TextUtils.isEmpty(mSetting.get(CommonSettings.RTMP_STREAM_KEY)))) {
                return DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP;
            }
        } else if (CommonSettings.NETWORK_USAGE.equals(key)) {
            if (!isNetworkUsable(mSetting.get(CommonSettings.NETWORK_USAGE))) {
                return DialogId.DUE_TO_NO_NETWORK;
            }
        }
        return DialogId.DLG_INVALID;
    }

    /** The dialog that explains why the value cannot be chosen; DLG_INVALID when it can. */
    public DialogId getValueRestrictionDialogId(UserSettingValue value) {
        if (value instanceof DriveMode && ((DriveMode) value).isBurstMode()
                && mSetting.get(CameraSettings.PHOTO_FORMAT) != PhotoFormat.JPEG) {
            return DialogId.CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT;
        }
        CameraId cameraId = mSetting.getCurrentCameraId();
        if (cameraId.isFront() && !isOffered(value, cameraId)
                && isOffered(value, CameraId.BACK)) {
            return DialogId.RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA;
        }
        return DialogId.DLG_INVALID;
    }

    private boolean isOffered(UserSettingValue value, CameraId cameraId) {
        Object[] options = mSetting.getOptions(mSetting.getCurrentCapturingMode(), cameraId,
                (SettingKey.Key<?>) value.getSettingKey());
        return Arrays.asList(options).contains(value);
    }

    /** Whether there is a network connection that the network usage setting allows. */
    private static boolean isNetworkUsable(NetworkUsage usage) {
        ConnectivityManager manager = (ConnectivityManager) CameraApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager != null
                ? manager.getNetworkCapabilities(manager.getActiveNetwork()) : null;
        if (capabilities == null) {
            return false;
        }
        return usage != NetworkUsage.WIFI_ONLY
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
