package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static jp.co.draratro.mc.camera.CameraScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.standin.CameraDeviceStandIn;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.widget.DialPicker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The capture aids of the camera screen (level meter, self-timer, display flash), each run as a user would, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityAidsTest {
    @Before
    public void setUp() {
        installHost();
        grantCameraAndMicrophone();
    }

    private static CameraActivity launch() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        return activity;
    }

    /** The view showing that text, or read out as it (an icon's content description). */
    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (text.contentEquals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        idle(1000);
    }

    private static void click(CameraActivity activity, String text) {
        click(shown(activity.getWindow().getDecorView(), text));
    }

    /** Picks PRO on the mode dial, then P in the pro screen's capturing mode menu. */
    private static void proModeP(CameraActivity activity) {
        DialPicker dial = activity.findViewById(R.id.mode_dial_picker);
        dial.performItemClick(java.util.Arrays.asList(CapturingUiMode.Companion.getTabModes()).indexOf(CapturingUiMode.PRO));
        idle(3000);
        click(activity.findViewById(R.id.mode));
        click(activity, "P");
        idle(2000);
    }

    /** In pro mode P the DISP button steps to the custom display, which shows the level meter. */
    @Test
    public void dispButtonShowsLevelMeter() {
        CameraActivity activity = launch();
        proModeP(activity);
        View meter = activity.findViewById(R.id.level_meter);
        assertEquals(View.GONE, meter.getVisibility());
        click(activity.findViewById(R.id.disp));
        click(activity.findViewById(R.id.disp));
        assertEquals(View.VISIBLE, meter.getVisibility());
    }

    /** With the self-timer chosen on the Fn menu, the camera key starts the count-down, and a photo is stored after it. */
    @Test
    public void selfTimerTakesPhoto() {
        CameraActivity activity = launch();
        proModeP(activity);
        click(activity.findViewById(R.id.fn_button));
        click(activity, "Drive mode Single shooting");
        click(activity, "Self-timer: 3 sec.");
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        int before = rows(images);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA));
        idle(1000);
        CameraViewModel viewModel = activity.getActivityViewModelProvider().get(CameraViewModel.class);
        assertTrue(viewModel.getCameraStatusModel().getSelftimering().getValue());
        assertEquals(before, rows(images));
        idle(8000);
        assertEquals(before + 1, rows(images));
    }

    /**
     * Launched for the front camera (as another app asks), the display flash set to auto in a dark scene
     * lights the screen while the capture button's photo is taken, and goes off after it.
     */
    @Test
    public void displayFlashLightsForTheFrontCamera() {
        CameraDeviceStandIn.sDarkScene = true;
        try {
            CameraActivity activity = Robolectric.buildActivity(CameraActivity.class,
                    new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true))
                    .setup().get();
            idle(3000);
            click(activity.findViewById(R.id.display_flash_mode));
            assertEquals(DisplayFlash.DISPLAY_AUTO, CameraProSetting.getInstance().get(CameraSettings.DISPLAY_FLASH));
            View flash = (View) activity.findViewById(R.id.display_flash_screen_shield).getParent();
            Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            int before = rows(images);
            View shutter = activity.findViewById(R.id.single_shooting);
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 0, 0, 0));
            boolean lit = false;
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            for (int t = 0; t < 3000 && rows(images) == before; ) {
                // a task at a time once the camera's reports arrive, so a lit screen is seen before it goes off
                if (main.isIdle()) {
                    idle(33);
                    t += 33;
                } else {
                    main.runOneTask();
                }
                lit |= flash.getVisibility() == View.VISIBLE;
            }
            assertTrue(lit);
            idle(1000, 33);
            assertEquals(before + 1, rows(images));
            assertEquals(View.GONE, flash.getVisibility());
        } finally {
            CameraDeviceStandIn.sDarkScene = false;
        }
    }
}
