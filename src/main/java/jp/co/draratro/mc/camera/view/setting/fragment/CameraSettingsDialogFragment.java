/*
 * The value dialog of a VALUES setting: the setting's title over its values, the selected one
 * checked. Choosing a value closes the dialog and hands the value, with how it may be chosen now,
 * to the activity through OnItemSelectedListener.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem.CameraSettingValueItem;

public class CameraSettingsDialogFragment extends DialogFragment {
    private static final String ARG_ITEM = "item";

    public interface OnItemSelectedListener {
        void onItemSelected(SettingKey.Key key, UserSettingValue selectedValue, SettingAppearance appearance);
    }

    /**
     * The settings screen passes true for isSettingScreen; no dialog built here depends on it.
     */
    public static CameraSettingsDialogFragment newInstance(CameraSettingItem item, boolean isSettingScreen) {
        CameraSettingsDialogFragment fragment = new CameraSettingsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CameraSettingItem item = (CameraSettingItem) requireArguments().getSerializable(ARG_ITEM);
        ValueArrayAdapter adapter = new ValueArrayAdapter(requireContext(), item.getOptions(),
                ListView.CHOICE_MODE_SINGLE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(item.getTitleResId())
                .setAdapter(adapter, (dialog, which) -> {
                    CameraSettingValueItem value = adapter.getItem(which);
                    if (getActivity() instanceof OnItemSelectedListener) {
                        ((OnItemSelectedListener) getActivity()).onItemSelected(
                                item.getKey(), value.getValue(), value.getAppearance());
                    }
                })
                .create();
    }
}
