/*
 * The horizontal level meter: a line through the centre tilted by the device's roll angle, with a
 * fixed horizon mark; the line turns green when level.
 */
package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalLevelMeterView extends View {
    private static final float LEVEL_TOLERANCE_DEGREES = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mAngle;
    private boolean mReleased;

    public HorizontalLevelMeterView(Context context) {
        this(context, null);
    }

    public HorizontalLevelMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(4f);
    }

    /** The roll angle in degrees, 0 when level. */
    public void setAngle(float degrees) {
        if (mReleased) {
            return;
        }
        mAngle = degrees;
        invalidate();
    }

    /** Stops drawing; later angles are ignored. */
    public void release() {
        mReleased = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mReleased) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = getWidth() / 4f;
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(cx - half * 1.5f, cy, cx - half, cy, mPaint);
        canvas.drawLine(cx + half, cy, cx + half * 1.5f, cy, mPaint);
        mPaint.setColor(Math.abs(mAngle) < LEVEL_TOLERANCE_DEGREES ? Color.GREEN : Color.WHITE);
        canvas.save();
        canvas.rotate(mAngle, cx, cy);
        canvas.drawLine(cx - half, cy, cx + half, cy, mPaint);
        canvas.restore();
    }
}
