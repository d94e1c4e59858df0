/*
 * Shows the seconds left of the self-timer, counting down once a second from the timer's
 * duration once started.
 */
package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.co.draratro.mc.camera.setting.SelfTimerInterface;

public class SelfTimerCountDownView extends TextView {
    private static final int SECOND_MILLIS = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mDurationSeconds;
    private int mRemainingSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRemainingSeconds <= 0) {
                setText("");
                return;
            }
            setText(String.valueOf(mRemainingSeconds));
            mRemainingSeconds--;
            mHandler.postDelayed(this, SECOND_MILLIS);
        }
    };

    public SelfTimerCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelfTimer(SelfTimerInterface selfTimer) {
        mDurationSeconds = selfTimer.getDurationInMillisecond() / SECOND_MILLIS;
    }

    /** Both cameras count the same plain way here; isFront picks no other variant. */
    public void startSelfTimerCountDownAnimation(boolean isFront) {
        cancelSelfTimerCountDownAnimation();
        mRemainingSeconds = mDurationSeconds;
        mTick.run();
    }

    public void cancelSelfTimerCountDownAnimation() {
        mHandler.removeCallbacks(mTick);
        setText("");
    }
}
