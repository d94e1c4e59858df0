/*
 * The cells of the More-modes grid: each shows its item's icon over its label, is spoken with the
 * item's spoken label, and runs the item's action when tapped.
 */
package jp.co.draratro.mc.camera.view.addon

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AddonAdapter(
    private val context: Context,
    private val items: List<AddonItem>,
) : RecyclerView.Adapter<AddonAdapter.ViewHolder>() {
    class ViewHolder(val cell: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            gravity = Gravity.CENTER
            isFocusable = true
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.cell.apply {
            setText(item.labelResId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.iconResId, 0, 0)
            contentDescription = context.getString(item.accessibilityResId)
            setOnClickListener { item.onClick() }
        }
    }

    override fun getItemCount(): Int = items.size
}
