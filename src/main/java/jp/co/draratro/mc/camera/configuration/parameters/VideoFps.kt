/*
 * Defines the selectable video frame rates and exposes them as setting values under the video
 * frame rate key. Each entry pairs icon and label resources with an integer rate and a drop-frame
 * flag. The companion builds the offered list for a capturing mode, camera and video size by
 * asking the platform capability layer which rates a same-facing camera can record. It then picks
 * a default from that list and maps stored integers back to an entry.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.FpsUtil
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

/**
 * The fields are fixed per entry; fps is the nominal integer rate, and fpsValue passes it with
 * isDropFrame through FpsUtil to get the value the app actually uses.
 */
enum class VideoFps constructor(private val iconId: Int,
                                private val textId: Int,
                                private val shortTextId: Int,
                                private val fps: Int,
                                private val isDropFrame: Boolean) : UserSettingValue {
    VIDEO_FPS_24(R.drawable.camera_frame_rate_24,
                 R.string.camera_strings_frame_rate_24fps_txt,
                 R.string.camera_strings_fps_24_txt,
                 24,
                 true),
    VIDEO_FPS_30(R.drawable.camera_frame_rate_30,
                 R.string.camera_strings_frame_rate_30fps_txt,
                 R.string.camera_strings_fps_30_txt,
                 30,
                 true),
    VIDEO_FPS_60(R.drawable.camera_frame_rate_60,
                 R.string.camera_strings_frame_rate_60fps_txt,
                 R.string.camera_strings_fps_60_txt,
                 60,
                 true),
    VIDEO_FPS_120(R.drawable.camera_frame_rate_120,
                  R.string.camera_strings_frame_rate_120fps_txt,
                  R.string.camera_strings_fps_120_txt,
                  120,
                  true);

    override fun getSettingKey(): SettingKey.Key<*> {
        return CameraSettings.VIDEO_FPS
    }

    override fun getIconId(): Int {
        return iconId
    }

    override fun getTextId(): Int {
        return textId
    }

    override fun getShortTextId(): Int {
        return shortTextId
    }

    /**
     * javaClass here is the enum class itself, so every entry returns the same qualified class
     * name, while getValue returns the entry name such as VIDEO_FPS_60.
     */
    override fun getName(): String {
        return javaClass.name
    }

    override fun getValue(): String {
        return toString()
    }

    /**
     * Get fps value final result for the camera application.
     *
     * @return fps value
     * @see FpsUtil.getConvertedFpsValue
     */
    val fpsValue: Float
        get() = FpsUtil.getConvertedFpsValue(fps, isDropFrame)

    /**
     * The raw integer rate, used for capability queries and for matching in toVideoFps; unlike
     * fpsValue it is not passed through FpsUtil.
     */
    val fpsIntValue: Int
        get() = fps

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun getDefaultValue(mode: CapturingMode?, id: CameraId, videoSize: VideoSize?): VideoFps {
            // Prefers 30, then 60, from the computed options; otherwise it returns 24 without
            // checking the list, so even an empty list yields 24.
            val fpsOptions: Array<VideoFps> = getOptions(mode, id, videoSize)
            if (fpsOptions.contains(VIDEO_FPS_30)) {
                return VIDEO_FPS_30
            }
            if (fpsOptions.contains(VIDEO_FPS_60)) {
                return VIDEO_FPS_60
            }
            return VIDEO_FPS_24
        }

        @JvmStatic
        fun getOptions(mode: CapturingMode?, cameraId: CameraId, videoSize: VideoSize?): Array<VideoFps> {
            val optionsList: MutableList<VideoFps> = ArrayList()
            // mode must be non-null because !! throws otherwise; these three modes skip every
            // capability query.
            if (mode!!.isSlowMotion || mode.isStreaming || mode.isBokehVideo) {
                // Only 30fps is offered in these modes.
                optionsList.add(VIDEO_FPS_30)

            } else {

                // Entries are visited in declaration order, so the result is ascending by rate; a
                // back camera whose same-facing sensors support only 30 and 60 yields [30, 60].
                for (videoFps: VideoFps in VideoFps.values()) {
                    for (sourceId: CameraId in PlatformCapability.getAvailableCameraIdsMap().keys) {
                        // Only cameras facing the same way as cameraId count, and the &&
                        // short-circuits so capability is never queried for the other side.
                        val availableId: Boolean = cameraId.isFront == sourceId.isFront
                        // Rates that FpsUtil classes as high speed are checked against high-speed
                        // video support, and the rest against the frame durations allowed for
                        // videoSize.
                        val availableFps: Boolean = availableId && if (FpsUtil.isHighSpeedFps(videoFps.fpsIntValue)) {
                            PlatformCapability.isHighSpeedVideoSupported(sourceId, videoSize, videoFps.fpsIntValue)
                        } else {
                            PlatformCapability.isFrameDurationSupported(sourceId, videoFps.fpsIntValue, videoSize)
                        }

                        if (availableId && availableFps) {
                            optionsList.add(videoFps)
                            // One supporting camera is enough, and the break keeps a rate from
                            // being added twice.
                            break
                        }
                    }
                }
            }

            return optionsList.toTypedArray()
        }

        @JvmStatic
        fun toVideoFps(fps: Int): VideoFps {
            for (videoFps: VideoFps in VideoFps.values()) {
                // This is an exact integer match, so 25 matches nothing and falls through to
                // 30fps.
                if (fps  == videoFps.fpsIntValue) {
                    return videoFps;
                }
            }

            // Fall back to 30fps for an unknown value.
            return VIDEO_FPS_30
        }
    }
}
