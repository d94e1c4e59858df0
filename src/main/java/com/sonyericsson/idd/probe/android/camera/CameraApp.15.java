/*
 * Defines wire-format data types on the protobuf lite runtime: two message classes nested in one
 * final holder, each with small enums whose constants pair a declaration index with a wire number.
 * Every enum offers the same three lookups: getNumber turns a constant into its number, valueOf
 * turns a number back into a constant or null, and a shared EnumLiteMap passes valueOf to the
 * runtime. CameraAppSetting stores each optional field as a presence flag, a field-number constant
 * and a value, read through has and get methods. Its single default instance is built without
 * field setup and finished by the static block, which first calls CameraApp.internalForceInit.
 */
package com.sonyericsson.idd.probe.android.camera;

/**
 * Final holder whose role in this code is to group the nested message classes; its static
 * internalForceInit is called before the setting defaults are filled in.
 */
public final class CameraApp {
    /**
     * Message class whose only member here is the CaptureTrigger enum; because it extends
     * GeneratedMessageLite, it runs on the lite runtime, which works without descriptors or
     * reflection.
     */
    public static final class CameraAppEnvironment extends
            com.google.protobuf.GeneratedMessageLite {
        /**
         * Each constant is declared as (index, value) with both equal, running 0 to 4, so ordinal,
         * index and wire number all match; the numbers, not the names, are what get encoded, so an
         * existing constant's number must not change.
         */
        public enum CaptureTrigger
                implements com.google.protobuf.Internal.EnumLite {
            CAMERA_KEY(0, 0),
            VOLUME_KEY(1, 1),
            SELF_TIMER(2, 2),
            SW_KEY(3, 3),
            OTHER(4, 4),
            ;

            /**
             * Returns the wire number, not the index or ordinal; for example SELF_TIMER gives 2,
             * which is the value written as a varint when this enum is encoded.
             */
            @Override
            public final int getNumber() { return value; }

            /**
             * Maps a wire number back to its constant through an explicit switch rather than
             * indexing values(), so a number outside 0..4 cannot throw; for example valueOf(3)
             * returns SW_KEY.
             */
            public static CaptureTrigger valueOf(int value) {
                switch (value) {
                    case 0: return CAMERA_KEY;
                    case 1: return VOLUME_KEY;
                    case 2: return SELF_TIMER;
                    case 3: return SW_KEY;
                    case 4: return OTHER;
                    // Any unlisted number, including negatives and 5 or above, yields null rather
                    // than an exception, so every caller must be ready for a null result.
                    default: return null;
                }
            }

            /**
             * Hands the runtime the shared lookup object; every call returns the same instance,
             * created once when the enum class initializes.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Anonymous EnumLiteMap that only delegates to valueOf, so the switch stays the single
             * place deciding which numbers are known, and this map returns null for exactly the
             * numbers valueOf rejects.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>() {
                        public CaptureTrigger findValueByNumber(int number) {
                            return CaptureTrigger.valueOf(number);
                        }
                    };



            /**
             * Declaration position passed to the constructor; getNumber does not read it, so only
             * value affects what is encoded.
             */
            private final int index;
            /**
             * Wire number returned by getNumber and matched by the valueOf switch; if a constant's
             * number ever changed, both the constructor argument and the switch case would have to
             * change together.
             */
            private final int value;

            /**
             * Enum constructors are private by language rule; this one copies both arguments, so
             * each constant's pair is fixed once the class loads.
             */
            private CaptureTrigger(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }
    /**
     * Message holding one snapshot of settings as 69 optional fields numbered 1 to 69 without
     * gaps; many reuse the OnOff, AutoOff and Mode types from CameraAppCommon, while the rest use
     * the nested enums below or other types.
     */
    public static final class CameraAppSetting extends
            com.google.protobuf.GeneratedMessageLite {
        /**
         * Two-value enum with numbers 0 and 1; as with every enum in this class, a received 2 or
         * higher maps to null.
         */
        public enum DynamicRange
                implements com.google.protobuf.Internal.EnumLite {
            WIDE(0, 0),
            DYNAMIC_RANGE_STANDARD(1, 1),
            ;

            @Override
            public final int getNumber() { return value; }

            /**
             * Same switch pattern as CaptureTrigger.valueOf: valueOf(1) gives
             * DYNAMIC_RANGE_STANDARD, while valueOf(2) falls to the default branch and gives null.
             */
            public static DynamicRange valueOf(int value) {
                switch (value) {
                    case 0: return WIDE;
                    case 1: return DYNAMIC_RANGE_STANDARD;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<DynamicRange>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<DynamicRange>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DynamicRange>() {
                        public DynamicRange findValueByNumber(int number) {
                            return DynamicRange.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private DynamicRange(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three-value enum numbered 0 to 2; CUSTOM at 2 is the highest number its valueOf accepts.
         */
        public enum Disp
                implements com.google.protobuf.Internal.EnumLite {
            STANDBY(0, 0),
            HIDDEN(1, 1),
            CUSTOM(2, 2),
            ;

            @Override
            public final int getNumber() { return value; }

            /**
             * valueOf(2) returns CUSTOM; valueOf(3) matches no case and returns null.
             */
            public static Disp valueOf(int value) {
                switch (value) {
                    case 0: return STANDBY;
                    case 1: return HIDDEN;
                    case 2: return CUSTOM;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Disp>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Disp>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Disp>() {
                        public Disp findValueByNumber(int number) {
                            return Disp.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private Disp(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two-value enum numbered 0 and 1, following the same lookup pattern as the enums above.
         */
        public enum DigitalZoom
                implements com.google.protobuf.Internal.EnumLite {
            STANDARD(0, 0),
            AI(1, 1),
            ;

            @Override
            public final int getNumber() { return value; }

            public static DigitalZoom valueOf(int value) {
                switch (value) {
                    case 0: return STANDARD;
                    case 1: return AI;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>() {
                        public DigitalZoom findValueByNumber(int number) {
                            return DigitalZoom.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private DigitalZoom(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two-value enum, numbers 0 and 1, used as the type of the connectTo_ field.
         */
        public enum ConnectTo
                implements com.google.protobuf.Internal.EnumLite {
            RTMP(0, 0),
            YOUTUBE(1, 1),
            ;

            @Override
            public final int getNumber() { return value; }

            public static ConnectTo valueOf(int value) {
                switch (value) {
                    case 0: return RTMP;
                    case 1: return YOUTUBE;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ConnectTo>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<ConnectTo>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ConnectTo>() {
                        public ConnectTo findValueByNumber(int number) {
                            return ConnectTo.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private ConnectTo(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Enum with a single constant at number 0, so valueOf accepts exactly one number and
         * returns null for everything else, including 1.
         */
        public enum Accessibility
                implements com.google.protobuf.Internal.EnumLite {
            ACCESSIBILITY_START(0, 0),
            ;

            @Override
            public final int getNumber() { return value; }

            public static Accessibility valueOf(int value) {
                switch (value) {
                    case 0: return ACCESSIBILITY_START;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Accessibility>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Accessibility>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Accessibility>() {
                        public Accessibility findValueByNumber(int number) {
                            return Accessibility.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private Accessibility(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
        /**
         * Normal constructor: runs initFields, so a fresh instance starts with the same field
         * values the static block gives the default instance; being private, it can only be called
         * from within this class.
         */
        private CameraAppSetting() { initFields(); }
        // Used only for the default instance, whose fields are set in the static block.
        private CameraAppSetting(boolean noInit) {}
        /**
         * Built with the no-init constructor because static initializers run in source order: this
         * line runs before the static block at the end of the class, so field setup waits until
         * after CameraApp.internalForceInit has been called.
         */
        private static final CameraAppSetting defaultInstance = new CameraAppSetting(true);
        /**
         * Shared settings message with no fields marked present; every caller receives this same
         * object.
         */
        public static CameraAppSetting getDefaultInstance() { return defaultInstance; }
        /**
         * Instance-level route to the same default, so code holding any CameraAppSetting can reach
         * its type's default without naming the class.
         */
        @Override
        public CameraAppSetting getDefaultInstanceForType() { return defaultInstance; }
        /**
         * Presence flag, false until set; it lets hasAccessibility separate an absent field from
         * one carrying a value, since getAccessibility alone reports only the stored value.
         */
        private boolean hasAccessibility;
        /**
         * Field number that goes into the wire tag, computed as (number << 3) | wire type; for
         * field 1 carrying a varint enum the tag is (1 << 3) | 0 = 8, a single byte.
         */
        public static final int ACCESSIBILITY_FIELD_NUMBER = 1;
        private Accessibility accessibility_;
        public boolean hasAccessibility() { return hasAccessibility; }
        /**
         * Returns the stored constant whether or not hasAccessibility is true, so check the
         * presence flag first whenever absence matters.
         */
        public Accessibility getAccessibility() { return accessibility_; }
        private boolean hasAspectRatio;
        public static final int ASPECT_RATIO_FIELD_NUMBER = 2;
        private AspectRatio aspectRatio_;
        public boolean hasAspectRatio() { return hasAspectRatio; }
        public AspectRatio getAspectRatio() { return aspectRatio_; }
        private boolean hasAudioSignals;
        public static final int AUDIO_SIGNALS_FIELD_NUMBER = 3;
        private AudioSignals audioSignals_;
        public boolean hasAudioSignals() { return hasAudioSignals; }
        public AudioSignals getAudioSignals() { return audioSignals_; }
        private boolean hasAutoFrameRate;
        public static final int AUTO_FRAME_RATE_FIELD_NUMBER = 4;
        private CameraAppCommon.OnOff autoFrameRate_;
        public boolean hasAutoFrameRate() { return hasAutoFrameRate; }
        public CameraAppCommon.OnOff getAutoFrameRate() { return autoFrameRate_; }
        private boolean hasAutoNight;
        public static final int AUTO_NIGHT_FIELD_NUMBER = 5;
        private CameraAppCommon.AutoOff autoNight_;
        public boolean hasAutoNight() { return hasAutoNight; }
        public CameraAppCommon.AutoOff getAutoNight() { return autoNight_; }
        private boolean hasBokeh;
        public static final int BOKEH_FIELD_NUMBER = 6;
        /**
         * String fields get the empty string through their field initializer, which runs in both
         * constructors, so even the default instance holds a non-null value here before initFields
         * runs; only hasBokeh shows whether the field was actually set.
         */
        private String bokeh_ = "";
        public boolean hasBokeh() { return hasBokeh; }
        public String getBokeh() { return bokeh_; }
        private boolean hasBtRemote;
        public static final int BT_REMOTE_FIELD_NUMBER = 7;
        private CameraAppCommon.OnOff btRemote_;
        public boolean hasBtRemote() { return hasBtRemote; }
        public CameraAppCommon.OnOff getBtRemote() { return btRemote_; }
        private boolean hasCAndBBrightness;
        public static final int C_AND_B_BRIGHTNESS_FIELD_NUMBER = 8;
        /**
         * Plain int with initializer 0: getCAndBBrightness returns 0 both when the field is absent
         * and when it was set to 0, so only hasCAndBBrightness separates the two cases.
         */
        private int cAndBBrightness_ = 0;
        public boolean hasCAndBBrightness() { return hasCAndBBrightness; }
        public int getCAndBBrightness() { return cAndBBrightness_; }
        private boolean hasCAndBColor;
        public static final int C_AND_B_COLOR_FIELD_NUMBER = 9;
        /**
         * Same int pattern as the brightness field: reads 0 when unset, with presence kept only in
         * hasCAndBColor.
         */
        private int cAndBColor_ = 0;
        public boolean hasCAndBColor() { return hasCAndBColor; }
        public int getCAndBColor() { return cAndBColor_; }
        private boolean hasCloseUpShooting;
        public static final int CLOSE_UP_SHOOTING_FIELD_NUMBER = 10;
        private CameraAppCommon.AutoOff closeUpShooting_;
        public boolean hasCloseUpShooting() { return hasCloseUpShooting; }
        public CameraAppCommon.AutoOff getCloseUpShooting() { return closeUpShooting_; }
        private boolean hasComputationalPhoto;
        public static final int COMPUTATIONAL_PHOTO_FIELD_NUMBER = 11;
        private CameraAppCommon.AutoOff computationalPhoto_;
        public boolean hasComputationalPhoto() { return hasComputationalPhoto; }
        public CameraAppCommon.AutoOff getComputationalPhoto() { return computationalPhoto_; }
        private boolean hasConnectTo;
        public static final int CONNECT_TO_FIELD_NUMBER = 12;
        /**
         * Holds the nested ConnectTo enum; as an enum-typed field with no initializer it is null
         * in a new object until something assigns it.
         */
        private ConnectTo connectTo_;
        public boolean hasConnectTo() { return hasConnectTo; }
        public ConnectTo getConnectTo() { return connectTo_; }
        private boolean hasContinuousFeedback;
        public static final int CONTINUOUS_FEEDBACK_FIELD_NUMBER = 13;
        private CameraAppCommon.OnOff continuousFeedback_;
        public boolean hasContinuousFeedback() { return hasContinuousFeedback; }
        public CameraAppCommon.OnOff getContinuousFeedback() { return continuousFeedback_; }
        private boolean hasDigitalZoom;
        public static final int DIGITAL_ZOOM_FIELD_NUMBER = 14;
        private DigitalZoom digitalZoom_;
        public boolean hasDigitalZoom() { return hasDigitalZoom; }
        public DigitalZoom getDigitalZoom() { return digitalZoom_; }
        private boolean hasDisp;
        /**
         * Field 15 is the last whose tag fits in one byte: (15 << 3) | 0 = 120, below the
         * single-byte varint limit of 127.
         */
        public static final int DISP_FIELD_NUMBER = 15;
        private Disp disp_;
        public boolean hasDisp() { return hasDisp; }
        public Disp getDisp() { return disp_; }
        private boolean hasDriveMode;
        /**
         * Field 16 is the first needing a two-byte tag: (16 << 3) | 0 = 128, one past the
         * single-byte limit, so every field from here on costs one extra byte per tag.
         */
        public static final int DRIVE_MODE_FIELD_NUMBER = 16;
        private DriveMode driveMode_;
        public boolean hasDriveMode() { return hasDriveMode; }
        public DriveMode getDriveMode() { return driveMode_; }
        private boolean hasDynamicRange;
        public static final int DYNAMIC_RANGE_FIELD_NUMBER = 17;
        private DynamicRange dynamicRange_;
        public boolean hasDynamicRange() { return hasDynamicRange; }
        public DynamicRange getDynamicRange() { return dynamicRange_; }
        private boolean hasEnduranceMode;
        public static final int ENDURANCE_MODE_FIELD_NUMBER = 18;
        private CameraAppCommon.OnOff enduranceMode_;
        public boolean hasEnduranceMode() { return hasEnduranceMode; }
        public CameraAppCommon.OnOff getEnduranceMode() { return enduranceMode_; }
        private boolean hasEv;
        public static final int EV_FIELD_NUMBER = 19;
        private Ev ev_;
        public boolean hasEv() { return hasEv; }
        public Ev getEv() { return ev_; }
        private boolean hasFaceEyeAf;
        public static final int FACE_EYE_AF_FIELD_NUMBER = 20;
        private FaceEyeAf faceEyeAf_;
        public boolean hasFaceEyeAf() { return hasFaceEyeAf; }
        public FaceEyeAf getFaceEyeAf() { return faceEyeAf_; }
        private boolean hasFileFormat;
        public static final int FILE_FORMAT_FIELD_NUMBER = 21;
        private FileFormat fileFormat_;
        public boolean hasFileFormat() { return hasFileFormat; }
        public FileFormat getFileFormat() { return fileFormat_; }
        private boolean hasFilter;
        public static final int FILTER_FIELD_NUMBER = 22;
        private Filter filter_;
        public boolean hasFilter() { return hasFilter; }
        public Filter getFilter() { return filter_; }
        private boolean hasFlash;
        public static final int FLASH_FIELD_NUMBER = 23;
        private Flash flash_;
        public boolean hasFlash() { return hasFlash; }
        public Flash getFlash() { return flash_; }
        private boolean hasFocusArea;
        public static final int FOCUS_AREA_FIELD_NUMBER = 24;
        private FocusArea focusArea_;
        public boolean hasFocusArea() { return hasFocusArea; }
        public FocusArea getFocusArea() { return focusArea_; }
        private boolean hasFocusAreaColor;
        public static final int FOCUS_AREA_COLOR_FIELD_NUMBER = 25;
        private FocusAreaColor focusAreaColor_;
        public boolean hasFocusAreaColor() { return hasFocusAreaColor; }
        public FocusAreaColor getFocusAreaColor() { return focusAreaColor_; }
        private boolean hasFocusMode;
        public static final int FOCUS_MODE_FIELD_NUMBER = 26;
        private FocusMode focusMode_;
        public boolean hasFocusMode() { return hasFocusMode; }
        public FocusMode getFocusMode() { return focusMode_; }
        private boolean hasFocusUI;
        public static final int FOCUS_UI_FIELD_NUMBER = 27;
        private CameraAppCommon.OnOff focusUI_;
        public boolean hasFocusUI() { return hasFocusUI; }
        public CameraAppCommon.OnOff getFocusUI() { return focusUI_; }
        private boolean hasFps;
        public static final int FPS_FIELD_NUMBER = 28;
        private Fps fps_;
        public boolean hasFps() { return hasFps; }
        public Fps getFps() { return fps_; }
        private boolean hasGeoTag;
        public static final int GEO_TAG_FIELD_NUMBER = 29;
        private CameraAppCommon.OnOff geoTag_;
        public boolean hasGeoTag() { return hasGeoTag; }
        public CameraAppCommon.OnOff getGeoTag() { return geoTag_; }
        private boolean hasGridLine;
        public static final int GRID_LINE_FIELD_NUMBER = 30;
        private CameraAppCommon.OnOff gridLine_;
        public boolean hasGridLine() { return hasGridLine; }
        public CameraAppCommon.OnOff getGridLine() { return gridLine_; }
        private boolean hasHandShutter;
        public static final int HAND_SHUTTER_FIELD_NUMBER = 31;
        private CameraAppCommon.OnOff handShutter_;
        public boolean hasHandShutter() { return hasHandShutter; }
        public CameraAppCommon.OnOff getHandShutter() { return handShutter_; }
        private boolean hasHaptic;
        public static final int HAPTIC_FIELD_NUMBER = 32;
        private CameraAppCommon.OnOff haptic_;
        public boolean hasHaptic() { return hasHaptic; }
        public CameraAppCommon.OnOff getHaptic() { return haptic_; }
        private boolean hasHdrDro;
        public static final int HDR_DRO_FIELD_NUMBER = 33;
        private HdrDro hdrDro_;
        public boolean hasHdrDro() { return hasHdrDro; }
        public HdrDro getHdrDro() { return hdrDro_; }
        private boolean hasHdrSdr;
        public static final int HDR_SDR_FIELD_NUMBER = 34;
        private HdrSdr hdrSdr_;
        public boolean hasHdrSdr() { return hasHdrSdr; }
        public HdrSdr getHdrSdr() { return hdrSdr_; }
        private boolean hasIso;
        public static final int ISO_FIELD_NUMBER = 35;
        private Iso iso_;
        public boolean hasIso() { return hasIso; }
        public Iso getIso() { return iso_; }
        private boolean hasLaunchWithCameraKey;
        public static final int LAUNCH_WITH_CAMERA_KEY_FIELD_NUMBER = 36;
        private LaunchWithCameraKey launchWithCameraKey_;
        public boolean hasLaunchWithCameraKey() { return hasLaunchWithCameraKey; }
        public LaunchWithCameraKey getLaunchWithCameraKey() { return launchWithCameraKey_; }
        private boolean hasLens;
        public static final int LENS_FIELD_NUMBER = 37;
        private Lens lens_;
        public boolean hasLens() { return hasLens; }
        public Lens getLens() { return lens_; }
        private boolean hasLensCorrection;
        public static final int LENS_CORRECTION_FIELD_NUMBER = 38;
        private LensCorrection lensCorrection_;
        public boolean hasLensCorrection() { return hasLensCorrection; }
        private boolean hasLevelCalibration;
        public static final int LEVEL_CALIBRATION_FIELD_NUMBER = 39;
        private LevelCalibration levelCalibration_;
        private boolean hasMeteringMode;
        public static final int METERING_MODE_FIELD_NUMBER = 40;
        private MeteringMode meteringMode_;
        private boolean hasMic;
        public static final int MIC_FIELD_NUMBER = 41;
        private Mic mic_;
        private boolean hasMode;
        public static final int MODE_FIELD_NUMBER = 42;
        private CameraAppCommon.Mode mode_;
        private boolean hasNetworkUsage;
        public static final int NETWORK_USAGE_FIELD_NUMBER = 43;
        private NetworkUsage networkUsage_;
        private boolean hasPeaking;
        public static final int PEAKING_FIELD_NUMBER = 44;
        private CameraAppCommon.OnOff peaking_;
        private boolean hasPeakingColor;
        public static final int PEAKING_COLOR_FIELD_NUMBER = 45;
        private PeakingColor peakingColor_;
        private boolean hasPrivacyPolicy;
        public static final int PRIVACY_POLICY_FIELD_NUMBER = 46;
        private PrivacyPolicy privacyPolicy_;
        private boolean hasProductShowcase;
        public static final int PRODUCT_SHOWCASE_FIELD_NUMBER = 47;
        private CameraAppCommon.OnOff productShowcase_;
        private boolean hasReset;
        public static final int RESET_FIELD_NUMBER = 48;
        private Reset reset_;
        private boolean hasResolution;
        public static final int RESOLUTION_FIELD_NUMBER = 49;
        private Resolution resolution_;
        private boolean hasSelfTimer;
        public static final int SELF_TIMER_FIELD_NUMBER = 50;
        private SelfTimer selfTimer_;
        private boolean hasSharpenFaces;
        public static final int SHARPEN_FACES_FIELD_NUMBER = 51;
        private CameraAppCommon.OnOff sharpenFaces_;
        private boolean hasSoftSkin;
        public static final int SOFT_SKIN_FIELD_NUMBER = 52;
        private CameraAppCommon.OnOff softSkin_;
        private boolean hasSS;
        public static final int SS_FIELD_NUMBER = 53;
        private ShutterSpeed sS_;
        private boolean hasSSUI;
        public static final int SS_UI_FIELD_NUMBER = 54;
        private CameraAppCommon.OnOff sSUI_;
        private boolean hasStabilization;
        public static final int STABILIZATION_FIELD_NUMBER = 55;
        private Stabilization stabilization_;
        private boolean hasStorage;
        public static final int STORAGE_FIELD_NUMBER = 56;
        private Storage storage_;
        private boolean hasStreamMute;
        public static final int STREAM_MUTE_FIELD_NUMBER = 57;
        private StreamMute streamMute_;
        private boolean hasStreamVideoQuality;
        public static final int STREAM_VIDEO_QUALITY_FIELD_NUMBER = 58;
        private StreamVideoQuality streamVideoQuality_;
        private boolean hasSwLicense;
        public static final int SW_LICENSE_FIELD_NUMBER = 59;
        private SwLicense swLicense_;
        private boolean hasTips;
        public static final int TIPS_FIELD_NUMBER = 60;
        private Tips tips_;
        private boolean hasTouchToAdjust;
        public static final int TOUCH_TO_ADJUST_FIELD_NUMBER = 61;
        private TouchToAdjust touchToAdjust_;
        private boolean hasTouchTracking;
        public static final int TOUCH_TRACKING_FIELD_NUMBER = 62;
        private CameraAppCommon.OnOff touchTracking_;
        private boolean hasVideoBacklightCollection;
        public static final int VIDEO_BACKLIGHT_COLLECTION_FIELD_NUMBER = 63;
        private CameraAppCommon.OnOff videoBacklightCollection_;
        private boolean hasVideoLight;
        public static final int VIDEO_LIGHT_FIELD_NUMBER = 64;
        private CameraAppCommon.OnOff videoLight_;
        private boolean hasVolumeKeyAs;
        public static final int VOLUME_KEY_AS_FIELD_NUMBER = 65;
        private VolumeKeyAs volumeKeyAs_;
        private boolean hasWb;
        public static final int WB_FIELD_NUMBER = 66;
        private WB wb_;
        private boolean hasWindFilter;
        public static final int WIND_FILTER_FIELD_NUMBER = 67;
        private CameraAppCommon.OnOff windFilter_;
        private boolean hasManualFocus;
        public static final int MANUAL_FOCUS_FIELD_NUMBER = 68;
        private ManualFocus manualFocus_;
        private boolean hasZoom;
        /**
         * Highest field number in this message; with a length-delimited string its tag is (69 <<
         * 3) | 2 = 554, written as the varint bytes 0xAA 0x04, since 554 mod 128 = 42 with the
         * continuation bit set and 554 >> 7 = 4.
         */
        public static final int ZOOM_FIELD_NUMBER = 69;
        /**
         * Second string field, starting as the empty string like bokeh_, so it also reads non-null
         * before initFields runs; hasZoom carries the presence.
         */
        private String zoom_ = "";
        /**
         * Cached serialized size; -1 marks it as not yet computed, a value no real size can take,
         * since 0 is a valid size for a message with no fields present.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Runs ahead of initFields, so any static state CameraApp prepares in this call exists
            // before the default instance's fields are set; keep this order when adding to the
            // block.
            CameraApp.internalForceInit();
            // Finishes the object built with the no-init constructor; until this line runs, the
            // default instance's enum and message fields hold only Java's null default, while
            // bokeh_, zoom_ and the int fields already carry their declared initializers.
            defaultInstance.initFields();
        }
    }
}
