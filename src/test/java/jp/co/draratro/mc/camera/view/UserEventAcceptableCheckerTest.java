/*
 * Checks which user event kinds the checker lets through after state events such as dialogs, fatal
 * dialogs, camera key disabling and camera setting changes. JUnit builds a fresh test instance,
 * and so a fresh checker, for each test.
 */
package jp.co.draratro.mc.camera.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UserEventAcceptableCheckerTest {
    private final UserEventAcceptableChecker checker = new UserEventAcceptableChecker();

    @Test
    public void openDialogsRefuseKeyDownsUntilAllClosedButKeepKeyUps() {
        // Two opens and one close still leave a dialog open, so the test expects the checker to
        // count dialogs rather than keep a single flag.
        checker.occurEvent(UserEventKind.DIALOG_OPENED);
        checker.occurEvent(UserEventKind.DIALOG_OPENED);
        checker.occurEvent(UserEventKind.DIALOG_CLOSED);
        assertFalse(checker.isAcceptableEvent(UserEventKind.CAMERA_KEY_DOWN));
        assertFalse(checker.isAcceptableEvent(UserEventKind.VOLUME_KEY_DOWN));
        // Key ups and events of the unrelated kind still pass while an ordinary dialog is open.
        assertTrue(checker.isAcceptableEvent(UserEventKind.CAMERA_KEY_UP));
        assertTrue(checker.isAcceptableEvent(UserEventKind.NON_RELATION_EVENT_WITH_ACCEPTOR));
        checker.occurEvent(UserEventKind.DIALOG_CLOSED);
        assertTrue(checker.isAcceptableEvent(UserEventKind.CAMERA_KEY_DOWN));
    }

    @Test
    public void fatalDialogRefusesKeyUpsToo() {
        // A fatal dialog also refuses key ups and the on-screen capture button.
        checker.occurEvent(UserEventKind.FATAL_DIALOG_OPENED);
        assertFalse(checker.isAcceptableEvent(UserEventKind.ZOOM_KEY_UP));
        assertFalse(checker.isAcceptableEvent(UserEventKind.CAPTURE_BUTTON));
        checker.occurEvent(UserEventKind.FATAL_DIALOG_CLOSED);
        assertTrue(checker.isAcceptableEvent(UserEventKind.ZOOM_KEY_UP));
    }

    @Test
    public void disabledCameraKeyRefusesCaptureButNotZoom() {
        // Disabling the camera key blocks capture inputs but leaves zoom keys accepted.
        checker.occurEvent(UserEventKind.DISABLE_CAMERA_KEY);
        assertFalse(checker.isAcceptableEvent(UserEventKind.CAMERA_KEY_DOWN));
        assertFalse(checker.isAcceptableEvent(UserEventKind.CAPTURE_BUTTON));
        assertTrue(checker.isAcceptableEvent(UserEventKind.ZOOM_KEY_DOWN));
        checker.occurEvent(UserEventKind.ENABLE_CAMERA_KEY);
        assertTrue(checker.isAcceptableEvent(UserEventKind.CAMERA_KEY_DOWN));
    }

    @Test
    public void settingChangeRefusesKeyDownsUntilChangedAndResetForgetsAll() {
        checker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);
        assertFalse(checker.isAcceptableEvent(UserEventKind.ZOOM_KEY_DOWN));
        checker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
        assertTrue(checker.isAcceptableEvent(UserEventKind.ZOOM_KEY_DOWN));
        // A pending setting change and an open fatal dialog together; reset must clear both so
        // that a camera key down passes again.
        checker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);
        checker.occurEvent(UserEventKind.FATAL_DIALOG_OPENED);
        checker.reset();
        assertTrue(checker.isAcceptableEvent(UserEventKind.CAMERA_KEY_DOWN));
    }
}
