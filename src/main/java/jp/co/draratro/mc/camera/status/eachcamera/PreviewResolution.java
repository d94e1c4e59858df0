/*
 * The size of the preview, as a per-camera status value under the key "preview_resolution".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import android.graphics.Rect;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;

public class PreviewResolution implements EachCameraStatusValue {

    private static final String KEY = "preview_resolution";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    private final Rect mValue;

    public PreviewResolution(Rect value) {
        mValue = value;
    }

    @Override
    public int minRequiredVersion() {
        return REQUIRED_PROVIDER_VERSION;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * Published as width x height, e.g. "1920x1080".
     */
    @Override
    public String toString() {
        return mValue.width() + "x" + mValue.height();
    }
}
