/*
 * Status every taken item carries: the orientation it was taken in and where it was taken.
 */
package jp.co.draratro.mc.camera.mediasaving.takenstatus;

import android.location.Location;

import jp.co.draratro.mc.camera.util.CamLog;

public class TakenStatusCommon {

    public final int orientation;
    public final Location location;

    public TakenStatusCommon(int orientation, Location location) {
        this.orientation = orientation;
        this.location = location;
    }

    public void log() {
        if (CamLog.VERBOSE) {
            CamLog.d("TakenStatusCommon orientation: " + orientation + " location: " + location);
        }
    }
}
