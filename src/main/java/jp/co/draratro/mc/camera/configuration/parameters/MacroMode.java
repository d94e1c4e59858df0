/*
 * Close-up shooting: the camera switches to the lens that can focus closest when the subject is
 * near.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum MacroMode implements UserSettingValue {
    OFF(R.string.camera_strings_macro_mode_off_txt),
    ON(R.string.camera_strings_macro_mode_on_txt);

    private final int mTextId;

    MacroMode(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.MACRO_MODE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static MacroMode getDefaultValue() {
        return ON;
    }
}
