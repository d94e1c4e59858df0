/*
 * Whether the basic mode shows the manual focus control.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Stored under CameraSettings.BASIC_MODE_FOCUS_DISPLAY; each value carries only the text resource
 * of its label.
 */
public enum BasicModeFocusDisplay implements UserSettingValue {
    OFF(R.string.camera_strings_basic_mode_focus_display_off_txt),
    ON(R.string.camera_strings_basic_mode_focus_display_on_txt);

    private final int mTextId;

    BasicModeFocusDisplay(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.BASIC_MODE_FOCUS_DISPLAY;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * OFF means the manual focus control is hidden until the setting is turned on.
     */
    public static BasicModeFocusDisplay getDefaultValue() {
        return OFF;
    }
}
