/*
 * The options of a basic quick setting item in a row: each shows its label, is marked when it is
 * the selected one, is dimmed when its appearance says it can't be chosen now, and reports a tap
 * on it to the given callback.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.databinding.QuickSettingOptionItemBinding
import jp.co.draratro.mc.camera.setting.SettingAppearance

class QuickSettingOptionItemAdapter(
    private val onClick: (QuickSettingOptionItem) -> Unit
) : RecyclerView.Adapter<QuickSettingOptionItemAdapter.ViewHolder>() {
    class ViewHolder(val binding: QuickSettingOptionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<QuickSettingOptionItem> = emptyList()

    fun updateItems(items: List<QuickSettingOptionItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(QuickSettingOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.optionText.apply {
            setText(item.textResId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (item.iconResId != -1) item.iconResId else 0, 0, 0)
            isSelected = item.isSelected
            isEnabled = item.appearance == SettingAppearance.ENABLED
            setOnClickListener { onClick(item) }
        }
    }
}
