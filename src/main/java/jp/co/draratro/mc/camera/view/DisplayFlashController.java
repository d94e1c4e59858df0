/*
 * Drives a full-window overlay used as a screen flash. The constructor inflates it, adds it over
 * the activity's content and hides it. setColor sets the overlay color, and show optionally places
 * a shield view from a per-camera rectangle scaled to the display. The overlay only becomes
 * visible if enable(true) was called earlier. Shield rectangles are cached per camera id, and an
 * empty Rect records that a camera has none, so the platform is asked only once per camera.
 */
package jp.co.draratro.mc.camera.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.ViewUtility;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DisplayFlashController {

    private View mRootView;
    /**
     * Factor from physical to real display coordinates; it is set once in the constructor and used
     * to scale shield rectangles.
     */
    private PointF mShieldRectScale;
    private boolean mDisplayed;
    private boolean mIsEnabled;

    /**
     * This map has a shielding rectangle of a pair of camera ID and its rectangle.
     * Rectangle are rectified to match a width/height of display. <br>
     * Shielding rectangle is empty if a specified camera ID does not have shielding rectangle.
     */
    private Map<CameraInfo.CameraId, Rect> mShieldRectMap = new HashMap<>();

    DisplayFlashController(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Returning here leaves both mRootView and mShieldRectScale null.
        if (inflater == null) {
            return;
        }
        mRootView = inflater.inflate(R.layout.display_flash_screen, null);
        Window window = activity.getWindow();
        // Added on top of the existing content with the window's own layout attributes.
        window.addContentView(mRootView, window.getAttributes());
        mRootView.setVisibility(View.GONE);

        mShieldRectScale = ViewUtility.getDisplayScalePhysicalToReal(activity);
    }

    void enable(boolean enable) {
        mIsEnabled = enable;
    }

    boolean isDisplayed() {
        return mDisplayed;
    }

    /**
     * If any channel falls outside 0..255 the color falls back to white; for example (256, 0, 0)
     * gives white.
     */
    void setColor(int r, int g, int b) {
        int color = Color.WHITE;
        if (validateColor(r) && validateColor(g) && validateColor(b)) {
            color = Color.rgb(r, g, b);
        }

        mRootView.setBackgroundColor(color);
    }

    void show(CameraInfo.CameraId cameraId) {
        Rect shieldingRect = mShieldRectMap.get(cameraId);
        // null means this camera has not been looked up yet, while an empty Rect means it was
        // looked up and has no shield.
        if (shieldingRect == null) {
            Rect rect = PlatformCapability.getDisplayFlashLightShieldingRect(cameraId);
            if (rect != null) {
                // rectify shielding rectangle to match a width/height of display.
                shieldingRect = new Rect(
                        (int) (rect.left   * mShieldRectScale.x),
                        (int) (rect.top    * mShieldRectScale.y),
                        (int) (rect.right  * mShieldRectScale.x),
                        (int) (rect.bottom * mShieldRectScale.y));

                // The shield view is positioned only on the first lookup for a camera; later cache
                // hits leave it as it was laid out.
                View shield = mRootView.findViewById(R.id.display_flash_screen_shield);
                shield.setTranslationX(shieldingRect.left);
                shield.setTranslationY(shieldingRect.top);
                shield.getLayoutParams().height = shieldingRect.height();
                shield.getLayoutParams().width = shieldingRect.width();
                shield.setVisibility(View.VISIBLE);

                mShieldRectMap.put(cameraId, shieldingRect);
            }

            if (rect == null) {
                // Caching an empty Rect stops later calls for this camera from querying the
                // platform again.
                mShieldRectMap.put(cameraId, new Rect());
            }
        }

        // mDisplayed turns true only when the overlay is actually made visible, so isDisplayed
        // reflects what is on screen.
        if (mIsEnabled && mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
            mDisplayed = true;
        }
    }

    void hide() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }

        // Cleared even when there is no root view, so isDisplayed reports false after any hide.
        mDisplayed = false;
    }

    private boolean validateColor(int value) {
        return value >= 0 && value <= 255;
    }
}
