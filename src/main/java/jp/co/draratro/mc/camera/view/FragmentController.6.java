/*
 * Coordinates the camera screen, joining user input, the camera accessor and the finder fragments.
 * After a settings change it sets up the shared PositionConverter and then, on the UI thread,
 * swaps the operation fragment and pushes state to the CameraEventListener; quick-record mode
 * skips the fragment swap and starts recording at once. Hardware input is gated by one bound event
 * source in mIsEventRunning, with fixed rules for which source may take over or release it.
 * Capture, burst and self-timer requests pass storage, state, zoom and modal-menu checks, take an
 * id from a shared generator, start the accessor and then advance mCameraState.
 */
package jp.co.draratro.mc.camera.view;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Pair;
import androidx.fragment.app.Fragment;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.LaunchTrigger;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddMode;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.focus.FocusRectangles;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextQuickRecord;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Only ACTIVATE is reported as active to the listener after a settings change; DEACTIVATE and
     * TEMP_ACTIVATE are both reported as inactive.
     */
    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE
    }

    /**
     * Stage of the capture pipeline held in mCameraState; capture requests check it before
     * starting and set it through changeCameraStateTo.
     */
    private enum CameraState {
        INIT,
        OPENING,
        PREVIEWING,
        WAITING_PREPARE_CAPTURE,
        WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM,
        PREVIEWING_WITH_AF_ON,
        WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING,
        BURST_CAPTURING,
        COUNTING_SELF_TIMER,
        RECORDING,
        PAUSE_RECORDING,
        WAITING_STOP_RECORD
    }

    private boolean mIsBurstPostProcessing;
    /**
     * Event source that currently owns hardware input; null means no source is bound and the next
     * startEventHandling call binds.
     */
    private EventProcedure.EventSource mIsEventRunning;
    private boolean mIsRemoconConnected;
    /**
     * Read only by requestCapture, where it combines with the SD-card destination and the memory
     * check to hold back single shots.
     */
    private boolean mIsSnapshotSaving;
    /**
     * Runnable posted three seconds after quick recording starts, showing the quick-record hint.
     */
    private Runnable mQuickRecordNotificationTask;
    private CameraState mCameraState = CameraState.INIT;
    /**
     * One generator serves both single and burst capture, so the accessor and the event listener
     * receive the same id for each request.
     */
    private final IncrementalId mRequestIdGenerator = new IncrementalId();
    /**
     * While true, capture, burst capture and self-timer start all return without doing anything.
     */
    private boolean mIsZooming = false;
    private EnduranceMode mEnduranceModeState = EnduranceMode.DEACTIVATE;
    private boolean mIsExtDispConnected = false;
    /**
     * External display work is forwarded only when a display is connected and no display switch is
     * pending.
     */
    private boolean mIsPendingDisplaySwitch = false;

    private final CameraActivity mActivity;
    private final LaunchConditionImpl mLaunchCondition;
    private final Storage mStorage;

    private final CameraAccessor mCameraAccessor;
    private CameraOperatorImpl mCameraOperator;
    private UserOperationListener mUserOperationNotifier;
    private CameraEventListener mCameraEventNotifier;
    private SelftimerHandler mSelftimerHandler;
    private GoogleLensManager mGoogleLensManager;
    private RemoconManager mRemoconManager;
    private ExternalDisplayFragment mExternalDisplayFragment;


    /**
     * The listener always gets the new surface size; the external display surface is resized only
     * under the mIsExtDispConnected / mIsPendingDisplaySwitch rule.
     */
    private void requestResizeSurface(CameraSettingsHolder holder) {
        mCameraEventNotifier.onSurfaceRequested(new SurfaceRequest(holder.getSurfaceSize()));
        if (mIsExtDispConnected && !mIsPendingDisplaySwitch) {
            mExternalDisplayFragment.resizeSurface(holder);
        }
    }

    private void setupPositionConverter(CameraSettingsHolder holder) {
        getViewFinderFragment(getFragmentManager());
        // Preview size is turned to portrait first, so the aspect ratio is width over height of
        // the swapped rect; for example 1920x1080 becomes 1080x1920, giving 0.5625.
        final Rect previewSize = toPortraitRect(holder.getPreviewSize());
        final Rect displayRect = LayoutDependencyResolver.getSurfaceViewRectOnDisplay(mActivity, (float) previewSize.width() / previewSize.height());
        final Rect activeArraySize = PlatformCapability.getActiveArraySize(holder.getCameraId());
        // The converter holds orientation, the front flag, the on-screen rect, the preview rect
        // and the sensor active array, and the preview size is then set separately from the same
        // portrait rect.
        PositionConverter.getInstance()
                .init(getLayoutOrientation(), isFront(),
                        displayRect, previewSize,
                        activeArraySize);
        PositionConverter.getInstance().setPreviewSize(previewSize.width(), previewSize.height());
    }

    private Rect toPortraitRect(Rect src) {
        // Swaps width and height and drops any offset; Rect(10, 10, 4010, 3010) becomes Rect(0, 0,
        // 3000, 4000).
        return new Rect(0, 0, src.height(), src.width());
    }
    private void postCameraSettingsChanged(final CameraSettingsHolder holder) {
        if (CamLog.DEBUG) CamLog.d("invoked");
        // The converter is set up on the calling thread before the UI work is posted, so finder
        // code run from the posted Runnable sees the new geometry.
        setupPositionConverter(holder);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old operation fragment is detached before listeners hear of the change, and
                // only when the new mode's fragment is missing or detached; quick record keeps
                // whatever fragment is present.
                if (!holder.getCapturingMode().isQuickRecord()) {
                    final Fragment fragment = getOperationFragment(holder.getCapturingMode(), false);
                    if ((fragment == null) || fragment.isDetached()) {
                        detachOperationFragment();
                    }
                }
                mCameraEventNotifier.onCameraSettingsChanged(holder);
                if (!holder.getCapturingMode().isQuickRecord()) {
                    // Attaching happens after onCameraSettingsChanged, so the new fragment is
                    // created against the already updated settings.
                    attachOperationFragment(holder.getCapturingMode());
                }
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                if (mEnduranceModeState == EnduranceMode.ACTIVATE) {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(true);
                } else {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(false);
                }
                mCameraEventNotifier.onGoogleLensAvailableChanged(mGoogleLensManager.isAvailable());
                // In quick record, face detection is configured before recording starts, and
                // prepareRecording must come before startRecording.
                if (holder.getCapturingMode().isQuickRecord()) {
                    mCameraEventNotifier.onModeChange(false);
                    switchFaceDetection();
                    mCameraOperator.prepareRecording();
                    mCameraOperator.startRecording();
                    mQuickRecordNotificationTask = () -> getViewFinderFragment(getFragmentManager()).showHintText(new HintTextQuickRecord());
                    // The hint is posted to the UI thread handler with a 3000 ms delay, so it
                    // appears only after recording has been running for a while.
                    CameraApplication.getUiThreadHandler().postDelayed((mQuickRecordNotificationTask), 3000);
                }
            }
        });
    }

    /**
     * Chooses between starting and stopping face detection from the global settings, not from a
     * holder, and branches on the camera facing first.
     */
    private void switchFaceDetection(){

        final CameraProSetting instance = CameraProSetting.getInstance();
        final CapturingMode capturingMode = instance.get(CommonSettings.CAPTURING_MODE);
        final FaceDetection faceDetection = instance.get(CameraSettings.FACE_DETECTION);

        // On the front camera the FACE_DETECTION setting is ignored: detection always starts with
        // FaceDetection.FACE_DETECTION, except for video at 4K UHD and 60 fps, where it is
        // stopped.
        if (isFront()) {
            final VideoSize videoSize = instance.get(CameraSettings.VIDEO_SIZE);
            final VideoFps videoFps = instance.get(CameraSettings.VIDEO_FPS);
            if (capturingMode.isVideo() && (videoSize == VideoSize.FOUR_K_UHD)
                    && (videoFps == VideoFps.VIDEO_FPS_60)) {
                mCameraAccessor.stopFaceDetection();
            } else {
                mCameraAccessor.startFaceDetection(FaceDetection.FACE_DETECTION);
            }
        } else {
            if (capturingMode.isVideo()) {
                // Here the camera is rear-facing, so for non-slow-motion video this check reduces
                // to FACE_DETECTION not being OFF.
                if (isFaceDetectionAvailable(capturingMode, instance.get(CameraSettings.VIDEO_HDR))) {
                    mCameraAccessor.startFaceDetection(faceDetection);
                } else {
                    mCameraAccessor.stopFaceDetection();
                }
            } else {

                FocusArea focusArea = instance.get(CameraSettings.FOCUS_AREA);

                // For rear stills, detection runs only when the setting is not OFF and the focus
                // area is not CENTER; for example MULTI with detection on starts it.
                if (faceDetection != FaceDetection.OFF
                    && focusArea != FocusArea.CENTER){
                    mCameraAccessor.startFaceDetection(faceDetection);
                } else {
                    mCameraAccessor.stopFaceDetection();
                }
            }
        }
    }

    private boolean isFaceDetectionAvailable(final CapturingMode capturingMode,
                                             final VideoHdr videoHdr) {
        // Slow motion is checked before isVideo, so it always yields false. Other video is true
        // when the setting is not OFF or the front camera is used, and every other mode yields
        // true.
        if (capturingMode.isSlowMotion()) {
            return false;
        } else if (capturingMode.isVideo()) {
           return CameraProSetting.getInstance().get(CameraSettings.FACE_DETECTION)
                    != FaceDetection.OFF || isFront();
        } else {
            return true;
        }
    }




    // === Event Handling === //
    boolean startEventHandling(EventProcedure.EventSource eventSource) {
        // Returns whether the caller may handle eventSource. With nothing bound, it binds the
        // source, reports the key as held and returns true. Otherwise the decision goes by the
        // hash codes of the bound and the new source. Bound 59 or 60 accept 61 without rebinding.
        // Bound 80 hands ownership to 27. All other pairs are refused, so a second source cannot
        // interrupt the first.
        EventProcedure.EventSource bindedEventSource = mIsEventRunning;
        if (bindedEventSource == null) {
            mIsEventRunning = eventSource;

            mUserOperationNotifier.onHardwareKeyHeld(eventSource);
            return true;
        } else {
            // For example, with 80 bound a call with 27 rebinds to 27 and returns true, while a
            // call with 61 returns false and leaves 80 bound.
            switch (bindedEventSource.hashCode()) {
                case 59: {
                    switch (eventSource.hashCode()) {
                        case 61:
                            return true;
                        default:
                            return false;
                    }
                }
                case 60: {
                    switch (eventSource.hashCode()) {
                        case 61:
                            return true;
                        default:
                            return false;
                    }
                }
                case 80: {
                    switch (eventSource.hashCode()) {
                        case 27: {
                            mIsEventRunning = eventSource;
                            return true;
                        }
                    }
                    return false;
                }
                default: {
                    return false;
                }
            }
        }
    }

    private void stopEventHandling(EventProcedure.EventSource eventSource) {
        EventProcedure.EventSource bindedEventSource = mIsEventRunning;
        // A stop with nothing bound does nothing and sends no release notification.
        if (bindedEventSource == null) return;
        if (bindedEventSource.equals(eventSource)) {
            // Releasing the bound source normally clears the binding and reports the key as
            // released. A source with hash code 27 instead rebinds to a KeyEventSource built from
            // 80, 0 and its own device id, so no release is sent. This reverses the 80-to-27
            // hand-off in startEventHandling.
            switch (eventSource.hashCode()) {
                case 27: {
                    // A bound source with hash code 27 is expected to be a KeyEventSource, because
                    // its device id is carried into the new binding.
                    EventProcedure.KeyEventSource keyEventSource = (EventProcedure.KeyEventSource) eventSource;
                    mIsEventRunning = EventProcedure.KeyEventSource.from(80, 0,
                            keyEventSource.getDeviceId());
                    break;
                }
                default: {
                    mIsEventRunning = null;
                    mUserOperationNotifier.onHardwareKeyReleased();
                    break;
                }
            }
        } else {
            // A stop from a source that is not bound is ignored, except that 80 stopping while 27
            // is bound clears the binding and reports the release.
            switch (mIsEventRunning.hashCode()) {
                case 27: {
                    switch (eventSource.hashCode()) {
                        case 80: {
                            mIsEventRunning = null;
                            mUserOperationNotifier.onHardwareKeyReleased();
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Read-only check that never binds. It accepts when nothing is bound or the same source is
     * bound, and accepts 80 while 27 is bound; everything else is rejected.
     */
    private boolean isEventAccepted(EventProcedure.EventSource eventSource) {
        EventProcedure.EventSource bindedEventSource = mIsEventRunning;
        if (bindedEventSource == null) {
            return true;
        } else if (bindedEventSource.equals(eventSource)) {
            return true;
        } else {
            switch (eventSource.hashCode()) {
                case 80: {
                    switch (mIsEventRunning.hashCode()) {
                        case 27: {
                            return true;
                        }
                    }
                    return false;
                }
                default: {
                    return false;
                }
            }
        }
    }

    private boolean isStartEventHandling(EventProcedure.EventSource eventSource) {
        EventProcedure.EventSource bindedEventSource = mIsEventRunning;
        // Unlike isEventAccepted, an empty binding gives false here: this reports whether this
        // very source owns input.
        if (bindedEventSource == null) return false;


        if (bindedEventSource.equals(eventSource)) {
            return true;
        } else {
            return false;
        }
    }

    // === Normal Event Handling === //
    private boolean isFront() {
        // Reads the global CAMERA_ID setting rather than a settings holder.
        return CameraProSetting.getInstance().get(CommonSettings.CAMERA_ID).isFront();
    }

    void requestCapture(boolean shouldFocusLock) {
        // Each guard returns silently. Capture is allowed from preview, from the capture-ready
        // stages, or while the self-timer is counting.
        if (!isStorageWritable()) return;
        if (!isPreview() && !isCaptureReadyWorking() &&
                mCameraState != CameraState.COUNTING_SELF_TIMER) return;

        if (requireViewModel(CameraViewModel.class).getCameraStatusModel().
                isFallbackModeChanging().getValue()) {
            return;
        }
        if (isModalMenuOpened()) return;

        CameraProSetting instance = CameraProSetting.getInstance();
        // Single shots to an SD card are held back while an earlier snapshot is still saving and
        // the memory check with 0.7f fails; the saving text is shown instead. Burst drive mode
        // skips this check.
        if (!instance.get(CameraSettings.DRIVE_MODE).isBurstMode()
                && (instance.get(CommonSettings.SAVE_DESTINATION).getType()
                == Storage.StorageType.EXTERNAL_CARD)
                && mIsSnapshotSaving
                && !CommonUtility.isEnoughMemory(0.7f)) {
            requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().setSavingProcessTextVisible(true);
            return;
        }

        if (mIsZooming) {
            return;
        }

        // The id is drawn only after every guard passes, so rejected requests consume no ids. The
        // accessor is started before the listener is told and the state changes.
        final int requestId = mRequestIdGenerator.getNext();
        mCameraAccessor.startCapture(new CameraAccessor.RequestCaptureParam(requestId,
                SystemClock.elapsedRealtimeNanos()), new CaptureCallbackImpl(this), shouldFocusLock);
        mCameraEventNotifier.onSnapshotRequested(requestId);
        changeCameraStateTo(CameraState.SNAPSHOT_CAPTURING);
        // With a remote connected, the remote also gets shutter feedback for the capture.
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    void requestBurstCapture() {
        // Guards run in a different order than requestCapture, and the self-timer state is not
        // accepted here.
        if (!isPreview() && !isCaptureReadyWorking()) return;
        if (isModalMenuOpened()) return;
        if (mIsZooming) {
            return;
        }
        if (!isStorageWritable()) return;
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // If the shutter speed rules out burst, the result depends on mIsBurstPostProcessing.
        // While true, only a hint is shown; otherwise the request falls back to a focus-locked
        // single capture, which runs its own guards again.
        if (!cameraProSetting.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable()) {
            if (mIsBurstPostProcessing) {
                final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
            } else {
                requestCapture(true);
            }
            return;
        }
        final int requestId = mRequestIdGenerator.getNext();
        mCameraAccessor.startBurstCaptures(new CameraAccessor.RequestCaptureParam(requestId,
                SystemClock.elapsedRealtimeNanos()), new CaptureCallbackImpl(this));
        mCameraEventNotifier.onBurstCaptureRequested(requestId);
        changeCameraStateTo(CameraState.BURST_CAPTURING);
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    void toggleSelfTimer() {
        // A second press while counting cancels; otherwise the timer arms only when capture is
        // prepared.
        if (mCameraState == CameraState.COUNTING_SELF_TIMER) {
            cancelSelfTimer();
        } else if (isCapturePrepared()) {
            if (isModalMenuOpened()) return;
            if (mIsZooming) {
                return;
            }
            // Unlike requestCapture, unwritable storage here shows a dialog instead of failing
            // silently.
            if (!isStorageWritable()) {
                showStorageUnWritableDialog();
                return;
            }
            // The state moves to COUNTING_SELF_TIMER even when the countdown itself is deferred,
            // so startSelfTimer can start it later.
            changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
            FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
            // AF-S and MF wait for the snapshot preparation before the timer starts
            boolean shouldStartTimer = ((focusMode != FocusMode.AF_S) && (focusMode != FocusMode.MF)) ||
                    isPrepareSnapshotDone();
            if (shouldStartTimer) {
                SelfTimerInterface sti = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
                mSelftimerHandler.start(sti);
                final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                FocusRectangles focusRectangles = viewFinderFragment.getFocusRectangles();
                // The state is read again after the countdown starts, so tracking is prepared and
                // started only if counting is still active and the finder holds a touch focus
                // point.
                if ((CameraState.COUNTING_SELF_TIMER == mCameraState)
                        && isObjectTrackingAfterS1() && canObjectTracking() && focusRectangles.isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(focusRectangles.getGlobalTouchedPoint());
                }
            }
            // Sent whether or not the countdown started in this call.
            mUserOperationNotifier.onShutterPressedDuringSelftimer();
        }
    }

    private void cancelSelfTimer() {
        if (mCameraState != CameraState.COUNTING_SELF_TIMER) {
            // can only cancel self timer (condition)
            return;
        }
        // Order matters: stop the countdown, notify the listener, return to preview state, then
        // cancel the capture preparation.
        mSelftimerHandler.cancel();
        mUserOperationNotifier.onShutterPressedDuringSelftimer();

        changeStateToPreview();
        requestCaptureCancel();
    }

    private void launchGoogleLensActivity() {
        if (!mGoogleLensManager.isAvailable()) return;
        ActivityOptions.makeCustomAnimation(mActivity, 0, 0);
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        final String packageName = mActivity.getPackageName();
        // Targets the lens activity by class name inside this app's own package.
        intent.setClassName(packageName, "jp.co.draratro.mc.camera.GoogleLensActivity");

        // On a locked device a dialog receives the intent and 29 instead of a launch. Otherwise
        // the launch happens only if the intent resolves, with request code 19, and is followed by
        // the mode, trigger, launch and setting events.
        if (mActivity.isDeviceInSecurityLock()) {
            showMessageDialog(DialogId.UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP, intent, Integer.valueOf(29));
        } else {
            if (CommonUtility.isActivityAvailable(mActivity, intent)) {
                mActivity.startActivityForResult(intent, 19);

                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                new IddLaunchEvent().send();
                new IddSettingEvent()
                        .changeLocation(IddUserControl.DIAL_1)
                        .setting(CommonSettings.CAPTURING_MODE)
                        .send();
            }
        }
    }


    private boolean isSelftimerStarted() {
        return mCameraState == CameraState.COUNTING_SELF_TIMER;
    }

    private void startSelfTimer() {
        if (CamLog.DEBUG) CamLog.d("invoke");
        // Starts the countdown only when the state is already COUNTING_SELF_TIMER, which
        // toggleSelfTimer sets before deferring for AF-S and MF; otherwise it logs the state and
        // returns.
        if (isSelftimerStarted() == false) {
            CamLog.d("not selfTimerStart = " + mCameraState);
            return;
        }

        SelfTimerInterface sti = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
        mSelftimerHandler.start(sti);
    }

    void handleViewFinderTouchUp() {
        mUserOperationNotifier.onFinderTouchUp();
    }

    void handleViewFinderClick(Point touched) {
        ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());
        // Passes along whether the touch falls on the precise focus area and whether object
        // tracking is possible, so the listener can choose the action.
        mUserOperationNotifier.onFinderClick(touched, fragment.isTouchPositionOnPreciseFocusArea(touched), canObjectTracking());
    }

    void handleViewFinderDoubleClick(Point touched) {
        ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());
        mUserOperationNotifier.onFinderDoubleClick(touched, fragment.isTouchPositionOnPreciseFocusArea(touched));
    }

    void handleViewFinderSwipe(Point start, Point direction, Point speed) {
        mUserOperationNotifier.onFinderSwipe(start, direction, speed);
    }

    void requestClearFocus() {
        mCameraAccessor.clearFocus();
    }



    private Storage.StorageType getCurrentStorage() {
        // Reflects only the SAVE_DESTINATION setting; getTargetStorage may pick a different
        // storage.
        return CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
    }

    private boolean isStorageSdCard() {
        return getCurrentStorage() == Storage.StorageType.EXTERNAL_CARD;
    }

    boolean isStorageWritable() {
        // Only the AVAILABLE state counts as writable, and the state is read for the target
        // storage, not necessarily the saved destination.
        return mStorage.getCurrentState(getTargetStorage()) == Storage.StorageState.AVAILABLE;
    }

    private boolean isStorageExisted() {
        final Storage.StorageState currentState = mStorage.getCurrentState(getTargetStorage());
        // REMOVED, UNAVAILABLE and READ_ONLY count as absent; every other state, a full one
        // included, counts as present.
        return currentState != Storage.StorageState.REMOVED
                && currentState != Storage.StorageState.UNAVAILABLE
                && currentState != Storage.StorageState.READ_ONLY;
    }

    private Storage.StorageType getTargetStorage() {
        CameraProSetting instance = CameraProSetting.getInstance();
        final CapturingMode capturingMode = instance.get(CommonSettings.CAPTURING_MODE);
        final boolean isCaptureModeVideo = capturingMode.isVideo();
        // Burst counts only outside video, so burst drive mode in video mode still writes to the
        // selected destination.
        final boolean isBurst = instance.get(CameraSettings.DRIVE_MODE).isBurstMode() && !isCaptureModeVideo;

        // Priority: a one-shot launch's storage comes first, then photo burst always goes to
        // internal storage, then the SAVE_DESTINATION setting.
        if (mLaunchCondition.isOneShot()) {
            return mLaunchCondition.getStorageTypeForOneshot();
        } else if (isBurst) {
            return Storage.StorageType.INTERNAL;
        } else {
            return getCurrentStorage();
        }
    }

    void showStorageUnWritableDialog() {
        // Storage that exists but is not writable gets the memory-full dialog; missing storage
        // gets the dialog proposing internal storage.
        showMessageDialog(isStorageExisted() ? DialogId.MEMORY_FULL : DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL);
    }

    private void requestObjectTracking(Point position) {
        ViewFinderUiState uiState =
                requireViewModel(CameraViewModel.class).getViewFinderUiState();
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        // The touch is turned into preview coordinates only for the hit test. Tapping inside the
        // active tracking rect stops tracking; any other tap restarts it at the raw position,
        // which startObjectTracking converts itself.
        Point point = viewFinderFragment.convertRawPointToPointInPreviewAxis(position);
        if (uiState.isTouchedInActiveTrackingRect(PositionConverter.getInstance(), point)) {
            stopObjectTracking();
        } else {
            startObjectTracking(position);
        }
    }

    private void startObjectTracking(Point position) {
        final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mCameraEventNotifier.onObjectTrackingStateChanged(true);
        viewFinderFragment.setRectanglesVisibility(0);
        final CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // Where YUV frame drawing is supported, the focus area is reapplied through a holder
        // carrying only that one setting. It stays OBJECT_TRACKING if already set and otherwise
        // becomes MULTI, with no completion callback.
        if (PlatformCapability.isYuvFrameDrawModeSupported(cameraProSetting.getCurrentCameraId())) {
            final ArrayList<Pair> settingPairs = new ArrayList<>();
            if (cameraProSetting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING) {
                settingPairs.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.OBJECT_TRACKING));
            } else {
                settingPairs.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.MULTI));
            }
            CameraSettingsHolder holder = cameraProSetting.createCameraSettingsHolder(settingPairs);
            final ArrayList<String> changedSettingNames = new ArrayList<>();
            changedSettingNames.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedSettingNames, holder, null);
        }
        final TouchIntention touchIntention = cameraProSetting.get(CameraSettings.TOUCH_INTENTION);
        // Exposure tracks the object for OBJECT_TRACKING_AE, or for FOCUS_AND_EXPOSURE when the
        // focus area is OBJECT_TRACKING. For example, FOCUS_AND_EXPOSURE with MULTI keeps the
        // METERING setting.
        final boolean shouldTrackingAe =
                ((touchIntention == TouchIntention.OBJECT_TRACKING_AE)
                        || ((touchIntention == TouchIntention.FOCUS_AND_EXPOSURE)
                        && (cameraProSetting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING)));
        final boolean isTrackingAeSupported = PlatformCapability.isTrackingAeSupported(cameraProSetting.getCurrentCameraId());
        final Metering metering =
                (shouldTrackingAe && isTrackingAeSupported) ? Metering.TRACKING : cameraProSetting.get(CameraSettings.METERING);
        mCameraAccessor.startObjectTracking(viewFinderFragment.getTouchAdjustRectInPreviewAxis(position), cameraProSetting.get(CameraSettings.FOCUS_MODE), metering, new ObjectTrackingCallbackImpl(this, getFragmentManager()));
    }


}
