/*
 * The file format photos are saved in: JPEG, RAW, or both.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Icons are present because FunctionCustom.PHOTO_FORMAT opens CameraSettings.PHOTO_FORMAT from the
 * Fn menu. RAW_JPEG is a single value of its own, not a combination of the other two.
 */
public enum PhotoFormat implements UserSettingValue {
    JPEG(R.string.camera_strings_photo_format_jpeg_txt, R.drawable.camera_fn_photo_format_jpeg_icn),
    RAW(R.string.camera_strings_photo_format_raw_txt, R.drawable.camera_fn_photo_format_raw_icn),
    RAW_JPEG(R.string.camera_strings_photo_format_raw_jpeg_txt,
            R.drawable.camera_fn_photo_format_raw_jpeg_icn);

    private final int mTextId;
    private final int mIconId;

    PhotoFormat(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PHOTO_FORMAT;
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
     * JPEG alone is the default, so RAW files appear only after the user chooses RAW or RAW_JPEG.
     */
    public static PhotoFormat getDefaultValue() {
        return JPEG;
    }
}
