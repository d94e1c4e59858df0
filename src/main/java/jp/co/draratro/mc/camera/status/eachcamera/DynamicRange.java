/*
 * The dynamic range the video is taken in, as a per-camera status value under the key
 * "dynamic_range": multi-frame HDR or standard.
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

public class DynamicRange extends EnumValue<DynamicRange.Value> implements EachCameraStatusValue {

    private static final String KEY = "dynamic_range";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public enum Value {
        MF_HDR("mf_hdr"),
        SDR("sdr");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        public String toString() { return mStringExpression; }
    }

    public DynamicRange(Value value) {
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
     * MF_HDR only for MF_HDR_ON; null counts as SDR.
     */
    public static DynamicRange fromCameraParameter(VideoMfHdr videoMfHdr) {
        return new DynamicRange(videoMfHdr == VideoMfHdr.MF_HDR_ON ? Value.MF_HDR : Value.SDR);
    }
}
