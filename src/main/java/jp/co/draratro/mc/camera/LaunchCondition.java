/*
 * How the camera was launched: by the launcher, or by another app's intent for one photo or video
 * (a one-shot launch), and the capturing mode and camera it starts with.
 */
package jp.co.draratro.mc.camera;

import android.net.Uri;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.storage.Storage;

public interface LaunchCondition {
    /** A one-shot launch takes one photo or one video for the calling app. */
    enum OneShotMode {
        NONE,
        PHOTO,
        VIDEO
    }

    CapturingMode getCapturingMode();

    CameraId getCameraId();

    OneShotMode getOneShotMode();

    boolean isOneShot();

    boolean isOneShotVideo();

    boolean isLaunchedByIntent();

    Uri getExtraOutput();

    Storage.StorageType getStorageTypeForOneshot();
}
