/*
 * How the app was launched and the mode it is in, which the usage events report. Callers set them
 * when they change; launchedBy stays unset until a launch trigger is known.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon
import jp.co.draratro.mc.camera.LaunchTrigger
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.idd.value.IddMode

object IddContext {
    var launchedBy: CameraAppCommon.LaunchBy? = null
        private set
    var mode = CameraAppCommon.Mode.UNKNOWN
        private set

    fun launchedBy(trigger: LaunchTrigger) {
        launchedBy = CameraAppCommon.LaunchBy.valueOf(trigger.name)
    }

    fun mode(iddMode: IddMode) {
        mode = iddMode.value
    }

    /**
     * Capturing modes without a mode of their own in the message (pro auto, memory recall, video
     * macro, burst, quick record) are reported as UNKNOWN.
     */
    fun mode(capturingMode: CapturingMode) {
        mode = when (capturingMode) {
            CapturingMode.PHOTO_BASIC -> CameraAppCommon.Mode.PHOTO
            CapturingMode.VIDEO_BASIC -> CameraAppCommon.Mode.VIDEO
            CapturingMode.PHOTO_PRO_P -> CameraAppCommon.Mode.P
            CapturingMode.PHOTO_PRO_S -> CameraAppCommon.Mode.S
            CapturingMode.PHOTO_PRO_M -> CameraAppCommon.Mode.M
            CapturingMode.PHOTO_BOKEH -> CameraAppCommon.Mode.PHOTO_BOKEH
            CapturingMode.VIDEO_BOKEH -> CameraAppCommon.Mode.VIDEO_BOKEH
            CapturingMode.PHOTO_MACRO -> CameraAppCommon.Mode.TELE_MACRO
            CapturingMode.PHOTO_HI_RESOLUTION -> CameraAppCommon.Mode.HI_RESOLUTION
            CapturingMode.VIDEO_SLOW_MOTION -> CameraAppCommon.Mode.VIDEO_SLOW
            CapturingMode.VIDEO_STREAMING -> CameraAppCommon.Mode.LIVE_STREAMING
            CapturingMode.VIDEO_ONE_SHOT -> CameraAppCommon.Mode.ONE_SHOT
            else -> CameraAppCommon.Mode.UNKNOWN
        }
    }
}
