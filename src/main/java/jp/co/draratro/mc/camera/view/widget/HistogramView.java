/*
 * Draws the preview's luminance histogram: one bar a bin, scaled to the highest bin. A new
 * histogram is drawn at the next display update.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.mc.camera.UpdateDisplayMonitor;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;

/**
 * Keeps the latest bins and a changed flag. onHistogramChanged only stores them. The next display
 * update redraws once, however many histograms came in since the last one. onDraw scales every bar
 * against the highest bin of that set.
 */
public class HistogramView extends View implements UpdateDisplayMonitor.UpdateDisplayListener {
    private final Paint mPaint = new Paint();
    private int[] mBins = new int[0];
    private boolean mIsChanged;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        setBackgroundColor(0x80000000);
    }

    public void onHistogramChanged(CaptureResultNotifier.HistogramResult result) {
        // The clone keeps the drawn bins apart from the result's array. A null result or null
        // luminance gives an empty array, which draws nothing.
        mBins = result == null || result.luminance == null ? new int[0] : result.luminance.clone();
        mIsChanged = true;
    }

    @Override
    public void onUpdateDisplayRequested() {
        if (mIsChanged) {
            // The flag is cleared first, so a later update with no new data does not redraw.
            mIsChanged = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = 0;
        for (int bin : mBins) {
            max = Math.max(max, bin);
        }
        // A zero maximum covers both an empty array and all-zero bins. Returning here avoids
        // dividing by zero below.
        if (max == 0) {
            return;
        }
        float barWidth = (float) getWidth() / mBins.length;
        for (int i = 0; i < mBins.length; i++) {
            // For example, with a height of 100, a bin of 30 and a maximum of 120, top is 100 × (1
            // − 0.25) = 75, a bar 25 pixels tall. The highest bin reaches 0.
            float top = getHeight() * (1f - (float) mBins[i] / max);
            canvas.drawRect(i * barWidth, top, (i + 1) * barWidth, getHeight(), mPaint);
        }
    }
}
