/*
 * Passes each user operation on to the operation fragments, found by their class-name tags in the
 * fragment manager at the time of the call; fragments that are not added, or that do not listen,
 * are skipped.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Point;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.function.Consumer;

/**
 * Passes each user operation on to the fragments whose tags were given, visiting them in the order
 * of those tags. Every call looks the fragments up again in the fragment manager, so a fragment
 * added or removed between calls is seen at once. A tag with no fragment, a fragment that is not
 * added, or one that does not implement UserOperationListener is skipped. Each void operation goes
 * through notify and reaches every matching fragment, while onBackPressed stops at the first one
 * that consumes the key.
 */
public class UserOperationNotifier implements UserOperationListener {
    private final FragmentManager mFragmentManager;
    private final String[] mFragmentTags;

    public UserOperationNotifier(FragmentManager fragmentManager, String... fragmentTags) {
        mFragmentManager = fragmentManager;
        mFragmentTags = fragmentTags;
    }

    /**
     * The consumer holds one operation with its arguments captured by a lambda, so this single
     * loop serves every void method below.
     */
    private void notify(Consumer<UserOperationListener> call) {
        for (String tag : mFragmentTags) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            // instanceof is false for null, so a tag with no fragment is skipped here without a
            // separate null check.
            if (fragment instanceof UserOperationListener && fragment.isAdded()) {
                call.accept((UserOperationListener) fragment);
            }
        }
    }

    @Override
    public void onFinderTouchUp() {
        notify(UserOperationListener::onFinderTouchUp);
    }

    @Override
    public void onFinderClick(Point coordinate, boolean isTouchPositionOnPreciseFocusArea,
            boolean canObjectTracking) {
        notify(l -> l.onFinderClick(coordinate, isTouchPositionOnPreciseFocusArea, canObjectTracking));
    }

    @Override
    public void onFinderDoubleClick(Point coordinate, boolean isTouchPositionOnPreciseFocusArea) {
        notify(l -> l.onFinderDoubleClick(coordinate, isTouchPositionOnPreciseFocusArea));
    }

    @Override
    public void onFinderSwipe(Point currentPoint, Point lastPoint, Point downPoint) {
        notify(l -> l.onFinderSwipe(currentPoint, lastPoint, downPoint));
    }

    @Override
    public void onFocusPressed() {
        notify(UserOperationListener::onFocusPressed);
    }

    @Override
    public void onFocusPressedDuringSelftimer() {
        notify(UserOperationListener::onFocusPressedDuringSelftimer);
    }

    @Override
    public void onShutterPressedDuringSelftimer() {
        notify(UserOperationListener::onShutterPressedDuringSelftimer);
    }

    @Override
    public void onHardwareKeyHeld(EventProcedure.EventSource eventSource) {
        notify(l -> l.onHardwareKeyHeld(eventSource));
    }

    @Override
    public void onHardwareKeyReleased() {
        notify(UserOperationListener::onHardwareKeyReleased);
    }

    @Override
    public void onRemoconKeyPressed() {
        notify(UserOperationListener::onRemoconKeyPressed);
    }

    @Override
    public void onExternalDisplayConnected() {
        notify(UserOperationListener::onExternalDisplayConnected);
    }

    @Override
    public void onExternalDisplayDisconnected() {
        notify(UserOperationListener::onExternalDisplayDisconnected);
    }

    /** The first added fragment that consumes the back key ends the round. */
    @Override
    public boolean onBackPressed() {
        // Tag order sets the priority: with tags A then B where both consume the back key, only
        // A's onBackPressed runs and B is never asked.
        for (String tag : mFragmentTags) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            // The && short-circuits, so onBackPressed is called only on a fragment that is added
            // and is a listener.
            if (fragment instanceof UserOperationListener && fragment.isAdded()
                    && ((UserOperationListener) fragment).onBackPressed()) {
                return true;
            }
        }
        // Returned when no fragment consumed the key, including when no tags were given, leaving
        // the back key to the caller.
        return false;
    }
}
