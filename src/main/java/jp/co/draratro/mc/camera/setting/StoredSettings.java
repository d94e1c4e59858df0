/*
 * The app's stored settings besides the camera settings (those CameraProSetting keeps): which
 * messages are never shown again.
 */
package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.storage.Storage;

public class StoredSettings {
    private final MessageSettings mMessageSettings;

    StoredSettings(MessageSettings messageSettings) {
        mMessageSettings = messageSettings;
    }

    public MessageSettings getMessageSettings() {
        return mMessageSettings;
    }

    /**
     * Forgets what is stored here, as a settings reset does; the storage holds nothing of it.
     */
    public void clearAllSettings(Storage storage) {
        mMessageSettings.clear();
    }
}
