/*
 * The options of a streaming quick setting item in a row: each shows its label, is marked when it
 * is the selected one, and reports a tap on it to the given callback.
 */
package jp.co.draratro.mc.camera.view.setting.streamingquicksetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.databinding.StreamingQuickSettingOptionItemBinding
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingOptionItem

class StreamingQuickSettingOptionItemAdapter(
    private val onClick: (QuickSettingOptionItem) -> Unit
) : RecyclerView.Adapter<StreamingQuickSettingOptionItemAdapter.ViewHolder>() {
    class ViewHolder(val binding: StreamingQuickSettingOptionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<QuickSettingOptionItem> = emptyList()

    fun updateItems(items: List<QuickSettingOptionItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(StreamingQuickSettingOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.optionText.apply {
            setText(item.textResId)
            isSelected = item.isSelected
            isEnabled = item.appearance == SettingAppearance.ENABLED
            setOnClickListener { onClick(item) }
        }
    }
}
