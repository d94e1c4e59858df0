/*
 * What the camera side tells the screens: the camera's state as a CameraEvent, capture, burst,
 * recording and saving progress, setting changes and the state of the system around the camera.
 * Every callback does nothing by default, so a listener takes only those it follows.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Bitmap;

import java.util.List;

import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;

/**
 * Every callback has an empty default body, so an implementation receives only the callbacks it
 * overrides. Adding a callback here forwards nothing until a class that fans events out overrides
 * it.
 */
public interface CameraEventListener {
    /**
     * The camera's state as the screens see it.
     */
    enum CameraEvent {
        /**
         * The shown code never uses the declaration order of these states. Only the two queries
         * below group them.
         */
        INIT,
        OPEN_STARTED,
        PREVIEW_STARTED,
        CAPTURE_PREPARED,
        AF_ON_SWITCH_STARTED,
        AF_ON_SWITCHED,
        CAPTURE_STARTED,
        BURST_STARTED,
        SELFTIMER_STARTED,
        RECORDING_STARTED,
        RECORDING_PAUSED,
        RECORDING_RESUMED,
        RECORDING_STOPPED,
        FOCUS_MAGNIFICATION_SWITCH_STARTED;

        /**
         * Overlays (histogram, level meter) stay hidden while the camera opens, captures or
         * records.
         */
        public boolean getInOverlayDisabledState() {
            // The overlay-hidden states are INIT, OPEN_STARTED, CAPTURE_STARTED, BURST_STARTED,
            // SELFTIMER_STARTED and the three recording states. The others return false:
            // PREVIEW_STARTED, CAPTURE_PREPARED, both AF_ON_SWITCH states, RECORDING_STOPPED and
            // FOCUS_MAGNIFICATION_SWITCH_STARTED. For example, RECORDING_PAUSED gives true through
            // isRecording, while RECORDING_STOPPED gives false.
            return this == INIT || this == OPEN_STARTED || this == CAPTURE_STARTED
                    || this == BURST_STARTED || this == SELFTIMER_STARTED || isRecording();
        }

        /**
         * Recording counts as started, paused or resumed. RECORDING_STOPPED is the one recording
         * state outside the set, so after it both queries are false.
         */
        public boolean isRecording() {
            // Pause and resume still count as recording, so a paused recording keeps overlays
            // hidden.
            return this == RECORDING_STARTED || this == RECORDING_PAUSED
                    || this == RECORDING_RESUMED;
        }
    }

    /**
     * The event is the camera's state as a whole, not a change in it. A listener compares it with
     * the state it last received if it needs to detect transitions.
     */
    default void onCameraEvent(CameraEvent event) {}
    default void onShutterAction(int requestId) {}
    default void onSnapshotRequested(int requestId) {}
    default void onSnapshotRequestDone(int requestId, Bitmap bitmap) {}
    default void onExposureStarted(int requestId, int timeInUs, boolean isSoundDivided,
            boolean isPartialPreviewPlaying) {}
    default void onExposureDone(int requestId) {}
    default void onBurstCaptureRequested(int requestId) {}
    default void onBurstCaptureRejected(int requestId) {}
    default void onPrepareBurstDone(int requestId) {}
    default void onBurstShutterAction(int requestId, int count) {}
    default void onBurstShutterDone(int requestId) {}
    default void onBurstCaptureDone(int requestId) {}
    default void onBurstQueueingCountUpdated(int count) {}
    default void onVideoSnapshotRequested(int requestId) {}
    default void onCaptureInRecording() {}
    default void onRecordRequested(int requestId) {}
    default void onRecordFinished(int requestId) {}
    default void onRecordingProgress(int time) {}
    default void onStoreFinished(int requestId, StoreDataResult result) {}
    default void onStoreError(int requestId) {}
    /**
     * This overload and the one taking changedKeyNames are separate callbacks. A listener that
     * overrides only one of them receives nothing when the other is called.
     */
    default void onCameraSettingsChanged(CameraSettingsHolder holder) {}
    /**
     * The list names the settings that changed. The interface does not say whether it may be
     * empty.
     */
    default void onCameraSettingsChanged(CameraSettingsHolder holder, List<String> changedKeyNames) {}
    default void onCameraSettingsReset() {}
    default void onAutoHdrChanged(boolean isHdrRequired) {}
    default void onAutoFlashChanged(boolean isFlashRequired) {}
    default void onBokehResultChanged(int result, boolean qualityLow) {}
    default void onModeChange(boolean isChangingMode) {}
    default void onLensChange(boolean isChangingLens) {}
    default void onLensChangedByRemocon() {}
    default void onFocusChangedByRemocon(boolean isPlusKey, boolean isKeyDown) {}
    default void onAfOnStateChangedByRemocon() {}
    default void onZoomStateChanged(boolean started) {}
    default void onThermalStateChanged(SystemEventNotifier.ThermalStatus status) {}
    default void onRemoteControlStateChanged(boolean isConnected) {}
    default void onEnduranceModeActivationChanged(boolean isActivated) {}
    default void onHintTextShown(HintTextContent content) {}
    default void onHintTextHidden(HintTextContent content) {}
    default void onMessageDialogShown() {}
    default void onMessageDialogHidden() {}
    default void onGoogleLensAvailableChanged(boolean available) {}
    default void onLowLightStateChanged(boolean isLowLightEnabled) {}
    default void onFallbackStateChanged(boolean isFallbackOccurred, boolean isAuto) {}
    default void onFallbackModeChanging(boolean isChangingFallbackMode) {}
    default void onObjectTrackingStateChanged(boolean isObjectTracking) {}
    default void onSelectedFaceChanged(boolean isSelectedFaceChanged) {}
    default void onSsIsoEvDetected(long ss, int iso, int ev) {}
    default void onFocusMagnifierPreparing(boolean isPreparing) {}
    default void onFocusMagnificationResultChanged(
            CaptureResultNotifier.FocusMagnificationResult focusMagnificationResult) {}
    default void onWbCustomStarted() {}
    /**
     * temperature and coloring are boxed Floats, so null is a possible value and an override has
     * to allow for it before unboxing.
     */
    default void onWbCustomFinished(int uiState, int[] rbRatios, Float temperature, Float coloring,
            String whiteBalance) {}
    /**
     * Both the storage type and its state come in one call, so a listener tracking several
     * storages keys on storageType.
     */
    default void onStorageStateChanged(Storage.StorageType storageType,
            Storage.StorageState storageState) {}
    default void onApertureDetected(float fNum) {}
    /**
     * SurfaceRequest is resolved from this package. The request object is passed to the listener
     * without any handling on the way.
     */
    default void onSurfaceRequested(SurfaceRequest request) {}
    default void onAeAwbLockStateChanged(boolean isAeLocked, boolean isAwbLocked) {}
    default void onTouchFocusVisibilityChanged(boolean isVisible) {}
    default void onToggleCapturingMode() {}
    default void onToggleFacing() {}
    default void onDismissKeyguard() {}
    default void onDismissKeyguardCanceled() {}
    /**
     * Each of the streaming-setting callbacks from here to the end of the interface delivers only
     * the new string value, and nothing about the previous one.
     */
    default void onYoutubeAccountSettingChanged(String value) {}
    default void onYoutubeLiveEventSettingChanged(String value) {}
    default void onYoutubeLiveIdSettingChanged(String value) {}
    default void onFacebookAccountSettingChanged(String value) {}
    default void onFacebookLiveSelectSettingChanged(String value) {}
    default void onRtmpStreamUrlSettingChanged(String value) {}
    default void onRtmpStreamKeySettingChanged(String value) {}
}
