/*
 * The orientation the screens are laid out for, as a per-camera status value under the key
 * "orientation".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

public class Orientation extends EnumValue<Orientation.Value> implements EachCameraStatusValue {

    /**
     * getKey returns this, so the layout is published under "orientation".
     */
    private static final String KEY = "orientation";
    /**
     * minRequiredVersion returns it; nothing here reassigns it, so it stays 1.
     */
    private static int REQUIRED_PROVIDER_VERSION = 1;

    /**
     * Constant names must match LayoutOrientation's, since fromCameraParameter maps by name; each
     * prints in lower case, e.g. REVERSE_PORTRAIT as "reverse_portrait".
     */
    public enum Value {
        PORTRAIT("portrait"),
        LANDSCAPE("landscape"),
        REVERSE_PORTRAIT("reverse_portrait"),
        REVERSE_LANDSCAPE("reverse_landscape");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        public String toString() { return mStringExpression; }
    }

    public Orientation(Value value) {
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
     * The same orientation; null counts as PORTRAIT.
     */
    public static Orientation fromCameraParameter(LayoutOrientation orientation) {
        // Maps by enum name, so LayoutOrientation.LANDSCAPE becomes Value.LANDSCAPE and prints
        // "landscape"; a LayoutOrientation constant with no same-named Value makes valueOf throw
        // IllegalArgumentException.
        return new Orientation(orientation == null ? Value.PORTRAIT : Value.valueOf(orientation.name()));
    }
}
