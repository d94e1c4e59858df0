/*
 * What a message dialog is asked to show: its DialogId, which picks the message and the button,
 * the tag its caller gave, and the values that the dialog's answer acts on (an add-on app's intent
 * and request code).
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import java.io.Serializable;

public class MessageDialogRequest implements Serializable {
    public DialogId mDialogId;
    public String mMessageList;
    public Object[] mOptions;
}
