/*
 * Told of the user's actions on the focus frames and the focus control button.
 */
package jp.co.draratro.mc.camera.view.focus;

import android.graphics.Point;

public interface FocusActionListener {
    /** A face frame was tapped; the point is the face's centre on the preview. */
    void onFaceSelected(Point focusPoint);

    void onTouchFocusVisibilityChanged(boolean isShown);

    void onTouchFocusCleared();

    /** The focus control button was pressed. */
    void onTouched();

    void onLongPressed();

    void onReleased();

    void onCanceled();

    /** The touch focus frame was tapped to cancel it. */
    void onCancelButtonClicked();

    /** A face frame was tapped while face touch capture is on. */
    void onFaceTouched();
}
