/*
 * What the volume keys do in the camera: zoom, change the volume or take the photo.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum VolumeKey implements UserSettingValue {
    ZOOM(R.string.camera_strings_volume_key_zoom_txt),
    VOLUME(R.string.camera_strings_volume_key_volume_txt),
    SHUTTER(R.string.camera_strings_volume_key_shutter_txt);

    private final int mTextId;

    VolumeKey(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.VOLUME_KEY;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static VolumeKey getDefaultValue() {
        return ZOOM;
    }
}
