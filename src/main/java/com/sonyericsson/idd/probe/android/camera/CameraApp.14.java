/*
 * Holds a protocol-buffer lite message that records camera application state as optional fields:
 * strings, booleans, three nested enums and one enum type declared elsewhere. A Builder owns one
 * mutable message instance and fills it in one of three ways: field by field through setters, by
 * copying the set fields of another message, or by decoding the protobuf wire format from a
 * CodedInputStream. Every field pairs a value with a has-flag, so an explicitly stored default can
 * be told apart from an absent field. The builder is single-use: build() or buildPartial() hands
 * over its message and nulls its reference, so afterwards clear() and build() throw.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Outer holder type with no state of its own; it only nests the message class below.
 */
public  final class CameraApp {

    /**
     * Message whose fields are written only through its Builder, which reaches the private
     * has-flags and values directly; a field's flag becomes true on set and false on clear.
     */
    public static final class CameraAppEnvironment extends
            GeneratedMessageLite {
	
	/**
	 * Each has-flag pairs with the value field after it. The flag, not the value, records whether
	 * the field was set, so a stored empty string or false still counts as present.
	 */
	private boolean hasAutoSs;
        /**
         * String fields start as the empty string, so an unset one holds a non-null value.
         */
        private String autoSs_ = "";
	private boolean hasCaptureTrigger;
        /**
         * Enum fields have no initializer, so they hold null until a setter runs; clearing stores
         * the enum's first constant rather than null.
         */
        private CaptureTrigger captureTrigger_;
	private boolean hasFaceNum;
        private String faceNum_ = "";
	private boolean hasFocusRectType;
        private FocusRectType focusRectType_;
	private boolean hasIsBtAccessaryConnected;
        /**
         * Boolean fields start false; with the flag false this means unset, and with the flag true
         * it means an explicit false.
         */
        private boolean isBtAccessaryConnected_ = false;
	private boolean hasIsCloseupRequired;
        private boolean isCloseupRequired_ = false;
	private boolean hasIsDisplayAccessaryConnected;
        private boolean isDisplayAccessaryConnected_ = false;
	private boolean hasIsEnduranceModeActivated;
        private boolean isEnduranceModeActivated_ = false;
	private boolean hasIsEyeDetected;
        private boolean isEyeDetected_ = false;
	private boolean hasIsFlashIndicate;
        private boolean isFlashIndicate_ = false;
	private boolean hasIsHdrRequired;
        private boolean isHdrRequired_ = false;
	private boolean hasIsNightAvailable;
        private boolean isNightAvailable_ = false;
	private boolean hasIsTracking;
        private boolean isTracking_ = false;
	private boolean hasIso;
        private String iso_ = "";
	private boolean hasManualBurst;
        private String manualBurst_ = "";
	private boolean hasObjectTracking;
        private ObjectTracking objectTracking_;
	private boolean hasOrientation;
        private Orientation orientation_;
	private boolean hasZoom;
        private String zoom_ = "";

        /**
         * Tracking state stored in objectTracking_; each constant carries a wire number, which
         * here equals its position.
         */
        public enum ObjectTracking implements Internal.EnumLite {
            OBJECT_TRACKING_OFF(0, 0),
            OBJECT_TRACKING_TARGET_ON(1, 1),
            OBJECT_TRACKING_TARGET_OFF(2, 2);


            /**
             * Returns the number written to and read from the wire, not the ordinal; the two
             * happen to match for these constants.
             */
            @Override
            public final int getNumber() { return value; }

            /**
             * Maps a wire number back to a constant. Any number outside 0 to 2 gives null, which
             * the parser uses to skip unrecognized values instead of failing.
             */
            public static ObjectTracking valueOf(int value) {
                switch (value) {
                    case 0: return OBJECT_TRACKING_OFF;
                    case 1: return OBJECT_TRACKING_TARGET_ON;
                    case 2: return OBJECT_TRACKING_TARGET_OFF;
                    default: return null;
                }
            }

            /**
             * Exposes the shared lookup object the protobuf runtime uses to resolve numbers to
             * constants of this type.
             */
            public static Internal.EnumLiteMap<ObjectTracking> internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Single stateless instance created when the enum class initializes. It only forwards
             * to valueOf, so both lookup paths give the same null for unknown numbers.
             */
            private static Internal.EnumLiteMap<ObjectTracking> internalValueMap =
                    new Internal.EnumLiteMap<ObjectTracking>() {
                        @Override
                        public ObjectTracking findValueByNumber(int number) {
                            return ObjectTracking.valueOf(number);
                        }
                    };

            /**
             * Second constructor argument, kept alongside the wire number; for every constant here
             * the two are equal.
             */
            private final int index;
            private final int value;

            /**
             * Enum constructors are implicitly private, and each constant's pair is fixed when the
             * class loads.
             */
            private ObjectTracking(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Stored in orientation_. Numbers 0 to 3 map to the constants in declaration order, and
         * clearing resets the field to ORIENTATION_0.
         */
        public enum Orientation implements Internal.EnumLite {
            ORIENTATION_0(0, 0),
            ORIENTATION_90(1, 1),
            ORIENTATION_180(2, 2),
            ORIENTATION_270(3, 3);


            @Override
            public final int getNumber() { return value; }

            /**
             * Lookup for the parser: 3 gives ORIENTATION_270, while 4 or any negative number gives
             * null and the field is left as it was.
             */
            public static Orientation valueOf(int value) {
                switch (value) {
                    case 0: return ORIENTATION_0;
                    case 1: return ORIENTATION_90;
                    case 2: return ORIENTATION_180;
                    case 3: return ORIENTATION_270;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Orientation> internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Same forwarding map as in the other enums, so unknown numbers resolve to null here
             * too.
             */
            private static Internal.EnumLiteMap<Orientation> internalValueMap =
                    new Internal.EnumLiteMap<Orientation>() {
                        @Override
                        public Orientation findValueByNumber(int number) {
                            return Orientation.valueOf(number);
                        }
                    };

            private final int index;
            private final int value;

            private Orientation(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Stored in focusRectType_ with wire numbers 0 to 3; HUMAN_FACE is what clearing restores.
         */
        public enum FocusRectType implements Internal.EnumLite {
            HUMAN_FACE(0, 0),
            HUMAN_BODY(1, 1),
            ANIMAL_FACE(2, 2),
            ANIMAL_BODY(3, 3);


            @Override
            public final int getNumber() { return value; }

            /**
             * Returns null for numbers outside 0 to 3, for example 7. A stream carrying such a
             * value therefore leaves the builder's focusRectType_ unchanged.
             */
            public static FocusRectType valueOf(int value) {
                switch (value) {
                    case 0: return HUMAN_FACE;
                    case 1: return HUMAN_BODY;
                    case 2: return ANIMAL_FACE;
                    case 3: return ANIMAL_BODY;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<FocusRectType> internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Stateless forwarder to valueOf, shared by every caller.
             */
            private static Internal.EnumLiteMap<FocusRectType> internalValueMap =
                    new Internal.EnumLiteMap<FocusRectType>() {
                        @Override
                        public FocusRectType findValueByNumber(int number) {
                            return FocusRectType.valueOf(number);
                        }
                    };

            private final int index;
            private final int value;

            private FocusRectType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Mutable front end for one message instance. Every getter and has-method reads straight
         * from result, and every setter writes into it.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<
                  CameraAppEnvironment, Builder> {
            /**
             * The message under construction. It is non-null from create() until build or
             * buildPartial hands it out, then null permanently, because clear() refuses to replace
             * it.
             */
            private CameraAppEnvironment result;

            /**
             * Private so that builders come only from create(), which guarantees result is set.
             */
            private Builder() {}

            /**
             * Pairs a new builder with a fresh empty message; clone() relies on this too.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppEnvironment();
                return builder;
            }

            @Override
            protected CameraAppEnvironment internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppEnvironment();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppEnvironment getDefaultInstanceForType() {
                return CameraAppEnvironment.getDefaultInstance();
            }

            /**
             * Delegates the required-field check to the message itself.
             */
            public boolean isInitialized() {
                return result.isInitialized();
            }
            /**
             * Checks initialization only while result exists. If the builder was already consumed,
             * the check is skipped and buildPartial raises the IllegalStateException instead.
             */
            public CameraAppEnvironment build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used after parsing. A missing required field surfaces as
             * InvalidProtocolBufferException, the checked parse error, instead of the unchecked
             * exception that build() throws.
             */
            private CameraAppEnvironment buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands out the message without the initialization check and nulls result, so the
             * returned object can no longer be changed through this builder; a second call throws.
             */
            public CameraAppEnvironment buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Keeps the reference before clearing the field, because the builder must forget
                // the message yet still return it.
                CameraAppEnvironment returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Copies only fields whose has-flag is set in other, overwriting the builder's value
             * for those and leaving all others untouched. For example, merging a message with only
             * zoom set changes zoom and nothing else.
             */
            public Builder mergeFrom(CameraAppEnvironment other) {
                // Identity check, not equality: only the shared default instance takes this
                // shortcut. A message equal in content but a different instance still goes through
                // all eighteen field checks.
                if (other == CameraAppEnvironment.getDefaultInstance()) return this;
                // Going through the setters keeps the has-flags consistent and reapplies their
                // null checks.
                if (other.hasAutoSs()) {
                    setAutoSs(other.getAutoSs());
                }
                if (other.hasCaptureTrigger()) {
                    setCaptureTrigger(other.getCaptureTrigger());
                }
                if (other.hasFaceNum()) {
                    setFaceNum(other.getFaceNum());
                }
                if (other.hasFocusRectType()) {
                    setFocusRectType(other.getFocusRectType());
                }
                if (other.hasIsBtAccessaryConnected()) {
                    setIsBtAccessaryConnected(other.getIsBtAccessaryConnected());
                }
                if (other.hasIsCloseupRequired()) {
                    setIsCloseupRequired(other.getIsCloseupRequired());
                }
                if (other.hasIsDisplayAccessaryConnected()) {
                    setIsDisplayAccessaryConnected(other.getIsDisplayAccessaryConnected());
                }
                if (other.hasIsEnduranceModeActivated()) {
                    setIsEnduranceModeActivated(other.getIsEnduranceModeActivated());
                }
                if (other.hasIsEyeDetected()) {
                    setIsEyeDetected(other.getIsEyeDetected());
                }
                if (other.hasIsFlashIndicate()) {
                    setIsFlashIndicate(other.getIsFlashIndicate());
                }
                if (other.hasIsHdrRequired()) {
                    setIsHdrRequired(other.getIsHdrRequired());
                }
                if (other.hasIsNightAvailable()) {
                    setIsNightAvailable(other.getIsNightAvailable());
                }
                if (other.hasIsTracking()) {
                    setIsTracking(other.getIsTracking());
                }
                if (other.hasIso()) {
                    setIso(other.getIso());
                }
                if (other.hasManualBurst()) {
                    setManualBurst(other.getManualBurst());
                }
                if (other.hasObjectTracking()) {
                    setObjectTracking(other.getObjectTracking());
                }
                if (other.hasOrientation()) {
                    setOrientation(other.getOrientation());
                }
                if (other.hasZoom()) {
                    setZoom(other.getZoom());
                }
                return this;
            }

            /**
             * Reads tags until the input ends, decoding each known field into the matching setter.
             * A field seen twice ends with the later value, since each setter overwrites.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Loops until readTag returns 0, which marks the end of input, or until
                // parseUnknownField returns false.
                while (true) {
                    int tag = input.readTag();
                    // Each tag is the field number shifted left three bits plus the wire type. For
                    // example, 10 is field 1 with type 2 (length-delimited) and 16 is field 2 with
                    // type 0 (varint), so the cases run 10, 16, 26 and so on up to 146 for field
                    // 18.
                    switch (tag) {
                        case 0:
                            return this;
                        // Field 1, read by readString as a UTF-8 decoded string.
                        case 10: {
                            setAutoSs(input.readString());
                            break;
                        }
                        case 16: {
                            // The enum number is read as a varint first. An unknown number yields
                            // null from valueOf and is dropped, leaving the builder's previous
                            // capture trigger and its flag unchanged.
                            int value = input.readEnum();
                            CaptureTrigger valueIsSet =
                                    CaptureTrigger.valueOf(value);
                            if (valueIsSet != null) {
                                setCaptureTrigger(valueIsSet);
                            }
                            break;
                        }
                        // Tag 26 is field 3 with the same string handling as field 1.
                        case 26: {
                            setFaceNum(input.readString());
                            break;
                        }
                        case 32: {
                            // Field 4, tag 32 (4 << 3, varint); unknown numbers are dropped just
                            // as for field 2.
                            int value = input.readEnum();
                            FocusRectType valueIsSet =
                                    FocusRectType.valueOf(value);
                            if (valueIsSet != null) {
                                setFocusRectType(valueIsSet);
                            }
                            break;
                        }
                        case 40: {
                            // Tag 40 is field 5 as a varint; fields 5 through 13 are all booleans,
                            // read by readBool, which treats any nonzero value as true.
                            setIsBtAccessaryConnected(input.readBool());
                            break;
                        }
                        case 48: {
                            setIsCloseupRequired(input.readBool());
                            break;
                        }
                        case 56: {
                            setIsDisplayAccessaryConnected(input.readBool());
                            break;
                        }
                        case 64: {
                            setIsEnduranceModeActivated(input.readBool());
                            break;
                        }
                        case 72: {
                            setIsEyeDetected(input.readBool());
                            break;
                        }
                        case 80: {
                            setIsFlashIndicate(input.readBool());
                            break;
                        }
                        case 88: {
                            setIsHdrRequired(input.readBool());
                            break;
                        }
                        case 96: {
                            setIsNightAvailable(input.readBool());
                            break;
                        }
                        case 104: {
                            setIsTracking(input.readBool());
                            break;
                        }
                        // Tags 114 and 122 are fields 14 and 15, both length-delimited strings (14
                        // << 3 = 112, plus wire type 2).
                        case 114: {
                            setIso(input.readString());
                            break;
                        }
                        case 122: {
                            setManualBurst(input.readString());
                            break;
                        }
                        // Tag 128 is field 16 as a varint (16 << 3 = 128). On the wire this tag
                        // takes two bytes, but readTag returns the whole number, so the case value
                        // is unaffected.
                        case 128: {
                            int value = input.readEnum();
                            ObjectTracking valueIsSet =
                                    ObjectTracking.valueOf(value);
                            if (valueIsSet != null) {
                                setObjectTracking(valueIsSet);
                            }
                            break;
                        }
                        case 136: {
                            // Tag 136 is field 17; Orientation.valueOf discards any number above
                            // 3.
                            int value = input.readEnum();
                            Orientation valueIsSet =
                                    Orientation.valueOf(value);
                            if (valueIsSet != null) {
                                setOrientation(valueIsSet);
                            }
                            break;
                        }
                        // Tag 146 is field 18, length-delimited: 18 << 3 = 144, plus wire type 2.
                        case 146: {
                            setZoom(input.readString());
                            break;
                        }
                        // Any other tag goes to parseUnknownField, including a known field number
                        // with an unexpected wire type, such as tag 8 (field 1 as a varint). A
                        // false return stops parsing and returns the builder as it stands.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Builder accessors read through to result, so they reflect every setter call and
             * merge applied so far; they need a builder that has not yet been built.
             */
            public boolean hasAutoSs() {
                return result.hasAutoSs();
            }

            public String getAutoSs() {
                return result.getAutoSs();
            }

            /**
             * Rejects null explicitly, so a string field whose flag is true never holds null.
             */
            public Builder setAutoSs(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasAutoSs = true;
                result.autoSs_ = value;
                return this;
            }
            /**
             * Resets to the default instance's value, which is also what an unset field holds, and
             * drops the flag.
             */
            public Builder clearAutoSs() {
                result.hasAutoSs = false;
                result.autoSs_ = getDefaultInstance().getAutoSs();
                return this;
            }

            public boolean hasCaptureTrigger() {
                return result.hasCaptureTrigger();
            }

            public CaptureTrigger getCaptureTrigger() {
                return result.getCaptureTrigger();
            }

            /**
             * Accepts any non-null constant of the externally declared enum; parsing reaches this
             * only with a value its valueOf accepted.
             */
            public Builder setCaptureTrigger(CaptureTrigger value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasCaptureTrigger = true;
                result.captureTrigger_ = value;
                return this;
            }
            public Builder clearCaptureTrigger() {
                result.hasCaptureTrigger = false;
                // Clearing stores CAMERA_KEY rather than null, so a cleared builder holds a
                // constant while hasCaptureTrigger is false.
                result.captureTrigger_ = CaptureTrigger.CAMERA_KEY;
                return this;
            }

            public boolean hasFaceNum() {
                return result.hasFaceNum();
            }

            public String getFaceNum() {
                return result.getFaceNum();
            }

            /**
             * Same null rule as the other string setters; the value is stored as given.
             */
            public Builder setFaceNum(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasFaceNum = true;
                result.faceNum_ = value;
                return this;
            }
            public Builder clearFaceNum() {
                result.hasFaceNum = false;
                result.faceNum_ = getDefaultInstance().getFaceNum();
                return this;
            }

            public boolean hasFocusRectType() {
                return result.hasFocusRectType();
            }

            public FocusRectType getFocusRectType() {
                return result.getFocusRectType();
            }

            /**
             * Parsing calls this only for numbers 0 to 3, and any caller must pass a non-null
             * constant.
             */
            public Builder setFocusRectType(FocusRectType value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasFocusRectType = true;
                result.focusRectType_ = value;
                return this;
            }
            public Builder clearFocusRectType() {
                result.hasFocusRectType = false;
                // Restores HUMAN_FACE, the constant for number 0, rather than null.
                result.focusRectType_ = FocusRectType.HUMAN_FACE;
                return this;
            }

            public boolean hasIsBtAccessaryConnected() {
                return result.hasIsBtAccessaryConnected();
            }

            public boolean getIsBtAccessaryConnected() {
                return result.getIsBtAccessaryConnected();
            }

            /**
             * Boolean setters need no null check. Storing false still marks the field present,
             * which mergeFrom then copies into another builder.
             */
            public Builder setIsBtAccessaryConnected(boolean value) {
                result.hasIsBtAccessaryConnected = true;
                result.isBtAccessaryConnected_ = value;
                return this;
            }
            public Builder clearIsBtAccessaryConnected() {
                result.hasIsBtAccessaryConnected = false;
                // Clearing writes false directly, matching the field's initial value.
                result.isBtAccessaryConnected_ = false;
                return this;
            }

            public boolean hasIsCloseupRequired() {
                return result.hasIsCloseupRequired();
            }

            public boolean getIsCloseupRequired() {
                return result.getIsCloseupRequired();
            }

            public Builder setIsCloseupRequired(boolean value) {
                result.hasIsCloseupRequired = true;
                result.isCloseupRequired_ = value;
                return this;
            }
            public Builder clearIsCloseupRequired() {
                result.hasIsCloseupRequired = false;
                result.isCloseupRequired_ = false;
                return this;
            }

            public boolean hasIsDisplayAccessaryConnected() {
                return result.hasIsDisplayAccessaryConnected();
            }

            public boolean getIsDisplayAccessaryConnected() {
                return result.getIsDisplayAccessaryConnected();
            }

            public Builder setIsDisplayAccessaryConnected(boolean value) {
                result.hasIsDisplayAccessaryConnected = true;
                result.isDisplayAccessaryConnected_ = value;
                return this;
            }
            public Builder clearIsDisplayAccessaryConnected() {
                result.hasIsDisplayAccessaryConnected = false;
                result.isDisplayAccessaryConnected_ = false;
                return this;
            }

            public boolean hasIsEnduranceModeActivated() {
                return result.hasIsEnduranceModeActivated();
            }

            public boolean getIsEnduranceModeActivated() {
                return result.getIsEnduranceModeActivated();
            }

            /**
             * Like every boolean setter, this sets the flag and the value together, so has and get
             * never disagree about presence.
             */
            public Builder setIsEnduranceModeActivated(boolean value) {
                result.hasIsEnduranceModeActivated = true;
                result.isEnduranceModeActivated_ = value;
                return this;
            }
            public Builder clearIsEnduranceModeActivated() {
                result.hasIsEnduranceModeActivated = false;
                result.isEnduranceModeActivated_ = false;
                return this;
            }

            public boolean hasIsEyeDetected() {
                return result.hasIsEyeDetected();
            }

            public boolean getIsEyeDetected() {
                return result.getIsEyeDetected();
            }

            /**
             * Sets the flag even when value is false, so the false is kept through later merges.
             */
            public Builder setIsEyeDetected(boolean value) {
                result.hasIsEyeDetected = true;
                result.isEyeDetected_ = value;
                return this;
            }
            public Builder clearIsEyeDetected() {
                result.hasIsEyeDetected = false;
                result.isEyeDetected_ = false;
                return this;
            }

            public boolean hasIsFlashIndicate() {
                return result.hasIsFlashIndicate();
            }

            public boolean getIsFlashIndicate() {
                return result.getIsFlashIndicate();
            }

            public Builder setIsFlashIndicate(boolean value) {
                result.hasIsFlashIndicate = true;
                result.isFlashIndicate_ = value;
                return this;
            }
            public Builder clearIsFlashIndicate() {
                result.hasIsFlashIndicate = false;
                result.isFlashIndicate_ = false;
                return this;
            }

            public boolean hasIsHdrRequired() {
                return result.hasIsHdrRequired();
            }

            public boolean getIsHdrRequired() {
                return result.getIsHdrRequired();
            }

            public Builder setIsHdrRequired(boolean value) {
                result.hasIsHdrRequired = true;
                result.isHdrRequired_ = value;
                return this;
            }
            public Builder clearIsHdrRequired() {
                result.hasIsHdrRequired = false;
                result.isHdrRequired_ = false;
                return this;
            }

            public boolean hasIsNightAvailable() {
                return result.hasIsNightAvailable();
            }

            public boolean getIsNightAvailable() {
                return result.getIsNightAvailable();
            }

            /**
             * Same pattern: the flag records presence, and the boolean records the stored answer.
             */
            public Builder setIsNightAvailable(boolean value) {
                result.hasIsNightAvailable = true;
                result.isNightAvailable_ = value;
                return this;
            }
            public Builder clearIsNightAvailable() {
                result.hasIsNightAvailable = false;
                result.isNightAvailable_ = false;
                return this;
            }

            public boolean hasIsTracking() {
                return result.hasIsTracking();
            }

            public boolean getIsTracking() {
                return result.getIsTracking();
            }

            public Builder setIsTracking(boolean value) {
                result.hasIsTracking = true;
                result.isTracking_ = value;
                return this;
            }
            public Builder clearIsTracking() {
                result.hasIsTracking = false;
                result.isTracking_ = false;
                return this;
            }

            public boolean hasIso() {
                return result.hasIso();
            }

            public String getIso() {
                return result.getIso();
            }

            /**
             * String setter for field 14; null throws before anything is changed.
             */
            public Builder setIso(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasIso = true;
                result.iso_ = value;
                return this;
            }
            public Builder clearIso() {
                result.hasIso = false;
                result.iso_ = getDefaultInstance().getIso();
                return this;
            }

            public boolean hasManualBurst() {
                return result.hasManualBurst();
            }

            public String getManualBurst() {
                return result.getManualBurst();
            }

            /**
             * String setter for field 15; the has-flag is set only after the null check passes.
             */
            public Builder setManualBurst(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasManualBurst = true;
                result.manualBurst_ = value;
                return this;
            }
            public Builder clearManualBurst() {
                result.hasManualBurst = false;
                result.manualBurst_ = getDefaultInstance().getManualBurst();
                return this;
            }

            public boolean hasObjectTracking() {
                return result.hasObjectTracking();
            }

            public ObjectTracking getObjectTracking() {
                return result.getObjectTracking();
            }

            /**
             * Same null rule as the other enum setters; parsing calls it only for numbers 0 to 2.
             */
            public Builder setObjectTracking(ObjectTracking value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasObjectTracking = true;
                result.objectTracking_ = value;
                return this;
            }
            public Builder clearObjectTracking() {
                result.hasObjectTracking = false;
                // Restores the number-0 constant, so a cleared field never holds null.
                result.objectTracking_ = ObjectTracking.OBJECT_TRACKING_OFF;
                return this;
            }

            public boolean hasOrientation() {
                return result.hasOrientation();
            }

            public Orientation getOrientation() {
                return result.getOrientation();
            }

            /**
             * Parsing reaches this only for numbers 0 to 3; direct callers must pass a non-null
             * constant.
             */
            public Builder setOrientation(Orientation value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasOrientation = true;
                result.orientation_ = value;
                return this;
            }
            public Builder clearOrientation() {
                result.hasOrientation = false;
                // Resets to the number-0 constant and marks the field absent.
                result.orientation_ = Orientation.ORIENTATION_0;
                return this;
            }

            public boolean hasZoom() {
                return result.hasZoom();
            }

            public String getZoom() {
                return result.getZoom();
            }

            /**
             * Setter for field 18, the last tag the parser recognizes; null throws before any
             * state changes.
             */
            public Builder setZoom(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasZoom = true;
                result.zoom_ = value;
                return this;
            }
            /**
             * Restores the default instance's value and drops the flag, as for every other string
             * field.
             */
            public Builder clearZoom() {
                result.hasZoom = false;
                result.zoom_ = getDefaultInstance().getZoom();
                return this;
            }
        }
    }

}
