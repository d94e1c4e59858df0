/*
 * The memory recall screen: the slots, each with the pro mode it holds, and one button that saves
 * the current settings into the chosen slot or recalls it, as the activity was asked. After
 * either, the screen closes as back does.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.memoryrecall.viewmodel.MemoryRecallViewModel
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.viewmodel.viewModelProvider

class MemoryRecallFragment : Fragment() {
    /**
     * The model is fetched through the activity on each access rather than cached in the fragment,
     * so it is the same instance whose save-or-recall flag was set before this screen opened.
     */
    private val viewModel: MemoryRecallViewModel
        get() = requireActivity().viewModelProvider[MemoryRecallViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_memory_recall, container, false)
        // The flag is read once, when the view is built, and the click listener uses this captured
        // value, so changing the flag later does not switch an open screen between saving and
        // recalling.
        val isSave = viewModel.isSaveMemoryRecall
        view.findViewById<TextView>(R.id.memory_recall_title).setText(
            if (isSave) R.string.camera_strings_memory_recall_save_txt else R.string.camera_strings_memory_recall_recall_txt)
        val picker = view.findViewById<MemoryRecallPicker>(R.id.memory_recall_picker)
        // The item count is set before the labels because the loop writes into picker child i;
        // setItemCount builds one TextView per slot, which the cast relies on. Each label is the
        // slot's text, a line break, then the saved mode's name or the empty text.
        picker.setItemCount(viewModel.slots.size)
        viewModel.slots.forEachIndexed { i, slot ->
            val mode = viewModel.getSavedMode(slot)
            (picker.getChildAt(i) as TextView).text = getString(slot.textId) + "\n" +
                if (mode != null) getString(CameraSettingResource.getModeNameResId(mode))
                else getString(R.string.camera_strings_memory_recall_empty_txt)
        }
        val button = view.findViewById<Button>(R.id.memory_recall_button)
        button.setText(if (isSave) R.string.camera_strings_memory_recall_save_button_txt
                       else R.string.camera_strings_memory_recall_recall_button_txt)
        button.setOnClickListener {
            // selectedIndex stays within the slots because setItemCount resets it to 0 when it is
            // out of range.
            val slot = viewModel.slots[picker.selectedIndex]
            if (isSave) viewModel.save(slot) else viewModel.recall(slot)
            // The screen closes the way back does, only after save or recall has returned.
            requireActivity().onBackPressed()
        }
        return view
    }
}
