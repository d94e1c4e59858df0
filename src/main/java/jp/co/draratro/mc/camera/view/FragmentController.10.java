/*
 * Coordinates camera-side effects of the viewfinder UI: it tracks snapshot saving by capture
 * request id, pauses and resumes face detection and YUV frame drawing around touch focus and
 * object tracking, and broadcasts endurance mode changes while recording them in the IDD event
 * environments. It also drives live streaming setup: YouTube authorization, live event checks and
 * Facebook login and preparation run as background tasks whose callbacks return to the UI thread
 * through runOnUiThread to close or show dialogs and then call prepareRecording before
 * startRecording. Each background request that can be cancelled keeps its Future in a field, and a
 * matching cancel method interrupts it and clears that field. A one-shot timer waits for endurance
 * mode activation and ends the application when it expires.
 */
package jp.co.draratro.mc.camera.view;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.util.Size;
import android.view.Surface;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveCallback;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.FacebookLivePrepareTask;
import jp.co.draratro.mc.camera.rtmp.FacebookLoginTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeCheckEventStatusThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.setting.StoredSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

/**
 * Acts as a PreferenceManager.OnActivityResultListener and is passed as the callback target when
 * YouTube channel authorization starts.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Handles for background requests; each stays null until a request is submitted and is set
     * back to null by its cancel method, so a repeated cancel does nothing.
     */
    private Future mFacebookLiveToListFuture = null;
    /**
     * Set only when the live event check reports the stream as invalid.
     */
    private boolean mIsRestartYoutubeStreaming = false;
    private Future mYouTubeChannelNameFuture = null;
    private Future mYouTubeLiveEventStatusFuture = null;
    private Future mYoutubeDetailDataFuture = null;
    private Future mYoutubeLiveChatBanFuture = null;
    /**
     * Highest capture request id seen so far from exposure-done or store-finished events;
     * comparing against it keeps events for older captures from changing mIsSnapshotSaving.
     */
    private int mLastCaptureRequestId;
    /**
     * True from exposure-done until store-finished for the latest capture request.
     */
    private boolean mIsSnapshotSaving;
    private CameraEventListener mCameraEventNotifier;
    private final MessageDialogController mMessageDialogController;
    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    /**
     * State of the endurance mode.
     */
    private enum EnduranceMode {
        DEACTIVATE, // endurance mode deactivated
        ACTIVATE,   // endurance mode activated
        TEMP_ACTIVATE, // endurance mode temporarily activated
    }
    /**
     * Starts deactivated; the timeout task moves TEMP_ACTIVATE back to DEACTIVATE.
     */
    private EnduranceMode mEnduranceModeState = EnduranceMode.DEACTIVATE;

    /**
     * Stops face detection and YUV frame drawing while a touch focus tracks an object, and
     * restores them once tracking begins or the touch focus is cleared; the two flags make a
     * restore happen only after a stop this class made.
     */
    private class YuvFrameDrawModeController {
        /**
         * True only while this controller itself has stopped detection, so each stop is matched by
         * at most one restore.
         */
        private boolean mIsFaceDetectionTemporarilyStopped;
        private boolean mIsTouchFocus;  // Touch focus flag
        /**
         * Stops detection only when object tracking after S1 is on and currently possible;
         * otherwise both flags stay false and the later callbacks do nothing.
         */
        private void onShowTouchFocus() {
            if (isObjectTrackingAfterS1()) {
                if (canObjectTracking()) {
                    mCameraAccessor.stopFaceDetection();
                    mCameraAccessor.disableYuvFrameDrawMode();
                    mIsFaceDetectionTemporarilyStopped = true;
                    //save current state
                    mIsTouchFocus = true;
                }
            }
        }
        /**
         * Resumes detection as soon as an object is tracked but leaves mIsTouchFocus set, so a
         * later auto-focus cancel can stop detection again.
         */
        private void onObjectTracked() {
            if (mIsFaceDetectionTemporarilyStopped) {
                switchFaceDetection();
                mCameraAccessor.enableYuvFrameDrawMode();
                mIsFaceDetectionTemporarilyStopped = false;
            }
        }
        /**
         * Stops detection again if the touch focus is still active but detection was resumed; for
         * example, show touch focus, object tracked, then cancel auto focus ends with detection
         * stopped.
         */
        private void onCancelAutoFocus() {
            if (mIsTouchFocus && !mIsFaceDetectionTemporarilyStopped) {
                mCameraAccessor.stopFaceDetection();
                mCameraAccessor.disableYuvFrameDrawMode();
                mIsFaceDetectionTemporarilyStopped = true;
            }
        }
        /**
         * Ends the touch focus only while detection is stopped; if onObjectTracked already resumed
         * it, mIsTouchFocus stays true until the next cancel and clear.
         */
        private void onClearTouchFocus() {
            if (mIsFaceDetectionTemporarilyStopped) {
                switchFaceDetection();
                mCameraAccessor.enableYuvFrameDrawMode();
                mIsFaceDetectionTemporarilyStopped = false;
                //reset current touch state
                mIsTouchFocus = false;
            }
        }
        /**
         * Clears both flags without calling the accessor, so the next touch focus starts from an
         * untouched state.
         */
        private void onPause() {
            mIsFaceDetectionTemporarilyStopped = false;
            mIsTouchFocus = false;
        }
    }

    private boolean mPrepareSnapshotDone = false;

    /**
     * Only a strictly newer id starts saving: with the last id at 5, a second exposure for 5 is
     * ignored, while one for 6 sets saving and stores 6.
     */
    private void handleExposureDone(int captureRequestId) {
        if (mLastCaptureRequestId < captureRequestId) {
            mIsSnapshotSaving = true;
            mLastCaptureRequestId = captureRequestId;
        }
    }
    /**
     * Uses <= so the store result for the same id whose exposure just finished clears the flag:
     * with the last id at 6, a store for 6 clears saving and a store for 4 is ignored.
     */
    private void handleStoreFinished(int captureRequestId) {
        if (mLastCaptureRequestId <= captureRequestId) {
            mIsSnapshotSaving = false;
            mLastCaptureRequestId = captureRequestId;
        }
    }


    /**
     * Sends an endurance mode activate/deactivate intent to HPM/ThermalWarningUI
     *
     * @param action  Action name
     * @param extra   The name of the extra data
     * @param enduranceMode  flag endurance mode on (=1)/off (=0)
     */
    private void sendIntentChangeActivateStateToHpm(String action, String extra, int enduranceMode) {
        // The explicit class name limits delivery to that single receiver component.
        Intent intent = new Intent(action);
        intent.setClassName("com.velnenor.thermalwarningui", "com.velnenor.thermalwarningui.broadcastreceiver.EnduranceModeSettingsReceiver");
        intent.putExtra(extra, enduranceMode);
        mActivity.sendBroadcast(intent);
        // Only the permanent change action shows the hint and updates IDD; the temporary-mode
        // action sent by the timeout only broadcasts.
        if (enduranceMode == 1 && action.equals("com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE")) {
            ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
            viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ENDURANCE_MODE_ACTIVATE));
            // update status of endurance mode activation/deactivation to IDD.
            IddPhotoEvent.Context.getEnv().setEnduranceModeActivated(true);
            IddRecordingEvent.Context.getEnv().setEnduranceModeActivated(true);
            IddStreamingFinishedEvent.Context.getEnv().setEnduranceModeActivated(true);
        } else if (enduranceMode == 0 && action.equals("com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE")) {
            // update status of endurance mode activation/deactivation to IDD.
            IddPhotoEvent.Context.getEnv().setEnduranceModeActivated(false);
            IddRecordingEvent.Context.getEnv().setEnduranceModeActivated(false);
            IddStreamingFinishedEvent.Context.getEnv().setEnduranceModeActivated(false);
        }
    }

    /**
     * cancel(true) interrupts the task if it is running; clearing the field lets the next request
     * store a fresh Future.
     */
    private void cancelYoutubeAuthFuture() {
        if (mYoutubeAuthFuture != null) {
            mYoutubeAuthFuture.cancel(true);
            mYoutubeAuthFuture = null;
        }
    }

    private void cancelYoutubeLiveChatBanFuture() {
        if (mYoutubeLiveChatBanFuture != null) {
            mYoutubeLiveChatBanFuture.cancel(true);
            mYoutubeLiveChatBanFuture = null;
        }
    }

    /**
     * Key state for the BLE remote: no current key, level 0 and keys enabled at construction.
     */
    private class BleRemoteKeyCallbackImpl implements RemoconManager.KeyCallback {
        private RemoconManager.BleRemoteKeyEvents mCurrentKeyCode = null;
        private int mCurrentKeyLevel = 0;
        private boolean mIsKeyEnabled = true;
    }
    private Future mYoutubeAuthFuture = null;
    private void cancelYoutubeDetailDataFuture() {
        if (mYoutubeDetailDataFuture != null) {
            mYoutubeDetailDataFuture.cancel(true);
            mYoutubeDetailDataFuture = null;
        }
    }

    private Future mYouTubeTokenExchangeFuture = null;
    private void cancelYouTubeTokenExchange() {
        if (mYouTubeTokenExchangeFuture != null) {
            mYouTubeTokenExchangeFuture.cancel(true);
            mYouTubeTokenExchangeFuture = null;
        }
    }

    private void cancelYouTubeChannelNameRequest() {
        if (mYouTubeChannelNameFuture != null) {
            mYouTubeChannelNameFuture.cancel(true);
            mYouTubeChannelNameFuture = null;
        }
    }

    private void cancelFacebookLiveToListFuture() {
        if (mFacebookLiveToListFuture != null) {
            mFacebookLiveToListFuture.cancel(true);
            mFacebookLiveToListFuture = null;
        }
    }

    private void cancelYouTubeLiveEventStatusFuture() {
        if (mYouTubeLiveEventStatusFuture != null) {
            mYouTubeLiveEventStatusFuture.cancel(true);
            mYouTubeLiveEventStatusFuture = null;
        }
    }

    /**
     * Resets the finder item state held in the view model's viewfinder UI state.
     */
    private void resetFinderItemState() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        viewModel.getViewFinderUiState().resetFinderItemState();
    }

    /**
     * Membership is checked before removal because the current dialog is already gone afterwards;
     * the listener is told a dialog was hidden only when the visible one was among those removed.
     */
    private void removeDialogsInList(List<DialogId> list) {
        boolean isCurrentDialogInList = mMessageDialogController.isCurrentDialogInList(list);
        mMessageDialogController.removeDialogsInList(list);
        if (isCurrentDialogInList) {
            mCameraEventNotifier.onMessageDialogHidden();
        }
    }

    /**
     * Authorization needs the browser package to be enabled; if it is disabled a dialog explains
     * this, and if it is not installed the NameNotFoundException is only logged and nothing is
     * shown.
     */
    private void startYouTubeChannelAuthorize() {
        try {
            boolean chromeEnabled = mActivity.getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled;
            if (chromeEnabled) {
                YoutubeAuthManager.instance().startYoutubeChannelAuthorization(mActivity, this);
            } else {
                showMessageDialog(DialogId.GOOGLE_CHROME_DISABLED);
            }
        } catch (PackageManager.NameNotFoundException e) {
            CamLog.e("chrome package is not found: " + e.getMessage());
        }
    }

    /**
     * Opens the streaming quick setting only when checkStreamingPermission found no pending
     * consent dialog.
     */
    private void showStreamingQuickSetting() {
        if (checkStreamingPermission()) {
            CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
            viewModel.getBasicModeCommonUiState().showStreamingQuickSetting();
        }
    }

    /**
     * All callbacks are empty, so the outcome of the dismiss request is ignored.
     */
    private void unlockScreen() {
        KeyguardManager keyguard = (KeyguardManager)mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        keyguard.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
            }
            @Override
            public void onDismissSucceeded() {
            }
            @Override
            public void onDismissCancelled() {
            }
        });
    }

    /**
     * Picks at most one dialog in priority order: the permissions dialog when the CTA package is
     * installed and it is not marked never-show, otherwise usage notes, otherwise the privacy
     * policy. Showing one returns false so the caller stops; when all three are marked never-show
     * it returns true.
     */
    private boolean checkStreamingPermission() {
        Context appContext = mActivity.getApplicationContext();
        // The application context is cast to CameraApplication to reach the storage that the
        // settings are built from.
        StoredSettings settings = SettingsFactory.create(appContext, ((CameraApplication) appContext).getStorage());
        DialogId id = DialogId.DLG_INVALID;
        if (CommonUtility.isCtaPackageInstalled(mActivity)) {
            if (!settings.getMessageSettings().isNeverShow(MessageType.STREAMING_PERMISSIONS)) {
                id = DialogId.STREAMING_PERMISSIONS;
            }
        }
        if (id == DialogId.DLG_INVALID) {
            if (!settings.getMessageSettings().isNeverShow(MessageType.STREAMING_NOTES_ON_USE_CHECK)) {
                id = DialogId.STREAMING_NOTES_ON_USE_CHECK;
            } else if (!settings.getMessageSettings().isNeverShow(MessageType.STREAMING_PRIVACY_POLICY_CHECK)) {
                id = DialogId.STREAMING_PRIVACY_POLICY_CHECK;
            }
        }
        if (id != DialogId.DLG_INVALID) {
            showMessageDialog(id);
            return false;
        }
        return true;
    }

    /**
     * No restrictions bundle means allowed; otherwise Bundle.getBoolean returns false for an
     * absent key, so only an explicit DISALLOW_ADD_WIFI_CONFIG of true blocks it.
     */
    private boolean isAddWifiConfigAllowed() {
        UserManager um = mActivity.getSystemService(UserManager.class);
        Bundle restrictions = um.getUserRestrictions();
        if (restrictions == null){
            return true;
        }
        return !restrictions.getBoolean(UserManager.DISALLOW_ADD_WIFI_CONFIG);
    }

    private void setPrepareSnapshotDone(boolean isDone) {
        CamLog.d("isPrepareSnapshotDone = " + isDone);
        mPrepareSnapshotDone = isDone;
    }

    private boolean isPrepareSnapshotDone() {
        return mPrepareSnapshotDone;
    }

    /**
     * A freshly granted permission turns the GEOTAG setting ON once and resets the granted flag,
     * then geotagging is initialised with the activity's location allowance and its status
     * announced; nothing happens when the manager is null.
     */
    private void initGeoTagManager() {
        GeotagManager geotagManager = mActivity.getGeoTagManager();
        if (geotagManager != null) {
            if (geotagManager.isGeoTagPermissionGranted()) {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                geotagManager.setIsGeoTagPermissionGranted(false);
            }
            geotagManager.initGeotag(mActivity, mActivity.isAllowToUseLocation());
            geotagManager.notifyStatus();
        }
    }

    /**
     * Shows a checking dialog and checks the stored live id in the background. A valid stream
     * closes the dialog, treats the check dialog as closed and starts recording; an auth error or
     * invalid stream swaps in an error dialog, the latter also marking a restart; any other result
     * leaves the checking dialog up.
     */
    private void checkYouTubeLiveEventStatus() {
        clearMessageDialog();
        showMessageDialog(DialogId.CHECK_YOUTUBE_LIVE_EVENT_STATUS);
        CameraProSetting setting = CameraProSetting.getInstance();
        YouTubeCheckEventStatusThread youTubeCheckEventStatusThread = new YouTubeCheckEventStatusThread(mActivity, setting.get(CommonSettings.YOUTUBE_LIVE_ID),
                    youtubeStatus -> mActivity.runOnUiThread(() -> {
                            switch (youtubeStatus) {
                                case RESULT_AUTH_ERROR:
                                    clearMessageDialog();
                                    showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                                    break;
                                case RESULT_STREAM_INVALID:
                                    // stream is in an invalid state.
                                    clearMessageDialog();
                                    showMessageDialog(DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE);
                                    mIsRestartYoutubeStreaming = true;
                                    break;
                                case RESULT_STREAM_VALID:
                                    clearMessageDialog();
                                    onDialogClosed(DialogId.CHECK_YOUTUBE_LIVE_EVENT_STATUS);
                                    prepareRecording();
                                    startRecording();
                                    break;
                                default:
                                    break;
                        }
                        }));
        int NUM_THREADS = 10;
        // Keeps the Future so cancelYouTubeLiveEventStatusFuture can interrupt the check.
        mYouTubeLiveEventStatusFuture = ThreadUtil.buildExecutor("AsyncAct", NUM_THREADS).submit(youTubeCheckEventStatusThread);

    }

    /**
     * Goes straight to preparation when data access is already active; otherwise logs in on a
     * background task, where success continues to preparation on the UI thread, failure shows the
     * access failed dialog and cancel does nothing.
     */
    private void startFacebookLive() {
        FacebookApi facebookApi = FacebookApi.INSTANCE;
        if (facebookApi.isDataAccessActive()) {
            startFacebookLivePrepareTask();
        } else {
            FacebookLoginTask facebookLoginTask = new FacebookLoginTask(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startFacebookLivePrepareTask();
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
            ThreadUtil.buildExecutor("AsyncAct", 10).submit(facebookLoginTask);
        }
    }

    /**
     * Shows the processing dialog before submitting. On success it closes it and, if preview is
     * still running, starts recording, first showing the privacy conflict dialog when the settings
     * mismatch; outside preview it shows the access failed dialog. On failure it shows the dialog
     * id the task supplies.
     */
    private void startFacebookLivePrepareTask() {
        showMessageDialog(DialogId.CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING);
        FacebookLivePrepareTask facebookLivePrepareTask = new FacebookLivePrepareTask(new FacebookLiveCallback() {
            @Override
            public void onSuccess() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        onDialogClosed(DialogId.CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING);
                        if (isPreview()) {
                            if (FacebookLiveDataHolder.INSTANCE.getStreamLiveVideo().getPrivacyMismatch()) {
                                showMessageDialog(DialogId.FACEBOOK_PRIVACY_SETTING_CONFLICT);
                            }
                            prepareRecording();
                            startRecording();
                        } else {
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    }
                });
            }
            @Override
            public void onFailure(DialogId dialogId) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        showMessageDialog(dialogId);
                    }
                });
            }
        });
        ThreadUtil.buildExecutor("AsyncAct", 10).submit(facebookLivePrepareTask);
    }

    private boolean isPaused() {
        return mActivity.isPaused();
    }

    /**
     * Ignores a surface whose size differs from the stored SURFACE_SIZE, so a surface of an
     * earlier size is never handed to the accessor.
     */
    private void setSurface(Surface surface, Size size) {
        if (!CameraProSetting.getInstance().get(CameraSettings.SURFACE_SIZE).equals(size)) {
            return;
        }
        mCameraAccessor.setSurface(surface, size);
    }

    /**
     * One-shot 30 second watchdog armed while waiting for endurance mode activation.
     */
    private class TimerForWaitingEnduranceModeActivate {
        private static final int ENDURANCE_MODE_ACTIVATE_TIMEOUT_MS = 30000;

        private Timer mTimer;

        /**
         * Cancels the timer
         */
        private void stop() {
            // purge drops the cancelled task from the queue; clearing mTimer lets start arm a new
            // timer.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }

        /**
         * Starts the timer
         */
        private void start() {
            // Does nothing while a timer is armed, so repeated starts do not restart the
            // countdown.
            if (mTimer == null) {
                mTimer = new Timer();
                mTimer.schedule(new TimeoutTask(), ENDURANCE_MODE_ACTIVATE_TIMEOUT_MS);
            }
        }

        private class TimeoutTask extends TimerTask {
            @Override
            public void run() {
                // Runs on the Timer thread. A still temporary mode is turned off with a
                // temporary-change broadcast of 0; in every case, dialogs are cleared and the
                // application is terminated.
                if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                    sendIntentChangeActivateStateToHpm("com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE",
                            "activate", 0);
                    mEnduranceModeState = EnduranceMode.DEACTIVATE;
                }
                mMessageDialogController.clear();
                mActivity.terminateApplication();
            }
        }
    }
}
