/*
 * The size of the pictures the camera takes, as a per-camera status value under the key
 * "picture_resolution"; 0x0 when no picture is taken (video).
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import android.graphics.Rect;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;

public class PictureResolution implements EachCameraStatusValue {

    public static final Rect DEFAULT_VALUE = new Rect();
    private static final String KEY = "picture_resolution";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    private final Rect mValue;

    public PictureResolution(Rect value) {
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
