/*
 * Variant of the basic-mode detail screen whose value list appears only for VALUES_IMAGE_DETAIL
 * items and whose optional info image sits in one fixed ImageView, with no switching between
 * layout alternatives. updateViews refills or creates the ValueArrayAdapter, loads the image when
 * imageResId is not -1, and joins the description with each sub-description after a blank line.
 * The divider shows only when both the description and the list are visible. newInstance sets
 * mCameraSettingItem, which must happen before updateViews runs.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class BasicModeCameraSettingsImageDetailFragment : CameraSettingsDetailFragment() {
    override fun updateViews(view: View) {
        val settingLayoutType = mCameraSettingItem.settingLayoutType
        val valueList = view.findViewById<ListView>(R.id.value_list)
        val description = view.findViewById<TextView>(R.id.description)
        val categoryDivider = view.findViewById<View>(R.id.category_divider)
        val infoImage = view.findViewById<ImageView>(R.id.info_image)

        if (settingLayoutType == SettingLayoutType.VALUES_IMAGE_DETAIL) {
            valueList.visibility = View.VISIBLE
            valueList.choiceMode = mCameraSettingItem.choiceMode
            // Reusing the adapter keeps the single click listener set on first creation.
            // Notifications are off during clear and addAll, so only the final
            // notifyDataSetChanged redraws the list.
            valueList.adapter?.let {
                (it as ValueArrayAdapter).run {
                    setNotifyOnChange(false)
                    clear()
                    addAll(mCameraSettingItem.options)
                    notifyDataSetChanged()
                }
            } ?: run {
                valueList.adapter = ValueArrayAdapter(context!!, mCameraSettingItem.options, mCameraSettingItem.choiceMode)
                valueList.setOnItemClickListener { parent, _, position, _ ->
                    handleItemClicked(parent, position)
                }
            }
        } else {
            valueList.visibility = View.GONE
        }

        val infoImageResId = mCameraSettingItem.imageResId
        if (infoImageResId != -1) {
            infoImage.visibility = View.VISIBLE
            // setImageResource loads the drawable by id directly. Any id other than -1 is taken as
            // a valid drawable.
            infoImage.setImageResource(infoImageResId)
        } else {
            infoImage.visibility = View.GONE
        }

        val descriptionResId: Int = mCameraSettingItem.descriptionResId
        val subDescriptionResIdList: List<Int?> = mCameraSettingItem.subDescriptionResIdList

        if (descriptionResId != -1) {
            description.visibility = View.VISIBLE
            var descText: String? = context?.getString(descriptionResId)
            for (subDescriptionResId in subDescriptionResIdList) {
                // Every sub-description is separated by a blank line: main text, empty line, then
                // the sub-text. Unlike the other detail fragment, there is no single-newline list
                // joining and no scrolling movement method.
                if (subDescriptionResId != -1) {
                    descText = "$descText\n\n${context?.getString(subDescriptionResId!!)}"
                }
            }
            description.text = descText
            description.removeAccessibilityClickable()
        } else {
            description.visibility = View.GONE
        }

        if (description.visibility == View.VISIBLE && valueList.visibility == View.VISIBLE) {
            categoryDivider.visibility = View.VISIBLE
        } else {
            categoryDivider.visibility = View.GONE
        }
    }

    /**
     * Shares its key string with BasicModeCameraSettingsDetailFragment.
     */
    override fun getStateItemKey(): String = STATE_ITEM_KEY

    override fun getLayoutResId() = R.layout.fragment_basic_mode_setting_image_detail

    companion object {
        const val STATE_ITEM_KEY = "BasicModeSettingItem"
        fun newInstance(item: CameraSettingItem) = BasicModeCameraSettingsImageDetailFragment().also {
            it.mCameraSettingItem = item
        }
    }
}
