/*
 * Starts SavingService under Robolectric and checks that it enters the foreground with its
 * saving-in-progress notification and later stops itself. The test sleeps 55 s in real time and
 * confirms the service is still running. It then polls for up to 15 s more until the service has
 * stopped itself.
 */
package jp.co.draratro.mc.camera.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import jp.co.draratro.mc.camera.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SavingServiceTest {
    @Test
    public void postsItsNotificationAndStopsAfterOneMinute() throws Exception {
        SavingService service = Robolectric.buildService(SavingService.class, new Intent())
                .create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(SavingService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(RuntimeEnvironment.getApplication().getString(
                R.string.camera_strings_notification_title_saving_in_progress_txt),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // the stop timer runs on its own thread: a minute of the app's clock is a minute of real time there
        Thread.sleep(55_000);
        // Also advances the main looper clock by the same 55 s, so anything posted there agrees
        // with the real-time wait.
        ShadowLooper.idleMainLooper(55, TimeUnit.SECONDS);
        assertFalse(shadowOf(service).isStoppedBySelf());
        // The stop must therefore land between about 55 s and 70 s after the start; it is checked
        // every 100 ms.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
