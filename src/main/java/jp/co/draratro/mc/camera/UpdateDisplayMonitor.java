/*
 * Hands out a steady beat on which views refresh what they show: the listeners registered with
 * it are asked to update their display. The camera's activity is one.
 */
package jp.co.draratro.mc.camera;

public interface UpdateDisplayMonitor {
    interface UpdateDisplayListener {
        void onUpdateDisplayRequested();
    }

    void registerUpdateDisplayListener(UpdateDisplayListener listener);

    void unregisterUpdateDisplayListener(UpdateDisplayListener listener);
}
