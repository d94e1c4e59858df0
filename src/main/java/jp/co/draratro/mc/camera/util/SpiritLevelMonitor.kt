/*
 * Turns the device pose that the camera reports into the spirit level's reading: the device's
 * orientation (0, 90, 180 or 270 degrees, the nearest to its roll), its pitch, and its roll away
 * from that orientation. It asks the pose from the camera through a PoseRotationFetcher while at
 * least one listener is registered.
 */
package jp.co.draratro.mc.camera.util

import jp.co.draratro.mc.camera.CameraStatusNotifier
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import kotlin.math.roundToInt

class SpiritLevelMonitor private constructor() {

    fun interface SpiritLevelListener {
        fun onSpiritLevelChanged(orientation: Int, pitch: Float, roll: Float)
    }

    interface PoseRotationFetcher {
        fun setPoseRotationListener(poseRotationListener: CameraStatusNotifier.PoseRotationResultListener)
        fun startMonitorPoseRotation()
        fun stopMonitorPoseRotation()
    }

    private val listeners = mutableListOf<SpiritLevelListener>()
    private var fetcher: PoseRotationFetcher? = null

    private val poseRotationListener = object : CameraStatusNotifier.PoseRotationResultListener {
        override fun onPoseRotationResultChanged(poseRotationResult: CaptureResultNotifier.PoseRotationResult, cameraId: String) {
            val orientation = ((poseRotationResult.roll / 90f).roundToInt() * 90).mod(360)
            var roll = (poseRotationResult.roll - orientation).mod(360f)
            if (roll > 180f) roll -= 360f
            synchronized(listeners) { listeners.toList() }.forEach {
                it.onSpiritLevelChanged(orientation, poseRotationResult.pitch, roll)
            }
        }
    }

    /**
     * A new fetcher takes over the monitoring from the old one; null stops it.
     */
    fun setPoseRotationFetcher(fetcher: PoseRotationFetcher?) {
        val monitoring = synchronized(listeners) { listeners.isNotEmpty() }
        if (monitoring) this.fetcher?.stopMonitorPoseRotation()
        this.fetcher = fetcher
        fetcher?.setPoseRotationListener(poseRotationListener)
        if (monitoring) fetcher?.startMonitorPoseRotation()
    }

    fun registerSpiritLevelListener(listener: SpiritLevelListener) {
        val first = synchronized(listeners) {
            if (listener in listeners) return
            listeners.add(listener)
            listeners.size == 1
        }
        if (first) fetcher?.startMonitorPoseRotation()
    }

    fun unregisterSpiritLevelListener(listener: SpiritLevelListener) {
        val last = synchronized(listeners) { listeners.remove(listener) && listeners.isEmpty() }
        if (last) fetcher?.stopMonitorPoseRotation()
    }

    companion object {
        private val instance = SpiritLevelMonitor()

        @JvmStatic
        fun getInstance(): SpiritLevelMonitor = instance
    }
}
