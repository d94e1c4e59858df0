/*
 * Which messages the user asked never to see again. Changes are held until save writes them to
 * SharedPreferences, from which a new instance reads them.
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumSet;
import java.util.Set;

public class MessageSettings {
    private static final String PREFERENCES_NAME = "message_settings";

    private final SharedPreferences mPreferences;
    private final Set<MessageType> mNeverShow = EnumSet.noneOf(MessageType.class);

    MessageSettings(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        for (MessageType type : MessageType.values()) {
            if (mPreferences.getBoolean(type.name(), false)) {
                mNeverShow.add(type);
            }
        }
    }

    public synchronized boolean isNeverShow(MessageType type) {
        return mNeverShow.contains(type);
    }

    public synchronized void setNeverShow(MessageType type, boolean neverShow) {
        if (neverShow) {
            mNeverShow.add(type);
        } else {
            mNeverShow.remove(type);
        }
    }

    public synchronized void save() {
        SharedPreferences.Editor editor = mPreferences.edit().clear();
        for (MessageType type : mNeverShow) {
            editor.putBoolean(type.name(), true);
        }
        editor.apply();
    }

    /** Every message shows again; stored at once. */
    synchronized void clear() {
        mNeverShow.clear();
        mPreferences.edit().clear().apply();
    }
}
