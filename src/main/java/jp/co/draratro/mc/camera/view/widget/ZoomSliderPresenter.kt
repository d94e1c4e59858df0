/*
 * One lens's zoom slider: the lens's main circle with its zoom label, and, while the slider is
 * open, a bar over the lens's zoom steps and a jump label for each zoom label in its step range.
 * Dragging the bar reports the steps it passes, framed by a start and a stop; tapping a jump
 * label asks for that step, or reports a tap on the current position; opening and closing are
 * reported too. The lens's optical ranges are drawn by no view here.
 */
package jp.co.draratro.mc.camera.view.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel

class ZoomSliderPresenter(
    private val binding: ViewLensSliderBinding,
    @Suppress("unused") opticalRanges: List<OpticalRangeModel>,
    private val labels: List<ZoomLabel>
) {
    interface OnZoomStepChangedListener {
        fun onStartChanged()
        fun onStepChanged(step: Int)
        fun onStopChanged()
    }

    interface OnZoomSliderStateChangedListener {
        fun onZoomSliderStateChanged(isSliderOpened: Boolean)
    }

    interface OnZoomButtonClickListener {
        fun onZoomJumpClicked(step: Int)
        fun onZoomCurrentPositionClicked()
    }

    private val bar: SeekBar = binding.root.requireViewById(R.id.zoom_bar)
    private val jumpLabels: LinearLayout = binding.root.requireViewById(R.id.zoom_jump_labels)
    private val ratioLabel: TextView = binding.root.requireViewById(R.id.zoom_ratio_label)
    private var lower = 0
    private var upper = 0
    private var isOpened = false
    private var stepChangedListener: OnZoomStepChangedListener? = null
    private var stateChangedListener: OnZoomSliderStateChangedListener? = null
    private var buttonClickListener: OnZoomButtonClickListener? = null

    init {
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) stepChangedListener?.onStepChanged(lower + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                stepChangedListener?.onStartChanged()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                stepChangedListener?.onStopChanged()
            }
        })
        showSlider(false)
    }

    /** Returns whether the range changed; the jump labels are those inside the new range. */
    fun setStepRange(lower: Int, upper: Int): Boolean {
        if (this.lower == lower && this.upper == upper) return false
        this.lower = lower
        this.upper = upper
        bar.max = upper - lower
        jumpLabels.removeAllViews()
        labels.filter { it.step in lower..upper }.forEach { label ->
            jumpLabels.addView(TextView(binding.root.context).apply {
                text = label.label
                contentDescription = label.description
                setOnClickListener {
                    if (label.step == lower + bar.progress) {
                        buttonClickListener?.onZoomCurrentPositionClicked()
                    } else {
                        buttonClickListener?.onZoomJumpClicked(label.step)
                    }
                }
            })
        }
        return true
    }

    fun setProgress(step: Int) {
        bar.progress = step - lower
    }

    fun setZoomRatioLabel(label: String, contentDescription: String) {
        ratioLabel.text = label
        binding.mainCircle.contentDescription = contentDescription
    }

    fun setSelected(selected: Boolean) {
        binding.mainCircle.isSelected = selected
        ratioLabel.isSelected = selected
    }

    fun setRotation(rotation: Float) {
        binding.mainCircle.rotation = rotation
        ratioLabel.rotation = rotation
    }

    fun open() {
        if (!isOpened) showSlider(true)
    }

    fun close() {
        if (isOpened) showSlider(false)
    }

    /** There is no closing animation to skip: the slider closes as close does. */
    fun closeImmediately() {
        close()
    }

    fun setOnMainButtonClickListener(listener: (View) -> Unit) {
        binding.mainCircle.setOnClickListener(listener)
    }

    fun setOnZoomStepChangedListener(listener: OnZoomStepChangedListener) {
        stepChangedListener = listener
    }

    fun setOnZoomSliderStateChangedListener(listener: OnZoomSliderStateChangedListener) {
        stateChangedListener = listener
    }

    fun setOnZoomButtonClickListener(listener: OnZoomButtonClickListener) {
        buttonClickListener = listener
    }

    private fun showSlider(open: Boolean) {
        isOpened = open
        bar.visibility = if (open) View.VISIBLE else View.GONE
        jumpLabels.visibility = bar.visibility
        stateChangedListener?.onZoomSliderStateChanged(open)
    }
}
