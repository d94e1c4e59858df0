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

    // No dialog: a restricted setting or value that has nothing to explain.
    DLG_INVALID(0, 0, Cancelable.TRUE)
}
