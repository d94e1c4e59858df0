/*
 * Checks that StorageStatusNotifier reports the save destination's state to a registered listener
 * and stops hearing media broadcasts once unregisterSystemEventListener is called. The Robolectric
 * StorageManager shadow is given one mounted primary volume, the listener turns each state report
 * into a string, and mount and removal broadcasts are delivered by idling the main looper. The
 * size callbacks are left empty because only the state reports are counted.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.storage.Storage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class StorageStatusNotifierTest {
    @Test
    public void theSaveDestinationsStateIsToldOnRegisteringAndOnEachMediaChangeUntilUnregistered() {
        Context context = RuntimeEnvironment.getApplication();
        StorageManager sm = context.getSystemService(StorageManager.class);
        // The only volume is a mounted primary one at the external storage directory, so the sole
        // destination available is internal storage.
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(),
                "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        List<String> heard = new ArrayList<>();
        StorageStatusNotifier notifier = new StorageStatusNotifier(context, new Storage());
        notifier.registerStorageStateListener(new StorageStatusNotifier.StorageStateListener() {
            @Override
            public void onStorageStateChanged(Storage.StorageType type, Storage.StorageState state,
                    boolean isChangeable, boolean isBurstMode) {
                // Joining all four values into one string lets the checks below compare whole
                // reports and test their start and end.
                heard.add(type + " " + state + " " + isChangeable + " " + isBurstMode);
            }

            @Override
            public void onStorageSizeChanged(Storage.StorageType type, long size) {
            }

            @Override
            public void onRecordingFileSizeChanged(long recordedSize) {
            }
        });
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/card")));
        // Broadcast receivers run on the main looper, so idling here delivers the mount broadcast
        // before the listener is unregistered.
        ShadowLooper.idleMainLooper();
        notifier.unregisterSystemEventListener();
        // This removal comes after unregistering, so it must add no further report.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.parse("file:///storage/card")));
        ShadowLooper.idleMainLooper();
        // no card to switch to, and the default drive mode takes single photos
        String internal = Storage.StorageType.INTERNAL + " ";
        // Two reports in all are expected from registering plus both broadcasts.
        assertEquals(2, heard.size());
        // The mount broadcast must not change what is reported, so both entries are equal.
        assertEquals(heard.get(0), heard.get(1));
        assertEquals(true, heard.get(0).startsWith(internal) && heard.get(0).endsWith(" false false"));
    }
}
