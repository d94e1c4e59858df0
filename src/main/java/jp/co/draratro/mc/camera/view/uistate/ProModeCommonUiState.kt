/*
 * Tracks which Pro mode function menu is open and turns that one value into many visibility flags
 * for the camera screen. Opening and closing menus goes through a back stack: the menu at its top
 * is published to `_currentMenuState`. From that state flow, the `is...Opened` flows are derived
 * and mirrored as LiveData. Those flags are then combined with display mode, Pro mode, capture
 * mode and preview cover state to decide which views show. A separate trigger tells observers to
 * re-check control enable state when certain settings, storage or saving state change.
 * The `toMenuType` extension maps each Fn item to the submenu that opens for it, so that
 * `launchFnSubmenu` can decide which menu to show.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import java.util.ArrayDeque
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.util.asLiveData as asLiveDataUtil
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState.Menu
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState.FnType
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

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

class ProModeCommonUiState(
    private val viewModelScope: CoroutineScope,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val messageUiState: MessageUiState,
    private val viewFinderUiState: ViewFinderUiState,
) {

    /**
     * `CameraProSetting.getInstance()` is called on every read, so no reference is held here.
     */
    private val settings: CameraProSetting
        get() = CameraProSetting.getInstance()

    /**
     * A new checker is built on every read, so `launchFnSubmenu` constructs one for `checkKey` and
     * another for the dialog lookup.
     */
    private val settingChecker: SettingAppearanceChecker
        get() = SettingAppearanceChecker(settings)

    // backRecordStack contains menu items searched by newest order from backwards.
    private val backRecordStack = ArrayDeque<Menu>()
    /**
     * Being a `StateFlow`, it drops a value equal to the current one. Because `Menu` subclasses
     * are data classes or objects, re-launching an identical menu emits nothing downstream.
     */
    private val _currentMenuState = MutableStateFlow<Menu>(Menu.None)

    /**
     * Fed only from `_currentMenuState` in `init`. It holds the previous value until the new one
     * is written, which is how `onMenuChanged` gets its old/new pair.
     */
    val currentMenuState = MediatorLiveData<Menu>()
    private val _isViewCreated = MutableLiveData(false)
    val isViewCreated = _isViewCreated.asLiveDataUtil()
    /**
     * Emits (previous, new). The first value is null before any menu state has arrived.
     */
    val onMenuChanged = LiveEvent<Pair<Menu?, Menu>>()

    val isAnyFnMenuOpened = _currentMenuState.anyFnMenuOpenedFlow()
        .distinctUntilChanged()
        .asLiveData()
    val isFnMainMenuOpened = _currentMenuState.fnMainMenuOpenedFlow().asLiveData()
    val isFnSubmenuOpened = _currentMenuState.fnSubmenuOpenedFlow()
        .distinctUntilChanged()
        .asLiveData()
    val isPopupFnSubmenuOpened = _currentMenuState.popupFnSubmenuOpenedFlow()
        .distinctUntilChanged()
        .asLiveData()
    val isFocusMagMenuOpened = _currentMenuState.focusMagMenuOpenedFlow()
        .distinctUntilChanged()
        .asLiveData()
    val isIsoSubmenuOpened = _currentMenuState.isoSubmenuOpenedFlow()
        .distinctUntilChanged()
        .asLiveData()
    val isEvSubmenuOpened = _currentMenuState.evSubmenuOpenedFlow()
        .distinctUntilChanged()
        .asLiveData()
    val isWbSubmenuOpened = _currentMenuState.wbSubmenuOpenedFlow()
        .distinctUntilChanged().asLiveData()
    val isWbSelectedSubmenuOpened = _currentMenuState.wbSelectedSubmenuOpenedFlow()
        .distinctUntilChanged().asLiveData()
    val isWbPalletSubmenuOpened = _currentMenuState.wbPalletSubmenuOpenedFlow()
        .distinctUntilChanged().asLiveData()
    val isWbFetchSubmenuOpened = _currentMenuState.wbFetchSubmenuOpenedFlow()
        .distinctUntilChanged().asLiveData()
    val isWbConfirmSubmenuOpened = _currentMenuState.wbConfirmSubmenuOpenedFlow()
        .distinctUntilChanged().asLiveData()
    val isWbFailSubmenuOpened = _currentMenuState.wbFailSubmenuOpenedFlow()
        .distinctUntilChanged().asLiveData()
    val isWbTemperatureSubmenuOpened = _currentMenuState.wbTemperatureSubmenuOpenedFlow()
        .distinctUntilChanged().asLiveData()
    val popupMenuInfoVisible = _currentMenuState.popupMenuInfoVisibleFlow()
        .distinctUntilChanged()
        .asLiveData()
    /**
     * Wraps the same flag, so it only changes when info visibility changes.
     */
    val popupMenuInfoSrc = popupMenuInfoVisible.map(::PopupMenuInfoSrc)
    val dispUiVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.displayMode,
        cameraSettingsModel.isPro,
        ::DispUiVisible,
    )
    val lensVisible = LiveDataMediators.notNulls(isAnyFnMenuOpened, dispUiVisible, ::LensVisible)
    /**
     * True only when no Fn menu is open and the display UI is visible. Opening any Fn menu hides
     * the main dial.
     */
    val bottomMainDialVisible = LiveDataMediators.notNulls(
        isAnyFnMenuOpened,
        dispUiVisible,
        { isAnyFnMenuOpened, dispUiVisible ->
            !isAnyFnMenuOpened && dispUiVisible
        },
    )
    val fnAreaVisible = LiveDataMediators.notNulls(isFnMainMenuOpened, dispUiVisible, ::FnAreaVisible)
    /**
     * True when either the popup submenu or the WB selected submenu is open, and the display UI is
     * visible.
     */
    val popUpSubMenuVisible = LiveDataMediators.notNulls(
        isPopupFnSubmenuOpened,
        isWbSelectedSubmenuOpened,
        dispUiVisible,
        { isPopupFnSubmenuOpened, isWbSelectedSubmenuOpened, dispUiVisible ->
            (isPopupFnSubmenuOpened || isWbSelectedSubmenuOpened) && dispUiVisible
        },
    )
    /**
     * ISO and EV count here alongside popup submenus, so this is true for any of the three while
     * the display UI is visible.
     */
    val isFnSubMenuVisible = LiveDataMediators.notNulls(
        isPopupFnSubmenuOpened,
        isIsoSubmenuOpened,
        isEvSubmenuOpened,
        dispUiVisible,
        { isPopupFnSubmenuOpened, isIsoSubmenuOpened, isEvSubmenuOpened, dispUiVisible ->
            (isPopupFnSubmenuOpened || isIsoSubmenuOpened || isEvSubmenuOpened) && dispUiVisible
        },
    )
    val isoSubMenuVisible = LiveDataMediators.notNulls(
        isIsoSubmenuOpened,
        dispUiVisible,
        { isIsoSubmenuOpened, dispUiVisible ->
            isIsoSubmenuOpened && dispUiVisible
        },
    )
    val evSubMenuVisible = LiveDataMediators.notNulls(
        isEvSubmenuOpened,
        dispUiVisible,
        { isEvSubmenuOpened, dispUiVisible ->
            isEvSubmenuOpened && dispUiVisible
        },
    )
    val fnItemLabelVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.isPro,
        isFnSubmenuOpened,
        isWbSubmenuOpened,
        ::FnItemLabelVisible,
    )
    val mfSliderVisible = LiveDataMediators.notNulls(
        isAnyFnMenuOpened,
        isFocusMagMenuOpened,
        dispUiVisible,
        ::MfSliderVisible,
    )
    private val _fnItemLabelTitleTextId = MutableStateFlow<Int?>(null)
    /**
     * The initial null is suppressed, and -1 is never forwarded, so observers keep the last real
     * resource id. Setting the same id twice emits once, because the source is a `StateFlow`.
     */
    val fnItemLabelTitleTextId = _fnItemLabelTitleTextId.filterNotNull().filterNot { it == -1 }.asLiveData()
    private val _fnItemLabelValueTextId = MutableStateFlow<Int?>(null)
    val fnItemLabelValueTextId = _fnItemLabelValueTextId.filterNotNull().filterNot { it == -1 }.asLiveData()

    /**
     * True only for a WB submenu whose type asks for overlays to be hidden; every other menu
     * yields false.
     */
    val isNeedHideOverlayViews = _currentMenuState.map {
        it is Menu.WBFnSubmenu && it.wbMenuType.isNeedHideOverlayMenu()
    }.distinctUntilChanged().asLiveData()
    val isWhiteBalanceStateBarOpened = _currentMenuState.map { currentMenuState ->
        currentMenuState is Menu.WBFnSubmenu && currentMenuState.wbMenuType.needDisplayWhiteBalanceStateBar()
    }.distinctUntilChanged().asLiveData()

    val isQuickRecordViewVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.isQuickRecordLocked,
        ::QuickRecordViewVisible,
    )

    val bottomAreaVisible = LiveDataMediators.notNulls(isFocusMagMenuOpened, isNeedHideOverlayViews, ::BottomAreaVisible)
    /**
     * Needs the display UI visible, no Fn menu open and the preview cover `Invisible`. For
     * example, an open Fn menu hides the bar even when the cover is `Invisible`.
     */
    val cameraStatusBarVisible = LiveDataMediators.notNulls(
        dispUiVisible,
        isAnyFnMenuOpened,
        viewFinderUiState.coverState,
        { dispUiVisible, isAnyFnMenuOpened, coverState ->
            dispUiVisible && !isAnyFnMenuOpened && coverState == PreviewCoverState.Invisible
        },
    )

    /**
     * Uses exactly the same condition as `cameraStatusBarVisible`, so the two bars change
     * together.
     */
    val systemStatusBarVisible = LiveDataMediators.notNulls(
        dispUiVisible,
        isAnyFnMenuOpened,
        viewFinderUiState.coverState,
        { dispUiVisible, isAnyFnMenuOpened, coverState ->
            dispUiVisible && !isAnyFnMenuOpened && coverState == PreviewCoverState.Invisible
        },
    )
    private val _updateCtrlEnableTrigger = LiveEvent<Unit>()
    /**
     * Combines burst post-processing, saving and the manual trigger event. Firing
     * `_updateCtrlEnableTrigger` produces a new combined value even when the two status values
     * have not changed.
     */
    val updateCtrlEnableTrigger = LiveDataMediators.notNulls(
        cameraStatusModel.isBurstPostProcessing,
        cameraStatusModel.saving,
        _updateCtrlEnableTrigger,
        ::UpdateCtrlEnableTrigger,
    )

    init {
        viewModelScope.launch {
            // Every distinct non-null menu state is handed to `menuCollector()`.
            _currentMenuState.nonNullMenuFlow().collect(menuCollector())
        }
        viewModelScope.launch {
            // Any change of capturing mode clears the whole back stack. `collectLatest` lets a
            // newer mode cancel handling of an older one.
            cameraSettingsModel.capturingMode.distinctUntilChanged().asFlow().collectLatest { closeAllSubmenu() }
        }
        // Reads the old value before overwriting it, so the pair sent to `onMenuChanged` is
        // ordered (old, new).
        currentMenuState.addSource(_currentMenuState.asLiveData()) {
            val lastMenu = currentMenuState.value
            currentMenuState.value = it
            onMenuChanged.value = lastMenu to it
        }
    }

    /**
     * `NONE` is rejected first, because the `getSettingKey()!!` below assumes every other type
     * carries a key. Disabled keys that have a message show a dialog instead of a menu. All other
     * appearances are ignored.
     */
    fun launchFnSubmenu(fnType: ProModeFnUiState.FnType) {
        if (fnType == ProModeFnUiState.FnType.NONE) return
        when (settingChecker.checkKey(fnType.getSettingKey()!!)) {
            // `toMenuType` may return null, in which case nothing is launched.
            SettingAppearance.ENABLED -> fnType.toMenuType()?.let(::launchMenu)
            SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE ->
                showDialog(settingChecker.getKeyRestrictionDialogId(fnType.getSettingKey()!!))

            else -> {
                // no-op
            }
        }
    }

    fun showDialog(dialogId: DialogId) {
        messageUiState.showDialog(dialogId)
    }

    fun launchWbFnSubmenu(wbMenuType: WbSubmenuType) {
        Menu.WBFnSubmenu(wbMenuType).let(::launchMenu)
    }

    /**
     * Acts as a toggle. From `None` it opens the main Fn menu; from any other menu it clears the
     * whole stack, not just one level.
     */
    fun onFnButtonClicked() {
        when (_currentMenuState.value) {
            Menu.None -> launchMenu(Menu.FnMenu)
            else -> closeAllSubmenu()
        }
    }

    /**
     * Hiding pops one level, so it only returns to the previous menu when the magnifier is the top
     * entry.
     */
    fun setFocusMagnifierMenuVisible(visible: Boolean) {
        when {
            visible -> launchMenu(Menu.FocusMagnifier)
            else -> backOneStep()
        }
    }

    /**
     * Only applies when the current menu is a popup submenu that has info. Other menus, and popup
     * submenus without info, are left untouched.
     */
    fun togglePopupMenuInfoVisible() {
        (_currentMenuState.value as? Menu.PopupFnSubmenu)?.let { popupFnSubmenu ->
            if (!popupFnSubmenu.withInfo) return
            // The current entry is replaced rather than stacked. A stack of
            // [Popup(infoVisible=false), FnMenu] becomes [Popup(infoVisible=true), FnMenu], so the
            // next back step returns to `FnMenu`.
            backRecordStack.poll() // pop current state.
            launchMenu(popupFnSubmenu.copy(infoVisible = !popupFnSubmenu.infoVisible))
        }
    }

    /**
     * Comparisons rely on data-class equality, so any `WBFnSubmenu` with the same type matches.
     * For example, [PALETTE, SELECT, FnMenu] is popped down to [SELECT, FnMenu], and the SELECT
     * submenu becomes current.
     */
    fun backOneStep() {
        if (_currentMenuState.value == Menu.None) return
        if (_currentMenuState.value == Menu.WBFnSubmenu(WbSubmenuType.PALETTE) ||
            _currentMenuState.value == Menu.WBFnSubmenu(WbSubmenuType.TEMPERATURE)
        ) {
            // remove all entries above the SELECT submenu to return back to it.
            while (backRecordStack.peek() != Menu.WBFnSubmenu(WbSubmenuType.SELECT)) {
                backRecordStack.poll()
            }
        } else backRecordStack.poll()
        // When the pop empties the stack, the state falls back to `Menu.None`.
        _currentMenuState.value = backRecordStack.peek() ?: Menu.None
    }

    fun closeAllSubmenu() {
        backRecordStack.clear()
        // The stack is empty at this point, so this always sets `Menu.None`.
        _currentMenuState.value = backRecordStack.peek() ?: Menu.None
    }

    fun setFnItemLabelValueTextId(@StringRes resId: Int) {
        _fnItemLabelValueTextId.value = resId
    }

    fun setViewCreated(isViewCreated: Boolean) {
        _isViewCreated.value = isViewCreated
    }

    private fun launchMenu(menu: Menu) {
        backRecordStack.push(menu)
        // The head was just pushed, so `peek()` cannot be null here.
        _currentMenuState.value = backRecordStack.peek()!!
    }

    /**
     * An Fn submenu puts its setting's title on the label; any other menu gives -1, which the
     * label's LiveData does not forward.
     */
    private fun menuCollector() = FlowCollector<Menu> { menu ->
        _fnItemLabelTitleTextId.value = (menu as? Menu.FnSubmenu)?.let { getFnItemTitleTextId(it.fnType) } ?: -1
    }

    fun triggerUpdateCtrlEnableState() {
        _updateCtrlEnableTrigger.value = Unit
    }

    /**
     * Only changes to these six keys fire the trigger. An empty list or other keys do nothing.
     */
    fun onCameraSettingsChanged(changedKeyNames: List<String>) {
        if (changedKeyNames.contains(CameraSettings.SHUTTER_SPEED.name) ||
            changedKeyNames.contains(CameraSettings.ISO.name) ||
            changedKeyNames.contains(CameraSettings.BACK_SOFT_SKIN.name) ||
            changedKeyNames.contains(CameraSettings.FOCUS_MAGNIFICATION.name) ||
            changedKeyNames.contains(CameraSettings.FOCUS_MODE.name) ||
            changedKeyNames.contains(CameraSettings.AUTO_FOCUS_LOCK.name)
        ) {
            triggerUpdateCtrlEnableState()
        }
    }

    fun onStorageStateChanged() {
        triggerUpdateCtrlEnableState()
    }

    /**
     * Maps each Fn type to its title string. Types not listed, including `NONE`, return null.
     */
    @StringRes
    internal fun getFnItemTitleTextId(fnType: ProModeFnUiState.FnType): Int? =
        when (fnType) {
            ProModeFnUiState.FnType.DRIVE_MODE -> R.string.camera_strings_drive_mode_txt
            ProModeFnUiState.FnType.FOCUS_MODE -> R.string.camera_strings_focus_mode_txt
            ProModeFnUiState.FnType.FLASH -> R.string.camera_strings_flash_title_txt
            ProModeFnUiState.FnType.METERING -> R.string.camera_strings_metering_txt
            ProModeFnUiState.FnType.WB -> R.string.camera_strings_wb_txt
            ProModeFnUiState.FnType.FOCUS_AREA -> R.string.camera_strings_focus_area_txt
            ProModeFnUiState.FnType.FACE_DETECTION -> R.string.camera_strings_face_eye_af_settings_txt
            ProModeFnUiState.FnType.PEAKING -> R.string.camera_strings_peaking_txt
            ProModeFnUiState.FnType.ASPECT_RATIO -> R.string.camera_strings_aspect_ratio_txt
            ProModeFnUiState.FnType.HDR -> R.string.camera_strings_dro_hdr_txt
            ProModeFnUiState.FnType.PHOTO_FORMAT -> R.string.camera_strings_file_format_txt
            ProModeFnUiState.FnType.SOFT_SKIN -> R.string.camera_strings_soft_skin_effect_txt
            ProModeFnUiState.FnType.FOCUS_FRAME_COLOR -> R.string.camera_strings_focus_frame_color_txt
            ProModeFnUiState.FnType.TOUCH_TO_ADJUST -> R.string.camera_strings_touch_function_title_txt
            ProModeFnUiState.FnType.GRID_LINE -> R.string.camera_strings_gridline_txt
            ProModeFnUiState.FnType.AUDIO_SIGNAL -> R.string.camera_strings_audio_signals_txt
            ProModeFnUiState.FnType.COLOR_TONE_PROFILE -> R.string.camera_strings_creative_look_txt
            ProModeFnUiState.FnType.PRODUCT_SHOWCASE -> R.string.camera_strings_product_showcase_txt
            ProModeFnUiState.FnType.FOCUS_MAGNIFICATION -> R.string.camera_strings_focus_magnifier_txt
            ProModeFnUiState.FnType.LOW_LIGHT_MODE -> R.string.camera_strings_fn_low_light_mode_txt
            ProModeFnUiState.FnType.ISO -> R.string.camera_strings_iso_txt
            ProModeFnUiState.FnType.EV -> R.string.camera_strings_exposure_value_txt
            ProModeFnUiState.FnType.COMPUTATIONAL_MODE -> R.string.camera_strings_computational_photo_title_txt
            else -> null
        }

    /**
     * The set of states the back stack can hold. Objects compare by identity and data classes by
     * value, which `backOneStep` and the `StateFlow` conflation both depend on.
     */
    sealed interface Menu {
        object None : Menu
        object FnMenu : Menu
        /**
         * Gives every submenu its Fn type. ISO, EV and WB fix theirs, while popup submenus take
         * one as a parameter.
         */
        sealed class FnSubmenu(open val fnType: ProModeFnUiState.FnType) : Menu
        /**
         * `withInfo` decides whether `togglePopupMenuInfoVisible` may flip `infoVisible`. The flag
         * starts false.
         */
        data class PopupFnSubmenu(
            override val fnType: ProModeFnUiState.FnType,
            val withInfo: Boolean,
            val infoVisible: Boolean = false,
        ) : FnSubmenu(fnType)
        object IsoFnSubmenu : FnSubmenu(ProModeFnUiState.FnType.ISO)
        object EvFnSubmenu : FnSubmenu(ProModeFnUiState.FnType.EV)
        /**
         * `wbMenuType` is the whole identity, so two WB submenus of the same type are equal.
         */
        data class WBFnSubmenu(
            val wbMenuType: WbSubmenuType,
        ) : FnSubmenu(ProModeFnUiState.FnType.WB)
        object FocusMagnifier : Menu
    }

    /**
     * Pairs an Fn submenu with a user setting value.
     */
    private data class FnInfoFinderItem(
        val menuType: Menu.FnSubmenu,
        val userSettingValue: UserSettingValue,
    )
}
