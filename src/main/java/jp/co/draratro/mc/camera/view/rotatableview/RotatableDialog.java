/*
 * A dialog that fits its width to the screen's orientation: most of the width in portrait, a
 * narrower panel in landscape. Cancelable tells whether a dialog may be cancelled by back or an
 * outside touch.
 */
package jp.co.draratro.mc.camera.view.rotatableview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatDialog;

public class RotatableDialog extends AppCompatDialog {
    public enum Cancelable {
        TRUE,
        FALSE
    }

    public RotatableDialog(Context context) {
        super(context);
    }

    public void setOrientation(int orientation) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float share = orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.6f : 0.9f;
        getWindow().setLayout((int) (metrics.widthPixels * share), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
