/*
 * The basic mode's quick settings; they act on the camera through the operator. The streaming
 * quick setting offers where the stream goes, with the current destination selected.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItem
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemType
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingOptionItem
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel

/**
 * Builds the streaming quick setting from the stored settings each time it is asked, and passes
 * dialog requests on to MessageUiState.
 */
class BasicModeQuickSettingUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val captureControlUiState: CaptureControlUiState,
    private val messageUiState: MessageUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val launcherModel: LauncherModel,
) {
    /** The streaming quick setting is open; the viewfinder's streaming hint gives way to it. */
    val streamingQuickSettingVisible = basicModeCommonUiState.showStreamingQuickSetting

    private var operator: CameraOperator? = null

    /**
     * The operator may be set back to null, so it is held as nullable.
     */
    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    /**
     * Shows the dialog through MessageUiState rather than showing it here.
     */
    fun showDialog(dialogId: DialogId) {
        messageUiState.showDialog(dialogId)
    }

    /**
     * Reads CameraProSetting afresh on each call, so the item reflects the settings only as they
     * stood at that moment; call again after a change.
     */
    fun createStreamingQuickSettingItem(): QuickSettingItem {
        val settings = CameraProSetting.getInstance()
        // The stored destination; its text id becomes the item's value text, and it marks which
        // option is selected.
        val current = settings[CommonSettings.STREAMING_CONNECT_MODE]
        // Gives each option its appearance; the option adapters dim any option whose appearance is
        // not ENABLED.
        val checker = SettingAppearanceChecker(settings)
        return QuickSettingItem(
            CommonSettings.STREAMING_CONNECT_MODE,
            R.string.camera_strings_streaming_connect_to_txt,
            current.textId,
            0,
            false,
            QuickSettingItemType.Streaming,
            StreamingConnectMode.values().map {
                // Every StreamingConnectMode value becomes one option, in declaration order, and
                // only the value equal to the stored destination is selected.
                QuickSettingOptionItem(it, it.textId, it.iconId, it == current, checker.checkValue(it))
            }
        )
    }
}
