/*
 * Endurance mode: the app saves battery (a lower finder frame rate and brightness) while it is on.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Both constants report CommonSettings.ENDURANCE_MODE, a key taken from CommonSettings rather than
 * CameraSettings, and carry only a label resource, with no icon.
 */
public enum EnduranceMode implements UserSettingValue {
    OFF(R.string.camera_strings_endurance_mode_off_txt, false),
    ON(R.string.camera_strings_endurance_mode_on_txt, true);

    private final int mTextId;
    /**
     * True only for ON, so getBooleanValue gives callers the mode as a plain flag.
     */
    private final boolean mBooleanValue;

    EnduranceMode(int textId, boolean booleanValue) {
        mTextId = textId;
        mBooleanValue = booleanValue;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.ENDURANCE_MODE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * OFF, so the lower frame rate and brightness apply only once the user chooses ON.
     */
    public static EnduranceMode getDefaultValue() {
        return OFF;
    }
}
