/*
 * Geotagging: while the app's geotag setting is on and location may be used, follows the position
 * through the platform's LocationManager (satellite and network providers) and keeps the latest
 * fix to tag captures with. Tells its listeners when a provider's fix is acquired or lost.
 */
package jp.co.draratro.mc.camera.mediasaving.location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;

public class GeotagManager {
    public interface LocationAcquiredListener {
        void onLocationAcquired(boolean isAcquired);
    }

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final int REQUEST_CODE_LOCATION_PERMISSIONS = 13;
    private static final long MIN_UPDATE_MILLIS = 1000L;

    private final List<LocationAcquiredListener> mListeners = new ArrayList<>();
    private LocationManager mLocationManager;
    private LocationListener mGpsListener;
    private LocationListener mNetworkListener;
    private Location mGpsLocation;
    private Location mNetworkLocation;
    private boolean mIsUpdating;
    private boolean mIsGeoTagPermissionGranted;
    private AlertDialog mLocationDialog;

    /** Makes the listeners that the providers report to. */
    public void assignResource() {
        mGpsListener = location -> onLocation(true, location);
        mNetworkListener = location -> onLocation(false, location);
    }

    /** Drops the location dialog if it is showing. */
    public void releaseResource() {
        if (mLocationDialog != null) {
            mLocationDialog.dismiss();
            mLocationDialog = null;
        }
    }

    /** Stops following the position and forgets the listeners. */
    public void release() {
        stopUpdates();
        mListeners.clear();
    }

    /**
     * Follows the position as the geotag setting says.
     *
     * @return false when location may not be used here.
     */
    public boolean initGeotag(Context context, boolean isAllowToUseLocation) {
        if (!isAllowToUseLocation) {
            return false;
        }
        mLocationManager = context.getApplicationContext().getSystemService(LocationManager.class);
        if (mLocationManager == null) {
            return false;
        }
        if (mGpsListener == null) {
            assignResource();
        }
        mIsUpdating = false;
        updateLocation(CameraProSetting.getInstance().get(CommonSettings.GEOTAG));
        return true;
    }

    /** Geotag on, location permission granted and location turned on. */
    public static boolean isGeoTagEnabled(Geotag geotag, Context context) {
        if (geotag != Geotag.ON || !hasPermission(context)) {
            return false;
        }
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        return locationManager != null && locationManager.isLocationEnabled();
    }

    public static boolean isGeoTagEnabled(Context context) {
        return isGeoTagEnabled(CameraProSetting.getInstance().get(CommonSettings.GEOTAG), context);
    }

    private static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts following the position for ON, stops and forgets it for OFF. */
    @SuppressWarnings("MissingPermission")
    public void updateLocation(Geotag geotag) {
        if (mLocationManager == null) {
            return;
        }
        if (geotag != Geotag.ON) {
            stopUpdates();
            return;
        }
        if (mIsUpdating) {
            return;
        }
        try {
            for (String provider : mLocationManager.getProviders(true)) {
                if (LocationManager.GPS_PROVIDER.equals(provider)) {
                    mLocationManager.requestLocationUpdates(provider, MIN_UPDATE_MILLIS, 0f, mGpsListener, Looper.getMainLooper());
                } else if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
                    mLocationManager.requestLocationUpdates(provider, MIN_UPDATE_MILLIS, 0f, mNetworkListener, Looper.getMainLooper());
                }
            }
            mIsUpdating = true;
        } catch (SecurityException e) {
            // Location permission is missing: nothing to follow.
        }
    }

    private void stopUpdates() {
        if (mLocationManager != null && mIsUpdating) {
            mLocationManager.removeUpdates(mGpsListener);
            mLocationManager.removeUpdates(mNetworkListener);
        }
        mIsUpdating = false;
        boolean wasAcquired = isGpsAcquired() || isNetworkAcquired();
        mGpsLocation = null;
        mNetworkLocation = null;
        if (wasAcquired) {
            notifyStatus();
        }
    }

    private void onLocation(boolean isGps, Location location) {
        boolean wasAcquired = isGpsAcquired() || isNetworkAcquired();
        if (isGps) {
            mGpsLocation = location;
        } else {
            mNetworkLocation = location;
        }
        if (!wasAcquired) {
            notifyStatus();
        }
    }

    /**
     * Lets a geotag value be set when it can take effect: ON asks for the location permission, or
     * offers the location settings when location is off; false until then.
     */
    public boolean canSetGeotag(Geotag value, Activity activity, int themeResId) {
        if (value != Geotag.ON) {
            return true;
        }
        if (!hasPermission(activity)) {
            activity.requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSIONS);
            return false;
        }
        if (isGeoTagEnabled(value, activity)) {
            return true;
        }
        releaseResource();
        mLocationDialog = new AlertDialog.Builder(activity, themeResId)
                .setMessage(R.string.camera_strings_geotag_location_off_txt)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_PERMISSIONS))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return false;
    }

    /** Whether the location permission was just granted for geotagging. */
    public boolean isGeoTagPermissionGranted() {
        return mIsGeoTagPermissionGranted;
    }

    public void setIsGeoTagPermissionGranted(boolean granted) {
        mIsGeoTagPermissionGranted = granted;
    }

    /** Tells the listeners whether a fix is held. */
    public void notifyStatus() {
        boolean acquired = isGpsAcquired() || isNetworkAcquired();
        for (LocationAcquiredListener listener : new ArrayList<>(mListeners)) {
            listener.onLocationAcquired(acquired);
        }
    }

    public void addLocationAcquiredListener(LocationAcquiredListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeLocationAcquiredListener(LocationAcquiredListener listener) {
        mListeners.remove(listener);
    }

    public boolean isGpsAcquired() {
        return mGpsLocation != null;
    }

    public boolean isNetworkAcquired() {
        return mNetworkLocation != null;
    }

    /** The fix to tag a capture with: the satellite one when held, else the network one; null without. */
    public Location getCurrentLocation() {
        return mGpsLocation != null ? mGpsLocation : mNetworkLocation;
    }
}
