/*
 * The Fn customising screen of the pro settings: the functions the Fn menu may hold, the ones in
 * it checked. Clicking one hands it to the activity like a detail screen's value (the activity
 * turns it into the stored setting). A long press holds a row until the next click, and the
 * activity hears while a row is held.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem

class ProModeCameraSettingsFunctionCustomFragment : CameraSettingsDetailFragment() {
    interface OnItemDraggingListener {
        fun onItemDragging(isDragging: Boolean)
    }

    private var isDragging = false

    override fun updateViews(view: View) {
        val valueList = view.findViewById<ListView>(R.id.value_list)
        valueList.choiceMode = mCameraSettingItem.choiceMode
        valueList.adapter = ValueArrayAdapter(requireContext(), mCameraSettingItem.options, mCameraSettingItem.choiceMode)
        valueList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            setDragging(false)
            handleItemClicked(parent, position)
        }
        valueList.onItemLongClickListener = AdapterView.OnItemLongClickListener { _, _, _, _ ->
            setDragging(true)
            true
        }
    }

    private fun setDragging(dragging: Boolean) {
        if (isDragging != dragging) {
            isDragging = dragging
            (activity as? OnItemDraggingListener)?.onItemDragging(dragging)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_function_custom

    override fun getStateItemKey() = STATE_ITEM_KEY

    companion object {
        private const val STATE_ITEM_KEY = "FunctionCustomItem"

        fun newInstance(item: CameraSettingItem) = ProModeCameraSettingsFunctionCustomFragment().also {
            it.mCameraSettingItem = item
        }
    }
}
