/*
 * Fills the image variant of the pro-mode setting detail screen from mCameraSettingItem, which
 * newInstance assigns. The title bar and value list appear only for the VALUES_IMAGE_DETAIL layout
 * type; this screen has no switch mode. An illustration appears when imageResId is set. The
 * description is built from a main string plus sub-strings, and the dividers around the list and
 * the information row follow the visibility of the views beside them.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class ProModeCameraSettingsImageDetailFragment : CameraSettingsDetailFragment() {
    override fun updateViews(view: View) {
        val settingLayoutType = mCameraSettingItem.settingLayoutType

        val detailBar = view.findViewById<View>(R.id.detail_bar)
        val detailTitle: TextView = view.findViewById<View>(R.id.detail_title) as TextView
        val valueList: ListView = view.findViewById<View>(R.id.value_list) as ListView
        val description: TextView = view.findViewById<View>(R.id.description) as TextView
        val infoContainer = view.findViewById<View>(R.id.info_container)
        val information: TextView = view.findViewById<View>(R.id.information) as TextView
        val infoIcn = view.findViewById<View>(R.id.info_icn)
        val infoDivider = view.findViewById<View>(R.id.info_divider)
        val button = view.findViewById<ImageButton>(R.id.detail_back_key)
        val infoImage: ImageView = view.findViewById<View>(R.id.info_image) as ImageView
        val listDivider = view.findViewById<View>(R.id.list_divider)

        // Any other layout type hides the bar, the title and the list.
        if (settingLayoutType == SettingLayoutType.VALUES_IMAGE_DETAIL) {
            detailBar.visibility = View.VISIBLE
            detailTitle.visibility = View.VISIBLE
            valueList.visibility = View.VISIBLE

            detailTitle.setText(mCameraSettingItem.titleResId)
            valueList.choiceMode = mCameraSettingItem.choiceMode
            // On a repeat call, the existing adapter is refilled with notifications paused, so the
            // list refreshes once. The click listener is attached only when the adapter is first
            // created.
            if (valueList.adapter != null) {
                val adapter: ValueArrayAdapter = valueList.getAdapter() as ValueArrayAdapter
                adapter.setNotifyOnChange(false)
                adapter.clear()
                adapter.addAll(mCameraSettingItem.options)
                adapter.notifyDataSetChanged()
            } else {
                valueList.adapter = ValueArrayAdapter(
                    context!!,
                    mCameraSettingItem.options,
                    mCameraSettingItem.choiceMode)
                valueList.onItemClickListener = AdapterView.OnItemClickListener({ parent, _, pos: Int, _ -> this.handleItemClicked(parent, pos) })
            }
        }
        else {
            detailBar.visibility = View.GONE
            detailTitle.visibility = View.GONE
            valueList.visibility = View.GONE
        }
        val imageResId = mCameraSettingItem.imageResId
        // A resource id of -1 means no image, and the ImageView is hidden.
        if (imageResId != -1) {
            infoImage.visibility = View.VISIBLE
            infoImage.setImageResource(imageResId)
        } else {
            infoImage.visibility = View.GONE
        }
        val descriptionResId = mCameraSettingItem.descriptionResId
        val subDescriptionResIdList = mCameraSettingItem.subDescriptionResIdList
        // A description id of -1 hides the description, whatever the sub-description ids are.
        if (descriptionResId != -1) {
            var descString = context?.getString(descriptionResId)
            description.visibility = View.VISIBLE
            for (subDescriptionResId in subDescriptionResIdList) {
                if (subDescriptionResId != -1) {
                    // Each present sub-description follows a blank line, with no special case for
                    // any setting key. For example, "Main" plus "Note" gives "Main\n\nNote".
                    descString += ("\n\n" + context?.getString(subDescriptionResId))
                }
            }
            description.text = descString.also {
                description.movementMethod = ScrollingMovementMethod.getInstance()
                description.removeAccessibilityClickable()
            }
        } else {
            description.visibility = View.GONE
        }
        // This reads visibilities set above, so it must run after both the list block and the
        // description block. The list divider appears only when the description and the list are
        // both shown.
        if (description.visibility == View.VISIBLE && valueList.visibility == View.VISIBLE) {
            listDivider.visibility = View.VISIBLE
        } else {
            listDivider.visibility = View.GONE
        }

        if (mCameraSettingItem.informationResId != -1) {
            infoContainer.visibility = View.VISIBLE
            information.visibility = View.VISIBLE
            // If the text is empty, the TextView keeps its previous text but stays visible.
            val informationText = getInformationText()
            if (!TextUtils.isEmpty(informationText)) {
                information.text = informationText
            }
            infoIcn.visibility = View.VISIBLE
        } else {
            infoContainer.visibility = View.GONE
            information.visibility = View.GONE
            infoIcn.visibility = View.GONE
        }
        // The information divider follows the information view's visibility.
        if (information.visibility == View.VISIBLE) {
            infoDivider.visibility = View.VISIBLE
        }
        else {
            infoDivider.visibility = View.GONE
        }

        // The back key delegates to the activity's back handling.
        button.setOnClickListener { activity?.onBackPressed() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_setting_image_detail
    }

    override fun getStateItemKey(): String {
        return STATE_ITEM_KEY
    }

    companion object {
        private const val STATE_ITEM_KEY = "CameraSettingItem"
        fun newInstance(
                item: CameraSettingItem
        ): ProModeCameraSettingsImageDetailFragment {
            val fragment = ProModeCameraSettingsImageDetailFragment()
            // Assigns the item straight to the inherited field before the fragment is returned.
            fragment.mCameraSettingItem = item
            return fragment
        }
    }
}
