package jp.co.draratro.mc.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import com.android.providers.media.MediaProvider;
import java.util.concurrent.TimeUnit;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingMoreUiMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** What the tests through CameraActivity share: the host it runs on and the way they run it. */
final class CameraScreen {
    private CameraScreen() {
    }

    /** The back and front cameras, an internal storage volume and the MediaStore stand-in. */
    static void installHost() {
        TestCameras.install();
        TestCameras.mountInternalStorage();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** The permissions a user grants the camera when it asks. */
    static void grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /** The device's active network is Wi-Fi (streaming asks for it). */
    static void connectWifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /** Runs the screen for that long; the camera's own thread goes on in real time beside it. */
    static void idle(long millis) {
        idle(millis, 5);
    }

    /** As idle(millis), giving the camera's thread sleepMillis of real time each 33 ms step. */
    static void idle(long millis, long sleepMillis) {
        for (long t = 0; t < millis; t += 33) {
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The view an accessibility service reads out as that description. */
    static View described(View v, String description) {
        if (description.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = described(((ViewGroup) v).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    /** The rows the MediaStore stand-in holds under the uri. */
    static int rows(Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Installs the panorama app the More grid looks for, under the package and activity the app names. */
    static ComponentName installPanoramaApp() throws ReflectiveOperationException {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = constant("PANORAMA_PACKAGE");
        activity.name = constant("PANORAMA_ACTIVITY");
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = activity.packageName;
        PackageInfo app = new PackageInfo();
        app.packageName = activity.packageName;
        app.applicationInfo = activity.applicationInfo;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(app);
        shadowOf(pm).addOrUpdateActivity(activity);
        return new ComponentName(activity.packageName, activity.name);
    }

    /**
     * The USB sub-display plugged in: its screen comes as a second display, then the accessory (one
     * interface with a bulk IN endpoint, 64-byte packets), which the app may use, is attached.
     */
    static void attachSubDisplay() {
        ShadowDisplayManager.addDisplay("w640dp-h360dp");
        UsbInterface intf = new UsbInterface(0, 0, "display", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        intf.setEndpoints(new UsbEndpoint[] {
                new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 0);
        configuration.setInterfaces(new UsbInterface[] {intf});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0fce, 0x0001, 0, 0, 0, "maker",
                "display", "1.0", new UsbConfiguration[] {configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
    }

    /** The sub-display sends a command (one packet padded with NULs) on the connection the app opened. */
    static void sendSubDisplayCommand(CameraActivity activity, String command) {
        Object manager = ReflectionHelpers.getField(
                ReflectionHelpers.getField(activity, "mFragmentController"), "mUsbConnectionManager");
        UsbDeviceConnection connection = ReflectionHelpers.getField(manager, "connection");
        shadowOf(connection).writeIncomingData(java.util.Arrays.copyOf(command.getBytes(), 64));
        idle(1500, 50); // the app's reader thread (a pipe that wakes each second) hands it to the main thread
    }

    private static String constant(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = CapturingMoreUiMode.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }
}
