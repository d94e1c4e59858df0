/*
 * Asks the user to set up streaming before it can start.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

public class HintTextConfigureStreamingSetting extends HintTextContent {
    @Override
    public String getTag() {
        return HintTextConfigureStreamingSetting.class.getSimpleName();
    }

    @Override
    public String getMessageString() {
        return getString(R.string.hint_configure_streaming_setting_txt);
    }
}
