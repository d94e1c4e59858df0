/*
 * The creative looks (colour tone profiles) a photo is finished with. Each has a label, a line
 * that describes it and an icon; the settings tutorial explains them all with one text and image.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Stored under CameraSettings.COLOR_TONE_PROFILE. Each constant carries three resources: its label
 * text, its one-line description and its icon.
 */
public enum ColorToneProfile implements UserSettingValue {
    ST(R.string.camera_strings_creative_look_st_txt,
            R.string.camera_strings_creative_look_st_description_txt,
            R.drawable.camera_fn_creative_look_st_icn),
    NT(R.string.camera_strings_creative_look_nt_txt,
            R.string.camera_strings_creative_look_nt_description_txt,
            R.drawable.camera_fn_creative_look_nt_icn),
    VV(R.string.camera_strings_creative_look_vv_txt,
            R.string.camera_strings_creative_look_vv_description_txt,
            R.drawable.camera_fn_creative_look_vv_icn),
    FL(R.string.camera_strings_creative_look_fl_txt,
            R.string.camera_strings_creative_look_fl_description_txt,
            R.drawable.camera_fn_creative_look_fl_icn),
    IN(R.string.camera_strings_creative_look_in_txt,
            R.string.camera_strings_creative_look_in_description_txt,
            R.drawable.camera_fn_creative_look_in_icn),
    SH(R.string.camera_strings_creative_look_sh_txt,
            R.string.camera_strings_creative_look_sh_description_txt,
            R.drawable.camera_fn_creative_look_sh_icn),
    S_CINETONE(R.string.camera_strings_creative_look_s_cinetone_txt,
            R.string.camera_strings_creative_look_s_cinetone_description_txt,
            R.drawable.camera_fn_creative_look_s_cinetone_icn);

    private final int mTextId;
    private final int mValueDescriptionId;
    private final int mIconId;

    ColorToneProfile(int textId, int valueDescriptionId, int iconId) {
        mTextId = textId;
        mValueDescriptionId = valueDescriptionId;
        mIconId = iconId;
    }

    /**
     * The description of this look alone, unlike the tutorial text, which is the same for all of
     * them.
     */
    public int getValueDescriptionId() {
        return mValueDescriptionId;
    }

    /**
     * The same resource comes back for every constant, so no field holds it. Giving one look its
     * own tutorial text would need a per-constant field like mValueDescriptionId.
     */
    public int getTutorialDescriptionId() {
        return R.string.camera_strings_creative_look_tutorial_description_txt;
    }

    /**
     * Also the same for every constant, like the tutorial text.
     */
    public int getTutorialImageId() {
        return R.drawable.camera_creative_look_tutorial_image;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.COLOR_TONE_PROFILE;
    }

    /**
     * UserSettingValue must give getIconId a default body, since the lock and display enums
     * implement the interface without overriding it; this override supplies each look's own icon
     * instead.
     */
    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * ST is the look a setting with no stored choice takes.
     */
    public static ColorToneProfile getDefaultValue() {
        return ST;
    }
}
