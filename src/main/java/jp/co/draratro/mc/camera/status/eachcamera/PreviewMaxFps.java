/*
 * The highest preview frame rate of the camera, as a per-camera status value under the key
 * "preview_max_fps".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.IntegerValue;

public class PreviewMaxFps extends IntegerValue implements EachCameraStatusValue {

    public static final String KEY = "preview_max_fps";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public PreviewMaxFps(int value) {
        super(value);
    }

    @Override
    public int minRequiredVersion() {
        return REQUIRED_PROVIDER_VERSION;
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
