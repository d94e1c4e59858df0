/*
 * Robolectric tests for a hint text controller that places its hint view inside a bare
 * FrameLayout. The listener writes each callback into mEvents as "shown <tag>" or "hidden <tag>",
 * so a test can check both which hints appeared and in what order. The first test checks a
 * timed-out message's text and that it goes once the main looper's clock passes its duration. The
 * second checks that hints stack by priority and that waiting hints come back as the ones above
 * them are cancelled.
 */
package jp.co.draratro.mc.camera.view.hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;

@RunWith(RobolectricTestRunner.class)
public class HintTextViewControllerTest {
    /**
     * The controller adds its hint view to this container, and shownText reads the message back
     * from it.
     */
    private final FrameLayout mContainer = new FrameLayout(RuntimeEnvironment.getApplication());
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> mEvents = new ArrayList<>();
    private final HintTextViewController mController = new HintTextViewController(mContainer,
            new HintTextViewController.HintTextContentListener() {
                @Override
                public void onHintTextShown(HintTextContent content) {
                    mEvents.add("shown " + content.getTag());
                }

                @Override
                public void onHintTextHidden(HintTextContent content) {
                    mEvents.add("hidden " + content.getTag());
                }

                // State changes are ignored; no test asserts on them.
                @Override
                public void onStateChanged() {
                }
            }, CapturingMode.PHOTO_BASIC);

    /**
     * findViewById returns null when no hint view has been added, so the cast chain throws; call
     * this only while a hint is shown.
     */
    private String shownText() {
        return ((TextView) mContainer.findViewById(R.id.hint_text_message)).getText().toString();
    }

    @Test
    public void timedOutMessageShowsItsTextAndGoesAfterItsDuration() {
        HintTextTimedOutMessage zoom = new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_AVAILABLE);
        // The assertions right after post run without idling the looper, so the hint text is
        // expected to be set synchronously.
        mController.post(zoom);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_zoom_not_available_txt), shownText());
        assertTrue(mController.isHintTextDisplayed(zoom.getTag()));

        // idleFor advances the paused main looper clock. At 2900 ms the hint is still shown, and
        // at 3100 ms in total it has gone, so its timeout must fall between those two values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(mController.isHintTextDisplayed(zoom.getTag()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A null top means nothing is left waiting below the timed-out message.
        assertNull(mController.referTop());
        assertFalse(mController.isHintTextDisplayed(zoom.getTag()));
        // Exactly one shown event and one hidden event are expected, in that order.
        assertEquals(List.of("shown " + zoom.getTag(), "hidden " + zoom.getTag()), mEvents);
    }

    @Test
    public void higherPriorityHintReplacesLowerOneWhichComesBackAfterIt() {
        mController.post(new HintTextQuickRecord());
        mController.post(new HintTextAutoPowerOff());
        // A later low-priority hint waits below the warning.
        mController.post(new HintTextConfigureStreamingSetting());
        // The tags are the hint class simple names, so getTag must return exactly these strings
        // for cancel and lookup to match.
        assertTrue(mController.isHintTextDisplayed("HintTextAutoPowerOff"));

        mController.cancel("HintTextAutoPowerOff");
        // The streaming-setting hint was posted last, yet it comes back before the quick-record
        // hint, which was posted first.
        assertTrue(mController.isHintTextDisplayed("HintTextConfigureStreamingSetting"));
        mController.cancel("HintTextConfigureStreamingSetting");
        assertTrue(mController.isHintTextDisplayed("HintTextQuickRecord"));
    }
}
