/*
 * Robolectric tests for the pro and basic camera settings screens, opened through an intent the
 * way the camera opens them. open stores the mode in the shared CameraProSetting singleton,
 * prepares its setting for the back camera and starts the activity. row finds a setting's row in
 * the list and clicks it, so one call both locates a row and triggers its action. The tests check
 * a value dialog and a restriction message on the pro screen, and a detail page and a toggling
 * switch on the basic screen. A third test checks the HTML of the software licence page.
 */
package jp.co.draratro.mc.camera.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import jp.co.draratro.mc.camera.BasicModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.CameraSettingsActivity;
import jp.co.draratro.mc.camera.ProModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeCameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsActivityTest {
    /**
     * A singleton shared with the screens: tests write modes and values into it directly and read
     * back what the screens stored.
     */
    private final CameraProSetting mSettings = CameraProSetting.getInstance();

    @Before
    public void setUp() {
        // Runs before each test, ahead of opening any settings screen.
        TestCameras.install();
    }

    /** Opens the settings screen for the mode and camera, as the camera's controller does. */
    private <A extends FragmentActivity> A open(Class<A> activity, CapturingMode mode) {
        // The mode is stored and prepared before the activity starts; the intent then names the
        // mode and camera by their toString values.
        mSettings.set(CommonSettings.CAPTURING_MODE, mode);
        mSettings.prepareCameraSetting(Pair.create(mode, CameraId.BACK));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra(CameraSettingsActivity.EXTRA_CAPTURING_MODE, mode.toString())
                .putExtra(CameraSettingsActivity.EXTRA_CAMERA_ID, CameraId.BACK.toString());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The row of the key in the list shown, laid out. */
    private static View row(FragmentActivity activity, SettingKey.Key key) {
        ListView list = activity.findViewById(R.id.setting_list);
        // The list gets a fixed size before any rows are built.
        list.layout(0, 0, 1080, 20000);
        // Entries that are not CameraSettingItem are skipped, and keys are compared by identity.
        // If no entry matches, the method returns null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CameraSettingItem && ((CameraSettingItem) item).getKey() == key) {
                // getView with a null convertView builds a fresh row for the position, which is
                // the view the helper clicks and returns.
                View view = list.getAdapter().getView(i, null, list);
                // The click also has effects: it may open a dialog or a detail page or toggle a
                // value. The callers idle the looper after it before looking for the result.
                list.performItemClick(view, i, i);
                return view;
            }
        }
        return null;
    }

    /**
     * Throws if the row has no TextView with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void proSettingsListTheirValuesStoreAChoiceAndShowARestrictedSettingAsSuch() {
        ProModeCameraSettingsActivity activity = open(ProModeCameraSettingsActivity.class, CapturingMode.PHOTO_PRO_M);
        View aspect = row(activity, CameraSettings.ASPECT_RATIO);
        // The aspect ratio row first shows 4:3.
        assertEquals(activity.getString(R.string.camera_strings_aspect_ratio_4x3_txt), text(aspect, R.id.sub_description));
        // Idling commits the dialog fragment that the row click started, so it can then be found
        // by its tag.
        ShadowLooper.idleMainLooper();

        // The value dialog: choosing 16:9 stores it and the list shows it.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CameraSettingsDialogFragment");
        ListView values = ((AlertDialog) dialog.requireDialog()).getListView();
        // Position 1 of the value dialog is expected to be 16:9.
        values.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(AspectRatio.SIXTEEN_TO_NINE, mSettings.get(CameraSettings.ASPECT_RATIO));
        assertEquals(activity.getString(R.string.camera_strings_aspect_ratio_16x9_txt),
                text(row(activity, CameraSettings.ASPECT_RATIO), R.id.sub_description));

        // Lens correction is for the ultra-wide lens: greyed out, and a click tells why.
        View lens = row(activity, CameraSettings.DISTORTION_CORRECTION);
        // The row for the restricted setting keeps its greyed title and still takes the click.
        assertFalse(lens.findViewById(R.id.title).isEnabled());
        ShadowLooper.idleMainLooper();
        DialogFragment message = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SettingMessageDialogFragment");
        // The message dialog receives its request as a Serializable argument stored under
        // "request".
        assertEquals(DialogId.LENS_CORRECTION_ONLY_ON_SUPER_WIDE, ((MessageDialogRequest)
                message.requireArguments().getSerializable("request")).mDialogId);
    }

    @Test
    public void basicSettingsOpenADetailWhoseChoiceIsStoredAndASwitchTogglesInPlace() {
        BasicModeCameraSettingsActivity activity = open(BasicModeCameraSettingsActivity.class, CapturingMode.PHOTO_BASIC);
        // VOLUME_KEY starts at ZOOM, so the later SHUTTER value can only come from the detail
        // page.
        assertEquals(VolumeKey.ZOOM, mSettings.get(CommonSettings.VOLUME_KEY));
        row(activity, CommonSettings.VOLUME_KEY);
        ShadowLooper.idleMainLooper();
        // In basic mode a row click puts a detail fragment into content_frame instead of opening a
        // dialog.
        BasicModeCameraSettingsDetailFragment detail = (BasicModeCameraSettingsDetailFragment) activity
                .getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(detail);
        ListView values = activity.findViewById(R.id.value_list);
        values.layout(0, 0, 1080, 2000);
        // Position 2 of the value list is expected to be SHUTTER. The detail item's option 2 then
        // reports itself selected.
        values.performItemClick(values.getAdapter().getView(2, null, values), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(VolumeKey.SHUTTER, mSettings.get(CommonSettings.VOLUME_KEY));
        assertTrue(detail.getCameraSettingItem().getOptions().get(2).isSelected());

        // Going back returns to the list, and the volume key row now shows the shutter text.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.camera_strings_volume_key_shutter_txt),
                text(row(activity, CommonSettings.VOLUME_KEY), R.id.sub_description));

        GridLine before = mSettings.get(CommonSettings.GRID_LINE);
        row(activity, CommonSettings.GRID_LINE);
        ShadowLooper.idleMainLooper();
        // The grid line row changes its value on a click alone, without opening a page. The old
        // and new values are compared by reference.
        assertTrue(before != mSettings.get(CommonSettings.GRID_LINE));
    }

    @Test
    public void softwareLicencesShowTheIntroAndEachLibrarysEntry() {
        BasicModeCameraSettingsActivity activity = open(BasicModeCameraSettingsActivity.class, CapturingMode.PHOTO_BASIC);
        row(activity, CommonSettings.SOFTWARE_LICENSE);
        ShadowLooper.idleMainLooper();
        // The licence page's fragment view is a WebView. The Robolectric shadow returns the HTML
        // last passed to loadData.
        WebView web = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
        String html = shadowOf(web).getLastLoadData().data;
        assertTrue(html.startsWith("<pre>Open source licences<br>"));
        String[] files = activity.getResources().getStringArray(R.array.license_file_list);
        // Splitting on the entry marker gives one more piece than there are markers. For example,
        // three entries give four pieces, so the entries must match license_file_list one for one.
        assertEquals(files.length, html.split("<details><summary><b>").length - 1);
        for (String name : new String[] {"AndroidX AppCompat", "Guava: Google Core Libraries for Java", "Protocol Buffers"}) {
            // The library name is the assertion message, so a failure names the missing entry.
            assertTrue(name, html.contains("<details><summary><b>" + name + "</b></summary><br>Version: "));
        }
        assertTrue(html.contains("<a href=\"http://www.apache.org/licenses/LICENSE-2.0\">"));
    }
}
