/*
 * Routes camera UI requests into the controller and the CameraAccessor, and tracks the
 * controller's camera state. CameraOperatorImpl reads and writes the CameraProSetting singleton as
 * the shared source of settings. Each change runs its side effects first, then checks the
 * controller's CameraState and capture flags, and only then stores the value. Mode switches and
 * one-off adjustments build a CameraSettingsHolder with forced key/value pairs and hand it, with
 * the changed key names, to the accessor or to switchModeAndCamera. Listener callbacks on
 * mCameraEventNotifier tell the rest of the UI what was applied.
 */
package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Key/value pairs pushed to the camera while a custom white balance is measured.
     * finishCustomWb re-applies the same keys from the stored settings. Every pair's first element
     * must be a SettingKey.Key, because both methods cast it to read the key name.
     */
    private static final List<Pair> STATIC_SETTINGS_ON_CUSTOM_WB;
    /**
     * A null value means no touched region is known; finishCustomWb re-sends the focus position
     * only when this is non-null.
     */
    private Rect mTouchedRect = null;
    private final CameraAccessor mCameraAccessor;
    /**
     * Receives the fallback-mode, settings-changed, custom white balance start/finish and video
     * snapshot notifications raised by the operator.
     */
    private CameraEventListener mCameraEventNotifier;

    /**
     * Tags the reason a mode or camera switch was requested; setCapturingMode always passes
     * MODE_CHANGE.
     */
    private enum CallbackType {
        RESUME_PROCESS,
        MODE_CHANGE,
        LENS_CHANGE,
        VIDEO_FPS_CHANGE,
    }

    /**
     * Gates the operator's actions. Mode changes need PREVIEWING unless the target is quick
     * record. Pause and resume only move between RECORDING and PAUSE_RECORDING. OPENING is set
     * whenever a change forces the camera to reopen.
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
        WAITING_STOP_RECORD;
    }

    /**
     * Holds no state of its own beyond these three references. Because it is nested in
     * FragmentController, it reads and changes the controller's private fields directly, including
     * mCameraState, mTouchedRect and the notifier.
     */
    private static class CameraOperatorImpl implements CameraOperator {
        private final FragmentController mController;
        private final CameraAccessor mCameraAccessor;
        private final FragmentManager mFragmentManager;

        /**
         * Applies one setting in a fixed order: reactions specific to the key, the reopen
         * decision, gating on capture state, the reopen state change, then storing with cps.set,
         * then follow-up reactions that depend on the new value. The side effects in the key
         * branches run even when a later check returns without storing the value.
         */
        @Override
        public <T> void setSetting(SettingKey.Key<T> key, T settingValue) {
            CameraProSetting cps = CameraProSetting.getInstance();
            // A null value or one equal to the stored value is dropped before any side effect, so
            // setting the same value twice never clears focus or releases locks.
            if (settingValue == null || settingValue.equals(cps.get(key))) {
                return;
            }
            // Reads the value being replaced; it is still the stored one because cps.set only
            // happens further down.
            T oldValue = CameraProSetting.getInstance().get(key);
            boolean shouldReopenCamera = false;
            // Frame rate changes are handed to setVideoFps entirely: no reopen check, no gating
            // and no store here.
            if (key == CameraSettings.VIDEO_FPS) {
                VideoFps videoFps = (VideoFps) settingValue;
                mController.setVideoFps(videoFps);
                return;
            } else if (key == CameraSettings.ISO) {
                // Release ae lock when changed iso state from auto to manual or opposite
                Iso previousValue = cps.get(CameraSettings.ISO);
                // True only when exactly one side is ISO_AUTO. For example, ISO_AUTO to a manual
                // value releases the lock, while one manual value to another leaves it alone.
                if ((previousValue == Iso.ISO_AUTO) != (settingValue == Iso.ISO_AUTO)) {
                    mController.changeAeLockState(AutoExposureLock.OFF);
                }
            } else if (key == CameraSettings.PHOTO_FORMAT) {
                // Stop object tracking when changed photo format state from jpeg / other format
                if ((oldValue == PhotoFormat.JPEG) != (settingValue == PhotoFormat.JPEG)) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
                // Runs for every format other than JPEG, including a change between two such
                // formats.
                if (settingValue != PhotoFormat.JPEG) {
                    mController.resetZoomRatio();
                }
            } else if (key == CameraSettings.FOCUS_MODE) {
                mController.getViewFinderFragment(mFragmentManager).clearTouchFocus();
                AutoFocusLock autoFocusLock = cps.get(CameraSettings.AUTO_FOCUS_LOCK);
                if (autoFocusLock == AutoFocusLock.ON) {
                    mController.changeAfLockState(AutoFocusLock.OFF, true);
                }
                if (settingValue == FocusMode.MF) {
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.METERING) {
                mController.changeAeLockState(AutoExposureLock.OFF);
            } else if (key == CameraSettings.ASPECT_RATIO) {
                mController.stopObjectTracking();
                mController.mGestureShutter.stopGestureShutter();
            } else if (key == CameraSettings.TOUCH_INTENTION) {
                mController.stopObjectTracking();
                mController.clearTouchFocus();
            } else if (key == CameraSettings.VIDEO_HDR) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.PRODUCT_SHOWCASE) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.VIDEO_SIZE) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.VIDEO_MF_HDR) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.COLOR_TONE_PROFILE) {
                // This reads the stored profile before cps.set, so it is the profile being left.
                // Focus and tracking are cleared when switching away from S_CINETONE.
                ColorToneProfile colorToneProfile = cps.get(CameraSettings.COLOR_TONE_PROFILE);
                if (colorToneProfile == ColorToneProfile.S_CINETONE) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.COMPUTATIONAL_MODE) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.DRIVE_MODE){
                // Both sides are cast to DriveMode, so this key must carry DriveMode values. Only
                // a change in burst-ness (single to burst or back) clears focus and tracking.
                if (((DriveMode) oldValue).isBurstMode() != ((DriveMode) settingValue).isBurstMode()) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.FALLBACK_MODE) {
                // The listener is told the fallback change is starting before the new value is
                // stored.
                mController.mCameraEventNotifier.onFallbackModeChanging(true);
            }

            // Focus magnification and video size always force a reopen. Other keys force one only
            // when the preview size they would produce differs from the stored one. Keys are
            // compared by name here, not by identity.
            if (CameraSettings.FOCUS_MAGNIFICATION.getName().equals(key.getName())
                    || CameraSettings.VIDEO_SIZE.getName().equals(key.getName())
                    || isPreviewSizeChangedBySetting(key, settingValue) ) {
                shouldReopenCamera = true;
            }
            // During a single or burst capture the value is not stored, although the side effects
            // above have already run.
            if (mController.isInSingleCapture() || mController.isInBurstCapture()) {
                return;
            }
            // While capture-ready is in progress, only changes that need a reopen are dropped; the
            // others go ahead.
            if (mController.isCaptureReadyWorking() && shouldReopenCamera) {
                return;
            }
            mController.mUserEventAcceptChecker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);

            if (shouldReopenCamera) {
                // The state moves to OPENING before the value is stored, so the controller is
                // already in OPENING by the time cps.set runs.
                mController.changeCameraStateTo(CameraState.OPENING);
            }

            cps.set(key, settingValue);

            // Focus area reactions run after storing so that switchFaceDetection and the fragment
            // see the new area.
            if (CameraSettings.FOCUS_AREA.getName().equals(key.getName())) {
                mController.switchFaceDetection();
                ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
                fragment.onFocusAreaChanged();
                fragment.clearTouchFocus();
                mController.stopObjectTracking();
            }

            if (CameraSettings.FACE_DETECTION.getName().equals(key.getName())
                    || CameraSettings.PRODUCT_SHOWCASE.getName().equals(key.getName())) {
                mController.switchFaceDetection();
                ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
                // Touch focus is kept when the stored focus area is OBJECT_TRACKING.
                if (cps.get(CameraSettings.FOCUS_AREA) != FocusArea.OBJECT_TRACKING) {
                    fragment.clearTouchFocus();
                }
            }

            if (CameraSettings.VIDEO_SIZE.getName().equals(key.getName())) {
                mController.switchFaceDetection();
            }
        }

        /**
         * Builds the settings as they would be after the change. The candidate value replaces its
         * own key and every other input comes from the store. The optimal preview size is then
         * computed and compared with the stored PREVIEW_SIZE. Video modes size from the video
         * rect, and other modes from the picture rect of the resolution.
         */
        private <T> boolean isPreviewSizeChangedBySetting(SettingKey.Key<T> key, T settingValue) {
            CameraProSetting cps = CameraProSetting.getInstance();
            CameraInfo.CameraId currentCameraId = cps.get(CommonSettings.CAMERA_ID);
            CapturingMode currentCapturingMode = cps.get(CommonSettings.CAPTURING_MODE);
            VideoSize videoSize = key == CameraSettings.VIDEO_SIZE
                    ? (VideoSize) settingValue
                    : cps.get(CameraSettings.VIDEO_SIZE);
            VideoHdr videoHdr = key == CameraSettings.VIDEO_HDR
                    ? (VideoHdr) settingValue
                    : cps.get(CameraSettings.VIDEO_HDR);
            FocusMagnification magnification = key == CameraSettings.FOCUS_MAGNIFICATION
                    ? (FocusMagnification) settingValue
                    : cps.get(CameraSettings.FOCUS_MAGNIFICATION);
            Resolution resolution = key == CameraSettings.RESOLUTION
                    ? (Resolution) settingValue
                    : cps.get(CameraSettings.RESOLUTION);
            // An aspect ratio change is turned into the resolution it implies for the current mode
            // and camera, so the picture rect follows the new ratio.
            if (key == CameraSettings.ASPECT_RATIO) {
                resolution = Resolution.getValueFromAspectRatio(currentCapturingMode, currentCameraId, (AspectRatio) settingValue);
            }

            Rect currentPreviewSize = (Rect) cps.get(CameraSettings.PREVIEW_SIZE);
            Rect newPreviewSize = PlatformDependencyResolver.getOptimalPreviewSize(currentCameraId,
                    currentCapturingMode.isVideo() ? videoSize.getVideoRect() : resolution.getPictureRect(),
                    currentCapturingMode.isVideo(), videoHdr, magnification.getBooleanValue());
            // Objects.equals also treats two nulls as equal, so a missing stored size only counts
            // as changed when the new size is non-null.
            return !Objects.equals(currentPreviewSize, newPreviewSize);
        }

        /**
         * Switches the capturing mode. It handles streaming callbacks, picks the next camera id,
         * rebuilds the camera settings for the new mode, and then triggers the mode and camera
         * switch plus the follow-up UI and power changes.
         */
        @Override
        public void setCapturingMode(CapturingMode nextCapturingMode) {
            if (CamLog.DEBUG) {
                CamLog.d("nextCapturingMode:" + nextCapturingMode);
            }
            // Quick record is accepted in any state; every other target mode is ignored unless the
            // camera is PREVIEWING.
            if (!nextCapturingMode.isQuickRecord() && (mController.mCameraState != CameraState.PREVIEWING)) {
                return;
            }
            CameraProSetting cps = CameraProSetting.getInstance();
            CapturingMode currentCapturingMode = cps.get(CommonSettings.CAPTURING_MODE);
            // Entering a streaming mode registers the network callback, and also initializes
            // FacebookApi when the connect mode is FACEBOOK. Leaving streaming for a non-streaming
            // mode unregisters the callback and destroys FacebookApi.
            if (nextCapturingMode.isStreaming()) {
                NetworkManager.getInstance().registerNetworkCallback();
                if (cps.get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                    FacebookApi.INSTANCE.initialize(mController.mActivity);
                }
            } else if (currentCapturingMode.isStreaming()) {
                NetworkManager.getInstance().unregisterNetworkCallback();
                FacebookApi.INSTANCE.destroy();
            }
            // cameraId is the stored CAMERA_ID setting, kept when no lens reset is needed.
            // currentCameraId from getCurrentCameraId only feeds the reset decision.
            CameraInfo.CameraId cameraId = cps.get(CommonSettings.CAMERA_ID);
            CameraInfo.CameraId currentCameraId = cps.getCurrentCameraId();
            // Remembers the mode left behind when entering quick record; a quick record to quick
            // record change keeps the earlier value.
            if (!currentCapturingMode.isQuickRecord() && nextCapturingMode.isQuickRecord()) {
                cps.set(CommonSettings.LAST_CAPTURING_MODE, currentCapturingMode, false);
            }
            ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
            if (currentCapturingMode == CapturingMode.PHOTO_PRO_MR) {
                fragment.clearTouchFocus();
                mCameraAccessor.clearFocus();
            }
            mController.stopObjectTracking();
            mController.mCameraOperator.setFocusDistanceListenerEnabled(false);
            // With a reset, quick record to a pro mode picks the lens that matches the current
            // zoom ratio, and any other switch takes the next mode's default lens. Without a
            // reset, the stored camera id is kept.
            boolean isResetCameraId = mController.isResetDefaultLens(currentCameraId, currentCapturingMode, nextCapturingMode);
            CameraInfo.CameraId nextCameraId;
            if (isResetCameraId) {
                if (currentCapturingMode.isQuickRecord() && nextCapturingMode.isPro()) {
                    nextCameraId = mController.getProCameraIdFromZoomRatio(cps.get(CameraSettings.ZOOM_RATIO).floatValue());
                } else {
                    nextCameraId = nextCapturingMode.getDefaultCameraId();
                }
            } else {
                nextCameraId = cameraId;
            }
            // This must come before createCameraSettingsHolder so that the holder is built from
            // the next mode's settings.
            cps.changeCameraSetting(nextCapturingMode, nextCameraId);

            List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.UI_ORIENTATION, mController.getUiOrientation()));
            // Amber-blue and green-magenta are forced only when neither mode is quick record. They
            // are taken from the extension data for the current white balance, at index 0 and
            // index 1.
            if (!currentCapturingMode.isQuickRecord() && !nextCapturingMode.isQuickRecord()) {
                WhiteBalance whiteBalance = cps.get(CameraSettings.WHITE_BALANCE);
                WbExtensionData wbExtensionData = cps.get(CameraSettings.WB_EXTENSION_DATA);
                float amberblueValue = wbExtensionData.getAbGmValue(whiteBalance.getValue())[0];
                forceReflectSettings.add(Pair.create(CameraSettings.AMBER_BLUE, amberblueValue));
                float greenmagentaValue = wbExtensionData.getAbGmValue(whiteBalance.getValue())[1];
                forceReflectSettings.add(Pair.create(CameraSettings.GREEN_MAGENTA, greenmagentaValue));
            }
            CameraSettingsHolder settingsHolder = cps.createCameraSettingsHolder(forceReflectSettings);
            mController.switchModeAndCamera(settingsHolder, CallbackType.MODE_CHANGE, null);
            mController.switchFaceDetection();

            mCameraAccessor.enableYuvFrameDrawMode();
            mController.mExternalDisplayFragment.notifyCapturingModeChanged(nextCapturingMode);
            // High performance mode is requested for every mode that is not a basic layout mode.
            mCameraAccessor.requestHighPerformanceMode(!nextCapturingMode.isBasicLayoutMode());
            // Crossing between pro and basic layout hides the rectangles, removes the system UI
            // and marks the camera OPENING. Otherwise a change in bokeh-ness alone also marks it
            // OPENING.
            if ((currentCapturingMode.isPro() && nextCapturingMode.isBasicLayoutMode()) ||
                    (currentCapturingMode.isBasicLayoutMode() && nextCapturingMode.isPro())) {
                fragment.setRectanglesVisibility(0);
                LayoutDependencyResolver.requestToRemoveSystemUi(mController.mActivity.getWindow().getDecorView());
                mController.changeCameraStateTo(CameraState.OPENING);
            } else if (currentCapturingMode.isBokeh() != nextCapturingMode.isBokeh()) {
                mController.changeCameraStateTo(CameraState.OPENING);
            }

            // Leaving pro for a non-pro mode during a thermal warning turns on ultra low power
            // mode, unless it is already on.
            if (currentCapturingMode.isPro()
                    && !nextCapturingMode.isPro()
                    && !mController.mActivity.isUltraLowPowerMode()
                    && mController.mActivity.isThermalWarningState()) {
                mController.mActivity.setUltraLowPowerMode(true);
            }

            IddContext.INSTANCE.mode(nextCapturingMode);
            new IddSettingEvent().changeLocation(IddUserControl.DIAL_1)
                    .setting(CommonSettings.CAPTURING_MODE)
                    .send();
        }

        /**
         * Pushes a white balance to the camera without calling cps.set. The value travels only in
         * the forced holder, with WHITE_BALANCE as the only changed key.
         */
        @Override
        public void changeWhiteBalance(WhiteBalance whiteBalance) {
            final List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.WHITE_BALANCE, whiteBalance));
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(forceReflectSettings);

            final List<String> changedSettingKeys = new ArrayList<>();
            changedSettingKeys.add(CameraSettings.WHITE_BALANCE.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
        }

        /**
         * Works like changeWhiteBalance for low light mode, and also tells the listener which
         * single key was applied with which holder.
         */
        @Override
        public void changeLowLightMode(LowLightMode lowLightMode) {
            final List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.LOW_LIGHT_MODE, lowLightMode));
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(forceReflectSettings);

            final List<String> changedSettingKeys = new ArrayList<>();
            changedSettingKeys.add(CameraSettings.LOW_LIGHT_MODE.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
            mController.mCameraEventNotifier.onCameraSettingsChanged(cameraSettingsHolder, Collections.singletonList(CameraSettings.LOW_LIGHT_MODE.getName()));
        }

        @Override
        public boolean isZoomSupported() {
            return mController.isZoomSupported();
        }

        @Override
        public void notifyZoomRejected() {
            mController.notifyZoomRejected();
        }

        @Override
        public void notifyZoomStart() {
            mController.prepareZoom();
        }

        @Override
        public void notifyZoomStop() {
            mController.finishZoom();
        }

        @Override
        public void changeZoomStep(int step) {
            mController.setZoomStep(step);
        }

        @Override
        public void jumpZoomStep(int source, int destination) { mController.mEventProcedure.getZoomJumpProcedure().onJumpZoom(source, destination); }

        /**
         * Both values are forced into one holder and both keys are named, so amber-blue and
         * green-magenta reach the accessor in a single call.
         */
        @Override
        public void changeAbGm(float amber, float green) {
            List<Pair> forceReflectSettings = new ArrayList<>();
            forceReflectSettings.add(Pair.create(CameraSettings.AMBER_BLUE, amber));
            forceReflectSettings.add(Pair.create(CameraSettings.GREEN_MAGENTA, green));
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(forceReflectSettings);

            List<String> changedSettingKeys = new ArrayList<>();
            changedSettingKeys.add(CameraSettings.AMBER_BLUE.getName());
            changedSettingKeys.add(CameraSettings.GREEN_MAGENTA.getName());
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
        }

        /**
         * Applies the fixed custom white balance pairs, collects their key names for the accessor,
         * and then tells the listener the custom measurement has started.
         */
        @Override
        public void prepareFetchCustomWb() {
            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance()
                    .createCameraSettingsHolder(STATIC_SETTINGS_ON_CUSTOM_WB);
            List<String> changedSettingKeys = new ArrayList<>();
            for (Pair pair : STATIC_SETTINGS_ON_CUSTOM_WB) {
                changedSettingKeys.add(((SettingKey.Key<?>) pair.first).getName());
            }
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
            mController.mCameraEventNotifier.onWbCustomStarted();
        }

        /**
         * Results of the measurement come back through the callback bound to the controller, not
         * through a return value.
         */
        @Override
        public void fetchCustomWb() {
            mCameraAccessor.startWbCustom(new WbCustomStateChangedCallbackImpl(mController));
        }

        @Override
        public void changeAfLock(AutoFocusLock lockState) {
            mController.changeAfLockState(lockState, true);
        }

        @Override
        public void changeFocusDistance(float focusDistance) {
            mController.setFocusDistance(focusDistance);
        }

        @Override
        public void cancelSelfTimer() {
            mController.cancelSelfTimer();
        }

        @Override
        public void changeAeLock(AutoExposureLock lockState) {
            mController.changeAeLockState(lockState);
        }

        /**
         * Stops the measurement first. It then builds a holder with no forced values, so each key
         * in the fixed list goes back to its stored value. Metering is the exception: with
         * FOCUS_AND_EXPOSURE touch intention and a known touched rect, the focus position is
         * re-sent with the stored metering instead, and metering is left out of the changed keys.
         */
        @Override
        public void finishCustomWb() {
            mCameraAccessor.stopWbCustom();

            CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance().createCameraSettingsHolder();
            List<String> changedSettingKeys = new ArrayList<>();
            for (Pair pair : STATIC_SETTINGS_ON_CUSTOM_WB) {
                TouchIntention currentTouchIntention = cameraSettingsHolder.getTouchIntention();
                boolean isShouldSetFocus = currentTouchIntention == TouchIntention.FOCUS_AND_EXPOSURE;
                if (pair.first == CameraSettings.METERING && isShouldSetFocus && mController.mTouchedRect != null) {
                    mCameraAccessor.setFocusPosition(mController.mTouchedRect, false, true,
                            cameraSettingsHolder.getMetering(), null, null);
                } else {
                    changedSettingKeys.add(((SettingKey.Key<?>) pair.first).getName());
                }
            }
            mCameraAccessor.applyChangedSetting(changedSettingKeys, cameraSettingsHolder, null);
            // Reports the end of custom mode with zero and null arguments, which carry no measured
            // result here.
            mController.mCameraEventNotifier.onWbCustomFinished(0, null, null,null, null);
        }

        @Override
        public void requestTouchFocus(Point point) {
            mController.requestTouchFocus(point);
        }

        @Override
        public void requestObjectTracking(Point point) {
            mController.requestObjectTracking(point);
        }

        @Override
        public void stopObjectTracking() {
            mController.stopObjectTracking();
        }

        @Override
        public void clearTouchFocus() {
            mController.clearTouchFocus();
        }

        @Override
        public void requestCaptureReady() {
            mController.requestCaptureReady(false);
        }

        /**
         * Ignored unless the stored drive mode is a burst mode. Burst capture starts only if
         * capture-ready, called with true, succeeds.
         */
        @Override
        public void requestBurstCapture() {
            if (!CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                CamLog.d("Ignored: Drive mode isn't burst mode.");
                return;
            }
            boolean isCaptureReady = mController.requestCaptureReady(true);
            if (!isCaptureReady) {
                return;
            }
            mController.requestBurstCapture();
        }

        @Override
        public void requestCaptureCancel() {
            mController.requestCaptureCancel();
        }

        /**
         * With AF_S or MF focus, capture-ready is requested before toggling. Its result is not
         * checked, so the timer toggles either way.
         */
        @Override
        public void toggleSelfTimer() {
            FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
            if (focusMode == FocusMode.AF_S || focusMode == FocusMode.MF) {
                mController.requestCaptureReady(false);
            }
            mController.toggleSelfTimer();
        }

        @Override
        public void setYoutubeLogin() {
            mController.setYoutubeLogin();
        }

        /**
         * Clears the restart flag before setting up the live event, so the call with false is
         * treated as a fresh request.
         */
        @Override
        public void setYoutubeLiveEvent() {
            mController.mIsRestartYoutubeStreaming = false;
            mController.setYoutubeLiveEvent(false);
        }

        @Override
        public void shareYoutubeLiveEvent() {
            mController.shareYoutubeLiveEvent();
        }

        @Override
        public void setFacebookAccount() {
            mController.setFacebookAccount();
        }

        @Override
        public void setFacebookLive() {
            mController.setFacebookLive();
        }

        @Override
        public void prepareStreaming() {
            mController.prepareStreaming();
        }

        @Override
        public void setRtmpStreamUrl() {
            mController.setRtmpStreamUrl();
        }

        @Override
        public void setRtmpStreamKey() {
            mController.setRtmpStreamKey();
        }

        @Override
        public void prepareRecording() {
            mController.prepareRecording();
        }

        @Override
        public void startRecording() {
            mController.startRecording();
        }

        @Override
        public void stopRecording() {
            mController.stopRecording();
        }

        /**
         * A no-op unless recording is paused; the accessor call and the state change happen
         * together.
         */
        @Override
        public void resumeRecording() {
            if (mController.mCameraState == CameraState.PAUSE_RECORDING) {
                mCameraAccessor.resumeRecording();
                mController.changeCameraStateTo(CameraState.RECORDING);
            }
        }

        /**
         * A no-op unless recording is in progress.
         */
        @Override
        public void pauseRecording() {
            if (mController.mCameraState == CameraState.RECORDING) {
                mCameraAccessor.pauseRecording();
                mController.changeCameraStateTo(CameraState.PAUSE_RECORDING);
            }
        }

        /**
         * During recording or pause, this issues a video snapshot with a fresh request id and
         * passes the same id to the listener so the result can be matched to it. Otherwise a still
         * capture needs canCaptureAccepted, one of the states preview, capture-ready working or
         * focus search, and a successful capture-ready before requestCapture runs.
         */
        @Override
        public void takeSnapshot() {
            if (mController.mCameraState == CameraState.RECORDING
                    || mController.mCameraState == CameraState.PAUSE_RECORDING) {
                int requestId = mController.mRequestIdGenerator.getNext();
                mCameraAccessor.startCapture(new CameraAccessor.RequestCaptureParam(requestId),
                        new CaptureCallbackImpl(mController), false);
                mController.mCameraEventNotifier.onVideoSnapshotRequested(requestId);
                return;
            } else if (!mController.canCaptureAccepted()) {
                return;
            } else if (!mController.isPreview() && !mController.isCaptureReadyWorking() && !mController.isInFocusSearch()) {
                return;
            }
            if (!mController.requestCaptureReady(false)) {
                return;
            }
            mController.requestCapture(false);
        }

        /**
         * Going low power stops the gesture shutter before switching to ultra low power mode. Any
         * other value selects low power mode.
         */
        @Override
        public void setPowerSavingMode(boolean isLowPower) {
            if (isLowPower) {
                mController.mGestureShutter.stopGestureShutter();
                mCameraAccessor.setUltraLowPowerMode();
            } else {
                mCameraAccessor.setLowPowerMode();
            }
        }
    }

}
