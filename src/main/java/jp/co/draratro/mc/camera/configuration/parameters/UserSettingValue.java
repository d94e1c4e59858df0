/*
 * A value the user can choose for a setting: the key it belongs to, its icon and label
 * resources, and the names the settings screens and the store use for it.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.SettingKey;

public interface UserSettingValue {
    SettingKey.Key getSettingKey();

    int getIconId();

    int getTextId();

    /**
     * The label for narrow places; the full label unless the value has a short one.
     */
    default int getShortTextId() {
        return getTextId();
    }

    String getName();

    String getValue();

    boolean isCurrentValueVisible();
}
