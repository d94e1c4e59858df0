/*
 * A frame that lays its content out in portrait proportions when it is turned a quarter round
 * (rotation 90 or 270): it measures with width and height swapped, so the turned content fills it.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoSwapPortraitFrameLayout extends FrameLayout {
    public AutoSwapPortraitFrameLayout(Context context) {
        this(context, null);
    }

    public AutoSwapPortraitFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isQuarterTurned() {
        return Math.round(getRotation()) % 180 != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isQuarterTurned()) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setRotation(float rotation) {
        boolean swapped = isQuarterTurned();
        super.setRotation(rotation);
        if (swapped != isQuarterTurned()) {
            requestLayout();
        }
    }
}
