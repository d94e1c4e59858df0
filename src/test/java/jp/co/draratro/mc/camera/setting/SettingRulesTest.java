/*
 * Checks, under Robolectric, how the camera settings behave across capturing modes and cameras.
 * CameraProSetting picks defaults and option lists from the mode, the camera and other settings,
 * and it stores extension data that a fresh instance reads back. SettingAppearanceChecker greys
 * out keys and values and names the dialog that explains each one. Message never-show flags
 * persist until clearAllSettings. Every test makes its own setting objects from one application
 * context, and each test that persists data idles the main looper before building the instance
 * that reads it back.
 */
package jp.co.draratro.mc.camera.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.util.Arrays;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingRulesTest {
    /**
     * Every setting object and factory call gets this same application context, so a second
     * instance made later in a test sees what an earlier one stored.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, so every CameraProSetting made below works against the cameras
        // that TestCameras installs.
        TestCameras.install();
    }

    @Test
    public void defaultsAndOptionsFollowModeCameraAndOtherSettings() {
        CameraProSetting setting = new CameraProSetting(mContext);
        // Each setting is pointed at a mode and camera before any read, since the defaults and
        // option lists asserted here depend on both.
        setting.changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraId.BACK);
        assertEquals(Flash.AUTO, setting.get(CameraSettings.FLASH));
        setting.set(CameraSettings.ASPECT_RATIO, AspectRatio.SIXTEEN_TO_NINE);
        // Resolution follows the aspect ratio: choosing 16:9 makes the resolution read
        // NINE_MP_16_9.
        assertEquals(Resolution.NINE_MP_16_9, setting.get(CameraSettings.RESOLUTION));
        setting.changeCameraSetting(CapturingMode.VIDEO_BASIC, CameraId.BACK);
        // Changing to a video mode on the same camera resets the flash to OFF and narrows its
        // options to OFF and LED_ON.
        assertEquals(Flash.OFF, setting.get(CameraSettings.FLASH));
        assertArrayEquals(new Flash[] {Flash.OFF, Flash.LED_ON},
                setting.getOptions(CameraSettings.FLASH));
        setting.changeCameraSetting(CapturingMode.PHOTO_PRO_P, CameraId.FRONT);
        // On the front camera in PHOTO_PRO_P, OFF is the only flash option, and the HDR burst
        // drive mode is missing from the list.
        assertArrayEquals(new Flash[] {Flash.OFF}, setting.getOptions(CameraSettings.FLASH));
        assertFalse(Arrays.asList(setting.getOptions(CameraSettings.DRIVE_MODE))
                .contains(DriveMode.BURST_SHOT_HDR_HIGH));
        // the DISP button passes over a custom display that shows nothing
        DispCustomExtensionData nothing = new DispCustomExtensionData("");
        // With an empty custom display, the cycle runs HISTOGRAM to HIDDEN, then HIDDEN to NORMAL.
        assertEquals(DisplayMode.HIDDEN, DisplayMode.getNextState(DisplayMode.HISTOGRAM, nothing));
        assertEquals(DisplayMode.NORMAL, DisplayMode.getNextState(DisplayMode.HIDDEN, nothing));
        // An ISO value between steps, 110, resolves to ISO_100.
        assertEquals(Iso.ISO_100, Iso.getIsoFromIsoValue(110));
    }

    @Test
    public void extensionDataIsStoredAndReadBack() {
        CameraProSetting setting = new CameraProSetting(mContext);
        setting.changeCameraSetting(CapturingMode.PHOTO_PRO_M, CameraId.WIDE);
        WbExtensionData wb = new WbExtensionData();
        // The a/b and g/m pair and the custom ratio are both stored under CUSTOM1's value, so
        // other white balance entries keep their initial values.
        wb.setAbGmValue(WhiteBalance.CUSTOM1.getValue(), new float[] {1.5f, -2f});
        wb.setCustomRatio(WhiteBalance.CUSTOM1.getValue(), new int[] {512, 256, 768});
        setting.set(CameraSettings.WB_EXTENSION_DATA, wb);
        DispCustomExtensionData disp = new DispCustomExtensionData();
        disp.set(DispCustom.HEADER, false);
        setting.set(CommonSettings.DISP_CUSTOM_EXTENSION_DATA, disp);
        FunctionCustomExtensionData fn = new FunctionCustomExtensionData(
                Arrays.asList(FunctionCustom.ISO, FunctionCustom.WB));
        setting.set(CommonSettings.FUNCTION_CUSTOM_EXTENSION_DATA, fn);
        setting.apply();
        // Idling runs anything that apply posted to the main looper before a second instance reads
        // the stored data.
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh instance switched to the same mode and camera must yield equal extension data.
        CameraProSetting loaded = new CameraProSetting(mContext);
        loaded.changeCameraSetting(CapturingMode.PHOTO_PRO_M, CameraId.WIDE);
        WbExtensionData loadedWb = loaded.get(CameraSettings.WB_EXTENSION_DATA);
        assertArrayEquals(new float[] {1.5f, -2f},
                loadedWb.getAbGmValue(WhiteBalance.CUSTOM1.getValue()), 0f);
        assertEquals(wb, loadedWb);
        // AUTO was never set, so it still reads INITIAL_AB_GM_VALUE after the round trip.
        assertArrayEquals(WhiteBalance.INITIAL_AB_GM_VALUE,
                loadedWb.getAbGmValue(WhiteBalance.AUTO.getValue()), 0f);
        assertFalse(loaded.get(CommonSettings.DISP_CUSTOM_EXTENSION_DATA).isChecked(DispCustom.HEADER));
        // Only HEADER was cleared, and LEVEL, left untouched, still reads as checked.
        assertTrue(loaded.get(CommonSettings.DISP_CUSTOM_EXTENSION_DATA).isChecked(DispCustom.LEVEL));
        assertEquals(fn, loaded.get(CommonSettings.FUNCTION_CUSTOM_EXTENSION_DATA));
    }

    @Test
    public void restrictedSettingsAndValuesAreGreyedOutWithTheirReason() {
        CameraProSetting setting = new CameraProSetting(mContext);
        setting.changeCameraSetting(CapturingMode.PHOTO_PRO_P, CameraId.WIDE);
        // The checker is built once and reflects each later set call, so it reads the setting live
        // rather than a snapshot.
        SettingAppearanceChecker checker = new SettingAppearanceChecker(setting);
        assertEquals(SettingAppearance.ENABLED, checker.checkKey(CameraSettings.COMPUTATIONAL_MODE));
        assertEquals(SettingAppearance.ENABLED, checker.checkValue(DriveMode.BURST_SHOT_HIGH));

        setting.set(CameraSettings.PHOTO_FORMAT, PhotoFormat.RAW);
        // Choosing RAW disables computational mode and high-speed burst, each with its own
        // explaining dialog.
        assertEquals(SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE,
                checker.checkKey(CameraSettings.COMPUTATIONAL_MODE));
        assertEquals(DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT,
                checker.getKeyRestrictionDialogId(CameraSettings.COMPUTATIONAL_MODE));
        assertEquals(SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE,
                checker.checkValue(DriveMode.BURST_SHOT_HIGH));
        assertEquals(DialogId.CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT,
                checker.getValueRestrictionDialogId(DriveMode.BURST_SHOT_HIGH));

        setting.set(CameraSettings.PHOTO_FORMAT, PhotoFormat.JPEG);
        setting.set(CameraSettings.DRIVE_MODE, DriveMode.BURST_SHOT_HDR_HIGH);
        // A JPEG with HDR burst chosen restricts the photo format and HDR. Distortion correction
        // is restricted on the wide camera, as its dialog id says it applies only on super wide.
        assertEquals(DialogId.PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING,
                checker.getKeyRestrictionDialogId(CameraSettings.PHOTO_FORMAT));
        assertEquals(DialogId.HDR_CONTINUOUS_SHOOTING_RESTRICTION,
                checker.getKeyRestrictionDialogId(CameraSettings.HDR));
        assertEquals(DialogId.LENS_CORRECTION_ONLY_ON_SUPER_WIDE,
                checker.getKeyRestrictionDialogId(CameraSettings.DISTORTION_CORRECTION));

        // the front camera shows its display flash in place of the flash; a value the back
        // camera offers is explained
        setting.changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraId.FRONT);
        // On the front camera the flash key is invisible while display flash is enabled. The
        // 3-second self timer stays enabled, but HDR burst is greyed out with a front-camera
        // dialog.
        assertEquals(SettingAppearance.INVISIBLE, checker.checkKey(CameraSettings.FLASH));
        assertEquals(SettingAppearance.ENABLED, checker.checkKey(CameraSettings.DISPLAY_FLASH));
        assertEquals(SettingAppearance.ENABLED, checker.checkValue(DriveMode.SELF_TIMER_3SEC));
        assertEquals(SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE,
                checker.checkValue(DriveMode.BURST_SHOT_HDR_HIGH));
        assertEquals(DialogId.RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA,
                checker.getValueRestrictionDialogId(DriveMode.BURST_SHOT_HDR_HIGH));
    }

    @Test
    public void aMessageNeverShownStaysHiddenUntilTheSettingsAreReset() {
        // The second argument is null here and in every other call in this test.
        StoredSettings stored = SettingsFactory.create(mContext, null);
        stored.getMessageSettings().setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
        stored.getMessageSettings().save();
        // Idling lets the save finish before the stored settings are built again.
        shadowOf(Looper.getMainLooper()).idle();
        StoredSettings again = SettingsFactory.create(mContext, null);
        assertTrue(again.getMessageSettings().isNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE));
        // Setting never-show for one message type leaves other types unset.
        assertFalse(again.getMessageSettings().isNeverShow(MessageType.PHOTOS_TAKEN_IN_PRO_MODE));
        // Clearing all settings, then idling, makes a freshly created instance report the flag
        // unset again.
        again.clearAllSettings(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SettingsFactory.create(mContext, null).getMessageSettings()
                .isNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE));
    }
}
