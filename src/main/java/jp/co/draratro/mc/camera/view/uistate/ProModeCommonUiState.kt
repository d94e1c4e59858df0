/*
 * Maps each Fn item to the submenu that opens for it, so that the Fn pane can decide which menu to
 * show.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState.Menu
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState.FnType

/**
 * Returns null for Fn types without a submenu, and callers then open nothing.
 */
fun FnType.toMenuType(): Menu.FnSubmenu? = when (this) {
    FnType.WB ->
        Menu.WBFnSubmenu(WbSubmenuType.SELECT)

    FnType.FOCUS_MODE,
    FnType.DRIVE_MODE,
    FnType.FOCUS_AREA,
    FnType.METERING,
    FnType.FLASH,
    FnType.FACE_DETECTION,
    FnType.PEAKING,
    FnType.ASPECT_RATIO,
    FnType.HDR,
    FnType.PHOTO_FORMAT,
    FnType.SOFT_SKIN,
    FnType.FOCUS_FRAME_COLOR,
    FnType.TOUCH_TO_ADJUST,
    FnType.GRID_LINE,
    FnType.AUDIO_SIGNAL,
    FnType.PRODUCT_SHOWCASE,
    FnType.FOCUS_MAGNIFICATION,
    FnType.LOW_LIGHT_MODE -> Menu.PopupFnSubmenu(this, false)

    // These two popups are built with the flag set to true, unlike the group above.
    FnType.COMPUTATIONAL_MODE,
    FnType.COLOR_TONE_PROFILE -> Menu.PopupFnSubmenu(this, true)

    FnType.EV -> Menu.EvFnSubmenu
    FnType.ISO -> Menu.IsoFnSubmenu

    else -> null
}
