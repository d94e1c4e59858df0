/*
 * The viewfinder's state: what covers the preview, the preview surface the camera asks for,
 * whether the basic finder's controls show (touch adjustment hides them), and the recording
 * duration shown while recording.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.CameraStatusNotifier
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.util.PositionConverter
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

    /**
     * The size the preview surface really has, once the viewfinder has resized it.
     */
    private val _actualSurfaceSize = MutableLiveData<Size>()
    val actualSurfaceSize: LiveData<Size> = _actualSurfaceSize

    fun onSurfaceResized(size: Size) {
        _actualSurfaceSize.value = size
    }

    /**
     * Screen areas the viewfinder works out from its layout: where a swipe's direction is read,
     * where a touch may set the focus, and the band (the camera status bar down to the preview's
     * bottom) where it may not.
     */
    private val _swipeDirectionDetectArea = MutableStateFlow(Rect())
    val swipeDirectionDetectArea: StateFlow<Rect> = _swipeDirectionDetectArea
    private val _touchFocusAcceptableArea = MutableStateFlow(Rect())
    val touchFocusAcceptableArea: StateFlow<Rect> = _touchFocusAcceptableArea
    private val _touchFocusUnacceptableArea = MutableStateFlow(Rect())
    val touchFocusUnacceptableArea: StateFlow<Rect> = _touchFocusUnacceptableArea

    fun onSwipeDirectionDetectAreaChanged(area: Rect) {
        _swipeDirectionDetectArea.value = area
    }

    fun onTouchFocusAcceptableAreaChanged(area: Rect) {
        _touchFocusAcceptableArea.value = area
    }

    fun onTouchFocusUnacceptableAreaChanged(area: Rect) {
        _touchFocusUnacceptableArea.value = area
    }

    /**
     * The tracked object's rectangle in sensor coordinates, null once tracking is lost, and the
     * faces last detected.
     */
    private var activeTrackingRect: Rect? = null
    private var detectedFace: CameraStatusNotifier.DetectedFace? = null

    fun onObjectTracked(rect: Rect?, isFocused: Boolean) {
        activeTrackingRect = rect
    }

    fun onFaceDetected(face: CameraStatusNotifier.DetectedFace) {
        detectedFace = face
    }

    /**
     * Whether a point of the preview lies in the tracked object's frame as drawn.
     */
    fun isTouchedInActiveTrackingRect(converter: PositionConverter, point: Point): Boolean {
        val rect = activeTrackingRect ?: return false
        return converter.convertFromOriginalActiveArrayToView(rect).contains(point.x, point.y)
    }

    /**
     * Whether a point of the preview lies in the frame of the face selected now.
     */
    fun isTouchedInActiveFacingRect(point: Point): Boolean {
        val rect = detectedFace?.selectedFace?.rect ?: return false
        return PositionConverter.getInstance().convertFromOriginalActiveArrayToView(rect).contains(point.x, point.y)
    }
}
