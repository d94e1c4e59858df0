/*
 * Translates raw key codes into what they mean to the camera app, so every screen treats the same
 * keys alike. The delete key of a hardware keyboard counts as back.
 */
package jp.co.draratro.mc.camera.util;

import android.view.KeyEvent;

public final class KeyEventTranslator {
    public enum TranslatedKeyCode {
        BACK,
        FOCUS,
        SHUTTER,
        // Focus and shutter pressed as one key (a remote's half and full press); no key code of
        // this device maps to them.
        FOCUS_AND_SHUTTER_DOWN_KEY,
        FOCUS_AND_SHUTTER_UP_KEY,
        VOLUME,
        ZOOM_UP_KEY,
        ZOOM_DOWN_KEY,
        NONE
    }

    /** Told when a key that was in handling is released without its key up. */
    public interface KeyEventMonitorListener {
        void onReleasedKeyEventHandling();
    }

    private KeyEventTranslator() {
    }

    public static TranslatedKeyCode translateKeyCode(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_DEL:
                return TranslatedKeyCode.BACK;
            case KeyEvent.KEYCODE_FOCUS:
                return TranslatedKeyCode.FOCUS;
            case KeyEvent.KEYCODE_CAMERA:
                return TranslatedKeyCode.SHUTTER;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return TranslatedKeyCode.VOLUME;
            case KeyEvent.KEYCODE_ZOOM_IN:
                return TranslatedKeyCode.ZOOM_UP_KEY;
            case KeyEvent.KEYCODE_ZOOM_OUT:
                return TranslatedKeyCode.ZOOM_DOWN_KEY;
            default:
                return TranslatedKeyCode.NONE;
        }
    }
}
