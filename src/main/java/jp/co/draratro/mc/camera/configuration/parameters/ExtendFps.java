/*
 * Auto frame rate: in the dark the video frame rate is lowered for a brighter picture.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum ExtendFps implements UserSettingValue {
    OFF(R.string.camera_strings_extend_fps_off_txt),
    ON(R.string.camera_strings_extend_fps_on_txt);

    private final int mTextId;

    ExtendFps(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.EXTEND_FPS;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static ExtendFps getDefaultValue() {
        return OFF;
    }
}
