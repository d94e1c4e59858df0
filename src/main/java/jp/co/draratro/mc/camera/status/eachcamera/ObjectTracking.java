/*
 * Whether object tracking runs, as a per-camera status value under the key "object_tracking".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Wraps an on/off Value in EnumValue and supplies the key and provider version that
 * EachCameraStatusValue requires.
 */
public class ObjectTracking extends EnumValue<ObjectTracking.Value> implements EachCameraStatusValue {

    /**
     * getKey returns this string, so readers find the status under "object_tracking".
     */
    private static final String KEY = "object_tracking";
    /**
     * minRequiredVersion reads it; nothing here reassigns it, so it stays 1.
     */
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public enum Value {
        ON("on"),
        OFF("off");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        /**
         * Returns the lower-case form, e.g. "on" for ON.
         */
        public String toString() { return mStringExpression; }
    }

    public ObjectTracking(Value value) {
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
