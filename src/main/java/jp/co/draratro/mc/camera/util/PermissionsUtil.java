/*
 * Runtime permission checks.
 */
package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionsUtil {
    private PermissionsUtil() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean arePermissionsGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
