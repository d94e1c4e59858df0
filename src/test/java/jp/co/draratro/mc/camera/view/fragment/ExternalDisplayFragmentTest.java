package jp.co.draratro.mc.camera.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Presentation;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class ExternalDisplayFragmentTest {
    private final List<String> mEvents = new ArrayList<>();
    private final ExternalDisplayCallBack mCallBack = new ExternalDisplayCallBack() {
        @Override
        public void onExternalDisplayConnected() {
            mEvents.add("connected");
        }

        @Override
        public void onExternalDisplayDisconnected() {
            mEvents.add("disconnected");
        }

        @Override
        public void onExternalDisplaySurfaceChanged(Surface surface, Size surfaceSize) {
            mEvents.add("surface " + surfaceSize);
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSubDisplayShowsThePreviewAndStateWhileAttachedOverUsb() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExternalDisplayFragment fragment = new ExternalDisplayFragment(activity,
                activity.getSupportFragmentManager(), mCallBack, null, new ContentCache());
        fragment.enableExtDispConnection();
        fragment.setUsbConnectionStatus(true);
        fragment.notifyBatteryStatus(40);
        idle();
        // the accessory is on USB but its screen has not come up yet
        assertTrue(mEvents.isEmpty());
        assertTrue(fragment.isAdded());

        ShadowDisplayManager.addDisplay("w480dp-h320dp");
        idle();
        assertEquals(List.of("connected"), mEvents);
        Dialog presentation = ShadowDialog.getLatestDialog();
        assertTrue(presentation instanceof Presentation);
        assertTrue(presentation.isShowing());
        assertEquals("40%", ((TextView) presentation.findViewById(R.id.external_display_battery_text)).getText());
        assertEquals(R.drawable.external_display_battery_level_2_icn, shadowOf(
                ((ImageView) presentation.findViewById(R.id.external_display_battery_icon)).getDrawable())
                .getCreatedFromResId());
        assertNotNull(presentation.findViewById(R.id.external_display_surface));

        // detaching the accessory takes the picture off and tells the controller
        fragment.setUsbConnectionStatus(false);
        assertEquals(List.of("connected", "disconnected"), mEvents);
        assertFalse(presentation.isShowing());

        fragment.disableExtDispConnection();
        idle();
        assertFalse(fragment.isAdded());
    }
}
