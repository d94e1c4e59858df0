/*
 * What the finder shows over the picture (the DISP button cycles through them): the normal
 * display, a histogram, the custom set, or nothing.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum DisplayMode implements UserSettingValue {
    NORMAL(R.string.camera_strings_display_mode_normal_txt),
    HISTOGRAM(R.string.camera_strings_display_mode_histogram_txt),
    CUSTOM(R.string.camera_strings_display_mode_custom_txt),
    HIDDEN(R.string.camera_strings_display_mode_hidden_txt);

    private final int mTextId;

    DisplayMode(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.DISPLAY_MODE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static DisplayMode getDefaultValue() {
        return NORMAL;
    }

    /**
     * The mode the DISP button moves to: normal, histogram, custom, hidden and round again. The
     * custom display is passed over while it shows nothing; an unknown current mode starts over.
     */
    public static DisplayMode getNextState(DisplayMode current,
            DispCustomExtensionData customData) {
        DisplayMode next = current == null ? NORMAL
                : values()[(current.ordinal() + 1) % values().length];
        if (next == CUSTOM && (customData == null || !customData.isAnyChecked())) {
            next = HIDDEN;
        }
        return next;
    }
}
