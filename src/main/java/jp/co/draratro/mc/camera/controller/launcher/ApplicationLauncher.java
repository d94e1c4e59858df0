/*
 * Opens the system screens the camera sends the user to: the location source settings, the
 * sound settings and the Wi-Fi settings.
 */
package jp.co.draratro.mc.camera.controller.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import jp.co.draratro.mc.camera.util.CamLog;

public class ApplicationLauncher {
    private ApplicationLauncher() {
    }

    public static void launchLocationSourceSettings(Activity activity) {
        launch(activity, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public static void launchAudioSettings(Activity activity) {
        launch(activity, Settings.ACTION_SOUND_SETTINGS);
    }

    public static void launchWifiSetting(Activity activity) {
        launch(activity, Settings.ACTION_WIFI_SETTINGS);
    }

    private static void launch(Activity activity, String action) {
        try {
            activity.startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            CamLog.w("No activity for " + action, e);
        }
    }
}
