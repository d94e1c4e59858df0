/*
 * Defines the fixed, numbered choices for camera settings as enums nested in CameraAppSetting, a
 * protobuf lite message type. Each enum gives every constant a number; getNumber turns a constant
 * into its number, and the static valueOf(int) turns a number back into a constant, returning null
 * for any number it does not list. Each enum also has one static EnumLiteMap whose
 * findValueByNumber forwards to valueOf, so protobuf code can look up numbers through the EnumLite
 * interface without knowing the concrete enum. The enums share no state and need no call order. In
 * every enum the numbers run from 0 without gaps in declaration order, so a constant's number
 * equals its ordinal.
 */
package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Final outer class whose only content is the nested CameraAppSetting, so callers reach the enums
 * as CameraApp.CameraAppSetting.Name.
 */
public final class CameraApp {

    /**
     * Protobuf type {@code CameraAppSetting}
     */
    public static final class CameraAppSetting extends
            GeneratedMessageLite {

        /**
         * Two constants: IMAGW is 0 and CORRECTION is 1. The first constructor argument is the
         * index and the second the number, and the two are equal for every constant here.
         */
        public enum LensCorrection
                implements com.google.protobuf.Internal.EnumLite {
            IMAGW(0, 0),
            CORRECTION(1, 1),
            ;

            /**
             * Returns the stored number, not ordinal(). If constants were reordered, the numbers
             * would stay the same and only the ordinals would change.
             */
            public final int getNumber() { return value; }

            /**
             * Inverse of getNumber: valueOf(1) gives CORRECTION, while valueOf(2) or valueOf(-1)
             * reach default and give null instead of throwing, so callers must check for null.
             * This int overload is separate from the valueOf(String) that every enum gets.
             */
            public static LensCorrection valueOf(int value) {
                switch (value) {
                    case 0: return IMAGW;
                    case 1: return CORRECTION;
                    default: return null;
                }
            }

            /**
             * Returns the single shared map below, so every call gets the same instance.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<LensCorrection>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Built once when the enum class is initialized, after the constants exist.
             * findValueByNumber only delegates to valueOf(int), so the map and the switch can
             * never disagree, and both return null for unlisted numbers.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<LensCorrection>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<LensCorrection>() {
                        public LensCorrection findValueByNumber(int number) {
                            return LensCorrection.valueOf(number)
                                    ; }
                    };

            /**
             * Index and number are set once in the constructor and never change.
             */
            private final int index;
            private final int value;

            /**
             * Enum constructors are implicitly private. Each constant runs this exactly once,
             * during class initialization.
             */
            private LensCorrection(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Six lens choices numbered 0 to 5: FRONT is 0, SEAMLESS 1, U_WIDE 2, LENS_WIDE 3, TELE 4
         * and TELE_PERI 5.
         */
        public enum Lens
                implements com.google.protobuf.Internal.EnumLite {
            FRONT(0, 0),
            SEAMLESS(1, 1),
            U_WIDE(2, 2),
            LENS_WIDE(3, 3),
            TELE(4, 4),
            TELE_PERI(5, 5),
            ;

            /**
             * TELE.getNumber() returns 4, the second constructor argument.
             */
            public final int getNumber() { return value; }

            /**
             * valueOf(3) returns LENS_WIDE. Any value outside 0 to 5, such as 6, falls to default
             * and yields null.
             */
            public static Lens valueOf(int value) {
                switch (value) {
                    case 0: return FRONT;
                    case 1: return SEAMLESS;
                    case 2: return U_WIDE;
                    case 3: return LENS_WIDE;
                    case 4: return TELE;
                    case 5: return TELE_PERI;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Lens>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Number-to-constant lookup for Lens. Its results are exactly those of valueOf(int),
             * including null.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Lens>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Lens>() {
                        public Lens findValueByNumber(int number) {
                            return Lens.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            /**
             * Both arguments are equal for every Lens constant, for example (5, 5) for TELE_PERI.
             */
            private Lens(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * LAUNCH_CAMERA_APP has number 0 and LAUNCH_WITH_CAMERA_KEY_OFF has number 1. No other
         * number maps to a constant.
         */
        public enum LaunchWithCameraKey
                implements com.google.protobuf.Internal.EnumLite {
            LAUNCH_CAMERA_APP(0, 0),
            LAUNCH_WITH_CAMERA_KEY_OFF(1, 1),
            ;

            public final int getNumber() { return value; }

            /**
             * valueOf(0) gives LAUNCH_CAMERA_APP. Every number other than 0 and 1 gives null.
             */
            public static LaunchWithCameraKey valueOf(int value) {
                switch (value) {
                    case 0: return LAUNCH_CAMERA_APP;
                    case 1: return LAUNCH_WITH_CAMERA_KEY_OFF;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<LaunchWithCameraKey>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Shared lookup that forwards to valueOf(int) above.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<LaunchWithCameraKey>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<LaunchWithCameraKey>() {
                        public LaunchWithCameraKey findValueByNumber(int number) {
                            return LaunchWithCameraKey.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private LaunchWithCameraKey(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Thirty-five constants. The number is the constant's position, not the figure in its
         * name: ISO_AUTO is 0, ISO_100 is 13 and ISO_12800 is 34. A sensitivity figure therefore
         * cannot be read from getNumber.
         */
        public enum Iso
                implements com.google.protobuf.Internal.EnumLite {
            ISO_AUTO(0, 0),
            ISO_6(1, 1),
            ISO_8(2, 2),
            ISO_10(3, 3),
            ISO_12(4, 4),
            ISO_16(5, 5),
            ISO_20(6, 6),
            ISO_25(7, 7),
            ISO_32(8, 8),
            ISO_40(9, 9),
            ISO_50(10, 10),
            ISO_64(11, 11),
            ISO_80(12, 12),
            ISO_100(13, 13),
            ISO_125(14, 14),
            ISO_160(15, 15),
            ISO_200(16, 16),
            ISO_250(17, 17),
            ISO_320(18, 18),
            ISO_400(19, 19),
            ISO_500(20, 20),
            ISO_640(21, 21),
            ISO_800(22, 22),
            ISO_1000(23, 23),
            ISO_1250(24, 24),
            ISO_1600(25, 25),
            ISO_2000(26, 26),
            ISO_2500(27, 27),
            ISO_3200(28, 28),
            ISO_4000(29, 29),
            ISO_5000(30, 30),
            ISO_6400(31, 31),
            ISO_8000(32, 32),
            ISO_10000(33, 33),
            ISO_12800(34, 34),
            ;

            /**
             * ISO_400.getNumber() returns 19, not 400.
             */
            public final int getNumber() { return value; }

            /**
             * Accepts 0 through 34. valueOf(100) returns null, not ISO_100, because 100 is past
             * the last case; ISO_100 is reached with valueOf(13).
             */
            public static Iso valueOf(int value) {
                switch (value) {
                    case 0: return ISO_AUTO;
                    case 1: return ISO_6;
                    case 2: return ISO_8;
                    case 3: return ISO_10;
                    case 4: return ISO_12;
                    case 5: return ISO_16;
                    case 6: return ISO_20;
                    case 7: return ISO_25;
                    case 8: return ISO_32;
                    case 9: return ISO_40;
                    case 10: return ISO_50;
                    case 11: return ISO_64;
                    case 12: return ISO_80;
                    case 13: return ISO_100;
                    case 14: return ISO_125;
                    case 15: return ISO_160;
                    case 16: return ISO_200;
                    case 17: return ISO_250;
                    case 18: return ISO_320;
                    case 19: return ISO_400;
                    case 20: return ISO_500;
                    case 21: return ISO_640;
                    case 22: return ISO_800;
                    case 23: return ISO_1000;
                    case 24: return ISO_1250;
                    case 25: return ISO_1600;
                    case 26: return ISO_2000;
                    case 27: return ISO_2500;
                    case 28: return ISO_3200;
                    case 29: return ISO_4000;
                    case 30: return ISO_5000;
                    case 31: return ISO_6400;
                    case 32: return ISO_8000;
                    case 33: return ISO_10000;
                    case 34: return ISO_12800;
                    default: return null;
                }
            }

            /**
             * Hands protobuf code the same Iso lookup on every call.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<Iso>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * A number such as 22 resolves to ISO_800 through valueOf(int). An unlisted number
             * such as 35 yields null.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Iso>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Iso>() {
                        public Iso findValueByNumber(int number) {
                            return Iso.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            /**
             * Each constant stores its position twice, for example (19, 19) for ISO_400.
             */
            private Iso(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * HDR_SDR_HDR is 0 and SDR is 1.
         */
        public enum HdrSdr
                implements com.google.protobuf.Internal.EnumLite {
            HDR_SDR_HDR(0, 0),
            SDR(1, 1),
            ;

            public final int getNumber() { return value; }

            /**
             * Only 0 and 1 resolve here. Any other int returns null.
             */
            public static HdrSdr valueOf(int value) {
                switch (value) {
                    case 0: return HDR_SDR_HDR;
                    case 1: return SDR;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<HdrSdr>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup for HdrSdr that delegates to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<HdrSdr>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<HdrSdr>() {
                        public HdrSdr findValueByNumber(int number) {
                            return HdrSdr.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private HdrSdr(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Four constants numbered 0 to 3: HDR_DRO_AUTO, DRO, HDR and HDR_DRO_OFF.
         */
        public enum HdrDro
                implements com.google.protobuf.Internal.EnumLite {
            HDR_DRO_AUTO(0, 0),
            DRO(1, 1),
            HDR(2, 2),
            HDR_DRO_OFF(3, 3),
            ;

            /**
             * HDR.getNumber() returns 2.
             */
            public final int getNumber() { return value; }

            /**
             * valueOf(3) yields HDR_DRO_OFF. valueOf(4) yields null, since 3 is the highest case.
             */
            public static HdrDro valueOf(int value) {
                switch (value) {
                    case 0: return HDR_DRO_AUTO;
                    case 1: return DRO;
                    case 2: return HDR;
                    case 3: return HDR_DRO_OFF;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<HdrDro>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Shared HdrDro lookup built at class initialization. It returns whatever valueOf(int)
             * returns.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<HdrDro>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<HdrDro>() {
                        public HdrDro findValueByNumber(int number) {
                            return HdrDro.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private HdrDro(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * FPS_24 is 0 and FPS_120 is 3. As in Iso, the number is a position, so FPS_60.getNumber()
         * is 2 rather than 60.
         */
        public enum Fps
                implements com.google.protobuf.Internal.EnumLite {
            FPS_24(0, 0),
            FPS_30(1, 1),
            FPS_60(2, 2),
            FPS_120(3, 3),
            ;

            public final int getNumber() { return value; }

            /**
             * valueOf(30) returns null because the cases only cover 0 to 3. FPS_30 is reached with
             * valueOf(1).
             */
            public static Fps valueOf(int value) {
                switch (value) {
                    case 0: return FPS_24;
                    case 1: return FPS_30;
                    case 2: return FPS_60;
                    case 3: return FPS_120;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Fps>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup for Fps that delegates to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Fps>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Fps>() {
                        public Fps findValueByNumber(int number) {
                            return Fps.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private Fps(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three constants: AF_S is 0, AF_C is 1 and MF is 2.
         */
        public enum FocusMode
                implements com.google.protobuf.Internal.EnumLite {
            AF_S(0, 0),
            AF_C(1, 1),
            MF(2, 2),
            ;

            public final int getNumber() { return value; }

            /**
             * valueOf(2) gives MF. Negative numbers and numbers above 2 give null.
             */
            public static FocusMode valueOf(int value) {
                switch (value) {
                    case 0: return AF_S;
                    case 1: return AF_C;
                    case 2: return MF;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<FocusMode>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Shared FocusMode lookup that forwards each number to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<FocusMode>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FocusMode>() {
                        public FocusMode findValueByNumber(int number) {
                            return FocusMode.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private FocusMode(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * WHITE is 0 and RED is 1.
         */
        public enum FocusAreaColor
                implements com.google.protobuf.Internal.EnumLite {
            WHITE(0, 0),
            RED(1, 1),
            ;

            public final int getNumber() { return value; }

            /**
             * Any int other than 0 or 1 falls through to default and returns null.
             */
            public static FocusAreaColor valueOf(int value) {
                switch (value) {
                    case 0: return WHITE;
                    case 1: return RED;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<FocusAreaColor>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * FocusAreaColor lookup. Its null results match valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<FocusAreaColor>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FocusAreaColor>() {
                        public FocusAreaColor findValueByNumber(int number) {
                            return FocusAreaColor.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private FocusAreaColor(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * FOCUS_AREA_WIDE is 0, CENTER is 1 and TRACKING is 2.
         */
        public enum FocusArea
                implements com.google.protobuf.Internal.EnumLite {
            FOCUS_AREA_WIDE(0, 0),
            CENTER(1, 1),
            TRACKING(2, 2),
            ;

            public final int getNumber() { return value; }

            /**
             * valueOf(1) gives CENTER. valueOf(3) gives null.
             */
            public static FocusArea valueOf(int value) {
                switch (value) {
                    case 0: return FOCUS_AREA_WIDE;
                    case 1: return CENTER;
                    case 2: return TRACKING;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<FocusArea>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * FocusArea lookup that delegates to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<FocusArea>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FocusArea>() {
                        public FocusArea findValueByNumber(int number) {
                            return FocusArea.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private FocusArea(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Four constants numbered 0 to 3: FLASH_OFF, FLASH_AUTO, FILL_FLASH and FLASHLIGHT.
         */
        public enum Flash
                implements com.google.protobuf.Internal.EnumLite {
            FLASH_OFF(0, 0),
            FLASH_AUTO(1, 1),
            FILL_FLASH(2, 2),
            FLASHLIGHT(3, 3),
            ;

            /**
             * FILL_FLASH.getNumber() returns 2.
             */
            public final int getNumber() { return value; }

            /**
             * valueOf(0) returns FLASH_OFF. Values outside 0 to 3 return null.
             */
            public static Flash valueOf(int value) {
                switch (value) {
                    case 0: return FLASH_OFF;
                    case 1: return FLASH_AUTO;
                    case 2: return FILL_FLASH;
                    case 3: return FLASHLIGHT;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Flash>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Flash lookup that forwards each number to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Flash>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Flash>() {
                        public Flash findValueByNumber(int number) {
                            return Flash.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private Flash(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Seventeen constants numbered 0 to 16: ST through SH take 0 to 5, FILTER_OFF takes 6, and
         * NATURAL through S_CINE take 7 to 16.
         */
        public enum Filter
                implements com.google.protobuf.Internal.EnumLite {
            ST(0, 0),
            NT(1, 1),
            VV(2, 2),
            FL(3, 3),
            IN(4, 4),
            SH(5, 5),
            FILTER_OFF(6, 6),
            NATURAL(7, 7),
            VIVID(8, 8),
            FILM(9, 9),
            NOSTALGIC(10, 10),
            BRIGHT(11, 11),
            DAILY(12, 12),
            AQUA(13, 13),
            CHERRY(14, 14),
            PURE(15, 15),
            S_CINE(16, 16),
            ;

            /**
             * S_CINE.getNumber() returns 16, the highest number this enum uses.
             */
            public final int getNumber() { return value; }

            /**
             * valueOf(6) gives FILTER_OFF and valueOf(16) gives S_CINE. valueOf(17) and any
             * negative number give null.
             */
            public static Filter valueOf(int value) {
                switch (value) {
                    case 0: return ST;
                    case 1: return NT;
                    case 2: return VV;
                    case 3: return FL;
                    case 4: return IN;
                    case 5: return SH;
                    case 6: return FILTER_OFF;
                    case 7: return NATURAL;
                    case 8: return VIVID;
                    case 9: return FILM;
                    case 10: return NOSTALGIC;
                    case 11: return BRIGHT;
                    case 12: return DAILY;
                    case 13: return AQUA;
                    case 14: return CHERRY;
                    case 15: return PURE;
                    case 16: return S_CINE;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Filter>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Filter lookup that delegates to valueOf(int), so it also returns null for 17 and
             * above.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Filter>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Filter>() {
                        public Filter findValueByNumber(int number) {
                            return Filter.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private Filter(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * JPEG is 0, RAW is 1 and RAWJ is 2.
         */
        public enum FileFormat
                implements com.google.protobuf.Internal.EnumLite {
            JPEG(0, 0),
            RAW(1, 1),
            RAWJ(2, 2),
            ;

            public final int getNumber() { return value; }

            /**
             * valueOf(2) yields RAWJ. Any number past 2 yields null.
             */
            public static FileFormat valueOf(int value) {
                switch (value) {
                    case 0: return JPEG;
                    case 1: return RAW;
                    case 2: return RAWJ;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<FileFormat>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * FileFormat lookup that forwards to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<FileFormat>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FileFormat>() {
                        public FileFormat findValueByNumber(int number) {
                            return FileFormat.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private FileFormat(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * FACE_EYE_AF is 0, FACE_AF is 1 and ACTION_TYPE_OFF is 2.
         */
        public enum FaceEyeAf
                implements com.google.protobuf.Internal.EnumLite {
            FACE_EYE_AF(0, 0),
            FACE_AF(1, 1),
            ACTION_TYPE_OFF(2, 2),
            ;

            public final int getNumber() { return value; }

            /**
             * Only 0, 1 and 2 resolve. Any other int returns null.
             */
            public static FaceEyeAf valueOf(int value) {
                switch (value) {
                    case 0: return FACE_EYE_AF;
                    case 1: return FACE_AF;
                    case 2: return ACTION_TYPE_OFF;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<FaceEyeAf>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * FaceEyeAf lookup that forwards to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<FaceEyeAf>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FaceEyeAf>() {
                        public FaceEyeAf findValueByNumber(int number) {
                            return FaceEyeAf.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private FaceEyeAf(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Thirteen constants. ZERO takes 0, M2_0 through M0_3 take 1 to 6, and P0_3 through P2_0
         * take 7 to 12. Sorting by number therefore puts ZERO first, not between M0_3 and P0_3.
         */
        public enum Ev
                implements com.google.protobuf.Internal.EnumLite {
            ZERO(0, 0),
            M2_0(1, 1),
            M1_7(2, 2),
            M1_3(3, 3),
            M1_0(4, 4),
            M0_7(5, 5),
            M0_3(6, 6),
            P0_3(7, 7),
            P0_7(8, 8),
            P1_0(9, 9),
            P1_3(10, 10),
            P1_7(11, 11),
            P2_0(12, 12),
            ;

            /**
             * P1_0.getNumber() returns 9, and M1_0.getNumber() returns 4.
             */
            public final int getNumber() { return value; }

            /**
             * valueOf(7) returns P0_3 and valueOf(12) returns P2_0. valueOf(13) and any negative
             * number return null.
             */
            public static Ev valueOf(int value) {
                switch (value) {
                    case 0: return ZERO;
                    case 1: return M2_0;
                    case 2: return M1_7;
                    case 3: return M1_3;
                    case 4: return M1_0;
                    case 5: return M0_7;
                    case 6: return M0_3;
                    case 7: return P0_3;
                    case 8: return P0_7;
                    case 9: return P1_0;
                    case 10: return P1_3;
                    case 11: return P1_7;
                    case 12: return P2_0;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Ev>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Ev lookup that forwards to valueOf(int), sharing its null result for numbers outside
             * 0 to 12.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Ev>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Ev>() {
                        public Ev findValueByNumber(int number) {
                            return Ev.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private Ev(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * WIDE is 0 and DYNAMIC_RANGE_STANDARD is 1.
         */
        public enum DynamicRange
                implements com.google.protobuf.Internal.EnumLite {
            WIDE(0, 0),
            DYNAMIC_RANGE_STANDARD(1, 1),
            ;

            public final int getNumber() { return value; }

            /**
             * Numbers other than 0 and 1 return null.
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
            /**
             * DynamicRange lookup that forwards to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<DynamicRange>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DynamicRange>() {
                        public DynamicRange findValueByNumber(int number) {
                            return DynamicRange.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private DynamicRange(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Eight constants numbered 0 to 7. For example, SELF_TIMER_10_SEC is 4 and
         * SELF_TIMER_3_SEC is 5, so the number carries no timer length.
         */
        public enum DriveMode
                implements com.google.protobuf.Internal.EnumLite {
            SINGLE(0, 0),
            CONTINUOUS_HI_PLUS(1, 1),
            CONTINUOUS_HI(2, 2),
            CONTINUOUS_LOW(3, 3),
            SELF_TIMER_10_SEC(4, 4),
            SELF_TIMER_3_SEC(5, 5),
            HDR_HI(6, 6),
            HDR_LO(7, 7),
            ;

            /**
             * HDR_LO.getNumber() returns 7, the highest DriveMode number.
             */
            public final int getNumber() { return value; }

            /**
             * valueOf(1) returns CONTINUOUS_HI_PLUS. valueOf(8) returns null.
             */
            public static DriveMode valueOf(int value) {
                switch (value) {
                    case 0: return SINGLE;
                    case 1: return CONTINUOUS_HI_PLUS;
                    case 2: return CONTINUOUS_HI;
                    case 3: return CONTINUOUS_LOW;
                    case 4: return SELF_TIMER_10_SEC;
                    case 5: return SELF_TIMER_3_SEC;
                    case 6: return HDR_HI;
                    case 7: return HDR_LO;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<DriveMode>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * DriveMode lookup that forwards to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<DriveMode>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DriveMode>() {
                        public DriveMode findValueByNumber(int number) {
                            return DriveMode.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private DriveMode(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * STANDBY is 0, HIDDEN is 1 and CUSTOM is 2.
         */
        public enum Disp
                implements com.google.protobuf.Internal.EnumLite {
            STANDBY(0, 0),
            HIDDEN(1, 1),
            CUSTOM(2, 2),
            ;

            public final int getNumber() { return value; }

            /**
             * valueOf(2) gives CUSTOM. Any number outside 0 to 2 gives null.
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
            /**
             * Disp lookup. Like every map in this file, it only forwards to valueOf(int).
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Disp>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Disp>() {
                        public Disp findValueByNumber(int number) {
                            return Disp.valueOf(number)
                                    ; }
                    };

            private final int index;
            private final int value;

            private Disp(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

    }
}
