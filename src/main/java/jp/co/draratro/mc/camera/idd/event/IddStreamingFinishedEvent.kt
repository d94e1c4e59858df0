/*
 * A live stream ended, sent as CameraAppStreamingFinished: the launch trigger and mode, the stream
 * environment from the current values of Context.env and the setting values noted in Context.
 * The environment's stop factor is free text and is not reported.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamEnvironment
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamingFinished
import jp.co.draratro.mc.camera.idd.value.IddEnvironment

class IddStreamingFinishedEvent : IddEvent() {
    override fun build(): MessageLite = CameraAppStreamingFinished.newBuilder().apply {
        IddContext.launchedBy?.let { setLaunchedBy(it) }
        setMode(IddContext.mode)
        setEnvironment(environment(Context.env))
        setSetting(Context.set.build())
    }.build()

    private fun environment(env: IddEnvironment) = CameraAppStreamEnvironment.newBuilder().apply {
        // The bit rate is kept as the text of its Mbps value, such as "4.5".
        env.bitrate?.toFloatOrNull()?.let { setBitrate(it) }
        setCaptureTrigger(CameraAppStreamEnvironment.CaptureTrigger.valueOf(env.captureTrigger.name))
        setFaceNum(env.faceNum.num.toString())
        setIsBtAccessaryConnected(env.isBtAccessaryConnected)
        setIsCloseupRequired(env.is_closeup_required)
        setIsDisplayAccessaryConnected(env.isDisplayAccessaryConnected)
        setIsEnduranceModeActivated(env.isEnduranceModeActivated)
        setIsEyeDetected(env.isEyeDetected)
        setOrientation(CameraAppStreamEnvironment.Orientation.valueOf(env.orientation.name))
        setRecDuration(env.recDuration)
        setCountOfMute(env.muteCount)
        env.network?.let { setNetwork(it) }
        setCountOfZoom(env.zoomCount)
        env.zoom?.let { setZoom(it.magnification.toString()) }
    }.build()

    companion object {
        @JvmField
        val Context = IddEventContext()
    }
}
