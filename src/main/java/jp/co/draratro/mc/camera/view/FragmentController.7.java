/*
 * Routes viewfinder touches to camera focus, exposure or object-tracking requests, and drives the
 * account and live-event flows for YouTube, Facebook and RTMP streaming. A tap goes from
 * requestTouchFocus to setTouchPosition, which reads the settings in CameraProSetting and either
 * shows tracking rectangles, toggles UI state, or sends a focus/exposure request through
 * mCameraAccessor. Streaming entry points that need the screen unlocked ask the keyguard to
 * dismiss and call themselves again on success. Network work runs as tasks submitted to executors,
 * and the callbacks post any dialog changes back with runOnUiThread. The YouTube auth state, the
 * stored futures and mCameraState are shared between the caller's thread and those callbacks.
 */
package jp.co.draratro.mc.camera.view;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.rtmp.ErrCode;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveCallback;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveToListTask;
import jp.co.draratro.mc.camera.rtmp.FacebookLoginTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestThread;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YouTubeTokenExchangeThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpKeyInputDialog;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpUrlInputDialog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;

/**
 * Keeps the activity, camera accessor and dialog controller as final references; every dialog,
 * fragment and view model lookup in this class goes through mActivity.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * IDLE means no live-event auth task is in flight and RUNNING means one was submitted. POOLING
     * means another request arrived while one was running, so the running task's failure path
     * calls setYoutubeLiveEvent(true) once more. Success always returns the state to IDLE, even
     * from POOLING.
     */
    private enum YouTubeAuthThreadState {
        IDLE, RUNNING, POOLING
    }

    /**
     * Every background task passes this name and THREAD_PRIORITY to ThreadUtil.buildExecutor,
     * which is called afresh for each submission.
     */
    private static final String THREAD_NAME = "AsyncAct";
    private static final int THREAD_PRIORITY = 10;

    /**
     * Of these states, the shown code only tests PREVIEWING, in setTouchPosition, and the field
     * starts at INIT.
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

    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private final MessageDialogController mMessageDialogController;

    private CameraEventListener mCameraEventNotifier;

    /**
     * A touch can start object tracking only while this equals PREVIEWING.
     */
    private CameraState mCameraState = CameraState.INIT;

    /**
     * One-shot flag: restartYoutubeStreaming acts only while it is true and clears it after
     * showing the prepare dialog.
     */
    private boolean mIsRestartYoutubeStreaming = false;
    /**
     * Returns DLG_INVALID when a setting key is not restricted. Otherwise it returns the dialog
     * that explains the restriction, and callers show that dialog instead of continuing.
     */
    private SettingAppearanceChecker mSettingAppearanceChecker = new SettingAppearanceChecker(
            CameraProSetting.getInstance());

    /**
     * Last touch rectangle in preview coordinates, recorded only when setTouchPosition actually
     * sends a focus/exposure request.
     */
    private Rect mTouchedRect = null;

    /**
     * prepareStreaming sets this true and mOnDisconnectedEnable false before showing the
     * prepare-streaming dialog.
     */
    private boolean mOnConnectionFailedEnable = false;
    private boolean mOnDisconnectedEnable = false;

    /**
     * Futures of submitted tasks. Only mFacebookLiveToListFuture is read back, to block a
     * duplicate list request.
     */
    private Future mYoutubeAuthFuture = null;
    private Future mYouTubeTokenExchangeFuture = null;
    private Future mYouTubeChannelNameFuture = null;
    private Future mFacebookLiveToListFuture = null;

    /**
     * Written from the caller of setYoutubeLiveEvent and from the auth task's callbacks.
     */
    private YouTubeAuthThreadState mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;

    /**
     * The listener hears of the stop first. On cameras with YUV frame draw mode, the current
     * FOCUS_AREA is applied again as a one-entry change, and the holder's pair and the key-name
     * list must name the same setting. Tracking then stops with the stored metering value.
     */
    private void stopObjectTracking() {
        mCameraEventNotifier.onObjectTrackingStateChanged(false);

        CameraProSetting setting = CameraProSetting.getInstance();
        if (PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
            ArrayList<Pair> changedSettings = new ArrayList<>();
            changedSettings.add(Pair.create(CameraSettings.FOCUS_AREA, setting.get(CameraSettings.FOCUS_AREA)));
            CameraSettingsHolder cameraSettingsHolder = setting.createCameraSettingsHolder(changedSettings);
            ArrayList<String> changedSettingKeyNameList = new ArrayList<>();
            changedSettingKeyNameList.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeyNameList, cameraSettingsHolder, null);
        }

        mCameraAccessor.stopObjectTracking(setting.get(CameraSettings.METERING));
    }

    /**
     * Only writes the setting; it sends nothing to the camera directly.
     */
    private void resetAel() {
        CameraProSetting.getInstance().set(CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.OFF);
    }

    /**
     * Works as a toggle: a tap inside the focus area already shown clears touch focus, and any
     * other tap sets a new position.
     */
    private void requestTouchFocus(Point point) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        if (viewFinderFragment.isInTouchFocusArea(point)) {
            clearTouchFocus();
        } else {
            setTouchPosition(point, viewFinderFragment);
        }
    }

    /**
     * The cases are checked in order: object tracking, then UI-only adjustment, then a
     * focus/exposure request. The first that matches returns, and if none matches nothing is sent.
     */
    private void setTouchPosition(Point point, ViewFinderFragment viewFinderFragment) {
        CameraProSetting setting = CameraProSetting.getInstance();
        TouchIntention touchIntention = setting.get(CameraSettings.TOUCH_INTENTION);
        // Tracking needs every condition at once: the after-S1 mode, PREVIEWING state, tracking
        // allowed, and a tracking touch intention. The rectangles are only drawn at the point, and
        // no camera request is made.
        if (isObjectTrackingAfterS1()
                                && mCameraState == CameraState.PREVIEWING
                                && canObjectTracking() && touchIntention.isObjectTracking()) {
            viewFinderFragment.setFocusPosition(point);
            viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
            return;
        }
        // Hidden first so that every later path which sends no request leaves them invisible.
        viewFinderFragment.setRectanglesVisibility(View.INVISIBLE);
        CapturingMode capturingMode = setting.getCurrentCapturingMode();
        // Product showcase, or bokeh on the front camera, sends no camera request. Outside pro
        // mode it only toggles the touch-adjust UI state.
        if (setting.get(CameraSettings.PRODUCT_SHOWCASE).getBooleanValue()
                || (capturingMode.isBokeh() && setting.getCurrentCameraId().isFront())) {
            if (!capturingMode.isPro()) {
                CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
                ViewFinderUiState viewFinderUiState = viewModel.getViewFinderUiState();

                // True when the basic manual layout is hidden or the item alpha is exactly 0.
                // Example: layout visible with alpha 1.0 gives false.
                viewFinderUiState.onTouchAdjustStateChange(!viewFinderUiState.getBasicManualLayoutVisibility().getValue()
                        || viewFinderUiState.getItemAlpha().getValue() == 0.0f);
            }
            return;
        }
        // AF from touch needs an AF focus mode and is never used on the front camera.
        boolean isAfTouchOn = setting.get(CameraSettings.FOCUS_MODE).isAf()
                && !setting.getCurrentCameraId().isFront();
        // The front camera always gets AE from touch. Example: front camera in AF mode gives
        // isAfTouchOn false and isAeTouchOn true, so metering becomes USER.
        boolean isAeTouchOn = (!capturingMode.isPro() && setting.get(CameraSettings.OBJECT_TRACKING).getBooleanValue())
                || setting.getCurrentCameraId().isFront()
                || setting.get(CameraSettings.TOUCH_INTENTION) == TouchIntention.FOCUS_AND_EXPOSURE
                || setting.get(CameraSettings.TOUCH_INTENTION) == TouchIntention.OBJECT_TRACKING_AE;
        boolean isTouchCaptureOn = setting.get(CameraSettings.TOUCH_CAPTURE) == TouchCapture.ON;
        if (isAfTouchOn || isAeTouchOn || isTouchCaptureOn) {
            // USER metering lets the touched rectangle drive exposure; otherwise the stored
            // metering mode is kept.
            Metering metering = isAeTouchOn ? Metering.USER : setting.get(CameraSettings.METERING);
            // The rectangle is computed twice from the same point, once for mTouchedRect and once
            // for the request.
            mTouchedRect = viewFinderFragment.getTouchAdjustRectInPreviewAxis(point);
            mCameraAccessor.setFocusPosition(viewFinderFragment.getTouchAdjustRectInPreviewAxis(point), isAfTouchOn, isAeTouchOn, metering,
                    setting.get(CameraSettings.FOCUS_AREA), null);
            viewFinderFragment.setFocusPosition(point);
            viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
        }
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * If the device is locked, it asks for dismissal, and success re-enters this method, which now
     * takes an unlocked branch. Error or cancel leaves everything unchanged. An account different
     * from the default value means logged in, so the action-select dialog is shown; otherwise the
     * login dialog is shown.
     */
    public void setYoutubeLogin() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setYoutubeLogin();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else if (cameraProSetting.get(CommonSettings.YOUTUBE_ACCOUNT) != YoutubeAccount.getDefaultValue()) {
            showMessageDialog(DialogId.YOUTUBE_ACCOUNT_ACTION_SELECT);
        } else {
            showMessageDialog(DialogId.YOUTUBE_ACCOUNT_LOGIN);
        }
    }

    /**
     * Pushes the current account, live event and live ID values into the basic-mode main fragment,
     * looking the fragment up again for each value.
     */
    public void updateYoutubeSettingDisplay() {
        getBasicModeMainFragment(true).onYoutubeAccountSettingChanged(CameraProSetting
                .getInstance().get(CommonSettings.YOUTUBE_ACCOUNT));
        getBasicModeMainFragment(true).onYoutubeLiveEventSettingChanged(CameraProSetting
                .getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT));
        getBasicModeMainFragment(true).onYoutubeLiveIdSettingChanged(CameraProSetting
                .getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));

    }

    /**
     * Clears any dialog before showing the prepare dialog, so the two never stack.
     */
    public void restartYoutubeStreaming() {
        if (mIsRestartYoutubeStreaming) {
            clearMessageDialog();
            showMessageDialog(DialogId.PREPARE_STREAMING);
            mIsRestartYoutubeStreaming = false;
        }
    }

    /**
     * Chain step one: a successful token exchange starts the channel-name request from the
     * callback. Failure shows the authorization-failed dialog on the UI thread.
     */
    public void requestExchangeYouTubeAccessToken() {
        YouTubeTokenExchangeThread thread = new YouTubeTokenExchangeThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                requestYouTubeChannelName();
            }

            @Override
            public void onFailure(ErrCode result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeTokenExchangeFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(thread);
    }

    /**
     * Chain step two: the channel name is stored as YOUTUBE_ACCOUNT on the UI thread. Unless it
     * equals the default value, setYoutubeLogin then treats the account as logged in.
     */
    public void requestYouTubeChannelName() {
        YouTubeChannelNameRequestThread thread = new YouTubeChannelNameRequestThread(mActivity,
                new YouTubeChannelNameRequestCallback() {
            @Override
            public void onSuccess(String channelName) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, channelName);
                    }
                });
            }

            @Override
            public void onFailure() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeChannelNameFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(thread);
    }

    /**
     * Example: the first call from IDLE submits a task and sets RUNNING. A second call shows the
     * dialog and sets POOLING without submitting. A third call returns early. If the first task
     * then fails, the retry call skips clearing the list and submits again.
     */
    public void setYoutubeLiveEvent(boolean isEventRetry) {

        // The account restriction is checked first, and network usage only if the account is
        // unrestricted, so the first restriction found decides the dialog.
        DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_ACCOUNT);
        if (dialogId == DialogId.DLG_INVALID) {
            dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
        }

        //whether configurable
        if (dialogId != DialogId.DLG_INVALID) {
            showMessageDialog(dialogId);
            return;
        }

        YouTubeStreamingDataManager manager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
        // A retry keeps the event list and the open selection dialog; only a fresh request clears
        // the list and shows the dialog.
        if (!isEventRetry) {
            manager.clearEventList();
            showMessageDialog(DialogId.SELECT_YOUTUBE_EVENT);
            // A request is already queued behind the running task, so this one adds nothing more.
            if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                return;
            }
        }
        // Built even when the state only moves to POOLING, in which case it is never submitted.
        YoutubeAuthThread thread = new YoutubeAuthThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
            }

            @Override
            public void onFailure(ErrCode result) {
                // The queued request runs now, on the callback's thread, as a retry.
                if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                    setYoutubeLiveEvent(true);
                } else if (result == ErrCode.ERROR_AUTH) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                        }
                    });
                    // Set right away, without waiting for the posted dialog change.
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                } else {
                    List<DialogId> dialogIdList = new ArrayList<>();
                    dialogIdList.add(DialogId.SELECT_YOUTUBE_EVENT);
                    // The retrieval-failure dialog replaces the selection dialog only while that
                    // dialog is still showing, so a dialog the user closed does not come back.
                    if (mMessageDialogController.isCurrentDialogInList(dialogIdList)) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearMessageDialog();
                                showMessageDialog(DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE);
                            }
                        });
                    }
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                }
            }
        });

        // A retry submits even while the state is POOLING, since the task it replaces has already
        // ended.
        if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.IDLE || isEventRetry) {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.RUNNING;
            mYoutubeAuthFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(thread);
        } else {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.POOLING;
        }
    }

    /**
     * A session that is logged in but not active gets a login callback before the dialog is shown.
     * If a login is already processing, it returns without showing the dialog. Success refreshes
     * the login status and failure clears dialogs, both on the UI thread.
     */
    public void setFacebookAccount() {
        if (FacebookApi.INSTANCE.isLogin() && !FacebookApi.INSTANCE.isLoginActive()) {
            if (FacebookApi.INSTANCE.isProcessingLogin()) {
                return;
            }
            FacebookApi.INSTANCE.registerLoginCallback(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBasicModeMainFragment(false).updateFacebookLoginStatus();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        }
        showMessageDialog(DialogId.FACEBOOK_LOGIN);
    }

    /**
     * Uses the same keyguard pattern as setYoutubeLogin. Any restriction on YOUTUBE_LIVE_ID is
     * shown in place of the live URL dialog.
     */
    public void shareYoutubeLiveEvent() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    shareYoutubeLiveEvent();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_LIVE_ID);

            if (dialogId != DialogId.DLG_INVALID) {
                showMessageDialog(dialogId);
            } else {
                showMessageDialog(DialogId.YOUTUBE_LIVE_URL);
            }
        }
    }

    /**
     * An active login goes straight to the live list. Otherwise a login task runs in the
     * background, and its success updates the status and then starts the list on the UI thread.
     */
    public void setFacebookLive() {
        if (FacebookApi.INSTANCE.isLoginActive()) {
            startFacebookLiveToListTask();
        } else {
            List<DialogId> dialogIds = new ArrayList<>();
            dialogIds.add(DialogId.FACEBOOK_LOGIN);
            // While the Facebook login dialog is showing, a second login is not started. The login
            // task's future is not stored, so this dialog check is the only guard against repeats.
            if (mMessageDialogController.isCurrentDialogInList(dialogIds)) {
                return;
            }
            FacebookLoginTask task = new FacebookLoginTask(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBasicModeMainFragment(false).updateFacebookLoginStatus();
                            startFacebookLiveToListTask();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(task);
        }
    }

    private void startFacebookLiveToListTask() {
        // A list task that is still running blocks a new one, so the selection dialog is not shown
        // twice.
        if (mFacebookLiveToListFuture != null && !mFacebookLiveToListFuture.isDone()) {
            return;
        }

        // The selection dialog is shown before the task is submitted. On failure, dialogs are
        // cleared and the given dialog is shown, unless it is DLG_INVALID, which just closes them.
        showMessageDialog(DialogId.FACEBOOK_LIVE_SELECT);
        FacebookLiveToListTask task = new FacebookLiveToListTask(new FacebookLiveCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(DialogId dialogId) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        if (dialogId != DialogId.DLG_INVALID) {
                            showMessageDialog(dialogId);
                        }
                    }
                });
            }
        });
        mFacebookLiveToListFuture = ThreadUtil.buildExecutor(THREAD_NAME, THREAD_PRIORITY).submit(task);
    }

    /**
     * Uses the keyguard pattern. commitAllowingStateLoss does not throw after state is saved, and
     * executePendingTransactions adds the tagged dialog fragment immediately instead of later.
     */
    public void setRtmpStreamUrl() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setRtmpStreamUrl();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            RtmpUrlInputDialog fragment = RtmpUrlInputDialog.newInstance();
            transaction.add(fragment, RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Same flow as setRtmpStreamUrl, using the key input dialog and its tag.
     */
    public void setRtmpStreamKey() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setRtmpStreamKey();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            RtmpKeyInputDialog fragment = RtmpKeyInputDialog.newInstance();
            transaction.add(fragment, RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG);
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * True only when the current pro-mode menu is the WBFnSubmenu and its WB menu type is a custom
     * menu; any other menu, including null, gives false.
     */
    private boolean isModalMenuOpened() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        ProModeCommonUiState.Menu menu = viewModel.getProModeCommonUiState().getCurrentMenuState().getValue();
        return menu instanceof ProModeCommonUiState.Menu.WBFnSubmenu
                && ((ProModeCommonUiState.Menu.WBFnSubmenu) menu).getWbMenuType().isCustomMenu();
    }

    /**
     * Looks up the view model from the provider obtained for mActivity, so every caller in this
     * class asks the same provider.
     */
    private <T extends ViewModel> T requireViewModel(Class<T> viewModelClass) {
        return ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(viewModelClass);
    }

    /**
     * Unlike the other entry points, a locked screen only shows a dialog and does not request
     * dismissal. Otherwise exactly one dialog is shown: the restriction dialog, or the
     * prepare-streaming dialog after the connection flags are set.
     */
    void prepareStreaming() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            showMessageDialog(DialogId.DUE_TO_SCREEN_LOCKED);
        } else {
            DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.STREAMING_CONNECT_MODE);

            if (dialogId == DialogId.DLG_INVALID) {
                dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.STREAMING_CONNECT_MODE);
            }

            if (dialogId == DialogId.DLG_INVALID) {
                mOnConnectionFailedEnable = true;
                mOnDisconnectedEnable = false;
                showMessageDialog(DialogId.PREPARE_STREAMING);
            }

            if (dialogId != DialogId.DLG_INVALID) {
                showMessageDialog(dialogId);
            }

        }
    }

}
