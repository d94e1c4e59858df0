/*
 * Supplies the rows of the basic-mode secondary settings ListView, showing only the
 * CameraSettingItems of the first category in the list it is given. Each row gets a title, an
 * optional value line and, for SWITCH items, a switch reflecting the selected value, all disabled
 * when the item is restricted. The item list must be non-null and hold at least one category
 * before the list asks for rows, because every lookup dereferences it directly. getSettingItem
 * lets callers find a row's item by setting key.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Switch
import android.widget.TextView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class BasicModeSecondarySettingsAdapter(
    private val mContext: Context,
    settingItems: List<CameraSettingCategoryItem>?
) : BaseAdapter() {
    private var mSettingItems: List<CameraSettingCategoryItem>? = null

    init {
        setSettingItems(settingItems)
    }

    /**
     * Replaces the list without notifying observers. Callers must call notifyDataSetChanged for
     * the ListView to pick up the new rows.
     */
    fun setSettingItems(settingItems: List<CameraSettingCategoryItem>?) {
        mSettingItems = settingItems
    }

    override fun getCount(): Int {
        // Counts only the first category's items; other categories in the list never become rows.
        return mSettingItems!![0].cameraSettingItems.size
    }

    override fun getItem(position: Int): Any {
        return mSettingItems!![0].cameraSettingItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var lConvertView = convertView
        // Recycled rows are reused, so the branches below set each child's state both ways.
        // Leaving out an else branch would carry visibility or padding over from a previous item.
        if (lConvertView == null) {
            lConvertView = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_basic_mode_setting_list_item, null)
        }
        val item = mSettingItems!![0].cameraSettingItems[position] as CameraSettingItem
        var padding: Int
        val titleContainer = lConvertView!!.findViewById<View>(R.id.title_container)
        // A clickable row view handles its own touches, so the ListView's item click is not
        // delivered for restricted items that have no dialog to show.
        lConvertView.isClickable =
            item.isRestricted && item.restrictMessageDialogId === DialogId.DLG_INVALID

        // Switch rows drop the end padding; other rows keep the list item end margin
        if (item.settingLayoutType === SettingLayoutType.SWITCH) {
            with(titleContainer) {
                setPaddingRelative(paddingStart, paddingTop, 0, paddingBottom)
            }
        } else {
            padding = mContext.resources.getDimensionPixelSize(
                R.dimen.auto_mode_settings_list_item_margin_end
            )
            with(titleContainer) {
                setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)
            }
        }

        val title = lConvertView.findViewById<TextView>(R.id.title)
        if (item.titleResId != -1) {
            title.setText(item.titleResId)
            title.isEnabled = !item.isRestricted
        }

        val settingValue = item.valueText
        val subDescription = lConvertView.findViewById<TextView>(R.id.sub_description)
        // The value line is hidden for switches, whose state the switch itself shows, and when
        // valueText is null or empty.
        if (item.settingLayoutType === SettingLayoutType.SWITCH || TextUtils.isEmpty(settingValue)) {
            subDescription.visibility = View.GONE
        } else {
            subDescription.text = settingValue
            subDescription.visibility = View.VISIBLE
            subDescription.isEnabled = !item.isRestricted
        }

        val switchWidget = lConvertView.findViewById<Switch>(R.id.switch_widget)
        if (item.settingLayoutType === SettingLayoutType.SWITCH) {
            // The switch is checked unless the selected value is the off value. With no selected
            // value, the checked state is left as it was.
            item.selectedValueItem?.let {
                switchWidget.isChecked = !it.isOffValue
            }

            switchWidget.visibility = View.VISIBLE
            switchWidget.isEnabled = !item.isRestricted
        } else {
            switchWidget.visibility = View.GONE
        }
        // Sets the whole row's accessibility text from the item, replacing what the child views
        // would announce.
        lConvertView.contentDescription = item.additionalTextForAccessibility
        return lConvertView
    }

    /**
     * Linear search by key identity (===) over the first category's items, returning null when no
     * row matches.
     */
    fun getSettingItem(key: SettingKey.Key<*>): CameraSettingItem? {
        for (i in 0 until count) {
            val item = mSettingItems!![0].cameraSettingItems[i] as CameraSettingItem
            if (item.key === key) {
                return item
            }
        }
        return null
    }
}
