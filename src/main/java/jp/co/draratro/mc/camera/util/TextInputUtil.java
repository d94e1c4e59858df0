/*
 * Helpers for text input fields.
 */
package jp.co.draratro.mc.camera.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class TextInputUtil {
    private TextInputUtil() {
    }

    /**
     * Caps a field at a number of characters counted as code points, as the screens' counters
     * count them: an emoji made of a surrogate pair counts once and is never cut in half. Input
     * beyond the cap is cut off.
     */
    public static class InputLengthFilter implements InputFilter {
        private final int mMax;

        public InputLengthFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int room = mMax - (Character.codePointCount(dest, 0, dest.length())
                    - Character.codePointCount(dest, dstart, dend));
            if (Character.codePointCount(source, start, end) <= room) {
                return null;
            }
            return room <= 0 ? "" : source.subSequence(start, Character.offsetByCodePoints(source, start, room));
        }
    }
}
