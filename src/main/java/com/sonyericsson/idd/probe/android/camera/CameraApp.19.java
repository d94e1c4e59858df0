/*
 * Decodes a protocol buffer lite message whose optional fields are mostly enum values, plus two
 * strings and two zigzag-encoded integers. Builder.mergeFrom reads tags from a CodedInputStream
 * until the end marker. It routes each known tag to a typed setter and hands every other tag to
 * the runtime's unknown-field handling. The setters and clear methods write directly into the
 * fields of the shared result instance, pairing each value with a boolean has-flag, and the
 * builder's has and get methods read those back from the same instance. Each nested enum maps wire
 * numbers to constants through valueOf, which returns null for a number it does not define.
 */
package com.sonyericsson.idd.probe.android.camera;

/**
 * Final outer class; in the code shown it serves only as the enclosing namespace for
 * CameraAppSetting.
 */
public final class CameraApp {
    /**
     * Lite message type; each optional field is stored as a value plus a boolean presence flag,
     * and the shown code fills both in only through Builder.
     */
    public static final class CameraAppSetting extends
            com.google.protobuf.GeneratedMessageLite {
        /**
         * Presence flag for the accessibility field. setAccessibility sets it to true and
         * clearAccessibility sets it back to false; the builder reports it through
         * result.hasAccessibility().
         */
        private boolean hasAccessibility;
    
        /**
         * Enum with a single constant numbered 0. Any other number read for this field gets null
         * from valueOf, and mergeFrom then skips the value.
         */
        public enum Reset implements com.google.protobuf.Internal.EnumLite {
            RESET_START(0, 0);
    
            /**
             * Position of the constant in declaration order, kept beside the wire number; for
             * every constant shown here the two are equal.
             */
            private final int index;
            /**
             * Number written to and read from the wire; getNumber exposes it to the EnumLite
             * contract.
             */
            private final int value;
    
            /**
             * Returns the wire number, not the ordinal or the index, because EnumLite identifies
             * constants by their protocol number.
             */
            @Override
            public final int getNumber() { return value; }
    
            /**
             * Maps a wire number back to its constant. An undefined number such as 5 returns null
             * instead of throwing, so callers must check the result.
             */
            public static Reset valueOf(final int value) {
                switch (value) {
                    case 0: return RESET_START;
                    default: return null;
                }
            }
    
            /**
             * Exposes the shared lookup map, so generic runtime code can resolve numbers for this
             * enum without naming the type.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<Reset>
                    internalGetValueMap() {
                return internalValueMap;
            }
    
            /**
             * Anonymous EnumLiteMap that forwards to valueOf, so both lookup paths agree,
             * including returning null for unknown numbers.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Reset> internalValueMap =
                                  new com.google.protobuf.Internal.EnumLiteMap<Reset>() {
                public Reset findValueByNumber(final int number) {
                    return Reset.valueOf(number);
                }
            };
    
            /**
             * Stores both numbers; it runs once per constant when the enum class is initialized.
             */
            Reset(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
    
        }
    
        /**
         * Two constants, 0 for INTERNAL_STORAGE and 1 for SD_CARD; mergeFrom reads this enum from
         * tag 448, which is field 56 with wire type 0.
         */
        public enum Storage implements com.google.protobuf.Internal.EnumLite {
            INTERNAL_STORAGE(0, 0), SD_CARD(1, 1);
    
            /**
             * Declaration-order position, equal to the wire number for both constants here.
             */
            private final int index;
            private final int value;
    
            @Override
            public final int getNumber() { return value; }
    
            /**
             * Because valueOf uses a switch rather than indexing values(), a negative or
             * out-of-range number yields null instead of an ArrayIndexOutOfBoundsException.
             */
            public static Storage valueOf(final int value) {
                switch (value) {
                    case 0: return INTERNAL_STORAGE;
                    case 1: return SD_CARD;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<Storage>
                    internalGetValueMap() {
                return internalValueMap;
            }
    
            /**
             * Static instance returned to every caller of internalGetValueMap; it keeps no state
             * of its own, so sharing it is harmless.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Storage> internalValueMap =
                                  new com.google.protobuf.Internal.EnumLiteMap<Storage>() {
                public Storage findValueByNumber(final int number) {
                    return Storage.valueOf(number);
                }
            };
    
            /**
             * Called once for each of the two constants with matching index and value.
             */
            Storage(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
    
        }
    
        /**
         * MUTE is 0 and UNMUTE is 1; mergeFrom reads it from tag 456, which is field 57 as a
         * varint.
         */
        public enum StreamMute implements com.google.protobuf.Internal.EnumLite {
            MUTE(0, 0), UNMUTE(1, 1);
    
            private final int index;
            private final int value;
    
            @Override
            public final int getNumber() { return value; }
    
            /**
             * Example: valueOf(1) returns UNMUTE and valueOf(2) returns null, so mergeFrom leaves
             * the stream-mute field and its flag as they were.
             */
            public static StreamMute valueOf(final int value) {
                switch (value) {
                    case 0: return MUTE;
                    case 1: return UNMUTE;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<StreamMute>
                    internalGetValueMap() {
                return internalValueMap;
            }
    
            /**
             * Delegates to valueOf, so it inherits the null result for numbers other than 0 and 1.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<StreamMute> internalValueMap =
                                  new com.google.protobuf.Internal.EnumLiteMap<StreamMute>() {
                public StreamMute findValueByNumber(final int number) {
                    return StreamMute.valueOf(number);
                }
            };
    
            StreamMute(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
    
        }
    
        /**
         * Single constant numbered 0, read by mergeFrom from tag 472, which is field 59 as a
         * varint.
         */
        public enum SwLicense implements com.google.protobuf.Internal.EnumLite {
            SW_LICENSE_START(0, 0);
    
            private final int index;
            private final int value;
    
            @Override
            public final int getNumber() { return value; }
    
            /**
             * Only 0 resolves; every other number yields null, and mergeFrom then drops that
             * value.
             */
            public static SwLicense valueOf(final int value) {
                switch (value) {
                    case 0: return SW_LICENSE_START;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<SwLicense>
                    internalGetValueMap() {
                return internalValueMap;
            }
    
            /**
             * Same forwarding map as in the other enums, bound to SwLicense.valueOf.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<SwLicense> internalValueMap =
                                  new com.google.protobuf.Internal.EnumLiteMap<SwLicense>() {
                public SwLicense findValueByNumber(final int number) {
                    return SwLicense.valueOf(number);
                }
            };
    
            SwLicense(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
    
        }
    
        /**
         * Single constant numbered 0, read by mergeFrom from tag 480, which is field 60 as a
         * varint.
         */
        public enum Tips implements com.google.protobuf.Internal.EnumLite {
            TIPS_START(0, 0);
    
            private final int index;
            private final int value;
    
            @Override
            public final int getNumber() { return value; }
    
            /**
             * Returns TIPS_START for 0 and null for anything else, including negative numbers.
             */
            public static Tips valueOf(final int value) {
                switch (value) {
                    case 0: return TIPS_START;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<Tips>
                    internalGetValueMap() {
                return internalValueMap;
            }
    
            /**
             * Forwards number lookups to Tips.valueOf, so the map and the static method never
             * disagree.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Tips> internalValueMap =
                                  new com.google.protobuf.Internal.EnumLiteMap<Tips>() {
                public Tips findValueByNumber(final int number) {
                    return Tips.valueOf(number);
                }
            };
    
            Tips(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
    
        }
    
        /**
         * ZOOM_TO_FLOWER is 0 and ZOOM_TO_MOUNTAINS is 1; mergeFrom reads it from tag 544, which
         * is field 68 as a varint.
         */
        public enum ManualFocus implements com.google.protobuf.Internal.EnumLite {
            ZOOM_TO_FLOWER(0, 0), ZOOM_TO_MOUNTAINS(1, 1);
    
            private final int index;
            private final int value;
    
            @Override
            public final int getNumber() { return value; }
    
            /**
             * Example: valueOf(0) returns ZOOM_TO_FLOWER, while valueOf(-1) falls to default and
             * returns null.
             */
            public static ManualFocus valueOf(final int value) {
                switch (value) {
                    case 0: return ZOOM_TO_FLOWER;
                    case 1: return ZOOM_TO_MOUNTAINS;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<ManualFocus>
                    internalGetValueMap() {
                return internalValueMap;
            }
    
            /**
             * Lookup map shared by all callers, forwarding to ManualFocus.valueOf.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<ManualFocus> internalValueMap =
                                  new com.google.protobuf.Internal.EnumLiteMap<ManualFocus>() {
                public ManualFocus findValueByNumber(final int number) {
                    return ManualFocus.valueOf(number);
                }
            };
    
            ManualFocus(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
    
        }

        /**
         * Builder for CameraAppSetting. Every mutator changes the result instance in place and
         * returns this, so calls can be chained.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                  CameraAppSetting, Builder> {

            /**
             * Merges fields from input into result and returns when input ends or an end-group tag
             * stops parsing. Fields present in input overwrite values already set, and absent
             * fields are left untouched, so two calls combine two streams, with the later one
             * winning for any field both contain.
             */
            @Override
            public Builder mergeFrom(final com.google.protobuf.CodedInputStream input,
                                     final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws java.io.IOException {
                // Handles one field per iteration. Every exit is a return inside the switch, and
                // any IOException thrown by input propagates to the caller with the fields merged
                // so far already applied.
                while (true) {
                    // A tag packs the field number and wire type as (field << 3) | type. For
                    // example, 8 is field 1 with wire type 0 (varint), and 50 is field 6 with wire
                    // type 2 (length-delimited).
                    final int tag = input.readTag();
                    switch (tag) {
                        // readTag yields 0 at the end of input, which ends the merge normally.
                        case 0:
                            return this;
                        // Java matches case labels regardless of where they appear, so this
                        // default runs only for tags not listed in the switch, even though it
                        // comes first.
                        default: {
                            // parseUnknownField consumes the unknown field; a false return, as for
                            // an end-group tag, ends the merge at that point.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Field 1, read as a varint enum.
                        case 8: {
                            // readEnum returns the raw number without checking it against
                            // Accessibility; the check happens in valueOf on the next line.
                            final int rawValue = input.readEnum();
                            final Accessibility value = Accessibility.valueOf(rawValue);
                            // Unknown numbers are dropped: the setter is not called, so the field
                            // keeps any earlier value and its has-flag is unchanged.
                            if (value != null) {
                                setAccessibility(value);
                            }
                            break;
                        }
                        case 16: {
                            final int rawValue = input.readEnum();
                            final AspectRatio value = AspectRatio.valueOf(rawValue);
                            if (value != null) {
                                setAspectRatio(value);
                            }
                            break;
                        }
                        case 24: {
                            final int rawValue = input.readEnum();
                            final AudioSignals value = AudioSignals.valueOf(rawValue);
                            if (value != null) {
                                setAudioSignals(value);
                            }
                            break;
                        }
                        // Field 4 uses the OnOff enum from CameraAppCommon rather than a type
                        // nested in this class.
                        case 32: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setAutoFrameRate(value);
                            }
                            break;
                        }
                        // Field 5, decoded with the AutoOff enum from CameraAppCommon.
                        case 40: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.AutoOff value = CameraAppCommon.AutoOff.valueOf(rawValue);
                            if (value != null) {
                                setAutoNight(value);
                            }
                            break;
                        }
                        // Field 6 with wire type 2: a length-delimited string that goes straight
                        // to setBokeh, with no enum lookup that could reject it.
                        case 50: {
                            setBokeh(input.readString());
                            break;
                        }
                        case 56: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setBtRemote(value);
                            }
                            break;
                        }
                        // Field 8 is decoded as sint32 with zigzag encoding, so a raw varint of 3
                        // becomes -2 and a raw 4 becomes 2, which keeps small negative values to
                        // one byte.
                        case 64: {
                            setCAndBBrightness(input.readSInt32());
                            break;
                        }
                        // Field 9, also zigzag-decoded, so negative values arrive intact.
                        case 72: {
                            setCAndBColor(input.readSInt32());
                            break;
                        }
                        case 80: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.AutoOff value = CameraAppCommon.AutoOff.valueOf(rawValue);
                            if (value != null) {
                                setCloseUpShooting(value);
                            }
                            break;
                        }
                        case 88: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.AutoOff value = CameraAppCommon.AutoOff.valueOf(rawValue);
                            if (value != null) {
                                setComputationalPhoto(value);
                            }
                            break;
                        }
                        case 96: {
                            final int rawValue = input.readEnum();
                            final ConnectTo value = ConnectTo.valueOf(rawValue);
                            if (value != null) {
                                setConnectTo(value);
                            }
                            break;
                        }
                        case 104: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setContinuousFeedback(value);
                            }
                            break;
                        }
                        case 112: {
                            final int rawValue = input.readEnum();
                            final DigitalZoom value = DigitalZoom.valueOf(rawValue);
                            if (value != null) {
                                setDigitalZoom(value);
                            }
                            break;
                        }
                        case 120: {
                            final int rawValue = input.readEnum();
                            final Disp value = Disp.valueOf(rawValue);
                            if (value != null) {
                                setDisp(value);
                            }
                            break;
                        }
                        // Every tag from here on is 128 or more, so it takes two varint bytes on
                        // the wire. readTag has already decoded it; for example, the bytes 0x80
                        // 0x01 give 128, which is field 16 as a varint.
                        case 128: {
                            final int rawValue = input.readEnum();
                            final DriveMode value = DriveMode.valueOf(rawValue);
                            if (value != null) {
                                setDriveMode(value);
                            }
                            break;
                        }
                        case 136: {
                            final int rawValue = input.readEnum();
                            final DynamicRange value = DynamicRange.valueOf(rawValue);
                            if (value != null) {
                                setDynamicRange(value);
                            }
                            break;
                        }
                        case 144: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setEnduranceMode(value);
                            }
                            break;
                        }
                        case 152: {
                            final int rawValue = input.readEnum();
                            final Ev value = Ev.valueOf(rawValue);
                            if (value != null) {
                                setEv(value);
                            }
                            break;
                        }
                        case 160: {
                            final int rawValue = input.readEnum();
                            final FaceEyeAf value = FaceEyeAf.valueOf(rawValue);
                            if (value != null) {
                                setFaceEyeAf(value);
                            }
                            break;
                        }
                        case 168: {
                            final int rawValue = input.readEnum();
                            final FileFormat value = FileFormat.valueOf(rawValue);
                            if (value != null) {
                                setFileFormat(value);
                            }
                            break;
                        }
                        case 176: {
                            final int rawValue = input.readEnum();
                            final Filter value = Filter.valueOf(rawValue);
                            if (value != null) {
                                setFilter(value);
                            }
                            break;
                        }
                        case 184: {
                            final int rawValue = input.readEnum();
                            final Flash value = Flash.valueOf(rawValue);
                            if (value != null) {
                                setFlash(value);
                            }
                            break;
                        }
                        case 192: {
                            final int rawValue = input.readEnum();
                            final FocusArea value = FocusArea.valueOf(rawValue);
                            if (value != null) {
                                setFocusArea(value);
                            }
                            break;
                        }
                        case 200: {
                            final int rawValue = input.readEnum();
                            final FocusAreaColor value = FocusAreaColor.valueOf(rawValue);
                            if (value != null) {
                                setFocusAreaColor(value);
                            }
                            break;
                        }
                        case 208: {
                            final int rawValue = input.readEnum();
                            final FocusMode value = FocusMode.valueOf(rawValue);
                            if (value != null) {
                                setFocusMode(value);
                            }
                            break;
                        }
                        case 216: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setFocusUI(value);
                            }
                            break;
                        }
                        case 224: {
                            final int rawValue = input.readEnum();
                            final Fps value = Fps.valueOf(rawValue);
                            if (value != null) {
                                setFps(value);
                            }
                            break;
                        }
                        case 232: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setGeoTag(value);
                            }
                            break;
                        }
                        case 240: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setGridLine(value);
                            }
                            break;
                        }
                        case 248: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setHandShutter(value);
                            }
                            break;
                        }
                        case 256: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setHaptic(value);
                            }
                            break;
                        }
                        case 264: {
                            final int rawValue = input.readEnum();
                            final HdrDro value = HdrDro.valueOf(rawValue);
                            if (value != null) {
                                setHdrDro(value);
                            }
                            break;
                        }
                        case 272: {
                            final int rawValue = input.readEnum();
                            final HdrSdr value = HdrSdr.valueOf(rawValue);
                            if (value != null) {
                                setHdrSdr(value);
                            }
                            break;
                        }
                        case 280: {
                            final int rawValue = input.readEnum();
                            final Iso value = Iso.valueOf(rawValue);
                            if (value != null) {
                                setIso(value);
                            }
                            break;
                        }
                        case 288: {
                            final int rawValue = input.readEnum();
                            final LaunchWithCameraKey value = LaunchWithCameraKey.valueOf(rawValue);
                            if (value != null) {
                                setLaunchWithCameraKey(value);
                            }
                            break;
                        }
                        case 296: {
                            final int rawValue = input.readEnum();
                            final Lens value = Lens.valueOf(rawValue);
                            if (value != null) {
                                setLens(value);
                            }
                            break;
                        }
                        case 304: {
                            final int rawValue = input.readEnum();
                            final LensCorrection value = LensCorrection.valueOf(rawValue);
                            if (value != null) {
                                setLensCorrection(value);
                            }
                            break;
                        }
                        case 312: {
                            final int rawValue = input.readEnum();
                            final LevelCalibration value = LevelCalibration.valueOf(rawValue);
                            if (value != null) {
                                setLevelCalibration(value);
                            }
                            break;
                        }
                        case 320: {
                            final int rawValue = input.readEnum();
                            final MeteringMode value = MeteringMode.valueOf(rawValue);
                            if (value != null) {
                                setMeteringMode(value);
                            }
                            break;
                        }
                        case 328: {
                            final int rawValue = input.readEnum();
                            final Mic value = Mic.valueOf(rawValue);
                            if (value != null) {
                                setMic(value);
                            }
                            break;
                        }
                        // Field 42 is decoded with the Mode enum from CameraAppCommon.
                        case 336: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        case 344: {
                            final int rawValue = input.readEnum();
                            final NetworkUsage value = NetworkUsage.valueOf(rawValue);
                            if (value != null) {
                                setNetworkUsage(value);
                            }
                            break;
                        }
                        case 352: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setPeaking(value);
                            }
                            break;
                        }
                        case 360: {
                            final int rawValue = input.readEnum();
                            final PeakingColor value = PeakingColor.valueOf(rawValue);
                            if (value != null) {
                                setPeakingColor(value);
                            }
                            break;
                        }
                        case 368: {
                            final int rawValue = input.readEnum();
                            final PrivacyPolicy value = PrivacyPolicy.valueOf(rawValue);
                            if (value != null) {
                                setPrivacyPolicy(value);
                            }
                            break;
                        }
                        case 376: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setProductShowcase(value);
                            }
                            break;
                        }
                        // Field 48: only 0 maps to RESET_START, so any other number is skipped.
                        case 384: {
                            final int rawValue = input.readEnum();
                            final Reset value = Reset.valueOf(rawValue);
                            if (value != null) {
                                setReset(value);
                            }
                            break;
                        }
                        case 392: {
                            final int rawValue = input.readEnum();
                            final Resolution value = Resolution.valueOf(rawValue);
                            if (value != null) {
                                setResolution(value);
                            }
                            break;
                        }
                        case 400: {
                            final int rawValue = input.readEnum();
                            final SelfTimer value = SelfTimer.valueOf(rawValue);
                            if (value != null) {
                                setSelfTimer(value);
                            }
                            break;
                        }
                        case 408: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setSharpenFaces(value);
                            }
                            break;
                        }
                        case 416: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setSoftSkin(value);
                            }
                            break;
                        }
                        // Field 53 is decoded as ShutterSpeed and stored through setSS.
                        case 424: {
                            final int rawValue = input.readEnum();
                            final ShutterSpeed value = ShutterSpeed.valueOf(rawValue);
                            if (value != null) {
                                setSS(value);
                            }
                            break;
                        }
                        case 432: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setSSUI(value);
                            }
                            break;
                        }
                        case 440: {
                            final int rawValue = input.readEnum();
                            final Stabilization value = Stabilization.valueOf(rawValue);
                            if (value != null) {
                                setStabilization(value);
                            }
                            break;
                        }
                        // Worked example: the wire bytes 0xC0 0x03 decode to tag 448, which is
                        // field 56 as a varint; a following byte 0x01 gives SD_CARD, and 0x02
                        // gives null and is ignored.
                        case 448: {
                            final int rawValue = input.readEnum();
                            final Storage value = Storage.valueOf(rawValue);
                            if (value != null) {
                                setStorage(value);
                            }
                            break;
                        }
                        // Field 57; unknown numbers leave the stream-mute setting as it was.
                        case 456: {
                            final int rawValue = input.readEnum();
                            final StreamMute value = StreamMute.valueOf(rawValue);
                            if (value != null) {
                                setStreamMute(value);
                            }
                            break;
                        }
                        case 464: {
                            final int rawValue = input.readEnum();
                            final StreamVideoQuality value = StreamVideoQuality.valueOf(rawValue);
                            if (value != null) {
                                setStreamVideoQuality(value);
                            }
                            break;
                        }
                        case 472: {
                            final int rawValue = input.readEnum();
                            final SwLicense value = SwLicense.valueOf(rawValue);
                            if (value != null) {
                                setSwLicense(value);
                            }
                            break;
                        }
                        case 480: {
                            final int rawValue = input.readEnum();
                            final Tips value = Tips.valueOf(rawValue);
                            if (value != null) {
                                setTips(value);
                            }
                            break;
                        }
                        case 488: {
                            final int rawValue = input.readEnum();
                            final TouchToAdjust value = TouchToAdjust.valueOf(rawValue);
                            if (value != null) {
                                setTouchToAdjust(value);
                            }
                            break;
                        }
                        case 496: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setTouchTracking(value);
                            }
                            break;
                        }
                        case 504: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setVideoBacklightCollection(value);
                            }
                            break;
                        }
                        // Field 64; 64 << 3 is 512, still a two-byte tag on the wire.
                        case 512: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setVideoLight(value);
                            }
                            break;
                        }
                        case 520: {
                            final int rawValue = input.readEnum();
                            final VolumeKeyAs value = VolumeKeyAs.valueOf(rawValue);
                            if (value != null) {
                                setVolumeKeyAs(value);
                            }
                            break;
                        }
                        case 528: {
                            final int rawValue = input.readEnum();
                            final WB value = WB.valueOf(rawValue);
                            if (value != null) {
                                setWb(value);
                            }
                            break;
                        }
                        case 536: {
                            final int rawValue = input.readEnum();
                            final CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setWindFilter(value);
                            }
                            break;
                        }
                        // Field 68, the last enum field; numbers other than 0 and 1 are skipped.
                        case 544: {
                            final int rawValue = input.readEnum();
                            final ManualFocus value = ManualFocus.valueOf(rawValue);
                            if (value != null) {
                                setManualFocus(value);
                            }
                            break;
                        }
                        // Field 69 with wire type 2: 69 << 3 is 552, plus 2 gives 554. The string
                        // replaces any zoom value read earlier in the same stream.
                        case 554: {
                            setZoom(input.readString());
                            break;
                        }
                    }
                }
            }

            /**
             * Reads presence from result instead of keeping separate builder state, so it reflects
             * every setter call, clear and merge made so far.
             */
            public boolean hasAccessibility() { return result.hasAccessibility(); }
            public Accessibility getAccessibility() { return result.getAccessibility(); }
            /**
             * Throws NullPointerException before touching result, so a rejected call leaves both
             * the flag and the value as they were.
             */
            public Builder setAccessibility(final Accessibility value) {
                if (value == null) { throw new NullPointerException(); }
                // Flag and value are updated together, so hasAccessibility is true only after a
                // non-null set or a merged known value.
                result.hasAccessibility = true;
                result.accessibility_ = value;
                return this;
            }
            /**
             * Clears the flag and restores ACCESSIBILITY_START, so getAccessibility afterwards
             * returns that default rather than the cleared value.
             */
            public Builder clearAccessibility() {
                result.hasAccessibility = false;
                result.accessibility_ = Accessibility.ACCESSIBILITY_START;
                return this;
            }

            /**
             * Delegates to result, like the other presence checks in this builder.
             */
            public boolean hasAspectRatio() { return result.hasAspectRatio(); }
            public AspectRatio getAspectRatio() { return result.getAspectRatio(); }
            /**
             * Same pattern as setAccessibility: a null check first, then the flag and value
             * written together on result.
             */
            public Builder setAspectRatio(final AspectRatio value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasAspectRatio = true;
                result.aspectRatio_ = value;
                return this;
            }
            /**
             * After clearing, the flag is false and getAspectRatio returns FOUR_TO_THREE.
             */
            public Builder clearAspectRatio() {
                result.hasAspectRatio = false;
                result.aspectRatio_ = AspectRatio.FOUR_TO_THREE;
                return this;
            }

            public boolean hasAudioSignals() { return result.hasAudioSignals(); }
            public AudioSignals getAudioSignals() { return result.getAudioSignals(); }
            /**
             * Null is rejected before the flag is set, so a failed call cannot leave the flag true
             * with a stale value.
             */
            public Builder setAudioSignals(final AudioSignals value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasAudioSignals = true;
                result.audioSignals_ = value;
                return this;
            }
            /**
             * After clearing, the flag is false and getAudioSignals returns ALL.
             */
            public Builder clearAudioSignals() {
                result.hasAudioSignals = false;
                result.audioSignals_ = AudioSignals.ALL;
                return this;
            }

            public boolean hasAutoFrameRate() { return result.hasAutoFrameRate(); }
            public CameraAppCommon.OnOff getAutoFrameRate() { return result.getAutoFrameRate(); }
            /**
             * Also reached from mergeFrom for field 4 once valueOf has produced a non-null OnOff.
             */
            public Builder setAutoFrameRate(final CameraAppCommon.OnOff value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasAutoFrameRate = true;
                result.autoFrameRate_ = value;
                return this;
            }
            /**
             * After clearing, the flag is false and getAutoFrameRate returns OFF.
             */
            public Builder clearAutoFrameRate() {
                result.hasAutoFrameRate = false;
                result.autoFrameRate_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            /**
             * Reports whether an AutoOff value has been set, whether directly or through a merged
             * field 5.
             */
            public boolean hasAutoNight() { return result.hasAutoNight(); }
            public CameraAppCommon.AutoOff getAutoNight() { return result.getAutoNight(); }
            /**
             * Same null check and paired flag-and-value update as the other setters; it also
             * receives field 5 from mergeFrom.
             */
            public Builder setAutoNight(final CameraAppCommon.AutoOff value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasAutoNight = true;
                result.autoNight_ = value;
                return this;
            }
        }
    }
}
