/*
 * What a message dialog is asked to show: its DialogId, which picks the message and the button.
 * Kept in the dialog fragment's arguments, so it survives the fragment being recreated.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import java.io.Serializable;

public class MessageDialogRequest implements Serializable {
    public DialogId mDialogId;
}
