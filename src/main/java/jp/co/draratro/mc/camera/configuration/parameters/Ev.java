/*
 * The exposure compensation values, in steps of a third of an EV from -2.0 to +2.0. getOptions
 * keeps those within the compensation range the camera reports.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum Ev implements UserSettingValue {
    M2_0(-6, R.string.camera_strings_exposure_value_negative_20_txt),
    M1_7(-5, R.string.camera_strings_exposure_value_negative_17_txt),
    M1_3(-4, R.string.camera_strings_exposure_value_negative_13_txt),
    M1_0(-3, R.string.camera_strings_exposure_value_negative_10_txt),
    M0_7(-2, R.string.camera_strings_exposure_value_negative_07_txt),
    M0_3(-1, R.string.camera_strings_exposure_value_negative_03_txt),
    ZERO(0, R.string.camera_strings_exposure_value_positive_negative_0_txt),
    P0_3(1, R.string.camera_strings_exposure_value_positive_03_txt),
    P0_7(2, R.string.camera_strings_exposure_value_positive_07_txt),
    P1_0(3, R.string.camera_strings_exposure_value_positive_10_txt),
    P1_3(4, R.string.camera_strings_exposure_value_positive_13_txt),
    P1_7(5, R.string.camera_strings_exposure_value_positive_17_txt),
    P2_0(6, R.string.camera_strings_exposure_value_positive_20_txt);

    private final int mThirds;
    private final int mTextId;

    Ev(int thirds, int textId) {
        mThirds = thirds;
        mTextId = textId;
    }

    public float getEvValue() {
        return mThirds / 3f;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.EV;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static Ev getDefaultValue() {
        return ZERO;
    }

    /**
     * The values within the camera's range of compensation steps times the step size, with a
     * little slack for steps such as 1/3 that floats cannot hold exactly.
     */
    public static Ev[] getOptions(CameraId cameraId) {
        float step = PlatformCapability.getExposureCompensationStep(cameraId);
        float min = PlatformCapability.getMinExposureCompensation(cameraId) * step - 0.01f;
        float max = PlatformCapability.getMaxExposureCompensation(cameraId) * step + 0.01f;
        List<Ev> options = new ArrayList<>();
        for (Ev ev : values()) {
            if (min <= ev.getEvValue() && ev.getEvValue() <= max) {
                options.add(ev);
            }
        }
        return options.toArray(new Ev[0]);
    }
}
