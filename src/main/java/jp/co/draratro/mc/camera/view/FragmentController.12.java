/*
 * Connects camera device callbacks to the view layer. Nested listener classes receive events from
 * the camera accessor, status notifiers, system events, the USB display accessory and YouTube live
 * chat. They pass these on to the controller's event notifier, its fragments or the stored
 * settings. CameraState tracks the capture lifecycle, and the prepare-capture callback moves it
 * between the waiting and preview states. SelftimerHandler owns the countdown feedback, turns the
 * torch on and off, plays sounds and requests the capture when the countdown ends. The
 * remote-control, external-display and burst-post-processing flags are held in controller fields
 * that these helpers read and write.
 */
package jp.co.draratro.mc.camera.view;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.LedLight;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.SelfTimerFeedback;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.idd.event.IddDeviceConnectedEvent;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryFlip;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.idd.value.IddSettingKey;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.subdisplay.UsbResponseListener;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

/**
 * Also registered as an activity-result listener; most behaviour is supplied by the listener
 * implementations nested below, each holding a reference back to this controller.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * Capture lifecycle states; a prepare-snapshot cancel moves to WAITING_CANCEL_PREPARE_CAPTURE,
     * and the cancelled callback later returns to preview.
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
    /**
     * Target for the Google Lens, auto HDR, auto flash, WB custom and burst-queue events; those
     * listeners dereference it directly, so it must be set before any of them can fire.
     */
    private CameraEventListener mCameraEventNotifier;
    /**
     * Every RemoconManager call in this class is guarded by this flag, so mRemoconManager is only
     * touched while it is true.
     */
    private boolean mIsRemoconConnected;
    private RemoconManager mRemoconManager;
    private UsbConnectionManager mUsbConnectionManager;
    private ExternalDisplayFragment mExternalDisplayFragment;
    /**
     * While false, data arriving from the USB accessory is dropped; the connect and disconnect
     * callbacks in this class do not change it.
     */
    private boolean mIsExtDispConnected = false;
    private YuvFrameDrawModeController mYuvFrameDrawModeController;
    /**
     * True while the burst queue count is above zero; written on the thread that delivers the
     * queue count, before the UI-thread notification is posted.
     */
    private boolean mIsBurstPostProcessing;

    /**
     * GoogleLensManager.AvailableChangeListener: Implementation of AvailableChangeListener.
     */
    private class GoogleLensAvailableChangeListenerImpl implements GoogleLensManager.AvailableChangeListener {
        @Override
        public void onChanged(boolean isAvailable) {
            // The availability value is passed through unchanged.
            mCameraEventNotifier.onGoogleLensAvailableChanged(isAvailable);
        }
    }

    /**
     * Routes dialog requests back to the controller and hint text to the view finder fragment
     * found through the FragmentManager given at construction.
     */
    private static class MessageControllerImpl implements MessageController {
        private final FragmentController mController;
        private final FragmentManager mManager;
        private LayoutOrientation mLayoutOrientation;

        MessageControllerImpl(FragmentController controller, FragmentManager manager) {
            this.mController = controller;
            this.mManager = manager;
        }

        @Override
        public void showDialog(DialogId id, Object... args) {
            mController.showMessageDialog(id, args);
        }

        @Override
        public void showDialog(DialogId id, String from, Object... args) {
            mController.showMessageDialog(id, from, args);
        }

        @Override
        public void showHintText(HintTextContent content) {
            // The fragment is looked up on each call rather than held, so the instance current in
            // the manager at that moment is used.
            mController.getViewFinderFragment(mManager).showHintText(content);
        }

        @Override
        public void hideHintText(String contentTag) {
            mController.getViewFinderFragment(mManager).hideHintText(contentTag);
        }
    }

    /**
     * PrepareCaptureCallback: Accepts asynchronous messages from AF.
     * {@link #onCancelPrepareSnapshot}:  When we want to cancel AF process for another event.
     * {@link #onPrepareSnapshotDone}: Called when AF process is done.
     */
    private static class PrepareCaptureCallbackImpl implements CameraAccessor.PrepareCaptureCallback {
        private final FragmentController mController;

        PrepareCaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onCancelPrepareSnapshot() {
            // Steps run in order: the YUV draw mode and the self-timer are stopped so the
            // countdown cannot trigger a capture, and the done flag is cleared before the cancel
            // is requested; the state then waits for onPrepareSnapshotCancelled.
            mController.mYuvFrameDrawModeController.onCancelAutoFocus();
            mController.cancelSelfTimer();
            mController.setPrepareSnapshotDone(false);
            // Whether AF lock is ON is passed to the accessor's cancel, so the cancel can tell if
            // a locked focus is in use.
            boolean isAfLock = CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON;
            mController.mCameraAccessor.cancelPrepareCapture(isAfLock);
            mController.changeCameraStateTo(CameraState.WAITING_CANCEL_PREPARE_CAPTURE);
        }

        @Override
        public void onPrepareSnapshotCancelled() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // With AF lock ON, the focus indicators in the finder, the pro-mode overlay and the
            // remote are left as they are, so a locked focus keeps showing after the cancel.
            if (CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) != AutoFocusLock.ON) {
                ViewFinderFragment finderFragment = mController.getViewFinderFragment(mController.getFragmentManager());
                finderFragment.resetFocus();
                finderFragment.onAutoFocusCanceled();
                ((CameraViewModel) mController.requireViewModel(CameraViewModel.class)).
                        getProModeFinderOverlayUiState().onFocusCanceled();
                if (mController.mIsRemoconConnected) {
                    mController.mRemoconManager.setAfStatusFeedback(false);
                }
            }
            mController.setPrepareSnapshotDone(false);

            // In quick-record capturing mode the state is not returned to preview here.
            if (!CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                mController.changeStateToPreview(true, true);
            }
        }

        @Override
        public void onPrepareSnapshotDone() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // The done flag is recorded and the self-timer is started only while a capture-ready
            // request, a burst or a self-timer is active; an AF completion that arrives after all
            // of these have ended is ignored.
            if (mController.isCaptureReadyWorking() || mController.isInBurstCapture() || mController.isSelftimerStarted()) {
                // The flag is set before startSelfTimer, so anything that startSelfTimer triggers
                // already sees that preparation is finished.
                mController.setPrepareSnapshotDone(true);
                mController.startSelfTimer();
            }
        }
    }

    /**
     * CropRegionListener: Use to set crop region into {@link PositionConverter}
     */
    private static class CropRegionListenerImpl implements CameraStatusNotifier.CropRegionListener {
        @Override
        public void onCropRegionChanged(Rect region) {
            // The region is stored in the shared PositionConverter instance and used for later
            // coordinate conversion.
            PositionConverter.getInstance().setCropRegion(region);
        }
    }

    /**
     * AutoHdrListener: Accepts notifications of AutoHdrChanged event.
     */
    private class AutoHdrListenerImpl implements CameraStatusNotifier.AutoHdrListener {
        private final FragmentController mController;

        AutoHdrListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAutoHdrChanged(boolean hdrOn) {
            mController.mCameraEventNotifier.onAutoHdrChanged(hdrOn);
        }
    }

    /**
     * AutoFlashListener: Accepts notifications of AutoFlashChanged event.
     */
    private static class AutoFlashListenerImpl implements CameraStatusNotifier.AutoFlashListener {
        private final FragmentController mController;

        AutoFlashListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAutoFlashChanged(boolean flashOn) {
            mController.mCameraEventNotifier.onAutoFlashChanged(flashOn);
        }
    }

    /**
     * WbCustomStateChangedCallback: Accepts notifications on result of WB custom triggered event.
     */
    private static class WbCustomStateChangedCallbackImpl implements CameraAccessor.WbCustomStateChangedCallback {

        private final FragmentController mController;

        WbCustomStateChangedCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onWbCustomStateChanged(CaptureResultNotifier.WbCustomStatus status, int[] data, float temp, float gm, String wb) {
            // The GM value is constrained for the current camera first, so both the failure report
            // and the success report carry the constrained value rather than the raw one.
            float constrainedGm = WhiteBalance.constrainCustomGmFloatValue(CameraProSetting.getInstance().getCurrentCameraId(), gm);
            // FAILED reports result -1 and CONVERGED reports 1; any other status is ignored.
            switch (status) {
                case FAILED:
                    mController.mCameraEventNotifier.onWbCustomFinished(-1, data, temp, constrainedGm, wb);
                    break;
                case CONVERGED:
                    WhiteBalance newWb;
                    // The slot is chosen by matching the wb string, and anything that is neither
                    // CUSTOM1 nor CUSTOM2 falls into CUSTOM3.
                    if (WhiteBalance.CUSTOM1.getValue().equals(wb)) {
                        newWb = WhiteBalance.CUSTOM1;
                    } else if (WhiteBalance.CUSTOM2.getValue().equals(wb)) {
                        newWb = WhiteBalance.CUSTOM2;
                    } else {
                        newWb = WhiteBalance.CUSTOM3;
                    }
                    CameraProSetting camProSetting = CameraProSetting.getInstance();
                    // A new extension data object is built from the stored one, and its ratio,
                    // AB/GM pair, temperature and GM are then updated for the chosen slot only.
                    WbExtensionData newWbExtData = new WbExtensionData(camProSetting.get(CameraSettings.WB_EXTENSION_DATA));
                    newWbExtData.setCustomRatio(newWb.getValue(), data);
                    // The initial array is cloned so that writing the GM entry does not alter the
                    // shared INITIAL_AB_GM_VALUE constant.
                    float[] abGm = WhiteBalance.INITIAL_AB_GM_VALUE.clone();
                    // index 1 holds the GM value
                    abGm[1] = constrainedGm;
                    newWbExtData.setAbGmValue(newWb.getValue(), abGm);
                    newWbExtData.setTemperature(newWb.getValue(), temp);
                    newWbExtData.setCustomGm(newWb.getValue(), constrainedGm);

                    // The holder carries both the white balance and the extension data, but only
                    // the WHITE_BALANCE key is listed as changed.
                    List<Pair> viewModels = new ArrayList<>();
                    viewModels.add(Pair.create(CameraSettings.WHITE_BALANCE, newWb));
                    viewModels.add(Pair.create(CameraSettings.WB_EXTENSION_DATA, newWbExtData));
                    CameraSettingsHolder targetSettings = camProSetting.createCameraSettingsHolder(viewModels);
                    List<String> targetKeys = new ArrayList<>();
                    targetKeys.add(CameraSettings.WHITE_BALANCE.getName());
                    // stop wb preview
                    mController.mCameraAccessor.stopWbCustom();
                    mController.mCameraAccessor.applyChangedSetting(targetKeys, targetSettings, null);
                    mController.mCameraEventNotifier.onWbCustomFinished(1, data, temp, constrainedGm, wb);
                    break;
                default:
                    break;
            }
        }
    }

    private class OnHintTextShowListenerImpl implements ViewFinderFragment.OnHintTextShowListener {
        private final FragmentController mController;

        OnHintTextShowListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onHintTextShown(HintTextContent content) {
            mController.onHintTextShown(content);
        }

        @Override
        public void onHintTextHidden(HintTextContent content) {
            mController.onHintTextHidden(content);
        }
    }

    /**
     * Owns at most one SelfTimerFeedback at a time; start cancels any running feedback before
     * creating a new one.
     */
    private static class SelftimerHandler {
        private final FragmentController mFragmentController;
        /**
         * Maps the feedback's LED blinking onto the camera torch through the accessor.
         */
        private final LedLight mLedLight = new LedLight() {
            @Override
            public void turnOn() {
                mFragmentController.mCameraAccessor.setTorch(true);
            }

            @Override
            public void turnOff() {
                mFragmentController.mCameraAccessor.setTorch(false);
            }
        };
        private final SelfTimerFeedback.SelfTimerFeedbackListener mListener = new SelfTimerFeedback.SelfTimerFeedbackListener() {
            @Override
            public void onCountDownFinished() {
                // The remote counter is reset to 0, then capture-ready is released and a capture
                // is requested.
                if (mFragmentController.mIsRemoconConnected) {
                    mFragmentController.mRemoconManager.setSelfTimerFeedback(0);
                }
                mFragmentController.requestCaptureReady(false);
                mFragmentController.requestCapture(false);
            }

            @Override
            public void onBlinkFinished() {
                recoverFlash();
            }

            @Override
            public void onSoundTypeChange(long countDownRemainingMillis) {
                // The remote is updated only at the 4000 ms mark: (int) 4000L / 1000 gives 4,
                // because the cast applies before the division and the value fits in an int.
                if (mFragmentController.mIsRemoconConnected && countDownRemainingMillis == 4000L) {
                    mFragmentController.mRemoconManager.setSelfTimerFeedback(
                            (int) countDownRemainingMillis / 1000);
                }
                if (shouldPlaySelfTimerSound()) {
                    // At 4000 ms the four-second sound plays; any other remaining time plays the
                    // one-second sound.
                    if (countDownRemainingMillis == 4000L) {
                        mFragmentController.mActivity.playSound(SoundPlayer.Type.SELF_TIMER_4SEC);
                    } else {
                        mFragmentController.mActivity.playSound(SoundPlayer.Type.SELF_TIMER_1SEC);
                    }
                }
            }
        };
        private SelfTimerFeedback mFeedback;

        private SelftimerHandler(FragmentController controller) {
            mFragmentController = controller;
        }

        public void start(SelfTimerInterface selfTimer) {
            if (mFeedback != null) {
                cancel();
            }
            CameraProSetting proSetting = CameraProSetting.getInstance();
            CameraInfo.CameraId cameraId = proSetting.get(CommonSettings.CAMERA_ID);
            Flash flashSetting = proSetting.get(CameraSettings.FLASH);
            // Blinking is enabled only when the flash setting is not OFF and the camera is not
            // front-facing; the listener receives the countdown events.
            mFeedback = new SelfTimerFeedback(selfTimer.getDurationInMillisecond(), mLedLight,
                    flashSetting != Flash.OFF && !cameraId.isFront(), mListener);

            mFeedback.start(0);

            if (mFragmentController.mIsRemoconConnected) {
                // The remote is sent the duration divided by 1000, so 10000 becomes 10.
                mFragmentController.mRemoconManager.setSelfTimerFeedback(selfTimer.getDurationInMillisecond() / 1000);
            }
            // A null sound type skips the start sound, as does a shutter-sound setting with the
            // self-timer sound disabled.
            if (selfTimer.getSoundType() != null && shouldPlaySelfTimerSound()) {
                mFragmentController.mActivity.playSound(selfTimer.getSoundType());
            }
        }

        public void cancel() {
            // Flash restore, remote reset and sound stop always run, even when no feedback exists;
            // only the stop of the feedback itself is null-guarded.
            recoverFlash();

            if (mFragmentController.mIsRemoconConnected) {
                mFragmentController.mRemoconManager.setSelfTimerFeedback(0);
            }

            mFragmentController.mActivity.stopPlayingSound();

            if (mFeedback != null) {
                mFeedback.stop();
                mFeedback = null;
            }
        }

        private boolean shouldPlaySelfTimerSound() {
            return CameraProSetting.getInstance().get(CommonSettings.SHUTTER_SOUND).isSelfTimerEnabled();
        }

        /**
         * Re-applies the stored FLASH setting to the camera to undo any torch state left by
         * blinking; the front camera is skipped, matching the front-camera exclusion for blinking
         * in start.
         */
        private void recoverFlash() {
            if (CameraProSetting.getInstance().getCurrentCameraId().isFront()) {
                return;
            }

            List<Pair> viewModels = new ArrayList<>();
            viewModels.add(Pair.create(CameraSettings.FLASH, (Flash) CameraProSetting.getInstance().get(CameraSettings.FLASH)));
            CameraSettingsHolder targetSettings = CameraProSetting.getInstance().createCameraSettingsHolder(viewModels);
            List<String> targetKeys = new ArrayList<>();
            targetKeys.add(CameraSettings.FLASH.getName());
            mFragmentController.mCameraAccessor.applyChangedSetting(targetKeys, targetSettings, null);
        }

        private ViewFinderFragment getViewFinderFragment() {
            return mFragmentController.getViewFinderFragment(mFragmentController.mActivity.getSupportFragmentManager());
        }
    }

    /**
     * Each system event is forwarded one-to-one to the matching controller handler.
     */
    private static class SystemEventListenerImpl implements SystemEventNotifier.SystemEventListener {
        private final FragmentController mController;

        SystemEventListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onBatteryStateChanged(SystemEventNotifier.BatteryStatus status) {
            mController.handleBatteryStateChanged(status);
        }

        @Override
        public void onBatteryLevelChanged(int batteryLevel) {
            mController.handleBatteryLevelChanged(batteryLevel);
        }

        @Override
        public void onThermalStateChanged(SystemEventNotifier.ThermalStatus status) {
            mController.handleThermalStateChanged(status);
        }

        @Override
        public void onPowerConnectionChanged(boolean isConnected) {
            mController.handlePowerConnectionStateChanged(isConnected);
        }

        @Override
        public void onTempEnduranceModeActivated() {
            mController.tempEnduranceModeActivated();
        }
    }

    /**
     * ReviewWindowListenerImpl: Implementation of ReviewWindowListener.
     */
    private class ReviewWindowListenerImpl implements ReviewWindowListener {

        /**
         * Review window open and close callbacks only log, and only in debug builds.
         */
        @Override
        public void onReviewWindowOpen() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onReviewWindowClose() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }
    }

    private static class BurstQueueingCountUpdatedListenerImpl implements CameraStatusNotifier.BurstQueueingCountUpdatedListener {
        private final FragmentController mController;

        public BurstQueueingCountUpdatedListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onBurstQueueingCountUpdated(int queueingCount) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: queueingCount =" + queueingCount);
            }
            // The flag is updated immediately on the calling thread, while the notifier is called
            // later on the UI thread.
            mController.mIsBurstPostProcessing = queueingCount > 0;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstQueueingCountUpdated(queueingCount);
                }
            });
        }
    }

    private class YouTubeLiveChatCallbackImpl implements YouTubeLiveChatCallback {
        @Override
        public void onSuccess(List<YouTubeLiveChatData> response) {
            // On success the live-chat-disabled message is hidden; the chat list is updated only
            // when the response is non-empty.
            BasicModeMainFragment fragment = getBasicModeMainFragment(false);
            fragment.switchLiveChatDisabledMessageVisibility(false);
            if (!response.isEmpty()) {
                fragment.updateChatList(response);
            }
        }

        @Override
        public void onFailure(GoogleJsonResponseException response) {
            // The failure is handled by HTTP code and the reason of the first error: a 403 with
            // liveChatDisabled shows the disabled message, while liveChatEnded or a 404 with
            // liveChatNotFound stops recording and shows the failure dialog; other codes and
            // reasons change nothing.
            switch (response.getDetails().getCode()) {
                case 401:
                    if (response.getDetails().getErrors().get(0).getReason().equals("authError")) {
                        // do nothing currently
                    }
                    break;
                case 403:
                    if (response.getDetails().getErrors().get(0).getReason().equals("liveChatDisabled")) {
                        BasicModeMainFragment fragment = getBasicModeMainFragment(false);
                        fragment.switchLiveChatDisabledMessageVisibility(true);
                    } else if (response.getDetails().getErrors().get(0).getReason().equals("liveChatEnded")) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
                case 404:
                    if (response.getDetails().getErrors().get(0).getReason().equals("liveChatNotFound")) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
            }
        }
    }

    private class UsbResponseListenerImpl implements UsbResponseListener {
        @Override
        public void onDataReceived(String data) {
            if (CamLog.DEBUG) {
                CamLog.d("onDataReceived data: " + data);
            }
            if (!mIsExtDispConnected) {
                return;
            }
            // Each flip command from the accessory advances the display flip one step in the cycle
            // ORIGINAL, VERTICAL, HV, HORIZONTAL and back to ORIGINAL; for example, HV becomes
            // HORIZONTAL.
            if (data.equals(mUsbConnectionManager.getDISPLAY_FLIP())) {
                DisplayFlip prevDispFlip = CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP);
                DisplayFlip nextDispFlip = null;
                switch (prevDispFlip) {
                    case ORIGINAL:
                        nextDispFlip = DisplayFlip.VERTICAL;
                        break;
                    case VERTICAL:
                        nextDispFlip = DisplayFlip.HV;
                        break;
                    case HV:
                        nextDispFlip = DisplayFlip.HORIZONTAL;
                        break;
                    case HORIZONTAL:
                        nextDispFlip = DisplayFlip.ORIGINAL;
                        break;
                    default:
                        break;
                }

                // An unknown previous value leaves nextDispFlip null, so no event is sent and the
                // setting is not changed.
                if (nextDispFlip != null) {
                    if (CamLog.DEBUG) {
                        CamLog.d("Flip external display: prev: " + prevDispFlip + " next: " + nextDispFlip);
                    }
                    // Send setting event for accessary flip to IDD
                    new IddSettingEvent().settingKey(IddSettingKey.ACCESSARY_FLIP).send();

                    // Store the new accessary flip in the recording, streaming and photo event contexts
                    IddRecordingEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(nextDispFlip));
                    IddStreamingFinishedEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(nextDispFlip));
                    IddPhotoEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(nextDispFlip));

                    // Update display flip
                    CameraProSetting.getInstance().set(CommonSettings.DISP_FLIP, nextDispFlip);
                }
            }
        }

        @Override
        public void onUsbConnected() {
            if (CamLog.DEBUG) {
                CamLog.d("onUsbConnected");
            }
            // The audio parameter is set to true on connect and false on disconnect; if no audio
            // service is returned, this step is skipped.
            AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setParameters("somc_selfie_accessary=true");
            }
            IddRecordingEvent.Context.getEnv().setDisplayAccessaryConnected(true);
            IddStreamingFinishedEvent.Context.getEnv().setDisplayAccessaryConnected(true);
            IddPhotoEvent.Context.getEnv().setDisplayAccessaryConnected(true);

            // The fragment is told about the connection; a device-connected event is sent only on
            // connect, with no matching event on disconnect.
            mExternalDisplayFragment.setUsbConnectionStatus(true);

            new IddDeviceConnectedEvent().accessary(IddAccessaryType.EXTERNAL_DISPLAY).send();
        }

        @Override
        public void onUsbDisconnected() {
            if (CamLog.DEBUG) {
                CamLog.d("onUsbDisconnected");
            }
            AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setParameters("somc_selfie_accessary=false");
            }
            IddRecordingEvent.Context.getEnv().setDisplayAccessaryConnected(false);
            IddStreamingFinishedEvent.Context.getEnv().setDisplayAccessaryConnected(false);
            IddPhotoEvent.Context.getEnv().setDisplayAccessaryConnected(false);

            mExternalDisplayFragment.setUsbConnectionStatus(false);
        }

        @Override
        public void onDissmissKeyguardRequested() {
            if (CamLog.DEBUG) {
                CamLog.d("onDissmissKeyguardRequested");
            }
            // A keyguard dismissal request from the accessory is answered by showing the unlock
            // request dialog.
            showMessageDialog(DialogId.UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY);
        }
    }
}
