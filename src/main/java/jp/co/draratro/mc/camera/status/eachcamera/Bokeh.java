/*
 * Whether bokeh is on, as a per-camera status value under the key "bokeh".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Wraps an on or off constant so that EachCameraStatusPublisher.publish can send it to the
 * extension service under the key "bokeh", as the text that EnumValue.toString returns.
 */
public class Bokeh extends EnumValue<Bokeh.Value> implements EachCameraStatusValue {

    private static final String KEY = "bokeh";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public enum Value {
        ON("on"),
        OFF("off");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        /**
         * String.valueOf in EnumValue.toString calls this method, so the service gets "on" or
         * "off" rather than the constant names.
         */
        public String toString() { return mStringExpression; }
    }

    public Bokeh(Value value) {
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
