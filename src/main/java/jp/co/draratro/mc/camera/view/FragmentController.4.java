/*
 * Switches the camera screen's operation fragments and runs the focus magnification flow by
 * turning touch and swipe input into sensor-space settings. Operation fragments are found by their
 * class-name tag and are handed the shared operator, launcher, message controller, storage and
 * content cache each time they are looked up. Focus magnification goes in order:
 * prepareStartFocusMagnification locks exposure and white balance, startFocusMagnification writes
 * the ratio and turns the setting ON, and stopFocusMagnification undoes the locks. The position is
 * stored in CameraProSetting in active-array coordinates and is always clamped by
 * alignFocusMagnificationPosition before it is written.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.MoreModeSelectionFragment;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.widget.UserOperationBlocker;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    /**
     * Current capture state. It starts at INIT and is changed only through changeCameraStateTo;
     * the helper methods below skip the call when the state already matches.
     */
    private CameraState mCameraState = CameraState.INIT;

    private final CameraActivity mActivity;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private CameraOperatorImpl mCameraOperator;
    private ScreenLauncherImpl mScreenLauncher;
    private CameraEventListener mCameraEventNotifier;
    private ContentCache mContentCache;
    private MessageControllerImpl mRequestMessageListener;

    /**
     * The down point identifies the current swipe gesture. The move point is the last point
     * already applied, so each call moves the position only by the new distance.
     */
    private Point mLastFocusMagnificationSwipeDownPoint;
    private Point mLastFocusMagnificationMovePoint;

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
     * Flags the magnifier as preparing, then works out the magnification ratio for the current
     * camera, zoom step and macro mode. The exposure and white balance locks are started only when
     * that ratio is at least the current zoom ratio. Otherwise nothing else happens, and the
     * preparing flag stays true.
     */
    private void prepareStartFocusMagnification() {
        mCameraEventNotifier.onFocusMagnifierPreparing(true);
        final CameraProSetting pro = CameraProSetting.getInstance();
        final Float zoomRatio = pro.get(CameraSettings.ZOOM_RATIO);
        final ZoomStep selectedZoomStep = ZoomStep.getZoomStep(zoomRatio);
        final boolean isMacro = pro.getCurrentCapturingMode().isMacro();
        final float fmRatio = FocusMagnification.calcFocusMagnificationRatio(
                pro.getCurrentCameraId(), selectedZoomStep, isMacro);
        // Example: at zoom 2.0 a magnification ratio of 4.0 takes this branch; a ratio of 1.5
        // skips it.
        if (fmRatio >= zoomRatio) {
            // A single-entry override list, so the settings holder differs from the current
            // settings only by AE lock ON.
            final List bs =
                    Collections.singletonList(Pair.create(
                            CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.ON));
            final CameraSettingsHolder settings =
                    CameraProSetting.getInstance().createCameraSettingsHolder(bs);
            final ArrayList<String> settingKey = new ArrayList<>();
            settingKey.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
            // Only the AE lock key is listed, so only that one change is pushed to the camera.
            mCameraAccessor.applyChangedSetting(settingKey, settings, null);
            // AWB is locked only under auto white balance; a manual white balance is already
            // fixed.
            if (pro.get(CameraSettings.WHITE_BALANCE) == WhiteBalance.AUTO) {
                mCameraAccessor.lockAutoWhiteBalance();
            }
            mCameraAccessor.startAeAwbLockStateDetection();
            clearTouchFocus();
        }
    }

    /**
     * Ends the lock-state detection that prepareStartFocusMagnification started, then recomputes
     * the same ratio from the current zoom step and macro flag. The ratio is written before
     * FOCUS_MAGNIFICATION is set to ON, so ON is never applied with a stale ratio. Result
     * monitoring starts before the preparing flag is cleared.
     */
    private void startFocusMagnification() {
        mCameraAccessor.stopAeAwbLockStateDetection();
        final CameraProSetting pro = CameraProSetting.getInstance();
        final ZoomStep selectedZoomStep =
                ZoomStep.getZoomStep(pro.get(CameraSettings.ZOOM_RATIO).floatValue());
        final boolean isMacro = pro.getCurrentCapturingMode().isMacro();
        final float fmRatio = FocusMagnification.calcFocusMagnificationRatio(
                pro.getCurrentCameraId(), selectedZoomStep, isMacro);
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION_RATIO, fmRatio);
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.ON);
        mCameraAccessor.startFocusMagnificationResultMonitoring();
        mCameraEventNotifier.onFocusMagnifierPreparing(false);
    }

    /**
     * Does nothing unless magnification is preparing or ON. The camera-side undo runs only in the
     * preview or paused state. There it stops both monitors and reapplies AUTO_EXPOSURE_LOCK from
     * a holder built from the current settings, without the ON override used during preparation.
     * It then unlocks AWB and turns the setting OFF.
     */
    public void stopFocusMagnification() {
        if (!isFocusMagnifying()) {
            return;
        }

        if (isPreview() || isPaused()) {
            mCameraEventNotifier.onFocusMagnifierPreparing(false);
            mCameraAccessor.stopAeAwbLockStateDetection();
            mCameraAccessor.stopFocusMagnificationResultMonitoring();
            final CameraSettingsHolder currentSettings =
                    CameraProSetting.getInstance().createCameraSettingsHolder();
            final ArrayList<String> settingKey = new ArrayList<>();
            settingKey.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
            mCameraAccessor.applyChangedSetting(settingKey, currentSettings, null);
            mCameraAccessor.unlockAutoWhiteBalance();
            mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION,
                    FocusMagnification.OFF);
        }
    }

    /**
     * True while the UI state reports preparing, which covers the window between prepare and
     * start. It is also true once the stored setting is ON.
     */
    public boolean isFocusMagnifying() {
        final CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        return cameraViewModel.getFocusMagnificationUiState().isFocusMagnifierPreparing().getValue() ||
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_MAGNIFICATION)
                == FocusMagnification.ON;
    }

    /**
     * Maps a touch point to a small rect in preview axis through the view finder fragment, then to
     * active-array coordinates. It takes the centre of that rect as the sensor point and clamps it
     * before storing it.
     */
    private void setFocusMagnificationPosition(Point point) {
        final ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        final Rect previewRect = viewFinderFragment.getTouchAdjustRectInPreviewAxis(point);
        final Rect rect = PositionConverter.getInstance().convertFromViewToActiveArray(previewRect);
        final Point p = new Point(rect.centerX(), rect.centerY());
        final CameraProSetting setting = CameraProSetting.getInstance();
        setting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION,
                alignFocusMagnificationPosition(p));
    }

    /**
     * Moves the stored position by 0.3 of the swipe distance, converted to sensor coordinates. The
     * position moves opposite to the finger, because the delta is last point minus current point.
     */
    private void onFocusMagnificationPositionSwiped(Point previewAxisPoint,
                                                    Point movePoint, Point swipeDownPoint) {
        // A new swipe gesture restarts the movement from its down point
        if (!swipeDownPoint.equals(mLastFocusMagnificationSwipeDownPoint)) {
            mLastFocusMagnificationSwipeDownPoint = swipeDownPoint;
            mLastFocusMagnificationMovePoint = swipeDownPoint;
        }

        final PositionConverter converter = PositionConverter.getInstance();
        // A 2x2 rect around each point is converted, and its centre is used, to map a single point
        // through the rect-based converter.
        final Rect rect1 = converter.convertFromViewToActiveArray(new Rect(
                previewAxisPoint.x - 1, previewAxisPoint.y - 1,
                previewAxisPoint.x + 1, previewAxisPoint.y + 1));
        final Point swipeDownPointInSensorAxis = new Point(rect1.centerX(), rect1.centerY());
        final Rect rect2 = converter.convertFromViewToActiveArray(new Rect(
                mLastFocusMagnificationMovePoint.x - 1,
                mLastFocusMagnificationMovePoint.y - 1,
                mLastFocusMagnificationMovePoint.x + 1,
                mLastFocusMagnificationMovePoint.y + 1));
        final Point lastSwipeDownPointInSensorAxis = new Point(rect2.centerX(), rect2.centerY());
        // Example: the last point maps to x=1000 and the current point to x=1100, so dx = (1000 -
        // 1100) * 0.3 = -30. The int cast truncates toward zero, so deltas under one unit are
        // lost.
        final int dx =
                (int) ((lastSwipeDownPointInSensorAxis.x - swipeDownPointInSensorAxis.x) * 0.3);
        final int dy =
                (int) ((lastSwipeDownPointInSensorAxis.y - swipeDownPointInSensorAxis.y) * 0.3);

        final CameraProSetting setting = CameraProSetting.getInstance();
        final Point prevPosition =
                setting.get(CameraSettings.FOCUS_MAGNIFICATION_POSITION);
        final Point nextPosition = new Point(prevPosition.x + dx, prevPosition.y + dy);
        setting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION,
                alignFocusMagnificationPosition(nextPosition));
        // The next call measures from movePoint, which is stored after the position update.
        mLastFocusMagnificationMovePoint = movePoint;
    }

    /**
     * Clamps a sensor point so the magnified window stays inside the surface rect for the current
     * aspect ratio. The window's half size is the rect size divided by (magnification ratio / zoom
     * ratio), then halved. Example: width 4000, ratio 4 and zoom 2 give a magnification of 2 and
     * dx = 4000 / 2 / 2 = 1000, so x is held within [left + 1000, right - 1000]. At a
     * magnification of 1 the allowed area shrinks to the centre point.
     */
    private Point alignFocusMagnificationPosition(Point point) {
        final CameraProSetting setting = CameraProSetting.getInstance();
        final float ratio = setting.get(CameraSettings.ASPECT_RATIO).getRatio();
        final Float zoomRatio = setting.get(CameraSettings.ZOOM_RATIO);
        final Rect rect = PositionConverter.getInstance()
                .getSurfaceRectInActiveArrayByAspectRatio(ratio);

        final float appliedRatio = FocusMagnification.calcFocusMagnificationRatio(
                setting.getCurrentCameraId(), ZoomStep.getZoomStep(zoomRatio),
                setting.getCurrentCapturingMode().isMacro());
        final float magnification = appliedRatio / zoomRatio;
        final int dx = (int) (rect.width() / magnification / 2f);
        final int dy = (int) (rect.height() / magnification / 2f);
        final Rect areaRect =
                new Rect(rect.left + dx, rect.top + dy, rect.right - dx, rect.bottom - dy);

        final int x = Math.max(areaRect.left, Math.min(areaRect.right, point.x));
        final int y = Math.max(areaRect.top, Math.min(areaRect.bottom, point.y));
        return new Point(x, y);
    }

    /**
     * While the self-timer has started, a cancel request is ignored and the countdown is left
     * running.
     */
    public void requestCaptureCancel() {
        if (isSelftimerStarted()) {
            return;
        }
        mCameraAccessor.cancelCapture();
    }

    /**
     * Moves to WAITING_PREPARE_CAPTURE unless already there, and never while the self-timer is
     * counting, so a running countdown state is not replaced.
     */
    private void changeCameraStateToFocused() {
        if (mCameraState != CameraState.WAITING_PREPARE_CAPTURE &&
                mCameraState != CameraState.COUNTING_SELF_TIMER) {
            changeCameraStateTo(CameraState.WAITING_PREPARE_CAPTURE);
        }
    }

    private void changeCameraStateToAfl() {
        if (mCameraState != CameraState.PREVIEWING_WITH_AF_ON) {
            changeCameraStateTo(CameraState.PREVIEWING_WITH_AF_ON);
        }
    }

    /**
     * Rebuilds the operation frame's constraints from the current layout. The top is pinned to the
     * parent's top (id 0 is the parent in ConstraintSet). The bottom goes to the parent's bottom
     * with a margin when the common operation area is gone or asked for explicitly. Otherwise the
     * bottom sits on top of the common operation frame.
     */
    private void changeOperationLayout(Boolean commonOperationGone,
                                       Boolean operationFrameBottomConstraintSpecified) {
        final View operationFrame = mActivity.findViewById(R.id.operation_frame_container);
        final ConstraintLayout constraintLayout =
                (ConstraintLayout) mActivity.findViewById(R.id.fragment_container);
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(operationFrame.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);

        if (commonOperationGone || operationFrameBottomConstraintSpecified) {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM, 0,
                    ConstraintSet.BOTTOM,
                    mActivity.getResources().getDimensionPixelSize(
                            R.dimen.camera_fragment_common_operation_frame_margin_bottom));
        } else {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM,
                    R.id.fragment_common_operation_frame, ConstraintSet.TOP, 0);
        }
        // Nothing changes on screen until the cloned set is applied back to the layout.
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Pro modes get the pro main fragment and all other modes the basic one; create decides
     * whether a missing fragment is instantiated.
     */
    private Fragment getOperationFragment(CapturingMode mode, boolean create) {
        return mode.isPro() ?
                getProModeMainFragment(create) : getBasicModeMainFragment(create);
    }

    /**
     * Detaches every operation fragment that currently exists, in one transaction.
     * commitNowAllowingStateLoss runs it synchronously and is allowed even after the activity
     * state has been saved.
     */
    private void detachOperationFragment() {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        final BasicModeMainFragment basicFragment = getBasicModeMainFragment(false);
        if (basicFragment != null) {
            transaction.detach(basicFragment);
        }
        final ProModeMainFragment proFragment = getProModeMainFragment(false);
        if (proFragment != null) {
            transaction.detach(proFragment);
        }
        final MoreModeSelectionFragment moreFragment = getMoreModeSelectionFragment(false);
        if (moreFragment != null) {
            transaction.detach(moreFragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Shows the fragment for the mode. A detached fragment is reattached, a fragment not yet added
     * is added under its class-name tag, and an attached fragment is left alone. The other mode's
     * fragment is not detached here; detachOperationFragment does that.
     */
    private void attachOperationFragment(CapturingMode mode) {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (mode.isPro()) {
            final ProModeMainFragment proFragment = getProModeMainFragment(true);
            if (proFragment != null) {
                if (proFragment.isDetached()) {
                    transaction.attach(proFragment);
                } else if (!proFragment.isAdded()) {
                    // The tag must be the class name, because the getters look fragments up by
                    // that name.
                    transaction.add(R.id.operation_frame_container, proFragment,
                            ProModeMainFragment.class.getName());
                }
            }
        } else {
            final BasicModeMainFragment basicFragment = getBasicModeMainFragment(true);
            if (basicFragment != null) {
                if (basicFragment.isDetached()) {
                    transaction.attach(basicFragment);
                } else if (!basicFragment.isAdded()) {
                    transaction.add(R.id.operation_frame_container, basicFragment,
                            BasicModeMainFragment.class.getName());
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Hides the pro and basic fragments and shows the more-mode selection fragment in the same
     * transaction, so no state in between is committed.
     */
    private void showMoreModeSelectionFragment() {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();

        final ProModeMainFragment proFragment = getProModeMainFragment(false);
        if (proFragment != null) {
            transaction.detach(proFragment);
        }

        final BasicModeMainFragment basicFragment = getBasicModeMainFragment(false);
        if (basicFragment != null) {
            transaction.detach(basicFragment);
        }

        final MoreModeSelectionFragment moreFragment = getMoreModeSelectionFragment(true);
        if (moreFragment != null) {
            if (moreFragment.isDetached()) {
                transaction.attach(moreFragment);
            } else if (!moreFragment.isAdded()) {
                transaction.add(R.id.operation_frame_container, moreFragment,
                        MoreModeSelectionFragment.class.getName());
            }
        }

        transaction.commitNowAllowingStateLoss();
    }

    /**
     * When shown, the blocker is given the views that stay usable; when hidden, that list is
     * cleared with null.
     */
    private void setUserOperationBlockerViewVisibility(Boolean show,
                                                       List<View> block) {
        final UserOperationBlocker userOperationBlocker =
                mActivity.findViewById(R.id.user_operation_blocker);
        userOperationBlocker.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            userOperationBlocker.setBlockExclusiveViewList(block);
        } else {
            userOperationBlocker.setBlockExclusiveViewList(null);
        }
    }

    /**
     * Returns the tagged view finder fragment, or a new instance that is not added to the manager
     * here.
     */
    private ViewFinderFragment getViewFinderFragment(FragmentManager manager) {
        Fragment fragment =
                manager.findFragmentByTag(ViewFinderFragment.class.getName());
        if (fragment == null) {
            fragment = ViewFinderFragment.newInstance();
        }
        return (ViewFinderFragment) fragment;
    }

    /**
     * Looks up the fragment by its class-name tag. When add is true and none exists, a new
     * instance is created but not added to the manager. Collaborators are set on every lookup, so
     * a fragment the manager restored also gets the current ones. Unlike the basic fragment, this
     * one gets no system event notifier.
     */
    private ProModeMainFragment getProModeMainFragment(boolean add) {
        ProModeMainFragment fragment = (ProModeMainFragment) getFragmentManager()
                .findFragmentByTag(ProModeMainFragment.class.getName());
        if (fragment == null && add) {
            fragment = ProModeMainFragment.newInstance();
        }

        if (fragment != null) {
            fragment.setMessageController(mRequestMessageListener);
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }

        return fragment;
    }

    /**
     * Same lookup-or-create pattern as the other getters. This fragment receives only the
     * operator, screen launcher and message controller.
     */
    private MoreModeSelectionFragment getMoreModeSelectionFragment(boolean add) {
        MoreModeSelectionFragment fragment = (MoreModeSelectionFragment) getFragmentManager()
                .findFragmentByTag(MoreModeSelectionFragment.class.getName());
        if (fragment == null && add) {
            fragment = MoreModeSelectionFragment.newInstance();
        }

        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setMessageController(mRequestMessageListener);
        }

        return fragment;
    }

    /**
     * Same lookup-or-create pattern. The basic fragment is the only operation fragment that also
     * receives the system event notifier.
     */
    private BasicModeMainFragment getBasicModeMainFragment(boolean add) {
        BasicModeMainFragment fragment = (BasicModeMainFragment) getFragmentManager()
                .findFragmentByTag(BasicModeMainFragment.class.getName());
        if (fragment == null && add) {
            fragment = BasicModeMainFragment.newInstance();
        }

        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setSystemEventNotifier(mSystemEventNotifier);
            fragment.setMessageController(mRequestMessageListener);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }

        return fragment;
    }

    /**
     * Returns the tagged common operation fragment, or a new unadded instance; no collaborators
     * are set here.
     */
    private CommonOperationFragment getCommonOperationFragment(FragmentManager manager) {
        Fragment fragment =
                manager.findFragmentByTag(CommonOperationFragment.class.getName());
        if (fragment == null) {
            fragment = CommonOperationFragment.newInstance();
        }
        return (CommonOperationFragment) fragment;
    }
}
