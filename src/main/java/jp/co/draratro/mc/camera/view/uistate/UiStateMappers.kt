/*
 * The rules by which FlashUiState, IndicatorUiState and ModeDialUiState turn the models' values
 * into what their buttons and indicators show.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.rtmp.NetworkManager
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.view.viewmodel.CapturingMoreUiMode
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode

// Flash, display flash and photo light buttons

/**
 * Auto flash that the scene needs shows as flash on.
 */
internal val flashModeButtonSrcMapper: (Flash, Boolean) -> Int? = { flash, isFlashRequired ->
    if (flash == Flash.AUTO && isFlashRequired) Flash.ON.iconId else flash.iconId
}

/**
 * The flash is set while previewing, with no menu or magnifier over the preview; not in a burst,
 * and in pro mode not while saving.
 */
internal val flashModeButtonEnabledMapper: (Boolean, DriveMode, ShutterSpeed, CapturingMode, Boolean, Boolean, Boolean) -> Boolean? =
    { previewing, driveMode, _, capturingMode, saving, isAnyFnMenuOpened, isFocusMagnificationOn ->
        previewing && !driveMode.isBurstMode && !(capturingMode.isPro && saving) &&
            !isAnyFnMenuOpened && !isFocusMagnificationOn
    }

internal val flashModeButtonVisibleMapper: (CapturingMode, SettingAppearance) -> Boolean? =
    { _, appearance -> appearance != SettingAppearance.INVISIBLE }

internal val displayFlashModeButtonSrcMapper: (DisplayFlash, Boolean) -> Int? = { displayFlash, isFlashRequired ->
    if (displayFlash == DisplayFlash.DISPLAY_AUTO && isFlashRequired) DisplayFlash.DISPLAY_ON.iconId else displayFlash.iconId
}

internal val displayFlashModeButtonVisibleMapper: (CapturingMode, SettingAppearance) -> Boolean? =
    { _, appearance -> appearance != SettingAppearance.INVISIBLE }

internal val photoLightModeButtonSrcMapper: (PhotoLight) -> Int? = { it.iconId }

/**
 * The light can be switched when the camera is ready, and while recording.
 */
internal val isPhotoLightButtonClickableMapper: (Boolean, Boolean) -> Boolean? = { ready, recording -> ready || recording }

internal val photoLightButtonVisibleMapper: (SettingAppearance) -> Boolean? = { it != SettingAppearance.INVISIBLE }

// Level meter

/**
 * Overlays stay hidden while the camera opens, captures or records.
 */
internal fun isInOverlayDisabledCondition(cameraEvent: CameraEvent): Boolean = cameraEvent.inOverlayDisabledState

// Indicators

internal val indicatorVisibleMapper: (CapturingMode, Boolean) -> Boolean? = { _, initializing -> !initializing }

/**
 * Not over the More grid, nor during a locked quick recording.
 */
internal val remoteControlVisibleMapper: (Boolean, CapturingMode, RemoteControl, Boolean) -> Boolean? =
    { isMoreUiMode, _, remoteControl, isQuickRecordLocked ->
        !isMoreUiMode && remoteControl == RemoteControl.ON && !isQuickRecordLocked
    }

internal val enduranceModeVisibleMapper: (Boolean, CapturingMode, EnduranceMode) -> Boolean? =
    { isMoreUiMode, _, enduranceMode -> !isMoreUiMode && enduranceMode == EnduranceMode.ON }

internal val networkIndicatorVisibleMapper: (Boolean) -> Boolean? = { isStreaming -> isStreaming }

internal val noNetworkMapper: (NetworkManager.NetworkState) -> Boolean? = { it == NetworkManager.NetworkState.NO_NETWORK }
internal val vpnMapper: (NetworkManager.NetworkState) -> Boolean? = { it == NetworkManager.NetworkState.VPN }
internal val networkErrorMapper: (NetworkManager.NetworkState) -> Boolean? = { it == NetworkManager.NetworkState.ERROR }

/**
 * Streaming shows either the network's icon or, with no usable network, the offline one.
 */
internal val networkIconVisibleFunction: (Boolean, Boolean?, Boolean?, Boolean?) -> Boolean? =
    { isStreaming, isNoNetwork, isVpn, isNetworkError -> isStreaming && isNoNetwork != true && isVpn != true && isNetworkError != true }

internal val networkOfflineVisibleMapper: (Boolean, Boolean?, Boolean?, Boolean?) -> Boolean? =
    { isStreaming, isNoNetwork, isVpn, isNetworkError -> isStreaming && (isNoNetwork == true || isVpn == true || isNetworkError == true) }

internal val bitrateVisibleMapper: (Boolean, Boolean) -> Boolean? = { isStreaming, streaming -> isStreaming && streaming }

internal val externalMicVisibleMapper: (Boolean, CapturingMode, Boolean) -> Boolean? =
    { isMoreUiMode, capturingMode, isExternalMic -> !isMoreUiMode && capturingMode.isVideo && isExternalMic }

// Mode dial

internal val capturingMoreUiModeMapper: (CapturingMode) -> CapturingMoreUiMode = CapturingMoreUiMode::from

internal val isMoreUiModeMapper: (CapturingUiMode) -> Boolean = { it == CapturingUiMode.MORE }

/**
 * The More grid's bottom area shows in a More mode, unless the focus magnifier covers it.
 */
internal val isMoreModeBottomAreaGoneCombiner: (Boolean, Boolean) -> Boolean =
    { isMore, isFocusMagnificationOn -> !isMore || isFocusMagnificationOn }

/**
 * The mode picker goes while recording, in a one-shot or quick-record mode, and under the focus
 * magnifier or a white balance measurement.
 */
internal val isPickerGoneCombiner: (Boolean, Boolean, Boolean, Boolean, CapturingMode) -> Boolean =
    { recording, isOneShot, isFocusMagMenuOpened, isNeedHideOverlayViews, capturingMode ->
        recording || isOneShot || isFocusMagMenuOpened || isNeedHideOverlayViews || capturingMode.isQuickRecord
    }

internal val isBackButtonGoneMapper: (Boolean) -> Boolean = { recording -> recording }

/**
 * The pro tab names the pro mode in use.
 */
internal val proModeResourceIdMapper: (CapturingMode) -> Int = { capturingMode ->
    when (capturingMode) {
        CapturingMode.PHOTO_PRO_P -> R.string.camera_strings_pro_mode_p_txt
        CapturingMode.PHOTO_PRO_S -> R.string.camera_strings_pro_mode_s_txt
        CapturingMode.PHOTO_PRO_M -> R.string.camera_strings_pro_mode_m_txt
        CapturingMode.PHOTO_PRO_MR -> R.string.camera_strings_pro_mode_mr_txt
        else -> R.string.camera_strings_pro_mode_auto_txt
    }
}

internal val isModeChangeEnabledCombiner: (Boolean, Boolean, Boolean, Boolean, Boolean) -> Boolean =
    { canChangeMode, isDialogShown, colorAndBrightnessChanging, isFocusMagnifierPreparing, isPickerGone ->
        canChangeMode && !isDialogShown && !colorAndBrightnessChanging && !isFocusMagnifierPreparing && !isPickerGone
    }
