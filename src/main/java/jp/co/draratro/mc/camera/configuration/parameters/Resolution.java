/*
 * The photo resolutions: one for each aspect ratio, cut from the 12 MP 4:3 frame of the sensor.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.graphics.Rect;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each constant ties an aspect ratio to a fixed pixel size and two labels. The full label is for
 * settings lists and the megapixel label comes from getSizeId. getValueFromAspectRatio picks the
 * constant for a ratio, and getPictureRect turns its size into a rectangle at the origin.
 */
public enum Resolution implements UserSettingValue {
    /**
     * The full sensor frame is 4032 × 3024 = 12,192,768 pixels. The other sizes are cropped from
     * it.
     */
    TWELVE_MP_4_3(AspectRatio.FOUR_TO_THREE, 4032, 3024,
            R.string.camera_strings_resolution_12mp_4x3_txt, R.string.camera_strings_size_12mp_txt),
    /**
     * Keeps the full width: 4032 × 9 / 16 = 2268, giving 9,144,576 pixels.
     */
    NINE_MP_16_9(AspectRatio.SIXTEEN_TO_NINE, 4032, 2268,
            R.string.camera_strings_resolution_9mp_16x9_txt, R.string.camera_strings_size_9mp_txt),
    /**
     * Keeps the full height: 3024 × 3024 = 9,144,576 pixels, the same count as 16:9, so both use
     * the 9 MP label.
     */
    NINE_MP_1_1(AspectRatio.ONE_TO_ONE, 3024, 3024,
            R.string.camera_strings_resolution_9mp_1x1_txt, R.string.camera_strings_size_9mp_txt),
    /**
     * Keeps the full width: 4032 × 2 / 3 = 2688, giving 10,838,016 pixels.
     */
    TEN_MP_3_2(AspectRatio.THREE_TO_TWO, 4032, 2688,
            R.string.camera_strings_resolution_10mp_3x2_txt, R.string.camera_strings_size_10mp_txt);

    private final AspectRatio mAspectRatio;
    private final int mWidth;
    private final int mHeight;
    private final int mTextId;
    private final int mSizeId;

    Resolution(AspectRatio aspectRatio, int width, int height, int textId, int sizeId) {
        mAspectRatio = aspectRatio;
        mWidth = width;
        mHeight = height;
        mTextId = textId;
        mSizeId = sizeId;
    }

    public Rect getPictureRect() {
        // A new Rect is built on each call, so a caller may change it without touching the enum.
        return new Rect(0, 0, mWidth, mHeight);
    }

    /** The megapixel label the status bar shows. */
    public int getSizeId() {
        return mSizeId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.RESOLUTION;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * The resolution of a photo taken at that aspect ratio; every mode and camera takes the same
     * sizes.
     */
    public static Resolution getValueFromAspectRatio(CapturingMode capturingMode, CameraId cameraId,
            AspectRatio aspectRatio) {
        // Returns the first constant with a matching ratio. Each ratio appears once, so the order
        // does not matter; for example, SIXTEEN_TO_NINE gives NINE_MP_16_9.
        for (Resolution resolution : values()) {
            if (resolution.mAspectRatio == aspectRatio) {
                return resolution;
            }
        }
        // Any ratio without a constant here, including null, falls back to the full 4:3 size.
        return TWELVE_MP_4_3;
    }
}
