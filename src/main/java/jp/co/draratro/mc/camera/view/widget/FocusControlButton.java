/*
 * The pro-mode focus control button on the finder (a plain labelled button).
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FocusControlButton extends AppCompatButton {
    public FocusControlButton(Context context) {
        this(context, null);
    }

    public FocusControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AF");
    }
}
