/*
 * Maps camera setting keys, capturing modes, drive modes and setting values to Android string and
 * drawable resource IDs for the settings screens. Every lookup is a static method that compares
 * its input against constants, either with an equals chain or an enum switch, and returns the
 * first match. When nothing matches, it returns -1, except for the self-timer sound lookup, which
 * returns null. A few lookups also read the current state from the CameraProSetting singleton:
 * capturing mode, camera facing or memory-recall data. Their result can therefore change between
 * calls with the same argument, so callers should query again after a mode or camera switch.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData;
import jp.co.draratro.mc.camera.configuration.parameters.MrMode;
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.sound.SoundPlayer;

/**
 * Holds no fields and no state of its own, so any lookup can be called at any time in any order.
 * Only the CameraProSetting-backed methods depend on what the rest of the app has configured
 * before the call.
 */
public class CameraSettingResource {

    /**
     * Ignores both arguments and always returns -1, so for every mode and key the caller gets its
     * "no resource" value.
     */
    static int getInformationResId(CapturingMode capturingMode, SettingKey.Key key) {
        // リソースがないものは-1を返す
        return -1;
    }

    /**
     * Always returns false for any ID, including the -1 that getInformationResId returns.
     */
    static boolean isExclusiveInformationId(int informationId) {
        // 該当するものがない場合はfalse
        return false;
    }

    /**
     * Only the two basic-mode display keys have a sub-category heading, and both return the same
     * manual-control string, so they can be grouped under one heading. Every other key gets -1.
     */
    public static int getSubCategoryTitleId(@NonNull SettingKey.Key key) {
        if (CameraSettings.BASIC_MODE_FOCUS_DISPLAY.equals(key)) {
            return R.string.camera_strings_manual_control_txt;
        }
        if (CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.equals(key)) {
            return R.string.camera_strings_manual_control_txt;
        }

        return -1;
    }

    /**
     * Checks the key against constants from both CameraSettings and CommonSettings in order and
     * returns the first match. A key that appears more than once only ever reaches its first
     * branch. Different keys can share one string: both soft-skin keys return the same title.
     * Unknown keys get -1.
     */
    public static int getTitleTextId(@NonNull SettingKey.Key key) {
        if (CommonSettings.CAPTURING_MODE.equals(key)) {
            return R.string.camera_strings_shooting_mode_txt;
        }
        if (CameraSettings.FLASH.equals(key)) {
            return R.string.camera_strings_flash_title_txt;
        }
        if (CameraSettings.DISPLAY_FLASH.equals(key)) {
            // The title ID comes from the parameter type itself instead of a literal resource
            // here; the same applies to the stabilizer branch below.
            return DisplayFlash.getParameterKeyTitleTextId();
        }
        if (CameraSettings.VIDEO_STABILIZER.equals(key)) {
            return VideoStabilizer.getParameterKeyTitleText();
        }
        if (CameraSettings.ASPECT_RATIO.equals(key)) {
            return R.string.camera_strings_aspect_ratio_txt;
        }
        if (CameraSettings.PHOTO_LIGHT.equals(key)) {
            return R.string.camera_strings_video_light_title_txt;
        }
        if (CameraSettings.DRIVE_MODE.equals(key)) {
            return R.string.camera_strings_drive_mode_txt;
        }
        if (CameraSettings.SELF_TIMER.equals(key)) {
            return R.string.camera_strings_timer_title_txt;
        }
        if (CameraSettings.FOCUS_MODE.equals(key)) {
            return R.string.camera_strings_focus_mode_txt;
        }
        if (CameraSettings.TOUCH_INTENTION.equals(key)) {
            return R.string.camera_strings_touch_function_title_txt;
        }
        if (CameraSettings.METERING.equals(key)) {
            return R.string.camera_strings_metering_txt;
        }
        if (CameraSettings.WHITE_BALANCE.equals(key)) {
            return R.string.camera_strings_whitebalance_txt;
        }
        if (CameraSettings.HDR.equals(key)) {
            return R.string.camera_strings_dro_hdr_txt;
        }
        if (CameraSettings.BACK_SOFT_SKIN.equals(key)) {
            return R.string.camera_strings_soft_skin_effect_txt;
        }
        if (CameraSettings.FRONT_SOFT_SKIN.equals(key)) {
            return R.string.camera_strings_soft_skin_effect_txt;
        }
        if (CameraSettings.BURST_FEEDBACK.equals(key)) {
            return R.string.camera_strings_continuous_shooting_feedback_txt;
        }
        if (CommonSettings.GRID_LINE.equals(key)) {
            return R.string.camera_strings_gridline_txt;
        }
        if (CommonSettings.HORIZONTAL_LEVEL_METER.equals(key)) {
            return R.string.camera_strings_level_meter_calibration_txt;
        }
        if (CommonSettings.VOLUME_KEY.equals(key)) {
            return R.string.camera_strings_volumekey_txt;
        }
        if (CommonSettings.SHUTTER_SOUND.equals(key)) {
            return R.string.camera_strings_audio_signals_txt;
        }
        if (CommonSettings.SAVE_DESTINATION.equals(key)) {
            return R.string.camera_strings_save_destination_txt;
        }
        if (CommonSettings.GEOTAG.equals(key)) {
            return R.string.camera_strings_geotagging_txt;
        }
        if (CommonSettings.FUNCTION_CUSTOM.equals(key)) {
            return R.string.camera_strings_custom_fn_title_txt;
        }
        if (CommonSettings.ACCESSIBILITY.equals(key)) {
            return R.string.camera_strings_accessibility_title_txt;
        }
        if (CommonSettings.DISP_CUSTOM.equals(key)) {
            return R.string.camera_strings_custom_disp_title_txt;
        }
        if (CommonSettings.SOFTWARE_LICENSE.equals(key)) {
            return R.string.camera_strings_sw_license_txt;
        }
        if (CommonSettings.STREAMING_NOTES_ON_USE.equals(key)) {
            return R.string.camera_strings_dialog_notes_on_use_title_txt;
        }
        if (CommonSettings.PRIVACY_POLICY.equals(key)) {
            return R.string.camera_strings_privacy_policy_txt;
        }
        if (CommonSettings.STREAMING_PRIVACY_POLICY.equals(key)) {
            return R.string.camera_strings_dialog_privacy_policy_for_streaming_mode_title_txt;
        }
        if (CommonSettings.RESET_SETTINGS.equals(key)) {
            return R.string.camera_strings_reset_settings_txt;
        }
        if (CameraSettings.FACE_DETECTION.equals(key)) {
            return R.string.camera_strings_face_eye_af_settings_txt;
        }
        if (CameraSettings.DISTORTION_CORRECTION.equals(key)) {
            return R.string.camera_strings_lens_correction_txt;
        }
        if (CameraSettings.HAND_SHUTTER.equals(key)) {
            return R.string.camera_strings_hand_shutter_txt;
        }
        if (CameraSettings.FOCUS_AREA.equals(key)) {
            return R.string.camera_strings_focus_area_txt;
        }
        if (CameraSettings.FOCUS_FRAME_COLOR.equals(key)) {
            return R.string.camera_strings_focus_frame_color_txt;
        }
        if (CameraSettings.FOCUS_MAGNIFICATION.equals(key)) {
            return R.string.camera_strings_focus_magnifier_txt;
        }
        if (CameraSettings.EV.equals(key)) {
            return R.string.camera_strings_exposure_value_txt;
        }
        if (CameraSettings.ISO.equals(key)) {
            return R.string.camera_strings_iso_txt;
        }
        if (CameraSettings.PHOTO_FORMAT.equals(key)) {
            return R.string.camera_strings_file_format_txt;
        }
        if (CameraSettings.SHUTTER_SPEED.equals(key)) {
            return R.string.camera_strings_shutter_speed_fullname_txt;
        }
        if (CommonSettings.QUICK_LAUNCH.equals(key)) {
            return R.string.camera_strings_launch_with_camera_key_txt;
        }
        if (CameraSettings.OBJECT_TRACKING.equals(key)) {
            return R.string.camera_strings_touch_function_touch_tracking_txt;
        }
        if (CameraSettings.VIDEO_SIZE.equals(key)) {
            return R.string.camera_strings_resolution_title_txt;
        }
        if (CameraSettings.VIDEO_FPS.equals(key)) {
            return R.string.camera_strings_frame_rate_title_txt;
        }
        if (CameraSettings.EXTEND_FPS.equals(key)) {
            return R.string.camera_strings_auto_frame_rate_title_txt;
        }
        if (CameraSettings.WIND_NOISE_REDUCTION.equals(key)) {
            return R.string.camera_strings_intelligent_wind_filter_txt;
        }
        if (CameraSettings.VIDEO_HDR.equals(key)) {
            return R.string.camera_strings_hdr_sdr_format_txt;
        }
        if (CameraSettings.VIDEO_MF_HDR.equals(key)) {
            return R.string.camera_strings_hdr_sdr_quality_txt;
        }
        if (CameraSettings.MIC.equals(key)) {
            return R.string.camera_strings_mic_setting_txt;
        }
        if (CommonSettings.REMOTE_CONTROL.equals(key)) {
            return R.string.camera_strings_bt_remote_control_txt;
        }
        if (CommonSettings.HAPTIC_FEEDBACK.equals(key)) {
            return R.string.camera_strings_haptic_feedback_txt;
        }
        if (CommonSettings.REMOTE_BUTTON_CUSTOM.equals(key)) {
            return R.string.ble_remote_control_c1_button_custom_title_txt;
        }
        if (CameraSettings.RECOMMENDED_SETTINGS.equals(key)) {
            // The title depends on the capturing mode that is current when this is called, not on
            // the key alone. For example, the same RECOMMENDED_SETTINGS key gives the stream-time
            // title while in a streaming mode and the recording-time title otherwise.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming()) {
                return R.string.camera_strings_stream_time_extension_guide_title_txt;
            }
            return R.string.camera_strings_rec_time_extension_guide_title_txt;
        }
        if (CameraSettings.PEAKING.equals(key)) {
            return R.string.camera_strings_peaking_txt;
        }
        if (CameraSettings.PEAKING_COLOR.equals(key)) {
            return R.string.camera_strings_peaking_color_txt;
        }
        if (CameraSettings.COLOR_TONE_PROFILE.equals(key)) {
            return R.string.camera_strings_creative_look_txt;
        }
        if (CameraSettings.VIDEO_FPS.equals(key)) {
            return R.string.camera_strings_frame_rate_title_txt;
        }
        if (CameraSettings.EXTEND_FPS.equals(key)) {
            return R.string.camera_strings_auto_frame_rate_title_txt;
        }
        if (CameraSettings.PRODUCT_SHOWCASE.equals(key)) {
            return R.string.camera_strings_product_showcase_txt;
        }
        if (CommonSettings.STREAMING_CONNECT_MODE.equals(key)) {
            return R.string.camera_strings_streaming_connect_to_txt;
        }
        if (CameraSettings.VIDEO_QUALITY.equals(key)) {
            return R.string.camera_strings_video_quality_txt;
        }
        if (CommonSettings.NETWORK_USAGE.equals(key)) {
            return R.string.camera_strings_network_usage_txt;
        }
        if (CameraSettings.MACRO_MODE.equals(key)) {
            return R.string.camera_strings_close_up_shooting_title_txt;
        }
        if (CameraSettings.BASIC_MODE_FOCUS_DISPLAY.equals(key)) {
            return R.string.camera_strings_focus_txt;
        }
        if (CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.equals(key)) {
            return R.string.camera_strings_shutter_speed;
        }
        if (CameraSettings.COMPUTATIONAL_MODE.equals(key)) {
            return R.string.camera_strings_computational_photo_title_txt;
        }

        // -1 is the "no title" value; callers must check for it before passing the result to a
        // resource lookup.
        return -1;
    }

    /**
     * P, S and M return their full-name strings, the same IDs as getModeNameResId. VIDEO_BASIC and
     * VIDEO_ONE_SHOT share one video string. Any other mode, including PHOTO_PRO_AUTO and
     * PHOTO_BASIC, gets -1.
     */
    public static int getModeTitleResId(@NonNull CapturingMode capturingMode) {
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.string.camera_strings_mode_p_fullname_txt;
            case PHOTO_PRO_S:
                return R.string.camera_strings_mode_s_fullname_txt;
            case PHOTO_PRO_M:
                return R.string.camera_strings_mode_m_fullname_txt;
            case VIDEO_BASIC:
                return R.string.camera_strings_menu_sub_video_txt;
            case PHOTO_ONE_SHOT:
                return R.string.camera_strings_menu_sub_photo_txt;
            case VIDEO_ONE_SHOT:
                return R.string.camera_strings_menu_sub_video_txt;
            default:
                break;
        }
        return -1;
    }

    /**
     * Covers AUTO, MR and BASIC as well as P/S/M, using the "_icn" drawable set. A memory-recall
     * mode gets one generic MR icon here; getMrModeIconResId returns the icon for the specific
     * slot and base mode.
     */
    public static int getModeIconResId(@NonNull CapturingMode capturingMode) {
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.drawable.camera_shooting_mode_p_icn;
            case PHOTO_PRO_S:
                return R.drawable.camera_shooting_mode_s_icn;
            case PHOTO_PRO_M:
                return R.drawable.camera_shooting_mode_m_icn;
            case PHOTO_PRO_AUTO:
                return R.drawable.photopro_shooting_mode_auto_icn;
            case PHOTO_PRO_MR:
                return R.drawable.photopro_shooting_mode_mr_icn;
            case PHOTO_BASIC:
                return R.drawable.photopro_shooting_mode_basic_icn;
            default:
                break;
        }
        return -1;
    }

    /**
     * Uses a separate drawable set from getModeIconResId and covers only P, S and M. Every other
     * mode, AUTO included, gets -1.
     */
    public static int getProModeIconResId(@NonNull CapturingMode capturingMode) {
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.drawable.camera_shooting_mode_p;
            case PHOTO_PRO_S:
                return R.drawable.camera_shooting_mode_s;
            case PHOTO_PRO_M:
                return R.drawable.camera_shooting_mode_m;
            default:
                break;
        }
        return -1;
    }

    /**
     * Builds the icon from two inputs read from the stored memory-recall data. The outer switch
     * picks the slot (MR1 to MR3) and the inner switch picks the base shooting mode saved for it.
     * For example, slot MR2 with base mode PHOTO_PRO_S gives the mr2_s drawable. A base mode other
     * than P, S, M or AUTO, or an unknown slot, leaves both switches without a return and ends in
     * -1.
     */
    public static int getMrModeIconResId() {
        MemoryRecallData memoryRecallData =
                CameraProSetting.getInstance().get(CommonSettings.MEMORY_RECALL_DATA);
        // メモリーリコールのベースになるモードを取得する
        @NonNull final CapturingMode layout = memoryRecallData.getLayoutMode(memoryRecallData.getMrMode());

        // Read a second time from the same data object; it is expected to match the slot passed to
        // getLayoutMode above.
        MrMode mrMode = memoryRecallData.getMrMode();
        switch (mrMode) {
            case MR1:
                switch (layout) {
                    case PHOTO_PRO_P:
                        return R.drawable.photopro_shooting_mode_mr1_p_icn;
                    case PHOTO_PRO_S:
                        return R.drawable.photopro_shooting_mode_mr1_s_icn;
                    case PHOTO_PRO_M:
                        return R.drawable.photopro_shooting_mode_mr1_m_icn;
                    case PHOTO_PRO_AUTO:
                        return R.drawable.photopro_shooting_mode_mr1_auto_icn;
                    default:
                        break;
                }
                // Leaving the inner switch without a match drops through to the final -1, not into
                // the next slot's case.
                break;
            case MR2:
                switch (layout) {
                    case PHOTO_PRO_P:
                        return R.drawable.photopro_shooting_mode_mr2_p_icn;
                    case PHOTO_PRO_S:
                        return R.drawable.photopro_shooting_mode_mr2_s_icn;
                    case PHOTO_PRO_M:
                        return R.drawable.photopro_shooting_mode_mr2_m_icn;
                    case PHOTO_PRO_AUTO:
                        return R.drawable.photopro_shooting_mode_mr2_auto_icn;
                    default:
                        break;
                }
                break;
            case MR3:
                switch (layout) {
                    case PHOTO_PRO_P:
                        return R.drawable.photopro_shooting_mode_mr3_p_icn;
                    case PHOTO_PRO_S:
                        return R.drawable.photopro_shooting_mode_mr3_s_icn;
                    case PHOTO_PRO_M:
                        return R.drawable.photopro_shooting_mode_mr3_m_icn;
                    case PHOTO_PRO_AUTO:
                        return R.drawable.photopro_shooting_mode_mr3_auto_icn;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return -1;
    }

    /**
     * Returns the short initial string for P, S and M. The full name, content description and long
     * description come from the three methods below, which cover the same three modes and return
     * -1 for the rest.
     */
    public static int getModeInitialNameResId(@NonNull CapturingMode capturingMode) {
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.string.camera_strings_mode_p_initial_txt;
            case PHOTO_PRO_S:
                return R.string.camera_strings_mode_s_initial_txt;
            case PHOTO_PRO_M:
                return R.string.camera_strings_mode_m_initial_txt;
            default:
                break;
        }
        return -1;
    }

    public static int getModeNameResId(@NonNull CapturingMode capturingMode) {
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.string.camera_strings_mode_p_fullname_txt;
            case PHOTO_PRO_S:
                return R.string.camera_strings_mode_s_fullname_txt;
            case PHOTO_PRO_M:
                return R.string.camera_strings_mode_m_fullname_txt;
            default:
                break;
        }
        return -1;
    }

    /**
     * Returns accessibility strings (program auto, shutter-speed priority, manual exposure) for
     * use as the spoken label, in place of the visible initial or name.
     */
    public static int getModeNameContentDescriptionResId(@NonNull CapturingMode capturingMode) {
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.string.camera_strings_accessibility_program_auto_txt;
            case PHOTO_PRO_S:
                return R.string.camera_strings_accessibility_shutter_speed_priority_txt;
            case PHOTO_PRO_M:
                return R.string.camera_strings_accessibility_manual_exposure_txt;
            default:
                break;
        }
        return -1;
    }

    public static int getModeDescriptionResId(@NonNull CapturingMode capturingMode) {
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.string.camera_strings_mode_p_description_txt;
            case PHOTO_PRO_S:
                return R.string.camera_strings_mode_s_description_txt;
            case PHOTO_PRO_M:
                return R.string.camera_strings_mode_m_description_txt;
            default:
                break;
        }
        return -1;
    }

    /**
     * Returns a drawable for every drive mode listed, including the DEFAULT burst variants. A
     * drive mode that is not listed gets -1.
     */
    public static int getDriveModeIconResId(@NonNull DriveMode driveMode) {
        switch (driveMode) {
            case TAKE_PHOTO:
                return R.drawable.camera_drivemode_single;
            case BURST_SHOT_HIGH_PLUS:
                return R.drawable.camera_drivemode_burst_hi_plus;
            case BURST_SHOT_HIGH:
                return R.drawable.camera_drivemode_burst_hi;
            case BURST_SHOT_LOW:
                return R.drawable.camera_drivemode_burst_lo;
            case BURST_SHOT_DEFAULT:
                return R.drawable.camera_drivemode_burst;
            case BURST_SHOT_HDR_HIGH_PLUS:
                return R.drawable.camera_drivemode_hdr_burst_hi_plus;
            case BURST_SHOT_HDR_HIGH:
                return R.drawable.camera_drivemode_hdr_burst_hi;
            case BURST_SHOT_HDR_LOW:
                return R.drawable.camera_drivemode_hdr_burst_lo;
            case BURST_SHOT_HDR_DEFAULT:
                return R.drawable.camera_drivemode_hdr_burst;
            case SELF_TIMER_3SEC:
                return R.drawable.camera_drivemode_selftimer_3;
            case SELF_TIMER_10SEC:
                return R.drawable.camera_drivemode_selftimer_10;
            default:
                break;
        }
        return -1;
    }

    /**
     * Matches getDriveModeIconResId case for case except TAKE_PHOTO, which uses the "_basic"
     * single-shot drawable. Every burst and self-timer mode returns the same drawable as the other
     * method.
     */
    public static int getBasicDriveModeIconResId(@NonNull DriveMode driveMode) {
        switch (driveMode) {
            case TAKE_PHOTO:
                return R.drawable.camera_drivemode_single_basic;
            case BURST_SHOT_HIGH_PLUS:
                return R.drawable.camera_drivemode_burst_hi_plus;
            case BURST_SHOT_HIGH:
                return R.drawable.camera_drivemode_burst_hi;
            case BURST_SHOT_LOW:
                return R.drawable.camera_drivemode_burst_lo;
            case BURST_SHOT_DEFAULT:
                return R.drawable.camera_drivemode_burst;
            case BURST_SHOT_HDR_HIGH_PLUS:
                return R.drawable.camera_drivemode_hdr_burst_hi_plus;
            case BURST_SHOT_HDR_HIGH:
                return R.drawable.camera_drivemode_hdr_burst_hi;
            case BURST_SHOT_HDR_LOW:
                return R.drawable.camera_drivemode_hdr_burst_lo;
            case BURST_SHOT_HDR_DEFAULT:
                return R.drawable.camera_drivemode_hdr_burst;
            case SELF_TIMER_3SEC:
                return R.drawable.camera_drivemode_selftimer_3;
            case SELF_TIMER_10SEC:
                return R.drawable.camera_drivemode_selftimer_10;
            default:
                break;
        }
        return -1;
    }

    /**
     * Only the two self-timer modes have a countdown icon; single shot and all burst modes return
     * -1.
     */
    public static int getSelftimerCountingDownIconResId(@NonNull DriveMode driveMode) {
        switch (driveMode) {
            case SELF_TIMER_3SEC:
                return R.drawable.camera_drivemode_selftimer_3_in_progress_icn;
            case SELF_TIMER_10SEC:
                return R.drawable.camera_drivemode_selftimer_10_in_progress_icn;
            default:
                break;
        }
        return -1;
    }

    /**
     * Has fewer entries than the icon lookups. BURST_SHOT_DEFAULT, BURST_SHOT_HDR_DEFAULT and
     * BURST_SHOT_HDR_HIGH_PLUS have icons but no text here, so they return -1.
     */
    public static int getDriveModeTextResId(@NonNull DriveMode driveMode) {
        switch (driveMode) {
            case TAKE_PHOTO:
                return R.string.camera_strings_drive_single_txt;
            case BURST_SHOT_HIGH_PLUS:
                return R.string.camera_strings_drive_continuous_hi_plus_txt;
            case BURST_SHOT_HIGH:
                return R.string.camera_strings_drive_continuous_hi_txt;
            case BURST_SHOT_LOW:
                return R.string.camera_strings_drive_continuous_lo_txt;
            case BURST_SHOT_HDR_HIGH:
                return R.string.camera_strings_drive_continuous_hdr_hi_txt;
            case BURST_SHOT_HDR_LOW:
                return R.string.camera_strings_drive_continuous_hdr_lo_txt;
            case SELF_TIMER_3SEC:
                return R.string.camera_strings_drive_selftimer_3_txt;
            case SELF_TIMER_10SEC:
                return R.string.camera_strings_drive_selftimer_10_txt;
            default:
                break;
        }
        return -1;
    }

    /**
     * Unlike the resource lookups, this returns null, not -1, for every drive mode that is not a
     * self-timer, so callers must null-check before playing a sound.
     */
    public static SoundPlayer.Type getDriveModeSelftimerSound(@NonNull DriveMode driveMode) {
        switch (driveMode) {
            case SELF_TIMER_3SEC:
                return SoundPlayer.Type.SELF_TIMER_3SEC;
            case SELF_TIMER_10SEC:
                return SoundPlayer.Type.SELF_TIMER_1SEC;
            default:
                return null;
        }
    }

    /**
     * Uses the same first-match equals chain as getTitleTextId, but over its own, smaller set of
     * keys; keys that have a title but no description return -1. getSubDescriptionResId(key)
     * supplies the extra paragraphs shown with some of these.
     */
    public static int getDescriptionResId(@NonNull SettingKey.Key key) {
        if (CameraSettings.DISTORTION_CORRECTION.equals(key)) {
            return R.string.camera_strings_lens_correction_description_txt;
        }
        if (CameraSettings.HDR.equals(key)) {
            return R.string.camera_strings_dro_hdr_description_txt;
        }
        if (CameraSettings.TOUCH_INTENTION.equals(key)) {
            return R.string.camera_strings_touch_function_description_main_txt;
        }
        if (CommonSettings.QUICK_LAUNCH.equals(key)) {
            return R.string.camera_strings_launch_with_shutter_button_description_txt;
        }
        if (CameraSettings.PHOTO_FORMAT.equals(key)) {
            return R.string.camera_strings_file_format_description_main_txt;
        }
        if (CameraSettings.FACE_DETECTION.equals(key)) {
            // The description depends on whether the stored capturing mode is a video mode at call
            // time: video gets the video-specific main text, and every other mode gets the general
            // face/eye AF text.
            if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isVideo()) {
                return R.string.camera_strings_face_eye_af_for_video_description_main_txt;
            } else {
                return R.string.camera_strings_face_eye_af_description_txt;
            }
        }
        if (CameraSettings.HAND_SHUTTER.equals(key)) {
            return R.string.camera_strings_hand_shutter_description_updated_txt;
        }
        if (CameraSettings.DRIVE_MODE.equals(key)) {
            return R.string.camera_strings_feature_drive_mode_with_hdr_continuous_description_updated_txt;
        }
        if (CameraSettings.MIC.equals(key)) {
            return R.string.camera_strings_mic_description_main_txt;
        }
        if (CameraSettings.EXTEND_FPS.equals(key)) {
            return R.string.camera_strings_auto_frame_rate_description_txt;
        }
        // Front and back soft skin share one description, as they share one title.
        if (CameraSettings.BACK_SOFT_SKIN.equals(key)
                || CameraSettings.FRONT_SOFT_SKIN.equals(key)) {
            return R.string.camera_strings_soft_skin_effect_description_txt;
        }
        if (CameraSettings.VIDEO_STABILIZER.equals(key)) {
            return R.string.camera_strings_video_stabilization_description_main_txt;
        }
        if (CommonSettings.GRID_LINE.equals(key)) {
            return R.string.camera_strings_gridline_description_txt;
        }
        if (CommonSettings.VOLUME_KEY.equals(key)) {
            return R.string.camera_strings_volumekey_description_txt;
        }
        if (CommonSettings.SHUTTER_SOUND.equals(key)) {
            return R.string.camera_strings_audio_signals_description_updated_txt;
        }
        if (CommonSettings.SAVE_DESTINATION.equals(key)) {
            return R.string.camera_strings_save_destination_description_main_txt;
        }
        if (CommonSettings.GEOTAG.equals(key)) {
            return R.string.camera_strings_geotagging_description_txt;
        }
        if (CommonSettings.DISP_CUSTOM.equals(key)) {
            return R.string.camera_strings_custom_disp_description_txt;
        }
        if (CommonSettings.REMOTE_CONTROL.equals(key)) {
            return R.string.camera_strings_bt_remote_control_txt;
        }
        if (CommonSettings.HAPTIC_FEEDBACK.equals(key)) {
            return R.string.camera_strings_haptic_feedback_description_updated_txt;
        }
        if (CommonSettings.REMOTE_BUTTON_CUSTOM.equals(key)) {
            return R.string.ble_remote_control_c1_button_custom_description_txt;
        }
        if (CameraSettings.VIDEO_HDR.equals(key)) {
            return R.string.camera_strings_hdr_sdr_format_description_txt;
        }
        if (CameraSettings.VIDEO_MF_HDR.equals(key)) {
            return R.string.camera_strings_hdr_sdr_quality_description_txt;
        }
        if (CameraSettings.VIDEO_FPS.equals(key)) {
            return R.string.camera_strings_frame_rate_title_txt;
        }
        if (CameraSettings.COMPUTATIONAL_MODE.equals(key)) {
            return R.string.camera_strings_computational_photo_description_txt;
        }
        if (CameraSettings.MACRO_MODE.equals(key)) {
            return R.string.camera_strings_close_up_shooting_description_txt;
        }
        if (CameraSettings.FOCUS_AREA.equals(key)) {
            return R.string.camera_strings_focus_area_description_txt;
        }


        // -1 tells the caller there is no main description for this key.
        return -1;
    }

    /**
     * Returns a new list on every call, filled in the order the lines should appear. The list is
     * empty, never null, for keys with no sub-descriptions. The number of entries depends on the
     * key and, for some keys, on the current capturing mode or camera facing. For example,
     * SAVE_DESTINATION always gives six entries, MIC always gives two, and FACE_DETECTION gives
     * two in a video mode and one otherwise.
     */
    public static List<Integer> getSubDescriptionResId(@NonNull SettingKey.Key key) {
        List<Integer> descriptionList = new ArrayList<>();
        if (CameraSettings.PHOTO_FORMAT.equals(key)) {
            descriptionList.add(R.string.camera_strings_file_format_description_sub_txt);
        } else if (CommonSettings.SAVE_DESTINATION.equals(key)) {
            descriptionList.add(R.string.camera_strings_save_destination_description_sub_v30_txt);
            descriptionList.add(R.string.camera_strings_save_destination_description_sub_v30_raw_txt);
            descriptionList.add(R.string.camera_strings_save_destination_description_sub_v30_4k_txt);
            descriptionList.add(
                    R.string.camera_strings_save_destination_description_sub_v30_slow_motion_txt);
            descriptionList.add(R.string.camera_strings_frame_rate_120fps_txt);
            descriptionList.add(R.string.camera_strings_save_destination_description_note_txt);
        } else if (CameraSettings.VIDEO_STABILIZER.equals(key)) {
            // A macro capturing mode gets an empty list for the stabilizer key because the only
            // sub-description is skipped.
            if (!CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isMacro()) {
                // MACROモード時は含めない
                descriptionList.add(R.string.camera_strings_video_stabilization_description_sub_txt);
            }
        } else if (CameraSettings.VIDEO_HDR.equals(key)) {
            descriptionList.add(R.string.camera_strings_hdr_sdr_format_description_note_txt);
        } else if (CameraSettings.VIDEO_MF_HDR.equals(key)) {
            descriptionList.add(R.string.camera_strings_hdr_sdr_quality_description_note_txt);
        } else if (CameraSettings.FACE_DETECTION.equals(key)) {
            // The video-only line is added first, so in video modes it comes before the
            // touch-tracking line that every mode gets.
            if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isVideo()) {
                descriptionList
                        .add(R.string.camera_strings_face_eye_af_for_video_description_sub_txt);
            }
            descriptionList
                    .add(R.string.camera_strings_face_eye_af_description_about_touch_tracking_txt);
        } else if (CameraSettings.TOUCH_INTENTION.equals(key)) {
            // Four fixed lines for the touch-function key, always in this order.
            descriptionList.add(R.string.camera_strings_touch_function_description_sub_tracking_and_brightness_txt);
            descriptionList.add(R.string.camera_strings_touch_function_description_sub_tracking_txt);
            descriptionList.add(R.string.camera_strings_touch_function_description_sub_focus_and_brightness_txt);
            descriptionList.add(R.string.camera_strings_touch_function_description_sub_focus_txt);
        } else if (CameraSettings.MIC.equals(key)) {
            descriptionList.add(R.string.camera_strings_mic_description_sub1_all_directions_txt);
            // The second mic line depends on the camera that is active now: front gives the
            // front-voice text and rear gives the rear-voice text. The list always ends with two
            // entries.
            if (CameraProSetting.getInstance().getCurrentCameraId().isFront()) {
                descriptionList.add(R.string.camera_strings_mic_description_sub2_voice_front_txt);
            } else {
                descriptionList.add(R.string.camera_strings_mic_description_sub2_voice_rear_txt);
            }
        } else if (CameraSettings.EXTEND_FPS.equals(key)) {
            descriptionList.add(R.string.camera_strings_auto_frame_rate_description_note_txt);
        }
        return descriptionList;
    }

    /**
     * Overload that looks at a setting value instead of only a key. Only the white balance key
     * combined with a WhiteBalance value of TEMPERATURE1, TEMPERATURE2 or TEMPERATURE3 returns a
     * string. The instanceof check means a value of another type under the white balance key
     * returns -1 without being cast.
     */
    public static int getSubDescriptionResId(@NonNull SettingKey.Key key,
                                             @NonNull UserSettingValue value) {
        if (CameraSettings.WHITE_BALANCE.equals(key) && value instanceof WhiteBalance) {
            final WhiteBalance whiteBalance = (WhiteBalance) value;
            switch (whiteBalance) {
                case TEMPERATURE1:
                    return R.string.camera_strings_accessibility_whitebalance_temperature_1_txt;
                case TEMPERATURE2:
                    return R.string.camera_strings_accessibility_whitebalance_temperature_2_txt;
                case TEMPERATURE3:
                    return R.string.camera_strings_accessibility_whitebalance_temperature_3_txt;
                default:
                    break;
            }
        }

        return -1;
    }

    /**
     * Returns the illustration drawable for a setting's explanation screen. The mic image depends
     * on the camera facing at call time, like the mic sub-description. Keys without an
     * illustration get -1.
     */
    public static int getImageResId(@NonNull SettingKey.Key key) {
        if (CameraSettings.MIC.equals(key)) {
            if (CameraProSetting.getInstance().getCurrentCameraId().isFront()) {
                return R.drawable.camera_wizard_mic_setting_front_icn;
            } else {
                return R.drawable.camera_wizard_mic_setting_rear_icn;
            }
        }
        if (CameraSettings.FACE_DETECTION.equals(key)) {
            return R.drawable.camera_wizard_face_eye_af_updated_icn;
        }
        if (CommonSettings.DISP_CUSTOM.equals(key)) {
            return R.drawable.camera_custom_disp_button_image_icn;
        }
        if (CommonSettings.REMOTE_BUTTON_CUSTOM.equals(key)) {
            return R.drawable.ble_remote_control_c1_button_custom_illust_camera_icn;
        }
        if (CameraSettings.LOW_LIGHT_MODE.equals(key)) {
            return R.drawable.camera_wizard_low_light_mode_icn;
        }
        if (CameraSettings.COMPUTATIONAL_MODE.equals(key)) {
            return R.drawable.camera_wizard_computational_photo_icn;
        }
        if (CommonSettings.GEOTAG.equals(key)) {
            return R.drawable.camera_wizard_save_location_icn;
        }
        if (CameraSettings.HAND_SHUTTER.equals(key)) {
            return R.drawable.camera_wizard_hand_shutter_icn;
        }
        if (CameraSettings.MACRO_MODE.equals(key)) {
            return R.drawable.camera_wizard_close_up_shooting_icn;
        }

        return -1;
    }

    public static int getAspectRatioTextId(AspectRatio aspectRatio) {
        switch (aspectRatio) {
            case FOUR_TO_THREE:
                return R.string.camera_strings_aspect_ratio_4x3_txt;
            case SIXTEEN_TO_NINE:
                return R.string.camera_strings_aspect_ratio_16x9_txt;
            case ONE_TO_ONE:
                return R.string.camera_strings_aspect_ratio_1x1_txt;
            case THREE_TO_TWO:
                return R.string.camera_strings_aspect_ratio_3x2_txt;
            default:
                return -1;
        }
    }

    /**
     * Accepts values of two setting types (connect mode and network usage) in one method by
     * comparing the value to each constant in turn. Any other UserSettingValue, including other
     * values of those same types, falls through to -1.
     */
    public static int getStreamingSettingTextId(@NonNull UserSettingValue userSettingValue) {
        if (StreamingConnectMode.RTMP_URL.equals(userSettingValue)) {
            return R.string.camera_strings_streaming_connect_mode_rtmp_txt;
        } else if (StreamingConnectMode.YOUTUBE.equals(userSettingValue)) {
            return R.string.camera_strings_streaming_connect_mode_youtube_txt;
        } else if (NetworkUsage.WIFI_ONLY.equals(userSettingValue)) {
            return R.string.camera_strings_network_usage_wifi_only_short_txt;
        } else if (NetworkUsage.ANY_NETWORK.equals(userSettingValue)) {
            return R.string.camera_strings_network_usage_any_network_short_txt;
        } else {
            return -1;
        }
    }
}
