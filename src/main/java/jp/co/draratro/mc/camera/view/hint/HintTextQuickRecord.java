/*
 * Tells that recording started right away from the quick launch.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

public class HintTextQuickRecord extends HintTextContent {
    @Override
    public String getTag() {
        return HintTextQuickRecord.class.getSimpleName();
    }

    @Override
    public String getMessageString() {
        return getString(R.string.hint_quick_record_txt);
    }
}
