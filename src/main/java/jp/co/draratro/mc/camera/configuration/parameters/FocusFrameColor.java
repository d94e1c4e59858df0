/*
 * The colour of the focus frame in the finder.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each constant pairs a label resource with an icon resource, and both report
 * CameraSettings.FOCUS_FRAME_COLOR. There is no boolean or option filter, so every colour is
 * offered in every mode.
 */
public enum FocusFrameColor implements UserSettingValue {
    WHITE(R.string.camera_strings_focus_frame_color_white_txt,
            R.drawable.camera_fn_focus_frame_color_white_icn),
    RED(R.string.camera_strings_focus_frame_color_red_txt,
            R.drawable.camera_fn_focus_frame_color_red_icn);

    private final int mTextId;
    private final int mIconId;

    FocusFrameColor(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_FRAME_COLOR;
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
     * WHITE, so the frame is drawn white until the user picks red.
     */
    public static FocusFrameColor getDefaultValue() {
        return WHITE;
    }
}
