/*
 * Where the camera focuses: the whole frame, the centre, or a tracked subject. MULTI is the
 * wide area the app falls back to when tracking ends.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum FocusArea implements UserSettingValue {
    FOCUS_AREA_WIDE(R.string.camera_strings_focus_area_focus_area_wide_txt,
            R.drawable.camera_fn_focus_area_focus_area_wide_icn),
    CENTER(R.string.camera_strings_focus_area_center_txt,
            R.drawable.camera_fn_focus_area_center_icn),
    OBJECT_TRACKING(R.string.camera_strings_focus_area_object_tracking_txt,
            R.drawable.camera_fn_focus_area_object_tracking_icn),
    MULTI(R.string.camera_strings_focus_area_multi_txt, R.drawable.camera_fn_focus_area_multi_icn);

    private final int mTextId;
    private final int mIconId;

    FocusArea(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_AREA;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static FocusArea getDefaultValue() {
        return FOCUS_AREA_WIDE;
    }
}
