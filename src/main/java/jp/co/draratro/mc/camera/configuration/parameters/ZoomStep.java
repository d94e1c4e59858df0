/*
 * Converts between zoom ratios and integer zoom steps on a logarithmic scale where every 240 steps
 * double the ratio, and turns ratios or steps into UI labels. The min and max step methods choose
 * a ratio bound from the platform capability by video, macro, camera id and hybrid-zoom
 * conditions, then convert it with getZoomStep. getZoomRatio first checks a lazily built map of
 * optical switch-point ratios, so those steps give back the exact platform ratio instead of a
 * recomputed one. The label methods read HDR and frame-rate settings from the CameraProSetting
 * singleton and format per mode.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.debug.DebugParameterUtils;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Class for handling zoom step value.
 */
public class ZoomStep {

    // The minimum zoom step (1.0X)
    public static final int MIN_STEP = 0;
    // Multiplier used in the log10 conversion between zoom ratio and zoom step
    public static final float TRANSFER_CONSTANT = 20.0f;
    // Zoom magnification coefficient: 240 steps per doubling of the zoom ratio
    public static final float ZOOM_MAGNIFICATION_COEFFICIENT =
            TRANSFER_CONSTANT * ((float) Math.log10(2)) / 240.0f;

    private static final String ZOOM_RATIO_FORMAT = "%.1f";

    private static final CameraInfo.CameraId ZOOM_RATIO_BASIS_ID = CameraInfo.CameraId.WIDE;

    /**
     * Cache from rounded step to exact switch-point ratio; built on the first getZoomRatio call
     * and then kept for the life of the process.
     */
    private static HashMap<Integer, Float> OPTICAL_ZOOM_STEP_MAP = null;

    public static int getMinZoomStep(@NonNull CameraInfo.CameraId id, boolean isVideo,
                                     boolean disableHybridZoom, boolean isMacroMode,
                                     @NonNull VideoMfHdr videoMfHdr) {
        // In video with optical zoom, the lower bound of the first optical range is the minimum,
        // ahead of the macro check.
        if (isVideo && PlatformCapability.isOpticalZoomSupported(id, videoMfHdr)) {
            float minOpticalZoomRatio =
                    PlatformCapability.getOpticalZoomRatioRange(id, videoMfHdr).get(0).getLower();
            return getZoomStep(minOpticalZoomRatio);
        }

        float minZoomRatio;
        if (isMacroMode) {
            minZoomRatio = PlatformCapability.getMacroModeZoomRatioRange(id).getLower();
        } else {
            minZoomRatio = ZoomRatio.getMinZoomRatio(id, disableHybridZoom, videoMfHdr);
        }
        return getZoomStep(minZoomRatio);
    }

    /**
     * Picks the ratio bound for the current mode and camera, then converts it to a step, sometimes
     * shifted by one.
     */
    public static int getMaxZoomStep(@NonNull CapturingMode mode, @NonNull CameraInfo.CameraId id,
                                     float availableOpticalZoomRatio, boolean isVideo,
                                     @NonNull VideoMfHdr videoMfHdr) {
        float zoomRatioForTeleReplace;
        boolean isTeleSupported = PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE);
        // With MF HDR on and hybrid zoom but no tele camera, the sensor's computed max ratio
        // stands in for the platform max.
        if (videoMfHdr.getBooleanValue()
                && PlatformCapability.isHybridZoomSupported(id) && !isTeleSupported) {
            zoomRatioForTeleReplace =
                    CameraSensorInfo.getMaxZoomRatio(
                            id, true, availableOpticalZoomRatio, mode.isVideo(), videoMfHdr);
        } else {
            zoomRatioForTeleReplace = PlatformCapability.getMaxZoomRatio(id);
        }
        // Floored rather than rounded. For example, ratio 3.0 gives 380.39, which becomes step
        // 380. This value is returned only in basic layout mode when the debug flag lifts the
        // limitation.
        int zoomStepForTeleReplace = (int) Math.floor(calcZoomStep(zoomRatioForTeleReplace));

        if (mode.isBasicLayoutMode() &&
                DebugParameterUtils.INSTANCE.isMaxZoomRatioToX3LimitationDisabled(
                        CameraApplication.getContext())) {
            return zoomStepForTeleReplace;
        }

        float maxZoomRatio = ZoomRatio.getMaxZoomRatio(mode, id, availableOpticalZoomRatio, videoMfHdr);

        if (isVideo) {
            if (PlatformCapability.isOpticalZoomSupported(id, videoMfHdr)) {
                float maxOpticalZoomRatio =
                        PlatformCapability.getOpticalZoomRatioRange(id, videoMfHdr).get(0).getUpper();
                return getZoomStep(maxOpticalZoomRatio);
            }

            float minOpticalZoomRatio =
                    ZoomRatio.getMinZoomRatio(
                            id, ZoomRatio.isInHybridZoomRange(id, availableOpticalZoomRatio), videoMfHdr);
            return getZoomStep(minOpticalZoomRatio);
        }

        if (mode.isMacro()) {
            float maxOpticalZoomRatio =
                    PlatformCapability.getMacroModeZoomRatioRange(id).getUpper();
            return getZoomStep(maxOpticalZoomRatio);
        }

        // TELE_PHYSICAL gets one step past the rounded max ratio.
        if (id == CameraInfo.CameraId.TELE_PHYSICAL) {
            return getZoomStep(maxZoomRatio) + 1;
        }

        if (id == CameraInfo.CameraId.BACK || id == CameraInfo.CameraId.TELE) {
            return getZoomStep(maxZoomRatio);
        }

        // One step short of the max. For example, max ratio 8.0 gives step 720, so 719 is
        // returned.
        if (isTeleSupported
                || !ZoomRatio.isInHybridZoomRange(CameraInfo.CameraId.WIDE, availableOpticalZoomRatio)) {
            return getZoomStep(maxZoomRatio) - 1;
        }

        return getZoomStep(maxZoomRatio);
    }

    /**
     * Steps that match a switch point return the stored ratio. Any other step uses 2^(step/240),
     * so step 120 gives about 1.414.
     */
    public static float getZoomRatio(int zoomStep) {
        HashMap<Integer, Float> map = getOpticalZoomStepMap();
        if (map.containsKey(zoomStep)) {
            return map.get(zoomStep);
        }

        return (float) calcRatio(zoomStep);
    }

    /**
     * Returns the fractional step, for callers that need positions between integer steps.
     */
    public static float getZoomStepWithoutRounding(float zoomRatio) {
        return (float) calcZoomStep(zoomRatio);
    }

    /**
     * Rounds to the nearest step. For example, ratio 1.5 gives 140.39, which becomes 140.
     */
    public static int getZoomStep(float zoomRatio) {
        return (int) Math.round(calcZoomStep(zoomRatio));
    }

    /**
     * Simplifies to 240 * log2(zoomRatio). Ratio 2.0 gives 240, 0.5 gives -240 and 1.0 gives 0. A
     * ratio of zero or less gives a non-finite result.
     */
    private static double calcZoomStep(double zoomRatio) {
        return TRANSFER_CONSTANT * Math.log10(zoomRatio) / ZOOM_MAGNIFICATION_COEFFICIENT;
    }

    /**
     * Inverse of calcZoomStep, equal to 2^(zoomStep/240).
     */
    private static double calcRatio(int zoomStep) {
        return Math.pow(
                10, ZOOM_MAGNIFICATION_COEFFICIENT * zoomStep / TRANSFER_CONSTANT);
    }

    public static String getZoomRatioLabel(Float ratio, @NonNull CapturingMode mode,
                                           @NonNull CameraInfo.CameraId cameraId, float opticalZoomRatio) {
        CameraProSetting setting = CameraProSetting.getInstance();
        VideoMfHdr videoMfHdr = setting.get(CameraSettings.VIDEO_MF_HDR);
        VideoFps videoFps = setting.get(CameraSettings.VIDEO_FPS);

        if (mode.isSlowMotion() && videoFps == VideoFps.VIDEO_FPS_120) {
        }
        // Pro mode shows an equivalent focal length: the display ratio times the wide camera's
        // focal length at 1.0x.
        if (mode.isPro()) {
            float displayRatio = ZoomRatio.convertToDisplayRatio(cameraId, ratio, videoMfHdr);
            float wideFocalLength = CameraSensorInfo.getMinFocalLengthFromZoomRatio(
                    CameraInfo.CameraId.WIDE, 1.0F, videoMfHdr);
            // TELE floors while other cameras round. For example, 50.75 shows as 50 on TELE and 51
            // elsewhere.
            if (cameraId == CameraInfo.CameraId.TELE) {
                return String.valueOf((int) Math.floor(displayRatio * wideFocalLength));
            }
            return String.valueOf(Math.round(displayRatio * wideFocalLength));
        } else if (mode.isMacro()) {
            float minFocalLength = CameraSensorInfo.getMinFocalLengthFromZoomRatio(
                    cameraId, PlatformCapability.getMacroModeZoomRatioRange(cameraId).getLower(),
                    videoMfHdr);
            return String.valueOf(Math.round(ratio * minFocalLength));
        } else {
            // Locale.US keeps a dot as the decimal separator on every device locale, and the value
            // has one decimal place, such as "2.0".
            return String.format(Locale.US, ZOOM_RATIO_FORMAT,
                    ZoomRatio.convertToDisplayRatio(cameraId, ratio, videoMfHdr));
        }
    }

    /**
     * Same labels as the ratio overload, but it starts from a step. Pro and macro come from the
     * flags, not from the current capturing mode.
     */
    public static String getZoomRatioLabel(@NonNull CameraInfo.CameraId cameraId, int zoomStep,
                                           boolean isPro, boolean isMacro) {
        return getZoomRatioLabel(cameraId, zoomStep, isPro, isMacro,
                CameraProSetting.getInstance().get(CameraSettings.VIDEO_MF_HDR));
    }

    /** The same label, converted with the given MF HDR value rather than the current one. */
    public static String getZoomRatioLabel(@NonNull CameraInfo.CameraId cameraId, int zoomStep,
                                           boolean isPro, boolean isMacro, VideoMfHdr videoMfHdr) {
        CameraProSetting setting = CameraProSetting.getInstance();
        CapturingMode mode = setting.getCurrentCapturingMode();
        VideoFps videoFps = setting.get(CameraSettings.VIDEO_FPS);

        if (mode.isSlowMotion() && videoFps == VideoFps.VIDEO_FPS_120) {
        }
        if (isPro) {
            // The step goes through getZoomRatio, so switch-point steps are labelled with their
            // exact platform ratio.
            float ratio = getZoomRatio(zoomStep);
            float displayRatio = ZoomRatio.convertToDisplayRatio(cameraId, ratio, videoMfHdr);
            float wideFocalLength = CameraSensorInfo.getMinFocalLengthFromZoomRatio(
                    CameraInfo.CameraId.WIDE, 1.0F, videoMfHdr);
            if (cameraId == CameraInfo.CameraId.TELE) {
                return String.valueOf((int) Math.floor(displayRatio * wideFocalLength));
            }
            return String.valueOf(Math.round(displayRatio * wideFocalLength));
        } else if (isMacro) {
            float minFocalLength = CameraSensorInfo.getMinFocalLengthFromZoomRatio(
                    cameraId, PlatformCapability.getMacroModeZoomRatioRange(cameraId).getLower(),
                    videoMfHdr);
            return String.valueOf(Math.round(getZoomRatio(zoomStep) * minFocalLength));
        } else {
            return String.format(Locale.US,
                    ZOOM_RATIO_FORMAT, ZoomRatio.convertToDisplayRatio(
                            cameraId, getZoomRatio(zoomStep), videoMfHdr));
        }
    }

    /**
     * Builds the map from BACK camera switch points with MF HDR off, whatever camera or HDR state
     * the caller uses.
     */
    private static HashMap<Integer, Float> getOpticalZoomStepMap() {
        if (OPTICAL_ZOOM_STEP_MAP == null) {
            List<Float> list = PlatformCapability.getSwitchPointZoomRatio(
                    CameraInfo.CameraId.BACK, VideoMfHdr.MF_HDR_OFF
            );

            HashMap<Integer, Float> map = new HashMap<>();
            // If two ratios round to the same step, the later one in the list wins. An empty list
            // leaves the map empty, so every step falls back to calcRatio.
            for (float zoomRatio : list) {
                map.put(getZoomStep(zoomRatio), zoomRatio);
            }

            // Assigned only after the map is fully filled, so it is never seen half-built from
            // this method.
            OPTICAL_ZOOM_STEP_MAP = map;
        }

        return OPTICAL_ZOOM_STEP_MAP;
    }
}
