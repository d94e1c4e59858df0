/*
 * Runs the gesture shutter against a recording host and operator, feeding it hand detections on
 * the Robolectric main looper with controlled time. The operator proxy and the host append to one
 * event list, so their calls can be checked in the order they happened. The host starts a real
 * SelfTimerFeedback of 1500 ms with a silent LED light, and its finish adds capture. This lets the
 * tests step the clock to the exact millisecond the countdown ends.
 */
package jp.co.draratro.mc.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import jp.co.draratro.mc.camera.CameraStatusNotifier.HandDetectionResult;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.LedLight;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.SelfTimerFeedback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GestureShutterTest {
    /**
     * Shared by the operator, the host and the timer callbacks; JUnit builds a new test instance
     * for each test, so each test starts with an empty list.
     */
    private final List<String> mEvents = new ArrayList<>();
    private final GestureShutterView mView = new GestureShutterView(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet().build());

    /**
     * Records each operator method name and returns null for every call.
     */
    private final CameraOperator mOperator = (CameraOperator) Proxy.newProxyInstance(
            CameraOperator.class.getClassLoader(), new Class<?>[] {CameraOperator.class},
            (proxy, method, args) -> {
                mEvents.add(method.getName());
                return null;
            });

    private final LedLight mNoLight = new LedLight() {
        @Override
        public void turnOn() {
        }

        @Override
        public void turnOff() {
        }
    };

    /** Starts the 1.5 second gesture countdown as the controller's gesture host does. */
    private final GestureShutter.GestureShutterHost mHost = new GestureShutter.GestureShutterHost() {
        @Override
        public boolean canShowGestureShutterView() {
            return true;
        }

        @Override
        public GestureShutterView getGestureShutterView() {
            return mView;
        }

        @Override
        public void showGestureShutterView() {
            mEvents.add("show");
        }

        @Override
        public void hideGestureShutterView() {
            mEvents.add("hide");
        }

        @Override
        public void startGestureShutterCountDown() {
            mEvents.add("countdown");
            // The assertions rely on this 1500 ms: capture must appear 1500 ms after the countdown
            // starts, and not at 1499.
            new SelfTimerFeedback(1500, mNoLight, false, new SelfTimerFeedback.SelfTimerFeedbackListener() {
                @Override
                public void onCountDownFinished() {
                    mEvents.add("capture");
                }

                @Override
                public void onBlinkFinished() {
                }

                @Override
                public void onSoundTypeChange(long countDownRemainingMillis) {
                }
            }).start(0);
        }
    };

    /**
     * Every detection reuses this one result.
     */
    private static final HandDetectionResult HAND = new HandDetectionResult(new Rect(10, 10, 50, 60), 400, 300);

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Each detection is followed by 250 ms of main looper time, so four detections fall at 0, 250,
     * 500 and 750 ms and leave the clock at 1000 ms.
     */
    private void handFor(GestureShutter shutter, int detections) {
        for (int i = 0; i < detections; i++) {
            shutter.onDetected(HAND);
            idle(250);
        }
    }

    @Test
    public void handHeldUpStartsTheTimerWhichCaptures() {
        GestureShutter shutter = new GestureShutter(mHost, mOperator);
        shutter.startGestureShutter();
        assertEquals(List.of("startHandDetection", "show"), mEvents);

        handFor(shutter, 4);
        assertFalse(mEvents.contains("countdown"));
        // The fifth detection, 1000 ms after the first, is the one expected to start the
        // countdown.
        shutter.onDetected(HAND);
        assertTrue(mEvents.contains("countdown"));
        idle(1499);
        assertFalse(mEvents.contains("capture"));
        idle(1);
        assertEquals("capture", mEvents.get(mEvents.size() - 1));

        shutter.stopGestureShutter();
        assertEquals(List.of("stopHandDetection", "hide"), mEvents.subList(mEvents.size() - 2, mEvents.size()));
    }

    @Test
    public void handThatLeavesOrUnwritableStorageStartsNothing() {
        GestureShutter shutter = new GestureShutter(mHost, mOperator);
        shutter.startGestureShutter();
        handFor(shutter, 3);
        // Trace: detections fall at 0, 250 and 500 ms, then 250 plus 600 ms pass, so the next run
        // starts 850 ms after the last detection; that run of four must not reach the countdown.
        idle(600);
        handFor(shutter, 4);
        assertFalse(mEvents.contains("countdown"));

        // With the shutter disabled, even eight detections, 2 seconds of hand, start nothing.
        shutter.setEnabled(false);
        handFor(shutter, 8);
        assertFalse(mEvents.contains("countdown"));
    }
}
