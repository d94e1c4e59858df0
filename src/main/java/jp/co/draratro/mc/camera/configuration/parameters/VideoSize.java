/*
 * The video sizes: full HD and 4K UHD, each with the frame it records.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.graphics.Rect;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each constant holds a full label, a short label and a frame size. getShortTextId overrides the
 * interface default so narrow places show the short label. getVideoRect gives the frame as a
 * rectangle at the origin, and isUHD4K singles out the 4K size.
 */
public enum VideoSize implements UserSettingValue {
    /**
     * Both sizes are 16:9. 4K doubles the width and the height, which gives four times the pixels:
     * 8,294,400 against 2,073,600.
     */
    FULL_HD(R.string.camera_strings_video_size_full_hd_txt,
            R.string.camera_strings_video_size_full_hd_short_txt, 1920, 1080),
    FOUR_K_UHD(R.string.camera_strings_video_size_4k_txt,
            R.string.camera_strings_video_size_4k_short_txt, 3840, 2160);

    private final int mTextId;
    private final int mShortTextId;
    private final int mWidth;
    private final int mHeight;

    VideoSize(int textId, int shortTextId, int width, int height) {
        mTextId = textId;
        mShortTextId = shortTextId;
        mWidth = width;
        mHeight = height;
    }

    public Rect getVideoRect() {
        // A new Rect is built on each call, so the caller owns it.
        return new Rect(0, 0, mWidth, mHeight);
    }

    public boolean isUHD4K() {
        return this == FOUR_K_UHD;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_SIZE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public int getShortTextId() {
        return mShortTextId;
    }

    public static VideoSize getDefaultValue() {
        return FULL_HD;
    }
}
