/*
 * What a touch on the finder does: track the subject (with or without its exposure), or set
 * the focus (with or without the exposure) there.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum TouchIntention implements UserSettingValue {
    OBJECT_TRACKING_AE(R.string.camera_strings_touch_intention_object_tracking_ae_txt,
            R.drawable.camera_fn_touch_intention_object_tracking_ae_icn),
    OBJECT_TRACKING(R.string.camera_strings_touch_intention_object_tracking_txt,
            R.drawable.camera_fn_touch_intention_object_tracking_icn),
    FOCUS_AND_EXPOSURE(R.string.camera_strings_touch_intention_focus_and_exposure_txt,
            R.drawable.camera_fn_touch_intention_focus_and_exposure_icn),
    FOCUS_ONLY(R.string.camera_strings_touch_intention_focus_only_txt,
            R.drawable.camera_fn_touch_intention_focus_only_icn);

    private final int mTextId;
    private final int mIconId;

    TouchIntention(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.TOUCH_INTENTION;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static TouchIntention getDefaultValue() {
        return OBJECT_TRACKING_AE;
    }

    /** Whether a touch starts tracking the subject. */
    public boolean isObjectTracking() {
        return this == OBJECT_TRACKING || this == OBJECT_TRACKING_AE;
    }
}
