/*
 * The viewfinder's state: what covers the preview, the preview surface the camera asks for,
 * whether the basic finder's controls show (touch adjustment hides them), and the recording
 * duration shown while recording.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.SurfaceRequest
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.map
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ViewFinderUiState(
    private val viewModelScope: CoroutineScope,
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
) {
    private var operator: CameraOperator? = null

    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    private val _coverState = MutableLiveData<PreviewCoverState>(PreviewCoverState.Invisible)
    val coverState: LiveData<PreviewCoverState> = _coverState

    /**
     * True while a colour or brightness slider is being moved.
     */
    private val _colorAndBrightnessChanging = MutableLiveData(false)
    val colorAndBrightnessChanging: LiveData<Boolean> = _colorAndBrightnessChanging

    private val _basicFinderUiVisible = MutableStateFlow(true)
    val basicFinderUiVisible: StateFlow<Boolean> = _basicFinderUiVisible

    /**
     * The pending request, until the viewfinder has resized its surface for it.
     */
    var surfaceRequest: SurfaceRequest? = null
        private set
    private val _resizeSurfaceEvent = LiveEvent<Unit>()
    val resizeSurfaceEvent: LiveData<Unit> = _resizeSurfaceEvent

    val isRecordingDurationVisible: LiveData<Boolean> = cameraStatusModel.recording

    /**
     * The basic modes' manual controls show in the basic photo and video modes, and their focus
     * or shutter-speed button only for photos.
     */
    val basicManualLayoutVisibility: LiveData<Boolean> = cameraSettingsModel.capturingMode.map { it.isBasicMode }
    val focusOrSsButtonVisible: LiveData<Boolean> = cameraSettingsModel.capturingMode.map { it.isBasicMode && it.isStill }

    /**
     * Whether the basic finder's focus menu is open, and the finder items' alpha (0 while they
     * are faded out); resetFinderItemState puts both back, as at a fresh launch.
     */
    private val _basicFocusMenuVisibility = MutableLiveData(false)
    val basicFocusMenuVisibility: LiveData<Boolean> = _basicFocusMenuVisibility
    private val _itemAlpha = MutableLiveData(1.0f)
    val itemAlpha: LiveData<Float> = _itemAlpha

    fun resetFinderItemState() {
        _basicFocusMenuVisibility.value = false
        _itemAlpha.value = 1.0f
        _basicFinderUiVisible.value = true
    }

    /**
     * The product showcase label shows while that setting is on, dimmed while the setting can't
     * be changed.
     */
    val isProductShowcaseModeVisible: LiveData<Boolean> = cameraSettingsModel.isProductShowcaseOn
    val isProductShowcaseModeEnabled: LiveData<Boolean> =
        cameraSettingsModel.productShowcaseAppearance.map { it == SettingAppearance.ENABLED }

    /**
     * "m:ss" below an hour, "h:mm:ss" from then on.
     */
    val recordingDuration: LiveData<String> = cameraStatusModel.recordingTime.map { millis ->
        val seconds = millis / 1000
        if (seconds < 3600) {
            "%d:%02d".format(seconds / 60, seconds % 60)
        } else {
            "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }

    fun showBlackCover() {
        _coverState.value = PreviewCoverState.Black
    }

    /**
     * Asks the viewfinder for a copy of the preview; onPreviewCopyDone shows it.
     */
    fun showFakeCover(targetPreviewSize: Size) {
        _coverState.value = PreviewCoverState.FakeRequested(targetPreviewSize)
    }

    fun onPreviewCopyDone(bitmap: Bitmap, targetPreviewSize: Size) {
        if (_coverState.value is PreviewCoverState.FakeRequested) {
            _coverState.value = PreviewCoverState.Fake(bitmap, targetPreviewSize)
        }
    }

    fun hideCover() {
        _coverState.value = PreviewCoverState.Invisible
    }

    /**
     * While the user adjusts by touch, the basic finder's controls step aside.
     */
    fun onTouchAdjustStateChange(isAdjusting: Boolean) {
        _basicFinderUiVisible.value = !isAdjusting
    }

    fun requestSurface(request: SurfaceRequest) {
        surfaceRequest = request
        _resizeSurfaceEvent.value = Unit
    }

    fun onSurfaceRequestDone() {
        surfaceRequest = null
    }

    fun onCameraSettingsReset() {
        _basicFinderUiVisible.value = true
    }
}
