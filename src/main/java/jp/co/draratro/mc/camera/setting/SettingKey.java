/*
 * Names the stored settings. A Key carries its name, the class of its values, whether it is a
 * common setting (kept once) or a camera setting (kept per capturing mode and camera), and how its
 * default value and options are worked out from the mode, the camera and the other settings.
 * CommonSettings and CameraSettings extend this class and declare the keys, which register
 * themselves here by name; a Key travels in a Parcel by that name.
 */
package jp.co.draratro.mc.camera.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;

public class SettingKey {
    private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();

    protected SettingKey() {
    }

    /**
     * What a key's default and options are worked out from: the capturing mode and camera the
     * values belong to, and the values of the other settings there.
     */
    public interface Values {
        CapturingMode getCapturingMode();

        CameraInfo.CameraId getCameraId();

        <T> T get(Key<T> key);
    }

    public static class Key<T> implements Parcelable {
        private final String mName;
        private final Class<T> mType;
        private final boolean mIsCommon;
        private final Function<Values, T> mDefaultValue;
        private final Function<Values, T[]> mOptions;

        Key(String name, Class<T> type, boolean isCommon, Function<Values, T> defaultValue,
                Function<Values, T[]> options) {
            mName = name;
            mType = type;
            mIsCommon = isCommon;
            mDefaultValue = defaultValue;
            mOptions = options;
            synchronized (KEYS) {
                KEYS.put(name, this);
            }
        }

        public String getName() {
            return mName;
        }

        public boolean isCommon() {
            return mIsCommon;
        }

        T getDefaultValue(Values values) {
            return mDefaultValue.apply(values);
        }

        /**
         * A key without its own options offers only its default.
         */
        @SuppressWarnings("unchecked")
        T[] getOptions(Values values) {
            if (mOptions != null) {
                return mOptions.apply(values);
            }
            T[] one = (T[]) java.lang.reflect.Array.newInstance(mType, 1);
            one[0] = getDefaultValue(values);
            return one;
        }

        /**
         * Stored form of a value: an enum's name, or the value's text for strings, numbers and the
     * extension data classes.
         */
        String encode(T value) {
            return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        T decode(String stored) {
            if (mType.isEnum()) {
                return (T) Enum.valueOf((Class<Enum>) mType, stored);
            } else if (mType == Float.class) {
                return (T) Float.valueOf(stored);
            } else if (mType == Integer.class) {
                return (T) Integer.valueOf(stored);
            } else if (mType == Boolean.class) {
                return (T) Boolean.valueOf(stored);
            } else if (mType == String.class) {
                return mType.cast(stored);
            }
            // The extension data classes read their stored form back through a String constructor
            try {
                return mType.getConstructor(String.class).newInstance(stored);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No stored form for " + mType, e);
            }
        }

        @Override
        public String toString() {
            return mName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mName);
        }

        public static final Creator<Key<?>> CREATOR = new Creator<Key<?>>() {
            @Override
            public Key<?> createFromParcel(Parcel source) {
                return forName(source.readString());
            }

            @Override
            public Key<?>[] newArray(int size) {
                return new Key<?>[size];
            }
        };
    }

    /**
     * Keys register as their holder classes load, so both are loaded before a lookup.
     */
    private static void loadKeys() {
        try {
            Class.forName(CommonSettings.class.getName());
            Class.forName(CameraSettings.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Key<?> forName(String name) {
        loadKeys();
        synchronized (KEYS) {
            return KEYS.get(name);
        }
    }

    static List<Key<?>> getKeys(boolean isCommon) {
        loadKeys();
        List<Key<?>> keys = new ArrayList<>();
        synchronized (KEYS) {
            for (Key<?> key : KEYS.values()) {
                if (key.isCommon() == isCommon) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }
}
