/*
 * Takes events from the camera side through two callback classes and moves each one onto the
 * activity's UI thread. There they update the controller's camera state, the viewfinder and
 * external display fragments, and the camera event listener. CaptureCallbackImpl follows one
 * capture request from shutter through exposure, burst and storing, and also drives the display
 * flash. ModeAndCameraSwitchCallbackImpl is tagged with a CallbackType (resume, mode, lens or
 * video frame rate change) and holds the settings holder and an optional startup action to run
 * once the camera reports ready. Both keep a reference to the controller and read and write its
 * private fields directly, so they share its camera state, preview flag, connection flags and
 * handlers.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.mediasaving.MediaSavingResult;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

/**
 * Controls flow of input from CameraAccessor as well as UI elements of
 * camera UI.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * Coarse phases of the camera pipeline, held in mCameraState. The shown callbacks set OPENING
     * when a switch is accepted and COUNTING_SELF_TIMER when a startup capture starts its
     * countdown; they read it to avoid preparing a new countdown while one is running.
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
     * Tells a switch callback what started it. RESUME_PROCESS turns off the close, resize and
     * settings-applied handling and turns on the saving-progress cover and the overlay inflation
     * on first preview.
     */
    private enum CallbackType {
        RESUME_PROCESS,
        MODE_CHANGE,
        LENS_CHANGE,
        VIDEO_FPS_CHANGE
    }

    /**
     * Work to start automatically once the camera reaches ready after a switch: a timed capture, a
     * recording, or nothing.
     */
    private enum StartupAction {
        NONE,
        CAPTURE,
        RECORD
    }

    /**
     * Receives events for individual capture requests. Nearly every event is posted to the UI
     * thread before it reaches the controller or the event listener, so listeners see the events
     * in the order they were posted.
     */
    private static class CaptureCallbackImpl implements CameraAccessor.CaptureCallback {

        private final FragmentController mController;
        /**
         * Counts burst frames since the last onPrepareBurstDone. It is changed on the callback
         * thread but read later inside the posted runnable, so the UI may see a count that already
         * includes later frames.
         */
        private int mBurstCount;

        CaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        /**
         * Frees the request in the controller before the event listener gets the bitmap, so
         * listeners already see the updated capture state.
         */
        @Override
        public void onSnapshotRequestDone(final int requestId, final Bitmap bitmap) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: requestId = " + requestId);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onSnapshotRequestDone(requestId, bitmap);
                }
            });
        }

        @Override
        public void onShutterAction(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onShutterAction(requestId);
                }
            });
        }

        /**
         * Only logs. A discarded request gets no UI thread work and is not passed to
         * handleCaptureRequestDone.
         */
        @Override
        public void onDiscardedSnapshotRequest(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onPrepareBurstDone(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Reset before posting, so the first onBurstShutterAction of this burst reports 1.
            mBurstCount = 0;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onPrepareBurstDone(requestId);
                }
            });
        }

        @Override
        public void onBurstShutterAction(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Example: three shutter actions after a prepare report counts 1, 2 and 3.
            mBurstCount++;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstShutterAction(requestId, mBurstCount);
                }
            });
        }

        @Override
        public void onBurstShutterDone(final int requestId) {
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstShutterDone(requestId);
                }
            });
        }

        /**
         * Ends a burst the same way a snapshot ends, by freeing the request through
         * handleCaptureRequestDone before notifying listeners.
         */
        @Override
        public void onBurstCaptureDone(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onBurstCaptureDone(requestId);
                }
            });
        }

        @Override
        public void onBurstCaptureRejected(final int requestId, final int rejectedCount) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstCaptureRejected(requestId);
                }
            });
        }

        @Override
        public void onStoreFinished(final int requestId, final StoreDataResult result) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke requestId = " + result.getRequestedId());
            }
            CamLog.d("KeyTimestamp STORE_COMPLETE currentElapsedRealtimeNanos = "
                    + SystemClock.elapsedRealtimeNanos());
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A request can be stored as several files. The controller's store handling
                    // runs only for the last one, while the listener is told about every file.
                    if (result.isFinalInSavingGroup()) {
                        mController.handleStoreFinished(requestId);
                    }
                    mController.mCameraEventNotifier.onStoreFinished(requestId, result);
                }
            });
        }

        @Override
        public void onStoreError(final int requestId, StoreDataResult result) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Show dialog
            if (result.getMediaSavingResult() != MediaSavingResult.FAIL_IMAGE_DATA_ERROR) {
                // The save-failed dialog is left out for FAIL_IMAGE_DATA_ERROR; every other store
                // failure shows it. Either way, the store is still counted as finished below.
                mController.showMessageDialog(DialogId.COULD_NOT_SAVE_PHOTO);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleStoreFinished(requestId);
                    mController.mCameraEventNotifier.onStoreError(requestId);
                }
            });
        }

        @Override
        public void onExposureStarted(final int requestId, final int duration,
                boolean isSoundDivided, boolean isLongExposure) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke shutter duration = " + duration);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onExposureStarted(requestId, duration,
                            isSoundDivided, isLongExposure);
                }
            });
        }

        @Override
        public void onExposureDone(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleExposureDone(requestId);
                    mController.mCameraEventNotifier.onExposureDone(requestId);
                }
            });
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ready after a plain capture uses a fresh settings holder built from the
                    // current settings, while the switch callback passes the holder it was created
                    // with.
                    mController.handleChangeToReady(
                            CameraProSetting.getInstance().createCameraSettingsHolder());
                }
            });
        }

        @Override
        public void onPreCaptureRequested(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Called directly on the callback thread, not posted. The flash is shown for the
            // camera that is currently selected.
            mController.mDisplayFlashController.show(CameraProSetting
                    .getInstance().getCurrentCameraId());
        }

        @Override
        public void onCapturingFinished(final int requestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Disables and hides the display flash after every capture. It also clears the shutter
            // feedback on the remote control, but only while one is connected.
            mController.mDisplayFlashController.enable(false);
            mController.mDisplayFlashController.hide();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setShutterFeedback(false);
            }
        }
    }

    /**
     * Follows one mode, lens, frame rate or resume switch. Its fields are final, so each switch
     * needs a new instance carrying that switch's settings holder and startup action.
     */
    private static class ModeAndCameraSwitchCallbackImpl
            implements CameraAccessor.ModeAndCameraSwitchCallback {

        private final FragmentController mController;
        /**
         * Decides which of the callbacks below do anything. Several of them return at once for
         * RESUME_PROCESS.
         */
        private final CallbackType mCallbackType;
        private final CameraSettingsHolder mSettingsHolder;
        /**
         * Read only in onChangeToReady, after the ready handling has run.
         */
        private final StartupAction mStartupAction;

        ModeAndCameraSwitchCallbackImpl(FragmentController controller,
                CameraSettingsHolder settingsHolder, CallbackType callbackType,
                StartupAction startupAction) {
            mController = controller;
            mCallbackType = callbackType;
            mSettingsHolder = settingsHolder;
            mStartupAction = startupAction;
        }

        @Override
        public void onRemainSavingMediaFound(final int total, final boolean isVideo) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Pending media found during a resume hides the operation frame and shows the cover
            // with a progress text starting at 0 of total; onSavingMediaCompleted undoes this for
            // every callback type.
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.mActivity.findViewById(R.id.operation_frame_container)
                                .setVisibility(View.GONE);
                        mController.mActivity.findViewById(R.id.cover_frame)
                                .setVisibility(View.VISIBLE);
                        updateSavingProgressText(total, 0, isVideo);
                    }
                });
            }
        }

        @Override
        public void onRemainSavingProgress(final int total, final int progress) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSavingProgressText(total, progress, false);
                    }
                });
            }
        }

        @Override
        public void onSavingMediaCompleted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mActivity.findViewById(R.id.cover_frame).setVisibility(View.GONE);
                    mController.mActivity.findViewById(R.id.operation_frame_container)
                            .setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Both values go into a format string, progress first, then total, so 2 of 5 fills it as
         * (2, 5). For video a fixed saving message is shown instead. If the text view isn't in the
         * layout, nothing happens.
         */
        private void updateSavingProgressText(final int total, final int progress,
                boolean isVideo) {
            TextView tv = (TextView) mController.mActivity.findViewById(R.id.saving_progress_tv);
            if (tv != null) {
                if (isVideo) {
                    tv.setText(R.string.camera_strings_notification_text_saving_in_progress_txt);
                } else {
                    tv.setText(String.format(
                            mController.mActivity.getResources().getString(
                                    R.string.camera_strings_processing_continuous_hdr_txt),
                            progress, total));
                }
            }
        }

        @Override
        public void onAccepted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // On resume, an accepted request goes straight to resizing the surface. For other
            // switches the controller goes to OPENING, the viewfinder drops any face, and the fake
            // cover is hidden. These switches resize later, in onCameraDeviceClosed or
            // onReadyToResizeSurface.
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.requestResizeSurface(mSettingsHolder);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.changeCameraStateTo(CameraState.OPENING);
                        mController.getViewFinderFragment(mController.getFragmentManager())
                                .onFaceLost(false);
                        mController.showFakeCover(false);
                    }
                });
            }
        }

        @Override
        public void onDenied() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.showMessageDialog(DialogId.ERROR_USE_OF_CAMERA_RESTRICTED);
        }

        @Override
        public void onPreviewStopped() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onCameraDeviceClosed() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // On resume the surface is already resized in onAccepted, so a close must not resize
            // it again.
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.requestResizeSurface(mSettingsHolder);
                }
            });
        }

        @Override
        public void onReadyToResizeSurface() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.requestResizeSurface(mSettingsHolder);
                }
            });
        }

        /**
         * The settings update is posted to mSettingChangeHandler rather than run here. The
         * mode-change notice then goes to the UI thread only when no reconfiguration follows;
         * otherwise onChangeToReady sends it later.
         */
        @Override
        public void onNewSettingsApplied(final boolean isReconfigureNeeded) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType == CallbackType.RESUME_PROCESS) {
                return;
            }
            mController.mSettingChangeHandler.post(new Runnable() {
                @Override
                public void run() {
                    mController.postCameraSettingsChanged(mSettingsHolder);
                    if (!isReconfigureNeeded) {
                        runOnUiThread(() -> mController.mCameraEventNotifier.onModeChange(false));
                    }
                }
            });
        }

        @Override
        public void onResumeTimeout() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
        }

        @Override
        public void onPreviewStarted() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // High performance mode is requested whenever the capturing mode's layout
                    // isn't the basic one.
                    boolean isPerfMode = !CameraProSetting.getInstance().get(
                            CommonSettings.CAPTURING_MODE).getLayoutMode()
                            .isBasicLayoutMode();
                    mController.mCameraAccessor.requestHighPerformanceMode(isPerfMode);
                    ViewFinderFragment viewFinderFragment = mController
                            .getViewFinderFragment(mController.getFragmentManager());
                    // First preview after a resume: inflate the overlay and focus rectangles,
                    // prepare the self-timer countdown on both displays from the drive mode, and
                    // send the launch event. The countdown is not prepared while
                    // COUNTING_SELF_TIMER, so a running countdown is not replaced.
                    if (mCallbackType == CallbackType.RESUME_PROCESS) {
                        viewFinderFragment.inflateOverlayIfNeeded();
                        viewFinderFragment.inflateFocusRectanglesIfNeeded(
                                mController.new FocusActionListenerImpl(mController.mCameraAccessor));
                        if (mController.mCameraState != CameraState.COUNTING_SELF_TIMER) {
                            DriveMode driveMode =
                                    CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
                            viewFinderFragment.prepareSelfTimerCountDown(driveMode);
                            mController.mExternalDisplayFragment
                                    .prepareSelfTimerCountDown(driveMode);
                        }

                        // For IDD
                        new IddLaunchEvent().send();
                    }
                    viewFinderFragment.onPreviewStarted();
                    mController.updateUiOrientation();
                    mController.hideBlackScreen();

                    // Switching the surface to the external display happens only on the first
                    // preview start after the flag is cleared; later previews keep the current
                    // surface.
                    if (!mController.mIsPreviewInitialized) {
                        if (mController.mIsExtDispConnected) {
                            mController.switchSurfaceForExternalDisplay();
                        }
                        mController.mIsPreviewInitialized = true;
                    }
                }
            });
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }

            CamLog.d("KeyTimestamp ON_CHANGE_TO_READY currentElapsedRealtimeNanos = "
                    + SystemClock.elapsedRealtimeNanos());
            PerfLog.ON_CHANGE_TO_READY.transit();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Resume callbacks send no mode or lens notice here. Mode changes send
                    // onModeChange; lens and frame rate changes send onLensChange; all of these
                    // restore the touch effect before the common ready handling.
                    if (mCallbackType == CallbackType.MODE_CHANGE) {
                        mController.mCameraEventNotifier.onModeChange(false);
                        mController.restoreTouchEffect();
                    } else if (mCallbackType == CallbackType.LENS_CHANGE
                            || mCallbackType == CallbackType.VIDEO_FPS_CHANGE) {
                        mController.mCameraEventNotifier.onLensChange(false);
                        mController.restoreTouchEffect();
                    }

                    mController.handleChangeToReady(mSettingsHolder);
                    // Video HDR is updated for video modes unless the switch was only a frame rate
                    // change.
                    if (mSettingsHolder.getCapturingMode().isVideo()
                            && mCallbackType != CallbackType.VIDEO_FPS_CHANGE) {
                        mController.updateVideoHdrCondition(mSettingsHolder, true);
                    }
                    if (mStartupAction == StartupAction.CAPTURE) {
                        // The startup capture runs only when capture is prepared, no modal menu is
                        // open and storage is writable. If any check fails, the action is dropped
                        // without being retried.
                        if (mController.isCapturePrepared()
                                && !mController.isModalMenuOpened()
                                && mController.isStorageWritable()) {
                            // Countdown built from the launch condition's timer length instead of
                            // the drive mode setting. A count down icon id of -1 is returned, and
                            // the timer length is read again on each call.
                            final SelfTimerInterface selftimer = new SelfTimerInterface() {
                                @Override
                                public int getDurationInMillisecond() {
                                    return mController.mLaunchCondition.getGoogleAssistantSelfTimer();
                                }

                                @Override
                                public SoundPlayer.Type getSoundType() {
                                    // Sound choice for the length in milliseconds: 3000 gives
                                    // SELF_TIMER_3SEC and 4000 gives SELF_TIMER_4SEC.
                                    return getDurationInMillisecond() < 4000
                                            ? SoundPlayer.Type.SELF_TIMER_3SEC
                                            : getDurationInMillisecond() == 4000
                                                    ? SoundPlayer.Type.SELF_TIMER_4SEC
                                                    : SoundPlayer.Type.SELF_TIMER_1SEC;
                                }

                                @Override
                                public int getCountDownIconId() {
                                    return -1;
                                }
                            };
                            mController.getViewFinderFragment(mController.getFragmentManager())
                                    .prepareSelfTimerCountDown(selftimer);
                            mController.mExternalDisplayFragment
                                    .prepareSelfTimerCountDown(selftimer);
                            // The state is set before the handler starts, so a preview start
                            // during the countdown does not prepare a new one. The user operation
                            // listener is told that the shutter was pressed during the self-timer.
                            mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
                            mController.mSelftimerHandler.start(selftimer);
                            mController.mUserOperationNotifier.onShutterPressedDuringSelftimer();
                        }
                    } else if (mStartupAction == StartupAction.RECORD) {
                        // A startup recording is started with no checks on capture readiness,
                        // menus or storage.
                        mController.startRecording();
                    }
                }
            });
        }

        @Override
        public void onSwitchedLensDuringStreaming() {
            // Reuses the settings-applied path with no reconfiguration. Unless this is a resume
            // callback, that path also posts onModeChange, so both a mode and a lens notice reach
            // the UI.
            onNewSettingsApplied(false);
            runOnUiThread(() -> {
                mController.mCameraEventNotifier.onLensChange(false);
                mController.switchFaceDetection();
                mController.updateUiOrientation();
            });
        }

        /**
         * Every UI update in this class goes through this method, so it always runs on the
         * controller's activity.
         */
        private void runOnUiThread(Runnable runnable) {
            mController.mActivity.runOnUiThread(runnable);
        }
    }

    private final CameraActivity mActivity;

    /**
     * Starts at INIT. The callbacks above read and write it, and they do so only on the UI thread.
     */
    private CameraState mCameraState = CameraState.INIT;

    private final CameraAccessor mCameraAccessor;

    private UserOperationListener mUserOperationNotifier;

    private CameraEventListener mCameraEventNotifier;

    private DisplayFlashController mDisplayFlashController;

    /**
     * Read on the first preview start to decide whether the surface is switched to the external
     * display.
     */
    private boolean mIsExtDispConnected = false;

    private ExternalDisplayFragment mExternalDisplayFragment;

    /**
     * Set once the first preview start has run its one-time work; nothing shown here sets it back
     * to false.
     */
    private boolean mIsPreviewInitialized = false;

    private final LaunchConditionImpl mLaunchCondition;

    private SelftimerHandler mSelftimerHandler;

    /**
     * Target for settings-changed work posted from onNewSettingsApplied, so that work runs on this
     * handler's looper and not on the camera callback thread.
     */
    private Handler mSettingChangeHandler;

    private RemoconManager mRemoconManager;
    /**
     * Checked before any shutter feedback is sent through mRemoconManager.
     */
    private boolean mIsRemoconConnected;

}
