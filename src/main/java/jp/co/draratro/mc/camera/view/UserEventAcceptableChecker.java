/*
 * Decides whether a user event is accepted, from the dialog, hint, camera-key and setting events
 * that occurred before it. A fatal dialog refuses every key and button event. An open dialog, a
 * camera setting that is still changing, or (for the camera key and capture button) a disabled
 * camera key refuses the events that start an operation (key downs and the capture button); the
 * key ups that end one stay accepted, so a held key can always be released.
 */
package jp.co.draratro.mc.camera.view;

public class UserEventAcceptableChecker {
    private int mOpenedDialogs;
    private int mOpenedFatalDialogs;
    private boolean mIsCameraKeyDisabled;
    private boolean mIsCameraSettingChanging;

    public synchronized void occurEvent(UserEventKind kind) {
        switch (kind) {
            case DIALOG_OPENED:
                mOpenedDialogs++;
                break;
            case DIALOG_CLOSED:
                mOpenedDialogs = Math.max(0, mOpenedDialogs - 1);
                break;
            case FATAL_DIALOG_OPENED:
                mOpenedFatalDialogs++;
                break;
            case FATAL_DIALOG_CLOSED:
                mOpenedFatalDialogs = Math.max(0, mOpenedFatalDialogs - 1);
                break;
            case ENABLE_CAMERA_KEY:
                mIsCameraKeyDisabled = false;
                break;
            case DISABLE_CAMERA_KEY:
                mIsCameraKeyDisabled = true;
                break;
            case CHANGE_CAMERA_SETTING:
                mIsCameraSettingChanging = true;
                break;
            case CAMERA_SETTING_CHANGED:
                mIsCameraSettingChanging = false;
                break;
            default:
                break;
        }
    }

    public synchronized boolean isAcceptableEvent(UserEventKind kind) {
        switch (kind) {
            case CAPTURE_BUTTON:
            case CAMERA_KEY_DOWN:
                return mOpenedFatalDialogs == 0 && mOpenedDialogs == 0 && !mIsCameraSettingChanging
                        && !mIsCameraKeyDisabled;
            case VOLUME_KEY_DOWN:
            case ZOOM_KEY_DOWN:
                return mOpenedFatalDialogs == 0 && mOpenedDialogs == 0 && !mIsCameraSettingChanging;
            case CAMERA_KEY_UP:
            case VOLUME_KEY_UP:
            case ZOOM_KEY_UP:
                return mOpenedFatalDialogs == 0;
            default:
                return true;
        }
    }

    /** Forgets every event, as on resume. */
    public synchronized void reset() {
        mOpenedDialogs = 0;
        mOpenedFatalDialogs = 0;
        mIsCameraKeyDisabled = false;
        mIsCameraSettingChanging = false;
    }
}
