/*
 * Carries what the camera reports with its capture results to the code that listens for them: the
 * face detection result (the faces found, each with its rectangle, eye position, ids and kind, and
 * which of them is the selected one), the bokeh state, the device's pose, the focus magnification
 * ratio and the histogram.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Point;
import android.graphics.Rect;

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
     * Counts of pixels by luminance, darkest first.
     */
    public static class HistogramResult {
        public final int[] luminance;

        public HistogramResult(int[] luminance) {
            this.luminance = luminance;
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
}
