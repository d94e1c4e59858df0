/*
 * How a setting or one of its values is shown: usable, greyed out, greyed out with a dialog that
 * tells why when touched, or hidden.
 */
package jp.co.draratro.mc.camera.setting;

public enum SettingAppearance {
    ENABLED,
    DISABLED,
    DISABLED_WITH_DIALOG_MESSAGE,
    INVISIBLE
}
