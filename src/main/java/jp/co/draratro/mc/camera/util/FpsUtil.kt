/*
 * Converts frame rates to frame durations in nanoseconds and applies the 1000/1001 drop-frame
 * factor. When not recording, it also caps short frame durations at the 30 fps length to save
 * power.
 */
package jp.co.draratro.mc.camera.util

object FpsUtil {
    private const val FPS_30 = 30
    private const val FPS_60 = 60
    private const val FPS_LIMIT_FOR_POWER_SAVING = FPS_30

    fun isHighSpeedFps(fps: Int): Boolean {
        return fps >= 120
    }

    fun getFrameDuration(fps: Float): Long {
        // Gives nanoseconds per frame with the fraction cut off. For example, 30f gives 33 333
        // 333.
        return (1_000_000_000 / fps).toLong()
    }

    fun getConvertedFpsValue(fps: Int, isDropFrame: Boolean): Float {
        var targetFps: Float = fps.toFloat()
        if (isDropFrame) {
            // For example, 30 becomes about 29.97 and 60 becomes about 59.94.
            targetFps = targetFps * 1000 / 1001f
        }
        return targetFps
    }

    fun getConvertedFrameDuration(frameDuration: Long, isRecording: Boolean): Long {
        var result = frameDuration

        // A shorter duration means a higher rate. For example, 16 666 666 ns (60 fps) while not
        // recording becomes 33 333 333 ns. While recording, any value is returned unchanged.
        if (!isRecording && frameDuration < getFrameDuration(FPS_LIMIT_FOR_POWER_SAVING.toFloat())) {
            if (CamLog.DEBUG) {
                CamLog.d("Lower the frame duration from " + frameDuration + " to " + getFrameDuration(
                    FPS_LIMIT_FOR_POWER_SAVING.toFloat()) + " for reduce power consumption.")
            }
            result = getFrameDuration(
                FPS_LIMIT_FOR_POWER_SAVING.toFloat()
            )
        }

        return result
    }
}
