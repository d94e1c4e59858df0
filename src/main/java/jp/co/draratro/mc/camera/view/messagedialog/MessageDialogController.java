/*
 * Shows the camera screen's message dialogs one at a time. A request while a dialog is showing
 * waits in a list and is shown when the one before it goes; a dialog whose message the user
 * marked never to show again (the MessageType of the same name, ticked in the dialog before its
 * button) is skipped. Each dialog shows the
 * DialogId's message and button (the YouTube event dialog its choices too), or a progress
 * indicator when it has no button, and may be
 * cancelled by back or an outside touch when its DialogId allows it. The listeners hear a dialog
 * open, its button, a cancel and its dismissal.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class MessageDialogController {
    public interface MessageDialogOnClickListener {
        void onClick(MessageDialogRequest request);
    }

    public interface MessageDialogOnCancelListener {
        void onCancel(MessageDialogRequest request);
    }

    public interface MessageDialogOnDismissListener {
        void onDismiss(MessageDialogRequest request);
    }

    public interface MessageDialogOnOpenListener {
        void onOpen(MessageDialogRequest request);
    }

    private final Activity mActivity;
    private final MessageSettings mMessageSettings;
    private final MessageDialogOnClickListener mOnClickPositiveListener;
    /** Told of a dialog that closed without its button being pressed. */
    private final MessageDialogOnClickListener mOnClickNegativeListener;
    private final MessageDialogOnCancelListener mOnCancelListener;
    private final MessageDialogOnDismissListener mOnDismissListener;
    private final MessageDialogOnOpenListener mOnOpenListener;
    private final List<MessageDialogRequest> mWaiting = new ArrayList<>();
    private MessageDialogRequest mCurrent;
    private RotatableDialog mDialog;
    private Runnable mClosed;

    public MessageDialogController(Activity activity, MessageSettings messageSettings,
            MessageDialogOnClickListener onClickPositiveListener,
            MessageDialogOnClickListener onClickNegativeListener,
            MessageDialogOnCancelListener onCancelListener,
            MessageDialogOnDismissListener onDismissListener,
            MessageDialogOnOpenListener onOpenListener) {
        mActivity = activity;
        mMessageSettings = messageSettings;
        mOnClickPositiveListener = onClickPositiveListener;
        mOnClickNegativeListener = onClickNegativeListener;
        mOnCancelListener = onCancelListener;
        mOnDismissListener = onDismissListener;
        mOnOpenListener = onOpenListener;
    }

    public void request(MessageDialogRequest request) {
        if (request.mDialogId == DialogId.DLG_INVALID || isNeverShow(request.mDialogId)) {
            return;
        }
        mWaiting.add(request);
        if (mCurrent == null) {
            showDialogInList();
        }
    }

    private boolean isNeverShow(DialogId dialogId) {
        for (MessageType type : MessageType.values()) {
            if (type.name().equals(dialogId.name())) {
                return mMessageSettings.isNeverShow(type);
            }
        }
        return false;
    }

    public boolean isOpened() {
        return mCurrent != null;
    }

    public boolean isCurrentDialogInList(List<DialogId> dialogIds) {
        return mCurrent != null && dialogIds.contains(mCurrent.mDialogId);
    }

    /** Drops the waiting dialogs of those ids and closes the showing one if it is one of them. */
    public void removeDialogsInList(List<DialogId> dialogIds) {
        mWaiting.removeIf(r -> dialogIds.contains(r.mDialogId));
        if (isCurrentDialogInList(dialogIds)) {
            dismissCurrent();
        }
    }

    /** Shows the first waiting dialog unless one is showing. */
    public void showDialogInList() {
        if (mCurrent != null || mWaiting.isEmpty() || mActivity.isFinishing()) {
            return;
        }
        final MessageDialogRequest request = mWaiting.remove(0);
        mCurrent = request;
        final boolean[] clicked = {false};
        DialogId id = request.mDialogId;
        RotatableDialog dialog = new RotatableDialog(mActivity);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.setting_message_dialog, null);
        ((TextView) view.findViewById(R.id.message)).setText(id.getMessageId());
        CheckBox neverShow = view.findViewById(R.id.never_show);
        neverShow.setVisibility(id.getMessageType() != null ? View.VISIBLE : View.GONE);
        if (id == DialogId.SELECT_YOUTUBE_EVENT) {
            addYouTubeEventChoices((ViewGroup) view, dialog);
        }
        Button button = view.findViewById(R.id.button_positive);
        if (id.getButtonId() == 0) {
            button.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.progress).setVisibility(View.GONE);
            button.setText(id.getButtonId());
            button.setOnClickListener(v -> {
                clicked[0] = true;
                if (id.getMessageType() != null) {
                    mMessageSettings.setNeverShow(id.getMessageType(), neverShow.isChecked());
                    mMessageSettings.save();
                }
                mOnClickPositiveListener.onClick(request);
                if (mDialog == dialog) dismissCurrent();
            });
        }
        dialog.setContentView(view);
        boolean cancelable = id.isCancelable() == RotatableDialog.Cancelable.TRUE;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(d -> mOnCancelListener.onCancel(request));
        // A dialog the controller closes is gone at once, so a dialog asked for meanwhile is current.
        Runnable closed = () -> {
            if (mDialog != dialog) {
                return;
            }
            mDialog = null;
            mCurrent = null;
            if (!clicked[0]) {
                mOnClickNegativeListener.onClick(request);
            }
            mOnDismissListener.onDismiss(request);
            showDialogInList();
        };
        mClosed = closed;
        dialog.setOnDismissListener(d -> closed.run());
        mDialog = dialog;
        dialog.show();
        mOnOpenListener.onOpen(request);
    }

    /**
     * The account's live events, as they are listed while the dialog shows, and a new event: the
     * one chosen is what the button goes on with.
     */
    private void addYouTubeEventChoices(ViewGroup view, RotatableDialog dialog) {
        YouTubeStreamingDataManager manager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
        RadioGroup choices = new RadioGroup(mActivity);
        view.addView(choices, view.indexOfChild(view.findViewById(R.id.button_positive)));
        choices.post(new Runnable() {
            @Override
            public void run() {
                List<YouTubeEventData> events = manager.getEventList();
                if (choices.getChildCount() != events.size() + 1) {
                    choices.removeAllViews();
                    addChoice(choices, mActivity.getString(R.string.camera_strings_youtube_new_live_event_txt),
                            () -> manager.setAddNewEvent(true));
                    for (YouTubeEventData event : events) {
                        addChoice(choices, event.getTitle(), () -> {
                            manager.setAddNewEvent(false);
                            manager.setSelectEvent(event);
                        });
                    }
                }
                if (mDialog == dialog) {
                    choices.postDelayed(this, 500);
                }
            }
        });
    }

    private void addChoice(RadioGroup choices, String text, Runnable onChosen) {
        RadioButton choice = new RadioButton(mActivity);
        choice.setText(text);
        choice.setOnClickListener(v -> onChosen.run());
        choices.addView(choice);
    }

    private void dismissCurrent() {
        if (mDialog != null) {
            RotatableDialog dialog = mDialog;
            mClosed.run();
            dialog.dismiss();
        }
    }

    /** Closes the showing dialog and forgets the waiting ones. */
    public void clear() {
        mWaiting.clear();
        dismissCurrent();
    }
}
