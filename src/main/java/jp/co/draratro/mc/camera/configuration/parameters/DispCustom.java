/*
 * The items the custom display can show; which ones it shows is kept in
 * DispCustomExtensionData.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum DispCustom implements UserSettingValue {
    HEADER(R.string.camera_strings_disp_custom_header_txt),
    HISTOGRAM(R.string.camera_strings_disp_custom_histogram_txt),
    LEVEL(R.string.camera_strings_disp_custom_level_txt);

    private final int mTextId;

    DispCustom(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.DISP_CUSTOM;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }
}
