/*
 * Runs a self-timer countdown on the main thread: blinks the light (once a second, twice as fast
 * in the last four seconds), tells when the sound should change to the last-seconds one, and
 * reports the end of the countdown.
 */
package jp.co.draratro.mc.camera.controller.selftimerfeedback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SelfTimerFeedback {
    public interface SelfTimerFeedbackListener {
        void onCountDownFinished();

        void onBlinkFinished();

        void onSoundTypeChange(long countDownRemainingMillis);
    }

    /** Remaining time from which the light blinks faster and the last-seconds sound plays. */
    private static final long LAST_SECONDS_MILLIS = 4000L;
    private static final long BLINK_HALF_PERIOD_MILLIS = 500L;
    private static final long FAST_BLINK_HALF_PERIOD_MILLIS = 250L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mDurationMillis;
    private final LedLight mLedLight;
    private final boolean mIsBlinkEnabled;
    private final SelfTimerFeedbackListener mListener;
    private long mEndTime;
    private boolean mIsLightOn;

    private final Runnable mBlink = new Runnable() {
        @Override
        public void run() {
            setLight(!mIsLightOn);
            long remaining = mEndTime - SystemClock.uptimeMillis();
            mHandler.postDelayed(this, remaining > LAST_SECONDS_MILLIS
                    ? BLINK_HALF_PERIOD_MILLIS : FAST_BLINK_HALF_PERIOD_MILLIS);
        }
    };

    private final Runnable mLastSeconds = new Runnable() {
        @Override
        public void run() {
            mListener.onSoundTypeChange(LAST_SECONDS_MILLIS);
        }
    };

    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            stopBlink();
            mListener.onCountDownFinished();
        }
    };

    public SelfTimerFeedback(long durationMillis, LedLight ledLight, boolean isBlinkEnabled,
            SelfTimerFeedbackListener listener) {
        mDurationMillis = durationMillis;
        mLedLight = ledLight;
        mIsBlinkEnabled = isBlinkEnabled;
        mListener = listener;
    }

    /**
     * @param elapsedMillis how much of the countdown has already passed.
     */
    public void start(long elapsedMillis) {
        long remaining = mDurationMillis - elapsedMillis;
        mEndTime = SystemClock.uptimeMillis() + remaining;
        if (remaining > LAST_SECONDS_MILLIS) {
            mHandler.postDelayed(mLastSeconds, remaining - LAST_SECONDS_MILLIS);
        }
        if (mIsBlinkEnabled) {
            mBlink.run();
        }
        mHandler.postDelayed(mFinish, remaining);
    }

    public void stop() {
        mHandler.removeCallbacks(mLastSeconds);
        mHandler.removeCallbacks(mFinish);
        stopBlink();
    }

    private void stopBlink() {
        if (!mIsBlinkEnabled || !mHandler.hasCallbacks(mBlink)) {
            return;
        }
        mHandler.removeCallbacks(mBlink);
        setLight(false);
        mListener.onBlinkFinished();
    }

    private void setLight(boolean on) {
        mIsLightOn = on;
        if (on) {
            mLedLight.turnOn();
        } else {
            mLedLight.turnOff();
        }
    }
}
