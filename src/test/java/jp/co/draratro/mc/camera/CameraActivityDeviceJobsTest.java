package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.idle;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import java.io.InputStream;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.standin.CameraDeviceStandIn;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.widget.DialPicker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The camera screen's device features (QR code, gesture shutter, geotag), each run as a user would, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityDeviceJobsTest {
    /**
     * This runs before every test, so each launch starts from the same host and permissions.
     */
    @Before
    public void setUp() {
        installHost();
        grantCameraAndMicrophone();
    }

    /**
     * A URL code in the preview shows the URL hint, and a tap on it opens the browser; the scan starts again, and a
     * Wi-Fi code then shows the network hint.
     */
    @Test
    public void qrCodesShowTheirHints() {
        // The code is set before the activity is built, so the first preview frames already carry
        // it.
        CameraDeviceStandIn.sQrText = "https://example.com/menu";
        try {
            CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
            idle(3000);
            android.widget.TextView hint = activity.findViewById(R.id.hint_text_message);
            assertEquals("example.com/menu", hint.getText().toString());
            // The text is swapped before the tap, so that when the scan starts again after the
            // browser opens, the next code it reads is the Wi-Fi one.
            CameraDeviceStandIn.sQrText = "WIFI:S:Home;T:WPA;P:secret;;";
            hint.performClick();
            // Robolectric records started activities instead of running them; the tap must have
            // sent ACTION_VIEW with the full text, scheme included.
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://example.com/menu", browser.getDataString());
            // This gives the restarted scan time to read the new code and replace the hint.
            idle(2000);
            // The quoted network name is the one carried in the S field of the Wi-Fi text.
            assertEquals("Join Wi-Fi network \"Home\"", ((android.widget.TextView) activity.findViewById(R.id.hint_text_message)).getText().toString());
        } finally {
            CameraDeviceStandIn.sQrText = null;
        }
    }

    /** Gesture shutter on for the front camera, a hand held up: the count-down starts, then a photo is stored. */
    @Test
    public void handHeldUpTakesPhoto() {
        // The capture intent carries the front-camera extra, so the screen opens on the front
        // camera, which is the one the gesture shutter watches.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true))
                .setup();
        idle(3000);
        // set on the settings screen, which the camera screen resumes from
        CameraProSetting.getInstance().set(CameraSettings.HAND_SHUTTER, HandShutter.ON);
        // Pausing and resuming makes the activity read the new HAND_SHUTTER value, just as
        // returning from settings would.
        controller.pause().resume();
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        // The hand appears only after the resume, so it is first seen with the gesture shutter
        // already on.
        CameraDeviceStandIn.sHand = true;
        try {
            idle(1500);
            CameraViewModel viewModel = controller.get().getActivityViewModelProvider().get(CameraViewModel.class);
            // After 1.5 s the count-down is running but no photo is stored yet, which is why zero
            // rows are expected.
            assertTrue(viewModel.getCameraStatusModel().getSelftimering().getValue());
            assertEquals(0, CameraScreen.rows(images));
            // This extra 2 s lets the count-down run out. The hand has then been shown for 3.5 s
            // in all before it is taken away.
            idle(2000);
        } finally {
            CameraDeviceStandIn.sHand = false;
        }
        idle(3000, 33); // the camera's thread takes and stores the photo in real time
        assertEquals(1, CameraScreen.rows(images));
    }

    /** Geotag on with a fix: pro mode shows the geotag indicator, and a photo's file carries the position. */
    @Test
    public void geotaggedPhotoCarriesThePosition() throws Exception {
        // The fine-location permission, the location switch and the GPS provider are all enabled
        // before launch, so the screen can listen for GPS updates as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Geotag is turned on before the activity is built, so the screen starts with it already
        // on.
        CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle(3000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.5);
        fix.setLongitude(139.25);
        // simulateLocation delivers the fix to listeners registered on the shadow LocationManager.
        // It is sent after launch, once the screen has had time to register.
        shadowOf(lm).simulateLocation(fix);
        DialPicker dial = activity.findViewById(R.id.mode_dial_picker);
        // The dial's item position is the PRO tab's index in getTabModes().
        dial.performItemClick(java.util.Arrays.asList(CapturingUiMode.Companion.getTabModes()).indexOf(CapturingUiMode.PRO));
        idle(3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.geo_tag).getVisibility());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA));
        idle(3000, 33);
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        // The first row of the images collection is taken to be the photo just shot.
        try (Cursor c = activity.getContentResolver().query(images, new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            assertTrue(c.moveToFirst());
            try (InputStream in = activity.getContentResolver().openInputStream(Uri.withAppendedPath(images, c.getString(0)))) {
                float[] position = new float[2];
                // getLatLong fills the array with latitude then longitude from the EXIF GPS tags,
                // and returns false when they are missing. The 0.001 tolerance absorbs the
                // rounding of EXIF's rational degrees into floats.
                assertTrue(new ExifInterface(in).getLatLong(position));
                assertArrayEquals(new float[] {35.5f, 139.25f}, position, 0.001f);
            }
        }
    }
}
