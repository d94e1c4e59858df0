/*
 * Small questions about the device that several parts of the app ask.
 */
package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CommonUtility {
    /** The regulatory (CTA) package that devices for the Chinese market carry. */
    private static final String CTA_PACKAGE_NAME = "com.velnenor.cta";

    private CommonUtility() {
    }

    public static boolean isCtaPackageInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(CTA_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
