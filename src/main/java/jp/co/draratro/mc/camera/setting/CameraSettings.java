/*
 * The camera settings: kept for each capturing mode and camera. Each key's default and options
 * come from its parameter, for the mode and camera and the settings it depends on there (the
 * shutter speeds on the capture frame rate, that on the video frame rate, that on the video size).
 */
package jp.co.draratro.mc.camera.setting;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.SoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;

/**
 * Each key's name is the last part of its stored entry, "MODE/CAMERA/NAME". On loading, an entry
 * whose name matches no key is skipped, so renaming a key leaves its old stored values unread.
 * CameraProSetting.createCameraSettingsHolder reads every key through a scope, so the default
 * function of each key without a stored value runs whenever a holder is built.
 */
public class CameraSettings extends SettingKey {

    /**
     * VIDEO_SIZE begins the chain of dependent defaults. Its default and options take nothing from
     * the scope, so it can be resolved without reading any other key.
     */
    public static final Key<VideoSize> VIDEO_SIZE = new Key<>("VIDEO_SIZE", VideoSize.class,
            false, v -> VideoSize.getDefaultValue(), v -> VideoSize.values());

    /**
     * v is the scope being read. v.get(VIDEO_SIZE) returns the video size stored for the same mode
     * and camera or, when none is stored, VideoSize's default. The frame rate's default and
     * options therefore follow whichever size applies there, until a frame rate is stored for that
     * mode and camera.
     */
    public static final Key<VideoFps> VIDEO_FPS = new Key<>("VIDEO_FPS", VideoFps.class, false,
            v -> VideoFps.getDefaultValue(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.VIDEO_SIZE)),
            v -> VideoFps.getOptions(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.VIDEO_SIZE)));

    /**
     * CAPTURE_FPS passes null in place of an options function. Its default comes from the mode and
     * the VIDEO_FPS resolved in the same scope, which may itself be a computed default.
     */
    public static final Key<CaptureFps> CAPTURE_FPS = new Key<>("CAPTURE_FPS", CaptureFps.class,
            false, v -> CaptureFps.getDefaultValue(v.getCapturingMode(),
                    v.get(CameraSettings.VIDEO_FPS)), null);

    /**
     * SHUTTER_SPEED sits at the end of a three-step chain, resolved through v.get in turn: the
     * shutter speed reads CAPTURE_FPS, which reads VIDEO_FPS, which reads VIDEO_SIZE. A stored
     * value at any step stops the lookup there. For example, if only VIDEO_FPS is stored, the
     * capture frame rate is derived from it and VIDEO_SIZE is not read.
     */
    public static final Key<ShutterSpeed> SHUTTER_SPEED = new Key<>("SHUTTER_SPEED",
            ShutterSpeed.class, false,
            v -> ShutterSpeed.getDefaultValue(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.CAPTURE_FPS)),
            v -> ShutterSpeed.getOptions(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.CAPTURE_FPS)));

    /**
     * EV's default is fixed, but its options depend only on the camera, not on the capturing mode.
     */
    public static final Key<Ev> EV = new Key<>("EV", Ev.class, false,
            v -> Ev.getDefaultValue(), v -> Ev.getOptions(v.getCameraId()));

    public static final Key<VideoMfHdr> VIDEO_MF_HDR = new Key<>("VIDEO_MF_HDR",
            VideoMfHdr.class, false, v -> VideoMfHdr.getDefaultValue(), v -> VideoMfHdr.values());

    public static final Key<VideoQuality> VIDEO_QUALITY = new Key<>("VIDEO_QUALITY",
            VideoQuality.class, false, v -> VideoQuality.getDefaultValue(),
            v -> VideoQuality.values());

    /**
     * On a fresh start, or a launch by intent, CameraProSettingResolver.onResume overwrites this
     * with BASE_ZOOM_RATIO and passes notify as false, so listeners are not told of that change.
     */
    public static final Key<Float> ZOOM_RATIO = new Key<>("ZOOM_RATIO", Float.class, false,
            v -> ZoomRatio.DEFAULT_ZOOM_RATIO, null);

    /**
     * BASE_ZOOM_RATIO has the same default as ZOOM_RATIO. With neither key stored, the reset in
     * onResume leaves the zoom at ZoomRatio.DEFAULT_ZOOM_RATIO.
     */
    public static final Key<Float> BASE_ZOOM_RATIO = new Key<>("BASE_ZOOM_RATIO", Float.class,
            false, v -> ZoomRatio.DEFAULT_ZOOM_RATIO, null);

    /**
     * AMBER_BLUE is a plain Float key with a constant default of 0f and no options function, kept
     * per mode and camera like the others.
     */
    public static final Key<Float> AMBER_BLUE = new Key<>("AMBER_BLUE", Float.class, false,
            v -> 0f, null);

    /**
     * GREEN_MAGENTA is built the same way as AMBER_BLUE: a Float with default 0f and null options.
     */
    public static final Key<Float> GREEN_MAGENTA = new Key<>("GREEN_MAGENTA", Float.class, false,
            v -> 0f, null);

    /**
     * APERTURE is also a Float defaulting to 0f with null options. Its default does not read the
     * camera or the mode.
     */
    public static final Key<Float> APERTURE = new Key<>("APERTURE", Float.class, false,
            v -> 0f, null);

    /**
     * ASPECT_RATIO has no dependencies of its own. RESOLUTION's default, and through RESOLUTION
     * the ISO options, are derived from it.
     */
    public static final Key<AspectRatio> ASPECT_RATIO = new Key<>("ASPECT_RATIO", AspectRatio.class,
            false, v -> AspectRatio.getDefaultValue(), v -> AspectRatio.values());

    /**
     * RESOLUTION's default is derived from the aspect ratio resolved for the same mode and camera.
     * Storing a new aspect ratio therefore changes the default resolution only where no resolution
     * has been stored.
     */
    public static final Key<Resolution> RESOLUTION = new Key<>("RESOLUTION", Resolution.class,
            false,
            v -> Resolution.getValueFromAspectRatio(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.ASPECT_RATIO)), null);

    public static final Key<AutoExposureLock> AUTO_EXPOSURE_LOCK = new Key<>("AUTO_EXPOSURE_LOCK",
            AutoExposureLock.class, false, v -> AutoExposureLock.getDefaultValue(),
            v -> AutoExposureLock.values());

    public static final Key<AutoFocusLock> AUTO_FOCUS_LOCK = new Key<>("AUTO_FOCUS_LOCK",
            AutoFocusLock.class, false, v -> AutoFocusLock.getDefaultValue(),
            v -> AutoFocusLock.values());

    /**
     * BACK_SOFT_SKIN and the key below share a type and default but are separate keys, so each
     * holds its own value for every mode and camera.
     */
    public static final Key<SoftSkin> BACK_SOFT_SKIN = new Key<>("BACK_SOFT_SKIN", SoftSkin.class,
            false, v -> SoftSkin.getDefaultValue(), v -> SoftSkin.values());

    public static final Key<SoftSkin> FRONT_SOFT_SKIN = new Key<>("FRONT_SOFT_SKIN", SoftSkin.class,
            false, v -> SoftSkin.getDefaultValue(), v -> SoftSkin.values());

    public static final Key<BasicModeFocusDisplay> BASIC_MODE_FOCUS_DISPLAY = new Key<>(
            "BASIC_MODE_FOCUS_DISPLAY", BasicModeFocusDisplay.class, false,
            v -> BasicModeFocusDisplay.getDefaultValue(), v -> BasicModeFocusDisplay.values());

    public static final Key<BasicModeShutterSpeedDisplay> BASIC_MODE_SHUTTER_SPEED_DISPLAY =
            new Key<>("BASIC_MODE_SHUTTER_SPEED_DISPLAY", BasicModeShutterSpeedDisplay.class,
                    false, v -> BasicModeShutterSpeedDisplay.getDefaultValue(),
                    v -> BasicModeShutterSpeedDisplay.values());

    public static final Key<BurstFeedback> BURST_FEEDBACK = new Key<>("BURST_FEEDBACK",
            BurstFeedback.class, false, v -> BurstFeedback.getDefaultValue(),
            v -> BurstFeedback.values());

    public static final Key<ColorToneProfile> COLOR_TONE_PROFILE = new Key<>("COLOR_TONE_PROFILE",
            ColorToneProfile.class, false, v -> ColorToneProfile.getDefaultValue(),
            v -> ColorToneProfile.values());

    public static final Key<ComputationalMode> COMPUTATIONAL_MODE = new Key<>("COMPUTATIONAL_MODE",
            ComputationalMode.class, false, v -> ComputationalMode.getDefaultValue(),
            v -> ComputationalMode.values());

    public static final Key<DisplayFlash> DISPLAY_FLASH = new Key<>("DISPLAY_FLASH",
            DisplayFlash.class, false, v -> DisplayFlash.getDefaultValue(),
            v -> DisplayFlash.values());

    public static final Key<DistortionCorrection> DISTORTION_CORRECTION = new Key<>(
            "DISTORTION_CORRECTION", DistortionCorrection.class, false,
            v -> DistortionCorrection.getDefaultValue(), v -> DistortionCorrection.values());

    /**
     * DRIVE_MODE's options come from DriveMode.getOptionsForFn for the scope's camera. Its default
     * does not depend on the scope.
     */
    public static final Key<DriveMode> DRIVE_MODE = new Key<>("DRIVE_MODE", DriveMode.class, false,
            v -> DriveMode.getDefaultValue(), v -> DriveMode.getOptionsForFn(v.getCameraId()));

    public static final Key<ExtendFps> EXTEND_FPS = new Key<>("EXTEND_FPS", ExtendFps.class, false,
            v -> ExtendFps.getDefaultValue(), v -> ExtendFps.values());

    public static final Key<FaceDetection> FACE_DETECTION = new Key<>("FACE_DETECTION",
            FaceDetection.class, false, v -> FaceDetection.getDefaultValue(),
            v -> FaceDetection.values());

    /**
     * FALLBACK_MODE is a Boolean with a constant false default and null options.
     */
    public static final Key<Boolean> FALLBACK_MODE = new Key<>("FALLBACK_MODE", Boolean.class,
            false, v -> false, null);

    /**
     * FLASH's default and options both depend on the capturing mode and the camera of the scope.
     */
    public static final Key<Flash> FLASH = new Key<>("FLASH", Flash.class, false,
            v -> Flash.getDefaultValue(v.getCapturingMode(), v.getCameraId()),
            v -> Flash.getOptions(v.getCapturingMode(), v.getCameraId()));

    /**
     * FOCUS_AREA's three options are listed here in a fixed order. A new array is built on each
     * call, so changing a returned array does not affect later calls.
     */
    public static final Key<FocusArea> FOCUS_AREA = new Key<>("FOCUS_AREA", FocusArea.class, false,
            v -> FocusArea.getDefaultValue(), v -> new FocusArea[] {FocusArea.FOCUS_AREA_WIDE,
                    FocusArea.CENTER, FocusArea.OBJECT_TRACKING});

    /**
     * FOCUS_DISTANCE is kept as a Float rather than as a parameter type. Its default comes from
     * FocusDistance and it has no options function.
     */
    public static final Key<Float> FOCUS_DISTANCE = new Key<>("FOCUS_DISTANCE", Float.class, false,
            v -> FocusDistance.getDefaultValue(), null);

    public static final Key<FocusFrameColor> FOCUS_FRAME_COLOR = new Key<>("FOCUS_FRAME_COLOR",
            FocusFrameColor.class, false, v -> FocusFrameColor.getDefaultValue(),
            v -> FocusFrameColor.values());

    /**
     * FOCUS_MAGNIFICATION's boolean value is also read by PREVIEW_SIZE's default when the preview
     * size is worked out.
     */
    public static final Key<FocusMagnification> FOCUS_MAGNIFICATION = new Key<>(
            "FOCUS_MAGNIFICATION", FocusMagnification.class, false,
            v -> FocusMagnification.getDefaultValue(), v -> FocusMagnification.values());

    /**
     * FOCUS_MAGNIFICATION_POSITION's default is a new Point at (0, 0), made each time the default
     * is computed, so changing one returned default leaves later ones unchanged.
     */
    public static final Key<Point> FOCUS_MAGNIFICATION_POSITION = new Key<>(
            "FOCUS_MAGNIFICATION_POSITION", Point.class, false, v -> new Point(), null);

    /**
     * FOCUS_MAGNIFICATION_RATIO defaults to 1f and has null options.
     */
    public static final Key<Float> FOCUS_MAGNIFICATION_RATIO = new Key<>(
            "FOCUS_MAGNIFICATION_RATIO", Float.class, false, v -> 1f, null);

    /**
     * FOCUS_MODE's options depend on the capturing mode only; its default is fixed.
     */
    public static final Key<FocusMode> FOCUS_MODE = new Key<>("FOCUS_MODE", FocusMode.class, false,
            v -> FocusMode.getDefaultValue(), v -> FocusMode.getOptions(v.getCapturingMode()));

    public static final Key<HandShutter> HAND_SHUTTER = new Key<>("HAND_SHUTTER", HandShutter.class,
            false, v -> HandShutter.getDefaultValue(), v -> HandShutter.values());

    public static final Key<Hdr> HDR = new Key<>("HDR", Hdr.class, false,
            v -> Hdr.getDefaultValue(), v -> Hdr.values());

    public static final Key<HybridZoom> HYBRID_ZOOM = new Key<>("HYBRID_ZOOM", HybridZoom.class,
            false, v -> HybridZoom.getDefaultValue(), v -> HybridZoom.values());

    /**
     * ISO's options depend on the mode, the camera, RESOLUTION and HYBRID_ZOOM. With nothing
     * stored, the resolution in turn comes from ASPECT_RATIO, so the options can change when the
     * aspect ratio does.
     */
    public static final Key<Iso> ISO = new Key<>("ISO", Iso.class, false,
            v -> Iso.getDefaultValue(), v -> Iso.getOptions(v.getCapturingMode(), v.getCameraId(),
                    v.get(CameraSettings.RESOLUTION), v.get(CameraSettings.HYBRID_ZOOM)));

    public static final Key<LowLightMode> LOW_LIGHT_MODE = new Key<>("LOW_LIGHT_MODE",
            LowLightMode.class, false, v -> LowLightMode.getDefaultValue(),
            v -> LowLightMode.values());

    public static final Key<MacroMode> MACRO_MODE = new Key<>("MACRO_MODE", MacroMode.class, false,
            v -> MacroMode.getDefaultValue(), v -> MacroMode.values());

    /**
     * METERING lists its three options explicitly, in this order, as a new array on each call.
     */
    public static final Key<Metering> METERING = new Key<>("METERING", Metering.class, false,
            v -> Metering.getDefaultValue(),
            v -> new Metering[] {Metering.MULTI, Metering.CENTER, Metering.SPOT});

    public static final Key<Mic> MIC = new Key<>("MIC", Mic.class, false,
            v -> Mic.getDefaultValue(), v -> Mic.values());

    public static final Key<ObjectTracking> OBJECT_TRACKING = new Key<>("OBJECT_TRACKING",
            ObjectTracking.class, false, v -> ObjectTracking.getDefaultValue(),
            v -> ObjectTracking.values());

    public static final Key<Peaking> PEAKING = new Key<>("PEAKING", Peaking.class, false,
            v -> Peaking.getDefaultValue(), v -> Peaking.values());

    public static final Key<PeakingColor> PEAKING_COLOR = new Key<>("PEAKING_COLOR",
            PeakingColor.class, false, v -> PeakingColor.getDefaultValue(),
            v -> PeakingColor.values());

    public static final Key<PhotoFormat> PHOTO_FORMAT = new Key<>("PHOTO_FORMAT", PhotoFormat.class,
            false, v -> PhotoFormat.getDefaultValue(), v -> PhotoFormat.values());

    public static final Key<PhotoLight> PHOTO_LIGHT = new Key<>("PHOTO_LIGHT", PhotoLight.class,
            false, v -> PhotoLight.getDefaultValue(), v -> PhotoLight.values());

    /** The size the camera previews at, as the platform fits it to the picture or video size. */
    public static final Key<Rect> PREVIEW_SIZE = new Key<>("PREVIEW_SIZE", Rect.class, false,
            v -> PlatformDependencyResolver.getOptimalPreviewSize(v.getCameraId(),
                    v.getCapturingMode().isVideo() ? v.get(CameraSettings.VIDEO_SIZE).getVideoRect()
                            : v.get(CameraSettings.RESOLUTION).getPictureRect(),
                    v.getCapturingMode().isVideo(), v.get(CameraSettings.VIDEO_HDR),
                    v.get(CameraSettings.FOCUS_MAGNIFICATION).getBooleanValue()), null);

    public static final Key<ProductShowcase> PRODUCT_SHOWCASE = new Key<>("PRODUCT_SHOWCASE",
            ProductShowcase.class, false, v -> ProductShowcase.getDefaultValue(),
            v -> ProductShowcase.values());

    public static final Key<QrCodeDetection> QR_CODE_DETECTION = new Key<>("QR_CODE_DETECTION",
            QrCodeDetection.class, false, v -> QrCodeDetection.getDefaultValue(),
            v -> QrCodeDetection.values());

    /** Opens the recommended settings; holds no value. */
    public static final Key<String> RECOMMENDED_SETTINGS = actionKey("RECOMMENDED_SETTINGS");

    /**
     * SELF_TIMER's default and options take nothing from the scope.
     */
    public static final Key<SelfTimer> SELF_TIMER = new Key<>("SELF_TIMER", SelfTimer.class, false,
            v -> SelfTimer.getDefaultValue(), v -> SelfTimer.values());

    public static final Key<SuperResolutionZoom> SUPER_RESOLUTION_ZOOM = new Key<>(
            "SUPER_RESOLUTION_ZOOM", SuperResolutionZoom.class, false,
            v -> SuperResolutionZoom.getDefaultValue(), v -> SuperResolutionZoom.values());

    /** The preview surface's buffer size: the preview size. */
    public static final Key<Size> SURFACE_SIZE = new Key<>("SURFACE_SIZE", Size.class, false,
            v -> new Size(v.get(CameraSettings.PREVIEW_SIZE).width(), v.get(CameraSettings.PREVIEW_SIZE).height()), null);

    /**
     * TOUCH_CAPTURE offers every value of its parameter as an option.
     */
    public static final Key<TouchCapture> TOUCH_CAPTURE = new Key<>("TOUCH_CAPTURE",
            TouchCapture.class, false, v -> TouchCapture.getDefaultValue(),
            v -> TouchCapture.values());

    public static final Key<TouchIntention> TOUCH_INTENTION = new Key<>("TOUCH_INTENTION",
            TouchIntention.class, false, v -> TouchIntention.getDefaultValue(),
            v -> TouchIntention.values());

    /**
     * UI_ORIENTATION is an Integer with a constant default of 0 and null options.
     */
    public static final Key<Integer> UI_ORIENTATION = new Key<>("UI_ORIENTATION", Integer.class,
            false, v -> 0, null);

    /**
     * VIDEO_HDR is also passed to PlatformDependencyResolver when PREVIEW_SIZE's default, and from
     * it SURFACE_SIZE's, are derived.
     */
    public static final Key<VideoHdr> VIDEO_HDR = new Key<>("VIDEO_HDR", VideoHdr.class, false,
            v -> VideoHdr.getDefaultValue(), v -> VideoHdr.values());

    public static final Key<VideoStabilizer> VIDEO_STABILIZER = new Key<>("VIDEO_STABILIZER",
            VideoStabilizer.class, false, v -> VideoStabilizer.getDefaultValue(),
            v -> VideoStabilizer.values());

    /**
     * WB_EXTENSION_DATA's default is a new WbExtensionData built each time it is needed, so no
     * instance is shared between scopes that fall back to the default.
     */
    public static final Key<WbExtensionData> WB_EXTENSION_DATA = new Key<>("WB_EXTENSION_DATA",
            WbExtensionData.class, false, v -> new WbExtensionData(), null);

    public static final Key<WhiteBalance> WHITE_BALANCE = new Key<>("WHITE_BALANCE",
            WhiteBalance.class, false, v -> WhiteBalance.getDefaultValue(),
            v -> WhiteBalance.values());

    /**
     * WIND_NOISE_REDUCTION defaults to OFF and offers only OFF and ON, in that order, as a new
     * array on each call.
     */
    public static final Key<WindNoiseReduction> WIND_NOISE_REDUCTION = new Key<>(
            "WIND_NOISE_REDUCTION", WindNoiseReduction.class, false, v -> WindNoiseReduction.OFF,
            v -> new WindNoiseReduction[] {WindNoiseReduction.OFF, WindNoiseReduction.ON});

    /**
     * CameraSettings is never instantiated; its keys are reached only through the static fields.
     */
    private CameraSettings() {
    }

    /**
     * An action key is a String key whose default is the empty string and which passes null for
     * options, built like every other key in this class.
     */
    private static Key<String> actionKey(String name) {
        return new Key<>(name, String.class, false, v -> "", null);
    }
}
