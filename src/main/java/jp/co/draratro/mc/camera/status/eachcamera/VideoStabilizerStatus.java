/*
 * Which video stabilizer runs, as a per-camera status value under the key "video_stabilizer",
 * built from the stabilizer the camera parameters name.
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

public class VideoStabilizerStatus extends EnumValue<VideoStabilizerStatus.Value>
        implements EachCameraStatusValue {

    private static final String KEY = "video_stabilizer";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public enum Value {
        INTELLIGENT_ACTIVE("intelligent_active"),
        STANDARD("standard"),
        OFF("off");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        public String toString() { return mStringExpression; }
    }

    public VideoStabilizerStatus(Value value) {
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
     * The stabilizer's parameter value (VideoStabilizer's getValue); any other value, null
     * included, is OFF.
     */
    public static VideoStabilizerStatus fromCameraParameter(String stabilizer) {
        if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(stabilizer)) {
            return new VideoStabilizerStatus(Value.INTELLIGENT_ACTIVE);
        } else if (VideoStabilizer.STANDARD.getValue().equals(stabilizer)) {
            return new VideoStabilizerStatus(Value.STANDARD);
        }
        return new VideoStabilizerStatus(Value.OFF);
    }
}
