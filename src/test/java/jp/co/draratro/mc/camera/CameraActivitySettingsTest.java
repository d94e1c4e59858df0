package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.widget.DialPicker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Quick settings, the camera settings screen and memory recall, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivitySettingsTest {
    @Before
    public void setUp() {
        installHost();
    }

    private static ActivityController<CameraActivity> launch() {
        grantCameraAndMicrophone();
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class).setup();
        idle(3000);
        return camera;
    }

    /** The intent of the screen the camera started. */
    private Intent request;

    /** The screen the camera started for a result opens over it, as the platform does. */
    private Activity openStarted(ActivityController<CameraActivity> camera) throws Exception {
        Intent intent = shadowOf(camera.get()).getNextStartedActivityForResult().intent;
        request = intent;
        camera.pause();
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), new Intent(intent)).setup().get();
    }

    /** The screen on top closes with its result and the camera resumes. */
    private void back(ActivityController<CameraActivity> camera, Activity top) {
        if (!top.isFinishing()) top.onBackPressed();
        shadowOf(camera.get()).receiveResult(request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        camera.resume();
        idle(3000);
    }

    /** The quick setting panel opens once its consents are ticked; an option picked there is set. */
    @Test
    public void quickSettingChangesSetting() {
        CameraActivity activity = launch().get();
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        idle(300);
        // the consents, each ticked and confirmed (after any message the screen shows first)
        View panel = activity.findViewById(R.id.streaming_quick_setting_panel);
        for (int i = 0; i < 3 && panel.getVisibility() != View.VISIBLE; i++) {
            Dialog consent = ShadowDialog.getLatestDialog();
            ((CheckBox) consent.findViewById(R.id.never_show)).setChecked(true);
            consent.findViewById(R.id.button_positive).performClick();
            idle(300);
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        ViewGroup options = activity.findViewById(R.id.streaming_item_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.option_text);
            if (option.getText().toString().equals("RTMP URL")) option.performClick();
        }
        idle(500);
        assertEquals(StreamingConnectMode.RTMP_URL, CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE));
    }

    /** The basic screen's menu opens the settings screen; the grid line set there shows on return. */
    @Test
    public void settingsScreenChangeAppliesOnReturn() throws Exception {
        ActivityController<CameraActivity> camera = launch();
        camera.get().findViewById(R.id.menu).performClick();
        Activity settings = openStarted(camera);
        assertTrue(settings instanceof BasicModeCameraSettingsActivity);
        CameraProSetting.getInstance().set(CommonSettings.GRID_LINE, GridLine.ON);
        back(camera, settings);
        assertEquals(View.VISIBLE, camera.get().findViewById(R.id.grid_line).getVisibility());
    }

    /** MR in the pro screen's capturing mode menu opens memory recall; the recalled slot is the mode on return. */
    @Test
    public void memoryRecallFromModeMenu() throws Exception {
        ActivityController<CameraActivity> camera = launch();
        DialPicker dial = camera.get().findViewById(R.id.mode_dial_picker);
        dial.performItemClick(java.util.Arrays.asList(CapturingUiMode.getTabModes()).indexOf(CapturingUiMode.PRO));
        idle(2000);
        camera.get().findViewById(R.id.mode).performClick();
        ViewGroup menu = camera.get().findViewById(R.id.pro_mode_capturing_mode_menu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(4).performClick();
        Activity recall = openStarted(camera);
        recall.findViewById(R.id.memory_recall_button).performClick();
        back(camera, recall);
        assertEquals(CapturingMode.PHOTO_PRO_MR, CameraProSetting.getInstance().getCurrentCapturingMode());
    }
}
