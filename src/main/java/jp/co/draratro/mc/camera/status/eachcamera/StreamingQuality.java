/*
 * Wraps one of three streaming quality levels as a per-camera status value under the key
 * "streaming_quality", declares provider version 15 as its minimum, and builds itself from a video
 * quality setting.
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

public class StreamingQuality extends EnumValue<StreamingQuality.Value> implements EachCameraStatusValue {

    private static final String KEY = "streaming_quality";
    private static int REQUIRED_PROVIDER_VERSION = 15;

    public enum Value {
        HIGH("high"),
        MID("mid"),
        LOW("low");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        /**
         * Yields the lowercase form, such as "mid", rather than the constant name.
         */
        public String toString() { return mStringExpression; }
    }

    public StreamingQuality(Value value) {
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
     * Only HIGH and LOW carry across directly; any other video quality, including null, falls
     * through to MID.
     */
    public static StreamingQuality fromCameraParameter(VideoQuality quality) {
        if (VideoQuality.HIGH.equals(quality)) {
            return new StreamingQuality(StreamingQuality.Value.HIGH);
        } else if (VideoQuality.LOW.equals(quality)) {
            return new StreamingQuality(StreamingQuality.Value.LOW);
        }
        return new StreamingQuality(StreamingQuality.Value.MID);
    }
}
