/*
 * The self-timer of the basic modes: off, 3 seconds or 10 seconds before the photo is taken.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Three label-only constants under the SELF_TIMER camera setting. The delay each one stands for is
 * not held here, and the default is OFF, so photos are taken immediately.
 */
public enum SelfTimer implements UserSettingValue {
    OFF(R.string.camera_strings_self_timer_off_txt),
    SEC_3(R.string.camera_strings_self_timer_sec_3_txt),
    SEC_10(R.string.camera_strings_self_timer_sec_10_txt);

    private final int mTextId;

    SelfTimer(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.SELF_TIMER;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static SelfTimer getDefaultValue() {
        return OFF;
    }
}
