/*
 * Fills the pro-mode setting detail screen from mCameraSettingItem, which newInstance assigns.
 * updateViews picks what to show from the item's layout type: a switch bar, a list of values, or
 * neither. It then builds the description from a main string and sub-strings, shows an information
 * row when the item has one, and wires the back key to the activity's back handling.
 * getLayoutResId and getStateItemKey override CameraSettingsDetailFragment to return this screen's
 * layout and the key string for the item.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class ProModeCameraSettingsDetailFragment : CameraSettingsDetailFragment() {
    /**
     * Each branch sets the visibility of every view it touches, so calling this again after the
     * item changes leaves no view from the previous state showing.
     */
    override fun updateViews(view: View) {
        val settingLayoutType = mCameraSettingItem.settingLayoutType
        val selectedValueItem = mCameraSettingItem.selectedValueItem

        val detailBar = view.findViewById<View>(R.id.detail_bar)
        val detailTitle = view.findViewById<View>(R.id.detail_title) as TextView
        val valueList = view.findViewById<View>(R.id.value_list) as ListView
        val description = view.findViewById<View>(R.id.description) as TextView
        val infoContainer = view.findViewById<View>(R.id.info_container)
        val information = view.findViewById<View>(R.id.information) as TextView
        val infoIcn = view.findViewById<View>(R.id.info_icn)
        val infoDivider = view.findViewById<View>(R.id.info_divider)
        val button = view.findViewById<ImageButton>(R.id.detail_back_key)

        when (settingLayoutType) {
            SettingLayoutType.SWITCH_DETAIL -> {
                detailBar.visibility = View.VISIBLE
                detailTitle.visibility = View.VISIBLE
                valueList.visibility = View.GONE

                // The bar's text color and background both follow whether the selected value is an
                // off value. The title shows the selected value's name, not the setting's title.
                val isActive = !selectedValueItem.isOffValue
                val color = ContextCompat.getColor(context!!,
                        if (isActive) {
                            R.color.settings_detail_active_text_color
                        } else {
                            R.color.settings_detail_inactive_text_color
                        })
                detailTitle.setTextColor(color)
                detailTitle.setText(selectedValueItem.nameResId)
                // The lambda's parameter is the clicked bar view, not the back key.
                detailBar.setOnClickListener { button -> handleSwitchBarClicked(button) }
                detailBar.background = ContextCompat.getDrawable(context!!,
                        if (isActive)
                            R.drawable.settings_detail_switch_active
                        else
                            R.drawable.settings_detail_switch_inactive)
            }
            SettingLayoutType.VALUES_DETAIL -> {
                detailBar.visibility = View.VISIBLE
                detailTitle.visibility = View.VISIBLE
                valueList.visibility = View.VISIBLE

                detailTitle.setText(mCameraSettingItem.titleResId)
                valueList.choiceMode = mCameraSettingItem.choiceMode
                // On a repeat call, the existing adapter is refilled in place. Change
                // notifications are paused during clear and addAll, so the list refreshes once
                // through notifyDataSetChanged. The click listener is attached only when the
                // adapter is first created.
                if (valueList.adapter != null) {
                    (valueList.adapter as ValueArrayAdapter).let {
                        it.setNotifyOnChange(false)
                        it.clear()
                        it.addAll(mCameraSettingItem.options)
                        it.notifyDataSetChanged()
                    }
                } else {
                    valueList.adapter = ValueArrayAdapter(
                            context!!,
                            mCameraSettingItem.options,
                            mCameraSettingItem.choiceMode)
                    valueList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, pos: Int, _ ->
                        handleItemClicked(parent, pos)
                    }
                }
            }
            else -> {
                // Any other layout type hides the bar, the title and the list.
                detailBar.visibility = View.GONE
                detailTitle.visibility = View.GONE
                valueList.visibility = View.GONE
            }
        }
        val descriptionResId = mCameraSettingItem.descriptionResId
        val subDescriptionResIdList = mCameraSettingItem.subDescriptionResIdList
        // A resource id of -1 marks a description, sub-description or information entry as absent;
        // absent sub-descriptions are skipped.
        if (descriptionResId != -1) {
            var descString = context?.getString(descriptionResId)
            description.visibility = View.VISIBLE
            for (subDescriptionResId in subDescriptionResIdList) {
                if (subDescriptionResId == -1) continue
                // For the save-destination setting, a sub-description starting with '-' is joined
                // with a single line break, so it reads as an item under the previous text. Any
                // other sub-description gets a blank line first. For example, "Main" then "-SD"
                // then "Note" gives "Main\n-SD\n\nNote".
                if (mCameraSettingItem.key == CommonSettings.SAVE_DESTINATION) {
                    descString += run {
                        val subDescString = context?.getString(subDescriptionResId)
                        if (subDescString?.startsWith('\u002D') == true) "\n$subDescString" else "\n\n$subDescString"
                    }
                } else descString += ("\n\n" + context?.getString(subDescriptionResId))
            }
            description.text = descString.also {
                // The scrolling movement method lets a long description scroll inside its
                // TextView.
                description.movementMethod = ScrollingMovementMethod.getInstance()
                description.removeAccessibilityClickable()
            }
        } else {
            description.visibility = View.GONE
        }
        if (mCameraSettingItem.informationResId != -1) {
            infoContainer.visibility = View.VISIBLE
            information.visibility = View.VISIBLE
            // If the text is empty, the TextView keeps whatever text it already had, but it is
            // still shown.
            val informationText = informationText
            if (!TextUtils.isEmpty(informationText)) {
                information.text = informationText
            }
            infoIcn.visibility = View.VISIBLE
        } else {
            infoContainer.visibility = View.GONE
            information.visibility = View.GONE
            infoIcn.visibility = View.GONE
        }
        // The divider follows the information view's visibility, which the block above has just
        // set.
        if (information.visibility == View.VISIBLE) {
            infoDivider.visibility = View.VISIBLE
        } else {
            infoDivider.visibility = View.GONE
        }

        button.setOnClickListener { activity?.onBackPressed() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_setting_detail
    }

    public override fun getStateItemKey(): String {
        return STATE_ITEM_KEY
    }

    companion object {
        private const val STATE_ITEM_KEY = "CameraSettingItem"

        /**
         * Assigns the item straight to the inherited field before the fragment is returned.
         */
        fun newInstance(
                item: CameraSettingItem
        ): ProModeCameraSettingsDetailFragment {
            val fragment = ProModeCameraSettingsDetailFragment()
            fragment.mCameraSettingItem = item
            return fragment
        }
    }
}
