/*
 * Drives a pro-mode option dial screen made of a DialPicker of icon items, left and right arrow
 * buttons, a title area with an info button, and an info panel with a title, an image and a
 * scrolling description. show() stores per-item lists and sets up the picker. After that, picker
 * callbacks, arrow clicks and setSelectedItem all pass a position to setArrowVisibility,
 * setInfoContent and setTitleValueText, which index the stored lists by that same position. Every
 * list must therefore line up with the picker items. Callers learn of changes through the
 * replaceable lambda properties, and clearListener resets three of them to no-ops.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.text.method.ScrollingMovementMethod
import android.view.HapticFeedbackConstants
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.widget.DialPicker

class ProModeDialBindingHelper(val binding: FragmentProModeOptionsDialBinding) {
    private var itemCount = 0
    private var selectedItem = 0
    private var itemNames = listOf<Int>()
    private var unavailableItems = listOf<Int>()
    /**
     * Each entry holds one or two string resource IDs for the info title, and an entry containing
     * -1 leaves the shown title unchanged.
     */
    private var infoTitle = listOf<IntArray>()
    private var infoImage = listOf<Int>()
    private var infoDescription = listOf<Int>()

    /**
     * Receives the picker's selectedItemPosition on every scroll step, before the user has
     * finished moving the dial.
     */
    var onValueChanged: (position: Int) -> Unit = {}
    var onStopValueChange: (position: Int) -> Unit = {}
    var onClosed: () -> Unit = {}
    var onInfoClick: () -> Unit = {}

    init {
        binding.titleArea.infoButton.setOnClickListener {
            onInfoClick()
        }

        binding.valueArea.arrowLeftButton.setOnClickListener {
            // Steps one item down through the picker's own click handling, so the usual
            // value-change callbacks run; at position 0 this arrow is hidden by
            // setArrowVisibility.
            val index = binding.valueArea.picker.selectedItemPosition - 1
            binding.valueArea.picker.performItemClick(index)
        }

        binding.valueArea.arrowRightButton.setOnClickListener {
            val index = binding.valueArea.picker.selectedItemPosition + 1
            binding.valueArea.picker.performItemClick(index)
        }

        binding.valueArea.picker.setOnValueChangedListener(
            object : DialPicker.OnValueChangedListener {
                // Set once a real change starts, so onStopValueChange reports only scrolls that
                // moved the value and reports each one once.
                var isValueChanged = false
                override fun onStartValueChange(picker: DialPicker, position: Int) {
                    // Touching the item that is already selected is treated as a request to close,
                    // not as a change.
                    if (picker.selectedItemPosition == position) {
                        onClosed()
                    } else {
                        binding.cameraStatusModel?.onDialPickerScroll(Pair(true, picker))
                        isValueChanged = true
                    }
                }

                override fun onStartScroll(picker: DialPicker) {
                }

                // The views are refreshed with `to`, but the caller gets the picker's current
                // selectedItemPosition.
                override fun onValueChanged(picker: DialPicker, from: Int, to: Int) {
                    binding.cameraStatusModel?.onDialPickerScroll(Pair(true, picker))

                    isValueChanged = true
                    HapticFeedback.perform(picker, HapticFeedbackConstants.CLOCK_TICK)
                    setArrowVisibility(to)
                    setInfoContent(to)
                    setTitleValueText(to)
                    onValueChanged(picker.selectedItemPosition)
                }

                // Pair(false, picker) tells the status model that scrolling has ended, matching
                // the Pair(true, picker) sent when it started.
                override fun onStopValueChange(picker: DialPicker) {
                    binding.cameraStatusModel?.onDialPickerScroll(Pair(false, picker))
                    if (isValueChanged) {
                        isValueChanged = false
                        setInfoContent(picker.selectedItemPosition)
                        onStopValueChange(picker.selectedItemPosition)
                    }
                }
            }
        )

        binding.infoArea.infoDescription.apply {
            // Lets a long description scroll inside its TextView; setInfoContent scrolls it back
            // to the top for each new item.
            movementMethod = ScrollingMovementMethod()
            removeAccessibilityClickable()
        }
        binding.infoArea.infoTitle.removeAccessibilityClickable()
    }

    fun show(
        names: List<Int>,
        descriptions: List<Int>,
        icons: List<Int>,
        unavailableItems: List<Int>,
        position: Int,
        infoTitle: List<IntArray>,
        infoImage: List<Int>,
        infoDescription: List<Int>
    ) {
        // Fails with IllegalStateException on mismatched sizes; itemCount, which bounds the right
        // arrow, comes from icons.
        check(names.size == icons.size) { "name and icon size must be equal." }
        itemNames = names
        itemCount = icons.size
        this.unavailableItems = unavailableItems
        selectedItem = position
        this.infoTitle = infoTitle
        this.infoImage = infoImage
        this.infoDescription = infoDescription

        binding.valueArea.picker.apply {
            setIconItems(
                icons,
                icons.filterIndexed { index, _ -> index in unavailableItems },
                descriptions
            )
            setDispColumnCount(binding.root.resources.getInteger(R.integer.basic_color_tone_profile_display_column_count))
            setSelectedItem(position, true)
        }
        setArrowVisibility(position)
        setInfoContent(position)
        setTitleValueText(position)
    }

    /**
     * The setter switches the picker and both arrows together; reading the property only returns
     * the stored flag.
     */
    var enabled: Boolean = false
        set(value) {
            binding.valueArea.picker.isEnabled = value
            binding.valueArea.arrowLeftButton.isEnabled = value
            binding.valueArea.arrowRightButton.isEnabled = value
            field = value
        }

    /**
     * Updates the picker, the arrows and the info panel but not the title value text, and it calls
     * none of the caller lambdas itself.
     */
    fun setSelectedItem(selectedPosition: Int) {
        selectedItem = selectedPosition
        binding.valueArea.picker.setSelectedItem(selectedPosition, false)
        setArrowVisibility(selectedPosition)
        setInfoContent(selectedPosition)
    }

    fun setItemRotation(rotation: Float) {
        binding.valueArea.picker.setItemRotation(rotation)
    }

    fun clearListener() {
        onValueChanged = {}
        onStopValueChange = {}
        onClosed = {}
    }

    private fun setArrowVisibility(current: Int) {
        with(BindingAdapters) {
            val valueArea = binding.valueArea
            // With itemCount 5, position 0 hides the left arrow and position 4 hides the right
            // one; a focused arrow hands accessibility focus to the opposite arrow before it
            // disappears.
            if (valueArea.arrowLeftButton.isAccessibilityFocused && current == 0) {
                // The focused arrow is about to be hidden, so move the accessibility focus on.
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    valueArea.arrowRightButton.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                    )
                }
            }
            // setInvisible comes from the BindingAdapters scope opened above.
            setInvisible(valueArea.arrowLeftButton, !(current > 0))
            setInvisible(valueArea.arrowLeftIcon, !(current > 0))
            if (valueArea.arrowRightButton.isAccessibilityFocused && current == itemCount - 1) {
                // The focused arrow is about to be hidden, so move the accessibility focus on.
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    valueArea.arrowLeftButton.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                    )
                }
            }
            setInvisible(valueArea.arrowRightButton, !(current < itemCount - 1))
            setInvisible(valueArea.arrowRightIcon, !(current < itemCount - 1))
        }
    }

    private fun setInfoContent(current: Int) {
        // An index out of range or a -1 entry skips the title update, so the previous item's title
        // stays. Two IDs are joined through a format string, and one ID is set directly.
        if (current in infoTitle.indices && !infoTitle[current].contains(-1)) {
            if (infoTitle[current].size > 1) {
                binding.infoArea.infoTitle.text =
                    String.format(
                        binding.root.resources.getString(R.string.camera_strings_creative_look_title_connect_txt),
                        binding.root.resources.getString(infoTitle[current][0]),
                        binding.root.resources.getString(infoTitle[current][1])
                    )
            } else {
                binding.infoArea.infoTitle.setText(infoTitle[current][0])
            }
            // Scrolls the title container back to its start so a long earlier title does not leave
            // it offset.
            binding.infoArea.infoTitleContainer.scrollTo(0, 0)
        }

        // When there is an image, the description sits to the right of info_image and reaches the
        // parent bottom. Otherwise the image is cleared and the description is anchored to the
        // background's start and bottom edges.
        if (current in infoImage.indices && infoImage[current] != -1) {
            binding.infoArea.infoImage.setImageResource(infoImage[current])
            // The layout's current constraints are cloned so that only the description's start and
            // bottom links change before applyTo.
            ConstraintSet().apply {
                clone(binding.infoArea.root as ConstraintLayout)
                connect(binding.infoArea.infoDescription.id, ConstraintSet.START, R.id.info_image, ConstraintSet.END)
                connect(binding.infoArea.infoDescription.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }.also {
                it.applyTo(binding.infoArea.root as ConstraintLayout)
            }
        } else {
            binding.infoArea.infoImage.setImageResource(0)
            ConstraintSet().apply {
                clone(binding.infoArea.root as ConstraintLayout)
                connect(binding.infoArea.infoDescription.id, ConstraintSet.START, R.id.background, ConstraintSet.START)
                connect(binding.infoArea.infoDescription.id, ConstraintSet.BOTTOM, R.id.background, ConstraintSet.BOTTOM)
            }.also {
                it.applyTo(binding.infoArea.root as ConstraintLayout)
            }
        }

        // A -1 or missing description keeps the previous text in place.
        if (current in infoDescription.indices && infoDescription[current] != -1) {
            binding.infoArea.infoDescription.setText(infoDescription[current])
            binding.infoArea.infoDescription.scrollTo(0, 0)
        }
    }

    private fun setTitleValueText(current: Int) {
        // itemNames is indexed without a bounds check, unlike the info lists, so current must be a
        // valid item index.
        binding.proModeCommonUiState?.setFnItemLabelValueTextId(itemNames[current])
    }
}
