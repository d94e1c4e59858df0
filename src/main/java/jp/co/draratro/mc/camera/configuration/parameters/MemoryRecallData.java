/*
 * The memory recall slots: which slot the memory recall mode recalls, and for each saved slot the
 * pro mode (auto, P, S or M) whose layout it uses. A slot never saved lays out as program (P).
 * The stored form is the current slot, then "SLOT=MODE" for each saved slot, separated by ";".
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.EnumMap;
import java.util.Map;

public class MemoryRecallData {
    private static final String SEPARATOR = ";";
    private static final String ASSIGN = "=";

    private MrMode mMrMode = MrMode.MR1;
    private final Map<MrMode, CapturingMode> mLayoutModes = new EnumMap<>(MrMode.class);

    public MemoryRecallData() {
    }

    public MemoryRecallData(MemoryRecallData other) {
        mMrMode = other.mMrMode;
        mLayoutModes.putAll(other.mLayoutModes);
    }

    /** Reads the stored form; what cannot be read is left at its default. */
    public MemoryRecallData(String stored) {
        String[] parts = stored.split(SEPARATOR);
        try {
            mMrMode = MrMode.valueOf(parts[0]);
            for (int i = 1; i < parts.length; i++) {
                String[] slot = parts[i].split(ASSIGN);
                mLayoutModes.put(MrMode.valueOf(slot[0]), CapturingMode.valueOf(slot[1]));
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            mLayoutModes.clear();
        }
    }

    public MrMode getMrMode() {
        return mMrMode;
    }

    public void setMrMode(MrMode mrMode) {
        mMrMode = mrMode;
    }

    public CapturingMode getLayoutMode(MrMode mrMode) {
        CapturingMode mode = mLayoutModes.get(mrMode);
        return mode != null ? mode : CapturingMode.PHOTO_PRO_P;
    }

    public void setLayoutMode(MrMode mrMode, CapturingMode layoutMode) {
        mLayoutModes.put(mrMode, layoutMode);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MemoryRecallData && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** The stored form. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(mMrMode.name());
        for (Map.Entry<MrMode, CapturingMode> slot : mLayoutModes.entrySet()) {
            builder.append(SEPARATOR).append(slot.getKey().name()).append(ASSIGN)
                    .append(slot.getValue().name());
        }
        return builder.toString();
    }
}
