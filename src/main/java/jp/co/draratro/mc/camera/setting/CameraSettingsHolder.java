/*
 * A copy of the settings of one capturing mode and camera, taken by CameraProSetting, that the
 * camera side applies. Values can be replaced in the copy without touching the store.
 */
package jp.co.draratro.mc.camera.setting;

import android.graphics.Rect;
import android.util.Size;

import java.util.Map;

import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.SoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;

/**
 * Holds one set of setting values for the capturing mode and camera given at construction, and
 * answers SettingKey.Values lookups from a map keyed by Key. Reads through get and writes through
 * updateSettingValue both lock this instance. Every typed getter below goes through get, so each
 * single read or write is atomic against the others. A getter followed by an update is still two
 * separate steps.
 */
public class CameraSettingsHolder implements SettingKey.Values {
    /**
     * Fixed at construction; updateSettingValue changes values only, never the mode or camera this
     * holder reports.
     */
    private final CapturingMode mCapturingMode;
    private final CameraId mCameraId;
    /**
     * Values are stored as Object, so matching a key's type parameter to its value depends on
     * updateSettingValue's signature and on whoever filled the map passed to the constructor. The
     * unchecked cast in get relies on that match.
     */
    private final Map<SettingKey.Key<?>, Object> mValues;

    /**
     * Package-private, so holders are made inside this package. The map is stored as given, not
     * copied here, so updates made through this holder land in that same map object, and get sees
     * any change made to it elsewhere.
     */
    CameraSettingsHolder(CapturingMode capturingMode, CameraId cameraId,
            Map<SettingKey.Key<?>, Object> values) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mValues = values;
    }

    @Override
    public CapturingMode getCapturingMode() {
        return mCapturingMode;
    }

    @Override
    public CameraId getCameraId() {
        return mCameraId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(SettingKey.Key<T> key) {
        return (T) mValues.get(key);
    }

    /**
     * Replaces the value for the key in this holder's map. The type parameter makes the compiler
     * reject a value that does not match the key, such as a String for the Ev key that getEv
     * reads.
     */
    public synchronized <T> void updateSettingValue(SettingKey.Key<T> key, T value) {
        mValues.put(key, value);
    }

    /**
     * Each typed getter is a one-line call to get with a fixed key, so it shares get's lock and
     * returns null when that key is absent.
     */
    public VideoSize getVideoSize() {
        return get(CameraSettings.VIDEO_SIZE);
    }

    public VideoFps getVideoFps() {
        return get(CameraSettings.VIDEO_FPS);
    }

    public CaptureFps getCaptureFps() {
        return get(CameraSettings.CAPTURE_FPS);
    }

    public VideoMfHdr getVideoMfHdr() {
        return get(CameraSettings.VIDEO_MF_HDR);
    }

    public VideoQuality getVideoQuality() {
        return get(CameraSettings.VIDEO_QUALITY);
    }

    /**
     * Returns the boxed Float from the map; assigning it to a float unboxes it and throws
     * NullPointerException when no zoom ratio is held.
     */
    public Float getZoomRatio() {
        return get(CameraSettings.ZOOM_RATIO);
    }

    public AspectRatio getAspectRatio() {
        return get(CameraSettings.ASPECT_RATIO);
    }

    public AutoFocusLock getAutoFocusLock() {
        return get(CameraSettings.AUTO_FOCUS_LOCK);
    }

    public SoftSkin getBackSoftSkin() {
        return get(CameraSettings.BACK_SOFT_SKIN);
    }

    public ColorToneProfile getColorToneProfile() {
        return get(CameraSettings.COLOR_TONE_PROFILE);
    }

    public ComputationalMode getComputationalMode() {
        return get(CameraSettings.COMPUTATIONAL_MODE);
    }

    public DriveMode getDriveMode() {
        return get(CameraSettings.DRIVE_MODE);
    }

    public Ev getEv() {
        return get(CameraSettings.EV);
    }

    public FaceDetection getFaceDetection() {
        return get(CameraSettings.FACE_DETECTION);
    }

    public Flash getFlash() {
        return get(CameraSettings.FLASH);
    }

    public FocusArea getFocusArea() {
        return get(CameraSettings.FOCUS_AREA);
    }

    public FocusFrameColor getFocusFrameColor() {
        return get(CameraSettings.FOCUS_FRAME_COLOR);
    }

    public FocusMagnification getFocusMagnification() {
        return get(CameraSettings.FOCUS_MAGNIFICATION);
    }

    public FocusMode getFocusMode() {
        return get(CameraSettings.FOCUS_MODE);
    }

    /**
     * Reads the common-settings key GRID_LINE rather than a CameraSettings key, so the map given
     * to the constructor must also hold this common value for the result to be non-null.
     */
    public GridLine getGridLine() {
        return get(CommonSettings.GRID_LINE);
    }

    public Hdr getHdr() {
        return get(CameraSettings.HDR);
    }

    public Iso getIso() {
        return get(CameraSettings.ISO);
    }

    public LowLightMode getLowLightMode() {
        return get(CameraSettings.LOW_LIGHT_MODE);
    }

    public Metering getMetering() {
        return get(CameraSettings.METERING);
    }

    public Peaking getPeaking() {
        return get(CameraSettings.PEAKING);
    }

    public PhotoFormat getPhotoFormat() {
        return get(CameraSettings.PHOTO_FORMAT);
    }

    /**
     * Preview size is held as a Rect, unlike the surface size below, which is an
     * android.util.Size.
     */
    public Rect getPreviewSize() {
        return get(CameraSettings.PREVIEW_SIZE);
    }

    public ProductShowcase getProductShowcase() {
        return get(CameraSettings.PRODUCT_SHOWCASE);
    }

    /**
     * Like the grid line, the shutter sound comes from a CommonSettings key held in this same map.
     */
    public ShutterSound getShutterSound() {
        return get(CommonSettings.SHUTTER_SOUND);
    }

    public ShutterSpeed getShutterSpeed() {
        return get(CameraSettings.SHUTTER_SPEED);
    }

    public Size getSurfaceSize() {
        return get(CameraSettings.SURFACE_SIZE);
    }

    public TouchIntention getTouchIntention() {
        return get(CameraSettings.TOUCH_INTENTION);
    }

    public VideoHdr getVideoHdr() {
        return get(CameraSettings.VIDEO_HDR);
    }

    public VideoStabilizer getVideoStabilizer() {
        return get(CameraSettings.VIDEO_STABILIZER);
    }

    public WbExtensionData getWbExtensionData() {
        return get(CameraSettings.WB_EXTENSION_DATA);
    }

    public WhiteBalance getWhiteBalance() {
        return get(CameraSettings.WHITE_BALANCE);
    }
}
