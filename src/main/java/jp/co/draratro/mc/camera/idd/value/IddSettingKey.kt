/*
 * The settings the setting event can name. Each is reported as the CameraAppSettingChanged key of
 * the same name and stands for the app setting keys listed with it (those the settings core has).
 * ACCESSARY_FLIP, the flip of an external display, has no key in the message and goes out without
 * one. The photo resolution follows the aspect ratio and is reported as it.
 */
package jp.co.draratro.mc.camera.idd.value

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppSettingChanged
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class IddSettingKey(private vararg val keys: SettingKey.Key<*>) {
    ACCESSARY_FLIP(CommonSettings.DISP_FLIP),
    ACCESSIBILITY(CommonSettings.ACCESSIBILITY),
    ASPECT_RATIO(CameraSettings.ASPECT_RATIO, CameraSettings.RESOLUTION),
    AUDIO_SIGNALS(CommonSettings.SHUTTER_SOUND),
    AUTO_FRAME_RATE(CameraSettings.EXTEND_FPS),
    AUTO_NIGHT(CameraSettings.LOW_LIGHT_MODE),
    CLOSE_UP_SHOOTING(CameraSettings.MACRO_MODE),
    COMPUTATIONAL_PHOTO(CameraSettings.COMPUTATIONAL_MODE),
    CONNECT_TO(CommonSettings.STREAMING_CONNECT_MODE),
    CONTINUOUS_FEEDBACK(CameraSettings.BURST_FEEDBACK),
    DIGITAL_ZOOM(CameraSettings.SUPER_RESOLUTION_ZOOM),
    DISP(CommonSettings.DISPLAY_MODE),
    DRIVE_MODE(CameraSettings.DRIVE_MODE),
    DYNAMIC_RANGE(CameraSettings.VIDEO_MF_HDR),
    ENDURANCE_MODE(CommonSettings.ENDURANCE_MODE),
    EV(CameraSettings.EV),
    FACE_EYE_AF(CameraSettings.FACE_DETECTION),
    FILE_FORMAT(CameraSettings.PHOTO_FORMAT),
    FILTER(CameraSettings.COLOR_TONE_PROFILE),
    FLASH(CameraSettings.FLASH, CameraSettings.DISPLAY_FLASH),
    FOCUS_AREA(CameraSettings.FOCUS_AREA),
    FOCUS_AREA_COLOR(CameraSettings.FOCUS_FRAME_COLOR),
    FOCUS_MODE(CameraSettings.FOCUS_MODE),
    FOCUS_UI(CameraSettings.BASIC_MODE_FOCUS_DISPLAY),
    FPS(CameraSettings.VIDEO_FPS),
    GEO_TAG(CommonSettings.GEOTAG),
    GRID_LINE(CommonSettings.GRID_LINE),
    HAND_SHUTTER(CameraSettings.HAND_SHUTTER),
    HAPTIC(CommonSettings.HAPTIC_FEEDBACK),
    HDR_DRO(CameraSettings.HDR),
    HDR_SDR(CameraSettings.VIDEO_HDR),
    ISO(CameraSettings.ISO),
    LAUNCH_WITH_CAMERA_KEY(CommonSettings.QUICK_LAUNCH),
    LENS(CommonSettings.CAMERA_ID),
    LENS_CORRECTION(CameraSettings.DISTORTION_CORRECTION),
    LEVEL_CALIBRATION(CommonSettings.HORIZONTAL_LEVEL_METER,
        CommonSettings.LEVEL_CALIBRATION_OFFSET),
    METERING_MODE(CameraSettings.METERING),
    MIC(CameraSettings.MIC),
    MODE(CommonSettings.CAPTURING_MODE),
    PEAKING(CameraSettings.PEAKING),
    PEAKING_COLOR(CameraSettings.PEAKING_COLOR),
    PRIVACY_POLICY(CommonSettings.PRIVACY_POLICY),
    PRODUCT_SHOWCASE(CameraSettings.PRODUCT_SHOWCASE),
    RESET(CommonSettings.RESET_SETTINGS),
    RESOLUTION(CameraSettings.VIDEO_SIZE),
    SELF_TIMER(CameraSettings.SELF_TIMER),
    SOFT_SKIN(CameraSettings.BACK_SOFT_SKIN, CameraSettings.FRONT_SOFT_SKIN),
    SS(CameraSettings.SHUTTER_SPEED),
    SS_UI(CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY),
    STABILIZATION(CameraSettings.VIDEO_STABILIZER),
    STORAGE(CommonSettings.SAVE_DESTINATION),
    STREAM_MUTE(CommonSettings.STREAMING_AUDIO_MUTE),
    STREAM_VIDEO_QUALITY(CameraSettings.VIDEO_QUALITY),
    SW_LICENSE(CommonSettings.SOFTWARE_LICENSE),
    TOUCH_TO_ADJUST(CameraSettings.TOUCH_INTENTION),
    TOUCH_TRACKING(CameraSettings.OBJECT_TRACKING),
    VIDEO_LIGHT(CameraSettings.PHOTO_LIGHT),
    VOLUME_KEY_AS(CommonSettings.VOLUME_KEY),
    WB(CameraSettings.WHITE_BALANCE),
    WIND_FILTER(CameraSettings.WIND_NOISE_REDUCTION),
    MANUAL_FOCUS(CameraSettings.FOCUS_DISTANCE),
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
