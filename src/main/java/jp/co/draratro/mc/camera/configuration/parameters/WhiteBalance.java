/*
 * The white balance: automatic, the light source presets, three custom balances measured from a
 * white subject, and three colour temperatures set by hand. What a custom or temperature balance
 * holds, and the amber-blue / green-magenta shift of each balance, is kept in WbExtensionData
 * under the balance's name.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.content.Context;

import java.util.Locale;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum WhiteBalance implements UserSettingValue {
    AUTO(R.string.camera_strings_wb_auto_txt, R.drawable.camera_fn_wb_auto_icn),
    DAYLIGHT(R.string.camera_strings_wb_daylight_txt, R.drawable.camera_fn_wb_daylight_icn),
    SHADE(R.string.camera_strings_wb_shade_txt, R.drawable.camera_fn_wb_shade_icn),
    CLOUDY(R.string.camera_strings_wb_cloudy_txt, R.drawable.camera_fn_wb_cloudy_icn),
    INCANDESCENT(R.string.camera_strings_wb_incandescent_txt,
            R.drawable.camera_fn_wb_incandescent_icn),
    FLUORESCENT(R.string.camera_strings_wb_fluorescent_txt,
            R.drawable.camera_fn_wb_fluorescent_icn),
    CUSTOM1(R.string.camera_strings_wb_custom1_txt, R.drawable.camera_fn_wb_custom1_icn),
    CUSTOM2(R.string.camera_strings_wb_custom2_txt, R.drawable.camera_fn_wb_custom2_icn),
    CUSTOM3(R.string.camera_strings_wb_custom3_txt, R.drawable.camera_fn_wb_custom3_icn),
    TEMPERATURE1(R.string.camera_strings_wb_temperature1_txt,
            R.drawable.camera_fn_wb_temperature1_icn),
    TEMPERATURE2(R.string.camera_strings_wb_temperature2_txt,
            R.drawable.camera_fn_wb_temperature2_icn),
    TEMPERATURE3(R.string.camera_strings_wb_temperature3_txt,
            R.drawable.camera_fn_wb_temperature3_icn);

    /** No amber-blue and no green-magenta shift. */
    public static final float[] INITIAL_AB_GM_VALUE = {0f, 0f};
    /** The shifts go up to 7 steps either way. */
    private static final float AB_GM_MAX = 7f;
    private static final int TEMPERATURE_MIN = 2500;
    private static final int TEMPERATURE_MAX = 9900;
    private static final int TEMPERATURE_STEP = 100;
    public static final int INITIAL_TEMPERATURE = 5500;

    private final int mTextId;
    private final int mIconId;

    WhiteBalance(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.WHITE_BALANCE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static WhiteBalance getDefaultValue() {
        return AUTO;
    }

    public static boolean isWhiteBalanceCustom(WhiteBalance whiteBalance) {
        return whiteBalance == CUSTOM1 || whiteBalance == CUSTOM2 || whiteBalance == CUSTOM3;
    }

    public static boolean isWhiteBalanceTemperature(WhiteBalance whiteBalance) {
        return whiteBalance == TEMPERATURE1 || whiteBalance == TEMPERATURE2
                || whiteBalance == TEMPERATURE3;
    }

    /** A measured green-magenta shift, kept within the range the camera applies. */
    public static float constrainCustomGmFloatValue(CameraId cameraId, float gm) {
        return Math.max(-AB_GM_MAX, Math.min(AB_GM_MAX, gm));
    }

    /** A temperature on the 100 K steps the camera is set in, within its range. */
    private static int constrainTemperature(CameraId cameraId, float temperature) {
        int rounded = Math.round(temperature / TEMPERATURE_STEP) * TEMPERATURE_STEP;
        return Math.max(TEMPERATURE_MIN, Math.min(TEMPERATURE_MAX, rounded));
    }

    /** "A1.5" towards amber (negative), "B1.5" towards blue. */
    public static String getAbDisplayText(float ab) {
        return (ab < 0 ? "A" : "B") + format(Math.abs(ab));
    }

    /** "G1.5" towards green (negative), "M1.5" towards magenta. */
    public static String getGmDisplayText(float gm) {
        return (gm < 0 ? "G" : "M") + format(Math.abs(gm));
    }

    public static String getTemperatureDisplayText(Context context, CameraId cameraId,
            float temperature) {
        return context.getString(R.string.camera_strings_wb_temperature_value_txt,
                constrainTemperature(cameraId, temperature));
    }

    public static String getTemperatureDescriptionText(Context context, CameraId cameraId,
            float temperature) {
        return context.getString(R.string.camera_strings_accessibility_wb_temperature_value_txt,
                constrainTemperature(cameraId, temperature));
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
