/*
 * Defines a protobuf-lite message holding camera application settings, each stored as an optional
 * field with a presence flag beside its value. Nested enums translate between Java constants and
 * the integer numbers written on the wire. Each enum exposes a value map so the protobuf runtime
 * can turn a decoded number back into a constant. Getters return the stored value directly, while
 * the presence flag decides whether writeTo emits it. initFields gives every enum value a default,
 * and writeTo calls getSerializedSize before writing the present fields in ascending field-number
 * order.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;

/**
 * Outer holder for the message types as static nested classes; it keeps no state of its own.
 */
public final class CameraApp {

    /**
     * Each setting has one value and one presence flag. The flag, not the value, decides whether
     * the setting is serialized, so a field equal to its default is still written when its flag is
     * set.
     */
    public static final class CameraAppSetting extends GeneratedMessageLite {

        /**
         * Each constant pairs a position in declaration order (index) with the wire number
         * (value). Here both coincide: ANY_NETWORK is position 1 and number 1.
         */
        public enum NetworkUsage implements Internal.EnumLite {
            WIFI_ONLY(0, 0),
            ANY_NETWORK(1, 1),
            ;


            /**
             * Returns the wire number, not the ordinal. writeTo passes this to writeEnum, so
             * renumbering a constant changes the bytes produced and how earlier output decodes.
             */
            public final int getNumber() { return value; }

            /**
             * Maps a wire number back to a constant. Any number outside 0 to 1 yields null rather
             * than an exception, so callers that decode numbers must handle null.
             */
            public static NetworkUsage valueOf(int value) {
                switch (value) {
                    case 0: return WIFI_ONLY;
                    case 1: return ANY_NETWORK;
                    default: return null;
                }
            }

            /**
             * Gives the protobuf runtime the shared lookup object it uses when parsing this enum
             * from numbers.
             */
            public static Internal.EnumLiteMap<NetworkUsage>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * A single stateless instance, created when the enum class initializes, that delegates
             * to valueOf and so also returns null for unknown numbers.
             */
            private static Internal.EnumLiteMap<NetworkUsage>
                internalValueMap =
                  new Internal.EnumLiteMap<NetworkUsage>() {
                    public NetworkUsage findValueByNumber(int number) {
                      return NetworkUsage.valueOf(number);
                    }
                  };

            /**
             * Position of the constant in declaration order, set once by the constructor.
             */
            private final int index;
            /**
             * Wire number for the constant, returned by getNumber and written by writeTo.
             */
            private final int value;

            private NetworkUsage(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three metering choices numbered 0 to 2; MULTI, number 0, is also the default assigned in
         * initFields.
         */
        public enum MeteringMode implements Internal.EnumLite {
            MULTI(0, 0),
            METERING_MODE_CENTER(1, 1),
            SPOT(2, 2),
            ;


            public final int getNumber() { return value; }

            /**
             * valueOf(2) returns SPOT and valueOf(3) returns null. The switch is the only
             * number-to-constant mapping, so a new constant needs a matching case here or it will
             * decode as null.
             */
            public static MeteringMode valueOf(int value) {
                switch (value) {
                    case 0: return MULTI;
                    case 1: return METERING_MODE_CENTER;
                    case 2: return SPOT;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<MeteringMode>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Same delegating lookup as the other enums, so parsing an unknown metering number
             * yields null.
             */
            private static Internal.EnumLiteMap<MeteringMode>
                internalValueMap =
                  new Internal.EnumLiteMap<MeteringMode>() {
                    public MeteringMode findValueByNumber(int number) {
                      return MeteringMode.valueOf(number);
                    }
                  };

            private final int index;
            private final int value;

            private MeteringMode(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Only one constant exists, so 0 is the only number valueOf accepts; every other number
         * maps to null.
         */
        public enum LevelCalibration implements Internal.EnumLite {
            LEVEL_CALIBRATION_START(0, 0),
            ;


            public final int getNumber() { return value; }

            /**
             * valueOf(0) returns LEVEL_CALIBRATION_START and any other input, including negatives,
             * falls to the default branch.
             */
            public static LevelCalibration valueOf(int value) {
                switch (value) {
                    case 0: return LEVEL_CALIBRATION_START;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<LevelCalibration>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<LevelCalibration>
                internalValueMap =
                  new Internal.EnumLiteMap<LevelCalibration>() {
                    public LevelCalibration findValueByNumber(int number) {
                      return LevelCalibration.valueOf(number);
                    }
                  };

            private final int index;
            private final int value;

            private LevelCalibration(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two constants numbered 0 and 1; IMAGW, number 0, is the default assigned in initFields.
         */
        public enum LensCorrection implements Internal.EnumLite {
            IMAGW(0, 0),
            CORRECTION(1, 1),
            ;


            public final int getNumber() { return value; }

            /**
             * valueOf(1) returns CORRECTION, and numbers other than 0 and 1 return null.
             */
            public static LensCorrection valueOf(int value) {
                switch (value) {
                    case 0: return IMAGW;
                    case 1: return CORRECTION;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<LensCorrection>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<LensCorrection>
                internalValueMap =
                  new Internal.EnumLiteMap<LensCorrection>() {
                    public LensCorrection findValueByNumber(int number) {
                      return LensCorrection.valueOf(number);
                    }
                  };

            private final int index;
            private final int value;

            private LensCorrection(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Value read by getLensCorrection; writeTo emits it as field 38 when hasLensCorrection
         * reports it present.
         */
        private LensCorrection lensCorrection_;
        public LensCorrection getLensCorrection() { return lensCorrection_; }

        /**
         * Presence flag for field 39. getLevelCalibration ignores it and returns the stored value
         * either way, so check the flag to tell a set value from a default.
         */
        private boolean hasLevelCalibration;
        private LevelCalibration levelCalibration_;
        public boolean hasLevelCalibration() { return hasLevelCalibration; }
        public LevelCalibration getLevelCalibration() { return levelCalibration_; }

        /**
         * Field 40 pair. When the flag is false, the getter still returns MULTI once initFields
         * has run.
         */
        private boolean hasMeteringMode;
        private MeteringMode meteringMode_;
        public boolean hasMeteringMode() { return hasMeteringMode; }
        public MeteringMode getMeteringMode() { return meteringMode_; }

        /**
         * Field 41 pair; the default value is ALL_STEREO.
         */
        private boolean hasMic;
        private Mic mic_;
        public boolean hasMic() { return hasMic; }
        public Mic getMic() { return mic_; }

        /**
         * Field 42 pair, typed by CameraAppCommon.Mode and defaulting to its UNKNOWN constant.
         */
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;
        public boolean hasMode() { return hasMode; }
        public CameraAppCommon.Mode getMode() { return mode_; }

        /**
         * Field 43 pair; the default WIFI_ONLY has number 0.
         */
        private boolean hasNetworkUsage;
        private NetworkUsage networkUsage_;
        public boolean hasNetworkUsage() { return hasNetworkUsage; }
        public NetworkUsage getNetworkUsage() { return networkUsage_; }

        /**
         * Several settings share CameraAppCommon.OnOff but keep separate flags and field numbers.
         * For example, peaking is 44, productShowcase 47 and sharpenFaces 51.
         */
        private boolean hasPeaking;
        private CameraAppCommon.OnOff peaking_;
        public boolean hasPeaking() { return hasPeaking; }
        public CameraAppCommon.OnOff getPeaking() { return peaking_; }

        private boolean hasPeakingColor;
        private PeakingColor peakingColor_;
        public boolean hasPeakingColor() { return hasPeakingColor; }
        public PeakingColor getPeakingColor() { return peakingColor_; }

        private boolean hasPrivacyPolicy;
        private PrivacyPolicy privacyPolicy_;
        public boolean hasPrivacyPolicy() { return hasPrivacyPolicy; }
        public PrivacyPolicy getPrivacyPolicy() { return privacyPolicy_; }

        private boolean hasProductShowcase;
        private CameraAppCommon.OnOff productShowcase_;
        public boolean hasProductShowcase() { return hasProductShowcase; }
        public CameraAppCommon.OnOff getProductShowcase() { return productShowcase_; }

        private boolean hasReset;
        private Reset reset_;
        public boolean hasReset() { return hasReset; }
        public Reset getReset() { return reset_; }

        private boolean hasResolution;
        private Resolution resolution_;
        public boolean hasResolution() { return hasResolution; }
        public Resolution getResolution() { return resolution_; }

        private boolean hasSelfTimer;
        private SelfTimer selfTimer_;
        public boolean hasSelfTimer() { return hasSelfTimer; }
        public SelfTimer getSelfTimer() { return selfTimer_; }

        private boolean hasSharpenFaces;
        private CameraAppCommon.OnOff sharpenFaces_;
        public boolean hasSharpenFaces() { return hasSharpenFaces; }
        public CameraAppCommon.OnOff getSharpenFaces() { return sharpenFaces_; }

        private boolean hasSoftSkin;
        private CameraAppCommon.OnOff softSkin_;
        public boolean hasSoftSkin() { return hasSoftSkin; }
        public CameraAppCommon.OnOff getSoftSkin() { return softSkin_; }

        /**
         * sS_ holds a ShutterSpeed written as field 53, while sSUI_ below is an OnOff written as
         * field 54. The two flags are independent.
         */
        private boolean hasSS;
        private ShutterSpeed sS_;
        public boolean hasSS() { return hasSS; }
        public ShutterSpeed getSS() { return sS_; }

        private boolean hasSSUI;
        private CameraAppCommon.OnOff sSUI_;
        public boolean hasSSUI() { return hasSSUI; }
        public CameraAppCommon.OnOff getSSUI() { return sSUI_; }

        /**
         * Every flag and getter pair below follows the same rule: the getter returns the value
         * regardless of the flag, and only the flag controls output in writeTo.
         */
        public boolean hasStabilization() { return hasStabilization; }
        public Stabilization getStabilization() { return stabilization_; }

        public boolean hasStorage() { return hasStorage; }
        public Storage getStorage() { return storage_; }

        public boolean hasStreamMute() { return hasStreamMute; }
        public StreamMute getStreamMute() { return streamMute_; }

        public boolean hasStreamVideoQuality() { return hasStreamVideoQuality; }
        public StreamVideoQuality getStreamVideoQuality() { return streamVideoQuality_; }

        public boolean hasSwLicense() { return hasSwLicense; }
        public SwLicense getSwLicense() { return swLicense_; }

        public boolean hasTips() { return hasTips; }
        public Tips getTips() { return tips_; }

        public boolean hasTouchToAdjust() { return hasTouchToAdjust; }
        public TouchToAdjust getTouchToAdjust() { return touchToAdjust_; }

        public boolean hasTouchTracking() { return hasTouchTracking; }
        public CameraAppCommon.OnOff getTouchTracking() { return touchTracking_; }

        public boolean hasVideoBacklightCollection() { return hasVideoBacklightCollection; }
        public CameraAppCommon.OnOff getVideoBacklightCollection() { return videoBacklightCollection_; }

        public boolean hasVideoLight() { return hasVideoLight; }
        public CameraAppCommon.OnOff getVideoLight() { return videoLight_; }

        public boolean hasVolumeKeyAs() { return hasVolumeKeyAs; }
        public VolumeKeyAs getVolumeKeyAs() { return volumeKeyAs_; }

        public boolean hasWb() { return hasWb; }
        public WB getWb() { return wb_; }

        public boolean hasWindFilter() { return hasWindFilter; }
        public CameraAppCommon.OnOff getWindFilter() { return windFilter_; }

        public boolean hasManualFocus() { return hasManualFocus; }
        public ManualFocus getManualFocus() { return manualFocus_; }

        /**
         * Zoom is held as a String rather than an enum and is written with writeString as field
         * 69, the highest number.
         */
        public boolean hasZoom() { return hasZoom; }
        public String getZoom() { return zoom_; }

        /**
         * Assigns a default to every enum-typed value without touching any presence flag.
         * Afterwards each of these getters returns a non-null constant, while every has-method
         * still reports only what was actually set. Where the enum is shown, the default is its
         * number-0 constant, such as MULTI, WIFI_ONLY, IMAGW and LEVEL_CALIBRATION_START.
         */
        private void initFields() {
            accessibility_ = Accessibility.ACCESSIBILITY_START;
            aspectRatio_ = AspectRatio.FOUR_TO_THREE;
            audioSignals_ = AudioSignals.ALL;
            autoFrameRate_ = CameraAppCommon.OnOff.OFF;
            autoNight_ = CameraAppCommon.AutoOff.SETTING_AUTO;
            btRemote_ = CameraAppCommon.OnOff.OFF;
            closeUpShooting_ = CameraAppCommon.AutoOff.SETTING_AUTO;
            computationalPhoto_ = CameraAppCommon.AutoOff.SETTING_AUTO;
            connectTo_ = ConnectTo.RTMP;
            continuousFeedback_ = CameraAppCommon.OnOff.OFF;
            digitalZoom_ = DigitalZoom.STANDARD;
            disp_ = Disp.STANDBY;
            driveMode_ = DriveMode.SINGLE;
            dynamicRange_ = DynamicRange.WIDE;
            enduranceMode_ = CameraAppCommon.OnOff.OFF;
            ev_ = Ev.ZERO;
            faceEyeAf_ = FaceEyeAf.FACE_EYE_AF;
            fileFormat_ = FileFormat.JPEG;
            filter_ = Filter.ST;
            flash_ = Flash.FLASH_OFF;
            focusArea_ = FocusArea.FOCUS_AREA_WIDE;
            focusAreaColor_ = FocusAreaColor.WHITE;
            focusMode_ = FocusMode.AF_S;
            focusUI_ = CameraAppCommon.OnOff.OFF;
            fps_ = Fps.FPS_24;
            geoTag_ = CameraAppCommon.OnOff.OFF;
            gridLine_ = CameraAppCommon.OnOff.OFF;
            handShutter_ = CameraAppCommon.OnOff.OFF;
            haptic_ = CameraAppCommon.OnOff.OFF;
            hdrDro_ = HdrDro.HDR_DRO_AUTO;
            hdrSdr_ = HdrSdr.HDR_SDR_HDR;
            iso_ = Iso.ISO_AUTO;
            launchWithCameraKey_ = LaunchWithCameraKey.LAUNCH_CAMERA_APP;
            lens_ = Lens.FRONT;
            lensCorrection_ = LensCorrection.IMAGW;
            levelCalibration_ = LevelCalibration.LEVEL_CALIBRATION_START;
            meteringMode_ = MeteringMode.MULTI;
            mic_ = Mic.ALL_STEREO;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            networkUsage_ = NetworkUsage.WIFI_ONLY;
            peaking_ = CameraAppCommon.OnOff.OFF;
            peakingColor_ = PeakingColor.PEAKING_COLOR_WHITE;
            privacyPolicy_ = PrivacyPolicy.PRIVACY_POLICY_START;
            productShowcase_ = CameraAppCommon.OnOff.OFF;
            reset_ = Reset.RESET_START;
            resolution_ = Resolution.FOUR_K;
            selfTimer_ = SelfTimer.SELF_TIMER_OFF;
            sharpenFaces_ = CameraAppCommon.OnOff.OFF;
            softSkin_ = CameraAppCommon.OnOff.OFF;
            sS_ = ShutterSpeed.SHUTTERSPEED_AUTO;
            sSUI_ = CameraAppCommon.OnOff.OFF;
            stabilization_ = Stabilization.HIGH_QUALITY;
            storage_ = Storage.INTERNAL_STORAGE;
            streamMute_ = StreamMute.MUTE;
            streamVideoQuality_ = StreamVideoQuality.HIGH;
            swLicense_ = SwLicense.SW_LICENSE_START;
            tips_ = Tips.TIPS_START;
            touchToAdjust_ = TouchToAdjust.OBJECT_AE;
            touchTracking_ = CameraAppCommon.OnOff.OFF;
            videoBacklightCollection_ = CameraAppCommon.OnOff.OFF;
            videoLight_ = CameraAppCommon.OnOff.OFF;
            volumeKeyAs_ = VolumeKeyAs.ZOOM;
            wb_ = WB.WB_AUTO;
            windFilter_ = CameraAppCommon.OnOff.OFF;
            manualFocus_ = ManualFocus.ZOOM_TO_FLOWER;
        }

        /**
         * Emits only present fields, each as a varint tag followed by its payload, in ascending
         * order from 1 to 69. The tag is the field number shifted left three bits, ORed with the
         * wire type. Enum field 1 gets tag 8, which fits in one byte. Ascending order is
         * protobuf's canonical order; parsers accept any order, but keeping it makes the output
         * byte-stable. Enums are written by getNumber(), so their wire form depends on the number,
         * not the name.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            // Runs before any byte is written, and the returned size is discarded. Anything it
            // computes and stores is therefore ready before the first field is emitted.
            getSerializedSize();

            // Each guard tests only the presence flag. A field set to its default value is still
            // written, while an unset field writes nothing even though its getter returns a
            // default.
            if (hasAccessibility()) {
                output.writeEnum(1, getAccessibility().getNumber());
            }
            if (hasAspectRatio()) {
                output.writeEnum(2, getAspectRatio().getNumber());
            }
            if (hasAudioSignals()) {
                output.writeEnum(3, getAudioSignals().getNumber());
            }
            if (hasAutoFrameRate()) {
                output.writeEnum(4, getAutoFrameRate().getNumber());
            }
            if (hasAutoNight()) {
                output.writeEnum(5, getAutoNight().getNumber());
            }
            // Bokeh is length-delimited: tag (6<<3)|2 = 50, then the UTF-8 byte length as a
            // varint, then the bytes themselves.
            if (hasBokeh()) {
                output.writeString(6, getBokeh());
            }
            if (hasBtRemote()) {
                output.writeEnum(7, getBtRemote().getNumber());
            }
            // writeSInt32 uses zigzag encoding, so small negative values stay short. For example,
            // -1 becomes 1, 1 becomes 2 and -64 becomes 127, each one byte. Plain int32 encoding
            // would spend ten bytes on any negative number.
            if (hasCAndBBrightness()) {
                output.writeSInt32(8, getCAndBBrightness());
            }
            // Field 9 is also zigzag-encoded, so a reader must decode it as sint32. Decoding it as
            // plain int32 would read a stored -1 as 1.
            if (hasCAndBColor()) {
                output.writeSInt32(9, getCAndBColor());
            }
            if (hasCloseUpShooting()) {
                output.writeEnum(10, getCloseUpShooting().getNumber());
            }
            if (hasComputationalPhoto()) {
                output.writeEnum(11, getComputationalPhoto().getNumber());
            }
            if (hasConnectTo()) {
                output.writeEnum(12, getConnectTo().getNumber());
            }
            if (hasContinuousFeedback()) {
                output.writeEnum(13, getContinuousFeedback().getNumber());
            }
            if (hasDigitalZoom()) {
                output.writeEnum(14, getDigitalZoom().getNumber());
            }
            if (hasDisp()) {
                output.writeEnum(15, getDisp().getNumber());
            }
            // From field 16 onward each tag takes two varint bytes. The tag (16<<3)|0 = 128
            // exceeds the 127 a single byte can carry.
            if (hasDriveMode()) {
                output.writeEnum(16, getDriveMode().getNumber());
            }
            if (hasDynamicRange()) {
                output.writeEnum(17, getDynamicRange().getNumber());
            }
            if (hasEnduranceMode()) {
                output.writeEnum(18, getEnduranceMode().getNumber());
            }
            if (hasEv()) {
                output.writeEnum(19, getEv().getNumber());
            }
            if (hasFaceEyeAf()) {
                output.writeEnum(20, getFaceEyeAf().getNumber());
            }
            if (hasFileFormat()) {
                output.writeEnum(21, getFileFormat().getNumber());
            }
            if (hasFilter()) {
                output.writeEnum(22, getFilter().getNumber());
            }
            if (hasFlash()) {
                output.writeEnum(23, getFlash().getNumber());
            }
            if (hasFocusArea()) {
                output.writeEnum(24, getFocusArea().getNumber());
            }
            if (hasFocusAreaColor()) {
                output.writeEnum(25, getFocusAreaColor().getNumber());
            }
            if (hasFocusMode()) {
                output.writeEnum(26, getFocusMode().getNumber());
            }
            if (hasFocusUI()) {
                output.writeEnum(27, getFocusUI().getNumber());
            }
            if (hasFps()) {
                output.writeEnum(28, getFps().getNumber());
            }
            if (hasGeoTag()) {
                output.writeEnum(29, getGeoTag().getNumber());
            }
            if (hasGridLine()) {
                output.writeEnum(30, getGridLine().getNumber());
            }
            if (hasHandShutter()) {
                output.writeEnum(31, getHandShutter().getNumber());
            }
            if (hasHaptic()) {
                output.writeEnum(32, getHaptic().getNumber());
            }
            if (hasHdrDro()) {
                output.writeEnum(33, getHdrDro().getNumber());
            }
            if (hasHdrSdr()) {
                output.writeEnum(34, getHdrSdr().getNumber());
            }
            if (hasIso()) {
                output.writeEnum(35, getIso().getNumber());
            }
            if (hasLaunchWithCameraKey()) {
                output.writeEnum(36, getLaunchWithCameraKey().getNumber());
            }
            if (hasLens()) {
                output.writeEnum(37, getLens().getNumber());
            }
            // Field 38 carries LensCorrection number 0 or 1. Its tag (38<<3)|0 = 304 encodes as
            // bytes 0xB0 0x02, followed by the one-byte number.
            if (hasLensCorrection()) {
                output.writeEnum(38, getLensCorrection().getNumber());
            }
            if (hasLevelCalibration()) {
                output.writeEnum(39, getLevelCalibration().getNumber());
            }
            if (hasMeteringMode()) {
                output.writeEnum(40, getMeteringMode().getNumber());
            }
            if (hasMic()) {
                output.writeEnum(41, getMic().getNumber());
            }
            // Writes whatever number CameraAppCommon.Mode assigns to the stored constant, so that
            // enum's numbering fixes the bytes for field 42.
            if (hasMode()) {
                output.writeEnum(42, getMode().getNumber());
            }
            if (hasNetworkUsage()) {
                output.writeEnum(43, getNetworkUsage().getNumber());
            }
            if (hasPeaking()) {
                output.writeEnum(44, getPeaking().getNumber());
            }
            if (hasPeakingColor()) {
                output.writeEnum(45, getPeakingColor().getNumber());
            }
            if (hasPrivacyPolicy()) {
                output.writeEnum(46, getPrivacyPolicy().getNumber());
            }
            if (hasProductShowcase()) {
                output.writeEnum(47, getProductShowcase().getNumber());
            }
            if (hasReset()) {
                output.writeEnum(48, getReset().getNumber());
            }
            if (hasResolution()) {
                output.writeEnum(49, getResolution().getNumber());
            }
            if (hasSelfTimer()) {
                output.writeEnum(50, getSelfTimer().getNumber());
            }
            if (hasSharpenFaces()) {
                output.writeEnum(51, getSharpenFaces().getNumber());
            }
            if (hasSoftSkin()) {
                output.writeEnum(52, getSoftSkin().getNumber());
            }
            // The ShutterSpeed value goes out as field 53. The flag and value come from hasSS and
            // getSS, the pair declared for sS_.
            if (hasSS()) {
                output.writeEnum(53, getSS().getNumber());
            }
            if (hasSSUI()) {
                output.writeEnum(54, getSSUI().getNumber());
            }
            if (hasStabilization()) {
                output.writeEnum(55, getStabilization().getNumber());
            }
            if (hasStorage()) {
                output.writeEnum(56, getStorage().getNumber());
            }
            if (hasStreamMute()) {
                output.writeEnum(57, getStreamMute().getNumber());
            }
            if (hasStreamVideoQuality()) {
                output.writeEnum(58, getStreamVideoQuality().getNumber());
            }
            if (hasSwLicense()) {
                output.writeEnum(59, getSwLicense().getNumber());
            }
            if (hasTips()) {
                output.writeEnum(60, getTips().getNumber());
            }
            if (hasTouchToAdjust()) {
                output.writeEnum(61, getTouchToAdjust().getNumber());
            }
            if (hasTouchTracking()) {
                output.writeEnum(62, getTouchTracking().getNumber());
            }
            if (hasVideoBacklightCollection()) {
                output.writeEnum(63, getVideoBacklightCollection().getNumber());
            }
            if (hasVideoLight()) {
                output.writeEnum(64, getVideoLight().getNumber());
            }
            if (hasVolumeKeyAs()) {
                output.writeEnum(65, getVolumeKeyAs().getNumber());
            }
            if (hasWb()) {
                output.writeEnum(66, getWb().getNumber());
            }
            if (hasWindFilter()) {
                output.writeEnum(67, getWindFilter().getNumber());
            }
            // Field 68 is written before zoom at 69, so the output stays ascending even though the
            // blocks follow field number rather than declaration order elsewhere.
            if (hasManualFocus()) {
                output.writeEnum(68, getManualFocus().getNumber());
            }
            // Zoom uses wire type 2. Its tag (69<<3)|2 = 554 encodes as bytes 0xAA 0x04, followed
            // by the length and the UTF-8 bytes. A present empty string still writes the tag and a
            // zero length.
            if (hasZoom()) {
                output.writeString(69, getZoom());
            }
        }

    }
}
