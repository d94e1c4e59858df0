/*
 * The settings the setting event can name. Each is reported as the CameraAppSettingChanged key of
 * the same name and stands for the app setting keys listed with it (those the settings core has).
 * ACCESSARY_FLIP, the flip of an external display, has no key in the message and goes out without
 * one.
 */
package jp.co.draratro.mc.camera.idd.value

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppSettingChanged
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class IddSettingKey(private vararg val keys: SettingKey.Key<*>) {
    ACCESSARY_FLIP,
    ACCESSIBILITY,
    ASPECT_RATIO,
    AUDIO_SIGNALS,
    AUTO_FRAME_RATE,
    AUTO_NIGHT,
    CLOSE_UP_SHOOTING,
    COMPUTATIONAL_PHOTO,
    CONNECT_TO,
    CONTINUOUS_FEEDBACK,
    DIGITAL_ZOOM,
    DISP,
    DRIVE_MODE,
    DYNAMIC_RANGE(CameraSettings.VIDEO_MF_HDR),
    ENDURANCE_MODE,
    EV(CameraSettings.EV),
    FACE_EYE_AF,
    FILE_FORMAT,
    FILTER,
    FLASH,
    FOCUS_AREA,
    FOCUS_AREA_COLOR,
    FOCUS_MODE,
    FOCUS_UI,
    FPS(CameraSettings.VIDEO_FPS),
    GEO_TAG,
    GRID_LINE,
    HAND_SHUTTER,
    HAPTIC,
    HDR_DRO,
    HDR_SDR,
    ISO,
    LAUNCH_WITH_CAMERA_KEY,
    LENS(CommonSettings.CAMERA_ID),
    LENS_CORRECTION,
    LEVEL_CALIBRATION,
    METERING_MODE,
    MIC,
    MODE(CommonSettings.CAPTURING_MODE),
    PEAKING,
    PEAKING_COLOR,
    PRIVACY_POLICY,
    PRODUCT_SHOWCASE,
    RESET,
    RESOLUTION(CameraSettings.VIDEO_SIZE),
    SELF_TIMER,
    SOFT_SKIN,
    SS(CameraSettings.SHUTTER_SPEED),
    SS_UI,
    STABILIZATION,
    STORAGE,
    STREAM_MUTE,
    STREAM_VIDEO_QUALITY(CameraSettings.VIDEO_QUALITY),
    SW_LICENSE,
    TOUCH_TO_ADJUST,
    TOUCH_TRACKING,
    VIDEO_LIGHT,
    VOLUME_KEY_AS,
    WB,
    WIND_FILTER,
    MANUAL_FOCUS,
    ZOOM_RATIO(CameraSettings.ZOOM_RATIO);

    val messageKey: CameraAppSettingChanged.SettingKey?
        get() = CameraAppSettingChanged.SettingKey.values().firstOrNull { it.name == name }

    companion object {
        /**
         * Null for an app key the message has no key for (QR code detection, focus
         * magnification, ...).
         */
        fun valueOf(key: SettingKey.Key<*>) = values().firstOrNull { key in it.keys }
    }
}
