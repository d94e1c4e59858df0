/*
 * Computational photography: several frames merged into one photo, or a single frame.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each constant pairs a label resource and an icon resource with the boolean that getBooleanValue
 * returns, and both report the same key, CameraSettings.COMPUTATIONAL_MODE, so they are two values
 * of one setting.
 */
public enum ComputationalMode implements UserSettingValue {
    OFF(R.string.camera_strings_computational_mode_off_txt,
            R.drawable.camera_fn_computational_mode_off_icn, false),
    ON(R.string.camera_strings_computational_mode_on_txt,
            R.drawable.camera_fn_computational_mode_on_icn, true);

    private final int mTextId;
    private final int mIconId;
    /**
     * True only for ON, so code that needs a plain flag can read it without comparing against the
     * constants.
     */
    private final boolean mBooleanValue;

    ComputationalMode(int textId, int iconId, boolean booleanValue) {
        mTextId = textId;
        mIconId = iconId;
        mBooleanValue = booleanValue;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.COMPUTATIONAL_MODE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * ON, so frames are merged until the user turns the setting off.
     */
    public static ComputationalMode getDefaultValue() {
        return ON;
    }
}
