/*
 * Routes viewfinder touches, autofocus results and lens-switch requests between the camera
 * accessor, the view finder fragment, the view model and a connected Bluetooth remote. The nested
 * helper classes each hold the controller and reach its private fields directly. All of them share
 * one state value, mCameraState: the touch and focus callbacks read it, and setLens and the
 * autofocus callbacks change it. Finder touch events are forwarded only after the controller
 * accepts them. A lens change is handled in one of two ways: while recording in a streaming mode
 * it is switched live, and otherwise the camera is reopened through switchModeAndCamera.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.focus.FocusActionListener;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Phases of the camera session. onFocusAreaUpdated treats WAITING_AF_OM, PREVIEWING_WITH_AF_ON
     * and WAITING_PREPARE_CAPTURE as the phases in which continuous-AF feedback goes to the
     * remote. setLens moves to OPENING before a full camera switch.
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
        WAITING_STOP_RECORD,
    }

    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private EventProcedure mEventProcedure;
    private CameraEventListener mCameraEventNotifier;

    private DisplayFlashController mDisplayFlashController;
    private RemoconManager mRemoconManager;
    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    /**
     * Starts at INIT. The nested callbacks read and write it through the controller reference, so
     * every state decision they make depends on this single value.
     */
    private CameraState mCameraState = CameraState.INIT;
    private FragmentController.CameraOperatorImpl mCameraOperator;
    /**
     * Set back to null by onTouchFocusCleared, so null means no touch focus area is active.
     */
    private Rect mTouchedRect = null;

    /**
     * Every call to mRemoconManager in the autofocus callbacks checks this first, so AF feedback
     * is only sent while a remote is connected.
     */
    private boolean mIsRemoconConnected;

    /**
     * Passes the accessor's autofocus results on to the display flash, the view finder fragment,
     * the pro-mode finder overlay and, when one is connected, the remote.
     */
    private static class AutoFocusCallbackImpl implements CameraAccessor.AutoFocusCallback {
        private final FragmentController mController;
        private final FragmentManager mFragmentManager;
        /**
         * True only when the three-argument constructor gets true. In that case a finished
         * autofocus also moves the controller into the AF-lock state.
         */
        private final boolean mIsAfOnRequest;

        /**
         * Used for ordinary autofocus, where finishing does not change the camera state.
         */
        AutoFocusCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {
            this.mController = controller;
            this.mFragmentManager = fragmentManager;
            this.mIsAfOnRequest = false;
        }

        AutoFocusCallbackImpl(boolean isAfOnRequest, FragmentController controller, FragmentManager fragmentManager) {
            this.mController = controller;
            this.mFragmentManager = fragmentManager;
            this.mIsAfOnRequest = isAfOnRequest;
        }

        @Override
        public void onAutoFocusDone(int state, boolean isFocused, int flashColor) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(isFocused);
            }
            mController.mDisplayFlashController.enable(flashColor != Color.TRANSPARENT);
            mController.mDisplayFlashController.setColor(
                    Color.red(flashColor),
                    Color.green(flashColor),
                    Color.blue(flashColor)
            );
            mController.getViewFinderFragment(mFragmentManager).onAutoFocusDone(isFocused);
            mController.requireViewModel(CameraViewModel.class)
                    .getProModeFinderOverlayUiState()
                    .onFocusStateLocked(isFocused);
            // Only an AF-on request locks focus afterwards. runOnUiThread makes the state change
            // run on the UI thread, whatever thread delivered this callback, and after the UI
            // updates above have been issued.
            if (mIsAfOnRequest) {
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.changeCameraStateToAfl();
                    }
                });
            }
        }

        @Override
        public void onFocusAreaUpdated(boolean resetState, Rect[] focusAreas) {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            if (mController.mIsRemoconConnected
                    && CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C
                    && (mController.mCameraState == CameraState.WAITING_AF_OM
                    || mController.mCameraState == CameraState.PREVIEWING_WITH_AF_ON
                    || mController.mCameraState == CameraState.WAITING_PREPARE_CAPTURE)) {
                mController.mRemoconManager.setAfStatusFeedback(resetState);
            }
            mController.getViewFinderFragment(mFragmentManager)
                    .setMultiAutoFocusArea(resetState, focusAreas);
            mController.requireViewModel(CameraViewModel.class)
                    .getProModeFinderOverlayUiState()
                    .onFocusAreaUpdated(resetState);
        }

        @Override
        public void onAutoFocusCanceled() {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            mController.mDisplayFlashController.enable(false);
            ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mFragmentManager);
            viewFinderFragment.resetFocus();
            viewFinderFragment.onAutoFocusCanceled();
            mController.requireViewModel(CameraViewModel.class)
                    .getProModeFinderOverlayUiState()
                    .onFocusCanceled();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(false);
            }
            mController.changeStateToPreview();
        }
    }

    /**
     * Each gesture first asks canEventAccept for FINDER_AREA and is dropped if refused. Otherwise
     * it goes to the FINDER_AREA touch procedure. A null procedure means the gesture is ignored
     * and no error occurs.
     */
    private static class OnFinderAreaTouchListenerImpl implements FinderArea.OnFinderAreaTouchListener {
        private final FragmentController mController;
        private OnFinderAreaTouchListenerImpl(FragmentController controller) {
            this.mController = controller;
        }

        @Override
        public void onCaptureAreaTouched() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            // Object tracking is prepared before the touch procedure sees the touch-down, and any
            // toast on the viewfinder is cleared after it.
            mController.mCameraAccessor.prepareObjectTracking();
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchDown();
            }
            ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mController.getFragmentManager());
            viewFinderFragment.clearToast();
        }

        @Override
        public void onCaptureAreaStopped() {

        }

        @Override
        public void onCaptureAreaCanceled() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doCancel();
            }
        }

        @Override
        public void onCaptureAreaSingleTapUp(Point point) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doClick(point);
            }
        }

        @Override
        public void onCaptureAreaDoubleTapUp(Point point) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doDoubleClick(point);
            }
        }

        @Override
        public void onCaptureAreaLongPressed(Point point) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doLongClick(point);
            }
        }

        @Override
        public void onCaptureAreaIsReadyToScale() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            // When zoom is unsupported, the rejection is reported and the scale-ready step is
            // never forwarded to the touch procedure.
            if(!mController.isZoomSupported()){
                mController.notifyZoomRejected();
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchAreaScaleReady();
            }
        }

        @Override
        public void onCaptureAreaScaled(float factor) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchAreaScaling(factor);
            }
        }

        @Override
        public void onCaptureAreaMoved(Point startPoint, Point prevPoint, Point curPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchAreaMove(startPoint, prevPoint, curPoint);
            }
        }

        @Override
        public void onCaptureAreaReleased() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }
            EventProcedure.TouchEventProcedure touchProcedure = mController.mEventProcedure.getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (touchProcedure != null) {
                touchProcedure.doTouchUp();
            }
        }
    }

    /**
     * Carries out camera-level operations for the UI, mainly key enabling and lens switching,
     * against the controller's state and settings.
     */
    private static class CameraOperatorImpl implements CameraOperator {
        private final FragmentController mController;
        private final CameraAccessor mCameraAccessor;
        private final FragmentManager mFragmentManager;
        public CameraOperatorImpl(FragmentController controller, CameraAccessor cameraAccessor,
                            FragmentManager fragmentManager) {
            this.mController = controller;
            this.mCameraAccessor = cameraAccessor;
            this.mFragmentManager = fragmentManager;
        }

        @Override
        public void setCameraKeyEnabled(boolean enabled) {
            if (enabled) {
                mController.mUserEventAcceptChecker.occurEvent(UserEventKind.ENABLE_CAMERA_KEY);
            } else {
                mController.mUserEventAcceptChecker.occurEvent(UserEventKind.DISABLE_CAMERA_KEY);
            }
            mController.mBleRemoteKeyCallback.setKeyEnabled(enabled);
        }

        @Override
        public boolean canSetLens() {
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming()) {
                if (!mController.isPreview() && !mController.isRecording()) {
                    return false;
                }
            } else {
                if (!mController.isPreview()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean setLens(Pair<CameraInfo.CameraId, Float> zoomedCameraId, Float zoomRatio) {
            if (!canSetLens()) {
                return false;
            }
            CameraProSetting proSetting = CameraProSetting.getInstance();
            CapturingMode currentMode = proSetting.get(CommonSettings.CAPTURING_MODE);
            CameraInfo.CameraId currentCameraId = proSetting.get(CommonSettings.CAMERA_ID);
            VideoSize currentVideoSize = proSetting.get(CameraSettings.VIDEO_SIZE);
            VideoFps currentVideoFps = proSetting.get(CameraSettings.VIDEO_FPS);
            HybridZoom currentHybridZoom = proSetting.get(CameraSettings.HYBRID_ZOOM);

            // Tracking stops before the settings move to the new camera.
            mController.stopObjectTracking();
            // Switching to the new camera's settings happens first, so the reads that follow
            // return the new camera's values. The base zoom ratio comes from the pair's second
            // element.
            proSetting.changeCameraSetting(currentMode, zoomedCameraId.first);
            proSetting.set(CameraSettings.BASE_ZOOM_RATIO, zoomedCameraId.second, false);
            VideoSize newVideoSize = proSetting.get(CameraSettings.VIDEO_SIZE);
            VideoFps newVideoFps = proSetting.get(CameraSettings.VIDEO_FPS);

            VideoFps slowMotionFpsValue = currentMode.isSlowMotion() ? null : VideoFps.VIDEO_FPS_120;
            VideoMfHdr videoMfHdr = proSetting.get(CameraSettings.VIDEO_MF_HDR);
            // Hybrid zoom is AUTO only when the target camera and ratio fall in the hybrid range
            // and MF HDR is off; otherwise it is OFF.
            if (ZoomRatio.isInHybridZoomRange(zoomedCameraId.first, zoomedCameraId.second)
                    && !videoMfHdr.getBooleanValue()) {
                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO, false);
            } else {
                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF, false);
            }
            // Compares against the value read before the camera changed. When hybrid zoom flipped,
            // ISO is written back with its current value.
            boolean isSwitchingHybridZoom = proSetting.get(CameraSettings.HYBRID_ZOOM) != currentHybridZoom;
            if (isSwitchingHybridZoom) {
                Iso iso = proSetting.get(CameraSettings.ISO);
                proSetting.set(CameraSettings.ISO, iso, false);
            }
            // The zoom ratio is the last setting written, and the settings holder is built after
            // it, so the snapshot holds every change above.
            proSetting.set(CameraSettings.ZOOM_RATIO, zoomRatio, false);
            CameraSettingsHolder cameraSettingsHolder = proSetting.createCameraSettingsHolder();
            // Recording in a streaming mode switches the lens without stopping. The recording
            // profile is built only for video modes and is null otherwise. The event listener is
            // then told a lens change is under way.
            if (mController.isRecording() && currentMode.isStreaming()) {
                final RecordingProfile recordingProfile = currentMode.isVideo() ? mController.createRecordingProfile(cameraSettingsHolder) : null;
                mCameraAccessor.setRecordingProfile(recordingProfile);
                mCameraAccessor.switchLensDuringStreaming(cameraSettingsHolder, new ModeAndCameraSwitchCallbackImpl(
                        mController, cameraSettingsHolder, CallbackType.LENS_CHANGE, null), zoomedCameraId.first);
                mController.mCameraEventNotifier.onLensChange(true);
            } else {
                // The full path turns off focus distance updates, marks the state OPENING and
                // reopens through switchModeAndCamera tagged LENS_CHANGE.
                mController.mCameraOperator.setFocusDistanceListenerEnabled(false);
                mController.changeCameraStateTo(CameraState.OPENING);
                mController.switchModeAndCamera(cameraSettingsHolder, CallbackType.LENS_CHANGE, null);
            }
            // True means the switch was requested; the callback reports when it finishes.
            return true;
        }

    }

    /**
     * Handles the end of a mode or camera switch, and holds the focus action listener used with
     * the controller.
     */
    private static class ModeAndCameraSwitchCallbackImpl implements CameraAccessor.ModeAndCameraSwitchCallback {
        private final FragmentController mController;

        public ModeAndCameraSwitchCallbackImpl(FragmentController controller, CameraSettingsHolder cameraSettingsHolder, CallbackType callbackType, StartupAction startupAction) {
            this.mController = controller;
        }

        /**
         * Turns focus-related UI actions (face selection, touch-focus visibility, clearing,
         * cancel) into accessor calls and listener notifications.
         */
        private class FocusActionListenerImpl implements FocusActionListener {
            private final FragmentController mController;
            private final CameraAccessor mCameraAccessor;
            public FocusActionListenerImpl(FragmentController controller, CameraAccessor accessor) {
                mController = controller;
                mCameraAccessor = mController.mCameraAccessor;
            }

            @Override
            public void onFaceSelected(Point focusPoint) {
                mCameraAccessor.selectFace(focusPoint);
                ViewFinderUiState vfUiState = mController.requireViewModel(CameraViewModel.class).getViewFinderUiState();
                mController.mCameraEventNotifier.onSelectedFaceChanged(!vfUiState.isTouchedInActiveFacingRect(focusPoint));
                CameraProSetting proSetting = CameraProSetting.getInstance();
                if (isTouchAeEnabled()) {
                    Metering metering = proSetting.get(CameraSettings.METERING);
                    ArrayList<Object> changedSettings = new ArrayList<>();
                    changedSettings.add(Pair.create(CameraSettings.METERING, metering));
                    CameraSettingsHolder holder = CameraProSetting.getInstance().createCameraSettingsHolder();
                    ArrayList<String> restartingSettings = new ArrayList<>();
                    restartingSettings.add(CameraSettings.METERING.getName());
                    mCameraAccessor.applyChangedSetting(restartingSettings,holder,null);
                }
            }

            @Override
            public void onTouchFocusVisibilityChanged(boolean isShown) {
                if (mController.isObjectTrackingAfterS1() && isShown) {
                    mController.mYuvFrameDrawModeController.onShowTouchFocus();
                } else {
                    CameraProSetting proSetting = CameraProSetting.getInstance();
                    if (proSetting.getCurrentCameraId().isFront()) {
                        if (isShown) {
                            mCameraAccessor.stopFaceDetection();
                        } else {
                            mController.switchFaceDetection();
                        }
                    }
                }
                mController.mCameraEventNotifier.onTouchFocusVisibilityChanged(isShown);
            }

            @Override
            public void onTouchFocusCleared() {
                mController.mYuvFrameDrawModeController.onClearTouchFocus();
                CameraProSetting cameraProSetting = CameraProSetting.getInstance();

                FocusArea focusArea = cameraProSetting.get(CameraSettings.FOCUS_AREA);
                Metering metering = cameraProSetting.get(CameraSettings.METERING);
                mController.mCameraAccessor.clearTouchFocus(focusArea, metering,isTouchAeEnabled());
                mController.mTouchedRect = null;
            }

            @Override
            public void onTouched() {

            }

            @Override
            public void onLongPressed() {

            }

            @Override
            public void onReleased() {

            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onCancelButtonClicked() {
                mController.stopObjectTracking();
            }

            @Override
            public void onFaceTouched() {
                CameraViewModel cameraViewModel = mController.requireViewModel(CameraViewModel.class);
                ViewFinderUiState viewFinderUiState = cameraViewModel.getViewFinderUiState();
                if (!cameraViewModel.getCameraSettingsModel().getCapturingMode().getValue().isPro()) {
                    viewFinderUiState.onTouchAdjustStateChange(
                        !viewFinderUiState.getBasicManualLayoutVisibility().getValue() || viewFinderUiState.getItemAlpha().getValue() == 0);
                }
            }

            /**
             * True only when the touch intention includes exposure (FOCUS_AND_EXPOSURE or
             * OBJECT_TRACKING_AE) and the platform supports touch AE for the current camera.
             */
            private boolean isTouchAeEnabled() {
                CameraProSetting proSetting = CameraProSetting.getInstance();
                TouchIntention touchIntention = proSetting.get(CameraSettings.TOUCH_INTENTION);
                CameraInfo.CameraId cameraId = proSetting.getCurrentCameraId();
                return (touchIntention == TouchIntention.FOCUS_AND_EXPOSURE || touchIntention == TouchIntention.OBJECT_TRACKING_AE) && PlatformCapability.isTouchAeSupported(cameraId);
            }
        }
    }

    /**
     * Passes screen launches to the controller. Camera settings always open with false and null.
     */
    private class ScreenLauncherImpl implements ScreenLauncher {
        private final FragmentController mController;

        public ScreenLauncherImpl(FragmentController controller) {
            this.mController = controller;
        }

        @Override
        public void launchMemoryRecall() {
            mController.launchMemoryRecall();
        }

        @Override
        public void launchCameraSettings() {
            mController.launchCameraSettings(false, null);
        }

        @Override
        public void launchGoogleLensActivity() {
            mController.launchGoogleLensActivity();
        }
    }

    /**
     * Tags why a mode or camera switch was started; setLens uses LENS_CHANGE.
     */
    private enum CallbackType {
        RESUME_PROCESS,
        MODE_CHANGE,
        LENS_CHANGE,
        VIDEO_FPS_CHANGE,
    }
}
