/*
 * Defines protocol-buffer lite message types for camera app data: enums for capture triggers and
 * orientations with their wire numbers, and a video-environment message of fourteen optional
 * fields. Each field pairs a value with a has-flag, and only fields whose flag is true take part
 * in output. writeTo and getSerializedSize walk the fields in the same ascending field-number
 * order, and the size is cached after its first computation. Messages come from the static
 * parseFrom, parseDelimitedFrom and newBuilder methods, which all go through Builder. A shared
 * default instance is prepared in a static initializer.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Groups the camera message types and their enums; the nested classes reach it only through
 * CameraApp.internalForceInit().
 */
public final class CameraApp {

    /**
     * In the code here it holds only the CaptureTrigger and Orientation enums, which
     * CameraAppVideoEnvironment uses for its fields 1 and 11.
     */
    public static final class CameraAppStreamEnvironment extends GeneratedMessageLite {

        /**
         * Capture trigger type list.
         */
        public enum CaptureTrigger implements Internal.EnumLite {
            /**
             * Each constant carries an index and a wire number, and here the two match. getNumber
             * returns the second, so CAMERA_KEY is written as 0 and OTHER as 4. A new constant
             * also needs a matching case in valueOf, or it can never be read back.
             */
            CAMERA_KEY(0, 0),
            VOLUME_KEY(1, 1),
            SELF_TIMER(2, 2),
            SW_KEY(3, 3),
            OTHER(4, 4);

            private final int index;
            /**
             * The number written on the wire through getNumber and matched again by valueOf.
             */
            private final int value;

            /*
             * Implement EnumLiteMap
             */
            private static Internal.EnumLiteMap<CaptureTrigger> internalValueMap = new Internal.EnumLiteMap<CaptureTrigger>() {
                // Lets the protobuf runtime turn a parsed number into a constant. It delegates to
                // valueOf, so an unknown number yields null rather than an exception.
                @Override
                public CaptureTrigger findValueByNumber(final int number) {
                    return CaptureTrigger.valueOf(number);
                }
            };

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number to its constant, or null if it is unknown.
             */
            public static CaptureTrigger valueOf(final int value) {
                // Numbers outside 0..4 reach default and return null; for example, valueOf(7) is
                // null, so callers must check the result.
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
             * Returns the one map built in the static field, so every caller gets the same
             * instance.
             */
            public static Internal.EnumLiteMap<CaptureTrigger> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * The wire identity of a constant comes from value alone; getNumber never reads index.
             */
            private CaptureTrigger(final int index, final int value) {
                this.index = index;
                this.value = value;
            }

        }

        /**
         * Orientation type list.
         */
        public enum Orientation implements Internal.EnumLite {
            /**
             * Wire numbers 0 to 3 follow declaration order, so ORIENTATION_270 serializes as 3.
             * The number is not the angle in degrees.
             */
            ORIENTATION_0(0, 0),
            ORIENTATION_90(1, 1),
            ORIENTATION_180(2, 2),
            ORIENTATION_270(3, 3);

            private final int index;
            private final int value;

            /*
             * Implement EnumLiteMap
             */
            private static Internal.EnumLiteMap<Orientation> internalValueMap = new Internal.EnumLiteMap<Orientation>() {
                @Override
                public Orientation findValueByNumber(final int number) {
                    // Same delegation as for CaptureTrigger, so negative numbers and numbers of 4
                    // or more resolve to null.
                    return Orientation.valueOf(number);
                }
            };

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number to its constant, or null if it is unknown.
             */
            public static Orientation valueOf(final int value) {
                // Example: valueOf(2) gives ORIENTATION_180, while valueOf(90) reaches default and
                // returns null, because the switch keys on wire numbers, not degrees.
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

            private Orientation(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

    /**
     * Message that describes the video recording environment.
     */
    public static final class CameraAppVideoEnvironment extends
            GeneratedMessageLite {
        // Use CameraAppVideoEnvironment.newBuilder() to construct.
        private CameraAppVideoEnvironment() {
            // Applies the enum defaults at once. Primitive and string defaults come from the field
            // initializers, which run in every constructor.
            initFields();
        }

        /**
         * Skips initFields so the shared default instance can be created before
         * CameraApp.internalForceInit() runs. Its enum fields stay null until the static block
         * below.
         */
        private CameraAppVideoEnvironment(final boolean noInit) {
        }

        /**
         * Built with the noInit constructor, and the static block then fills in its enum defaults.
         * Until that block has run, its enum getters would return null.
         */
        private static final CameraAppVideoEnvironment defaultInstance = new CameraAppVideoEnvironment(true);

        static {
            // The outer class's setup runs first, and only then are enum defaults applied to the
            // shared instance.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * All callers share this one instance. All its has-flags are false, so it serializes to
         * zero bytes.
         */
        public static CameraAppVideoEnvironment getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppVideoEnvironment getDefaultInstanceForType() {
            return defaultInstance;
        }

        // optional CaptureTrigger capture_trigger = 1;
        public static final int CAPTURE_TRIGGER_FIELD_NUMBER = 1;
        /**
         * The has-flag tells "never set" apart from "set to the default". captureTrigger_ holds
         * CAMERA_KEY either way, but it is written only when this flag is true.
         */
        private boolean hasCaptureTrigger;
        private CaptureTrigger captureTrigger_;

        public boolean hasCaptureTrigger() {
            return hasCaptureTrigger;
        }

        /**
         * Returns CAMERA_KEY when the field is unset, once initFields has run. Check
         * hasCaptureTrigger to tell an explicit CAMERA_KEY from no value.
         */
        public CaptureTrigger getCaptureTrigger() {
            return captureTrigger_;
        }

        // optional sint32 count_of_pause = 2;
        public static final int COUNT_OF_PAUSE_FIELD_NUMBER = 2;
        private boolean hasCountOfPause;
        /**
         * sint32 uses zigzag encoding, which maps -1 to 1 and 1 to 2. Small negative counts
         * therefore take one byte on the wire instead of the ten a negative int32 would take.
         */
        private int countOfPause_ = 0;

        public boolean hasCountOfPause() {
            return hasCountOfPause;
        }

        public int getCountOfPause() {
            return countOfPause_;
        }

        // optional sint32 count_of_snapshot = 3;
        public static final int COUNT_OF_SNAPSHOT_FIELD_NUMBER = 3;
        private boolean hasCountOfSnapshot;
        private int countOfSnapshot_ = 0;

        public boolean hasCountOfSnapshot() {
            return hasCountOfSnapshot;
        }

        public int getCountOfSnapshot() {
            return countOfSnapshot_;
        }

        // optional sint32 count_of_zoom = 4;
        public static final int COUNT_OF_ZOOM_FIELD_NUMBER = 4;
        private boolean hasCountOfZoom;
        private int countOfZoom_ = 0;

        public boolean hasCountOfZoom() {
            return hasCountOfZoom;
        }

        public int getCountOfZoom() {
            return countOfZoom_;
        }

        // optional string face_num = 5;
        public static final int FACE_NUM_FIELD_NUMBER = 5;
        private boolean hasFaceNum;
        /**
         * hasFaceNum, not the returned text, tells whether the field was set.
         */
        private String faceNum_ = "";

        public boolean hasFaceNum() {
            return hasFaceNum;
        }

        public String getFaceNum() {
            return faceNum_;
        }

        // optional bool is_bt_accessary_connected = 6;
        public static final int IS_BT_ACCESSARY_CONNECTED_FIELD_NUMBER = 6;
        private boolean hasIsBtAccessaryConnected;
        /**
         * Booleans default to false, so a false getter result alone does not show whether the
         * field was sent; check the matching has-method too.
         */
        private boolean isBtAccessaryConnected_ = false;

        public boolean hasIsBtAccessaryConnected() {
            return hasIsBtAccessaryConnected;
        }

        public boolean getIsBtAccessaryConnected() {
            return isBtAccessaryConnected_;
        }

        // optional bool is_closeup_required = 7;
        public static final int IS_CLOSEUP_REQUIRED_FIELD_NUMBER = 7;
        private boolean hasIsCloseupRequired;
        private boolean isCloseupRequired_ = false;

        public boolean hasIsCloseupRequired() {
            return hasIsCloseupRequired;
        }

        public boolean getIsCloseupRequired() {
            return isCloseupRequired_;
        }

        // optional bool is_display_accessary_connected = 8;
        public static final int IS_DISPLAY_ACCESSARY_CONNECTED_FIELD_NUMBER = 8;
        private boolean hasIsDisplayAccessaryConnected;
        private boolean isDisplayAccessaryConnected_ = false;

        public boolean hasIsDisplayAccessaryConnected() {
            return hasIsDisplayAccessaryConnected;
        }

        public boolean getIsDisplayAccessaryConnected() {
            return isDisplayAccessaryConnected_;
        }

        // optional bool is_endurance_mode_activated = 9;
        public static final int IS_ENDURANCE_MODE_ACTIVATED_FIELD_NUMBER = 9;
        private boolean hasIsEnduranceModeActivated;
        private boolean isEnduranceModeActivated_ = false;

        public boolean hasIsEnduranceModeActivated() {
            return hasIsEnduranceModeActivated;
        }

        public boolean getIsEnduranceModeActivated() {
            return isEnduranceModeActivated_;
        }

        // optional bool is_eye_detected = 10;
        public static final int IS_EYE_DETECTED_FIELD_NUMBER = 10;
        private boolean hasIsEyeDetected;
        private boolean isEyeDetected_ = false;

        public boolean hasIsEyeDetected() {
            return hasIsEyeDetected;
        }

        public boolean getIsEyeDetected() {
            return isEyeDetected_;
        }

        // optional Orientation orientation = 11;
        public static final int ORIENTATION_FIELD_NUMBER = 11;
        private boolean hasOrientation;
        /**
         * The ORIENTATION_0 default comes from initFields, not from this declaration.
         */
        private Orientation orientation_;

        public boolean hasOrientation() {
            return hasOrientation;
        }

        public Orientation getOrientation() {
            return orientation_;
        }

        // optional sint64 rec_duration = 12;
        public static final int REC_DURATION_FIELD_NUMBER = 12;
        private boolean hasRecDuration;
        /**
         * sint64 with zigzag encoding. For example, 1000 becomes 2000, a two-byte varint, plus a
         * one-byte tag for field 12: three bytes in all.
         */
        private long recDuration_ = 0L;

        public boolean hasRecDuration() {
            return hasRecDuration;
        }

        public long getRecDuration() {
            return recDuration_;
        }

        // optional StopFactor stop_factor = 13;
        public static final int STOP_FACTOR_FIELD_NUMBER = 13;
        private boolean hasStopFactor;
        /**
         * The USER_STOP default is set by initFields. Its wire value comes from getNumber, as with
         * the other enums.
         */
        private StopFactor stopFactor_;

        public boolean hasStopFactor() {
            return hasStopFactor;
        }

        public StopFactor getStopFactor() {
            return stopFactor_;
        }

        // optional string zoom = 14;
        public static final int ZOOM_FIELD_NUMBER = 14;
        private boolean hasZoom;
        /**
         * Kept as text. For example, "1.5" costs a one-byte tag, a one-byte length and three UTF-8
         * bytes, five bytes in total.
         */
        private String zoom_ = "";

        public boolean hasZoom() {
            return hasZoom;
        }

        public String getZoom() {
            return zoom_;
        }

        /**
         * Only the enum fields need setting here, because they have no initializer. This must run
         * before any enum getter is used, or the getter returns null.
         */
        private void initFields() {
            captureTrigger_ = CaptureTrigger.CAMERA_KEY;
            orientation_ = Orientation.ORIENTATION_0;
            stopFactor_ = StopFactor.USER_STOP;
        }

        @Override
        public final boolean isInitialized() {
            // Returns true unconditionally; every field is optional, so there is nothing required
            // to check.
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing, so later size queries return the stored value
            // without walking the fields again.
            getSerializedSize();
            // Fields are written in ascending field number, the same order getSerializedSize uses.
            // A field whose has-flag is false writes nothing, even if its value differs from the
            // default.
            if (hasCaptureTrigger()) {
                // The enum is written as its getNumber, for example SELF_TIMER as 2, not by name.
                output.writeEnum(1, getCaptureTrigger().getNumber());
            }
            if (hasCountOfPause()) {
                output.writeSInt32(2, getCountOfPause());
            }
            if (hasCountOfSnapshot()) {
                output.writeSInt32(3, getCountOfSnapshot());
            }
            if (hasCountOfZoom()) {
                output.writeSInt32(4, getCountOfZoom());
            }
            if (hasFaceNum()) {
                output.writeString(5, getFaceNum());
            }
            if (hasIsBtAccessaryConnected()) {
                output.writeBool(6, getIsBtAccessaryConnected());
            }
            if (hasIsCloseupRequired()) {
                output.writeBool(7, getIsCloseupRequired());
            }
            if (hasIsDisplayAccessaryConnected()) {
                output.writeBool(8, getIsDisplayAccessaryConnected());
            }
            if (hasIsEnduranceModeActivated()) {
                output.writeBool(9, getIsEnduranceModeActivated());
            }
            if (hasIsEyeDetected()) {
                output.writeBool(10, getIsEyeDetected());
            }
            if (hasOrientation()) {
                output.writeEnum(11, getOrientation().getNumber());
            }
            if (hasRecDuration()) {
                output.writeSInt64(12, getRecDuration());
            }
            if (hasStopFactor()) {
                output.writeEnum(13, getStopFactor().getNumber());
            }
            if (hasZoom()) {
                output.writeString(14, getZoom());
            }
        }

        /**
         * -1 means not yet computed; a real size is zero or more, so it cannot clash. The cache is
         * never reset, so it relies on the message not changing after the first call.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            // Example: with only countOfPause = -1 set, the total is 2 bytes, a one-byte tag (2 <<
            // 3 = 16) plus zigzag 1 as a one-byte varint.
            size = 0;
            if (hasCaptureTrigger()) {
                size += CodedOutputStream
                        .computeEnumSize(1, getCaptureTrigger().getNumber());
            }
            if (hasCountOfPause()) {
                size += CodedOutputStream
                        .computeSInt32Size(2, getCountOfPause());
            }
            if (hasCountOfSnapshot()) {
                size += CodedOutputStream
                        .computeSInt32Size(3, getCountOfSnapshot());
            }
            if (hasCountOfZoom()) {
                size += CodedOutputStream
                        .computeSInt32Size(4, getCountOfZoom());
            }
            if (hasFaceNum()) {
                size += CodedOutputStream.computeStringSize(5, getFaceNum());
            }
            // Each bool field costs two bytes: the tag for field numbers up to 15 fits in one
            // byte, plus one byte for the value.
            if (hasIsBtAccessaryConnected()) {
                size += CodedOutputStream
                        .computeBoolSize(6, getIsBtAccessaryConnected());
            }
            if (hasIsCloseupRequired()) {
                size += CodedOutputStream
                        .computeBoolSize(7, getIsCloseupRequired());
            }
            if (hasIsDisplayAccessaryConnected()) {
                size += CodedOutputStream
                        .computeBoolSize(8,
                                getIsDisplayAccessaryConnected());
            }
            if (hasIsEnduranceModeActivated()) {
                size += CodedOutputStream
                        .computeBoolSize(9,
                                getIsEnduranceModeActivated());
            }
            if (hasIsEyeDetected()) {
                size += CodedOutputStream
                        .computeBoolSize(10, getIsEyeDetected());
            }
            if (hasOrientation()) {
                size += CodedOutputStream
                        .computeEnumSize(11, getOrientation().getNumber());
            }
            if (hasRecDuration()) {
                size += CodedOutputStream
                        .computeSInt64Size(12, getRecDuration());
            }
            if (hasStopFactor()) {
                size += CodedOutputStream
                        .computeEnumSize(13, getStopFactor().getNumber());
            }
            if (hasZoom()) {
                size += CodedOutputStream.computeStringSize(14, getZoom());
            }
            // Stores the sum so that writeTo and later callers reuse it.
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppVideoEnvironment parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            // Merges the bytes into a fresh Builder, then buildParsed produces the message.
            // Malformed input surfaces as InvalidProtocolBufferException.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Same flow, with extensionRegistry passed to the merge.
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final InputStream input)
                throws IOException {
            // Reads the stream to its end as one message; to read several messages from one
            // stream, use parseDelimitedFrom.
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }

        public static CameraAppVideoEnvironment parseDelimitedFrom(
                final InputStream input)
                throws IOException {
            final Builder builder = newBuilder();
            // mergeDelimitedFrom reads a length prefix first and returns false when the stream is
            // already at its end. In that case null is returned instead of an empty message.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppVideoEnvironment parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            final Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppVideoEnvironment parseFrom(
                final CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Same flow as the other overloads, with the registry passed to the merge.
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            // Every parse and copy starts here, so each one works on a new Builder.
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(
                final CameraAppVideoEnvironment prototype) {
            // Merges the fields set in prototype into a new Builder, so fields unset in prototype
            // stay unset.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Starts a Builder from this message's set fields through newBuilder(prototype).
            return newBuilder(this);
        }

    }

}
