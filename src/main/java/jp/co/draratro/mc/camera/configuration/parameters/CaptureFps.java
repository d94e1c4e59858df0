/*
 * The frame rate the camera captures at: the video frame rate, except in slow motion, which
 * captures at 120 fps and plays back at 30.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Stored under CameraSettings.CAPTURE_FPS; each value pairs its label with its rate in frames per
 * second.
 */
public enum CaptureFps implements UserSettingValue {
    CAPTURE_FPS_24(R.string.camera_strings_fps_24_txt, 24),
    CAPTURE_FPS_30(R.string.camera_strings_fps_30_txt, 30),
    CAPTURE_FPS_60(R.string.camera_strings_fps_60_txt, 60),
    CAPTURE_FPS_120(R.string.camera_strings_fps_120_txt, 120);

    private final int mTextId;
    private final int mFps;

    CaptureFps(int textId, int fps) {
        mTextId = textId;
        mFps = fps;
    }

    public int getFpsIntValue() {
        return mFps;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.CAPTURE_FPS;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Slow motion always yields 120 fps, whatever videoFps is. Otherwise the value whose rate
     * equals the video rate is returned, so 60 gives CAPTURE_FPS_60. No two values share a rate,
     * so at most one can match.
     */
    public static CaptureFps getDefaultValue(CapturingMode mode, VideoFps videoFps) {
        if (mode.isSlowMotion()) {
            return CAPTURE_FPS_120;
        }
        for (CaptureFps captureFps : values()) {
            if (captureFps.mFps == videoFps.getFpsIntValue()) {
                return captureFps;
            }
        }
        // A video rate with no matching capture rate falls back to 30 fps.
        return CAPTURE_FPS_30;
    }
}
