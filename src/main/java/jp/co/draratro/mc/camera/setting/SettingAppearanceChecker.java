/*
 * Says how a setting, or one of its values, is shown in the current capturing mode and state: a
 * setting with a single option there is hidden; one that another setting's value rules out is
 * greyed out with a dialog that tells why; the rest is usable. A value outside the current options
 * is greyed out.
 */
package jp.co.draratro.mc.camera.setting;

import java.util.Arrays;

import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

public class SettingAppearanceChecker {
    private final CameraProSetting mSettings;

    public SettingAppearanceChecker(CameraProSetting settings) {
        mSettings = settings;
    }

    public SettingAppearance checkKey(SettingKey.Key<?> key) {
        if (getKeyRestrictionDialogId(key) != DialogId.DLG_INVALID) {
            return SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE;
        }
        return mSettings.getOptions(key).length > 1 ? SettingAppearance.ENABLED
                : SettingAppearance.INVISIBLE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SettingAppearance checkValue(UserSettingValue value) {
        SettingKey.Key key = value.getSettingKey();
        if (getValueRestrictionDialogId(value) != DialogId.DLG_INVALID) {
            return SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE;
        }
        return Arrays.asList(mSettings.getOptions(key)).contains(value) ? SettingAppearance.ENABLED
                : SettingAppearance.DISABLED;
    }

    /**
     * The flash does not fire in a burst, and the focus magnifier serves manual focus only.
     */
    public DialogId getKeyRestrictionDialogId(SettingKey.Key<?> key) {
        if (key == CameraSettings.FLASH && mSettings.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
            return DialogId.FLASH_RESTRICTED_DUE_TO_BURST;
        }
        if (key == CameraSettings.FOCUS_MAGNIFICATION
                && mSettings.get(CameraSettings.FOCUS_MODE) != FocusMode.MF) {
            return DialogId.FOCUS_MAGNIFICATION_RESTRICTED_DUE_TO_FOCUS_MODE;
        }
        return DialogId.DLG_INVALID;
    }

    /**
     * A value of a restricted setting is restricted as its setting is.
     */
    public DialogId getValueRestrictionDialogId(UserSettingValue value) {
        return getKeyRestrictionDialogId(value.getSettingKey());
    }
}
