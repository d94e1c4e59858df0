/*
 * Routes Bluetooth remote-control key presses and external-display events onto the UI thread and
 * into the camera activity. A remote press first passes a held-key filter in onKeyDown. It is then
 * either turned into an Android KeyEvent for the activity's onKeyDown, or handled directly through
 * the camera operator and the event notifier. onKeyUp mirrors this for releases. Whether a press
 * is honoured is decided by isAcceptableKeyEvent, which reads CameraProSetting and the
 * controller's flags (snapshot saving, zooming, screen touch, thermal status). The
 * external-display callback updates mIsExtDispConnected, switches the surface once preview is
 * initialized, and applies new surfaces according to the connection and pending-switch flags.
 */
package jp.co.draratro.mc.camera.view;
import android.preference.PreferenceManager;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayCallBack;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;

public class FragmentController implements PreferenceManager.OnActivityResultListener {

    private final CameraActivity mActivity;

    private CameraOperatorImpl mCameraOperator;

    private UserOperationListener mUserOperationNotifier;
    private CameraEventListener mCameraEventNotifier;

    /**
     * Starts at NORMAL; only read when C1 cycles focus mode, where WARNING or WARNING_EXTRA
     * suppresses the hint text but not the mode change.
     */
    private SystemEventNotifier.ThermalStatus mLastThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;
    /**
     * Together with mIsBurstPostProcessing: while saving, remote keys are rejected unless burst
     * post-processing is under way, and then only focus-related keys pass.
     */
    private boolean mIsSnapshotSaving;
    private boolean mIsBurstPostProcessing;
    /**
     * Non-null means an event is running; onKeyDown then drops new presses except an S2 arriving
     * while S1 is held.
     */
    private EventProcedure.EventSource mIsEventRunning;
    /**
     * When set, blocks every remote key except S1, S2 and REC, which are decided before this flag
     * is checked.
     */
    private boolean mIsScreenTouched;
    /**
     * Changed only on the UI thread by the connect/disconnect callbacks, and only while not
     * paused; it selects which surface updates are applied.
     */
    private boolean mIsExtDispConnected = false;
    private boolean mIsPreviewInitialized = false;

    /**
     * Rejects remote keys other than S1, S2, REC and the zoom keys, which return before this
     * check.
     */
    private boolean mIsZooming = false;

    private boolean mIsPendingDisplaySwitch = false;

    /**
     * Tracks at most one held key. The only overlap it permits is S2 (full press) arriving while
     * S1 (half press) is held, as with a two-stage shutter.
     */
    private class BleRemoteKeyCallbackImpl implements RemoconManager.KeyCallback {
        /**
         * Null when no key is held; updated before the UI-thread hop, so it follows press order as
         * received rather than when the UI work runs.
         */
        private RemoconManager.BleRemoteKeyEvents mCurrentKeyCode = null;
        /**
         * A null level from the remote is stored as 0; clearKeyCode replays this value in
         * synthetic releases.
         */
        private int mCurrentKeyLevel = 0;
        /**
         * Checked after the S1/S2/REC and zoom decisions, so disabling keys never blocks those.
         */
        private boolean mIsKeyEnabled = true;

        @Override
        public void onKeyDown(final RemoconManager.BleRemoteKeyEvents type, final Integer level) {

            // Restarts the auto power-off timer for every press, including presses dropped below.
            mActivity.restartAutoPowerOffTimer();

            // Example: with S1 held, an incoming S2 passes and becomes the held key; any other
            // press while a key is held or an event is running is dropped. With nothing held, a
            // lone S2 is dropped, so a full press always needs a prior half press.
            if (mCurrentKeyCode != null || mIsEventRunning != null) {
                if (mCurrentKeyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1 || type != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                    return;
                }
            } else if (type == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                return;
            }

            // Recorded before acceptance is checked on the UI thread, so a press rejected later
            // still counts as held until its release clears it.
            mCurrentKeyCode = type;
            mCurrentKeyLevel = (level == null) ? 0 : level;
            mActivity.runOnUiThread(() -> {
                // Notified for every recorded press, even if the switch below rejects it.
                mUserOperationNotifier.onRemoconKeyPressed();
                // -1 means nothing is dispatched as a KeyEvent; keys handled directly leave these
                // at -1.
                int keycode = -1;
                int keyAction = -1;

                switch (type) {
                    case KEY_CODE_S1:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_FOCUS;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_S2:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_CAMERA;
                            keyAction = KeyEvent.ACTION_DOWN;
                        } else {
                            // S2 is rejected in video modes, so during recording a full press goes
                            // to capture-in-recording instead of the shutter key path.
                            if (isInRecording()) {
                                mCameraEventNotifier.onCaptureInRecording();
                            }
                        }
                        break;

                    case KEY_CODE_REC:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_ENTER;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_ZOOM_PLUS:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_ZOOM_IN;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_ZOOM_MINUS:
                        if (isAcceptableKeyEvent(type)) {
                            keycode = KeyEvent.KEYCODE_ZOOM_OUT;
                            keyAction = KeyEvent.ACTION_DOWN;
                        }
                        break;

                    case KEY_CODE_C1:
                        if (isAcceptableKeyEvent(type)) {
                            CameraProSetting cps = CameraProSetting.getInstance();
                            // What C1 does is chosen by the REMOTE_BUTTON_CUSTOM setting; the mode
                            // is read here, not through isAcceptableKeyEvent's
                            // getCurrentCapturingMode.
                            RemoteButtonCustom button = cps.get(CommonSettings.REMOTE_BUTTON_CUSTOM);
                            CapturingMode capturingMode = cps.get(CommonSettings.CAPTURING_MODE);
                            if (button == RemoteButtonCustom.FOCAL_LENGTH) {
                                // An active focus magnification is cancelled first and consumes
                                // the press; a lens change is not offered in high-resolution or
                                // macro modes.
                                if (mCameraOperator.isFocusMagnifying()) {
                                    mCameraOperator.stopFocusMagnification();
                                } else if (!capturingMode.isHighResolution() && !capturingMode.isMacro()) {
                                    mCameraEventNotifier.onLensChangedByRemocon();
                                }
                            } else if (button == RemoteButtonCustom.CAPTURING_MODE) {
                                if (mCameraOperator.isFocusMagnifying()) {
                                    mCameraOperator.stopFocusMagnification();
                                    // Returns from the UI-thread lambda only, skipping KeyEvent
                                    // dispatch.
                                    return;
                                } else {
                                    // Basic -> Auto -> P -> S -> M -> Basic...
                                    switch (capturingMode) {
                                        case PHOTO_BASIC:
                                        case VIDEO_BASIC:
                                        case VIDEO_SLOW_MOTION:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_AUTO);
                                            break;
                                        case PHOTO_PRO_AUTO:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_P);
                                            break;
                                        case PHOTO_PRO_P:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_S);
                                            break;
                                        case PHOTO_PRO_S:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_M);
                                            break;
                                        case PHOTO_PRO_M:
                                            mCameraOperator.setCapturingMode(CapturingMode.PHOTO_BASIC);
                                            break;
                                    }
                                }
                            } else if (button == RemoteButtonCustom.PHOTO_VIDEO) {
                                mCameraEventNotifier.onToggleCapturingMode();
                            } else if (button == RemoteButtonCustom.FRONT) {
                                mCameraEventNotifier.onToggleFacing();
                            } else if (button == RemoteButtonCustom.FOCUS_MODE) {
                                if (mCameraOperator.isFocusMagnifying()) {
                                    mCameraOperator.stopFocusMagnification();
                                    return;
                                }
                                FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
                                // Under a thermal warning the focus mode still changes; only the
                                // hint is withheld.
                                boolean isThermalImportant = mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING
                                        || mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING_EXTRA;

                                ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                                // All three focus-mode hints are hidden first, so only the hint
                                // for the new mode remains visible.
                                viewFinderFragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
                                viewFinderFragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
                                viewFinderFragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));

                                // Cycle: AF_S goes to AF_C; AF_C goes to MF in PSM or Basic and to
                                // AF_S in auto photo; MF goes to AF_C in Basic and to AF_S
                                // otherwise. Example: Basic mode goes AF_C, MF, AF_C.
                                if (focusMode == FocusMode.AF_S) {
                                    mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
                                    if (!isThermalImportant) {
                                        viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
                                    }
                                } else if (focusMode == FocusMode.AF_C) {
                                    if (capturingMode.isPSM() || capturingMode.isBasicMode()){
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.MF);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
                                        }
                                        return;
                                    } else if (capturingMode.isAutoPhotoMode()) {
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
                                        }
                                    }
                                } else if (focusMode == FocusMode.MF) {
                                    if (capturingMode.isBasicMode()) {
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
                                        }
                                    } else {
                                        mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
                                        if (!isThermalImportant) {
                                            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
                                        }
                                    }
                                }
                            }
                        }
                        break;

                    // Focus keys bypass KeyEvent dispatch; the second argument is true on press
                    // and false on release.
                    case KEY_CODE_FOCUS_PLUS:
                        if (isAcceptableKeyEvent(type)) {
                            mCameraEventNotifier.onFocusChangedByRemocon(true, true);
                        }
                        break;

                    case KEY_CODE_FOCUS_MINUS:
                        if (isAcceptableKeyEvent(type)) {
                            mCameraEventNotifier.onFocusChangedByRemocon(false, true);
                        }
                        break;

                    case KEY_CODE_AF_ON:
                        if (isAcceptableKeyEvent(type)) {
                            mCameraEventNotifier.onAfOnStateChangedByRemocon();
                        }
                        break;
                }

                if (keyAction != -1 && keycode != -1) {
                    // Synthetic events built from action and key code alone go to the activity's
                    // normal key handling, so remote presses share the hardware-key paths.
                    KeyEvent event = new KeyEvent(keyAction, keycode);
                    mActivity.onKeyDown(keycode, event);
                }
            });
        }

        @Override
        public void onKeyUp(final RemoconManager.BleRemoteKeyEvents type, final Integer level) {
            mActivity.restartAutoPowerOffTimer();
            // Releasing S2 while a key is held falls back to S1 held, since the half press is
            // still down; the level is kept for a later replay.
            if (type == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2 && mCurrentKeyCode != null) {
                mCurrentKeyCode = RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1;
            } else {
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }

            // Releases skip isAcceptableKeyEvent, so every mapped release is forwarded even if its
            // press was rejected. C1 and AF_ON produce nothing on release.
            mActivity.runOnUiThread(() -> {
                int keycode = -1;
                int keyAction = -1;
                switch (type) {
                    case KEY_CODE_S1:
                        keycode = KeyEvent.KEYCODE_FOCUS;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_S2:
                        keycode = KeyEvent.KEYCODE_CAMERA;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_REC:
                        keycode = KeyEvent.KEYCODE_ENTER;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_ZOOM_PLUS:
                        keycode = KeyEvent.KEYCODE_ZOOM_IN;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_ZOOM_MINUS:
                        keycode = KeyEvent.KEYCODE_ZOOM_OUT;
                        keyAction = KeyEvent.ACTION_UP;
                        break;
                    case KEY_CODE_FOCUS_PLUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(true, false);
                        break;
                    case KEY_CODE_FOCUS_MINUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(false, false);
                        break;
                    default:
                        break;
                }
                if (keyAction != -1 && keycode != -1) {
                    KeyEvent event = new KeyEvent(keyAction, keycode);
                    mActivity.onKeyUp(keycode, event);
                }
            });
        }

        /**
         * Checks run in a fixed order that sets precedence. Dialogs and the blocker view reject
         * everything. S1, S2 and REC are then settled by mode alone. Zoom keys are accepted before
         * the key-enabled, zoom, menu, focus, saving and preview checks. Example: ZOOM_PLUS with
         * no dialog and the screen untouched returns true even while mIsKeyEnabled is false.
         */
        private boolean isAcceptableKeyEvent(RemoconManager.BleRemoteKeyEvents keyCode) {
            CameraProSetting cps = CameraProSetting.getInstance();
            CapturingMode capturingMode = cps.getCurrentCapturingMode();
            CameraInfo.CameraId currentCameraId = cps.getCurrentCameraId();
            if (!capturingMode.isSlowMotion()) {
                cps.get(CameraSettings.CAPTURE_FPS);
            }
            VideoMfHdr videoMfHdr = cps.get(CameraSettings.VIDEO_MF_HDR);
            RemoteButtonCustom remoteButtonCustom = cps.get(CommonSettings.REMOTE_BUTTON_CUSTOM);

            if (isInputDialogOpened()) {
                return false;
            }

            if (isMessageDialogOpened()) {
                return false;
            }

            if (isUserOperationBlockerViewShowing()) {
                return false;
            }

            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1
                || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                // Shutter keys act only in photo modes and REC only in video modes, so one remote
                // press never does both.
                if (capturingMode.isVideo()) {
                    return false;
                }
                return true;
            } else if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_REC) {
                if (capturingMode.isVideo()) {
                    return true;
                }
                return false;
            } else {
                if (mIsScreenTouched) {
                    return false;
                }
            }

            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_ZOOM_PLUS
                || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_ZOOM_MINUS) {
                return true;
            }

            // Camera-facing toggle through C1 is refused in slow motion.
            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_C1
                && remoteButtonCustom == RemoteButtonCustom.FRONT) {
                if (capturingMode.isSlowMotion()) {
                    return false;
                }
            }

            if (!mIsKeyEnabled) {
                return false;
            }

            if (mIsZooming) {
                return false;
            }

            if (isModalMenuOpened()) {
                return false;
            }

            FocusMode focusMode = cps.get(CameraSettings.FOCUS_MODE);

            // Focus plus and minus need MF; AF_ON is refused in MF, only allowed in PSM, and is
            // the only key that passes while the AF lock is on.
            if (focusMode != FocusMode.MF && (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS)) {
                return false;
            }

            if (cps.get(CameraSettings.FOCUS_MODE) == FocusMode.MF && keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON) {
                return false;
            }

            if (keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON && cps.get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON) {
                return false;
            }

            if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON && !capturingMode.isPSM()) {
                return false;
            }

            // While a snapshot is saving, keys pass only during burst post-processing, and then
            // only C1 set to FOCUS_MODE, AF_ON, or the focus keys.
            if (mIsSnapshotSaving) {
                if (!mIsBurstPostProcessing) {
                    return false;
                }
                if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_C1) {
                    if (remoteButtonCustom != RemoteButtonCustom.FOCUS_MODE) {
                        return false;
                    }
                } else if (!(keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_AF_ON || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS || keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS)) {
                    return false;
                }
            }

            // Outside preview a key passes only while recording, and only if it is a focus key or
            // C1 set to FOCAL_LENGTH in seamless zoom or on the tele physical camera with optical
            // zoom support. Because && binds tighter than ||, not recording rejects every key
            // here.
            if (!isPreview()) {
                if (!isInRecording() ||
                    (keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS &&
                     keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS) &&
                    !(keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_C1 &&
                      remoteButtonCustom == RemoteButtonCustom.FOCAL_LENGTH &&
                      (capturingMode.isSeamlessZoom() || currentCameraId == CameraInfo.CameraId.TELE_PHYSICAL &&
                                                         PlatformCapability.isOpticalZoomSupported(currentCameraId, videoMfHdr)))) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Synthesises releases for the held key. A held S2 is released as S2 then S1, mirroring
         * the two-stage press: the first call leaves S1 held and the second clears it. Each call
         * also restarts the power-off timer and posts UI work.
         */
        private void clearKeyCode() {
            if (mCurrentKeyCode != null) {
                if (mCurrentKeyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
                    onKeyUp(RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2, mCurrentKeyLevel);
                    onKeyUp(RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1, mCurrentKeyLevel);
                } else {
                    onKeyUp(mCurrentKeyCode, mCurrentKeyLevel);
                }
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }
        }

        /**
         * True when nothing is held or the held key is a shutter, REC or zoom key; false while C1,
         * a focus key or AF_ON is held.
         */
        private boolean canAcceptOtherEvent() {
            if (mCurrentKeyCode == null) {
                return true;
            }

            switch (mCurrentKeyCode) {
                case KEY_CODE_S1:
                case KEY_CODE_S2:
                case KEY_CODE_REC:
                case KEY_CODE_ZOOM_PLUS:
                case KEY_CODE_ZOOM_MINUS:
                    return true;
            }
            return false;
        }

        /**
         * Affects only keys that reach the mIsKeyEnabled check in isAcceptableKeyEvent.
         */
        private void setKeyEnabled(boolean enabled) {
            mIsKeyEnabled = enabled;
        }
    }

    private class ExternalDisplayCallBackImpl implements ExternalDisplayCallBack {
        /**
         * Controller whose preview flag and surface switch the callbacks use; the connection and
         * pending flags are read from the enclosing instance.
         */
        private FragmentController mController;

        ExternalDisplayCallBackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onExternalDisplayConnected() {
            // Runs on the UI thread. While paused the event is ignored entirely, so the connection
            // flag keeps its old value.
            mActivity.runOnUiThread(() -> {
                if (CamLog.DEBUG) {
                    CamLog.d("External display connected");
                }
                if (!isPaused()) {
                    mIsExtDispConnected = true;
                    // The flag is set first so the switch sees the new routing; before preview is
                    // initialized only the flag and the notifier are updated.
                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }
                    mUserOperationNotifier.onExternalDisplayConnected();
                }
            });
        }

        @Override
        public void onExternalDisplayDisconnected() {
            mActivity.runOnUiThread(() -> {
                if (CamLog.DEBUG) {
                    CamLog.d("External display disconnected");
                }
                if (!isPaused()) {
                    // Mirrors the connect path: the flag is cleared before the surface switch.
                    mIsExtDispConnected = false;
                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }
                    mUserOperationNotifier.onExternalDisplayDisconnected();
                }
            });
        }

        @Override
        public void onExternalDisplaySurfaceChanged(final Surface surface, final Size surfaceSize) {
            mActivity.runOnUiThread(() -> {
                if (CamLog.DEBUG) {
                    CamLog.d("External display surface changed");
                }
                if (!isPaused()) {
                    // Apply the surface only when it matches the current display routing
                    if (mIsExtDispConnected) {
                        if (!mIsPendingDisplaySwitch) {
                            setSurface(surface, surfaceSize);
                        }
                    } else if (mIsPendingDisplaySwitch) {
                        setSurface(surface, surfaceSize);
                    }
                }
            });
        }
    }

}
