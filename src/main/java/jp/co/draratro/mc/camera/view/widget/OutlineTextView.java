/*
 * A status-bar label drawn with a dark outline under its text, so that it stays readable over
 * the preview.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DimenRes;

/**
 * onDraw draws the text twice. The first pass is a black stroke of the outline width, the second a
 * fill in the view's own colour. The flag makes invalidate ignore the setTextColor calls made
 * during drawing.
 */
public class OutlineTextView extends TextView {
    private static final float OUTLINE_WIDTH = 3f;
    private boolean mDrawingOutline;
    private float mOutlineWidth = OUTLINE_WIDTH;

    public OutlineTextView(Context context) {
        this(context, null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The real colour is read before it is overwritten with black, so the fill pass can
        // restore it.
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        mDrawingOutline = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mOutlineWidth);
        setTextColor(Color.BLACK);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Restored while the flag is still set, so this colour change does not request another
        // frame either.
        setTextColor(textColor);
        mDrawingOutline = false;
        super.onDraw(canvas);
    }

    /**
     * The outline's width, from a dimension resource.
     */
    public void setStrokeWidth(@DimenRes int resId) {
        // getDimension gives the resource's value in pixels. The invalidate that follows runs
        // outside onDraw, so it does reach the superclass.
        mOutlineWidth = getResources().getDimension(resId);
        invalidate();
    }

    @Override
    public void invalidate() {
        // Without this check, each setTextColor inside onDraw would schedule a new draw, and the
        // view would redraw endlessly.
        if (!mDrawingOutline) {
            super.invalidate();
        }
    }
}
