/*
 * Gathers camera state and recording statistics in one mutable data class, whose setters turn raw
 * device values such as face detection results, display orientation, zoom magnification and burst
 * counts into Idd value types. Counters and frame drop strings build up over a recording until
 * clearData resets part of them. The AF timer must be started before it is stopped, because
 * stopping measures from the uptime stored at start.
 */
package jp.co.draratro.mc.camera.idd.value

import android.os.SystemClock
import java.util.Arrays
import jp.co.draratro.mc.camera.device.CaptureResultNotifier

data class IddEnvironment(
    var afDoneKeepingTime: IddAfDoneKeepingTime? = IddAfDoneKeepingTime.NOT_TARGET,
    var autoShutterSpeed: Int? = null,
    var assistSelfTimer: Int? = 0,
    var captureTrigger: IddCaptureTrigger = IddCaptureTrigger.CAMERA_KEY,
    var faceNum: IddFaceNum = IddFaceNum(),
    var faceRectType: IddFaceRectType? = null,
    var isEyeDetected: Boolean = false,
    var isFlashIndicate: Boolean = false,
    var manualBurst: IddManualBurst? = IddManualBurst(),
    var orientation: IddOrientation = IddOrientation.ORIENTATION_0,
    var objectTracking: IddObjectTracking? = IddObjectTracking(),
    var zoom: IddZoom? = IddZoom(),
    // Frame drop profiler parameter for recording
    var histogram: String? = null,
    var longFrames: String? = null,
    var recDuration: Long = 0,
    var stopOperation: String? = null,
    var resumeCount: Int = 0,
    var recordSnapshotCount: Int = 0,
    var recordPauseCount: Int = 0,
    var stopFactor: String? = null,
    var network: String? = null,
    var bitrate: String? = null,
    var zoomCount: Int = 0,
    var muteCount: Int = 0,
    var is_closeup_required: Boolean = false,
    var is_tracking: Boolean = false,
    var is_hdr_required: Boolean = false,
    var iso: String? = null,
    var isBtAccessaryConnected: Boolean = false,
    var isEnduranceModeActivated: Boolean = false,
    var isDisplayAccessaryConnected: Boolean = false,
    var isNightAvailable: Boolean = false,
    var isRotateLocked: IddRotateLockState = IddRotateLockState.UNLOCKED
) {
    // Holds the uptime at which the AF done state started
    private val afDoneTimer = object {
        // Stays 0 until startAfDoneKeepingTimeMeasurement runs, so stopping first measures from
        // uptime zero.
        var afDoneTime: Long = 0
    }

    fun startAfDoneKeepingTimeMeasurement() {
        afDoneTimer.afDoneTime = SystemClock.uptimeMillis()
    }

    fun stopAfDoneKeepingTimeMeasurement() {
        // Elapsed uptime in milliseconds: started at 1000 and stopped at 1350 gives 350, which
        // valueOf turns into a keeping-time value.
        afDoneKeepingTime = IddAfDoneKeepingTime.valueOf(SystemClock.uptimeMillis() - afDoneTimer.afDoneTime)
    }

    fun setFaceNum(num: Int) {
        faceNum = IddFaceNum(num)
    }

    fun setManualBurst(takingCount: Int) {
        manualBurst = IddManualBurst(takingCount)
    }

    fun setOrientation(dspOrientation: Int) {
        orientation = IddOrientation.valueOf(dspOrientation)
    }

    fun setObjectTracking(isOn: Boolean) {
        // When objectTracking is null, the call has no effect.
        objectTracking?.tracking = isOn
    }

    fun setObjectTrackingEnabled(isEnabled: Boolean) {
        objectTracking?.enabled = isEnabled
    }

    fun setDetectedFace(faceDetectResult: CaptureResultNotifier.FaceDetectionResult?) {
        // A null result or a null face list counts as zero faces.
        val prevFaceNum = faceDetectResult?.extFaceList?.size ?: 0
        faceNum = IddFaceNum(prevFaceNum)

        val modeFace = faceDetectResult?.run {
            // getOrNull makes an out-of-range selected index yield no face instead of throwing.
            // With no face, faceRectType becomes null and isEyeDetected false.
            faceDetectResult.extFaceList?.getOrNull(faceDetectResult.indexOfSelectedFace)
        }
        var prevSelectedFaceRectType: IddFaceRectType? = null
        if (modeFace != null) {
            prevSelectedFaceRectType = IddFaceRectType.valueOf(modeFace.faceRectType)
        }
        faceRectType = prevSelectedFaceRectType

        val eyePosition = modeFace?.eyePosition
        // An eye counts as detected only when both coordinates are non-negative.
        isEyeDetected = eyePosition != null && eyePosition.x >= 0 && eyePosition.y >= 0
    }

    fun setZoom(magnification: Float) {
        zoom = IddZoom(magnification)
    }

    fun setFramedropProfiler(
        bins: LongArray,
        dropInfoList: List<Map<String, Long>?>
    ) {
        var isNonZeroValueFound = false
        // The scan starts at index 1, so counts in bin 0 alone never set the histogram. If no
        // later bin is positive, the earlier histogram value is kept.
        for (i in 1 until bins.size) {
            if (bins[i] > 0) {
                isNonZeroValueFound = true
                break
            }
        }
        if (isNonZeroValueFound) {
            this.histogram = Arrays.toString(bins)
        }
        val builder = StringBuilder()
        if (dropInfoList.isNotEmpty()) {
            builder.append ("[")
            for (map in dropInfoList) {
                builder.append("{")
                // Entries are written as key:value followed by a comma, and the comma after the
                // last entry is deleted next. A null or empty map gives {}.
                map?.entries?.forEach { entry ->
                    builder.append(entry.key)
                    builder.append(":")
                    builder.append(entry.value)
                    builder.append(",")
                }
                if (!map.isNullOrEmpty()) builder.deleteCharAt(builder.length - 1)
                builder.append("},")
            }
            // Removes the comma after the last map. Two maps {a=1, b=2} and {c=3} give
            // "[{a:1,b:2},{c:3}]".
            builder.deleteCharAt(builder.length - 1)
            builder.append("]")
        }
        // An empty dropInfoList leaves the builder empty, so longFrames keeps its previous value.
        if (builder.isNotEmpty()) {
            longFrames = builder.toString()
        }
    }

    /**
     * Resets only these fields. Other counters such as recordPauseCount and muteCount keep their
     * values, as do recDuration and the stop details.
     */
    fun clearData() {
        histogram = null
        longFrames = null
        resumeCount = 0
        recordSnapshotCount = 0
        zoomCount = 0
    }

    fun incrementCountRecordResume() {
        resumeCount++
    }

    fun IncrementCountSnapshotInRecording() {
        recordSnapshotCount++
    }

    fun IncrementCountZoomInRecording(){
        zoomCount++
    }

    fun setHdrRequired(hdrState: Boolean) {
        is_hdr_required = hdrState
    }

    fun setNetwork(networkState: IddNetworkState) {
        network = networkState.toString()
    }

    fun setRotateLock(rotateLockState: Boolean) {
        isRotateLocked = IddRotateLockState.valueOf(rotateLockState)
    }
}
