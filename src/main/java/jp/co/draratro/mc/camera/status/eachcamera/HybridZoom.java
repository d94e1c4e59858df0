/*
 * Whether hybrid zoom (optical lenses joined by digital zoom) is on, as a per-camera status
 * value under the key "hybrid_zoom".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

public class HybridZoom extends EnumValue<HybridZoom.Value> implements EachCameraStatusValue {

    private static final String KEY = "hybrid_zoom";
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

    public HybridZoom(Value value) {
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
     * ON only for AUTO; null counts as OFF.
     */
    public static HybridZoom fromCameraParameter(
            jp.co.draratro.mc.camera.configuration.parameters.HybridZoom hybridZoom) {
        return new HybridZoom(hybridZoom
                == jp.co.draratro.mc.camera.configuration.parameters.HybridZoom.AUTO ? Value.ON : Value.OFF);
    }
}
