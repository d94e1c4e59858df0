/*
 * The message dialogs: each names its message, its button (none for a progress dialog that the
 * screen closes itself) and whether back or an outside touch may cancel it.
 */
package jp.co.draratro.mc.camera.view.messagedialog

import androidx.annotation.StringRes
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog.Cancelable

enum class DialogId(@StringRes val messageId: Int, @StringRes val buttonId: Int, val isCancelable: Cancelable) {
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

    // No dialog: a restricted setting or value that has nothing to explain.
    DLG_INVALID(0, 0, Cancelable.TRUE)
}
