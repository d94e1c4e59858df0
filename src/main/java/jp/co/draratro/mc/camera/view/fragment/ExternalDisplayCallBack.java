/*
 * What the USB sub-display tells the controller: that it was attached or detached, and the
 * surface on it that the preview is to go to.
 */
package jp.co.draratro.mc.camera.view.fragment;

import android.util.Size;
import android.view.Surface;

public interface ExternalDisplayCallBack {
    void onExternalDisplayConnected();

    void onExternalDisplayDisconnected();

    void onExternalDisplaySurfaceChanged(Surface surface, Size surfaceSize);
}
