/*
 * The ISO sensitivities: automatic, or one of the third-stop values from ISO 6 to ISO 12800.
 * getOptions keeps those within the sensitivity range the camera reports; while hybrid zoom
 * merges frames, the sensitivity is the camera's own (automatic only).
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.util.Range;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * ISO_AUTO holds -1 as a marker, not a real sensitivity, so any caller of getIsoValue must test
 * for ISO_AUTO before using the number. The constants are declared in ascending order, and both
 * getOptions and getIsoFromIsoValue take their output order and tie-breaking from that order.
 */
public enum Iso implements UserSettingValue {
    ISO_AUTO(-1, R.string.camera_strings_settings_auto_dnt_txt),
    ISO_6(6, R.string.camera_strings_iso_6_txt),
    ISO_8(8, R.string.camera_strings_iso_8_txt),
    ISO_10(10, R.string.camera_strings_iso_10_txt),
    ISO_12(12, R.string.camera_strings_iso_12_txt),
    ISO_16(16, R.string.camera_strings_iso_16_txt),
    ISO_20(20, R.string.camera_strings_iso_20_txt),
    ISO_25(25, R.string.camera_strings_iso_25_txt),
    ISO_32(32, R.string.camera_strings_iso_32_txt),
    ISO_40(40, R.string.camera_strings_iso_40_txt),
    ISO_50(50, R.string.camera_strings_iso_50_txt),
    ISO_64(64, R.string.camera_strings_iso_64_txt),
    ISO_80(80, R.string.camera_strings_iso_80_txt),
    ISO_100(100, R.string.camera_strings_iso_100_txt),
    ISO_125(125, R.string.camera_strings_iso_125_txt),
    ISO_160(160, R.string.camera_strings_iso_160_txt),
    ISO_200(200, R.string.camera_strings_iso_200_txt),
    ISO_250(250, R.string.camera_strings_iso_250_txt),
    ISO_320(320, R.string.camera_strings_iso_320_txt),
    ISO_400(400, R.string.camera_strings_iso_400_txt),
    ISO_500(500, R.string.camera_strings_iso_500_txt),
    ISO_640(640, R.string.camera_strings_iso_640_txt),
    ISO_800(800, R.string.camera_strings_iso_800_txt),
    ISO_1000(1000, R.string.camera_strings_iso_1000_txt),
    ISO_1250(1250, R.string.camera_strings_iso_1250_txt),
    ISO_1600(1600, R.string.camera_strings_iso_1600_txt),
    ISO_2000(2000, R.string.camera_strings_iso_2000_txt),
    ISO_2500(2500, R.string.camera_strings_iso_2500_txt),
    ISO_3200(3200, R.string.camera_strings_iso_3200_txt),
    ISO_4000(4000, R.string.camera_strings_iso_4000_txt),
    ISO_5000(5000, R.string.camera_strings_iso_5000_txt),
    ISO_6400(6400, R.string.camera_strings_iso_6400_txt),
    ISO_8000(8000, R.string.camera_strings_iso_8000_txt),
    ISO_10000(10000, R.string.camera_strings_iso_10000_txt),
    ISO_12800(12800, R.string.camera_strings_iso_12800_txt);

    private final int mIsoValue;
    private final int mTextId;

    Iso(int isoValue, int textId) {
        mIsoValue = isoValue;
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.ISO;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Returns -1 for ISO_AUTO.
     */
    public int getIsoValue() {
        return mIsoValue;
    }

    public static Iso getDefaultValue() {
        return ISO_AUTO;
    }

    /**
     * The value nearest to a sensitivity the camera reports (the closest by ratio, as the values
     * are spaced by thirds of a stop); ISO_AUTO for none at all.
     */
    public static Iso getIsoFromIsoValue(int isoValue) {
        // ISO_AUTO stays the answer when no constant gets scored, which is what happens for any
        // isoValue of zero or below.
        Iso nearest = ISO_AUTO;
        double best = Double.MAX_VALUE;
        for (Iso iso : values()) {
            // Skipping ISO_AUTO also keeps its -1 out of the division and the logarithm.
            if (iso == ISO_AUTO || isoValue <= 0) {
                continue;
            }
            // The distance is the absolute log of the ratio, so equal ratios count as equal steps.
            // For a reported 110, ISO_100 scores about 0.095 and ISO_125 about 0.128, so the
            // result is ISO_100.
            double distance = Math.abs(Math.log((double) isoValue / iso.mIsoValue));
            // Strict less-than keeps the first of two equally near values, which is the lower one
            // given the ascending order.
            if (distance < best) {
                best = distance;
                nearest = iso;
            }
        }
        return nearest;
    }

    public static Iso[] getOptions(CapturingMode capturingMode, CameraId cameraId,
            Resolution resolution, HybridZoom hybridZoom) {
        List<Iso> options = new ArrayList<>();
        options.add(ISO_AUTO);
        // With hybrid zoom at AUTO, only ISO_AUTO is offered, and the camera's range is never
        // queried.
        if (hybridZoom == HybridZoom.AUTO) {
            return options.toArray(new Iso[0]);
        }
        // The range is inclusive at both ends. For a range of 50 to 3200, the result is ISO_AUTO
        // followed by ISO_50 through ISO_3200, in ascending order.
        Range<Integer> range = PlatformCapability.getSensitivityRange(cameraId);
        for (Iso iso : values()) {
            if (iso != ISO_AUTO && range.contains(iso.mIsoValue)) {
                options.add(iso);
            }
        }
        // A fresh array is built on each call, and ISO_AUTO is always element zero.
        return options.toArray(new Iso[0]);
    }
}
