/*
 * What the external display tells the controller: that it was connected or disconnected, and the
 * surface that the preview is to be drawn on there.
 */
package jp.co.draratro.mc.camera.view.fragment;

import android.util.Size;
import android.view.Surface;

public interface ExternalDisplayCallBack {
    void onExternalDisplayConnected();

    void onExternalDisplayDisconnected();

    void onExternalDisplaySurfaceChanged(Surface surface, Size surfaceSize);
}
