/*
 * Asks its listeners, at the display's pace, to draw what they have gathered since (histogram,
 * detected exposure values). CameraActivity implements it.
 */
package jp.co.draratro.mc.camera;

public interface UpdateDisplayMonitor {
    interface UpdateDisplayListener {
        void onUpdateDisplayRequested();
    }

    void registerUpdateDisplayListener(UpdateDisplayListener listener);

    void unregisterUpdateDisplayListener(UpdateDisplayListener listener);
}
