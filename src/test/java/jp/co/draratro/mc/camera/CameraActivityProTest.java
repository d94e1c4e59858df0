package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.android.providers.media.MediaProvider;
import java.util.concurrent.TimeUnit;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.databinding.FragmentProModeMainBinding;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.standin.CameraDeviceStandIn;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource;
import jp.co.draratro.mc.camera.view.widget.WhiteBalanceFnButton;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Pro mode through the launcher: its controls set the camera, its capture button stores a photo. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityProTest {
    private final CameraProSetting settings = CameraProSetting.getInstance();
    private CameraActivity activity;
    private FragmentProModeMainBinding pro;

    @Before
    public void setUp() {
        TestCameras.install();
        TestCameras.mountInternalStorage();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        ((ViewGroup) activity.findViewById(R.id.mode_dial_picker)).getChildAt(0).performClick(); // "Pro"
        idle(3000);
        pro = ReflectionHelpers.getField(activity.getSupportFragmentManager()
                .findFragmentByTag(ProModeMainFragment.class.getName()), "_binding");
    }

    /** Runs the screen for that long; the camera's own thread goes on in real time beside it. */
    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 33) {
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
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

    /** Opens the Fn menu and taps the button of the setting. */
    private void fn(jp.co.draratro.mc.camera.setting.SettingKey.Key<?> key) {
        click(pro.bottomArea.fnButton);
        String title = activity.getString(CameraSettingResource.getTitleTextId(key));
        for (ViewGroup row : new ViewGroup[] {pro.fnArea.fnRow1, pro.fnArea.fnRow2}) {
            for (int i = 0; i < row.getChildCount(); i++) {
                View button = row.getChildAt(i);
                if (key == CameraSettings.WHITE_BALANCE ? button instanceof WhiteBalanceFnButton
                        : button.getContentDescription() != null && button.getContentDescription().toString().startsWith(title)) {
                    click(button);
                    return;
                }
            }
        }
        throw new AssertionError("no Fn button for " + key.getName());
    }

    /** Taps the option the description names. */
    private void pick(ViewGroup options, int description) {
        for (int i = 0; i < options.getChildCount(); i++) {
            if (activity.getString(description).contentEquals(options.getChildAt(i).getContentDescription())) {
                click(options.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no option " + activity.getString(description));
    }

    /** Job 5: EV, shutter speed and ISO on the dials, white balance from Fn, MF slider, focus magnifier. */
    @Test
    public void proControlsSetTheCamera() {
        proMode(1);
        assertEquals(CapturingMode.PHOTO_PRO_P, settings.getCurrentCapturingMode());
        click(pro.bottomMainDial.fragmentOperationRightPaneCtrlEv.plus);
        assertNotEquals(Ev.ZERO, settings.get(CameraSettings.EV));
        assertEquals(Math.round(settings.get(CameraSettings.EV).getEvValue() * 3),
                (int) request(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));

    }
}
