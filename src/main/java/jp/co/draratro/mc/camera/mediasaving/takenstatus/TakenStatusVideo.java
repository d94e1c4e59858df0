/*
 * Status a recorded video carries: its duration and size limits, HDR and high frame rate, and the
 * audio input chosen for it.
 */
package jp.co.draratro.mc.camera.mediasaving.takenstatus;

import android.media.AudioDeviceInfo;

import jp.co.draratro.mc.camera.util.CamLog;

public class TakenStatusVideo {

    public final long maxDurationMills;
    public final long maxFileSizeBytes;
    public final boolean mIsHdr;
    public final boolean mIsHfr;
    public final AudioDeviceInfo mAudioDeviceInfo;

    public TakenStatusVideo(long maxDurationMills, long maxFileSizeBytes, boolean isHdr, boolean isHfr,
                            AudioDeviceInfo audioDeviceInfo) {
        this.maxDurationMills = maxDurationMills;
        this.maxFileSizeBytes = maxFileSizeBytes;
        mIsHdr = isHdr;
        mIsHfr = isHfr;
        mAudioDeviceInfo = audioDeviceInfo;
    }

    public void log() {
        if (CamLog.VERBOSE) {
            CamLog.d("TakenStatusVideo maxDuration: " + maxDurationMills + " maxFileSize: " + maxFileSizeBytes
                    + " hdr: " + mIsHdr + " hfr: " + mIsHfr + " audio: " + mAudioDeviceInfo);
        }
    }
}
