/*
 * Checks CameraProSetting with the test camera set installed. Settings applied by one instance
 * come back in a new instance after prepareCameraSetting, and camera settings are kept per mode
 * and camera id. Listeners registered with a handler hear camera and common changes once that
 * handler's looper runs. A second test shows defaults and options that follow other settings, and
 * a settings holder that overrides a value without touching the setting itself. A last test writes
 * a setting key to a Parcel and reads back an equal key.
 */
package jp.co.draratro.mc.camera.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraProSettingTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, so every CameraProSetting built in a test sees the same installed
        // cameras.
        TestCameras.install();
    }

    @Test
    public void appliedSettingsComeBackInANewLoadAndListenersHearOfChanges() {
        CameraProSetting setting = new CameraProSetting(mContext);
        setting.changeCameraSetting(CapturingMode.VIDEO_BASIC, CameraId.BACK);
        List<Object> heard = new ArrayList<>();
        setting.registerSettingChangedListener(new CameraProSettingChangedListener() {
            @Override
            public <T> void onCommonSettingChanged(CommonSettings.Key<T> key, T value) {
                heard.add(key);
                heard.add(value);
            }

            @Override
            public void onCameraSettingChanged(CapturingMode mode, CameraId id, List<String> changedKeyNames) {
                heard.add(mode + "/" + id + changedKeyNames);
            }
        }, new Handler(Looper.getMainLooper()));
        // A camera setting change is heard as mode/camera followed by the list of changed key
        // names.
        setting.set(CameraSettings.VIDEO_FPS, VideoFps.VIDEO_FPS_60);
        setting.set(CommonSettings.YOUTUBE_LIVE_ID, "live-1");
        // Setting the same value again is expected to be silent, so heard holds only one key and
        // value pair for YOUTUBE_LIVE_ID.
        setting.set(CommonSettings.YOUTUBE_LIVE_ID, "live-1");
        // The false argument keeps listeners from hearing this change, yet the value is still
        // stored, as the reload below shows.
        setting.set(CommonSettings.YOUTUBE_LIVE_EVENT, "quiet", false);
        // Listeners were registered with a main-looper handler, so the looper is drained before
        // heard is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("VIDEO_BASIC/BACK[" + CameraSettings.VIDEO_FPS.getName() + "]",
                CommonSettings.YOUTUBE_LIVE_ID, "live-1"), heard);
        // apply persists the values so a new instance can load them; the idle that follows runs
        // any work apply posted.
        setting.apply();
        shadowOf(Looper.getMainLooper()).idle();

        CameraProSetting loaded = new CameraProSetting(mContext);
        // A new instance is not prepared until a mode and camera id are given to it.
        assertFalse(loaded.isPrepared());
        loaded.prepareCameraSetting(Pair.create(CapturingMode.VIDEO_BASIC, CameraId.BACK));
        assertTrue(loaded.isPrepared());
        assertEquals(VideoFps.VIDEO_FPS_60, loaded.get(CameraSettings.VIDEO_FPS));
        assertEquals("live-1", loaded.get(CommonSettings.YOUTUBE_LIVE_ID));
        assertEquals("quiet", loaded.get(CommonSettings.YOUTUBE_LIVE_EVENT));
        // another camera keeps its own settings: the default until set
        loaded.changeCameraSetting(CapturingMode.VIDEO_BASIC, CameraId.FRONT);
        assertEquals(VideoFps.VIDEO_FPS_24, loaded.get(CameraSettings.VIDEO_FPS));
    }

    @Test
    public void defaultsFollowTheSettingsTheyDependOn() {
        CameraProSetting setting = new CameraProSetting(mContext);
        setting.changeCameraSetting(CapturingMode.VIDEO_BASIC, CameraId.BACK);
        // The back camera's default here is 30 fps, while the front camera in the first test
        // defaulted to 24.
        assertEquals(VideoFps.VIDEO_FPS_30, setting.get(CameraSettings.VIDEO_FPS));
        setting.set(CameraSettings.VIDEO_FPS, VideoFps.VIDEO_FPS_60);
        // Capture fps was never set, so it follows video fps: 60 gives 60.
        assertEquals(CaptureFps.CAPTURE_FPS_60, setting.get(CameraSettings.CAPTURE_FPS));
        // at 60 fps no exposure is longer than 1/60 s; the holder sees the same
        assertEquals(ShutterSpeed.D60, setting.getOptions(CameraSettings.SHUTTER_SPEED)[1]);
        // The holder takes overrides as key and value pairs. A zoom of 2.0 applies only inside the
        // holder, and the setting itself stays at 1.0.
        CameraSettingsHolder holder = setting.createCameraSettingsHolder(
                Arrays.asList(Pair.create(CameraSettings.ZOOM_RATIO, 2.0f)));
        assertEquals(CaptureFps.CAPTURE_FPS_60, holder.getCaptureFps());
        assertEquals(2.0f, holder.getZoomRatio(), 0f);
        assertEquals(1.0f, setting.get(CameraSettings.ZOOM_RATIO), 0f);
        // before any mode is prepared, the stored mode and its default camera are current
        assertEquals(Pair.create(CapturingMode.PHOTO_BASIC, CameraId.BACK),
                new CameraProSetting(mContext).getCurrentPrimaryKey());
    }

    @Test
    public void aKeyTravelsInAParcelAsItself() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(CameraSettings.SHUTTER_SPEED, 0);
        parcel.setDataPosition(0);
        // Reading must give back a key equal to SHUTTER_SPEED, not merely a key of the same class.
        assertEquals(CameraSettings.SHUTTER_SPEED,
                parcel.readParcelable(getClass().getClassLoader(), SettingKey.Key.class));
        parcel.recycle();
    }
}
