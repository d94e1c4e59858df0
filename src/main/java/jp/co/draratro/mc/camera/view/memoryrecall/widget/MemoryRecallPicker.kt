/*
 * The row of memory-recall slots: one numbered, selectable item per slot, as many as the count
 * bound to it; a tap selects one.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class MemoryRecallPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var selectedIndex = 0
        private set

    fun setItemCount(count: Int) {
        removeAllViews()
        for (i in 0 until count) {
            addView(TextView(context).apply {
                text = (i + 1).toString()
                gravity = Gravity.CENTER
                isSelected = i == selectedIndex
                setOnClickListener { select(i) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        if (selectedIndex >= count) {
            select(0)
        }
    }

    fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
    }
}
