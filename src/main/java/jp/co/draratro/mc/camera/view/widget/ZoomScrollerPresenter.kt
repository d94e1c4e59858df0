/*
 * The seamless zoom of the basic modes: a main button with the current zoom ratio and, while
 * open, a scroller over every zoom step of the back camera with a jump button for each optical
 * zoom label. Dragging the scroller reports each step it passes, framed by a zoom start and stop,
 * unless zooming by touch is disabled; tapping a jump button asks for that step, or reports a tap
 * on the current position. terminate lets go of every listener.
 */
package jp.co.draratro.mc.camera.view.widget

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel

class ZoomScrollerPresenter(
    @Suppress("unused") lifecycleOwner: LifecycleOwner,
    binding: FragmentBasicModeSeamlessBinding,
    private val minStep: Int,
    maxStep: Int,
    @Suppress("unused") opticalRanges: List<OpticalRangeModel>,
    labels: List<ZoomLabel>
) {
    interface OnZoomedListener {
        fun onZoomed(step: Int)
    }

    interface OnZoomButtonClickListener {
        fun onZoomJumpClicked(step: Int)
        fun onZoomCurrentPositionClicked()
    }

    interface OnZoomStateChangeListener {
        fun onZoomStart()
        fun onZoomStop()
    }

    private val mainButton: Button = binding.root.requireViewById(R.id.zoom_main_button)
    private val scroller: SeekBar = binding.root.requireViewById(R.id.zoom_scroller)
    private val jumpButtons: LinearLayout = binding.root.requireViewById(R.id.zoom_jump_buttons)
    private var zoomedListener: OnZoomedListener? = null
    private var buttonClickListener: OnZoomButtonClickListener? = null
    private var stateChangeListener: OnZoomStateChangeListener? = null
    private var zoomingTouchEnabled = true

    init {
        scroller.max = maxStep - minStep
        scroller.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && zoomingTouchEnabled) zoomedListener?.onZoomed(minStep + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                stateChangeListener?.onZoomStart()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                stateChangeListener?.onZoomStop()
            }
        })
        labels.forEach { label ->
            jumpButtons.addView(Button(binding.root.context).apply {
                text = label.label
                contentDescription = label.description
                setOnClickListener {
                    if (label.step == minStep + scroller.progress) {
                        buttonClickListener?.onZoomCurrentPositionClicked()
                    } else {
                        buttonClickListener?.onZoomJumpClicked(label.step)
                    }
                }
            })
        }
        close()
    }

    fun setZoomStep(step: Int) {
        scroller.progress = step - minStep
    }

    fun setZoomRatioText(text: String) {
        mainButton.text = text
    }

    fun open() {
        scroller.visibility = View.VISIBLE
        jumpButtons.visibility = View.VISIBLE
    }

    fun close() {
        scroller.visibility = View.GONE
        jumpButtons.visibility = View.GONE
    }

    /** There is no closing animation to skip: the scroller closes as close does. */
    fun closeImmediately() {
        close()
    }

    fun setRotation(rotation: Float) {
        mainButton.rotation = rotation
    }

    fun enableZoomingTouch() {
        zoomingTouchEnabled = true
        scroller.isEnabled = true
    }

    fun disableZoomingTouch() {
        zoomingTouchEnabled = false
        scroller.isEnabled = false
    }

    fun setOnZoomedListener(listener: OnZoomedListener) {
        zoomedListener = listener
    }

    fun setOnZoomButtonClickListener(listener: OnZoomButtonClickListener) {
        buttonClickListener = listener
    }

    fun setOnMainButtonClickListener(listener: (View) -> Unit) {
        mainButton.setOnClickListener(listener)
    }

    fun setOnZoomStateChangeListener(listener: OnZoomStateChangeListener) {
        stateChangeListener = listener
    }

    fun terminate() {
        zoomedListener = null
        buttonClickListener = null
        stateChangeListener = null
        mainButton.setOnClickListener(null)
    }
}
