/*
 * Where a Facebook live video is posted: the user's timeline, a group, or an event.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each constant carries only a label resource, with no icon, and all three report
 * CommonSettings.FACEBOOK_LIVE_TYPE.
 */
public enum FacebookLiveType implements UserSettingValue {
    TIMELINE(R.string.camera_strings_facebook_live_type_timeline_txt),
    /**
     * The group or event itself is kept apart, in the string settings under the FacebookGroupId
     * and FacebookLiveVideoId keys.
     */
    GROUP(R.string.camera_strings_facebook_live_type_group_txt),
    EVENT(R.string.camera_strings_facebook_live_type_event_txt);

    private final int mTextId;

    FacebookLiveType(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.FACEBOOK_LIVE_TYPE;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * TIMELINE, the one target that needs no group or event id.
     */
    public static FacebookLiveType getDefaultValue() {
        return TIMELINE;
    }
}
