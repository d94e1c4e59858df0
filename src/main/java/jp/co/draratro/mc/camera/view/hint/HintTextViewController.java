/*
 * Keeps the posted hints and shows the top one in a HintTextView added to the given container.
 * Hints are ordered by priority, the newest first within one priority, so a hint of a higher
 * priority replaces a lower one and a lower one waits below it. A hint with a duration is
 * cancelled by itself after it. hide and showAll hide and show the top hint without dropping any.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;

public class HintTextViewController {
    public interface HintTextContentListener {
        void onHintTextShown(HintTextContent hintTextContent);

        void onHintTextHidden(HintTextContent hintTextContent);

        /** The hints held or their showing changed, whether or not the one on screen did. */
        void onStateChanged();
    }

    private final HintTextView mView;
    private final HintTextContentListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The top hint first. */
    private final List<HintTextContent> mContents = new ArrayList<>();
    private final Map<HintTextContent, Runnable> mTimeouts = new HashMap<>();
    private final Set<String> mAlreadyDisplayedTags = new HashSet<>();
    private HintTextContent mShown;
    private boolean mHidden;

    public HintTextViewController(ViewGroup container, HintTextContentListener listener, CapturingMode capturingMode) {
        mListener = listener;
        mView = HintTextView.inflate(container.getContext());
        mView.setVisibility(View.GONE);
        mView.setUiOrientation(LayoutOrientation.PORTRAIT);
        mView.setCapturingMode(capturingMode);
        container.addView(mView);
    }

    public void post(HintTextContent content) {
        if (content.isDisplayedOnce() && mAlreadyDisplayedTags.contains(content.getTag())) {
            return;
        }
        remove(content.getTag(), false);
        int index = 0;
        while (index < mContents.size()
                && mContents.get(index).getPriority().compareTo(content.getPriority()) > 0) {
            index++;
        }
        mContents.add(index, content);
        if (content.getDurationMillis() > 0) {
            Runnable timeout = () -> cancel(content.getTag());
            mTimeouts.put(content, timeout);
            mHandler.postDelayed(timeout, content.getDurationMillis());
        }
        update();
    }

    public void cancel(String tag) {
        remove(tag, false);
        update();
    }

    public HintTextContent referTop() {
        return mContents.isEmpty() ? null : mContents.get(0);
    }

    public boolean isHintTextDisplayed(String tag) {
        return mShown != null && mShown.getTag().equals(tag);
    }

    public void hide() {
        mHidden = true;
        update();
    }

    public void showAll() {
        mHidden = false;
        update();
    }

    /** Shows the top hint only if it has this priority or a higher one. */
    public void show(HintTextContent.HintPriority priority) {
        HintTextContent top = referTop();
        if (top != null && top.getPriority().compareTo(priority) >= 0) {
            showAll();
        }
    }

    public void clearAll() {
        remove(null, false);
        update();
    }

    /** Drops the hints that time out by themselves. */
    public void clearToastContent() {
        remove(null, true);
        update();
    }

    public void resetHintTextAlreadyDisplayedFlags() {
        mAlreadyDisplayedTags.clear();
    }

    public void setUiOrientation(LayoutOrientation orientation) {
        mView.setUiOrientation(orientation);
        if (mShown != null) {
            mView.setContent(mShown);
        }
    }

    public void resizeHintTextMessageBackground() {
        mView.resizeMessageBackground();
    }

    public void setCapturingMode(CapturingMode capturingMode) {
        mView.setCapturingMode(capturingMode);
    }

    /** tag null: every hint, or with toastOnly every hint with a duration. */
    private void remove(String tag, boolean toastOnly) {
        for (int i = mContents.size() - 1; i >= 0; i--) {
            HintTextContent content = mContents.get(i);
            if ((tag == null || tag.equals(content.getTag()))
                    && (!toastOnly || content.getDurationMillis() > 0)) {
                mContents.remove(i);
                Runnable timeout = mTimeouts.remove(content);
                if (timeout != null) {
                    mHandler.removeCallbacks(timeout);
                }
            }
        }
    }

    private void update() {
        mListener.onStateChanged();
        HintTextContent top = mHidden ? null : referTop();
        if (top == mShown) {
            return;
        }
        HintTextContent previous = mShown;
        mShown = top;
        if (top == null) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setContent(top);
            mView.setVisibility(View.VISIBLE);
            if (top.isDisplayedOnce()) {
                mAlreadyDisplayedTags.add(top.getTag());
            }
        }
        if (previous != null) {
            mListener.onHintTextHidden(previous);
        }
        if (top != null) {
            mListener.onHintTextShown(top);
        }
    }
}
