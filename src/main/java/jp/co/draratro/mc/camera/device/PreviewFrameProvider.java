/*
 * Hands out preview frames to one subscriber at a time (QR detection and the like): registering
 * replaces the earlier subscriber, each frame is delivered on the subscriber's handler as NV21 bytes
 * with its format and the frame's rectangle.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.os.Handler;

import java.nio.ByteBuffer;

public interface PreviewFrameProvider {

    interface OnPreviewFrameCallback {
        void onReceived(ByteBuffer frame, int format, Rect rect);
    }

    void registerPreviewFrameCallback(OnPreviewFrameCallback listener, Handler handler);

    void unregisterPreviewFrameCallback(OnPreviewFrameCallback listener);
}
