/*
 * The modes of the More grid; NONE while the capturing mode is none of them. Each grid mode has
 * its label, spoken label and icon; a mode is offered when the camera it starts on is there, and
 * panorama when the app that takes it is installed.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

enum class CapturingMoreUiMode(
    val labelResId: Int,
    val accessibilityResId: Int,
    val iconResId: Int,
    private val capturingMode: CapturingMode?,
) {
    /**
     * NONE has -1 for its label, spoken label and icon and no capturing mode; isModeAvailable
     * answers false for it, and from gives it for any capturing mode outside the grid.
     */
    NONE(-1, -1, -1, null),
    /**
     * TELE_MACRO is what from gives for both PHOTO_MACRO and VIDEO_MACRO, while isModeAvailable
     * judges it by PHOTO_MACRO's default camera.
     */
    TELE_MACRO(R.string.camera_strings_more_mode_tele_macro_txt, R.string.camera_strings_capture_tele_macro_tab_label,
        R.drawable.camera_more_mode_tele_macro_icn, CapturingMode.PHOTO_MACRO),
    /**
     * HI_RESOLUTION and PANORAMA use one string for both the shown and the spoken label.
     */
    HI_RESOLUTION(R.string.camera_strings_more_mode_hi_resolution_txt, R.string.camera_strings_more_mode_hi_resolution_txt,
        R.drawable.camera_more_mode_hi_resolution_icn, CapturingMode.PHOTO_HI_RESOLUTION),
    BOKEH_VIDEO(R.string.camera_strings_more_mode_bokeh_video_txt, R.string.camera_strings_capture_bokeh_video_tab_label,
        R.drawable.camera_more_mode_bokeh_video_icn, CapturingMode.VIDEO_BOKEH),
    LIVE_STREAMING(R.string.camera_strings_more_mode_live_streaming_txt, R.string.camera_strings_capture_live_streaming_tab_label,
        R.drawable.camera_more_mode_live_streaming_icn, CapturingMode.VIDEO_STREAMING),
    /**
     * PANORAMA has no capturing mode, so from never gives it, and isModeAvailable must check it in
     * its own branch because the else branch would fail on the null capturing mode.
     */
    PANORAMA(R.string.camera_strings_more_mode_panorama_txt, R.string.camera_strings_more_mode_panorama_txt,
        R.drawable.camera_more_mode_panorama_icn, null);

    companion object {
        /** The grid's modes, in grid order. */
        @JvmStatic
        val moreModes = listOf(TELE_MACRO, HI_RESOLUTION, BOKEH_VIDEO, LIVE_STREAMING, PANORAMA)

        private const val PANORAMA_PACKAGE = "com.sonyericsson.android.camera3d"
        private const val PANORAMA_ACTIVITY = "com.sonyericsson.android.camera3d.Camera2App"

        /**
         * A grid mode with a capturing mode is offered when the platform supports that mode's
         * default camera; for example, BOKEH_VIDEO depends on VIDEO_BOKEH's default camera id.
         */
        @JvmStatic
        fun isModeAvailable(mode: CapturingMoreUiMode, context: Context): Boolean = when (mode) {
            NONE -> false
            // resolveActivity gives null when no installed activity matches the fixed package and
            // activity name, which keeps PANORAMA off the grid.
            PANORAMA -> context.packageManager.resolveActivity(
                Intent().setComponent(ComponentName(PANORAMA_PACKAGE, PANORAMA_ACTIVITY)), 0,
            ) != null
            else -> PlatformCapability.isCameraSupported(mode.capturingMode!!.defaultCameraId)
        }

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
