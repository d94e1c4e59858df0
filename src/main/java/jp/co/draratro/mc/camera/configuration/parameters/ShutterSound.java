/*
 * The audio signals: the shutter sound and the self-timer beeps, the shutter sound only, or none.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Three levels, ordered from the most sound to none. The predicates turn a level into the sounds
 * that play. ON plays the shutter, the self-timer beeps and the focus beeps; SHUTTER_ONLY plays
 * only the shutter; OFF plays none. The key is common, so the choice holds for every camera.
 */
public enum ShutterSound implements UserSettingValue {
    ON(R.string.camera_strings_shutter_sound_on_txt, R.drawable.camera_fn_shutter_sound_on_icn),
    SHUTTER_ONLY(R.string.camera_strings_shutter_sound_shutter_only_txt,
            R.drawable.camera_fn_shutter_sound_shutter_only_icn),
    OFF(R.string.camera_strings_shutter_sound_off_txt, R.drawable.camera_fn_shutter_sound_off_icn);

    private final int mTextId;
    private final int mIconId;

    ShutterSound(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.SHUTTER_SOUND;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static ShutterSound getDefaultValue() {
        return ON;
    }

    /** Whether the self-timer beeps as it counts down. */
    public boolean isSelfTimerEnabled() {
        // Only ON; SHUTTER_ONLY silences the countdown too.
        return this == ON;
    }

    public boolean isShutterSoundEnabled() {
        // True for both ON and SHUTTER_ONLY.
        return this != OFF;
    }

    /** Whether focusing beeps. */
    public boolean isFocusSoundEnabled() {
        // Tied to ON in the same way as the self-timer beeps.
        return this == ON;
    }
}
