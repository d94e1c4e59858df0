/*
 * The kinds of user and UI events the controller reports to its UserEventAcceptableChecker, which
 * decides from them whether a later key or button event is accepted.
 */
package jp.co.draratro.mc.camera.view;

public enum UserEventKind {
    /** An event that neither changes nor depends on the checker's state, such as a finder touch. */
    NON_RELATION_EVENT_WITH_ACCEPTOR,
    CAPTURE_BUTTON,
    CAMERA_KEY_DOWN,
    CAMERA_KEY_UP,
    VOLUME_KEY_DOWN,
    VOLUME_KEY_UP,
    ZOOM_KEY_DOWN,
    ZOOM_KEY_UP,
    DIALOG_OPENED,
    DIALOG_CLOSED,
    FATAL_DIALOG_OPENED,
    FATAL_DIALOG_CLOSED,
    WARNING_HINT_TEXT_OPENED,
    WARNING_HINT_TEXT_CLOSED,
    ENABLE_CAMERA_KEY,
    DISABLE_CAMERA_KEY,
    /** A camera setting has started to change; it ends with CAMERA_SETTING_CHANGED. */
    CHANGE_CAMERA_SETTING,
    CAMERA_SETTING_CHANGED
}
