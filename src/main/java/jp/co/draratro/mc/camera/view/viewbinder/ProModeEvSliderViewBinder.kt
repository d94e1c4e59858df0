/*
 * Binds the pro-mode exposure-value (EV) slider to the EV option list and the current EV setting.
 * The slider is centred on zero: a list of n options gives progress from -n/2 to n/2, and progress
 * p picks evOptions[p + n/2]. Dragging, the plus and minus buttons and the wider touch area all
 * commit through setEvByProgress into the bottom-pane UI state. LiveData observers push progress,
 * labels, rotation and accessibility text back to the views. The binder registers itself when it
 * is built, so all wiring happens once, in onCreate.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.Ev
import jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class ProModeEvSliderViewBinder(
    private val binding: FragmentProModeEvSliderBinding,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val orientationViewModel: OrientationViewModel,
    private val isFn: Boolean
) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context

    init {
        // Needs binding.lifecycleOwner to be set before construction, because the getter
        // force-unwraps it. onCreate runs once the owner reaches CREATED.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * A getter with no backing field, so reading it here in init does not depend on declaration
     * order.
     */
    private val lifecycleOwner: LifecycleOwner get() = binding.lifecycleOwner!!

    override fun onCreate(owner: LifecycleOwner) {
        setupEvSettingsMenu(isFn)

        proModeBottomPaneUiState.evOptions.observe(lifecycleOwner) { evOptions ->
            binding.slider.max = evOptions.size / 2
            // With 13 options, max is 6 and min is -6, giving 13 positions that match the indices
            // 0 to 12.
            binding.slider.min = -evOptions.size / 2
        }
        // Setting progress from code calls onProgressChanged with fromUser false, so the value is
        // not written back.
        proModeBottomPaneUiState.evProgress.observe(lifecycleOwner) { progress ->
            binding.slider.progress = progress
        }
        // While the EV submenu is shown, the Fn item label follows the text of the current EV
        // value.
        LiveDataMediators.notNulls(
            proModeCommonUiState.evSubMenuVisible,
            cameraSettingsModel.ev,
        ) { isVisible, ev -> Pair(isVisible, ev) }.observe(lifecycleOwner) { (isVisible, ev) ->
            if (isVisible) {
                proModeCommonUiState.setFnItemLabelValueTextId(
                    ev.textId
                )
            }
        }
        cameraSettingsModel.ev.observe(lifecycleOwner) { ev ->
            binding.title.contentDescription = context.getString(R.string.camera_strings_accessibility_exposure_value_txt) + context.getString(ev.textId)
        }

        proModeCommonUiState.evSubMenuVisible.observe(lifecycleOwner) { visible ->
            if (visible) {
                // Each time the submenu becomes visible, a new GlobalLayoutListener is added to
                // the root view.
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutListener(this)
                )
            }
        }
        proModeBottomPaneUiState.ssIsoEvLabelId.observe(lifecycleOwner) { labelId ->
            if (labelId == R.id.label_ev) {
                if (binding.slider.visibility == View.VISIBLE) {
                    // When the EV label becomes selected and the slider is showing, a hover-enter
                    // event is sent to the slider.
                    binding.slider.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                }
            }
        }
    }

    private fun setupEvSettingsMenu(isFn: Boolean) {
        val slider = binding.slider
        val sliderTouchArea = binding.sliderTouchArea

        var updatingValue: Ev? = CameraProSetting.getInstance()[CameraSettings.EV]

        // In Fn mode the title is hidden.
        binding.title.visibility = when (isFn) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        slider.isEnabled = true
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags commit a value; changes made from code return here.
                if (!fromUser) {
                    return
                }
                HapticFeedback.perform(binding.root, HapticFeedbackConstants.CLOCK_TICK)
                setEvByProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                updatingValue = cameraSettingsModel.ev.value
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sends one usage event per drag, when the touch ends, not on every step. The
                // location depends on whether the slider is in Fn mode.
                IddSettingEvent()
                    .changeLocation(when (isFn) {
                        true -> IddUserControl.FUNCTION
                        false -> IddUserControl.DIAL_1
                    })
                    .setting(CameraSettings.EV)
                    .send()
            }
        })

        slider.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                // Node info is filled only once the options are known. The centred range value
                // maps back to an index: with 13 options and a current value of -2, the index is 6
                // - 2 = 4.
                proModeBottomPaneUiState.evOptions.value?.let { evOptions ->
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val index = evOptions.size / 2 + info.rangeInfo.current.toInt()
                    val evValue = context.getString(evOptions[index].textId)
                    info.stateDescription = evValue
                }
            }
        })

        // Touches on the larger area are forwarded to the slider, so the slider acts on them as
        // its own.
        sliderTouchArea.setOnTouchListener { _, motionEvent ->
            slider.dispatchTouchEvent(motionEvent)
        }

        // The slider and icons turn to follow layout orientation, and the title turns with them.
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            binding.slider.setUiOrientation(orientation)
            binding.minus.rotation = orientation.toRotation()
            binding.plus.rotation = orientation.toRotation()
            binding.title.rotation = orientation.toRotation()
        }

        binding.minus.setOnClickListener {
            HapticFeedback.perform(binding.root, HapticFeedbackConstants.CLOCK_TICK)
            slider.apply {
                // SeekBar clamps progress to min, so at the lower end this commits the same value
                // again.
                progress -= 1
            }
            setEvByProgress(slider.progress)
        }
        binding.plus.setOnClickListener {
            HapticFeedback.perform(binding.root, HapticFeedbackConstants.CLOCK_TICK)
            slider.apply {
                // Likewise, progress is clamped to max at the upper end.
                progress += 1
            }
            setEvByProgress(slider.progress)
        }
    }

    private fun setEvByProgress(progress: Int) {
        // Does nothing until evOptions has a value. Progress 0 with 13 options selects index 6,
        // the middle option.
        proModeBottomPaneUiState.evOptions.value?.let { evOptions ->
            proModeBottomPaneUiState.setSetting(
                CameraSettings.EV,
                evOptions[progress + evOptions.size / 2]
            )
        }
    }

    /**
     * Once the shown submenu is laid out, the slider is announced to accessibility services; the
     * listener then removes itself.
     */
    private class GlobalLayoutListener(
        private val binder: ProModeEvSliderViewBinder
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binder.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            binder.binding.slider.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
        }
    }
}
