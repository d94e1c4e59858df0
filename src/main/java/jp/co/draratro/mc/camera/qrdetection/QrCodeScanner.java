/*
 * What QR detection needs from the screen that hosts it: starting a scan on the camera and showing
 * a message dialog. FragmentController implements it.
 */
package jp.co.draratro.mc.camera.qrdetection;

import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

public interface QrCodeScanner {
    void start();

    void requestShowDialog(DialogId dialogId);
}
