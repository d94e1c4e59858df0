/*
 * Drives the pro-mode right-pane main dial. It shows one of the shutter-speed picker, the ISO dial
 * or the EV slider, following the bottom pane's operation layout, and keeps every control's
 * enabled state in step with capture, submenu and setting state. The binder registers itself as a
 * lifecycle observer when built. onCreate wires the LiveData observers, and onResume re-derives
 * the operation layout from the capturing mode, which in turn drives toggleMainControls.
 * Shutter-speed choices come from the CameraProSetting options, and picker changes go back through
 * ProModeBottomPaneUiState.setSetting while scroll state is reported to CameraStatusModel.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.DialPicker

/**
 * All models come from the data binding and are asserted non-null, so the binding's lifecycleOwner
 * and model variables must be set before construction, or a NullPointerException is thrown.
 */
class ProModeMainDialViewBinder constructor(
    private val binding: FragmentProModeControlSsIsoEvBinding
) : DefaultLifecycleObserver {
    private var lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    internal val cameraStatusModel: CameraStatusModel = binding.cameraStatusModel!!
    private val cameraSettingsModel: CameraSettingsModel = binding.cameraSettingsModel!!
    private val proModeCommonUiState: ProModeCommonUiState = binding.proModeCommonUiState!!
    internal val proModeBottomPaneUiState: ProModeBottomPaneUiState = binding.proModeBottomPaneUiState!!
    private val orientationVm: OrientationViewModel = binding.orientationViewModel!!
    private val context = binding.root.context

    init {
        // Lifecycle replays missed events to a newly added observer, so if the owner is already
        // created or resumed, onCreate (and onResume) run right here.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Manual controls are enabled only when no Fn submenu is open and nothing is being
        // recorded.
        fun updateEnabled(isSubmenuOpened: Boolean, isRecording: Boolean) =
            setEnabledForManualControls(!isSubmenuOpened && !isRecording)

        // Sets an initial state before any observer fires; a null capturing value counts as not
        // recording.
        updateEnabled(isSubmenuOpened = false, isRecording = cameraStatusModel.capturing.value == true)

        // Maps each layout type to its container id; a value outside these three leaves the
        // current visibility untouched.
        proModeBottomPaneUiState.operationLayout
            .observe(lifecycleOwner) { bottomOp ->
                if (bottomOp == ProModeBottomPaneUiState.BottomOperationLayoutType.EvOperationLayout) {
                    toggleMainControls(R.id.fragment_operation_right_pane_ctrl_ev)
                } else if (bottomOp == ProModeBottomPaneUiState.BottomOperationLayoutType.SsOperationLayout) {
                    toggleMainControls(R.id.fragment_operation_right_pane_ctrl_ss)
                } else if (bottomOp == ProModeBottomPaneUiState.BottomOperationLayoutType.IsoOperationLayout) {
                    toggleMainControls(R.id.fragment_operation_right_pane_ctrl_iso)
                }
            }

        // When the SS label is selected, accessibility focus goes to the left arrow if it is
        // visible, otherwise to the right one; at the first speed the left arrow is hidden, so the
        // right arrow gets focus.
        proModeBottomPaneUiState.ssIsoEvLabelId
            .observe(lifecycleOwner) { id ->
                binding.fragmentOperationRightPaneCtrlSs.root.let { ss ->
                    val arrowLeft = ss.findViewById<View>(R.id.arrow_left_button)
                    val arrowRight = ss.findViewById<View>(R.id.arrow_right_button)
                    if (id == R.id.label_ss) {
                        if (arrowLeft.isVisible)
                            arrowLeft.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        else arrowRight.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }

        // Both the shared title and the SS picker items turn with the layout orientation; a null
        // orientation would throw on the assertion.
        orientationVm.layoutOrientation.distinctUntilChanged()
            .observe(lifecycleOwner) {
                binding.title.rotation = it!!.toRotation()
                binding.fragmentOperationRightPaneCtrlSs.picker.setItemRotation(it.toRotation())
            }

        // The trigger's own value is discarded; any emission from it only forces a re-evaluation
        // with the current submenu flag.
        LiveDataMediators.nullable(
            proModeCommonUiState.updateCtrlEnableTrigger, proModeCommonUiState.isFnSubmenuOpened
        ) { _, isSubOpen -> isSubOpen }
            .observe(lifecycleOwner) {
                val isSubmenuOpened = it == true
                // Capturing is sampled at the moment the mediator emits rather than observed by
                // this chain.
                val isCapturing = cameraStatusModel.capturing.value == true
                updateEnabled(isSubmenuOpened, isCapturing)
            }

        cameraSettingsModel.capturingMode.distinctUntilChanged()
            .observe(lifecycleOwner) { mode ->
                if (mode.isPSM()) {
                    proModeBottomPaneUiState.changeOperationLayoutByCapturingMode(mode)
                }
            }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Re-derives the layout on every resume, so settings changed elsewhere show up;
        // capturingMode must already hold a value.
        proModeBottomPaneUiState.changeOperationLayoutByCapturingMode(cameraSettingsModel.capturingMode.value!!)
    }

    /**
     * The SS branch rebuilds the picker from current settings each time it is shown, while the ISO
     * and EV branches create a new dial binder around the shared sub-binding.
     */
    private fun toggleMainControls(@IdRes controller: Int) {
        val title = binding.title
        val ctrlSs = binding.fragmentOperationRightPaneCtrlSs.root
        val ctrlIso = binding.fragmentOperationRightPaneCtrlIso.root
        val ctrlEv = binding.fragmentOperationRightPaneCtrlEv.root

        when (controller) {
            R.id.fragment_operation_right_pane_ctrl_ss -> {
                setupSsSettingsMenu(ctrlSs, false)
                ctrlSs.isVisible = true
                // INVISIBLE rather than GONE keeps the hidden panes' space, so switching panes
                // does not shift the layout.
                ctrlEv.visibility = View.INVISIBLE
                ctrlIso.visibility = View.INVISIBLE
                title.visibility = View.VISIBLE
                title.contentDescription = context.getString(R.string.camera_strings_accessibility_adjust_shutter_speed_txt)
                updateTitle(R.string.camera_strings_shutter_speed_txt)
            }

            R.id.fragment_operation_right_pane_ctrl_iso -> {
                ctrlSs.visibility = View.INVISIBLE
                ctrlEv.visibility = View.INVISIBLE
                ctrlIso.isVisible = true
                title.visibility = View.VISIBLE
                title.contentDescription = context.getString(R.string.camera_strings_iso_txt)
                updateTitle(R.string.camera_strings_iso_txt)
                ProModeIsoDialViewBinder(
                    binding.fragmentOperationRightPaneCtrlIso,
                    proModeBottomPaneUiState,
                    proModeCommonUiState,
                    orientationVm,
                    cameraSettingsModel,
                    cameraStatusModel,
                    isSpare = false
                )
            }

            R.id.fragment_operation_right_pane_ctrl_ev -> {
                ctrlSs.visibility = View.INVISIBLE
                ctrlEv.visibility = View.VISIBLE
                ctrlIso.visibility = View.INVISIBLE
                // The EV pane carries its own title view (ev.title), so the shared title is hidden
                // instead of retitled.
                title.visibility = View.INVISIBLE
                ProModeEvSliderViewBinder(
                    binding.fragmentOperationRightPaneCtrlEv,
                    proModeBottomPaneUiState,
                    cameraSettingsModel,
                    proModeCommonUiState,
                    orientationVm,
                    isFn = false
                )
            }

            else -> title.visibility = View.GONE
        }
    }

    /**
     * title and dummyTitle always receive the same string.
     */
    private fun updateTitle(@StringRes string: Int) {
        binding.title.setText(string)
        binding.dummyTitle.setText(string)
    }

    /**
     * Builds 15 views and, below, 15 flags matched by index: 0 is the shared title, 1–5 the SS
     * controls, 6–10 the ISO controls and 11–14 the EV controls. Adding a view means adding a flag
     * at the same position, or every later control gets the wrong flag.
     */
    private fun setEnabledForManualControls(isEnable: Boolean) = binding.let { base ->

        base.fragmentOperationRightPaneCtrlSs.let { ss ->
            base.fragmentOperationRightPaneCtrlIso.let { iso ->
                base.fragmentOperationRightPaneCtrlEv.let { ev ->
                    arrayOf(
                        base.title,
                        ss.picker,
                        ss.arrowLeftButton,
                        ss.arrowRightButton,
                        ss.arrowLeftIcon,
                        ss.arrowRightIcon,
                        iso.picker,
                        iso.arrowLeftButton,
                        iso.arrowRightButton,
                        iso.arrowLeftIcon,
                        iso.arrowRightIcon,
                        ev.slider,
                        ev.minus,
                        ev.plus,
                        ev.title
                    )
                }
            }
        }.let { ctrls ->
            val isSelfTimerStarted = cameraStatusModel.latestCameraEvent.value == CameraEventListener.CameraEvent.SELFTIMER_STARTED
            // Capturing mode and ISO are read straight from the CameraProSetting singleton at call
            // time, not from LiveData.
            val capturingMode: CapturingMode = CameraProSetting.getInstance()[CommonSettings.CAPTURING_MODE]
            val iso: Iso = CameraProSetting.getInstance()[CameraSettings.ISO]
            // Shutter speed is also locked while burst post-processing runs; isBurstPostProcessing
            // must hold a value.
            val isSsEnable = !isSelfTimerStarted && !cameraStatusModel.isBurstPostProcessing.value!!
            val isIsoEnable = !isSelfTimerStarted
            // isSelfTimerStarted is true once the latest camera event is SELFTIMER_STARTED, and
            // then all three groups are off. Otherwise EV needs a PSM mode, and in PHOTO_PRO_M
            // layout it also needs ISO_AUTO: PHOTO_PRO_M with a fixed ISO disables EV, while
            // ISO_AUTO enables it.
            val isEvEnable = !isSelfTimerStarted && capturingMode.isPSM() && (capturingMode.layoutMode != CapturingMode.PHOTO_PRO_M || iso == Iso.ISO_AUTO)
            // The shared title follows the control that is currently shown
            val isEnabled = when (proModeBottomPaneUiState.operationLayout.value!!) {
                ProModeBottomPaneUiState.BottomOperationLayoutType.SsOperationLayout -> isSsEnable
                ProModeBottomPaneUiState.BottomOperationLayoutType.IsoOperationLayout -> isIsoEnable
                ProModeBottomPaneUiState.BottomOperationLayoutType.EvOperationLayout -> isEvEnable
            }
            val ssIso = arrayOf(
                isEnabled,
                isSsEnable, isSsEnable, isSsEnable, isSsEnable, isSsEnable,
                isIsoEnable, isIsoEnable, isIsoEnable, isIsoEnable, isIsoEnable,
                isEvEnable, isEvEnable, isEvEnable, isEvEnable
            )
            // Each control is enabled only when both the caller's flag and its own group flag
            // hold. For example, with no submenu, no recording and a fixed ISO in PHOTO_PRO_M, the
            // ISO and title items stay on but the four EV items go off.
            ctrls.forEachIndexed { i, it ->
                (isEnable && ssIso[i]).let { isItemEnabled ->
                    it.isEnabled = isItemEnabled
                    // Pickers also get their layout frozen through setDialPickerEnabled, and image
                    // views dim to 0.4 alpha when disabled so the state is visible.
                    if (it is DialPicker) {
                        setDialPickerEnabled(it, isItemEnabled)
                    } else {
                        if (it is ImageView) {
                            it.alpha = if (isItemEnabled) {
                                1.0f
                            } else {
                                0.4f
                            }
                        }
                        it.isEnabled = isItemEnabled
                    }
                }
            }
        }
    }

    /**
     * isFn only decides which user-control location, FUNCTION or DIAL_1, is reported in the
     * setting-change event.
     */
    private fun setupSsSettingsMenu(ss: View, isFn: Boolean) = CameraProSetting.getInstance().let { setting ->
        val picker = ss.findViewById<DialPicker>(R.id.picker)
        val arrowLeftButton = ss.findViewById<View>(R.id.arrow_left_button)
        val arrowLeftIcon = ss.findViewById<View>(R.id.arrow_left_icon)
        val arrowRightButton = ss.findViewById<View>(R.id.arrow_right_button)
        val arrowRightIcon = ss.findViewById<View>(R.id.arrow_right_icon)

        // Works on a mutable copy, so reordering leaves the setting's own option list as it is.
        val orig = setting.getOptions(CameraSettings.SHUTTER_SPEED).toMutableList()
        // AUTO is always listed first
        if (orig.contains(ShutterSpeed.AUTO)) {
            // For example, [A, AUTO, B] becomes [AUTO, A, B], so picker index 0 is AUTO whenever
            // it is offered.
            orig.removeAt(orig.indexOf(ShutterSpeed.AUTO))
            orig.add(0, ShutterSpeed.AUTO)
        }
        val speeds = orig.toTypedArray()

        val speed = setting[CameraSettings.SHUTTER_SPEED]

        picker.setLabelItems(
            speeds.map {
                context.getString(it.textId)
            }, emptyList()
        )
        picker.setSelectedItem(speeds.indexOf(speed), true)

        // The arrows are hidden at the ends: with five speeds, position 0 hides the left arrow and
        // position 4 hides the right one.
        arrowLeftButton.visibility = if (picker.selectedItemPosition > 0) View.VISIBLE else View.INVISIBLE
        arrowLeftIcon.visibility = if (picker.selectedItemPosition > 0) View.VISIBLE else View.INVISIBLE
        arrowRightButton.visibility = if (picker.selectedItemPosition < speeds.size - 1) View.VISIBLE else View.INVISIBLE
        arrowRightIcon.visibility = if (picker.selectedItemPosition < speeds.size - 1) View.VISIBLE else View.INVISIBLE

        picker.setOnValueChangedListener(
            object : DialPicker.OnValueChangedListener {
                // Holds the position where the previous gesture ended, so the setting event is
                // sent only when a gesture ends on a different item.
                private var before = picker.selectedItemPosition

                override fun onValueChanged(picker: DialPicker, from: Int, to: Int) {
                    // Every step reports scrolling, gives haptic feedback and applies the new
                    // speed at once, not only when the gesture ends.
                    cameraStatusModel.onDialPickerScroll(Pair(true, picker))
                    HapticFeedback.perform(picker, HapticFeedbackConstants.CLOCK_TICK)
                    proModeBottomPaneUiState.setSetting(CameraSettings.SHUTTER_SPEED, speeds[to])

                    // At index 0 the left arrow is about to be hidden, so if it held accessibility
                    // focus, AccessibilityUtil.watchFocused is used to move focus to the right
                    // arrow; the check at the far end mirrors this.
                    if (arrowLeftButton.isAccessibilityFocused && to == 0)
                        AccessibilityUtil.watchFocused(ss) { arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }

                    arrowLeftButton.visibility = if (to > 0) View.VISIBLE else View.INVISIBLE
                    arrowLeftIcon.visibility = if (to > 0) View.VISIBLE else View.INVISIBLE

                    if (arrowRightButton.isAccessibilityFocused && to == speeds.size - 1)
                        AccessibilityUtil.watchFocused(ss) { arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }

                    arrowRightButton.visibility = if (to < speeds.size - 1) View.VISIBLE else View.INVISIBLE
                    arrowRightIcon.visibility = if (to < speeds.size - 1) View.VISIBLE else View.INVISIBLE
                }

                override fun onStartValueChange(picker: DialPicker, from: Int) {
                    // Scrolling is reported here only if the gesture starts away from the selected
                    // item; otherwise the first onValueChanged reports it.
                    if (picker.selectedItemPosition != from)
                        cameraStatusModel.onDialPickerScroll(Pair(true, picker))
                }

                override fun onStartScroll(picker: DialPicker) = Unit

                override fun onStopValueChange(picker: DialPicker) {
                    // A false flag ends the scrolling state that the earlier true reports began.
                    cameraStatusModel.onDialPickerScroll(Pair(false, picker))
                    val selectedItemPosition = picker.selectedItemPosition
                    if (before != selectedItemPosition) {
                        IddSettingEvent()
                            .changeLocation(if (isFn) IddUserControl.FUNCTION else IddUserControl.DIAL_1)
                            .setting(CameraSettings.SHUTTER_SPEED)
                            .send()
                    }
                    // Updated whether or not an event was sent, so the next gesture compares
                    // against this position.
                    before = selectedItemPosition

                    picker.setSelectedItem(selectedItemPosition, false)
                }
            }
        )

        // The arrows step the picker one item from its current position; the visibility rules
        // above hide them at the ends of the list.
        arrowLeftButton.setOnClickListener {
            picker.performItemClick(picker.selectedItemPosition - 1)
        }
        arrowRightButton.setOnClickListener {
            picker.performItemClick(picker.selectedItemPosition + 1)
        }
    }

    // A disabled picker also has its layout frozen so it cannot be scrolled
    private fun setDialPickerEnabled(dialPicker: DialPicker, enabled: Boolean) {
        dialPicker.isEnabled = enabled
        dialPicker.setLayoutFrozen(!enabled)
    }
}
