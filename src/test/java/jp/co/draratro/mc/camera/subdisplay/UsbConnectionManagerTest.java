/*
 * Checks how UsbConnectionManager follows a USB sub-display. While it watches, attach and detach
 * broadcasts become connected and disconnected callbacks and set its connected flag. A connect
 * attempt while the keyguard is locked asks for an unlock instead. The listener logs each callback
 * as text, so a test compares the whole sequence.
 */
package jp.co.draratro.mc.camera.subdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsbConnectionManagerTest {
    private final Application mContext = RuntimeEnvironment.getApplication();
    private final UsbManager mUsbManager = mContext.getSystemService(UsbManager.class);
    /**
     * Callback log in arrival order; JUnit makes a new test instance, and so a fresh list, for
     * each test.
     */
    private final List<String> mEvents = new ArrayList<>();

    private final UsbResponseListener mListener = new UsbResponseListener() {
        @Override
        public void onDataReceived(String data) {
            mEvents.add("data " + data);
        }

        @Override
        public void onUsbConnected() {
            mEvents.add("connected");
        }

        @Override
        public void onUsbDisconnected() {
            mEvents.add("disconnected");
        }

        @Override
        public void onDissmissKeyguardRequested() {
            mEvents.add("unlock");
        }
    };

    /** The sub-display as the USB host sees it: one interface with a bulk IN endpoint. */
    private static UsbDevice subDisplay() {
        // A vendor-specific interface with one bulk endpoint. ORing USB_DIR_IN with 1 gives
        // address 0x81, IN endpoint number 1, with 64-byte packets.
        UsbInterface intf = new UsbInterface(0, 0, "display", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        intf.setEndpoints(new UsbEndpoint[] {
                new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 0);
        configuration.setInterfaces(new UsbInterface[] {intf});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0fce, 0x0001, 0, 0, 0, "maker", "display",
                "1.0", new UsbConfiguration[] {configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
    }

    private void broadcast(String action, UsbDevice device) {
        mContext.sendBroadcast(new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, device));
        // Broadcasts are delivered on the main looper, so idling it runs the manager's receivers
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subDisplayAttachesAndDetaches() {
        UsbConnectionManager manager = new UsbConnectionManager(mContext, mListener);
        manager.startDetectDevice();
        UsbDevice device = subDisplay();
        // The device goes into UsbManager's list, with permission granted by the true flag, before
        // the attach broadcast. It is removed before the detach one, so a UsbManager lookup agrees
        // with each broadcast.
        shadowOf(mUsbManager).addOrUpdateUsbDevice(device, true);
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED, device);
        assertTrue(manager.isDeviceConnected());
        assertEquals(List.of("connected"), mEvents);

        shadowOf(mUsbManager).removeUsbDevice(device);
        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, device);
        assertFalse(manager.isDeviceConnected());
        // Exactly one callback per broadcast, with no repeats and no data.
        assertEquals(List.of("connected", "disconnected"), mEvents);
    }

    @Test
    public void lockedPhoneAsksForUnlockBeforeConnecting() {
        shadowOf(mContext.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        UsbConnectionManager manager = new UsbConnectionManager(mContext, mListener);
        shadowOf(mUsbManager).addOrUpdateUsbDevice(subDisplay(), true);
        // Called directly, without startDetectDevice, while a permitted device is present. The
        // locked keyguard leaves the manager unconnected and reports only the unlock request.
        manager.connectDevice();
        assertFalse(manager.isDeviceConnected());
        assertEquals(List.of("unlock"), mEvents);
    }
}
