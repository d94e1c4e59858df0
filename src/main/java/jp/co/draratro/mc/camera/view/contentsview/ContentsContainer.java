/*
 * The frame of the thumbnail of the last content taken, beside the capture buttons.
 */
package jp.co.draratro.mc.camera.view.contentsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContentsContainer extends FrameLayout {
    public ContentsContainer(Context context) {
        this(context, null);
    }

    public ContentsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
