/*
 * Answers what the device's cameras can do, from what camera2 reports: CameraManager's cameras
 * and their CameraCharacteristics, standard keys and the vendor's (SomcCharacteristicsKeys). The
 * first back camera is BACK and the first front camera FRONT; each further back camera is a lens
 * of its own, ULTRA_WIDE, WIDE or TELE as its focal length is shorter than, equal to or longer
 * than BACK's, and stands also for the matching *_PHYSICAL camera. Without further back cameras
 * BACK's own lens is WIDE. Everything is read once, by prepare or the first question, and kept.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import com.velnenor.camera.device.SomcCharacteristicsKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.CamLog;

public final class PlatformCapability {
    private static final String AE_MODE_AUTO = "auto";
    private static final String AE_MODE_SHUTTER_PRIORITY = "shutter-prio";
    private static final CameraCapability UNSUPPORTED = new CameraCapability(null, null);

    private static Map<CameraId, CameraCapability> sCapabilities;
    private static Context sPreparedContext;
    private static boolean sHasDeviceError;

    private PlatformCapability() {
    }

    /**
     * One value read from a camera's characteristics.
     */
    public static final class Item<T> {
        private final T mValue;

        Item(T value) {
            mValue = value;
        }

        public T get() {
            return mValue;
        }
    }

    /**
     * What was read for one camera; a camera the device lacks reads as having nothing.
     */
    public static final class CameraCapability {
        public final Item<String> CAMERA_ID;
        public final Item<String> SENSOR_NAME;
        public final Item<Long> MIN_SHUTTER_SPEED;
        public final Item<Long> MAX_SHUTTER_SPEED;
        public final Item<List<String>> SUPPORTED_AE_MODES;
        public final Item<Range<Float>> ZOOM_RATIO_RANGE;
        public final Item<List<Float>> SWITCH_POINT_ZOOM_RATIOS;
        public final Item<List<Float>> SWITCH_POINT_ZOOM_RATIOS_MF_HDR;
        public final Item<Range<Float>> HYBRID_ZOOM_RATIO_RANGE;
        public final Item<Range<Float>> MACRO_MODE_ZOOM_RATIO_RANGE;
        public final Item<List<Range<Float>>> OPTICAL_ZOOM_RATIO_RANGES;
        public final Item<List<Range<Float>>> OPTICAL_ZOOM_RATIO_RANGES_MF_HDR;
        public final Item<Range<Integer>> EXPOSURE_COMPENSATION_RANGE;
        public final Item<Float> EXPOSURE_COMPENSATION_STEP;
        public final Item<StreamConfigurationMap> STREAM_CONFIGURATION_MAP;
        public final Item<Range<Integer>> SENSITIVITY_RANGE;
        public final Item<Float> MINIMUM_FOCUS_DISTANCE;
        public final Item<Boolean> AWB_TEMPERATURE_SUPPORTED;
        public final Item<Boolean> TOUCH_AE_SUPPORTED;
        public final Item<Rect> ACTIVE_ARRAY_SIZE;
        public final Item<Integer> MAX_NUM_FOCUS_AREAS;
        public final Item<Boolean> FACE_DETECTION_AVAILABLE;
        public final Item<Boolean> RAW_CAPTURE_SUPPORTED;
        public final Item<Boolean> VIDEO_HDR_SUPPORTED;
        public final Item<Boolean> SENSITIVITY_LIMIT_SUPPORTED;
        public final Item<List<CaptureRequest.Key<?>>> CAPTURE_REQUEST_KEYS;
        public final Item<List<CaptureResult.Key<?>>> CAPTURE_RESULT_KEYS;
        public final Item<List<Range<Integer>>> AE_TARGET_FPS_RANGES;

        CameraCapability(String cameraId, CameraCharacteristics c) {
            CAMERA_ID = new Item<>(cameraId);
            SENSOR_NAME = new Item<>(get(c, SomcCharacteristicsKeys.SENSOR_NAME));
            Range<Long> exposure = get(c, CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            MIN_SHUTTER_SPEED = new Item<>(exposure != null ? exposure.getLower() : 0L);
            MAX_SHUTTER_SPEED = new Item<>(exposure != null ? exposure.getUpper() : 0L);
            SUPPORTED_AE_MODES = new Item<>(readAeModes(c, exposure != null));
            ZOOM_RATIO_RANGE = new Item<>(readZoomRatioRange(c));
            List<Float> switchPoints = floatList(get(c, SomcCharacteristicsKeys.SWITCH_POINT_ZOOM_RATIOS));
            // A camera that reports no switch points zooms from its own minimum
            if (switchPoints.isEmpty()) {
                switchPoints = Collections.singletonList(ZOOM_RATIO_RANGE.get().getLower());
            }
            SWITCH_POINT_ZOOM_RATIOS = new Item<>(switchPoints);
            List<Float> mfHdrSwitchPoints =
                    floatList(get(c, SomcCharacteristicsKeys.SWITCH_POINT_ZOOM_RATIOS_MF_HDR));
            SWITCH_POINT_ZOOM_RATIOS_MF_HDR =
                    new Item<>(mfHdrSwitchPoints.isEmpty() ? switchPoints : mfHdrSwitchPoints);
            List<Range<Float>> hybrid = ranges(get(c, SomcCharacteristicsKeys.HYBRID_ZOOM_RATIO_RANGE));
            HYBRID_ZOOM_RATIO_RANGE = new Item<>(hybrid.isEmpty() ? null : hybrid.get(0));
            List<Range<Float>> macro = ranges(get(c, SomcCharacteristicsKeys.MACRO_MODE_ZOOM_RATIO_RANGE));
            MACRO_MODE_ZOOM_RATIO_RANGE = new Item<>(macro.isEmpty() ? ZOOM_RATIO_RANGE.get() : macro.get(0));
            List<Range<Float>> optical = ranges(get(c, SomcCharacteristicsKeys.OPTICAL_ZOOM_RATIO_RANGES));
            OPTICAL_ZOOM_RATIO_RANGES = new Item<>(optical);
            List<Range<Float>> mfHdrOptical =
                    ranges(get(c, SomcCharacteristicsKeys.OPTICAL_ZOOM_RATIO_RANGES_MF_HDR));
            OPTICAL_ZOOM_RATIO_RANGES_MF_HDR = new Item<>(mfHdrOptical.isEmpty() ? optical : mfHdrOptical);
            Range<Integer> compensation = get(c, CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            EXPOSURE_COMPENSATION_RANGE = new Item<>(compensation != null ? compensation : new Range<>(0, 0));
            Rational step = get(c, CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
            EXPOSURE_COMPENSATION_STEP = new Item<>(step != null ? step.floatValue() : 0f);
            STREAM_CONFIGURATION_MAP =
                    new Item<>(get(c, CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP));
            Range<Integer> sensitivity = get(c, CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            SENSITIVITY_RANGE = new Item<>(sensitivity != null ? sensitivity : new Range<>(0, 0));
            Float minimumFocusDistance = get(c, CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            MINIMUM_FOCUS_DISTANCE = new Item<>(minimumFocusDistance != null ? minimumFocusDistance : 0f);
            // A colour temperature is set through the colour correction gains, by hand
            AWB_TEMPERATURE_SUPPORTED = new Item<>(hasMode(c, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES,
                    CameraCharacteristics.CONTROL_AWB_MODE_OFF));
            // Exposure is metered at a touched point where the camera takes an AE region
            Integer aeRegions = get(c, CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            TOUCH_AE_SUPPORTED = new Item<>(aeRegions != null && aeRegions > 0);
            Rect activeArray = get(c, CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            ACTIVE_ARRAY_SIZE = new Item<>(activeArray != null ? activeArray : new Rect());
            Integer afRegions = get(c, CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            MAX_NUM_FOCUS_AREAS = new Item<>(afRegions != null ? afRegions : 0);
            Integer maxFaces = get(c, CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
            FACE_DETECTION_AVAILABLE = new Item<>(maxFaces != null && maxFaces > 0);
            RAW_CAPTURE_SUPPORTED = new Item<>(hasMode(c, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_RAW));
            VIDEO_HDR_SUPPORTED = new Item<>(hasMode(c, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT));
            SENSITIVITY_LIMIT_SUPPORTED = new Item<>(Boolean.TRUE.equals(
                    get(c, SomcCharacteristicsKeys.SENSITIVITY_LIMIT_SUPPORTED)));
            CAPTURE_REQUEST_KEYS = new Item<>(keys(() -> c.getAvailableCaptureRequestKeys()));
            CAPTURE_RESULT_KEYS = new Item<>(keys(() -> c.getAvailableCaptureResultKeys()));
            Range<Integer>[] fpsRanges = get(c, CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            AE_TARGET_FPS_RANGES = new Item<>(fpsRanges != null ? java.util.Arrays.asList(fpsRanges)
                    : Collections.<Range<Integer>>emptyList());
        }

        /** A camera that lists no request or result keys (as the host's cameras may not) has none. */
        private static <K> List<K> keys(java.util.function.Supplier<List<K>> listed) {
            try {
                return listed.get();
            } catch (RuntimeException | AssertionError e) {
                return Collections.emptyList();
            }
        }

        private static <T> T get(CameraCharacteristics c, CameraCharacteristics.Key<T> key) {
            return c != null ? c.get(key) : null;
        }

        /**
         * "auto" with auto exposure, "shutter-prio" where exposure time can be set by hand.
         */
        private static List<String> readAeModes(CameraCharacteristics c, boolean hasExposureRange) {
            List<String> modes = new ArrayList<>();
            int[] aeModes = get(c, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            if (aeModes != null) {
                for (int mode : aeModes) {
                    if (mode == CameraCharacteristics.CONTROL_AE_MODE_ON) {
                        modes.add(AE_MODE_AUTO);
                    }
                }
            }
            int[] capabilities = get(c, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            if (capabilities != null && hasExposureRange) {
                for (int capability : capabilities) {
                    if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR) {
                        modes.add(AE_MODE_SHUTTER_PRIORITY);
                    }
                }
            }
            return modes;
        }

        private static boolean hasMode(CameraCharacteristics c,
                CameraCharacteristics.Key<int[]> key, int mode) {
            int[] modes = get(c, key);
            if (modes != null) {
                for (int m : modes) {
                    if (m == mode) {
                        return true;
                    }
                }
            }
            return false;
        }

        private static Range<Float> readZoomRatioRange(CameraCharacteristics c) {
            Range<Float> range = get(c, CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            if (range != null) {
                return range;
            }
            Float maxDigitalZoom = get(c, CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            return new Range<>(1.0f, maxDigitalZoom != null ? maxDigitalZoom : 1.0f);
        }

        private static List<Float> floatList(float[] values) {
            List<Float> list = new ArrayList<>();
            if (values != null) {
                for (float value : values) {
                    list.add(value);
                }
            }
            return Collections.unmodifiableList(list);
        }

        /**
         * Pairs of lower and upper bound; a lone last value is dropped.
         */
        private static List<Range<Float>> ranges(float[] bounds) {
            List<Range<Float>> list = new ArrayList<>();
            for (int i = 0; bounds != null && i + 1 < bounds.length; i += 2) {
                list.add(new Range<>(bounds[i], bounds[i + 1]));
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * Reads every camera the device reports, in place of what was read before.
     */
    public static synchronized void prepare(Context context) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        Map<CameraId, CameraCapability> capabilities = new EnumMap<>(CameraId.class);
        try {
            String backId = null;
            float backFocalLength = 0f;
            List<String> lensIds = new ArrayList<>();
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing == null) {
                    continue;
                }
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    if (!capabilities.containsKey(CameraId.FRONT)) {
                        capabilities.put(CameraId.FRONT, new CameraCapability(id, c));
                    }
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    if (backId == null) {
                        backId = id;
                        backFocalLength = focalLength(c);
                        capabilities.put(CameraId.BACK, new CameraCapability(id, c));
                    } else {
                        lensIds.add(id);
                    }
                }
            }
            if (backId != null && lensIds.isEmpty()) {
                lensIds.add(backId);
            }
            for (String id : lensIds) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                float focalLength = focalLength(c);
                CameraId lens = focalLength < backFocalLength ? CameraId.ULTRA_WIDE
                        : focalLength > backFocalLength ? CameraId.TELE : CameraId.WIDE;
                CameraId physical = lens == CameraId.ULTRA_WIDE ? CameraId.ULTRA_WIDE_PHYSICAL
                        : lens == CameraId.TELE ? CameraId.TELE_PHYSICAL : CameraId.WIDE_PHYSICAL;
                if (!capabilities.containsKey(lens)) {
                    CameraCapability capability = new CameraCapability(id, c);
                    capabilities.put(lens, capability);
                    capabilities.put(physical, capability);
                }
            }
        } catch (CameraAccessException e) {
            CamLog.e("Camera characteristics are not readable.", e);
        }
        sCapabilities = capabilities;
        sPreparedContext = context.getApplicationContext();
    }

    private static float focalLength(CameraCharacteristics c) {
        float[] focalLengths = c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        return focalLengths != null && focalLengths.length > 0 ? focalLengths[0] : 0f;
    }

    public static synchronized boolean isPrepared() {
        return sCapabilities != null;
    }

    /**
     * What was read, read again when the application is a new one (as on the host).
     */
    private static synchronized Map<CameraId, CameraCapability> capabilities() {
        if (sCapabilities == null || sPreparedContext != CameraApplication.getContext()) {
            prepare(CameraApplication.getContext());
        }
        return sCapabilities;
    }

    public static CameraCapability getCameraCapability(CameraId cameraId) {
        CameraCapability capability = capabilities().get(cameraId);
        return capability != null ? capability : UNSUPPORTED;
    }

    /**
     * The supported cameras with the camera2 id each one opens.
     */
    public static Map<CameraId, String> getAvailableCameraIdsMap() {
        Map<CameraId, String> ids = new LinkedHashMap<>();
        for (Map.Entry<CameraId, CameraCapability> entry : capabilities().entrySet()) {
            ids.put(entry.getKey(), entry.getValue().CAMERA_ID.get());
        }
        return ids;
    }

    public static boolean isCameraSupported(CameraId cameraId) {
        return capabilities().containsKey(cameraId);
    }

    public static String getSensorName(CameraId cameraId) {
        return getCameraCapability(cameraId).SENSOR_NAME.get();
    }

    public static long getMinShutterSpeed(CameraId cameraId) {
        return getCameraCapability(cameraId).MIN_SHUTTER_SPEED.get();
    }

    public static long getMaxShutterSpeed(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_SHUTTER_SPEED.get();
    }

    public static List<String> getSupportedAeModes(CameraId cameraId) {
        return getCameraCapability(cameraId).SUPPORTED_AE_MODES.get();
    }

    public static float getMinZoomRatio(CameraId cameraId) {
        return getCameraCapability(cameraId).ZOOM_RATIO_RANGE.get().getLower();
    }

    public static float getMaxZoomRatio(CameraId cameraId) {
        return getCameraCapability(cameraId).ZOOM_RATIO_RANGE.get().getUpper();
    }

    public static List<Float> getSwitchPointZoomRatio(CameraId cameraId, VideoMfHdr videoMfHdr) {
        CameraCapability capability = getCameraCapability(cameraId);
        return videoMfHdr.getBooleanValue() ? capability.SWITCH_POINT_ZOOM_RATIOS_MF_HDR.get()
                : capability.SWITCH_POINT_ZOOM_RATIOS.get();
    }

    public static boolean isHybridZoomSupported(CameraId cameraId) {
        return getHybridZoomRatioRange(cameraId) != null;
    }

    public static Range<Float> getHybridZoomRatioRange(CameraId cameraId) {
        return getCameraCapability(cameraId).HYBRID_ZOOM_RATIO_RANGE.get();
    }

    public static Range<Float> getMacroModeZoomRatioRange(CameraId cameraId) {
        return getCameraCapability(cameraId).MACRO_MODE_ZOOM_RATIO_RANGE.get();
    }

    public static List<Range<Float>> getOpticalZoomRatioRange(CameraId cameraId,
            VideoMfHdr videoMfHdr) {
        CameraCapability capability = getCameraCapability(cameraId);
        return videoMfHdr.getBooleanValue() ? capability.OPTICAL_ZOOM_RATIO_RANGES_MF_HDR.get()
                : capability.OPTICAL_ZOOM_RATIO_RANGES.get();
    }

    public static boolean isOpticalZoomSupported(CameraId cameraId, VideoMfHdr videoMfHdr) {
        return !getOpticalZoomRatioRange(cameraId, videoMfHdr).isEmpty();
    }

    public static int getMinExposureCompensation(CameraId cameraId) {
        return getCameraCapability(cameraId).EXPOSURE_COMPENSATION_RANGE.get().getLower();
    }

    public static int getMaxExposureCompensation(CameraId cameraId) {
        return getCameraCapability(cameraId).EXPOSURE_COMPENSATION_RANGE.get().getUpper();
    }

    public static float getExposureCompensationStep(CameraId cameraId) {
        return getCameraCapability(cameraId).EXPOSURE_COMPENSATION_STEP.get();
    }

    public static Range<Integer> getSensitivityRange(CameraId cameraId) {
        return getCameraCapability(cameraId).SENSITIVITY_RANGE.get();
    }

    /** In diopters; 0 for a fixed-focus camera. */
    public static float getMinimumFocusDistance(CameraId cameraId) {
        return getCameraCapability(cameraId).MINIMUM_FOCUS_DISTANCE.get();
    }

    public static boolean isAwbTemperatureSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).AWB_TEMPERATURE_SUPPORTED.get();
    }

    public static boolean isTouchAeSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).TOUCH_AE_SUPPORTED.get();
    }

    /** The exposure follows a tracked subject where it can be metered at a point. */
    public static boolean isTrackingAeSupported(CameraId cameraId) {
        return isTouchAeSupported(cameraId);
    }

    public static Rect getActiveArraySize(CameraId cameraId) {
        return new Rect(getCameraCapability(cameraId).ACTIVE_ARRAY_SIZE.get());
    }

    public static int getMaxNumFocusAreas(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_NUM_FOCUS_AREAS.get();
    }

    public static boolean isMultiAutoFocusAreaSupported(CameraId cameraId) {
        return getMaxNumFocusAreas(cameraId) > 1;
    }

    /**
     * The area focus is precise in, on the active array: the whole of it (camera2 reports no
     * smaller one).
     */
    public static Rect getPreciseFocusArea(CameraId cameraId) {
        return getActiveArraySize(cameraId);
    }

    public static boolean isFaceDetectionAvailable(CameraId cameraId) {
        return getCameraCapability(cameraId).FACE_DETECTION_AVAILABLE.get();
    }

    public static boolean isRawCaptureSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).RAW_CAPTURE_SUPPORTED.get();
    }

    /** The sizes the camera writes raw sensor frames in. */
    public static List<Rect> getSupportedRawPictureSizes(CameraId cameraId) {
        List<Rect> sizes = new ArrayList<>();
        StreamConfigurationMap map = getCameraCapability(cameraId).STREAM_CONFIGURATION_MAP.get();
        Size[] rawSizes = map != null ? map.getOutputSizes(ImageFormat.RAW_SENSOR) : null;
        if (rawSizes != null) {
            for (Size size : rawSizes) {
                sizes.add(new Rect(0, 0, size.getWidth(), size.getHeight()));
            }
        }
        return sizes;
    }

    /** HDR video: the camera records ten-bit dynamic range. */
    public static boolean isVideoHdrSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).VIDEO_HDR_SUPPORTED.get();
    }

    public static boolean isCaptureRequestKeyAvailable(CameraId cameraId,
            CaptureRequest.Key<?> key) {
        return getCameraCapability(cameraId).CAPTURE_REQUEST_KEYS.get().contains(key);
    }

    public static boolean isCaptureResultKeyAvailable(CameraId cameraId,
            CaptureResult.Key<?> key) {
        return getCameraCapability(cameraId).CAPTURE_RESULT_KEYS.get().contains(key);
    }

    /**
     * The camera makes no histogram of its own (camera2 has no such result); the app counts the
     * preview frames itself.
     */
    public static boolean isHistogramSupported(CameraId cameraId) {
        return false;
    }

    /** The highest preview frame rate the camera's auto exposure targets; 30 when it lists none. */
    public static int getMaxPreviewFps(CameraId cameraId) {
        int max = 0;
        for (Range<Integer> range : getCameraCapability(cameraId).AE_TARGET_FPS_RANGES.get()) {
            max = Math.max(max, range.getUpper());
        }
        return max > 0 ? max : 30;
    }

    /**
     * The preview frame rate while a burst also writes full-size frames: the highest rate at which
     * the camera outputs previewSize, at most getMaxPreviewFps.
     */
    public static int getPreviewFpsDuringBurst(CameraId cameraId, Rect previewSize) {
        int fps = getMaxPreviewFps(cameraId);
        StreamConfigurationMap map = getCameraCapability(cameraId).STREAM_CONFIGURATION_MAP.get();
        if (map == null || previewSize == null || previewSize.isEmpty()) {
            return fps;
        }
        try {
            long minFrameDuration = map.getOutputMinFrameDuration(android.graphics.SurfaceTexture.class,
                    new Size(previewSize.width(), previewSize.height()));
            if (minFrameDuration > 0) {
                fps = (int) Math.min(fps, 1_000_000_000L / minFrameDuration);
            }
        } catch (IllegalArgumentException e) {
            // the camera does not output this size: its target rate stands
        }
        return fps;
    }

    /** The frame rate can be held fixed: auto exposure lists a range of one rate. */
    public static boolean isControlFpsAvailable(CameraId cameraId) {
        for (Range<Integer> range : getCameraCapability(cameraId).AE_TARGET_FPS_RANGES.get()) {
            if (range.getLower().equals(range.getUpper())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A video stream turned to the device's orientation by the camera itself: camera2 reports no
     * such thing, the recorder's orientation hint turns the video instead.
     */
    public static boolean isVideoStreamOrientationSupported(CameraId cameraId) {
        return false;
    }

    /**
     * What only the device maker's camera offers: drawing the finder frames into YUV (the
     * app draws them on the screen instead), a power saving preview and a part of the sensor
     * shielded from the display flash: camera2 reports none of them. A limit on the sensitivity is
     * the vendor key the camera reports.
     */
    public static boolean isYuvFrameDrawModeSupported(CameraId cameraId) {
        return false;
    }

    public static boolean isPowerSavingSupported(CameraId cameraId) {
        return false;
    }

    public static boolean isSensitivityLimitSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).SENSITIVITY_LIMIT_SUPPORTED.get();
    }

    /** An empty rectangle: nothing is shielded. */
    public static Rect getDisplayFlashLightShieldingRect(CameraId cameraId) {
        return new Rect();
    }

    /** The zoom ranges of bokeh: those of the optical lenses, as bokeh needs two of them. */
    public static List<Range<Float>> getBokehZoomRatioRange(CameraId cameraId) {
        return getCameraCapability(cameraId).OPTICAL_ZOOM_RATIO_RANGES.get();
    }

    /** The device's model name. */
    public static String getProductName() {
        return Build.MODEL;
    }

    /** Set once the camera device reports a fatal error, for the app to exit. */
    public static synchronized boolean hasDeviceError() {
        return sHasDeviceError;
    }

    public static synchronized void setDeviceError(boolean hasDeviceError) {
        sHasDeviceError = hasDeviceError;
    }

    /**
     * True when the camera records videoSize at a constant fps in a high-speed session.
     */
    public static boolean isHighSpeedVideoSupported(CameraId cameraId, VideoSize videoSize,
            int fps) {
        StreamConfigurationMap map = getCameraCapability(cameraId).STREAM_CONFIGURATION_MAP.get();
        if (map == null || videoSize == null) {
            return false;
        }
        try {
            for (Range<Integer> range : map.getHighSpeedVideoFpsRangesFor(sizeOf(videoSize))) {
                if (range.getLower() == fps && range.getUpper() == fps) {
                    return true;
                }
            }
        } catch (IllegalArgumentException e) {
            // the size has no high-speed configuration
        }
        return false;
    }

    /**
     * True when the camera records videoSize with frames no longer apart than 1/fps s.
     */
    public static boolean isFrameDurationSupported(CameraId cameraId, int fps,
            VideoSize videoSize) {
        StreamConfigurationMap map = getCameraCapability(cameraId).STREAM_CONFIGURATION_MAP.get();
        if (map == null || videoSize == null) {
            return false;
        }
        try {
            long minFrameDuration = map.getOutputMinFrameDuration(MediaRecorder.class,
                    sizeOf(videoSize));
            return minFrameDuration <= 1_000_000_000L / fps;
        } catch (IllegalArgumentException e) {
            // the camera does not record this size
            return false;
        }
    }

    private static Size sizeOf(VideoSize videoSize) {
        return new Size(videoSize.getVideoRect().width(), videoSize.getVideoRect().height());
    }
}
