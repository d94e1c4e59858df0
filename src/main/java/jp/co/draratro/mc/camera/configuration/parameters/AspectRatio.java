/*
 * The aspect ratios of photos. 4:3 takes the sensor's full frame; the others are cut from it.
 * The ratio is width over height of the landscape picture.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum AspectRatio implements UserSettingValue {
    FOUR_TO_THREE(4, 3, R.string.camera_strings_aspect_ratio_4x3_txt,
            R.drawable.camera_fn_aspect_ratio_four_to_three_icn),
    SIXTEEN_TO_NINE(16, 9, R.string.camera_strings_aspect_ratio_16x9_txt,
            R.drawable.camera_fn_aspect_ratio_sixteen_to_nine_icn),
    ONE_TO_ONE(1, 1, R.string.camera_strings_aspect_ratio_1x1_txt,
            R.drawable.camera_fn_aspect_ratio_one_to_one_icn),
    THREE_TO_TWO(3, 2, R.string.camera_strings_aspect_ratio_3x2_txt,
            R.drawable.camera_fn_aspect_ratio_three_to_two_icn);

    /** How far two ratios may differ and still be the same (sizes are rounded to pixels). */
    private static final float TOLERANCE = 0.01f;

    private final int mWidth;
    private final int mHeight;
    private final int mTextId;
    private final int mIconId;

    AspectRatio(int width, int height, int textId, int iconId) {
        mWidth = width;
        mHeight = height;
        mTextId = textId;
        mIconId = iconId;
    }

    public float getRatio() {
        return (float) mWidth / mHeight;
    }

    /** Whether the ratio takes the sensor's full frame. */
    public boolean isFull() {
        return this == FOUR_TO_THREE;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.ASPECT_RATIO;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static AspectRatio getDefaultValue() {
        return FOUR_TO_THREE;
    }

    /**
     * The ratio of a size, either way round; null when it is none of these.
     */
    public static AspectRatio getAspectRatio(int width, int height) {
        float ratio = (float) Math.max(width, height) / Math.min(width, height);
        for (AspectRatio aspectRatio : values()) {
            if (Math.abs(aspectRatio.getRatio() - ratio) < TOLERANCE) {
                return aspectRatio;
            }
        }
        return null;
    }
}
