/*
 * Keeps the settings store in step with the camera screen's life: the store is ready for the
 * current mode and camera when the screen is created, the locks of exposure and focus do not
 * outlast a visit elsewhere (another app, or a launch by intent; a return from the app's own
 * screens keeps them), and what was changed is written when the screen pauses.
 */
package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;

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
            setting.set(CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.OFF, false);
            setting.set(CameraSettings.AUTO_FOCUS_LOCK, AutoFocusLock.OFF, false);
        }
    }

    public static void onPause(CameraProSetting setting) {
        setting.apply();
    }
}
