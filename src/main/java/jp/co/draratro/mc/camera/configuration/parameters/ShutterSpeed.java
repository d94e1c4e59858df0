/*
 * Defines the selectable shutter speeds, each pairing a display string, an AE mode string and an
 * exposure fraction with the capturing modes that may offer it. getOptions asks PlatformCapability
 * which AE modes the camera supports and, where allowed, puts AUTO first. getOptionsExceptAuto
 * then appends the fixed values, filtered by the platform's exposure range, by limits for the mode
 * and by each value's own mode list, and sorted longest exposure first. getDefaultValue,
 * adjustToSupportedValue and getShutterSpeedByExposureTime all work from that descending list,
 * taking either end or the nearest neighbour. Instance methods turn the fraction into nanoseconds
 * and compare it with the long-exposure and burst thresholds.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.ResourceConvertUtils;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * After AUTO, constants are declared from longest to shortest exposure, but denominators are not
 * monotonic before D3 (D1_25 has 5, D2 has 2). getShutterSpeedByFps returns the first constant in
 * declaration order whose denominator reaches the frame rate, so a rate of 3 to 5 lands on D1_25.
 */
public enum ShutterSpeed implements UserSettingValue {

    /**
     * AUTO has numerator -1, so its exposure is -1_000_000_000 ns, below every real value. It is
     * listed for every CapturingMode, but getOptions adds it only when the platform reports the
     * "auto" AE mode.
     */
    AUTO(-1, R.string.camera_strings_settings_auto_dnt_txt,
            "auto", -1, 1,
            Arrays.asList(CapturingMode.values())),
    N30(-1, R.string.camera_strings_shutter_speed_30_txt,
            "shutter-prio", 30, 1,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N15(-1, R.string.camera_strings_shutter_speed_15_txt,
            "shutter-prio", 15, 1,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N8(-1, R.string.camera_strings_shutter_speed_8_txt,
            "shutter-prio", 8, 1,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N4(-1, R.string.camera_strings_shutter_speed_4_txt,
            "shutter-prio", 4, 1,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N2(-1, R.string.camera_strings_shutter_speed_2_txt,
            "shutter-prio", 2, 1,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D1(-1, R.string.camera_strings_shutter_speed_1_txt,
            "shutter-prio", 1, 1,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    /**
     * The fraction is stored reduced: 4/5 gives 800_000_000 ns, the same exposure as 1/1.25.
     */
    D1_25(-1, R.string.camera_strings_shutter_speed_0_8_txt,
            "shutter-prio", 4, 5,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D1_6(-1, R.string.camera_strings_shutter_speed_0_6_txt,
            "shutter-prio", 3, 5,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D2(-1, R.string.camera_strings_shutter_speed_0_5_txt,
            "shutter-prio", 1, 2,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D2_5(-1, R.string.camera_strings_shutter_speed_0_4_txt,
            "shutter-prio", 2, 5,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D3(-1, R.string.camera_strings_shutter_speed_denominator_3_txt,
            "shutter-prio", 1, 3,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D4(-1, R.string.camera_strings_shutter_speed_denominator_4_txt,
            "shutter-prio", 1, 4,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D5(-1, R.string.camera_strings_shutter_speed_denominator_5_txt,
            "shutter-prio", 1, 5,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D6(-1, R.string.camera_strings_shutter_speed_denominator_6_txt,
            "shutter-prio", 1, 6,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D8(-1, R.string.camera_strings_shutter_speed_denominator_8_txt,
            "shutter-prio", 1, 8,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D10(-1, R.string.camera_strings_shutter_speed_denominator_10_txt,
            "shutter-prio", 1, 10,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D13(-1, R.string.camera_strings_shutter_speed_denominator_13_txt,
            "shutter-prio", 1, 13,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D15(-1, R.string.camera_strings_shutter_speed_denominator_15_txt,
            "shutter-prio", 1, 15,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D20(-1, R.string.camera_strings_shutter_speed_denominator_20_txt,
            "shutter-prio", 1, 20,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    /**
     * D24, D48, D96 and D120 are listed only for VIDEO_BASIC, so photo modes never offer them.
     */
    D24(-1, R.string.camera_strings_shutter_speed_denominator_24_txt,
            "shutter-prio", 1, 24,
            Arrays.asList(CapturingMode.VIDEO_BASIC)),
    D25(-1, R.string.camera_strings_shutter_speed_denominator_25_txt,
            "shutter-prio", 1, 25,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D30(-1, R.string.camera_strings_shutter_speed_denominator_30_txt,
            "shutter-prio", 1, 30,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D40(-1, R.string.camera_strings_shutter_speed_denominator_40_txt,
            "shutter-prio", 1, 40,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D48(-1, R.string.camera_strings_shutter_speed_denominator_48_txt,
            "shutter-prio", 1, 48,
            Arrays.asList(CapturingMode.VIDEO_BASIC)),
    D50(-1, R.string.camera_strings_shutter_speed_denominator_50_txt,
            "shutter-prio", 1, 50,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D60(-1, R.string.camera_strings_shutter_speed_denominator_60_txt,
            "shutter-prio", 1, 60,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D80(-1, R.string.camera_strings_shutter_speed_denominator_80_txt,
            "shutter-prio", 1, 80,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D96(-1, R.string.camera_strings_shutter_speed_denominator_96_txt,
            "shutter-prio", 1, 96,
            Arrays.asList(CapturingMode.VIDEO_BASIC)),
    D100(-1, R.string.camera_strings_shutter_speed_denominator_100_txt,
            "shutter-prio", 1, 100,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D120(-1, R.string.camera_strings_shutter_speed_denominator_120_txt,
            "shutter-prio", 1, 120,
            Arrays.asList(CapturingMode.VIDEO_BASIC)),
    D125(-1, R.string.camera_strings_shutter_speed_denominator_125_txt,
            "shutter-prio", 1, 125,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D160(-1, R.string.camera_strings_shutter_speed_denominator_160_txt,
            "shutter-prio", 1, 160,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D200(-1, R.string.camera_strings_shutter_speed_denominator_200_txt,
            "shutter-prio", 1, 200,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D250(-1, R.string.camera_strings_shutter_speed_denominator_250_txt,
            "shutter-prio", 1, 250,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D320(-1, R.string.camera_strings_shutter_speed_denominator_320_txt,
            "shutter-prio", 1, 320,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D400(-1, R.string.camera_strings_shutter_speed_denominator_400_txt,
            "shutter-prio", 1, 400,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D500(-1, R.string.camera_strings_shutter_speed_denominator_500_txt,
            "shutter-prio", 1, 500,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D640(-1, R.string.camera_strings_shutter_speed_denominator_640_txt,
            "shutter-prio", 1, 640,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D800(-1, R.string.camera_strings_shutter_speed_denominator_800_txt,
            "shutter-prio", 1, 800,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D1000(-1, R.string.camera_strings_shutter_speed_denominator_1000_txt,
            "shutter-prio", 1, 1000,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D1250(-1, R.string.camera_strings_shutter_speed_denominator_1250_txt,
            "shutter-prio", 1, 1250,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D1600(-1, R.string.camera_strings_shutter_speed_denominator_1600_txt,
            "shutter-prio", 1, 1600,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D2000(-1, R.string.camera_strings_shutter_speed_denominator_2000_txt,
            "shutter-prio", 1, 2000,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D2500(-1, R.string.camera_strings_shutter_speed_denominator_2500_txt,
            "shutter-prio", 1, 2500,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D3200(-1, R.string.camera_strings_shutter_speed_denominator_3200_txt,
            "shutter-prio", 1, 3200,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D4000(-1, R.string.camera_strings_shutter_speed_denominator_4000_txt,
            "shutter-prio", 1, 4000,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    D5000(-1, R.string.camera_strings_shutter_speed_denominator_5000_txt,
            "shutter-prio", 1, 5000,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D6400(-1, R.string.camera_strings_shutter_speed_denominator_6400_txt,
            "shutter-prio", 1, 6400,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC)),
    D8000(-1, R.string.camera_strings_shutter_speed_denominator_8000_txt,
            "shutter-prio", 1, 8000,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M,
                    CapturingMode.PHOTO_BASIC, CapturingMode.VIDEO_BASIC)),
    /**
     * 1_000_000_000 / 12000 truncates to 83_333 ns; only the two pro modes list this value.
     */
    D12000(-1, R.string.camera_strings_shutter_speed_denominator_12000_txt,
            "shutter-prio", 1, 12000,
            Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M));

    /**
     * N2 is exactly 2_000_000_000 ns and so counts as long exposure, since the comparisons use >=.
     */
    private static final long LONG_EXPOSURE_THRESHOLD_NANOS = 2_000_000_000L;
    private static final long SHUTTER_SPEED_THRESHOLD_NANOS_FOR_BURST_CAPTURE = 125_000_000L; // 1/8

    /**
     * Every constant here passes -1.
     */
    private final int mIconId;
    /**
     * Besides display, getShutterSpeedByExposureTime compares this id with
     * ResourceConvertUtils.convertSs to find an exact match.
     */
    private final int mTextId;
    /**
     * "auto" only for AUTO and "shutter-prio" for all others; getOptions checks these strings
     * against the platform's supported AE modes.
     */
    private final String mAeMode;
    private final int mNumerator;
    private final int mDenominator;
    /**
     * Tested with the exact capturingMode, not its layout mode, so a mode that is absent from a
     * list never offers that value.
     */
    private final List<CapturingMode> mSupportedModeList;

    ShutterSpeed(int iconId, int textId, String aeMode, int numerator, int denominator,
            List<CapturingMode> supportedModeList) {
        mIconId = iconId;
        mTextId = textId;
        mAeMode = aeMode;
        mNumerator = numerator;
        mDenominator = denominator;
        mSupportedModeList = supportedModeList;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.SHUTTER_SPEED;
    }

    @Override
    public String getName() {
        // Returns the fully qualified enum class name, which is the same for every constant, not
        // the constant's own name.
        return getClass().getName();
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        return mAeMode;
    }

    public long getShutterSpeedInNanos() {
        // Multiplying in long before dividing keeps N30 (30_000_000_000 ns) from overflowing and
        // keeps precision for fractions; D3 truncates to 333_333_333.
        return 1_000_000_000L * mNumerator / mDenominator;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    public static ShutterSpeed getDefaultValue(CapturingMode capturingMode, CameraId cameraId,
            CaptureFps captureFps) {
        // The list is AUTO (if offered) followed by the fixed values, longest first.
        ShutterSpeed[] options = getOptions(capturingMode, cameraId, captureFps);
        if (options.length == 1) {
            return options[0];
        }
        // With no options, or when capturingMode.isPSM(), the default is D250 (4_000_000 ns) if it
        // lies within the platform range, and otherwise an end of the supported list.
        if (options.length < 1 || capturingMode.isPSM()) {
            long minShutterSpeed = PlatformCapability.getMinShutterSpeed(cameraId);
            long maxShutterSpeed = PlatformCapability.getMaxShutterSpeed(cameraId);
            ShutterSpeed defaultValue = ShutterSpeed.D250;
            long defaultValueSSInNanos = defaultValue.getShutterSpeedInNanos();
            if (minShutterSpeed <= defaultValueSSInNanos
                    && defaultValueSSInNanos <= maxShutterSpeed) {
                return defaultValue;
            } else if (defaultValueSSInNanos < minShutterSpeed) {
                // D250 is shorter than the platform minimum, so this returns the nearest, the
                // shortest supported value; it returns null when the filtered list is empty.
                return getSupportedMinValue(capturingMode, cameraId, captureFps);
            } else {
                // D250 is longer than the platform maximum, so this takes the nearest, the longest
                // supported value, or null if there is none.
                return getSupportedMaxValue(capturingMode, cameraId, captureFps);
            }
        }
        // With several options in a mode where isPSM() is false, this is AUTO when it was added,
        // otherwise the longest supported exposure.
        return options[0];
    }

    private static ShutterSpeed getSupportedMinValue(CapturingMode capturingMode, CameraId cameraId,
            CaptureFps captureFps) {
        ShutterSpeed[] supportedValues = getOptionsExceptAuto(capturingMode, cameraId, captureFps);
        if (supportedValues.length == 0) {
            return null;
        }
        // The list is sorted descending, so its last entry is the shortest exposure.
        return supportedValues[supportedValues.length - 1];
    }

    private static ShutterSpeed getSupportedMaxValue(CapturingMode capturingMode, CameraId cameraId,
            CaptureFps captureFps) {
        ShutterSpeed[] supportedValues = getOptionsExceptAuto(capturingMode, cameraId, captureFps);
        if (supportedValues.length == 0) {
            return null;
        }
        // The first entry of the descending list is the longest exposure.
        return supportedValues[0];
    }

    public static ShutterSpeed[] getOptions(CapturingMode capturingMode, CameraId cameraId,
            CaptureFps captureFps) {
        List<ShutterSpeed> options = new ArrayList<>();
        List<String> supportedAeModes = PlatformCapability.getSupportedAeModes(cameraId);
        // No AE modes means nothing is offered; callers then get an empty array, and
        // getDefaultValue falls into its platform-range branch.
        if (supportedAeModes.isEmpty()) {
            return options.toArray(new ShutterSpeed[0]);
        }
        if (supportedAeModes.contains(AUTO.getValue())) {
            CapturingMode layoutMode = capturingMode.getLayoutMode();
            // Pro photo layouts never offer AUTO, even when the platform supports it.
            if (layoutMode != CapturingMode.PHOTO_PRO_S
                    && layoutMode != CapturingMode.PHOTO_PRO_M) {
                options.add(AUTO);
            }
        }
        // Without "shutter-prio" only AUTO, if it was added, can be offered.
        if (!supportedAeModes.contains("shutter-prio")) {
            return options.toArray(new ShutterSpeed[0]);
        }
        // AUTO, when present, always stays at index 0 ahead of the fixed values.
        options.addAll(Arrays.asList(getOptionsExceptAuto(capturingMode, cameraId, captureFps)));
        return options.toArray(new ShutterSpeed[0]);
    }

    private static ShutterSpeed[] getOptionsExceptAuto(CapturingMode capturingMode,
            CameraId cameraId, CaptureFps captureFps) {
        List<ShutterSpeed> options = new ArrayList<>();
        // Bounds in nanoseconds from PlatformCapability; in modes where isPSM() is false they are
        // adjusted below before filtering.
        long minSS = PlatformCapability.getMinShutterSpeed(cameraId);
        long maxSS = PlatformCapability.getMaxShutterSpeed(cameraId);
        if (!capturingMode.isPSM()) {
            // For VIDEO_BASIC with a frame rate, the longest exposure is capped at the value
            // matched to the fps: 30 fps gives D30 (33_333_333 ns), so only D30 and shorter video
            // values remain.
            if (capturingMode == CapturingMode.VIDEO_BASIC && captureFps != null) {
                ShutterSpeed shutterSpeedByFps = getShutterSpeedByFps(capturingMode,
                        cameraId, captureFps);
                if (shutterSpeedByFps != null) {
                    maxSS = Math.min(maxSS, shutterSpeedByFps.getShutterSpeedInNanos());
                }
            } else {
                // Other modes where isPSM() is false cap the longest exposure at D4 (250_000_000
                // ns).
                maxSS = Math.min(maxSS, ShutterSpeed.D4.getShutterSpeedInNanos());
            }
            // Lowers the minimum to at least 125_000 ns (D8000), so D8000 passes the filter even
            // when the platform minimum is larger.
            minSS = Math.min(minSS, ShutterSpeed.D8000.getShutterSpeedInNanos());
        }
        for (ShutterSpeed shutterSpeed : ShutterSpeed.values()) {
            // Both bounds are inclusive. AUTO, at -1_000_000_000 ns, passes only if the minimum is
            // at or below that.
            if (minSS <= shutterSpeed.getShutterSpeedInNanos()
                    && shutterSpeed.getShutterSpeedInNanos() <= maxSS
                    && shutterSpeed.mSupportedModeList.contains(capturingMode)) {
                options.add(shutterSpeed);
            }
        }
        // Sorting gives the longest-first order that the min/max helpers and the neighbour search
        // rely on.
        options.sort(new ShutterSpeedDescendingComparator());
        return options.toArray(new ShutterSpeed[0]);
    }

    /**
     * This method returns true if the ShutterSpeed belongs to long-exposure shutter speed.
     *
     * @return true if shutter speed belongs to long-exposure shutter speed. Otherwise, false.
     */
    public boolean isLongExposure() {
        // AUTO's negative exposure always yields false here.
        return getShutterSpeedInNanos() >= LONG_EXPOSURE_THRESHOLD_NANOS;
    }

    /**
     * This method returns true if the ShutterSpeed is fast enough for burst capture.
     *
     * @return true if shutter speed is shorter than 1/8 s. Otherwise, false.
     */
    public boolean isBurstAvailable() {
        // D8 is exactly 125_000_000 ns and fails the strict comparison, while D10 passes; AUTO's
        // negative exposure always yields true.
        return getShutterSpeedInNanos() < SHUTTER_SPEED_THRESHOLD_NANOS_FOR_BURST_CAPTURE;
    }

    /**
     * This method returns whether or not the device can set a shutter speed of 2s or longer.
     *
     * @return true if the device can set a shutter speed of 2s or longer. Otherwise, false.
     */
    public static boolean isLongExposureSupported(CameraId cameraId) {
        // Reads the camera's maximum exposure directly, independent of capturing mode or frame
        // rate.
        return PlatformCapability.getCameraCapability(cameraId).MAX_SHUTTER_SPEED.get() >=
                LONG_EXPOSURE_THRESHOLD_NANOS;
    }

    public static boolean isSupportedValue(CapturingMode capturingMode, CameraId cameraId,
            ShutterSpeed shutterSpeed, CaptureFps captureFps) {
        // Rebuilds the full option list on each call and compares by identity.
        ShutterSpeed[] options = getOptions(capturingMode, cameraId, captureFps);
        for (ShutterSpeed shutterSpeed1 : options) {
            if (shutterSpeed == shutterSpeed1) {
                return true;
            }
        }
        return false;
    }

    public static ShutterSpeed adjustToSupportedValue(ShutterSpeed shutterSpeed,
            CapturingMode capturingMode,
            CameraId cameraId, CaptureFps captureFps) {
        if (isSupportedValue(capturingMode, cameraId, shutterSpeed, captureFps)) {
            return shutterSpeed;
        }
        // AUTO has no exposure time to match against, so an unsupported AUTO yields null.
        if (shutterSpeed == AUTO) {
            return null;
        }
        // Any other unsupported value is replaced by the nearest supported exposure, which may be
        // null if none is supported.
        return getShutterSpeedByExposureTime(capturingMode,
                cameraId, captureFps, shutterSpeed.getShutterSpeedInNanos());
    }

    /**
     * Works on the descending list, so "lower" is a shorter exposure and "upper" a longer one. The
     * Long argument must be non-null, because it is unboxed in the comparisons.
     */
    public static ShutterSpeed getShutterSpeedByExposureTime(CapturingMode capturingMode,
            CameraId cameraId, CaptureFps captureFps, Long exposureTimeInNanos) {
        ShutterSpeed[] supportedValues = getOptionsExceptAuto(capturingMode,
                cameraId, captureFps);
        ShutterSpeed upper;
        ShutterSpeed lower;
        if (supportedValues.length == 0) {
            return null;
        }
        // A request shorter than every supported value clamps to the shortest one.
        lower = supportedValues[supportedValues.length - 1];
        if (lower.getShutterSpeedInNanos() > exposureTimeInNanos) {
            return lower;
        }
        // A request longer than every supported value clamps to the longest one.
        upper = supportedValues[0];
        if (upper.getShutterSpeedInNanos() < exposureTimeInNanos) {
            return upper;
        }
        for (ShutterSpeed shutterSpeed : supportedValues) {
            // The request is converted to microseconds before convertSs. A matching text id
            // returns that entry directly, before any nearest-value comparison.
            if (shutterSpeed.mTextId == ResourceConvertUtils.convertSs(
                    exposureTimeInNanos / 1_000)) {
                return shutterSpeed;
            } else if (exposureTimeInNanos > shutterSpeed.getShutterSpeedInNanos()) {
                // The first entry shorter than the request becomes the lower neighbour; the entry
                // seen just before it stays as upper.
                lower = shutterSpeed;
                break;
            }
            // If the loop never breaks, lower keeps the shortest entry set above and upper ends on
            // the same entry, so either branch returns it.
            upper = shutterSpeed;
        }
        // Picks the closer neighbour, and ties go to the longer exposure. Example: a request of
        // 15_000_000 between D80 (12_500_000) and D60 (16_666_666) has a midpoint of 14_583_333,
        // so D60 is returned.
        if (exposureTimeInNanos < (lower.getShutterSpeedInNanos()
                + upper.getShutterSpeedInNanos()) / 2) {
            return lower;
        } else {
            return upper;
        }
    }

    /**
     * Ignores each constant's mode list and the platform range; only the denominator is compared
     * with the integer fps.
     */
    private static ShutterSpeed getShutterSpeedByFps(CapturingMode capturingMode, CameraId cameraId,
            CaptureFps captureFps) {
        for (ShutterSpeed shutterSpeed : ShutterSpeed.values()) {
            if (shutterSpeed.mDenominator >= captureFps.getFpsIntValue()) {
                return shutterSpeed;
            }
        }
        // Reached only when no denominator reaches the fps, that is above 12000.
        return getDefaultValue(capturingMode, cameraId, captureFps);
    }

    public boolean isAuto() {
        return this == AUTO;
    }

    private static class ShutterSpeedDescendingComparator implements
            Comparator<ShutterSpeed> {
        @Override
        public int compare(ShutterSpeed shutterSpeed1, ShutterSpeed shutterSpeed2) {
            // Nulls count as Long.MIN_VALUE, and negating the result turns ascending order into
            // descending. This is safe because Long.compare returns only -1, 0 or 1.
            return Long.compare(shutterSpeed1 == null ? Long.MIN_VALUE :
                    shutterSpeed1.getShutterSpeedInNanos(),
                    shutterSpeed2 == null ? Long.MIN_VALUE :
                            shutterSpeed2.getShutterSpeedInNanos()) * -1;
        }
    }
}
