/*
 * Moves the manual focus step by step while an MF button is held: from the current slider step
 * toward the target step, a small amount each frame, reporting each position to the listener,
 * until the target is reached or the run is cancelled.
 */
package jp.co.draratro.mc.camera.view.focus;

import android.os.Handler;
import android.os.Looper;

public class FocusMovingController {
    /** Told of each position the focus passes, in slider steps (fractional). */
    public interface FocusMovingControlListener {
        void onFocusMoved(float progressPosition);
    }

    private static final long FRAME_INTERVAL_MILLIS = 16L;
    private static final float STEPS_PER_FRAME = 0.25f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mMoving;

    public void startMicroAdjustment(float current, float target,
            FocusMovingControlListener listener) {
        cancel();
        final float direction = Math.signum(target - current);
        mMoving = new Runnable() {
            private float mPosition = current;

            @Override
            public void run() {
                mPosition += direction * STEPS_PER_FRAME;
                boolean reached = direction == 0f || (direction > 0f ? mPosition >= target : mPosition <= target);
                if (reached) {
                    mPosition = target;
                }
                listener.onFocusMoved(mPosition);
                if (reached) {
                    mMoving = null;
                } else {
                    mHandler.postDelayed(this, FRAME_INTERVAL_MILLIS);
                }
            }
        };
        mHandler.post(mMoving);
    }

    public void cancel() {
        if (mMoving != null) {
            mHandler.removeCallbacks(mMoving);
            mMoving = null;
        }
    }
}
