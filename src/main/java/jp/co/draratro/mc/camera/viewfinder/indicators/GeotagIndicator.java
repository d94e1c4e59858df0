/*
 * The geotag icon of the status bar: shown while geotag is on, its image telling whether a
 * location is held.
 */
package jp.co.draratro.mc.camera.viewfinder.indicators;

import android.view.View;
import android.widget.ImageView;

import jp.co.draratro.mc.camera.R;

public class GeotagIndicator {
    private final ImageView mIcon;
    private boolean mEnabled;

    public GeotagIndicator(ImageView icon) {
        mIcon = icon;
    }

    /** Whether geotag is on; the icon shows only then. */
    public void set(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) {
            hide();
        }
    }

    public void isAcquired(boolean acquired) {
        if (mIcon != null) {
            mIcon.setImageResource(acquired
                    ? R.drawable.camera_header_geotag_acquired_icn
                    : R.drawable.camera_header_geotag_acquiring_icn);
        }
    }

    public void show() {
        if (mIcon != null && mEnabled) {
            mIcon.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mIcon != null) {
            mIcon.setVisibility(View.INVISIBLE);
        }
    }

    /** Takes the icon off the screen while the camera is paused; show() puts it back. */
    public void release() {
        hide();
    }
}
