/*
 * A value the user can choose for a setting: the key it belongs to, its icon and label
 * resources, and the names the settings screens and the store use for it.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.SettingKey;

public interface UserSettingValue {
    SettingKey.Key getSettingKey();

    /** -1: no icon. */
    default int getIconId() {
        return -1;
    }

    int getTextId();

    /**
     * The label for narrow places; the full label unless the value has a short one.
     */
    default int getShortTextId() {
        return getTextId();
    }

    /** The value's type: its class name. */
    default String getName() {
        return getClass().getName();
    }

    /** The value itself: for an enum, the constant's name. */
    default String getValue() {
        return toString();
    }

    default boolean isCurrentValueVisible() {
        return true;
    }
}
