/*
 * Touch capture: a touch on the finder takes the photo.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Two label-only constants under the TOUCH_CAPTURE camera setting. The default is OFF, so a touch
 * on the finder does not take a photo until the user enables this.
 */
public enum TouchCapture implements UserSettingValue {
    OFF(R.string.camera_strings_touch_capture_off_txt),
    ON(R.string.camera_strings_touch_capture_on_txt);

    private final int mTextId;

    TouchCapture(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.TOUCH_CAPTURE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static TouchCapture getDefaultValue() {
        return OFF;
    }
}
