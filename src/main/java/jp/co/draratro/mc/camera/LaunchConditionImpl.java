/*
 * The launch condition read from CameraActivity's intent. MediaStore's image and video capture
 * actions make a one-shot launch in the one-shot modes; the still-image and video camera actions
 * start in the basic photo or video mode; the launcher starts in the stored mode and camera.
 * Google Assistant's extras ask for the front camera, a self-timer in seconds, or only to open
 * the camera. The mode and camera follow what the settings screen sets afterwards. Only a launch by
 * an intent asks to record as the camera opens in a video mode: the launcher, the open-only extra
 * and a return from another screen only open it.
 */
package jp.co.draratro.mc.camera;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.storage.Storage;

public class LaunchConditionImpl implements LaunchCondition {
    static final String EXTRA_USE_FRONT_CAMERA = "com.google.assistant.extra.USE_FRONT_CAMERA";
    static final String EXTRA_TIMER_DURATION_SECONDS = "com.google.assistant.extra.TIMER_DURATION_SECONDS";
    static final String EXTRA_CAMERA_OPEN_ONLY = "com.google.assistant.extra.CAMERA_OPEN_ONLY";

    private final OneShotMode mOneShotMode;
    private final boolean mIsLaunchedByIntent;
    private final boolean mIsSecure;
    private final Uri mExtraOutput;
    private final int mGoogleAssistantSelfTimerMillis;
    private boolean mIsGoogleAssistantLaunchOnly;
    private CapturingMode mCapturingMode;
    private CameraId mCameraId;

    public LaunchConditionImpl(Intent intent) {
        String action = intent.getAction() != null ? intent.getAction() : Intent.ACTION_MAIN;
        mIsSecure = MediaStore.ACTION_IMAGE_CAPTURE_SECURE.equals(action)
                || MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE.equals(action);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || MediaStore.ACTION_IMAGE_CAPTURE_SECURE.equals(action)) {
            mOneShotMode = OneShotMode.PHOTO;
            mCapturingMode = CapturingMode.PHOTO_ONE_SHOT;
        } else if (MediaStore.ACTION_VIDEO_CAPTURE.equals(action)) {
            mOneShotMode = OneShotMode.VIDEO;
            mCapturingMode = CapturingMode.VIDEO_ONE_SHOT;
        } else if (MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA.equals(action) || mIsSecure) {
            mOneShotMode = OneShotMode.NONE;
            mCapturingMode = CapturingMode.PHOTO_BASIC;
        } else if (MediaStore.INTENT_ACTION_VIDEO_CAMERA.equals(action)) {
            mOneShotMode = OneShotMode.NONE;
            mCapturingMode = CapturingMode.VIDEO_BASIC;
        } else {
            mOneShotMode = OneShotMode.NONE;
            mCapturingMode = null;
        }
        mIsLaunchedByIntent = mCapturingMode != null;
        if (mCapturingMode == null) {
            Pair<CapturingMode, CameraId> stored = CameraProSetting.getInstance().getCurrentPrimaryKey();
            mCapturingMode = stored.first;
            mCameraId = stored.second;
        } else {
            mCameraId = intent.getBooleanExtra(EXTRA_USE_FRONT_CAMERA, false)
                    ? CameraId.FRONT : mCapturingMode.getDefaultCameraId();
        }
        mExtraOutput = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        mGoogleAssistantSelfTimerMillis = intent.getIntExtra(EXTRA_TIMER_DURATION_SECONDS, 0) * 1000;
        mIsGoogleAssistantLaunchOnly = !mIsLaunchedByIntent || intent.getBooleanExtra(EXTRA_CAMERA_OPEN_ONLY, false);
    }

    @Override
    public CapturingMode getCapturingMode() {
        return mCapturingMode;
    }

    @Override
    public CameraId getCameraId() {
        return mCameraId;
    }

    public void setCapturingModeAndCameraId(CapturingMode capturingMode, CameraId cameraId) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mIsGoogleAssistantLaunchOnly = true;
    }

    @Override
    public OneShotMode getOneShotMode() {
        return mOneShotMode;
    }

    @Override
    public boolean isOneShot() {
        return mOneShotMode != OneShotMode.NONE;
    }

    @Override
    public boolean isOneShotVideo() {
        return mOneShotMode == OneShotMode.VIDEO;
    }

    @Override
    public boolean isLaunchedByIntent() {
        return mIsLaunchedByIntent;
    }

    /** Where the calling app wants a one-shot's file, or null. */
    @Override
    public Uri getExtraOutput() {
        return mExtraOutput;
    }

    /** A one-shot's file goes to the internal storage, from which it is handed to the caller. */
    @Override
    public Storage.StorageType getStorageTypeForOneshot() {
        return Storage.StorageType.INTERNAL;
    }

    /** The self-timer Google Assistant asked for, in milliseconds; 0 for none. */
    public int getGoogleAssistantSelfTimer() {
        return mGoogleAssistantSelfTimerMillis;
    }

    /** Whether the launch only opens the camera, with no recording at its start. */
    public boolean isGoogleAssistantLaunchOnly() {
        return mIsGoogleAssistantLaunchOnly;
    }

    /** A one-shot or a launch over the lock screen leaves no entry in the recent tasks. */
    public boolean shouldNotRemainRecentTask() {
        return isOneShot() || mIsSecure;
    }
}
