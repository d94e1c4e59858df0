/*
 * Defines a protocol-buffer-lite message for a video recording session, a second message for a
 * camera environment, and the enums for their coded fields. A caller gets a
 * CameraAppVideoEnvironment.Builder, fills it with setters or by merging another message or a
 * CodedInputStream, then calls build() once. All state lives in one message object owned by the
 * builder, and build() hands that object out. Each optional field is stored as a value plus a
 * has-flag, so that a field set to its default value can be told apart from one that was never
 * set. Tag numbers in the stream parser follow the protobuf rule tag = (field number << 3) | wire
 * type.
 */
package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Outer holder class; it only groups the message types, and the static block of
 * CameraAppEnvironment calls CameraApp.internalForceInit() on it.
 */
public final class CameraApp {

    /**
     * Message with fourteen optional fields describing one recording. Fields are read through the
     * has and get accessors that its Builder forwards to.
     */
    public static final class CameraAppVideoEnvironment extends
            GeneratedMessageLite {
        /**
         * Coded values for the capture-trigger field. getNumber() gives the number written to the
         * wire, and valueOf maps a wire number back to a constant.
         */
        public enum CaptureTrigger implements Internal.EnumLite {
            CAMERA_KEY(0, 0), VOLUME_KEY(1, 1), SELF_TIMER(2, 2), SW_KEY(3, 3), OTHER(
                    4, 4);

            /**
             * Position of the constant in the declaration. It matches value for every constant
             * here, but getNumber() never reads it.
             */
            private final int index;
            /**
             * Number used on the wire; getNumber() returns this, and valueOf(int) must stay in
             * step with it when constants are added or renumbered.
             */
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null instead of throwing for numbers outside 0..4, so callers can skip
             * values sent by a newer schema. For example valueOf(5) gives null, and the stream
             * parser then leaves the field unchanged.
             */
            public static CaptureTrigger valueOf(int value) {
                switch (value) {
                case 0:
                    return CAMERA_KEY;
                case 1:
                    return VOLUME_KEY;
                case 2:
                    return SELF_TIMER;
                case 3:
                    return SW_KEY;
                case 4:
                    return OTHER;
                default:
                    return null;
                }
            }

            /**
             * Gives the protobuf runtime a number-to-constant lookup without reflection. It
             * returns the single shared map instance.
             */
            public static Internal.EnumLiteMap<CaptureTrigger> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Delegates to valueOf, so an unknown number also gives null here. It is static and
             * created once when the enum class loads.
             */
            private static Internal.EnumLiteMap<CaptureTrigger> internalValueMap = new Internal.EnumLiteMap<CaptureTrigger>() {
                @Override
                public CaptureTrigger findValueByNumber(final int number) {
                    return CaptureTrigger.valueOf(number);
                }
            };

            private CaptureTrigger(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Coded reason a recording ended; numbers 0..2 are valid on the wire.
         */
        public enum StopFactor implements Internal.EnumLite {
            USER_STOP(0, 0), THERMAL_STOP(1, 1), STOP_FACTOR_OTHER(2, 2);

            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Null for any number other than 0, 1 or 2, following the same skip-unknown rule as
             * CaptureTrigger.valueOf.
             */
            public static StopFactor valueOf(int value) {
                switch (value) {
                case 0:
                    return USER_STOP;
                case 1:
                    return THERMAL_STOP;
                case 2:
                    return STOP_FACTOR_OTHER;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<StopFactor> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<StopFactor> internalValueMap = new Internal.EnumLiteMap<StopFactor>() {
                @Override
                public StopFactor findValueByNumber(final int number) {
                    return StopFactor.valueOf(number);
                }
            };

            private StopFactor(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Coded rotation of the device. Constants are numbered 0..3 in quarter-turn steps, so
         * ORIENTATION_270 is sent as 3, not as 270.
         */
        public enum Orientation implements Internal.EnumLite {
            ORIENTATION_0(0, 0), ORIENTATION_90(1, 1), ORIENTATION_180(2, 2), ORIENTATION_270(
                    3, 3);

            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps 0..3 to the four rotations; any other number, including 90 or 270, gives null.
             */
            public static Orientation valueOf(int value) {
                switch (value) {
                case 0:
                    return ORIENTATION_0;
                case 1:
                    return ORIENTATION_90;
                case 2:
                    return ORIENTATION_180;
                case 3:
                    return ORIENTATION_270;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<Orientation> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<Orientation> internalValueMap = new Internal.EnumLiteMap<Orientation>() {
                @Override
                public Orientation findValueByNumber(final int number) {
                    return Orientation.valueOf(number);
                }
            };

            private Orientation(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Each hasX flag is set true only by the matching builder setter and set false by the
         * matching clear method. mergeFrom(other) copies a field only when its flag is true.
         */
        private boolean hasCaptureTrigger;
        /**
         * Enum field with no initializer. The builder's clear method resets it to CAMERA_KEY
         * rather than null.
         */
        private CaptureTrigger captureTrigger_;
        private boolean hasCountOfPause;
        /**
         * Counters parsed with readSInt32 (ZigZag encoding), so negative values stay small on the
         * wire; stored as a plain int.
         */
        private int countOfPause_ = 0;
        private boolean hasCountOfSnapshot;
        private int countOfSnapshot_ = 0;
        private boolean hasCountOfZoom;
        private int countOfZoom_ = 0;
        private boolean hasFaceNum;
        /**
         * Free-text field; setters reject null, so it is non-null whenever set through the
         * builder.
         */
        private String faceNum_ = "";
        private boolean hasIsBtAccessaryConnected;
        private boolean isBtAccessaryConnected_ = false;
        private boolean hasIsCloseupRequired;
        private boolean isCloseupRequired_ = false;
        private boolean hasIsDisplayAccessaryConnected;
        private boolean isDisplayAccessaryConnected_ = false;
        private boolean hasIsEnduranceModeActivated;
        private boolean isEnduranceModeActivated_ = false;
        private boolean hasIsEyeDetected;
        private boolean isEyeDetected_ = false;
        private boolean hasOrientation;
        private Orientation orientation_;
        private boolean hasRecDuration;
        /**
         * Parsed with readSInt64 from tag 96, which is field 12 with varint wire type (12 << 3 =
         * 96).
         */
        private long recDuration_ = 0L;
        private boolean hasStopFactor;
        private StopFactor stopFactor_;
        private boolean hasZoom;
        private String zoom_ = "";

        /**
         * Mutable builder that writes straight into one message instance. That instance is handed
         * out by buildPartial(), after which the builder cannot be reused.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<CameraAppVideoEnvironment, Builder> {
            /**
             * The message being filled. It is non-null from create() until buildPartial() runs,
             * and every setter and getter writes or reads it directly.
             */
            private CameraAppVideoEnvironment result;

            private Builder() {
            }

            /**
             * The only way to make a builder. It pairs the builder with a fresh empty message,
             * because the constructor alone leaves result null.
             */
            private static Builder create() {
                final Builder builder = new Builder();
                builder.result = new CameraAppVideoEnvironment();
                return builder;
            }

            @Override
            protected CameraAppVideoEnvironment internalGetResult() {
                return result;
            }

            /**
             * Discards the current message by replacing it with a new one rather than clearing
             * each field. It throws once build() has nulled result.
             */
            @Override
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppVideoEnvironment();
                return this;
            }

            @Override
            public Builder clone() {
                return Builder.create().mergeFrom(result);
            }

            @Override
            public CameraAppVideoEnvironment getDefaultInstanceForType() {
                return CameraAppVideoEnvironment.getDefaultInstance();
            }

            /**
             * Forwards to the message's own check; build() and buildParsed() both depend on it.
             */
            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }
            /**
             * When result is already null, the check is skipped and buildPartial() throws
             * IllegalStateException, so a second build() reports reuse instead of an uninitialized
             * message.
             */
            @Override
            public CameraAppVideoEnvironment build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used after parsing: a missing required field is turned into
             * InvalidProtocolBufferException, the exception type parse callers expect.
             */
            private CameraAppVideoEnvironment buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Skips the initialization check. It transfers ownership of the message to the caller
             * and nulls result, so later build(), buildPartial() and clear() calls throw.
             */
            @Override
            public CameraAppVideoEnvironment buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                final CameraAppVideoEnvironment returnMe = result;
                // Dropping the reference stops the builder from changing a message that has
                // already been returned.
                result = null;
                return returnMe;
            }

            /**
             * Copies every field that is set in other, overwriting this builder's value for that
             * field; fields not set in other are left alone.
             */
            @Override
            public Builder mergeFrom(final CameraAppVideoEnvironment other) {
                // Identity check: the default instance has no fields set, so merging it would
                // change nothing.
                if (other == CameraAppVideoEnvironment.getDefaultInstance()) {
                    return this;
                }
                // Setters are reused for copying, so their null checks and has-flag updates apply
                // the same way as for direct calls.
                if (other.hasCaptureTrigger()) {
                    setCaptureTrigger(other.getCaptureTrigger());
                }
                if (other.hasCountOfPause()) {
                    setCountOfPause(other.getCountOfPause());
                }
                if (other.hasCountOfSnapshot()) {
                    setCountOfSnapshot(other.getCountOfSnapshot());
                }
                if (other.hasCountOfZoom()) {
                    setCountOfZoom(other.getCountOfZoom());
                }
                if (other.hasFaceNum()) {
                    setFaceNum(other.getFaceNum());
                }
                if (other.hasIsBtAccessaryConnected()) {
                    setIsBtAccessaryConnected(other.getIsBtAccessaryConnected());
                }
                if (other.hasIsCloseupRequired()) {
                    setIsCloseupRequired(other.getIsCloseupRequired());
                }
                if (other.hasIsDisplayAccessaryConnected()) {
                    setIsDisplayAccessaryConnected(
                            other.getIsDisplayAccessaryConnected());
                }
                if (other.hasIsEnduranceModeActivated()) {
                    setIsEnduranceModeActivated(
                            other.getIsEnduranceModeActivated());
                }
                if (other.hasIsEyeDetected()) {
                    setIsEyeDetected(other.getIsEyeDetected());
                }
                if (other.hasOrientation()) {
                    setOrientation(other.getOrientation());
                }
                if (other.hasRecDuration()) {
                    setRecDuration(other.getRecDuration());
                }
                if (other.hasStopFactor()) {
                    setStopFactor(other.getStopFactor());
                }
                if (other.hasZoom()) {
                    setZoom(other.getZoom());
                }
                return this;
            }

            /**
             * Reads fields until end of input and applies each through its setter. A field that
             * appears twice keeps the last value read, since each setter overwrites.
             */
            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extReg)
                    throws IOException {
                while (true) {
                    // readTag() returns 0 at end of input, which ends the loop in case 0.
                    final int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    // Tags not listed below go to parseUnknownField; a false result (for example
                    // an end-group tag) stops parsing, while true keeps the loop going. The
                    // position of default in the switch does not affect matching.
                    default:
                        if (!parseUnknownField(input, extReg, tag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    case 8: {
                        final int rawValue = input.readEnum();
                        final CaptureTrigger value = CaptureTrigger.valueOf(rawValue);
                        // An unknown enum number is read and then discarded, so the has-flag stays
                        // as it was instead of holding null.
                        if (value != null) {
                            setCaptureTrigger(value);
                        }
                        break;
                    }
                    // Tags 16, 24 and 32 are fields 2, 3 and 4, all varints.
                    case 16: {
                        // readSInt32 undoes ZigZag encoding: raw 3 becomes -2 and raw 4 becomes 2.
                        setCountOfPause(input.readSInt32());
                        break;
                    }
                    case 24: {
                        setCountOfSnapshot(input.readSInt32());
                        break;
                    }
                    case 32: {
                        setCountOfZoom(input.readSInt32());
                        break;
                    }
                    // Tag 42 is field 5 with length-delimited wire type (5 << 3 = 40, plus 2).
                    case 42: {
                        setFaceNum(input.readString());
                        break;
                    }
                    // Tags 48 to 80 step by 8, covering the boolean fields 6 through 10 as
                    // varints.
                    case 48: {
                        setIsBtAccessaryConnected(input.readBool());
                        break;
                    }
                    case 56: {
                        setIsCloseupRequired(input.readBool());
                        break;
                    }
                    case 64: {
                        setIsDisplayAccessaryConnected(input.readBool());
                        break;
                    }
                    case 72: {
                        setIsEnduranceModeActivated(input.readBool());
                        break;
                    }
                    case 80: {
                        setIsEyeDetected(input.readBool());
                        break;
                    }
                    // Tag 88 is field 11; this parses as the Orientation enum number 0..3, not as
                    // a degree value.
                    case 88: {
                        final int rawValue = input.readEnum();
                        final Orientation value = Orientation.valueOf(rawValue);
                        if (value != null) {
                            setOrientation(value);
                        }
                        break;
                    }
                    case 96: {
                        setRecDuration(input.readSInt64());
                        break;
                    }
                    // Tag 104 is field 13; unknown StopFactor numbers are dropped the same way as
                    // in the other enum cases.
                    case 104: {
                        final int rawValue = input.readEnum();
                        final StopFactor value = StopFactor.valueOf(rawValue);
                        if (value != null) {
                            setStopFactor(value);
                        }
                        break;
                    }
                    // Tag 114 is field 14 (14 << 3 = 112, plus 2 for length-delimited), the last
                    // field handled.
                    case 114: {
                        setZoom(input.readString());
                        break;
                    }
                    }
                }
            }
            public boolean hasCaptureTrigger() {
                return result.hasCaptureTrigger();
            }

            public CaptureTrigger getCaptureTrigger() {
                return result.getCaptureTrigger();
            }

            /**
             * Null is rejected before any state changes, so a failed call leaves both the flag and
             * the value untouched.
             */
            public Builder setCaptureTrigger(final CaptureTrigger value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCaptureTrigger = true;
                result.captureTrigger_ = value;
                return this;
            }

            /**
             * Unsets the field and resets its value to the enum's number-0 constant, so a later
             * get returns CAMERA_KEY instead of a stale choice.
             */
            public Builder clearCaptureTrigger() {
                result.hasCaptureTrigger = false;
                result.captureTrigger_ = CaptureTrigger.CAMERA_KEY;
                return this;
            }

            public boolean hasCountOfPause() {
                return result.hasCountOfPause();
            }

            public int getCountOfPause() {
                return result.getCountOfPause();
            }

            /**
             * Primitive setters need no null check; zero is stored with the has-flag true, so it
             * differs from an unset field.
             */
            public Builder setCountOfPause(final int value) {
                result.hasCountOfPause = true;
                result.countOfPause_ = value;
                return this;
            }

            public Builder clearCountOfPause() {
                result.hasCountOfPause = false;
                result.countOfPause_ = 0;
                return this;
            }

            public boolean hasCountOfSnapshot() {
                return result.hasCountOfSnapshot();
            }

            public int getCountOfSnapshot() {
                return result.getCountOfSnapshot();
            }

            public Builder setCountOfSnapshot(final int value) {
                result.hasCountOfSnapshot = true;
                result.countOfSnapshot_ = value;
                return this;
            }

            public Builder clearCountOfSnapshot() {
                result.hasCountOfSnapshot = false;
                result.countOfSnapshot_ = 0;
                return this;
            }

            public boolean hasCountOfZoom() {
                return result.hasCountOfZoom();
            }

            public int getCountOfZoom() {
                return result.getCountOfZoom();
            }

            public Builder setCountOfZoom(final int value) {
                result.hasCountOfZoom = true;
                result.countOfZoom_ = value;
                return this;
            }

            public Builder clearCountOfZoom() {
                result.hasCountOfZoom = false;
                result.countOfZoom_ = 0;
                return this;
            }

            public boolean hasFaceNum() {
                return result.hasFaceNum();
            }

            public String getFaceNum() {
                return result.getFaceNum();
            }

            /**
             * Rejects null so that a set string field is never null for getters and mergeFrom.
             */
            public Builder setFaceNum(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFaceNum = true;
                result.faceNum_ = value;
                return this;
            }

            public Builder clearFaceNum() {
                result.hasFaceNum = false;
                // Resets to the default instance's value rather than a literal, so the cleared
                // value follows whatever the default instance holds.
                result.faceNum_ = CameraAppVideoEnvironment.getDefaultInstance().getFaceNum();
                return this;
            }

            public boolean hasIsBtAccessaryConnected() {
                return result.hasIsBtAccessaryConnected();
            }

            public boolean getIsBtAccessaryConnected() {
                return result.getIsBtAccessaryConnected();
            }

            public Builder setIsBtAccessaryConnected(final boolean value) {
                result.hasIsBtAccessaryConnected = true;
                result.isBtAccessaryConnected_ = value;
                return this;
            }

            public Builder clearIsBtAccessaryConnected() {
                result.hasIsBtAccessaryConnected = false;
                result.isBtAccessaryConnected_ = false;
                return this;
            }

            public boolean hasIsCloseupRequired() {
                return result.hasIsCloseupRequired();
            }

            public boolean getIsCloseupRequired() {
                return result.getIsCloseupRequired();
            }

            public Builder setIsCloseupRequired(final boolean value) {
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

            public Builder setIsDisplayAccessaryConnected(final boolean value) {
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

            public Builder setIsEnduranceModeActivated(final boolean value) {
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

            public Builder setIsEyeDetected(final boolean value) {
                result.hasIsEyeDetected = true;
                result.isEyeDetected_ = value;
                return this;
            }

            public Builder clearIsEyeDetected() {
                result.hasIsEyeDetected = false;
                result.isEyeDetected_ = false;
                return this;
            }

            public boolean hasOrientation() {
                return result.hasOrientation();
            }

            public Orientation getOrientation() {
                return result.getOrientation();
            }

            /**
             * Same null rule as the other enum setters; the value must be one of the four
             * Orientation constants.
             */
            public Builder setOrientation(final Orientation value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasOrientation = true;
                result.orientation_ = value;
                return this;
            }

            /**
             * Cleared orientation falls back to ORIENTATION_0, the constant with number 0.
             */
            public Builder clearOrientation() {
                result.hasOrientation = false;
                result.orientation_ = Orientation.ORIENTATION_0;
                return this;
            }

            public boolean hasRecDuration() {
                return result.hasRecDuration();
            }

            public long getRecDuration() {
                return result.getRecDuration();
            }

            /**
             * Any long is accepted, including negatives, which the sint64 wire form encodes
             * compactly.
             */
            public Builder setRecDuration(final long value) {
                result.hasRecDuration = true;
                result.recDuration_ = value;
                return this;
            }

            public Builder clearRecDuration() {
                result.hasRecDuration = false;
                result.recDuration_ = 0L;
                return this;
            }

            public boolean hasStopFactor() {
                return result.hasStopFactor();
            }

            public StopFactor getStopFactor() {
                return result.getStopFactor();
            }

            /**
             * Rejects null; parsing reaches this only with a non-null constant, because unknown
             * numbers are filtered first.
             */
            public Builder setStopFactor(final StopFactor value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStopFactor = true;
                result.stopFactor_ = value;
                return this;
            }

            /**
             * Resets to USER_STOP, the number-0 constant.
             */
            public Builder clearStopFactor() {
                result.hasStopFactor = false;
                result.stopFactor_ = StopFactor.USER_STOP;
                return this;
            }

            public boolean hasZoom() {
                return result.hasZoom();
            }

            public String getZoom() {
                return result.getZoom();
            }

            /**
             * The string is stored as given, and later changes to the builder replace the
             * reference rather than editing it.
             */
            public Builder setZoom(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZoom = true;
                result.zoom_ = value;
                return this;
            }

            /**
             * Like clearFaceNum, the cleared value comes from the default instance.
             */
            public Builder clearZoom() {
                result.hasZoom = false;
                result.zoom_ = CameraAppVideoEnvironment.getDefaultInstance().getZoom();
                return this;
            }
        }
    }

    /**
     * Second message, holding eighteen optional fields that describe camera state, each identified
     * by a public field-number constant.
     */
    public static final class CameraAppEnvironment extends GeneratedMessageLite {
        /**
         * Normal construction runs initFields() immediately.
         */
        private CameraAppEnvironment() {
            initFields();
        }

        /**
         * The parameter only selects this overload; it skips initFields() so the default instance
         * can be made before the outer class has been forced to initialize.
         */
        private CameraAppEnvironment(final boolean noInit) {
        }

        /**
         * Shared default instance returned by both default-instance accessors; it is created
         * without field initialization.
         */
        private static final CameraAppEnvironment defaultInstance = new CameraAppEnvironment(
                true);

        static {
            // Order matters: the outer class is forced to initialize before initFields() runs on
            // the default instance, and the static block runs once per class load.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Always returns the same object, so identity comparisons against it are reliable.
         */
        public static CameraAppEnvironment getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppEnvironment getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * For a string field this number gives tag (1 << 3) | 2 = 10 on the wire.
         */
        public static final int AUTO_SS_FIELD_NUMBER = 1;
        private boolean hasAutoSs;
        private String autoSs_ = "";

        public boolean hasAutoSs() {
            return hasAutoSs;
        }

        public String getAutoSs() {
            return autoSs_;
        }

        /**
         * Numbers here differ from the video message: capture trigger is field 2 here but field 1
         * there, so the tag tables of the two messages cannot be swapped.
         */
        public static final int CAPTURE_TRIGGER_FIELD_NUMBER = 2;
        private boolean hasCaptureTrigger;
        private CaptureTrigger captureTrigger_;

        public boolean hasCaptureTrigger() {
            return hasCaptureTrigger;
        }

        public CaptureTrigger getCaptureTrigger() {
            return captureTrigger_;
        }

        /**
         * Several fields below are declared without public accessors in this class, holding only a
         * flag and a value.
         */
        public static final int FACE_NUM_FIELD_NUMBER = 3;
        private boolean hasFaceNum;
        private String faceNum_ = "";

        /**
         * Enum-typed field with no initializer, so its value stays null until it is assigned.
         */
        public static final int FOCUS_RECT_TYPE_FIELD_NUMBER = 4;
        private boolean hasFocusRectType;
        private FocusRectType focusRectType_;

        public static final int IS_BT_ACCESSARY_CONNECTED_FIELD_NUMBER = 5;
        private boolean hasIsBtAccessaryConnected;
        private boolean isBtAccessaryConnected_ = false;

        public static final int IS_CLOSEUP_REQUIRED_FIELD_NUMBER = 6;
        private boolean hasIsCloseupRequired;
        private boolean isCloseupRequired_ = false;

        public static final int IS_DISPLAY_ACCESSARY_CONNECTED_FIELD_NUMBER = 7;
        private boolean hasIsDisplayAccessaryConnected;
        private boolean isDisplayAccessaryConnected_ = false;

        public static final int IS_ENDURANCE_MODE_ACTIVATED_FIELD_NUMBER = 8;
        private boolean hasIsEnduranceModeActivated;
        private boolean isEnduranceModeActivated_ = false;

        public static final int IS_EYE_DETECTED_FIELD_NUMBER = 9;
        private boolean hasIsEyeDetected;
        private boolean isEyeDetected_ = false;

        public static final int IS_FLASH_INDICATE_FIELD_NUMBER = 10;
        private boolean hasIsFlashIndicate;
        private boolean isFlashIndicate_ = false;

        public static final int IS_HDR_REQUIRED_FIELD_NUMBER = 11;
        private boolean hasIsHdrRequired;
        private boolean isHdrRequired_ = false;

        public static final int IS_NIGHT_AVAILABLE_FIELD_NUMBER = 12;
        private boolean hasIsNightAvailable;
        private boolean isNightAvailable_ = false;

        public static final int IS_TRACKING_FIELD_NUMBER = 13;
        private boolean hasIsTracking;
        private boolean isTracking_ = false;

        /**
         * String field 14; as a length-delimited field its tag would be (14 << 3) | 2 = 114.
         */
        public static final int ISO_FIELD_NUMBER = 14;
        private boolean hasIso;
        private String iso_ = "";

        public static final int MANUAL_BURST_FIELD_NUMBER = 15;
        private boolean hasManualBurst;
        private String manualBurst_ = "";

        /**
         * Nested-message field 16; as a length-delimited field its tag would be (16 << 3) | 2 =
         * 130, which needs two varint bytes.
         */
        public static final int OBJECT_TRACKING_FIELD_NUMBER = 16;
        private boolean hasObjectTracking;
        private ObjectTracking objectTracking_;

        /**
         * Orientation is field 17 here against field 11 in the video message.
         */
        public static final int ORIENTATION_FIELD_NUMBER = 17;
        private boolean hasOrientation;
        private Orientation orientation_;

        /**
         * Highest field number in this message, so its tag would be (18 << 3) | 2 = 146.
         */
        public static final int ZOOM_FIELD_NUMBER = 18;
        private boolean hasZoom;
        private String zoom_ = "";

        /**
         * Cache for the encoded size; -1 follows the protobuf convention that the size has not
         * been computed yet.
         */
        private int memoizedSerializedSize = -1;
    }
}
