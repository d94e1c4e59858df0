/*
 * Whether the user accepted the privacy policy (usage data is sent only once accepted).
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The setting is kept under CommonSettings rather than per camera, with text-only values. No
 * FunctionCustom constant opens it.
 */
public enum PrivacyPolicy implements UserSettingValue {
    DECLINE(R.string.camera_strings_privacy_policy_decline_txt),
    ACCEPT(R.string.camera_strings_privacy_policy_accept_txt);

    private final int mTextId;

    PrivacyPolicy(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.PRIVACY_POLICY;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * The value stays DECLINE until ACCEPT is set explicitly.
     */
    public static PrivacyPolicy getDefaultValue() {
        return DECLINE;
    }
}
