/*
 * Shows a camera hint as a message bubble with optional left and right icon buttons, filled from a
 * HintTextContent object. Callers give it a layout orientation and capturing mode first.
 * setContent then fills the child views, sets accessibility state and positions the bubble.
 * resizeMessageBackground later works out the text width limit from the window size and re-wraps
 * forced-wrap text. Positioning rewrites the constraints of the message background inside the
 * inflated ConstraintLayout, and accessibility announcements are posted to the view's message
 * queue so that several requests in a row produce one event.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.util.ContextExtensionsKt;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;

public class HintTextView extends FrameLayout {
    /**
     * Background alpha chosen in resizeMessageBackground: 0.8 when the capturing mode reports a
     * basic layout, fully opaque otherwise.
     */
    private static final float BACKGROUND_ALPHA_PRO_MODE = 1.0f;
    private static final float BACKGROUND_ALPHA_BASIC_MODE = 0.8f;
    protected TextView mMessage;
    /**
     * The wrap type and raw message are kept so that resizeMessageBackground can wrap the same
     * text again after the width limit changes.
     */
    protected HintTextContent.MessageWrapType mMessageWrapType;
    protected String mMessageContent;
    private View mMessageBackground;
    private ImageButton mLeftButton;
    private ImageButton mRightButton;
    private boolean mTransparentBackground = true;
    /**
     * Must be set through setUiOrientation before setContent or resizeMessageBackground, because
     * both switch on it and a switch on a null enum throws NullPointerException.
     */
    private LayoutOrientation mOrientation;
    /**
     * Read only by resizeMessageBackground, so setCapturingMode must be called before that method.
     */
    private CapturingMode mCapturingMode;

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view has no parent at this point, so the caller must add it to a hierarchy to show it.
     */
    public static HintTextView inflate(Context context) {
        return (HintTextView) View.inflate(context, R.layout.hint_text_indicator, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run once after inflation, and every content setter below depends on them.
        mMessage = findViewById(R.id.hint_text_message);
        mLeftButton = findViewById(R.id.hint_text_left_button);
        mRightButton = findViewById(R.id.hint_text_right_button);
        mMessageBackground = findViewById(R.id.hint_text_message_background);
    }

    /**
     * Order matters: the message is set before its description, and the background drawable is set
     * last so it is the final background applied.
     */
    public void setContent (HintTextContent content) {
        setMessageContent(content);
        setLeftButtonContent(content);
        setRightButtonContent(content);
        setMessageDescription(content);
        setTransparentBackground(content);
        setMessageBackgroundDrawable();

        // -1 means the content has no message description, so the whole hint is hidden from
        // accessibility services.
        if(content.getMessageDescriptionResourceId() == -1){
            this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        // An already visible hint that gets new content is announced again; a hidden hint is
        // announced later through setVisibility.
        if (getVisibility() == VISIBLE) {
            postAccessibilityEvent();
        }
        adjustPositionForSquarePreview();
    }

    private void setMessageContent(HintTextContent content) {
        if(content.getMessageString() != null) {
            mMessageWrapType = content.getMessageWrapType();
            mMessageContent = content.getMessageString();
            // A line count of zero or less means no line limit.
            if( content.getMessageLines() > 0) {
                mMessage.setMaxLines( content.getMessageLines() );
            } else {
                mMessage.setMaxLines( Integer.MAX_VALUE );
            }
            mMessage.setGravity( content.getMessageGravity() );
            // FORCE_WRAP inserts explicit line breaks based on the current max width; any other
            // type leaves wrapping to the TextView.
            if (mMessageWrapType == HintTextContent.MessageWrapType.FORCE_WRAP) {
                mMessage.setText(wrapText(mMessage, content.getMessageString()));
            } else {
                mMessage.setText(content.getMessageString());
            }
            // Clickability follows the listener, so a null listener also makes the message
            // non-clickable.
            mMessage.setOnClickListener(content.getMessageListener());
            if (content.getMessageListener() != null) {
                mMessage.setClickable(true);
            } else {
                mMessage.setClickable(false);
            }
            // The background is shown together with the message; both are hidden again when the
            // content has no message string.
            if (mMessage.getVisibility() != View.VISIBLE) {
                mMessage.setVisibility(View.VISIBLE);
                mMessageBackground.setVisibility(View.VISIBLE);
            }
        } else {
            mMessageContent = null;
            mMessage.setVisibility(View.GONE);
            mMessageBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the text unchanged when it fits within the view's max width. Otherwise it walks the
     * characters, adding each one's measured width to a running total, and starts a new line
     * before any character that pushes the total past the limit. Example with max width 100 and
     * every character 30 wide: "abcd" measures 120, so a, b and c bring the total to 90, d brings
     * it to 120, and the result is "abc\nd" with the total restarting at zero.
     */
    private String wrapText(TextView textView, String text) {
        Paint textPaint = textView.getPaint();
        StringBuilder sb = new StringBuilder();
        float cumulativeTextWidth = 0f;
        char c;
        if (textPaint.measureText(text) <= textView.getMaxWidth()) {
            sb.append(text);
        } else {
            for (int i = 0; i < text.length(); i++) {
                c = text.charAt(i);
                cumulativeTextWidth += textPaint.measureText(String.valueOf(c));
                if (cumulativeTextWidth <= textView.getMaxWidth()) {
                    sb.append(c);
                } else {
                    sb.append("\n").append(c);
                    cumulativeTextWidth = 0;
                }
            }
        }

        return sb.toString();
    }

    public void setMoveFocusToMessage() {
        // Does nothing before inflation or while the message is hidden.
        if (mMessage != null && mMessage.getVisibility() == View.VISIBLE) {
            mMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void setLeftButtonContent(HintTextContent content) {
        // A resource id of -1 hides the button; the click listener is only replaced when the
        // button is shown.
        if(content.getLeftButtonResourceId() != -1) {
            mLeftButton.setImageResource(content.getLeftButtonResourceId());
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setOnClickListener(content.getLeftButtonListener());
        } else {
            mLeftButton.setVisibility(View.GONE);
        }
    }

    private void setRightButtonContent(HintTextContent content) {
        if(content.getRightButtonResourceId() != -1) {
            mRightButton.setImageResource(content.getRightButtonResourceId());
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setOnClickListener(content.getRightButtonListener());
        } else {
            mRightButton.setVisibility(View.GONE);
        }
    }

    private void setMessageDescription(HintTextContent content) {
        int messageDescriptionResourceId = content.getMessageDescriptionResourceId();
        // With no description id the message keeps whatever content description it had before.
        if (messageDescriptionResourceId == -1) {
            return;
        } else {
            String description = getResources().getString(messageDescriptionResourceId);
            mMessage.setContentDescription(description);
        }
    }

    private void setLeftButtonDescription(HintTextContent content) {
        int leftButtonDescriptionResourceId = content.getLeftButtonDescriptionResourceId();
        if (leftButtonDescriptionResourceId == -1) {
            mLeftButton.setContentDescription("");
        } else {
            String description = getResources().getString(leftButtonDescriptionResourceId);
            mLeftButton.setContentDescription(description);
        }
    }

    private void setRightButtonDescription(HintTextContent content) {
        int rightButtonDescriptionResourceId = content.getRightButtonDescriptionResourceId();
        if (rightButtonDescriptionResourceId == -1) {
            mRightButton.setContentDescription("");
        } else {
            String description = getResources().getString(rightButtonDescriptionResourceId);
            mRightButton.setContentDescription(description);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // True only when switching from INVISIBLE or GONE to VISIBLE, so hiding the view or
        // setting VISIBLE again posts nothing.
        boolean visibilityChanged = getVisibility() != VISIBLE && visibility == VISIBLE;
        super.setVisibility(visibility);

        if (visibilityChanged) {
            postAccessibilityEvent();
        }
    }

    private void postAccessibilityEvent() {
        // Removing a pending task first means repeated calls before the queue runs send only one
        // event.
        removeCallbacks(mSendAccessibilityEventTask);
        post(mSendAccessibilityEventTask);
    }

    /**
     * Announces the hint as a window state change once the queued task runs.
     */
    private Runnable mSendAccessibilityEventTask = new Runnable() {
        public void run() {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
    };

    public void setUiOrientation(LayoutOrientation orientation) {
        mOrientation = orientation;
    }

    public void setCapturingMode(CapturingMode mode) {
        mCapturingMode = mode;
    }

    /**
     * Sets the message's max width from the window bounds and the current orientation. In portrait
     * the width is the window width minus twice a mode-dependent horizontal margin, for example
     * 1080 - 2 * 24 = 1032 pixels. In landscape a large display uses a fixed maximum and other
     * displays use the window width minus twice a landscape margin.
     */
    public void resizeMessageBackground() {
        int maxWidth = 0;
        Context context = getContext();
        WindowManager windowManager =  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Rect windowRect = windowManager.getCurrentWindowMetrics().getBounds();
        boolean isPro = CameraProSetting.getInstance().getCurrentCapturingMode().isPro();

        // Orientations other than these three leave maxWidth at zero, and the text view keeps its
        // earlier limit.
        switch (mOrientation) {
            case PORTRAIT:
                if (isPro) {
                    maxWidth = windowRect.width() - getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_portrait_horizontal_margin) * 2;
                } else {
                    maxWidth = windowRect.width() - getResources().getDimensionPixelSize(R.dimen.hint_text_basic_mode_portrait_horizontal_margin) * 2;
                }
                break;
            case LANDSCAPE:
            case REVERSE_LANDSCAPE:
                if (ContextExtensionsKt.isLargeDisplaySize(getContext())) {
                    maxWidth = getResources().getDimensionPixelSize(R.dimen.hint_text_landscape_max_width);
                } else {
                    maxWidth = windowRect.width() - getResources().getDimensionPixelSize(R.dimen.hint_text_landscape_horizontal_margin) * 2;
                }
                break;
        }
        if (maxWidth != 0) {
            mMessage.setMaxWidth(maxWidth);
        }

        // mCapturingMode decides the alpha here, while the margins above use the mode held by
        // CameraProSetting.
        float alpha = mCapturingMode.isBasicLayoutMode() ? BACKGROUND_ALPHA_BASIC_MODE : BACKGROUND_ALPHA_PRO_MODE;
        ViewGroup.LayoutParams lp = mMessageBackground.getLayoutParams();
        // Resetting both dimensions to WRAP_CONTENT lets the background follow the text size under
        // the new width limit.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mMessageBackground.setLayoutParams(lp);
        mMessageBackground.setAlpha(alpha);

        adjustPositionForSquarePreview();

        // Text is wrapped again only after the new max width is applied, since wrapText measures
        // against it.
        if (mMessageWrapType == HintTextContent.MessageWrapType.FORCE_WRAP) {
            mMessage.setText(wrapText(mMessage, mMessageContent));
        }
    }

    private void setTransparentBackground(HintTextContent content) {
        mTransparentBackground = content.isTransparentBackground();
        if (mMessage != null && mTransparentBackground) {
            mMessageBackground.setBackground(null);
        }
    }

    private void setMessageBackgroundDrawable() {
        // Runs after setTransparentBackground in setContent, so the drawable is always set again
        // at the end.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.hint_text_background);
        mMessageBackground.setBackground(drawable);
    }

    /**
     * Chooses which edge of the parent the message background is pinned to and its margin, based
     * on orientation, display size and whether the current mode is a pro mode. Portrait and small
     * reverse-landscape pin to the top, small landscape pins to the bottom, and large displays pin
     * to the start or end with no margin.
     */
    private void adjustPositionForSquarePreview() {
        boolean isPro = CameraProSetting.getInstance().getCurrentCapturingMode().isPro();
        int margin = 0;
        switch (mOrientation) {
            case PORTRAIT:
                margin = isPro ? getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_portrait_top_margin) :
                            getResources().getDimensionPixelSize(R.dimen.hint_text_basic_mode_portrait_top_margin);
                alignHintTextToTop(margin);
                break;
            case LANDSCAPE:
                if (ContextExtensionsKt.isLargeDisplaySize(getContext())) {
                    margin = 0;
                    alignHintTextToStart(margin);
                } else {
                    margin = isPro ? getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_landscape_bottom_margin) :
                            getResources().getDimensionPixelSize(R.dimen.hint_text_basic_mode_landscape_bottom_margin);
                    alignHintTextToBottom(margin);
                }
                break;
            case REVERSE_LANDSCAPE:
                if (ContextExtensionsKt.isLargeDisplaySize(getContext())) {
                    margin = 0;
                    alignHintTextToEnd(margin);
                } else {
                    margin = isPro ? getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_reverse_landscape_top_margin) :
                            getResources().getDimensionPixelSize(R.dimen.hint_text_basic_mode_reverse_landscape_top_margin);
                    alignHintTextToTop(margin);
                }
                break;
        }
    }

    private void alignHintTextToTop(int margin) {
        // Each align method copies the current constraints of the root, changes only the message
        // background, and applies the result back, so the other children keep their constraints.
        ConstraintLayout root = findViewById(R.id.root);
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        // Removing the bottom link leaves the background hanging from the top; linking both start
        // and end centers it horizontally.
        set.clear(R.id.hint_text_message_background, ConstraintSet.BOTTOM);
        set.connect(R.id.hint_text_message_background, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        set.connect(R.id.hint_text_message_background, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin);
        set.connect(R.id.hint_text_message_background, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        set.applyTo(root);
    }

    private void alignHintTextToStart(int margin) {
        ConstraintLayout root = findViewById(R.id.root);
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        // With start linked and end cleared, the background sits against the start edge and is
        // centered vertically between top and bottom.
        set.clear(R.id.hint_text_message_background, ConstraintSet.END);
        set.connect(R.id.hint_text_message_background, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        set.connect(R.id.hint_text_message_background, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin);
        set.connect(R.id.hint_text_message_background, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        set.applyTo(root);
    }

    private void alignHintTextToBottom(int margin) {
        ConstraintLayout root = findViewById(R.id.root);
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        // Removing the top link anchors the background to the bottom edge, offset by the margin
        // and centered horizontally.
        set.clear(R.id.hint_text_message_background, ConstraintSet.TOP);
        set.connect(R.id.hint_text_message_background, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        set.connect(R.id.hint_text_message_background, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        set.connect(R.id.hint_text_message_background, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin);
        set.applyTo(root);
    }

    private void alignHintTextToEnd(int margin) {
        ConstraintLayout root = findViewById(R.id.root);
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        // Mirrors alignHintTextToStart: the background is anchored to the end edge and centered
        // vertically, with the margin applied to the end.
        set.clear(R.id.hint_text_message_background, ConstraintSet.START);
        set.connect(R.id.hint_text_message_background, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(R.id.hint_text_message_background, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin);
        set.connect(R.id.hint_text_message_background, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        set.applyTo(root);

    }
}
