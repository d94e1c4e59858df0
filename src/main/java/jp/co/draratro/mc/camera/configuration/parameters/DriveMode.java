/*
 * The drive modes: a single photo, continuous shooting (high plus, high, low, or the mode's
 * default speed; plain or HDR frames), or a single photo after a 3 or 10 second self-timer.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.sound.SoundPlayer;

public enum DriveMode implements UserSettingValue, SelfTimerInterface {
    TAKE_PHOTO(R.string.camera_strings_drive_single_txt, R.drawable.camera_drivemode_single,
            null, 0),
    BURST_SHOT_HIGH_PLUS(R.string.camera_strings_drive_continuous_hi_plus_txt,
            R.drawable.camera_drivemode_burst_hi_plus, BurstType.NORMAL, 0),
    BURST_SHOT_HIGH(R.string.camera_strings_drive_continuous_hi_txt,
            R.drawable.camera_drivemode_burst_hi, BurstType.NORMAL, 0),
    BURST_SHOT_LOW(R.string.camera_strings_drive_continuous_lo_txt,
            R.drawable.camera_drivemode_burst_lo, BurstType.NORMAL, 0),
    BURST_SHOT_DEFAULT(R.string.camera_strings_drive_continuous_txt,
            R.drawable.camera_drivemode_burst, BurstType.NORMAL, 0),
    BURST_SHOT_HDR_HIGH_PLUS(R.string.camera_strings_drive_continuous_hdr_hi_plus_txt,
            R.drawable.camera_drivemode_hdr_burst_hi_plus, BurstType.HDR, 0),
    BURST_SHOT_HDR_HIGH(R.string.camera_strings_drive_continuous_hdr_hi_txt,
            R.drawable.camera_drivemode_hdr_burst_hi, BurstType.HDR, 0),
    BURST_SHOT_HDR_LOW(R.string.camera_strings_drive_continuous_hdr_lo_txt,
            R.drawable.camera_drivemode_hdr_burst_lo, BurstType.HDR, 0),
    BURST_SHOT_HDR_DEFAULT(R.string.camera_strings_drive_continuous_hdr_txt,
            R.drawable.camera_drivemode_hdr_burst, BurstType.HDR, 0),
    SELF_TIMER_3SEC(R.string.camera_strings_drive_selftimer_3_txt,
            R.drawable.camera_drivemode_selftimer_3, null, 3000),
    SELF_TIMER_10SEC(R.string.camera_strings_drive_selftimer_10_txt,
            R.drawable.camera_drivemode_selftimer_10, null, 10000);

    /**
     * The kind of frames a burst takes: plain frames, HDR frames, or the frames of a bokeh
     * capture.
     */
    public enum BurstType {
        NORMAL,
        HDR,
        BOKEH
    }

    private final int mTextId;
    private final int mIconId;
    private final BurstType mBurstType;
    private final int mDurationInMillisecond;

    DriveMode(int textId, int iconId, BurstType burstType, int durationInMillisecond) {
        mTextId = textId;
        mIconId = iconId;
        mBurstType = burstType;
        mDurationInMillisecond = durationInMillisecond;
    }

    public boolean isBurstMode() {
        return mBurstType != null;
    }

    /** A burst of frames taken with one press: any continuous shooting mode. */
    public boolean isBurstCapture() {
        return isBurstMode();
    }

    public boolean isSelftimerMode() {
        return mDurationInMillisecond > 0;
    }

    /** The kind of burst; NORMAL for the modes that take a single photo. */
    public BurstType getBurstType() {
        return mBurstType != null ? mBurstType : BurstType.NORMAL;
    }

    /** The self-timer's length; 0 without one. */
    @Override
    public int getDurationInMillisecond() {
        return mDurationInMillisecond;
    }

    @Override
    public int getCountDownIconId() {
        return mIconId;
    }

    /** The 3 second timer beeps through; the 10 second one beeps each second until its last four. */
    @Override
    public SoundPlayer.Type getSoundType() {
        if (!isSelftimerMode()) {
            return null;
        }
        return this == SELF_TIMER_3SEC ? SoundPlayer.Type.SELF_TIMER_3SEC : SoundPlayer.Type.SELF_TIMER_1SEC;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.DRIVE_MODE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static DriveMode getDefaultValue() {
        return TAKE_PHOTO;
    }

    /**
     * The modes the Fn menu offers: every mode but the default-speed bursts, which the burst
     * capturing mode uses; the front camera takes no HDR burst.
     */
    public static DriveMode[] getOptionsForFn(CameraId cameraId) {
        List<DriveMode> options = new ArrayList<>();
        for (DriveMode driveMode : values()) {
            if (driveMode == BURST_SHOT_DEFAULT || driveMode == BURST_SHOT_HDR_DEFAULT) {
                continue;
            }
            if (cameraId.isFront() && driveMode.mBurstType == BurstType.HDR) {
                continue;
            }
            options.add(driveMode);
        }
        return options.toArray(new DriveMode[0]);
    }
}
