/*
 * The dialog in which the user types the RTMP server's URL for streaming to a server of their own.
 */
package jp.co.draratro.mc.camera.view.inputdialog

import android.text.InputType
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings

class RtmpUrlInputDialog : SettingInputDialog(CommonSettings.RTMP_STREAM_URL,
    R.string.camera_strings_rtmp_url_input_title_txt, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI) {
    companion object {
        const val TAG_RTMPURL_INPUT_DIALOG = "RtmpUrlInputDialog"

        @JvmStatic
        fun newInstance() = RtmpUrlInputDialog()
    }
}
