/*
 * Puts the location state the geotag manager reports on the status bar's geotag icon, while
 * geotag is on.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;

import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.viewfinder.indicators.GeotagIndicator;

class LocationAcquiredListenerImpl implements GeotagManager.LocationAcquiredListener {
    private final Context mContext;
    private final GeotagIndicator mIndicator;

    LocationAcquiredListenerImpl(Context context, GeotagManager geotagManager, GeotagIndicator indicator) {
        mContext = context;
        mIndicator = indicator;
    }

    @Override
    public void onLocationAcquired(boolean isAcquired) {
        if (GeotagManager.isGeoTagEnabled(mContext)) {
            mIndicator.isAcquired(isAcquired);
        }
    }
}
