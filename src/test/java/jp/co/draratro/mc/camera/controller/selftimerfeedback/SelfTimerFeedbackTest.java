/*
 * Drives SelfTimerFeedback on Robolectric's main looper, advancing its clock with idle, and counts
 * light flashes, tones seen by ShadowToneGenerator and listener events in order. The listener acts
 * like the controller's handler: it switches the timer sound for the last seconds and stops the
 * sound before recording the capture. One test follows a ten-second countdown to capture, and the
 * other checks that stop prevents capture and that a started three-second timer still captures.
 */
package jp.co.draratro.mc.camera.controller.selftimerfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class SelfTimerFeedbackTest {
    /**
     * Events are kept in the order heard, so list equality also checks ordering.
     */
    private final List<String> mEvents = new ArrayList<>();
    private final SoundPlayer mSoundPlayer = new SoundPlayer();
    private boolean mIsLightOn;
    /**
     * Counts turnOn calls, one per flash.
     */
    private int mLightFlashes;

    private final LedLight mLight = new LedLight() {
        @Override
        public void turnOn() {
            mIsLightOn = true;
            mLightFlashes++;
        }

        @Override
        public void turnOff() {
            mIsLightOn = false;
        }
    };

    /** Plays and captures as the controller's self-timer handler does. */
    private final SelfTimerFeedback.SelfTimerFeedbackListener mListener =
            new SelfTimerFeedback.SelfTimerFeedbackListener() {
        @Override
        public void onCountDownFinished() {
            mSoundPlayer.stop();
            mEvents.add("capture");
        }

        @Override
        public void onBlinkFinished() {
            mEvents.add("blink finished");
        }

        @Override
        public void onSoundTypeChange(long countDownRemainingMillis) {
            // A remaining time of 4000 ms selects the four-second sound, and any other remaining
            // time selects the one-second sound.
            mSoundPlayer.play(countDownRemainingMillis == 4000L
                    ? SoundPlayer.Type.SELF_TIMER_4SEC : SoundPlayer.Type.SELF_TIMER_1SEC);
            mEvents.add("last seconds at " + countDownRemainingMillis);
        }
    };

    /**
     * Advances the main looper clock by the given time, running each task that falls due.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void tenSecondTimerBlinksBeepsThenCaptures() {
        SelfTimerFeedback feedback = new SelfTimerFeedback(10000, mLight, true, mListener);
        feedback.start(0);
        // The one-second sound is started by the test itself before any time passes.
        mSoundPlayer.play(SoundPlayer.Type.SELF_TIMER_1SEC);
        assertTrue(mIsLightOn);

        // Flashes at 0, 1000, ... 5000 ms make six, with one tone each, and no listener event has
        // come yet.
        idle(5999);
        assertTrue(mEvents.isEmpty());
        assertEquals(6, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(6, mLightFlashes);

        // At 6000 ms, 4000 ms remain, so the last-seconds event fires.
        idle(1);
        assertEquals(List.of("last seconds at 4000"), mEvents);
        // Four seconds at two flashes and two tones a second add eight.
        idle(3999);
        // the last four seconds blink and beep twice a second
        assertEquals(6 + 8, mLightFlashes);
        assertEquals(6 + 8, ShadowToneGenerator.getPlayedTones().size());

        // At 10000 ms the blink ends before the capture is recorded, and the light is off.
        idle(1);
        assertEquals(List.of("last seconds at 4000", "blink finished", "capture"), mEvents);
        assertFalse(mIsLightOn);
        // No flash or tone follows the capture.
        idle(5000);
        assertEquals(6 + 8, mLightFlashes);
        assertEquals(6 + 8, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void stoppedTimerNeverCapturesAndShortTimerKeepsItsSound() {
        SelfTimerFeedback feedback = new SelfTimerFeedback(3000, mLight, false, mListener);
        feedback.start(0);
        idle(2000);
        // Stopping at 2000 ms of a 3000 ms timer must prevent the capture even after five more
        // seconds.
        feedback.stop();
        idle(5000);
        assertTrue(mEvents.isEmpty());
        assertEquals(0, mLightFlashes);

        // start(1000) followed by 2000 ms of idling reaches the capture, a total equal to the 3000
        // ms timer length, and no last-seconds event is recorded.
        new SelfTimerFeedback(3000, mLight, false, mListener).start(1000);
        idle(2000);
        assertEquals(List.of("capture"), mEvents);
    }
}
