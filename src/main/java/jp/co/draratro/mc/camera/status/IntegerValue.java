/*
 * A status value that is a whole number.
 */
package jp.co.draratro.mc.camera.status;

public abstract class IntegerValue {
    private final int mValue;

    protected IntegerValue(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
