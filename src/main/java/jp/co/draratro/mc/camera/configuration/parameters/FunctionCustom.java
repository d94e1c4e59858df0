/*
 * The functions the pro mode's Fn menu can hold, each opening the submenu of one setting. Which
 * function sits in which of the twelve slots is kept in FunctionCustomExtensionData.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.widget.FnButtonBase;

/**
 * Each constant pairs the setting it opens with the text and icon that the Fn menu shows for it.
 * The setting keys come from both CameraSettings and CommonSettings, so one Fn slot can open
 * either kind of setting. FunctionCustomExtensionData writes slots with name() and reads them back
 * with valueOf. Renaming or removing a constant therefore makes any stored list that contains it
 * fall back, as a whole, to the default twelve slots.
 */
public enum FunctionCustom implements UserSettingValue {
    DRIVE_MODE(CameraSettings.DRIVE_MODE, R.string.camera_strings_fn_drive_mode_txt,
            R.drawable.camera_fn_custom_drive_mode_icn),
    FOCUS_MODE(CameraSettings.FOCUS_MODE, R.string.camera_strings_fn_focus_mode_txt,
            R.drawable.camera_fn_custom_focus_mode_icn),
    FOCUS_AREA(CameraSettings.FOCUS_AREA, R.string.camera_strings_fn_focus_area_txt,
            R.drawable.camera_fn_custom_focus_area_icn),
    EV(CameraSettings.EV, R.string.camera_strings_fn_ev_txt,
            R.drawable.camera_fn_custom_ev_icn),
    ISO(CameraSettings.ISO, R.string.camera_strings_fn_iso_txt,
            R.drawable.camera_fn_custom_iso_icn),
    METERING(CameraSettings.METERING, R.string.camera_strings_fn_metering_txt,
            R.drawable.camera_fn_custom_metering_icn),
    FLASH(CameraSettings.FLASH, R.string.camera_strings_fn_flash_txt,
            R.drawable.camera_fn_custom_flash_icn),
    WB(CameraSettings.WHITE_BALANCE, R.string.camera_strings_fn_wb_txt,
            R.drawable.camera_fn_custom_wb_icn),
    FACE_DETECTION(CameraSettings.FACE_DETECTION, R.string.camera_strings_fn_face_detection_txt,
            R.drawable.camera_fn_custom_face_detection_icn),
    PEAKING(CameraSettings.PEAKING, R.string.camera_strings_fn_peaking_txt,
            R.drawable.camera_fn_custom_peaking_icn),
    ASPECT_RATIO(CameraSettings.ASPECT_RATIO, R.string.camera_strings_fn_aspect_ratio_txt,
            R.drawable.camera_fn_custom_aspect_ratio_icn),
    HDR(CameraSettings.HDR, R.string.camera_strings_fn_hdr_txt,
            R.drawable.camera_fn_custom_hdr_icn),
    PHOTO_FORMAT(CameraSettings.PHOTO_FORMAT, R.string.camera_strings_fn_photo_format_txt,
            R.drawable.camera_fn_custom_photo_format_icn),
    SOFT_SKIN(CameraSettings.BACK_SOFT_SKIN, R.string.camera_strings_fn_soft_skin_txt,
            R.drawable.camera_fn_custom_soft_skin_icn),
    FOCUS_FRAME_COLOR(CameraSettings.FOCUS_FRAME_COLOR,
            R.string.camera_strings_fn_focus_frame_color_txt,
            R.drawable.camera_fn_custom_focus_frame_color_icn),
    TOUCH_TO_ADJUST(CameraSettings.TOUCH_INTENTION, R.string.camera_strings_fn_touch_to_adjust_txt,
            R.drawable.camera_fn_custom_touch_to_adjust_icn),
    GRID_LINE(CommonSettings.GRID_LINE, R.string.camera_strings_fn_grid_line_txt,
            R.drawable.camera_fn_custom_grid_line_icn),
    AUDIO_SIGNAL(CommonSettings.SHUTTER_SOUND, R.string.camera_strings_fn_audio_signal_txt,
            R.drawable.camera_fn_custom_audio_signal_icn),
    COLOR_TONE_PROFILE(CameraSettings.COLOR_TONE_PROFILE,
            R.string.camera_strings_fn_color_tone_profile_txt,
            R.drawable.camera_fn_custom_color_tone_profile_icn),
    PRODUCT_SHOWCASE(CameraSettings.PRODUCT_SHOWCASE,
            R.string.camera_strings_fn_product_showcase_txt,
            R.drawable.camera_fn_custom_product_showcase_icn),
    FOCUS_MAGNIFICATION(CameraSettings.FOCUS_MAGNIFICATION,
            R.string.camera_strings_fn_focus_magnification_txt,
            R.drawable.camera_fn_custom_focus_magnification_icn),
    LOW_LIGHT_MODE(CameraSettings.LOW_LIGHT_MODE, R.string.camera_strings_fn_low_light_mode_txt,
            R.drawable.camera_fn_custom_low_light_mode_icn),
    COMPUTATIONAL_MODE(CameraSettings.COMPUTATIONAL_MODE,
            R.string.camera_strings_fn_computational_mode_txt,
            R.drawable.camera_fn_custom_computational_mode_icn);

    /**
     * This is the setting the function edits. It differs from getSettingKey, which names the
     * setting that holds the function itself.
     */
    private final SettingKey.Key<?> mCustomSettingKey;
    private final int mTextId;
    private final int mIconId;

    FunctionCustom(SettingKey.Key<?> customSettingKey, int textId, int iconId) {
        mCustomSettingKey = customSettingKey;
        mTextId = textId;
        mIconId = iconId;
    }

    /** The setting whose submenu the function opens. */
    public SettingKey.Key<?> getCustomSettingKey() {
        return mCustomSettingKey;
    }

    /** EV and ISO buttons show their value; the others an icon. */
    public FnButtonBase.Type getFnType() {
        // Only these two constants get ICON_WITH_VALUE. A constant added later shows a bare icon
        // unless it is also added to this test.
        return this == EV || this == ISO ? FnButtonBase.Type.ICON_WITH_VALUE
                : FnButtonBase.Type.ICON;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        // Every constant returns the same key, because the enum values are themselves the values
        // of the Fn customisation setting. For the setting a function controls, use
        // getCustomSettingKey instead.
        return CommonSettings.FUNCTION_CUSTOM;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * DRIVE_MODE is also the first of FunctionCustomExtensionData's default slots.
     */
    public static FunctionCustom getDefaultValue() {
        return DRIVE_MODE;
    }
}
