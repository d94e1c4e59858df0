/*
 * Reacts to the positive button of the camera's message dialogs, choosing an action from the
 * dialog's id. Actions include opening system or camera settings, closing the camera before
 * handing off to an add-on app, dismissing the keyguard, starting a stream, and fetching or saving
 * YouTube and Facebook live data. Background work goes to executors, and the returned futures are
 * kept in fields. Callbacks change dialogs and views only through runOnUiThread. Several branches
 * chain dialogs: each one clears the current dialog and then shows the next, so a flow such as the
 * streaming consent steps moves one dialog at a time.
 */
package jp.co.draratro.mc.camera.view;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CreateYouTubeLiveEventActivity;
import jp.co.draratro.mc.camera.LaunchTrigger;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookGroupId;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveVideoId;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddMode;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.rtmp.ErrCode;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback;
import jp.co.draratro.mc.camera.rtmp.YoutubeDetailDataThread;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;

/**
 * Also acts as an activity-result listener: the create-event branch passes FragmentController.this
 * to startActivityForResult so the result comes back here.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Read and cleared only after a YouTube event fetch succeeds; when true, that success reopens
     * PREPARE_STREAMING so streaming starts again with the new event.
     */
    private boolean mIsRestartYoutubeStreaming = false;
    /**
     * Built over the CameraProSetting singleton; the PREPARE_STREAMING branch asks it whether
     * NETWORK_USAGE blocks streaming before anything starts.
     */
    private SettingAppearanceChecker mSettingAppearanceChecker = new SettingAppearanceChecker(CameraProSetting.getInstance());

    /**
     * Three endurance states: off, on, and a temporary on.
     */
    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE
    }

    /**
     * Non-static inner class, so every branch reads and writes the enclosing controller's fields
     * and calls its methods directly. Cases not listed in the switch do nothing.
     */
    private class MessageDialogOnClickPositiveListenerImpl implements MessageDialogController.MessageDialogOnClickListener {
        @Override
        public void onClick(MessageDialogRequest messageDialogRequest) {
            switch (messageDialogRequest.mDialogId) {
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH:
                    // GEOTAG is set ON before location settings open, so it stays ON even if the
                    // user returns without turning location on.
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                    ApplicationLauncher.launchLocationSourceSettings(mActivity);
                    break;
                case MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_FULL_PROPOSE_CHANGE_TO_SD:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD:
                    // All four storage-full or storage-unavailable prompts lead to the same camera
                    // settings screen; the null second argument means no particular setting is
                    // targeted, unlike the focus-guide branch.
                    launchCameraSettings(true, null);
                    break;
                case APPLICATION_NOTIFICATION_NETWORK:
                    mQrDetectionResult.handleWifiResult();
                    break;
                case CONNECT_WIFI_SETTING:
                    ApplicationLauncher.launchWifiSetting(mActivity);
                    break;
                case UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP:
                    // mOptions[0] must hold an Intent and mOptions[1] an Integer; any other type
                    // throws ClassCastException, and a null second option throws
                    // NullPointerException when unboxed to int.
                    Intent intent = (Intent) messageDialogRequest.mOptions[0];
                    int requestCode = (int) messageDialogRequest.mOptions[1];
                    // The add-on app is launched only from the close callback, so the camera
                    // device is released before the other app starts and before this activity
                    // aborts.
                    mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {
                        @Override
                        public void onCameraDeviceClosed() {
                            // Record the mode of the add-on app being launched
                            if (requestCode == 19) {
                                // For request code 19 the camera is first reset to PHOTO_BASIC on
                                // the back camera at zoom 1.0, then the IDD mode is recorded as
                                // panorama.
                                final CameraProSetting setting = CameraProSetting.getInstance();
                                setting.changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK);
                                setting.set(CameraSettings.ZOOM_RATIO, 1f, false);
                                IddContext.INSTANCE.mode(IddMode.PANORAMA.INSTANCE);
                            } else if (requestCode == 29) {
                                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                            }
                            // send IDD event
                            IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                            new IddLaunchEvent().send();
                            new IddSettingEvent().changeLocation(IddUserControl.DIAL_1).setting(CommonSettings.CAPTURING_MODE).send();
                            // Runs after the IDD launch and setting events are sent, so they
                            // describe the hand-off before the activity aborts.
                            mActivity.startActivityForResult(intent, requestCode);
                            mActivity.abort();
                        }
                    });
                    break;
                case UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY:
                    KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
                    // Only a successful dismissal connects the USB device; an error or a cancel
                    // leaves it unconnected with no message.
                    keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissError() {
                        }

                        @Override
                        public void onDismissSucceeded() {
                            mUsbConnectionManager.connectDevice();
                        }

                        @Override
                        public void onDismissCancelled() {
                        }
                    });
                    break;
                case PREPARE_STREAMING:
                    // DLG_INVALID means no network-usage restriction applies; any other id
                    // replaces the current dialog with that restriction dialog and nothing starts.
                    DialogId networkUsageDialog = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
                    if (networkUsageDialog == DialogId.DLG_INVALID) {
                        // The mute count is reset to 0 before any streaming path starts, whatever
                        // the connect mode.
                        IddStreamingFinishedEvent.Context.getEnv().setMuteCount(0);
                        // Example: with STREAMING_CONNECT_MODE set to YOUTUBE, the live event
                        // status is checked first; any mode other than FACEBOOK or YOUTUBE records
                        // at once through prepareRecording followed by startRecording.
                        if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) ==  StreamingConnectMode.FACEBOOK) {
                            startFacebookLive();
                        } else if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) ==  StreamingConnectMode.YOUTUBE) {
                            checkYouTubeLiveEventStatus();
                        } else {
                            prepareRecording();
                            startRecording();
                        }
                    } else {
                        clearMessageDialog();
                        showMessageDialog(networkUsageDialog);
                    }
                    break;
                case YOUTUBE_LIVE_CHAT_BAN:
                    // The value passed as streamKey is the YOUTUBE_LIVE_CHAT_ID_KEY setting,
                    // handed to the ban task together with the ban target held by the streaming
                    // data manager.
                    final String streamKey  = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY);
                    final YouTubeLiveChatBanData data = YouTubeStreamingDataManager.Companion.getInstance(mActivity).getLiveChatBanTarget();
                    YouTubeLiveChatBanTask youTubeLiveChatBanTask = new YouTubeLiveChatBanTask(mActivity, streamKey, data, new YouTubeLiveChatBanCallback() {
                        @Override
                        public void onSuccess(final YouTubeLiveChatBanData eventData) {
                            // Both callbacks may arrive on the executor thread, so the chat-ban
                            // view update and the failure dialog are posted to the UI thread.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BasicModeMainFragment mainScreen = getBasicModeMainFragment(false);
                                    mainScreen.addChatBan(eventData);
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_BAN_FAILED);
                                }
                            });
                        }
                    });
                    // The future is kept in a field so the running ban request can be reached
                    // after submission.
                    mYoutubeLiveChatBanFuture = ThreadUtil.buildExecutor("AsyncAct", 10)
                        .submit(youTubeLiveChatBanTask);
                    break;
                case SELECT_YOUTUBE_EVENT:
                    List<DialogId> removeDialog = new ArrayList<>();
                    removeDialog.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialog.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    // Clears the live-URL dialogs before the event is fetched, so they are not
                    // left beneath the processing dialog.
                    removeDialogsInList(removeDialog);

                    final YouTubeStreamingDataManager manager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
                    // When getAddNewEvent is false, details are fetched for the selected event;
                    // when true, the flag is reset first and the event-creation screen opens
                    // instead, so the next selection fetches normally again.
                    if (!manager.getAddNewEvent()) {
                        showMessageDialog(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                        YoutubeDetailDataThread youtubeDetailDataThread = new YoutubeDetailDataThread(mActivity, new YoutubeDataCallback() {
                            @Override
                            public void onSuccess() {
                                List<DialogId> checkDialog = new ArrayList<>();
                                checkDialog.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                // Results count only while the processing dialog is still current;
                                // if the user has left it, a late success or failure changes
                                // nothing.
                                if (mMessageDialogController.isCurrentDialogInList(checkDialog)) {
                                    YouTubeEventData youTubeEventData = manager.getSelectEvent();
                                    // Each field falls back to its parameter's default value when
                                    // the event returns null. For example, a null getStreamId()
                                    // stores YouTubeStreamIdKey.getDefaultValue() rather than
                                    // null.
                                    String eventString = youTubeEventData.getTitle() != null ? youTubeEventData.getTitle() : YoutubeLiveEvent.getDefaultValue();
                                    String streamUrlkString = youTubeEventData.getRtmpsIngestionAddress() != null ? youTubeEventData.getRtmpsIngestionAddress() : YoutubeStreamUrl.getDefaultValue();
                                    String streamKey = youTubeEventData.getStreamKeyName() != null ? youTubeEventData.getStreamKeyName() : YoutubeStreamKey.getDefaultValue();
                                    String streamIdKey = youTubeEventData.getStreamId() != null ? youTubeEventData.getStreamId() : YouTubeStreamIdKey.getDefaultValue();
                                    String livechatIdKey = youTubeEventData.getLiveChatId() != null ? youTubeEventData.getLiveChatId() : YouTubeLiveChatIdKey.getDefaultValue();
                                    String liveIdKey = youTubeEventData.getLiveId()  != null ? youTubeEventData.getLiveId() : YoutubeLiveId.getDefaultValue();

                                    // The settings are written on the callback's own thread,
                                    // before the UI update is posted, so the main screen already
                                    // sees the new event once it returns there.
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, eventString);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, streamUrlkString);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, streamKey);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, streamIdKey);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY, livechatIdKey);
                                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, liveIdKey);

                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // return back to main screen
                                            clearMessageDialog();
                                            // The processing dialog is cleared and reported as
                                            // closed before any restart, so a PREPARE_STREAMING
                                            // dialog shown next does not stack on it.
                                            onDialogClosed(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                            if (mIsRestartYoutubeStreaming == true) {
                                                showMessageDialog(DialogId.PREPARE_STREAMING);
                                                mIsRestartYoutubeStreaming = false;
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(ErrCode errCode) {
                                // Error mapping: ERROR_INCOMPATIBLE gives the not-supported
                                // dialog, ERROR_AUTH gives the authorization-failed dialog, and
                                // any other code keeps the generic retrieve-failed dialog.
                                DialogId id = DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE;
                                if (errCode == ErrCode.ERROR_INCOMPATIBLE) {
                                    id = DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_NOT_SUPPORTED;
                                } else if (errCode == ErrCode.ERROR_AUTH) {
                                    id = DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED;
                                }
                                List<DialogId> checkDialog = new ArrayList<>();
                                checkDialog.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                if (mMessageDialogController.isCurrentDialogInList(checkDialog)) {
                                    // id is reassigned above, so it is copied into a final local
                                    // before the Runnable captures it.
                                    final DialogId showId = id;
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            clearMessageDialog();
                                            showMessageDialog(showId);
                                        }
                                    });
                                }
                            }
                        });
                        // Called before the detail fetch is submitted, so the auth future is
                        // handled ahead of the new task.
                        cancelYoutubeAuthFuture();
                        mYoutubeDetailDataFuture = ThreadUtil.buildExecutor("AsyncAct", 10)
                                .submit(youtubeDetailDataThread);
                    } else {
                        manager.setAddNewEvent(false);
                        Intent eventIntent = new Intent(mActivity, CreateYouTubeLiveEventActivity.class);
                        // Request code 35 marks the create-event result, which comes back through
                        // this controller's onActivityResult.
                        mActivity.startActivityForResult(eventIntent, 35, FragmentController.this);
                    }
                    break;
                case DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE:
                    // Confirming a finished YouTube event calls setYoutubeLiveEvent with false.
                    setYoutubeLiveEvent(false);
                    break;
                case CONFIRM_STOP_STREAMING:
                    // Recording stops in every connect mode; only YouTube mode also hides the chat
                    // button window on the main screen.
                    stopRecording();
                    // Hide ChatButton
                    if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) ==  StreamingConnectMode.YOUTUBE) {
                        BasicModeMainFragment viewFinder = getBasicModeMainFragment(false);
                        viewFinder.hideChatButtonWindow();
                    }
                    break;
                case STREAMING_PERMISSIONS:
                    // The never-show flag is saved before the next dialog opens, so the
                    // permissions prompt is skipped later even if the user quits mid-chain.
                    mMessageSettings.setNeverShow(MessageType.STREAMING_PERMISSIONS, true);
                    mMessageSettings.save();
                    clearMessageDialog();
                    // Consent chain: permissions leads to notes on use, notes on use leads to the
                    // privacy policy, and accepting the privacy policy opens the streaming quick
                    // setting.
                    showMessageDialog(DialogId.STREAMING_NOTES_ON_USE_CHECK);
                    break;
                case STREAMING_NOTES_ON_USE_CHECK:
                    clearMessageDialog();
                    showMessageDialog(DialogId.STREAMING_PRIVACY_POLICY_CHECK);
                    break;
                case STREAMING_PRIVACY_POLICY_CHECK:
                    showStreamingQuickSetting();
                    break;
                case YOUTUBE_ACCOUNT_ACTION_SELECT:
                    // The event-selection and live-URL dialogs are removed before authorization
                    // starts, so the user does not come back to dialogs tied to the previous
                    // account.
                    List<DialogId> removeDialogAccountAction = new ArrayList<>();
                    removeDialogAccountAction.add(DialogId.SELECT_YOUTUBE_EVENT);
                    removeDialogAccountAction.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialogAccountAction.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(removeDialogAccountAction);
                    startYouTubeChannelAuthorize();
                    break;
                case YOUTUBE_ACCOUNT_LOGIN:
                    List<DialogId> removeDialogYoutubeAccountLogin = new ArrayList<>();
                    removeDialogYoutubeAccountLogin.add(DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP);
                    removeDialogsInList(removeDialogYoutubeAccountLogin);
                    startYouTubeChannelAuthorize();
                    break;
                case GOOGLE_CHROME_DISABLED:
                    final Intent chromeSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI opens the system app-details page for Chrome; if no activity
                    // can handle it, the error is only logged and the dialog flow continues.
                    chromeSetting.setData(Uri.parse("package:com.android.chrome"));
                    try {
                        mActivity.startActivity(chromeSetting);
                    } catch (final ActivityNotFoundException e) {
                        CamLog.e("chrome package is not found: " + e.getMessage());
                    }
                    break;
                case FACEBOOK_LIVE_SELECT:
                    final FacebookLiveDataHolder.SelectedLiveData selectedLiveData = FacebookLiveDataHolder.INSTANCE.getSelectedData();
                    final FacebookLiveType type = selectedLiveData.getType();
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_SELECT, selectedLiveData.getTitle());
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_TYPE, type);
                    // The group id is kept only for GROUP lives and the video id only for EVENT
                    // lives; otherwise each is reset to its default, so an id from an earlier
                    // selection never remains.
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_GROUP_ID, type == FacebookLiveType.GROUP ? selectedLiveData.getId() : FacebookGroupId.getDefaultValue());
                    CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_VIDEO_ID, type == FacebookLiveType.EVENT ? selectedLiveData.getId() : FacebookLiveVideoId.getDefaultValue());
                    break;
                case FACEBOOK_LOGIN:
                    // Confirming the Facebook login only removes the live-select and
                    // account-not-set-up dialogs.
                    List<DialogId> removeDialogFacebookLogin = new ArrayList<>();
                    removeDialogFacebookLogin.add(DialogId.FACEBOOK_LIVE_SELECT);
                    removeDialogFacebookLogin.add(DialogId.DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP);
                    removeDialogsInList(removeDialogFacebookLogin);
                    break;
                case DUE_TO_STREAMING_SETTING_NOT_SETUP:
                    showStreamingQuickSetting();
                    break;
                case DUE_TO_SCREEN_LOCKED:
                // Both the locked-screen dialog and the option-menu unlock request lead to the
                // same unlockScreen call.
                case UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU:
                    unlockScreen();
                    break;
                case SHUTTER_SPEED_FOCUS_GUIDE:
                    // The focus guide is marked never-show and saved before camera settings open,
                    // targeted at BASIC_MODE_FOCUS_DISPLAY.
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    launchCameraSettings(false, CameraSettings.BASIC_MODE_FOCUS_DISPLAY);
                    break;
            }
        }
    }

    /**
     * Three states for the YouTube authorization thread: idle, running and pooling.
     */
    private enum YouTubeAuthThreadState {
        IDLE, RUNNING, POOLING
    }

    private enum StartupAction {
        NONE, CAPTURE, RECORD
    }

    /**
     * The camera steps a callback can refer to: resume, mode change, lens change and video fps
     * change.
     */
    private enum CallbackType {
        RESUME_PROCESS, MODE_CHANGE, LENS_CHANGE, VIDEO_FPS_CHANGE
    }

    /**
     * The camera's states, from opening and previewing through autofocus, capture and self-timer
     * to recording, paused recording and waiting for a recording to stop.
     */
    private enum CameraState {
        INIT, OPENING, PREVIEWING, WAITING_PREPARE_CAPTURE, WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM, PREVIEWING_WITH_AF_ON, WAITING_CANCEL_AF_ON, SNAPSHOT_CAPTURING,
        BURST_CAPTURING, COUNTING_SELF_TIMER, RECORDING, PAUSE_RECORDING, WAITING_STOP_RECORD
    }

    /**
     * Used to launch activities, get system services and post work to the UI thread.
     */
    private final CameraActivity mActivity;
    /**
     * Closes the camera before an add-on app is launched.
     */
    private final CameraAccessor mCameraAccessor;
    /**
     * Handles the Wi-Fi result when the network notification dialog is accepted.
     */
    private QrDetectionResult mQrDetectionResult;
    /**
     * Connects the USB device once the keyguard is dismissed.
     */
    private UsbConnectionManager mUsbConnectionManager;
    /**
     * Checks which dialog is current when background YouTube callbacks arrive.
     */
    private final MessageDialogController mMessageDialogController;
    /**
     * Stores never-show flags; each branch that sets one calls save() straight after.
     */
    private final MessageSettings mMessageSettings;
    /**
     * Holds the future of the YouTube detail fetch most recently submitted by the event-selection
     * branch.
     */
    private Future mYoutubeDetailDataFuture = null;
    /**
     * Holds the future of the chat-ban task most recently submitted.
     */
    private Future mYoutubeLiveChatBanFuture = null;
}
