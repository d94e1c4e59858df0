/*
 * What the USB sub-display accessory tells the app: a command it sent, that it was connected or
 * disconnected, and that it needs the keyguard dismissed before it can be connected.
 */
package jp.co.draratro.mc.camera.subdisplay;

public interface UsbResponseListener {
    void onDataReceived(String data);

    void onUsbConnected();

    void onUsbDisconnected();

    void onDissmissKeyguardRequested();
}
