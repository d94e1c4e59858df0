/*
 * Holds the observable state behind the Pro mode bottom pane: which of the EV, shutter-speed or
 * ISO controls is shown, the slider option lists and positions derived from camera settings, and
 * whether the display button and controls can be used. Derived values are LiveData chains built
 * from the settings model, the status model and the shared Pro mode state. User actions go back
 * out through the operator, which has to be assigned before any setting can change.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.Ev
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls
import jp.co.draratro.mc.camera.view.widget.CameraStatusBarPresenter

class ProModeBottomPaneUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {
    /**
     * Assigned from outside after construction; while it is null, setSetting and the display
     * button change no setting.
     */
    var operator: CameraOperator? = null
    /**
     * Starts on the EV layout; only changeBottomOperationLayout and
     * changeOperationLayoutByCapturingMode write it, and since they assign value directly they
     * must run on the main thread.
     */
    private val _operationLayout =
        MutableLiveData<BottomOperationLayoutType>(BottomOperationLayoutType.EvOperationLayout)
    val operationLayout = _operationLayout.asLiveData()

    /**
     * Null until a label is tapped, then holds the last id passed to onSsIsoEvLabelClicked.
     */
    private val _ssIsoEvLabelId = MutableLiveData<Int?>(null)
    val ssIsoEvLabelId = _ssIsoEvLabelId.asLiveData()

    /**
     * The options depend only on the camera id; distinctUntilChanged keeps an unchanged list from
     * re-emitting and recomputing evProgress.
     */
    val evOptions =
        cameraSettingsModel.cameraId.map { Ev.getOptions(it) }.distinctUntilChanged()
    /**
     * The slider position is the index of the current EV in the options, so a value missing from
     * the list gives -1.
     */
    val evProgress = evOptions.notNulls(cameraSettingsModel.ev) { options, ev ->
        options.indexOf(ev)
    }
    /**
     * The ISO choices depend on capturing mode, camera, resolution and zoom together, so a change
     * in any one of them rebuilds the list.
     */
    val isoOptions = cameraSettingsModel.capturingMode.notNulls(
        cameraSettingsModel.cameraId,
        cameraSettingsModel.resolution,
        cameraSettingsModel.hybridZoom
    ) { capturingMode, cameraId, resolution, hybridZoom ->
        Iso.getOptions(capturingMode, cameraId, resolution, hybridZoom)
    }.distinctUntilChanged()

    /**
     * Uses the same index lookup as evProgress and gives -1 when the current ISO is not offered
     * for this combination.
     */
    val isoProgress = isoOptions
        .notNulls(
            cameraSettingsModel.iso
        ) { isos, iso ->
            isos.indexOf(iso)
        }

    val dispUiVisible = cameraSettingsModel.displayMode.notNulls(
        cameraSettingsModel.isPro
    ) { displayMode: DisplayMode, isPro: Boolean ->
        displayMode == DisplayMode.NORMAL && isPro
    }

    /**
     * Recomputed only when the trigger emits, because the status flags are read as snapshots, so a
     * change in these flags alone does not update it. Controls are enabled only when no busy flag
     * is true, and a null flag counts as not busy.
     */
    val proModeUiEnabled = proModeCommonUiState.updateCtrlEnableTrigger.map {
        !(cameraStatusModel.isBurstPostProcessing.value == true ||
            cameraStatusModel.initializing.value == true ||
            cameraStatusModel.selftimering.value == true ||
            cameraStatusModel.capturing.value == true ||
            cameraSettingsModel.autoFocusLock.value?.booleanValue == true ||
            cameraStatusModel.saving.value == true)
    }

    /**
     * The display button also stays disabled while any Fn menu is open.
     */
    val dispButtonEnabled = proModeUiEnabled
        .notNulls(proModeCommonUiState.isAnyFnMenuOpened) { proModeUiEnabled, anyFnMenuOpened ->
            proModeUiEnabled && !anyFnMenuOpened
        }
    val dispButtonVisible = cameraSettingsModel.isPro
    /**
     * Maps the current layout to its footer label, and an open Fn menu yields null so that no
     * footer text is shown.
     */
    val changeFooterTextState =
        this._operationLayout.notNulls(proModeCommonUiState.isAnyFnMenuOpened) { bottomOperationLayout, isMenuOpen ->
            when {
                isMenuOpen -> null
                bottomOperationLayout == BottomOperationLayoutType.EvOperationLayout -> CameraStatusBarPresenter.FooterTextType.EV
                bottomOperationLayout == BottomOperationLayoutType.SsOperationLayout -> CameraStatusBarPresenter.FooterTextType.SS
                bottomOperationLayout == BottomOperationLayoutType.IsoOperationLayout -> CameraStatusBarPresenter.FooterTextType.ISO
                else -> null
            }
        }

    fun <T> setSetting(key: SettingKey.Key<T>, value: T) {
        operator?.apply {
            setSetting(key, value)
        }
    }

    fun onDispButtonClicked() {
        // The next mode is worked out from the current display mode and the custom extension data,
        // and either value can still be null at this point.
        val nextMode = DisplayMode.getNextState(
            cameraSettingsModel.displayMode.value,
            cameraSettingsModel.dispCustomExtensionData.value
        )
        setSetting(CommonSettings.DISPLAY_MODE, nextMode)
        // The usage event is sent even when operator is null and no setting was changed.
        IddSettingEvent()
            .changeLocation(IddUserControl.PREVIEW)
            .setting(CommonSettings.DISPLAY_MODE)
            .send()
    }

    sealed interface BottomOperationLayoutType {
        object EvOperationLayout : BottomOperationLayoutType
        object SsOperationLayout : BottomOperationLayoutType
        object IsoOperationLayout : BottomOperationLayoutType
    }

    fun changeBottomOperationLayout(operationLayout: BottomOperationLayoutType) {
        _operationLayout.value = operationLayout
    }

    /**
     * Only PSM capturing modes move the layout: PHOTO_PRO_P shows EV, any other PSM mode shows
     * shutter speed, and non-PSM modes keep the current layout.
     */
    fun changeOperationLayoutByCapturingMode(mode: CapturingMode) {
        if (mode.isPSM()) {
            if (mode == CapturingMode.PHOTO_PRO_P) {
                _operationLayout.value = BottomOperationLayoutType.EvOperationLayout
            } else {
                _operationLayout.value = BottomOperationLayoutType.SsOperationLayout
            }
        }
    }

    fun onSsIsoEvLabelClicked(id: Int) {
        _ssIsoEvLabelId.value = id
    }
}
