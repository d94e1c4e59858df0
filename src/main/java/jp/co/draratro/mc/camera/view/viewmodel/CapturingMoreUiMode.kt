/*
 * The modes of the More grid; NONE while the capturing mode is none of them.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

enum class CapturingMoreUiMode {
    NONE,
    TELE_MACRO,
    HI_RESOLUTION,
    BOKEH_VIDEO,
    LIVE_STREAMING,
    PANORAMA;

    companion object {
        @JvmStatic
        fun from(capturingMode: CapturingMode): CapturingMoreUiMode = when (capturingMode) {
            CapturingMode.PHOTO_MACRO, CapturingMode.VIDEO_MACRO -> TELE_MACRO
            CapturingMode.PHOTO_HI_RESOLUTION -> HI_RESOLUTION
            CapturingMode.VIDEO_BOKEH -> BOKEH_VIDEO
            CapturingMode.VIDEO_STREAMING -> LIVE_STREAMING
            else -> NONE
        }
    }
}
