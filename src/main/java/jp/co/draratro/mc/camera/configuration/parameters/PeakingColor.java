/*
 * The colour that peaking outlines the edges in focus with.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The values have no icons, and no FunctionCustom constant targets PEAKING_COLOR, so only the
 * general settings can change it. Only these four colours can be chosen.
 */
public enum PeakingColor implements UserSettingValue {
    WHITE(R.string.camera_strings_peaking_color_white_txt),
    RED(R.string.camera_strings_peaking_color_red_txt),
    YELLOW(R.string.camera_strings_peaking_color_yellow_txt),
    BLUE(R.string.camera_strings_peaking_color_blue_txt);

    private final int mTextId;

    PeakingColor(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PEAKING_COLOR;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * WHITE, the first constant, is the default.
     */
    public static PeakingColor getDefaultValue() {
        return WHITE;
    }
}
