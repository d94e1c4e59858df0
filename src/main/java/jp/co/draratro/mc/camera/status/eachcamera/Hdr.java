/*
 * Whether HDR video is on, as a per-camera status value under the key "hdr".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

public class Hdr extends EnumValue<Hdr.Value> implements EachCameraStatusValue {

    private static final String KEY = "hdr";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public enum Value {
        ON("on"),
        OFF("off");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        public String toString() { return mStringExpression; }
    }

    public Hdr(Value value) {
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

    /**
     * ON only for HDR_ON; null counts as OFF.
     */
    public static Value fromCameraParameter(VideoHdr videoHdr) {
        return videoHdr == VideoHdr.HDR_ON ? Value.ON : Value.OFF;
    }
}
