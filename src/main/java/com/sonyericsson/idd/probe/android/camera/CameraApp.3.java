/*
 * Defines two lightweight protocol buffer messages for camera app probe events. One records how
 * the camera was launched, its mode, a stream environment and a setting when streaming finishes;
 * the other records only the mode when a QR code transition happens. Each message stores its
 * values with separate has-flags and serializes only the flagged fields, caching the computed
 * size. Instances come from a Builder, filled either by setters or by tag-driven parsing, and the
 * Builder hands its single message out once from buildPartial, after which it is spent. Each type
 * keeps a shared default instance that is created in a static block.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Outer holder with no state of its own. The two nested message classes do not refer to each
 * other; they share only the CameraAppCommon enums and the internalForceInit call in their static
 * blocks.
 */
public final class CameraApp {
  
    /**
     * Four optional fields: two enums (tags 8 and 16) and two nested messages (tags 26 and 34). No
     * field is required, so an empty message is valid.
     */
    public static final class CameraAppStreamingFinished extends GeneratedMessageLite {

        /**
         * Normal construction path, reached only through Builder.create and clear. Fields start at
         * the initFields defaults and every has-flag is false.
         */
        private CameraAppStreamingFinished() {
            initFields();
        }

        /**
         * Leaves every field null. It is called only by the static block, which builds the default
         * instance before initFields runs.
         */
        private CameraAppStreamingFinished(final boolean noInit) {
        }

        /**
         * Shared empty message, assigned once in the static block. mergeFrom compares against it
         * by identity so it can skip the merge.
         */
        private static final CameraAppStreamingFinished defaultInstance;
        public static CameraAppStreamingFinished getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppStreamingFinished getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Field numbers map to wire tags as (number << 3) | wireType. An enum uses varint type 0,
         * so field 1 gives tag 8.
         */
        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        /**
         * The has-flag tracks presence apart from the value, because an unset field still reports
         * LOCK_SCREEN from getLaunchedBy.
         */
        private boolean hasLaunchedBy;
        private CameraAppCommon.LaunchBy launchedBy_;
        public boolean hasLaunchedBy() {
            return hasLaunchedBy;
        }
        public CameraAppCommon.LaunchBy getLaunchedBy() {
            return launchedBy_;
        }
        
        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;
        public boolean hasMode() {
            return hasMode;
        }
        public CameraAppCommon.Mode getMode() {
            return mode_;
        }
        
        /**
         * Nested messages use the length-delimited wire type 2, so field 3 gives tag (3 << 3) | 2
         * = 26, and field 4 gives 34.
         */
        public static final int ENVIRONMENT_FIELD_NUMBER = 3;
        private boolean hasEnvironment;
        private CameraAppStreamEnvironment environment_;
        public boolean hasEnvironment() {
            return hasEnvironment;
        }
        public CameraAppStreamEnvironment getEnvironment() {
            return environment_;
        }
        
        public static final int SETTING_FIELD_NUMBER = 4;
        private boolean hasSetting;
        private CameraAppSetting setting_;
        public boolean hasSetting() {
            return hasSetting;
        }
        public CameraAppSetting getSetting() {
            return setting_;
        }
        
        /**
         * These are the values getters return when a field is absent. Nested fields point at the
         * other types' shared default instances instead of null, so getEnvironment and getSetting
         * never return null on a normally built message.
         */
        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            environment_ = CameraAppStreamEnvironment.getDefaultInstance();
            setting_ = CameraAppSetting.getDefaultInstance();
        }

        /**
         * With no required fields, every instance counts as initialized, so build and buildParsed
         * never fail for missing fields.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Called only for its side effect. It fills memoizedSerializedSize here and, through
            // computeMessageSize, in the nested messages, so the length prefixes that writeMessage
            // emits are already cached.
            getSerializedSize();
            // Fields are written in ascending field-number order and only when flagged. A message
            // with no flags set writes zero bytes.
            if(hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if(hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if(hasEnvironment()) {
                output.writeMessage(3, getEnvironment());
            }
            if(hasSetting()) {
                output.writeMessage(4, getSetting());
            }
        }

        /**
         * -1 means not yet computed, since any real size is zero or more. The cache is never
         * reset, so the size reflects the fields at the time of the first call. The builder
         * changes the instance only before buildPartial hands it out.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if(size != -1)
                return size;

            size = 0;
            // Worked example: with only mode set to a value numbered 3, the mode branch adds one
            // tag byte plus one varint byte, giving a total of 2. Small non-negative numbers below
            // 128 fit in one varint byte.
            if(hasLaunchedBy()) {
                size += CodedOutputStream
                        .computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if(hasMode()) {
                size += CodedOutputStream.computeEnumSize(2, getMode().getNumber());
            }
            if(hasEnvironment()) {
                size += CodedOutputStream
                        .computeMessageSize(3, getEnvironment());
            }
            if(hasSetting()) {
                size += CodedOutputStream
                        .computeMessageSize(4, getSetting());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload goes through a fresh Builder. mergeFrom consumes the input,
         * then buildParsed returns the builder's message. Malformed bytes surface as
         * InvalidProtocolBufferException.
         */
        public static CameraAppStreamingFinished parseFrom(
                com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppStreamingFinished parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppStreamingFinished parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppStreamingFinished parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppStreamingFinished parseFrom(java.io.InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppStreamingFinished parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                        throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null, rather than
         * throwing, when mergeDelimitedFrom reports that nothing was read, so a caller can read a
         * stream of delimited messages until null.
         */
        public static CameraAppStreamingFinished parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if(builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppStreamingFinished parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                        throws IOException {
            Builder builder = newBuilder();
            if(builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppStreamingFinished parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppStreamingFinished parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                        throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each call returns an independent builder holding its own fresh message.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's flagged fields. Nested messages are taken by reference,
         * because mergeEnvironment and mergeSetting on a fresh builder assign the given value
         * directly.
         */
        public static Builder newBuilder(CameraAppStreamingFinished prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Wraps one mutable message in result. Setters write straight into that message's private
         * fields and has-flags, and no copy is made until buildPartial hands the same object out.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<CameraAppStreamingFinished, Builder> {

            /**
             * Non-null until buildPartial hands the message out. Null then marks the builder as
             * spent.
             */
            private CameraAppStreamingFinished result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppStreamingFinished();
                return builder;
            }

            @Override
            protected CameraAppStreamingFinished internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // After build there is no message left to reset, so this reports the misuse
                // instead of quietly starting over.
                if(result == null ) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // Starts from a new message with every has-flag false, rather than resetting
                // fields one by one.
                result = new CameraAppStreamingFinished();
                return this;
            }

            @Override
            public Builder clone() {
                // The new builder receives only the flagged fields of the current message. Nested
                // messages are shared with this builder, not deep-copied.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppStreamingFinished getDefaultInstanceForType() {
                return CameraAppStreamingFinished.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public CameraAppStreamingFinished build() {
                // isInitialized is always true for this type, so this branch never throws. A spent
                // builder falls through to buildPartial, which reports the repeated build.
                if(result != null && !isInitialized() ) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used only by the parse helpers. It makes the same check as build, but reports the
             * problem as InvalidProtocolBufferException, so parse callers see one exception type
             * for bad input.
             */
            private CameraAppStreamingFinished buildParsed() throws InvalidProtocolBufferException {
                if(!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppStreamingFinished buildPartial() {
                if(result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Returns the very instance the builder filled, without copying, then drops the
                // builder's reference. Later builder calls therefore cannot change a message that
                // has already been handed out.
                final CameraAppStreamingFinished returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppStreamingFinished other) {
                // Merging the shared empty message would change nothing, so an identity check
                // skips it.
                if(other == CameraAppStreamingFinished.getDefaultInstance()) {
                    return this;
                }
                // Enum fields from other replace the current values, while the nested message
                // fields below are merged field by field.
                if(other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if(other.hasMode()) {
                    setMode(other.getMode());
                }
                if(other.hasEnvironment()) {
                    mergeEnvironment(other.getEnvironment());
                }         
                if(other.hasSetting()) {
                    mergeSetting(other.getSetting());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                // Loops until readTag returns 0 at end of input, or until an end-group tag stops
                // parsing. Each case consumes one field and then reads the next tag.
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                    case 0:
                        return this;
                    default: {
                             // Unknown tags are skipped by the library helper. A false return
                             // signals an end-group tag, which ends this message.
                             if(!parseUnknownField(input, extensionRegistry, tag)) {
                                 return this;
                             }
                             break;
                         }
                    // Tag 8 is field 1 as a varint. When LaunchBy.valueOf maps the number to null,
                    // the field is left as it was, and the parse does not fail.
                    case 8: {
                             int rawValue = input.readEnum();
                             CameraAppCommon.LaunchBy value = null;
                             value = CameraAppCommon.LaunchBy.valueOf(rawValue);
                             if(value != null) {
                                 setLaunchedBy(value);
                             }
                             break;
                         }
                    // Tag 16 is field 2 as a varint. Unmapped numbers are dropped in the same way
                    // as for field 1.
                    case 16: {
                             int rawValue = input.readEnum();
                             CameraAppCommon.Mode value = null;
                             value = CameraAppCommon.Mode.valueOf(rawValue);
                             if(value != null) {
                                 setMode(value);
                             }
                             break;
                         }                         
                    // Tag 26 is field 3, length-delimited. If the field is already present, the
                    // new bytes merge into a copy of it, so a second occurrence in the input adds
                    // to the earlier contents instead of replacing them.
                    case 26: {
                             CameraAppStreamEnvironment.Builder subBuilder = CameraAppStreamEnvironment.newBuilder();
                             if(hasEnvironment()) {
                                 subBuilder.mergeFrom(getEnvironment());
                             }
                             // readMessage reads the length prefix and confines subBuilder's
                             // parsing to that many bytes.
                             input.readMessage(subBuilder, extensionRegistry);
                             // buildPartial skips the initialization check, so nested content is
                             // stored exactly as it was read.
                             setEnvironment(subBuilder.buildPartial());
                             break;
                         }
                    // Tag 34 is field 4, length-delimited, and is handled the same way as the
                    // environment case.
                    case 34: {
                             CameraAppSetting.Builder subBuilder = CameraAppSetting.newBuilder();
                             if(hasSetting()) {
                                 subBuilder.mergeFrom(getSetting());
                             }
                             input.readMessage(subBuilder, extensionRegistry);
                             setSetting(subBuilder.buildPartial());
                             break;
                         }                         
                    }
                }
            }

            public boolean hasLaunchedBy() {
                return result.hasLaunchedBy();
            }
            
            public CameraAppCommon.LaunchBy getLaunchedBy() {
                return result.getLaunchedBy();
            }
            
            /**
             * Null is rejected, so a true has-flag always pairs with a real value.
             */
            public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
                if(value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }
            
            /**
             * Restores the same default that initFields sets, so getLaunchedBy after clearing
             * matches a field that was never set.
             */
            public Builder clearLaunchedBy() {
                result.hasLaunchedBy = false;
                result.launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
                return this;
            }

            public boolean hasMode() {
                return result.hasMode();
            }
            
            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }
            
            public Builder setMode(CameraAppCommon.Mode value) {
                if(value == null) {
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

            public boolean hasEnvironment() {
                return result.hasEnvironment();
            }
            
            public CameraAppStreamEnvironment getEnvironment() {
                return result.getEnvironment();
            }
            
            public Builder setEnvironment(CameraAppStreamEnvironment value) {
                if(value == null) {
                    throw new NullPointerException();
                }
                result.hasEnvironment = true;
                result.environment_ = value;
                return this;
            }
            
            /**
             * Calls build on the given builder, which spends it. Passing the same builder again
             * makes its buildPartial throw IllegalStateException.
             */
            public Builder setEnvironment(CameraAppStreamEnvironment.Builder builderForValue) {
                result.hasEnvironment = true;
                result.environment_ = builderForValue.build();
                return this;
            }
            
            /**
             * Merges only when a non-default value is already present. For example, an existing
             * environment with one field set, merged with a value that sets a different field,
             * ends up with both fields set. Otherwise the given value is stored as is, by
             * reference.
             */
            public Builder mergeEnvironment(CameraAppStreamEnvironment value) {
                if(result.hasEnvironment() && result.environment_ != CameraAppStreamEnvironment.getDefaultInstance()) {
                    result.environment_ =
                            CameraAppStreamEnvironment
                                    .newBuilder(result.environment_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    result.environment_ = value;
                }
                result.hasEnvironment = true;
                return this;
            }

            /**
             * Resets to the shared default instance rather than null, so getEnvironment stays
             * non-null after clearing.
             */
            public Builder clearEnvironment() {
                result.hasEnvironment = false;
                result.environment_ = CameraAppStreamEnvironment.getDefaultInstance();
                return this;
            }

            public boolean hasSetting() {
                return result.hasSetting();
            }
            
            public CameraAppSetting getSetting() {
                return result.getSetting();
            }
            
            public Builder setSetting(CameraAppSetting value) {
                if(value == null) {
                    throw new NullPointerException();
                }
                result.hasSetting = true;
                result.setting_ = value;
                return this;
            }
            
            /**
             * Like setEnvironment with a builder: it spends builderForValue by calling build on
             * it.
             */
            public Builder setSetting(CameraAppSetting.Builder builderForValue) {
                result.hasSetting = true;
                result.setting_ = builderForValue.build();
                return this;
            }
            
            /**
             * Follows the same rule as mergeEnvironment. A present, non-default setting is merged
             * field by field into a new instance; otherwise the value replaces it.
             */
            public Builder mergeSetting(CameraAppSetting value) {
                if(result.hasSetting() && result.setting_ != CameraAppSetting.getDefaultInstance()) {
                    result.setting_ =
                            CameraAppSetting
                                    .newBuilder(result.setting_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    result.setting_ = value;
                }
                result.hasSetting = true;
                return this;
            }

            /**
             * Resets to the shared default instance rather than null, so getSetting stays non-null
             * after clearing.
             */
            public Builder clearSetting() {
                result.hasSetting = false;
                result.setting_ = CameraAppSetting.getDefaultInstance();
                return this;
            }

        }

        static {
            // The no-init constructor leaves the fields null. internalForceInit is called before
            // initFields, which reads the default instances of CameraAppStreamEnvironment and
            // CameraAppSetting.
            defaultInstance = new CameraAppStreamingFinished(true);
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

    }

    /**
     * A single optional enum field, mode, which uses tag 8. No field is required, so an empty
     * message is valid.
     */
    public static final class CameraAppQrCodeTransited extends GeneratedMessageLite {

        private CameraAppQrCodeTransited() {
            initFields();
        }

        /**
         * Leaves mode null. It is used only by the static block to create the default instance.
         */
        private CameraAppQrCodeTransited(final boolean noInit) {
        }

        private static final CameraAppQrCodeTransited defaultInstance;
        public static CameraAppQrCodeTransited getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppQrCodeTransited getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Field 1 with varint wire type 0 gives tag (1 << 3) | 0 = 8, the case that mergeFrom
         * parses.
         */
        public static final int MODE_FIELD_NUMBER = 1;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;
        public boolean hasMode() {
            return hasMode;
        }
        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        /**
         * An unset mode reads back as UNKNOWN, so hasMode is the only way to tell whether the
         * field was present.
         */
        private void initFields() {
            mode_ = CameraAppCommon.Mode.UNKNOWN;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Fills the size cache before writing. With no nested messages this only has to happen
            // once per instance.
            getSerializedSize();
            if(hasMode()) {
                output.writeEnum(1, getMode().getNumber());
            }
        }

        /**
         * Uses -1 as the "not computed" sentinel, and the value is never reset once computed.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if(size != -1)
                return size;

            size = 0;
            // For example, a mode numbered 5 costs one tag byte plus one value byte, giving 2.
            // With no mode set the size is 0.
            if(hasMode()) {
                size += CodedOutputStream.computeEnumSize(1, getMode().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppQrCodeTransited parseFrom(
                com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(java.io.InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                        throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null when mergeDelimitedFrom reports that nothing was read. Otherwise it parses
         * exactly the length-prefixed bytes.
         */
        public static CameraAppQrCodeTransited parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if(builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppQrCodeTransited parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                        throws IOException {
            Builder builder = newBuilder();
            if(builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppQrCodeTransited parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                        throws IOException {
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

        public static Builder newBuilder(CameraAppQrCodeTransited prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Holds one mutable message that setMode writes into directly, until buildPartial hands it
         * out and the builder is spent.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppQrCodeTransited, Builder> {

            private CameraAppQrCodeTransited result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppQrCodeTransited();
                return builder;
            }

            @Override
            protected CameraAppQrCodeTransited internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                if(result == null ) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppQrCodeTransited();
                return this;
            }

            @Override
            public Builder clone() {
                // Copies mode only when it is flagged on the current message.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppQrCodeTransited getDefaultInstanceForType() {
                return CameraAppQrCodeTransited.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public CameraAppQrCodeTransited build() {
                // isInitialized is always true here, so build always reaches buildPartial, which
                // throws only if the builder was already built.
                if(result != null && !isInitialized() ) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppQrCodeTransited buildParsed() throws InvalidProtocolBufferException {
                if(!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }
            
            @Override
            public CameraAppQrCodeTransited buildPartial() {
                if(result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Hands out the filled instance without copying and nulls result, so a second
                // build throws IllegalStateException.
                final CameraAppQrCodeTransited returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppQrCodeTransited other) {
                // Merging the default instance is a no-op, so it returns at once.
                if(other == CameraAppQrCodeTransited.getDefaultInstance()) {
                    return this;
                }
                if(other.hasMode()) {
                    setMode(other.getMode());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                while(true) {
                    int tag = input.readTag();
                    // Tag 0 marks end of input. Any tag other than 8 goes to parseUnknownField.
                    switch(tag) {
                    case 0:
                        return this;
                    default: {
                             if(!parseUnknownField(input, extensionRegistry, tag)) {
                                 return this;
                             }
                             break;
                         }
                    // A number that Mode.valueOf maps to null is dropped, leaving mode unchanged,
                    // instead of failing the parse.
                    case 8: {
                             int rawValue = input.readEnum();
                             CameraAppCommon.Mode value = null;
                             value = CameraAppCommon.Mode.valueOf(rawValue);
                             if(value != null) {
                                 setMode(value);
                             }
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

            /**
             * Rejects null, so a true hasMode always has a real value behind it.
             */
            public Builder setMode(CameraAppCommon.Mode value) {
                if(value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }

            /**
             * Restores UNKNOWN, the same default that initFields sets.
             */
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

        }

        static {
            // Builds the default instance with null fields, calls internalForceInit, and then
            // applies initFields so its mode reads as UNKNOWN.
            defaultInstance = new CameraAppQrCodeTransited(true);
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }
    }
}
