/*
 * The gesture shutter: while on, the camera looks for a hand; a hand held up for a second starts
 * the self-timer countdown through the host.
 */
package jp.co.draratro.mc.camera.view;

import android.os.SystemClock;
import jp.co.draratro.mc.camera.CameraStatusNotifier;

public class GestureShutter {
    public interface GestureShutterHost {
        boolean canShowGestureShutterView();

        GestureShutterView getGestureShutterView();

        void showGestureShutterView();

        void hideGestureShutterView();

        void startGestureShutterCountDown();
    }

    /** How long the hand must stay up. */
    static final long HOLD_MILLIS = 1000L;
    /** A longer gap between detections means the hand went away. */
    static final long MAX_GAP_MILLIS = 500L;

    private final GestureShutterHost mHost;
    private final CameraOperator mCameraOperator;
    private boolean mIsStarted;
    private boolean mIsEnabled = true;
    private long mFirstDetectedTime;
    private long mLastDetectedTime;

    public GestureShutter(GestureShutterHost host, CameraOperator cameraOperator) {
        mHost = host;
        mCameraOperator = cameraOperator;
    }

    public void startGestureShutter() {
        if (mIsStarted) {
            return;
        }
        mIsStarted = true;
        mFirstDetectedTime = 0;
        mCameraOperator.startHandDetection();
        if (mHost.canShowGestureShutterView()) {
            mHost.showGestureShutterView();
        }
    }

    public void stopGestureShutter() {
        if (!mIsStarted) {
            return;
        }
        mIsStarted = false;
        mCameraOperator.stopHandDetection();
        clearHand();
        mHost.hideGestureShutterView();
    }

    /** A disabled gesture shutter (storage can't be written) ignores hands. */
    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
        if (!enabled) {
            clearHand();
        }
    }

    public void onDetected(CameraStatusNotifier.HandDetectionResult result) {
        if (!mIsStarted || !mIsEnabled) {
            return;
        }
        GestureShutterView view = mHost.getGestureShutterView();
        if (view != null) {
            view.setHandPosition(result.getPosition(), result.getDetectionWidth(), result.getDetectionHeight());
        }
        long now = SystemClock.uptimeMillis();
        if (mFirstDetectedTime == 0 || now - mLastDetectedTime > MAX_GAP_MILLIS) {
            mFirstDetectedTime = now;
        }
        mLastDetectedTime = now;
        if (now - mFirstDetectedTime >= HOLD_MILLIS) {
            clearHand();
            mHost.startGestureShutterCountDown();
        }
    }

    private void clearHand() {
        mFirstDetectedTime = 0;
        GestureShutterView view = mHost.getGestureShutterView();
        if (view != null) {
            view.clearHandPosition();
        }
    }
}
