/*
 * The frame of the pro-mode panels that keep to the display's orientation rather than turning with
 * the device: a frame layout that applies no turn of its own to its content.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FitDisplayOrientationFrameLayout extends FrameLayout {
    public FitDisplayOrientationFrameLayout(Context context) {
        this(context, null);
    }

    public FitDisplayOrientationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
