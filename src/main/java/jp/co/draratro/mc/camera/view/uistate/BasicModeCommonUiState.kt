/*
 * What the basic mode's screens share: the layout of the capturing mode, the menus they close
 * together, the remote control's focus keys and the streaming quick setting.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.map
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import kotlinx.coroutines.CoroutineScope

class BasicModeCommonUiState(
    private val viewModelScope: CoroutineScope,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
) {
    /**
     * The capturing mode whose layout the screens show.
     */
    val layoutType = cameraSettingsModel.capturingMode.map { it.layoutMode }

    val onCloseAllMenu = LiveEvent<BasicModeCloseMenuReason>()

    /**
     * (isPlusKey, isKeyDown) of each focus key of the remote control.
     */
    val onFocusChangedByRemoconEvent = LiveEvent<Pair<Boolean, Boolean>>()

    private val _showStreamingQuickSetting = MutableLiveData(false)
    val showStreamingQuickSetting: LiveData<Boolean> = _showStreamingQuickSetting

    /**
     * The capture pane gives way to the streaming quick setting while that is shown.
     */
    val capturePaneInvisible: LiveData<Boolean> = showStreamingQuickSetting

    /**
     * Which of the seamless zoom sliders is gone: the seamless layout outside macro shows the
     * bokeh slider in the bokeh modes, else the multi-frame HDR slider while that is on, else the
     * normal one.
     */
    private fun seamlessLensGone(shown: (isBokeh: Boolean, isMfHdrOn: Boolean) -> Boolean): LiveData<Boolean> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.isSeamless,
            cameraSettingsModel.isMacro,
            cameraSettingsModel.isBokeh,
            cameraSettingsModel.videoMfHdr,
        ) { isSeamless, isMacro, isBokeh, videoMfHdr ->
            !(isSeamless && !isMacro && shown(isBokeh, videoMfHdr == VideoMfHdr.MF_HDR_ON))
        }

    private val normalSeamlessLensGone = seamlessLensGone { isBokeh, isMfHdrOn -> !isBokeh && !isMfHdrOn }
    private val videoMfHdrSeamlessLensGone = seamlessLensGone { isBokeh, isMfHdrOn -> !isBokeh && isMfHdrOn }
    private val bokehSeamlessLensGone = seamlessLensGone { isBokeh, _ -> isBokeh }

    fun isNormalSeamlessLensGone(): LiveData<Boolean> = normalSeamlessLensGone
    fun isVideoMfHdrSeamlessLensGone(): LiveData<Boolean> = videoMfHdrSeamlessLensGone
    fun isBokehSeamlessLensGone(): LiveData<Boolean> = bokehSeamlessLensGone

    fun closeAllMenu(reason: BasicModeCloseMenuReason) {
        _showStreamingQuickSetting.value = false
        onCloseAllMenu.value = reason
    }

    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        onFocusChangedByRemoconEvent.value = isPlusKey to isKeyDown
    }

    fun showStreamingQuickSetting() {
        _showStreamingQuickSetting.value = true
    }

    fun toggleStreamingQuickSettingVisible() {
        _showStreamingQuickSetting.value = _showStreamingQuickSetting.value != true
    }

    /**
     * Whether the basic mode's main fragment has its view; the viewfinder shows its overlay in the
     * basic modes only then.
     */
    private val _isViewCreated = MutableLiveData(false)
    val isViewCreated: LiveData<Boolean> = _isViewCreated

    fun setViewCreated(isViewCreated: Boolean) {
        _isViewCreated.value = isViewCreated
    }

    fun onPause() {
        _showStreamingQuickSetting.value = false
    }
}
