/*
 * The ISO dial of the pro mode: the picker lists the ISO values the current mode, camera,
 * resolution and zoom offer, follows the current ISO, and sets the one turned to.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.DialPicker

/**
 * Binds the pro-mode ISO dial picker to the ISO options and setting. Each isoOptions list becomes
 * the picker's labels, and each non-negative isoProgress moves the selection and updates the
 * arrows. Turning the dial writes the ISO at the new index back through setSetting. It also
 * reports scrolling to cameraStatusModel: true while the value changes, false when it stops. The
 * binding's lifecycle owner must be set before construction, and all observers follow the owner
 * passed to onCreate.
 */
class ProModeIsoDialViewBinder(
    private val binding: FragmentProModeViewDialBinding,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val orientationViewModel: OrientationViewModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val isSpare: Boolean
) : DefaultLifecycleObserver {

    init {
        // A null lifecycleOwner throws here; onCreate then runs once that lifecycle reaches
        // CREATED.
        binding.lifecycleOwner!!.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val picker = binding.picker
        val context = binding.root.context
        proModeBottomPaneUiState.isoOptions.observe(owner) { isos ->
            picker.setLabelItems(isos.map { context.getString(it.textId) }, emptyList())
        }
        proModeBottomPaneUiState.isoProgress.observe(owner) { position ->
            if (position >= 0) {
                picker.setSelectedItem(position, true)
                setArrowVisibility(position)
            }
        }
        orientationViewModel.layoutOrientation.observe(owner) { orientation ->
            picker.rotation = orientation.toRotation()
        }
        picker.setOnValueChangedListener(object : DialPicker.OnValueChangedListener {
            override fun onStartValueChange(picker: DialPicker, from: Int) {
                // Scrolling is reported at the start only when the change begins away from the
                // picker's selected position.
                if (picker.selectedItemPosition != from) {
                    cameraStatusModel.onDialPickerScroll(Pair(true, picker))
                }
            }

            override fun onStartScroll(picker: DialPicker) = Unit

            override fun onValueChanged(picker: DialPicker, from: Int, to: Int) {
                // Reported again on every step, so the scrolling flag is still set even when the
                // start call skipped it.
                cameraStatusModel.onDialPickerScroll(Pair(true, picker))
                HapticFeedback.perform(picker, HapticFeedbackConstants.CLOCK_TICK)
                // The index is looked up in the current options; a missing list or an out-of-range
                // index sets nothing, though the arrows still move.
                proModeBottomPaneUiState.isoOptions.value?.getOrNull(to)?.let {
                    proModeBottomPaneUiState.setSetting(CameraSettings.ISO, it)
                }
                setArrowVisibility(to)
            }

            override fun onStopValueChange(picker: DialPicker) {
                cameraStatusModel.onDialPickerScroll(Pair(false, picker))
            }
        })
    }

    private fun setArrowVisibility(position: Int) {
        // With 5 options, position 0 hides the left arrow and position 4 hides the right. With no
        // list, count is 0, so the right arrow is hidden at any position.
        val count = proModeBottomPaneUiState.isoOptions.value?.size ?: 0
        val left = if (position > 0) View.VISIBLE else View.INVISIBLE
        val right = if (position < count - 1) View.VISIBLE else View.INVISIBLE
        binding.arrowLeftButton.visibility = left
        binding.arrowLeftIcon.visibility = left
        binding.arrowRightButton.visibility = right
        binding.arrowRightIcon.visibility = right
    }
}
