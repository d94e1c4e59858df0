/*
 * Exposes the flash, display-flash and photo-light header buttons to the view as LiveData and
 * turns button taps into setting changes. Each button's icon, enabled, clickable and visible state
 * comes from combining settings and status streams from the two models, plus menu state from the
 * pro-mode UI state, through mapper functions. The toggle methods read the current setting values
 * and write the next value through operator, so taps change nothing until operator is assigned.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class FlashUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {
    /**
     * Receives every setting write made by the toggle methods; while it is null, a toggle only
     * sends its usage event.
     */
    var operator: CameraOperator? = null

    /**
     * The flash icon depends on both the chosen flash setting and whether the status model reports
     * that flash is currently required.
     */
    val flashModeButtonSrc: LiveData<Int?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.flash,
            cameraStatusModel.isFlashRequired,
            flashModeButtonSrcMapper
        )
    /**
     * Enablement is recomputed whenever any of these seven streams changes; previewing is
     * deduplicated first, so repeated identical values do not trigger a recomputation.
     */
    val isFlashModeButtonEnabled: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraStatusModel.previewing.distinctUntilChanged(),
            cameraSettingsModel.driveMode,
            cameraSettingsModel.shutterSpeed,
            cameraSettingsModel.capturingMode,
            cameraStatusModel.saving,
            proModeCommonUiState.isAnyFnMenuOpened,
            cameraSettingsModel.isFocusMagnificationOn,
            flashModeButtonEnabledMapper
        )
    val isFlashModeButtonClickable: LiveData<Boolean?> = cameraStatusModel.ready
    val flashModeButtonVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.flashAppearance,
            flashModeButtonVisibleMapper
        )

    /**
     * Cycles flash between OFF and an on-state chosen by mode.
     */
    fun toggleFlashMode() {
        // A null flash value also takes this branch, so the next branch runs only when the value
        // is exactly OFF.
        if (cameraSettingsModel.flash.value != Flash.OFF) {
            operator?.setSetting(CameraSettings.FLASH, Flash.OFF)
        } else if (cameraSettingsModel.flash.value == Flash.OFF) {
            val capturingMode = cameraSettingsModel.capturingMode.value
            // With OFF current: pro mode with computational mode ON gives AUTO, pro mode otherwise
            // gives ON, and a non-pro or null capturing mode gives AUTO.
            if (capturingMode?.isPro == true) {
                if (cameraSettingsModel.computationalMode.value == ComputationalMode.ON)
                    operator?.setSetting(CameraSettings.FLASH, Flash.AUTO)
                else
                    operator?.setSetting(CameraSettings.FLASH, Flash.ON)
            } else {
                operator?.setSetting(CameraSettings.FLASH, Flash.AUTO)
            }
        }
        // Sent on every call, including when operator is null and no setting was written.
        IddSettingEvent()
            .changeLocation(IddUserControl.HEADER)
            .setting(CameraSettings.FLASH).send()
    }

    val displayFlashModeButtonSrc: LiveData<Int?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.displayFlash,
            cameraStatusModel.isFlashRequired,
            displayFlashModeButtonSrcMapper
        )
    /**
     * Unlike the flash button, the display-flash button is enabled purely by previewing, with no
     * other conditions.
     */
    val isDisplayFlashModeButtonEnabled: LiveData<Boolean?> =
        cameraStatusModel.previewing
    val isDisplayFlashModeButtonClickable: LiveData<Boolean?> =
        cameraStatusModel.ready
    val displayFlashModeButtonVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.displayFlashAppearance,
            displayFlashModeButtonVisibleMapper
        )

    /**
     * Any value other than DISPLAY_OFF, including null, switches to DISPLAY_OFF; only DISPLAY_OFF
     * switches to DISPLAY_AUTO.
     */
    fun toggleDisplayFlashMode() {
        if (cameraSettingsModel.displayFlash.value != DisplayFlash.DISPLAY_OFF) {
            operator?.setSetting(CameraSettings.DISPLAY_FLASH, DisplayFlash.DISPLAY_OFF)
        } else {
            operator?.setSetting(CameraSettings.DISPLAY_FLASH, DisplayFlash.DISPLAY_AUTO)
        }
    }

    val photoLightModeButtonSrc: LiveData<Int?> =
        cameraSettingsModel.photoLight.map(photoLightModeButtonSrcMapper)
    /**
     * Enabled while previewing or recording, unless the focus magnification menu is open; for
     * example, recording with the menu closed gives true.
     */
    val isPhotoLightButtonEnabled: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraStatusModel.previewing,
            cameraStatusModel.recording,
            proModeCommonUiState.isFocusMagMenuOpened
        ) { previewing, recording, focusMagMenuOpened ->
            (previewing == true || recording == true) && focusMagMenuOpened != true
        }
    val isPhotoLightButtonClickable: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraStatusModel.ready,
            cameraStatusModel.recording,
            isPhotoLightButtonClickableMapper
        )
    val photoLightButtonVisible: LiveData<Boolean?> =
        cameraSettingsModel.photoLightAppearance.map(photoLightButtonVisibleMapper)

    /**
     * Taps are ignored while the photo light is INVISIBLE; a null appearance does not block the
     * toggle.
     */
    fun togglePhotoLightMode() {
        if (cameraSettingsModel.photoLightAppearance.value != SettingAppearance.INVISIBLE) {
            // Only ON switches to OFF; OFF or a null value switches to ON.
            if (cameraSettingsModel.photoLight.value == PhotoLight.ON)
                operator?.setSetting(CameraSettings.PHOTO_LIGHT, PhotoLight.OFF)
            else
                operator?.setSetting(CameraSettings.PHOTO_LIGHT, PhotoLight.ON)
        }
    }
}
