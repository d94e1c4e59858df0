/*
 * Passes each camera event on to the screens: first the activity's CameraViewModel (its ui states
 * are what the screens show), then the operation, viewfinder and external-display fragments, found
 * by their class-name tags in the fragment manager at the time of the call. Fragments that are not
 * added, or that do not listen, are skipped.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Bitmap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import java.util.List;
import java.util.function.Consumer;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

/**
 * The notifier is itself a CameraEventListener, so the camera side holds a single listener and
 * every overridden callback fans out through notify. A callback not overridden here keeps the
 * interface's empty default and reaches no screen.
 */
public class CameraEventNotifier implements CameraEventListener {
    /**
     * The fragment manager is queried on every notify call rather than cached, so fragments added
     * or removed after construction are seen by the next event.
     */
    private final FragmentManager mFragmentManager;
    /**
     * Tags are looked up in array order, which is the order in which fragments are called after
     * the view model. A tag given twice calls its fragment twice.
     */
    private final String[] mFragmentTags;

    /**
     * The varargs array is kept as passed. With no tags, only the activity's view model is told.
     */
    public CameraEventNotifier(FragmentManager fragmentManager, String... fragmentTags) {
        mFragmentManager = fragmentManager;
        mFragmentTags = fragmentTags;
    }

    /**
     * Calls run synchronously on the caller's thread, with the view model first. The view model
     * has therefore handled an event before any tagged fragment receives it.
     */
    private void notify(Consumer<CameraEventListener> call) {
        // Any added fragment is used only to reach its activity. The loop stops at the first one,
        // and when no fragment is added the view model is not told at all.
        for (Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment.isAdded()) {
                // ViewModelProvider on the activity returns the activity-scoped instance, the same
                // CameraViewModel every fragment of that activity gets, created on first request.
                call.accept(new ViewModelProvider(fragment.requireActivity()).get(CameraViewModel.class));
                // Without this break, the view model would receive each event once per added
                // fragment.
                break;
            }
        }
        for (String tag : mFragmentTags) {
            // findFragmentByTag returns null for a tag with no fragment. The instanceof test below
            // rejects null, so a missing tag is skipped without error.
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            // A fragment that is found but not added, or one that does not implement the listener
            // interface, is skipped. The view model is not among the tags, so it is not called a
            // second time here.
            if (fragment instanceof CameraEventListener && fragment.isAdded()) {
                call.accept((CameraEventListener) fragment);
            }
        }
    }

    @Override
    public void onCameraEvent(CameraEvent event) {
        // Each override wraps its call in a lambda that captures the arguments, and notify applies
        // that lambda to every listener in turn. The same argument objects therefore reach every
        // listener.
        notify(l -> l.onCameraEvent(event));
    }

    @Override
    public void onShutterAction(int requestId) {
        notify(l -> l.onShutterAction(requestId));
    }

    @Override
    public void onSnapshotRequested(int requestId) {
        notify(l -> l.onSnapshotRequested(requestId));
    }

    @Override
    public void onSnapshotRequestDone(int requestId, Bitmap bitmap) {
        // The same bitmap reference goes to the view model and to every tagged fragment.
        notify(l -> l.onSnapshotRequestDone(requestId, bitmap));
    }

    @Override
    public void onExposureStarted(int requestId, int timeInUs, boolean isSoundDivided, boolean isPartialPreviewPlaying) {
        // All four values are passed on unchanged; the notifier neither checks nor converts them.
        notify(l -> l.onExposureStarted(requestId, timeInUs, isSoundDivided, isPartialPreviewPlaying));
    }

    @Override
    public void onExposureDone(int requestId) {
        notify(l -> l.onExposureDone(requestId));
    }

    @Override
    public void onBurstCaptureRequested(int requestId) {
        notify(l -> l.onBurstCaptureRequested(requestId));
    }

    @Override
    public void onBurstCaptureRejected(int requestId) {
        notify(l -> l.onBurstCaptureRejected(requestId));
    }

    @Override
    public void onPrepareBurstDone(int requestId) {
        notify(l -> l.onPrepareBurstDone(requestId));
    }

    @Override
    public void onBurstShutterAction(int requestId, int count) {
        notify(l -> l.onBurstShutterAction(requestId, count));
    }

    @Override
    public void onBurstShutterDone(int requestId) {
        notify(l -> l.onBurstShutterDone(requestId));
    }

    @Override
    public void onBurstCaptureDone(int requestId) {
        notify(l -> l.onBurstCaptureDone(requestId));
    }

    @Override
    public void onBurstQueueingCountUpdated(int count) {
        notify(l -> l.onBurstQueueingCountUpdated(count));
    }

    @Override
    public void onVideoSnapshotRequested(int requestId) {
        notify(l -> l.onVideoSnapshotRequested(requestId));
    }

    @Override
    public void onCaptureInRecording() {
        // Callbacks without arguments still go through notify, so they follow the same
        // view-model-first order.
        notify(l -> l.onCaptureInRecording());
    }

    @Override
    public void onRecordRequested(int requestId) {
        notify(l -> l.onRecordRequested(requestId));
    }

    @Override
    public void onRecordFinished(int requestId) {
        notify(l -> l.onRecordFinished(requestId));
    }

    @Override
    public void onRecordingProgress(int time) {
        // This may be called for every progress update, and each call costs one fragment-manager
        // lookup per tag plus one view-model lookup.
        notify(l -> l.onRecordingProgress(time));
    }

    @Override
    public void onStoreFinished(int requestId, StoreDataResult result) {
        notify(l -> l.onStoreFinished(requestId, result));
    }

    @Override
    public void onStoreError(int requestId) {
        notify(l -> l.onStoreError(requestId));
    }

    @Override
    public void onCameraSettingsChanged(CameraSettingsHolder holder) {
        // Only this overload is forwarded for this call, so a listener overriding only the
        // two-argument version does not see it.
        notify(l -> l.onCameraSettingsChanged(holder));
    }

    @Override
    public void onCameraSettingsChanged(CameraSettingsHolder holder, List<String> changedKeyNames) {
        // The list object is shared by all listeners, so a change made by one listener is visible
        // to the listeners called after it.
        notify(l -> l.onCameraSettingsChanged(holder, changedKeyNames));
    }

    @Override
    public void onCameraSettingsReset() {
        notify(l -> l.onCameraSettingsReset());
    }

    @Override
    public void onAutoHdrChanged(boolean isHdrRequired) {
        notify(l -> l.onAutoHdrChanged(isHdrRequired));
    }

    @Override
    public void onAutoFlashChanged(boolean isFlashRequired) {
        notify(l -> l.onAutoFlashChanged(isFlashRequired));
    }

    @Override
    public void onBokehResultChanged(int result, boolean qualityLow) {
        // The result code and quality flag are forwarded without interpretation.
        notify(l -> l.onBokehResultChanged(result, qualityLow));
    }

    @Override
    public void onModeChange(boolean isChangingMode) {
        notify(l -> l.onModeChange(isChangingMode));
    }

    @Override
    public void onLensChange(boolean isChangingLens) {
        notify(l -> l.onLensChange(isChangingLens));
    }

    @Override
    public void onLensChangedByRemocon() {
        notify(l -> l.onLensChangedByRemocon());
    }

    @Override
    public void onFocusChangedByRemocon(boolean isPlusKey, boolean isKeyDown) {
        notify(l -> l.onFocusChangedByRemocon(isPlusKey, isKeyDown));
    }

    @Override
    public void onAfOnStateChangedByRemocon() {
        notify(l -> l.onAfOnStateChangedByRemocon());
    }

    @Override
    public void onZoomStateChanged(boolean started) {
        notify(l -> l.onZoomStateChanged(started));
    }

    @Override
    public void onThermalStateChanged(SystemEventNotifier.ThermalStatus status) {
        notify(l -> l.onThermalStateChanged(status));
    }

    @Override
    public void onRemoteControlStateChanged(boolean isConnected) {
        notify(l -> l.onRemoteControlStateChanged(isConnected));
    }

    @Override
    public void onEnduranceModeActivationChanged(boolean isActivated) {
        notify(l -> l.onEnduranceModeActivationChanged(isActivated));
    }

    @Override
    public void onHintTextShown(HintTextContent content) {
        notify(l -> l.onHintTextShown(content));
    }

    @Override
    public void onHintTextHidden(HintTextContent content) {
        notify(l -> l.onHintTextHidden(content));
    }

    @Override
    public void onMessageDialogShown() {
        notify(l -> l.onMessageDialogShown());
    }

    @Override
    public void onMessageDialogHidden() {
        notify(l -> l.onMessageDialogHidden());
    }

    @Override
    public void onGoogleLensAvailableChanged(boolean available) {
        notify(l -> l.onGoogleLensAvailableChanged(available));
    }

    @Override
    public void onLowLightStateChanged(boolean isLowLightEnabled) {
        notify(l -> l.onLowLightStateChanged(isLowLightEnabled));
    }

    @Override
    public void onFallbackStateChanged(boolean isFallbackOccurred, boolean isAuto) {
        notify(l -> l.onFallbackStateChanged(isFallbackOccurred, isAuto));
    }

    @Override
    public void onFallbackModeChanging(boolean isChangingFallbackMode) {
        notify(l -> l.onFallbackModeChanging(isChangingFallbackMode));
    }

    @Override
    public void onObjectTrackingStateChanged(boolean isObjectTracking) {
        notify(l -> l.onObjectTrackingStateChanged(isObjectTracking));
    }

    @Override
    public void onSelectedFaceChanged(boolean isSelectedFaceChanged) {
        notify(l -> l.onSelectedFaceChanged(isSelectedFaceChanged));
    }

    @Override
    public void onSsIsoEvDetected(long ss, int iso, int ev) {
        notify(l -> l.onSsIsoEvDetected(ss, iso, ev));
    }

    @Override
    public void onFocusMagnifierPreparing(boolean isPreparing) {
        notify(l -> l.onFocusMagnifierPreparing(isPreparing));
    }

    @Override
    public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult focusMagnificationResult) {
        notify(l -> l.onFocusMagnificationResultChanged(focusMagnificationResult));
    }

    @Override
    public void onWbCustomStarted() {
        notify(l -> l.onWbCustomStarted());
    }

    @Override
    public void onWbCustomFinished(int uiState, int[] rbRatios, Float temperature, Float coloring, String whiteBalance) {
        // rbRatios is the same array for every listener. temperature and coloring may be null, and
        // they reach each listener as given.
        notify(l -> l.onWbCustomFinished(uiState, rbRatios, temperature, coloring, whiteBalance));
    }

    @Override
    public void onStorageStateChanged(Storage.StorageType storageType, Storage.StorageState storageState) {
        // The storage type and state travel together, so listeners never see one without the
        // other.
        notify(l -> l.onStorageStateChanged(storageType, storageState));
    }

    @Override
    public void onApertureDetected(float fNum) {
        notify(l -> l.onApertureDetected(fNum));
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // The one SurfaceRequest object is handed to each listener in turn.
        notify(l -> l.onSurfaceRequested(request));
    }

    @Override
    public void onAeAwbLockStateChanged(boolean isAeLocked, boolean isAwbLocked) {
        notify(l -> l.onAeAwbLockStateChanged(isAeLocked, isAwbLocked));
    }

    @Override
    public void onTouchFocusVisibilityChanged(boolean isVisible) {
        notify(l -> l.onTouchFocusVisibilityChanged(isVisible));
    }

    @Override
    public void onToggleCapturingMode() {
        notify(l -> l.onToggleCapturingMode());
    }

    @Override
    public void onToggleFacing() {
        notify(l -> l.onToggleFacing());
    }

    /**
     * The setting strings in this and the following callbacks are forwarded exactly as given,
     * whether null or empty.
     */
    @Override
    public void onYoutubeAccountSettingChanged(String value) {
        notify(l -> l.onYoutubeAccountSettingChanged(value));
    }

    @Override
    public void onYoutubeLiveEventSettingChanged(String value) {
        notify(l -> l.onYoutubeLiveEventSettingChanged(value));
    }

    @Override
    public void onYoutubeLiveIdSettingChanged(String value) {
        notify(l -> l.onYoutubeLiveIdSettingChanged(value));
    }

    @Override
    public void onFacebookAccountSettingChanged(String value) {
        notify(l -> l.onFacebookAccountSettingChanged(value));
    }

    @Override
    public void onFacebookLiveSelectSettingChanged(String value) {
        notify(l -> l.onFacebookLiveSelectSettingChanged(value));
    }

    @Override
    public void onRtmpStreamUrlSettingChanged(String value) {
        notify(l -> l.onRtmpStreamUrlSettingChanged(value));
    }

    @Override
    public void onRtmpStreamKeySettingChanged(String value) {
        notify(l -> l.onRtmpStreamKeySettingChanged(value));
    }
}
