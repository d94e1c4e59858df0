/*
 * Guides to focusing with a slow shutter speed: the message and the right button open the
 * guide's dialog, the left button closes it for good. Shown once until the next resume.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.view.View;

import jp.co.draratro.mc.camera.R;

/**
 * The getters return null for each listener until its setter is called, while both button icons
 * are fixed resources: close on the left, info on the right.
 */
public class HintTextSsFocusGuide extends HintTextContent {
    /**
     * The tag is the plain class name, so posting a second instance replaces the first in
     * HintTextViewController, and the once-only check keys on this same string.
     */
    public static final String TAG = HintTextSsFocusGuide.class.getSimpleName();
    private View.OnClickListener mMessageListener;
    private View.OnClickListener mLeftButtonListener;
    private View.OnClickListener mRightButtonListener;

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getMessageString() {
        return getString(R.string.hint_ss_focus_guide_txt);
    }

    /**
     * Returning true makes HintTextViewController record the tag when the hint first reaches the
     * screen, and drop later posts until resetHintTextAlreadyDisplayedFlags clears the set.
     */
    @Override
    public boolean isDisplayedOnce() {
        return true;
    }

    public void setMessageListener(View.OnClickListener listener) {
        mMessageListener = listener;
    }

    @Override
    public View.OnClickListener getMessageListener() {
        return mMessageListener;
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        mLeftButtonListener = listener;
    }

    @Override
    public int getLeftButtonResourceId() {
        return R.drawable.hint_text_close_icn;
    }

    @Override
    public View.OnClickListener getLeftButtonListener() {
        return mLeftButtonListener;
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        mRightButtonListener = listener;
    }

    @Override
    public int getRightButtonResourceId() {
        return R.drawable.settings_info_icn;
    }

    @Override
    public View.OnClickListener getRightButtonListener() {
        return mRightButtonListener;
    }
}
