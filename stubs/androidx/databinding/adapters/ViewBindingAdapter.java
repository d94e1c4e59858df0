/*
 * Stands in for the data-binding library's View adapters (androidx.databinding.adapters, not
 * served): the one the binding classes call, android:onClick bound to a listener.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    /** Sets the listener, and makes the view clickable only when the layout marks it so. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
