/*
 * The camera asks the viewfinder for a preview surface of this size.
 */
package jp.co.draratro.mc.camera.view;

import android.util.Size;

public class SurfaceRequest {
    private final Size mSize;

    public SurfaceRequest(Size size) {
        mSize = size;
    }

    public Size getSize() {
        return mSize;
    }
}
