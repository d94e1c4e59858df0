/*
 * The camera settings of the basic modes: the sections of the current mode and camera
 * (ContextualSettingList), the basic detail screens, and the basic secondary list.
 */
package jp.co.draratro.mc.camera;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList;
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeCameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeCameraSettingsImageDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsFragment;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemBuilder;

/**
 * Builds setting items with a CameraSettingItemBuilder and picks their group from a
 * ContextualSettingList, both made in setUpSettingsItemBuilder. It hands the categories to
 * CameraSettingsFragment through the Host interface and sends item clicks back to the inherited
 * onListItemClick. The factory methods decide which list, detail or image detail screen opens, and
 * updateSetting rebuilds whatever is on the content frame from the current settings.
 * getSettingGroup and the detail factories are the points the pro subclass overrides.
 */
public class BasicModeCameraSettingsActivity extends CameraSettingsActivity implements CameraSettingsFragment.Host {
    /**
     * Made in setUpSettingsItemBuilder; the pro subclass replaces it with one built with true in
     * place of false.
     */
    protected CameraSettingItemBuilder mItemBuilder;
    /**
     * Knows whether 4K UHD is offered, and gives the group of sections for a mode and camera.
     */
    protected ContextualSettingList mSettingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing once super.onCreate returns, no layout is inflated.
        if (!isFinishing()) {
            setContentView(R.layout.activity_camera_settings);
        }
    }

    @Override
    protected void setUpSettingsItemBuilder() {
        mItemBuilder = new CameraSettingItemBuilder(this, false);
        // Arrays.asList wraps the video size options so contains can check whether 4K UHD is among
        // them, and the list is built with that answer.
        mSettingList = new ContextualSettingList(Arrays.asList(CameraProSetting.getInstance()
                .getOptions(CameraSettings.VIDEO_SIZE)).contains(VideoSize.FOUR_K_UHD));
    }

    /**
     * Chooses the group from the inherited current capturing mode and camera id; the pro subclass
     * overrides it to use one group for all of them.
     */
    protected ContextualSettingList.Group getSettingGroup() {
        return mSettingList.get(mCapturingMode, mCameraId);
    }

    @Override
    public List<CameraSettingCategoryItem> getSettingCategories() {
        // Rebuilt on every call, so the fragment sees the settings as they are at the time it
        // asks.
        return mItemBuilder.build(getSettingGroup());
    }

    @Override
    public void onSettingItemClick(CameraSettingItem item) {
        onListItemClick(item);
    }

    /** The list; when started for one setting, that setting's values open over it. */
    @Override
    protected Fragment getCameraSettingsFragment(boolean valueSelect, SettingKey.Key initialDetail) {
        // A null key gives only the list. If the builder returns no item for the key, no detail
        // opens either.
        if (initialDetail != null) {
            CameraSettingItem item = mItemBuilder.build(initialDetail);
            if (item != null) {
                // Posting to the decor view runs the click later on the UI thread, after this
                // method has returned the list fragment.
                getWindow().getDecorView().post(() -> onListItemClick(item));
            }
        }
        // A null key asks for the top-level list; the secondary factory below passes a key
        // instead.
        return CameraSettingsFragment.newInstance(null);
    }

    @Override
    protected CameraSettingsDetailFragment getDetailFragment(CameraSettingItem settingItem) {
        return BasicModeCameraSettingsDetailFragment.Companion.newInstance(settingItem);
    }

    @Override
    protected CameraSettingsDetailFragment getImageDetailFragment(CameraSettingItem settingItem) {
        return BasicModeCameraSettingsImageDetailFragment.Companion.newInstance(settingItem);
    }

    @Override
    protected Fragment getCameraSecondarySettingsFragment(SettingKey.Key key, boolean valueSelect) {
        return CameraSettingsFragment.newInstance(key);
    }

    /** The list shown, or the detail open, redraws from the settings as they are now. */
    @Override
    protected void updateSetting() {
        // Only a list or a detail in the content frame is refreshed; any other fragment there is
        // left as it is.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (shown instanceof CameraSettingsFragment) {
            ((CameraSettingsFragment) shown).updateSetting();
        } else if (shown instanceof CameraSettingsDetailFragment) {
            CameraSettingsDetailFragment detail = (CameraSettingsDetailFragment) shown;
            // The item is rebuilt by its key so the detail gets current values. When the builder
            // gives nothing for that key, the detail keeps its old item.
            CameraSettingItem item = mItemBuilder.build(detail.getCameraSettingItem().getKey());
            if (item != null) {
                detail.setCameraSettingItem(item);
            }
        }
    }
}
