/*
 * The front camera's flash: the display lights up white while the photo is taken, always, when
 * the scene is dark, or never.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum DisplayFlash implements UserSettingValue {
    DISPLAY_OFF(R.string.camera_strings_display_flash_display_off_txt),
    DISPLAY_AUTO(R.string.camera_strings_display_flash_display_auto_txt),
    DISPLAY_ON(R.string.camera_strings_display_flash_display_on_txt);

    private final int mTextId;

    DisplayFlash(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.DISPLAY_FLASH;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static DisplayFlash getDefaultValue() {
        return DISPLAY_OFF;
    }

    /** The setting's title, as the settings screens show it. */
    public static int getParameterKeyTitleTextId() {
        return R.string.camera_strings_display_flash_title_txt;
    }
}
