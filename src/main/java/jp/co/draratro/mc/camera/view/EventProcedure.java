/*
 * Turns the user's key, touch and zoom-jump input into controller operations. The key procedure
 * binds a key to the controller while it is held (startEventHandling) and maps the translated key
 * to an operation: the focus key prepares capture, the camera key captures (photo, burst or self
 * timer by the drive mode) or starts and stops recording, the zoom keys and, by the VOLUME_KEY
 * setting, the volume keys zoom or capture, and back goes to the operation fragments. The touch
 * procedure of the finder area passes taps and swipes on and zooms by pinching. The zoom-jump
 * procedure moves the zoom step by step from one step to another.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;

/**
 * Each procedure is created once with this object and lives as long as it does. The procedures
 * share the controller and the user-operation listener, and they read zoom and drive settings from
 * CameraProSetting at the moment each event arrives.
 */
public class EventProcedure {
    /** Where a user event comes from; FragmentController binds one source at a time. */
    public interface EventSource {
    }

    /** The on-screen capture button. */
    public enum ButtonType implements EventSource {
        CAPTURE
    }

    /** Touch areas of the screen. */
    public enum UiComponent implements EventSource {
        FINDER_AREA
    }

    /** A hardware key of one input device; its hash code is the key code. */
    public static final class KeyEventSource implements EventSource {
        /**
         * The key code is the one of the raw event, not the translated meaning, so two keys mapped
         * to the same operation stay distinct.
         */
        private final int mKeyCode;
        /**
         * The action is kept for callers only. equals and hashCode ignore it.
         */
        private final int mAction;
        private final int mDeviceId;

        private KeyEventSource(int keyCode, int action, int deviceId) {
            mKeyCode = keyCode;
            mAction = action;
            mDeviceId = deviceId;
        }

        /**
         * The factory is the only way to build a source, so every source carries a key code, an
         * action and a device id.
         */
        public static KeyEventSource from(int keyCode, int action, int deviceId) {
            return new KeyEventSource(keyCode, action, deviceId);
        }

        public int getAction() {
            return mAction;
        }

        public int getDeviceId() {
            return mDeviceId;
        }

        /** The same key of the same device, whatever the action. */
        @Override
        public boolean equals(Object o) {
            // Ignoring the action lets the up event's source match the down event's source in
            // mHandlingKeys. That is how sendKeyUp finds and removes the key it bound on down.
            return o instanceof KeyEventSource && ((KeyEventSource) o).mKeyCode == mKeyCode
                    && ((KeyEventSource) o).mDeviceId == mDeviceId;
        }

        @Override
        public int hashCode() {
            // Sources that are equal share a key code, so hashing on the key code alone stays
            // consistent with equals.
            return mKeyCode;
        }
    }

    /**
     * onJumpZoomStart is sent once before the first step of a jump. onJumpZoomEnd is sent once
     * when the jump reaches its destination or is stopped.
     */
    public interface onJumpZoomListener {
        void onJumpZoomStart();

        void onJumpZoomEnd();
    }

    private final FragmentController mController;
    private final UserOperationListener mUserOperationListener;
    private final KeyEventProcedure mKeyEventProcedure;
    private final TouchEventProcedure mFinderTouchProcedure = new TouchEventProcedure();
    private final ZoomJumpProcedure mZoomJumpProcedure = new ZoomJumpProcedure();

    public EventProcedure(FragmentController controller, UserOperationListener userOperationListener,
            KeyEventTranslator.KeyEventMonitorListener keyEventMonitorListener) {
        mController = controller;
        mUserOperationListener = userOperationListener;
        mKeyEventProcedure = new KeyEventProcedure(keyEventMonitorListener);
    }

    public KeyEventProcedure getKeyEventProcedure() {
        return mKeyEventProcedure;
    }

    public TouchEventProcedure getTouchEventProcedure(UiComponent component) {
        // FINDER_AREA is the only component, so a non-null component always gets the finder
        // procedure and a null argument gets null.
        return component == UiComponent.FINDER_AREA ? mFinderTouchProcedure : null;
    }

    public ZoomJumpProcedure getZoomJumpProcedure() {
        return mZoomJumpProcedure;
    }

    private static int currentZoomStep() {
        // The step is derived from the stored ZOOM_RATIO each time, so it reflects zoom changes
        // made by any source.
        return ZoomStep.getZoomStep(CameraProSetting.getInstance().get(CameraSettings.ZOOM_RATIO));
    }

    private static int clampZoomStep(int step) {
        CameraProSetting setting = CameraProSetting.getInstance();
        CapturingMode mode = setting.getCurrentCapturingMode();
        // The upper limit depends on the capturing mode, the camera id, the base zoom ratio,
        // whether the photo format is RAW, and the video MF HDR setting. It is therefore
        // recomputed on every call.
        int max = ZoomStep.getMaxZoomStep(mode, setting.getCurrentCameraId(),
                setting.get(CameraSettings.BASE_ZOOM_RATIO),
                setting.get(CameraSettings.PHOTO_FORMAT) == PhotoFormat.RAW,
                setting.get(CameraSettings.VIDEO_MF_HDR));
        // The upper limit is applied before MIN_STEP, so MIN_STEP wins if the limit falls below
        // it. For example, with a maximum of 10, a step of 12 becomes 10 and a step below MIN_STEP
        // becomes MIN_STEP.
        return Math.max(ZoomStep.MIN_STEP, Math.min(max, step));
    }

    public class KeyEventProcedure {
        private final KeyEventTranslator.KeyEventMonitorListener mMonitorListener;
        /** The keys being handled, each from its accepted down to its up (focus, then camera). */
        private final List<KeyEventSource> mHandlingKeys = new ArrayList<>();
        /**
         * This is true from an accepted zoom-key down whose prepareZoom succeeded until that key's
         * up or a clear. Only while it is true do zoom keys change the step.
         */
        private boolean mIsZoomingByKey;

        KeyEventProcedure(KeyEventTranslator.KeyEventMonitorListener monitorListener) {
            mMonitorListener = monitorListener;
        }

        private KeyEventTranslator.TranslatedKeyCode meaning(KeyEvent event) {
            switch (event.getKeyCode()) {
                // These three key codes always mean the shutter, whatever the translator or the
                // VOLUME_KEY setting says.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_RECORD:
                    return KeyEventTranslator.TranslatedKeyCode.SHUTTER;
                default:
                    break;
            }
            KeyEventTranslator.TranslatedKeyCode code = KeyEventTranslator.translateKeyCode(event.getKeyCode());
            // If VOLUME_KEY is neither SHUTTER nor ZOOM, VOLUME is returned unchanged. sendKeyDown
            // then returns false and leaves the key unconsumed.
            if (code == KeyEventTranslator.TranslatedKeyCode.VOLUME) {
                VolumeKey volumeKey = CameraProSetting.getInstance().get(CommonSettings.VOLUME_KEY);
                if (volumeKey == VolumeKey.SHUTTER) {
                    return KeyEventTranslator.TranslatedKeyCode.SHUTTER;
                } else if (volumeKey == VolumeKey.ZOOM) {
                    // For example, with ZOOM set, VOLUME_UP gives ZOOM_UP_KEY and VOLUME_DOWN
                    // gives ZOOM_DOWN_KEY.
                    return event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP
                            ? KeyEventTranslator.TranslatedKeyCode.ZOOM_UP_KEY
                            : KeyEventTranslator.TranslatedKeyCode.ZOOM_DOWN_KEY;
                }
            }
            return code;
        }

        /**
         * The return value says whether the key was consumed; every mapped key except BACK is
         * consumed even when the controller refuses it.
         */
        public boolean sendKeyDown(KeyEvent event) {
            KeyEventTranslator.TranslatedKeyCode code = meaning(event);
            KeyEventSource source = KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId());
            switch (code) {
                case BACK:
                    // Back is neither bound nor tracked, so its up is not consumed in sendKeyUp.
                    return mUserOperationListener.onBackPressed();
                case FOCUS:
                    // Only the first down of a press is acted on, and auto-repeats are consumed
                    // without effect. If the controller refuses the binding, the key is not
                    // tracked and its up does nothing.
                    if (event.getRepeatCount() == 0 && mController.startEventHandling(source)) {
                        mHandlingKeys.add(source);
                        // The focus key prepares capture with false. The burst path in shutter
                        // passes true.
                        mController.requestCaptureReady(false);
                    }
                    return true;
                case SHUTTER:
                    if (event.getRepeatCount() == 0 && mController.startEventHandling(source)) {
                        mHandlingKeys.add(source);
                        shutter();
                    }
                    return true;
                case ZOOM_UP_KEY:
                case ZOOM_DOWN_KEY:
                    // The binding is attempted only on the first down; a refused first down ends
                    // here.
                    if (event.getRepeatCount() == 0) {
                        if (!mController.startEventHandling(source)) {
                            return true;
                        }
                        mHandlingKeys.add(source);
                        mIsZoomingByKey = mController.prepareZoom();
                    }
                    // Repeats step the zoom once per event. For example, from step 5, holding
                    // ZOOM_UP for three events gives steps 6, 7 and 8, each limited by
                    // clampZoomStep.
                    if (mIsZoomingByKey) {
                        int delta = code == KeyEventTranslator.TranslatedKeyCode.ZOOM_UP_KEY ? 1 : -1;
                        mController.setZoomStep(clampZoomStep(currentZoomStep() + delta));
                    }
                    return true;
                default:
                    return false;
            }
        }

        /** The camera key: a photo (single, burst or self-timer by the drive mode) or recording. */
        private void shutter() {
            CameraProSetting setting = CameraProSetting.getInstance();
            // In a video mode the camera key toggles recording, and the drive mode is not
            // consulted.
            if (setting.getCurrentCapturingMode().isVideo()) {
                if (mController.isInRecording()) {
                    mController.stopRecording();
                } else {
                    mController.prepareRecording();
                    mController.startRecording();
                }
                return;
            }
            DriveMode driveMode = setting.get(CameraSettings.DRIVE_MODE);
            // Self-timer mode ignores the result of requestCaptureReady and toggles the timer, so
            // a second press can toggle it back.
            if (driveMode.isSelftimerMode()) {
                mController.requestCaptureReady(false);
                mController.toggleSelfTimer();
            } else if (driveMode.isBurstMode()) {
                // A burst is requested only if the controller reports ready.
                if (mController.requestCaptureReady(true)) {
                    mController.requestBurstCapture();
                }
            } else {
                // Single capture is requested directly without a prior ready request.
                mController.requestCapture(false);
            }
        }

        public boolean sendKeyUp(KeyEvent event) {
            KeyEventTranslator.TranslatedKeyCode code = meaning(event);
            KeyEventSource source = KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId());
            // Removal uses equals, so it matches on key code and device id. An up without a
            // tracked down is consumed unless its meaning is NONE or BACK.
            if (!mHandlingKeys.remove(source)) {
                return code != KeyEventTranslator.TranslatedKeyCode.NONE
                        && code != KeyEventTranslator.TranslatedKeyCode.BACK;
            }
            switch (code) {
                case FOCUS:
                    mController.requestCaptureCancel();
                    break;
                case SHUTTER:
                    // Releasing the key cancels a running burst, so a burst lasts only while the
                    // key is held. A single or self-timer capture is not affected by the release.
                    if (CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE).isBurstMode()
                            && mController.isInBurstCapture()) {
                        mController.requestCaptureCancel();
                    }
                    break;
                case ZOOM_UP_KEY:
                case ZOOM_DOWN_KEY:
                    if (mIsZoomingByKey) {
                        mIsZoomingByKey = false;
                        mController.finishZoom();
                    }
                    break;
                default:
                    break;
            }
            // Every tracked key's up is consumed, whatever its meaning.
            return true;
        }

        /** A long press is taken by a key in handling and has no operation of its own. */
        public boolean sendKeyLongPress(KeyEvent event) {
            // The lookup uses equals, which ignores the action, so the long-press event matches
            // the key bound on its down.
            return mHandlingKeys.contains(
                    KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId()));
        }

        /** Drops the keys in handling, ending their zoom, and tells the monitor. */
        public void clearKeyEventIfInHandling() {
            // With nothing in handling, the monitor is not told.
            if (mHandlingKeys.isEmpty()) {
                return;
            }
            mHandlingKeys.clear();
            if (mIsZoomingByKey) {
                mIsZoomingByKey = false;
                mController.finishZoom();
            }
            // The monitor is told only after the list and the zoom state are cleared.
            mMonitorListener.onReleasedKeyEventHandling();
        }
    }

    public class TouchEventProcedure {
        private boolean mIsScaling;
        /**
         * This is the product of all pinch factors since the scale-ready call, taken relative to
         * the step at that moment.
         */
        private float mScaleFactor;
        /**
         * This is the zoom step when scaling began. Every pinch update is computed from it rather
         * than from the previous update.
         */
        private int mScaleBaseStep;

        public void doTouchDown() {
            // A new touch starts out as a non-scaling gesture, so moves count as swipes until
            // scaling is prepared.
            mIsScaling = false;
        }

        public void doTouchUp() {
            finishScaling();
            mController.handleViewFinderTouchUp();
        }

        public void doCancel() {
            finishScaling();
        }

        public void doClick(Point point) {
            mController.handleViewFinderClick(point);
        }

        public void doDoubleClick(Point point) {
            mController.handleViewFinderDoubleClick(point);
        }

        /** A long press clears the touch focus. */
        public void doLongClick(Point point) {
            mController.requestClearFocus();
        }

        public void doTouchAreaScaleReady() {
            // Scaling starts at most once per gesture. If prepareZoom refuses, scaling stays off
            // and moves remain swipes.
            if (!mIsScaling && mController.prepareZoom()) {
                mIsScaling = true;
                mScaleFactor = 1.0f;
                mScaleBaseStep = currentZoomStep();
            }
        }

        /** Each factor multiplies the zoom ratio; the step follows the ratio's logarithm. */
        public void doTouchAreaScaling(float factor) {
            if (!mIsScaling) {
                return;
            }
            // For example, if the base step's ratio is 2.0 and the factors are 1.1 and then 1.2,
            // the product is 1.32 and the target ratio is 2.64.
            mScaleFactor *= factor;
            float base = ZoomStep.getZoomRatio(mScaleBaseStep);
            int step = ZoomStep.getZoomStep(base * mScaleFactor);
            int clamped = clampZoomStep(step);
            if (clamped != step) {
                // When the step was clamped, the factor is reset to the clamped ratio over the
                // base. Pinching back then moves the zoom at once instead of first unwinding the
                // overshoot.
                mScaleFactor = ZoomStep.getZoomRatio(clamped) / base;
            }
            // The controller is called only when the step actually changes, so small pinches
            // inside one step send nothing.
            if (clamped != currentZoomStep()) {
                mController.setZoomStep(clamped);
            }
        }

        public void doTouchAreaMove(Point startPoint, Point prevPoint, Point curPoint) {
            if (!mIsScaling) {
                // The arguments are passed as current, previous and then start point, an order
                // different from this method's own parameters.
                mController.handleViewFinderSwipe(curPoint, prevPoint, startPoint);
            }
        }

        private void finishScaling() {
            if (mIsScaling) {
                mIsScaling = false;
                mController.finishZoom();
            }
        }
    }

    public class ZoomJumpProcedure {
        /** One zoom step each interval on the jump. */
        private static final long STEP_INTERVAL_MILLIS = 16;
        /**
         * Because the handler runs on the main looper, every step and the end of a jump run on the
         * main thread.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        /**
         * Listeners are never removed, and a null listener throws at registration.
         */
        private final List<onJumpZoomListener> mListeners = new ArrayList<>();
        private Runnable mStepper;

        public void registerJumpZoomListener(onJumpZoomListener listener) {
            mListeners.add(Objects.requireNonNull(listener));
        }

        /** Moves from step source to step destination, one step at a time. */
        public void onJumpZoom(int source, int destination) {
            // A running jump is ended first, so its listeners receive onJumpZoomEnd before any new
            // start.
            stopZooming();
            // When source equals destination or prepareZoom refuses, nothing is sent: no start, no
            // end and no finishZoom.
            if (source == destination || !mController.prepareZoom()) {
                return;
            }
            for (onJumpZoomListener l : mListeners) l.onJumpZoomStart();
            final int direction = destination > source ? 1 : -1;
            mStepper = new Runnable() {
                // Steps are not clamped, and only the steps strictly after source up to
                // destination are set. For example, going from 2 to 5 sets 3, 4 and 5 over three
                // runs and then ends.
                private int mStep = source;

                @Override
                public void run() {
                    mStep += direction;
                    mController.setZoomStep(mStep);
                    if (mStep == destination) {
                        end();
                    } else {
                        mHandler.postDelayed(this, STEP_INTERVAL_MILLIS);
                    }
                }
            };
            // The first step is posted rather than run directly, so it happens after onJumpZoom
            // returns.
            mHandler.post(mStepper);
        }

        /** Ends a running jump where it stands. */
        public void stopZooming() {
            // mStepper is null when no jump is running, so a stop then does nothing and no
            // listener is told.
            if (mStepper != null) {
                mHandler.removeCallbacks(mStepper);
                end();
            }
        }

        private void end() {
            // Clearing mStepper first makes a later stopZooming a no-op, so a jump ends only once.
            mStepper = null;
            mController.finishZoom();
            for (onJumpZoomListener l : mListeners) l.onJumpZoomEnd();
        }
    }
}
