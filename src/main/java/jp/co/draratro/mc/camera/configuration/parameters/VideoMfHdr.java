/*
 * The multi-frame HDR video setting: off or on. Zoom ranges and switch points depend on it.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Two constants, each pairing a label with a boolean so callers that depend on this setting can
 * test it directly. They are kept under the VIDEO_MF_HDR camera setting.
 */
public enum VideoMfHdr implements UserSettingValue {
    MF_HDR_OFF(R.string.camera_strings_video_mf_hdr_off_txt, false),
    MF_HDR_ON(R.string.camera_strings_video_mf_hdr_on_txt, true);

    private final int mTextId;
    /**
     * True only for MF_HDR_ON.
     */
    private final boolean mBooleanValue;

    VideoMfHdr(int textId, boolean booleanValue) {
        mTextId = textId;
        mBooleanValue = booleanValue;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_MF_HDR;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static VideoMfHdr getDefaultValue() {
        return MF_HDR_OFF;
    }
}
