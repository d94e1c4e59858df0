/*
 * Converts camera zoom ratios between the values shown to the user and the values sent to the
 * camera, and works out the limits and switch points used while zooming. Two private builders turn
 * each supported non-front camera into a chain of adjacent ranges: the nominal chain comes from
 * focal lengths measured against the wide camera at 1.0, and the design chain comes from platform
 * switch points. Because both chains hold the same number of segments, segment i in one matches
 * segment i in the other. convertToControlRatio and convertToDisplayRatio rebuild both chains on
 * every call and map a value linearly between matching segments. The remaining public functions
 * answer min, max, base-ratio and range questions directly from PlatformCapability and
 * CameraSensorInfo.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import android.annotation.SuppressLint
import android.util.Range
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

class ZoomRatio {
    companion object {
        const val DEFAULT_ZOOM_RATIO = 1.0f

        /**
         * Physical back cameras in order from widest to longest, filtered to those the device
         * supports; the order matters because the position after an entry is read as the next
         * camera up.
         */
        private val SUPPORTED_BACK_CAMERA_ID_LIST = listOf(
            CameraInfo.CameraId.ULTRA_WIDE,
            CameraInfo.CameraId.WIDE,
            CameraInfo.CameraId.TELE
        ).filter { PlatformCapability.isCameraSupported(it) }

        /**
         * Builds each camera's chain of segments from focal lengths divided by the wide camera's
         * minimum focal length at 1.0, then ends the chain at the sensor's hybrid max zoom ratio.
         * For example, points 0.6, 1.0, 2.0 and 10.0 become [0.6,1.0], [1.0,2.0] and [2.0,10.0];
         * the points must not decrease, because android.util.Range rejects a lower bound above its
         * upper bound.
         */
        @SuppressLint("NewApi")
        private fun getNominalZoomRatioRangeMap(
            videoMfHdr: VideoMfHdr
        ): HashMap<CameraInfo.CameraId, List<Range<Float>>> {
            val result: HashMap<CameraInfo.CameraId, List<Range<Float>>> = HashMap()
            CameraInfo.CameraId.values()
                .filter { PlatformCapability.isCameraSupported(it) && !it.isFront }
                .map { cameraId ->
                    val focalLengthRatioList: MutableList<Float> = mutableListOf()
                    val cameraIdList: MutableList<CameraInfo.CameraId> = mutableListOf()

                    // reference focal length: WIDE camera at zoom ratio 1.0
                    val defaultSensorFocalLength = CameraSensorInfo.getMinFocalLengthFromZoomRatio(
                        CameraInfo.CameraId.WIDE,
                        1.0f,
                        VideoMfHdr.MF_HDR_OFF
                    )

                    // search ZoomRatio range for each camera
                    if (cameraId == CameraInfo.CameraId.BACK) {
                        // The logical BACK camera spans every supported physical back camera, so
                        // it collects break points from all of them in wide-to-tele order.
                        cameraIdList.addAll(SUPPORTED_BACK_CAMERA_ID_LIST)
                    } else {
                        cameraIdList.add(cameraId)
                    }

                    cameraIdList.forEach { cId ->
                        val opticalFocalLengthRange =
                            CameraSensorInfo.getOpticalFocalLengthRange(cId)

                        // A hybrid-zoom camera contributes its optical start and the start of its
                        // crop range, a fixed-focal camera contributes one point, and an optical
                        // zoom camera contributes both ends.
                        if (PlatformCapability.isHybridZoomSupported(cId)) {
                            focalLengthRatioList.add(opticalFocalLengthRange.lower.toFloat() / defaultSensorFocalLength)
                            val cropFocalLengthRange =
                                CameraSensorInfo.getHybridZoomFocalLengthRange(cId)
                            focalLengthRatioList.add(cropFocalLengthRange.lower.toFloat() / defaultSensorFocalLength)
                        } else if (opticalFocalLengthRange.lower == opticalFocalLengthRange.upper) {
                            focalLengthRatioList.add(opticalFocalLengthRange.lower.toFloat() / defaultSensorFocalLength)
                        } else {
                            focalLengthRatioList.add(opticalFocalLengthRange.lower.toFloat() / defaultSensorFocalLength)
                            focalLengthRatioList.add(opticalFocalLengthRange.upper.toFloat() / defaultSensorFocalLength)
                        }
                    }

                    // The upper end of the last segment is the camera's own max ratio with hybrid
                    // enabled, which takes the current videoMfHdr into account.
                    val maxZoomRatioList = arrayListOf(
                        CameraSensorInfo.getMaxZoomRatio(
                            cameraId,
                            true,
                            videoMfHdr = videoMfHdr
                        )
                    )
                    focalLengthRatioList.addAll(maxZoomRatioList)
                    val rangeList: MutableList<Range<Float>> = mutableListOf()
                    // Joining n points gives n-1 segments; a single point gives an empty list.
                    for (index in focalLengthRatioList.indices) {
                        if (index < focalLengthRatioList.size - 1) {
                            rangeList.add(Range(focalLengthRatioList[index], focalLengthRatioList[index + 1]))
                        }
                    }
                    result[cameraId] = rangeList
                }
            return result
        }

        /**
         * Builds the matching design chain: the platform switch points with MF HDR off, followed
         * by one end point that is chosen by camera type and by the videoMfHdr setting.
         */
        @SuppressLint("NewApi")
        private fun getDesignZoomRatioRangeMap(
            videoMfHdr: VideoMfHdr
        ): HashMap<CameraInfo.CameraId, List<Range<Float>>> {
            val rangeMap = HashMap<CameraInfo.CameraId, List<Range<Float>>>()
            CameraInfo.CameraId.values()
                .filter { PlatformCapability.isCameraSupported(it) && !it.isFront }
                .map { cameraId ->
                    val points = mutableListOf<Float>()
                    for (value in PlatformCapability.getSwitchPointZoomRatio(cameraId, VideoMfHdr.MF_HDR_OFF)) {
                        points.add(value)
                    }

                    // A physical camera's chain ends at the sensor's max zoom ratio.
                    if (cameraId.isPhysicalCameraId) {
                        points.add(CameraSensorInfo.getMaxZoomRatio(cameraId))
                    } else {
                        // This is -1 when the camera is not in the supported back list, and in
                        // that case the next-camera branch is skipped.
                        var index = SUPPORTED_BACK_CAMERA_ID_LIST.indexOf(cameraId)

                        // When MF HDR is on, the camera has hybrid zoom and there is no tele
                        // camera, the chain ends at the sensor's hybrid max ratio for that HDR
                        // setting.
                        @Suppress("ComplexCondition")
                        if (videoMfHdr.booleanValue && PlatformCapability.isHybridZoomSupported(
                                cameraId
                            ) && !PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)
                        ) {
                            points.add(CameraSensorInfo.getMaxZoomRatio(cameraId, true, videoMfHdr = videoMfHdr))
                        } else if (index + 1 < SUPPORTED_BACK_CAMERA_ID_LIST.size && index != -1) {
                            // Otherwise the chain ends where the next camera takes over, which is
                            // either the top of this camera's hybrid range or the first switch
                            // point of the next camera in the list.
                            if (PlatformCapability.isHybridZoomSupported(cameraId)) {
                                points.add(PlatformCapability.getHybridZoomRatioRange(cameraId).upper)
                            } else {
                                // The prefix ++ moves index to the next camera before the list is
                                // read.
                                points.add(PlatformCapability.getSwitchPointZoomRatio(
                                        SUPPORTED_BACK_CAMERA_ID_LIST[++index], VideoMfHdr.MF_HDR_OFF
                                    )[0])
                            }
                        } else {
                            // The last camera in the list, or one not in it, ends at the platform
                            // max for its facing.
                            points.add(PlatformCapability.getMaxZoomRatio(cameraId.facingId))
                        }
                    }

                    val rangeList = mutableListOf<Range<Float>>()
                    for (index in points.indices) {
                        if (index < points.size - 1) {
                            rangeList.add(Range(points[index], points[index + 1]))
                        }
                    }
                    rangeMap[cameraId] = rangeList
                }
            return rangeMap
        }

        /**
         * Returns the first switch point; the second one is used only for a non-BACK camera when
         * hybrid zoom is requested, MF HDR is off and the camera supports hybrid zoom.
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun getMinZoomRatio(
            cameraId: CameraInfo.CameraId,
            isHybridZoom: Boolean,
            videoMfHdr: VideoMfHdr
        ): Float {
            return if (cameraId == CameraInfo.CameraId.BACK) {
                PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr)[0]
            } else if (isHybridZoom && !videoMfHdr.booleanValue) {
                if (PlatformCapability.isHybridZoomSupported(cameraId)) {
                    PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr)[1]
                } else {
                    PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr)[0]
                }
            } else {
                PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr)[0]
            }
        }

        /**
         * Provide the max value of ZoomRatio according to current camera id, it's capability and other information.
         * This function converts zoom ratio range by using the platform's capability defined in
         * [PlatformCapability] and [CameraSensorInfo].
         *
         * @param mode current capturing mode
         * @param cameraId cameraId which provided by platform
         * @param focalLength value checked against the hybrid zoom range
         * @param videoMfHdr the Multi-Frames procedure
         *
         * @return max value of ZoomRatio
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun getMaxZoomRatio(
            mode: CapturingMode,
            cameraId: CameraInfo.CameraId,
            focalLength: Float,
            videoMfHdr: VideoMfHdr
        ): Float {
            // process hybridZoom
            if (PlatformCapability.isHybridZoomSupported(cameraId) && cameraId != CameraInfo.CameraId.BACK && !videoMfHdr.booleanValue) {
                // For a hybrid camera outside BACK with MF HDR off, a focalLength inside the
                // hybrid range allows zooming up to the tele takeover point in pro mode, up to the
                // sensor max otherwise, or up to the hybrid top when there is no tele camera; any
                // other value caps at the hybrid lower end.
                return if (isInHybridZoomRange(cameraId, focalLength)) {
                    if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)) {
                        if (mode.isPro) PlatformCapability.getSwitchPointZoomRatio(
                            CameraInfo.CameraId.TELE, VideoMfHdr.MF_HDR_OFF
                        )[0]
                        else CameraSensorInfo.getMaxZoomRatio(cameraId)
                    } else {
                        PlatformCapability.getHybridZoomRatioRange(cameraId).upper
                    }
                } else {
                    PlatformCapability.getHybridZoomRatioRange(cameraId).lower
                }
            }

            // process digital zoom
            val supportedThresholdCameraId = listOf(
                CameraInfo.CameraId.ULTRA_WIDE,
                CameraInfo.CameraId.WIDE,
                CameraInfo.CameraId.TELE
            ).filter { PlatformCapability.isCameraSupported(it) }
            // A physical back camera's digital zoom stops at the next supported camera's minimum
            // ratio, and the last one stops at the BACK platform max.
            return if (cameraId == CameraInfo.CameraId.ULTRA_WIDE || cameraId == CameraInfo.CameraId.WIDE || cameraId == CameraInfo.CameraId.TELE) {
                val index = supportedThresholdCameraId.indexOf(cameraId)
                if (index + 1 < supportedThresholdCameraId.size)
                    getMinZoomRatio(supportedThresholdCameraId[index + 1], false, videoMfHdr)
                else
                    PlatformCapability.getMaxZoomRatio(CameraInfo.CameraId.BACK)
            } else if (cameraId.isPhysicalCameraId) {
                // Other physical cameras take the sensor limit, which depends on focalLength and
                // on whether the mode records video.
                CameraSensorInfo.getMaxZoomRatio(cameraId, false, focalLength, mode.isVideo)
            } else {
                // The logical camera follows the same MF HDR and no-tele rule as the design
                // chain's end point.
                @Suppress("ComplexCondition")
                if (videoMfHdr.booleanValue && PlatformCapability.isHybridZoomSupported(cameraId) && !PlatformCapability.isCameraSupported(
                        CameraInfo.CameraId.TELE
                    )
                ) {
                    CameraSensorInfo.getMaxZoomRatio(cameraId, true, videoMfHdr = videoMfHdr)
                } else {
                    PlatformCapability.getMaxZoomRatio(cameraId)
                }
            }
        }

        /**
         * Macro mode starts from the lower end of the macro range and ignores step.
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun getBaseZoomRatio(
            cameraId: CameraInfo.CameraId,
            step: Int,
            videoMfHdr: VideoMfHdr,
            isMacro: Boolean
        ): Float {
            if (isMacro) {
                return PlatformCapability.getMacroModeZoomRatioRange(cameraId).lower
            }
            // Scanning from the last switch point down returns the highest point whose zoom step
            // is at or below step. If the points map to steps 0, 10 and 40 and step is 25, the
            // scan returns the second point.
            val ratioRange = PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr)
            for (idx in ratioRange.indices.reversed()) {
                if (step >= ZoomStep.getZoomStep(ratioRange[idx])) {
                    return ratioRange[idx]
                }
            }
            // This is reached only when step lies below every point's step; ratioRange must be
            // non-empty, or this index throws.
            return ratioRange[0]
        }

        @JvmStatic
        @SuppressLint("NewApi")
        fun isInOpticalZoomRange(
            cameraId: CameraInfo.CameraId,
            zoomStep: Int,
            videoMfHdr: VideoMfHdr,
            isMacro: Boolean
        ): Boolean {
            // Macro mode never counts as optical; otherwise both ends of each optical range are
            // compared inclusively in zoom-step units.
            if (!isMacro) {
                val opticalZoomRatioRange =
                    PlatformCapability.getOpticalZoomRatioRange(cameraId, videoMfHdr)

                for (index in opticalZoomRatioRange.indices) {
                    if (zoomStep >= ZoomStep.getZoomStep(opticalZoomRatioRange[index].lower) && zoomStep <= ZoomStep.getZoomStep(
                            opticalZoomRatioRange[index].upper
                        )
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        @SuppressLint("NewApi")
        fun isInHybridZoomRange(
            cameraId: CameraInfo.CameraId,
            zoomRatio: Float
        ): Boolean {
            if (PlatformCapability.isHybridZoomSupported(cameraId)) {
                // Range.contains includes both ends, so a ratio exactly on either bound is inside
                // the range.
                if (PlatformCapability.getHybridZoomRatioRange(cameraId).contains(zoomRatio)) {
                    return true
                }
            }

            return false
        }

        /**
         * Maps a display ratio to a control ratio through matching nominal and design segments and
         * clamps the result between the BACK platform minimum and a maximum; front cameras pass
         * through unchanged.
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun convertToControlRatio(cameraId: CameraInfo.CameraId, displayZoomRatio: Float, videoMfHdr: VideoMfHdr): Float {
            var targetZoomRatio = displayZoomRatio
            if (!cameraId.isFront) {
                val leftRangeList = getNominalZoomRatioRangeMap(videoMfHdr)[cameraId]
                val rightRangeList = getDesignZoomRatioRangeMap(videoMfHdr)[cameraId]
                // The same index is used in both chains, so they must have equal segment counts.
                assert(leftRangeList?.size == rightRangeList?.size)

                var targetIndex = -1
                // A segment includes its lower bound but not its upper one; if several segments
                // match, the last match wins.
                leftRangeList?.forEachIndexed { index, range ->
                    if (targetZoomRatio >= range.lower && targetZoomRatio < range.upper) {
                        targetIndex = index
                    }
                }

                // A value that matches no segment, such as the last point itself or anything
                // beyond it, uses the last segment and is extrapolated. If the camera is missing
                // from the maps, the !! below throws.
                val targetLeftRange =
                    if (targetIndex != -1) leftRangeList?.get(targetIndex) else leftRangeList?.last()
                val targetRightRange =
                    if (targetIndex != -1) rightRangeList?.get(targetIndex) else rightRangeList?.last()

                val targetLeftLower = targetLeftRange!!.lower
                val targetLeftUpper = targetLeftRange.upper

                val targetRightLower = targetRightRange!!.lower
                val targetRightUpper = targetRightRange.upper

                // This is linear interpolation. For example, display 1.5 in nominal [1.0,2.0]
                // gives a ratio of 0.5, and in design [1.0,2.5] that becomes 1.75.
                val ratio =
                    (targetZoomRatio - targetLeftLower) / (targetLeftUpper - targetLeftLower)
                targetZoomRatio =
                    ratio * (targetRightUpper - targetRightLower) + targetRightLower

                // Clamping keeps extrapolated values inside what the device accepts, with the same
                // MF HDR and no-tele rule for the upper bound.
                val minZoomRatio =
                    PlatformCapability.getMinZoomRatio(CameraInfo.CameraId.BACK)
                @Suppress("ComplexCondition")
                val maxZoomRatio =
                    if (videoMfHdr.booleanValue && PlatformCapability.isHybridZoomSupported(cameraId) && !PlatformCapability.isCameraSupported(
                            CameraInfo.CameraId.TELE
                        )
                    ) {
                        CameraSensorInfo.getMaxZoomRatio(cameraId, true, videoMfHdr = videoMfHdr)
                    } else {
                        PlatformCapability.getMaxZoomRatio(CameraInfo.CameraId.BACK)
                    }

                if (targetZoomRatio < minZoomRatio) {
                    return minZoomRatio
                } else if (targetZoomRatio > maxZoomRatio) {
                    return maxZoomRatio
                }
            }
            return targetZoomRatio
        }

        @JvmStatic
        @SuppressLint("NewApi")
        fun convertToDisplayRatio(cameraId: CameraInfo.CameraId, controlZoomRatio: Float, videoMfHdr: VideoMfHdr): Float {
            var targetZoomRatio = controlZoomRatio
            if (!cameraId.isFront) {
                val leftRangeList = getNominalZoomRatioRangeMap(videoMfHdr)[cameraId]
                val rightRangeList = getDesignZoomRatioRangeMap(videoMfHdr)[cameraId]
                assert(leftRangeList?.size == rightRangeList?.size)

                var targetIndex = -1
                // This is the inverse of convertToControlRatio: it searches the design chain and
                // maps back onto the nominal segment.
                rightRangeList?.forEachIndexed { index, range ->
                    if (targetZoomRatio >= range.lower && targetZoomRatio < range.upper) {
                        targetIndex = index
                    }
                }

                val targetLeftRange =
                    if (targetIndex != -1) leftRangeList?.get(targetIndex) else leftRangeList?.last()
                val targetRightRange =
                    if (targetIndex != -1) rightRangeList?.get(targetIndex) else rightRangeList?.last()

                val targetLeftLower = targetLeftRange!!.lower
                val targetLeftUpper = targetLeftRange.upper

                val targetRightLower = targetRightRange!!.lower
                val targetRightUpper = targetRightRange.upper

                val ratio =
                    (targetZoomRatio - targetRightLower) / (targetRightUpper - targetRightLower)
                targetZoomRatio =
                    ratio * (targetLeftUpper - targetLeftLower) + targetLeftLower
            }
            // Unlike the control conversion, this result is not clamped.
            return targetZoomRatio
        }
    }
}
