/*
 * Connects a manual-focus seek bar and its FAR and NEAR buttons to ProModeFocusUiState, so that
 * dragging, holding a button, an accessibility click or a remote-control key can change focus. A
 * drag turns seek bar progress into a distance with FocusDistance.calculateFocusDistance for the
 * current camera. A held button starts a FocusMovingController run toward the max or min step, and
 * its listener writes both progress and distance. While one control is active, the other controls
 * get touch listeners that consume events, and these are released afterwards. Observers push the
 * focus step back into the seek bar and rotate the buttons to match the layout orientation.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance
import jp.co.draratro.mc.camera.databinding.FragmentProModeMfSliderBinding
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddFocusDistance
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.focus.FocusMovingController
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.SliderView

/**
 * Manual Focus (MF) slider widget.
 *
 * View: [SliderView]
 */
class ProModeMfSliderViewBinder(
    val binding: FragmentProModeMfSliderBinding
) : DefaultLifecycleObserver {
    /**
     * The binding variables must be set before construction, or these !! reads throw.
     */
    private val proModeFocusUiState: ProModeFocusUiState = binding.proModeFocusUiState!!
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    private val orientationVm: OrientationViewModel = binding.orientationViewModel!!
    /**
     * One controller serves both buttons, so cancel() stops whichever adjustment is running.
     */
    private var focusMovingController: FocusMovingController = FocusMovingController()
    /**
     * The controller reports a fractional position. Progress gets the truncated value, while the
     * distance is computed from the unrounded float. Because this progress write is not fromUser,
     * onProgressChanged does not send a second distance change.
     */
    private var focusMovingControlListener: FocusMovingController.FocusMovingControlListener =
        object : FocusMovingController.FocusMovingControlListener {
            override fun onFocusMoved(progressPosition: Float) {
                binding.mfSliderSeekBar.progress = progressPosition.toInt()
                val cameraId: CameraInfo.CameraId = CameraProSetting.getInstance().getCurrentCameraId()
                proModeFocusUiState
                    .changeFocusDistance(FocusDistance.calculateFocusDistance(cameraId, progressPosition))
            }
        }
    /**
     * Tracks whether a remote key is held, so repeated key-downs are ignored and a key-up with no
     * matching down does nothing.
     */
    private var isRemoconKeyDown = false

    /**
     * Registering here is what runs onCreate, where all listeners and observers are wired once the
     * owner reaches CREATED.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Progress then ranges from the seek bar's min up to the step count, and the FAR and NEAR
        // targets use these bounds.
        binding.mfSliderSeekBar.max = FocusDistance.getStepSize()
        binding.mfSliderSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags update the focus distance. Programmatic writes from the controller or
                // the focus-step observer would otherwise feed back into the UI state.
                if (fromUser) {
                    val cameraId: CameraInfo.CameraId = CameraProSetting.getInstance().getCurrentCameraId()
                    proModeFocusUiState
                        .changeFocusDistance(FocusDistance.calculateFocusDistance(cameraId, progress.toFloat()))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Disable MF buttons (FAR and NEAR)
                binding.mfSliderFar.setOnTouchListener { v: View?, event: MotionEvent? -> true }
                binding.mfSliderNear.setOnTouchListener { v: View?, event: MotionEvent? -> true }

                // Save the current value before the user starts controlling it.
                IddFocusDistance.Context.setLastManualFocusDistance(
                    CameraProSetting.getInstance().get(CameraSettings.FOCUS_DISTANCE)
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Enable MF buttons (FAR and NEAR)
                binding.mfSliderFar.setOnTouchListener { v: View?, event: MotionEvent? -> false }
                binding.mfSliderNear.setOnTouchListener { v: View?, event: MotionEvent? -> false }

                // Notify Focus Distance control changes to IDD.
                IddSettingEvent().changeLocation(IddUserControl.PREVIEW).setting(CameraSettings.FOCUS_DISTANCE).send()
            }
        })

        // While FAR is held, the seek bar and NEAR get listeners returning true and stay blocked.
        // On release the same call installs listeners returning false, which restores normal touch
        // handling.
        binding.mfSliderFar.setOnPressButtonEventListener({ v: View, isPressed: Boolean ->
            binding.mfSliderSeekBar
                .setOnTouchListener { view: View?, event: MotionEvent? -> isPressed }
            binding.mfSliderNear
                .setOnTouchListener { view: View?, event: MotionEvent? -> isPressed }
            performMfButtonClicked(v, isPressed)
        })
        // This path is only active with accessibility enabled. A click moves one step toward max,
        // and the bound check stops it at max. For example, progress 49 with max 50 becomes 50,
        // and a further click does nothing.
        binding.mfSliderFar.setOnClickListener { v: View? ->
            if (AccessibilityUtil.isAccessibilityEnbaled()
                && binding.mfSliderSeekBar.progress < binding.mfSliderSeekBar.max
            ) {
                focusMovingControlListener.onFocusMoved((binding.mfSliderSeekBar.progress + 1).toFloat())
            }
        }

        binding.mfSliderNear.setOnPressButtonEventListener({ v: View, isPressed: Boolean ->
            binding.mfSliderSeekBar
                .setOnTouchListener { view: View?, event: MotionEvent? -> isPressed }
            binding.mfSliderFar
                .setOnTouchListener { view: View?, event: MotionEvent? -> isPressed }
            performMfButtonClicked(v, isPressed)
        })
        // This is the mirror of FAR. It moves one step toward min and stops at min.
        binding.mfSliderNear.setOnClickListener { v: View? ->
            if (AccessibilityUtil.isAccessibilityEnbaled()
                && binding.mfSliderSeekBar.progress > binding.mfSliderSeekBar.min
            ) {
                focusMovingControlListener.onFocusMoved((binding.mfSliderSeekBar.progress - 1).toFloat())
            }
        }

        // Writes from here are not fromUser, so they move the slider without sending the distance
        // back.
        proModeFocusUiState.getFocusStep()
            .observe(lifecycleOwner) { step: Int ->
                binding.mfSliderSeekBar.setProgress(step)
            }
        // A plus key maps to FAR and any other key to NEAR. The key only sets the button's pressed
        // state and blocks touches on both buttons. For example, the sequence down, repeated down,
        // up presses once and releases once.
        proModeFocusUiState.getOnFocusChangedByRemoconEvent()
            .observe(lifecycleOwner) { changedFocus: ProModeFocusUiState.FocusAdjustAction ->
                val buttonView = if (changedFocus.isPlusKey) binding.mfSliderFar else binding.mfSliderNear
                if (changedFocus.isKeyDown) {
                    // Ignore repeated key-down events while the key is held.
                    if (!isRemoconKeyDown && !buttonView.isPressed) {
                        isRemoconKeyDown = true
                        buttonView.isPressed = true
                        // Disable MF buttons (FAR and NEAR)
                        binding
                            .mfSliderFar.setOnTouchListener { v: View?, event: MotionEvent? -> true }
                        binding
                            .mfSliderNear.setOnTouchListener { v: View?, event: MotionEvent? -> true }
                    }
                } else {
                    if (isRemoconKeyDown) {
                        isRemoconKeyDown = false
                        buttonView.isPressed = false
                        // Enable MF buttons (FAR and NEAR)
                        binding.mfSliderFar.setOnTouchListener { v, event -> false }
                        binding.mfSliderNear.setOnTouchListener { v, event -> false }
                    }
                }
            }
        // Both buttons take the same rotation derived from the orientation.
        orientationVm.layoutOrientation
            .observe(lifecycleOwner) { orientation: LayoutOrientation ->
                binding.mfSliderFar.rotation = orientation.toRotation()
                binding.mfSliderNear.rotation = orientation.toRotation()
            }
    }

    /**
     * The direction comes from which button was pressed. FAR targets max and NEAR targets min. For
     * example, progress 30 with max 100 on FAR calls startMicroAdjustment(30f, 100f, listener).
     * Releasing the button cancels the run and leaves progress at the last reported position.
     */
    private fun performMfButtonClicked(v: View, isPressed: Boolean) {
        HapticFeedback.perform(v, HapticFeedbackConstants.CLOCK_TICK)
        val currentStep: Float = binding.mfSliderSeekBar.progress.toFloat()
        val targetStep = (if (v == binding.mfSliderFar) binding.mfSliderSeekBar.max else binding.mfSliderSeekBar.min)
            .toFloat()
        if (isPressed) {
            focusMovingController.startMicroAdjustment(
                currentStep, targetStep, focusMovingControlListener
            )
        } else {
            focusMovingController.cancel()
        }
    }
}
