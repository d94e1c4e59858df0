/*
 * Rows of a setting's value list: each value's label with a radio button (a check box when the
 * values toggle one by one) showing whether it is selected. A value that cannot be chosen now is
 * greyed out, yet stays clickable so the screen can tell why. The adapter keeps its own copy of
 * the values, so clearing it leaves the item's list alone.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem.CameraSettingValueItem;

public class ValueArrayAdapter extends ArrayAdapter<CameraSettingValueItem> {
    private final int mChoiceMode;

    public ValueArrayAdapter(Context context, List<CameraSettingValueItem> options, int choiceMode) {
        super(context, 0, new ArrayList<>(options));
        mChoiceMode = choiceMode;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.setting_value_item, parent, false);
        }
        CameraSettingValueItem item = getItem(position);
        boolean enabled = item.getAppearance() == SettingAppearance.ENABLED;
        TextView name = view.findViewById(R.id.value_name);
        name.setText(item.getNameResId());
        name.setEnabled(enabled);
        CompoundButton radio = view.findViewById(R.id.value_radio);
        CompoundButton check = view.findViewById(R.id.value_check);
        CompoundButton shown = mChoiceMode == ListView.CHOICE_MODE_MULTIPLE ? check : radio;
        radio.setVisibility(shown == radio ? View.VISIBLE : View.GONE);
        check.setVisibility(shown == check ? View.VISIBLE : View.GONE);
        shown.setChecked(item.isSelected());
        shown.setEnabled(enabled);
        return view;
    }
}
