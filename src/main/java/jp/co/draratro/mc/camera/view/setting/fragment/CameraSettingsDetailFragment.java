/*
 * Base of the setting detail screens (basic and pro, with or without an image). It inflates the
 * subclass's layout, lets updateViews fill it from mCameraSettingItem, and reports a chosen value
 * or a switch-bar toggle to the activity through OnDetailChangedListener. The activity hands in a
 * rebuilt item after each change through setCameraSettingItem, and the views follow it. The item
 * is kept in the saved state under the subclass's key.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem.CameraSettingValueItem;

public abstract class CameraSettingsDetailFragment extends Fragment {

    public interface OnDetailChangedListener {
        void onValueChanged(SettingKey.Key key, UserSettingValue readValue, SettingAppearance appearance);
    }

    protected CameraSettingItem mCameraSettingItem;

    protected abstract void updateViews(View view);

    protected abstract int getLayoutResId();

    protected abstract String getStateItemKey();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && mCameraSettingItem == null) {
            mCameraSettingItem = (CameraSettingItem) savedInstanceState.getSerializable(getStateItemKey());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews(view);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(getStateItemKey(), mCameraSettingItem);
    }

    public CameraSettingItem getCameraSettingItem() {
        return mCameraSettingItem;
    }

    /** Shows the item as rebuilt after a change. */
    public void setCameraSettingItem(CameraSettingItem item) {
        mCameraSettingItem = item;
        if (getView() != null) {
            updateViews(getView());
        }
    }

    /** The information text of the item; empty when it has none. */
    protected String getInformationText() {
        int resId = mCameraSettingItem.getInformationResId();
        return resId == -1 ? "" : getString(resId);
    }

    /** A value row was clicked: its value goes to the activity with how it may be chosen now. */
    protected void handleItemClicked(AdapterView<?> parent, int position) {
        CameraSettingValueItem item = (CameraSettingValueItem) parent.getItemAtPosition(position);
        notifyValueChanged(item);
    }

    /** The switch bar was clicked: the first value not selected goes to the activity. */
    protected void handleSwitchBarClicked(View view) {
        for (CameraSettingValueItem item : mCameraSettingItem.getOptions()) {
            if (!item.isSelected()) {
                notifyValueChanged(item);
                return;
            }
        }
    }

    private void notifyValueChanged(CameraSettingValueItem item) {
        if (getActivity() instanceof OnDetailChangedListener) {
            ((OnDetailChangedListener) getActivity()).onValueChanged(
                    mCameraSettingItem.getKey(), item.getValue(), item.getAppearance());
        }
    }
}
