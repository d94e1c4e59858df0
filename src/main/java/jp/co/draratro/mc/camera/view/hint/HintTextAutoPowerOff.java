/*
 * Warns that the camera is about to close itself after a while without use. It stays until it
 * is cancelled, and as a warning it comes before the other hints.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

public class HintTextAutoPowerOff extends HintTextContent {
    @Override
    public String getTag() {
        return HintTextAutoPowerOff.class.getSimpleName();
    }

    @Override
    public String getMessageString() {
        return getString(R.string.hint_auto_power_off_txt);
    }

    @Override
    public HintPriority getPriority() {
        return HintPriority.HIGH;
    }

    @Override
    public boolean canDisplayInMoreUiMode() {
        return true;
    }
}
