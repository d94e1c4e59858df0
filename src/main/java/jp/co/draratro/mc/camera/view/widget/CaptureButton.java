/*
 * The shutter button: a tap captures one picture, holding it holds the capture (released when the
 * finger lifts). With a quick-record listener, holding starts a quick recording instead, sliding
 * the finger away from the button locks it, and lifting an unlocked one stops it; a vertical slide
 * while recording is handed on as a zoom step.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientationKt;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public class CaptureButton extends PushImageButton {
    public interface SingleCaptureEventListener {
        void onSingleCapture();
    }

    public interface ButtonHoldEventListener {
        void onCaptureButtonHold();

        void onCaptureButtonRelease();
    }

    public interface QuickRecordEventListener {
        void startQuickRecord();

        void lockQuickRecord();

        void stopQuickRecord();

        void startZoom(float diff);
    }

    private SingleCaptureEventListener mSingleCaptureListener;
    private ButtonHoldEventListener mButtonHoldListener;
    private QuickRecordEventListener mQuickRecordListener;
    private CameraSettingsModel mCameraSettingsModel;
    private CameraStatusModel mCameraStatusModel;
    /**
     * A single Runnable instance, so removeCallbacks can cancel the hold that ACTION_DOWN posted.
     */
    private final Runnable mHoldRunnable = this::onHold;
    /**
     * mHeld is true once the long-press delay has run out in the current touch; ACTION_DOWN and
     * resetButtonState clear it.
     */
    private boolean mHeld;
    private boolean mQuickRecording;
    private boolean mQuickRecordLocked;
    /**
     * mRecording follows onRecordingStarted and onRecordingStopping; while it is true, a hold goes
     * to the hold listener rather than starting a quick recording.
     */
    private boolean mRecording;
    private float mDownX;
    private float mDownY;

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleCaptureListener(SingleCaptureEventListener listener) {
        mSingleCaptureListener = listener;
    }

    public void setButtonHoldEventListener(ButtonHoldEventListener listener) {
        mButtonHoldListener = listener;
    }

    public void setQuickRecordListener(QuickRecordEventListener listener) {
        mQuickRecordListener = listener;
    }

    /** The models of the settings and the camera state this button is shown with. */
    public void setCameraSettingsModel(CameraSettingsModel model) {
        mCameraSettingsModel = model;
    }

    public void setCameraStatusModel(CameraStatusModel model) {
        mCameraStatusModel = model;
    }

    /** Turns the button's icon upright for the orientation. */
    public void setUiOrientation(LayoutOrientation orientation) {
        setRotation(LayoutOrientationKt.toRotation(orientation));
    }

    /**
     * Drops a touch in progress (a pending or running hold); a running hold is released to the
     * listener when asked to.
     */
    public void resetButtonState(boolean notifyRelease) {
        removeCallbacks(mHoldRunnable);
        // A hold that started a quick recording is not released here, and mQuickRecording stays
        // set.
        if (mHeld && !mQuickRecording && notifyRelease && mButtonHoldListener != null) {
            mButtonHoldListener.onCaptureButtonRelease();
        }
        mHeld = false;
        setPressed(false);
    }

    public void onRecordingStarted() {
        mRecording = true;
    }

    /** A recording ends: a quick recording with it, locked or not. */
    public void onRecordingStopping() {
        mRecording = false;
        mQuickRecording = false;
        mQuickRecordLocked = false;
    }

    private void onHold() {
        mHeld = true;
        // A quick-record listener takes the hold only when no recording is running; without one,
        // or while recording, the hold listener gets it if one is set.
        if (mQuickRecordListener != null && !mRecording) {
            mQuickRecording = true;
            mQuickRecordListener.startQuickRecord();
        } else if (mButtonHoldListener != null) {
            mButtonHoldListener.onCaptureButtonHold();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button passes the event straight to the parent class unless isPressing()
        // reports true, so a touch already in progress keeps being tracked.
        if (!isEnabled() && !isPressing()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHeld = false;
                mDownX = event.getX();
                mDownY = event.getY();
                // The hold fires after the system long-press timeout; a lift before then removes
                // it and counts as a tap.
                postDelayed(mHoldRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mQuickRecording && !mQuickRecordLocked) {
                    // Moving sideways more than one button width locks: with a width of 200 px,
                    // 201 px locks. The lock is checked first, so a diagonal slide past both
                    // limits locks without a zoom step.
                    if (Math.abs(event.getX() - mDownX) > getWidth()) {
                        mQuickRecordLocked = true;
                        // Once locked, this branch is skipped, so the rest of the touch sends no
                        // zoom steps.
                        mQuickRecordListener.lockQuickRecord();
                    } else if (Math.abs(event.getY() - mDownY) > getHeight() / 2f) {
                        // Past half the height vertically, each move sends the distance from the
                        // touch-down point, positive upward: down at y 300 and now at 150 gives
                        // 150.
                        mQuickRecordListener.startZoom(mDownY - event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mHoldRunnable);
                if (!mHeld) {
                    // The tap captures only if the button is enabled at the lift, so a touch that
                    // went on while disabled captures nothing.
                    if (mSingleCaptureListener != null && isEnabled()) {
                        mSingleCaptureListener.onSingleCapture();
                    }
                } else if (mQuickRecording) {
                    // A locked quick recording keeps running after the lift and is cleared by
                    // onRecordingStopping.
                    if (!mQuickRecordLocked) {
                        mQuickRecording = false;
                        mQuickRecordListener.stopQuickRecord();
                    }
                } else if (mButtonHoldListener != null) {
                    mButtonHoldListener.onCaptureButtonRelease();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel before the hold fired only drops the pending hold, and no picture is
                // taken.
                removeCallbacks(mHoldRunnable);
                if (mHeld && mQuickRecording) {
                    if (!mQuickRecordLocked) {
                        mQuickRecording = false;
                        mQuickRecordListener.stopQuickRecord();
                    }
                } else if (mHeld && mButtonHoldListener != null) {
                    mButtonHoldListener.onCaptureButtonRelease();
                }
                break;
            default:
                break;
        }
        // Each event, handled here or not, still reaches the parent class, and its result is
        // returned.
        return super.onTouchEvent(event);
    }
}
