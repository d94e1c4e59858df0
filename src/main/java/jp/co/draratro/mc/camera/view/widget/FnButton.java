/*
 * An Fn-area button whose value is a string resource (ISO, EV and the like).
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FnButton extends FnButtonBase {
    public FnButton(Context context) {
        this(context, null);
    }

    public FnButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextId(int textId) {
        if (textId != 0 && textId != -1) {
            mValue.setText(textId);
        }
    }
}
