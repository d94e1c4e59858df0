/*
 * The recording and streaming duration label over the preview: a text view whose text the
 * view binders set as the duration changes.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextTextureView extends TextView {
    public TextTextureView(Context context) {
        this(context, null);
    }

    public TextTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
