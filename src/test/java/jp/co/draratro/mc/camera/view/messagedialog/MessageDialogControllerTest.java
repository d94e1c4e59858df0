/*
 * Drives a message dialog controller on a plain activity, with its five callbacks wired in the
 * order positive, negative, cancel, dismiss and open. Each callback appends "<callback> <dialog
 * id>" to heard. The test checks that an invalid id opens nothing and that queued requests show
 * one at a time. It also checks that removing the showing dialog brings up the next one once the
 * main looper runs, and that clear closes the rest. The final list fixes the exact callback order.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogControllerTest {
    private final List<String> heard = new ArrayList<>();

    /**
     * Only mDialogId is written, directly on the field; every other request field keeps its
     * default.
     */
    private static MessageDialogRequest request(DialogId id) {
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = id;
        return request;
    }

    @Test
    public void dialogsShowOneAtATimeAndRemovingTheShowingOneShowsTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AppCompat theme is applied before the controller is built, so dialogs created from
        // this activity get it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // The cast holds because Robolectric creates the application class declared in the
        // manifest.
        CameraApplication app = (CameraApplication) activity.getApplication();
        MessageDialogController controller = new MessageDialogController(activity,
                SettingsFactory.create(app, app.getStorage()).getMessageSettings(),
                r -> heard.add("positive " + r.mDialogId), r -> heard.add("negative " + r.mDialogId),
                r -> heard.add("cancel " + r.mDialogId), r -> heard.add("dismiss " + r.mDialogId),
                r -> heard.add("open " + r.mDialogId));
        // DLG_INVALID leaves no dialog open and fires no callback, since the final list has no
        // entry for it.
        controller.request(request(DialogId.DLG_INVALID));
        assertFalse(controller.isOpened());

        controller.request(request(DialogId.DUE_TO_NO_NETWORK));
        // The second request queues behind the first, which stays current.
        controller.request(request(DialogId.ADD_YOUTUBE_EVENT_EXECUTING));
        assertTrue(controller.isCurrentDialogInList(Collections.singletonList(DialogId.DUE_TO_NO_NETWORK)));

        // Removing the current dialog fires negative and then dismiss for it, never cancel. The
        // queued one opens only after the looper idles.
        controller.removeDialogsInList(Collections.singletonList(DialogId.DUE_TO_NO_NETWORK));
        ShadowLooper.idleMainLooper();
        assertTrue(controller.isCurrentDialogInList(Collections.singletonList(DialogId.ADD_YOUTUBE_EVENT_EXECUTING)));

        // clear closes the remaining dialog the same way, with negative and then dismiss.
        controller.clear();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.isOpened());
        assertEquals(List.of("open DUE_TO_NO_NETWORK", "negative DUE_TO_NO_NETWORK", "dismiss DUE_TO_NO_NETWORK",
                "open ADD_YOUTUBE_EVENT_EXECUTING", "negative ADD_YOUTUBE_EVENT_EXECUTING",
                "dismiss ADD_YOUTUBE_EVENT_EXECUTING"), heard);
    }
}
