/*
 * Tells that a setting can't be used in the current state; it goes when capturing ends.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

public class HintTextUnavailableSetting extends HintTextContent {
    @Override
    public String getTag() {
        return HintTextUnavailableSetting.class.getSimpleName();
    }

    @Override
    public String getMessageString() {
        return getString(R.string.hint_unavailable_setting_txt);
    }
}
