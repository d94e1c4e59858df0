/*
 * The pro-mode slider (manual focus, exposure): a seek bar whose thumb label turns with the
 * screen's orientation.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientationKt;

/**
 * Stores the UI orientation and hands its rotation to the thumb drawable as the drawable's level.
 * A level-aware thumb drawable can then turn the label.
 */
public class SliderView extends SeekBar {
    private LayoutOrientation mUiOrientation = LayoutOrientation.PORTRAIT;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUiOrientation(LayoutOrientation orientation) {
        mUiOrientation = orientation;
        // A seek bar may have no thumb. The orientation is still stored and the bar still redrawn.
        if (getThumb() != null) {
            // The rotation is truncated to an int. A rotation of 90 becomes level 90.
            getThumb().setLevel((int) LayoutOrientationKt.toRotation(orientation));
        }
        invalidate();
    }

    public LayoutOrientation getUiOrientation() {
        return mUiOrientation;
    }
}
