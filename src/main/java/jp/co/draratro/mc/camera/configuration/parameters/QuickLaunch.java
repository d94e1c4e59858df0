/*
 * Launch with the camera key: a long press on the camera key starts the camera, or does nothing.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum QuickLaunch implements UserSettingValue {
    OFF(R.string.camera_strings_quick_launch_off_txt),
    ON(R.string.camera_strings_quick_launch_on_txt);

    private final int mTextId;

    QuickLaunch(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.QUICK_LAUNCH;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static QuickLaunch getDefaultValue() {
        return ON;
    }
}
