/*
 * Hybrid zoom: beyond the optical range the camera combines frames for a sharper digital zoom.
 * Set by the zoom itself (AUTO inside the camera's hybrid zoom range), not chosen by the user.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum HybridZoom implements UserSettingValue {
    OFF(R.string.camera_strings_hybrid_zoom_off_txt),
    AUTO(R.string.camera_strings_hybrid_zoom_auto_txt);

    private final int mTextId;

    HybridZoom(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.HYBRID_ZOOM;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static HybridZoom getDefaultValue() {
        return OFF;
    }
}
