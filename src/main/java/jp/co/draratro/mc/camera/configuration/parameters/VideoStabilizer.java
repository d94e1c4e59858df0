/*
 * Video stabilisation: intelligent active, standard, or off.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Three label-only constants under the VIDEO_STABILIZER camera setting. Besides the usual default,
 * the enum gives the setting's title as a static resource, since the title is the same whichever
 * value is chosen.
 */
public enum VideoStabilizer implements UserSettingValue {
    INTELLIGENT_ACTIVE(R.string.camera_strings_video_stabilizer_intelligent_active_txt),
    STANDARD(R.string.camera_strings_video_stabilizer_standard_txt),
    OFF(R.string.camera_strings_video_stabilizer_off_txt);

    private final int mTextId;

    VideoStabilizer(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_STABILIZER;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static VideoStabilizer getDefaultValue() {
        // STANDARD, the middle choice, not the first constant.
        return STANDARD;
    }

    /** The setting's title, as the settings screens show it. */
    public static int getParameterKeyTitleText() {
        // A fixed resource that does not depend on any constant.
        return R.string.camera_strings_video_stabilization_txt;
    }
}
