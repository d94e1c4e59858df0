/*
 * What a video is recorded as: its size, the frame rate it plays at and the rate it is captured at
 * (higher for slow motion), HDR, stabilizer, streaming and quality. Gives the file's MIME type and
 * extension, the encoder settings and how often the recording progress is reported.
 */
package jp.co.draratro.mc.camera.recorder;

import android.hardware.DataSpace;
import android.media.MediaRecorder;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;

public class RecordingProfile {
    private static final int PROGRESS_INTERVAL_MILLIS = 1000;
    /** Bits per pixel and frame of the encoded video, at mid quality. */
    private static final float BITS_PER_PIXEL = 0.1f;

    private final VideoSize mVideoSize;
    private final VideoFps mVideoFps;
    private final CaptureFps mCaptureFps;
    private final VideoHdr mVideoHdr;
    private final VideoStabilizer mVideoStabilizer;
    private final boolean mIsStreaming;
    private final VideoQuality mVideoQuality;

    private RecordingProfile(Builder builder) {
        mVideoSize = builder.mVideoSize;
        mVideoFps = builder.mVideoFps;
        mCaptureFps = builder.mCaptureFps;
        mVideoHdr = builder.mVideoHdr;
        mVideoStabilizer = builder.mVideoStabilizer;
        mIsStreaming = builder.mIsStreaming;
        mVideoQuality = builder.mVideoQuality;
    }

    public VideoSize getVideoSize() {
        return mVideoSize;
    }

    public VideoFps getVideoFps() {
        return mVideoFps;
    }

    public CaptureFps getCaptureFps() {
        return mCaptureFps;
    }

    public VideoStabilizer getVideoStabilizer() {
        return mVideoStabilizer;
    }

    public boolean isStreaming() {
        return mIsStreaming;
    }

    public boolean isHdr() {
        return mVideoHdr == VideoHdr.HDR_ON;
    }

    /**
     * High frame rate: captured faster than it plays, e.g. 120 fps captured for 30 fps playback.
     */
    public boolean isHfr() {
        return mCaptureFps != null && mCaptureFps.getFpsIntValue() > mVideoFps.getFpsIntValue();
    }

    public String getMime() {
        return "video/mp4";
    }

    public String getExtension() {
        return ".mp4";
    }

    public int getProgressInterval() {
        return PROGRESS_INTERVAL_MILLIS;
    }

    /**
     * HDR video is HLG in BT.2020; other video keeps the encoder's default.
     */
    public int getDataSpace() {
        return isHdr() ? DataSpace.DATASPACE_BT2020_HLG : DataSpace.DATASPACE_UNKNOWN;
    }

    public int getVideoEncoder() {
        return isHdr() ? MediaRecorder.VideoEncoder.HEVC : MediaRecorder.VideoEncoder.H264;
    }

    public int getFrameRate() {
        return mCaptureFps != null ? mCaptureFps.getFpsIntValue() : mVideoFps.getFpsIntValue();
    }

    /**
     * Scales with the pixels per second; high quality doubles it and low quality halves it.
     */
    public int getVideoBitRate() {
        float bitRate = mVideoSize.getVideoRect().width() * mVideoSize.getVideoRect().height()
                * getFrameRate() * BITS_PER_PIXEL;
        if (mVideoQuality == VideoQuality.HIGH) {
            bitRate *= 2;
        } else if (mVideoQuality == VideoQuality.LOW) {
            bitRate /= 2;
        }
        return (int) bitRate;
    }

    public static class Builder {
        private VideoSize mVideoSize;
        private VideoFps mVideoFps;
        private CaptureFps mCaptureFps;
        private VideoHdr mVideoHdr;
        private VideoStabilizer mVideoStabilizer;
        private boolean mIsStreaming;
        private VideoQuality mVideoQuality;

        public Builder videoSize(VideoSize videoSize) {
            mVideoSize = videoSize;
            return this;
        }

        public Builder videoFps(VideoFps videoFps) {
            mVideoFps = videoFps;
            return this;
        }

        public Builder captureFps(CaptureFps captureFps) {
            mCaptureFps = captureFps;
            return this;
        }

        public Builder videoHdr(VideoHdr videoHdr) {
            mVideoHdr = videoHdr;
            return this;
        }

        public Builder videoStabilizer(VideoStabilizer videoStabilizer) {
            mVideoStabilizer = videoStabilizer;
            return this;
        }

        public Builder isStreaming(boolean isStreaming) {
            mIsStreaming = isStreaming;
            return this;
        }

        public Builder videoQuality(VideoQuality videoQuality) {
            mVideoQuality = videoQuality;
            return this;
        }

        public RecordingProfile build() {
            return new RecordingProfile(this);
        }
    }
}
