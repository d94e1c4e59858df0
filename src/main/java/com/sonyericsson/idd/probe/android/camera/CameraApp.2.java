/*
 * Defines a lite protocol buffer message that records a camera app device connection, carrying two
 * optional enum fields: a mode (field 1, a CameraAppCommon.Mode) and an accessary (field 2, the
 * nested Accessary enum). Messages are immutable once built and are produced only through the
 * nested Builder, which fills a private result instance and hands it over on build. The static
 * parseFrom methods create a Builder, stream tags into it and finish with buildParsed.
 * Serialization writes only fields whose has-flag is set, so an unset field costs no bytes and
 * reads back as its default.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class CameraApp {
    /**
     * Each field pairs a has-flag with a value, so an explicitly set default value can be told
     * apart from an unset field.
     */
    public static final class CameraAppDeviceConnected extends GeneratedMessageLite {
        // Use CameraAppDeviceConnected.newBuilder() to construct.
        private CameraAppDeviceConnected() {
            initFields();
        }

        /**
         * Leaves the fields null; only the shared default instance uses this, and the static block
         * below fills its fields afterwards.
         */
        private CameraAppDeviceConnected(boolean noInit) {
        }

        private static final CameraAppDeviceConnected defaultInstance = new CameraAppDeviceConnected(true);

        static {
            // CameraApp.internalForceInit() runs before initFields(), so that call comes first for
            // the default instance.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        @Override
        public CameraAppDeviceConnected getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static CameraAppDeviceConnected getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Each constant carries an index and a wire number; only the wire number is written to or
         * read from the stream.
         */
        public enum Accessary implements com.google.protobuf.Internal.EnumLite {
            EXTERNAL_DISPLAY(0, 0),
            BT_COMMANDER(1, 1),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any number other than 0 or 1, which the parser treats as an
             * unrecognised value and drops.
             */
            public static Accessary valueOf(int value) {
                switch (value) {
                    case 0:
                        return EXTERNAL_DISPLAY;
                    case 1:
                        return BT_COMMANDER;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Accessary> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lets the protobuf runtime turn a wire number into an Accessary through valueOf, with
             * the same null result for unknown numbers.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Accessary> internalValueMap
                    = new com.google.protobuf.Internal.EnumLiteMap<Accessary>() {
                @Override
                public Accessary findValueByNumber(int number) {
                    return Accessary.valueOf(number);
                }
            };
            private final int index;
            private final int value;

            private Accessary(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * -1 marks "not yet computed". The size is stored on first use and is valid because fields
         * cannot change after build.
         */
        private int memoizedSerializedSize = -1;

        public static final int MODE_FIELD_NUMBER = 1;

        private boolean hasMode;

        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return hasMode;
        }

        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() {
            return mode_;
        }

        public static final int ACCESSARY_FIELD_NUMBER = 2;

        private boolean hasAccessary;

        private Accessary accessary_;

        public boolean hasAccessary() {
            return hasAccessary;
        }

        public Accessary getAccessary() {
            return accessary_;
        }

        /**
         * These defaults are what the getters return while the matching has-flag is false.
         */
        private void initFields() {
            mode_ = CameraApp.CameraAppCommon.Mode.UNKNOWN;
            accessary_ = Accessary.EXTERNAL_DISPLAY;
        }

        /**
         * There are no required fields, so every instance counts as complete and buildParsed never
         * rejects a parsed message.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Fills the memoized size before any bytes are written. Fields are written in
            // field-number order, and only those with their has-flag set.
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(1, getMode().getNumber());
            }
            if (hasAccessary()) {
                output.writeEnum(2, getAccessary().getNumber());
            }
        }

        @Override
        public int getSerializedSize() {
            // Example: with only accessary set to BT_COMMANDER, the tag 16 and the value 1 take
            // one varint byte each, so the size is 2 and the encoding is 0x10 0x01.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(1, getMode().getNumber());
            }
            if (hasAccessary()) {
                size += CodedOutputStream.computeEnumSize(2, getAccessary().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppDeviceConnected parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppDeviceConnected parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppDeviceConnected parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppDeviceConnected parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppDeviceConnected parseFrom(java.io.InputStream input) throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppDeviceConnected parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null, not an empty message, when mergeDelimitedFrom reports that the stream
         * ended before a length prefix was read.
         */
        public static CameraAppDeviceConnected parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppDeviceConnected parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppDeviceConnected parseFrom(CodedInputStream input) throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppDeviceConnected parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields whose has-flag is set in the prototype.
         */
        public static Builder newBuilder(CameraAppDeviceConnected prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<
                CameraAppDeviceConnected, Builder> {
            // Construct using com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppDeviceConnected.newBuilder()
            private Builder() {
            }

            /**
             * Holds the message under construction. It becomes null once buildPartial hands it
             * over, and later use of this Builder then fails.
             */
            private CameraAppDeviceConnected result;

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppDeviceConnected();
                return builder;
            }

            @Override
            protected CameraAppDeviceConnected internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // A null result means build() already ran, so the Builder cannot be reused.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppDeviceConnected();
                return this;
            }

            @Override
            public Builder clone() {
                // The copy gets its own result, so changes to the clone do not reach this Builder.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppDeviceConnected getDefaultInstanceForType() {
                return CameraAppDeviceConnected.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public CameraAppDeviceConnected build() {
                // When result is null, this check is skipped so that buildPartial raises the
                // "already called" error instead.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used only on the parse path, where an incomplete message is reported as
             * InvalidProtocolBufferException rather than as an unchecked exception.
             */
            private CameraAppDeviceConnected buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppDeviceConnected buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Handing over the instance and clearing the field stops this Builder from
                // mutating a message that callers already hold.
                CameraAppDeviceConnected returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppDeviceConnected other) {
                // Merging the shared default instance changes nothing, so the field checks are
                // skipped.
                if (other == CameraAppDeviceConnected.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in other overwrite this Builder; unset fields in other leave
                // existing values untouched.
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasAccessary()) {
                    setAccessary(other.getAccessary());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Reads until readTag returns 0 at end of input. If a field appears more than
                // once, the last valid value wins because each setter overwrites.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 with varint wire type, since (1 << 3) | 0 = 8.
                        case 8: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.valueOf(rawValue);
                            // An enum number this code does not know is discarded, and the
                            // has-flag stays as it was.
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        // Tag 16 is field 2 with varint wire type, since (2 << 3) | 0 = 16.
                        case 16: {
                            int rawValue = input.readEnum();
                            Accessary value = Accessary.valueOf(rawValue);
                            if (value != null) {
                                setAccessary(value);
                            }
                            break;
                        }
                        default: {
                            // Unrecognised fields are skipped and not kept. A false result marks
                            // an end-group tag, which ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public boolean hasMode() {
                return result.hasMode();
            }

            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() {
                return result.getMode();
            }

            /**
             * Null is rejected so that getMode never returns null. Like the other setters, this
             * must be called before build(), which nulls result.
             */
            public Builder setMode(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }

            /**
             * Resets both the flag and the value, so a cleared field is omitted from output and
             * reads back as UNKNOWN.
             */
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraApp.CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasAccessary() {
                return result.hasAccessary();
            }

            public Accessary getAccessary() {
                return result.getAccessary();
            }

            /**
             * The value is stored without a range check because the Accessary type only admits the
             * two defined constants.
             */
            public Builder setAccessary(Accessary value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAccessary = true;
                result.accessary_ = value;
                return this;
            }

            /**
             * After clearing, getAccessary reports EXTERNAL_DISPLAY, which matches the value for
             * an unset field, and nothing is written for field 2.
             */
            public Builder clearAccessary() {
                result.hasAccessary = false;
                result.accessary_ = Accessary.EXTERNAL_DISPLAY;
                return this;
            }
        }
    }
}
