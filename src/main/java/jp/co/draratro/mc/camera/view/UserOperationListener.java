/*
 * The user operations the controller passes on to the operation fragments (finder taps and
 * swipes, hardware and remote keys, focus and shutter presses, the external display). Each
 * fragment overrides those it reacts to.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Point;

public interface UserOperationListener {
    default void onFinderTouchUp() {}

    default void onFinderClick(Point coordinate, boolean isTouchPositionOnPreciseFocusArea,
            boolean canObjectTracking) {}

    default void onFinderDoubleClick(Point coordinate, boolean isTouchPositionOnPreciseFocusArea) {}

    default void onFinderSwipe(Point currentPoint, Point lastPoint, Point downPoint) {}

    default void onFocusPressed() {}

    default void onFocusPressedDuringSelftimer() {}

    default void onShutterPressedDuringSelftimer() {}

    default void onHardwareKeyHeld(EventProcedure.EventSource eventSource) {}

    default void onHardwareKeyReleased() {}

    default void onRemoconKeyPressed() {}

    default void onExternalDisplayConnected() {}

    default void onExternalDisplayDisconnected() {}

    /** Returns true when the fragment consumed the back key. */
    default boolean onBackPressed() {
        return false;
    }
}
