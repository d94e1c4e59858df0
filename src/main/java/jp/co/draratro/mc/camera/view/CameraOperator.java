/*
 * Declares the commands a caller can issue to the camera without knowing how they are carried out:
 * typed settings, still capture, recording, custom white balance, detection and tracking, touch
 * focus and focus magnification, zoom and lens choice, streaming account setup, histogram
 * monitoring and camera shutdown. Many operations come in start/stop, prepare/start/stop,
 * prepare/fetch/finish or request/cancel groups. The interface keeps no state; any ordering
 * between the members of a group is left to the implementation.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Point;
import android.util.Pair;

import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.SettingKey;

public interface CameraOperator {
    <T> void setSetting(SettingKey.Key<T> key, T value);

    void requestBurstCapture();
    void requestCaptureReady();
    void requestCaptureCancel();
    void takeSnapshot();

    void startRecording();
    void pauseRecording();
    void resumeRecording();
    void stopRecording();

    /**
     * Custom white balance is a three-step group (prepare, fetch, finish), so these three calls
     * are meant to be used together.
     */
    void prepareFetchCustomWb();
    void fetchCustomWb();
    void finishCustomWb();          // apply custom whitebalance

    void startHandDetection();
    void stopHandDetection();       // stop hand detection
    void requestObjectTracking(Point point);
    void stopObjectTracking();

    void startMonitorFallbackState();
    void stopMonitorFallbackState();

    void requestTouchFocus(Point point);
    void clearTouchFocus();

    void cancelSelfTimer();
    void toggleSelfTimer();

    void prepareStreaming();        // prepare streaming
    void confirmStopStreaming();

    boolean isFocusMagnifying();
    void prepareStartFocusMagnification();
    void stopFocusMagnification();
    void startFocusMagnification();
    /**
     * Takes three points, the magnified area's center, where the swipe began and where it ended,
     * so the position can be derived from the swipe rather than from a single touch.
     */
    void onFocusMagnificationPositionSwiped(Point centerPoint, Point startPoint, Point targetPoint);
    void setFocusMagnificationPosition(Point point);

    void startMonitorPoseRotation();
    void stopMonitorPoseRotation();

    void startMonitorLowLightState();
    void stopMonitorLowLightState();

    void startAeAwbLockStateDetection();
    void stopAeAwbLockStateDetection();

    void startFocusMagnificationResultMonitoring();
    void stopFocusMagnificationResultMonitoring();

    void changeFocusDistance(float distance);
    void setFocusDistanceListenerEnabled(boolean enabled);

    void changeWhiteBalance(WhiteBalance value);
    void changeAfLock(AutoFocusLock value);
    void changeAbGm(float ab, float gm);
    void changeLowLightMode(LowLightMode mode);
    void changeAeLock(AutoExposureLock value);

    void setCapturingMode(CapturingMode mode);
    void setPowerSavingMode(boolean enable);

    boolean isZoomSupported();
    boolean canSetLens();
    /**
     * Reports through its return value whether the lens change was taken; the pair joins a camera
     * id with a Float value, and zoom is boxed as well.
     */
    boolean setLens(final Pair<CameraInfo.CameraId, Float> lens, final Float zoom);

    void changeZoomStep(int zoomStep);
    /**
     * Moves the zoom one step at a time from fromStep to toStep.
     */
    void jumpZoomStep(final int fromStep, final int toStep);
    void notifyZoomStart();
    void notifyZoomStop();
    void notifyZoomRejected();

    void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener);

    void setRtmpStreamUrl();
    void setRtmpStreamKey();

    void setYoutubeLogin();
    void setYoutubeLiveEvent();
    void shareYoutubeLiveEvent();

    void setFacebookLive();
    void setFacebookAccount();

    void prepareRecording();

    /**
     * Takes a Runnable along with the close request.
     */
    void closeCamera(final Runnable runnable);

    void requestStartHistogramMonitoring();
    void requestStopHistogramMonitoring();

    void forceFallbackOn();

    void setCameraKeyEnabled(boolean enabled);
}
