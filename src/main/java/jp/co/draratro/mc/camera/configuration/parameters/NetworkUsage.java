/*
 * Which networks a live stream may use.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The setting is shared under CommonSettings, with text-only values. No FunctionCustom constant
 * opens it.
 */
public enum NetworkUsage implements UserSettingValue {
    WIFI_ONLY(R.string.camera_strings_network_usage_wifi_only_txt),
    ANY_NETWORK(R.string.camera_strings_network_usage_any_network_txt);

    private final int mTextId;

    NetworkUsage(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.NETWORK_USAGE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * The narrower choice is the default, so ANY_NETWORK has to be picked explicitly.
     */
    public static NetworkUsage getDefaultValue() {
        return WIFI_ONLY;
    }
}
