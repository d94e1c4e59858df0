/*
 * Defines two protocol-buffer lite messages, each made of a value class and a Builder that owns
 * one mutable instance until build hands it over. Data enters through Builder setters or through
 * the mergeFrom tag loop, which decodes varint fields into those same setters. It leaves through
 * writeTo, which emits only fields whose has-flag is set, after getSerializedSize has computed and
 * cached the byte count. Every static parseFrom overload follows the same path: a fresh Builder, a
 * merge, then buildParsed. A shared default instance per class is created in a static block and
 * serves as the empty prototype that mergeFrom skips.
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
 * Outer holder class; in the shown code it namespaces the two message types and is called through
 * internalForceInit during their static setup.
 */
public final class CameraApp {

    /**
     * Message with two optional enum fields, mode (field 1) and QR type (field 2); each value
     * keeps a boolean presence flag beside it, so an unset field reads as its default but is left
     * out of the encoded bytes.
     */
    public static final class CameraAppQrCodeRead extends
            GeneratedMessageLite {
        // Use CameraAppQrCodeRead.newBuilder() to construct.
        private CameraAppQrCodeRead() {
            // Only this construction path, reached through Builder.create, runs initFields, so
            // builder-made instances start with mode UNKNOWN and QR type URL rather than null
            // enums.
            initFields();
        }

        /**
         * Leaves both enum fields null; only the static block uses it, and that block calls
         * initFields itself after the outer-class call.
         */
        private CameraAppQrCodeRead(boolean noInit) {
        }

        /**
         * Shared empty instance, assigned once in the static block; mergeFrom compares against it
         * by identity.
         */
        private static final CameraAppQrCodeRead defaultInstance;

        public static CameraAppQrCodeRead getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppQrCodeRead getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Wire values for field 2; the number of each constant is what goes on the wire, so
         * renumbering a constant changes how existing encoded data is read.
         */
        public enum QrType implements Internal.EnumLite {
            URL(0, 0),
            WIFI(1, 1),
            OTHER(2, 2),
            MATTER(3, 3),
            MATTER_GMS_FAILED(4, 4),
            ;


            private final int index;
            private final int value;


            @Override public final int getNumber() { return value; }

            /**
             * Maps a decoded wire number back to a constant; any number outside 0 to 4 yields
             * null, which the parser treats as leaving the field unset rather than as an error.
             */
            public static QrType valueOf(int value) {
                switch (value) {
                    case 0: return URL;
                    case 1: return WIFI;
                    case 2: return OTHER;
                    case 3: return MATTER;
                    case 4: return MATTER_GMS_FAILED;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<QrType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup object handed to the protobuf runtime; it delegates to valueOf, so both paths
             * agree on which numbers are known.
             */
            private static Internal.EnumLiteMap<QrType>
                    internalValueMap =
                    new Internal.EnumLiteMap<QrType>() {
                        @Override
                        public QrType findValueByNumber(int number) {
                            return QrType.valueOf(number);
                        }
                    };

            private QrType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public static final int MODE_FIELD_NUMBER = 1;
        /**
         * Presence flag for mode; it becomes true only through the Builder's setMode and is reset
         * by clearMode.
         */
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return hasMode;
        }

        /**
         * Returns UNKNOWN when the field was never set, so a caller that must tell an unset field
         * from an explicit UNKNOWN has to check hasMode first.
         */
        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        public static final int QR_TYPE_FIELD_NUMBER = 2;
        private boolean hasQrType;
        private QrType qrType_;

        public boolean hasQrType() {
            return hasQrType;
        }

        /**
         * Reads URL when unset, so hasQrType is the only way to tell an unset field from an
         * explicit URL.
         */
        public QrType getQrType() {
            return qrType_;
        }

        /**
         * Sets defaults without touching the has-flags, which stay false, so serialization skips
         * these default values entirely.
         */
        private void initFields() {
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            qrType_ = QrType.URL;
        }

        /**
         * No field is checked, so build() and buildParsed() never fail for missing values on this
         * type.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Called first so the memoized size is filled in before any bytes are written; its
            // return value is not needed here.
            getSerializedSize();
            if (hasMode()) {
                // Field 1 is written before field 2, in field-number order; each enum goes out as
                // its tag byte followed by the number as a varint.
                output.writeEnum(1, getMode().getNumber());
            }
            if (hasQrType()) {
                output.writeEnum(2, getQrType().getNumber());
            }
        }

        /**
         * -1 is the sentinel for a size not yet computed; a real size is zero or more, so the
         * sentinel cannot clash with it.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Once computed, the size is returned from the cache on every later call without
            // looking at the fields again.
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasMode()) {
                // Example: mode with number 3 costs one tag byte plus one varint byte, so 2; with
                // QR type MATTER also set the total is 4, and with no field set the size is 0.
                size += CodedOutputStream
                        .computeEnumSize(1, getMode().getNumber());
            }
            if (hasQrType()) {
                size += CodedOutputStream
                        .computeEnumSize(2, getQrType().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload has a fresh Builder merge the input, then buildParsed hands over
         * the finished instance and reports any initialization failure as
         * InvalidProtocolBufferException.
         */
        public static CameraAppQrCodeRead parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppQrCodeRead parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppQrCodeRead parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppQrCodeRead parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppQrCodeRead parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppQrCodeRead parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads one length-prefixed message; null means mergeDelimitedFrom reported no message to
         * read, so a caller looping over a stream can stop on null.
         */
        public static CameraAppQrCodeRead parseDelimitedFrom(InputStream input)
                throws IOException {
            CameraAppQrCodeRead.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppQrCodeRead parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CameraAppQrCodeRead.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppQrCodeRead parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppQrCodeRead parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Each call creates a new Builder holding its own new instance, so builders never share
         * state.
         */
        public static Builder newBuilder() { return Builder.create(); }
        /**
         * Copies only the fields set in the prototype; passing the default instance yields a
         * Builder equal to a fresh one.
         */
        public static Builder newBuilder(CameraAppQrCodeRead prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a separate Builder seeded from this message's set fields, so editing it does not
         * change this instance.
         */
        @Override
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * The Builder owns one mutable message in result and writes straight into its fields;
         * build hands that same object to the caller and drops the reference, so one Builder
         * produces at most one message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppQrCodeRead, Builder> {

            private CameraAppQrCodeRead result;

            private Builder() {}

            /**
             * The private constructor leaves result null; create must be used so result is filled
             * before any setter runs.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppQrCodeRead();
                return builder;
            }

            @Override
            protected CameraAppQrCodeRead internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // After build, result is null; clear refuses rather than reviving a Builder whose
                // message has already been handed out.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppQrCodeRead();
                return this;
            }

            @Override
            public Builder clone() {
                // Copies into a brand-new Builder through mergeFrom, so the clone and this Builder
                // then hold separate instances.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppQrCodeRead getDefaultInstanceForType() {
                return CameraAppQrCodeRead.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }
            @Override
            public CameraAppQrCodeRead build() {
                // The null check lets a repeated build() reach buildPartial and its
                // IllegalStateException instead of failing inside isInitialized on a null result.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Called only by the parse methods on a Builder they just created, so result is not
             * null here.
             */
            private CameraAppQrCodeRead buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppQrCodeRead buildPartial() {
                // A null result means build already handed the message out.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                CameraAppQrCodeRead returnMe = result;
                // Dropping the reference keeps the handed-out message from being changed through
                // this Builder; later setter calls dereference the null result and throw
                // NullPointerException.
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppQrCodeRead other) {
                // Identity shortcut: the default instance has no field set, so merging it would
                // change nothing.
                if (other == CameraAppQrCodeRead.getDefaultInstance()) return this;
                // Only set fields are copied, so a field set here but unset in other keeps its
                // current value, while a field set in both takes the value from other.
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasQrType()) {
                    setQrType(other.getQrType());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Each tag packs field number and wire type as (field << 3) | type; readTag
                    // returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Fields this message does not know are handed to the runtime to skip;
                            // a false result stops parsing and returns what has been read so far.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                        case 8: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                            // When Mode.valueOf returns null for the number read, mode stays unset
                            // instead of failing the parse, and the raw number is not kept.
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        // Tag 16 is field 2 as a varint, (2 << 3) | 0; for example raw value 7 is
                        // outside QrType, valueOf gives null and hasQrType stays false.
                        case 16: {
                            int rawValue = input.readEnum();
                            QrType value = QrType.valueOf(rawValue);
                            if (value != null) {
                                setQrType(value);
                            }
                            break;
                        }
                    }
                }
            }


            /**
             * Builder accessors read through to result, so they reflect every setter call made so
             * far.
             */
            public boolean hasMode() {
                return result.hasMode();
            }
            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }
            /**
             * Null is rejected up front because writeTo and getSerializedSize call getNumber on
             * the stored enum.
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
             * Restores the default and the unset flag together, so the field drops out of the
             * encoded bytes again.
             */
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasQrType() {
                return result.hasQrType();
            }
            public QrType getQrType() {
                return result.getQrType();
            }
            /**
             * Same null rule as setMode; any constant, including URL, marks the field present, so
             * it is written even when it equals the default.
             */
            public Builder setQrType(QrType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasQrType = true;
                result.qrType_ = value;
                return this;
            }
            public Builder clearQrType() {
                result.hasQrType = false;
                result.qrType_ = QrType.URL;
                return this;
            }
        }

        static {
            // The no-init constructor leaves the enum fields null; they stay null until the
            // initFields call that follows the outer-class call.
            defaultInstance = new CameraAppQrCodeRead(true);
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }
    }

    /**
     * Message with an enum mode (field 1) and two signed 32-bit counters, click times (field 2)
     * and duration (field 3); as in the QR message, each field has its own presence flag and only
     * set fields are encoded.
     */
    public static final class CameraAppThumbnailTransited extends
            GeneratedMessageLite {
        // Use CameraAppThumbnailTransited.newBuilder() to construct.
        private CameraAppThumbnailTransited() {
            initFields();
        }

        /**
         * Leaves mode null and both counters at zero; only the static block uses it.
         */
        private CameraAppThumbnailTransited(boolean noInit) {
        }

        private static final CameraAppThumbnailTransited defaultInstance;

        public static CameraAppThumbnailTransited getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppThumbnailTransited getDefaultInstanceForType() {
            return defaultInstance;
        }
        public static final int MODE_FIELD_NUMBER = 1;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        // sint32 field 2
        public static final int CLICK_TIMES_FIELD_NUMBER = 2;
        /**
         * Presence flag for click times; 0 is both the default and a valid value, so the flag
         * alone decides whether the field is written.
         */
        private boolean hasClickTimes;
        private int clickTimes_;

        public boolean hasClickTimes() {
            return hasClickTimes;
        }

        public int getClickTimes() {
            return clickTimes_;
        }

        // sint32 field 3
        public static final int DURATION_FIELD_NUMBER = 3;
        /**
         * Same presence rule as click times: a duration explicitly set to 0 is still encoded.
         */
        private boolean hasDuration;
        private int duration_;

        public boolean hasDuration() {
            return hasDuration;
        }

        public int getDuration() {
            return duration_;
        }

        /**
         * Defaults match what the clear methods restore, UNKNOWN and zeros, with all flags left
         * false.
         */
        private void initFields() {
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            clickTimes_ = 0;
            duration_ = 0;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before writing, as in the QR message.
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(1, getMode().getNumber());
            }
            if (hasClickTimes()) {
                // Signed fields use zigzag encoding, so small negatives stay short: -1 becomes 1
                // and 1 becomes 2 on the wire, each one byte after the tag.
                output.writeSInt32(2, getClickTimes());
            }
            if (hasDuration()) {
                output.writeSInt32(3, getDuration());
            }
        }

        /**
         * Same -1 sentinel cache as the QR message; the size is computed once per instance.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasMode()) {
                size += CodedOutputStream
                        .computeEnumSize(1, getMode().getNumber());
            }
            // Example: click times 5 zigzags to 10, one varint byte plus one tag byte, so 2;
            // duration -300 zigzags to 599, two varint bytes plus a tag, so 3.
            if (hasClickTimes()) {
                size += CodedOutputStream
                        .computeSInt32Size(2, getClickTimes());
            }
            if (hasDuration()) {
                size += CodedOutputStream
                        .computeSInt32Size(3, getDuration());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppThumbnailTransited parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppThumbnailTransited parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppThumbnailTransited parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppThumbnailTransited parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppThumbnailTransited parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppThumbnailTransited parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Returns null rather than throwing when mergeDelimitedFrom reports nothing to read.
         */
        public static CameraAppThumbnailTransited parseDelimitedFrom(InputStream input)
                throws IOException {
            CameraAppThumbnailTransited.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppThumbnailTransited parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CameraAppThumbnailTransited.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppThumbnailTransited parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppThumbnailTransited parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() { return Builder.create(); }
        /**
         * Seeds a new Builder with only the set fields of the prototype; the prototype itself is
         * not modified.
         */
        public static Builder newBuilder(CameraAppThumbnailTransited prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Same single-use ownership as the QR Builder: setters write into result directly and
         * buildPartial hands that object over, leaving result null.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppThumbnailTransited, Builder> {

            private CameraAppThumbnailTransited result;

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppThumbnailTransited();
                return builder;
            }

            @Override
            protected CameraAppThumbnailTransited internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppThumbnailTransited();
                return this;
            }

            @Override
            public Builder clone() {
                // The copy goes through mergeFrom, so it carries only set fields and their flags;
                // an unset counter stays unset in the clone.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppThumbnailTransited getDefaultInstanceForType() {
                return CameraAppThumbnailTransited.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }
            @Override
            public CameraAppThumbnailTransited build() {
                // As in the other Builder, the null check sends a repeated build to the
                // IllegalStateException in buildPartial.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppThumbnailTransited buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppThumbnailTransited buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                CameraAppThumbnailTransited returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppThumbnailTransited other) {
                // Skips the empty default instance; otherwise every field set in other overwrites
                // this Builder's value, including counters explicitly set to zero.
                if (other == CameraAppThumbnailTransited.getDefaultInstance()) return this;
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasClickTimes()) {
                    setClickTimes(other.getClickTimes());
                }
                if (other.hasDuration()) {
                    setDuration(other.getDuration());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Mode decoding matches the QR message: tag 8, and a number without a Mode
                        // constant leaves mode unset.
                        case 8: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        case 16: {
                            // Tag 16 is field 2 as a varint; readSInt32 undoes zigzag, so wire
                            // value 3 becomes -2.
                            setClickTimes(input.readSInt32());
                            break;
                        }
                        case 24: {
                            // Tag 24 is (3 << 3) | 0, the duration field; a repeated tag
                            // overwrites, so the last value in the input wins.
                            setDuration(input.readSInt32());
                            break;
                        }
                    }
                }
            }


            public boolean hasMode() {
                return result.hasMode();
            }
            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }
            public Builder setMode(CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasClickTimes() {
                return result.hasClickTimes();
            }
            public int getClickTimes() {
                return result.getClickTimes();
            }
            /**
             * Any int is accepted, including negatives and 0; setting 0 still marks the field
             * present.
             */
            public Builder setClickTimes(int value) {
                result.hasClickTimes = true;
                result.clickTimes_ = value;
                return this;
            }
            /**
             * Back to the unset state, after which click times is omitted from the encoded bytes
             * and reads as 0.
             */
            public Builder clearClickTimes() {
                result.hasClickTimes = false;
                result.clickTimes_ = 0;
                return this;
            }

            public boolean hasDuration() {
                return result.hasDuration();
            }
            public int getDuration() {
                return result.getDuration();
            }
            /**
             * Like setClickTimes, no range is enforced; any int fits in at most five varint bytes
             * after zigzag.
             */
            public Builder setDuration(int value) {
                result.hasDuration = true;
                result.duration_ = value;
                return this;
            }
            /**
             * Clears both flag and value, matching initFields.
             */
            public Builder clearDuration() {
                result.hasDuration = false;
                result.duration_ = 0;
                return this;
            }
        }

        static {
            // Same setup order as the QR message: no-init construction, the outer-class call, then
            // initFields to give the shared empty instance its defaults.
            defaultInstance = new CameraAppThumbnailTransited(true);
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }
    }


}
