/*
 * Holds the indicator-area state for the camera view: visibility of the mode, remote control,
 * endurance, external mic and streaming network indicators, plus the network state, connection
 * level and bitrate text. Most flags come from combining settings, status and mode-dial streams
 * through mapper functions. The network flags derive from a private network state that
 * onConnectStateChanged sets. The bitrate is pushed in through onUpdateBitrate, and the
 * external-mic state through onAudioResourceChanged. The two network callbacks also copy their
 * values into the environment of the streaming-finished usage event.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.math.BigDecimal
import java.math.RoundingMode
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.idd.value.IddNetworkState
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager
import jp.co.draratro.mc.camera.rtmp.NetworkManager
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class IndicatorUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val modeDialUiState: ModeDialUiState
) {
    val isIndicatorVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            cameraStatusModel.initializing,
            indicatorVisibleMapper
        )
    val isRemoteControlVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            modeDialUiState.isMoreUiMode,
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.remoteControl,
            cameraStatusModel.isQuickRecordLocked,
            remoteControlVisibleMapper
        )

    val isEnduranceModeVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            modeDialUiState.isMoreUiMode,
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.enduranceMode,
            enduranceModeVisibleMapper
        )

    val isNetworkIndicatorVisible: LiveData<Boolean?> =
        cameraSettingsModel.isStreaming
            .map(networkIndicatorVisibleMapper)

    /**
     * Starts as NO_NETWORK so that the derived network flags have a value before the first
     * callback arrives.
     */
    private val _networkState: MutableLiveData<NetworkManager.NetworkState> =
        MutableLiveData(NetworkManager.NetworkState.NO_NETWORK)
    val networkState: LiveData<NetworkManager.NetworkState> = _networkState

    /**
     * These three flags are read only by the icon and offline visibility streams below.
     */
    private val isNoNetwork: LiveData<Boolean?> =
        networkState.map(noNetworkMapper)
    private val isVpn: LiveData<Boolean?> =
        networkState.map(vpnMapper)
    private val isNetworkError: LiveData<Boolean?> =
        networkState.map(networkErrorMapper)

    private val _connectLevel: MutableLiveData<NetworkManager.ConnectLevel> =
        MutableLiveData(NetworkManager.ConnectLevel.LEVEL_0)
    val connectLevel: LiveData<NetworkManager.ConnectLevel> = _connectLevel

    /**
     * Holds megabits per second as text with one decimal, as produced by onUpdateBitrate.
     */
    private val _streamingBitrate: MutableLiveData<String> = MutableLiveData("0.0")
    val streamingBitrate: LiveData<String> = _streamingBitrate

    /**
     * Stays false until onAudioResourceChanged is first called.
     */
    private val _isExternalMic: MutableLiveData<Boolean> = MutableLiveData(false)

    val isNetworkIconVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.isStreaming,
            this.isNoNetwork,
            this.isVpn,
            this.isNetworkError,
            networkIconVisibleFunction
        )
    val isBitrateVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.isStreaming,
            cameraStatusModel.streaming,
            bitrateVisibleMapper
        )
    val isNetworkOfflineVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.isStreaming,
            this.isNoNetwork,
            this.isVpn,
            this.isNetworkError,
            networkOfflineVisibleMapper
        )
    val isExternalMicVisible: LiveData<Boolean?> =
        LiveDataMediators.notNulls(
            modeDialUiState.isMoreUiMode,
            cameraSettingsModel.capturingMode,
            _isExternalMic,
            externalMicVisibleMapper
        )

    /**
     * Uses setValue, so under LiveData rules it must be called on the main thread.
     */
    fun onConnectStateChanged(
        networkState: NetworkManager.NetworkState,
        connectLevel: NetworkManager.ConnectLevel
    ) {
        _networkState.value = networkState
        _connectLevel.value = connectLevel
        // The usage event records both values by enum ordinal, so reordering either enum's
        // constants changes what is recorded.
        IddStreamingFinishedEvent.Context.getEnv()
            .setNetwork(IddNetworkState(networkState.ordinal, connectLevel.ordinal))
    }

    fun onUpdateBitrate(bitrate: Long) {
        // Bits per second to megabits per second, rounded to one decimal place
        val mbps = BigDecimal(bitrate.toDouble().div(1000000).toString())
            .setScale(1, RoundingMode.HALF_UP)
        // postValue makes this callable from any thread, with the value delivered later on the
        // main thread; the usage event below gets the same text immediately.
        _streamingBitrate.postValue(mbps.toString())
        IddStreamingFinishedEvent.Context.getEnv().bitrate = mbps.toString()
    }

    /**
     * Reads the current mic connection from the audio device manager and updates the value through
     * setValue, so it must be called on the main thread.
     */
    fun onAudioResourceChanged() {
        _isExternalMic.value = AudioDeviceManager.getInstance().isExternalMicConnected
    }
}
