/*
 * A hint text the viewfinder shows over the preview. The tag tells one hint from another, so
 * a shown hint can be hidden again by it. A kind of hint overrides the parts it has; -1 stands
 * for a resource it has not.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.view.Gravity;
import android.view.View;

import jp.co.draratro.mc.camera.CameraApplication;

public abstract class HintTextContent {
    /** A shown hint gives way only to one of the same or a higher priority. */
    public enum HintPriority {
        LOW,
        HIGH
    }

    /** FORCE_WRAP breaks the message again whenever the width it may take changes. */
    public enum MessageWrapType {
        NORMAL,
        FORCE_WRAP
    }

    public abstract String getTag();

    public HintPriority getPriority() {
        return HintPriority.LOW;
    }

    /** 0: the hint stays until it is cancelled; else it times out after this many ms. */
    public int getDurationMillis() {
        return 0;
    }

    /** A hint shown once stays away until the displayed flags are reset. */
    public boolean isDisplayedOnce() {
        return false;
    }

    public boolean canDisplayInMoreUiMode() {
        return false;
    }

    /** The hint's text from the app's resources. */
    protected static String getString(int resId, Object... args) {
        return CameraApplication.getContext().getString(resId, args);
    }

    public String getMessageString() {
        return null;
    }

    public MessageWrapType getMessageWrapType() {
        return MessageWrapType.NORMAL;
    }

    /** 0 or less: as many lines as the message takes. */
    public int getMessageLines() {
        return 0;
    }

    public int getMessageGravity() {
        return Gravity.CENTER;
    }

    public View.OnClickListener getMessageListener() {
        return null;
    }

    public int getMessageDescriptionResourceId() {
        return -1;
    }

    public int getLeftButtonResourceId() {
        return -1;
    }

    public View.OnClickListener getLeftButtonListener() {
        return null;
    }

    public int getLeftButtonDescriptionResourceId() {
        return -1;
    }

    public int getRightButtonResourceId() {
        return -1;
    }

    public View.OnClickListener getRightButtonListener() {
        return null;
    }

    public int getRightButtonDescriptionResourceId() {
        return -1;
    }

    public boolean isTransparentBackground() {
        return false;
    }
}
