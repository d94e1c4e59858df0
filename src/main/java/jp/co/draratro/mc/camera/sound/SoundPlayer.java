/*
 * Plays the self-timer beeps with the platform's ToneGenerator on the system stream: each type is a run of beeps, the last ones quicker as the capture comes near.
 */
package jp.co.draratro.mc.camera.sound;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

public class SoundPlayer {
    public enum Type {
        /** One beep a second until stopped or replaced. */
        SELF_TIMER_1SEC(1000, 0),
        /** Three beeps a second apart. */
        SELF_TIMER_3SEC(1000, 3),
        /** The last four seconds: beeps twice a second. */
        SELF_TIMER_4SEC(500, 8);

        final int mIntervalMillis;
        /** 0 repeats until stopped. */
        final int mBeeps;

        Type(int intervalMillis, int beeps) {
            mIntervalMillis = intervalMillis;
            mBeeps = beeps;
        }
    }

    private static final int BEEP_MILLIS = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ToneGenerator mToneGenerator;
    private Type mPlaying;
    private int mBeepsPlayed;

    private final Runnable mBeep = new Runnable() {
        @Override
        public void run() {
            if (mToneGenerator == null) {
                try {
                    mToneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
                } catch (RuntimeException e) {
                    // No audio output to play on.
                    return;
                }
            }
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MILLIS);
            mBeepsPlayed++;
            if (mPlaying.mBeeps == 0 || mBeepsPlayed < mPlaying.mBeeps) {
                mHandler.postDelayed(this, mPlaying.mIntervalMillis);
            } else {
                mPlaying = null;
            }
        }
    };

    /** Starts the type's beeps, replacing what is playing. */
    public void play(Type type) {
        stop();
        mPlaying = type;
        mBeepsPlayed = 0;
        mBeep.run();
    }

    public void stop() {
        mHandler.removeCallbacks(mBeep);
        mPlaying = null;
    }

    public void release() {
        stop();
        if (mToneGenerator != null) {
            mToneGenerator.release();
            mToneGenerator = null;
        }
    }
}
