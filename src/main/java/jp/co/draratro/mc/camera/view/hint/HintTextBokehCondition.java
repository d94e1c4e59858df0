/*
 * Tells why the bokeh effect is weak, from the bokeh status of the capture result. 0 is
 * nominal and has no message.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

public class HintTextBokehCondition extends HintTextContent {
    private final int mBokehStatus;

    /** isControlBokehStatus: the status comes from the control bokeh key rather than the raw one. */
    public HintTextBokehCondition(int bokehStatus, boolean isControlBokehStatus) {
        mBokehStatus = bokehStatus;
    }

    @Override
    public String getTag() {
        return HintTextBokehCondition.class.getSimpleName();
    }

    @Override
    public String getMessageString() {
        return mBokehStatus == 0 ? null : getString(R.string.hint_bokeh_condition_txt);
    }
}
