/*
 * Shows the message dialog a MessageDialogRequest asks for: the DialogId's message with its button,
 * or a progress indicator when it has none; a message the user may hide for good offers "Don't show
 * again", told to OnMessageDialogCheckConfirmedListener when the button is pressed. When the dialog goes away (button, cancel, or the
 * screen closing it) the activity hears of it through OnMessageDialogDismissListener, with
 * BUTTON_POSITIVE when the button was pressed and BUTTON_NEGATIVE otherwise; not while the
 * activity is being recreated.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class SettingMessageDialogFragment extends DialogFragment {
    private static final String ARG_REQUEST = "request";

    public interface OnMessageDialogDismissListener {
        void onDismiss(MessageDialogRequest request, int what);
    }

    /** Hears the "don't show again" choice of a dialog that offers one, when its button is pressed. */
    public interface OnMessageDialogCheckConfirmedListener {
        void onCheckConfirmed(DialogId dialogId, boolean isChecked);
    }

    private int mOrientation = Configuration.ORIENTATION_UNDEFINED;
    private int mWhat = DialogInterface.BUTTON_NEGATIVE;

    /**
     * The callers pass true from the settings screen and false elsewhere; no dialog built here
     * depends on it, so it is not kept.
     */
    public static SettingMessageDialogFragment newInstance(MessageDialogRequest request, boolean isSettingScreen) {
        SettingMessageDialogFragment fragment = new SettingMessageDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_REQUEST, request);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (getDialog() != null) {
            ((RotatableDialog) getDialog()).setOrientation(orientation);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogId id = getRequest().mDialogId;
        RotatableDialog dialog = new RotatableDialog(requireContext());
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
                mWhat = DialogInterface.BUTTON_POSITIVE;
                if (id.getMessageType() != null && getActivity() instanceof OnMessageDialogCheckConfirmedListener) {
                    ((OnMessageDialogCheckConfirmedListener) getActivity()).onCheckConfirmed(id, neverShow.isChecked());
                }
                dismiss();
            });
        }
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOrientation != Configuration.ORIENTATION_UNDEFINED) {
            ((RotatableDialog) requireDialog()).setOrientation(mOrientation);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity instanceof OnMessageDialogDismissListener && !activity.isChangingConfigurations()) {
            ((OnMessageDialogDismissListener) activity).onDismiss(getRequest(), mWhat);
        }
    }

    private MessageDialogRequest getRequest() {
        return (MessageDialogRequest) requireArguments().getSerializable(ARG_REQUEST);
    }
}
