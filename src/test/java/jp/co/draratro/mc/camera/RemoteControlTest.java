/*
 * Checks that the RemoconManager held by CameraApplication passes remote key presses to a key
 * callback only once Bluetooth is reported available. Each callback is recorded as a string in
 * mHeard, so one list comparison checks both which callbacks ran and their order.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager.BleRemoteKeyEvents;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    /**
     * Both the test and startAsTheController get the manager from the application, and the test
     * asserts it is the same instance each time.
     */
    private final CameraApplication mApplication = (CameraApplication) RuntimeEnvironment.getApplication();
    private final List<String> mHeard = new ArrayList<>();

    /** Registers as the controller does: the key callbacks once Bluetooth is found available. */
    private RemoconManager startAsTheController() {
        RemoconManager manager = mApplication.getRemoconManager();
        RemoconManager.KeyCallback keys = new RemoconManager.KeyCallback() {
            @Override
            public void onKeyDown(BleRemoteKeyEvents type, Integer level) {
                mHeard.add("down " + type);
            }

            @Override
            public void onKeyUp(BleRemoteKeyEvents type, Integer level) {
                mHeard.add("up " + type);
            }
        };
        // The key callback is registered only inside onBluetoothAvailable, so with Bluetooth
        // unavailable no key can reach mHeard; that path records "unavailable" and stops the
        // manager.
        manager.registerAvailbilityCallback(new RemoconManager.AvailabilityCallback() {
            @Override
            public void onBluetoothAvailable() {
                manager.registerKeyCallback(keys);
            }

            @Override
            public void onBluetoothUnavailable() {
                mHeard.add("unavailable");
                manager.stop();
            }
        });
        // The availability callback is registered before start, so whatever availability start
        // reports reaches it.
        manager.start();
        return manager;
    }

    @Test
    public void remoteButtonPressReachesTheKeyHandling() {
        // The adapter is enabled through its shadow before the manager starts, so start finds
        // Bluetooth available.
        shadowOf(mApplication.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        RemoconManager manager = startAsTheController();
        assertSame(manager, mApplication.getRemoconManager());
        manager.remoteKeyDown(BleRemoteKeyEvents.KEY_CODE_S1, 1);
        manager.remoteKeyUp(BleRemoteKeyEvents.KEY_CODE_S1, 1);
        assertEquals(List.of("down KEY_CODE_S1", "up KEY_CODE_S1"), mHeard);
    }

    @Test
    public void withBluetoothOffNoKeyArrives() {
        shadowOf(mApplication.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        startAsTheController().remoteKeyDown(BleRemoteKeyEvents.KEY_CODE_S1, 1);
        // The key press after start leaves nothing, because the key callback was never registered.
        assertEquals(List.of("unavailable"), mHeard);
    }
}
