/*
 * Face/eye AF: the camera focuses on detected faces and eyes, or not.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each constant pairs a label resource with an icon resource under the one key
 * CameraSettings.FACE_DETECTION. Unlike the on/off settings here, the enum keeps no boolean, so
 * whether detection is on is told by comparing against FACE_DETECTION or OFF.
 */
public enum FaceDetection implements UserSettingValue {
    FACE_DETECTION(R.string.camera_strings_face_detection_face_detection_txt,
            R.drawable.camera_fn_face_detection_face_detection_icn),
    OFF(R.string.camera_strings_face_detection_off_txt,
            R.drawable.camera_fn_face_detection_off_icn);

    private final int mTextId;
    private final int mIconId;

    FaceDetection(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FACE_DETECTION;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * FACE_DETECTION, so focus follows detected faces and eyes until the user turns it off.
     */
    public static FaceDetection getDefaultValue() {
        return FACE_DETECTION;
    }
}
