/*
 * Holds one probe message, CameraAppVideoRecorded, with two optional enum fields (launchedBy,
 * mode) and two optional nested messages (environment, setting), plus its protobuf-lite wire
 * encoding. A Builder owns a single mutable message instance, and every setter, merge and parse
 * writes straight into it. buildPartial then hands that instance out and detaches it, so each
 * Builder yields at most one message. The parseFrom and parseDelimitedFrom methods all create a
 * fresh Builder, stream-merge the input into it, and finish with buildParsed. writeTo and
 * getSerializedSize walk the same four has-flags in field-number order, so only fields that were
 * set reach the output.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Probe messages  for CameraApp
 *
 */
public final class CameraApp {

    /**
     * Each optional field is kept as a value plus a separate boolean has-flag, because the default
     * values (LOCK_SCREEN, UNKNOWN, the nested default instances) cannot show on their own whether
     * a field was set. Once the Builder releases an instance, the instance is not changed again,
     * and the size cache relies on that.
     */
    public static final class CameraAppVideoRecorded extends
            GeneratedMessageLite {
        // Use CameraAppVideoRecorded.newBuilder() to construct.
        private CameraAppVideoRecorded() {
            initFields();
        }

        /**
         * Leaves every field null. It exists only so the shared default instance can be created
         * before its defaults are assigned in the static block below.
         */
        private CameraAppVideoRecorded(boolean noInit) {
        }

        /**
         * Shared empty message returned by getDefaultInstance. mergeFrom and
         * mergeEnvironment/mergeSetting compare against it by identity to skip work.
         */
        private static final CameraAppVideoRecorded defaultInstance = new CameraAppVideoRecorded(true);

        static {
            // The default's fields are filled only after CameraApp.internalForceInit() has run.
            // Its initFields reads the default instances of the nested message types.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppVideoRecorded getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppVideoRecorded getDefaultInstanceForType() {
            return defaultInstance;
        }

        // optional .CameraAppCommon.LaunchBy launchedBy = 1;
        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        /**
         * False until a Builder setter or merge touches the field. writeTo, getSerializedSize and
         * mergeFrom all consult it rather than comparing the value with its default.
         */
        private boolean hasLaunchedBy;

        public boolean hasLaunchedBy() {
            return hasLaunchedBy;
        }

        private CameraAppCommon.LaunchBy launchedBy_;

        public CameraAppCommon.LaunchBy getLaunchedBy() {
            return launchedBy_;
        }

        // optional .CameraAppCommon.Mode mode = 2;
        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;

        public boolean hasMode() {
            return hasMode;
        }

        private CameraAppCommon.Mode mode_;

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        // optional CameraAppVideoEnvironment environment = 3;
        public static final int ENVIRONMENT_FIELD_NUMBER = 3;
        private boolean hasEnvironment;

        public boolean hasEnvironment() {
            return hasEnvironment;
        }

        private CameraAppVideoEnvironment environment_;

        public CameraAppVideoEnvironment getEnvironment() {
            return environment_;
        }

        // optional CameraAppSetting setting = 4;
        public static final int SETTING_FIELD_NUMBER = 4;
        private boolean hasSetting;

        public boolean hasSetting() {
            return hasSetting;
        }

        private CameraAppSetting setting_;

        public CameraAppSetting getSetting() {
            return setting_;
        }

        /**
         * Gives unset fields non-null values, so getters never return null. Setting a field to the
         * same value, for example LOCK_SCREEN, still changes what is written, because only the
         * has-flag decides that.
         */
        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            environment_ = CameraAppVideoEnvironment.getDefaultInstance();
            setting_ = CameraAppSetting.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so this always returns true, and the initialization
            // checks in build and buildParsed never throw for this type.
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called first so the size is cached. writeMessage prefixes each nested message with
            // its length, which it takes from that message's own getSerializedSize.
            getSerializedSize();
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasEnvironment()) {
                output.writeMessage(3, getEnvironment());
            }
            if (hasSetting()) {
                output.writeMessage(4, getSetting());
            }
        }

        /**
         * -1 means "not yet computed". Any real size is zero or greater, so the sentinel cannot
         * clash with a valid result.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            // The cached value is returned without rechecking the fields. This is only correct
            // once the message is no longer modified through a Builder.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasLaunchedBy()) {
                // Each enum field costs its one-byte tag plus the varint of the enum number. For
                // example, a number below 128 adds 2 bytes, and a message with only launchedBy and
                // mode set totals 4 bytes.
                size += CodedOutputStream.computeEnumSize(1, getLaunchedBy()
                        .getNumber());
            }
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(2, getMode()
                        .getNumber());
            }
            if (hasEnvironment()) {
                size += CodedOutputStream.computeMessageSize(3,
                        getEnvironment());
            }
            if (hasSetting()) {
                size += CodedOutputStream.computeMessageSize(4, getSetting());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppVideoRecorded parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // The same pattern is used by every overload: a new Builder, a merge of all input,
            // then buildParsed, which turns an initialization failure into
            // InvalidProtocolBufferException.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppVideoRecorded parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppVideoRecorded parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppVideoRecorded parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppVideoRecorded parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppVideoRecorded parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppVideoRecorded parseDelimitedFrom(
                InputStream input) throws IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom reports false when the stream is already at its end before a
            // length prefix. In that case null is returned instead of an empty message, so callers
            // reading a sequence can stop on null.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppVideoRecorded parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppVideoRecorded parseFrom(
                CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppVideoRecorded parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

        public static Builder newBuilder(
                CameraAppVideoRecorded prototype) {
            // Copies only the prototype's set fields into a new Builder. Nested messages are
            // carried over by reference, since merging into an unset field just assigns the value.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppVideoRecorded, Builder> {
            /**
             * The message being filled. It becomes null after buildPartial, which is how the
             * Builder detects reuse.
             */
            private CameraAppVideoRecorded result;

            // Construct using CameraAppVideoRecorded.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppVideoRecorded();
                return builder;
            }

            @Override
            protected CameraAppVideoRecorded internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // After a build, clear cannot restore the Builder because the old instance now
                // belongs to the caller, so this is refused with an exception.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppVideoRecorded();
                return this;
            }

            @Override
            public Builder clone() {
                // Builds a second Builder whose own instance has the same set fields. Changes to
                // the clone do not affect this Builder.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppVideoRecorded getDefaultInstanceForType() {
                return CameraAppVideoRecorded.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public CameraAppVideoRecorded build() {
                // When result is null, this check is skipped so that buildPartial raises the
                // clearer "already been called" error.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppVideoRecorded buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppVideoRecorded buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Nulling result before returning makes the returned instance unreachable from
                // this Builder. A second build or buildPartial then throws instead of handing out
                // the same object twice.
                CameraAppVideoRecorded returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(
                    CameraAppVideoRecorded other) {
                // Merging the shared default changes nothing, so it is skipped by identity. An
                // equal but distinct empty message takes the normal path and also changes nothing.
                if (other == CameraAppVideoRecorded
                        .getDefaultInstance()) {
                    return this;
                }
                // Enum fields are overwritten by other's value, while nested messages are merged
                // field by field through mergeEnvironment and mergeSetting.
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasEnvironment()) {
                    mergeEnvironment(other.getEnvironment());
                }
                if (other.hasSetting()) {
                    mergeSetting(other.getSetting());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                while (true) {
                    // A tag is (field number << 3) | wire type. So field 1 as varint is 8, field 2
                    // is 16, and length-delimited fields 3 and 4 are 26 and 34.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted, and ends the merge normally.
                        case 0:
                            return this;
                        default: {
                            // Unrecognised tags are skipped. A false result means an end-group tag
                            // was read, which ends this message's part of the stream.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy
                                    .valueOf(rawValue);
                            // An enum number with no matching constant yields null. The value is
                            // then dropped and the field keeps its previous state, so unknown enum
                            // values are lost silently.
                            if (value != null) {
                                setLaunchedBy(value);
                            }
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.Mode value = CameraAppCommon.Mode
                                    .valueOf(rawValue);
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        case 26: {
                            CameraAppVideoEnvironment.Builder subBuilder = CameraAppVideoEnvironment
                                    .newBuilder();
                            // A repeated occurrence of field 3 merges into what was already read
                            // rather than replacing it. This follows the protobuf rule that later
                            // copies of a nested message are merged.
                            if (hasEnvironment()) {
                                subBuilder.mergeFrom(getEnvironment());
                            }
                            // readMessage reads the length prefix and limits the sub-builder to
                            // exactly that many bytes before returning.
                            input.readMessage(subBuilder, extensionRegistry);
                            setEnvironment(subBuilder.buildPartial());
                            break;
                        }
                        case 34: {
                            CameraAppSetting.Builder subBuilder = CameraAppSetting
                                    .newBuilder();
                            if (hasSetting()) {
                                // Same merge-on-repeat behaviour as the environment field, for
                                // field 4.
                                subBuilder.mergeFrom(getSetting());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setSetting(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            // optional .CameraAppCommon.LaunchBy launchedBy = 1;
            public boolean hasLaunchedBy() {
                return result.hasLaunchedBy();
            }

            public CameraAppCommon.LaunchBy getLaunchedBy() {
                return result.getLaunchedBy();
            }

            public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Setters write through to the shared result instance. Calling one after build
                // fails, because result is then null.
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }

            public Builder clearLaunchedBy() {
                result.hasLaunchedBy = false;
                // Clearing restores the same default that initFields assigns, so a cleared field
                // reads exactly like one that was never set.
                result.launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
                return this;
            }

            // optional .CameraAppCommon.Mode mode = 2;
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

            // optional CameraAppVideoEnvironment environment = 3;
            public boolean hasEnvironment() {
                return result.hasEnvironment();
            }

            public CameraAppVideoEnvironment getEnvironment() {
                return result.getEnvironment();
            }

            public Builder setEnvironment(CameraAppVideoEnvironment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasEnvironment = true;
                result.environment_ = value;
                return this;
            }

            public Builder setEnvironment(CameraAppVideoEnvironment.Builder builderForValue) {
                result.hasEnvironment = true;
                // Unlike the value overload, there is no null check here. builderForValue.build()
                // consumes that builder, so it cannot produce a further message afterwards.
                result.environment_ = builderForValue.build();
                return this;
            }

            public Builder mergeEnvironment(CameraAppVideoEnvironment value) {
                // A real merge is done only when the current value is both set and not the shared
                // default. For example, with environment unset, mergeEnvironment(x) simply stores
                // x. When environment is already set, x's set fields are layered over a copy built
                // from the existing value.
                if (result.hasEnvironment()
                        && result.environment_ != CameraAppVideoEnvironment
                        .getDefaultInstance()) {
                    result.environment_ = CameraAppVideoEnvironment
                            .newBuilder(result.environment_).mergeFrom(value)
                            .buildPartial();
                } else {
                    // This branch keeps a reference to the caller's message instead of copying it.
                    result.environment_ = value;
                }
                result.hasEnvironment = true;
                return this;
            }

            public Builder clearEnvironment() {
                result.hasEnvironment = false;
                result.environment_ = CameraAppVideoEnvironment
                        .getDefaultInstance();
                return this;
            }

            // optional CameraAppSetting setting = 4;
            public boolean hasSetting() {
                return result.hasSetting();
            }

            public CameraAppSetting getSetting() {
                return result.getSetting();
            }

            public Builder setSetting(CameraAppSetting value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSetting = true;
                result.setting_ = value;
                return this;
            }

            public Builder setSetting(
                    CameraAppSetting.Builder builderForValue) {
                result.hasSetting = true;
                // The has-flag is set before build() runs, so an exception from
                // builderForValue.build() would leave hasSetting true with setting_ unchanged.
                result.setting_ = builderForValue.build();
                return this;
            }

            public Builder mergeSetting(CameraAppSetting value) {
                // Mirrors mergeEnvironment: a set, non-default setting is merged through a
                // CameraAppSetting builder, and anything else is replaced outright.
                if (result.hasSetting()
                        && result.setting_ != CameraAppSetting
                        .getDefaultInstance()) {
                    result.setting_ = CameraAppSetting
                            .newBuilder(result.setting_).mergeFrom(value)
                            .buildPartial();
                } else {
                    result.setting_ = value;
                }
                result.hasSetting = true;
                return this;
            }

            /**
             * Resets field 4 to the shared CameraAppSetting default and drops its flag, so writeTo
             * and getSerializedSize skip it again.
             */
            public Builder clearSetting() {
                result.hasSetting = false;
                result.setting_ = CameraAppSetting.getDefaultInstance();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:CameraAppVideoRecorded)
        }

        // @@protoc_insertion_point(class_scope:CameraAppVideoRecorded)
    }

    // @@protoc_insertion_point(outer_class_scope)
}
