/*
 * Shows the camera screen's message dialogs one at a time. A request while a dialog is showing
 * waits in a list and is shown when the one before it goes; a dialog whose message the user
 * marked never to show again (the MessageType of the same name, ticked in the dialog before its
 * button) is skipped. Each dialog shows the
 * DialogId's message and button (the YouTube event and Facebook destination dialogs their choices
 * too, the Facebook login dialog its login button), or a progress
 * indicator when it has no button, and may be
 * cancelled by back or an outside touch when its DialogId allows it. The listeners hear a dialog
 * open, its button, a cancel and its dismissal.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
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
import java.util.function.Supplier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.FacebookLoginTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.util.ThreadUtil;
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
            addChoices((ViewGroup) view, dialog, this::youTubeEventChoices);
        } else if (id == DialogId.FACEBOOK_LIVE_SELECT) {
            addChoices((ViewGroup) view, dialog, this::facebookLiveChoices);
        } else if (id == DialogId.FACEBOOK_LOGIN) {
            addFacebookLoginButton((ViewGroup) view);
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
     * The choices, as they are listed while the dialog shows: the one chosen is what the button
     * goes on with.
     */
    private void addChoices(ViewGroup view, RotatableDialog dialog, Supplier<List<Pair<String, Runnable>>> listed) {
        RadioGroup choices = new RadioGroup(mActivity);
        view.addView(choices, view.indexOfChild(view.findViewById(R.id.button_positive)));
        choices.post(new Runnable() {
            @Override
            public void run() {
                List<Pair<String, Runnable>> list = listed.get();
                if (!sameTexts(choices, list)) {
                    choices.removeAllViews();
                    for (Pair<String, Runnable> choice : list) {
                        addChoice(choices, choice.first, choice.second);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        Runnable onChosen = list.get(i).second;
                        choices.getChildAt(i).setOnClickListener(v -> onChosen.run());
                    }
                }
                if (mDialog == dialog) {
                    choices.postDelayed(this, 500);
                }
            }
        });
    }

    /** A new event and the account's live events. */
    private List<Pair<String, Runnable>> youTubeEventChoices() {
        YouTubeStreamingDataManager manager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
        List<Pair<String, Runnable>> list = new ArrayList<>();
        list.add(Pair.create(mActivity.getString(R.string.camera_strings_youtube_new_live_event_txt),
                () -> manager.setAddNewEvent(true)));
        for (YouTubeEventData event : manager.getEventList()) {
            list.add(Pair.create(event.getTitle(), () -> {
                manager.setAddNewEvent(false);
                manager.setSelectEvent(event);
            }));
        }
        return list;
    }

    /** Where the live video can go: the user's timeline, their groups and their planned live videos. */
    private List<Pair<String, Runnable>> facebookLiveChoices() {
        List<Pair<String, Runnable>> list = new ArrayList<>();
        for (FacebookLiveDataHolder.SelectedLiveData live : FacebookLiveDataHolder.INSTANCE.getLiveList()) {
            list.add(Pair.create(live.getTitle(), () -> FacebookLiveDataHolder.INSTANCE.setSelectedData(live)));
        }
        return list;
    }

    /**
     * The login dialog's own login button: the device's account consents in the background, and
     * the outcome goes to the login callback the controller registered (the account's name to
     * FACEBOOK_ACCOUNT); the dialog's button then closes it.
     */
    private void addFacebookLoginButton(ViewGroup view) {
        Button login = new Button(mActivity);
        login.setText(R.string.camera_strings_facebook_log_in_txt);
        login.setOnClickListener(v -> ThreadUtil.buildExecutor("FacebookLogin").submit(
                new FacebookLoginTask(new FacebookApi.LoginCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onCancel() {
                    }
                })));
        view.addView(login, view.indexOfChild(view.findViewById(R.id.button_positive)));
    }

    private static boolean sameTexts(RadioGroup choices, List<Pair<String, Runnable>> list) {
        if (choices.getChildCount() != list.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.equals(((RadioButton) choices.getChildAt(i)).getText(), list.get(i).first)) {
                return false;
            }
        }
        return true;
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
