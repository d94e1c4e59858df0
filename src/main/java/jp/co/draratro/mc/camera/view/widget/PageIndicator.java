/*
 * The page dots under a pager: one dot per page, the current one selected.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * setTotalIndex rebuilds one dot per page and keeps the selection inside the new count.
 * setCurrentIndex brightens the selected dot and dims the others.
 */
public class PageIndicator extends LinearLayout {
    private int mCurrentIndex;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTotalIndex(int total) {
        removeAllViews();
        for (int i = 0; i < total; i++) {
            TextView dot = new TextView(getContext());
            dot.setText("\u25CF");
            addView(dot);
        }
        // For example, current 4 with total 3 gives min(4, 2) = 2. A total of 0 gives 0, with no
        // dots left.
        setCurrentIndex(Math.min(mCurrentIndex, Math.max(total - 1, 0)));
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // The index is stored unclamped. An index outside the children selects none and leaves
            // every dot dimmed.
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setAlpha(i == index ? 1.0f : 0.4f);
        }
    }
}
