/*
 * A button that reports whether it is being pressed: true when a finger goes down on it, false
 * when it lifts or the touch is cancelled (the manual-focus near and far buttons step while held).
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class PressButton extends ImageButton {
    public interface OnPressButtonEventListener {
        void onPressButtonEvent(View view, boolean isPressed);
    }

    private OnPressButtonEventListener mListener;

    public PressButton(Context context) {
        this(context, null);
    }

    public PressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPressButtonEventListener(OnPressButtonEventListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && isEnabled()) {
                mListener.onPressButtonEvent(this, true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mListener.onPressButtonEvent(this, false);
            }
        }
        return super.onTouchEvent(event);
    }
}
