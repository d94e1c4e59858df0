/*
 * Touch tracking: a touch on the finder starts tracking the subject there.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each value carries a boolean next to its text, so code that needs a plain flag can read it
 * without comparing constants.
 */
public enum ObjectTracking implements UserSettingValue {
    OFF(R.string.camera_strings_object_tracking_off_txt, false),
    ON(R.string.camera_strings_object_tracking_on_txt, true);

    private final int mTextId;
    private final boolean mBooleanValue;

    ObjectTracking(int textId, boolean booleanValue) {
        mTextId = textId;
        mBooleanValue = booleanValue;
    }

    /**
     * Returns false for OFF and true for ON.
     */
    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.OBJECT_TRACKING;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Tracking is off until the user chooses ON.
     */
    public static ObjectTracking getDefaultValue() {
        return OFF;
    }
}
