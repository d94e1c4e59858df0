/*
 * How a row of the camera settings list is laid out and what a click on it opens: a switch that
 * toggles in place, a value dialog, a detail screen (with a switch bar, a value list or a value
 * list with an image), the memory recall screen, the Fn customising screen, or an action that the
 * activity picks by key (reset, licences, calibration, remote control, ...).
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

public enum SettingLayoutType {
    SWITCH,
    VALUES,
    SWITCH_DETAIL,
    VALUES_DETAIL,
    VALUES_IMAGE_DETAIL,
    MEMORY_RECALL,
    FUNCTION_CUSTOM,
    ACTION
}
