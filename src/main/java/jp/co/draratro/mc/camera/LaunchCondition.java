/*
 * How the camera was started: the capturing mode and camera it opens on, and whether another
 * app started it for a single photo or video (one-shot) or the assistant with a self-timer.
 */
package jp.co.draratro.mc.camera;

import android.net.Uri;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.storage.Storage;

public interface LaunchCondition {

    /** The single capture another app asked for, if any. */
    enum OneShotMode {
        NONE,
        PHOTO,
        VIDEO
    }

    CapturingMode getCapturingMode();

    CameraId getCameraId();

    boolean isLaunchedByIntent();

    OneShotMode getOneShotMode();

    boolean isOneShot();

    boolean isOneShotVideo();

    /** Where a one-shot capture is saved. */
    Storage.StorageType getStorageTypeForOneshot();

    /** The caller's output location of a one-shot capture; null without one. */
    Uri getExtraOutput();

    boolean shouldNotRemainRecentTask();

    /** The self-timer the assistant asked for, in milliseconds; 0 without one. */
    int getGoogleAssistantSelfTimer();

    boolean isGoogleAssistantLaunchOnly();
}
