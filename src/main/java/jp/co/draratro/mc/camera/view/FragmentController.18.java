/*
 * Routes dialog, settings, streaming and network callbacks onto the camera activity's UI and
 * camera state. Inner listener classes receive events from the message dialog controller, the
 * settings store, the RTMP manager and the network manager. Where they touch views, view models or
 * the state machine, they post their work through runOnUiThread. Dismissed dialogs may send an
 * IddCloseDialogEvent, cancel a pending YouTube or Facebook request, or end the app on an error
 * dialog. Setting changes are filtered to the current mode and camera, adjusted for hybrid zoom
 * and MF-HDR, and then either start a surface switch or are pushed through the camera accessor.
 */
package jp.co.draratro.mc.camera.view;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * Used to post work to the UI thread; every listener below that touches views or state goes
     * through it.
     */
    private final CameraActivity mActivity;
    /**
     * Receives the recording profile, surface switch requests and changed settings; when it is
     * null, setting changes are dropped.
     */
    private final CameraAccessor mCameraAccessor;

    /**
     * Not final and never null-checked here, so it must be assigned before any dialog or setting
     * callback can fire.
     */
    private CameraEventListener mCameraEventNotifier;
    /**
     * Stores the never-show flags for guide messages; every change here is followed by save() so
     * the flag persists.
     */
    private final MessageSettings mMessageSettings;
    /**
     * Dereferenced on the UI thread for bitrate, network status and black-screen updates without a
     * null check, so it must be set before streaming or setting callbacks run.
     */
    private ExternalDisplayFragment mExternalDisplayFragment;

    /**
     * Decides whether an RTMP failure shows the server-connection dialog; it is cleared once that
     * dialog is shown or a connection succeeds.
     */
    private boolean mOnConnectionFailedEnable = false;
    /**
     * Set when a failure arrives while the connection-failed dialog is not armed, so the next
     * onDisconnected shows the no-network dialog once.
     */
    private boolean mOnDisconnectedEnable = false;

    /**
     * Of these states, only INIT, as the initial value, and OPENING, which is checked after
     * settings are applied, are read in this code.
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

    /**
     * Told about CAMERA_SETTING_CHANGED only on the apply-setting path, not when a preview size
     * change starts a surface switch.
     */
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();

    private class MessageDialogOnOpenListenerImpl implements MessageDialogController.MessageDialogOnOpenListener {

        @Override
        public void onOpen(MessageDialogRequest request) {
            // The notifier hears about the dialog before onDialogOpened runs for its id.
            mCameraEventNotifier.onMessageDialogShown();
            onDialogOpened(request.mDialogId);
        }
    }

    private class MessageDialogOnDismissListenerImpl implements MessageDialogController.MessageDialogOnDismissListener {

        @Override
        public void onDismiss(MessageDialogRequest request) {
            // The notifier is told the dialog is hidden before any close event, cleanup or exit
            // below.
            mCameraEventNotifier.onMessageDialogHidden();
            // Dialogs are matched by the ordinal of their DialogId.
            switch (request.mDialogId.ordinal()) {
                // These ordinals follow the declaration order of DialogId, so adding or reordering
                // constants changes which dialogs send a close event.
                case 19:
                case 34:
                case 40:
                case 50:
                case 51:
                case 55:
                case 63:
                case 64:
                case 80:
                case 81:
                case 82:
                case 142:
                case 143: {
                    IddCloseDialogEvent closeDialogEvent = new IddCloseDialogEvent(request.mDialogId);
                    closeDialogEvent.send();
                    break;
                }
                default: {
                    break;
                }
            }
            // Independent of the first switch: one dialog can both send a close event and take one
            // of the actions below.
            switch (request.mDialogId.ordinal()) {
                case 107: {
                    // The pending authorization request is cancelled before onDialogClosed runs,
                    // so closing does not race a late result.
                    cancelYoutubeAuthFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case 106: {
                    cancelYoutubeDetailDataFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case 122: {
                    cancelFacebookLiveToListFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case 121: {
                    // The login callback stays registered while a login is still running, so its
                    // result can still be delivered.
                    if (!FacebookApi.INSTANCE.isProcessingLogin()) {
                        FacebookApi.INSTANCE.unRegisterLoginCallback();
                    }
                    onDialogClosed(request.mDialogId);
                    break;
                }
                // These dialogs mark the device as failed and then exit; neither this group nor
                // the next calls onDialogClosed.
                case 5:
                case 7:
                case 71: {
                    PlatformCapability.setDeviceError(true);
                    exitByError();
                    break;
                }
                // Exits without setting the device error flag.
                case 6:
                case 8:
                case 21:
                case 22: {
                    exitByError();
                    break;
                }
                // Every other dialog just reports closure through onDialogClosed.
                default: {
                    onDialogClosed(request.mDialogId);
                }
                break;
            }
        }
    }

    /**
     * Handles dialogs dismissed without a button; for the two cases below it does the same as the
     * negative button.
     */
    private class MessageDialogOnCancelListenerImpl implements MessageDialogController.MessageDialogOnCancelListener {

        @Override
        public void onCancel(MessageDialogRequest request) {
            switch (request.mDialogId) {
                case SHUTTER_SPEED_FOCUS_GUIDE: {
                    // Cancelling the guide counts as "don't show again", and the flag is saved
                    // immediately.
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                }
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH: {
                    updateLocation();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Negative button handling; ids not listed take no action.
     */
    private class MessageDialogOnClickNegativeListenerImpl implements MessageDialogController.MessageDialogOnClickListener {

        @Override
        public void onClick(MessageDialogRequest request) {
            switch (request.mDialogId) {
                case SHUTTER_SPEED_FOCUS_GUIDE: {
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                }
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH: {
                    updateLocation();
                    break;
                }
                case GET_YOUTUBE_LIVE_EVENT_PROCESSING: {
                    // All message dialogs are cleared before the pending live-event request is
                    // cancelled and closure is reported.
                    clearMessageDialog();
                    cancelYoutubeDetailDataFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                case YOUTUBE_ACCOUNT_ACTION_SELECT: {
                    // The account and all stream settings go back to their defaults before the
                    // display refresh, so updateYoutubeSettingDisplay reads the defaults.
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, YoutubeAccount.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, YoutubeLiveId.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, YoutubeLiveEvent.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, YoutubeStreamUrl.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, YoutubeStreamKey.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, YouTubeStreamIdKey.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_AUTHORIZATION_STATE, YoutubeAuthorizationState.getDefaultValue());
                    updateYoutubeSettingDisplay();
                    // Dialogs that show event or URL data for the dropped account are removed
                    // together.
                    List<DialogId> removeDialogs = new ArrayList<>();
                    removeDialogs.add(DialogId.SELECT_YOUTUBE_EVENT);
                    removeDialogs.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialogs.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(removeDialogs);
                    break;
                }
                case SELECT_YOUTUBE_EVENT: {
                    clearMessageDialog();
                    cancelYoutubeAuthFuture();
                    onDialogClosed(request.mDialogId);
                    break;
                }
                // Listed explicitly but takes no action, the same as unknown ids.
                case YOUTUBE_LIVE_URL_DISABLED:
                default: {
                    break;
                }
            }
        }
    }

    private class SettingChangedListenerImpl implements CameraProSettingChangedListener {

        @Override
        public void onCameraSettingChanged(CapturingMode mode, CameraInfo.CameraId id, List<String> changedKeyNames) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: " + mode + "-" + id + ":" + changedKeyNames.toString());
            }
            if (mCameraAccessor == null) {
                return;
            }
            // Changes that arrive while paused are dropped, not queued.
            if (isPaused()) {
                return;
            }
            final CameraProSetting proSetting = CameraProSetting.getInstance();
            final CameraSettingsHolder settings = proSetting.createCameraSettingsHolder();
            // The holder is built from the current store, so a change for any other mode or camera
            // is ignored.
            if (settings.getCapturingMode() != mode || settings.getCameraId() != id) {
                if (CamLog.DEBUG) {
                    CamLog.d("Not a current mode.");
                }
                return;
            }

            // Zoom ratio changes are stripped from the caller's own list; the runnable adds the
            // key back only when it clamps the zoom itself.
            if (changedKeyNames.contains(CameraSettings.ZOOM_RATIO.getName())) {
                changedKeyNames.remove(CameraSettings.ZOOM_RATIO.getName());
            }

            // Runs later on the UI thread and may add keys to changedKeyNames and values to the
            // holder, so every step after the MF-HDR block sees those additions.
            Runnable applySettingsRunnable = new Runnable() {
                @Override
                public void run() {
                    boolean showCover = false;

                    if (changedKeyNames.contains(CameraSettings.VIDEO_MF_HDR.getName())) {
                        // reflect MF-HDR constraints to the hybrid zoom setting

                        float zoomRatio = settings.getZoomRatio();
                        CameraInfo.CameraId cameraId = settings.getCameraId();
                        // Hybrid zoom is adjusted only when the current zoom is inside the hybrid
                        // range for this camera.
                        if (ZoomRatio.isInHybridZoomRange(cameraId, zoomRatio)) {
                            // With MF-HDR on, hybrid zoom is forced OFF in both the store and the
                            // holder, and its key is added so the accessor applies it.
                            if (settings.getVideoMfHdr().getBooleanValue()) {
                                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF);
                                changedKeyNames.add(CameraSettings.HYBRID_ZOOM.getName());
                                settings.updateSettingValue(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF);
                                // Without a TELE camera the zoom limit is recomputed with MF-HDR;
                                // with zoomRatio 8.0 and maxZoom 4.0, the holder gets 4.0 and
                                // ZOOM_RATIO is listed again, while 3.0 is left untouched. Only
                                // the holder is clamped, not the store.
                                if (!PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)) {
                                    float baseZoom = proSetting.get(CameraSettings.BASE_ZOOM_RATIO).floatValue();
                                    float maxZoom = CameraSensorInfo.getMaxZoomRatio(
                                            cameraId, true, baseZoom, true, settings.getVideoMfHdr());
                                    if (zoomRatio > maxZoom) {
                                        changedKeyNames.add(CameraSettings.ZOOM_RATIO.getName());
                                        settings.updateSettingValue(CameraSettings.ZOOM_RATIO, maxZoom);
                                    }
                                }
                            } else {
                                // With MF-HDR off, hybrid zoom goes back to AUTO in the store and
                                // the holder.
                                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO);
                                changedKeyNames.add(CameraSettings.HYBRID_ZOOM.getName());
                                settings.updateSettingValue(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO);
                            }
                        }
                    }
                    // The viewfinder is told separately about focus mode and focus area changes.
                    if (changedKeyNames.contains(CameraSettings.FOCUS_MODE.getName())) {
                        getViewFinderFragment(getFragmentManager()).onFocusModeChanged();
                    }
                    if (changedKeyNames.contains(CameraSettings.FOCUS_AREA.getName())) {
                        getViewFinderFragment(getFragmentManager()).onFocusAreaChanged();
                    }
                    // Tracking is stopped only when mode and area change in the same batch and end
                    // as AF_C with object tracking.
                    if (changedKeyNames.contains(CameraSettings.FOCUS_MODE.getName())
                            && changedKeyNames.contains(CameraSettings.FOCUS_AREA.getName())) {
                        if (settings.getFocusMode() == FocusMode.AF_C) {
                            if (settings.getFocusArea() == FocusArea.OBJECT_TRACKING) {
                                stopObjectTracking();
                            }
                        }
                    }
                    if (settings.getCapturingMode().isVideo()) {
                        // Only Video Modes need to create RecordingProfile
                        mCameraAccessor.setRecordingProfile(createRecordingProfile(settings));
                        // The HDR condition is refreshed only when VIDEO_HDR is in the batch and
                        // is now HDR_ON.
                        if (changedKeyNames.contains(CameraSettings.VIDEO_HDR.getName())
                                && (settings.getVideoHdr() == VideoHdr.HDR_ON)) {
                            updateVideoHdrCondition(settings, true);
                        }
                    }
                    // When hybrid zoom and ISO change together, the holder's ISO is written back
                    // to the store.
                    if (changedKeyNames.contains(CameraSettings.HYBRID_ZOOM.getName())
                            && changedKeyNames.contains(CameraSettings.ISO.getName())) {
                        proSetting.set(CameraSettings.ISO, settings.getIso());
                    }

                    // Focus magnification takes precedence: if it and preview size both changed
                    // with no external display, no cover is shown.
                    if (changedKeyNames.contains(CameraSettings.FOCUS_MAGNIFICATION.getName())) {
                        showCover = mIsExtDispConnected;
                    } else if (changedKeyNames.contains(CameraSettings.PREVIEW_SIZE.getName())) {
                        showCover = true;
                    }
                    if (showCover) {
                        showFakeCover(false);
                    }

                    // Backup 'showCover' for using in lambda expression
                    final boolean hideBlack = showCover;

                    // A preview size change goes through a surface switch instead of
                    // applyChangedSetting, and the notifier is told before the switch starts.
                    if (changedKeyNames.contains(CameraSettings.PREVIEW_SIZE.getName())) {
                        mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                        mCameraAccessor.prepareSurfaceSwitch(new SurfaceSwitchCallbackImpl(
                                changedKeyNames, settings, false));
                    } else {
                        // propagate setting values down to the framework
                        mCameraAccessor.applyChangedSetting(changedKeyNames, settings, () -> {
                            mActivity.runOnUiThread(() -> {
                                if (changedKeyNames.contains(CameraSettings.FALLBACK_MODE.getName())) {
                                    mCameraEventNotifier.onFallbackModeChanging(false);
                                }
                                // The first completed apply while OPENING moves the camera into
                                // preview.
                                if (mCameraState == CameraState.OPENING) {
                                    changeStateToPreview(false, false);
                                }
                                if (hideBlack) {
                                    mExternalDisplayFragment.hideBlackScreen();
                                }
                            });
                        });
                        // Runs right after applyChangedSetting returns, which need not be after
                        // its completion callback has run.
                        mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                        mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                    }

                    // Each setting below sends one IddSettingEvent when its key is in the batch;
                    // all use MENU except the self timer.
                    if (changedKeyNames.contains(CameraSettings.BASIC_MODE_FOCUS_DISPLAY.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.BASIC_MODE_FOCUS_DISPLAY);
                        iddEvent.send();
                    }
                    if (changedKeyNames.contains(CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY);
                        iddEvent.send();
                    }
                    // The self-timer event is sent only in pro modes and is reported as FUNCTION.
                    if (changedKeyNames.contains(CameraSettings.SELF_TIMER.getName()) && settings.getCapturingMode().isPro()) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.FUNCTION)
                                .setting(CameraSettings.SELF_TIMER);
                        iddEvent.send();
                    }
                    if (changedKeyNames.contains(CameraSettings.VIDEO_QUALITY.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.VIDEO_QUALITY);
                        iddEvent.send();
                    }
                    if (changedKeyNames.contains(CameraSettings.OBJECT_TRACKING.getName())) {
                        IddSettingEvent iddEvent = new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.OBJECT_TRACKING);
                        iddEvent.send();
                    }
                }
            };

            // The whole batch runs as one UI-thread task, so its steps are never interleaved with
            // other UI work.
            mActivity.runOnUiThread(applySettingsRunnable);
        }
    }

    private class RtmpNotifyListenerImpl implements RtmpManager.RtmpNotifyListener {
        @Override
        public void onConnectionSuccess() {
            // after a successful connection, a later failure is reported as a disconnection
            mOnConnectionFailedEnable = false;
        }

        @Override
        public void onConnectionStarted(String url) {

        }

        @Override
        public void onConnectionFailed(String reason) {
            // Example: with the flag set, a failure shows the server-connection dialog once and
            // clears the flag; a later failure arms mOnDisconnectedEnable, so the next
            // onDisconnected shows the no-network dialog.
            if (mOnConnectionFailedEnable) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_SERVER_CONNECTION_FAILED);
                    }
                });
                mOnConnectionFailedEnable = false;
            } else {
                // Armed here and consumed once by onDisconnected.
                mOnDisconnectedEnable = true;
            }
        }

        @Override
        public void onUpdateBitrate(long bitrate) {
            // The bitrate is shown both in the view model's indicator state and on the external
            // display.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requireViewModel(CameraViewModel.class).getIndicatorUiState().onUpdateBitrate(bitrate);
                    mExternalDisplayFragment.setCurrentBitrate(bitrate);
                }
            });
        }

        @Override
        public void onDisconnected() {
            // Without a preceding unarmed failure, disconnections show no dialog.
            if (mOnDisconnectedEnable) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_NO_NETWORK);
                    }
                });
                // Cleared right away, so repeated disconnections show the dialog only once per
                // arming.
                mOnDisconnectedEnable = false;
            }
        }
    }

    private class NetworkStateListenerImpl implements NetworkManager.NetworkStateListener {
        @Override
        public void onConnectStateChanged(NetworkManager.NetworkState state, NetworkManager.ConnectLevel connectLevel) {
            // Network changes arrive off the UI thread and are forwarded to the same two
            // indicators as the bitrate.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requireViewModel(CameraViewModel.class).getIndicatorUiState().onConnectStateChanged(state, connectLevel);
                    mExternalDisplayFragment.setCurrentNetworkStatus(state, connectLevel);
                }
            });
        }
    }

    /**
     * Starts at INIT; the apply-setting completion moves it to preview only from OPENING.
     */
    private CameraState mCameraState = CameraState.INIT;
    /**
     * Read only when focus magnification changes, to decide whether the fake cover and later
     * black-screen hiding apply.
     */
    private boolean mIsExtDispConnected = false;
}
