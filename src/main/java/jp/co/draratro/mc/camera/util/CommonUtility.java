/*
 * Small questions about the device that several parts of the app ask.
 */
package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

public final class CommonUtility {
    /** The regulatory (CTA) package that devices for the Chinese market carry. */
    private static final String CTA_PACKAGE_NAME = "com.velnenor.cta";
    /** The thermal warning package that offers endurance mode. */
    private static final String ENDURANCE_MODE_PACKAGE_NAME = "com.velnenor.thermalwarningui";

    private CommonUtility() {
    }

    public static boolean isCtaPackageInstalled(Context context) {
        return isPackageInstalled(context, CTA_PACKAGE_NAME);
    }

    /** Endurance mode can be used when the package that offers it is installed. */
    public static boolean isEnduranceModeAvailable(Context context) {
        return isPackageInstalled(context, ENDURANCE_MODE_PACKAGE_NAME);
    }

    /** This app is the one the device starts for its camera (the still-image camera intent). */
    public static boolean isCoreCameraApp(Context context) {
        if (context == null) {
            return false;
        }
        ResolveInfo info = context.getPackageManager().resolveActivity(
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Some installed app can take the intent. */
    public static boolean isActivityAvailable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** The app's heap is used below the given share of what it may grow to. */
    public static boolean isEnoughMemory(float ratio) {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory() < runtime.maxMemory() * ratio;
    }
}
