/*
 * Binds one seamless zoom slider of the basic-mode fragment to the back camera's single-lens view
 * model, building a ZoomScrollerPresenter in onCreate from the optical ranges and labels for the
 * chosen slider type. LiveData from the view model, orientation, recording state and settings
 * drives the presenter's step, label, open and close state, rotation and touch enabling, while
 * presenter listeners feed user zooming back into the view model and LensUiState. The binding's
 * variables must all be set before construction, because init already reads lifecycleOwner;
 * onResume and onDestroy then close and tear down the presenter.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.ZoomScrollerPresenter

/**
 * Each instance serves one slider type and observes the shared lens events, so the type decides
 * which ranges, labels, gone flag and remote-control branch apply.
 */
class SeamlessLensViewBinder(private val binding: FragmentBasicModeSeamlessBinding, private val type: SeamlessSliderType) :
    DefaultLifecycleObserver {
    enum class SeamlessSliderType {
        NORMAL,
        BOKEH,
        VIDEO_MFHDR
    }

    private var presenter: ZoomScrollerPresenter? = null
    /**
     * These getters re-read the binding on every access and throw if the matching binding variable
     * has not been set.
     */
    private val lifecycleOwner: LifecycleOwner get() = binding.lifecycleOwner!!
    private val cameraStatusModel: CameraStatusModel get() = binding.cameraStatusModel!!
    private val cameraSettingsModel: CameraSettingsModel get() = binding.cameraSettingsModel!!
    private val orientationViewModel: OrientationViewModel get() = binding.orientationViewModel!!
    private val lensUiState: LensUiState get() = binding.lensUiState!!
    private val basicModeCommonUiState: BasicModeCommonUiState get() = binding.basicModeCommonUiState!!

    /**
     * Adding the observer here makes the lifecycle call onCreate once the owner reaches CREATED,
     * or at once if it is already there.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {

        // The model is looked up by the back camera paired with the wide camera's first
        // switch-point ratio for the current MF HDR value; requireNotNull throws
        // IllegalStateException if no model has that key.
        val vm: SingleLensViewModel = requireNotNull(lensUiState.getSingleLensModels()[CameraId.BACK to
            PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, cameraSettingsModel.videoMfHdr.value)[0]])

        val opticalRanges = when (type) {
            SeamlessSliderType.NORMAL -> vm.opticalRangesNormal
            SeamlessSliderType.VIDEO_MFHDR -> vm.opticalRangesVideoMfHdr
            SeamlessSliderType.BOKEH -> vm.opticalRangesBokeh
        }
        // Flattens the optical ranges into ratios: a Point adds one ratio, a Range adds its min
        // and max, so Point(a), Range(b..c) gives [ratio(a), ratio(b), ratio(c)]. Only the
        // remote-control handler reads this list.
        val zoomRatioList = ArrayList<Float>().apply {
            opticalRanges.forEach { opticalRange ->
                when (opticalRange) {
                    is OpticalRangeModel.Point -> add(ZoomStep.getZoomRatio(opticalRange.step))
                    is OpticalRangeModel.Range -> {
                        add(ZoomStep.getZoomRatio(opticalRange.minStep))
                        add(ZoomStep.getZoomRatio(opticalRange.maxStep))
                    }
                }
            }
        }
        // The slider spans the back camera's min to max zoom step; the sensor's MF HDR max is used
        // only for the VIDEO_MFHDR slider with hybrid zoom and no tele camera, while MF HDR labels
        // need only the type and hybrid zoom.
        presenter = ZoomScrollerPresenter(
            lifecycleOwner,
            binding,
            ZoomStep.getZoomStep(PlatformCapability.getMinZoomRatio(CameraId.BACK)),
            ZoomStep.getZoomStep(
                if (type == SeamlessSliderType.VIDEO_MFHDR && PlatformCapability.isHybridZoomSupported(CameraId.BACK) && !PlatformCapability.isCameraSupported(CameraId.TELE))
                    CameraSensorInfo.getMaxZoomRatio(CameraId.BACK, videoMfHdr = VideoMfHdr.MF_HDR_ON)
                else
                    PlatformCapability.getMaxZoomRatio(CameraId.BACK)
            ),
            opticalRanges,
            if (type == SeamlessSliderType.VIDEO_MFHDR && PlatformCapability.isHybridZoomSupported(CameraId.BACK))
                vm.labelsForVideoMfHdr
            else
                vm.labels
        )

        // The observers below update the presenter only while the slider is not gone.
        val isGone = when (type) {
            SeamlessSliderType.NORMAL -> basicModeCommonUiState.isNormalSeamlessLensGone()
            SeamlessSliderType.VIDEO_MFHDR -> basicModeCommonUiState.isVideoMfHdrSeamlessLensGone()
            SeamlessSliderType.BOKEH -> basicModeCommonUiState.isBokehSeamlessLensGone()
        }
        LiveDataMediators.notNulls(isGone, vm.zoomStep) { s1, s2 -> s1 to s2 }
            .observe(lifecycleOwner) {
                val (isGone, zoomStep) = it
                // While the slider is gone, incoming steps are ignored.
                if (!isGone) {
                    presenter?.setZoomStep(zoomStep)
                }
            }
        LiveDataMediators.notNulls(isGone, vm.zoomRatioLabel) { s1, s2 -> s1 to s2 }
            .observe(lifecycleOwner) {
                val (isGone, zoomRatioLabel) = it
                // An empty label is skipped so the format string is never filled with an empty
                // value.
                if (!isGone && zoomRatioLabel.isNotEmpty()) {
                    presenter?.setZoomRatioText(binding.root.context.getString(R.string.camera_strings_lens_x_txt, zoomRatioLabel))
                }
            }
        vm.onOpenSlider.observe(lifecycleOwner) {
            presenter?.open()
        }
        vm.onCloseSlider.observe(lifecycleOwner) {
            presenter?.close()
        }
        vm.onCloseSliderImmediately.observe(lifecycleOwner) {
            presenter?.closeImmediately()
        }
        // Losing selection asks the view model to close this slider.
        vm.selected.observe(lifecycleOwner) {
            if (!it) {
                vm.closeSlider()
            }
        }
        LiveDataMediators.notNulls(orientationViewModel.layoutOrientation, cameraStatusModel.recording) { s1, s2 -> s1 to s2 }.observe(lifecycleOwner) { (layoutOrientation, recording) ->
            if (!recording) {
                presenter?.setRotation(layoutOrientation.toRotation())
            }
        }
        presenter?.setOnZoomedListener(object : ZoomScrollerPresenter.OnZoomedListener {
            override fun onZoomed(step: Int) {
                // Drag progress is forwarded only while this lens model is selected; the !! throws
                // if selected has no value yet.
                if (vm.selected.value!!) {
                    vm.onZoomProgressed(step)
                }
            }
        })
        presenter?.setOnZoomButtonClickListener(object : ZoomScrollerPresenter.OnZoomButtonClickListener {
            override fun onZoomJumpClicked(step: Int) {
                // With a zoom-capable operator and a different step, the view model jumps from the
                // current step (0 if unknown); otherwise the step is set directly and the menu
                // closed, and the bokeh slider first stops object tracking and clears touch focus.
                if (lensUiState.operator?.isZoomSupported == true && vm.zoomStep.value != step) {
                    vm.onJumpZoomStep(vm.zoomStep.value ?: 0, step)
                } else {
                    if (type == SeamlessSliderType.BOKEH) {
                        lensUiState.operator?.stopObjectTracking()
                        lensUiState.operator?.clearTouchFocus()
                    }
                    vm.onZoomProgressed(step)
                    lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.LensChanged)
                }
                // This comparison reads the step after the calls above.
                if (vm.zoomStep.value != step) {
                    IddSettingEvent()
                        .changeLocation(IddUserControl.ZOOM_SLIDER)
                        .setting(CameraSettings.ZOOM_RATIO)
                        .send()
                }
            }

            override fun onZoomCurrentPositionClicked() {
                lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
            }
        })
        // The main button opens the slider and closes the menu with the same reason as tapping the
        // current position.
        presenter?.setOnMainButtonClickListener { _ ->
            vm.openSlider(false)
            lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
        }
        presenter?.setOnZoomStateChangeListener(object : ZoomScrollerPresenter.OnZoomStateChangeListener {
            override fun onZoomStart() {
                lensUiState.notifyZoomStart()
            }

            override fun onZoomStop() {
                lensUiState.notifyZoomStop()
            }
        })
        // distinctUntilChanged lets only a real capturing-mode change close the slider without
        // animation.
        val mode = cameraSettingsModel.capturingMode.distinctUntilChanged()
        mode.observe(lifecycleOwner) {
            presenter?.closeImmediately()
        }
        lensUiState.zoomEnabled.distinctUntilChanged().observe(lifecycleOwner) {
            if (it) {
                presenter?.enableZoomingTouch()
            } else {
                presenter?.disableZoomingTouch()
            }
        }

        // Exposes the model to the layout's binding expressions.
        binding.singlelensModel = vm

        lensUiState.onLensChangedByRemocon.observe(lifecycleOwner) {
            // Remote lens changes act only when seamless is not explicitly false, the lens is not
            // FRONT and zoom is not explicitly disabled; the !! reads throw if lens, zoomStep,
            // videoMfHdr or isMacro is unset.
            if (cameraSettingsModel.isSeamless.value != false) {
                if (cameraSettingsModel.lens.value!!.first != CameraId.FRONT &&
                    lensUiState.zoomEnabled.value != false
                ) {
                    // Step to the next optical zoom ratio, wrapping around to the first one
                    val newZoomStep = zoomRatioList.run {
                        // The next ratio follows the current base ratio, wrapping to the first:
                        // with [1.0, 2.0, 5.0] and base 5.0, index 2 becomes 3, equals size, so
                        // 1.0 is chosen; a base not in the list gives index -1, then 0. The list
                        // must be non-empty.
                        val baseZoomRatio =
                            ZoomRatio.getBaseZoomRatio(CameraId.BACK, vm.zoomStep.value!!, cameraSettingsModel.videoMfHdr.value!!, cameraSettingsModel.isMacro.value!!)
                        get(indexOf(baseZoomRatio).inc().takeUnless { it == size } ?: 0).let { nextZoomRatio -> ZoomStep.getZoomStep(nextZoomRatio) }
                    }
                    val isNormal = (type == SeamlessSliderType.NORMAL)
                    val isVideoMfHdr = (type == SeamlessSliderType.VIDEO_MFHDR)
                    val isBokeh = (type == SeamlessSliderType.BOKEH)
                    val isMfHdrOn = (cameraSettingsModel.videoMfHdr.value == VideoMfHdr.MF_HDR_ON)
                    val isBokehOn = cameraSettingsModel.isBokeh.value == true
                    // Only the slider matching the current settings reacts: NORMAL with MF HDR off
                    // or VIDEO_MFHDR with it on, both with bokeh off, jump; BOKEH with bokeh on
                    // and MF HDR off sets the step directly; any other combination does nothing.
                    if ((isNormal && !isMfHdrOn || isVideoMfHdr && isMfHdrOn) && !isBokehOn) {
                        vm.onJumpZoomStep(vm.zoomStep.value ?: 0, newZoomStep)
                    } else if (isBokeh && isBokehOn && !isMfHdrOn) {
                        lensUiState.operator?.stopObjectTracking()
                        lensUiState.operator?.clearTouchFocus()
                        vm.onZoomProgressed(newZoomStep)
                    }
                }
            }
        }
        // The scroll view never takes focus itself; while the slider is open its children are
        // blocked from focus too.
        binding.scrollView.isFocusable = false
        lensUiState.zoomSliderOpened.observe(lifecycleOwner) {
            binding.scrollView.descendantFocusability =
                if (it) {
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
                } else {
                    ViewGroup.FOCUS_BEFORE_DESCENDANTS
                }
        }
    }

    /**
     * Every resume starts with the slider closed without animation.
     */
    override fun onResume(owner: LifecycleOwner) {
        presenter?.closeImmediately()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the reference after terminate turns any later null-safe presenter call into a
        // no-op.
        presenter?.terminate()
        presenter = null
    }
}
