/*
 * Maps sensor names to fixed lens tables of aperture values and focal lengths, and derives
 * f-numbers, focal-length ranges, label text and maximum zoom ratio for a camera. Every public
 * method first turns the camera into a sensor name through PlatformCapability and then reads a row
 * of that sensor's list. getBaseZoomRatioIndex picks the row by matching the base zoom ratio
 * against the platform's switch-point ratios, then steps back one row in hybrid zoom. Hybrid zoom
 * counts only when ZoomRatio reports the ratio as hybrid and video MF HDR is off. Unknown sensors
 * fall back to zero focal lengths, a zero f-value or a ratio of 1.0.
 */
package jp.co.draratro.mc.camera.util.capability

import android.content.Context
import android.util.Range
import java.util.Locale
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import kotlin.jvm.JvmStatic

internal object CameraSensorInfo {
    /**
     * Zero means no focal length is known. The focal-length getters return it for an unknown
     * sensor or an out-of-range row, and INVALID_F_VALUE plays the same role inside the
     * one-element f-value list.
     */
    private const val INVALID_FOCAL_LENGTH = 0
    private const val INVALID_F_VALUE = 0f

    /**
     * One row of a sensor's lens table, with focal lengths in millimetres. The zoom-control limits
     * default to the photo limits, and opticalZoomRange defaults to the single point
     * photoMin..photoMin, so SEM12BC4 reports 24..24. hybridZoomRange stays null unless given, and
     * the hybrid paths below dereference it with !!, so a sensor used with hybrid zoom needs it
     * set.
     */
    private class Info(
        val fValueList: List<Float>,
        val photoMinFocalLength: Int,
        val photoMaxFocalLength: Int,
        val videoMinFocalLength: Int,
        val videoMaxFocalLength: Int,
        val zoomControlMinFocalLength: Int = photoMinFocalLength,
        val zoomControlMaxFocalLength: Int = photoMaxFocalLength,
        val opticalZoomRange: Range<Int> = Range(photoMinFocalLength, photoMinFocalLength),
        val hybridZoomRange: Range<Int>? = null
    )

    /**
     * Because this is a getter, a new one-row list is built on every read; its f-value is
     * INVALID_F_VALUE.
     */
    private val invalidInfo: List<Info>
        get() = listOf(
            Info(
                fValueList = listOf(INVALID_F_VALUE),
                photoMinFocalLength = -1,
                photoMaxFocalLength = INVALID_FOCAL_LENGTH,
                videoMinFocalLength = INVALID_FOCAL_LENGTH,
                videoMaxFocalLength = INVALID_FOCAL_LENGTH,
                zoomControlMinFocalLength = INVALID_FOCAL_LENGTH
            )
        )

    /**
     * Keyed by the name PlatformCapability.getSensorName returns, and each list is indexed by the
     * row from getBaseZoomRatioIndex. Two-row sensors such as LGI12BC0 use row 0 for 85–125 mm and
     * row 1 for 125–375 mm. Both rows share the zoom-control span 85..375 and the optical range
     * 85..125, because the range queries read row 0 only.
     */
    private val INFO_MAP: MutableMap<String, List<Info>> = mutableMapOf(
        "SEM12BC4" to listOf(
            Info(
                fValueList = listOf(1.7f),
                photoMinFocalLength = 24,
                photoMaxFocalLength = 85,
                videoMinFocalLength = 24,
                videoMaxFocalLength = 85
            )
        ),
        "SEM12BC5" to listOf(
            Info(
                fValueList = listOf(2.2f),
                photoMinFocalLength = 16,
                photoMaxFocalLength = 24,
                videoMinFocalLength = 16,
                videoMaxFocalLength = 48
            )
        ),
        "LGI12BC0" to listOf(
            Info(
                fValueList = listOf(2.3f),
                photoMinFocalLength = 85,
                photoMaxFocalLength = 125,
                videoMinFocalLength = 85,
                videoMaxFocalLength = 255,
                zoomControlMinFocalLength = 85,
                zoomControlMaxFocalLength = 375,
                opticalZoomRange = Range(85, 125)
            ),
            Info(
                fValueList = listOf(2.8f),
                photoMinFocalLength = 125,
                photoMaxFocalLength = 375,
                videoMinFocalLength = 125,
                videoMaxFocalLength = 375,
                zoomControlMinFocalLength = 85,
                zoomControlMaxFocalLength = 375,
                opticalZoomRange = Range(85, 125)
            )
        ),
        "SEM12BC6" to listOf(
            Info(
                fValueList = listOf(1.7f),
                photoMinFocalLength = 24,
                photoMaxFocalLength = 60,
                videoMinFocalLength = 24,
                videoMaxFocalLength = 72
            )
        ),
        "SEM12BC7" to listOf(
            Info(
                fValueList = listOf(2.4f),
                photoMinFocalLength = 60,
                photoMaxFocalLength = 180,
                videoMinFocalLength = 60,
                videoMaxFocalLength = 180
            )
        ),
        "SEM12BC8" to listOf(
            Info(
                fValueList = listOf(2.2f),
                photoMinFocalLength = 16,
                photoMaxFocalLength = 24,
                videoMinFocalLength = 16,
                videoMaxFocalLength = 48
            )
        ),
        "SEM52BC0" to listOf(
            Info(
                fValueList = listOf(1.9f),
                photoMinFocalLength = 24,
                photoMaxFocalLength = 85,
                videoMinFocalLength = 24,
                videoMaxFocalLength = 85,
                hybridZoomRange = Range(48, 144)
            )
        ),
        "SEM12BC9" to listOf(
            Info(
                fValueList = listOf(2.2f),
                photoMinFocalLength = 16,
                photoMaxFocalLength = 24,
                videoMinFocalLength = 16,
                videoMaxFocalLength = 48
            )
        ),
        "LGI12BC1" to listOf(
            Info(
                fValueList = listOf(2.3f),
                photoMinFocalLength = 85,
                photoMaxFocalLength = 170,
                videoMinFocalLength = 85,
                videoMaxFocalLength = 255,
                zoomControlMinFocalLength = 85,
                zoomControlMaxFocalLength = 510,
                opticalZoomRange = Range(85, 170)
            ),
            Info(
                fValueList = listOf(2.8f),
                photoMinFocalLength = 170,
                photoMaxFocalLength = 510,
                videoMinFocalLength = 170,
                videoMaxFocalLength = 510,
                zoomControlMinFocalLength = 85,
                zoomControlMaxFocalLength = 510,
                opticalZoomRange = Range(85, 170)
            )
        ),
        "SUN12BS0" to listOf(
            Info(
                fValueList = listOf(2f),
                photoMinFocalLength = 0,
                photoMaxFocalLength = 0,
                videoMinFocalLength = 0,
                videoMaxFocalLength = 0
            ),
        ),
        "SUN12BS1" to listOf(
            Info(
                fValueList = listOf(2f),
                photoMinFocalLength = 0,
                photoMaxFocalLength = 0,
                videoMinFocalLength = 0,
                videoMaxFocalLength = 0
            ),
        )
    )

    /**
     * Returns the aperture list of the row chosen by the current base zoom ratio. For example,
     * LGI12BC0 gives f/2.8 when the ratio matches switch point index 1.
     */
    @JvmStatic
    fun getFValueList(
        cameraId: CameraId,
        baseZoomRatio: Float,
        videoMfHdr: VideoMfHdr
    ): List<Float> {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        // The hybrid flag is computed the same way in the two focal-length getters, so all three
        // methods resolve the same ratio to the same row.
        val baseZoomRatioIndex = getBaseZoomRatioIndex(
            cameraId,
            baseZoomRatio,
            ZoomRatio.isInHybridZoomRange(cameraId, baseZoomRatio) && !videoMfHdr.booleanValue,
            videoMfHdr
        )
        // With no table for the sensor the bound becomes -1, and since the index is never below -1
        // the test fails and the placeholder is returned.
        return if (baseZoomRatioIndex < (INFO_MAP[sensorName]?.size ?: -1)) {
            INFO_MAP[sensorName]?.get(baseZoomRatioIndex)!!.fValueList
        } else {
            listOf(INVALID_F_VALUE)
        }
    }

    /**
     * In hybrid zoom the minimum is where the hybrid range begins, 48 for SEM52BC0. Otherwise it
     * is the row's zoom-control minimum, which defaults to its photo minimum.
     */
    @JvmStatic
    fun getMinFocalLengthFromZoomRatio(
        cameraId: CameraId,
        baseZoomRatio: Float,
        videoMfHdr: VideoMfHdr
    ): Int {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        val isHybridZoom =
            ZoomRatio.isInHybridZoomRange(
                cameraId,
                baseZoomRatio
            ) && !videoMfHdr.booleanValue
        val baseZoomRatioIndex = getBaseZoomRatioIndex(cameraId, baseZoomRatio, isHybridZoom, videoMfHdr)
        return if (baseZoomRatioIndex < (INFO_MAP[sensorName]?.size ?: -1)) {
            if (isHybridZoom) {
                INFO_MAP[sensorName]?.get(baseZoomRatioIndex)!!.hybridZoomRange!!.lower
            } else {
                INFO_MAP[sensorName]?.get(baseZoomRatioIndex)!!.zoomControlMinFocalLength
            }
        } else {
            INVALID_FOCAL_LENGTH
        }
    }

    /**
     * Non-BACK cameras with hybrid zoom split their span at the hybrid range. Outside hybrid zoom
     * the maximum is the hybrid lower bound. Inside it the maximum is the hybrid upper bound, or
     * the zoom-control maximum when a TELE camera exists. For SEM52BC0 outside hybrid zoom this
     * gives 48 against a minimum of 24.
     */
    @JvmStatic
    fun getMaxFocalLengthFromZoomRatio(
        cameraId: CameraId,
        baseZoomRatio: Float,
        videoMfHdr: VideoMfHdr
    ): Int {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        val isHybridZoom =
            ZoomRatio.isInHybridZoomRange(
                cameraId,
                baseZoomRatio
            ) && !videoMfHdr.booleanValue
        val baseZoomRatioIndex = getBaseZoomRatioIndex(cameraId, baseZoomRatio, isHybridZoom, videoMfHdr)
        return if (baseZoomRatioIndex < (INFO_MAP[sensorName]?.size ?: -1)) {
            if (cameraId != CameraId.BACK && PlatformCapability.isHybridZoomSupported(cameraId)) {
                if (isHybridZoom) {
                    if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
                        INFO_MAP[sensorName]?.get(baseZoomRatioIndex)!!.zoomControlMaxFocalLength
                    } else {
                        INFO_MAP[sensorName]?.get(baseZoomRatioIndex)!!.hybridZoomRange!!.upper
                    }
                } else {
                    INFO_MAP[sensorName]?.get(baseZoomRatioIndex)!!.hybridZoomRange!!.lower
                }
            } else {
                // BACK, and cameras without hybrid zoom, use the row's zoom-control maximum, for
                // example 510 for either row of LGI12BC1.
                INFO_MAP[sensorName]?.get(baseZoomRatioIndex)!!.zoomControlMaxFocalLength
            }
        } else {
            INVALID_FOCAL_LENGTH
        }
    }

    /**
     * Reads row 0 only, so two-row sensors report the same optical range at every zoom ratio; an
     * unknown sensor gives 0..0.
     */
    @JvmStatic
    fun getOpticalFocalLengthRange(cameraId: CameraId): Range<Int> {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        return if (INFO_MAP[sensorName] != null) {
            INFO_MAP[sensorName]?.get(0)!!.opticalZoomRange
        } else {
            Range(0, 0)
        }
    }

    /**
     * When a TELE camera exists, the range is stretched from the hybrid lower bound to row 0's
     * zoom-control maximum. SEM52BC0 gives 48..85 here because that maximum defaults to its photo
     * maximum. Without TELE the table range 48..144 is returned, and sensors with no hybrid range
     * give 0..0.
     */
    @JvmStatic
    fun getHybridZoomFocalLengthRange(cameraId: CameraId): Range<Int> {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        return if (INFO_MAP[sensorName]?.get(0)?.hybridZoomRange != null) {
            if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
                Range(
                    INFO_MAP[sensorName]?.get(0)?.hybridZoomRange!!.lower,
                    INFO_MAP[sensorName]?.get(0)!!.zoomControlMaxFocalLength
                )
            } else {
                INFO_MAP[sensorName]?.get(0)?.hybridZoomRange!!
            }
        } else {
            Range(0, 0)
        }
    }

    /**
     * Optical-zoom cameras show the lens range, while others show the single focal length of the
     * current row. Support is checked with MF HDR off whatever the current mode. withMm set to
     * false takes precedence over isLineBreak when choosing the format string. Locale.US keeps the
     * digits ASCII under any device locale.
     */
    @JvmStatic
    fun getFocalLengthText(
        context: Context,
        cameraId: CameraId,
        baseZoomRatio: Float,
        isLineBreak: Boolean,
        withMm: Boolean
    ): String {
        return if (PlatformCapability.isOpticalZoomSupported(cameraId, VideoMfHdr.MF_HDR_OFF)) {
            val zoomFocalLengthRange = getOpticalFocalLengthRange(cameraId)
            if (!withMm) {
                String.format(
                    Locale.US,
                    context.getString(R.string.camera_strings_lens_range_no_mm_txt),
                    zoomFocalLengthRange.lower,
                    zoomFocalLengthRange.upper
                )
            } else if (isLineBreak) {
                String.format(
                    Locale.US,
                    context.getString(R.string.camera_strings_lens_range_line_break_txt),
                    zoomFocalLengthRange.lower,
                    zoomFocalLengthRange.upper
                )
            } else {
                String.format(
                    Locale.US,
                    context.getString(R.string.camera_strings_lens_range_txt),
                    zoomFocalLengthRange.lower,
                    zoomFocalLengthRange.upper
                )
            }
        } else {
            // The minimum focal length is used as the one value shown, so in hybrid zoom this is
            // the hybrid lower bound rather than the row's own minimum.
            val minFocalLength = getMinFocalLengthFromZoomRatio(cameraId, baseZoomRatio, VideoMfHdr.MF_HDR_OFF)
            String.format(
                Locale.US,
                context.getString(R.string.camera_strings_lens_point_txt),
                minFocalLength
            )
        }
    }

    /**
     * Optical-zoom cameras pass their range as string arguments to the accessibility template.
     * Other cameras reuse the single-line text with millimetres.
     */
    @JvmStatic
    fun getFocalLengthContentDescription(
        context: Context,
        cameraId: CameraId,
        baseZoomRatio: Float,
    ): String {
        return if (PlatformCapability.isOpticalZoomSupported(cameraId, VideoMfHdr.MF_HDR_OFF)) {
            val zoomFocalLengthRange = getOpticalFocalLengthRange(cameraId)
            context.getString(
                R.string.camera_strings_accessibility_lens_x1_to_x2_mm_txt,
                zoomFocalLengthRange.lower.toString(),
                zoomFocalLengthRange.upper.toString()
            )
        } else {
            getFocalLengthText(context, cameraId, baseZoomRatio, false, true)
        }
    }

    /**
     * Divides the largest focal length of the zoom span by the smallest. For example, a physical
     * LGI12BC0 camera with isNominalZoom false gives 375 / 85 ≈ 4.41.
     */
    @JvmStatic
    fun getMaxZoomRatio(
        cameraId: CameraId,
        isNominalZoom: Boolean = false,
        focalLength: Float = 0.0f,
        isVideo: Boolean = false,
        videoMfHdr: VideoMfHdr = VideoMfHdr.MF_HDR_OFF
    ): Float {
        // BACK takes its table from the last supported camera in ULTRA_WIDE, WIDE, TELE order,
        // which is the TELE sensor whenever one exists.
        val sensorName = if (cameraId == CameraId.BACK) {
            PlatformCapability.getSensorName(
                listOf(
                    CameraId.ULTRA_WIDE,
                    CameraId.WIDE,
                    CameraId.TELE
                ).filter { PlatformCapability.isCameraSupported(it) }.last()
            )
        } else {
            PlatformCapability.getSensorName(cameraId)
        }
        // No table means no zoom beyond the base, reported as 1.0.
        if (INFO_MAP[sensorName] == null) {
            return 1.0f
        }
        val maxFocalLength: Int
        val minFocalLength: Int
        // The hybrid span runs from WIDE's minimum at ratio 1.0 up to the zoom-control maximum
        // when TELE exists, otherwise up to the hybrid upper bound. With MF HDR on this branch is
        // skipped.
        if (PlatformCapability.isHybridZoomSupported(cameraId) && !videoMfHdr.booleanValue) {
            if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
                maxFocalLength = INFO_MAP[sensorName]!![0].zoomControlMaxFocalLength
                minFocalLength = getMinFocalLengthFromZoomRatio(CameraId.WIDE, 1.0f, videoMfHdr)
            } else {
                maxFocalLength = INFO_MAP[sensorName]!![0].hybridZoomRange!!.upper
                minFocalLength = getMinFocalLengthFromZoomRatio(CameraId.WIDE, 1.0f, videoMfHdr)
            }
        } else if (cameraId.isPhysicalCameraId && !isNominalZoom) {
            maxFocalLength = INFO_MAP[sensorName]!![0].zoomControlMaxFocalLength
            minFocalLength = INFO_MAP[sensorName]!![0].zoomControlMinFocalLength
        } else {
            maxFocalLength = INFO_MAP[sensorName]!![0].zoomControlMaxFocalLength
            minFocalLength = getMinFocalLengthFromZoomRatio(CameraId.WIDE, 1.0f, videoMfHdr)
        }
        // Float division keeps the fraction, so 375 / 85 gives about 4.41 rather than 4.
        return maxFocalLength / minFocalLength.toFloat()
    }

    /**
     * get base zoom ratio's index of switchPointRatioArray.
     *
     * @param zooRatio current base zoom ratio
     * @return index
     */
    @JvmStatic
    fun getBaseZoomRatioIndex(
        cameraId: CameraId,
        zooRatio: Float,
        isHybridZoom: Boolean = false,
        videoMfHdr: VideoMfHdr = VideoMfHdr.MF_HDR_OFF
    ): Int {
        // The switch points depend on the MF HDR mode, so the same ratio can map to a different
        // index when the mode changes.
        val switchPointRatioArray = PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr)
        // A ratio that matches no switch point falls back to row 0.
        var baseZoomRatioIndex = 0
        // Matching uses exact float equality and stops at the first hit. With switch points [1.0,
        // 2.0], a ratio of 2.0 gives 1 while 1.9 gives 0.
        for (i in switchPointRatioArray.indices) {
            if (zooRatio == switchPointRatioArray[i]) {
                baseZoomRatioIndex = i
                break
            }
        }
        // Hybrid zoom steps back one row, so index 1 becomes 0 and index 0 becomes -1.
        if (isHybridZoom) {
            baseZoomRatioIndex -= 1
        }
        return baseZoomRatioIndex
    }
}
