/*
 * Robolectric tests for the memory recall screen, which saves the current camera settings into a
 * numbered slot or restores them from one. useSlot starts the activity in save or recall mode and
 * checks the slot's label. It then selects the slot, presses the action button and expects the
 * screen to finish with RESULT_OK. The first test saves in slot index 1 and changes EV, then
 * recalls the slot. It expects the mode to switch to PHOTO_PRO_MR with the saved layout mode and
 * EV. The second test opens the screen with no intent and expects it to close during setup.
 */
package jp.co.draratro.mc.camera.view.memoryrecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.widget.TextView;
import jp.co.draratro.mc.camera.MemoryRecallActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.MrMode;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryRecallTest {

    /** Opens memory recall, picks the slot and presses its one button; the screen closes with OK. */
    private static void useSlot(boolean save, int slot, String slotText) {
        // The boolean extra chooses between saving (true) and recalling (false).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryRecallActivity.class)
                .putExtra(MemoryRecallActivity.EXTRA_IS_SAVE_MEMORY_RECALL, save);
        // setup() takes the activity through create, start and resume, so the picker is already
        // inflated.
        Activity activity = Robolectric.buildActivity(MemoryRecallActivity.class, intent).setup().get();
        MemoryRecallPicker picker = activity.findViewById(R.id.memory_recall_picker);
        // A label reads "MR<n>\n<content>", so child index 1 is MR2. An empty slot shows "Empty",
        // and a saved slot shows the full name of the mode that was saved.
        assertEquals(slotText, ((TextView) picker.getChildAt(slot)).getText().toString());
        // The slot must be selected before the button is pressed, or the button has no slot to act
        // on.
        picker.getChildAt(slot).performClick();
        activity.findViewById(R.id.memory_recall_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSavedSlotBringsItsSettingsBackInTheMemoryRecallMode() {
        CameraProSetting settings = CameraProSetting.getInstance();
        // The mode is stored and its camera setting is prepared before EV is set, so EV is written
        // with PHOTO_PRO_M on the back camera active.
        settings.set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_PRO_M);
        settings.prepareCameraSetting(Pair.create(CapturingMode.PHOTO_PRO_M, CameraId.BACK));
        settings.set(CameraSettings.EV, Ev.M1_0);

        useSlot(true, 1, "MR2\nEmpty");
        // Changing EV between saving and recalling lets the final assertion tell a restored value
        // apart from the current one.
        settings.set(CameraSettings.EV, Ev.M0_7);
        useSlot(false, 1, "MR2\n" + RuntimeEnvironment.getApplication().getString(R.string.camera_strings_mode_m_fullname_txt));

        // Recalling switches both the current mode and the stored CAPTURING_MODE to PHOTO_PRO_MR.
        // MEMORY_RECALL_DATA then records MR2 as the chosen slot and PHOTO_PRO_M as that slot's
        // layout mode.
        assertEquals(CapturingMode.PHOTO_PRO_MR, settings.getCurrentCapturingMode());
        assertEquals(CapturingMode.PHOTO_PRO_MR, settings.get(CommonSettings.CAPTURING_MODE));
        assertEquals(MrMode.MR2, settings.get(CommonSettings.MEMORY_RECALL_DATA).getMrMode());
        assertEquals(CapturingMode.PHOTO_PRO_M,
                settings.get(CommonSettings.MEMORY_RECALL_DATA).getLayoutMode(MrMode.MR2));
        assertEquals(Ev.M1_0, settings.get(CameraSettings.EV));
    }

    @Test
    public void withoutPreparedSettingsTheScreenClosesAtOnce() {
        // No intent is given, so neither the save extra nor any preparation in this test reaches
        // the activity.
        Activity activity = Robolectric.buildActivity(MemoryRecallActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // The picker is null, so the layout was never set before the activity finished.
        assertNull(activity.findViewById(R.id.memory_recall_picker));
    }
}
