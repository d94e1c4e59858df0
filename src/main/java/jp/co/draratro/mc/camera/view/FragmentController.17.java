/*
 * Routes camera events and settings changes to the viewfinder and external-display fragments, and
 * runs the camera-side work they trigger. Settings changes come in through
 * SettingChangedListenerImpl. Each change is posted to the UI thread, where it updates a fragment,
 * the camera accessor, the streaming setup or the event notifier, then sends a general
 * settings-changed notice. CameraOperatorImpl lets fragments drive the accessor and some
 * controller methods. Separate listeners handle focus distance, QR detection and gesture shutter
 * countdowns. Surface switches apply new settings, then restore the preview through
 * SurfaceSwitchDoneTask, which returns the controller to a preview state and marks the user-event
 * checker.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.qrdetection.WifiConnectionHelper;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextQrDetect;

public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * Phases of the camera pipeline that changeCameraStateTo moves between. For example, a gesture
     * countdown enters COUNTING_SELF_TIMER, and a finished surface switch returns to a preview
     * state through changeStateToPreview.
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
        RECORDING, // video recording
        PAUSE_RECORDING, // video pause
        WAITING_STOP_RECORD,
    }

    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private final Storage mStorage;
    /**
     * Created with the controller and never replaced. It gets CAMERA_SETTING_CHANGED after every
     * dispatched setting change and after every finished surface switch.
     */
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();
    private CameraEventListener mCameraEventNotifier;
    private SelftimerHandler mSelftimerHandler;
    private QrDetectionResult mQrDetectionResult;
    /**
     * Starts false. While true, SurfaceSwitchCallbackImpl restarts the whole preview session
     * instead of applying only the changed keys.
     */
    private boolean mIsExtDispConnected = false;
    /**
     * Used without a null check by the flip, storage, mute and gesture-countdown paths, so it must
     * be set before any of them run.
     */
    private ExternalDisplayFragment mExternalDisplayFragment;

    /**
     * May be called off the UI thread. Every branch therefore posts its work with runOnUiThread,
     * which runs at once if already on the UI thread and queues otherwise.
     */
    private class SettingChangedListenerImpl implements CameraProSettingChangedListener {
        @Override
        public <T> void onCommonSettingChanged(CommonSettings.Key<T> key, T value) {
            // Returns before anything is posted, so changes made while paused are not forwarded,
            // not even the general notification at the end.
            if (mCameraAccessor == null  || isPaused()) {
                // Camera may not setup yet
                return;
            }

            // Only this branch and the shutter-sound branch use the value passed in. The other
            // branches read the setting again from CameraProSetting when their runnable runs.
            if (CommonSettings.DISP_FLIP.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayFlip displayFlipSetting = (DisplayFlip) value;
                        mExternalDisplayFragment.flipContent(displayFlipSetting);
                    }
                });
            }

            if (CommonSettings.SHUTTER_SOUND.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShutterSound shutterSound = (ShutterSound) value;
                        // Both flags come from the single ShutterSound value, so the shutter and
                        // focus sounds are always applied together.
                        mCameraAccessor.applyShutterSoundSetting(shutterSound.isShutterSoundEnabled(), shutterSound.isFocusSoundEnabled());
                    }
                });
            }

            if (CommonSettings.SAVE_DESTINATION.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the destination again rather than casting the value. It then asks
                        // Storage how much space is left for that type and shows it on the
                        // external display.
                        Storage.StorageType storageType = CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
                        mExternalDisplayFragment.setStorageSize(mStorage.getRemainStorage(storageType));
                    }
                });
            }

            if (CommonSettings.STREAMING_CONNECT_MODE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StreamingConnectMode addMode = CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE);
                        // Any mode other than FACEBOOK destroys the API client. Switching between
                        // two other modes therefore calls destroy each time.
                        if(addMode == StreamingConnectMode.FACEBOOK) {
                            FacebookApi.INSTANCE.initialize(mActivity);
                        } else {
                            FacebookApi.INSTANCE.destroy();
                        }
                        // Records the change as a menu action after the client has been set up or
                        // torn down.
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.STREAMING_CONNECT_MODE).send();
                    }
                });
            }

            // This branch and the account, event, ID and live-select branches below all follow one
            // pattern: read the latest stored string on the UI thread and pass it to the matching
            // notifier callback.
            if (CommonSettings.RTMP_STREAM_URL.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String rtmpStreamUrl = CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_URL);
                        mCameraEventNotifier.onRtmpStreamUrlSettingChanged(rtmpStreamUrl);
                    }
                });
            }

            if (CommonSettings.RTMP_STREAM_KEY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String rtmpStreamKey = CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_KEY);
                        mCameraEventNotifier.onRtmpStreamKeySettingChanged(rtmpStreamKey);
                    }
                });
            }

            if (CommonSettings.YOUTUBE_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String youtubeAccount = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT);
                        mCameraEventNotifier.onYoutubeAccountSettingChanged(youtubeAccount);
                    }
                });
            }

            if (CommonSettings.YOUTUBE_LIVE_EVENT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String youtubeLiveEvent = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT);
                        mCameraEventNotifier.onYoutubeLiveEventSettingChanged(youtubeLiveEvent);
                    }
                });
            }

            if (CommonSettings.YOUTUBE_LIVE_ID.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String youtubeLiveId = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID);
                        mCameraEventNotifier.onYoutubeLiveIdSettingChanged(youtubeLiveId);
                    }
                });
            }

            if (CommonSettings.FACEBOOK_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String facebookAccount = CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_ACCOUNT);
                        mCameraEventNotifier.onFacebookAccountSettingChanged(facebookAccount);
                    }
                });
            }

            if (CommonSettings.FACEBOOK_LIVE_SELECT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String facebookLiveSelect = CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_LIVE_SELECT);
                        mCameraEventNotifier.onFacebookLiveSelectSettingChanged(facebookLiveSelect);
                    }
                });
            }

            if (CommonSettings.STREAMING_AUDIO_MUTE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the stored mute flag on the external display and logs the change
                        // as made from the preview, not the menu.
                        mExternalDisplayFragment.setMuteStatus(CameraProSetting.getInstance().get(CommonSettings.STREAMING_AUDIO_MUTE).getBooleanValue());
                        new IddSettingEvent().changeLocation(IddUserControl.PREVIEW).setting(CommonSettings.STREAMING_AUDIO_MUTE).send();
                    }
                });
            }

            // For these three keys, the only effect besides the general notification below is a
            // menu usage event.
            if (CommonSettings.LEVEL_CALIBRATION_OFFSET.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.LEVEL_CALIBRATION_OFFSET).send();
                    }
                });
            }

            if (CommonSettings.PRIVACY_POLICY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.PRIVACY_POLICY).send();
                    }
                });
            }

            if (CommonSettings.SOFTWARE_LICENSE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.SOFTWARE_LICENSE).send();
                    }
                });
            }

            // Notify the event listener of the changed setting
            final CameraSettingsHolder settings = CameraProSetting.getInstance().createCameraSettingsHolder();

            // Holds just the one key that changed.
            final List changedKeyNames = new ArrayList<>();
            changedKeyNames.add(key.getName());

            // Posted after the key-specific runnables. In the UI queue, and likewise when run
            // inline, the specific handling therefore finishes before listeners see the general
            // change.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                    mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                }
            });
        }
    }

    /**
     * Static, so it reaches the controller only through mController. Monitoring calls go straight
     * to the accessor, while focus magnification and streaming confirmation go through controller
     * methods.
     */
    private static class CameraOperatorImpl implements CameraOperator {
        private final CameraAccessor mCameraAccessor;
        private final FragmentController mController;

        @Override
        public void closeCamera(final Runnable runnable) {
            // The runnable runs only once the device-closed callback fires. A null runnable just
            // closes the camera.
            mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {
                @Override
                public void onCameraDeviceClosed() {
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            });
        }

        @Override
        public void setFocusDistanceListenerEnabled(boolean isEnabled) {
            if (isEnabled) {
                // Creates one listener the first time and keeps it on the controller, so turning
                // the feature on again reuses the same instance.
                if (mController.mFocusDistanceListener == null) {
                    mController.mFocusDistanceListener = new FocusDistanceListenerImpl();
                }
                mCameraAccessor.setFocusDistanceListener(mController.mFocusDistanceListener);
            } else {
                // Passing null detaches the listener. The instance stays stored for the next time
                // it is turned on.
                mCameraAccessor.setFocusDistanceListener(null);
            }
        }

        @Override
        public void startHandDetection() {
            mCameraAccessor.startHandDetection();
        }

        @Override
        public void stopHandDetection() {
            mCameraAccessor.stopHandDetection();
        }

        @Override
        public void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener) {
            mCameraAccessor.setPoseRotationListener(listener);
        }

        @Override
        public void startMonitorPoseRotation() {
            mCameraAccessor.startMonitorPoseRotation();
        }

        @Override
        public void stopMonitorPoseRotation() {
            mCameraAccessor.stopMonitorPoseRotation();
        }

        @Override
        public void requestStartHistogramMonitoring() {
            mCameraAccessor.requestStartHistogramMonitoring();
        }

        @Override
        public void requestStopHistogramMonitoring() {
            mCameraAccessor.requestStopHistogramMonitoring();
        }

        @Override
        public void prepareStartFocusMagnification() {
            mController.prepareStartFocusMagnification();
        }

        @Override
        public boolean isFocusMagnifying() {
            return mController.isFocusMagnifying();
        }

        @Override
        public void startFocusMagnification() {
            mController.startFocusMagnification();
        }

        @Override
        public void stopFocusMagnification() {
            mController.stopFocusMagnification();
        }

        @Override
        public void startFocusMagnificationResultMonitoring() {
            mCameraAccessor.startFocusMagnificationResultMonitoring();
        }

        @Override
        public void stopFocusMagnificationResultMonitoring() {
            mCameraAccessor.stopFocusMagnificationResultMonitoring();
        }

        @Override
        public void setFocusMagnificationPosition(Point point) {
            mController.setFocusMagnificationPosition(point);
        }

        @Override
        public void onFocusMagnificationPositionSwiped(Point point, Point point1, Point point2) {
            mController.onFocusMagnificationPositionSwiped(point, point1, point2);
        }

        @Override
        public void startAeAwbLockStateDetection() {
            mCameraAccessor.startAeAwbLockStateDetection();
        }

        @Override
        public void stopAeAwbLockStateDetection() {
            mCameraAccessor.stopAeAwbLockStateDetection();
        }

        @Override
        public void startMonitorLowLightState() {
            mCameraAccessor.startMonitorLowLightState();
        }

        @Override
        public void stopMonitorLowLightState() {
            mCameraAccessor.stopMonitorLowLightState();
        }

        @Override
        public void confirmStopStreaming() {
            mController.confirmStopStreaming();
        }

        @Override
        public void startMonitorFallbackState() {
            mCameraAccessor.startMonitorFallbackState();
        }

        @Override
        public void stopMonitorFallbackState() {
            mCameraAccessor.stopMonitorFallbackState();
        }

        @Override
        public void forceFallbackOn() {
            mCameraAccessor.forceFallbackOn();
        }

        /**
         * The accessor is copied once here, so this operator keeps whatever accessor the
         * controller held when it was built.
         */
        CameraOperatorImpl(FragmentController controller) {
            mController = controller;
            mCameraAccessor = controller.mCameraAccessor;
        }
    }

    /**
     * Copies focus distances reported by the camera into the settings, but only in an autofocus
     * mode. In manual focus the stored distance is left as the user set it.
     */
    private static class FocusDistanceListenerImpl implements CameraStatusNotifier.FocusDistanceListener {
        @Override
        public void onFocusDistanceChanged(float distance) {
            CameraProSetting setting = CameraProSetting.getInstance();
            if (!setting.get(CameraSettings.FOCUS_MODE).isAf()) {
                return;
            }

            Float focusDistance = setting.get(CameraSettings.FOCUS_DISTANCE);
            // distance is boxed, and Float.equals compares bit patterns. A repeated value is not
            // written again, so no settings change fires when nothing moved.
            if (!focusDistance.equals(distance)) {
                setting.set(CameraSettings.FOCUS_DISTANCE, Float.valueOf(distance), false);
            }
        }
    }

    /**
     * Runs for each decoded QR string. It stores the parsed result in the shared
     * QrDetectionResult, then swaps the viewfinder hint for one matching the result type.
     */
    private class QrCodeDetectImpl implements CameraStatusNotifier.QrCodeDetectListener {

        /**
         * Shadows the outer field of the same name. Every call in this class uses the instance
         * given to the constructor.
         */
        private final QrDetectionResult mQrDetectionResult;

        public QrCodeDetectImpl(QrDetectionResult qrDetectionResult) {
            mQrDetectionResult = qrDetectionResult;
        }

        @Override
        public void onDetected(String string) {
            // The parsed result is stored and notifyQrDetect is called before any hint is shown.
            // The hint's message tap later calls handleResult on that same stored result.
            QrDetectionResult.ParsedResult parsedResult = WifiConnectionHelper.parseResult(mActivity, string);
            mQrDetectionResult.setMParsedResult(parsedResult);
            mQrDetectionResult.notifyQrDetect();

            final ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());

            // Clear any QR hint text that is already shown.
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL));
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI));
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER));
            fragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI));

            // Branches are checked in order: URL, then Wi-Fi, then MATTER, then everything else.
            if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.URL) {

                //Protocol disappears from the URL to be displayed
                String url = parsedResult.getUrl();
                if (url != null) {
                    if (url.contains("http://")) {
                        url = url.replace("http://", "");
                    } else if (url.contains("https://")) {
                        url = url.replace("https://", "");
                    }
                }

                final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL);
                hintTextQrDetect.setMessageString(url);
                // The left button only clears the hint. Tapping the message acts on the result.
                hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                fragment.showHintText(hintTextQrDetect);
            } else if(parsedResult.isWifi()) {
                // If adding a Wi-Fi configuration is not allowed, a hint saying the network cannot
                // be joined is shown. It has only a dismiss button and no message action.
                if (!isAddWifiConfigAllowed()) {
                    final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI);
                    hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                    fragment.showHintText(hintTextQrDetect);
                } else {
                    final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI);
                    // The network SSID is put into the localized Wi-Fi text. For example, an SSID
                    // of "Home" fills the string's single placeholder.
                    hintTextQrDetect.setMessageString(String.format(mActivity.getResources().getString(R.string.camera_strings_qrcode_detect_text_wifi_txt), parsedResult.getSsid()));
                    hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                    hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                    fragment.showHintText(hintTextQrDetect);
                }
            } else if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.MATTER) {
                final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CONNECT_MATTER);
                hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                fragment.showHintText(hintTextQrDetect);
            } else {
                final HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER);
                hintTextQrDetect.setLeftButtonListener(view -> fragment.clearHintText());
                fragment.showHintText(hintTextQrDetect);
            }
        }
    }

    /**
     * Starts a self-timer countdown when a gesture shutter fires, and shows or hides the gesture
     * view in the viewfinder fragment.
     */
    private class GestureShutterCallbackImpl implements GestureShutter.GestureShutterHost {

        /**
         * The default gesture countdown lasts 1500 ms, shows a hand icon and plays no sound, since
         * the sound type is null. It is used whenever the drive mode is not a self-timer mode.
         */
        private SelfTimerInterface mSelfTimerInterface = new SelfTimerInterface() {
            @Override
            public int getCountDownIconId() {
                return R.drawable.camera_handshutter_timer_hand_icn;
            }

            @Override
            public int getDurationInMillisecond() {
                return 1500;
            }

            @Override
            public SoundPlayer.Type getSoundType() {
                return null;
            }
        };

        private FragmentController mController;

        private GestureShutterCallbackImpl(FragmentController fragmentController) {
            mController = fragmentController;
        }

        @Override
        public boolean canShowGestureShutterView() {
            // Always true, so the gesture view is never blocked by this host.
            return true;
        }

        @Override
        public GestureShutterView getGestureShutterView() {
            return getViewFinderFragment(getFragmentManager()).getGestureShutterView();
        }

        @Override
        public void showGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).showGestureShutterView();
        }

        @Override
        public void hideGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).hideGestureShutterView();
        }

        @Override
        public void startGestureShutterCountDown() {
            // Returns without any effect while a message dialog is open, storage cannot be
            // written, or the camera is not previewing. Only the first failing check matters.
            if (mController.isMessageDialogOpened()) {
                return;
            }
            if (!mController.isStorageWritable()) {
                return;
            }
            if (!mController.isPreview()) {
                return;
            }

            // Each accepted gesture restarts the auto power-off timer, so a countdown does not run
            // into a power-off.
            mController.mActivity.restartAutoPowerOffTimer();

            SelfTimerInterface selfTimerInterface = mSelfTimerInterface;

            DriveMode driveMode = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
            // A self-timer drive mode replaces the default 1500 ms interface, so its own duration,
            // icon and sound are used.
            if(driveMode.isSelftimerMode()) {
                selfTimerInterface = driveMode;
            }

            // Both displays are prepared before the handler starts, so each is ready to show the
            // countdown when it begins.
            mController.getViewFinderFragment(mController.getFragmentManager()).prepareSelfTimerCountDown(selfTimerInterface);
            mController.mExternalDisplayFragment.prepareSelfTimerCountDown(selfTimerInterface);
            mController.mSelftimerHandler.start(selfTimerInterface); // this starts count down.

            // The state changes only after the countdown has started.
            mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
        }
    }

    /**
     * Runs when the new surfaces are ready. It keeps the changed keys and settings snapshot that
     * caused the switch until onPrepared uses them.
     */
    private class SurfaceSwitchCallbackImpl implements CameraAccessor.SurfaceSwitchCallback {
        private final List<String> mChangedKeyNames;
        private final CameraSettingsHolder mSettingsHolder;
        private final boolean mIsTriggerExternalDisplay;
        private SurfaceSwitchCallbackImpl(List<String> changedKeyNames,
                                 CameraSettingsHolder stgHolder,
                                 boolean isTriggerExternalDisplay) {
            mChangedKeyNames = changedKeyNames;
            mSettingsHolder = stgHolder;
            mIsTriggerExternalDisplay = isTriggerExternalDisplay;
        }

        @Override
        public void onPrepared() {
            // An external-display trigger or an attached external display needs the whole preview
            // session restarted. Otherwise only the changed keys are applied to the running
            // session. Both paths end in SurfaceSwitchDoneTask.
            if (mIsTriggerExternalDisplay || mIsExtDispConnected) {
                mCameraAccessor.restartPreviewSession(mSettingsHolder, new SurfaceSwitchDoneTask());
            } else {
                mCameraAccessor.applyChangedSetting(mChangedKeyNames, mSettingsHolder,
                        new SurfaceSwitchDoneTask());
            }
            // Runs right after the request is made, without waiting for the preview to restart,
            // and uses the same settings snapshot.
            setupPositionConverter(mSettingsHolder);
            requestResizeSurface(mSettingsHolder);
        }
    }

    private class SurfaceSwitchDoneTask implements CameraAccessor.PreviewCallback {
        /**
         * The black screen is hidden before the viewfinder is told the preview has started. The
         * state returns to preview before the checker is marked, so a user event accepted after
         * that sees a previewing camera.
         */
        private void restoreViews() {
            hideBlackScreen();
            ViewFinderFragment fragment = getViewFinderFragment(mActivity.getSupportFragmentManager());
            fragment.onPreviewStarted();
            changeStateToPreview();
            mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
        }

        @Override
        public void onPreviewStarted() {
            // The preview callback may arrive off the UI thread, so the view work is posted. Face
            // detection is switched before the views are restored.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switchFaceDetection();
                    restoreViews();
                }
            });
        }
    }
}
