/*
 * Shows the app's message dialogs and hint texts; the screens hand their messages to it.
 */
package jp.co.draratro.mc.camera.view;

import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

public interface MessageController {
    void showDialog(DialogId dialogId, Object... options);

    void showDialog(DialogId dialogId, String tag, Object... options);

    void showHintText(HintTextContent hint);

    void hideHintText(String title);
}
