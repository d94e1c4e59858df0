/*
 * An image button that reports the press of a finger and its release, besides the click: the
 * capture buttons hold on press (continuous shooting, recording) and stop on release. A button
 * with no click of its own (pause, snapshot) hands its click to the container that holds it.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class PushImageButton extends ImageButton {
    public interface OnPressListener {
        void onPress(View view);
    }

    public interface OnReleaseListener {
        void onRelease(View view);
    }

    private OnPressListener mOnPressListener;
    private OnReleaseListener mOnReleaseListener;
    private boolean mPressing;

    public PushImageButton(Context context) {
        this(context, null);
    }

    public PushImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPressListener(OnPressListener listener) {
        mOnPressListener = listener;
    }

    public void setOnReleaseListener(OnReleaseListener listener) {
        mOnReleaseListener = listener;
    }

    /** Whether a finger holds the button: its release is reported even if the button is disabled meanwhile. */
    protected boolean isPressing() {
        return mPressing;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() && !mPressing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressing = true;
                if (mOnPressListener != null) {
                    mOnPressListener.onPress(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressing) {
                    mPressing = false;
                    if (mOnReleaseListener != null) {
                        mOnReleaseListener.onRelease(this);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (!hasOnClickListeners() && getParent() instanceof View && ((View) getParent()).hasOnClickListeners()) {
            return ((View) getParent()).performClick();
        }
        return super.performClick();
    }
}
