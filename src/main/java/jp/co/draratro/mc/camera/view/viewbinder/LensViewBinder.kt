/*
 * Builds the lens zoom sliders from a ViewLensBinding and keeps them in step with the camera
 * settings, status and lens UI state. On create it reads each supported camera's switch-point zoom
 * ratios from PlatformCapability and calls bind for each slider. bind makes a ZoomSliderPresenter
 * for the slider, wires LiveData observers from that slider's single-lens model into the
 * presenter, and routes the presenter's clicks and zoom gestures back to the model or to
 * LensUiState. onCreate also handles lens cycling requested by remote control. Every presenter is
 * closed at once on resume, on a capturing-mode change and on destroy.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.databinding.ViewLensBinding
import jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.ZoomSliderPresenter
import jp.co.draratro.mc.camera.view.widget.ZoomViewHelper

/**
 * The binding must already have its lifecycle owner, camera status, camera settings, lens UI state
 * and orientation variables set, because the getters below unwrap them with !! and throw if any is
 * null.
 */
class LensViewBinder(
    internal val binding: ViewLensBinding,
    private val type: LensSliderType
) : DefaultLifecycleObserver {
    /**
     * Chooses which optical ranges and label set from the single-lens model each slider gets in
     * bind.
     */
    enum class LensSliderType {
        NORMAL, PRO, MACRO;
    }
    /**
     * Keyed by the same (camera, zoom ratio) pair used for the current lens value, so each bound
     * slider has exactly one presenter; a second bind with the same pair replaces the entry.
     */
    private val presenters = mutableMapOf<Pair<CameraId, Float>, ZoomSliderPresenter>()
    /**
     * addObserver replays lifecycle events up to the owner's current state, so onCreate, onResume
     * and onDestroy reach this class only through this registration; it comes after the
     * presenters, which a replay already uses.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * These getters read the binding on every access rather than caching, so they always see the
     * variables currently set on it.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    private val cameraStatusModel: CameraStatusModel
        get() = binding.cameraStatusModel!!
    internal val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!
    internal val lensUiState: LensUiState
        get() = binding.lensUiState!!
    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!
    private val context: Context
        get() = binding.root.context

    /**
     * Each pair stays null when its camera or switch point is unsupported, so the elvis chains in
     * the remote-control observer skip that lens.
     */
    override fun onCreate(owner: LifecycleOwner) {
        var uWide: Pair<CameraId, Float>? = null
        var wide: Pair<CameraId, Float>? = null
        var tele: Pair<CameraId, Float>? = null
        var uWidePhysical: Pair<CameraId, Float>? = null
        var widePhysical: Pair<CameraId, Float>? = null
        var telePhysical: Pair<CameraId, Float>? = null
        var superTelePhysical: Pair<CameraId, Float>? = null
        var wideHybridZoom: Pair<CameraId, Float>? = null
        // superTele and superTelePhysical get no slider here; they only serve as remote-control
        // destinations.
        var superTele: Pair<CameraId, Float>? = null

        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            uWide = getLensInfo(CameraId.ULTRA_WIDE, 0)
            uWidePhysical = getLensInfo(CameraId.ULTRA_WIDE_PHYSICAL, 0)
            bind(binding.sliderUwide, uWide)
            bind(binding.sliderUwidePhysical, uWidePhysical)
        }

        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            wide = getLensInfo(CameraId.WIDE, 0)
            widePhysical = getLensInfo(CameraId.WIDE_PHYSICAL, 0)
            bind(binding.sliderWide, wide)
            bind(binding.sliderWidePhysical, widePhysical)
            // Hybrid zoom is the wide camera's second switch point, index 1, so getLensInfo is
            // only asked for it when the platform reports support.
            if (PlatformCapability.isHybridZoomSupported(CameraId.WIDE)) {
                wideHybridZoom = getLensInfo(CameraId.WIDE, 1)
                bind(binding.sliderWideHybridZoom, wideHybridZoom)
            }
        }

        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            tele = getLensInfo(CameraId.TELE, 0)
            telePhysical = getLensInfo(CameraId.TELE_PHYSICAL, 0)
            bind(binding.sliderTele, tele)
            bind(binding.sliderTelePhysical, telePhysical)
            // A second tele switch point exists only when the ratio list has more than one entry;
            // without that check, index 1 would throw in getLensInfo.
            if (PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF).count() > 1) {
                superTele = getLensInfo(CameraId.TELE, 1)
                superTelePhysical = getLensInfo(CameraId.TELE_PHYSICAL, 1)
            }
        }

        // The current lens is compared with the stored pairs by value, so it matches only when
        // both the camera ID and the switch-point ratio are equal.
        lensUiState.onLensChangedByRemocon.observe(lifecycleOwner, Observer {
            // Nothing to do in seamless zoom.
            if (cameraSettingsModel.isSeamless.value == true) return@Observer

            /* Move to the next lens when the lens change is requested by remote control. */
            val lens = cameraSettingsModel.lens.value!!
            // Nothing to do for the front camera.
            if (lens.first == CameraId.FRONT) return@Observer
            // Don't do anything when zoom is disabled.
            if (lensUiState.zoomEnabled.value == false) return@Observer

            // Select a sequential transition destination based on the current slider.
            @Suppress("CascadeIf")
            val destination =
                // [UltraWidePhysical] > [WidePhysical] > [TelePhysical] > [SuperTelePhysical]
                if (lens == uWidePhysical) {
                    widePhysical ?: telePhysical ?: superTelePhysical
                }
                // [UltraWide] > [Wide] > [Tele]
                else if (lens == uWide) {
                    wide ?: tele
                }
                // [Wide] > [WideHybridZoom] > [Tele] > [UltraWide]
                else if (lens == wide) {
                    // Example: on wide with no hybrid zoom but tele supported, the next lens is
                    // tele; with neither, it wraps around to uWide, or to null if that is also
                    // absent.
                    wideHybridZoom ?: tele ?: uWide
                }
                // [WidePhysical] > [TelePhysical] > [SuperTelePhysical] > [UltraWidePhysical]
                else if (lens == widePhysical) {
                    telePhysical ?: superTelePhysical ?: uWidePhysical
                }
                // [WideHybridZoom] > [Tele] > [UltraWide] > [Wide]
                else if (lens == wideHybridZoom) {
                    tele ?: uWide ?: wide
                }
                // [Tele] > [SuperTele] > [Another] > [WideHybridZoom]
                else if (lens == tele) {
                    superTele ?: uWide ?: wide ?: wideHybridZoom
                }
                // [TelePhysical] > [SuperTelePhysical] > [Another] > [WidePhysical]
                else if (lens == telePhysical) {
                    superTelePhysical ?: uWidePhysical ?: widePhysical
                }
                // [SuperTelePhysical] > [Another] > [TelePhysical]
                //    ([TelePhysical] directly while recording)
                else if (lens == superTelePhysical) {
                    // While recording, the cycle from super tele returns only to the tele physical
                    // lens, never to another camera.
                    if (cameraStatusModel.recording.value == true) {
                        telePhysical
                    } else {
                        uWidePhysical ?: widePhysical ?: telePhysical
                    }
                }
                // [SuperTele] > [Another] > [Tele]
                else if (lens == superTele) {
                    uWide ?: wide ?: wideHybridZoom ?: tele
                } else null

            // A null destination means the current lens matched none of the known pairs, and
            // nothing happens.
            if (destination != null) {
                // Within the same camera, move by zooming instead of switching the lens.
                val isSameCamera =
                    (destination.first == CameraId.TELE_PHYSICAL &&
                        cameraSettingsModel.lens.value!!.first == CameraId.TELE_PHYSICAL) ||
                    (destination.first == CameraId.TELE &&
                        cameraSettingsModel.lens.value!!.first == CameraId.TELE)

                /* For normal cases, move to the destination camera and return. */
                if (!isSameCamera) {
                    // The check is against false, so a null saving value also blocks the lens
                    // switch.
                    if (cameraStatusModel.saving.value == false) {
                        lensUiState.setCameraLens(destination)
                    }
                    return@Observer
                }

                // Move the slider to the position of the destination by zooming.
                val fromZoom = cameraSettingsModel.zoomRatio.value!!
                // Both ratios are converted to slider steps so the operator can move between the
                // two positions on the same camera.
                val fromStep = ZoomStep.getZoomStep(fromZoom)
                val destZoom = destination.second
                val destStep = ZoomStep.getZoomStep(destZoom)
                // With no operator set, nothing moves. A jump is used when zoom is supported, and
                // isJumpZooming is raised so other code can tell this apart from a user drag;
                // otherwise the step is set directly.
                lensUiState.operator?.let {
                    if (it.isZoomSupported()) {
                        it.jumpZoomStep(fromStep, destStep)
                        lensUiState.isJumpZooming.value = true
                    } else {
                        it.changeZoomStep(destStep)
                    }
                }
            }
        })

        // distinctUntilChanged keeps the presenters from closing again when the same mode is
        // emitted twice.
        cameraSettingsModel.capturingMode.distinctUntilChanged()
            .observe(lifecycleOwner, Observer {
                presenters.forEach { (_, presenter) -> presenter.closeImmediately() }
            })
    }

    /**
     * Every slider starts closed after a resume, whatever state it was left in.
     */
    override fun onResume(owner: LifecycleOwner) {
        presenters.forEach { (_, presenter) -> presenter.closeImmediately() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Release all the presenters.
        presenters.forEach { (_, presenter) -> presenter.closeImmediately() }
        // Clearing drops the presenters so nothing holds them after the lifecycle has ended.
        presenters.clear()
    }

    /**
     * @param index index of the switch point zoom ratio of the camera
     */
    private fun getLensInfo(id: CameraId, index: Int): Pair<CameraId, Float> =
        Pair(id, PlatformCapability.getSwitchPointZoomRatio(id, VideoMfHdr.MF_HDR_OFF)[index])

    /**
     * Every observer is tied to lifecycleOwner, so the slider stops receiving updates when the
     * owner is destroyed.
     */
    private fun bind(binding: ViewLensSliderBinding, lens: Pair<CameraId, Float>) {
        // Throws IllegalArgumentException when LensUiState holds no single-lens model for this
        // pair.
        val vm = requireNotNull(lensUiState.getSingleLensModels()[lens])
        binding.run {
            // Attach vm to support data binding parts.
            lifecycleOwner = this@LensViewBinder.lifecycleOwner
            singleLensVm = vm
            this.lensUiState = this@LensViewBinder.lensUiState
        }
        val presenter = ZoomSliderPresenter(
            binding,
            when (type) {
                LensSliderType.NORMAL -> vm.opticalRangesNormal
                LensSliderType.PRO -> vm.opticalRangesForProMode
                LensSliderType.MACRO -> vm.opticalRangesForMacroMode
            },
            when (type) {
                LensSliderType.NORMAL -> vm.labels
                LensSliderType.PRO -> vm.labelsForProMode
                LensSliderType.MACRO -> vm.labelsForMacroMode
            }
        )
        vm.zoomStepRange.observe(lifecycleOwner, Observer {
            // setStepRange reports whether the range actually changed; only then is a slider that
            // belongs to another camera closed.
            val isUpdated = presenter.setStepRange(lower = it.lower, upper = it.upper)
            when {
                isUpdated && lens.first != this@LensViewBinder.binding.cameraSettingsModel?.lens?.value?.first -> {
                    // Close the slider when its range is updated while its camera is not the current lens.
                    presenter.close()
                }
            }
        })
        // notNulls combines the three sources so the label is rebuilt only when all of them have
        // values.
        LiveDataMediators.notNulls(
            vm.zoomRatioLabel,
            vm.selected,
            cameraSettingsModel.capturingMode
        ) { zoomRatioLabel, selected, mode -> Triple(zoomRatioLabel, selected, mode) }
            .observe(lifecycleOwner, Observer { (zoomRatioLabel, selected, mode) ->
                val updatedZoomRatioLabel =
                    if (selected && !mode.isPro() && !mode.isMacro()) {
                        // The selected slider's label is wrapped in the lens format string outside
                        // pro and macro modes, while the content description below is always built
                        // from the raw label.
                        context.getString(R.string.camera_strings_lens_x_txt, zoomRatioLabel)
                    } else {
                        zoomRatioLabel
                    }
                val labelContentDescription = ZoomViewHelper.getLabelContentDescription(context, zoomRatioLabel, mode.isPro() || mode.isMacro())
                presenter.setZoomRatioLabel(updatedZoomRatioLabel, labelContentDescription)
            })
        // distinctUntilChanged stops the presenter from redrawing when the same step is emitted
        // again.
        vm.zoomStep.distinctUntilChanged().observe(lifecycleOwner, Observer {
            presenter.setProgress(it)
        })
        vm.selected.observe(lifecycleOwner, Observer {
            presenter.setSelected(it)
            // A slider that stops being selected is closed through its model, so the model's open
            // state stays in step with the presenter.
            if (!it) vm.closeSlider()
            if (this@LensViewBinder.binding.root.visibility == View.VISIBLE && it) {
                // Move focus to the main circle of the selected slider.
                binding.mainCircle.requestFocus()
            }
        })
        vm.onOpenSlider.observe(lifecycleOwner, Observer {
            // This skips opening when the model already reports the slider as open.
            if (!vm.isSliderOpened) {
                presenter.open()
            }
        })
        vm.onCloseSlider.observe(lifecycleOwner, Observer {
            presenter.close()
        })
        vm.onCloseSliderImmediately.observe(lifecycleOwner, Observer {
            presenter.closeImmediately()
        })
        LiveDataMediators.notNulls(orientationViewModel.layoutOrientation, cameraStatusModel.recording) { orientation, recording ->
            Pair(orientation, recording)
        }.observe(lifecycleOwner, Observer { (orientation, recording) ->
            if (!recording) {
                presenter.setRotation(orientation.toRotation())
            }
        })

        presenter.setOnMainButtonClickListener {
            // Clicking the selected slider toggles it open or closed. Clicking another slider
            // switches to its lens, unless saving is true or null.
            vm.selected.value!!.apply {
                if (this) {
                    lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
                    if (vm.isSliderOpened) {
                        vm.closeSlider()
                    } else {
                        vm.openSlider(false)
                    }
                } else if (cameraStatusModel.saving.value == false) {
                    CamLog.d("KeyTimestamp CHANGE_LENS currentElapsedRealtimeNanos = ${SystemClock.elapsedRealtimeNanos()}")
                    lensUiState.setCameraLens(lens)
                }
            }
        }
        presenter.setOnZoomStepChangedListener(object : ZoomSliderPresenter.OnZoomStepChangedListener {
            // notifyZoomStart and notifyZoomStop frame each drag, and every step in between goes
            // to the model.
            override fun onStartChanged() {
                lensUiState.notifyZoomStart()
            }
            override fun onStepChanged(step: Int) {
                vm.onZoomProgressed(step)
            }
            override fun onStopChanged() {
                lensUiState.notifyZoomStop()
                // Each finished zoom gesture during recording raises both recording counters.
                // recording must be non-null here or !! throws.
                if (cameraStatusModel.recording.value!!) {
                    IddRecordingEvent.Context.getEnv().IncrementCountZoomInRecording()
                    IddStreamingFinishedEvent.Context.getEnv().IncrementCountZoomInRecording()
                }
            }
        })
        presenter.setOnZoomSliderStateChangedListener(object : ZoomSliderPresenter.OnZoomSliderStateChangedListener {
            override fun onZoomSliderStateChanged(isSliderOpened: Boolean) {
                vm.onSliderOpened(isSliderOpened)
            }
        })
        presenter.setOnZoomButtonClickListener(object : ZoomSliderPresenter.OnZoomButtonClickListener {
            // On the selected lens, the jump animates from the model's current step when the
            // operator supports zoom, and otherwise sets the step directly.
            override fun onZoomJumpClicked(step: Int) {
                if (vm.selected.value!!) {
                    if (lensUiState.operator?.isZoomSupported() == true) {
                        vm.onJumpZoomStep(vm.zoomStep.value!!, step)
                    } else {
                        vm.onZoomProgressed(step)
                    }
                } else if (cameraStatusModel.saving.value == false) {
                    // On an unselected lens, the jump becomes a lens switch to the base zoom ratio
                    // for that step, which depends on the MF HDR and macro settings.
                    val baseZoomRatio = ZoomRatio.getBaseZoomRatio(lens.first, step, cameraSettingsModel.videoMfHdr.value!!, cameraSettingsModel.isMacro.value!!)
                    val newLens = Pair(lens.first, baseZoomRatio)
                    CamLog.d("KeyTimestamp CHANGE_LENS currentElapsedRealtimeNanos = ${SystemClock.elapsedRealtimeNanos()}")
                    lensUiState.setCameraLens(newLens)
                }
            }
            override fun onZoomCurrentPositionClicked() {
                lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
            }
        })
        // The presenter is stored so the lifecycle callbacks can close it later.
        presenters[lens] = presenter
    }
}
