/*
 * DRO / auto HDR of photos: automatic, dynamic range optimiser only, HDR, or off.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The four states are stored under CameraSettings.HDR, which FunctionCustom.HDR opens from the Fn
 * menu, so each value has an icon as well as its text. DRO_ON and HDR_ON each fix one technique,
 * and DRO_HDR_OFF uses neither.
 */
public enum Hdr implements UserSettingValue {
    DRO_HDR_AUTO(R.string.camera_strings_hdr_dro_hdr_auto_txt,
            R.drawable.camera_fn_hdr_dro_hdr_auto_icn),
    DRO_ON(R.string.camera_strings_hdr_dro_on_txt, R.drawable.camera_fn_hdr_dro_on_icn),
    HDR_ON(R.string.camera_strings_hdr_hdr_on_txt, R.drawable.camera_fn_hdr_hdr_on_icn),
    DRO_HDR_OFF(R.string.camera_strings_hdr_dro_hdr_off_txt,
            R.drawable.camera_fn_hdr_dro_hdr_off_icn);

    private final int mTextId;
    private final int mIconId;

    Hdr(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.HDR;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * The default is the automatic choice, which is also the first constant.
     */
    public static Hdr getDefaultValue() {
        return DRO_HDR_AUTO;
    }
}
