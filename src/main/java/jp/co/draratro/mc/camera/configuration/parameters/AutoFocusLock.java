/*
 * The focus lock (AF lock): off, or the focus held where it is.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Stored under CameraSettings.AUTO_FOCUS_LOCK; unlike the exposure lock, each value carries a
 * boolean as well as its label text.
 */
public enum AutoFocusLock implements UserSettingValue {
    OFF(R.string.camera_strings_auto_focus_lock_off_txt, false),
    ON(R.string.camera_strings_auto_focus_lock_on_txt, true);

    private final int mTextId;
    private final boolean mBooleanValue;

    AutoFocusLock(int textId, boolean booleanValue) {
        mTextId = textId;
        mBooleanValue = booleanValue;
    }

    /**
     * True for ON and false for OFF, so a caller can pass the lock as a plain flag without
     * comparing enum values.
     */
    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.AUTO_FOCUS_LOCK;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * OFF, the unlocked value, is what a setting with no stored choice takes.
     */
    public static AutoFocusLock getDefaultValue() {
        return OFF;
    }
}
