/*
 * Reads the stored settings of the application (see StoredSettings).
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;

import jp.co.draratro.mc.camera.storage.Storage;

public final class SettingsFactory {
    private SettingsFactory() {
    }

    /** The storage may be null: nothing read here lives on it. */
    public static StoredSettings create(Context context, Storage storage) {
        return new StoredSettings(new MessageSettings(context.getApplicationContext()));
    }
}
