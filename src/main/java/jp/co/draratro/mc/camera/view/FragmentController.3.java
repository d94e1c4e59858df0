/*
 * Coordinates the camera screen's fragments with the camera's state and with user input. The
 * viewfinder and common-operation fragments are installed and given their operator, launcher,
 * message controller and listeners. LiveData observers then switch capture modes, rearrange the
 * operation layout and show or hide a view that blocks user operation. Key and touch input is
 * filtered through canEventAccept, which combines BLE remote state, the event source already
 * running, open UI and a checker fed by dialog and hint open/close events. mCameraState tracks the
 * camera from INIT through preview, focus, capture and recording, and gates capture preparation,
 * orientation updates and mode changes.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

public class FragmentController implements PreferenceManager.OnActivityResultListener{

    /**
     * Camera lifecycle states held in mCameraState; transitions go through changeCameraStateTo or
     * changeCameraStateToFocused.
     */
    private enum CameraState {
        INIT,                            //カメラ未初期化時
        OPENING,                         //カメラ起動時
        PREVIEWING,                      //プレビュー時
        WAITING_PREPARE_CAPTURE,         //AF完了待ち(撮影準備処理中)
        WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM,                   //AF固定処理中
        PREVIEWING_WITH_AF_ON,           //プレビュー時(AF固定状態)
        WAITING_CANCEL_AF_ON,            //AF固定解除処理中
        SNAPSHOT_CAPTURING,              //静止画撮影処理中
        BURST_CAPTURING,                 //連写処理中
        COUNTING_SELF_TIMER,             //セルフタイマーカウントダウン中
        RECORDING,                       //動画撮影中
        PAUSE_RECORDING,                 //録画一時停止中
        WAITING_STOP_RECORD,             //録画停止完了待ち
    }

    /**
     * Records dialogs and hint texts as they open and close, so that canEventAccept can refuse
     * user events while one of them is active.
     */
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();

    private final CameraActivity mActivity;

    /** The callback of user actions to be notified */
    private UserOperationListener mUserOperationNotifier;

    /** The listener to change UI status */
    private CameraEventListener mCameraEventNotifier;

    private final CameraAccessor mCameraAccessor;
    private CameraOperatorImpl mCameraOperator;
    private ScreenLauncherImpl mScreenLauncher;
    private EventProcedure mEventProcedure;

    /**
     * Starts at INIT and is reset to INIT by showBaseFragment; updateUiOrientation does nothing
     * while INIT, and the mode-dial observer acts only in PREVIEWING.
     */
    private CameraState mCameraState = CameraState.INIT;
    /**
     * While true, requestCaptureReady refuses to start capture preparation.
     */
    private boolean mIsZooming = false;


    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener;

    private MessageControllerImpl mRequestMessageListener;

    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    private BleRemoteKeyCallbackImpl mBleRemoteKeyCallback = new BleRemoteKeyCallbackImpl();
    /**
     * The event source currently being handled, or null; canEventAccept uses it to reject keys
     * from other devices, and onKeyUp consumes BACK when it is null.
     */
    private EventProcedure.EventSource mIsEventRunning;

    private QrDetectionResult mQrDetectionResult;

    private GestureShutter mGestureShutter;

    private final Storage mStorage;

    /**
     * Touched focus rectangle that restoreTouchEffect re-applies; when null, nothing is
     * re-applied.
     */
    private Rect mTouchedRect = null;

    private RemoconManager mRemoconManager;
    /**
     * Gates the AF status feedback sent to the remote when AF lock is released.
     */
    private boolean mIsRemoconConnected;

    /**
     * True between a touch ACTION_DOWN and the matching ACTION_UP or ACTION_CANCEL.
     */
    private boolean mIsScreenTouched;

    // Forwards hint text visibility changes to the controller.
    private class OnHintTextShowListenerImpl implements ViewFinderFragment.OnHintTextShowListener {
        private final FragmentController mController;

        @AnyThread
        OnHintTextShowListenerImpl(@NonNull final FragmentController controller) {
            mController = controller;
        }

        @Override
        @AnyThread
        public void onHintTextShown(@NonNull final HintTextContent content) {
            // Only forwards the call; the controller updates the event checker and posts the UI
            // notification itself.
            mController.onHintTextShown(content);
        }

        @Override
        @AnyThread
        public void onHintTextHidden(@NonNull final HintTextContent content) {
            mController.onHintTextHidden(content);
        }
    }

    public void onDialogOpened(DialogId dialogId) {
        // The true flag maps the dialog to its "opened" event kind, which the checker may use to
        // block further user events.
        mUserEventAcceptChecker.occurEvent(getUserEventKind(dialogId, true));
    }

    public void onDialogClosed(DialogId dialogId) {
        // Closing a critical thermal, low-battery or endurance dialog ends the application, so the
        // checker never receives a "closed" event for these dialogs.
        if (DialogId.THERMAL_CRITICAL == dialogId
                || DialogId.LOW_BATTERY_CRITICAL_ON_PHOTO == dialogId
                || DialogId.LOW_BATTERY_CRITICAL_ON_RECORDING == dialogId
                || DialogId.LOW_BATTERY_CRITICAL_ON_STREAMING == dialogId
                || DialogId.ENDURANCE_MODE_TURN_ON_ENDURANCE == dialogId
                || DialogId.ENDURANCE_MODE_CONNECT_REMOTE == dialogId
                || DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE == dialogId
                || DialogId.THERMAL_CRITICAL_STREAMING == dialogId) {
            // Only this endurance dialog clears the pending message dialogs before the application
            // terminates.
            if (DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE == dialogId) {
                clearMessageDialog();
            }
            mActivity.terminateApplication();
        } else {
            mUserEventAcceptChecker.occurEvent(getUserEventKind(dialogId, false));
        }
    }

    public void onHintTextShown(@NonNull final HintTextContent content) {
        // The checker is updated on the calling thread, while the UI listener is notified later on
        // the UI thread; mCameraEventNotifier must be set by the time the runnable runs.
        mUserEventAcceptChecker.occurEvent(getUserEventKind(content, true));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentController.this.mCameraEventNotifier.onHintTextShown(content);
            }
        });
    }

    public void onHintTextHidden(@NonNull final HintTextContent content) {
        // Mirrors onHintTextShown with the "hidden" event kind, so a hint that blocked events
        // stops blocking them.
        mUserEventAcceptChecker.occurEvent(getUserEventKind(content, false));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentController.this.mCameraEventNotifier.onHintTextHidden(content);
            }
        });
    }

    /**
     * Key sources must pass the extra key checks below; every source must then be acceptable to
     * the event checker while the activity is not paused.
     */
    private boolean canEventAccept(@NonNull EventProcedure.EventSource eventSourceType) {
        if (eventSourceType instanceof EventProcedure.KeyEventSource) {
            // The BLE remote callback can veto all key events, for example while a remote
            // operation is in progress.
            if (!mBleRemoteKeyCallback.canAcceptOtherEvent()) {
                return false;
            }
            EventProcedure.KeyEventSource keyEventSource = (EventProcedure.KeyEventSource) eventSourceType;
            // While a key from one device is being handled, a key from a device with a different
            // id is rejected, so two input devices cannot drive one operation at once.
            if (mIsEventRunning != null && mIsEventRunning instanceof EventProcedure.KeyEventSource
                    && ((EventProcedure.KeyEventSource) mIsEventRunning).getDeviceId() != keyEventSource.getDeviceId()) {
                return false;
            }

            // While the blocker view is showing, only key-up actions and sources that translate to
            // VOLUME get through.
            if (isUserOperationBlockerViewShowing()
                    && keyEventSource.getAction() != KeyEvent.ACTION_UP
                    && KeyEventTranslator.translateKeyCode(keyEventSource.hashCode()) != KeyEventTranslator.TranslatedKeyCode.VOLUME) {
                return false;
            }

            // While the more UI is open, only sources that translate to BACK get through.
            if (isMoreUiOpened()
                    && KeyEventTranslator.translateKeyCode(keyEventSource.hashCode()) != KeyEventTranslator.TranslatedKeyCode.BACK) {
                return false;
            }
        }
        return mUserEventAcceptChecker.isAcceptableEvent(getUserEventKind(eventSourceType)) && !isPaused();
    }

    /**
     * Builds one transaction that places the viewfinder in preview_frame and adds the
     * common-operation fragment, each only if not already added. The setters run on every call, so
     * calling again rewires the listeners on existing fragments.
     */
    public void showBaseFragment() {
        final FragmentManager fragmentManager = getFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
        if (!viewFinderFragment.isAdded()) {
            transaction.replace(R.id.preview_frame, viewFinderFragment, ViewFinderFragment.class.getName());
        }
        viewFinderFragment.setStorage(mStorage);
        viewFinderFragment.setSurfaceListener(mSurfaceListener);
        viewFinderFragment.setOnFinderAreaTouchListener(mFinderAreaTouchListener);
        viewFinderFragment.setOnHintTextShowListener(new OnHintTextShowListenerImpl(this));
        viewFinderFragment.setMessageController(mRequestMessageListener);

        final CommonOperationFragment commonOperationFragment = getCommonOperationFragment(fragmentManager);
        if (!commonOperationFragment.isAdded()) {
            transaction.add(R.id.fragment_common_operation_frame, commonOperationFragment,
                    CommonOperationFragment.class.getName());
        }
        commonOperationFragment.setCameraOperator(mCameraOperator);
        commonOperationFragment.setScreenLauncher(mScreenLauncher);
        commonOperationFragment.setMessageController(mRequestMessageListener);

        transaction.commit();
        // Runs the commit immediately, so both fragments are attached before the state is reset to
        // INIT.
        fragmentManager.executePendingTransactions();
        changeCameraStateTo(CameraState.INIT);
    }

    public void initialize() {
        registerListeners();

        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.setupFinderView();

        getBasicModeMainFragment(false);
        getProModeMainFragment(false);

        ModeDialUiState modeDialUiState = requireViewModel(CameraViewModel.class).getModeDialUiState();
        // Reacts to mode-dial selections. The dial's UI mode is mapped to a capturing mode and
        // compared with the current setting to decide whether to switch mode, open the more-mode
        // selection or reattach the operation UI.
        modeDialUiState.getChangeModeEvent().observe(mActivity, new Observer<CapturingUiMode>() {
            @Override
            public void onChanged(CapturingUiMode mode) {
                // Events are ignored unless the camera is previewing and a target UI mode is still
                // pending.
                if (mCameraState != CameraState.PREVIEWING) return;
                if (modeDialUiState.getLastTargetCapturingUIMode() == null) return;
                CameraProSetting cameraProSetting = CameraProSetting.getInstance();
                final CapturingMode currentCapturingUiMode = cameraProSetting.getCurrentCapturingMode();
                final CapturingMode capturingMode = modeDialUiState.getCapturingMode(mode);
                // A different capturing mode is handed to the operator. Otherwise, selecting MORE
                // with the more UI open replaces the finder overlays with the mode selection, and
                // any non-quick-record mode gets its operation UI restored.
                if (currentCapturingUiMode != capturingMode) {
                    mCameraOperator.setCapturingMode(capturingMode);
                } else if (mode == CapturingUiMode.MORE && isMoreUiOpened()){
                    // Disable drawing in YUV Callback
                    mCameraAccessor.disableYuvFrameDrawMode();

                    // Gesture shutter, tracking, touch focus, face detection and hints are stopped
                    // before the more-mode selection is shown, so none of them act behind it.
                    mGestureShutter.stopGestureShutter();
                    stopObjectTracking();
                    clearTouchFocus();
                    mCameraAccessor.stopFaceDetection();
                    viewFinderFragment.clearHintText();
                    showMoreModeSelectionFragment();
                }else if(!capturingMode.isQuickRecord()){
                    Fragment operationFragment = getOperationFragment(capturingMode, false);
                    // The operation fragment is looked up without creating it (false); when it is
                    // absent or detached, the currently attached one is detached first.
                    if (operationFragment == null || operationFragment.isDetached()) {
                        detachOperationFragment();
                    }

                    // Enable drawing in YUV Callback
                    mCameraAccessor.enableYuvFrameDrawMode();

                    switchFaceDetection();

                    // The gesture shutter starts only for the front camera with HAND_SHUTTER ON in
                    // a non-bokeh mode.
                    if (cameraProSetting.get(CommonSettings.CAMERA_ID).isFront()
                            && cameraProSetting.get(CameraSettings.HAND_SHUTTER) == HandShutter.ON
                            && !capturingMode.isBokeh()) {
                        mGestureShutter.startGestureShutter();
                    }

                    attachOperationFragment(capturingMode);
                }

                // The pending target is cleared once its own event has been handled, so later
                // events fail the check at the top and are ignored.
                if (mode == modeDialUiState.getLastTargetCapturingUIMode()) {
                    modeDialUiState.setLastTargetCapturingUIMode(null);
                }
            }
        });

        // Focus magnification state and the hide-overlay flag are combined into one pair, and
        // changeOperationLayout runs with both values.
        LiveDataMediators.INSTANCE.notNulls(requireViewModel(CameraViewModel.class).getCameraSettingsModel().isFocusMagnificationOn(),requireViewModel(CameraViewModel.class).getProModeCommonUiState().isNeedHideOverlayViews(),(lhs, rhs) -> new Pair <>(lhs, rhs)).observe(mActivity, new Observer <Pair <Boolean, Boolean>>() {
            @Override
            public void onChanged(Pair <Boolean, Boolean> booleanPair) {
                changeOperationLayout(booleanPair.first, booleanPair.second);
            }
        });

        CameraStatusModel cameraStatusModel = requireViewModel(CameraViewModel.class).getCameraStatusModel();

        // The second value is itself a pair of the dial-picker scrolling flag and the view that
        // was clicked, which may be null.
        LiveDataMediators.INSTANCE.notNulls(cameraStatusModel.isModeChanging(), cameraStatusModel.isDialPickerScrolling(),(lhs, rhs) -> new Pair <>(lhs, rhs)).observe(mActivity,pair -> {

            boolean isModeChanging = pair.first;
            boolean isDialPickerScrolling = pair.second.getFirst();
            View clickedView = pair.second.getSecond();
            List<View> views = new ArrayList <>();
            View modePickerView = mActivity.findViewById(R.id.mode_dial_picker);
            View finderArea = mActivity.findViewById(R.id.finder_area);

            // Mode changing takes priority and blocks the picker and finder area. Scrolling blocks
            // only the clicked view, plus the finder area when the picker was clicked. When
            // neither applies, the blocker is hidden.
            if (isModeChanging) {
                views.add(modePickerView);
                views.add(finderArea);
                setUserOperationBlockerViewVisibility(true, views);
            } else if (isDialPickerScrolling) {
                if (clickedView != null) {
                    views.add(clickedView);
                    // If the clicked view is the mode dial picker, also include the finder area
                    if (clickedView == modePickerView) {
                        views.add(finderArea);
                    }
                }
                setUserOperationBlockerViewVisibility(true, views);

            } else {
                setUserOperationBlockerViewVisibility(false, null);
            }

        });

        // Lens changes and focus-magnifier preparation toggle the blocker independently with no
        // view list, so the most recent emission from any of these observers decides its
        // visibility.
        cameraStatusModel.isLensChanging().observe(mActivity, (Observer <Boolean>) visible -> {
            setUserOperationBlockerViewVisibility(visible, null);
        });

        requireViewModel(CameraViewModel.class).getFocusMagnificationUiState().isFocusMagnifierPreparing().observe(mActivity,(Observer <Boolean>) visible -> {
            setUserOperationBlockerViewVisibility(visible, null);
        });
    }

    public void release() {
        // Undoes the listener registration done at the start of initialize.
        unregisterListeners();
    }

    /**
     * Called when a key long-press is occurred.
     *
     * @param keyCode the value in event.keyCode
     * @param event   the description of the event
     * @return true if the event is handled.
     */
    public boolean onKeyLongPress(final int keyCode, KeyEvent event) {
        // A long press must pass both the general acceptance checks and isEventAccepted for this
        // source before it is forwarded.
        EventProcedure.EventSource eventSourceType = EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId());
        if (canEventAccept(eventSourceType) && isEventAccepted(eventSourceType)) {
            return mEventProcedure.getKeyEventProcedure().sendKeyLongPress(event);
        } else {
            // Refused volume and camera keys are still reported as handled, which keeps the
            // platform from applying its default action, such as changing the volume.
            boolean handled = (KeyEvent.KEYCODE_VOLUME_UP == keyCode || KeyEvent.KEYCODE_VOLUME_DOWN == keyCode
                    || KeyEvent.KEYCODE_CAMERA == keyCode);
            return handled;
        }
    }

    /**
     * Called when a key is down.
     *
     * @param keyCode the value in event.keyCode
     * @param event   the description of the event
     * @return true if the event is handled.
     */
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Unlike long press and key up, key down needs only canEventAccept; isEventAccepted is not
        // consulted.
        boolean canEventAccept = canEventAccept(EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId()));
        if (canEventAccept) {
            return mEventProcedure.getKeyEventProcedure().sendKeyDown(event);
        } else {
            CamLog.d("keyCode: " + KeyEvent.keyCodeToString(keyCode) + "\tcanEventAccept: " + canEventAccept);
            return (KeyEvent.KEYCODE_VOLUME_UP == keyCode || KeyEvent.KEYCODE_VOLUME_DOWN == keyCode
                    || KeyEvent.KEYCODE_CAMERA == keyCode);
        }
    }

    /**
     * Called when a key is up.
     *
     * @param keyCode the value in event.keyCode
     * @param event   the description of the event
     * @return true if the event is handled.
     */
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        // A BACK key-up with no event running is consumed here before any acceptance checks.
        if (mIsEventRunning == null && KeyEventTranslator.translateKeyCode(keyCode)
                == KeyEventTranslator.TranslatedKeyCode.BACK) {
            return true;
        }
        EventProcedure.EventSource eventSourceType = EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId());
        boolean canEventAccept = canEventAccept(eventSourceType);
        boolean isEventAccepted = isEventAccepted(eventSourceType);
        if (canEventAccept && isEventAccepted) {
            // Ends handling of this source before forwarding the up event, which clears the
            // running-source state that gates other devices' keys.
            stopEventHandling(eventSourceType);
            return mEventProcedure.getKeyEventProcedure().sendKeyUp(event);
        }

        CamLog.d("keyCode: " + KeyEvent.keyCodeToString(keyCode)
                + "\tcanEventAccept: " + canEventAccept
                + "\tisEventAccepted: " + isEventAccepted);
        return (KeyEvent.KEYCODE_VOLUME_UP == keyCode || KeyEvent.KEYCODE_VOLUME_DOWN == keyCode
                || KeyEvent.KEYCODE_CAMERA == keyCode);
    }

    /**
     * Called when a touch-event is occurred.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        // Only the touch flag is updated here; every touch event is still passed to the
        // viewfinder.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mIsScreenTouched = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mIsScreenTouched = false;
        }

        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.dispatchTouchEvent(event);
    }

    /**
     * Confirms that it is possible to start processing of preparation capture and, if so, starts it. <br>
     * - confirm there is no modal menu, zooming or fallback mode change in progress <br>
     * - confirm the storage is writable <br>
     * - confirm other conditions <br>
     *
     * @param keepLock passed on to the capture preparation
     * @return whether it is possible to start processing of preparation capture
     */
    public boolean requestCaptureReady(boolean keepLock) {
        // The checks run in order and the first one that fails decides the result. An unwritable
        // storage additionally notifies focus-pressed and shows a dialog.
        if (requireViewModel(CameraViewModel.class).getCameraStatusModel().isFallbackModeChanging().getValue()) {
            return false;
        }

        if (isModalMenuOpened()) {
            return false;
        }

        if (mIsZooming) {
            return false;
        }

        if (!isStorageWritable()) {
            mUserOperationNotifier.onFocusPressed();
            showStorageUnWritableDialog();
            return false;
        }

        // When preparation is already running, true is returned without starting it again.
        if (isCaptureReadyWorking()) {
            return true;
        }

        // Only the preview states and self-timer countdown may start preparation. For example, a
        // countdown whose snapshot preparation is already done returns false at the next check.
        if (!(isPreview() || mCameraState == CameraState.COUNTING_SELF_TIMER)) {
            return false;
        }

        if (isSelftimerStarted() && isPrepareSnapshotDone()) {
            return false;
        }
        final FragmentManager fragmentManager = getFragmentManager();
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
        // Object tracking starts from the touched point only in PREVIEWING, so a self-timer
        // countdown prepares capture without starting tracking.
        if (CameraState.PREVIEWING == mCameraState
                && isObjectTrackingAfterS1()
                && canObjectTracking()
                && viewFinderFragment.getFocusRectangles().isTouchFocus()) {
            mCameraAccessor.prepareObjectTracking();
            startObjectTracking(viewFinderFragment.getFocusRectangles().getGlobalTouchedPoint());
        }
        setPrepareSnapshotDone(false);
        // The prepare-capture callback is registered before prepareCapture is requested, so it is
        // already in place when preparation reports back.
        mCameraAccessor.registerPrepareCaptureCallback(new PrepareCaptureCallbackImpl(this));
        mCameraAccessor.prepareCapture(new AutoFocusCallbackImpl(this, fragmentManager), keepLock);
        viewFinderFragment.onAutoFocusStarted();
        requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusPressed();

        // State changes and the focus-pressed notification happen only after capture preparation
        // has been requested.
        changeCameraStateToFocused();
        mUserOperationNotifier.onFocusPressed();

        return true;
    }

    /**
     * True only when the current capturing mode is pro and FOCUS_AREA is OBJECT_TRACKING.
     */
    private boolean isObjectTrackingAfterS1() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        return (cameraProSetting.getCurrentCapturingMode().isPro())
                && cameraProSetting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING;
    }


    /**
     * Re-applies the saved touch rectangle under object tracking. FOCUS_ONLY sets AF without AE
     * and keeps the metering setting. FOCUS_AND_EXPOSURE sets both and forces USER metering. Any
     * other intention sets neither and keeps the metering setting.
     */
    private void restoreTouchEffect() {
        if (isObjectTrackingAfterS1()) {
            if (mTouchedRect != null) {
                CameraProSetting cameraProSetting = CameraProSetting.getInstance();
                TouchIntention touchIntention = cameraProSetting.get(CameraSettings.TOUCH_INTENTION);
                boolean isAf = touchIntention == TouchIntention.FOCUS_ONLY || touchIntention == TouchIntention.FOCUS_AND_EXPOSURE;
                boolean isAe = touchIntention == TouchIntention.FOCUS_AND_EXPOSURE;
                Metering metering = isAe ? Metering.USER : cameraProSetting.get(CameraSettings.METERING);
                mCameraAccessor.setFocusPosition(mTouchedRect, isAf, isAe, metering, cameraProSetting.get(CameraSettings.FOCUS_AREA),null);
            }
        }
    }

    public void handleWifiResult() {
        // Delegates to the QR detection result, which must already be assigned.
        mQrDetectionResult.handleWifiResult();
    }

    public void updateUiOrientation() {

        // Skipped while AF-S is still waiting for capture preparation, and before the camera has
        // left INIT.
        if (CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S && mCameraState == CameraState.WAITING_PREPARE_CAPTURE) {
            return;
        }
        if (mCameraState == CameraState.INIT) {
            return;
        }

        // A settings holder is built with only UI_ORIENTATION changed. The position converter is
        // set up from it, the camera gets the change, and UI listeners get the same holder and key
        // list.
        ArrayList<Pair> changedSettings = new ArrayList <>();
        changedSettings.add(Pair.create(CameraSettings.UI_ORIENTATION, getUiOrientation()));
        CameraSettingsHolder holder = CameraProSetting.getInstance().createCameraSettingsHolder(changedSettings);
        setupPositionConverter(holder);
        ArrayList<String> changedKeys = new ArrayList<>();
        changedKeys.add(CameraSettings.UI_ORIENTATION.getName());
        mCameraAccessor.applyChangedSetting(changedKeys, holder, null);
        mCameraEventNotifier.onCameraSettingsChanged(holder, changedKeys);
    }

    /**
     * Maps the layout orientation to degrees: LANDSCAPE gives 90, REVERSE_LANDSCAPE gives 270, and
     * every other orientation gives 0.
     */
    private int getUiOrientation() {
        int uiOrientation = 0;
        switch (getLayoutOrientation()) {
            case LANDSCAPE:
                uiOrientation = 90;
                break;
            case REVERSE_LANDSCAPE:
                uiOrientation = 270;
                break;
            default:
                break;
        }
        return uiOrientation;
    }

    private LayoutOrientation getLayoutOrientation() {
        // Reads the current value of the activity-scoped orientation LiveData rather than
        // observing it.
        OrientationViewModel orientationViewModel = mActivity.getActivityViewModelProvider().get(OrientationViewModel.class);
        return orientationViewModel.getLayoutOrientation().getValue();
    }

    /**
     * The AF lock setting is always written, but camera and UI actions happen only when the change
     * comes from the user. Locking may start object tracking, requests AF lock and waits in
     * WAITING_AF_OM. Unlocking stops tracking, releases the lock, waits in WAITING_CANCEL_AF_ON
     * and clears the remote's AF feedback when a remote is connected.
     */
    private void changeAfLockState(AutoFocusLock autoFocusLock, boolean isTriggeredByUser) {
        final CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        cameraProSetting.get(CameraSettings.AUTO_FOCUS_LOCK);

        cameraProSetting.set(CameraSettings.AUTO_FOCUS_LOCK, autoFocusLock);

        if (autoFocusLock == AutoFocusLock.ON) {
            if (isTriggeredByUser) {
                final FragmentManager fragmentManager = getFragmentManager();
                ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
                if (isObjectTrackingAfterS1() && canObjectTracking() && viewFinderFragment.getFocusRectangles().isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(viewFinderFragment.getFocusRectangles().getGlobalTouchedPoint());
                }
                // The true argument selects the AF-lock variant of the callback, unlike the one
                // used by requestCaptureReady.
                mCameraAccessor.lockAutoFocus(new AutoFocusCallbackImpl(true, this, getFragmentManager()));
                changeCameraStateTo(CameraState.WAITING_AF_OM);
                viewFinderFragment.onAutoFocusStarted();
            }
        } else {
            if (isTriggeredByUser) {
                if (isObjectTrackingAfterS1() && canObjectTracking()) {
                    mYuvFrameDrawModeController.onCancelAutoFocus();
                    stopObjectTracking();
                }
                mCameraAccessor.unlockAutoFocus();
                changeCameraStateTo(CameraState.WAITING_CANCEL_AF_ON);
                getViewFinderFragment(getFragmentManager()).onAutoFocusCanceled();
                if (mIsRemoconConnected) {
                    mRemoconManager.setAfStatusFeedback(false);
                }
            }
        }
    }

    /**
     * Only stores the AE lock value; no camera request or state change is made here.
     */
    private void changeAeLockState(AutoExposureLock aeState) {
        final CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        cameraProSetting.set(CameraSettings.AUTO_EXPOSURE_LOCK, aeState);
    }
}
