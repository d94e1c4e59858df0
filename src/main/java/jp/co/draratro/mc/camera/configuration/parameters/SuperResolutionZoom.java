/*
 * AI super resolution zoom: the digital zoom beyond the optical range is refined frame by frame.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum SuperResolutionZoom implements UserSettingValue {
    OFF(R.string.camera_strings_super_resolution_zoom_off_txt),
    ON(R.string.camera_strings_super_resolution_zoom_on_txt);

    private final int mTextId;

    SuperResolutionZoom(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.SUPER_RESOLUTION_ZOOM;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static SuperResolutionZoom getDefaultValue() {
        return ON;
    }
}
