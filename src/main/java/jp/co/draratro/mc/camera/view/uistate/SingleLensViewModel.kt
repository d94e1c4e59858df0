/*
 * Drives one lens button of the zoom selector. From the shared settings and status models it
 * derives whether this lens is active, which ratio, label and zoom step it shows, its allowed step
 * range and whether it is visible. Slider open and close requests go out as one-shot LiveEvents,
 * and the slider's open state comes back through onSliderOpened. Zoom-step changes are forwarded
 * to lensUiState.operator. Optical ranges and tick labels are built once at construction for the
 * normal, MF-HDR, bokeh, pro and macro cases, so later setting changes never rebuild them.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.util.Range

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId.BACK
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId.TELE
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId.TELE_PHYSICAL
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId.WIDE_PHYSICAL
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import jp.co.draratro.mc.camera.view.widget.ZoomViewHelper

/**
 * lens pairs a camera id with the zoom ratio this button stands for, and that ratio is what the
 * button shows while it is not selected.
 */
class SingleLensViewModel(
    private val lens: Pair<CameraInfo.CameraId, Float>,
    private val lensUiState: LensUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel
) {
    /**
     * For BACK, or a camera without hybrid zoom, a matching camera id is enough. Otherwise both id
     * and ratio must match, so two buttons on one camera are told apart: with hybrid zoom on TELE,
     * the settings lens (TELE, 3.5) does not select this lens (TELE, 5.0).
     */
    val selected: LiveData<Boolean> = cameraSettingsModel.lens.map {
        if (it.first == BACK || !PlatformCapability.isHybridZoomSupported(it.first)) {
            it.first == lens.first
        } else {
            it == lens
        }
    }

    /**
     * Only the selected button follows the live zoom ratio, and the others stay at their preset
     * ratio. distinctUntilChanged drops the repeated preset values an unselected button would emit
     * each time the live ratio moves.
     */
    val zoomRatio: LiveData<Float> =
        notNulls(selected, cameraSettingsModel.zoomRatio) { selected, zoomRatio ->
            if (selected) zoomRatio else lens.second
        }.distinctUntilChanged()

    /**
     * The lambda ignores cameraId, so its only effect is to re-run the label mapping when the
     * camera changes. The label is built from this lens's own id and preset ratio, not from the
     * active camera.
     */
    val zoomRatioLabel: LiveData<String> =
        notNulls(cameraSettingsModel.capturingMode, cameraSettingsModel.cameraId, zoomRatio) { mode, cameraId, zoomRatio ->
            reformatZoomLabel(
                ZoomStep.getZoomRatioLabel(zoomRatio, mode, lens.first, lens.second)
            )
        }.distinctUntilChanged()

    /**
     * The step is derived from the displayed ratio, so an unselected button reports the step of
     * its preset ratio.
     */
    val zoomStep: LiveData<Int> =
        zoomRatio.map { ZoomStep.getZoomStep(it) }.distinctUntilChanged()

    /**
     * The range depends on capture mode, photo format and MF HDR only. The lens id and preset
     * ratio are fixed for this instance.
     */
    val zoomStepRange: LiveData<Range<Int>> = notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.photoFormat,
        cameraSettingsModel.videoMfHdr
    ) { mode, photoFormat, videoMfHdr ->
        val raw = photoFormat == PhotoFormat.RAW
        // yuv is true only when the preset ratio lies in the hybrid zoom range and MF HDR is off.
        val yuv = ZoomRatio.isInHybridZoomRange(
            lens.first,
            lens.second
        ) && !videoMfHdr.booleanValue

        val macro = mode.isMacro()

        Range(
            ZoomStep.getMinZoomStep(
                lens.first,
                raw,
                yuv,
                macro,
                videoMfHdr
            ),
            ZoomStep.getMaxZoomStep(
                mode,
                lens.first,
                lens.second,
                raw,
                videoMfHdr
            )
        )
    }

    /**
     * The branches are checked in order. While recording, only the selected lens stays visible,
     * whatever the mode. High resolution shows only WIDE_PHYSICAL outside the hybrid range, and
     * macro shows only TELE_PHYSICAL. Slow motion, meaning the mode or 120 fps, shows supported
     * physical cameras, pro shows supported logical ones, and every other mode shows all lenses.
     */
    val visible: LiveData<Boolean> =
        notNulls(selected, cameraStatusModel.recording, cameraSettingsModel.capturingMode, cameraSettingsModel.videoFps) { selected, recording, mode, fps ->
            val isSlowMotion = mode.isSlowMotion() || fps == VideoFps.VIDEO_FPS_120

            if (recording) {
                selected
            } else if (mode.isHighResolution()) {
                lens.first == WIDE_PHYSICAL && !ZoomRatio.isInHybridZoomRange(
                    lens.first,
                    lens.second
                )
            } else if (mode.isMacro()) {
                lens.first == TELE_PHYSICAL
            } else if (isSlowMotion) {
                (PlatformCapability.isCameraSupported(lens.first)
                        && lens.first.isPhysicalCameraId())
            } else if (mode.isPro()) {
                (PlatformCapability.isCameraSupported(lens.first)
                        && !lens.first.isPhysicalCameraId())
            } else {
                true
            }
        }

    /**
     * The drag-intercept area is shown only for a visible lens while seamless zoom is on.
     */
    val isInterceptDragVisible: LiveData<Boolean> =
        notNulls(visible, cameraSettingsModel.isSeamless) { visible, isSeamless ->
            visible && isSeamless
        }

    /**
     * Each event has a private LiveEvent source so that only this class can emit it. Observers see
     * a public read-only LiveData.
     */
    private val _onOpenSlider = LiveEvent<Unit>()
    val onOpenSlider: LiveData<Unit> = _onOpenSlider

    private val _onCloseSlider = LiveEvent<Unit>()
    val onCloseSlider: LiveData<Unit> = _onCloseSlider

    private val _onCloseSliderImmediately = LiveEvent<Unit>()
    val onCloseSliderImmediately: LiveData<Unit> = _onCloseSliderImmediately

    /**
     * Written by onSliderOpened just before updateSliderState, so that call already sees the new
     * value.
     */
    var isSliderOpened = false

    /**
     * These lists are computed during construction from the capability tables, one for each
     * combination the slider can display.
     */
    val opticalRangesNormal: List<OpticalRangeModel> =
        getOpticalRanges(VideoMfHdr.MF_HDR_OFF, isBokeh = false, isPro = false, isMacro = false)
    val opticalRangesVideoMfHdr: List<OpticalRangeModel> =
        getOpticalRanges(VideoMfHdr.MF_HDR_ON, isBokeh = false, isPro = false, isMacro = false)
    val opticalRangesBokeh: List<OpticalRangeModel> =
        getOpticalRanges(VideoMfHdr.MF_HDR_OFF, isBokeh = true, isPro = false, isMacro = false)
    val opticalRangesForProMode: List<OpticalRangeModel> =
        getOpticalRanges(VideoMfHdr.MF_HDR_OFF, isBokeh = false, isPro = true, isMacro = false)
    val opticalRangesForMacroMode: List<OpticalRangeModel> =
        getOpticalRanges(VideoMfHdr.MF_HDR_OFF, isBokeh = false, isPro = false, isMacro = true)

    /**
     * This must stay declared above labelsForVideoMfHdr. Kotlin runs property initializers in
     * declaration order, and a read before assignment would yield 0f. When TELE is supported, the
     * MF-HDR maximum is the same as the normal BACK maximum.
     */
    private val maxZoomRatioForVideoMfHdr = if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)) {
        PlatformCapability.getMaxZoomRatio(BACK)
    } else {
        CameraSensorInfo.getMaxZoomRatio(BACK, videoMfHdr = VideoMfHdr.MF_HDR_ON)
    }

    val labels = createZoomLabels(
        PlatformCapability.getMinZoomRatio(BACK),
        PlatformCapability.getMaxZoomRatio(BACK),
        isPro = false,
        isMacro = false
    )
    val labelsForVideoMfHdr = createZoomLabels(
        PlatformCapability.getMinZoomRatio(BACK),
        maxZoomRatioForVideoMfHdr,
        isPro = false,
        isMacro = false,
        videoMfHdr = VideoMfHdr.MF_HDR_ON
    )
    val labelsForProMode = createZoomLabels(
        PlatformCapability.getMinZoomRatio(BACK),
        PlatformCapability.getMaxZoomRatio(BACK),
        isPro = true,
        isMacro = false
    )
    /**
     * Empty when TELE_PHYSICAL is unsupported. Otherwise the ticks span that camera's macro zoom
     * range.
     */
    val labelsForMacroMode: List<ZoomLabel> =
        if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE_PHYSICAL)) {
            createZoomLabels(
                PlatformCapability.getMacroModeZoomRatioRange(TELE_PHYSICAL).lower,
                PlatformCapability.getMacroModeZoomRatioRange(TELE_PHYSICAL).upper,
                isPro = false,
                isMacro = true
            )
        } else {
            mutableListOf()
        }

    /**
     * When no operator is attached, the progress is dropped.
     */
    fun onZoomProgressed(progress: Int) {
        lensUiState.operator?.changeZoomStep(progress)
    }

    /**
     * With zoom supported, the slider opens only on a lens change, during recording, or once the
     * latest camera event is PREVIEW_STARTED. With zoom unsupported, a tap on the current lens is
     * reported as rejected, and a lens change passes silently. recording.value is asserted
     * non-null.
     */
    fun openSlider(isLensChanged: Boolean) {
        if (lensUiState.operator?.isZoomSupported() == true) {
            if (isLensChanged || cameraStatusModel.recording.value!! || cameraStatusModel.latestCameraEvent.value == CameraEventListener.CameraEvent.PREVIEW_STARTED) {
                _onOpenSlider.value = Unit
            }
        } else if (!isLensChanged) {
            lensUiState.operator?.notifyZoomRejected()
        }
        // Close the slider automatically after 3 seconds
        lensUiState.closeSliderHandler.removeCallbacks(lensUiState.closeSliderTask)
        // The pending close task is removed first, so repeated calls restart the timer instead of
        // stacking tasks.
        lensUiState.closeSliderHandler.postDelayed(
            lensUiState.closeSliderTask,
            LensUiState.CLOSE_SLIDER_DURATION_WHEN_OPEN_MILLIS
        )
    }

    fun closeSlider() {
        _onCloseSlider.value = Unit
    }

    fun closeSliderImmediately() {
        _onCloseSliderImmediately.value = Unit
    }

    fun onSliderOpened(isOpened: Boolean) {
        isSliderOpened = isOpened
        lensUiState.updateSliderState()
    }

    /**
     * The jump is requested from the operator before the shared jump-zooming flag is set to true.
     */
    fun onJumpZoomStep(start: Int, stop: Int) {
        lensUiState.operator?.jumpZoomStep(start, stop)
        lensUiState.isJumpZooming.value = true
    }

    /**
     * For BACK, each optical or bokeh range becomes a Point when both ends map to the same step,
     * and a Range otherwise. For other lenses, macro yields one Point at the lower end of the
     * macro range. Non-macro yields a Range only when there is exactly one optical range with
     * lower step strictly below upper step, and an empty list otherwise. isBokeh has an effect
     * only for BACK.
     */
    fun getOpticalRanges(
        videoMfHdr: VideoMfHdr,
        isBokeh: Boolean,
        isPro: Boolean,
        isMacro: Boolean
    ): List<OpticalRangeModel> {
        val context = CameraApplication.getContext()
        val opticalRangeModelList = mutableListOf<OpticalRangeModel>()

        if (lens.first == BACK) {
            val opticalRanges = if (isBokeh) {
                PlatformCapability.getBokehZoomRatioRange(BACK)
            } else {
                PlatformCapability.getOpticalZoomRatioRange(BACK, videoMfHdr)
            }

            for (i in opticalRanges.indices) {
                val zoomStepLower = ZoomStep.getZoomStep(opticalRanges[i].lower)
                val zoomStepUpper = ZoomStep.getZoomStep(opticalRanges[i].upper)
                val zoomRatioLabelLower = getZoomRatioLabel(lens.first, zoomStepLower, isPro, isMacro)
                val zoomRatioLabelUpper = getZoomRatioLabel(lens.first, zoomStepUpper, isPro, isMacro)

                // Two ratios that round to the same step would draw a zero-width range, so they
                // are shown as a single point.
                if (zoomStepLower == zoomStepUpper) {
                    opticalRangeModelList.add(
                        OpticalRangeModel.Point(
                            zoomStepLower,
                            zoomRatioLabelLower,
                            ZoomViewHelper.getLabelContentDescription(context, zoomRatioLabelLower, isPro || isMacro)
                        )
                    )
                } else {
                    opticalRangeModelList.add(
                        OpticalRangeModel.Range(
                            zoomStepLower,
                            zoomStepUpper,
                            zoomRatioLabelLower,
                            zoomRatioLabelUpper,
                            ZoomViewHelper.getLabelContentDescription(context, zoomRatioLabelLower, isPro || isMacro),
                            ZoomViewHelper.getLabelContentDescription(context, zoomRatioLabelUpper, isPro || isMacro)
                        )
                    )
                }
            }
        } else {
            // The macro label always uses the pro/macro content-description style, as isMacro is
            // already true here.
            if (isMacro) {
                val zoomStepNormal = ZoomStep.getZoomStep(PlatformCapability.getMacroModeZoomRatioRange(lens.first).lower)
                val zoomRatioLabel = getZoomRatioLabel(lens.first, zoomStepNormal, isPro, isMacro)

                opticalRangeModelList.add(
                    OpticalRangeModel.Point(
                        zoomStepNormal,
                        zoomRatioLabel,
                        ZoomViewHelper.getLabelContentDescription(context, zoomRatioLabel, true)
                    )
                )
            } else {
                val opticalRanges = PlatformCapability.getOpticalZoomRatioRange(lens.first, videoMfHdr)

                if (opticalRanges.size == 1) {
                    val zoomStepNormalLower = ZoomStep.getZoomStep(opticalRanges[0].lower)
                    val zoomStepNormalUpper = ZoomStep.getZoomStep(opticalRanges[0].upper)
                    val zoomRatioLabelLower = getZoomRatioLabel(lens.first, zoomStepNormalLower, isPro, isMacro)
                    val zoomRatioLabelUpper = getZoomRatioLabel(lens.first, zoomStepNormalUpper, isPro, isMacro)

                    if (zoomStepNormalLower < zoomStepNormalUpper) {
                        opticalRangeModelList.add(
                            OpticalRangeModel.Range(
                                zoomStepNormalLower,
                                zoomStepNormalUpper,
                                zoomRatioLabelLower,
                                zoomRatioLabelUpper,
                                ZoomViewHelper.getLabelContentDescription(context, zoomRatioLabelLower, isPro || isMacro),
                                ZoomViewHelper.getLabelContentDescription(context, zoomRatioLabelUpper, isPro || isMacro)
                            )
                        )
                    }
                }
            }
        }

        return opticalRangeModelList
    }

    /**
     * For BACK, each ratio from the device's label array is converted to a control ratio, given
     * the MF HDR value of the list being built. A value is kept only if it lies strictly between min and max, and
     * then the max label is always appended. With min 1.0 and max 10.0, a converted 10.0 is
     * skipped and appears once through the appended max label. TELE lenses get only the max label,
     * and other lenses get an empty list.
     */
    private fun createZoomLabels(minZoomRatio: Float, maxZoomRatio: Float, isPro: Boolean, isMacro: Boolean): List<ZoomLabel> =
        createZoomLabels(minZoomRatio, maxZoomRatio, isPro, isMacro, VideoMfHdr.MF_HDR_OFF)

    private fun createZoomLabels(minZoomRatio: Float, maxZoomRatio: Float, isPro: Boolean, isMacro: Boolean, videoMfHdr: VideoMfHdr): List<ZoomLabel> {
        val context = CameraApplication.getContext()
        val labels = mutableListOf<ZoomLabel>()

        if (lens.first == BACK) {
            for (label in context.resources.getStringArray(getZoomLabelArrayId())) {
                var label = label.toFloat()
                // The MF HDR value of the list being built is used, not the live setting.
                label = ZoomRatio.convertToControlRatio(lens.first, label, videoMfHdr)

                if (minZoomRatio < label && label < maxZoomRatio) {
                    labels.add(
                        ZoomLabel(
                            ZoomStep.getZoomStep(label),
                            getZoomRatioLabel(lens.first, ZoomStep.getZoomStep(label), isPro, isMacro, videoMfHdr),
                            ZoomViewHelper.getLabelContentDescription(
                                context,
                                getZoomRatioLabel(lens.first, ZoomStep.getZoomStep(label), isPro, isMacro, videoMfHdr),
                                isPro || isMacro
                            )
                        )
                    )
                }
            }
            labels.add(
                ZoomLabel(
                    ZoomStep.getZoomStep(maxZoomRatio),
                    getZoomRatioLabel(lens.first, ZoomStep.getZoomStep(maxZoomRatio), isPro, isMacro, videoMfHdr),
                    ZoomViewHelper.getLabelContentDescription(
                        context,
                        getZoomRatioLabel(lens.first, ZoomStep.getZoomStep(maxZoomRatio), isPro, isMacro, videoMfHdr),
                        isPro || isMacro
                    )
                )
            )
        } else if (lens.first == TELE || lens.first == TELE_PHYSICAL) {
            labels.add(
                ZoomLabel(
                    ZoomStep.getZoomStep(maxZoomRatio),
                    getZoomRatioLabel(lens.first, ZoomStep.getZoomStep(maxZoomRatio), isPro, isMacro, videoMfHdr),
                    ZoomViewHelper.getLabelContentDescription(
                        context,
                        getZoomRatioLabel(lens.first, ZoomStep.getZoomStep(maxZoomRatio), isPro, isMacro, videoMfHdr),
                        isPro || isMacro
                    )
                )
            )
        }

        return labels
    }

    /**
     * ZoomStep turns the step back into a ratio string, and reformatZoomLabel shortens it for
     * display.
     */
    private fun getZoomRatioLabel(
        cameraId: CameraInfo.CameraId, zoomStep: Int, isPro: Boolean, isMacro: Boolean,
        videoMfHdr: VideoMfHdr = CameraProSetting.getInstance().get(CameraSettings.VIDEO_MF_HDR)
    ): String {
        val ratio = ZoomStep.getZoomRatioLabel(cameraId, zoomStep, isPro, isMacro, videoMfHdr)
        return reformatZoomLabel(ratio)
    }

    // Drops the leading character below 1x and the fraction of whole ratios
    private fun reformatZoomLabel(zoomLabel: String): String {
        val ratio = zoomLabel.toFloat()

        // Worked examples: "0.7" becomes ".7", "2.0" becomes "2", and "2.5" stays as it is. A
        // string that does not parse as a float throws NumberFormatException at toFloat.
        return if (ratio < 1.0f) {
            zoomLabel.substring(1, zoomLabel.length)
        } else if (ratio % 1.0f == 0.0f) {
            ratio.toInt().toString()
        } else {
            zoomLabel
        }
    }

    /**
     * The label array is picked by the platform product name, and unrecognised names fall back to
     * the first array.
     */
    private fun getZoomLabelArrayId(): Int {
        return when (PlatformCapability.getProductName()) {
            "PDX-223" -> R.array.zoom_slider_label_zoom_ratio_pdx_223
            "PDX-224" -> R.array.zoom_slider_label_zoom_ratio_pdx_224
            "PDX-234" -> R.array.zoom_slider_label_zoom_ratio_pdx_234
            "PDX-237" -> R.array.zoom_slider_label_zoom_ratio_pdx_237
            "PDX-245" -> R.array.zoom_slider_label_zoom_ratio_pdx_245
            else -> R.array.zoom_slider_label_zoom_ratio_pdx_223
        }
    }

}
