/*
 * Brings the CameraProSetting store in line with the camera screen's life cycle: on create the
 * stored mode and camera become the current ones unless some are already prepared; a fresh start
 * (not a return from another screen of the app) or a launch by intent begins at the lens's base
 * zoom; on pause the settings are written to storage.
 */
package jp.co.draratro.mc.camera.setting;

public final class CameraProSettingResolver {
    private CameraProSettingResolver() {
    }

    public static void onCreate(CameraProSetting setting) {
        if (!setting.isPrepared()) {
            setting.prepareCameraSetting(setting.getCurrentPrimaryKey());
        }
    }

    public static void onResume(CameraProSetting setting, boolean isBackFromAnotherScreen,
            boolean isLaunchedByIntent) {
        if (!isBackFromAnotherScreen || isLaunchedByIntent) {
            setting.set(CameraSettings.ZOOM_RATIO, setting.get(CameraSettings.BASE_ZOOM_RATIO), false);
        }
    }

    public static void onPause(CameraProSetting setting) {
        setting.apply();
    }
}
