/*
 * Carries what the camera reports with its capture results to the code that listens for them: the
 * face detection result (the faces found, each with its rectangle, eye position, ids and kind, and
 * which of them is the selected one), the bokeh state, the device's pose, the focus magnification
 * ratio, the histogram, the tracked object and the custom white balance measurement; and the
 * callbacks through which the result checkers tell them and the steps of a capture.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.List;

public class CaptureResultNotifier {

    public enum FaceRectType {
        HUMAN_FACE,
        HUMAN_BODY,
        ANIMAL_FACE,
        ANIMAL_BODY
    }

    public static class ExtendedFace {
        public final int smileScore;
        public final Rect rect;
        /**
         * A coordinate below zero means that eye was not found.
         */
        public final Point eyePosition;
        public final int id;
        public final int trackingId;
        public final FaceRectType faceRectType;

        public ExtendedFace(int smileScore, Rect rect, Point eyePosition, int id, int trackingId,
                FaceRectType faceRectType) {
            this.smileScore = smileScore;
            this.rect = rect;
            this.eyePosition = eyePosition;
            this.id = id;
            this.trackingId = trackingId;
            this.faceRectType = faceRectType;
        }
    }

    public static class FaceDetectionResult {
        public final List<ExtendedFace> extFaceList;
        public final int indexOfSelectedFace;

        public FaceDetectionResult(List<ExtendedFace> extFaceList, int indexOfSelectedFace) {
            this.extFaceList = extFaceList;
            this.indexOfSelectedFace = indexOfSelectedFace;
        }
    }

    public static class BokehResult {
        public final int status;
        public final int quality;

        public BokehResult(int status, int quality) {
            this.status = status;
            this.quality = quality;
        }
    }

    /**
     * The device's tilt, in degrees: pitch about the lateral axis, roll about the optical axis.
     */
    public static class PoseRotationResult {
        public final float pitch;
        public final float roll;

        public PoseRotationResult(float pitch, float roll) {
            this.pitch = pitch;
            this.roll = roll;
        }
    }

    public static class FocusMagnificationResult {
        private final float mFocusMagnificationRatio;

        public FocusMagnificationResult(float focusMagnificationRatio) {
            mFocusMagnificationRatio = focusMagnificationRatio;
        }

        public float getFocusMagnificationRatio() {
            return mFocusMagnificationRatio;
        }
    }

    /**
     * Counts of pixels by luminance, darkest first, in resolution bins over pixelCount pixels.
     */
    public static class HistogramResult {
        public final int[] luminance;
        public final int resolution;
        public final int pixelCount;

        public HistogramResult(int[] luminance, int resolution, int pixelCount) {
            this.luminance = luminance;
            this.resolution = resolution;
            this.pixelCount = pixelCount;
        }
    }

    /**
     * The tracked object: its region on the sensor, whether it was lost, and whether auto focus is
     * locked on it.
     */
    public static class ObjectTrackingResult {
        public final Rect region;
        public final boolean isLost;
        public final boolean isAfLocked;

        public ObjectTrackingResult(Rect region, boolean isLost, boolean isAfLocked) {
            this.region = region;
            this.isLost = isLost;
            this.isAfLocked = isAfLocked;
        }
    }

    /** How a custom white balance measurement stands. */
    public enum WbCustomStatus {
        MEASURING,
        CONVERGED,
        FAILED
    }

    /**
     * A custom white balance measurement: its status, the R, G and B gains (x1000), the colour
     * temperature in kelvin, the tint and the preset it was taken for.
     */
    public static class WbCustomStatusResult {
        public final WbCustomStatus status;
        public final int[] rgbGain;
        public final float colorTemperature;
        public final float tint;
        public final String presetName;

        public WbCustomStatusResult(WbCustomStatus status, int[] rgbGain, float colorTemperature, float tint,
                String presetName) {
            this.status = status;
            this.rgbGain = rgbGain;
            this.colorTemperature = colorTemperature;
            this.tint = tint;
            this.presetName = presetName;
        }
    }

    /** Told when the focus lens moves; the distance in diopters (0 is infinity). */
    public interface FocusDistanceCallback {
        void onFocusDistanceChanged(float focusDistance);
    }

    /** Told when auto exposure or auto white balance becomes locked or unlocked. */
    public interface AeAwbLockStateCallback {
        void onAeAwbLockStateChanged(boolean isAeLock, boolean isAwbLock);
    }

    /** Told when the scene starts or stops asking for the flash. */
    public interface AutoFlashResultCallback {
        void onAutoFlashResultChanged(boolean isFlashUsed);
    }

    /** Told of the first crop region seen, then of each change of it. */
    public interface CropRegionCallback {
        void onCropRegionReady();

        void onCropRegionChanged(Rect cropRegion);
    }

    public interface LowLightStateCallback {
        void onLowLightStateChanged(boolean isLowLightState);
    }

    public interface FallbackStateCallback {
        void onFallbackStateChanged(boolean isFallbackTrigger, boolean isFallback);
    }

    public interface HistogramResultCallback {
        void onHistogramChanged(HistogramResult histogramResult);
    }

    public interface BokehResultCallback {
        void onBokehResultChanged(BokehResult result);
    }

    public interface FocusMagnificationResultCallback {
        void onFocusMagnificationResultChanged(FocusMagnificationResult result);
    }

    public interface PoseRotationCallback {
        void onPoseRotationChanged(PoseRotationResult result);
    }

    /** Exposure values of the preview as they change: shutter time in ns, ISO and EV steps. */
    public interface PreviewResultCallback {
        void onSsIsoEvReceived(long shutter, int iso, int ev);

        void onApertureReceived(float aperture);

        void onAutoHdrResultChanged(boolean isEnabled);
    }

    /**
     * The steps of one still capture or burst, told to the capture's request tag: the shutter
     * opened, each frame taken (index from 1, whether focus was locked), the capture ended after
     * captureNum frames, it failed, and a burst's shutter closed.
     */
    public interface ShutterStateCallback {
        void onShutterProcessStart();

        void onShutterProcessing(int captureId, int index, boolean isLockSuccessful, TotalCaptureResult result);

        void onShutterProcessFinish(int captureId, int captureNum);

        void onShutterProcessFail(int captureId);

        void onBurstShutterDone();
    }

    /** Told when auto focus was asked to lock, when it locked (or failed to) and when it was cancelled. */
    public interface AutoFocusResultCallback {
        void onAutoFocusLockRequested(CameraDeviceHandler.CameraSessionId id, int afLockRequestId);

        void onAutoFocusDone(CameraDeviceHandler.CameraSessionId id, int afLockRequestId, boolean isSuccess);

        void onAutoFocusCanceled(CameraDeviceHandler.CameraSessionId id);
    }

    /** Told when the focus regions the camera uses change, and whether focus holds on them. */
    public interface FocusRegionChangedCallback {
        void onFocusAreaUpdate(boolean healthy, MeteringRectangle[] areas);
    }

    /**
     * Told when the camera is ready for the shutter (exposure metered, focus locked when asked) and
     * when a prepare was cancelled.
     */
    public interface PrepareSnapshotCallback {
        void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId id, boolean isAfManualMode,
                boolean isAfLockSupported, CameraDeviceHandler.CaptureStartPoint pt, int requestId, int total,
                int counter);

        void onPrepareSnapshotCancelled(CameraDeviceHandler.CameraSessionId id);
    }

    /** Told when exposure metering before a capture is done, count of total frames waited. */
    public interface PreCaptureCallback {
        void onPreCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, SnapshotRequest request,
                CameraDeviceHandler.CaptureStartPoint pt, int count, int total);
    }

    /** Told when a burst is ready to start, and whether focus and exposure are locked for it. */
    public interface PrepareBurstCallback {
        void onPrepareBurstDone(CameraDeviceHandler.CameraSessionId sessionId, boolean isLockSuccessful);
    }

    /** Told when the frames of a cancelled burst have stopped. */
    public interface CancelBurstCallback {
        void onCancelBurstDone(CameraDeviceHandler.CameraSessionId sessionId);
    }

    /** Told how many burst frames wait to be processed, as it changes. */
    public interface BurstQueueingCountChangedCallback {
        void onBurstQueueingCountChanged(int count);
    }

    public interface FaceDetectionCallback {
        void onFaceDetection(FaceDetectionResult result, boolean faceDetectionEnabled, boolean smileGuardEnabled,
                boolean shutterGuardEnabled);
    }

    public interface ObjectTrackingCallback {
        void onObjectTracked(ObjectTrackingResult result, boolean shouldSendUiNotification);
    }

    public interface WbStateChangedCallback {
        void onStatusChanged(WbCustomStatusResult result);
    }
}
