/*
 * The views that FocusRectangles draws in: its container, the face frames and the pro-mode
 * container of the focus control button. Any of them may be missing.
 */
package jp.co.draratro.mc.camera.view.focus;

import android.view.View;
import android.view.ViewGroup;

public class FocusRectanglesViewList {
    public ViewGroup rectanglesContainer;
    public View[] faceViewList = new View[0];
    public ViewGroup proModeContainer;
}
