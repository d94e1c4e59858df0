/*
 * Robolectric tests that feed synthetic touch events to the capture widgets and record each
 * listener call as a string in mEvents. Each test compares that list in full against the expected
 * order.
 */
package jp.co.draratro.mc.camera.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The capture buttons hand on a finger's release however the touch ends. */
@RunWith(RobolectricTestRunner.class)
public class CaptureButtonTest {
    /**
     * JUnit builds a new instance for each test, so the list and the activity start fresh every
     * time.
     */
    private final List<String> mEvents = new ArrayList<>();
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the point is (1,1). A long press is reached
        // by advancing the looper, not through these timestamps.
        return MotionEvent.obtain(now, now, action, 1, 1, 0);
    }

    /** A touch the system cancels stops an unlocked quick recording, and releases no hold besides. */
    @Test
    public void aCancelledTouchStopsTheQuickRecording() {
        CaptureButton button = new CaptureButton(mActivity);
        mActivity.setContentView(button);
        button.setQuickRecordListener(new CaptureButton.QuickRecordEventListener() {
            @Override public void startQuickRecord() { mEvents.add("start"); }
            @Override public void lockQuickRecord() { mEvents.add("lock"); }
            @Override public void stopQuickRecord() { mEvents.add("stop"); }
            // Zoom deltas are ignored; only start, lock and stop are followed.
            @Override public void startZoom(float diff) { }
        });
        button.setButtonHoldEventListener(new CaptureButton.ButtonHoldEventListener() {
            @Override public void onCaptureButtonHold() { mEvents.add("hold"); }
            @Override public void onCaptureButtonRelease() { mEvents.add("release"); }
        });
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // Advancing the main looper 100 ms past the long-press timeout lets the long press start
        // the quick recording while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL));
        assertEquals(List.of("start", "stop"), mEvents);
    }

    /** A button disabled while a finger holds it (the mode changes) still hears the finger lift. */
    @Test
    public void aButtonDisabledWhileHeldReportsItsRelease() {
        PushImageButton button = new PushImageButton(mActivity);
        mActivity.setContentView(button);
        button.setOnPressListener(v -> mEvents.add("press"));
        button.setOnReleaseListener(v -> mEvents.add("release"));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        button.setEnabled(false);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(List.of("press", "release"), mEvents);
    }
}
