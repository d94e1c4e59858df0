/*
 * Whether the controls vibrate lightly when operated.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The setting is stored under CommonSettings with text-only values. No FunctionCustom constant
 * opens it.
 */
public enum HapticFeedback implements UserSettingValue {
    OFF(R.string.camera_strings_haptic_feedback_off_txt),
    ON(R.string.camera_strings_haptic_feedback_on_txt);

    private final int mTextId;

    HapticFeedback(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.HAPTIC_FEEDBACK;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Unlike most of the on/off settings here, the default is ON, so the user must opt out.
     */
    public static HapticFeedback getDefaultValue() {
        return ON;
    }
}
