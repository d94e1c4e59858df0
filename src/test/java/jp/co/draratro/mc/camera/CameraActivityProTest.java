package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.described;
import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static jp.co.draratro.mc.camera.CameraScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.databinding.FragmentProModeMainBinding;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.standin.CameraDeviceStandIn;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Pro mode through the launcher: its controls set the camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityProTest {
    private final CameraProSetting settings = CameraProSetting.getInstance();
    private CameraActivity activity;
    private FragmentProModeMainBinding pro;

    @Before
    public void setUp() {
        installHost();
        grantCameraAndMicrophone();
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        ((ViewGroup) activity.findViewById(R.id.mode_dial_picker)).getChildAt(0).performClick(); // "Pro"
        idle(3000);
        pro = ReflectionHelpers.getField(activity.getSupportFragmentManager()
                .findFragmentByTag(ProModeMainFragment.class.getName()), "_binding");
    }

    private static <T> T request(CaptureRequest.Key<T> key) {
        return CameraDeviceStandIn.lastRequest().get(key);
    }

    private void click(View v) {
        v.performClick();
        idle(1500);
    }

    /** Picks a mode in the menu of the top pane's mode button. */
    private void proMode(int item) {
        click(pro.topPane.mode);
        click(((ViewGroup) ((ViewGroup) pro.proModeCapturingModeMenu.getRoot()).getChildAt(0)).getChildAt(item));
    }

    /** PRO on the mode dial, P in the pro mode menu; EV + on the dial and Daylight from the Fn menu reach the camera. */
    @Test
    public void proControlsSetTheCamera() {
        proMode(1);
        assertEquals(CapturingMode.PHOTO_PRO_P, settings.getCurrentCapturingMode());
        // the pro lens slider lists the logical cameras only
        assertEquals(View.VISIBLE, pro.proModeLens.sliderWide.getRoot().getVisibility());
        assertEquals(View.GONE, pro.proModeLens.sliderWidePhysical.getRoot().getVisibility());
        click(pro.bottomMainDial.fragmentOperationRightPaneCtrlEv.plus);
        assertNotEquals(Ev.ZERO, settings.get(CameraSettings.EV));
        assertEquals(Math.round(settings.get(CameraSettings.EV).getEvValue() * 3),
                (int) request(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));
        View screen = activity.getWindow().getDecorView();
        click(activity.findViewById(R.id.fn_button));
        click(described(screen, "White balance AWB"));
        click(described(screen, activity.getString(R.string.camera_strings_wb_daylight_txt)));
        assertEquals(WhiteBalance.DAYLIGHT, settings.get(CameraSettings.WHITE_BALANCE));
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT, (int) request(CaptureRequest.CONTROL_AWB_MODE));
    }

    /** MF from the Fn menu's focus mode, FAR held on the MF slider, then the focus magnifier. */
    @Test
    public void manualFocusAndMagnifierSetTheCamera() {
        proMode(1);
        click(activity.findViewById(R.id.fn_button));
        click(described(activity.getWindow().getDecorView(), "Focus mode AF-C"));
        assertEquals("Focus mode", pro.popUpSubmenu.titleArea.fnItemLabelTitle.getText().toString());
        assertEquals(View.GONE, pro.popUpSubmenu.isoSubmenu.getRoot().getVisibility());
        click(described(pro.popUpSubmenu.valueArea.picker, "MF"));
        click(activity.findViewById(R.id.fn_button));
        Object before = request(CaptureRequest.LENS_FOCUS_DISTANCE);
        View far = pro.proModeMfSlider.mfSlider.mfSliderFar;
        far.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(500);
        far.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1000);
        assertTrue(pro.proModeMfSlider.mfSlider.mfSliderSeekBar.getProgress() > 0);
        assertEquals(CaptureRequest.CONTROL_AF_MODE_OFF, (int) request(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(settings.get(CameraSettings.FOCUS_DISTANCE), request(CaptureRequest.LENS_FOCUS_DISTANCE));
        assertNotEquals(before, request(CaptureRequest.LENS_FOCUS_DISTANCE));

        click(pro.proModeFocusZoomContainer.focusMagBtn);
        idle(1500);
        assertEquals(View.VISIBLE, pro.focusMagMenu.getRoot().getVisibility());
        assertEquals(settings.get(CameraSettings.FOCUS_MAGNIFICATION_RATIO), request(CaptureRequest.CONTROL_ZOOM_RATIO));
        click(pro.focusMagMenu.getRoot()); // a tap on the magnifier's menu ends it
        assertEquals(View.GONE, pro.focusMagMenu.getRoot().getVisibility());
    }

    private static final Uri IMAGES = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

    /** Holds the capture button for that long, then lets it go. */
    private static void hold(View button, long ms) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(ms, 33);
        button.dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Idles in 2 s steps until a step stores no more photos (at most a minute), and answers their rows. */
    private static int settled() {
        for (int step = 0, stored = rows(IMAGES); step < 30; step++) {
            idle(2000, 33);
            if (rows(IMAGES) == stored) return stored;
            stored = rows(IMAGES);
        }
        throw new AssertionError("photos are still being stored");
    }

    /**
     * "Cont. shooting: Hi" from the Fn menu's drive mode; the capture button held a second stores several
     * photos, the release ends the burst, and the button takes the next burst.
     */
    @Test
    public void heldCaptureButtonShootsBurst() {
        proMode(1);
        click(activity.findViewById(R.id.fn_button));
        click(described(activity.getWindow().getDecorView(), "Drive mode Single shooting"));
        click(described(pro.popUpSubmenu.valueArea.picker, "Cont. shooting: Hi"));
        click(activity.findViewById(R.id.fn_button));
        View button = activity.findViewById(R.id.continuous_shooting);
        int before = rows(IMAGES);
        hold(button, 1000);
        idle(8000, 33); // the frames taken are stored
        int burst = settled(); // the burst is over
        assertTrue(burst - before > 2);
        hold(button, 500);
        assertTrue(settled() > burst);
    }

    /** The capture button's photo shows its 96 x 96 thumbnail (made from its YUV frame) in the contents view. */
    @Test
    public void photoShowsItsThumbnailAtOnce() {
        proMode(1);
        ImageView thumbnail = activity.findViewById(R.id.content_thumbnail);
        hold(activity.findViewById(R.id.single_shooting), 50);
        Bitmap shown = null;
        for (int t = 0; t < 3000 && shown == null; t += 10) {
            idle(10);
            Drawable drawable = thumbnail.getDrawable();
            Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            if (bitmap != null && bitmap.getWidth() == 96) {
                shown = bitmap;
            }
        }
        assertTrue(shown != null && shown.getHeight() == 96);
    }
}
