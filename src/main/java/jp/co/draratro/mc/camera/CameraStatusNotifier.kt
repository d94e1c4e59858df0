/*
 * Declares the callback interfaces through which camera status changes reach listeners, plus small
 * value types that copy fields out of CaptureResultNotifier results so listeners do not hold the
 * device-layer objects. DetectedFace is the only type with logic: it rebuilds the device face list
 * as ExtFace entries once, at construction, and finds the selected face by index on each read. Its
 * equality, hash and text form all rest on that copied list and the selected index. None of the
 * types here keep state shared between calls.
 */
package jp.co.draratro.mc.camera

import android.graphics.Point
import android.graphics.Rect
import jp.co.draratro.mc.camera.device.CaptureResultNotifier

/**
 * Groups every listener and result type under one name, so callers refer to them as
 * CameraStatusNotifier.X.
 */
interface CameraStatusNotifier {
    /**
     * Bokeh Result Listener
     */
    interface BokehResultListener {
        /**
         * Called when bokeh result is changed.
         * @param status bokehStatus
         * @param quality bokehQuality
         */
        fun onBokehResultChanged(status: Int, quality: Int)
    }

    /**
     * Bokeh Result
     */
    class BokehResult(result: CaptureResultNotifier.BokehResult) {
        /**
         * Bokeh Status
         */
        val status: Int = result.status
        /**
         * Bokeh Quality
         */
        val quality: Int = result.quality
    }

    /**
     * Recording Progress Listener
     */
    interface RecordingProgressListener {
        /**
         * Called when video recording progress is updated.
         * @param millis [Int] video recording duration in millis.
         */
        fun onRecordingProgress(millis: Int)
    }

    /**
     * Auto Flash Listener
     */
    interface AutoFlashListener {
        /**
         * Called when auto flash required state is changed.
         * @param isFlashRequired [Boolean]
         */
        fun onAutoFlashChanged(isFlashRequired: Boolean)
    }

    /**
     * Auto Hdr Listener
     */
    interface AutoHdrListener {
        /**
         * Called when auto HDR required state is changed.
         * @param isHdrRequired [Boolean]
         */
        fun onAutoHdrChanged(isHdrRequired: Boolean)
    }

    /**
     * CameraDevice State Listener
     */
    interface DeviceListener {
        /**
         * Called when an error occurs on camera device.
         */
        fun onDeviceError()
    }

    /**
     * Fallback State Listener
     */
    interface FallbackStateListener {
        /**
         * Called when Fallbackable and FallbackEnabled state is changed.
         */
        fun onFallbackStateChanged(fallbackable: Boolean, fallbackEnabled: Boolean)
    }

    /**
     * Receives the number of burst shots currently queued each time that count changes.
     */
    interface BurstQueueingCountUpdatedListener {
        /**
         * Called when burst queueing count is updated.
         * @param queueingCount [Int]
         */
        fun onBurstQueueingCountUpdated(queueingCount: Int)
    }

    /**
     * AeAwb LockState Listener
     */
    interface AeAwbLockStateListener {
        /**
         * Called when AE/AWB lock state changed.
         * @param aeLocked [Boolean]
         * @param awbLocked [Boolean]
         */
        fun onAeAwbLockStateChanged(aeLocked: Boolean, awbLocked: Boolean)
    }

    /**
     * Focus Distance Listener
     */
    interface FocusDistanceListener {
        /**
         * Called when focus distance changed.
         * @param focusDistance [Float]
         */
        fun onFocusDistanceChanged(focusDistance: Float)
    }

    /**
     * Extended camera face data.
     */
    data class ExtFace(
        /**
         * The degree of smile of a face.
         */
        val smileScore: Int = 0,

        /**
         * Face rectangle.
         */
        val rect: Rect? = null,

        /**
         * Position of an eye.
         */
        val eyePosition: Point? = null,

        /**
         * Face id.
         */
        var id: Int = -1,

        /**
         * Tracking id.
         */
        val trackingId: Int = -1,

        /**
         * Face rect type.
         */
        val faceRectType: CaptureResultNotifier.FaceRectType = CaptureResultNotifier.FaceRectType.HUMAN_FACE
    )

    /**
     * Detected face data.
     */
    class DetectedFace(faceDetectionResult: CaptureResultNotifier.FaceDetectionResult) {
        /**
         * Selected face index in face list.
         */
        val selectedFaceIndex: Int = faceDetectionResult.indexOfSelectedFace

        /**
         * Face list.
         */
        val faceList: List<ExtFace> = faceDetectionResult.extFaceList.map {
            // Each face is rebuilt as a new ExtFace, so setting the mutable id on an entry here
            // changes only this list.
            ExtFace(it.smileScore, it.rect, it.eyePosition, it.id, it.trackingId, it.faceRectType)
        }

        /**
         * Select face.
         */
        val selectedFace: ExtFace?
            get() = faceList.getOrNull(selectedFaceIndex)

        /**
         * Get detected face count.
         */
        val faceCount: Int
            get() = faceList.size

        /**
         * Two results are equal only when the selected index matches and the lists match entry by
         * entry; ExtFace is a data class, so entries compare field by field, including rect and
         * eyePosition.
         */
        override fun equals(other: Any?): Boolean {
            return other is DetectedFace && other.faceList == faceList && selectedFaceIndex == other.selectedFaceIndex
        }

        override fun hashCode(): Int {
            // Combines both fields that equals compares, so equal results always hash alike; for
            // example a list hash of 7 and index 2 give 31 * 7 + 2 = 219.
            return 31 * faceList.hashCode() + selectedFaceIndex.hashCode()
        }

        override fun toString(): String {
            // Each face becomes a tab-indented line, and the list's own toString then wraps those
            // lines in brackets with commas between them.
            return "Detected face list: \n ${faceList.map { "\t$it\n" }} \n" +
                "Select face: $selectedFace)"
        }
    }

    /**
     * Face Detect Listener
     */
    interface FaceDetectListener {
        /**
         * Call when start face detect process
         */
        fun onFaceDetectStarted()
        /**
         * Call when stop face detect process
         */
        fun onFaceDetectStopped()
        /**
         * Receive DetectedFaces with the AF success and AF lock state.
         */
        fun onFaceDetected(detectedFace: DetectedFace, isAfSuccess: Boolean, isAfLocked: Boolean)
    }

    /**
     * The cameraId argument tells the listener which camera produced the pose rotation result.
     */
    interface PoseRotationResultListener {
        /**
         * Called when pose rotation result is changed.
         * @param poseRotationResult [CaptureResultNotifier.PoseRotationResult]
         * @param cameraId [String]
         */
        fun onPoseRotationResultChanged(poseRotationResult: CaptureResultNotifier.PoseRotationResult, cameraId: String)
    }

    /**
     * Passes the CaptureResultNotifier focus magnification result through unchanged, with no copy
     * into a local type.
     */
    interface FocusMagnificationResultListener {
        /**
         * Called when focus magnification result is changed.
         * @param result [CaptureResultNotifier.FocusMagnificationResult]
         */
        fun onFocusMagnificationResultChanged(result: CaptureResultNotifier.FocusMagnificationResult)
    }

    /**
     * Receives the new crop region each time it changes.
     */
    interface CropRegionListener {
        /**
         * Called when crop region is changed.
         * @param cropRegion [Rect]
         */
        fun onCropRegionChanged(cropRegion: Rect)
    }

    /**
     * Receives each hand detection as a HandDetectionResult.
     */
    interface HandShutterDetectionListener {
        /**
         * Called when hand detected.
         *
         * @param result is the result of hand detection.
         */
        fun onDetected(result: HandDetectionResult)
    }

    /**
     * The position is given within a detectionWidth by detectionHeight region. Placing it on a
     * surface of another size needs scaling by the ratio of the two sizes: an x of 100 in a
     * 400-wide region lands at 250 on a 1000-wide view.
     */
    data class HandDetectionResult(
        val position: Rect, // position of hand.
        val detectionWidth: Int, // width of region used for hand detection.
        val detectionHeight: Int // height of region used for hand detection.
    )
    interface LowLightStateListener {
        /**
         * Called with true when the low-light state becomes active and false when it ends.
         */
        fun onLowLightStateChanged(isActive: Boolean)
    }

    /**
     * Listener for the detected aperture value.
     */
    interface ApertureDetectListener {
        /**
         * Receives each detected aperture value as a Float.
         */
        fun onApertureDetected(aperture: Float)
    }

    /**
     * Listener for the detected Ss, ISO and Exposure Compensation value.
     */
    interface SsIsoEvDetectListener {
        /**
         * The shutter speed arrives as a Long, while ISO and exposure compensation arrive as Ints.
         */
        fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int)
    }

    interface HistogramUpdateListener {
        /**
         * Receives the histogram as the CaptureResultNotifier type itself.
         */
        fun onHistogramChanged(histogram: CaptureResultNotifier.HistogramResult)
    }

    interface QrCodeDetectListener {
        /**
         * res carries the text read from the detected QR code.
         */
        fun onDetected(res: String)
    }
}
