/*
 * The dialog in which the user types the stream key that the RTMP server gave them.
 */
package jp.co.draratro.mc.camera.view.inputdialog

import android.text.InputType
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings

class RtmpKeyInputDialog : SettingInputDialog(CommonSettings.RTMP_STREAM_KEY,
    R.string.camera_strings_rtmp_key_input_title_txt, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
    companion object {
        const val TAG_RTMPKEY_INPUT_DIALOG = "RtmpKeyInputDialog"

        @JvmStatic
        fun newInstance() = RtmpKeyInputDialog()
    }
}
