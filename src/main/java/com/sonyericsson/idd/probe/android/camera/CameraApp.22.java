/*
 * Defines numbered setting values for a camera application as enums nested in CameraAppSetting,
 * each implementing the protobuf lite Internal.EnumLite interface. Every enum follows the same
 * pattern. Each constant carries an index and a number, and getNumber returns the number. A static
 * valueOf(int) switch turns a number back into a constant, and a shared static EnumLiteMap
 * forwards to that switch so the protobuf runtime can do the same lookup. The number-to-constant
 * direction is partial: any number without a case yields null, so every caller of valueOf or of a
 * map must handle null. No enum holds mutable state, and each map is built once when its enum
 * class initializes.
 */
package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/*
 * Nested enum types used for camera application settings, each mapping
 * numeric identifiers to named constants.
 */
public final class CameraApp {

    /**
     * Holds the setting enums and extends the protobuf lite message base class; the nested enums
     * are independent of one another and share no fields, maps or numbering.
     */
    public static final class CameraAppSetting extends
            GeneratedMessageLite {

        /**
         * Two constants numbered 0 and 1; these are the only numbers valueOf accepts, so
         * ManualFocus.valueOf(2) returns null.
         */
        public enum ManualFocus
                implements Internal.EnumLite {
            /**
             * Each constant passes the same number as index and value, but only the value argument
             * is returned by getNumber and matched by valueOf, so that argument decides how the
             * constant is identified by number.
             */
            ZOOM_TO_FLOWER(0, 0),
            ZOOM_TO_MOUNTAINS(1, 1);

            /**
             * Final, so no constant can override the number it reports; the number must match the
             * case label valueOf uses for the same constant, or a number written out would read
             * back as a different constant or as null.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Reverse lookup from a number to a constant, done with an explicit switch rather than
             * a search over values(). This int overload sits beside the String-based valueOf that
             * every Java enum has, and the argument type picks which one runs.
             */
            public static ManualFocus valueOf(int value) {
                switch (value) {
                    case 0:
                        return ZOOM_TO_FLOWER;
                    case 1:
                        return ZOOM_TO_MOUNTAINS;
                    // Any number other than 0 or 1, negatives included, falls through to here;
                    // returning null instead of throwing leaves the handling of unknown numbers to
                    // the caller.
                    default:
                        return null;
                }
            }

            /**
             * Returns the one shared map instance, the same object on every call; protobuf lite
             * uses such maps to resolve enum fields by number.
             */
            public static Internal.EnumLiteMap<ManualFocus>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Anonymous map built once while the enum class initializes; it has no state of its
             * own and only forwards to valueOf, so the switch stays the single place that defines
             * which numbers are valid. Because this static field is set after the constants exist,
             * callers outside class initialization always get a non-null map.
             */
            private static Internal.EnumLiteMap<ManualFocus>
                    internalValueMap =
                        new Internal.EnumLiteMap<ManualFocus>() {
                            public ManualFocus findValueByNumber(int number) {
                                return ManualFocus.valueOf(number);
                            }
                        };

            /**
             * Position passed to the constructor; for both constants here it equals the number.
             */
            private final int index;
            /**
             * Number reported by getNumber and matched by valueOf; for example ZOOM_TO_MOUNTAINS
             * stores 1, getNumber returns 1, and valueOf(1) returns ZOOM_TO_MOUNTAINS again.
             */
            private final int value;

            /**
             * Only stores both arguments and checks nothing, so a duplicate number or a gap
             * between numbers would not be caught here; the switch in valueOf has to be kept in
             * step by hand.
             */
            private ManualFocus(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Twelve constants numbered 0 to 11 in declaration order, so each number also equals
         * ordinal(); valueOf does not rely on that and lists every case explicitly.
         */
        public enum WB
                implements Internal.EnumLite {
            WB_AUTO(0, 0),
            DAYLIGHT(1, 1),
            SHADE(2, 2),
            CLOUDY(3, 3),
            INCANDESCENT(4, 4),
            FLUORESCENT(5, 5),
            CUSTOM_1(6, 6),
            CUSTOM_2(7, 7),
            CUSTOM_3(8, 8),
            TEMP_1(9, 9),
            TEMP_2(10, 10),
            TEMP_3(11, 11);

            /**
             * Returns the stored value, for example 5 for FLUORESCENT.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Example: valueOf(9) reaches the TEMP_1 case, and getNumber on TEMP_1 gives 9 back;
             * valueOf(12) matches no case and returns null.
             */
            public static WB valueOf(int value) {
                switch (value) {
                    case 0:
                        return WB_AUTO;
                    case 1:
                        return DAYLIGHT;
                    case 2:
                        return SHADE;
                    case 3:
                        return CLOUDY;
                    case 4:
                        return INCANDESCENT;
                    case 5:
                        return FLUORESCENT;
                    case 6:
                        return CUSTOM_1;
                    case 7:
                        return CUSTOM_2;
                    case 8:
                        return CUSTOM_3;
                    case 9:
                        return TEMP_1;
                    case 10:
                        return TEMP_2;
                    case 11:
                        return TEMP_3;
                    // Numbers below 0 or above 11 end here and give null.
                    default:
                        return null;
                }
            }

            /**
             * Same shared map object on every call, used for number lookups on WB values.
             */
            public static Internal.EnumLiteMap<WB>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards each lookup to WB.valueOf, so an unknown number gives null through the map
             * exactly as it does through the direct call.
             */
            private static Internal.EnumLiteMap<WB>
                    internalValueMap =
                        new Internal.EnumLiteMap<WB>() {
                            public WB findValueByNumber(int number) {
                                return WB.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            /**
             * Stores index and value unchanged; for every WB constant both arguments are equal.
             */
            private WB(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Four constants numbered 0 to 3. The off choice is a constant of its own (number 3), so a
         * null from valueOf means only that the number was unknown, not that the setting is off.
         */
        public enum VolumeKeyAs
                implements Internal.EnumLite {
            ZOOM(0, 0),
            VOLUME(1, 1),
            SHUTTER(2, 2),
            VOLUME_KEY_AS_OFF(3, 3);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps 0 to ZOOM through 3 to VOLUME_KEY_AS_OFF; for example valueOf(2) returns
             * SHUTTER and valueOf(4) returns null.
             */
            public static VolumeKeyAs valueOf(int value) {
                switch (value) {
                    case 0:
                        return ZOOM;
                    case 1:
                        return VOLUME;
                    case 2:
                        return SHUTTER;
                    case 3:
                        return VOLUME_KEY_AS_OFF;
                    default:
                        return null;
                }
            }

            /**
             * Returns the shared lookup map for VolumeKeyAs.
             */
            public static Internal.EnumLiteMap<VolumeKeyAs>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Stateless forwarder to valueOf, created once during class initialization.
             */
            private static Internal.EnumLiteMap<VolumeKeyAs>
                    internalValueMap =
                        new Internal.EnumLiteMap<VolumeKeyAs>() {
                            public VolumeKeyAs findValueByNumber(int number) {
                                return VolumeKeyAs.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            /**
             * Keeps both numbers as given; getNumber later reads only value.
             */
            private VolumeKeyAs(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Four constants numbered 0 to 3, in declaration order.
         */
        public enum TouchToAdjust
                implements Internal.EnumLite {
            OBJECT_AE(0, 0),
            OBJECT(1, 1),
            FOCUS_AE(2, 2),
            FOCUS(3, 3);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * For example valueOf(2) returns FOCUS_AE and valueOf(3) returns FOCUS, while
             * valueOf(4) or valueOf(-1) returns null.
             */
            public static TouchToAdjust valueOf(int value) {
                switch (value) {
                    case 0:
                        return OBJECT_AE;
                    case 1:
                        return OBJECT;
                    case 2:
                        return FOCUS_AE;
                    case 3:
                        return FOCUS;
                    default:
                        return null;
                }
            }

            /**
             * Returns the one map instance for TouchToAdjust.
             */
            public static Internal.EnumLiteMap<TouchToAdjust>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Routes every lookup through TouchToAdjust.valueOf, so the two paths can never
             * disagree.
             */
            private static Internal.EnumLiteMap<TouchToAdjust>
                    internalValueMap =
                        new Internal.EnumLiteMap<TouchToAdjust>() {
                            public TouchToAdjust findValueByNumber(int number) {
                                return TouchToAdjust.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private TouchToAdjust(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Single-constant enum: only number 0 maps to a constant, so every other number gives null
         * from both valueOf and the map.
         */
        public enum Tips
                implements Internal.EnumLite {
            TIPS_START(0, 0);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Accepts only 0; valueOf(1) returns null.
             */
            public static Tips valueOf(int value) {
                switch (value) {
                    case 0:
                        return TIPS_START;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Tips>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Built once; lookups for any number except 0 return null.
             */
            private static Internal.EnumLiteMap<Tips>
                    internalValueMap =
                        new Internal.EnumLiteMap<Tips>() {
                            public Tips findValueByNumber(int number) {
                                return Tips.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Tips(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Single-constant enum holding only number 0; an enum field of this type can carry just
         * that one known value.
         */
        public enum SwLicense
                implements Internal.EnumLite {
            SW_LICENSE_START(0, 0);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns SW_LICENSE_START for 0 and null for any other number.
             */
            public static SwLicense valueOf(int value) {
                switch (value) {
                    case 0:
                        return SW_LICENSE_START;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<SwLicense>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards to SwLicense.valueOf without caching, so each lookup runs the switch.
             */
            private static Internal.EnumLiteMap<SwLicense>
                    internalValueMap =
                        new Internal.EnumLiteMap<SwLicense>() {
                            public SwLicense findValueByNumber(int number) {
                                return SwLicense.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private SwLicense(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three constants with HIGH at 0 and LOW at 2, so a larger number goes with the name
         * further down this list.
         */
        public enum StreamVideoQuality
                implements Internal.EnumLite {
            HIGH(0, 0),
            MEDIUM(1, 1),
            LOW(2, 2);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * For example valueOf(1) returns MEDIUM; valueOf(3) returns null.
             */
            public static StreamVideoQuality valueOf(int value) {
                switch (value) {
                    case 0:
                        return HIGH;
                    case 1:
                        return MEDIUM;
                    case 2:
                        return LOW;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<StreamVideoQuality>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Shared forwarder to StreamVideoQuality.valueOf, created once for the class.
             */
            private static Internal.EnumLiteMap<StreamVideoQuality>
                    internalValueMap =
                        new Internal.EnumLiteMap<StreamVideoQuality>() {
                            public StreamVideoQuality findValueByNumber(int
                                    number) {
                                return StreamVideoQuality.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private StreamVideoQuality(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * MUTE is 0 and UNMUTE is 1, so a zero number maps to the muted constant; callers must go
         * through valueOf rather than treat the number as an on/off flag.
         */
        public enum StreamMute
                implements Internal.EnumLite {
            MUTE(0, 0),
            UNMUTE(1, 1);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps 0 to MUTE and 1 to UNMUTE; any other number returns null.
             */
            public static StreamMute valueOf(int value) {
                switch (value) {
                    case 0:
                        return MUTE;
                    case 1:
                        return UNMUTE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<StreamMute>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards to StreamMute.valueOf, so the map accepts only 0 and 1.
             */
            private static Internal.EnumLiteMap<StreamMute>
                    internalValueMap =
                        new Internal.EnumLiteMap<StreamMute>() {
                            public StreamMute findValueByNumber(int number) {
                                return StreamMute.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private StreamMute(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two constants, INTERNAL_STORAGE at 0 and SD_CARD at 1.
         */
        public enum Storage
                implements Internal.EnumLite {
            INTERNAL_STORAGE(0, 0),
            SD_CARD(1, 1);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * valueOf(1) returns SD_CARD; any number except 0 and 1 returns null.
             */
            public static Storage valueOf(int value) {
                switch (value) {
                    case 0:
                        return INTERNAL_STORAGE;
                    case 1:
                        return SD_CARD;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Storage>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Single map instance for Storage, filled in after the constants are constructed.
             */
            private static Internal.EnumLiteMap<Storage>
                    internalValueMap =
                        new Internal.EnumLiteMap<Storage>() {
                            public Storage findValueByNumber(int number) {
                                return Storage.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Storage(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three constants numbered 0 to 2, with HIGH_QUALITY at 0 and STABILIZATION_OFF at 2.
         */
        public enum Stabilization
                implements Internal.EnumLite {
            HIGH_QUALITY(0, 0),
            STABILIZATION_STANDARD(1, 1),
            STABILIZATION_OFF(2, 2);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * For example valueOf(0) returns HIGH_QUALITY and valueOf(2) returns
             * STABILIZATION_OFF; valueOf(3) returns null.
             */
            public static Stabilization valueOf(int value) {
                switch (value) {
                    case 0:
                        return HIGH_QUALITY;
                    case 1:
                        return STABILIZATION_STANDARD;
                    case 2:
                        return STABILIZATION_OFF;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Stabilization>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards to Stabilization.valueOf and so shares its null result for unknown numbers.
             */
            private static Internal.EnumLiteMap<Stabilization>
                    internalValueMap =
                        new Internal.EnumLiteMap<Stabilization>() {
                            public Stabilization findValueByNumber(int number)
                            {
                                return Stabilization.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Stabilization(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Largest enum here: 46 constants numbered 0 to 45 in declaration order, with
         * SHUTTERSPEED_AUTO at 0. getNumber and valueOf use the number only to identify a
         * constant, and no code here does arithmetic on it.
         */
        public enum ShutterSpeed
                implements Internal.EnumLite {
            SHUTTERSPEED_AUTO(0, 0),
            N30(1, 1),
            N15(2, 2),
            N8(3, 3),
            N4(4, 4),
            N2(5, 5),
            D1(6, 6),
            D1_3(7, 7),
            D1_6(8, 8),
            D2(9, 9),
            D2_5(10, 10),
            D3(11, 11),
            D4(12, 12),
            D5(13, 13),
            D6(14, 14),
            D8(15, 15),
            D10(16, 16),
            D13(17, 17),
            D15(18, 18),
            D20(19, 19),
            D25(20, 20),
            D30(21, 21),
            D40(22, 22),
            D50(23, 23),
            D60(24, 24),
            D80(25, 25),
            D100(26, 26),
            D125(27, 27),
            D160(28, 28),
            D200(29, 29),
            D250(30, 30),
            D320(31, 31),
            D400(32, 32),
            D500(33, 33),
            D640(34, 34),
            D800(35, 35),
            D1000(36, 36),
            D1250(37, 37),
            D1600(38, 38),
            D2000(39, 39),
            D2500(40, 40),
            D3200(41, 41),
            D4000(42, 42),
            D5000(43, 43),
            D6400(44, 44),
            D8000(45, 45);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * The switch covers every number from 0 through 45 with no gaps. For example 21
             * returns D30 and 45 returns D8000, while 46 or -1 return null. A new constant needs
             * both a constructor number and a matching case here, or it cannot be found by number.
             */
            public static ShutterSpeed valueOf(int value) {
                switch (value) {
                    case 0:
                        return SHUTTERSPEED_AUTO;
                    case 1:
                        return N30;
                    case 2:
                        return N15;
                    case 3:
                        return N8;
                    case 4:
                        return N4;
                    case 5:
                        return N2;
                    case 6:
                        return D1;
                    case 7:
                        return D1_3;
                    case 8:
                        return D1_6;
                    case 9:
                        return D2;
                    case 10:
                        return D2_5;
                    case 11:
                        return D3;
                    case 12:
                        return D4;
                    case 13:
                        return D5;
                    case 14:
                        return D6;
                    case 15:
                        return D8;
                    case 16:
                        return D10;
                    case 17:
                        return D13;
                    case 18:
                        return D15;
                    case 19:
                        return D20;
                    case 20:
                        return D25;
                    case 21:
                        return D30;
                    case 22:
                        return D40;
                    case 23:
                        return D50;
                    case 24:
                        return D60;
                    case 25:
                        return D80;
                    case 26:
                        return D100;
                    case 27:
                        return D125;
                    case 28:
                        return D160;
                    case 29:
                        return D200;
                    case 30:
                        return D250;
                    case 31:
                        return D320;
                    case 32:
                        return D400;
                    case 33:
                        return D500;
                    case 34:
                        return D640;
                    case 35:
                        return D800;
                    case 36:
                        return D1000;
                    case 37:
                        return D1250;
                    case 38:
                        return D1600;
                    case 39:
                        return D2000;
                    case 40:
                        return D2500;
                    case 41:
                        return D3200;
                    case 42:
                        return D4000;
                    case 43:
                        return D5000;
                    case 44:
                        return D6400;
                    case 45:
                        return D8000;
                    // Reached by any number below 0 or above 45.
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ShutterSpeed>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards to ShutterSpeed.valueOf, so all 46 cases are resolved by the same switch.
             */
            private static Internal.EnumLiteMap<ShutterSpeed>
                    internalValueMap =
                        new Internal.EnumLiteMap<ShutterSpeed>() {
                            public ShutterSpeed findValueByNumber(int number) {
                                return ShutterSpeed.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            /**
             * Stores index and value unchanged; for every constant, for example D1_3 with 7 and 7,
             * both are equal.
             */
            private ShutterSpeed(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three constants, SELF_TIMER_OFF at 0, SEC_3 at 1 and SEC_10 at 2.
         */
        public enum SelfTimer
                implements Internal.EnumLite {
            SELF_TIMER_OFF(0, 0),
            SEC_3(1, 1),
            SEC_10(2, 2);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps 0, 1 and 2 to their constants; valueOf(3) returns null.
             */
            public static SelfTimer valueOf(int value) {
                switch (value) {
                    case 0:
                        return SELF_TIMER_OFF;
                    case 1:
                        return SEC_3;
                    case 2:
                        return SEC_10;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<SelfTimer>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Shared forwarder to SelfTimer.valueOf.
             */
            private static Internal.EnumLiteMap<SelfTimer>
                    internalValueMap =
                        new Internal.EnumLiteMap<SelfTimer>() {
                            public SelfTimer findValueByNumber(int number) {
                                return SelfTimer.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private SelfTimer(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three constants with FOUR_K at 0, FHD at 1 and HD at 2, in declaration order.
         */
        public enum Resolution
                implements Internal.EnumLite {
            FOUR_K(0, 0),
            FHD(1, 1),
            HD(2, 2);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * For example valueOf(2) returns HD; valueOf(3) returns null.
             */
            public static Resolution valueOf(int value) {
                switch (value) {
                    case 0:
                        return FOUR_K;
                    case 1:
                        return FHD;
                    case 2:
                        return HD;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Resolution>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Map built once per class; lookups through it match valueOf exactly.
             */
            private static Internal.EnumLiteMap<Resolution>
                    internalValueMap =
                        new Internal.EnumLiteMap<Resolution>() {
                            public Resolution findValueByNumber(int number) {
                                return Resolution.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Resolution(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Single-constant enum; only number 0 is recognized.
         */
        public enum Reset
                implements Internal.EnumLite {
            RESET_START(0, 0);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns RESET_START for 0; every other number gives null.
             */
            public static Reset valueOf(int value) {
                switch (value) {
                    case 0:
                        return RESET_START;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Reset>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards to Reset.valueOf; any number except 0 yields null.
             */
            private static Internal.EnumLiteMap<Reset>
                    internalValueMap =
                        new Internal.EnumLiteMap<Reset>() {
                            public Reset findValueByNumber(int number) {
                                return Reset.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Reset(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Single-constant enum whose only number is 0.
         */
        public enum PrivacyPolicy
                implements Internal.EnumLite {
            PRIVACY_POLICY_START(0, 0);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Accepts just 0; for example valueOf(1) returns null.
             */
            public static PrivacyPolicy valueOf(int value) {
                switch (value) {
                    case 0:
                        return PRIVACY_POLICY_START;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<PrivacyPolicy>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Stateless forwarder created during class initialization.
             */
            private static Internal.EnumLiteMap<PrivacyPolicy>
                    internalValueMap =
                        new Internal.EnumLiteMap<PrivacyPolicy>() {
                            public PrivacyPolicy findValueByNumber(int number)
                            {
                                return PrivacyPolicy.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private PrivacyPolicy(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Four constants numbered 0 to 3; two names carry a prefix and two do not, and numbering
         * is the same for both kinds.
         */
        public enum PeakingColor
                implements Internal.EnumLite {
            PEAKING_COLOR_WHITE(0, 0),
            PEAKING_COLOR_RED(1, 1),
            YELLOW(2, 2),
            BLUE(3, 3);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * For example valueOf(2) returns YELLOW and valueOf(3) returns BLUE; valueOf(4)
             * returns null.
             */
            public static PeakingColor valueOf(int value) {
                switch (value) {
                    case 0:
                        return PEAKING_COLOR_WHITE;
                    case 1:
                        return PEAKING_COLOR_RED;
                    case 2:
                        return YELLOW;
                    case 3:
                        return BLUE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<PeakingColor>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards to PeakingColor.valueOf, the single place that defines the valid numbers.
             */
            private static Internal.EnumLiteMap<PeakingColor>
                    internalValueMap =
                        new Internal.EnumLiteMap<PeakingColor>() {
                            public PeakingColor findValueByNumber(int number) {
                                return PeakingColor.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private PeakingColor(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two constants, WIFI_ONLY at 0 and ANY_NETWORK at 1.
         */
        public enum NetworkUsage
                implements Internal.EnumLite {
            WIFI_ONLY(0, 0),
            ANY_NETWORK(1, 1);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps 0 and 1; any other number returns null rather than falling back to either
             * constant.
             */
            public static NetworkUsage valueOf(int value) {
                switch (value) {
                    case 0:
                        return WIFI_ONLY;
                    case 1:
                        return ANY_NETWORK;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<NetworkUsage>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Shared map instance for NetworkUsage lookups.
             */
            private static Internal.EnumLiteMap<NetworkUsage>
                    internalValueMap =
                        new Internal.EnumLiteMap<NetworkUsage>() {
                            public NetworkUsage findValueByNumber(int number) {
                                return NetworkUsage.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private NetworkUsage(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Four constants numbered 0 to 3, with EXTERNAL_MIC last at 3.
         */
        public enum Mic
                implements Internal.EnumLite {
            ALL_STEREO(0, 0),
            REAR(1, 1),
            MIC_FRONT(2, 2),
            EXTERNAL_MIC(3, 3);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * For example valueOf(1) returns REAR and valueOf(3) returns EXTERNAL_MIC; valueOf(4)
             * returns null.
             */
            public static Mic valueOf(int value) {
                switch (value) {
                    case 0:
                        return ALL_STEREO;
                    case 1:
                        return REAR;
                    case 2:
                        return MIC_FRONT;
                    case 3:
                        return EXTERNAL_MIC;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Mic>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards each number to Mic.valueOf.
             */
            private static Internal.EnumLiteMap<Mic>
                    internalValueMap =
                        new Internal.EnumLiteMap<Mic>() {
                            public Mic findValueByNumber(int number) {
                                return Mic.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Mic(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three constants, MULTI at 0, METERING_MODE_CENTER at 1 and SPOT at 2.
         */
        public enum MeteringMode implements Internal.EnumLite {
            MULTI(0, 0),
            METERING_MODE_CENTER(1, 1),
            SPOT(2, 2);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * valueOf(2) returns SPOT; numbers outside 0 to 2 return null.
             */
            public static MeteringMode valueOf(int value) {
                switch (value) {
                    case 0:
                        return MULTI;
                    case 1:
                        return METERING_MODE_CENTER;
                    case 2:
                        return SPOT;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<MeteringMode>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Single shared forwarder to MeteringMode.valueOf.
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
         * Single-constant enum with number 0 only.
         */
        public enum LevelCalibration
                implements Internal.EnumLite {
            LEVEL_CALIBRATION_START(0, 0);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns LEVEL_CALIBRATION_START for 0 and null for every other number, including
             * negatives.
             */
            public static LevelCalibration valueOf(int value) {
                switch (value) {
                    case 0:
                        return LEVEL_CALIBRATION_START;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<LevelCalibration>
                    internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Forwards lookups to LevelCalibration.valueOf, so only 0 resolves to a constant.
             */
            private static Internal.EnumLiteMap<LevelCalibration>
                    internalValueMap =
                        new Internal.EnumLiteMap<LevelCalibration>() {
                            public LevelCalibration findValueByNumber(int
                                    number) {
                                return LevelCalibration.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            /**
             * Stores both arguments unchanged, here 0 and 0 for the only constant.
             */
            private LevelCalibration(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

    }
}
