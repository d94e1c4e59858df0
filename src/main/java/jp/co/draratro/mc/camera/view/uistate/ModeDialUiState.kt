/*
 * Holds the selected tab-level capturing UI mode and derives from it, and from camera settings and
 * status, which mode-dial controls are visible or enabled. setCapturingUiMode is the only writer
 * of the mode; its changes feed isMoreUiMode, the tab index helpers and changeModeEvent.
 * getCapturingUiMode and getCapturingMode translate between settings-level CapturingMode values
 * and UI modes, with PRO and the fallback case resolved through stored settings values.
 * changeProModeCapturingMode does nothing until operator is set.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.PHOTO_BASIC
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.PHOTO_BOKEH
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.VIDEO_BASIC
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.VIDEO_SLOW_MOTION
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.util.post
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.CapturingMoreUiMode
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls

/**
 * This class is to hold mode dial related UI state.
 */
class ModeDialUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val messageUiState: MessageUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val viewFinderUiState: ViewFinderUiState,
    private val focusMagnificationUiState: FocusMagnificationUiState
) {
    /**
     * changeProModeCapturingMode forwards to this at call time, and every call is skipped while it
     * is null.
     */
    var operator: CameraOperator? = null
    /**
     * Starts null and is updated only when setCapturingUiMode actually changes the mode.
     */
    var lastTargetCapturingUIMode: CapturingUiMode? = null

    /**
     * Starts at PHOTO, so the index helpers and changeModeEvent have a value before any mode is
     * selected.
     */
    private val _capturingUiMode = MutableLiveData(CapturingUiMode.PHOTO)
    val capturingUiMode = _capturingUiMode.asLiveData()

    /**
     * The preview-started value itself is ignored; it only makes this re-emit the current UI mode
     * alongside mode changes.
     */
    val changeModeEvent = notNulls(
        cameraStatusModel.previewStarted.post(),
        capturingUiMode,
    ) { _, capturingUiMode ->
        capturingUiMode
    }

    /**
     * distinctUntilChanged drops repeated values, so a capturing-mode update that maps to the same
     * result does not notify observers again.
     */
    val capturingMoreUIMode: LiveData<CapturingMoreUiMode> =
        cameraSettingsModel.capturingMode.map(capturingMoreUiModeMapper).distinctUntilChanged()

    val isMoreUiMode: LiveData<Boolean> =
        capturingUiMode.map(isMoreUiModeMapper).distinctUntilChanged()

    val isMoreModeBottomAreaGone: LiveData<Boolean> = notNulls(
        cameraSettingsModel.isMore,
        cameraSettingsModel.isFocusMagnificationOn,
        isMoreModeBottomAreaGoneCombiner
    )

    val isPickerGone: LiveData<Boolean> = notNulls(
        cameraStatusModel.recording,
        cameraSettingsModel.isOneShot,
        proModeCommonUiState.isFocusMagMenuOpened,
        proModeCommonUiState.isNeedHideOverlayViews,
        cameraSettingsModel.capturingMode,
        isPickerGoneCombiner
    )

    val isBackButtonGone: LiveData<Boolean> = cameraStatusModel.recording.map(isBackButtonGoneMapper)

    /**
     * Tab order used by the index helpers. A mode that is not in this list gives index -1.
     */
    private val capturingUiModeList = CapturingUiMode.getTabModes().toList()

    val proModeResourceId: LiveData<Int> = cameraSettingsModel.capturingMode.map(proModeResourceIdMapper)

    val isModeChangeEnabled: LiveData<Boolean> = notNulls(
        cameraStatusModel.canChangeMode,
        messageUiState.isDialogShown,
        viewFinderUiState.colorAndBrightnessChanging,
        focusMagnificationUiState.isFocusMagnifierPreparing,
        isPickerGone,
        isModeChangeEnabledCombiner
    )

    /**
     * indexOf returns -1 when the current value is null or not a tab mode.
     */
    private fun getCurrentCapturingUiModeIndex(): Int = capturingUiModeList.indexOf(capturingUiMode.value)

    /**
     * Moving right means moving to a lower index. With current index 2 this returns 1; with index
     * 0 it returns -1, meaning there is no tab. A current index of -1 also returns -1.
     */
    fun getNextRightCapturingUiModeIndex(): Int =
        if (getCurrentCapturingUiModeIndex() >= 1) getCurrentCapturingUiModeIndex() - 1 else -1

    /**
     * Moving left means moving to a higher index. With five tabs (lastIndex 4), index 3 gives 4
     * and index 4 gives -1. A current index of -1 passes the check and yields 0.
     */
    fun getNextLeftCapturingModeUiIndex(): Int =
        if (getCurrentCapturingUiModeIndex() <= capturingUiModeList.lastIndex - 1) {
            getCurrentCapturingUiModeIndex() + 1
        } else {
            -1
        }

    /**
     * The timestamp is logged only on a PHOTO-to-VIDEO or VIDEO-to-PHOTO switch. Setting the mode
     * it already has leaves lastTargetCapturingUIMode unchanged and does not notify observers.
     * Assigning value requires the main thread, as LiveData does.
     */
    fun setCapturingUiMode(nextCapturingUiMode: CapturingUiMode) {
        if (
            (_capturingUiMode.value == CapturingUiMode.PHOTO && nextCapturingUiMode == CapturingUiMode.VIDEO) ||
            (_capturingUiMode.value == CapturingUiMode.VIDEO && nextCapturingUiMode == CapturingUiMode.PHOTO)
        ) {
            CamLog.d("KeyTimestamp CHANGE_STILL_VIDEO currentElapsedRealtimeNanos = " + SystemClock.elapsedRealtimeNanos())
        }
        if (_capturingUiMode.value != nextCapturingUiMode) {
            lastTargetCapturingUIMode = nextCapturingUiMode
            _capturingUiMode.value = nextCapturingUiMode
        }
    }

    /**
     * The specific modes are checked before isPro and isMore, so VIDEO_BASIC, VIDEO_SLOW_MOTION
     * and PHOTO_BOKEH never fall into those checks. Anything unmatched becomes PHOTO.
     */
    fun getCapturingUiMode(capturingMode: CapturingMode): CapturingUiMode {
        return when {
            capturingMode == VIDEO_BASIC -> CapturingUiMode.VIDEO
            capturingMode == VIDEO_SLOW_MOTION -> CapturingUiMode.SLOW_MOTION
            capturingMode == PHOTO_BOKEH -> CapturingUiMode.BOKEH
            capturingMode.isPro() -> CapturingUiMode.PRO
            capturingMode.isMore() -> CapturingUiMode.MORE
            else -> CapturingUiMode.PHOTO
        }
    }

    /**
     * PRO returns the last stored pro mode, and any other unlisted UI mode keeps the current
     * capturing mode. Either branch throws if that LiveData has no value yet.
     */
    fun getCapturingMode(capturingUiMode: CapturingUiMode): CapturingMode {
        return when (capturingUiMode) {
            CapturingUiMode.PHOTO -> PHOTO_BASIC
            CapturingUiMode.VIDEO -> VIDEO_BASIC
            CapturingUiMode.BOKEH -> PHOTO_BOKEH
            CapturingUiMode.SLOW_MOTION -> VIDEO_SLOW_MOTION
            CapturingUiMode.PRO -> cameraSettingsModel.lastProCapturingMode.value!!
            else -> cameraSettingsModel.capturingMode.value!!
        }
    }

    /**
     * Non-pro modes are ignored. A pro mode is applied and also stored under
     * LAST_PRO_CAPTURING_MODE.
     */
    fun changeProModeCapturingMode(capturingMode: CapturingMode) {
        if (capturingMode.isPro()) {
            operator?.setCapturingMode(capturingMode)
            operator?.setSetting(CommonSettings.LAST_PRO_CAPTURING_MODE, capturingMode)
        }
    }

}
