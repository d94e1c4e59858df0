/*
 * The message dialogs: each names its message, its button (none for a progress dialog that the
 * screen closes itself), whether back or an outside touch may cancel it, and the message type by
 * which the user may ask never to see it again.
 */
package jp.co.draratro.mc.camera.view.messagedialog

import androidx.annotation.StringRes
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.MessageType
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog.Cancelable

enum class DialogId(
    @StringRes val messageId: Int,
    @StringRes val buttonId: Int,
    val isCancelable: Cancelable,
    /** The message the user can ask never to see again; null for one always shown. */
    val messageType: MessageType? = null
) {
    ADD_YOUTUBE_EVENT_EMPTY_TITLE(R.string.camera_strings_youtube_live_event_empty_title_txt, android.R.string.ok, Cancelable.TRUE),
    ADD_YOUTUBE_EVENT_AUDIENCE_UNSELECTED(R.string.camera_strings_youtube_live_event_audience_unselected_txt, android.R.string.ok, Cancelable.TRUE),
    ADD_YOUTUBE_EVENT_EXECUTING(R.string.camera_strings_youtube_live_event_executing_txt, 0, Cancelable.FALSE),
    ADD_YOUTUBE_EVENT_RESULT_OK(R.string.camera_strings_youtube_live_event_result_ok_txt, android.R.string.ok, Cancelable.TRUE),
    ADD_YOUTUBE_EVENT_RESULT_NG(R.string.camera_strings_youtube_live_event_result_ng_txt, android.R.string.ok, Cancelable.TRUE),
    ADD_YOUTUBE_EVENT_RESULT_NETWORK_NG(R.string.camera_strings_youtube_live_event_result_network_ng_txt, android.R.string.ok, Cancelable.TRUE),
    DUE_TO_YOUTUBE_AUTHORIZATION_FAILED(R.string.camera_strings_youtube_authorization_failed_txt, android.R.string.ok, Cancelable.TRUE),
    APPLICATION_NOTIFICATION_NETWORK(R.string.camera_strings_qrcode_notification_network_txt, android.R.string.ok, Cancelable.TRUE),
    CONNECT_WIFI_SETTING(R.string.camera_strings_qrcode_connect_wifi_setting_txt, android.R.string.ok, Cancelable.TRUE),
    DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP(R.string.camera_strings_facebook_account_not_setup_txt, android.R.string.ok, Cancelable.TRUE),
    DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED(R.string.camera_strings_facebook_live_access_failed_txt, android.R.string.ok, Cancelable.TRUE),

    // Why a setting or one of its values is restricted (SettingAppearanceChecker)
    COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_CAPTURING_MODE(R.string.camera_strings_computational_mode_unable_for_capturing_mode_txt, android.R.string.ok, Cancelable.TRUE),
    COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT(R.string.camera_strings_computational_mode_unable_for_photo_format_txt, android.R.string.ok, Cancelable.TRUE),
    COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE(R.string.camera_strings_computational_mode_unable_for_drive_mode_txt, android.R.string.ok, Cancelable.TRUE),
    HDR_CONTINUOUS_SHOOTING_RESTRICTION(R.string.camera_strings_hdr_continuous_shooting_restriction_txt, android.R.string.ok, Cancelable.TRUE),
    PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING(R.string.camera_strings_photo_format_unable_for_continuous_shooting_txt, android.R.string.ok, Cancelable.TRUE),
    CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT(R.string.camera_strings_continuous_shooting_unable_for_photo_format_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION(R.string.camera_strings_restrict_photo_format_photo_resolution_txt, android.R.string.ok, Cancelable.TRUE),
    LENS_CORRECTION_ONLY_ON_SUPER_WIDE(R.string.camera_strings_lens_correction_only_on_super_wide_txt, android.R.string.ok, Cancelable.TRUE),
    VIDEO_STABILIZATION_DISABLE_WITH_PRODUCT_SHOWCASE(R.string.camera_strings_video_stabilization_disable_with_product_showcase_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA(R.string.camera_strings_restrict_setting_value_on_front_camera_txt, android.R.string.ok, Cancelable.TRUE),
    DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP(R.string.camera_strings_youtube_account_not_setup_txt, android.R.string.ok, Cancelable.TRUE),
    DUE_TO_NO_NETWORK(R.string.camera_strings_no_network_txt, android.R.string.ok, Cancelable.TRUE),

    // The camera settings screen
    ACCESSIBILITY_COMPLIANCE(R.string.camera_strings_dialog_accessibility_compliance_txt, android.R.string.ok, Cancelable.TRUE),
    CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_SUPER_RESOLUTION_ZOOM(R.string.camera_strings_dialog_continuous_shooting_unnable_for_current_super_resolution_zoom_txt, android.R.string.ok, Cancelable.TRUE),
    FILE_FORMAT_UNABLE_FOR_HDR(R.string.camera_strings_dialog_file_format_unable_for_hdr_txt, android.R.string.ok, Cancelable.TRUE),
    FLASH_UNABLE_FOR_CONTINUOUS_SHOOTING(R.string.camera_strings_dialog_flash_unable_for_continuous_shooting_txt, android.R.string.ok, Cancelable.TRUE),
    FLASH_UNABLE_FOR_LONG_EXPOSURE(R.string.camera_strings_dialog_flash_unable_for_long_exposure_txt, android.R.string.ok, Cancelable.TRUE),
    FOCUS_AREA_OBJECT_TRACKING_RESTRICTION(R.string.camera_strings_dialog_focus_area_object_tracking_restriction_txt, android.R.string.ok, Cancelable.TRUE),
    FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_DESTINATION_CHANGE(R.string.camera_strings_dialog_fourk_high_speed_sd_recommendation_on_destination_change_txt, android.R.string.ok, Cancelable.TRUE),
    FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_VIDEOSIZE_CHANGE(R.string.camera_strings_dialog_fourk_high_speed_sd_recommendation_on_videosize_change_txt, android.R.string.ok, Cancelable.TRUE),
    HDR_UNABLE_FOR_CONTINUOUS_SHOOTING(R.string.camera_strings_dialog_hdr_unable_for_continuous_shooting_txt, android.R.string.ok, Cancelable.TRUE),
    HDR_UNABLE_FOR_CURRENT_COMPUTATIONAL_MODE(R.string.camera_strings_dialog_hdr_unable_for_current_computational_mode_txt, android.R.string.ok, Cancelable.TRUE),
    HDR_UNABLE_FOR_FILE_FORMAT(R.string.camera_strings_dialog_hdr_unable_for_file_format_txt, android.R.string.ok, Cancelable.TRUE),
    HIGH_SPEED_SD_RECOMMENDATION_ON_SETTING_CHANGE(R.string.camera_strings_dialog_high_speed_sd_recommendation_on_setting_change_txt, android.R.string.ok, Cancelable.TRUE),
    LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS(R.string.camera_strings_dialog_location_service_disable_on_contextual_settings_txt, android.R.string.ok, Cancelable.TRUE),
    MIC_RESTRICTION(R.string.camera_strings_dialog_mic_restriction_txt, android.R.string.ok, Cancelable.TRUE),
    PERSONAL_DATA(R.string.camera_strings_dialog_personal_data_txt, android.R.string.ok, Cancelable.TRUE),
    PHOTOFORMAT_UNABLE_FOR_CURRENT_ASPECT_RATIO(R.string.camera_strings_dialog_photoformat_unable_for_current_aspect_ratio_txt, android.R.string.ok, Cancelable.TRUE),
    PRIVACY_POLICY(R.string.camera_strings_dialog_privacy_policy_txt, android.R.string.ok, Cancelable.TRUE),
    PRODUCT_SHOWCASE_RESTRICTION(R.string.camera_strings_dialog_product_showcase_restriction_txt, android.R.string.ok, Cancelable.TRUE),
    REMOTE_CONTROL_CTA(R.string.camera_strings_dialog_remote_control_cta_txt, android.R.string.ok, Cancelable.TRUE, MessageType.REMOCON_CTA_DATA_CONSENT),
    RESET_CONFIRMATION(R.string.camera_strings_dialog_reset_confirmation_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_PHOTO_RESOLUTION(R.string.camera_strings_dialog_restrict_photo_resolution_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_BOKEH_EFFECT(R.string.camera_strings_dialog_restrict_setting_bokeh_effect_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_MULTI_FRAME_HDR(R.string.camera_strings_dialog_restrict_setting_multi_frame_hdr_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE(R.string.camera_strings_dialog_restrict_setting_on_current_video_frame_rate_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION(R.string.camera_strings_dialog_restrict_setting_on_current_video_resolution_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE(R.string.camera_strings_dialog_restrict_setting_on_current_video_resolution_and_frame_rate_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_VALUE_ON_COMPUTATIONAL_MODE_OFF(R.string.camera_strings_dialog_restrict_setting_value_on_computational_mode_off_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_VALUE_ON_CURRENT_LENS(R.string.camera_strings_dialog_restrict_setting_value_on_current_lens_txt, android.R.string.ok, Cancelable.TRUE),
    RESTRICT_SETTING_VALUE_WHEN_MULTI_FRAME_HDR(R.string.camera_strings_dialog_restrict_setting_value_when_multi_frame_hdr_txt, android.R.string.ok, Cancelable.TRUE),
    SHUTTER_SPEED_FOCUS_GUIDE(R.string.camera_strings_dialog_shutter_speed_focus_guide_txt, android.R.string.ok, Cancelable.TRUE, MessageType.SHUTTER_SPEED_FOCUS_GUIDE),
    STREAMING_PERMISSIONS(R.string.camera_strings_dialog_streaming_permissions_txt, android.R.string.ok, Cancelable.TRUE, MessageType.STREAMING_PERMISSIONS),
    STREAMING_NOTES_ON_USE_CHECK(R.string.camera_strings_dialog_streaming_notes_on_use_txt, android.R.string.ok, Cancelable.TRUE, MessageType.STREAMING_NOTES_ON_USE_CHECK),
    STREAMING_PRIVACY_POLICY_CHECK(R.string.camera_strings_dialog_streaming_privacy_policy_txt, android.R.string.ok, Cancelable.TRUE, MessageType.STREAMING_PRIVACY_POLICY_CHECK),
    STREAMING_NOTES_ON_USE(R.string.camera_strings_dialog_streaming_notes_on_use_txt, android.R.string.ok, Cancelable.TRUE, MessageType.STREAMING_NOTES_ON_USE_CHECK),
    STREAMING_PRIVACY_POLICY(R.string.camera_strings_dialog_streaming_privacy_policy_txt, android.R.string.ok, Cancelable.TRUE, MessageType.STREAMING_PRIVACY_POLICY_CHECK),
    S_CINETONE_RESTRICTION(R.string.camera_strings_dialog_s_cinetone_restriction_txt, android.R.string.ok, Cancelable.TRUE),
    UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU(R.string.camera_strings_dialog_unlock_request_for_opening_option_menu_txt, android.R.string.ok, Cancelable.TRUE),
    VIDEO_HDR_RESTRICTION(R.string.camera_strings_dialog_video_hdr_restriction_txt, android.R.string.ok, Cancelable.TRUE),

    // No dialog: a restricted setting or value that has nothing to explain.
    DLG_INVALID(0, 0, Cancelable.TRUE)
}
