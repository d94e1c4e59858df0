/*
 * Shows over the preview where the gesture shutter sees the hand: a frame around it, scaled from
 * the detection region to the view.
 */
package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GestureShutterView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mHand = new RectF();
    private boolean mIsHandShown;

    public GestureShutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.YELLOW);
    }

    /** Frames the hand found at position within a detectionWidth by detectionHeight region. */
    public void setHandPosition(Rect position, int detectionWidth, int detectionHeight) {
        float sx = (float) getWidth() / detectionWidth;
        float sy = (float) getHeight() / detectionHeight;
        mHand.set(position.left * sx, position.top * sy, position.right * sx, position.bottom * sy);
        mIsHandShown = true;
        invalidate();
    }

    public void clearHandPosition() {
        mIsHandShown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsHandShown) {
            canvas.drawRect(mHand, mPaint);
        }
    }
}
