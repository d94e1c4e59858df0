/*
 * Shows what a detected QR code holds, one kind for each type of result. The left button
 * closes it; tapping the message acts on the result where the caller sets a listener.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.view.View;

import jp.co.draratro.mc.camera.R;

public class HintTextQrDetect extends HintTextContent {
    public enum MessageType {
        QR_DETECT_RESULT_URL,
        QR_DETECT_RESULT_WIFI,
        QR_DETECT_RESULT_OTHER,
        QR_DETECT_CANNOT_CONNECT_WIFI,
        QR_DETECT_CONNECT_MATTER
    }

    private final MessageType mMessageType;
    private String mMessageString;
    private View.OnClickListener mMessageListener;
    private View.OnClickListener mLeftButtonListener;

    public HintTextQrDetect(MessageType messageType) {
        mMessageType = messageType;
    }

    public static String createTag(MessageType messageType) {
        return HintTextQrDetect.class.getSimpleName() + "." + messageType.name();
    }

    @Override
    public String getTag() {
        return createTag(mMessageType);
    }

    public void setMessageString(String message) {
        mMessageString = message;
    }

    /** A string the caller set wins over the type's own text. */
    @Override
    public String getMessageString() {
        if (mMessageString != null) {
            return mMessageString;
        }
        switch (mMessageType) {
            case QR_DETECT_CANNOT_CONNECT_WIFI:
                return getString(R.string.camera_strings_qrcode_connect_wifi_setting_txt);
            case QR_DETECT_CONNECT_MATTER:
                return getString(R.string.hint_qr_detect_connect_matter_txt);
            default:
                return getString(R.string.hint_qr_detect_result_other_txt);
        }
    }

    public void setMessageListener(View.OnClickListener listener) {
        mMessageListener = listener;
    }

    @Override
    public View.OnClickListener getMessageListener() {
        return mMessageListener;
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        mLeftButtonListener = listener;
    }

    @Override
    public int getLeftButtonResourceId() {
        return R.drawable.hint_text_close_icn;
    }

    @Override
    public View.OnClickListener getLeftButtonListener() {
        return mLeftButtonListener;
    }
}
