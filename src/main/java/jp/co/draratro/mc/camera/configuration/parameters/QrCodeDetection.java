/*
 * QR code detection: a QR code in the finder is read and its content offered.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Two constants that each hold only a label resource. Both answer to the QR_CODE_DETECTION camera
 * setting, so a stored choice maps back to one of them.
 */
public enum QrCodeDetection implements UserSettingValue {
    OFF(R.string.camera_strings_qr_code_detection_off_txt),
    ON(R.string.camera_strings_qr_code_detection_on_txt);

    private final int mTextId;

    QrCodeDetection(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.QR_CODE_DETECTION;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static QrCodeDetection getDefaultValue() {
        // ON, so codes in the finder are read unless the user turns detection off.
        return ON;
    }
}
