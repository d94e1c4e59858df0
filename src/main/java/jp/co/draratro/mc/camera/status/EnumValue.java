/*
 * A status value that is one constant of an enum; it is published as the constant's text.
 */
package jp.co.draratro.mc.camera.status;

public abstract class EnumValue<T extends Enum<T>> {
    private final T mValue;

    protected EnumValue(T value) {
        mValue = value;
    }

    public T getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
