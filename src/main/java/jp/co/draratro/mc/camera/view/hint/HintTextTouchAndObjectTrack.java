/*
 * Tells how to start tracking a subject by touch; shown once until the next resume.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

public class HintTextTouchAndObjectTrack extends HintTextContent {
    @Override
    public String getTag() {
        return HintTextTouchAndObjectTrack.class.getSimpleName();
    }

    @Override
    public String getMessageString() {
        return getString(R.string.hint_touch_and_object_track_txt);
    }

    @Override
    public boolean isDisplayedOnce() {
        return true;
    }
}
