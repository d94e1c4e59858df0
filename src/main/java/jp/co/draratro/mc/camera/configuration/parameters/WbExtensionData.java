/*
 * What each white balance keeps beside its name: the amber-blue / green-magenta shift, and for a
 * custom or temperature balance its colour temperature, the colour gains measured for a custom
 * balance and the green-magenta of that measurement. Entries are kept by the balance's name
 * (WhiteBalance.getValue()); a balance without an entry has no shift and the initial temperature.
 * The stored form is a JSON object of those entries.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values go in through the setters, which create an entry for a name the first time it is used.
 * They come out through the getters, which fall back to the initial values without creating an
 * entry. Arrays are cloned on the way in and out, so a caller never shares storage with this
 * object. toString writes the JSON form and the String constructor reads it back; equals and
 * hashCode both compare that form.
 */
public class WbExtensionData {
    /**
     * These are the JSON field names. abGm and temperature are required when reading, so renaming
     * either one makes earlier stored forms read back empty.
     */
    private static final String AB_GM = "abGm";
    private static final String TEMPERATURE = "temperature";
    private static final String CUSTOM_RATIO = "customRatio";
    private static final String CUSTOM_GM = "customGm";

    /**
     * Keyed by balance name. A LinkedHashMap keeps entries in the order they were first set, and
     * toString walks them in that order.
     */
    private final Map<String, Entry> mEntries = new LinkedHashMap<>();

    private static class Entry {
        /**
         * Cloned so that editing an entry never touches the shared initial array.
         */
        float[] abGm = WhiteBalance.INITIAL_AB_GM_VALUE.clone();
        float temperature = WhiteBalance.INITIAL_TEMPERATURE;
        /**
         * Stays null until a custom measurement is set; while null, toString leaves the field out.
         */
        int[] customRatio;
        /**
         * 0 unless set, or read from the stored form.
         */
        float customGm;

        Entry copy() {
            Entry entry = new Entry();
            entry.abGm = abGm.clone();
            entry.temperature = temperature;
            // A deep copy: the arrays are cloned, so the copy and the original change
            // independently.
            entry.customRatio = customRatio != null ? customRatio.clone() : null;
            entry.customGm = customGm;
            return entry;
        }
    }

    public WbExtensionData() {
    }

    public WbExtensionData(WbExtensionData other) {
        for (Map.Entry<String, Entry> entry : other.mEntries.entrySet()) {
            // Each entry is copied, so changes to this object never reach the other.
            mEntries.put(entry.getKey(), entry.getValue().copy());
        }
    }

    /** Reads the stored form; what cannot be read is left out. */
    public WbExtensionData(String stored) {
        try {
            JSONObject json = new JSONObject(stored);
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                // getJSONObject throws when a value is not an object; the catch below then handles
                // it.
                JSONObject item = json.getJSONObject(name);
                Entry entry = new Entry();
                JSONArray abGm = item.getJSONArray(AB_GM);
                // Only the first two elements are read. A shorter array throws, and each double is
                // narrowed to float.
                entry.abGm = new float[] {(float) abGm.getDouble(0), (float) abGm.getDouble(1)};
                // A missing or non-numeric temperature throws, like any required field.
                entry.temperature = (float) item.getDouble(TEMPERATURE);
                // Optional: if it is absent or not an array, customRatio stays null.
                JSONArray ratio = item.optJSONArray(CUSTOM_RATIO);
                if (ratio != null) {
                    entry.customRatio = new int[ratio.length()];
                    for (int i = 0; i < ratio.length(); i++) {
                        // A non-numeric element throws; a fractional number such as 2.7 is
                        // truncated to 2.
                        entry.customRatio[i] = ratio.getInt(i);
                    }
                }
                // A missing customGm reads as 0.
                entry.customGm = (float) item.optDouble(CUSTOM_GM, 0);
                mEntries.put(name, entry);
            }
        } catch (JSONException e) {
            // Entries already read are dropped too, so one bad entry leaves the whole object
            // empty, with initial values for every balance.
            mEntries.clear();
        }
    }

    private Entry entry(String whiteBalance) {
        // Creates and stores an initial entry on first use, so a setter always has one to write
        // into. The getters skip this, so reading never adds an entry.
        Entry entry = mEntries.get(whiteBalance);
        if (entry == null) {
            entry = new Entry();
            mEntries.put(whiteBalance, entry);
        }
        return entry;
    }

    /** The shift: amber-blue at index 0, green-magenta at index 1. */
    public float[] getAbGmValue(String whiteBalance) {
        Entry entry = mEntries.get(whiteBalance);
        // Returns a clone, so changing the result does not change the stored shift. An unknown
        // name gives {0, 0}.
        return entry != null ? entry.abGm.clone() : WhiteBalance.INITIAL_AB_GM_VALUE.clone();
    }

    public void setAbGmValue(String whiteBalance, float[] abGm) {
        // The argument is cloned, so later edits by the caller do not reach the stored value. A
        // null array throws NullPointerException.
        entry(whiteBalance).abGm = abGm.clone();
    }

    public float getTemperature(String whiteBalance) {
        Entry entry = mEntries.get(whiteBalance);
        // An unknown name gives INITIAL_TEMPERATURE, 5500.
        return entry != null ? entry.temperature : WhiteBalance.INITIAL_TEMPERATURE;
    }

    public void setTemperature(String whiteBalance, float temperature) {
        // Stored as given, without rounding or clamping to the display steps.
        entry(whiteBalance).temperature = temperature;
    }

    /** The colour gains measured for a custom balance. */
    public void setCustomRatio(String whiteBalance, int[] ratio) {
        // Null clears the measurement, and toString then omits customRatio.
        entry(whiteBalance).customRatio = ratio != null ? ratio.clone() : null;
    }

    public void setCustomGm(String whiteBalance, float gm) {
        entry(whiteBalance).customGm = gm;
    }

    @Override
    public boolean equals(Object o) {
        // Two objects are equal when they serialise to the same JSON. An entry holding only
        // initial values still counts, because it appears in the string while a missing entry does
        // not.
        return o instanceof WbExtensionData && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        // Uses the same string as equals, which keeps the two consistent; the JSON is rebuilt on
        // each call.
        return toString().hashCode();
    }

    /** The stored form. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Entry> e : mEntries.entrySet()) {
                Entry entry = e.getValue();
                JSONObject item = new JSONObject();
                // Only indices 0 and 1 are written. A NaN or infinite value makes put throw
                // JSONException.
                item.put(AB_GM, new JSONArray().put(entry.abGm[0]).put(entry.abGm[1]));
                item.put(TEMPERATURE, entry.temperature);
                if (entry.customRatio != null) {
                    JSONArray ratio = new JSONArray();
                    for (int value : entry.customRatio) {
                        ratio.put(value);
                    }
                    item.put(CUSTOM_RATIO, ratio);
                }
                // customGm is written every time, even when it is 0, while customRatio is written
                // only when set.
                item.put(CUSTOM_GM, entry.customGm);
                json.put(e.getKey(), item);
            }
        } catch (JSONException e) {
            // A non-finite number or a null name makes put throw. That exception is rethrown
            // unchecked, so toString keeps its signature.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
