/*
 * A dialog in which the user types the value of a text setting: it shows the stored value, and OK
 * stores what was typed.
 */
package jp.co.draratro.mc.camera.view.inputdialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.SettingKey

abstract class SettingInputDialog(
    private val key: SettingKey.Key<String>,
    private val titleId: Int,
    private val inputType: Int
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        input.isSingleLine = true
        input.inputType = inputType
        input.setText(CameraProSetting.getInstance().get(key))
        return AlertDialog.Builder(requireContext())
            .setTitle(titleId)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                CameraProSetting.getInstance().set(key, input.text.toString().trim())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
