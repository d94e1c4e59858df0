/*
 * Which items the custom display (DisplayMode.CUSTOM) shows: a flag for each DispCustom item,
 * all shown at first. The stored form lists the shown items' names, separated by commas.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.EnumSet;
import java.util.Set;

public class DispCustomExtensionData {
    private static final String SEPARATOR = ",";

    private final Set<DispCustom> mChecked;

    public DispCustomExtensionData() {
        mChecked = EnumSet.allOf(DispCustom.class);
    }

    public DispCustomExtensionData(DispCustomExtensionData other) {
        mChecked = EnumSet.copyOf(other.mChecked);
    }

    /** Reads the stored form; an unknown name is skipped. */
    public DispCustomExtensionData(String stored) {
        mChecked = EnumSet.noneOf(DispCustom.class);
        for (String name : stored.split(SEPARATOR)) {
            for (DispCustom item : DispCustom.values()) {
                if (item.name().equals(name)) {
                    mChecked.add(item);
                }
            }
        }
    }

    public boolean isChecked(DispCustom item) {
        return mChecked.contains(item);
    }

    public void set(DispCustom item, boolean checked) {
        if (checked) {
            mChecked.add(item);
        } else {
            mChecked.remove(item);
        }
    }

    /** Whether the custom display shows anything at all. */
    public boolean isAnyChecked() {
        return !mChecked.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DispCustomExtensionData
                && mChecked.equals(((DispCustomExtensionData) o).mChecked);
    }

    @Override
    public int hashCode() {
        return mChecked.hashCode();
    }

    /** The stored form. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (DispCustom item : mChecked) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(item.name());
        }
        return builder.toString();
    }
}
