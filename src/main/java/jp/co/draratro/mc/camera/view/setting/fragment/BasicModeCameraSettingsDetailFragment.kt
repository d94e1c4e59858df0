/*
 * Fills the basic-mode setting detail screen for one CameraSettingItem. updateViews, which
 * overrides the base fragment's hook, shows a selectable value list for VALUES_DETAIL items,
 * builds a description from a main string plus sub-strings, and shows an optional image. Whether
 * the item has an image (imageResId other than -1) decides which description TextView and divider
 * ids are used, so the layout holds two alternatives of each. newInstance sets mCameraSettingItem
 * before the fragment is shown, since updateViews reads it with no null check.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class BasicModeCameraSettingsDetailFragment : CameraSettingsDetailFragment() {
    override fun updateViews(view: View) {
        // -1 marks an absent resource id on the item, and the same sentinel is checked for the
        // description and each sub-description below.
        val hasImage = mCameraSettingItem.imageResId != -1

        val settingLayoutType = mCameraSettingItem.settingLayoutType
        val valueList = view.findViewById<ListView>(R.id.value_list)
        val description = view.findViewById<TextView>(if (hasImage) R.id.description_image else R.id.description)

        val categoryDivider = view.findViewById<View>(if (hasImage) R.id.category_divider_image else R.id.category_divider)
        val settingImage = view.findViewById<ImageView>(R.id.setting_image)

        when (settingLayoutType) {
            SettingLayoutType.VALUES_DETAIL -> {
                valueList.visibility = View.VISIBLE
                valueList.choiceMode = mCameraSettingItem.choiceMode
                // An adapter left from an earlier pass is refilled in place. Change notification
                // stays off during clear and addAll so the list redraws once, and the click
                // listener is attached only when the adapter is first created.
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
            }
            else -> valueList.visibility = View.GONE
        }

        val descriptionResId: Int = mCameraSettingItem.descriptionResId
        val subDescriptionResIdList: List<Int?> = mCameraSettingItem.subDescriptionResIdList

        if (descriptionResId != -1) {
            description.visibility = View.VISIBLE
            var descText: String? = context?.getString(descriptionResId)
            // Sub-descriptions equal to -1 are skipped. Each other one is appended after a blank
            // line, except in the save-destination case below.
            for (subDescriptionResId in subDescriptionResIdList) {
                if (subDescriptionResId != -1) {
                    if (mCameraSettingItem.key == CommonSettings.SAVE_DESTINATION) {
                        var subDescText = context?.getString(subDescriptionResId!!)
                        if (subDescriptionResId == R.string.camera_strings_frame_rate_120fps_txt) {
                            subDescText = if (Locale.getDefault()
                                    .language == Locale.JAPANESE.language
                            ) {
                                "\u30fb$subDescText"
                            } else {
                                "- $subDescText"
                            }
                        }
                        when {
                            // Prefixed texts are joined with a single newline so consecutive
                            // entries form a list. For example, the main text is followed by "- A"
                            // on the next line, while unprefixed texts start a new paragraph after
                            // a blank line.
                            subDescText?.startsWith('-') == true || subDescText?.startsWith('\u30fb') == true -> {
                                descText = "${descText}\n$subDescText"
                            }
                            else -> {
                                descText = "$descText\n\n$subDescText"
                            }
                        }
                    } else {
                        descText = "$descText\n\n${context?.getString(subDescriptionResId!!)}"
                    }
                }
            }
            description.text = descText
            // ScrollingMovementMethod lets a long joined description scroll inside the TextView
            // instead of being cut off.
            description.movementMethod = ScrollingMovementMethod()
            description.removeAccessibilityClickable()
        } else {
            description.visibility = View.GONE
        }

        // The divider separates the description from the list, so it is needed only when both are
        // visible.
        if (description.visibility == View.VISIBLE && valueList.visibility == View.VISIBLE) {
            categoryDivider.visibility = View.VISIBLE
        } else {
            categoryDivider.visibility = View.GONE
        }

        if (hasImage) {
            settingImage.setImageDrawable(ContextCompat.getDrawable(context!!, mCameraSettingItem.imageResId))
            settingImage.visibility = View.VISIBLE
        } else {

            settingImage.visibility = View.GONE
        }
    }

    /**
     * Uses the same key string as BasicModeCameraSettingsImageDetailFragment.
     */
    override fun getStateItemKey(): String = STATE_ITEM_KEY

    override fun getLayoutResId() = R.layout.fragment_basic_mode_setting_detail

    companion object {
        const val STATE_ITEM_KEY = "BasicModeSettingItem"
        fun newInstance(item: CameraSettingItem) = BasicModeCameraSettingsDetailFragment().also {
            it.mCameraSettingItem = item
        }
    }
}
