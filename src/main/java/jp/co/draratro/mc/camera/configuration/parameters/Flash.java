/*
 * The flash: automatic, always fired (fill flash), off, or lit steadily (LED_ON, the flash as a
 * light). Only a back camera has one; video modes offer only the steady light.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum Flash implements UserSettingValue {
    AUTO(R.string.camera_strings_flash_auto_txt, R.drawable.camera_fn_flash_auto_icn),
    ON(R.string.camera_strings_flash_on_txt, R.drawable.camera_fn_flash_on_icn),
    OFF(R.string.camera_strings_flash_off_txt, R.drawable.camera_fn_flash_off_icn),
    LED_ON(R.string.camera_strings_flash_led_on_txt, R.drawable.camera_fn_flash_led_on_icn);

    private final int mTextId;
    private final int mIconId;

    Flash(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FLASH;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /** Photos start with the automatic flash, videos and the front camera with it off. */
    public static Flash getDefaultValue(CapturingMode capturingMode, CameraId cameraId) {
        return capturingMode.isStill() && !cameraId.isFront() ? AUTO : OFF;
    }

    public static Flash[] getOptions(CapturingMode capturingMode, CameraId cameraId) {
        if (cameraId.isFront()) {
            return new Flash[] {OFF};
        }
        if (capturingMode.isVideo()) {
            return new Flash[] {OFF, LED_ON};
        }
        return values();
    }
}
