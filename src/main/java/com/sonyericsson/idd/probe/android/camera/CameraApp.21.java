/*
 * Holds a set of camera app settings as a protobuf lite message. Each optional setting is stored
 * as a boolean presence flag plus a value, and most values come from small enums whose wire
 * numbers valueOf maps back to constants. The nested Builder owns one CameraAppSetting in its
 * result field and changes it directly. Every setter refuses null, marks the field present and
 * stores the value; every clear method drops the flag and writes back that field's default. The
 * builder's getters forward to result, so a read always shows the net effect of the earlier set
 * and clear calls, in the order they ran.
 */
package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * Only a namespace for the message type and its nested enums and builder; it has no state of its
 * own.
 */
public final class CameraApp {
    /**
     * Every setting is a pair of fields: a has-flag and a value. The flag alone marks the setting
     * as present, because the value cannot tell an explicit default from a field never set. For
     * example, MULTI set on purpose and a cleared metering mode both hold MULTI.
     */
    public static final class CameraAppSetting extends GeneratedMessageLite {
        //选择网络模式
        private boolean hasNetworkUsage;
        /**
         * clearNetworkUsage puts WIFI_ONLY back here, which is wire number 0, so a cleared field
         * still holds a real constant and never null.
         */
        private NetworkUsage networkUsage_;

        //选择测光模式
        private boolean hasMeteringMode;
        /**
         * clearMeteringMode resets this to MULTI, number 0. SPOT, number 2, is the highest number
         * that valueOf accepts.
         */
        private MeteringMode meteringMode_;

        //校正lens
        private boolean hasLensCorrection;
        /**
         * clearLensCorrection writes IMAGW, number 0, here.
         */
        private LensCorrection lensCorrection_;

        //水平校准
        private boolean hasLevelCalibration;
        /**
         * LevelCalibration has a single constant, so this value is the same whether the field is
         * set or cleared. Only hasLevelCalibration tells the two states apart.
         */
        private LevelCalibration levelCalibration_;

        //恢复出厂设置
        private boolean hasReset;
        /**
         * clearReset writes RESET_START here.
         */
        private Reset reset_;

        //分辨率
        private boolean hasResolution;
        /**
         * clearResolution writes FOUR_K here.
         */
        private Resolution resolution_;

        //柔肤
        private boolean hasSoftSkin;
        /**
         * Uses the shared CameraAppCommon.OnOff type, like the other on/off settings below;
         * clearing stores OFF.
         */
        private CameraAppCommon.OnOff softSkin_;

        //时延控制
        private boolean hasSelfTimer;
        /**
         * clearSelfTimer writes SELF_TIMER_OFF here.
         */
        private SelfTimer selfTimer_;

        //shutter
        private boolean hasSS;
        /**
         * The shutter speed value that setSS and clearSS write; clearing stores SHUTTERSPEED_AUTO.
         */
        private ShutterSpeed sS_;

        //隐私协议
        private boolean hasPrivacyPolicy;
        /**
         * clearPrivacyPolicy writes PRIVACY_POLICY_START here.
         */
        private PrivacyPolicy privacyPolicy_;

        //声音来源
        private boolean hasMic;
        /**
         * clearMic writes ALL_STEREO here.
         */
        private Mic mic_;

        private boolean hasMode;
        /**
         * Uses the Mode type from CameraAppCommon; clearMode stores UNKNOWN.
         */
        private CameraAppCommon.Mode mode_;

        private boolean hasPeaking;
        /**
         * clearPeaking resets this to OFF.
         */
        private    CameraAppCommon.OnOff peaking_;

        private boolean hasProductShowcase;
        /**
         * clearProductShowcase resets this to OFF.
         */
        private    CameraAppCommon.OnOff productShowcase_;

        private boolean hasSharpenFaces;
        /**
         * clearSharpenFaces resets this to OFF.
         */
        private    CameraAppCommon.OnOff sharpenFaces_;

        private boolean hasPeakingColor;
        /**
         * clearPeakingColor resets this to PEAKING_COLOR_WHITE.
         */
        private PeakingColor peakingColor_;

        /**
         * Each constant carries an index and a wire value. getNumber reports the value, which is
         * the number the protobuf lite runtime uses for an enum field.
         */
        public enum NetworkUsage
                implements Internal.EnumLite {
            WIFI_ONLY(0, 0),
            ANY_NETWORK(1, 1),
            ;

            private final int index;
            private final int value;


            public final int getNumber() { return value; }

            /**
             * Maps a wire number back to its constant with a switch. Any number outside 0 and 1,
             * such as 2 or -1, returns null instead of throwing, so callers must check for null.
             */
            public static NetworkUsage valueOf(int value) {
                switch (value) {
                    case 0: return WIFI_ONLY;
                    case 1: return ANY_NETWORK;
                    default: return null;
                }
            }

            /**
             * Exposes the shared lookup object. The protobuf lite runtime calls findValueByNumber
             * on such a map to turn a parsed number into a constant.
             */
            public static Internal.EnumLiteMap<NetworkUsage>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Created once for the enum class and holding no state, it only forwards to valueOf,
             * so it returns null for exactly the same unknown numbers.
             */
            private static Internal.EnumLiteMap<NetworkUsage>
                    internalValueMap =
                    new Internal.EnumLiteMap<NetworkUsage>() {
                        public NetworkUsage findValueByNumber(int number) {
                            return NetworkUsage.valueOf(number)
                                    ;
                        }
                    };


            /**
             * Index and value are stored apart. For these constants they are equal, as
             * WIFI_ONLY(0, 0) shows.
             */
            private NetworkUsage(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Same layout as NetworkUsage, with three constants numbered 0 to 2.
         */
        public enum MeteringMode
                implements Internal.EnumLite {
            MULTI(0, 0),
            METERING_MODE_CENTER(1, 1),
            SPOT(2, 2),
            ;

            private final int index;
            private final int value;


            public final int getNumber() { return value; }

            /**
             * Example: valueOf(1) returns METERING_MODE_CENTER, while valueOf(3) falls to the
             * default branch and returns null.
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
             * Forwards to valueOf, so a parsed number outside 0 to 2 returns null.
             */
            private static Internal.EnumLiteMap<MeteringMode>
                    internalValueMap =
                    new Internal.EnumLiteMap<MeteringMode>() {
                        public MeteringMode findValueByNumber(int number) {
                            return MeteringMode.valueOf(number)
                                    ;
                        }
                    };


            private MeteringMode(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Has only one constant, number 0, so any other number read from the wire has no match
         * here.
         */
        public enum LevelCalibration
                implements Internal.EnumLite {
            LEVEL_CALIBRATION_START(0, 0),
            ;

            private final int index;
            private final int value;


            public final int getNumber() { return value; }

            /**
             * Only 0 is known; every other number returns null.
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
            /**
             * Forwards to valueOf, so it returns null for every number except 0.
             */
            private static Internal.EnumLiteMap<LevelCalibration>
                    internalValueMap =
                    new Internal.EnumLiteMap<LevelCalibration>() {
                        public LevelCalibration findValueByNumber(int number) {
                            return LevelCalibration.valueOf(number)
                                    ;
                        }
                    };


            private LevelCalibration(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two constants numbered 0 and 1. IMAGW, number 0, is the value that clearLensCorrection
         * writes back.
         */
        public enum LensCorrection
                implements Internal.EnumLite {
            IMAGW(0, 0),
            CORRECTION(1, 1),
            ;

            private final int index;
            private final int value;


            public final int getNumber() { return value; }

            /**
             * valueOf(0) returns IMAGW and valueOf(1) returns CORRECTION; any other number returns
             * null.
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
            /**
             * Forwards to valueOf, so a number other than 0 or 1 returns null.
             */
            private static Internal.EnumLiteMap<LensCorrection>
                    internalValueMap =
                    new Internal.EnumLiteMap<LensCorrection>() {
                        public LensCorrection findValueByNumber(int number) {
                            return LensCorrection.valueOf(number)
                                    ;
                        }
                    };


            private LensCorrection(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Builds a CameraAppSetting by writing straight into the private fields of the instance
         * held in result; nested classes of the same outer class may do this. Every set and clear
         * method returns this, so calls can chain, as in
         * setMeteringMode(MeteringMode.SPOT).clearMic().
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppSetting, Builder> {

            /**
             * The message being built. Every has, get, set and clear method goes through it, so it
             * must be non-null before any of them is called, or the call throws
             * NullPointerException.
             */
            private CameraAppSetting result;

            public boolean hasLensCorrection() {
                // Forwards to result, so the answer reflects the last set or clear call on this
                // builder.
                return result.hasLensCorrection();
            }

            public LensCorrection getLensCorrection() {
                // Reads from the message being built, not from a copy, so it sees every earlier
                // change.
                return result.getLensCorrection();
            }

            /**
             * Null is rejected before anything is written, so a failed call leaves both the flag
             * and the old value unchanged.
             */
            public Builder setLensCorrection(LensCorrection value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLensCorrection = true;
                result.lensCorrection_ = value;
                return this;
            }

            /**
             * Clearing writes the default constant instead of null, so the stored value is never
             * null; only the flag records that the field is unset.
             */
            public Builder clearLensCorrection() {
                result.hasLensCorrection = false;
                result.lensCorrection_ = LensCorrection.IMAGW;
                return this;
            }

            public boolean hasLevelCalibration() {
                return result.hasLevelCalibration();
            }

            public LevelCalibration getLevelCalibration() {
                return result.getLevelCalibration();
            }

            /**
             * Because LEVEL_CALIBRATION_START is the only constant, this always stores that value;
             * the lasting effect is that hasLevelCalibration becomes true.
             */
            public Builder setLevelCalibration(LevelCalibration value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLevelCalibration = true;
                result.levelCalibration_ = value;
                return this;
            }

            /**
             * Stores the same constant that set stores, so this differs from a set only in
             * dropping the flag.
             */
            public Builder clearLevelCalibration() {
                result.hasLevelCalibration = false;
                result.levelCalibration_ = LevelCalibration.LEVEL_CALIBRATION_START;
                return this;
            }

            public boolean hasMeteringMode() {
                return result.hasMeteringMode();
            }

            public MeteringMode getMeteringMode() {
                return result.getMeteringMode();
            }

            /**
             * Trace: setMeteringMode(SPOT) makes hasMeteringMode true and stores SPOT. A later
             * clearMeteringMode makes it false and stores MULTI.
             */
            public Builder setMeteringMode(MeteringMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMeteringMode = true;
                result.meteringMode_ = value;
                return this;
            }

            /**
             * Two clears in a row leave the same state as one, so clearing is safe to repeat.
             */
            public Builder clearMeteringMode() {
                result.hasMeteringMode = false;
                result.meteringMode_ = MeteringMode.MULTI;
                return this;
            }

            public boolean hasMic() {
                return result.hasMic();
            }

            public Mic getMic() {
                return result.getMic();
            }

            /**
             * Null throws before any field changes; otherwise the mic flag becomes true and the
             * value is stored.
             */
            public Builder setMic(Mic value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMic = true;
                result.mic_ = value;
                return this;
            }

            /**
             * Restores ALL_STEREO along with the false flag.
             */
            public Builder clearMic() {
                result.hasMic = false;
                result.mic_ = Mic.ALL_STEREO;
                return this;
            }

            public boolean hasMode() {
                return result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }

            /**
             * Mode is a CameraAppCommon type, not one of this file's enums, but the null check and
             * flag handling follow the same pattern.
             */
            public Builder setMode(CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }

            /**
             * Restores UNKNOWN; a reader must use hasMode to tell this apart from an UNKNOWN that
             * was set on purpose.
             */
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasNetworkUsage() {
                return result.hasNetworkUsage();
            }

            public NetworkUsage getNetworkUsage() {
                return result.getNetworkUsage();
            }

            /**
             * Trace: setNetworkUsage(ANY_NETWORK) stores the constant with number 1 and sets the
             * flag. Passing null throws and leaves WIFI_ONLY or the earlier value in place.
             */
            public Builder setNetworkUsage(NetworkUsage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasNetworkUsage = true;
                result.networkUsage_ = value;
                return this;
            }

            /**
             * Brings the field back to WIFI_ONLY, number 0, with the flag false.
             */
            public Builder clearNetworkUsage() {
                result.hasNetworkUsage = false;
                result.networkUsage_ = NetworkUsage.WIFI_ONLY;
                return this;
            }

            public boolean hasPeaking() {
                return result.hasPeaking();
            }

            public CameraAppCommon.OnOff getPeaking() {
                return result.getPeaking();
            }

            /**
             * Peaking and the other OnOff settings below all share the CameraAppCommon.OnOff type
             * and default to OFF when cleared.
             */
            public Builder setPeaking(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPeaking = true;
                result.peaking_ = value;
                return this;
            }

            public Builder clearPeaking() {
                result.hasPeaking = false;
                result.peaking_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasPeakingColor() {
                return result.hasPeakingColor();
            }

            public PeakingColor getPeakingColor() {
                return result.getPeakingColor();
            }

            /**
             * Stores the peaking color separately from the peaking on/off value, so each field has
             * its own flag and is set or cleared on its own.
             */
            public Builder setPeakingColor(PeakingColor value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPeakingColor = true;
                result.peakingColor_ = value;
                return this;
            }

            /**
             * Restores PEAKING_COLOR_WHITE.
             */
            public Builder clearPeakingColor() {
                result.hasPeakingColor = false;
                result.peakingColor_ = PeakingColor.PEAKING_COLOR_WHITE;
                return this;
            }

            public boolean hasPrivacyPolicy() {
                return result.hasPrivacyPolicy();
            }

            public PrivacyPolicy getPrivacyPolicy() {
                return result.getPrivacyPolicy();
            }

            /**
             * Marks the privacy policy field as present and stores the value.
             */
            public Builder setPrivacyPolicy(PrivacyPolicy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPrivacyPolicy = true;
                result.privacyPolicy_ = value;
                return this;
            }

            /**
             * Restores PRIVACY_POLICY_START.
             */
            public Builder clearPrivacyPolicy() {
                result.hasPrivacyPolicy = false;
                result.privacyPolicy_ = PrivacyPolicy.PRIVACY_POLICY_START;
                return this;
            }

            public boolean hasProductShowcase() {
                return result.hasProductShowcase();
            }

            public CameraAppCommon.OnOff getProductShowcase() {
                return result.getProductShowcase();
            }

            /**
             * Null throws before any write; otherwise the product showcase field is set.
             */
            public Builder setProductShowcase(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasProductShowcase = true;
                result.productShowcase_ = value;
                return this;
            }

            public Builder clearProductShowcase() {
                result.hasProductShowcase = false;
                result.productShowcase_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasReset() {
                return result.hasReset();
            }

            public Reset getReset() {
                return result.getReset();
            }

            /**
             * Marks the reset field as present and stores the value.
             */
            public Builder setReset(Reset value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasReset = true;
                result.reset_ = value;
                return this;
            }

            /**
             * Restores RESET_START.
             */
            public Builder clearReset() {
                result.hasReset = false;
                result.reset_ = Reset.RESET_START;
                return this;
            }

            public boolean hasResolution() {
                return result.hasResolution();
            }

            public Resolution getResolution() {
                return result.getResolution();
            }

            /**
             * Marks the resolution field as present and stores the value.
             */
            public Builder setResolution(Resolution value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasResolution = true;
                result.resolution_ = value;
                return this;
            }

            /**
             * Restores FOUR_K with the flag false.
             */
            public Builder clearResolution() {
                result.hasResolution = false;
                result.resolution_ = Resolution.FOUR_K;
                return this;
            }

            public boolean hasSelfTimer() {
                return result.hasSelfTimer();
            }

            public SelfTimer getSelfTimer() {
                return result.getSelfTimer();
            }

            /**
             * Marks the self timer field as present and stores the value.
             */
            public Builder setSelfTimer(SelfTimer value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSelfTimer = true;
                result.selfTimer_ = value;
                return this;
            }

            /**
             * Restores SELF_TIMER_OFF.
             */
            public Builder clearSelfTimer() {
                result.hasSelfTimer = false;
                result.selfTimer_ = SelfTimer.SELF_TIMER_OFF;
                return this;
            }

            public boolean hasSharpenFaces() {
                return result.hasSharpenFaces();
            }

            public CameraAppCommon.OnOff getSharpenFaces() {
                return result.getSharpenFaces();
            }

            /**
             * Null throws before any write; otherwise the sharpen faces field is set.
             */
            public Builder setSharpenFaces(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSharpenFaces = true;
                result.sharpenFaces_ = value;
                return this;
            }

            public Builder clearSharpenFaces() {
                result.hasSharpenFaces = false;
                result.sharpenFaces_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasSoftSkin() {
                return result.hasSoftSkin();
            }

            public CameraAppCommon.OnOff getSoftSkin() {
                return result.getSoftSkin();
            }

            /**
             * Null throws before any write; otherwise the soft skin field is set.
             */
            public Builder setSoftSkin(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSoftSkin = true;
                result.softSkin_ = value;
                return this;
            }

            public Builder clearSoftSkin() {
                result.hasSoftSkin = false;
                result.softSkin_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasSS() {
                return result.hasSS();
            }

            public ShutterSpeed getSS() {
                return result.getSS();
            }

            /**
             * Writes the sS_ value and the hasSS flag, the fields that hold the shutter speed.
             */
            public Builder setSS(ShutterSpeed value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSS = true;
                result.sS_ = value;
                return this;
            }

            /**
             * Restores SHUTTERSPEED_AUTO.
             */
            public Builder clearSS() {
                result.hasSS = false;
                result.sS_ = ShutterSpeed.SHUTTERSPEED_AUTO;
                return this;
            }

            public boolean hasSSUI() {
                return result.hasSSUI();
            }

            public CameraAppCommon.OnOff getSSUI() {
                return result.getSSUI();
            }

            /**
             * Same pattern for the SSUI on/off setting: null throws, otherwise the flag is set and
             * the value stored.
             */
            public Builder setSSUI(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSSUI = true;
                result.sSUI_ = value;
                return this;
            }

            /**
             * Restores OFF with the flag false.
             */
            public Builder clearSSUI() {
                result.hasSSUI = false;
                result.sSUI_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasStabilization() {
                return result.hasStabilization();
            }

            public Stabilization getStabilization() {
                return result.getStabilization();
            }

            /**
             * Marks the stabilization field as present and stores the value.
             */
            public Builder setStabilization(Stabilization value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStabilization = true;
                result.stabilization_ = value;
                return this;
            }

            /**
             * Restores HIGH_QUALITY.
             */
            public Builder clearStabilization() {
                result.hasStabilization = false;
                result.stabilization_ = Stabilization.HIGH_QUALITY;
                return this;
            }

            public boolean hasStorage() {
                return result.hasStorage();
            }

            public Storage getStorage() {
                return result.getStorage();
            }

            /**
             * Marks the storage field as present and stores the value.
             */
            public Builder setStorage(Storage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStorage = true;
                result.storage_ = value;
                return this;
            }

            /**
             * Restores INTERNAL_STORAGE.
             */
            public Builder clearStorage() {
                result.hasStorage = false;
                result.storage_ = Storage.INTERNAL_STORAGE;
                return this;
            }

            public boolean hasStreamMute() {
                return result.hasStreamMute();
            }

            public StreamMute getStreamMute() {
                return result.getStreamMute();
            }

            /**
             * Marks the stream mute field as present and stores the value.
             */
            public Builder setStreamMute(StreamMute value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStreamMute = true;
                result.streamMute_ = value;
                return this;
            }

            /**
             * The stored value becomes MUTE, so only the false flag shows that the field is unset
             * rather than explicitly muted.
             */
            public Builder clearStreamMute() {
                result.hasStreamMute = false;
                result.streamMute_ = StreamMute.MUTE;
                return this;
            }

            public boolean hasStreamVideoQuality() {
                return result.hasStreamVideoQuality();
            }

            public StreamVideoQuality getStreamVideoQuality() {
                return result.getStreamVideoQuality();
            }

            /**
             * Marks the stream video quality field as present and stores the value.
             */
            public Builder setStreamVideoQuality(StreamVideoQuality value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStreamVideoQuality = true;
                result.streamVideoQuality_ = value;
                return this;
            }

            /**
             * Restores HIGH.
             */
            public Builder clearStreamVideoQuality() {
                result.hasStreamVideoQuality = false;
                result.streamVideoQuality_ = StreamVideoQuality.HIGH;
                return this;
            }

            public boolean hasSwLicense() {
                return result.hasSwLicense();
            }

            public SwLicense getSwLicense() {
                return result.getSwLicense();
            }

            /**
             * Marks the software license field as present and stores the value.
             */
            public Builder setSwLicense(SwLicense value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSwLicense = true;
                result.swLicense_ = value;
                return this;
            }

            /**
             * Restores SW_LICENSE_START.
             */
            public Builder clearSwLicense() {
                result.hasSwLicense = false;
                result.swLicense_ = SwLicense.SW_LICENSE_START;
                return this;
            }

            public boolean hasTips() {
                return result.hasTips();
            }

            public Tips getTips() {
                return result.getTips();
            }

            /**
             * Marks the tips field as present and stores the value.
             */
            public Builder setTips(Tips value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTips = true;
                result.tips_ = value;
                return this;
            }

            /**
             * Restores TIPS_START.
             */
            public Builder clearTips() {
                result.hasTips = false;
                result.tips_ = Tips.TIPS_START;
                return this;
            }

            public boolean hasTouchToAdjust() {
                return result.hasTouchToAdjust();
            }

            public TouchToAdjust getTouchToAdjust() {
                return result.getTouchToAdjust();
            }

            /**
             * Marks the touch-to-adjust field as present and stores the value.
             */
            public Builder setTouchToAdjust(TouchToAdjust value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTouchToAdjust = true;
                result.touchToAdjust_ = value;
                return this;
            }

            /**
             * Restores OBJECT_AE.
             */
            public Builder clearTouchToAdjust() {
                result.hasTouchToAdjust = false;
                result.touchToAdjust_ = TouchToAdjust.OBJECT_AE;
                return this;
            }

            public boolean hasTouchTracking() {
                return result.hasTouchTracking();
            }

            public CameraAppCommon.OnOff getTouchTracking() {
                return result.getTouchTracking();
            }

            /**
             * Null throws before any write; otherwise the touch tracking field is set.
             */
            public Builder setTouchTracking(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTouchTracking = true;
                result.touchTracking_ = value;
                return this;
            }

            public Builder clearTouchTracking() {
                result.hasTouchTracking = false;
                result.touchTracking_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasVideoBacklightCollection() {
                return result.hasVideoBacklightCollection();
            }

            public CameraAppCommon.OnOff getVideoBacklightCollection() {
                return result.getVideoBacklightCollection();
            }

            /**
             * Null throws before any write; otherwise the video backlight field is set.
             */
            public Builder setVideoBacklightCollection(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVideoBacklightCollection = true;
                result.videoBacklightCollection_ = value;
                return this;
            }

            public Builder clearVideoBacklightCollection() {
                result.hasVideoBacklightCollection = false;
                result.videoBacklightCollection_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasVideoLight() {
                return result.hasVideoLight();
            }

            public CameraAppCommon.OnOff getVideoLight() {
                return result.getVideoLight();
            }

            /**
             * Null throws before any write; otherwise the video light field is set.
             */
            public Builder setVideoLight(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVideoLight = true;
                result.videoLight_ = value;
                return this;
            }

            public Builder clearVideoLight() {
                result.hasVideoLight = false;
                result.videoLight_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasVolumeKeyAs() {
                return result.hasVolumeKeyAs();
            }

            public VolumeKeyAs getVolumeKeyAs() {
                return result.getVolumeKeyAs();
            }

            /**
             * Marks the volume key field as present and stores the value.
             */
            public Builder setVolumeKeyAs(VolumeKeyAs value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVolumeKeyAs = true;
                result.volumeKeyAs_ = value;
                return this;
            }

            /**
             * Restores ZOOM; this is an enum constant, separate from the String zoom field further
             * down.
             */
            public Builder clearVolumeKeyAs() {
                result.hasVolumeKeyAs = false;
                result.volumeKeyAs_ = VolumeKeyAs.ZOOM;
                return this;
            }

            public boolean hasWb() {
                return result.hasWb();
            }

            public WB getWb() {
                return result.getWb();
            }

            /**
             * Marks the white balance field as present and stores the value.
             */
            public Builder setWb(WB value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasWb = true;
                result.wb_ = value;
                return this;
            }

            /**
             * Restores WB_AUTO.
             */
            public Builder clearWb() {
                result.hasWb = false;
                result.wb_ = WB.WB_AUTO;
                return this;
            }

            public boolean hasWindFilter() {
                return result.hasWindFilter();
            }

            public CameraAppCommon.OnOff getWindFilter() {
                return result.getWindFilter();
            }

            /**
             * Null throws before any write; otherwise the wind filter field is set.
             */
            public Builder setWindFilter(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasWindFilter = true;
                result.windFilter_ = value;
                return this;
            }

            public Builder clearWindFilter() {
                result.hasWindFilter = false;
                result.windFilter_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasManualFocus() {
                return result.hasManualFocus();
            }

            public ManualFocus getManualFocus() {
                return result.getManualFocus();
            }

            /**
             * Marks the manual focus field as present and stores the value.
             */
            public Builder setManualFocus(ManualFocus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasManualFocus = true;
                result.manualFocus_ = value;
                return this;
            }

            /**
             * Restores ZOOM_TO_FLOWER.
             */
            public Builder clearManualFocus() {
                result.hasManualFocus = false;
                result.manualFocus_ = ManualFocus.ZOOM_TO_FLOWER;
                return this;
            }

            public boolean hasZoom() {
                return result.hasZoom();
            }

            /**
             * Zoom is the only String field here, so it is returned as the stored text, not as an
             * enum constant.
             */
            public String getZoom() {
                return result.getZoom();
            }

            /**
             * Null is refused, but any other string is stored as it is, with no parsing or range
             * check.
             */
            public Builder setZoom(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZoom = true;
                result.zoom_ = value;
                return this;
            }

            /**
             * Unlike the enum fields, the default here comes from the shared default instance
             * instead of a literal.
             */
            public Builder clearZoom() {
                result.hasZoom = false;
                // zoom_ takes whatever getZoom returns on the default instance, so the cleared
                // value always matches that instance's zoom.
                result.zoom_ = CameraAppSetting.getDefaultInstance().getZoom();
                return this;
            }

        }
    }
}
