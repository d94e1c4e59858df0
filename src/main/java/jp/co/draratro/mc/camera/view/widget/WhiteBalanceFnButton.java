/*
 * The Fn-area button of white balance: under its icon, the colour temperature of a temperature
 * or custom mode, or the amber-blue and green-magenta shifts (either may be absent).
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WhiteBalanceFnButton extends FnButtonBase {
    public WhiteBalanceFnButton(Context context) {
        this(context, null);
    }

    public WhiteBalanceFnButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemperatureText(String temperature) {
        mValue.setText(temperature);
    }

    public void setAbGmText(String ab, String gm) {
        if (ab != null && gm != null) {
            mValue.setText(ab + " " + gm);
        } else {
            mValue.setText(ab != null ? ab : gm);
        }
    }
}
