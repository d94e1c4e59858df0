/*
 * What ProModeCommonUiState works out from the pro mode's current menu: the flows of whether
 * each menu is open, the white balance submenus, and the visibility values it combines from them.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.annotation.DrawableRes
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState.Menu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The white balance submenus: the list to select from, the colour palette and the temperature to
 * adjust, and the steps of measuring a custom white balance (fetch, confirm, failed).
 */
enum class WbSubmenuType {
    SELECT,
    PALETTE,
    TEMPERATURE,
    FETCH,
    CONFIRM,
    FAIL;

    /**
     * Measuring needs the whole preview, so the overlays give way.
     */
    fun isNeedHideOverlayMenu(): Boolean = this == FETCH || this == CONFIRM || this == FAIL

    /**
     * While the white balance is adjusted, a bar shows its current values.
     */
    fun needDisplayWhiteBalanceStateBar(): Boolean = this == PALETTE || this == TEMPERATURE

    /**
     * The steps of measuring a custom white balance.
     */
    val isCustomMenu: Boolean get() = this == FETCH || this == CONFIRM || this == FAIL
}

fun Flow<Menu>.anyFnMenuOpenedFlow(): Flow<Boolean> = map { it != Menu.None }
fun Flow<Menu>.fnMainMenuOpenedFlow(): Flow<Boolean> = map { it == Menu.FnMenu }
fun Flow<Menu>.fnSubmenuOpenedFlow(): Flow<Boolean> = map { it is Menu.FnSubmenu }
fun Flow<Menu>.popupFnSubmenuOpenedFlow(): Flow<Boolean> = map { it is Menu.PopupFnSubmenu }
fun Flow<Menu>.focusMagMenuOpenedFlow(): Flow<Boolean> = map { it == Menu.FocusMagnifier }
fun Flow<Menu>.isoSubmenuOpenedFlow(): Flow<Boolean> = map { it == Menu.IsoFnSubmenu }
fun Flow<Menu>.evSubmenuOpenedFlow(): Flow<Boolean> = map { it == Menu.EvFnSubmenu }
fun Flow<Menu>.wbSubmenuOpenedFlow(): Flow<Boolean> = map { it is Menu.WBFnSubmenu }
private fun Flow<Menu>.wbSubmenuOpenedFlow(type: WbSubmenuType): Flow<Boolean> =
    map { it is Menu.WBFnSubmenu && it.wbMenuType == type }
fun Flow<Menu>.wbSelectedSubmenuOpenedFlow(): Flow<Boolean> = wbSubmenuOpenedFlow(WbSubmenuType.SELECT)
fun Flow<Menu>.wbPalletSubmenuOpenedFlow(): Flow<Boolean> = wbSubmenuOpenedFlow(WbSubmenuType.PALETTE)
fun Flow<Menu>.wbFetchSubmenuOpenedFlow(): Flow<Boolean> = wbSubmenuOpenedFlow(WbSubmenuType.FETCH)
fun Flow<Menu>.wbConfirmSubmenuOpenedFlow(): Flow<Boolean> = wbSubmenuOpenedFlow(WbSubmenuType.CONFIRM)
fun Flow<Menu>.wbFailSubmenuOpenedFlow(): Flow<Boolean> = wbSubmenuOpenedFlow(WbSubmenuType.FAIL)
fun Flow<Menu>.wbTemperatureSubmenuOpenedFlow(): Flow<Boolean> = wbSubmenuOpenedFlow(WbSubmenuType.TEMPERATURE)
fun Flow<Menu>.popupMenuInfoVisibleFlow(): Flow<Boolean> = map { (it as? Menu.PopupFnSubmenu)?.infoVisible == true }
fun Flow<Menu?>.nonNullMenuFlow(): Flow<Menu> = filterNotNull().distinctUntilChanged()

/**
 * The info button's icon: shown or hidden info.
 */
@DrawableRes
fun PopupMenuInfoSrc(infoVisible: Boolean): Int =
    if (infoVisible) R.drawable.pro_mode_popup_menu_info_on else R.drawable.pro_mode_popup_menu_info_off

/**
 * The pro mode's controls show unless the display mode hides them all.
 */
fun DispUiVisible(displayMode: DisplayMode, isPro: Boolean): Boolean = isPro && displayMode != DisplayMode.HIDDEN

fun LensVisible(isAnyFnMenuOpened: Boolean, dispUiVisible: Boolean): Boolean = !isAnyFnMenuOpened && dispUiVisible

fun FnAreaVisible(isFnMainMenuOpened: Boolean, dispUiVisible: Boolean): Boolean = isFnMainMenuOpened && dispUiVisible

/**
 * The label names an Fn submenu's setting; the white balance submenus show their own bar.
 */
fun FnItemLabelVisible(isPro: Boolean, isFnSubmenuOpened: Boolean, isWbSubmenuOpened: Boolean): Boolean =
    isPro && isFnSubmenuOpened && !isWbSubmenuOpened

/**
 * The focus slider stays with the focus magnifier, but gives way to the other menus.
 */
fun MfSliderVisible(isAnyFnMenuOpened: Boolean, isFocusMagMenuOpened: Boolean, dispUiVisible: Boolean): Boolean =
    (!isAnyFnMenuOpened || isFocusMagMenuOpened) && dispUiVisible

/**
 * The quick record view shows during a quick recording until it is locked.
 */
fun QuickRecordViewVisible(capturingMode: CapturingMode, isQuickRecordLocked: Boolean): Boolean =
    capturingMode.isQuickRecord && !isQuickRecordLocked

fun BottomAreaVisible(isFocusMagMenuOpened: Boolean, isNeedHideOverlayViews: Boolean): Boolean =
    !isFocusMagMenuOpened && !isNeedHideOverlayViews

/**
 * A new value each time something that enables or disables the pro mode's controls changes.
 */
data class UpdateCtrlEnableTrigger(val isBurstPostProcessing: Boolean, val saving: Boolean, val trigger: Unit)
