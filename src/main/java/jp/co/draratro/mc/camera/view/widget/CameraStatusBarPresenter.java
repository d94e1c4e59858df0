/*
 * Drives the pro-mode camera status bar. It writes shutter speed, ISO, EV and f-number text into
 * views of a data-binding layout, highlights the selected footer value, and shows a focus status
 * icon. Settings changes arrive through applySettingsToViews, which writes fixed manual values.
 * Capture results arrive through onSsIsoEvDetected and onApertureDetected, which cache or write
 * detected values. Cached auto values reach the screen only when UpdateDisplayMonitor calls
 * onUpdateDisplayRequested, and the presenter is registered for that only between show and hide.
 * Focus callbacks go into an inner state machine whose current state picks the icon, so onCreated
 * must run before any focus call or onPause.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.UpdateDisplayMonitor;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ResourceConvertUtils;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * CameraStatusBarPresenter presenter to handle the footer UI
 */
public class CameraStatusBarPresenter implements UpdateDisplayMonitor.UpdateDisplayListener {
    private final FragmentProModeCameraStatusBarBinding mBinding;
    /**
     * May be null; every register and unregister call checks it first.
     */
    private UpdateDisplayMonitor mUpdateDisplayMonitor;
    /**
     * Built in onCreated, so onPause, the focus mode key of applySettingsToViews and all focus
     * callbacks need onCreated to have run first.
     */
    private FocusIconController mFocusIconController;

    private ViewPropertyAnimator mFooterTextAnimator;
    private FooterTextType mFooterText;

    /**
     * String resource ids for the last detected shutter speed, ISO and EV. Each is INVALID_VALUE
     * when nothing has been detected since creation or the last onPause, and
     * onUpdateDisplayRequested skips a field while it holds that value.
     */
    private int mSs = INVALID_VALUE;
    private int mIso = INVALID_VALUE;
    private int mEv = INVALID_VALUE;
    /**
     * Last f-number written to the fNumber view. onPause sets it to 0, so the next nonzero
     * detection passes the change check in onApertureDetected and refills the cleared text.
     */
    private float mAperture;

    // EV steps per unit used for display
    private final int mDefaultEvStep = 3;

    /**
     * enum for the selection state of footer text
     */
    public enum FooterTextType {
        /**
         * Each constant holds the ids of its value text view, its icon and its label. SS has no
         * icon, so its image id is INVALID_VALUE and the loops below skip it.
         */
        SS(R.id.ss, INVALID_VALUE, R.id.label_ss),
        ISO(R.id.iso, R.id.iso_image, R.id.label_iso),
        EV(R.id.ev, R.id.ev_image, R.id.label_ev);

        private final int testResId;
        private final int imageResId;
        private final int labelResId;

        FooterTextType(int testResId, int imageResId, int labelResId) {
            this.testResId = testResId;
            this.imageResId = imageResId;
            // Both loops below treat the label as one more view to activate or deactivate.
            this.labelResId = labelResId;
        }
    }

    /**
     * Shared sentinel for absent view ids, for clearing text in setText, and for the cached
     * detection fields.
     */
    private static final int INVALID_VALUE = -1;
    private static final long DURATION_IN_MILLIS = 10000;

    /**
     * Constructor
     *
     * @param binding camera status bar binding
     * @param updateDisplayMonitor UpdateDisaplyMonitor
     */
    public CameraStatusBarPresenter(FragmentProModeCameraStatusBarBinding binding, UpdateDisplayMonitor updateDisplayMonitor) {
        mBinding = binding;
        this.mUpdateDisplayMonitor = updateDisplayMonitor;
    }

    /**
     * Must be called when CameraStatusBarPresenter is created
     */
    public void onCreated() {
        mFocusIconController = new FocusIconController();
    }

    /**
     * Must be called when the activity is resumed
     */
    public void onResume() {
        // NOP
    }

    /**
     * Must be called when the activity is paused
     */
    public void onPause() {
        // Resets the focus icon to idle and clears the value texts so stale readings are not shown
        // on return; EV is hidden rather than cleared.
        onFocusCanceled();
        setText(mBinding.ss, INVALID_VALUE);
        setText(mBinding.fNumber, INVALID_VALUE);
        setVisibility(mBinding.ev, View.INVISIBLE);
        setText(mBinding.iso, INVALID_VALUE);

        mFocusIconController.performEvent(FocusEvent.EVENT_RESET);

        unactivateFooterText();

        // Invalidating the caches makes onUpdateDisplayRequested leave the cleared views alone
        // until new values are detected.
        mSs = INVALID_VALUE;
        mIso = INVALID_VALUE;
        mEv = INVALID_VALUE;
        mAperture = 0;
    }

    /**
     * Must be called when the activity is destroyed
     */
    public void onDestroy() {
        // Removes the listener here too, because otherwise only hide unregisters it and the bar
        // may still have been shown.
        if (mUpdateDisplayMonitor != null) {
            mUpdateDisplayMonitor.unregisterUpdateDisplayListener(this);
        }
    }

    /**
     * Applys a settings holder to views
     *
     * @param holder CameraSettingsHolder
     */
    public void applySettingsToViews(CameraSettingsHolder holder) {
        // Full refresh that walks every key through the per-key method. Only the shutter speed,
        // ISO and focus mode keys change a view there; the others pass through with no effect.
        String[] keys = {
                CommonSettings.CAMERA_ID.getName(),
                CommonSettings.CAPTURING_MODE.getName(),
                CameraSettings.AUTO_EXPOSURE_LOCK.getName(),
                CameraSettings.SHUTTER_SPEED.getName(),
                CameraSettings.ISO.getName(),
                CameraSettings.EV.getName(),
                CameraSettings.FOCUS_MODE.getName(),
                CameraSettings.APERTURE.getName(),
                CameraSettings.ZOOM_RATIO.getName()
        };
        for (String key : keys) {
            applySettingsToViews(holder, key);
        }
    }

    /**
     * Applys a settings holder to views
     *
     * @param holder CameraSettingsHolder
     * @param changedKeys list of changed keys
     */
    public void applySettingsToViews(CameraSettingsHolder holder, List<String> changedKeys) {
        // Applies only the keys that changed; keys the per-key method does not handle are ignored.
        for (String key : changedKeys) {
            applySettingsToViews(holder, key);
        }
    }

    /**
     * Given a settings holder, update the views
     *
     * @param holder CameraSettingsHolder
     * @param key the setting key to apply
     */
    private void applySettingsToViews(CameraSettingsHolder holder, String key) {
        if (getView() == null) return;

        if (CameraSettings.SHUTTER_SPEED.getName().equals(key)) {
            // Only manual values are written here. When shutter speed or ISO is auto, the text is
            // left for onUpdateDisplayRequested to fill from detected values.
            if (holder.getShutterSpeed() != ShutterSpeed.AUTO) {
                setText(mBinding.ss, holder.getShutterSpeed().getTextId());
            }
        } else if (CameraSettings.ISO.getName().equals(key)) {
            if (holder.getIso() != Iso.ISO_AUTO) {
                setText(mBinding.iso, holder.getIso().getTextId());
            }
        } else if (CameraSettings.FOCUS_MODE.getName().equals(key)) {
            // No need to update parameter here. The app initializes focus
            // state with idle state, and does not show icon.
            mFocusIconController.performEvent(FocusEvent.EVENT_RESET);
        }
    }

    /**
     * Stores the detected shutter speed, ISO and EV as display resource ids.
     *
     * @param exposureTime the exposure time
     * @param iso the ISO
     * @param exposureCompensation the EV
     */
    public void onSsIsoEvDetected(long exposureTime, int iso, int exposureCompensation) {
        // Caches resource ids instead of writing views; the views change later in
        // onUpdateDisplayRequested. Exposure time is divided by 1000 before conversion, so
        // 8,000,000 becomes 8,000. EV is first rescaled to the display step by adjustEvScale.
        mSs = ResourceConvertUtils.convertSs(exposureTime / 1000);
        mIso = ResourceConvertUtils.convertIso(iso);
        mEv = ResourceConvertUtils.convertEv(adjustEvScale(exposureCompensation));
    }

    /**
     * Update the F-value UI
     * @param aperture the fNumber
     */
    public void onApertureDetected(float aperture) {
        // Skips rebuilding and setting the text when the value is unchanged.
        if(mAperture != aperture) {
            mAperture = aperture;

            // Locale.US fixes the decimal separator to a period whatever the device locale, so 2.8
            // never shows as 2,8.
            String value = String.format(Locale.US, getContext().getString(R.string.camera_strings_f_value_txt), aperture);
            mBinding.fNumber.setText(value);
        }
    }

    @Override
    public void onUpdateDisplayRequested() {
        // Detected shutter speed and ISO are shown only while the current setting is auto, so a
        // manual value written by applySettingsToViews is not overwritten. EV is always shown from
        // detection. Each view is set only when its text differs, which avoids redundant text
        // updates on every request.
        if (mSs != INVALID_VALUE && CameraProSetting.getInstance().get(CameraSettings.SHUTTER_SPEED) == ShutterSpeed.AUTO) {
            if (!TextUtils.equals(getContext().getString(mSs), getText(mBinding.ss))) {
                setText(mBinding.ss, mSs);
            }
        }

        if (mIso != INVALID_VALUE && CameraProSetting.getInstance().get(CameraSettings.ISO) == Iso.ISO_AUTO) {
            if (!TextUtils.equals(getContext().getString(mIso), getText(mBinding.iso))){
                setText(mBinding.iso, mIso);
            }
        }

        if (mEv != INVALID_VALUE) {
            if (!TextUtils.equals(getContext().getString(mEv), getText(mBinding.ev))) {
                setText(mBinding.ev, mEv);
            }
        }
    }

    /**
     * Converts a compensation index in the camera's native step into an index in display thirds.
     * nativeEvScale is the native steps per EV: a step of 1/6 gives 6, and the ratio is then 3/6 =
     * 0.5. Inside the range, 5 gives ceil(2.5 - 0.5) = 2 and 3 gives ceil(1.5 - 0.5) = 1, so
     * halves round toward zero and the sign is restored afterwards. When the scales already match,
     * the index is returned unchanged.
     */
    private int adjustEvScale(int exposureCompensation) {
        int evStep = mDefaultEvStep;

        CameraInfo.CameraId currentCameraId = CameraProSetting.getInstance().getCurrentCameraId();
        int evMin = PlatformCapability.getMinExposureCompensation(currentCameraId);
        int evMax = PlatformCapability.getMaxExposureCompensation(currentCameraId);
        int nativeEvScale = (int) (1f / PlatformCapability.getExposureCompensationStep(currentCameraId));
        if (evStep != nativeEvScale) {
            // Below the native minimum, the result is one index beyond the scaled limit: evMin -12
            // with ratio 0.5 gives -6 - 1 = -7. The maximum side mirrors this, so 12 gives 7.
            if (exposureCompensation < evMin) {
                exposureCompensation = (int) (evMin * ((float) evStep / nativeEvScale)) - 1;
            } else if (exposureCompensation > evMax) {
                exposureCompensation = (int) (evMax * ((float) evStep / nativeEvScale)) + 1;
            } else {
                exposureCompensation = (int) (Math.ceil(Math.abs(exposureCompensation) * (evStep / (float) nativeEvScale) - 0.5) * (Math.signum(exposureCompensation)));
            }
        }
        return exposureCompensation;
    }

    /**
     * A call with no extra arguments passes an empty array, not null, so getString(resId,
     * formatArgs) is used. The setText(resId) branch runs only when null is passed explicitly, and
     * INVALID_VALUE clears the text.
     */
    private void setText(TextView view, int resId, Object... formatArgs) {
        if (resId != INVALID_VALUE) {
            if (formatArgs != null) {
                view.setText(getContext().getString(resId, formatArgs));
            } else {
                view.setText(resId);
            }
        } else {
            view.setText(null);
        }
    }

    private CharSequence getText(TextView view) {
        return view.getText();
    }

    /**
     * Set enable state and visibility of the area of status bar per Iso setting (Iso auto or other)
     */
    public void setBarAreaState(CapturingMode mode, Iso iso, boolean isFooterReady) {
        // Decides per capture mode which labels accept input and which underlines show. P leaves
        // shutter speed disabled, S leaves ISO disabled, M enables EV only with ISO auto, and
        // other modes disable every label and hide EV. Labels are enabled only when isFooterReady
        // is true, and iso is consulted only in M.
        switch (mode) {
        case PHOTO_PRO_P:
            setEnabled(mBinding.labelEv, isFooterReady);
            setEnabled(mBinding.labelIso, isFooterReady);
            setEnabled(mBinding.labelSs, false);
            setVisibility(mBinding.ev, View.VISIBLE);
            setVisibility(mBinding.ssUnderline, View.GONE);
            setVisibility(mBinding.evUnderline, View.VISIBLE);
            setVisibility(mBinding.isoUnderline, View.VISIBLE);
            break;
        case PHOTO_PRO_S:
            setEnabled(mBinding.labelEv, isFooterReady);
            setEnabled(mBinding.labelIso, false);
            setEnabled(mBinding.labelSs, isFooterReady);
            setVisibility(mBinding.ev, View.VISIBLE);
            setVisibility(mBinding.ssUnderline, View.VISIBLE);
            setVisibility(mBinding.evUnderline, View.VISIBLE);
            setVisibility(mBinding.isoUnderline, View.GONE);
            break;
        case PHOTO_PRO_M:
            setEnabled(mBinding.labelEv, iso == Iso.ISO_AUTO && isFooterReady);
            setEnabled(mBinding.labelIso, isFooterReady);
            setEnabled(mBinding.labelSs, isFooterReady);
            setVisibility(mBinding.ev, iso == Iso.ISO_AUTO ? View.VISIBLE : View.INVISIBLE);
            setVisibility(mBinding.ssUnderline, View.VISIBLE);
            setVisibility(mBinding.evUnderline, iso == Iso.ISO_AUTO ? View.VISIBLE : View.INVISIBLE);
            setVisibility(mBinding.isoUnderline, View.VISIBLE);
            break;
        default:
            setEnabled(mBinding.labelEv, false);
            setEnabled(mBinding.labelIso, false);
            setEnabled(mBinding.labelSs, false);
            setVisibility(mBinding.ev, View.INVISIBLE);
            setVisibility(mBinding.ssUnderline, View.GONE);
            setVisibility(mBinding.evUnderline, View.GONE);
            setVisibility(mBinding.isoUnderline, View.GONE);
            break;
        }
    }

    /**
     * Null views are skipped instead of throwing; setEnabled below follows the same rule.
     */
    private void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Make the footer visible
     */
    public void show() {
        // Registering with the monitor here, and unregistering in hide, limits display updates to
        // the time the bar is visible.
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
            if (mUpdateDisplayMonitor != null) {
                mUpdateDisplayMonitor.registerUpdateDisplayListener(this);
            }
        }
    }

    /**
     * Make the footer gone
     */
    public void hide() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
            if (mUpdateDisplayMonitor != null) {
                mUpdateDisplayMonitor.unregisterUpdateDisplayListener(this);
            }
        }
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    private View getView() {
        return mBinding.getRoot();
    }

    /**
     * Handle value change of SS/ISO/EV
     *
     * @param value the value you set
     */
    public void onValueChanged(FooterTextType value) {
        // Removing the listener before cancel keeps the old animation's cancel and end callbacks
        // from running.
        if (mFooterTextAnimator != null) {
            mFooterTextAnimator.setListener(null);
            mFooterTextAnimator.cancel();
        }

        mFooterText = value;
        activateFooterText(value);
    }

    /**
     * Select and display the footer text
     */
    public void activateFooterText(FooterTextType footer) {
        // Looks up each view under the root by id on every call, so every id of every
        // FooterTextType must exist in the layout. The matching type is drawn activated and bold,
        // with the selected stroke width passed as a dimen resource id and no shadow. The others
        // get the normal stroke, the default typeface and a shadow radius of 4.
        final View footerView = getView();
        for (FooterTextType currentFooterText : FooterTextType.values()) {
            if (currentFooterText.testResId != INVALID_VALUE) {
                OutlineTextView textView = footerView.findViewById(currentFooterText.testResId);
                textView.setActivated(currentFooterText == footer);
                textView.setStrokeWidth(currentFooterText == footer ?
                        R.dimen.camera_pro_mode_text_selected_stroke_width
                        : R.dimen.camera_pro_mode_text_stroke_width
                );
                textView.setTypeface(currentFooterText == footer ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                textView.setShadowLayer(
                        currentFooterText == footer ? 0.0f : 4.0f, 0, 0
                        , getContext().getResources().getColor(R.color.camera_common_text_shadow, getContext().getTheme()));
            }
            if (currentFooterText.imageResId != INVALID_VALUE) {
                footerView.findViewById(currentFooterText.imageResId).setActivated(currentFooterText == footer);
            }
            if (currentFooterText.labelResId != INVALID_VALUE) {
                footerView.findViewById(currentFooterText.labelResId).setActivated(currentFooterText == footer);
            }
        }
    }

    /**
     * Unselect any selected text
     */
    public void unactivateFooterText() {
        // Only the activated flag is cleared; stroke, typeface and shadow keep whatever
        // activateFooterText last set.
        final View footerView = getView();
        for (FooterTextType currentFooterText : FooterTextType.values()) {
            if (currentFooterText.testResId != INVALID_VALUE) {
                footerView.findViewById(currentFooterText.testResId).setActivated(false);
            }
            if (currentFooterText.imageResId != INVALID_VALUE) {
                footerView.findViewById(currentFooterText.imageResId).setActivated(false);
            }
            if (currentFooterText.labelResId != INVALID_VALUE) {
                footerView.findViewById(currentFooterText.labelResId).setActivated(false);
            }
        }
    }

    /**
     * Handle the detection of focus
     */
    public void onFocusStarted() {
        // Reads the focus mode from the global CameraProSetting rather than from a settings
        // holder; the mode picks which focusing state idle moves to.
        FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
        mFocusIconController.performEvent(FocusEvent.EVENT_FOCUS_STARTED, focusMode);
    }

    /**
     * Update the focus state after focus locking
     * @param isSuccess focus lock result
     */
    public void onFocusStateLocked(boolean isSuccess) {
        // The boolean is boxed into the varargs array, and performEvent unboxes args[0] again.
        mFocusIconController.performEvent(FocusEvent.EVENT_FOCUS_LOCKED, isSuccess);
    }

    /**
     * Update the focus state after focus area update for AF-C
     *
     * @param isFocused true if the current focus state is "focused", false otherwise.
     */
    public void onFocusAreaUpdated(boolean isFocused) {
        mFocusIconController.performEvent(FocusEvent.EVENT_FOCUS_AREA_UPDATE, isFocused);
    }

    /**
     * Update the state when focusing stopped
     */
    public void onFocusCanceled() {
        mFocusIconController.performEvent(FocusEvent.EVENT_RESET);
    }

    /**
     * Controls the focus status icon shown in mIconView
     */
    private class FocusIconController {
        /**
         * Starts in StateIdle and is replaced only through changeStateTo.
         */
        private FocusControllerState mCurrentState;
        private static final int INVALID_ICON_ID = -1;

        private final ImageView mIconView;

        private FocusIconController() {
            mCurrentState = new StateIdle();
            mIconView = mBinding.focusStatus;
        }

        /**
         * Dispatches an event to the current state. args[0] must be a FocusMode for
         * EVENT_FOCUS_STARTED and a Boolean for the lock and area events, or the cast fails.
         * EVENT_RESET needs no argument and returns every state to idle.
         */
        private void performEvent(FocusEvent event, Object... args) {
            CamLog.v("FocusStatus event = " + event + ", state:" + mCurrentState.getClass().getSimpleName());

            switch (event) {
            case EVENT_FOCUS_STARTED:
                mCurrentState.handleEventFocusStarted((FocusMode) args[0]);
                break;
            case EVENT_FOCUS_LOCKED:
                mCurrentState.handleEventFocusLockedSuccess((boolean) args[0]);
                break;
            case EVENT_FOCUS_AREA_UPDATE:
                mCurrentState.handleEventFocusStatusUpdated((boolean) args[0]);
                break;
            case EVENT_RESET:
                mCurrentState.handleEventCancel();
                break;
                default:
                    break;
            }
        }

        /**
         * The new state draws its icon before it becomes current, so the log still names the old
         * state as mCurrentState.
         */
        private void changeStateTo(FocusControllerState newState) {
            CamLog.v("State changed from " + mCurrentState + " to " + newState);
            newState.updateIcon();
            mCurrentState = newState;
        }

        /**
         * Stops any running animated drawable before replacing it, and starts the new drawable if
         * it is animatable, so an animation plays only while its icon is shown.
         */
        private void setIcon(int imageId) {
            if (mIconView.getDrawable() instanceof Animatable) {
                ((Animatable) mIconView.getDrawable()).stop();
            }

            if (imageId == INVALID_ICON_ID) {
                mIconView.setImageDrawable(null);
            } else {
                mIconView.setImageResource(imageId);
            }

            if (mIconView.getDrawable() instanceof Animatable) {
                ((Animatable) mIconView.getDrawable()).start();
            }
        }

        /**
         * Base behaviour logs start, lock and area events as unexpected and otherwise ignores
         * them, while cancel always returns to idle. Subclasses override with empty bodies the
         * events they expect but ignore.
         */
        private abstract class FocusControllerState {
            abstract void updateIcon();

            void handleEventFocusStarted(FocusMode focusMode) {
                CamLog.e("Unexpected event.");
            }

            void handleEventFocusLockedSuccess(boolean isSuccess) {
                CamLog.e("Unexpected event.");
            }

            void handleEventFocusStatusUpdated(boolean isFocused) {
                CamLog.e("Unexpected event.");
            }

            void handleEventCancel() {
                changeStateTo(new StateIdle());
            }
        }

        private class StateIdle extends FocusControllerState {
            void updateIcon() {
                setIcon(INVALID_ICON_ID);
            }

            /**
             * Idle is where AF focus sequences start: AF-S and AF-C go to their focusing states,
             * and MF goes to a state that ignores everything but reset. Every other state except
             * StateMf logs a new start as unexpected, so a reset must come before the next start.
             */
            void handleEventFocusStarted(FocusMode focusMode) {
                switch (focusMode) {
                case AF_S:
                    changeStateTo(new StateSingleAfFocusing());
                    break;
                case AF_C:
                    changeStateTo(new StateContinuousAfFocusing());
                    break;
                case MF:
                    changeStateTo(new StateMf());
                    break;
                default:
                    CamLog.e("Unexpected Focus mode; Event is ignored.");
                }
            }

            /**
             * Area updates in idle are dropped without the error log.
             */
            void handleEventFocusStatusUpdated(boolean isFocused) {}
        }

        /**
         * Manual focus shows no icon and ignores every event except reset.
         */
        private class StateMf extends FocusControllerState {
            void updateIcon() {
                setIcon(INVALID_ICON_ID);
            }

            void handleEventFocusLockedSuccess(boolean isSuccess) {}

            void handleEventFocusStarted(FocusMode focusMode) {}

            void handleEventFocusStatusUpdated(boolean isFocused) {}
        }

        private class StateSingleAfFocusing extends FocusControllerState {
            void updateIcon() {
                setIcon(INVALID_ICON_ID);
            }

            /**
             * The lock result picks the final AF-S icon. Both end states ignore area updates and
             * log any further lock or start event until a reset.
             */
            void handleEventFocusLockedSuccess(boolean isSuccess) {
                if (isSuccess) {
                    changeStateTo(new StateSingleAfFocused());
                } else {
                    changeStateTo(new StateSingleAfNotFocused());
                }
            }

            void handleEventFocusStatusUpdated(boolean isFocused) {}
        }

        private class StateSingleAfFocused extends FocusControllerState {
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_center_dot_icn);
            }

            void handleEventFocusStatusUpdated(boolean isFocused) {}
        }

        private class StateSingleAfNotFocused extends FocusControllerState {
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_blinking_dot);
            }

            void handleEventFocusStatusUpdated(boolean isFocused) {}
        }

        private class StateContinuousAfFocusing extends FocusControllerState {
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_side_waves_icn);
            }

            /**
             * AF-C locks into focused or not focused, and area updates then toggle between those
             * two states.
             */
            void handleEventFocusLockedSuccess(boolean isSuccess) {
                if (isSuccess) {
                    changeStateTo(new StateContinuousAfFocused());
                } else {
                    changeStateTo(new StateContinuousAfNotFocused());
                }
            }

            void handleEventFocusStatusUpdated(boolean isFocused) {}
        }

        private class StateContinuousAfFocused extends FocusControllerState {
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_dot_and_waves);
            }

            /**
             * Only a change to not focused switches state; repeated true updates keep the current
             * state and icon.
             */
            void handleEventFocusStatusUpdated(boolean isFocused) {
                if (!isFocused) {
                    changeStateTo(new StateContinuousAfNotFocused());
                }
            }
        }

        private class StateContinuousAfNotFocused extends FocusControllerState {
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_side_waves_icn);
            }

            void handleEventFocusStatusUpdated(boolean isFocused) {
                // Returns to focused when an area update reports focus, so the icon follows AF-C
                // tracking in both directions.
                if (isFocused) {
                    changeStateTo(new StateContinuousAfFocused());
                }
            }
        }
    }

    /**
     * Events accepted by FocusIconController.performEvent; each one maps to a single handler of
     * the current state.
     */
    enum FocusEvent {
        EVENT_FOCUS_STARTED,
        EVENT_FOCUS_LOCKED,
        EVENT_FOCUS_AREA_UPDATE,
        EVENT_RESET
    }
}
