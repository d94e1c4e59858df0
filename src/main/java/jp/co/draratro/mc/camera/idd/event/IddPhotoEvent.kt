/*
 * A photo was taken, sent as CameraAppPhotoTaken: the launch trigger and mode, the photo
 * environment from the current values of Context.env and the setting values noted in Context.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppPhotoTaken
import jp.co.draratro.mc.camera.idd.value.IddEnvironment

/**
 * Builds a CameraAppPhotoTaken message at send time from shared state. It takes the launch trigger
 * (only once IddContext knows one) and the mode from IddContext, the environment from the
 * companion's Context.env, and the settings Context.set has noted. Context is shared by every
 * photo event, so callers fill it before send(). environment() sets nullable values only when
 * present, writes numbers as text (zoom 2.0f gives "2.0", a 3-picture manual burst gives "3") and
 * maps enums by name. Object tracking that is off is OBJECT_TRACKING_OFF whatever its tracking
 * flag; when on, it is TARGET_ON while following a target and TARGET_OFF otherwise.
 */
class IddPhotoEvent : IddEvent() {
    override fun build(): MessageLite = CameraAppPhotoTaken.newBuilder().apply {
        IddContext.launchedBy?.let { setLaunchedBy(it) }
        setMode(IddContext.mode)
        setEnvironment(environment(Context.env))
        setSetting(Context.set.build())
    }.build()

    private fun environment(env: IddEnvironment) = CameraAppEnvironment.newBuilder().apply {
        env.autoShutterSpeed?.let { setAutoSs(it.toString()) }
        setCaptureTrigger(CameraAppEnvironment.CaptureTrigger.valueOf(env.captureTrigger.name))
        setFaceNum(env.faceNum.num.toString())
        env.faceRectType?.let { setFocusRectType(CameraAppEnvironment.FocusRectType.valueOf(it.name)) }
        setIsBtAccessaryConnected(env.isBtAccessaryConnected)
        setIsCloseupRequired(env.is_closeup_required)
        setIsDisplayAccessaryConnected(env.isDisplayAccessaryConnected)
        setIsEnduranceModeActivated(env.isEnduranceModeActivated)
        setIsEyeDetected(env.isEyeDetected)
        setIsFlashIndicate(env.isFlashIndicate)
        setIsHdrRequired(env.is_hdr_required)
        setIsNightAvailable(env.isNightAvailable)
        setIsTracking(env.is_tracking)
        env.iso?.let { setIso(it) }
        env.manualBurst?.let { setManualBurst(it.takingCount.toString()) }
        env.objectTracking?.let {
            setObjectTracking(when {
                !it.enabled -> CameraAppEnvironment.ObjectTracking.OBJECT_TRACKING_OFF
                it.tracking -> CameraAppEnvironment.ObjectTracking.OBJECT_TRACKING_TARGET_ON
                else -> CameraAppEnvironment.ObjectTracking.OBJECT_TRACKING_TARGET_OFF
            })
        }
        setOrientation(CameraAppEnvironment.Orientation.valueOf(env.orientation.name))
        env.zoom?.let { setZoom(it.magnification.toString()) }
    }.build()

    companion object {
        @JvmField
        val Context = IddEventContext()
    }
}
