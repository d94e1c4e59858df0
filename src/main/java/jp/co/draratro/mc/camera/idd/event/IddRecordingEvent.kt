/*
 * A video was recorded, sent as CameraAppVideoRecorded: the launch trigger and mode, the video
 * environment from the current values of Context.env and the setting values noted in Context.
 * The environment's stop factor is free text and is not reported.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppVideoEnvironment
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppVideoRecorded
import jp.co.draratro.mc.camera.idd.value.IddEnvironment

class IddRecordingEvent : IddEvent() {
    override fun build(): MessageLite = CameraAppVideoRecorded.newBuilder().apply {
        IddContext.launchedBy?.let { setLaunchedBy(it) }
        setMode(IddContext.mode)
        setEnvironment(environment(Context.env))
        setSetting(Context.set.build())
    }.build()

    private fun environment(env: IddEnvironment) = CameraAppVideoEnvironment.newBuilder().apply {
        setCaptureTrigger(CameraAppVideoEnvironment.CaptureTrigger.valueOf(env.captureTrigger.name))
        setCountOfPause(env.recordPauseCount)
        setCountOfSnapshot(env.recordSnapshotCount)
        setCountOfZoom(env.zoomCount)
        setFaceNum(env.faceNum.num.toString())
        setIsBtAccessaryConnected(env.isBtAccessaryConnected)
        setIsCloseupRequired(env.is_closeup_required)
        setIsDisplayAccessaryConnected(env.isDisplayAccessaryConnected)
        setIsEnduranceModeActivated(env.isEnduranceModeActivated)
        setIsEyeDetected(env.isEyeDetected)
        setOrientation(CameraAppVideoEnvironment.Orientation.valueOf(env.orientation.name))
        setRecDuration(env.recDuration)
        env.zoom?.let { setZoom(it.magnification.toString()) }
    }.build()

    companion object {
        @JvmField
        val Context = IddEventContext()
    }
}
