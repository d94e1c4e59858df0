/*
 * Routes camera, storage, recording and detection callbacks to the view layer: message dialogs,
 * the viewfinder fragment, the external display fragment, the camera event notifier and the shared
 * CameraProSetting instance. Each nested listener keeps a reference to the outer controller and
 * reads its fields directly. Those fields, such as the event notifier, gesture shutter, external
 * display fragment and frame draw mode controller, must therefore be set before any listener
 * fires. Recording state lives in mIsRecording. The recording callback sets it from the start
 * result and clears it in postRecording. It sends record feedback to the remote control only while
 * mIsRemoconConnected is true.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.controller.ChapterThumbnail;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.FaceDetectUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Checked before every remote control feedback call in the recording callback, so
     * mRemoconManager is not touched there while this is false.
     */
    private boolean mIsRemoconConnected;
    /**
     * The recording callback writes the start result here directly, so a failed start stores
     * false; postRecording also resets it to false.
     */
    private boolean mIsRecording = false;
    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private final MessageDialogController mMessageDialogController;
    private CameraOperatorImpl mCameraOperator;
    /**
     * Most nested listeners forward their events here, so a null value would fail on the first
     * forwarded event.
     */
    private CameraEventListener mCameraEventNotifier;
    private GestureShutter mGestureShutter;
    private RemoconManager mRemoconManager;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    /**
     * Capture flow states; in the code here, the recording callback moves the controller back to
     * PREVIEWING when a record finishes or the recorder reports it is ready.
     */
    private enum CameraState {INIT, OPENING, PREVIEWING, WAITING_PREPARE_CAPTURE,
        WAITING_CANCEL_PREPARE_CAPTURE, WAITING_AF_OM, PREVIEWING_WITH_AF_ON, WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING, BURST_CAPTURING, COUNTING_SELF_TIMER,
        RECORDING, PAUSE_RECORDING, WAITING_STOP_RECORD }

    /**
     * Forwards hand detections straight to the gesture shutter, which the storage listener enables
     * or disables from storage writability.
     */
    private static class HandShutterSignsDetectionListenerImpl implements CameraStatusNotifier.HandShutterDetectionListener {
        private final FragmentController mController;

        public HandShutterSignsDetectionListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDetected(CameraStatusNotifier.HandDetectionResult handDetectionResult) {
            mController.mGestureShutter.onDetected(handDetectionResult);
        }
    }

    private static class StorageStateListenerImpl implements StorageStatusNotifier.StorageStateListener {
        /**
         * Every dialog this listener shows for FULL or UNAVAILABLE/REMOVED/READ_ONLY states, but
         * not the burst-mode or corrupt-card ones; all of these are dismissed together once
         * storage becomes AVAILABLE again.
         */
        private static final List<DialogId> STORAGE_DIALOG_LIST = Arrays.asList(
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_FULL,
                DialogId.MEMORY_SD_UNAVAILABLE,
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD,
                DialogId.MEMORY_INTERNAL_UNAVAILABLE,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD);
        private final FragmentController mController;

        StorageStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onStorageStateChanged(Storage.StorageType storageType, Storage.StorageState storageState,
                                          boolean isChangeable, boolean isBurstMode) {
            if (CamLog.VERBOSE) {
                CamLog.d("onStorageStateChanged: StorageType = " + storageType + ", StorageState = "
                        + storageState + ", isChangeable = " + isChangeable);
            }

            // Any state other than AVAILABLE stops face detection before a dialog is chosen.
            if (storageState != Storage.StorageState.AVAILABLE) {
                mController.getViewFinderFragment(mController.getFragmentManager());
                mController.mCameraAccessor.stopFaceDetection();
            }
            // Gesture capture follows isWritable rather than AVAILABLE, so it is switched on or
            // off on every state change, whatever dialog follows.
            mController.mGestureShutter.setEnabled(storageState.isWritable());
            // The notifier hears every change, AVAILABLE included, before the dialog switch runs.
            mController.mCameraEventNotifier.onStorageStateChanged(storageType, storageState);

            switch (storageState) {
                case AVAILABLE: {
                    // On recovery, any storage dialog still showing is removed.
                    mController.removeDialogsInList(STORAGE_DIALOG_LIST);
                    break;
                }

                case FULL: {
                    // Burst mode takes priority: the burst dialog is shown and the isChangeable
                    // and storage type checks are skipped.
                    if (isBurstMode) {
                        mController.showMessageDialog(DialogId.MEMORY_FULL_IN_BURST_MODE);
                        break;
                    }

                    // When the other storage can be used, the dialog offers a switch to it; for
                    // example, a full EXTERNAL_CARD with isChangeable true shows
                    // MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL. Other storage types get no dialog.
                    if (isChangeable) {
                        switch (storageType) {
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL);
                                break;

                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD);
                                break;

                            default:
                                break;
                        }
                    } else {
                        mController.showMessageDialog(DialogId.MEMORY_FULL);
                    }
                    break;
                }

                // UNAVAILABLE, REMOVED and READ_ONLY share one path, and burst mode plays no part
                // in it.
                case UNAVAILABLE:
                case REMOVED:
                case READ_ONLY: {
                    if (isChangeable) {
                        switch (storageType) {
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL);
                                break;

                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD);
                                break;

                            default:
                                break;
                        }
                    } else {
                        // With no alternative storage, the dialog names the storage that failed;
                        // an INTERNAL failure shows MEMORY_INTERNAL_UNAVAILABLE.
                        switch (storageType) {
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE);
                                break;

                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_INTERNAL_UNAVAILABLE);
                                break;

                            default:
                                break;
                        }
                    }
                    break;
                }

                // A corrupt medium gets a dialog only for EXTERNAL_CARD, whatever isChangeable
                // says.
                case CORRUPT: {
                    switch (storageType) {
                        case EXTERNAL_CARD:
                            mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE_FOR_CORRUPT);
                            break;

                        default:
                            break;
                    }
                    break;
                }

                default:
                    break;
            }
        }

        @Override
        public void onStorageSizeChanged(Storage.StorageType storageType, long storageSize) {
            CameraProSetting setting = CameraProSetting.getInstance();
            // Only the size of the storage chosen as save destination reaches the external
            // display; size updates for the other storage are dropped.
            if (setting.get(CommonSettings.SAVE_DESTINATION).getType() == storageType) {
                mController.mExternalDisplayFragment.setStorageSize(storageSize);
            }
        }

        @Override
        public void onRecordingFileSizeChanged(long recordedSize) {
            // Unlike storage size, the recording file size is forwarded without checking the save
            // destination.
            mController.mExternalDisplayFragment.setRecordingFileSize(recordedSize);
        }
    }

    private static class DeviceListenerImpl implements CameraStatusNotifier.DeviceListener {
        private final FragmentController mController;

        DeviceListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDeviceError() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Every device error shows the same in-use dialog; nothing else is done here.
            mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
        }
    }

    private static class BokehResultListenerImpl implements CameraStatusNotifier.BokehResultListener {
        /**
         * Quality values below this count as unacceptable: 49 gives invalidBokehQuality true, 50
         * gives false.
         */
        private static final int BOKEH_MIN_ACCEPTABLE_QUALITY = 50;

        private final FragmentController mController;

        BokehResultListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onBokehResultChanged(int result, int bokehQuality) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: status=" + result + ", quality=" + bokehQuality);
            }
            boolean invalidBokehQuality = bokehQuality < BOKEH_MIN_ACCEPTABLE_QUALITY;
            mController.mCameraEventNotifier.onBokehResultChanged(result, invalidBokehQuality);
        }
    }

    private static class ObjectTrackingCallbackImpl implements CameraAccessor.ObjectTrackingCallback {
        private final FragmentController mController;
        /**
         * Captured once at construction, whereas the face listener asks the controller for its
         * fragment manager on every call.
         */
        private final FragmentManager mFragmentManager;

        ObjectTrackingCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {
            mController = controller;
            mFragmentManager = fragmentManager;
        }

        @Override
        public void onObjectTracked(Rect trackingRect, boolean isTrackingLost, boolean isAfLocked) {
            // The draw mode controller is told before the AF lock check, so it sees every tracking
            // update, including ones that are not drawn.
            mController.mYuvFrameDrawModeController.onObjectTracked();

            CameraProSetting setting = CameraProSetting.getInstance();
            // With AF locked on a target that is still tracked, AF_S focus and YUV frame drawing
            // supported, the rectangle is not passed to the viewfinder; a lost target or unlocked
            // AF always reaches it.
            if (isAfLocked && !isTrackingLost) {
                if (setting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S &&
                        PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
                    if (CamLog.DEBUG) {
                        CamLog.e("Object tracked after AF Locked");
                    }
                    return;
                }
            }

            if (CamLog.DEBUG) {
                CamLog.d("Rect = " + trackingRect + " isLost = " + isTrackingLost);
            }

            mController.getViewFinderFragment(mFragmentManager).onObjectTracked(trackingRect, isTrackingLost);
        }
    }

    private static class FallbackStateListenerImpl implements CameraStatusNotifier.FallbackStateListener {
        private final FragmentController mController;

        FallbackStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFallbackStateChanged(boolean isFallbackState, boolean isNeededToFallback) {
            mController.mCameraEventNotifier.onFallbackStateChanged(isFallbackState, isNeededToFallback);
        }
    }

    private static class LowLightStateListenerImpl implements CameraStatusNotifier.LowLightStateListener {
        private final FragmentController mController;

        LowLightStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onLowLightStateChanged(boolean isLowLightState) {
            mController.mCameraEventNotifier.onLowLightStateChanged(isLowLightState);
            // Besides forwarding, the low light flag is recorded in the IddPhotoEvent environment
            // as night availability.
            IddPhotoEvent.Context.getEnv().setNightAvailable(isLowLightState);
        }
    }

    private static class HistogramUpdateListenerImpl implements CameraStatusNotifier.HistogramUpdateListener {
        private final FragmentController mController;

        HistogramUpdateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            // Histogram results go to the view model's pro mode overlay state instead of the event
            // notifier.
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onHistogramChangedEvent(histogramResult);
        }
    }

    private static class AeAwbLockStateListenerImpl implements CameraStatusNotifier.AeAwbLockStateListener{
        private final FragmentController mController;

        public AeAwbLockStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAeAwbLockStateChanged(boolean isAeLocked, boolean isAwbLocked) {
            mController.mCameraEventNotifier.onAeAwbLockStateChanged(isAeLocked, isAwbLocked);
        }
    }

    private static class FocusMagnificationResultListenerImpl implements CameraStatusNotifier.FocusMagnificationResultListener{
        private final FragmentController mController;

        public FocusMagnificationResultListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
            // notify only when magnification is on and the result matches the current ratio
            CameraProSetting setting = CameraProSetting.getInstance();
            FocusMagnification focusMagnification = setting.get(CameraSettings.FOCUS_MAGNIFICATION);
            float focusMagnificationRatio = setting.get(CameraSettings.FOCUS_MAGNIFICATION_RATIO);
            // The ratio check is an exact float equality, so with a stored ratio of 2.0 only
            // results that report exactly 2.0 are forwarded.
            if(focusMagnification.getBooleanValue() && (focusMagnificationRatio == result.getFocusMagnificationRatio())){
                mController.mCameraEventNotifier.onFocusMagnificationResultChanged(result);
            }
        }
    }

    /**
     * Needs no controller: it only mirrors the reported focus distance into the settings.
     */
    private static class FocusDistanceListenerImpl implements CameraStatusNotifier.FocusDistanceListener{

        @Override
        public void onFocusDistanceChanged(float focusDistance) {
            CameraProSetting setting = CameraProSetting.getInstance();
            // Only AF modes take the reported distance, and the write is skipped when the stored
            // value already equals it, so repeated identical reports change nothing.
            if (setting.get(CameraSettings.FOCUS_MODE).isAf() && !setting.get(CameraSettings.FOCUS_DISTANCE).equals(focusDistance)) {
                setting.set(CameraSettings.FOCUS_DISTANCE, focusDistance, false);
            }
        }
    }

    private static class ApertureDetectListenerImpl implements CameraStatusNotifier.ApertureDetectListener {
        private final FragmentController mController;

        ApertureDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onApertureDetected(float actualValue) {
            mController.mCameraEventNotifier.onApertureDetected(actualValue);
        }
    }

    private static class SsIsoEvDetectListenerImpl implements CameraStatusNotifier.SsIsoEvDetectListener {
        private final FragmentController mController;

        SsIsoEvDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onSsIsoEvDetected(long exposureTime, int isoValue, int evValue) {
            mController.mCameraEventNotifier.onSsIsoEvDetected(exposureTime, isoValue, evValue);

            // After the notifier is told, the raw ISO number is mapped to its Iso constant and
            // that constant's name is stored in the IddPhotoEvent environment.
            IddPhotoEvent.Context.getEnv().setIso(Iso.getIsoFromIsoValue(isoValue).name());
        }
    }

    private static class FaceDetectListenerImpl implements CameraStatusNotifier.FaceDetectListener {
        private final FragmentController mController;
        /**
         * Null until the first non-empty face list is seen; it is assigned only in that branch, so
         * the first decision holds for the listener's lifetime.
         */
        private Boolean mIsFaceDetectionIdSupported;

        FaceDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFaceDetected(CameraStatusNotifier.DetectedFace face, boolean isLocked, boolean isAfLocked) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Empty face lists leave support undecided. Once it is false, each later result goes
            // through setUuidFaceDetectionResult; the result that decided it does not.
            if (mIsFaceDetectionIdSupported == null) {
                if (!face.getFaceList().isEmpty()) {
                    mIsFaceDetectionIdSupported = FaceDetectUtil.hasValidFaceId(face);
                }
            } else if (!mIsFaceDetectionIdSupported) {
                FaceDetectUtil.setUuidFaceDetectionResult(face);
            }

            final boolean faceDetected = !face.getFaceList().isEmpty() && face.getFaceList().size() > 0;
            CameraProSetting setting = CameraProSetting.getInstance();
            // Same suppression as object tracking: while AF is locked in AF_S with YUV frame
            // drawing supported, detected faces are not drawn.
            if (isAfLocked && faceDetected) {
                if (setting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S &&
                        PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
                    if (CamLog.DEBUG) {
                        CamLog.e("Face detected after AF Locked");
                    }
                    return;
                }
            }

            ViewFinderFragment viewFinder = mController.getViewFinderFragment(mController.getFragmentManager());
            if (faceDetected) {
                // A non-empty list is drawn, with the second argument true when object tracking is
                // not possible; an empty list is reported as a lost face instead.
                viewFinder.onFaceDetected(face, !mController.canObjectTracking(), isLocked);
            } else {
                viewFinder.onFaceLost(isLocked);
            }
        }

        @Override
        public void onFaceDetectStarted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onFaceDetectStopped() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Stopping detection always clears the drawn faces, passing isLocked as false.
            mController.getViewFinderFragment(mController.getFragmentManager()).onFaceLost(false);
        }
    }

    private static class RecordingProgressImpl implements CameraStatusNotifier.RecordingProgressListener {
        private final FragmentController mController;

        RecordingProgressImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onRecordingProgress(int recordingProgressTimeMs) {
            mController.mCameraEventNotifier.onRecordingProgress(recordingProgressTimeMs);
        }
    }

    private static class RecordingCallbackImpl implements CameraAccessor.RecordingCallback {
        private final FragmentController mController;
        /**
         * The request this callback was created for; only a video store result with this id ends
         * the session through postRecording.
         */
        private final int mRequestId;

        RecordingCallbackImpl(FragmentController controller, int requestId) {
            mController = controller;
            mRequestId = requestId;
        }

        @Override
        public void onRecordingStarted(boolean isSuccess) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked  success= " + isSuccess);
            }
            // The flag mirrors the start result, so a failed start also leaves it false.
            mController.mIsRecording = isSuccess;
            // The auto power off timer is disabled whether or not the start succeeded.
            disableAutoOffTimer();

            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(isSuccess);
            }
        }

        @Override
        public void onAddVideoChapter(ChapterThumbnail chapterThumbnail) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
        }

        @Override
        public void onRecordFinished(RequestFactory.VideoSavingRequestBuilder requestBuilder) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }

            // The request is marked done and the state returns to PREVIEWING before the notifier
            // is told that the record finished.
            mController.handleCaptureRequestDone(requestBuilder.getRequestId());
            mController.changeCameraStateTo(CameraState.PREVIEWING);
            mController.mCameraEventNotifier.onRecordFinished(requestBuilder.getRequestId());
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(false);
            }
            // quick record returns to the capturing mode used before it
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                // LAST_CAPTURING_MODE supplies the mode to switch back to after a quick record.
                mController.mCameraOperator.setCapturingMode(CameraProSetting.getInstance()
                        .get(CommonSettings.LAST_CAPTURING_MODE));
            }
        }

        @Override
        public void onNotifyMaxDurationReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // The limit notice is shown only when no message dialog is already open, so it does
            // not replace one on screen.
            if (!mController.mMessageDialogController.isOpened()) {
                mController.showMessageDialog(DialogId.MAX_DURATION_REACHED);
            }
        }

        @Override
        public void onNotifyMaxFileSizeReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            if (!mController.mMessageDialogController.isOpened()) {
                mController.showMessageDialog(DialogId.MAX_FILESIZE_REACHED);
            }
        }

        @Override
        public void onRecordError(CameraAccessor.RecordingCallback.RecordingErrorCode errorCode, int errorSubCode) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // Registrations are cleared and the flag reset before the dialog; SD card storage gets
            // the check card dialog, any other storage the in-use dialog.
            postRecording();
            if (mController.isStorageSdCard()) {
                mController.showMessageDialog(DialogId.ERROR_CHECK_SD_CARD);
            } else {
                mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
            }
        }

        @Override
        public void onStartRecordingFailed() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // Same cleanup as a record error, followed by a start failure dialog.
            postRecording();
            mController.showMessageDialog(DialogId.COULD_NOT_START_RECORDING);
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // The recorder reporting ready ends the session and returns the state to PREVIEWING.
            postRecording();
            mController.changeCameraStateTo(CameraState.PREVIEWING);
        }

        @Override
        public void onStoreError() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // A store error only cleans up; no dialog is shown here.
            postRecording();
        }

        @Override
        public void onStoreFinished(final StoreDataResult storeDataResult) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked requestId = " + storeDataResult.getRequestedId() + " result : "
                        + storeDataResult.getResultCode() + " path = " + storeDataResult.getSavedFilePath());
            }
            // Photo saving results are ignored; only video store results update the controller and
            // notifier.
            if (!storeDataResult.isPhotoSavingResult()) {
                // Store handling and the notifier call go through runOnUiThread, while
                // postRecording below runs on the calling thread, so their order depends on which
                // thread delivers this result.
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.handleStoreFinished(storeDataResult.getRequestedId());
                        mController.mCameraEventNotifier.onStoreFinished(storeDataResult.getRequestedId(), storeDataResult);
                    }
                });

                // Results for other request ids leave the callbacks registered and the recording
                // flag unchanged.
                if (storeDataResult.getRequestedId() == mRequestId) {
                    postRecording();
                }
            }
        }

        private void disableAutoOffTimer() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // The activity reference is checked for null before the timer call.
            if (mController.mActivity != null) {
                mController.mActivity.disableAutoPowerOffTimer();
            }
        }

        private void postRecording() {
            // Passing null clears both the recording callback and progress listener registrations.
            // This can run more than once per session; for example, onRecordError and then
            // onStoreFinished for the same request both call it.
            mController.mCameraAccessor.registerRecordingCallback(null);
            mController.mCameraAccessor.setRecordingProgressListener(null);
            mController.mIsRecording = false;
        }
    }
}
