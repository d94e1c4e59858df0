/*
 * The list of camera settings: the sections of the current mode, each title over its rows, or, for
 * a secondary list, the rows of the section that holds a given key (with
 * BasicModeSecondarySettingsAdapter). The activity supplies the rows through Host and hears the
 * clicks; after each change it calls updateSetting and the list redraws.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType;

public class CameraSettingsFragment extends Fragment {
    private static final String ARG_PARENT_KEY = "parentKey";

    /**
     * The activity that holds this fragment must implement Host, because both the click listener
     * and updateSetting cast requireActivity() to it.
     */
    public interface Host {
        /** The sections to show now. */
        List<CameraSettingCategoryItem> getSettingCategories();

        void onSettingItemClick(CameraSettingItem item);
    }

    private ListView mListView;

    /** parentKey: null for the whole list, else the key whose section a secondary list shows. */
    public static CameraSettingsFragment newInstance(SettingKey.Key parentKey) {
        CameraSettingsFragment fragment = new CameraSettingsFragment();
        Bundle args = new Bundle();
        // A null parentKey is stored as it is and read back as null in updateSetting, which then
        // shows the whole list.
        args.putParcelable(ARG_PARENT_KEY, parentKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mListView = (ListView) inflater.inflate(R.layout.fragment_camera_settings, container, false);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof CameraSettingItem) {
                ((Host) requireActivity()).onSettingItemClick((CameraSettingItem) item);
            }
        });
        // The first fill happens here, after mListView is set, because updateSetting returns early
        // while mListView is null.
        updateSetting();
        return mListView;
    }

    /** Redraws the rows from the activity's current sections. */
    public void updateSetting() {
        // Before onCreateView has run, a call does nothing; the rows are read from the Host again
        // when the view is made.
        if (mListView == null) {
            return;
        }
        List<CameraSettingCategoryItem> categories = ((Host) requireActivity()).getSettingCategories();
        // The key is read from the arguments on every call, so the same list mode is kept each
        // time the list redraws.
        SettingKey.Key parentKey = requireArguments().getParcelable(ARG_PARENT_KEY, SettingKey.Key.class);
        if (parentKey == null) {
            mListView.setAdapter(new CategoryAdapter(categories));
            return;
        }
        // Each section holding an item whose key is the same object as parentKey is collected,
        // once for each matching item.
        List<CameraSettingCategoryItem> section = new ArrayList<>();
        for (CameraSettingCategoryItem category : categories) {
            for (CameraSettingItem item : category.getCameraSettingItems()) {
                if (item.getKey() == parentKey) {
                    section.add(category);
                }
            }
        }
        // When no section holds parentKey, one section with no rows is passed instead, so the
        // secondary adapter gets a list with one entry rather than none.
        if (section.isEmpty()) {
            section.add(new CameraSettingCategoryItem(-1, "", -1, Collections.emptyList()));
        }
        mListView.setAdapter(new BasicModeSecondarySettingsAdapter(requireContext(), section));
    }

    /** Section titles and rows in one list; a row shows its title, value or switch. */
    private class CategoryAdapter extends BaseAdapter {
        /**
         * Title entries and setting rows are kept in display order, so one position indexes both
         * kinds.
         */
        private final List<Object> mRows = new ArrayList<>();

        CategoryAdapter(List<CameraSettingCategoryItem> categories) {
            for (CameraSettingCategoryItem category : categories) {
                // A section with an empty title gets no title row, so its items follow the
                // previous section's items directly.
                if (!TextUtils.isEmpty(category.getTitle())) {
                    mRows.add(category);
                }
                mRows.addAll(category.getCameraSettingItems());
            }
        }

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Setting rows are type 0 and titles are type 1, so the ListView only recycles a title
            // view for a title and an item view for a setting row; the casts in getView rely on
            // this.
            return mRows.get(position) instanceof CameraSettingItem ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only setting rows are enabled, so titles neither highlight nor fire the list's click
            // listener.
            return mRows.get(position) instanceof CameraSettingItem;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = mRows.get(position);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (row instanceof CameraSettingCategoryItem) {
                CameraSettingCategoryItem category = (CameraSettingCategoryItem) row;
                TextView title = (TextView) (convertView != null ? convertView
                        : inflater.inflate(R.layout.camera_setting_category, parent, false));
                title.setText(category.getTitle());
                // A negative drawable resource, for example -1, becomes 0, which clears the start
                // icon.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        Math.max(category.getDrawableResource(), 0), 0, 0, 0);
                // A background resource is applied only when it is positive.
                if (category.getBackgroundColor() > 0) {
                    title.setBackgroundResource(category.getBackgroundColor());
                }
                return title;
            }
            CameraSettingItem item = (CameraSettingItem) row;
            View view = convertView != null ? convertView
                    : inflater.inflate(R.layout.fragment_basic_mode_setting_list_item, parent, false);
            // A restricted row with no dialog to explain it takes no clicks.
            view.setClickable(item.isRestricted() && item.getRestrictMessageDialogId() == DialogId.DLG_INVALID);
            TextView title = view.findViewById(R.id.title);
            // A title resource of -1 falls back to the key's own name.
            if (item.getTitleResId() != -1) {
                title.setText(item.getTitleResId());
            } else {
                title.setText(item.getKey().getName());
            }
            title.setEnabled(!item.isRestricted());
            boolean isSwitch = item.getSettingLayoutType() == SettingLayoutType.SWITCH;
            TextView value = view.findViewById(R.id.sub_description);
            // The value line shows only on a non-switch row whose value text is not empty.
            value.setVisibility(isSwitch || TextUtils.isEmpty(item.getValueText()) ? View.GONE : View.VISIBLE);
            value.setText(item.getValueText());
            value.setEnabled(!item.isRestricted());
            Switch switchWidget = view.findViewById(R.id.switch_widget);
            switchWidget.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
            // The switch is on unless the selected value is the off value; with no selected value,
            // the switch keeps its current checked state.
            if (isSwitch && item.getSelectedValueItem() != null) {
                switchWidget.setChecked(!item.getSelectedValueItem().isOffValue());
            }
            switchWidget.setEnabled(!item.isRestricted());
            view.setContentDescription(item.getAdditionalTextForAccessibility());
            return view;
        }
    }
}
