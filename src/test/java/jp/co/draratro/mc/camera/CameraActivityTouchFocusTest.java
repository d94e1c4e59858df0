package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.described;
import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.standin.CameraDeviceStandIn;
import jp.co.draratro.mc.camera.util.PositionConverter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on the viewfinder in pro mode focuses the camera there, or marks the subject to track. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTouchFocusTest {
    private CameraActivity activity;

    /** Pro mode P, its first-in dialog read through to the end. */
    @Before
    public void setUp() {
        installHost();
        grantCameraAndMicrophone();
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_PRO_P);
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        for (int page = 0; page < 3; page++) {
            activity.findViewById(R.id.next_button).performClick();
            idle(500);
        }
    }

    /** A finger on the screen at x, y. */
    private void tap(int x, int y) {
        View screen = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    @Test
    public void tapShowsTheFocusFrameAndFocusesThere() {
        tap(160, 200);
        View frame = activity.findViewById(R.id.auto_focus_rect);
        int[] at = new int[2];
        frame.getLocationOnScreen(at);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(160, at[0] + frame.getWidth() / 2);
        assertEquals(200, at[1] + frame.getHeight() / 2);
        // the camera's request carries the frame's region, on its sensor, as its focus region
        MeteringRectangle[] regions = CameraDeviceStandIn.lastRequest().get(CaptureRequest.CONTROL_AF_REGIONS);
        assertEquals(1, regions.length);
        Rect onScreen = PositionConverter.getInstance().convertFromOriginalActiveArrayToView(regions[0].getRect());
        assertEquals(160, onScreen.centerX());
        assertEquals(200, onScreen.centerY());
    }

    /** Focus area Tracking from the Fn menu: a tap marks the subject, the half press starts tracking it there. */
    @Test
    public void halfPressTracksTheTappedSubject() {
        View screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.fn_button).performClick();
        idle(500);
        described(screen, "Focus area Wide").performClick();
        idle(500);
        described(screen, "Tracking").performClick();
        activity.findViewById(R.id.fn_button).performClick();
        idle(500);
        tap(160, 200);
        View frame = activity.findViewById(R.id.auto_focus_rect);
        int touchFrame = frame.getWidth();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FOCUS));
        idle(1000);
        // the frame now shows the object the camera reports tracking, at the tap
        int[] at = new int[2];
        frame.getLocationOnScreen(at);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertNotEquals(touchFrame, frame.getWidth());
        assertEquals(160, at[0] + frame.getWidth() / 2);
        assertEquals(200, at[1] + frame.getHeight() / 2);
    }
}
