/*
 * The focus modes: single autofocus (locks once focused), continuous autofocus, and manual focus.
 * Video modes focus continuously or by hand.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum FocusMode implements UserSettingValue {
    AF_S(R.string.camera_strings_focus_mode_af_s_txt, R.drawable.camera_fn_focus_mode_af_s_icn),
    AF_C(R.string.camera_strings_focus_mode_af_c_txt, R.drawable.camera_fn_focus_mode_af_c_icn),
    MF(R.string.camera_strings_focus_mode_mf_txt, R.drawable.camera_fn_focus_mode_mf_icn);

    private final int mTextId;
    private final int mIconId;

    FocusMode(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    /**
     * True for both autofocus modes. Only MF, where the distance is set by hand, gives false.
     */
    public boolean isAf() {
        return this != MF;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_MODE;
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
     * AF_C. It is in the video options too, so the default is valid in still and video modes
     * alike.
     */
    public static FocusMode getDefaultValue() {
        return AF_C;
    }

    /**
     * Video modes get a new two-element array without AF_S, because single autofocus locks once
     * focused. Other modes get values(), which returns a fresh copy on each call, so a caller may
     * change the returned array without touching the enum.
     */
    public static FocusMode[] getOptions(CapturingMode capturingMode) {
        if (capturingMode.isVideo()) {
            return new FocusMode[] {AF_C, MF};
        }
        return values();
    }
}
