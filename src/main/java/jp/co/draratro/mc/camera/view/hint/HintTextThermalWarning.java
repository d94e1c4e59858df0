/*
 * Warns that the device is getting hot. Opening and closing it are user events of their own.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

public class HintTextThermalWarning extends HintTextContent {
    @Override
    public String getTag() {
        return HintTextThermalWarning.class.getSimpleName();
    }

    @Override
    public String getMessageString() {
        return getString(R.string.hint_thermal_warning_txt);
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
