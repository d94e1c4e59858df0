/*
 * Renders one QuickSettingItem either as a basic row (title, selected option, info button and a
 * horizontal options list) or as a streaming row (title and its own horizontal options list).
 * updateItem stores the item and calls updateLayout, which picks the branch from disPlayType,
 * hides the other section and hands the options to the matching adapter. Both adapters report
 * option clicks through onOptionItemClick, and the info button reports the stored item through
 * onInfoClick.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.databinding.QuickSettingItemBinding
import jp.co.draratro.mc.camera.util.isLargeDisplaySize
import jp.co.draratro.mc.camera.view.setting.streamingquicksetting.StreamingQuickSettingOptionItemAdapter

class QuickSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: QuickSettingItemBinding
    /**
     * Null until updateItem runs, and while it is null the info button does nothing.
     */
    private var quickSettingItem: QuickSettingItem? = null

    private val basicOptionAdapter: QuickSettingOptionItemAdapter
    private val streamingOptionAdapter: StreamingQuickSettingOptionItemAdapter

    /**
     * Both adapter lambdas read this at click time, so assigning it after construction still takes
     * effect, and a null value drops the click.
     */
    var onOptionItemClick: ((item: QuickSettingOptionItem) -> Unit)? = null
    var onInfoClick: ((item: QuickSettingItem) -> Unit)? = null

    init {
        binding = QuickSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.itemOptions.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.streamingItemOptions.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        basicOptionAdapter = QuickSettingOptionItemAdapter { item ->
            onOptionItemClick?.invoke(item)
        }
        streamingOptionAdapter = StreamingQuickSettingOptionItemAdapter { item ->
            onOptionItemClick?.invoke(item)
        }
        // Reads quickSettingItem when the click happens, so it always passes the item from the
        // latest updateItem call.
        binding.itemInfo.setOnClickListener {
            quickSettingItem?.let { onInfoClick?.invoke(it) }
        }
        binding.itemOptions.adapter = basicOptionAdapter
        // remove blink when option changed
        binding.itemOptions.itemAnimator = null
        binding.streamingItemOptions.adapter = streamingOptionAdapter
        // remove blink when option changed
        binding.streamingItemOptions.itemAnimator = null
    }

    fun updateItem(item: QuickSettingItem) {
        quickSettingItem = item
        updateLayout()
    }

    /**
     * Sends the given event type to the streaming title only, never to the basic title area.
     */
    fun focusOnItemTitleLayout(accessibilityEvent: Int) {
        binding.streamingItemTitle.sendAccessibilityEvent(accessibilityEvent)
    }

    /**
     * Does nothing when no item is set, because null matches neither display type.
     */
    private fun updateLayout() {
        // Update basic quick setting item
        if (quickSettingItem?.disPlayType == QuickSettingItemType.Basic) {
            quickSettingItem?.let { item ->
                val context = binding.root.context
                if (context.isLargeDisplaySize()) {
                    // On large displays, builds new params from the current ones and anchors the
                    // options list below the title area and to the parent's end. Assigning them
                    // inside apply makes the new constraints take effect.
                    ConstraintLayout.LayoutParams(binding.itemOptions.layoutParams).apply {
                        topToBottom = binding.titleArea.id
                        endToEnd = ConstraintSet.PARENT_ID
                        binding.itemOptions.layoutParams = this
                    }
                }

                // Show basic quick setting
                binding.streamingQuickSetting.visibility = View.GONE

                binding.itemTitle.text = this@QuickSettingItemView.context.getString(item.titleResId)
                binding.selectedOption.text = this@QuickSettingItemView.context.getString(item.selectedOptionResId)

                // Set QSI title area described by item title and seleced option
                binding.titleArea.contentDescription = "${binding.itemTitle.text} ${binding.selectedOption.text}"

                // GONE rather than INVISIBLE, so the button's space collapses when the item has no
                // info.
                binding.itemInfo.visibility = if (item.hasInfo) View.VISIBLE else View.GONE
                // Replaces the list shown by the adapter. The item animator was cleared in init,
                // so changing the selection does not animate.
                basicOptionAdapter.updateItems(item.options)
            }
            // Update streaming quick setting item
        } else if (quickSettingItem?.disPlayType == QuickSettingItemType.Streaming) {
            quickSettingItem?.let { item ->
                val context = binding.root.context
                // Same re-anchoring as the basic branch, but the options list sits below the
                // streaming title instead of the title area.
                if (context.isLargeDisplaySize()) {
                    ConstraintLayout.LayoutParams(binding.streamingItemOptions.layoutParams).apply {
                        topToBottom = binding.streamingItemTitle.id
                        endToEnd = ConstraintSet.PARENT_ID
                        binding.streamingItemOptions.layoutParams = this
                    }
                }

                // Show streaming quick setting
                binding.quickSetting.visibility = View.GONE

                binding.streamingItemTitle.text = this@QuickSettingItemView.context.getString(item.titleResId)

                streamingOptionAdapter.updateItems(item.options)
            }
        }
    }

    /**
     * Targets the first attached child of the basic options list, never the streaming list.
     */
    fun setAccessibilityFocus() {
        binding.itemOptions.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
