/*
 * Mirrors the camera's status as LiveData for the ui states. It is fed by CameraViewModel with
 * the camera events and the capture, burst, recording and saving callbacks: the latest
 * CameraEvent decides whether the camera is initializing, previewing, capturing, counting down or
 * recording; the requests whose files are not yet stored make it saving; the other callbacks each
 * keep their own flag. Every value is there from the start.
 */
package jp.co.draratro.mc.camera.view.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import kotlin.Pair;
import java.util.Objects;
import java.util.Set;

import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent;
import jp.co.draratro.mc.camera.view.widget.DialPicker;

/**
 * Every setter goes through update, so observers see only real changes. mLatestCameraEvent and
 * mPreviewStarted are set directly and notify on repeats too. All setValue calls need the main
 * thread.
 */
public class CameraStatusModel {
    /** An exposure of a second or more is a long exposure. */
    private static final int LONG_EXPOSURE_MIN_US = 1_000_000;

    /**
     * Read only for isStreaming, at the moment of each camera event.
     */
    private final CameraSettingsModel mCameraSettingsModel;
    /**
     * Holds the ids of requests whose media is not yet stored. Being a set, an id added twice is
     * cleared by one store callback, and removing an id that was never added changes nothing.
     */
    private final Set<Integer> mSavingRequests = new HashSet<>();
    /** Fires each time the preview starts. */
    private final LiveEvent<Object> mPreviewStarted = new LiveEvent<>();
    /**
     * Starts at INIT, in step with mInitializing starting true.
     */
    private final MutableLiveData<CameraEvent> mLatestCameraEvent = new MutableLiveData<>(CameraEvent.INIT);
    private final MutableLiveData<Boolean> mInitializing = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> mPreviewing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mCapturing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mSelftimering = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mRecording = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mStreaming = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> mRecordingTime = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> mSaving = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsModeChanging = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsLensChanging = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsFallbackModeChanging = new MutableLiveData<>(false);
    /**
     * mReady and mCanChangeMode are only set together, by updateReady, and always to the same
     * value.
     */
    private final MutableLiveData<Boolean> mReady = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mCanChangeMode = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsBurstPostProcessing = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> mBurstCount = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> mIsFlashRequired = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsHdrRequired = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsLongExposing = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> mLongExposureDuration = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> mIsQuickRecordLocked = new MutableLiveData<>(false);
    /**
     * Starts as not scrolling, with no picker (null second part).
     */
    private final MutableLiveData<Pair<Boolean, DialPicker>> mIsDialPickerScrolling =
            new MutableLiveData<>(new Pair<>(false, null));
    private final MutableLiveData<Boolean> mIsFallbackOccurred = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsObjectTracking = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsSelectedFaceChanged = new MutableLiveData<>(false);

    public CameraStatusModel(CameraSettingsModel cameraSettingsModel) {
        mCameraSettingsModel = cameraSettingsModel;
    }

    /**
     * Objects.equals copes with null on either side. For example, setting mBurstCount to 0 while
     * it is already 0 calls no observer.
     */
    private static <T> void update(MutableLiveData<T> data, T value) {
        if (!Objects.equals(data.getValue(), value)) {
            data.setValue(value);
        }
    }

    public LiveData<Object> getPreviewStarted() {
        return mPreviewStarted;
    }

    public LiveData<CameraEvent> getLatestCameraEvent() {
        return mLatestCameraEvent;
    }

    public LiveData<Boolean> getInitializing() {
        return mInitializing;
    }

    public LiveData<Boolean> getPreviewing() {
        return mPreviewing;
    }

    public LiveData<Boolean> getCapturing() {
        return mCapturing;
    }

    public LiveData<Boolean> getSelftimering() {
        return mSelftimering;
    }

    public LiveData<Boolean> getRecording() {
        return mRecording;
    }

    public LiveData<Boolean> getStreaming() {
        return mStreaming;
    }

    public LiveData<Integer> getRecordingTime() {
        return mRecordingTime;
    }

    public LiveData<Boolean> getSaving() {
        return mSaving;
    }

    public LiveData<Boolean> isModeChanging() {
        return mIsModeChanging;
    }

    public LiveData<Boolean> isLensChanging() {
        return mIsLensChanging;
    }

    public LiveData<Boolean> isFallbackModeChanging() {
        return mIsFallbackModeChanging;
    }

    public LiveData<Boolean> getReady() {
        return mReady;
    }

    public LiveData<Boolean> getCanChangeMode() {
        return mCanChangeMode;
    }

    public LiveData<Boolean> isBurstPostProcessing() {
        return mIsBurstPostProcessing;
    }

    public LiveData<Integer> getBurstCount() {
        return mBurstCount;
    }

    public LiveData<Boolean> isFlashRequired() {
        return mIsFlashRequired;
    }

    public LiveData<Boolean> isHdrRequired() {
        return mIsHdrRequired;
    }

    public boolean isLongExposing() {
        return Boolean.TRUE.equals(mIsLongExposing.getValue());
    }

    /** The same as isLongExposing, to be observed. */
    public LiveData<Boolean> getLongExposing() {
        return mIsLongExposing;
    }

    public LiveData<Integer> getLongExposureDuration() {
        return mLongExposureDuration;
    }

    public LiveData<Boolean> isQuickRecordLocked() {
        return mIsQuickRecordLocked;
    }

    public LiveData<Pair<Boolean, DialPicker>> isDialPickerScrolling() {
        return mIsDialPickerScrolling;
    }

    public LiveData<Boolean> isFallbackOccurred() {
        return mIsFallbackOccurred;
    }

    public LiveData<Boolean> isObjectTracking() {
        return mIsObjectTracking;
    }

    public LiveData<Boolean> isSelectedFaceChanged() {
        return mIsSelectedFaceChanged;
    }

    /**
     * The event must not be null, since isRecording is called on it. Each flag is recomputed from
     * this event alone, so an event outside a flag's list turns that flag off. For example, a
     * CAPTURE_STARTED event makes previewing false, and then ready false.
     */
    public void onCameraEvent(CameraEvent event) {
        mLatestCameraEvent.setValue(event);
        update(mInitializing, event == CameraEvent.INIT || event == CameraEvent.OPEN_STARTED);
        update(mPreviewing, event == CameraEvent.PREVIEW_STARTED || event == CameraEvent.AF_ON_SWITCHED);
        update(mCapturing, event == CameraEvent.CAPTURE_STARTED || event == CameraEvent.BURST_STARTED);
        update(mSelftimering, event == CameraEvent.SELFTIMER_STARTED);
        update(mRecording, event.isRecording());
        // Taken from the settings model when the event comes. A later change of capturing mode
        // leaves mStreaming as it is until the next event.
        update(mStreaming, event.isRecording()
                && Boolean.TRUE.equals(mCameraSettingsModel.isStreaming().getValue()));
        if (event == CameraEvent.RECORDING_STARTED) {
            update(mRecordingTime, 0);
        }
        // Runs after mPreviewing is updated, so ready follows this event.
        updateReady();
        // Set after ready is updated, so its observers read the new ready value.
        if (event == CameraEvent.PREVIEW_STARTED) {
            mPreviewStarted.setValue(event);
        }
    }

    /**
     * Previewing with no mode or lens change under way: the camera takes operations.
     */
    private void updateReady() {
        // For example, previewing true with a mode change under way gives false; when
        // onModeChange(false) follows, it becomes true again.
        boolean ready = Boolean.TRUE.equals(mPreviewing.getValue())
                && !Boolean.TRUE.equals(mIsModeChanging.getValue())
                && !Boolean.TRUE.equals(mIsLensChanging.getValue());
        update(mReady, ready);
        update(mCanChangeMode, ready);
    }

    /**
     * For example, adding ids 3 and 4 makes saving true; storing 3 keeps it true; storing 4 makes
     * it false.
     */
    private void setSaving(int requestId, boolean saving) {
        if (saving) {
            mSavingRequests.add(requestId);
        } else {
            mSavingRequests.remove(requestId);
        }
        update(mSaving, !mSavingRequests.isEmpty());
    }

    /**
     * Clears the count, so the status bar binder hides its burst count.
     */
    public void onShutterAction() {
        update(mBurstCount, 0);
    }

    public void onSnapshotRequestDone(int requestId) {
        setSaving(requestId, true);
    }

    public void onVideoSnapshotRequested(int requestId) {
        setSaving(requestId, true);
    }

    public void onBurstShutterDone(int requestId) {
        setSaving(requestId, true);
    }

    /**
     * Clears the shown recording time and keeps the request saving until its store callback.
     */
    public void onRecordFinished(int requestId) {
        update(mRecordingTime, 0);
        setSaving(requestId, true);
    }

    /**
     * The result is not read: a success ends saving just as an error does.
     */
    public void onStoreFinished(int requestId, StoreDataResult result) {
        setSaving(requestId, false);
    }

    public void onStoreError(int requestId) {
        setSaving(requestId, false);
    }

    /**
     * The duration is kept whatever its length. For example, 2_000_000 sets the duration to
     * 2_000_000 and long exposing to true. The two boolean arguments are not used.
     */
    public void onExposureStarted(int timeInUs, boolean isSoundDivided, boolean isPartialPreviewPlaying) {
        update(mLongExposureDuration, timeInUs);
        update(mIsLongExposing, timeInUs >= LONG_EXPOSURE_MIN_US);
    }

    /**
     * The request id is not used. The duration stays at its last value; only the flag is cleared.
     */
    public void onExposureDone(int requestId) {
        update(mIsLongExposing, false);
    }

    public void onPrepareBurstDone() {
        update(mBurstCount, 0);
    }

    /**
     * Any count above 0 makes the status bar binder show it.
     */
    public void onBurstShutterAction(int count) {
        update(mBurstCount, count);
    }

    public void onBurstCaptureDone() {
        update(mBurstCount, 0);
    }

    /**
     * Stays true while any burst frames are still queued.
     */
    public void onBurstQueueingCountUpdated(int count) {
        update(mIsBurstPostProcessing, count > 0);
    }

    public void onRecordingProgress(int time) {
        update(mRecordingTime, time);
    }

    public void onAutoHdrChanged(boolean isHdrRequired) {
        update(mIsHdrRequired, isHdrRequired);
    }

    public void onFlashStateChanged(boolean isFlashRequired) {
        update(mIsFlashRequired, isFlashRequired);
    }

    /**
     * The change flag is set before updateReady, so ending a mode change while previewing makes
     * ready true again in the same call.
     */
    public void onModeChange(boolean isChangingMode) {
        update(mIsModeChanging, isChangingMode);
        updateReady();
    }

    public void onLensChange(boolean isChangingLens) {
        update(mIsLensChanging, isChangingLens);
        updateReady();
    }

    /**
     * isAuto is not used.
     */
    public void onFallbackStateChanged(boolean isFallbackOccurred, boolean isAuto) {
        update(mIsFallbackOccurred, isFallbackOccurred);
    }

    /**
     * Unlike mode and lens changes, this flag does not feed updateReady.
     */
    public void onFallbackModeChanging(boolean isChangingFallbackMode) {
        update(mIsFallbackModeChanging, isChangingFallbackMode);
    }

    public void onObjectTrackingStateChanged(boolean isObjectTracking) {
        update(mIsObjectTracking, isObjectTracking);
    }

    public void onSelectedFaceChanged(boolean isSelectedFaceChanged) {
        update(mIsSelectedFaceChanged, isSelectedFaceChanged);
    }

    /**
     * Compared with Pair equality, so the same flag with the same picker is skipped.
     */
    public void onDialPickerScroll(Pair<Boolean, DialPicker> isScrolling) {
        update(mIsDialPickerScrolling, isScrolling);
    }

    /**
     * The camera closes while paused: the changes under way end with it.
     */
    public void onPause() {
        // mPreviewing and the pending saving requests are left as they were, so ready after this
        // depends only on whether previewing is still true.
        update(mIsModeChanging, false);
        update(mIsLensChanging, false);
        update(mIsFallbackModeChanging, false);
        update(mIsLongExposing, false);
        updateReady();
    }
}
