package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.widget.DialPicker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** More of the camera screen's jobs, each run as a user would, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityJobsTest {
    @Before
    public void setUp() {
        installHost();
    }

    private static CameraActivity launch() {
        grantCameraAndMicrophone();
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    private static void idle(long millis) {
        CameraScreen.idle(millis, 0);
    }

    private static Fragment fragment(CameraActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** Picking PRO on the mode dial switches to pro mode; its main screen shows. */
    @Test
    public void modeDialSwitchesToProMode() {
        CameraActivity activity = launch();
        DialPicker dial = activity.findViewById(R.id.mode_dial_picker);
        dial.performItemClick(java.util.Arrays.asList(CapturingUiMode.Companion.getTabModes()).indexOf(CapturingUiMode.PRO));
        idle(2000);
        Fragment pro = fragment(activity, ProModeMainFragment.class);
        assertTrue(pro != null && pro.isVisible());
    }

    /** In photo mode the top pane's recording and streaming times and the More modes' label stay hidden with their containers. */
    @Test
    public void photoModeHidesRecordingTimesAndMoreLabel() {
        CameraActivity activity = launch();
        View top = activity.findViewById(R.id.top_pane);
        assertFalse(top.findViewById(R.id.recording_status).isShown());
        assertFalse(top.findViewById(R.id.stream_status).isShown());
        assertFalse(activity.findViewById(R.id.more_mode_label).isShown());
    }

    /** A zoom jump button on the basic screen's lens slider changes the zoom; the zoom hint shows meanwhile. */
    @Test
    public void zoomJumpButtonChangesZoom() {
        CameraActivity activity = launch();
        ViewGroup jumps = activity.findViewById(R.id.zoom_jump_buttons);
        float before = CameraProSetting.getInstance().get(CameraSettings.ZOOM_RATIO);
        View hint = activity.findViewById(R.id.zoom_hint_text);
        assertEquals(View.GONE, hint.getVisibility());
        jumps.getChildAt(jumps.getChildCount() - 1).performClick();
        idle(300);
        // the zoom hint shows the ratio while the zoom runs
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(((TextView) hint.findViewById(R.id.hint_text)).getText().toString().matches("[\\d.]+x"));
        idle(1700);
        assertNotEquals(before, CameraProSetting.getInstance().get(CameraSettings.ZOOM_RATIO), 0.001f);
    }

    /** The system status bar shows the free space and the picture size in effect. */
    @Test
    public void statusBarShowsState() {
        CameraActivity activity = launch();
        android.view.View bar = activity.findViewById(R.id.system_status_bar);
        TextView memory = bar.findViewById(R.id.memory);
        TextView resolution = bar.findViewById(R.id.resolution);
        assertTrue(memory.getText().length() > 0);
        assertTrue(resolution.getText().length() > 0);
    }
}
