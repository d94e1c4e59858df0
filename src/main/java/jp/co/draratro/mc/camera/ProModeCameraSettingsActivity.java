/*
 * The camera settings of the pro mode: the pro sections, whatever the mode and camera, and the pro
 * detail screens. Lists, secondary lists and refreshes work as in the basic modes.
 */
package jp.co.draratro.mc.camera;

import jp.co.draratro.mc.camera.view.setting.ContextualSettingList;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.ProModeCameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.ProModeCameraSettingsImageDetailFragment;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemBuilder;

public class ProModeCameraSettingsActivity extends BasicModeCameraSettingsActivity {

    @Override
    protected void setUpSettingsItemBuilder() {
        super.setUpSettingsItemBuilder();
        mItemBuilder = new CameraSettingItemBuilder(this, true);
    }

    @Override
    protected ContextualSettingList.Group getSettingGroup() {
        return mSettingList.get();
    }

    @Override
    protected CameraSettingsDetailFragment getDetailFragment(CameraSettingItem settingItem) {
        return ProModeCameraSettingsDetailFragment.Companion.newInstance(settingItem);
    }

    @Override
    protected CameraSettingsDetailFragment getImageDetailFragment(CameraSettingItem settingItem) {
        return ProModeCameraSettingsImageDetailFragment.Companion.newInstance(settingItem);
    }
}
