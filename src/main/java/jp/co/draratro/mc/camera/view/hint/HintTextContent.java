/*
 * A hint text the viewfinder shows over the preview. The tag tells one hint from another, so
 * a shown hint can be hidden again by it. A kind of hint overrides the parts it has; -1 stands
 * for a resource it has not.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.view.Gravity;
import android.view.View;

public abstract class HintTextContent {
    /** FORCE_WRAP breaks the message again whenever the width it may take changes. */
    public enum MessageWrapType {
        NORMAL,
        FORCE_WRAP
    }

    public abstract String getTag();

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
