/*
 * Hosts settings fragments in a small AppCompat activity that stands in for the settings activity
 * and records every value change. The test builds a two-value setting item by hand, in which the
 * second value is unselected and has a disabled appearance. It shows the item's image detail
 * fragment and checks that the disabled row is greyed. It also checks that clicking that row still
 * reports the key, the value and its appearance to the activity, and that the description view
 * stays hidden.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem.CameraSettingValueItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentsTest {

    /** Hosts a settings fragment as the settings activity does and hears its value changes. */
    public static class Host extends AppCompatActivity implements CameraSettingsDetailFragment.OnDetailChangedListener {
        /**
         * Each callback appends key, value and appearance in that order, so one change adds three
         * entries.
         */
        final List<Object> changes = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because AppCompatActivity rejects a
            // theme that is not AppCompat.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onValueChanged(SettingKey.Key key, UserSettingValue readValue, SettingAppearance appearance) {
            changes.addAll(Arrays.asList(key, readValue, appearance));
        }

        void show(Fragment fragment) {
            // commitNow runs the transaction at once, so the fragment's views can be looked up as
            // soon as show returns.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }

    @Test
    public void aValueOfTheDetailListGoesToTheActivityWithHowItMayBeChosen() {
        Host host = Robolectric.setupActivity(Host.class);
        // The item offers two values. MF_HDR_OFF is selected and enabled, while MF_HDR_ON is
        // unselected and marked DISABLED_WITH_DIALOG_MESSAGE.
        CameraSettingItem item = new CameraSettingItem(CameraSettings.VIDEO_MF_HDR,
                SettingLayoutType.VALUES_IMAGE_DETAIL, R.string.app_name, -1,
                Collections.emptyList(), -1, -1, ListView.CHOICE_MODE_SINGLE,
                Arrays.asList(new CameraSettingValueItem(VideoMfHdr.MF_HDR_OFF, true, true, SettingAppearance.ENABLED),
                        new CameraSettingValueItem(VideoMfHdr.MF_HDR_ON, false, false,
                                SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE)),
                "", "", false, DialogId.DLG_INVALID);
        // newInstance is reached through Companion because the fragment is written in Kotlin.
        host.show(ProModeCameraSettingsImageDetailFragment.Companion.newInstance(item));
        ListView list = host.findViewById(R.id.value_list);
        list.layout(0, 0, 600, 800);
        // Position 1 of the value list is the MF_HDR_ON entry.
        View on = list.getAdapter().getView(1, null, list);
        assertEquals(host.getString(R.string.camera_strings_video_mf_hdr_on_txt),
                ((TextView) on.findViewById(R.id.value_name)).getText().toString());
        assertTrue(!on.findViewById(R.id.value_name).isEnabled());
        // The fragment does not block the disabled value. It forwards that value with its
        // appearance, and the assertion below expects exactly one change.
        list.performItemClick(on, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(CameraSettings.VIDEO_MF_HDR, VideoMfHdr.MF_HDR_ON,
                SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE), host.changes);
        // The description view is expected to stay hidden for this item.
        assertEquals(View.GONE, host.findViewById(R.id.description).getVisibility());
    }
}
