/*
 * Whether a Bluetooth remote control can operate the camera.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Two constants, each pairing a label with a boolean so callers can test the choice directly. They
 * are kept under the common REMOTE_CONTROL key, and the default is OFF.
 */
public enum RemoteControl implements UserSettingValue {
    OFF(R.string.camera_strings_remote_control_off_txt, false),
    ON(R.string.camera_strings_remote_control_on_txt, true);

    private final int mTextId;
    /**
     * True only for ON, meaning the remote may operate the camera.
     */
    private final boolean mBooleanValue;

    RemoteControl(int textId, boolean booleanValue) {
        mTextId = textId;
        mBooleanValue = booleanValue;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.REMOTE_CONTROL;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static RemoteControl getDefaultValue() {
        return OFF;
    }
}
