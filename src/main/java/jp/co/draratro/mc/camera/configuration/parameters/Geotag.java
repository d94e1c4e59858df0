/*
 * Whether photos and videos are saved with the place they were taken.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Both values carry text only, with no icon override. The setting is kept under CommonSettings
 * rather than CameraSettings, and no FunctionCustom constant opens it.
 */
public enum Geotag implements UserSettingValue {
    OFF(R.string.camera_strings_geotag_off_txt),
    ON(R.string.camera_strings_geotag_on_txt);

    private final int mTextId;

    Geotag(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.GEOTAG;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Geotagging stays off until the user chooses ON.
     */
    public static Geotag getDefaultValue() {
        return OFF;
    }
}
