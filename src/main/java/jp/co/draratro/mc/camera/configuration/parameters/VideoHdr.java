/*
 * The video format: HDR or SDR.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Two label-only constants under the VIDEO_HDR camera setting. The default is HDR_OFF, so video
 * records in SDR until the user switches formats.
 */
public enum VideoHdr implements UserSettingValue {
    HDR_OFF(R.string.camera_strings_video_hdr_hdr_off_txt),
    HDR_ON(R.string.camera_strings_video_hdr_hdr_on_txt);

    private final int mTextId;

    VideoHdr(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_HDR;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static VideoHdr getDefaultValue() {
        return HDR_OFF;
    }
}
