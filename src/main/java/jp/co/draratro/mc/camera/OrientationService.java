/*
 * The orientation service of a screen: kept by the camera settings screen for its activity.
 */
package jp.co.draratro.mc.camera;

import android.app.Activity;

public class OrientationService {
    private final Activity mActivity;

    public OrientationService(Activity activity) {
        mActivity = activity;
    }
}
