/*
 * What the C1 button of the Bluetooth remote control does.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Five possible actions for the C1 button, each holding only its label. All share the common
 * REMOTE_BUTTON_CUSTOM key rather than a per-camera one, so one choice applies whichever camera is
 * open.
 */
public enum RemoteButtonCustom implements UserSettingValue {
    FOCAL_LENGTH(R.string.camera_strings_remote_button_custom_focal_length_txt),
    FOCUS_MODE(R.string.camera_strings_remote_button_custom_focus_mode_txt),
    CAPTURING_MODE(R.string.camera_strings_remote_button_custom_capturing_mode_txt),
    PHOTO_VIDEO(R.string.camera_strings_remote_button_custom_photo_video_txt),
    FRONT(R.string.camera_strings_remote_button_custom_front_txt);

    private final int mTextId;

    RemoteButtonCustom(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.REMOTE_BUTTON_CUSTOM;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static RemoteButtonCustom getDefaultValue() {
        // FOCAL_LENGTH, the first constant, is what the button does before the user picks another
        // action.
        return FOCAL_LENGTH;
    }
}
