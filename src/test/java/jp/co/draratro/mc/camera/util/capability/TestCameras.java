package jp.co.draratro.mc.camera.util.capability;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import com.velnenor.camera.device.SomcCharacteristicsKeys;
import java.io.File;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The device all settings tests run on (ZoomRatio and ZoomStep keep what they first read):
 * a logical back camera "0" zooming 0.7x-8x with switch points 0.7 / 1.0 / 2.8, a front camera,
 * and ultra-wide, wide and tele lenses (lens tables SEM12BC5 16 mm, SEM12BC4 24 mm, SEM12BC7 60 mm).
 * The back cameras expose 1/10000 s to 1 s at ISO 50 to 6400 and record full HD only.
 */
public final class TestCameras {
    private TestCameras() {
    }

    public static void install() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = context.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", back(4.4f, "SEM12BC4", 0.7f, 8.0f, 0.7f, 1.0f, 2.8f));
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {2.5f});
        shadowOf(front).set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(100_000L, 100_000_000L));
        shadowOf(manager).addCamera("1", front);
        shadowOf(manager).addCamera("2", back(2.0f, "SEM12BC5", 0.7f, 1.0f, 0.7f));
        shadowOf(manager).addCamera("3", back(4.4f, "SEM12BC4", 1.0f, 3.5f, 1.0f));
        shadowOf(manager).addCamera("4", back(11.0f, "SEM12BC7", 2.8f, 8.0f, 2.8f));
        PlatformCapability.prepare(context);
    }

    private static CameraCharacteristics back(float focalLength, String sensor, float minZoom,
            float maxZoom, float... switchPoints) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {focalLength});
        s.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 10f); // diopters, a 10 cm close-up
        s.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(minZoom, maxZoom));
        s.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(100_000L, 1_000_000_000L));
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {
                CameraCharacteristics.CONTROL_AE_MODE_OFF, CameraCharacteristics.CONTROL_AE_MODE_ON});
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR});
        s.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1920, 1080)).build());
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4032, 3024));
        s.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1); // one touch focus region
        s.set(SomcCharacteristicsKeys.SENSOR_NAME, sensor);
        s.set(SomcCharacteristicsKeys.SWITCH_POINT_ZOOM_RATIOS, switchPoints);
        s.set(SomcCharacteristicsKeys.SENSITIVITY_LIMIT_SUPPORTED, true);
        return c;
    }

    /** The device's internal storage: one mounted primary volume holding the app's external files, 16 GB free. */
    public static void mountInternalStorage() {
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // the host keeps the app's external files at <root>/Android/data/<package>
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile().getParentFile().getParentFile();
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("emulated;0", root,
                "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // with free space on it, as a device has (the host's StatFs reports none: the memory-full dialog)
        ShadowStatFs.registerStats(root, 16_000_000, 4_000_000, 4_000_000);
    }
}
