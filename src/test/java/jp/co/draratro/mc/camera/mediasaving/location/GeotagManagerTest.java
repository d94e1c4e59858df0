/*
 * Drives GeotagManager against Robolectric's shadow LocationManager. Permissions and location
 * switches are set on the shadows, a GPS fix is simulated, and the test checks the manager's
 * acquired flag, its stored location and its listener calls. In the first test, assignResource and
 * the listener come before initGeotag, so the listener hears the fix. The second test shows that a
 * missing permission, or location turned off, each make geotagging unavailable.
 */
package jp.co.draratro.mc.camera.mediasaving.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeotagManagerTest {
    private final Application mContext = RuntimeEnvironment.getApplication();
    private final LocationManager mLocationManager = mContext.getSystemService(LocationManager.class);

    @Test
    public void geotagOnReadsTheLocationTheHostSetsAndOffForgetsIt() {
        // Location permissions are granted and location is switched on, and the GPS provider is
        // enabled as well.
        shadowOf(mContext).grantPermissions(GeotagManager.LOCATION_PERMISSIONS);
        shadowOf(mLocationManager).setLocationEnabled(true);
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The setting is set to ON in the global CameraProSetting instance, not on the manager.
        CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
        assertTrue(GeotagManager.isGeoTagEnabled(mContext));

        GeotagManager manager = new GeotagManager();
        manager.assignResource();
        List<Boolean> heard = new ArrayList<>();
        manager.addLocationAcquiredListener(heard::add);
        assertTrue(manager.initGeotag(mContext, true));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6);
        fix.setLongitude(139.7);
        // The simulated fix is handled on the main looper, so the looper is idled before the
        // manager is read.
        shadowOf(mLocationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isGpsAcquired());
        assertEquals(35.6, manager.getCurrentLocation().getLatitude(), 1e-9);
        // The listener heard true exactly once, for the first fix.
        assertEquals(List.of(true), heard);

        // Switching geotag OFF drops the fix and tells the listener false.
        manager.updateLocation(Geotag.OFF);
        assertFalse(manager.isGpsAcquired());
        assertNull(manager.getCurrentLocation());
        assertEquals(List.of(true, false), heard);
    }

    @Test
    public void geotagNeedsPermissionAndLocationOn() {
        // Without granted permissions, ON alone is not enough.
        assertFalse(GeotagManager.isGeoTagEnabled(Geotag.ON, mContext));
        shadowOf(mContext).grantPermissions(GeotagManager.LOCATION_PERMISSIONS);
        shadowOf(mLocationManager).setLocationEnabled(false);
        // With permissions granted but location off, the result is still false, and initGeotag
        // reports failure.
        assertFalse(GeotagManager.isGeoTagEnabled(Geotag.ON, mContext));
        assertFalse(new GeotagManager().initGeotag(mContext, false));
    }
}
