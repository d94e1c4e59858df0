/*
 * Shows the camera screen's message dialogs one at a time. A request while a dialog is showing
 * waits in a list and is shown when the one before it goes; a dialog whose message the user
 * marked never to show again (the MessageType of the same name, ticked in the dialog before its
 * button) is skipped. Each dialog shows the
 * DialogId's message and button, or a progress indicator when it has no button, and may be
 * cancelled by back or an outside touch when its DialogId allows it. The listeners hear a dialog
 * open, its button, a cancel and its dismissal.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.R;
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
        final boolean[] clicked = {false};
        DialogId id = request.mDialogId;
        RotatableDialog dialog = new RotatableDialog(mActivity);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.setting_message_dialog, null);
        ((TextView) view.findViewById(R.id.message)).setText(id.getMessageId());
        CheckBox neverShow = view.findViewById(R.id.never_show);
        neverShow.setVisibility(id.getMessageType() != null ? View.VISIBLE : View.GONE);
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
        dialog.setOnDismissListener(d -> {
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
        });
        mCurrent = request;
        mDialog = dialog;
        dialog.show();
        mOnOpenListener.onOpen(request);
    }

    private void dismissCurrent() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** Closes the showing dialog and forgets the waiting ones. */
    public void clear() {
        mWaiting.clear();
        dismissCurrent();
    }
}
