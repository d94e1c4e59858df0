/*
 * A view over the camera screen that takes every touch while it shows, except the touches on the
 * views it is told to leave usable, which go on to the views under it.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;

public class UserOperationBlocker extends View {
    private List<View> mBlockExclusiveViews;

    public UserOperationBlocker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The views that stay usable; null leaves none. */
    public void setBlockExclusiveViewList(List<View> views) {
        mBlockExclusiveViews = views;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBlockExclusiveViews != null) {
            Rect rect = new Rect();
            for (View view : mBlockExclusiveViews) {
                if (view.isShown() && view.getGlobalVisibleRect(rect)
                        && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    return false;
                }
            }
        }
        return true;
    }
}
