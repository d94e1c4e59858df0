/*
 * The messages the user can ask never to see again: guides and first-use dialogs, consent and
 * permission notes, and the results of a QR code read.
 */
package jp.co.draratro.mc.camera.setting;

public enum MessageType {
    PRO_MODE_FIRST_IN_DIALOG,
    PHOTOS_TAKEN_IN_PRO_MODE,
    SHUTTER_SPEED_FOCUS_GUIDE,
    SETUP_WIZARD_SAVE_LOCATION_PERMISSION,
    REMOCON_CTA_DATA_CONSENT,
    STREAMING_PERMISSIONS,
    STREAMING_NOTES_ON_USE_CHECK,
    STREAMING_PRIVACY_POLICY_CHECK,
    QR_DETECT_RESULT_URL,
    QR_DETECT_RESULT_WIFI,
    QR_DETECT_RESULT_OTHER,
    QR_DETECT_CANNOT_CONNECT_WIFI,
    QR_DETECT_CONNECT_MATTER
}
