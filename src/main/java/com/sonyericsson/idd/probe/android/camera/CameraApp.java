/*
 * Models one camera event as an immutable protocol buffer lite message: how the camera was
 * launched, its mode, whether the event was a save or an error, kids, privacy and latency flags,
 * and a live date string. Callers fill a Builder through setters or mergeFrom, then build() hands
 * over the one object the builder was writing into, after which the builder is unusable. Each
 * field keeps a has-flag beside its value; writeTo and getSerializedSize emit only flagged fields,
 * and every parse method feeds bytes through Builder.mergeFrom(CodedInputStream, ...) and then
 * buildParsed. A static initializer creates the shared default instance that getDefaultInstance,
 * mergeFrom and clearLiveDate rely on.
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
 * Only a holder for the nested message type; the private constructor keeps it from being
 * instantiated.
 */
public final class CameraApp {
    private CameraApp() {}


    /**
     * Fields are private and only the nested Builder writes them, through the single instance it
     * owns until build(), so a built message does not change afterwards.
     */
    public static final class CameraAppNewEventAdded extends GeneratedMessageLite {
        // Use CameraAppNewEventAdded.newBuilder() to construct.
        private CameraAppNewEventAdded() {
            // Sets the enum fields to their first constants so getters never return null on a
            // message made through the Builder.
            initFields();
        }
        /**
         * Leaves the enum fields null; only the static initializer uses it, and it calls
         * initFields afterwards.
         */
        private CameraAppNewEventAdded(boolean noInit) {}

        /**
         * Shared message with no has-flag set; mergeFrom compares against it by identity to skip
         * work.
         */
        private static final CameraAppNewEventAdded defaultInstance;
        public static CameraAppNewEventAdded getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppNewEventAdded getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each constant carries (index, wire number); getNumber returns the second, which is what
         * goes on the wire.
         */
        public enum EventType
                implements Internal.EnumLite {
            SAVE(0, 0),
            ERROR(1, 1),
            ;


            public final int getNumber() { return value; }

            /**
             * Returns null for any number without a constant, such as 2 or -1; the parser relies
             * on that null to drop unrecognized values instead of failing.
             */
            public static EventType valueOf(int value) {
                switch (value) {
                    case 0: return SAVE;
                    case 1: return ERROR;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<EventType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup handed to the protobuf runtime; it delegates to valueOf so both paths map
             * numbers identically.
             */
            private static Internal.EnumLiteMap<EventType>
                    internalValueMap =
                      new Internal.EnumLiteMap<EventType>() {
                        public EventType findValueByNumber(int number) {
                          return EventType.valueOf(number);
                        }
                      };

            private final int index;
            private final int value;

            private EventType(int index, int value) {
                this.index = index;
                this.value = value;
            }

        }

        public enum Privacy
                implements Internal.EnumLite {
            PRIVATE(0, 0),
            UNLISTED(1, 1),
            PUBLIC(2, 2),
            ;


            public final int getNumber() { return value; }

            /**
             * Numbers 0 to 2 map to constants; anything else gives null, which mergeFrom treats as
             * an unrecognized value.
             */
            public static Privacy valueOf(int value) {
                switch (value) {
                    case 0: return PRIVATE;
                    case 1: return UNLISTED;
                    case 2: return PUBLIC;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Privacy>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<Privacy>
                    internalValueMap =
                      new Internal.EnumLiteMap<Privacy>() {
                        public Privacy findValueByNumber(int number) {
                          return Privacy.valueOf(number);
                        }
                      };

            private final int index;
            private final int value;

            private Privacy(int index, int value) {
                this.index = index;
                this.value = value;
            }

        }

        public enum Latency
                implements Internal.EnumLite {
            NORMAL(0, 0),
            LOW(1, 1),
            ;


            public final int getNumber() { return value; }

            /**
             * As with the other enums, unmapped numbers give null and the parser then leaves the
             * field unset.
             */
            public static Latency valueOf(int value) {
                switch (value) {
                    case 0: return NORMAL;
                    case 1: return LOW;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Latency>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<Latency>
                    internalValueMap =
                      new Internal.EnumLiteMap<Latency>() {
                        public Latency findValueByNumber(int number) {
                          return Latency.valueOf(number);
                        }
                      };

            private final int index;
            private final int value;

            private Latency(int index, int value) {
                this.index = index;
                this.value = value;
            }

        }

        /**
         * The field number forms the wire tag as (number << 3) | wire type, so field 1 as a varint
         * is tag 8, the case mergeFrom matches; the other field numbers follow the same rule.
         */
        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        /**
         * Kept apart from the value so an explicitly set value equal to the default is still
         * written: setLaunchedBy(LOCK_SCREEN) makes writeTo emit tag 8 even though the getter
         * already returned LOCK_SCREEN.
         */
        private boolean hasLaunchedBy;
        private CameraAppCommon.LaunchBy launchedBy_;
        public boolean hasLaunchedBy() { return hasLaunchedBy; }
        public CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;
        public boolean hasMode() { return hasMode; }
        public CameraAppCommon.Mode getMode() { return mode_; }

        public static final int EVENT_TYPE_FIELD_NUMBER = 3;
        private boolean hasEventType;
        private EventType eventType_;
        public boolean hasEventType() { return hasEventType; }
        public EventType getEventType() { return eventType_; }

        public static final int IS_FOR_KIDS_FIELD_NUMBER = 4;
        private boolean hasIsForKids;
        /**
         * Primitive default comes from the initializer, so initFields does not need to touch it.
         */
        private boolean isForKids_ = false;
        public boolean hasIsForKids() { return hasIsForKids; }
        public boolean getIsForKids() { return isForKids_; }

        public static final int PRIVACY_FIELD_NUMBER = 5;
        private boolean hasPrivacy;
        private Privacy privacy_;
        public boolean hasPrivacy() { return hasPrivacy; }
        public Privacy getPrivacy() { return privacy_; }

        public static final int LATENCY_FIELD_NUMBER = 6;
        private boolean hasLatency;
        private Latency latency_;
        public boolean hasLatency() { return hasLatency; }
        public Latency getLatency() { return latency_; }

        public static final int LIVE_DATE_FIELD_NUMBER = 7;
        private boolean hasLiveDate;
        /**
         * Set by the field initializer, so even the default instance built without initFields
         * holds a non-null string.
         */
        private String liveDate_ = "";
        public boolean hasLiveDate() { return hasLiveDate; }
        public String getLiveDate() { return liveDate_; }

        /**
         * Supplies the values getters return while the has-flags are false; the clear methods
         * restore the same defaults.
         */
        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            eventType_ = EventType.SAVE;
            privacy_ = Privacy.PRIVATE;
            latency_ = Latency.NORMAL;
        }
        /**
         * No field is required, so build and buildParsed never throw an uninitialized-message
         * exception for this type.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                            throws java.io.IOException {
            // Fills the size cache before writing; the returned value is not used here.
            getSerializedSize();
            // Fields go out in ascending field-number order, each only if flagged: a message with
            // just eventType ERROR set writes the two bytes 24 and 1.
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasEventType()) {
                output.writeEnum(3, getEventType().getNumber());
            }
            if (hasIsForKids()) {
                output.writeBool(4, getIsForKids());
            }
            if (hasPrivacy()) {
                output.writeEnum(5, getPrivacy().getNumber());
            }
            if (hasLatency()) {
                output.writeEnum(6, getLatency().getNumber());
            }
            if (hasLiveDate()) {
                output.writeString(7, getLiveDate());
            }
        }

        /**
         * -1 marks "not computed yet"; real sizes are never negative, so it cannot collide with a
         * result.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: eventType ERROR (tag 24 plus varint 1, 2 bytes), isForKids true (tag 32
            // plus 1, 2 bytes) and a 10-character ASCII liveDate (tag 58, length 10, 10 bytes, 12
            // in all) total 16.
            size = 0;
            if (hasLaunchedBy()) {
                size += CodedOutputStream
                        .computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += CodedOutputStream
                        .computeEnumSize(2, getMode().getNumber());
            }
            if (hasEventType()) {
                size += CodedOutputStream
                        .computeEnumSize(3, getEventType().getNumber());
            }
            if (hasIsForKids()) {
                size += CodedOutputStream
                        .computeBoolSize(4, getIsForKids());
            }
            if (hasPrivacy()) {
                size += CodedOutputStream
                        .computeEnumSize(5, getPrivacy().getNumber());
            }
            if (hasLatency()) {
                size += CodedOutputStream
                        .computeEnumSize(6, getLatency().getNumber());
            }
            if (hasLiveDate()) {
                size += CodedOutputStream
                        .computeStringSize(7, getLiveDate());
            }
            // Cached for the object's lifetime, which relies on its fields not changing after the
            // first call.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload creates a fresh builder, merges the input and calls
         * buildParsed; malformed bytes fail inside mergeFrom with an exception rather than
         * returning a partial message.
         */
        public static CameraAppNewEventAdded parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static CameraAppNewEventAdded parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static CameraAppNewEventAdded parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static CameraAppNewEventAdded parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static CameraAppNewEventAdded parseFrom(InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppNewEventAdded parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        /**
         * Reads a varint length prefix and then that many bytes; returns null when
         * mergeDelimitedFrom reports no message, as at a clean end of stream, so callers can loop
         * until null.
         */
        public static CameraAppNewEventAdded parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppNewEventAdded parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppNewEventAdded parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppNewEventAdded parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // No cast is needed because this overload is the Builder's own mergeFrom, which
            // already returns Builder.
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each call yields a new Builder owning a fresh message with defaults set.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(CameraAppNewEventAdded prototype) {
            // Copies only the prototype's flagged fields into a new message, so editing the
            // builder leaves the prototype untouched; toBuilder goes through here.
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Writes straight into result's fields; once buildPartial nulls result, clear throws
         * IllegalStateException and the getters and setters throw NullPointerException.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppNewEventAdded, Builder> {
            private CameraAppNewEventAdded result;

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppNewEventAdded();
                return builder;
            }

            protected CameraAppNewEventAdded internalGetResult() {
                return result;
            }

            public Builder clear() {
                // result is null only after build, so clearing then is refused rather than
                // silently reviving the builder.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppNewEventAdded();
                return this;
            }

            public Builder clone() {
                // Produces an independent builder holding a copy of this one's flagged fields.
                return create().mergeFrom(result);
            }

            public CameraAppNewEventAdded getDefaultInstanceForType() {
                return CameraAppNewEventAdded.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public CameraAppNewEventAdded build() {
                // The null check lets a second build() fall through to buildPartial, which reports
                // the clearer IllegalStateException instead of failing inside isInitialized.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppNewEventAdded buildParsed()
                    throws InvalidProtocolBufferException {
                // Turns an uninitialized-message failure into InvalidProtocolBufferException so
                // parse callers handle a single checked exception type.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppNewEventAdded buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Hands over the same object the setters wrote into, not a copy, and drops the
                // builder's reference so it can no longer change the returned message.
                CameraAppNewEventAdded returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppNewEventAdded other) {
                // The default instance has no flagged fields, so merging it would change nothing.
                if (other == CameraAppNewEventAdded.getDefaultInstance())
                    return this;
                // Only flagged fields of other are copied and they overwrite ours; fields other
                // lacks keep their current values here.
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasEventType()) {
                    setEventType(other.getEventType());
                }
                if (other.hasIsForKids()) {
                    setIsForKids(other.getIsForKids());
                }
                if (other.hasPrivacy()) {
                    setPrivacy(other.getPrivacy());
                }
                if (other.hasLatency()) {
                    setLatency(other.getLatency());
                }
                if (other.hasLiveDate()) {
                    setLiveDate(other.getLiveDate());
                }
                return this;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Reads tags until tag 0, which readTag returns at end of input, or until
                // parseUnknownField signals the end of an enclosing group.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Tags not listed, such as a field number not declared here or a known
                            // number with an unexpected wire type, have their data skipped;
                            // parseUnknownField returns false on an end-group tag, ending this
                            // message.
                            if (!parseUnknownField(input, extensionRegistry,
                                                   tag)) {
                                return this;
                            }
                            break;
                        }
                        // Field 1, varint. An unrecognized number makes valueOf return null and
                        // the number is discarded, so the field keeps whatever it had.
                        case 8: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
                            if (value != null) {
                                setLaunchedBy(value);
                            }
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        // Field 3, varint. Example: bytes 24 then 5 give valueOf(5) == null, so
                        // hasEventType stays false and the getter still returns SAVE.
                        case 24: {
                            int rawValue = input.readEnum();
                            EventType value = EventType.valueOf(rawValue);
                            if (value != null) {
                                setEventType(value);
                            }
                            break;
                        }
                        // Field 4, varint; any nonzero varint reads as true. A field repeated in
                        // the input keeps its last value.
                        case 32: {
                            setIsForKids(input.readBool());
                            break;
                        }
                        case 40: {
                            int rawValue = input.readEnum();
                            Privacy value = Privacy.valueOf(rawValue);
                            if (value != null) {
                                setPrivacy(value);
                            }
                            break;
                        }
                        case 48: {
                            int rawValue = input.readEnum();
                            Latency value = Latency.valueOf(rawValue);
                            if (value != null) {
                                setLatency(value);
                            }
                            break;
                        }
                        // Field 7 with wire type 2 gives (7 << 3) | 2 = 58; the length prefix is
                        // consumed and the bytes are decoded as UTF-8.
                        case 58: {
                            setLiveDate(input.readString());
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
             * Null is rejected because writeTo and getSerializedSize call getNumber() on the
             * stored value.
             */
            public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }
            public Builder clearLaunchedBy() {
                // Drops the flag and restores the initFields default so the getter matches a fresh
                // message.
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

            public boolean hasEventType() {
                return result.hasEventType();
            }
            public EventType getEventType() {
                return result.getEventType();
            }
            public Builder setEventType(EventType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasEventType = true;
                result.eventType_ = value;
                return this;
            }
            public Builder clearEventType() {
                result.hasEventType = false;
                result.eventType_ = EventType.SAVE;
                return this;
            }

            public boolean hasIsForKids() {
                return result.hasIsForKids();
            }
            public boolean getIsForKids() {
                return result.getIsForKids();
            }
            /**
             * A primitive cannot be null, so unlike the enum setters there is no check.
             */
            public Builder setIsForKids(boolean value) {
                result.hasIsForKids = true;
                result.isForKids_ = value;
                return this;
            }
            public Builder clearIsForKids() {
                result.hasIsForKids = false;
                result.isForKids_ = false;
                return this;
            }

            public boolean hasPrivacy() {
                return result.hasPrivacy();
            }
            public Privacy getPrivacy() {
                return result.getPrivacy();
            }
            public Builder setPrivacy(Privacy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPrivacy = true;
                result.privacy_ = value;
                return this;
            }
            public Builder clearPrivacy() {
                result.hasPrivacy = false;
                result.privacy_ = Privacy.PRIVATE;
                return this;
            }

            public boolean hasLatency() {
                return result.hasLatency();
            }
            public Latency getLatency() {
                return result.getLatency();
            }
            public Builder setLatency(Latency value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLatency = true;
                result.latency_ = value;
                return this;
            }
            public Builder clearLatency() {
                result.hasLatency = false;
                result.latency_ = Latency.NORMAL;
                return this;
            }

            public boolean hasLiveDate() {
                return result.hasLiveDate();
            }
            public String getLiveDate() {
                return result.getLiveDate();
            }
            public Builder setLiveDate(String value) {
                // Rejected because writeTo and getSerializedSize encode the stored string and
                // cannot take null.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLiveDate = true;
                result.liveDate_ = value;
                return this;
            }
            public Builder clearLiveDate() {
                result.hasLiveDate = false;
                // Reads the default instance's value so the reset matches the field initializer.
                result.liveDate_ = getDefaultInstance().getLiveDate();
                return this;
            }
        }
        static {
            // Built with the no-init constructor first, then the outer class is forced to
            // initialize, and only then are the enum defaults filled in; code reading
            // defaultInstance before initFields runs would see null enum fields.
            defaultInstance = new CameraAppNewEventAdded(true);
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }
    }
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

  /**
   * Each field pairs a value with a has-flag; a getter on an unset field returns its default, so
   * callers must check hasX() to tell "unset" from "set to the default".
   */
  public static final class CameraAppCameraNotAvailable extends
      GeneratedMessageLite {
    // Use CameraAppCameraNotAvailable.newBuilder() to construct.
    private CameraAppCameraNotAvailable() {
      // Sets every enum field to its first listed constant; without this call those fields would
      // stay null until a setter runs.
      initFields();
    }
    /**
     * Leaves the enum fields null; only the static initializer uses it, and it runs initFields()
     * itself afterwards.
     */
    private CameraAppCameraNotAvailable(boolean noInit) {}

    /**
     * Shared empty instance; mergeFrom(other) checks for it by identity to skip all work.
     */
    private static final CameraAppCameraNotAvailable defaultInstance;
    public static CameraAppCameraNotAvailable getDefaultInstance() {
      return defaultInstance;
    }

    public CameraAppCameraNotAvailable getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Index and wire number are equal for every constant, so getNumber() and valueOf() are exact
     * inverses over 0..3.
     */
    public enum ErrorReason
        implements Internal.EnumLite {
      LAUNCH_RESUME_TIMEOUT(0, 0),
      SWITCH_RESUME_TIMEOUT(1, 1),
      RECORDING_ERROR(2, 2),
      UNKNOWN(3, 3),
      ;

      public final int getNumber() { return value; }

      /**
       * Returns null for any number outside 0..3, such as 7; the parser relies on that null to
       * drop values it cannot map.
       */
      public static ErrorReason valueOf(int value) {
        switch (value) {
          case 0: return LAUNCH_RESUME_TIMEOUT;
          case 1: return SWITCH_RESUME_TIMEOUT;
          case 2: return RECORDING_ERROR;
          case 3: return UNKNOWN;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ErrorReason>
      internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lets the library map wire numbers to constants through the same valueOf lookup, so both
       * paths agree on which numbers are known.
       */
      private static Internal.EnumLiteMap<ErrorReason>
          internalValueMap =
            new Internal.EnumLiteMap<ErrorReason>() {
              public ErrorReason findValueByNumber(int number) {
                return ErrorReason.valueOf(number);
              }
            };

      /**
       * Kept in step with value for every constant; only value reaches the wire.
       */
      private final int index;
      private final int value;

      private ErrorReason(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Wire numbers 0..9 match declaration order; the numbers are what get serialized, so
     * reordering or renumbering constants changes how stored data decodes.
     */
    public enum ErrorType
        implements Internal.EnumLite {
      FAILED_TO_OPEN(0, 0),
      OTHER(1, 1),
      ERROR_CAMERA_DEVICE(2, 2),
      ERROR_CAMERA_DISABLED(3, 3),
      ERROR_CAMERA_IN_USE(4, 4),
      ERROR_CAMERA_SERVICE(5, 5),
      ERROR_MAX_CAMERAS_IN_USE(6, 6),
      ERROR_ON_CAMERA_DISCONNECTION(7, 7),
      ERROR_ON_CAPTURE_FAILED(8, 8),
      ERROR_ON_CONFIGURE_FAILED(9, 9),
      ;

      public final int getNumber() { return value; }

      /**
       * Returns null for numbers outside 0..9, which the parser treats as an unknown value and
       * skips.
       */
      public static ErrorType valueOf(int value) {
        switch (value) {
          case 0: return FAILED_TO_OPEN;
          case 1: return OTHER;
          case 2: return ERROR_CAMERA_DEVICE;
          case 3: return ERROR_CAMERA_DISABLED;
          case 4: return ERROR_CAMERA_IN_USE;
          case 5: return ERROR_CAMERA_SERVICE;
          case 6: return ERROR_MAX_CAMERAS_IN_USE;
          case 7: return ERROR_ON_CAMERA_DISCONNECTION;
          case 8: return ERROR_ON_CAPTURE_FAILED;
          case 9: return ERROR_ON_CONFIGURE_FAILED;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ErrorType>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<ErrorType>
          internalValueMap =
            new Internal.EnumLiteMap<ErrorType>() {
              public ErrorType findValueByNumber(int number) {
                return ErrorType.valueOf(number);
              }
            };

      private final int index;
      private final int value;

      private ErrorType(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
    /**
     * Set only by the Builder's setter and cleared by its clear method; it alone decides whether
     * field 1 is written.
     */
    private boolean hasLaunchedBy;
    private CameraAppCommon.LaunchBy launchedBy_;
    public boolean hasLaunchedBy() { return hasLaunchedBy; }
    public CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

    public static final int MODE_FIELD_NUMBER = 2;
    private boolean hasMode;
    private CameraAppCommon.Mode mode_;
    public boolean hasMode() { return hasMode; }
    public CameraAppCommon.Mode getMode() { return mode_; }

    public static final int ACTION_FIELD_NUMBER = 3;
    private boolean hasAction;
    private ErrorType action_;
    public boolean hasAction() { return hasAction; }
    public ErrorType getAction() { return action_; }

    public static final int REASON_FIELD_NUMBER = 4;
    private boolean hasReason;
    private ErrorReason reason_;
    public boolean hasReason() { return hasReason; }
    public ErrorReason getReason() { return reason_; }

    public static final int IS_CAMERA_AVAILABLE_FIELD_NUMBER = 5;
    private boolean hasIsCameraAvailable;
    /**
     * Uses the field initializer rather than initFields(), so it is false even on the instance
     * built with the no-init constructor.
     */
    private boolean isCameraAvailable_ = false;
    public boolean hasIsCameraAvailable() { return hasIsCameraAvailable; }
    public boolean getIsCameraAvailable() { return isCameraAvailable_; }

    /**
     * These defaults must match the values the Builder's clear methods restore, or a cleared field
     * would read differently from a never-set one.
     */
    private void initFields() {
      launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
      mode_ = CameraAppCommon.Mode.UNKNOWN;
      action_ = ErrorType.FAILED_TO_OPEN;
      reason_ = ErrorReason.LAUNCH_RESUME_TIMEOUT;
    }
    /**
     * No field is required, so every message, including an empty one, counts as complete and
     * buildParsed never rejects input for missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before writing, so a later size lookup, such as one for a
      // length prefix, returns the cached value instead of recomputing.
      getSerializedSize();
      if (hasLaunchedBy()) {
        output.writeEnum(1, getLaunchedBy().getNumber());
      }
      if (hasMode()) {
        output.writeEnum(2, getMode().getNumber());
      }
      if (hasAction()) {
        output.writeEnum(3, getAction().getNumber());
      }
      if (hasReason()) {
        output.writeEnum(4, getReason().getNumber());
      }
      if (hasIsCameraAvailable()) {
        output.writeBool(5, getIsCameraAvailable());
      }
    }

    /**
     * -1 marks "not computed"; any real size, even 0 for a message with no fields set, is at least
     * 0 and is cached.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Each set field adds a one-byte tag plus its varint; with enum numbers under 128 every field
     * costs 2 bytes, so a message with all five set is 10 bytes, and one with only
     * action=ERROR_CAMERA_IN_USE (4) is 2 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasLaunchedBy()) {
        size += CodedOutputStream
          .computeEnumSize(1, getLaunchedBy().getNumber());
      }
      if (hasMode()) {
        size += CodedOutputStream
          .computeEnumSize(2, getMode().getNumber());
      }
      if (hasAction()) {
        size += CodedOutputStream
          .computeEnumSize(3, getAction().getNumber());
      }
      if (hasReason()) {
        size += CodedOutputStream
          .computeEnumSize(4, getReason().getNumber());
      }
      if (hasIsCameraAvailable()) {
        size += CodedOutputStream
          .computeBoolSize(5, getIsCameraAvailable());
      }
      // Cached without later invalidation; a message is only seen outside its Builder after build,
      // when it no longer changes, so the cached value stays correct.
      memoizedSerializedSize = size;
      return size;
    }

    public static CameraAppCameraNotAvailable parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppCameraNotAvailable parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // A false return means the stream ended before any length prefix, so null signals "no more
      // messages" rather than an empty message.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppCameraNotAvailable parseDelimitedFrom(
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
    public static CameraAppCameraNotAvailable parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields set on the prototype; unset fields keep the new builder's defaults.
     */
    public static Builder newBuilder(CameraAppCameraNotAvailable prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * The builder owns a single mutable result; buildPartial detaches it, so each builder yields
     * one message unless it is cleared first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CameraAppCameraNotAvailable, Builder> {
      private CameraAppCameraNotAvailable result;

      // Construct using CameraAppCameraNotAvailable.newBuilder()
      private Builder() {}

      /**
       * Pairs a new builder with a fresh instance whose enum fields hold their defaults, so it is
       * ready for setters before any merge.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppCameraNotAvailable();
        return builder;
      }

      protected CameraAppCameraNotAvailable internalGetResult() {
        return result;
      }

      /**
       * Replaces the result rather than resetting each field; the null check stops reuse of a
       * builder whose result was already taken by build.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CameraAppCameraNotAvailable();
        return this;
      }

      /**
       * Copies through mergeFrom, so only set fields transfer and the clone has its own result
       * that later edits don't share.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public CameraAppCameraNotAvailable getDefaultInstanceForType() {
        return CameraAppCameraNotAvailable.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * isInitialized is always true here, so this reduces to buildPartial; the null guard leaves
       * the "already built" error to buildPartial.
       */
      public CameraAppCameraNotAvailable build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Used only by the parseFrom paths so that a failure comes out as
       * InvalidProtocolBufferException, the type parse callers already handle.
       */
      private CameraAppCameraNotAvailable buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the live instance rather than a copy, so the builder must stop touching it;
       * nulling the reference enforces that.
       */
      public CameraAppCameraNotAvailable buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        CameraAppCameraNotAvailable returnMe = result;
        result = null;
        return returnMe;
      }

      /**
       * Applies only fields set on other, so a set field here survives a merge from a message that
       * leaves it unset; a set field on other overwrites.
       */
      public Builder mergeFrom(CameraAppCameraNotAvailable other) {
        // Identity check: the default instance has no fields set, so merging it would change
        // nothing.
        if (other == CameraAppCameraNotAvailable.getDefaultInstance()) return this;
        if (other.hasLaunchedBy()) {
          setLaunchedBy(other.getLaunchedBy());
        }
        if (other.hasMode()) {
          setMode(other.getMode());
        }
        if (other.hasAction()) {
          setAction(other.getAction());
        }
        if (other.hasReason()) {
          setReason(other.getReason());
        }
        if (other.hasIsCameraAvailable()) {
          setIsCameraAvailable(other.getIsCameraAvailable());
        }
        return this;
      }

      /**
       * Reads tags until end of input; repeated occurrences of a field overwrite the earlier
       * value, so the last one wins.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 is what readTag returns at end of input, ending the message normally.
            case 0:
              return this;
            default: {
              // Skips fields this message does not know; a false return means an end-group tag was
              // read, which ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag = field number << 3 | wire type; 8 is field 1 as a varint, and 16, 24, 32, 40
            // are fields 2 to 5 the same way.
            case 8: {
              int rawValue = input.readEnum();
              CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
              // A number with no matching constant leaves the field unset rather than failing the
              // parse.
              if (value != null) {
                setLaunchedBy(value);
              }
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
              if (value != null) {
                setMode(value);
              }
              break;
            }
            case 24: {
              int rawValue = input.readEnum();
              ErrorType value = ErrorType.valueOf(rawValue);
              if (value != null) {
                setAction(value);
              }
              break;
            }
            case 32: {
              int rawValue = input.readEnum();
              ErrorReason value = ErrorReason.valueOf(rawValue);
              if (value != null) {
                setReason(value);
              }
              break;
            }
            // Tag 40 is field 5 as a varint; readBool treats any nonzero varint as true.
            case 40: {
              setIsCameraAvailable(input.readBool());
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
       * Null is rejected before the has-flag is set, so a failed call leaves the field as it was.
       */
      public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLaunchedBy = true;
        result.launchedBy_ = value;
        return this;
      }
      /**
       * Restores the same default as initFields so a cleared field is indistinguishable from one
       * never set.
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

      public boolean hasAction() {
        return result.hasAction();
      }
      public ErrorType getAction() {
        return result.getAction();
      }
      public Builder setAction(ErrorType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAction = true;
        result.action_ = value;
        return this;
      }
      public Builder clearAction() {
        result.hasAction = false;
        result.action_ = ErrorType.FAILED_TO_OPEN;
        return this;
      }

      public boolean hasReason() {
        return result.hasReason();
      }
      public ErrorReason getReason() {
        return result.getReason();
      }
      public Builder setReason(ErrorReason value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasReason = true;
        result.reason_ = value;
        return this;
      }
      public Builder clearReason() {
        result.hasReason = false;
        result.reason_ = ErrorReason.LAUNCH_RESUME_TIMEOUT;
        return this;
      }

      public boolean hasIsCameraAvailable() {
        return result.hasIsCameraAvailable();
      }
      public boolean getIsCameraAvailable() {
        return result.getIsCameraAvailable();
      }
      /**
       * A primitive cannot be null, so no check is needed; setting false still marks the field
       * present and gets it written.
       */
      public Builder setIsCameraAvailable(boolean value) {
        result.hasIsCameraAvailable = true;
        result.isCameraAvailable_ = value;
        return this;
      }
      public Builder clearIsCameraAvailable() {
        result.hasIsCameraAvailable = false;
        result.isCameraAvailable_ = false;
        return this;
      }
    }

    static {
      // Uses the no-init constructor, so the enum fields stay null until initFields() below.
      defaultInstance = new CameraAppCameraNotAvailable(true);
      CameraApp.internalForceInit();
      // Runs only after CameraApp.internalForceInit(), and gives the default instance the same
      // field defaults as a fresh builder's result.
      defaultInstance.initFields();
    }
  }

	/**
	 * Message with three optional fields: a LaunchBy enum (field 1), a Mode enum (field 2) and a
	 * signed int (field 3). Each field keeps a has-flag next to its value, so a getter returns the
	 * default (LOCK_SCREEN, UNKNOWN or 0) when the field was never set. The message has no
	 * required fields, so isInitialized is always true and build and buildParsed never throw the
	 * uninitialized-message error.
	 */
	public static final class CameraAppDialogClosed extends
			GeneratedMessageLite {

		/**
		 * The shared default instance is built with the no-init constructor and gets its defaults
		 * only in the static block, after the outer class is forced to load. mergeFrom(other)
		 * returns at once when other is that exact instance, because it carries no set fields. The
		 * parser switches on whole tags, so 8, 16 and 24 are fields 1, 2 and 3 with varint wire
		 * type (field << 3 | 0). Enum values that LaunchBy.valueOf or Mode.valueOf map to null are
		 * dropped, which leaves the has-flag as it was. Field 3 uses zigzag sint32: -1 encodes as
		 * 1, so its size is 1 tag byte plus 1 byte. A message with all three fields set, enum
		 * numbers below 128 and dlgNumber 5 (zigzag 10) is 2+2+2 = 6 bytes. memoizedSerializedSize
		 * starts at -1 to mean "not yet computed", and writeTo calls getSerializedSize first so
		 * the cache is filled.
		 */
		public static final int  LAUNCHED_BY_FIELD_NUMBER = 1 ; public static final int MODE_FIELD_NUMBER = 2 ; public static final int DLG_NUMBER_FIELD_NUMBER = 3 ; private static final CameraAppDialogClosed defaultInstance = new CameraAppDialogClosed(true) ; private boolean hasLaunchedBy ; private CameraAppCommon .LaunchBy launchedBy_ ; private boolean hasMode ; private CameraAppCommon .Mode mode_ ; private boolean hasDlgNumber ; private int dlgNumber_ = 0 ; private int memoizedSerializedSize = - 1 ; static { CameraApp .internalForceInit (); defaultInstance. initFields (); } private CameraAppDialogClosed () { initFields (); } private CameraAppDialogClosed (boolean noInit ) {} public static CameraAppDialogClosed getDefaultInstance () { return defaultInstance ; } public CameraAppDialogClosed getDefaultInstanceForType () { return defaultInstance ; } public boolean hasLaunchedBy () { return hasLaunchedBy ; } public CameraAppCommon .LaunchBy getLaunchedBy () { return launchedBy_ ; } public boolean hasMode () { return hasMode ; } public CameraAppCommon .Mode getMode () { return mode_ ; } public boolean hasDlgNumber () { return hasDlgNumber ; } public int getDlgNumber () { return dlgNumber_ ; } private void initFields () { launchedBy_ = CameraAppCommon .LaunchBy .LOCK_SCREEN ; mode_ = CameraAppCommon .Mode .UNKNOWN ; } public final boolean isInitialized () { return true ; } @Override
                public void writeTo (CodedOutputStream output ) throws java .io . IOException { getSerializedSize (); if (hasLaunchedBy ()) { output. writeEnum (1, getLaunchedBy (). getNumber ()); } if (hasMode ()) { output. writeEnum (2, getMode (). getNumber ()); } if (hasDlgNumber ()) { output. writeSInt32 (3, getDlgNumber ()); } } @Override
                public int getSerializedSize () { int size = memoizedSerializedSize ; if (size != - 1) return size ; size = 0 ; if (hasLaunchedBy ()) { size += CodedOutputStream .computeEnumSize (1, getLaunchedBy (). getNumber ()); } if (hasMode ()) { size += CodedOutputStream .computeEnumSize (2, getMode (). getNumber ()); } if (hasDlgNumber ()) { size += CodedOutputStream .computeSInt32Size (3, getDlgNumber ()); } memoizedSerializedSize = size ; return size ; } public static CameraAppDialogClosed parseFrom (ByteString data ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data )). buildParsed (); } public static CameraAppDialogClosed parseFrom (ByteString data ,ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data , extensionRegistry )). buildParsed (); } public static CameraAppDialogClosed parseFrom (byte [] data ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data )). buildParsed (); } public static CameraAppDialogClosed parseFrom (byte [] data ,ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data , extensionRegistry )). buildParsed (); } public static CameraAppDialogClosed parseFrom (InputStream input ) throws IOException { return ((Builder) newBuilder (). mergeFrom (input )). buildParsed (); } public static CameraAppDialogClosed parseFrom (InputStream input ,ExtensionRegistryLite extensionRegistry ) throws IOException { return ((Builder) newBuilder (). mergeFrom (input , extensionRegistry )). buildParsed (); } public static CameraAppDialogClosed parseDelimitedFrom (InputStream input ) throws IOException { Builder builder = newBuilder (); if (builder. mergeDelimitedFrom (input )) { return builder. buildParsed (); } else { return null ; } } public static CameraAppDialogClosed parseDelimitedFrom (InputStream input ,ExtensionRegistryLite extensionRegistry ) throws IOException { Builder builder = newBuilder (); if (builder. mergeDelimitedFrom (input , extensionRegistry )) { return builder. buildParsed (); } else { return null ; } } public static CameraAppDialogClosed parseFrom (CodedInputStream input ) throws IOException { return ((Builder) newBuilder (). mergeFrom (input )). buildParsed (); } public static CameraAppDialogClosed parseFrom (CodedInputStream input ,ExtensionRegistryLite extensionRegistry ) throws IOException { return newBuilder (). mergeFrom (input , extensionRegistry ). buildParsed (); } public static Builder newBuilder () { return Builder .create (); } public Builder newBuilderForType () { return newBuilder (); } public static Builder newBuilder (CameraAppDialogClosed prototype ) { return newBuilder (). mergeFrom (prototype ); } public Builder toBuilder () { return newBuilder (this ); } public static final class Builder extends
				GeneratedMessageLite .Builder <CameraAppDialogClosed , Builder > {private CameraAppDialogClosed result ; private Builder () {}private static Builder create () { Builder builder = new Builder (); builder. result = new CameraAppDialogClosed (); return builder ; } protected CameraAppDialogClosed internalGetResult () { return result ; } public Builder clear () { if (result == null ) { throw new IllegalStateException ( "Cannot call clear() after build()." ); } result = new CameraAppDialogClosed (); return this ; } public Builder clone () { return create (). mergeFrom (result ); } public CameraAppDialogClosed getDefaultInstanceForType () { return CameraAppDialogClosed .getDefaultInstance (); } public boolean isInitialized () { return result. isInitialized (); } public CameraAppDialogClosed build () { if (result != null && !isInitialized ()) { throw newUninitializedMessageException (result ); } return buildPartial (); } private CameraAppDialogClosed buildParsed () throws InvalidProtocolBufferException { if (!isInitialized ()) { throw newUninitializedMessageException ( result ). asInvalidProtocolBufferException (); } return buildPartial (); } public CameraAppDialogClosed buildPartial () { if (result == null ) { throw new IllegalStateException ( "build() has already been called on this Builder." ); } CameraAppDialogClosed returnMe = result ; result = null ; return returnMe ; } public Builder mergeFrom (CameraAppDialogClosed other ) { if (other == CameraAppDialogClosed .getDefaultInstance ()) return this ; if (other. hasLaunchedBy ()) { setLaunchedBy (other. getLaunchedBy ()); } if (other. hasMode ()) { setMode (other. getMode ()); } if (other. hasDlgNumber ()) { setDlgNumber (other. getDlgNumber ()); } return this ; } public Builder mergeFrom ( CodedInputStream input , ExtensionRegistryLite extensionRegistry ) throws IOException { while ( true ) { int tag = input. readTag (); switch (tag ) { case 0: return this ; default:{ if (!parseUnknownField (input , extensionRegistry , tag )) { return this ; } break ; } case 8:{ int rawValue = input. readEnum (); CameraAppCommon .LaunchBy value = CameraAppCommon .LaunchBy . valueOf (rawValue ); if (value != null ) { setLaunchedBy (value ); } break ; } case 16:{ int rawValue = input. readEnum (); CameraAppCommon .Mode value = CameraAppCommon .Mode . valueOf (rawValue ); if (value != null ) { setMode (value ); } break ; } case 24:{ setDlgNumber (input. readSInt32 ()); break ; } } } } public boolean hasLaunchedBy () { return result. hasLaunchedBy (); } public CameraAppCommon .LaunchBy getLaunchedBy () { return result. getLaunchedBy (); } public Builder setLaunchedBy (CameraAppCommon .LaunchBy value ) { if (value == null ) { throw new NullPointerException (); } result. hasLaunchedBy = true ; result. launchedBy_ = value ; return this ; } public Builder clearLaunchedBy () { result. hasLaunchedBy = false ; result. launchedBy_ = CameraAppCommon .LaunchBy .LOCK_SCREEN ; return this ; } public boolean hasMode () { return result. hasMode (); } public CameraAppCommon .Mode getMode () { return result. getMode (); } public Builder setMode (CameraAppCommon .Mode value ) { if (value == null ) { throw new NullPointerException (); } result. hasMode = true ; result. mode_ = value ; return this ; } public Builder clearMode () { result. hasMode = false ; result. mode_ = CameraAppCommon .Mode .UNKNOWN ; return this ; } public boolean hasDlgNumber () { return result. hasDlgNumber (); } public int getDlgNumber () { return result. getDlgNumber (); } public Builder setDlgNumber (int value ) { result. hasDlgNumber = true ; result. dlgNumber_ = value ; return this ; } public Builder clearDlgNumber () { result. hasDlgNumber = false ; result. dlgNumber_ = 0 ; return this ; } }} public static final class CameraAppThermalWarning extends
				GeneratedMessageLite {

		 /**
		  * Two optional enum fields: Mode (field 1, tag 8) and ThermalAction (field 2, tag 16),
		  * defaulting to UNKNOWN and FAIL_TO_START. The lifecycle matches the dialog message.
		  * buildPartial throws IllegalStateException on a second call, and clear throws once build
		  * has run, because result is then null. clone copies the current fields into a fresh
		  * Builder through mergeFrom. parseDelimitedFrom returns null rather than a message when
		  * mergeDelimitedFrom reports that nothing was read. Tags other than 0, 8 and 16 go to
		  * parseUnknownField, and parsing stops if that call returns false. clearAction and
		  * clearMode reset both the flag and the stored value, so the getters fall back to the
		  * defaults.
		  */
		 public static final int  MODE_FIELD_NUMBER = 1 ; public static final int ACTION_FIELD_NUMBER = 2 ; private static final CameraAppThermalWarning defaultInstance = new CameraAppThermalWarning ( true ) ; private boolean hasMode ; private CameraAppCommon .Mode mode_ ; private boolean hasAction ; private CameraAppThermalWarning .ThermalAction action_ ; private int memoizedSerializedSize = - 1 ; static { CameraApp .internalForceInit (); defaultInstance. initFields (); } private CameraAppThermalWarning () { initFields (); } private CameraAppThermalWarning (boolean noInit ) {} public static CameraAppThermalWarning getDefaultInstance () { return defaultInstance ; } public CameraAppThermalWarning getDefaultInstanceForType () { return defaultInstance ; } public boolean hasMode () { return hasMode ; } public CameraAppCommon .Mode getMode () { return mode_ ; } public boolean hasAction () { return hasAction ; } public CameraAppThermalWarning .ThermalAction getAction () { return action_ ; } private void initFields () { mode_ = CameraAppCommon .Mode .UNKNOWN ; action_ = CameraAppThermalWarning .ThermalAction .FAIL_TO_START ; } public final boolean isInitialized () { return true ; } @Override
				public void writeTo (CodedOutputStream output ) throws java .io . IOException { getSerializedSize (); if (hasMode ()) { output. writeEnum (1, getMode (). getNumber ()); } if (hasAction ()) { output. writeEnum (2, getAction (). getNumber ()); } } @Override
				public int getSerializedSize () { int size = memoizedSerializedSize ; if (size != - 1) return size ; size = 0 ; if (hasMode ()) { size += CodedOutputStream .computeEnumSize (1, getMode (). getNumber ()); } if (hasAction ()) { size += CodedOutputStream .computeEnumSize (2, getAction (). getNumber ()); } memoizedSerializedSize = size ; return size ; } public static CameraAppThermalWarning parseFrom (ByteString data ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data )). buildParsed (); } public static CameraAppThermalWarning parseFrom (ByteString data ,ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data , extensionRegistry )). buildParsed (); } public static CameraAppThermalWarning parseFrom (byte [] data ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data )). buildParsed (); } public static CameraAppThermalWarning parseFrom (byte [] data ,ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException { return ((Builder) newBuilder (). mergeFrom (data , extensionRegistry )). buildParsed (); } public static CameraAppThermalWarning parseFrom (InputStream input ) throws IOException { return ((Builder) newBuilder (). mergeFrom (input )). buildParsed (); } public static CameraAppThermalWarning parseFrom (InputStream input ,ExtensionRegistryLite extensionRegistry ) throws IOException { return ((Builder) newBuilder (). mergeFrom (input , extensionRegistry )). buildParsed (); } public static CameraAppThermalWarning parseDelimitedFrom (InputStream input ) throws IOException { Builder builder = newBuilder (); if (builder. mergeDelimitedFrom (input )) { return builder. buildParsed (); } else { return null ; } } public static CameraAppThermalWarning parseDelimitedFrom (InputStream input ,ExtensionRegistryLite extensionRegistry ) throws IOException { Builder builder = newBuilder (); if (builder. mergeDelimitedFrom (input , extensionRegistry )) { return builder. buildParsed (); } else { return null ; } } public static CameraAppThermalWarning parseFrom (CodedInputStream input ) throws IOException { return ((Builder) newBuilder (). mergeFrom (input )). buildParsed (); } public static CameraAppThermalWarning parseFrom (CodedInputStream input ,ExtensionRegistryLite extensionRegistry ) throws IOException { return newBuilder (). mergeFrom (input , extensionRegistry ). buildParsed (); } public static Builder newBuilder () { return Builder .create (); } public Builder newBuilderForType () { return newBuilder (); } public static Builder newBuilder (CameraAppThermalWarning prototype ) { return newBuilder (). mergeFrom (prototype ); } public Builder toBuilder () { return newBuilder (this ); } public static final class Builder extends
					GeneratedMessageLite .Builder <CameraAppThermalWarning , Builder > {private CameraAppThermalWarning result ; private Builder () {}private static Builder create () { Builder builder = new Builder (); builder. result = new CameraAppThermalWarning (); return builder ; } protected CameraAppThermalWarning internalGetResult () { return result ; } public Builder clear () { if (result == null ) { throw new IllegalStateException ( "Cannot call clear() after build()." ); } result = new CameraAppThermalWarning (); return this ; } public Builder clone () { return create (). mergeFrom (result ); } public CameraAppThermalWarning getDefaultInstanceForType () { return CameraAppThermalWarning .getDefaultInstance (); } public boolean isInitialized () { return result. isInitialized (); } public CameraAppThermalWarning build () { if (result != null && !isInitialized ()) { throw newUninitializedMessageException (result ); } return buildPartial (); } private CameraAppThermalWarning buildParsed () throws InvalidProtocolBufferException { if (!isInitialized ()) { throw newUninitializedMessageException ( result ). asInvalidProtocolBufferException (); } return buildPartial (); } public CameraAppThermalWarning buildPartial () { if (result == null ) { throw new IllegalStateException ( "build() has already been called on this Builder." ); } CameraAppThermalWarning returnMe = result ; result = null ; return returnMe ; } public Builder mergeFrom (CameraAppThermalWarning other ) { if (other == CameraAppThermalWarning .getDefaultInstance ()) return this ; if (other. hasMode ()) { setMode (other. getMode ()); } if (other. hasAction ()) { setAction (other. getAction ()); } return this ; } public Builder mergeFrom ( CodedInputStream input , ExtensionRegistryLite extensionRegistry ) throws IOException { while ( true ) { int tag = input. readTag (); switch (tag ) { case 0: return this ; default:{ if (!parseUnknownField (input , extensionRegistry , tag )) { return this ; } break ; } case 8:{ int rawValue = input. readEnum (); CameraAppCommon .Mode value = CameraAppCommon .Mode . valueOf (rawValue ); if (value != null ) { setMode (value ); } break ; } case 16:{ int rawValue = input. readEnum (); CameraAppThermalWarning .ThermalAction value = CameraAppThermalWarning .ThermalAction . valueOf (rawValue ); if (value != null ) { setAction (value ); } break ; } } } } public boolean hasMode () { return result. hasMode (); } public CameraAppCommon .Mode getMode () { return result. getMode (); } public Builder setMode (CameraAppCommon .Mode value ) { if (value == null ) { throw new NullPointerException (); } result. hasMode = true ; result. mode_ = value ; return this ; } public Builder clearMode () { result. hasMode = false ; result. mode_ = CameraAppCommon .Mode .UNKNOWN ; return this ; } public boolean hasAction () { return result. hasAction (); } public CameraAppThermalWarning .ThermalAction getAction () { return result. getAction (); } public Builder setAction (CameraAppThermalWarning .ThermalAction value ) { if (value == null ) { throw new NullPointerException (); } result. hasAction = true ; result. action_ = value ; return this ; } public Builder clearAction () { result. hasAction = false ; result. action_ = CameraAppThermalWarning .ThermalAction .FAIL_TO_START ; return this ; } }
					 /**
					  * Enum for the action field. Each constant stores an index and a wire number,
					  * and here the two are always equal. getNumber returns the wire number that
					  * writeTo emits. valueOf maps a wire number back to a constant and returns
					  * null for any number outside 0 to 6. internalValueMap only delegates to
					  * valueOf, so lookups through the library's EnumLiteMap follow the same rule.
					  */
					 public static enum ThermalAction implements Internal .EnumLite {
						/**
						 * Worked case: if readEnum returns 4, valueOf gives
						 * HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP and setAction stores it. If it
						 * returns 7, valueOf gives null, the Builder skips the value and hasAction
						 * keeps its earlier state. Adding a constant needs a matching case in
						 * valueOf, or parsing will drop it.
						 */
						FAIL_TO_START (0, 0),  FORCE_QUIT (1, 1),  HEATED_OVER_COOLING_LOW_ON_STARTUP (2, 2),  HEATED_OVER_COOLING_LOW (3, 3),  HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP (4, 4),  HEATED_OVER_COOLING_ULTRA_LOW (5, 5),  UNKNOWN (6, 6),  ;public final int getNumber () { return value ; } public static ThermalAction valueOf ( int value ) { switch (value ) { case 0: return FAIL_TO_START ; case 1: return FORCE_QUIT ; case 2: return HEATED_OVER_COOLING_LOW_ON_STARTUP ; case 3: return HEATED_OVER_COOLING_LOW ; case 4: return HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP ; case 5: return HEATED_OVER_COOLING_ULTRA_LOW ; case 6: return UNKNOWN ; default:{ return null ; } } } public static Internal .EnumLiteMap <ThermalAction > internalGetValueMap () { return internalValueMap ; } private static Internal .EnumLiteMap <ThermalAction > internalValueMap = new Internal .EnumLiteMap <ThermalAction > () { public ThermalAction findValueByNumber (int number ) {return ThermalAction .valueOf (number ) ; } } ; private final int index ; private final int value ; private ThermalAction ( int index , int value ) {this . index = index ; this . value = value ; } } }

    /**
     * Every field is optional, so an empty message is valid; has-flags, not the values, decide
     * what is serialized and merged.
     */
    public static final class CameraAppSettingChanged extends
            GeneratedMessageLite {

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        /**
         * Wire field number for mode; writeTo, getSerializedSize and the parser tag 8 (1 << 3 |
         * varint type 0) all rely on it.
         */
        public static final int MODE_FIELD_NUMBER = 1;
        private boolean hasMode;
        /**
         * Holds CameraAppCommon.Mode.UNKNOWN until set; getMode returns that default even when
         * hasMode is false, so callers must check hasMode to tell "unset" from "set to UNKNOWN".
         */
        private CameraAppCommon.Mode mode_;

        public boolean hasSetting() {
            return hasSetting;
        }

        public CameraAppSetting getSetting() {
            return setting_;
        }

        public static final int SETTING_FIELD_NUMBER = 2;
        private boolean hasSetting;
        private CameraAppSetting setting_;

        public boolean hasSettingKey() {
            return hasSettingKey;
        }

        public SettingKey getSettingKey() {
            return settingKey_;
        }

        public static final int SETTING_KEY_FIELD_NUMBER = 3;
        private boolean hasSettingKey;
        private SettingKey settingKey_;

        public boolean hasChangeLocation() {
            return hasChangeLocation;
        }

        public ChangeLocation getChangeLocation() {
            return changeLocation_;
        }

        public static final int CHANGE_LOCATION_FIELD_NUMBER = 4;
        private boolean hasChangeLocation;
        private ChangeLocation changeLocation_;

        /**
         * Sets each field to the default that its getter reports while unset. The clear* methods
         * in Builder restore these same values, so the two places must be kept in step.
         */
        private void initFields() {
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            setting_ = CameraAppSetting.getDefaultInstance();
            settingKey_ = SettingKey.ACCESSIBILITY;
            changeLocation_ = ChangeLocation.FUNCTION;
        }

        private CameraAppSettingChanged() {
            initFields();
        }

        /**
         * Skips initFields so the static block can call CameraApp.internalForceInit before any
         * default is filled in; the fields stay null until initFields runs.
         */
        private CameraAppSettingChanged(boolean noInit) {
        }

        /**
         * Shared empty message returned by getDefaultInstance; mergeFrom and mergeSetting compare
         * against it by reference.
         */
        private static final CameraAppSettingChanged defaultInstance;

        public static CameraAppSettingChanged getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppSettingChanged getDefaultInstanceForType() {
            return defaultInstance;
        }

        static {
            // The order matters: internalForceInit runs first, then the instance is made without
            // defaults, then initFields fills them.
            CameraApp.internalForceInit();
            defaultInstance = new CameraAppSettingChanged(true);
            defaultInstance.initFields();
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so every message counts as initialized; this is why build and
            // buildParsed never raise the uninitialized-message error.
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect: it stores the size in memoizedSerializedSize before any
            // bytes are written, and writeMessage on an enclosing message relies on that stored
            // size.
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(1, getMode().getNumber());
            }
            if (hasSetting()) {
                output.writeMessage(2, getSetting());
            }
            if (hasSettingKey()) {
                output.writeEnum(3, getSettingKey().getNumber());
            }
            if (hasChangeLocation()) {
                output.writeEnum(4, getChangeLocation().getNumber());
            }
        }

        /**
         * -1 means "not yet computed"; a real size is never negative, so the sentinel cannot
         * collide with one.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            // Returns the cached size on every call after the first. The message cannot change
            // once built, so the cache stays correct.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (hasMode()) {
                // Each enum field costs one tag byte plus the varint of its number; for example
                // mode with number 5 adds 2 bytes, and any SettingKey up to ZOOM_RATIO (67) still
                // fits in one varint byte, so a field is 2 bytes.
                size += CodedOutputStream.computeEnumSize(1, getMode()
                        .getNumber());
            }
            if (hasSetting()) {
                // A nested message costs its tag, a varint length and its own bytes; an empty
                // CameraAppSetting adds 2 bytes (tag 18 and length 0).
                size += CodedOutputStream.computeMessageSize(2, getSetting());
            }
            if (hasSettingKey()) {
                size += CodedOutputStream.computeEnumSize(3, getSettingKey()
                        .getNumber());
            }
            if (hasChangeLocation()) {
                size += CodedOutputStream.computeEnumSize(4,
                        getChangeLocation().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads share one path: a fresh builder, a merge of the input, then
         * buildParsed, which hands over the message and raises InvalidProtocolBufferException
         * instead of the unchecked uninitialized error.
         */
        public static CameraAppSettingChanged parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }

        /**
         * Reads one length-prefixed message, so several messages can be read in turn from the same
         * stream.
         */
        public static CameraAppSettingChanged parseDelimitedFrom(
                InputStream input) throws IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom reports false when the stream is already at its end, and the
            // method then returns null instead of an empty message, so callers can tell "no more
            // messages" from "empty message".
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppSettingChanged parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppSettingChanged parseFrom(CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            // Unlike the other overloads no cast is needed here, because the two-argument
            // mergeFrom is overridden below and already returns Builder.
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
         * Copies only the fields whose has-flags are set in prototype, so unset fields keep their
         * defaults in the new builder.
         */
        public static Builder newBuilder(CameraAppSettingChanged prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * A builder owns exactly one mutable result; setters write straight into it, and
         * buildPartial gives it away and sets result to null.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppSettingChanged, Builder> {
            /**
             * Null once build or buildPartial has run; clear and buildPartial check for this and
             * throw IllegalStateException.
             */
            private CameraAppSettingChanged result;

            private Builder() {
            }

            /**
             * Builders are created only here, so every builder starts with a fully defaulted
             * message from the initializing constructor.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppSettingChanged();
                return builder;
            }

            @Override
            protected CameraAppSettingChanged internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // A built message must not change, so once result has been handed over the builder
                // refuses to reset it.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppSettingChanged();
                return this;
            }

            @Override
            public Builder clone() {
                // Copies the set fields into a fresh builder. The nested setting is not set in the
                // new builder, so mergeSetting stores the same CameraAppSetting reference instead
                // of copying it.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppSettingChanged getDefaultInstanceForType() {
                return CameraAppSettingChanged.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public CameraAppSettingChanged build() {
                // With result null the check is skipped and buildPartial throws the "already been
                // called" error; otherwise isInitialized is always true for this type.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppSettingChanged buildParsed()
                    throws InvalidProtocolBufferException {
                // Used only by the parse methods, so a parse failure of this kind comes out as a
                // checked InvalidProtocolBufferException.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppSettingChanged buildPartial() {
                // Guards against a second build, which would hand the same mutable object to two
                // owners.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Nulls the field before returning, so later setter calls on this builder cannot
                // change the message the caller now holds.
                CameraAppSettingChanged returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppSettingChanged other) {
                // Reference check shortcut: the default instance has no has-flags set, so merging
                // it would change nothing.
                if (other == CameraAppSettingChanged.getDefaultInstance())
                    return this;
                // Enum fields from other overwrite the builder's value, while the nested setting
                // is merged field by field through mergeSetting.
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasSetting()) {
                    mergeSetting(other.getSetting());
                }
                if (other.hasSettingKey()) {
                    setSettingKey(other.getSettingKey());
                }
                if (other.hasChangeLocation()) {
                    setChangeLocation(other.getChangeLocation());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                // Reads tags until end of input; a tag is fieldNumber << 3 | wireType, so 8, 18,
                // 24 and 32 are fields 1 to 4 with the wire types written by writeTo.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // Tag 0 is what readTag returns at end of input or end of a nested message, so
                    // parsing stops here normally.
                    case 0:

                        return this;
                    default: {
                        // Tags that are not recognised, including known field numbers with an
                        // unexpected wire type, are passed to parseUnknownField; a false return,
                        // such as on an end-group tag, ends this message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {

                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int rawValue = input.readEnum();
                        // A number that Mode.valueOf does not know gives null, and the value is
                        // then dropped: hasMode and any earlier mode are left as they were.
                        CameraAppCommon.Mode value = CameraAppCommon.Mode
                                .valueOf(rawValue);
                        if (value != null) {
                            setMode(value);
                        }
                        break;
                    }
                    // Field 2 with wire type 2 (length-delimited).
                    case 18: {
                        CameraAppSetting.Builder subBuilder = CameraAppSetting
                                .newBuilder();
                        // If the field occurs more than once in the input, the later occurrence is
                        // merged into the earlier one rather than replacing it, in line with
                        // protobuf rules for singular message fields.
                        if (hasSetting()) {
                            subBuilder.mergeFrom(getSetting());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        // buildPartial is used because CameraAppSetting's initialization is not
                        // checked at this point.
                        setSetting(subBuilder.buildPartial());
                        break;
                    }
                    // Field 3; numbers outside 0 to 67 give null from SettingKey.valueOf and are
                    // skipped.
                    case 24: {
                        int rawValue = input.readEnum();
                        SettingKey value = SettingKey.valueOf(rawValue);
                        if (value != null) {
                            setSettingKey(value);
                        }
                        break;
                    }
                    // Field 4; numbers outside 0 to 8 give null from ChangeLocation.valueOf and
                    // are skipped.
                    case 32: {
                        int rawValue = input.readEnum();
                        ChangeLocation value = ChangeLocation.valueOf(rawValue);
                        if (value != null) {
                            setChangeLocation(value);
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
             * Null is rejected because the has-flag would otherwise be true with nothing to write,
             * and writeTo would fail on getNumber.
             */
            public Builder setMode(CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }

            public Builder clearMode() {
                // Resets both the flag and the value so an unset field reads back as the same
                // default as in a new message.
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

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

            /**
             * The value is built from the given builder at the moment of the call, and the
             * has-flag is set before build runs.
             */
            public Builder setSetting(CameraAppSetting.Builder builderForValue) {
                result.hasSetting = true;
                result.setting_ = builderForValue.build();
                return this;
            }

            /**
             * Merges into an existing setting only when one is present and is not the shared
             * default instance; in every other case the incoming message is stored as it is.
             */
            public Builder mergeSetting(CameraAppSetting value) {
                if (result.hasSetting()
                        && result.setting_ != CameraAppSetting
                                .getDefaultInstance()) {
                    result.setting_ = CameraAppSetting.newBuilder(
                            result.setting_).mergeFrom(value).buildPartial();
                } else {
                    // Stores the given reference without copying it; a null value would be stored
                    // here too, because this path has no null check.
                    result.setting_ = value;
                }
                result.hasSetting = true;
                return this;
            }

            public Builder clearSetting() {
                result.hasSetting = false;
                result.setting_ = CameraAppSetting.getDefaultInstance();
                return this;
            }

            public boolean hasSettingKey() {
                return result.hasSettingKey();
            }

            public SettingKey getSettingKey() {
                return result.getSettingKey();
            }

            public Builder setSettingKey(SettingKey value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSettingKey = true;
                result.settingKey_ = value;
                return this;
            }

            public Builder clearSettingKey() {
                result.hasSettingKey = false;
                result.settingKey_ = SettingKey.ACCESSIBILITY;
                return this;
            }

            public boolean hasChangeLocation() {
                return result.hasChangeLocation();
            }

            public ChangeLocation getChangeLocation() {
                return result.getChangeLocation();
            }

            public Builder setChangeLocation(ChangeLocation value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasChangeLocation = true;
                result.changeLocation_ = value;
                return this;
            }

            public Builder clearChangeLocation() {
                result.hasChangeLocation = false;
                result.changeLocation_ = ChangeLocation.FUNCTION;
                return this;
            }
        }

        /**
         * Wire numbers for which setting changed; index and number are equal for every constant,
         * running from 0 (ACCESSIBILITY) to 67 (ZOOM_RATIO).
         */
        public enum SettingKey implements Internal.EnumLite {
            ACCESSIBILITY(0, 0), ASPECT_RATIO(1, 1), AUDIO_SIGNALS(2, 2), AUTO_FRAME_RATE(
                    3, 3), AUTO_NIGHT(4, 4), BOKEH(5, 5), BT_REMOTE(6, 6), C_AND_B_BRIGHTNESS(
                    7, 7), C_AND_B_COLOR(8, 8), CLOSE_UP_SHOOTING(9, 9), COMPUTATIONAL_PHOTO(
                    10, 10), CONNECT_TO(11, 11), CONTINUOUS_FEEDBACK(12, 12), DIGITAL_ZOOM(
                    13, 13), DISP(14, 14), DRIVE_MODE(15, 15), DYNAMIC_RANGE(
                    16, 16), ENDURANCE_MODE(17, 17), EV(18, 18), FACE_EYE_AF(
                    19, 19), FILE_FORMAT(20, 20), FILTER(21, 21), FLASH(22, 22), FOCUS_AREA(
                    23, 23), FOCUS_AREA_COLOR(24, 24), FOCUS_MODE(25, 25), FOCUS_UI(
                    26, 26), FPS(27, 27), GEO_TAG(28, 28), GRID_LINE(29, 29), HAND_SHUTTER(
                    30, 30), HAPTIC(31, 31), HDR_DRO(32, 32), HDR_SDR(33, 33), ISO(
                    34, 34), LAUNCH_WITH_CAMERA_KEY(35, 35), LENS(36, 36), LENS_CORRECTION(
                    37, 37), LEVEL_CALIBRATION(38, 38), METERING_MODE(39, 39), MIC(
                    40, 40), MODE(41, 41), NETWORK_USAGE(42, 42), PEAKING(43,
                    43), PEAKING_COLOR(44, 44), PRIVACY_POLICY(45, 45), PRODUCT_SHOWCASE(
                    46, 46), RESET(47, 47), RESOLUTION(48, 48), SELF_TIMER(49,
                    49), SHARPEN_FACES(50, 50), SOFT_SKIN(51, 51), SS(52, 52), SS_UI(
                    53, 53), STABILIZATION(54, 54), STORAGE(55, 55), STREAM_MUTE(
                    56, 56), STREAM_VIDEO_QUALITY(57, 57), SW_LICENSE(58, 58), TOUCH_TO_ADJUST(
                    59, 59), TOUCH_TRACKING(60, 60), VIDEO_BACKLIGHT_COLLECTION(
                    61, 61), VIDEO_LIGHT(62, 62), VOLUME_KEY_AS(63, 63), WB(
                    64, 64), WIND_FILTER(65, 65), MANUAL_FOCUS(66, 66), ZOOM_RATIO(
                    67, 67),;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number back to its constant; the parser depends on the null result for
             * unknown numbers to skip them.
             */
            public static SettingKey valueOf(int value) {
                switch (value) {
                case 0:
                    return ACCESSIBILITY;
                case 1:
                    return ASPECT_RATIO;
                case 2:
                    return AUDIO_SIGNALS;
                case 3:
                    return AUTO_FRAME_RATE;
                case 4:
                    return AUTO_NIGHT;
                case 5:
                    return BOKEH;
                case 6:
                    return BT_REMOTE;
                case 7:
                    return C_AND_B_BRIGHTNESS;
                case 8:
                    return C_AND_B_COLOR;
                case 9:
                    return CLOSE_UP_SHOOTING;
                case 10:
                    return COMPUTATIONAL_PHOTO;
                case 11:
                    return CONNECT_TO;
                case 12:
                    return CONTINUOUS_FEEDBACK;
                case 13:
                    return DIGITAL_ZOOM;
                case 14:
                    return DISP;
                case 15:
                    return DRIVE_MODE;
                case 16:
                    return DYNAMIC_RANGE;
                case 17:
                    return ENDURANCE_MODE;
                case 18:
                    return EV;
                case 19:
                    return FACE_EYE_AF;
                case 20:
                    return FILE_FORMAT;
                case 21:
                    return FILTER;
                case 22:
                    return FLASH;
                case 23:
                    return FOCUS_AREA;
                case 24:
                    return FOCUS_AREA_COLOR;
                case 25:
                    return FOCUS_MODE;
                case 26:
                    return FOCUS_UI;
                case 27:
                    return FPS;
                case 28:
                    return GEO_TAG;
                case 29:
                    return GRID_LINE;
                case 30:
                    return HAND_SHUTTER;
                case 31:
                    return HAPTIC;
                case 32:
                    return HDR_DRO;
                case 33:
                    return HDR_SDR;
                case 34:
                    return ISO;
                case 35:
                    return LAUNCH_WITH_CAMERA_KEY;
                case 36:
                    return LENS;
                case 37:
                    return LENS_CORRECTION;
                case 38:
                    return LEVEL_CALIBRATION;
                case 39:
                    return METERING_MODE;
                case 40:
                    return MIC;
                case 41:
                    return MODE;
                case 42:
                    return NETWORK_USAGE;
                case 43:
                    return PEAKING;
                case 44:
                    return PEAKING_COLOR;
                case 45:
                    return PRIVACY_POLICY;
                case 46:
                    return PRODUCT_SHOWCASE;
                case 47:
                    return RESET;
                case 48:
                    return RESOLUTION;
                case 49:
                    return SELF_TIMER;
                case 50:
                    return SHARPEN_FACES;
                case 51:
                    return SOFT_SKIN;
                case 52:
                    return SS;
                case 53:
                    return SS_UI;
                case 54:
                    return STABILIZATION;
                case 55:
                    return STORAGE;
                case 56:
                    return STREAM_MUTE;
                case 57:
                    return STREAM_VIDEO_QUALITY;
                case 58:
                    return SW_LICENSE;
                case 59:
                    return TOUCH_TO_ADJUST;
                case 60:
                    return TOUCH_TRACKING;
                case 61:
                    return VIDEO_BACKLIGHT_COLLECTION;
                case 62:
                    return VIDEO_LIGHT;
                case 63:
                    return VOLUME_KEY_AS;
                case 64:
                    return WB;
                case 65:
                    return WIND_FILTER;
                case 66:
                    return MANUAL_FOCUS;
                case 67:
                    return ZOOM_RATIO;
                // Any number outside 0 to 67, for example 68 or -1, falls through to here.
                default:
                    return null;
                }
            }

            /**
             * Lets generic protobuf code look up constants by number; the map only forwards to
             * valueOf, so both give the same results.
             */
            public static Internal.EnumLiteMap<SettingKey> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<SettingKey> internalValueMap = new Internal.EnumLiteMap<SettingKey>() {
                @Override
                public SettingKey findValueByNumber(int number) {
                    return SettingKey.valueOf(number);
                }
            };

            /**
             * Stored through the constructor next to value; for every constant here the two are
             * equal.
             */
            private final int index;
            private final int value;

            private SettingKey(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Wire numbers for where in the camera UI the change was made, running from 0 (FUNCTION)
         * to 8 (ZOOM_SLIDER).
         */
        public enum ChangeLocation implements Internal.EnumLite {
            FUNCTION(0, 0), DIAL_1(1, 1), MENU(2, 2), PULL_DOWN_MENU(3, 3), HEADER(
                    4, 4), PREVIEW(5, 5), VOLUME_KEY(6, 6), PINCH_IN_PUT(7, 7), ZOOM_SLIDER(
                    8, 8),;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any number outside 0 to 8, so the parser leaves changeLocation
             * unset or unchanged for such values.
             */
            public static ChangeLocation valueOf(int value) {
                switch (value) {
                case 0:
                    return FUNCTION;
                case 1:
                    return DIAL_1;
                case 2:
                    return MENU;
                case 3:
                    return PULL_DOWN_MENU;
                case 4:
                    return HEADER;
                case 5:
                    return PREVIEW;
                case 6:
                    return VOLUME_KEY;
                case 7:
                    return PINCH_IN_PUT;
                case 8:
                    return ZOOM_SLIDER;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<ChangeLocation> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<ChangeLocation> internalValueMap = new Internal.EnumLiteMap<ChangeLocation>() {
                @Override
                public ChangeLocation findValueByNumber(int number) {
                    return ChangeLocation.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private ChangeLocation(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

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

  /**
   * Four optional fields; instances are mutated only by their Builder writing the private fields,
   * and they are not changed after buildPartial hands them out.
   */
  public static final class CameraAppPhotoTaken extends
          GeneratedMessageLite {
    /**
     * Runs initFields so enum and message getters return defaults, never null, on every instance a
     * Builder creates.
     */
    private CameraAppPhotoTaken() {
      initFields();
    }
    /**
     * Leaves the enum and message fields null; the static block below fills them for the shared
     * default instance.
     */
    private CameraAppPhotoTaken(boolean noInit) {}

    /**
     * Returned on every getDefaultInstance call; mergeFrom and mergeEnvironment test against it
     * with == so merging an empty message costs nothing.
     */
    private static final CameraAppPhotoTaken defaultInstance =
            new CameraAppPhotoTaken(true);

    static {
      // The outer class hook runs first, and the defaults are set afterwards on the
      // already-created shared instance.
      CameraApp.internalForceInit();
      defaultInstance.initFields();
    }

    public static CameraAppPhotoTaken getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public CameraAppPhotoTaken getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional .CameraAppCommon.LaunchBy launchedBy = 1;
    public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
    /**
     * The flag is separate from the value: getLaunchedBy returns LOCK_SCREEN when unset, so only
     * hasLaunchedBy tells an explicit LOCK_SCREEN from absence.
     */
    private boolean hasLaunchedBy;
    private CameraAppCommon.LaunchBy launchedBy_;
    public boolean hasLaunchedBy() { return hasLaunchedBy; }
    public CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

    // optional .CameraAppCommon.Mode mode = 2;
    public static final int MODE_FIELD_NUMBER = 2;
    private boolean hasMode;
    private CameraAppCommon.Mode mode_;
    public boolean hasMode() { return hasMode; }
    public CameraAppCommon.Mode getMode() { return mode_; }

    // optional .CameraAppEnvironment environment = 3;
    public static final int ENVIRONMENT_FIELD_NUMBER = 3;
    /**
     * When unset, getEnvironment returns the shared CameraAppEnvironment default instance rather
     * than null.
     */
    private boolean hasEnvironment;
    private CameraAppEnvironment environment_;
    public boolean hasEnvironment() { return hasEnvironment; }
    public CameraAppEnvironment getEnvironment() { return environment_; }

    // optional .CameraAppSetting setting = 4;
    public static final int SETTING_FIELD_NUMBER = 4;
    private boolean hasSetting;
    private CameraAppSetting setting_;
    public boolean hasSetting() { return hasSetting; }
    public CameraAppSetting getSetting() { return setting_; }

    /**
     * These are the values getters report for unset fields, and the same values the Builder's
     * clear methods restore.
     */
    private void initFields() {
      launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
      mode_ = CameraAppCommon.Mode.UNKNOWN;
      environment_ = CameraAppEnvironment.getDefaultInstance();
      setting_ = CameraAppSetting.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so this is always true, and build and buildParsed never throw for
      // missing fields.
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size first, which also caches the nested messages' sizes, so
      // writeMessage reuses them for its length prefixes.
      getSerializedSize();
      // Only flagged fields are written, in field-number order; a message with no flags set
      // serializes to zero bytes.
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
     * -1 marks "not yet computed", since a real size is never negative.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The cached value stays valid because fields no longer change once the message is handed
      // out by buildPartial.
      if (size != -1) { return size; }

      size = 0;
      if (hasLaunchedBy()) {
        // Cost is one tag byte plus the varint of the enum number; any number under 128 gives 2
        // bytes in total.
        size += CodedOutputStream
                .computeEnumSize(1, getLaunchedBy().getNumber());
      }
      if (hasMode()) {
        size += CodedOutputStream
                .computeEnumSize(2, getMode().getNumber());
      }
      if (hasEnvironment()) {
        // Counts the tag, a varint length prefix and the nested message's own size.
        size += CodedOutputStream
                .computeMessageSize(3, getEnvironment());
      }
      if (hasSetting()) {
        size += CodedOutputStream
                .computeMessageSize(4, getSetting());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CameraAppPhotoTaken parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
      // Every parseFrom overload follows the same path: a fresh builder merges the input, and
      // buildParsed hands over the result. Malformed bytes throw from the merge step.
      return ((Builder) newBuilder()
              .mergeFrom(data)).buildParsed();
    }
    public static CameraAppPhotoTaken parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return ((Builder) newBuilder()
              .mergeFrom(data, extensionRegistry)).buildParsed();
    }
    public static CameraAppPhotoTaken parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
      return ((Builder) newBuilder()
              .mergeFrom(data)).buildParsed();
    }
    public static CameraAppPhotoTaken parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return ((Builder) newBuilder()
              .mergeFrom(data, extensionRegistry)).buildParsed();
    }
    public static CameraAppPhotoTaken parseFrom(
            InputStream input) throws IOException {
      return ((Builder) newBuilder()
              .mergeFrom(input)).buildParsed();
    }
    public static CameraAppPhotoTaken parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return ((Builder) newBuilder()
              .mergeFrom(input, extensionRegistry)).buildParsed();
    }
    /**
     * Reads a varint length, then exactly that many bytes. It returns null when the stream is
     * already at its end, so a read loop can stop on null.
     */
    public static CameraAppPhotoTaken parseDelimitedFrom(
            InputStream input) throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppPhotoTaken parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppPhotoTaken parseFrom(
            CodedInputStream input) throws IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CameraAppPhotoTaken parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
              .buildParsed();
    }

    /**
     * Each call gives a new Builder with its own fresh result.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's flagged fields; its unset fields stay unset in the new builder.
     */
    public static Builder newBuilder(CameraAppPhotoTaken prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Single-use: buildPartial gives away result and sets it to null. After that, clear throws
     * IllegalStateException, and any setter or getter has no result to work on.
     */
    public static final class Builder extends
                                      GeneratedMessageLite.Builder<CameraAppPhotoTaken, Builder> {
      private CameraAppPhotoTaken result;

      private Builder() {
      }

      private static Builder create() {
        Builder builder = new Builder();
        // Uses the initializing constructor, so unset fields already hold their defaults.
        builder.result = new CameraAppPhotoTaken();
        return builder;
      }

      @Override
      protected CameraAppPhotoTaken internalGetResult() {
        return result;
      }

      @Override
      public Builder clear() {
        // A null result means build already ran; clear refuses to start a new message on a spent
        // builder.
        if (result == null) {
          throw new IllegalStateException("Cannot call clear() after build().");
        }
        result = new CameraAppPhotoTaken();
        return this;
      }

      @Override
      public Builder clone() {
        // Copies through mergeFrom into a new result; nested message objects are shared by
        // reference when the copy's field was unset.
        return create().mergeFrom(result);
      }

      @Override
      public CameraAppPhotoTaken getDefaultInstanceForType() {
        return CameraAppPhotoTaken.getDefaultInstance();
      }

      @Override
      public boolean isInitialized() {
        return result.isInitialized();
      }
      @Override
      public CameraAppPhotoTaken build() {
        // When result is null, the check is skipped and buildPartial throws the "already been
        // called" error.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private CameraAppPhotoTaken buildParsed() throws InvalidProtocolBufferException {
        // Reached only from the parse methods, where any failure must surface as
        // InvalidProtocolBufferException; because isInitialized is always true, it just returns
        // the message.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
                  result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      @Override
      public CameraAppPhotoTaken buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
                  "build() has already been called on this Builder.");
        }
        // Nulling result before returning keeps later setter calls from mutating a message that is
        // already handed out.
        CameraAppPhotoTaken returnMe = result;
        result = null;
        return returnMe;
      }

      @Override
      public Builder mergeFrom(CameraAppPhotoTaken other) {
        // Identity check: merging the shared default instance changes nothing.
        if (other == CameraAppPhotoTaken.getDefaultInstance()) return this;
        // Enum fields from other overwrite ours. Message fields merge field by field: if both
        // sides have environment set, other's flagged subfields win and ours survive elsewhere.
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
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        while (true) {
          // readTag gives 0 at the end of input, or at the end of the current length limit for a
          // nested read, which ends this message.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown tags are skipped. parseUnknownField returns false on an end-group tag,
              // which also ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // A tag is the field number shifted left by 3, ORed with the wire type: 8 is field 1
            // and 16 is field 2 as varints, 26 is 3<<3|2 and 34 is 4<<3|2, both length-delimited.
            case 8: {
              int rawValue = input.readEnum();
              CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
              // An enum number this code does not know makes valueOf return null; the value is
              // then dropped and the has-flag keeps its previous state.
              if (value != null) {
                setLaunchedBy(value);
              }
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
              if (value != null) {
                setMode(value);
              }
              break;
            }
            case 26: {
              CameraAppEnvironment.Builder subBuilder =
                      CameraAppEnvironment.newBuilder();
              // Starts from the current environment, so repeated occurrences of field 3 in the
              // input combine instead of the last one replacing the rest.
              if (hasEnvironment()) {
                subBuilder.mergeFrom(getEnvironment());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial hands over the nested result without an initialized check.
              setEnvironment(subBuilder.buildPartial());
              break;
            }
            case 34: {
              CameraAppSetting.Builder subBuilder =
                      CameraAppSetting.newBuilder();
              if (hasSetting()) {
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
      /**
       * Rejecting null keeps the rule that a set flag always comes with a non-null value.
       */
      public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLaunchedBy = true;
        result.launchedBy_ = value;
        return this;
      }
      /**
       * The flag goes false and the default comes back, so writeTo omits the field and
       * getLaunchedBy reports LOCK_SCREEN.
       */
      public Builder clearLaunchedBy() {
        result.hasLaunchedBy = false;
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

      // optional .CameraAppEnvironment environment = 3;
      public boolean hasEnvironment() {
        return result.hasEnvironment();
      }
      public CameraAppEnvironment getEnvironment() {
        return result.getEnvironment();
      }
      public Builder setEnvironment(CameraAppEnvironment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEnvironment = true;
        result.environment_ = value;
        return this;
      }
      public Builder setEnvironment(
              CameraAppEnvironment.Builder builderForValue) {
        result.hasEnvironment = true;
        // Calls build on the given builder, which spends it; that builder cannot produce another
        // message.
        result.environment_ = builderForValue.build();
        return this;
      }
      /**
       * Example: if environment is already set to a non-default message A, the result is a new
       * message holding A's fields with value's flagged fields laid over them. Otherwise value is
       * stored directly.
       */
      public Builder mergeEnvironment(CameraAppEnvironment value) {
        if (result.hasEnvironment() &&
                result.environment_ !=
                        CameraAppEnvironment.getDefaultInstance()) {
          result.environment_ =
                  CameraAppEnvironment.newBuilder(result.environment_).mergeFrom(value).buildPartial();
        } else {
          // No copy is made here; the incoming message object itself becomes the field value.
          result.environment_ = value;
        }
        result.hasEnvironment = true;
        return this;
      }
      /**
       * Restores the shared default instance, so getEnvironment still never returns null.
       */
      public Builder clearEnvironment() {
        result.hasEnvironment = false;
        result.environment_ = CameraAppEnvironment.getDefaultInstance();
        return this;
      }

      // optional .CameraAppSetting setting = 4;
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
      public Builder setSetting(CameraAppSetting.Builder builderForValue) {
        result.hasSetting = true;
        result.setting_ = builderForValue.build();
        return this;
      }
      /**
       * Same rule as mergeEnvironment: merge into an existing non-default setting, otherwise store
       * value as-is.
       */
      public Builder mergeSetting(CameraAppSetting value) {
        if (result.hasSetting() &&
                result.setting_ !=
                        CameraAppSetting.getDefaultInstance()) {
          result.setting_ =
                  CameraAppSetting.newBuilder(result.setting_).mergeFrom(value).buildPartial();
        } else {
          result.setting_ = value;
        }
        result.hasSetting = true;
        return this;
      }
      public Builder clearSetting() {
        result.hasSetting = false;
        result.setting_ = CameraAppSetting.getDefaultInstance();
        return this;
      }
    }
  }

  /**
   * Fifteen optional fields, each paired with a has-flag. writeTo picks the wire encoding from
   * each field's declared type.
   */
  public static final class CameraAppStreamEnvironment extends
          GeneratedMessageLite {
    private CameraAppStreamEnvironment() {
      initFields();
    }
    /**
     * Field initializers still run in this constructor, so only the three enum fields wait for
     * initFields in the static block.
     */
    private CameraAppStreamEnvironment(boolean noInit) { }

    private static final CameraAppStreamEnvironment defaultInstance =
            new CameraAppStreamEnvironment(true);

    static {
      CameraApp.internalForceInit();
      defaultInstance.initFields();
    }

    public static CameraAppStreamEnvironment getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public CameraAppStreamEnvironment getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional float bitrate = 1;
    public static final int BITRATE_FIELD_NUMBER = 1;
    private boolean hasBitrate;
    /**
     * An unset bitrate reads as 0; only hasBitrate tells it apart from an explicit 0.
     */
    private float bitrate_ = 0F;
    public boolean hasBitrate() { return hasBitrate; }
    public float getBitrate() { return bitrate_; }

    // optional CaptureTrigger captureTrigger = 2;
    public static final int CAPTURE_TRIGGER_FIELD_NUMBER = 2;
    private boolean hasCaptureTrigger;
    /**
     * Reads CAMERA_KEY while unset, once initFields has run.
     */
    private CaptureTrigger captureTrigger_;
    public boolean hasCaptureTrigger() { return hasCaptureTrigger; }
    public CaptureTrigger getCaptureTrigger() { return captureTrigger_; }

    // optional string faceNum = 3;
    public static final int FACE_NUM_FIELD_NUMBER = 3;
    private boolean hasFaceNum;
    /**
     * Strings default to empty; hasFaceNum, not the content, decides whether the field is written.
     */
    private String faceNum_ = "";
    public boolean hasFaceNum() { return hasFaceNum; }
    public String getFaceNum() { return faceNum_; }

    // optional bool isBtAccessaryConnected = 4;
    public static final int IS_BT_ACCESSARY_CONNECTED_FIELD_NUMBER = 4;
    private boolean hasIsBtAccessaryConnected;
    private boolean isBtAccessaryConnected_ = false;
    public boolean hasIsBtAccessaryConnected() { return hasIsBtAccessaryConnected; }
    public boolean getIsBtAccessaryConnected() { return isBtAccessaryConnected_; }

    // optional bool isCloseupRequired = 5;
    public static final int IS_CLOSEUP_REQUIRED_FIELD_NUMBER = 5;
    private boolean hasIsCloseupRequired;
    private boolean isCloseupRequired_ = false;
    public boolean hasIsCloseupRequired() { return hasIsCloseupRequired; }
    public boolean getIsCloseupRequired() { return isCloseupRequired_; }

    // optional bool isDisplayAccessaryConnected = 6;
    public static final int IS_DISPLAY_ACCESSARY_CONNECTED_FIELD_NUMBER
                                    = 6;
    private boolean hasIsDisplayAccessaryConnected;
    private boolean isDisplayAccessaryConnected_ = false;
    public boolean hasIsDisplayAccessaryConnected() {
      return hasIsDisplayAccessaryConnected;
    }
    public boolean getIsDisplayAccessaryConnected() {
      return isDisplayAccessaryConnected_;
    }

    // optional bool isEnduranceModeActivated = 7;
    public static final int IS_ENDURANCE_MODE_ACTIVATED_FIELD_NUMBER
                                    = 7;
    private boolean hasIsEnduranceModeActivated;
    private boolean isEnduranceModeActivated_ = false;
    public boolean hasIsEnduranceModeActivated() {
      return hasIsEnduranceModeActivated;
    }
    public boolean getIsEnduranceModeActivated() {
      return isEnduranceModeActivated_;
    }

    // optional bool isEyeDetected = 8;
    public static final int IS_EYE_DETECTED_FIELD_NUMBER = 8;
    private boolean hasIsEyeDetected;
    private boolean isEyeDetected_ = false;
    public boolean hasIsEyeDetected() { return hasIsEyeDetected; }
    public boolean getIsEyeDetected() { return isEyeDetected_; }

    // optional Orientation orientation = 9;
    public static final int ORIENTATION_FIELD_NUMBER = 9;
    private boolean hasOrientation;
    private Orientation orientation_;
    public boolean hasOrientation() { return hasOrientation; }
    public Orientation getOrientation() { return orientation_; }

    // optional sint64  recDuration = 10;
    public static final int REC_DURATION_FIELD_NUMBER = 10;
    /**
     * Declared sint64, so it is written with ZigZag encoding rather than as a plain varint.
     */
    private boolean hasRecDuration;
    private long recDuration_ = 0L;
    public boolean hasRecDuration() { return hasRecDuration; }
    public long getRecDuration() { return recDuration_; }

    // optional sint32 countOfMute = 11;
    public static final int COUNT_OF_MUTE_FIELD_NUMBER = 11;
    private boolean hasCountOfMute;
    private int countOfMute_ = 0;
    public boolean hasCountOfMute() { return hasCountOfMute; }
    public int getCountOfMute() { return countOfMute_; }

    // optional string network = 12;
    public static final int NETWORK_FIELD_NUMBER = 12;
    private boolean hasNetwork;
    private String network_ = "";
    public boolean hasNetwork() { return hasNetwork; }
    public String getNetwork() { return network_; }

    // optional StopFactor stopFactor = 13;
    public static final int STOP_FACTOR_FIELD_NUMBER = 13;
    private boolean hasStopFactor;
    private StopFactor stopFactor_;
    public boolean hasStopFactor() { return hasStopFactor; }
    public StopFactor getStopFactor() { return stopFactor_; }

    // optional sint32 countOfZoom = 14;
    public static final int COUNT_OF_ZOOM_FIELD_NUMBER = 14;
    private boolean hasCountOfZoom;
    private int countOfZoom_ = 0;
    public boolean hasCountOfZoom() { return hasCountOfZoom; }
    public int getCountOfZoom() { return countOfZoom_; }

    // optional string zoom = 15;
    public static final int ZOOM_FIELD_NUMBER = 15;
    private boolean hasZoom;
    private String zoom_ = "";
    public boolean hasZoom() { return hasZoom; }
    public String getZoom() { return zoom_; }

    /**
     * Only enum fields need setting here, because the others have field initializers.
     */
    private void initFields() {
      captureTrigger_ = CaptureTrigger.CAMERA_KEY;
      orientation_ = Orientation.ORIENTATION_0;
      stopFactor_ = StopFactor.USER_STOP;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fills the size cache before writing, as in CameraAppPhotoTaken.
      getSerializedSize();
      if (hasBitrate()) {
        // A float is fixed 4 bytes under tag 13 (1<<3|5), so a set bitrate always costs 5 bytes.
        output.writeFloat(1, getBitrate());
      }
      if (hasCaptureTrigger()) {
        output.writeEnum(2, getCaptureTrigger().getNumber());
      }
      if (hasFaceNum()) {
        // Strings are written as UTF-8 with a length prefix; a flagged empty string still costs 2
        // bytes (tag and a zero length).
        output.writeString(3, getFaceNum());
      }
      if (hasIsBtAccessaryConnected()) {
        // The flag alone decides this: a set false value is still written, as 2 bytes.
        output.writeBool(4, getIsBtAccessaryConnected());
      }
      if (hasIsCloseupRequired()) {
        output.writeBool(5, getIsCloseupRequired());
      }
      if (hasIsDisplayAccessaryConnected()) {
        output.writeBool(6, getIsDisplayAccessaryConnected());
      }
      if (hasIsEnduranceModeActivated()) {
        output.writeBool(7, getIsEnduranceModeActivated());
      }
      if (hasIsEyeDetected()) {
        output.writeBool(8, getIsEyeDetected());
      }
      if (hasOrientation()) {
        output.writeEnum(9, getOrientation().getNumber());
      }
      if (hasRecDuration()) {
        // ZigZag maps -1 to 1 and 1 to 2, so a duration of -1 takes one byte; as a plain int64
        // varint it would take ten.
        output.writeSInt64(10, getRecDuration());
      }
      if (hasCountOfMute()) {
        // ZigZag applies here as well, so small negative counts stay short.
        output.writeSInt32(11, getCountOfMute());
      }
      if (hasNetwork()) {
        output.writeString(12, getNetwork());
      }
      if (hasStopFactor()) {
        // Written as its enum number, the same way as captureTrigger and orientation.
        output.writeEnum(13, getStopFactor().getNumber());
      }
      if (hasCountOfZoom()) {
        output.writeSInt32(14, getCountOfZoom());
      }
      if (hasZoom()) {
        output.writeString(15, getZoom());
      }
    }

    /**
     * -1 means the size has not been computed; any real size is zero or more.
     */
    private int memoizedSerializedSize = -1;

        /**
         * Sums the tag bytes plus payload bytes of every flagged field and caches the total. The
         * cache stays valid because the Builder stops holding a message once it has built it. An
         * empty message therefore reports 0.
         */
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          // For example, a message with only a bitrate set costs one tag byte plus four bytes of
          // float, 5 bytes in all.
          if (hasBitrate()) {
            size += CodedOutputStream.computeFloatSize(1, getBitrate());
          }
          if (hasCaptureTrigger()) {
            size += CodedOutputStream.computeEnumSize(2, getCaptureTrigger().getNumber());
          }
          if (hasFaceNum()) {
            size += CodedOutputStream.computeStringSize(3, getFaceNum());
          }
          if (hasIsBtAccessaryConnected()) {
            size += CodedOutputStream.computeBoolSize(4, getIsBtAccessaryConnected());
          }
          if (hasIsCloseupRequired()) {
            size += CodedOutputStream.computeBoolSize(5, getIsCloseupRequired());
          }
          if (hasIsDisplayAccessaryConnected()) {
            size += CodedOutputStream.computeBoolSize(6, getIsDisplayAccessaryConnected());
          }
          if (hasIsEnduranceModeActivated()) {
            size += CodedOutputStream.computeBoolSize(7, getIsEnduranceModeActivated());
          }
          if (hasIsEyeDetected()) {
            size += CodedOutputStream.computeBoolSize(8, getIsEyeDetected());
          }
          if (hasOrientation()) {
            size += CodedOutputStream.computeEnumSize(9, getOrientation().getNumber());
          }
          // Zigzag encoding maps 300 to 600, a two-byte varint, so the field costs 3 bytes with
          // its tag. A duration of -1 maps to 1 and takes a single payload byte, where plain int64
          // would take ten.
          if (hasRecDuration()) {
            size += CodedOutputStream.computeSInt64Size(10, getRecDuration());
          }
          if (hasCountOfMute()) {
            size += CodedOutputStream.computeSInt32Size(11, getCountOfMute());
          }
          // Strings cost a tag byte, a varint length and their UTF-8 bytes, so a three-character
          // ASCII value takes 1 + 1 + 3 = 5 bytes.
          if (hasNetwork()) {
            size += CodedOutputStream.computeStringSize(12, getNetwork());
          }
          if (hasStopFactor()) {
            size += CodedOutputStream.computeEnumSize(13, getStopFactor().getNumber());
          }
          if (hasCountOfZoom()) {
            size += CodedOutputStream.computeSInt32Size(14, getCountOfZoom());
          }
          // Field 15 is the highest field number that still fits a one-byte tag, since (15 << 3) |
          // 2 = 122 is below 128.
          if (hasZoom()) {
            size += CodedOutputStream.computeStringSize(15, getZoom());
          }
          // Storing the size here lets repeated size queries during writing skip the
          // recomputation.
          memoizedSerializedSize = size;
          return size;
        }

        /**
         * Every parseFrom overload follows the same path: a fresh Builder, a merge of the whole
         * input, then buildParsed. Malformed bytes surface as InvalidProtocolBufferException.
         */
        public static CameraAppStreamEnvironment parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
          return newBuilder().mergeFrom(data).buildParsed();
        }
        /**
         * The registry is passed through to parseUnknownField for tags this message does not
         * match.
         */
        public static CameraAppStreamEnvironment parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }
        public static CameraAppStreamEnvironment parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppStreamEnvironment parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }
        /**
         * Reads the stream to its end as one message, so it cannot split several messages sharing
         * one stream; parseDelimitedFrom handles that case.
         */
        public static CameraAppStreamEnvironment parseFrom(InputStream input)
            throws IOException {
          return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppStreamEnvironment parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes. It returns null when the
         * stream is already at its end before any byte, which lets callers loop until null to read
         * a sequence of messages.
         */
        public static CameraAppStreamEnvironment parseDelimitedFrom(InputStream input)
            throws IOException {
          Builder builder = newBuilder();
          if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
          } else {
            return null;
          }
        }
        /**
         * Same as the delimited overload above, with unknown fields resolved against the given
         * registry.
         */
        public static CameraAppStreamEnvironment parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Builder builder = newBuilder();
          if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
          } else {
            return null;
          }
        }
        /**
         * Consumes tags from the coded stream until readTag reports the end of input.
         */
        public static CameraAppStreamEnvironment parseFrom(
            CodedInputStream input)
            throws IOException {
          return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppStreamEnvironment parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Each call starts a new Builder around a new empty message, so builders never share
         * state.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only the flagged fields of the prototype, so fields unset there stay unset in the
         * new Builder.
         */
        public static Builder newBuilder(CameraAppStreamEnvironment prototype) {
          return newBuilder().mergeFrom(prototype);
        }
        /**
         * Yields an independent Builder seeded with this message's flagged fields; changing it
         * leaves this message untouched.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * The message has no required fields, so this always returns true and the uninitialized
         * checks in build and buildParsed never report a missing field.
         */
        public final boolean isInitialized() {
          return true;
        }

         /**
          * Maps stop reasons to the numbers written on the wire; the second constructor argument
          * of each constant is that number.
          */
         public enum StopFactor implements Internal.EnumLite {
            /**
             * USER_STOP = 0;
             */
            USER_STOP(0, 0),
            /**
             * THERMAL_STOP = 1;
             */
            THERMAL_STOP(1, 1),
            /**
             * STOP_FACTOR_OTHER = 2;
             */
            STOP_FACTOR_OTHER(2, 2);

            /**
             * Lets the protobuf runtime turn a wire number into a constant; it simply delegates to
             * valueOf.
             */
            private static Internal.EnumLiteMap<StopFactor> internalValueMap = new Internal.EnumLiteMap<StopFactor>() {
              public StopFactor findValueByNumber(int number) {
                return StopFactor.valueOf(number);
              }
            };

            /**
             * The wire number used by getSerializedSize and whenever the field is written.
             */
            public final int getNumber() { return value; }

            /**
             * Returns null for any number outside 0 to 2. The parser treats null as "skip", so
             * reading 5 for field 13 leaves the stop factor as it was.
             */
            public static StopFactor valueOf(int value) {
              switch (value) {
                case 0: return USER_STOP;
                case 1: return THERMAL_STOP;
                case 2: return STOP_FACTOR_OTHER;
                default: return null;
              }
            }

            public static Internal.EnumLiteMap<StopFactor> internalGetValueMap() {
              return internalValueMap;
            }
            /**
             * index is the declaration position and value the wire number; for these constants
             * they happen to be equal.
             */
            private final int index;
            private final int value;

            private StopFactor(int index, int value) {
              this.index = index;
              this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:CameraAppStreamEnvironment.StopFactor)
          }


        /**
         * Accumulates field values in a private message and hands that same object out on build,
         * after which this Builder can no longer be used to build.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<CameraAppStreamEnvironment, Builder> {
          // Construct using com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamEnvironment.newBuilder()
          private Builder() {}

          /**
           * Becomes null once buildPartial has handed the message out.
           */
          private CameraAppStreamEnvironment result;

          /**
           * The only place that builds a Builder, guaranteeing result starts as a fresh empty
           * message.
           */
          private static Builder create() {
            Builder builder = new Builder();
            builder.result = new CameraAppStreamEnvironment();
            return builder;
          }

          /**
           * Gives access to the message being filled without ending the build.
           */
          protected CameraAppStreamEnvironment internalGetResult() {
            return result;
          }

          /**
           * Swaps in a new empty message instead of lowering each flag. After build it throws
           * rather than silently starting a second message.
           */
          public Builder clear() {
            if (result == null) {
              throw new IllegalStateException(
                  "Cannot call clear() after build().");
            }
            result = new CameraAppStreamEnvironment();
            return this;
          }

          /**
           * Creates a new Builder and merges the current flagged fields into its own message, so
           * later edits to either Builder do not affect the other.
           */
          public Builder clone() {
            return create().mergeFrom(result);
          }

          /**
           * The shared empty instance, which also supplies the string defaults restored by the
           * clear methods.
           */
          public CameraAppStreamEnvironment getDefaultInstanceForType() {
            return CameraAppStreamEnvironment.getDefaultInstance();
          }

          public boolean isInitialized() {
            return result.isInitialized();
          }
          /**
           * Because isInitialized is always true, this goes straight to buildPartial. A second
           * call therefore fails there with IllegalStateException.
           */
          public CameraAppStreamEnvironment build() {
            if (result != null && !isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return buildPartial();
          }

          /**
           * Used by the parse paths so that an incomplete message reaches the parser's caller as
           * the same checked exception as malformed bytes.
           */
          private CameraAppStreamEnvironment buildParsed()
              throws InvalidProtocolBufferException {
            if (!isInitialized()) {
              throw newUninitializedMessageException(
                  result).asInvalidProtocolBufferException();
            }
            return buildPartial();
          }

          /**
           * Hands over the message and forgets it, so later setter calls on this Builder cannot
           * change a message already given out. This is also what keeps the cached serialized size
           * accurate.
           */
          public CameraAppStreamEnvironment buildPartial() {
            if (result == null) {
              throw new IllegalStateException(
                  "build() has already been called on this Builder.");
            }
            CameraAppStreamEnvironment returnMe = result;
            result = null;
            return returnMe;
          }

          /**
           * The identity check skips the shared empty instance without copying anything. Otherwise
           * each flagged field of other overwrites the value here and unflagged ones are left
           * alone. For example, if this holds bitrate 2.0 and zoom "x" and other holds only
           * bitrate 3.5, the result has bitrate 3.5 and zoom "x".
           */
          public Builder mergeFrom(CameraAppStreamEnvironment other) {
            if (other == CameraAppStreamEnvironment.getDefaultInstance()) return this;
            if (other.hasBitrate()) {
              setBitrate(other.getBitrate());
            }
            if (other.hasCaptureTrigger()) {
              setCaptureTrigger(other.getCaptureTrigger());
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
              setIsDisplayAccessaryConnected(other.getIsDisplayAccessaryConnected());
            }
            if (other.hasIsEnduranceModeActivated()) {
              setIsEnduranceModeActivated(other.getIsEnduranceModeActivated());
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
            if (other.hasCountOfMute()) {
              setCountOfMute(other.getCountOfMute());
            }
            if (other.hasNetwork()) {
              setNetwork(other.getNetwork());
            }
            if (other.hasStopFactor()) {
              setStopFactor(other.getStopFactor());
            }
            if (other.hasCountOfZoom()) {
              setCountOfZoom(other.getCountOfZoom());
            }
            if (other.hasZoom()) {
              setZoom(other.getZoom());
            }
            return this;
          }

          /**
           * Reads tags in a loop, where each tag is (field number << 3) | wire type, and
           * dispatches on the whole tag. A field that appears more than once keeps its last value,
           * because every case overwrites.
           */
          public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge normally.
                case 0:
                  return this;
                // 13 is field 1 with wire type 5, a fixed four-byte float.
                case 13: {
                  setBitrate(input.readFloat());
                  break;
                }
                // 16 is field 2 with wire type 0, a varint enum. Numbers valueOf does not
                // recognise are dropped and the field keeps its earlier state.
                case 16: {
                  int rawValue = input.readEnum();
                  CaptureTrigger value = CaptureTrigger.valueOf(rawValue);
                  if (value != null) {
                    setCaptureTrigger(value);
                  }
                  break;
                }
                // 26 is field 3 with wire type 2, a length-prefixed string.
                case 26: {
                  setFaceNum(input.readString());
                  break;
                }
                // Tags 32, 40, 48, 56 and 64 are fields 4 to 8 as varint booleans.
                case 32: {
                  setIsBtAccessaryConnected(input.readBool());
                  break;
                }
                case 40: {
                  setIsCloseupRequired(input.readBool());
                  break;
                }
                case 48: {
                  setIsDisplayAccessaryConnected(input.readBool());
                  break;
                }
                case 56: {
                  setIsEnduranceModeActivated(input.readBool());
                  break;
                }
                case 64: {
                  setIsEyeDetected(input.readBool());
                  break;
                }
                // 72 is field 9 as a varint enum; unknown orientation numbers are dropped the same
                // way.
                case 72: {
                  int rawValue = input.readEnum();
                  Orientation value = Orientation.valueOf(rawValue);
                  if (value != null) {
                    setOrientation(value);
                  }
                  break;
                }
                // 80 is field 10; readSInt64 undoes the zigzag encoding used when writing.
                case 80: {
                  setRecDuration(input.readSInt64());
                  break;
                }
                // 88 is field 11, a zigzag sint32.
                case 88: {
                  setCountOfMute(input.readSInt32());
                  break;
                }
                // 98 is field 12 with wire type 2.
                case 98: {
                  setNetwork(input.readString());
                  break;
                }
                // 104 is field 13; a stop factor number outside 0 to 2 is ignored.
                case 104: {
                  int rawValue = input.readEnum();
                  StopFactor value = StopFactor.valueOf(rawValue);
                  if (value != null) {
                    setStopFactor(value);
                  }
                  break;
                }
                // 112 is field 14, a zigzag sint32.
                case 112: {
                  setCountOfZoom(input.readSInt32());
                  break;
                }
                // 122 is field 15, a length-prefixed string.
                case 122: {
                  setZoom(input.readString());
                  break;
                }
                // Any other tag, including a known field number with an unexpected wire type, is
                // skipped by parseUnknownField. A false return means an end-group tag was reached,
                // so the merge stops there.
                default: {
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                    return this;
                  }
                  break;
                }
              }
            }
          }


          public boolean hasBitrate() {
            return result.hasBitrate();
          }
          public float getBitrate() {
            return result.getBitrate();
          }
          /**
           * Scalar setters accept any value, including the default, and always raise the flag so
           * the field is written.
           */
          public Builder setBitrate(float value) {
            result.hasBitrate = true;
            result.bitrate_ = value;
            return this;
          }
          /**
           * Lowers the flag and restores the default, so the field is omitted from the encoding
           * and from merges.
           */
          public Builder clearBitrate() {
            result.hasBitrate = false;
            result.bitrate_ = 0F;
            return this;
          }

          public boolean hasCaptureTrigger() {
            return result.hasCaptureTrigger();
          }
          public CaptureTrigger getCaptureTrigger() {
            return result.getCaptureTrigger();
          }
          /**
           * Reference-typed setters reject null so that a raised flag never pairs with a null
           * value that the size or write step would dereference.
           */
          public Builder setCaptureTrigger(CaptureTrigger value) {
            if (value == null) {
              throw new NullPointerException();
            }
            result.hasCaptureTrigger = true;
            result.captureTrigger_ = value;
            return this;
          }
          /**
           * CAMERA_KEY is the value reported while the field is unset.
           */
          public Builder clearCaptureTrigger() {
            result.hasCaptureTrigger = false;
            result.captureTrigger_ = CaptureTrigger.CAMERA_KEY;
            return this;
          }

          public boolean hasFaceNum() {
            return result.hasFaceNum();
          }
          public String getFaceNum() {
            return result.getFaceNum();
          }
          public Builder setFaceNum(String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            result.hasFaceNum = true;
            result.faceNum_ = value;
            return this;
          }
          public Builder clearFaceNum() {
            result.hasFaceNum = false;
            // Restores the default instance's value, so getFaceNum reads the same as on a
            // never-set message.
            result.faceNum_ = getDefaultInstance().getFaceNum();
            return this;
          }

          public boolean hasIsBtAccessaryConnected() {
            return result.hasIsBtAccessaryConnected();
          }
          public boolean getIsBtAccessaryConnected() {
            return result.getIsBtAccessaryConnected();
          }
          public Builder setIsBtAccessaryConnected(boolean value) {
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

          public boolean hasOrientation() {
            return result.hasOrientation();
          }
          public Orientation getOrientation() {
            return result.getOrientation();
          }
          public Builder setOrientation(Orientation value) {
            if (value == null) {
              throw new NullPointerException();
            }
            result.hasOrientation = true;
            result.orientation_ = value;
            return this;
          }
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
           * Any long is accepted; negative values stay compact on the wire thanks to zigzag
           * encoding.
           */
          public Builder setRecDuration(long value) {
            result.hasRecDuration = true;
            result.recDuration_ = value;
            return this;
          }
          public Builder clearRecDuration() {
            result.hasRecDuration = false;
            result.recDuration_ = 0L;
            return this;
          }

          public boolean hasCountOfMute() {
            return result.hasCountOfMute();
          }
          public int getCountOfMute() {
            return result.getCountOfMute();
          }
          /**
           * The value is stored as given; its encoded length varies with magnitude, from 1 payload
           * byte for small counts up to 5.
           */
          public Builder setCountOfMute(int value) {
            result.hasCountOfMute = true;
            result.countOfMute_ = value;
            return this;
          }
          public Builder clearCountOfMute() {
            result.hasCountOfMute = false;
            result.countOfMute_ = 0;
            return this;
          }

          public boolean hasNetwork() {
            return result.hasNetwork();
          }
          public String getNetwork() {
            return result.getNetwork();
          }
          /**
           * The string is kept as is; its UTF-8 byte length, not its character count, drives the
           * serialized size.
           */
          public Builder setNetwork(String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            result.hasNetwork = true;
            result.network_ = value;
            return this;
          }
          public Builder clearNetwork() {
            result.hasNetwork = false;
            result.network_ = getDefaultInstance().getNetwork();
            return this;
          }

          public boolean hasStopFactor() {
            return result.hasStopFactor();
          }
          public StopFactor getStopFactor() {
            return result.getStopFactor();
          }
          /**
           * Only the three declared constants can be passed, so a stored stop factor always has a
           * valid wire number.
           */
          public Builder setStopFactor(StopFactor value) {
            if (value == null) {
              throw new NullPointerException();
            }
            result.hasStopFactor = true;
            result.stopFactor_ = value;
            return this;
          }
          public Builder clearStopFactor() {
            result.hasStopFactor = false;
            // USER_STOP, wire number 0, is what getStopFactor reports once the field is cleared.
            result.stopFactor_ = StopFactor.USER_STOP;
            return this;
          }

          public boolean hasCountOfZoom() {
            return result.hasCountOfZoom();
          }
          public int getCountOfZoom() {
            return result.getCountOfZoom();
          }
          /**
           * Like countOfMute, stored as given and written as a zigzag sint32.
           */
          public Builder setCountOfZoom(int value) {
            result.hasCountOfZoom = true;
            result.countOfZoom_ = value;
            return this;
          }
          public Builder clearCountOfZoom() {
            result.hasCountOfZoom = false;
            result.countOfZoom_ = 0;
            return this;
          }

          public boolean hasZoom() {
            return result.hasZoom();
          }
          public String getZoom() {
            return result.getZoom();
          }
          public Builder setZoom(String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            result.hasZoom = true;
            result.zoom_ = value;
            return this;
          }
          /**
           * Last field of the message; clearing it restores the default instance's zoom text and
           * drops field 15 from the encoding.
           */
          public Builder clearZoom() {
            result.hasZoom = false;
            result.zoom_ = getDefaultInstance().getZoom();
            return this;
          }

          // @@protoc_insertion_point(builder_scope:CameraAppStreamEnvironment)
        }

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
        public boolean hasFaceNum() {
            return hasFaceNum;
        }
        public String getFaceNum() {
            return faceNum_;
        }
        public boolean hasFocusRectType() {
            return hasFocusRectType;
        }
        public FocusRectType getFocusRectType() {
            return focusRectType_;
        }
        public boolean hasIsBtAccessaryConnected() {
            return hasIsBtAccessaryConnected;
        }
        public boolean getIsBtAccessaryConnected() {
            return isBtAccessaryConnected_;
        }
        public boolean hasIsCloseupRequired() {
            return hasIsCloseupRequired;
        }
        public boolean getIsCloseupRequired() {
            return isCloseupRequired_;
        }
        public boolean hasIsDisplayAccessaryConnected() {
            return hasIsDisplayAccessaryConnected;
        }
        public boolean getIsDisplayAccessaryConnected() {
            return isDisplayAccessaryConnected_;
        }
        public boolean hasIsEnduranceModeActivated() {
            return hasIsEnduranceModeActivated;
        }
        public boolean getIsEnduranceModeActivated() {
            return isEnduranceModeActivated_;
        }
        public boolean hasIsEyeDetected() {
            return hasIsEyeDetected;
        }
        public boolean getIsEyeDetected() {
            return isEyeDetected_;
        }
        public boolean hasIsFlashIndicate() {
            return hasIsFlashIndicate;
        }
        public boolean getIsFlashIndicate() {
            return isFlashIndicate_;
        }
        public boolean hasIsHdrRequired() {
            return hasIsHdrRequired;
        }
        public boolean getIsHdrRequired() {
            return isHdrRequired_;
        }
        public boolean hasIsNightAvailable() {
            return hasIsNightAvailable;
        }
        public boolean getIsNightAvailable() {
            return isNightAvailable_;
        }
        public boolean hasIsTracking() {
            return hasIsTracking;
        }
        public boolean getIsTracking() {
            return isTracking_;
        }
        public boolean hasIso() {
            return hasIso;
        }
        public String getIso() {
            return iso_;
        }
        public boolean hasManualBurst() {
            return hasManualBurst;
        }
        public String getManualBurst() {
            return manualBurst_;
        }
        public boolean hasObjectTracking() {
            return hasObjectTracking;
        }
        public ObjectTracking getObjectTracking() {
            return objectTracking_;
        }
        public boolean hasOrientation() {
            return hasOrientation;
        }
        public Orientation getOrientation() {
            return orientation_;
        }
        public boolean hasZoom() {
            return hasZoom;
        }
        public String getZoom() {
            return zoom_;
        }

        /**
         * Gives the four enum fields their defaults; the string and boolean fields already get
         * theirs from their declarations, so only the enums need this step.
         */
        private void initFields() {
            captureTrigger_ = CaptureTrigger.CAMERA_KEY;
            focusRectType_ = FocusRectType.HUMAN_FACE;
            objectTracking_ = ObjectTracking.OBJECT_TRACKING_OFF;
            orientation_ = Orientation.ORIENTATION_0;
        }
        /**
         * The message has no required fields, so this always returns true and buildParsed never
         * rejects a parsed message for missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Emits each flagged field in ascending field-number order 1 to 18, so the output is in
         * canonical order and round-trips through parseFrom; unflagged fields produce no bytes at
         * all.
         */
        public void writeTo(CodedOutputStream output)
                                            throws IOException {
            // The return value is discarded: the call only fills memoizedSerializedSize so the
            // size is ready before any bytes are written and is not recomputed on a later call.
            getSerializedSize();
            if (hasAutoSs()) {
                output.writeString(1, getAutoSs());
            }
            if (hasCaptureTrigger()) {
                output.writeEnum(2, getCaptureTrigger().getNumber());
            }
            if (hasFaceNum()) {
                output.writeString(3, getFaceNum());
            }
            if (hasFocusRectType()) {
                output.writeEnum(4, getFocusRectType().getNumber());
            }
            if (hasIsBtAccessaryConnected()) {
                output.writeBool(5, getIsBtAccessaryConnected());
            }
            if (hasIsCloseupRequired()) {
                output.writeBool(6, getIsCloseupRequired());
            }
            if (hasIsDisplayAccessaryConnected()) {
                output.writeBool(7, getIsDisplayAccessaryConnected());
            }
            if (hasIsEnduranceModeActivated()) {
                output.writeBool(8, getIsEnduranceModeActivated());
            }
            if (hasIsEyeDetected()) {
                output.writeBool(9, getIsEyeDetected());
            }
            if (hasIsFlashIndicate()) {
                output.writeBool(10, getIsFlashIndicate());
            }
            if (hasIsHdrRequired()) {
                output.writeBool(11, getIsHdrRequired());
            }
            if (hasIsNightAvailable()) {
                output.writeBool(12, getIsNightAvailable());
            }
            if (hasIsTracking()) {
                output.writeBool(13, getIsTracking());
            }
            if (hasIso()) {
                output.writeString(14, getIso());
            }
            if (hasManualBurst()) {
                output.writeString(15, getManualBurst());
            }
            if (hasObjectTracking()) {
                output.writeEnum(16, getObjectTracking().getNumber());
            }
            if (hasOrientation()) {
                output.writeEnum(17, getOrientation().getNumber());
            }
            if (hasZoom()) {
                output.writeString(18, getZoom());
            }
        }
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Example: with only isTracking set to true, field 13 contributes tag (13<<3)|0 = 104
            // in one byte plus one byte for the value, so the total is 2; with faceNum "2" added,
            // tag 26, length 1 and one character add 3 more, for a total of 5.
            size = 0;
            if (hasAutoSs()) {
                size += CodedOutputStream
                    .computeStringSize(1, getAutoSs());
            }
            if (hasCaptureTrigger()) {
                size += CodedOutputStream
                    .computeEnumSize(2, getCaptureTrigger().getNumber());
            }
            if (hasFaceNum()) {
                size += CodedOutputStream
                    .computeStringSize(3, getFaceNum());
            }
            if (hasFocusRectType()) {
                size += CodedOutputStream
                    .computeEnumSize(4, getFocusRectType().getNumber());
            }
            if (hasIsBtAccessaryConnected()) {
                size += CodedOutputStream
                    .computeBoolSize(5, getIsBtAccessaryConnected());
            }
            if (hasIsCloseupRequired()) {
                size += CodedOutputStream
                    .computeBoolSize(6, getIsCloseupRequired());
            }
            if (hasIsDisplayAccessaryConnected()) {
                size += CodedOutputStream
                    .computeBoolSize(7, getIsDisplayAccessaryConnected());
            }
            if (hasIsEnduranceModeActivated()) {
                size += CodedOutputStream
                    .computeBoolSize(8, getIsEnduranceModeActivated());
            }
            if (hasIsEyeDetected()) {
                size += CodedOutputStream
                    .computeBoolSize(9, getIsEyeDetected());
            }
            if (hasIsFlashIndicate()) {
                size += CodedOutputStream
                    .computeBoolSize(10, getIsFlashIndicate());
            }
            if (hasIsHdrRequired()) {
                size += CodedOutputStream
                    .computeBoolSize(11, getIsHdrRequired());
            }
            if (hasIsNightAvailable()) {
                size += CodedOutputStream
                    .computeBoolSize(12, getIsNightAvailable());
            }
            if (hasIsTracking()) {
                size += CodedOutputStream
                    .computeBoolSize(13, getIsTracking());
            }
            if (hasIso()) {
                size += CodedOutputStream
                    .computeStringSize(14, getIso());
            }
            if (hasManualBurst()) {
                size += CodedOutputStream
                    .computeStringSize(15, getManualBurst());
            }
            if (hasObjectTracking()) {
                size += CodedOutputStream
                    .computeEnumSize(16, getObjectTracking().getNumber());
            }
            if (hasOrientation()) {
                size += CodedOutputStream
                    .computeEnumSize(17, getOrientation().getNumber());
            }
            if (hasZoom()) {
                size += CodedOutputStream
                    .computeStringSize(18, getZoom());
            }
            // Once stored, the size is returned on every later call without being recomputed, so
            // field values must not change after the first call or writeTo and the cached size
            // would disagree.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads share one path: a fresh builder merges the whole input, then
         * buildParsed produces the message; malformed bytes surface as
         * InvalidProtocolBufferException, and stream variants may also throw IOException.
         */
        public static CameraAppEnvironment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        /**
         * The extension registry is passed through to the merge; with no extensions declared here,
         * parsing gives the same result as the overload without it.
         */
        public static CameraAppEnvironment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                     .buildParsed();
        }
        public static CameraAppEnvironment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppEnvironment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                     .buildParsed();
        }
        public static CameraAppEnvironment parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppEnvironment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                     .buildParsed();
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read from one stream in sequence; null is returned when the stream is already at its
         * end before a prefix, which lets a caller loop until null.
         */
        public static CameraAppEnvironment parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Same as the single-argument form, with the registry handed to the delimited merge.
         */
        public static CameraAppEnvironment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Takes an already wrapped CodedInputStream, so the caller controls its limits and
         * position; parsing reads until the stream ends or a zero tag is met.
         */
        public static CameraAppEnvironment parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppEnvironment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                     .buildParsed();
        }

        /**
         * Every builder starts empty; the parse methods and the copy methods below all begin here.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only the fields flagged in prototype into a new builder, so unset fields stay
         * unset in the copy.
         */
        public static Builder newBuilder(CameraAppEnvironment prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Starts a builder from this message's current values, the way to derive a changed copy
         * while leaving this instance as it is.
         */
        public Builder toBuilder() { return newBuilder(this); }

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
        /**
         * Each constant is declared as (index, value) with both equal, running 0 to 4, so ordinal,
         * index and wire number all match; the numbers, not the names, are what get encoded, so an
         * existing constant's number must not change.
         */
        public enum CaptureTrigger
                implements com.google.protobuf.Internal.EnumLite {
            CAMERA_KEY(0, 0),
            VOLUME_KEY(1, 1),
            SELF_TIMER(2, 2),
            SW_KEY(3, 3),
            OTHER(4, 4),
            ;

            /**
             * Returns the wire number, not the index or ordinal; for example SELF_TIMER gives 2,
             * which is the value written as a varint when this enum is encoded.
             */
            @Override
            public final int getNumber() { return value; }

            /**
             * Maps a wire number back to its constant through an explicit switch rather than
             * indexing values(), so a number outside 0..4 cannot throw; for example valueOf(3)
             * returns SW_KEY.
             */
            public static CaptureTrigger valueOf(int value) {
                switch (value) {
                    case 0: return CAMERA_KEY;
                    case 1: return VOLUME_KEY;
                    case 2: return SELF_TIMER;
                    case 3: return SW_KEY;
                    case 4: return OTHER;
                    // Any unlisted number, including negatives and 5 or above, yields null rather
                    // than an exception, so every caller must be ready for a null result.
                    default: return null;
                }
            }

            /**
             * Hands the runtime the shared lookup object; every call returns the same instance,
             * created once when the enum class initializes.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Anonymous EnumLiteMap that only delegates to valueOf, so the switch stays the single
             * place deciding which numbers are known, and this map returns null for exactly the
             * numbers valueOf rejects.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>() {
                        public CaptureTrigger findValueByNumber(int number) {
                            return CaptureTrigger.valueOf(number);
                        }
                    };



            /**
             * Declaration position passed to the constructor; getNumber does not read it, so only
             * value affects what is encoded.
             */
            private final int index;
            /**
             * Wire number returned by getNumber and matched by the valueOf switch; if a constant's
             * number ever changed, both the constructor argument and the switch case would have to
             * change together.
             */
            private final int value;

            /**
             * Enum constructors are private by language rule; this one copies both arguments, so
             * each constant's pair is fixed once the class loads.
             */
            private CaptureTrigger(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }
    /**
     * Message holding one snapshot of settings as 69 optional fields numbered 1 to 69 without
     * gaps; many reuse the OnOff, AutoOff and Mode types from CameraAppCommon, while the rest use
     * the nested enums below or other types.
     */
    public static final class CameraAppSetting extends
            com.google.protobuf.GeneratedMessageLite {
        /**
         * Two-value enum with numbers 0 and 1; as with every enum in this class, a received 2 or
         * higher maps to null.
         */
        public enum DynamicRange
                implements com.google.protobuf.Internal.EnumLite {
            WIDE(0, 0),
            DYNAMIC_RANGE_STANDARD(1, 1),
            ;

            @Override
            public final int getNumber() { return value; }

            /**
             * Same switch pattern as CaptureTrigger.valueOf: valueOf(1) gives
             * DYNAMIC_RANGE_STANDARD, while valueOf(2) falls to the default branch and gives null.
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
            private static com.google.protobuf.Internal.EnumLiteMap<DynamicRange>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DynamicRange>() {
                        public DynamicRange findValueByNumber(int number) {
                            return DynamicRange.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private DynamicRange(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three-value enum numbered 0 to 2; CUSTOM at 2 is the highest number its valueOf accepts.
         */
        public enum Disp
                implements com.google.protobuf.Internal.EnumLite {
            STANDBY(0, 0),
            HIDDEN(1, 1),
            CUSTOM(2, 2),
            ;

            @Override
            public final int getNumber() { return value; }

            /**
             * valueOf(2) returns CUSTOM; valueOf(3) matches no case and returns null.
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
            private static com.google.protobuf.Internal.EnumLiteMap<Disp>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Disp>() {
                        public Disp findValueByNumber(int number) {
                            return Disp.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private Disp(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two-value enum numbered 0 and 1, following the same lookup pattern as the enums above.
         */
        public enum DigitalZoom
                implements com.google.protobuf.Internal.EnumLite {
            STANDARD(0, 0),
            AI(1, 1),
            ;

            @Override
            public final int getNumber() { return value; }

            public static DigitalZoom valueOf(int value) {
                switch (value) {
                    case 0: return STANDARD;
                    case 1: return AI;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>() {
                        public DigitalZoom findValueByNumber(int number) {
                            return DigitalZoom.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private DigitalZoom(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two-value enum, numbers 0 and 1, used as the type of the connectTo_ field.
         */
        public enum ConnectTo
                implements com.google.protobuf.Internal.EnumLite {
            RTMP(0, 0),
            YOUTUBE(1, 1),
            ;

            @Override
            public final int getNumber() { return value; }

            public static ConnectTo valueOf(int value) {
                switch (value) {
                    case 0: return RTMP;
                    case 1: return YOUTUBE;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ConnectTo>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<ConnectTo>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ConnectTo>() {
                        public ConnectTo findValueByNumber(int number) {
                            return ConnectTo.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private ConnectTo(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Type of the audioSignals_ field (field 3). ALL, number 0, is the default that
         * initFields and clearAudioSignals store.
         */
        public enum AudioSignals
                implements Internal.EnumLite {
            ALL(0, 0),
            ;

            public final int getNumber() { return value; }

            public static AudioSignals valueOf(int value) {
                switch (value) {
                    case 0: return ALL;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<AudioSignals>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<AudioSignals>
                    internalValueMap =
                      new Internal.EnumLiteMap<AudioSignals>() {
                        public AudioSignals findValueByNumber(int number) {
                          return AudioSignals.valueOf(number);
                        }
                      };

            private final int index;
            private final int value;

            private AudioSignals(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Type of the aspectRatio_ field (field 2). FOUR_TO_THREE, number 0, is the default that
         * initFields and clearAspectRatio store.
         */
        public enum AspectRatio
                implements Internal.EnumLite {
            FOUR_TO_THREE(0, 0),
            ;

            public final int getNumber() { return value; }

            public static AspectRatio valueOf(int value) {
                switch (value) {
                    case 0: return FOUR_TO_THREE;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<AspectRatio>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<AspectRatio>
                    internalValueMap =
                      new Internal.EnumLiteMap<AspectRatio>() {
                        public AspectRatio findValueByNumber(int number) {
                          return AspectRatio.valueOf(number);
                        }
                      };

            private final int index;
            private final int value;

            private AspectRatio(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Enum with a single constant at number 0, so valueOf accepts exactly one number and
         * returns null for everything else, including 1.
         */
        public enum Accessibility
                implements com.google.protobuf.Internal.EnumLite {
            ACCESSIBILITY_START(0, 0),
            ;

            @Override
            public final int getNumber() { return value; }

            public static Accessibility valueOf(int value) {
                switch (value) {
                    case 0: return ACCESSIBILITY_START;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Accessibility>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Accessibility>
            internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Accessibility>() {
                        public Accessibility findValueByNumber(int number) {
                            return Accessibility.valueOf(number);
                        }
                    };



            private final int index;
            private final int value;

            private Accessibility(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
        /**
         * Normal constructor: runs initFields, so a fresh instance starts with the same field
         * values the static block gives the default instance; being private, it can only be called
         * from within this class.
         */
        private CameraAppSetting() { initFields(); }
        // Used only for the default instance, whose fields are set in the static block.
        private CameraAppSetting(boolean noInit) {}
        /**
         * Built with the no-init constructor because static initializers run in source order: this
         * line runs before the static block at the end of the class, so field setup waits until
         * after CameraApp.internalForceInit has been called.
         */
        private static final CameraAppSetting defaultInstance = new CameraAppSetting(true);
        /**
         * Shared settings message with no fields marked present; every caller receives this same
         * object.
         */
        public static CameraAppSetting getDefaultInstance() { return defaultInstance; }
        /**
         * Instance-level route to the same default, so code holding any CameraAppSetting can reach
         * its type's default without naming the class.
         */
        @Override
        public CameraAppSetting getDefaultInstanceForType() { return defaultInstance; }
        /**
         * Presence flag, false until set; it lets hasAccessibility separate an absent field from
         * one carrying a value, since getAccessibility alone reports only the stored value.
         */
        private boolean hasAccessibility;
        /**
         * Field number that goes into the wire tag, computed as (number << 3) | wire type; for
         * field 1 carrying a varint enum the tag is (1 << 3) | 0 = 8, a single byte.
         */
        public static final int ACCESSIBILITY_FIELD_NUMBER = 1;
        private Accessibility accessibility_;
        public boolean hasAccessibility() { return hasAccessibility; }
        /**
         * Returns the stored constant whether or not hasAccessibility is true, so check the
         * presence flag first whenever absence matters.
         */
        public Accessibility getAccessibility() { return accessibility_; }
        private boolean hasAspectRatio;
        public static final int ASPECT_RATIO_FIELD_NUMBER = 2;
        private AspectRatio aspectRatio_;
        public boolean hasAspectRatio() { return hasAspectRatio; }
        public AspectRatio getAspectRatio() { return aspectRatio_; }
        private boolean hasAudioSignals;
        public static final int AUDIO_SIGNALS_FIELD_NUMBER = 3;
        private AudioSignals audioSignals_;
        public boolean hasAudioSignals() { return hasAudioSignals; }
        public AudioSignals getAudioSignals() { return audioSignals_; }
        private boolean hasAutoFrameRate;
        public static final int AUTO_FRAME_RATE_FIELD_NUMBER = 4;
        private CameraAppCommon.OnOff autoFrameRate_;
        public boolean hasAutoFrameRate() { return hasAutoFrameRate; }
        public CameraAppCommon.OnOff getAutoFrameRate() { return autoFrameRate_; }
        private boolean hasAutoNight;
        public static final int AUTO_NIGHT_FIELD_NUMBER = 5;
        private CameraAppCommon.AutoOff autoNight_;
        public boolean hasAutoNight() { return hasAutoNight; }
        public CameraAppCommon.AutoOff getAutoNight() { return autoNight_; }
        private boolean hasBokeh;
        public static final int BOKEH_FIELD_NUMBER = 6;
        /**
         * String fields get the empty string through their field initializer, which runs in both
         * constructors, so even the default instance holds a non-null value here before initFields
         * runs; only hasBokeh shows whether the field was actually set.
         */
        private String bokeh_ = "";
        public boolean hasBokeh() { return hasBokeh; }
        public String getBokeh() { return bokeh_; }
        private boolean hasBtRemote;
        public static final int BT_REMOTE_FIELD_NUMBER = 7;
        private CameraAppCommon.OnOff btRemote_;
        public boolean hasBtRemote() { return hasBtRemote; }
        public CameraAppCommon.OnOff getBtRemote() { return btRemote_; }
        private boolean hasCAndBBrightness;
        public static final int C_AND_B_BRIGHTNESS_FIELD_NUMBER = 8;
        /**
         * Plain int with initializer 0: getCAndBBrightness returns 0 both when the field is absent
         * and when it was set to 0, so only hasCAndBBrightness separates the two cases.
         */
        private int cAndBBrightness_ = 0;
        public boolean hasCAndBBrightness() { return hasCAndBBrightness; }
        public int getCAndBBrightness() { return cAndBBrightness_; }
        private boolean hasCAndBColor;
        public static final int C_AND_B_COLOR_FIELD_NUMBER = 9;
        /**
         * Same int pattern as the brightness field: reads 0 when unset, with presence kept only in
         * hasCAndBColor.
         */
        private int cAndBColor_ = 0;
        public boolean hasCAndBColor() { return hasCAndBColor; }
        public int getCAndBColor() { return cAndBColor_; }
        private boolean hasCloseUpShooting;
        public static final int CLOSE_UP_SHOOTING_FIELD_NUMBER = 10;
        private CameraAppCommon.AutoOff closeUpShooting_;
        public boolean hasCloseUpShooting() { return hasCloseUpShooting; }
        public CameraAppCommon.AutoOff getCloseUpShooting() { return closeUpShooting_; }
        private boolean hasComputationalPhoto;
        public static final int COMPUTATIONAL_PHOTO_FIELD_NUMBER = 11;
        private CameraAppCommon.AutoOff computationalPhoto_;
        public boolean hasComputationalPhoto() { return hasComputationalPhoto; }
        public CameraAppCommon.AutoOff getComputationalPhoto() { return computationalPhoto_; }
        private boolean hasConnectTo;
        public static final int CONNECT_TO_FIELD_NUMBER = 12;
        /**
         * Holds the nested ConnectTo enum; as an enum-typed field with no initializer it is null
         * in a new object until something assigns it.
         */
        private ConnectTo connectTo_;
        public boolean hasConnectTo() { return hasConnectTo; }
        public ConnectTo getConnectTo() { return connectTo_; }
        private boolean hasContinuousFeedback;
        public static final int CONTINUOUS_FEEDBACK_FIELD_NUMBER = 13;
        private CameraAppCommon.OnOff continuousFeedback_;
        public boolean hasContinuousFeedback() { return hasContinuousFeedback; }
        public CameraAppCommon.OnOff getContinuousFeedback() { return continuousFeedback_; }
        private boolean hasDigitalZoom;
        public static final int DIGITAL_ZOOM_FIELD_NUMBER = 14;
        private DigitalZoom digitalZoom_;
        public boolean hasDigitalZoom() { return hasDigitalZoom; }
        public DigitalZoom getDigitalZoom() { return digitalZoom_; }
        private boolean hasDisp;
        /**
         * Field 15 is the last whose tag fits in one byte: (15 << 3) | 0 = 120, below the
         * single-byte varint limit of 127.
         */
        public static final int DISP_FIELD_NUMBER = 15;
        private Disp disp_;
        public boolean hasDisp() { return hasDisp; }
        public Disp getDisp() { return disp_; }
        private boolean hasDriveMode;
        /**
         * Field 16 is the first needing a two-byte tag: (16 << 3) | 0 = 128, one past the
         * single-byte limit, so every field from here on costs one extra byte per tag.
         */
        public static final int DRIVE_MODE_FIELD_NUMBER = 16;
        private DriveMode driveMode_;
        public boolean hasDriveMode() { return hasDriveMode; }
        public DriveMode getDriveMode() { return driveMode_; }
        private boolean hasDynamicRange;
        public static final int DYNAMIC_RANGE_FIELD_NUMBER = 17;
        private DynamicRange dynamicRange_;
        public boolean hasDynamicRange() { return hasDynamicRange; }
        public DynamicRange getDynamicRange() { return dynamicRange_; }
        private boolean hasEnduranceMode;
        public static final int ENDURANCE_MODE_FIELD_NUMBER = 18;
        private CameraAppCommon.OnOff enduranceMode_;
        public boolean hasEnduranceMode() { return hasEnduranceMode; }
        public CameraAppCommon.OnOff getEnduranceMode() { return enduranceMode_; }
        private boolean hasEv;
        public static final int EV_FIELD_NUMBER = 19;
        private Ev ev_;
        public boolean hasEv() { return hasEv; }
        public Ev getEv() { return ev_; }
        private boolean hasFaceEyeAf;
        public static final int FACE_EYE_AF_FIELD_NUMBER = 20;
        private FaceEyeAf faceEyeAf_;
        public boolean hasFaceEyeAf() { return hasFaceEyeAf; }
        public FaceEyeAf getFaceEyeAf() { return faceEyeAf_; }
        private boolean hasFileFormat;
        public static final int FILE_FORMAT_FIELD_NUMBER = 21;
        private FileFormat fileFormat_;
        public boolean hasFileFormat() { return hasFileFormat; }
        public FileFormat getFileFormat() { return fileFormat_; }
        private boolean hasFilter;
        public static final int FILTER_FIELD_NUMBER = 22;
        private Filter filter_;
        public boolean hasFilter() { return hasFilter; }
        public Filter getFilter() { return filter_; }
        private boolean hasFlash;
        public static final int FLASH_FIELD_NUMBER = 23;
        private Flash flash_;
        public boolean hasFlash() { return hasFlash; }
        public Flash getFlash() { return flash_; }
        private boolean hasFocusArea;
        public static final int FOCUS_AREA_FIELD_NUMBER = 24;
        private FocusArea focusArea_;
        public boolean hasFocusArea() { return hasFocusArea; }
        public FocusArea getFocusArea() { return focusArea_; }
        private boolean hasFocusAreaColor;
        public static final int FOCUS_AREA_COLOR_FIELD_NUMBER = 25;
        private FocusAreaColor focusAreaColor_;
        public boolean hasFocusAreaColor() { return hasFocusAreaColor; }
        public FocusAreaColor getFocusAreaColor() { return focusAreaColor_; }
        private boolean hasFocusMode;
        public static final int FOCUS_MODE_FIELD_NUMBER = 26;
        private FocusMode focusMode_;
        public boolean hasFocusMode() { return hasFocusMode; }
        public FocusMode getFocusMode() { return focusMode_; }
        private boolean hasFocusUI;
        public static final int FOCUS_UI_FIELD_NUMBER = 27;
        private CameraAppCommon.OnOff focusUI_;
        public boolean hasFocusUI() { return hasFocusUI; }
        public CameraAppCommon.OnOff getFocusUI() { return focusUI_; }
        private boolean hasFps;
        public static final int FPS_FIELD_NUMBER = 28;
        private Fps fps_;
        public boolean hasFps() { return hasFps; }
        public Fps getFps() { return fps_; }
        private boolean hasGeoTag;
        public static final int GEO_TAG_FIELD_NUMBER = 29;
        private CameraAppCommon.OnOff geoTag_;
        public boolean hasGeoTag() { return hasGeoTag; }
        public CameraAppCommon.OnOff getGeoTag() { return geoTag_; }
        private boolean hasGridLine;
        public static final int GRID_LINE_FIELD_NUMBER = 30;
        private CameraAppCommon.OnOff gridLine_;
        public boolean hasGridLine() { return hasGridLine; }
        public CameraAppCommon.OnOff getGridLine() { return gridLine_; }
        private boolean hasHandShutter;
        public static final int HAND_SHUTTER_FIELD_NUMBER = 31;
        private CameraAppCommon.OnOff handShutter_;
        public boolean hasHandShutter() { return hasHandShutter; }
        public CameraAppCommon.OnOff getHandShutter() { return handShutter_; }
        private boolean hasHaptic;
        public static final int HAPTIC_FIELD_NUMBER = 32;
        private CameraAppCommon.OnOff haptic_;
        public boolean hasHaptic() { return hasHaptic; }
        public CameraAppCommon.OnOff getHaptic() { return haptic_; }
        private boolean hasHdrDro;
        public static final int HDR_DRO_FIELD_NUMBER = 33;
        private HdrDro hdrDro_;
        public boolean hasHdrDro() { return hasHdrDro; }
        public HdrDro getHdrDro() { return hdrDro_; }
        private boolean hasHdrSdr;
        public static final int HDR_SDR_FIELD_NUMBER = 34;
        private HdrSdr hdrSdr_;
        public boolean hasHdrSdr() { return hasHdrSdr; }
        public HdrSdr getHdrSdr() { return hdrSdr_; }
        private boolean hasIso;
        public static final int ISO_FIELD_NUMBER = 35;
        private Iso iso_;
        public boolean hasIso() { return hasIso; }
        public Iso getIso() { return iso_; }
        private boolean hasLaunchWithCameraKey;
        public static final int LAUNCH_WITH_CAMERA_KEY_FIELD_NUMBER = 36;
        private LaunchWithCameraKey launchWithCameraKey_;
        public boolean hasLaunchWithCameraKey() { return hasLaunchWithCameraKey; }
        public LaunchWithCameraKey getLaunchWithCameraKey() { return launchWithCameraKey_; }
        private boolean hasLens;
        public static final int LENS_FIELD_NUMBER = 37;
        private Lens lens_;
        public boolean hasLens() { return hasLens; }
        public Lens getLens() { return lens_; }
        private boolean hasLensCorrection;
        public static final int LENS_CORRECTION_FIELD_NUMBER = 38;
        private LensCorrection lensCorrection_;
        public boolean hasLensCorrection() { return hasLensCorrection; }
        private boolean hasLevelCalibration;
        public static final int LEVEL_CALIBRATION_FIELD_NUMBER = 39;
        private LevelCalibration levelCalibration_;
        private boolean hasMeteringMode;
        public static final int METERING_MODE_FIELD_NUMBER = 40;
        private MeteringMode meteringMode_;
        private boolean hasMic;
        public static final int MIC_FIELD_NUMBER = 41;
        private Mic mic_;
        private boolean hasMode;
        public static final int MODE_FIELD_NUMBER = 42;
        private CameraAppCommon.Mode mode_;
        private boolean hasNetworkUsage;
        public static final int NETWORK_USAGE_FIELD_NUMBER = 43;
        private NetworkUsage networkUsage_;
        private boolean hasPeaking;
        public static final int PEAKING_FIELD_NUMBER = 44;
        private CameraAppCommon.OnOff peaking_;
        private boolean hasPeakingColor;
        public static final int PEAKING_COLOR_FIELD_NUMBER = 45;
        private PeakingColor peakingColor_;
        private boolean hasPrivacyPolicy;
        public static final int PRIVACY_POLICY_FIELD_NUMBER = 46;
        private PrivacyPolicy privacyPolicy_;
        private boolean hasProductShowcase;
        public static final int PRODUCT_SHOWCASE_FIELD_NUMBER = 47;
        private CameraAppCommon.OnOff productShowcase_;
        private boolean hasReset;
        public static final int RESET_FIELD_NUMBER = 48;
        private Reset reset_;
        private boolean hasResolution;
        public static final int RESOLUTION_FIELD_NUMBER = 49;
        private Resolution resolution_;
        private boolean hasSelfTimer;
        public static final int SELF_TIMER_FIELD_NUMBER = 50;
        private SelfTimer selfTimer_;
        private boolean hasSharpenFaces;
        public static final int SHARPEN_FACES_FIELD_NUMBER = 51;
        private CameraAppCommon.OnOff sharpenFaces_;
        private boolean hasSoftSkin;
        public static final int SOFT_SKIN_FIELD_NUMBER = 52;
        private CameraAppCommon.OnOff softSkin_;
        private boolean hasSS;
        public static final int SS_FIELD_NUMBER = 53;
        private ShutterSpeed sS_;
        private boolean hasSSUI;
        public static final int SS_UI_FIELD_NUMBER = 54;
        private CameraAppCommon.OnOff sSUI_;
        private boolean hasStabilization;
        public static final int STABILIZATION_FIELD_NUMBER = 55;
        private Stabilization stabilization_;
        private boolean hasStorage;
        public static final int STORAGE_FIELD_NUMBER = 56;
        private Storage storage_;
        private boolean hasStreamMute;
        public static final int STREAM_MUTE_FIELD_NUMBER = 57;
        private StreamMute streamMute_;
        private boolean hasStreamVideoQuality;
        public static final int STREAM_VIDEO_QUALITY_FIELD_NUMBER = 58;
        private StreamVideoQuality streamVideoQuality_;
        private boolean hasSwLicense;
        public static final int SW_LICENSE_FIELD_NUMBER = 59;
        private SwLicense swLicense_;
        private boolean hasTips;
        public static final int TIPS_FIELD_NUMBER = 60;
        private Tips tips_;
        private boolean hasTouchToAdjust;
        public static final int TOUCH_TO_ADJUST_FIELD_NUMBER = 61;
        private TouchToAdjust touchToAdjust_;
        private boolean hasTouchTracking;
        public static final int TOUCH_TRACKING_FIELD_NUMBER = 62;
        private CameraAppCommon.OnOff touchTracking_;
        private boolean hasVideoBacklightCollection;
        public static final int VIDEO_BACKLIGHT_COLLECTION_FIELD_NUMBER = 63;
        private CameraAppCommon.OnOff videoBacklightCollection_;
        private boolean hasVideoLight;
        public static final int VIDEO_LIGHT_FIELD_NUMBER = 64;
        private CameraAppCommon.OnOff videoLight_;
        private boolean hasVolumeKeyAs;
        public static final int VOLUME_KEY_AS_FIELD_NUMBER = 65;
        private VolumeKeyAs volumeKeyAs_;
        private boolean hasWb;
        public static final int WB_FIELD_NUMBER = 66;
        private WB wb_;
        private boolean hasWindFilter;
        public static final int WIND_FILTER_FIELD_NUMBER = 67;
        private CameraAppCommon.OnOff windFilter_;
        private boolean hasManualFocus;
        public static final int MANUAL_FOCUS_FIELD_NUMBER = 68;
        private ManualFocus manualFocus_;
        private boolean hasZoom;
        /**
         * Highest field number in this message; with a length-delimited string its tag is (69 <<
         * 3) | 2 = 554, written as the varint bytes 0xAA 0x04, since 554 mod 128 = 42 with the
         * continuation bit set and 554 >> 7 = 4.
         */
        public static final int ZOOM_FIELD_NUMBER = 69;
        /**
         * Second string field, starting as the empty string like bokeh_, so it also reads non-null
         * before initFields runs; hasZoom carries the presence.
         */
        private String zoom_ = "";
        /**
         * Cached serialized size; -1 marks it as not yet computed, a value no real size can take,
         * since 0 is a valid size for a message with no fields present.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Runs ahead of initFields, so any static state CameraApp prepares in this call exists
            // before the default instance's fields are set; keep this order when adding to the
            // block.
            CameraApp.internalForceInit();
            // Finishes the object built with the no-init constructor; until this line runs, the
            // default instance's enum and message fields hold only Java's null default, while
            // bokeh_, zoom_ and the int fields already carry their declared initializers.
            defaultInstance.initFields();
        }

        /**
         * Each constant pairs a position in declaration order (index) with the wire number
         * (value). Here both coincide: ANY_NETWORK is position 1 and number 1.
         */
        public enum NetworkUsage implements Internal.EnumLite {
            WIFI_ONLY(0, 0),
            ANY_NETWORK(1, 1),
            ;


            /**
             * Returns the wire number, not the ordinal. writeTo passes this to writeEnum, so
             * renumbering a constant changes the bytes produced and how earlier output decodes.
             */
            public final int getNumber() { return value; }

            /**
             * Maps a wire number back to a constant. Any number outside 0 to 1 yields null rather
             * than an exception, so callers that decode numbers must handle null.
             */
            public static NetworkUsage valueOf(int value) {
                switch (value) {
                    case 0: return WIFI_ONLY;
                    case 1: return ANY_NETWORK;
                    default: return null;
                }
            }

            /**
             * Gives the protobuf runtime the shared lookup object it uses when parsing this enum
             * from numbers.
             */
            public static Internal.EnumLiteMap<NetworkUsage>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * A single stateless instance, created when the enum class initializes, that delegates
             * to valueOf and so also returns null for unknown numbers.
             */
            private static Internal.EnumLiteMap<NetworkUsage>
                internalValueMap =
                  new Internal.EnumLiteMap<NetworkUsage>() {
                    public NetworkUsage findValueByNumber(int number) {
                      return NetworkUsage.valueOf(number);
                    }
                  };

            /**
             * Position of the constant in declaration order, set once by the constructor.
             */
            private final int index;
            /**
             * Wire number for the constant, returned by getNumber and written by writeTo.
             */
            private final int value;

            private NetworkUsage(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Three metering choices numbered 0 to 2; MULTI, number 0, is also the default assigned in
         * initFields.
         */
        public enum MeteringMode implements Internal.EnumLite {
            MULTI(0, 0),
            METERING_MODE_CENTER(1, 1),
            SPOT(2, 2),
            ;


            public final int getNumber() { return value; }

            /**
             * valueOf(2) returns SPOT and valueOf(3) returns null. The switch is the only
             * number-to-constant mapping, so a new constant needs a matching case here or it will
             * decode as null.
             */
            public static MeteringMode valueOf(int value) {
                switch (value) {
                    case 0: return MULTI;
                    case 1: return METERING_MODE_CENTER;
                    case 2: return SPOT;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<MeteringMode>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Same delegating lookup as the other enums, so parsing an unknown metering number
             * yields null.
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
         * Only one constant exists, so 0 is the only number valueOf accepts; every other number
         * maps to null.
         */
        public enum LevelCalibration implements Internal.EnumLite {
            LEVEL_CALIBRATION_START(0, 0),
            ;


            public final int getNumber() { return value; }

            /**
             * valueOf(0) returns LEVEL_CALIBRATION_START and any other input, including negatives,
             * falls to the default branch.
             */
            public static LevelCalibration valueOf(int value) {
                switch (value) {
                    case 0: return LEVEL_CALIBRATION_START;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<LevelCalibration>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<LevelCalibration>
                internalValueMap =
                  new Internal.EnumLiteMap<LevelCalibration>() {
                    public LevelCalibration findValueByNumber(int number) {
                      return LevelCalibration.valueOf(number);
                    }
                  };

            private final int index;
            private final int value;

            private LevelCalibration(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two constants numbered 0 and 1; IMAGW, number 0, is the default assigned in initFields.
         */
        public enum LensCorrection implements Internal.EnumLite {
            IMAGW(0, 0),
            CORRECTION(1, 1),
            ;


            public final int getNumber() { return value; }

            /**
             * valueOf(1) returns CORRECTION, and numbers other than 0 and 1 return null.
             */
            public static LensCorrection valueOf(int value) {
                switch (value) {
                    case 0: return IMAGW;
                    case 1: return CORRECTION;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<LensCorrection>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<LensCorrection>
                internalValueMap =
                  new Internal.EnumLiteMap<LensCorrection>() {
                    public LensCorrection findValueByNumber(int number) {
                      return LensCorrection.valueOf(number);
                    }
                  };

            private final int index;
            private final int value;

            private LensCorrection(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
        public LensCorrection getLensCorrection() { return lensCorrection_; }
        public boolean hasLevelCalibration() { return hasLevelCalibration; }
        public LevelCalibration getLevelCalibration() { return levelCalibration_; }
        public boolean hasMeteringMode() { return hasMeteringMode; }
        public MeteringMode getMeteringMode() { return meteringMode_; }
        public boolean hasMic() { return hasMic; }
        public Mic getMic() { return mic_; }
        public boolean hasMode() { return hasMode; }
        public CameraAppCommon.Mode getMode() { return mode_; }
        public boolean hasNetworkUsage() { return hasNetworkUsage; }
        public NetworkUsage getNetworkUsage() { return networkUsage_; }
        public boolean hasPeaking() { return hasPeaking; }
        public CameraAppCommon.OnOff getPeaking() { return peaking_; }
        public boolean hasPeakingColor() { return hasPeakingColor; }
        public PeakingColor getPeakingColor() { return peakingColor_; }
        public boolean hasPrivacyPolicy() { return hasPrivacyPolicy; }
        public PrivacyPolicy getPrivacyPolicy() { return privacyPolicy_; }
        public boolean hasProductShowcase() { return hasProductShowcase; }
        public CameraAppCommon.OnOff getProductShowcase() { return productShowcase_; }
        public boolean hasReset() { return hasReset; }
        public Reset getReset() { return reset_; }
        public boolean hasResolution() { return hasResolution; }
        public Resolution getResolution() { return resolution_; }
        public boolean hasSelfTimer() { return hasSelfTimer; }
        public SelfTimer getSelfTimer() { return selfTimer_; }
        public boolean hasSharpenFaces() { return hasSharpenFaces; }
        public CameraAppCommon.OnOff getSharpenFaces() { return sharpenFaces_; }
        public boolean hasSoftSkin() { return hasSoftSkin; }
        public CameraAppCommon.OnOff getSoftSkin() { return softSkin_; }
        public boolean hasSS() { return hasSS; }
        public ShutterSpeed getSS() { return sS_; }
        public boolean hasSSUI() { return hasSSUI; }
        public CameraAppCommon.OnOff getSSUI() { return sSUI_; }

        /**
         * Every flag and getter pair below follows the same rule: the getter returns the value
         * regardless of the flag, and only the flag controls output in writeTo.
         */
        public boolean hasStabilization() { return hasStabilization; }
        public Stabilization getStabilization() { return stabilization_; }

        public boolean hasStorage() { return hasStorage; }
        public Storage getStorage() { return storage_; }

        public boolean hasStreamMute() { return hasStreamMute; }
        public StreamMute getStreamMute() { return streamMute_; }

        public boolean hasStreamVideoQuality() { return hasStreamVideoQuality; }
        public StreamVideoQuality getStreamVideoQuality() { return streamVideoQuality_; }

        public boolean hasSwLicense() { return hasSwLicense; }
        public SwLicense getSwLicense() { return swLicense_; }

        public boolean hasTips() { return hasTips; }
        public Tips getTips() { return tips_; }

        public boolean hasTouchToAdjust() { return hasTouchToAdjust; }
        public TouchToAdjust getTouchToAdjust() { return touchToAdjust_; }

        public boolean hasTouchTracking() { return hasTouchTracking; }
        public CameraAppCommon.OnOff getTouchTracking() { return touchTracking_; }

        public boolean hasVideoBacklightCollection() { return hasVideoBacklightCollection; }
        public CameraAppCommon.OnOff getVideoBacklightCollection() { return videoBacklightCollection_; }

        public boolean hasVideoLight() { return hasVideoLight; }
        public CameraAppCommon.OnOff getVideoLight() { return videoLight_; }

        public boolean hasVolumeKeyAs() { return hasVolumeKeyAs; }
        public VolumeKeyAs getVolumeKeyAs() { return volumeKeyAs_; }

        public boolean hasWb() { return hasWb; }
        public WB getWb() { return wb_; }

        public boolean hasWindFilter() { return hasWindFilter; }
        public CameraAppCommon.OnOff getWindFilter() { return windFilter_; }

        public boolean hasManualFocus() { return hasManualFocus; }
        public ManualFocus getManualFocus() { return manualFocus_; }

        /**
         * Zoom is held as a String rather than an enum and is written with writeString as field
         * 69, the highest number.
         */
        public boolean hasZoom() { return hasZoom; }
        public String getZoom() { return zoom_; }

        /**
         * Assigns a default to every enum-typed value without touching any presence flag.
         * Afterwards each of these getters returns a non-null constant, while every has-method
         * still reports only what was actually set. Where the enum is shown, the default is its
         * number-0 constant, such as MULTI, WIFI_ONLY, IMAGW and LEVEL_CALIBRATION_START.
         */
        private void initFields() {
            accessibility_ = Accessibility.ACCESSIBILITY_START;
            aspectRatio_ = AspectRatio.FOUR_TO_THREE;
            audioSignals_ = AudioSignals.ALL;
            autoFrameRate_ = CameraAppCommon.OnOff.OFF;
            autoNight_ = CameraAppCommon.AutoOff.SETTING_AUTO;
            btRemote_ = CameraAppCommon.OnOff.OFF;
            closeUpShooting_ = CameraAppCommon.AutoOff.SETTING_AUTO;
            computationalPhoto_ = CameraAppCommon.AutoOff.SETTING_AUTO;
            connectTo_ = ConnectTo.RTMP;
            continuousFeedback_ = CameraAppCommon.OnOff.OFF;
            digitalZoom_ = DigitalZoom.STANDARD;
            disp_ = Disp.STANDBY;
            driveMode_ = DriveMode.SINGLE;
            dynamicRange_ = DynamicRange.WIDE;
            enduranceMode_ = CameraAppCommon.OnOff.OFF;
            ev_ = Ev.ZERO;
            faceEyeAf_ = FaceEyeAf.FACE_EYE_AF;
            fileFormat_ = FileFormat.JPEG;
            filter_ = Filter.ST;
            flash_ = Flash.FLASH_OFF;
            focusArea_ = FocusArea.FOCUS_AREA_WIDE;
            focusAreaColor_ = FocusAreaColor.WHITE;
            focusMode_ = FocusMode.AF_S;
            focusUI_ = CameraAppCommon.OnOff.OFF;
            fps_ = Fps.FPS_24;
            geoTag_ = CameraAppCommon.OnOff.OFF;
            gridLine_ = CameraAppCommon.OnOff.OFF;
            handShutter_ = CameraAppCommon.OnOff.OFF;
            haptic_ = CameraAppCommon.OnOff.OFF;
            hdrDro_ = HdrDro.HDR_DRO_AUTO;
            hdrSdr_ = HdrSdr.HDR_SDR_HDR;
            iso_ = Iso.ISO_AUTO;
            launchWithCameraKey_ = LaunchWithCameraKey.LAUNCH_CAMERA_APP;
            lens_ = Lens.FRONT;
            lensCorrection_ = LensCorrection.IMAGW;
            levelCalibration_ = LevelCalibration.LEVEL_CALIBRATION_START;
            meteringMode_ = MeteringMode.MULTI;
            mic_ = Mic.ALL_STEREO;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            networkUsage_ = NetworkUsage.WIFI_ONLY;
            peaking_ = CameraAppCommon.OnOff.OFF;
            peakingColor_ = PeakingColor.PEAKING_COLOR_WHITE;
            privacyPolicy_ = PrivacyPolicy.PRIVACY_POLICY_START;
            productShowcase_ = CameraAppCommon.OnOff.OFF;
            reset_ = Reset.RESET_START;
            resolution_ = Resolution.FOUR_K;
            selfTimer_ = SelfTimer.SELF_TIMER_OFF;
            sharpenFaces_ = CameraAppCommon.OnOff.OFF;
            softSkin_ = CameraAppCommon.OnOff.OFF;
            sS_ = ShutterSpeed.SHUTTERSPEED_AUTO;
            sSUI_ = CameraAppCommon.OnOff.OFF;
            stabilization_ = Stabilization.HIGH_QUALITY;
            storage_ = Storage.INTERNAL_STORAGE;
            streamMute_ = StreamMute.MUTE;
            streamVideoQuality_ = StreamVideoQuality.HIGH;
            swLicense_ = SwLicense.SW_LICENSE_START;
            tips_ = Tips.TIPS_START;
            touchToAdjust_ = TouchToAdjust.OBJECT_AE;
            touchTracking_ = CameraAppCommon.OnOff.OFF;
            videoBacklightCollection_ = CameraAppCommon.OnOff.OFF;
            videoLight_ = CameraAppCommon.OnOff.OFF;
            volumeKeyAs_ = VolumeKeyAs.ZOOM;
            wb_ = WB.WB_AUTO;
            windFilter_ = CameraAppCommon.OnOff.OFF;
            manualFocus_ = ManualFocus.ZOOM_TO_FLOWER;
        }

        /**
         * Emits only present fields, each as a varint tag followed by its payload, in ascending
         * order from 1 to 69. The tag is the field number shifted left three bits, ORed with the
         * wire type. Enum field 1 gets tag 8, which fits in one byte. Ascending order is
         * protobuf's canonical order; parsers accept any order, but keeping it makes the output
         * byte-stable. Enums are written by getNumber(), so their wire form depends on the number,
         * not the name.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            // Runs before any byte is written, and the returned size is discarded. Anything it
            // computes and stores is therefore ready before the first field is emitted.
            getSerializedSize();

            // Each guard tests only the presence flag. A field set to its default value is still
            // written, while an unset field writes nothing even though its getter returns a
            // default.
            if (hasAccessibility()) {
                output.writeEnum(1, getAccessibility().getNumber());
            }
            if (hasAspectRatio()) {
                output.writeEnum(2, getAspectRatio().getNumber());
            }
            if (hasAudioSignals()) {
                output.writeEnum(3, getAudioSignals().getNumber());
            }
            if (hasAutoFrameRate()) {
                output.writeEnum(4, getAutoFrameRate().getNumber());
            }
            if (hasAutoNight()) {
                output.writeEnum(5, getAutoNight().getNumber());
            }
            // Bokeh is length-delimited: tag (6<<3)|2 = 50, then the UTF-8 byte length as a
            // varint, then the bytes themselves.
            if (hasBokeh()) {
                output.writeString(6, getBokeh());
            }
            if (hasBtRemote()) {
                output.writeEnum(7, getBtRemote().getNumber());
            }
            // writeSInt32 uses zigzag encoding, so small negative values stay short. For example,
            // -1 becomes 1, 1 becomes 2 and -64 becomes 127, each one byte. Plain int32 encoding
            // would spend ten bytes on any negative number.
            if (hasCAndBBrightness()) {
                output.writeSInt32(8, getCAndBBrightness());
            }
            // Field 9 is also zigzag-encoded, so a reader must decode it as sint32. Decoding it as
            // plain int32 would read a stored -1 as 1.
            if (hasCAndBColor()) {
                output.writeSInt32(9, getCAndBColor());
            }
            if (hasCloseUpShooting()) {
                output.writeEnum(10, getCloseUpShooting().getNumber());
            }
            if (hasComputationalPhoto()) {
                output.writeEnum(11, getComputationalPhoto().getNumber());
            }
            if (hasConnectTo()) {
                output.writeEnum(12, getConnectTo().getNumber());
            }
            if (hasContinuousFeedback()) {
                output.writeEnum(13, getContinuousFeedback().getNumber());
            }
            if (hasDigitalZoom()) {
                output.writeEnum(14, getDigitalZoom().getNumber());
            }
            if (hasDisp()) {
                output.writeEnum(15, getDisp().getNumber());
            }
            // From field 16 onward each tag takes two varint bytes. The tag (16<<3)|0 = 128
            // exceeds the 127 a single byte can carry.
            if (hasDriveMode()) {
                output.writeEnum(16, getDriveMode().getNumber());
            }
            if (hasDynamicRange()) {
                output.writeEnum(17, getDynamicRange().getNumber());
            }
            if (hasEnduranceMode()) {
                output.writeEnum(18, getEnduranceMode().getNumber());
            }
            if (hasEv()) {
                output.writeEnum(19, getEv().getNumber());
            }
            if (hasFaceEyeAf()) {
                output.writeEnum(20, getFaceEyeAf().getNumber());
            }
            if (hasFileFormat()) {
                output.writeEnum(21, getFileFormat().getNumber());
            }
            if (hasFilter()) {
                output.writeEnum(22, getFilter().getNumber());
            }
            if (hasFlash()) {
                output.writeEnum(23, getFlash().getNumber());
            }
            if (hasFocusArea()) {
                output.writeEnum(24, getFocusArea().getNumber());
            }
            if (hasFocusAreaColor()) {
                output.writeEnum(25, getFocusAreaColor().getNumber());
            }
            if (hasFocusMode()) {
                output.writeEnum(26, getFocusMode().getNumber());
            }
            if (hasFocusUI()) {
                output.writeEnum(27, getFocusUI().getNumber());
            }
            if (hasFps()) {
                output.writeEnum(28, getFps().getNumber());
            }
            if (hasGeoTag()) {
                output.writeEnum(29, getGeoTag().getNumber());
            }
            if (hasGridLine()) {
                output.writeEnum(30, getGridLine().getNumber());
            }
            if (hasHandShutter()) {
                output.writeEnum(31, getHandShutter().getNumber());
            }
            if (hasHaptic()) {
                output.writeEnum(32, getHaptic().getNumber());
            }
            if (hasHdrDro()) {
                output.writeEnum(33, getHdrDro().getNumber());
            }
            if (hasHdrSdr()) {
                output.writeEnum(34, getHdrSdr().getNumber());
            }
            if (hasIso()) {
                output.writeEnum(35, getIso().getNumber());
            }
            if (hasLaunchWithCameraKey()) {
                output.writeEnum(36, getLaunchWithCameraKey().getNumber());
            }
            if (hasLens()) {
                output.writeEnum(37, getLens().getNumber());
            }
            // Field 38 carries LensCorrection number 0 or 1. Its tag (38<<3)|0 = 304 encodes as
            // bytes 0xB0 0x02, followed by the one-byte number.
            if (hasLensCorrection()) {
                output.writeEnum(38, getLensCorrection().getNumber());
            }
            if (hasLevelCalibration()) {
                output.writeEnum(39, getLevelCalibration().getNumber());
            }
            if (hasMeteringMode()) {
                output.writeEnum(40, getMeteringMode().getNumber());
            }
            if (hasMic()) {
                output.writeEnum(41, getMic().getNumber());
            }
            // Writes whatever number CameraAppCommon.Mode assigns to the stored constant, so that
            // enum's numbering fixes the bytes for field 42.
            if (hasMode()) {
                output.writeEnum(42, getMode().getNumber());
            }
            if (hasNetworkUsage()) {
                output.writeEnum(43, getNetworkUsage().getNumber());
            }
            if (hasPeaking()) {
                output.writeEnum(44, getPeaking().getNumber());
            }
            if (hasPeakingColor()) {
                output.writeEnum(45, getPeakingColor().getNumber());
            }
            if (hasPrivacyPolicy()) {
                output.writeEnum(46, getPrivacyPolicy().getNumber());
            }
            if (hasProductShowcase()) {
                output.writeEnum(47, getProductShowcase().getNumber());
            }
            if (hasReset()) {
                output.writeEnum(48, getReset().getNumber());
            }
            if (hasResolution()) {
                output.writeEnum(49, getResolution().getNumber());
            }
            if (hasSelfTimer()) {
                output.writeEnum(50, getSelfTimer().getNumber());
            }
            if (hasSharpenFaces()) {
                output.writeEnum(51, getSharpenFaces().getNumber());
            }
            if (hasSoftSkin()) {
                output.writeEnum(52, getSoftSkin().getNumber());
            }
            // The ShutterSpeed value goes out as field 53. The flag and value come from hasSS and
            // getSS, the pair declared for sS_.
            if (hasSS()) {
                output.writeEnum(53, getSS().getNumber());
            }
            if (hasSSUI()) {
                output.writeEnum(54, getSSUI().getNumber());
            }
            if (hasStabilization()) {
                output.writeEnum(55, getStabilization().getNumber());
            }
            if (hasStorage()) {
                output.writeEnum(56, getStorage().getNumber());
            }
            if (hasStreamMute()) {
                output.writeEnum(57, getStreamMute().getNumber());
            }
            if (hasStreamVideoQuality()) {
                output.writeEnum(58, getStreamVideoQuality().getNumber());
            }
            if (hasSwLicense()) {
                output.writeEnum(59, getSwLicense().getNumber());
            }
            if (hasTips()) {
                output.writeEnum(60, getTips().getNumber());
            }
            if (hasTouchToAdjust()) {
                output.writeEnum(61, getTouchToAdjust().getNumber());
            }
            if (hasTouchTracking()) {
                output.writeEnum(62, getTouchTracking().getNumber());
            }
            if (hasVideoBacklightCollection()) {
                output.writeEnum(63, getVideoBacklightCollection().getNumber());
            }
            if (hasVideoLight()) {
                output.writeEnum(64, getVideoLight().getNumber());
            }
            if (hasVolumeKeyAs()) {
                output.writeEnum(65, getVolumeKeyAs().getNumber());
            }
            if (hasWb()) {
                output.writeEnum(66, getWb().getNumber());
            }
            if (hasWindFilter()) {
                output.writeEnum(67, getWindFilter().getNumber());
            }
            // Field 68 is written before zoom at 69, so the output stays ascending even though the
            // blocks follow field number rather than declaration order elsewhere.
            if (hasManualFocus()) {
                output.writeEnum(68, getManualFocus().getNumber());
            }
            // Zoom uses wire type 2. Its tag (69<<3)|2 = 554 encodes as bytes 0xAA 0x04, followed
            // by the length and the UTF-8 bytes. A present empty string still writes the tag and a
            // zero length.
            if (hasZoom()) {
                output.writeString(69, getZoom());
            }
        }
        /**
         * Adds up, in field-number order, the tag-plus-value length of every present field and
         * returns the total in bytes. Absent fields add nothing, so an empty message sizes to 0.
         * The result is computed once per instance and reused, which assumes no field or flag
         * changes after the first call.
         */
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          // Return the cached total on any later call instead of walking all 69 fields again.
          if (size != -1) return size;

          size = 0;
          if (hasAccessibility()) {
                        // Enum fields are sized by their wire number, not their Java ordinal:
                        // field 1 has a one-byte tag, so a value whose number is 3 costs 1 + 1 = 2
                        // bytes.
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, getAccessibility().getNumber());
                      }
          if (hasAspectRatio()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, getAspectRatio().getNumber());
                      }
          if (hasAudioSignals()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, getAudioSignals().getNumber());
                      }
          if (hasAutoFrameRate()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, getAutoFrameRate().getNumber());
                      }
          if (hasAutoNight()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, getAutoNight().getNumber());
                      }
          if (hasBokeh()) {
                        // A string costs tag + length varint + UTF-8 byte count; for example "abc"
                        // in field 6 takes 1 + 1 + 3 = 5 bytes.
                        size += com.google.protobuf.CodedOutputStream
                      .computeStringSize(6, getBokeh());
                  }
          if (hasBtRemote()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(7, getBtRemote().getNumber());
                      }
          if (hasCAndBBrightness()) {
                        // sint32 uses zigzag encoding, so small negatives stay short: -1 maps to 1
                        // and takes one byte, making field 8 cost 2 bytes, while 64 maps to 128
                        // and needs a two-byte varint.
                        size += com.google.protobuf.CodedOutputStream
                      .computeSInt32Size(8, getCAndBBrightness());
                  }
          if (hasCAndBColor()) {
                        size += com.google.protobuf.CodedOutputStream
                      .computeSInt32Size(9, getCAndBColor());
                  }
          if (hasCloseUpShooting()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(10, getCloseUpShooting().getNumber());
                      }
          if (hasComputationalPhoto()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(11, getComputationalPhoto().getNumber());
                      }
          if (hasConnectTo()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(12, getConnectTo().getNumber());
                      }
          if (hasContinuousFeedback()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(13, getContinuousFeedback().getNumber());
                      }
          if (hasDigitalZoom()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(14, getDigitalZoom().getNumber());
                      }
          if (hasDisp()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(15, getDisp().getNumber());
                      }
          // From field 16 on, the tag needs two varint bytes, so the same enum value costs one
          // byte more here than in fields 1 to 15.
          if (hasDriveMode()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(16, getDriveMode().getNumber());
                      }
          if (hasDynamicRange()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(17, getDynamicRange().getNumber());
                      }
          if (hasEnduranceMode()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(18, getEnduranceMode().getNumber());
                      }
          if (hasEv()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(19, getEv().getNumber());
                      }
          if (hasFaceEyeAf()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(20, getFaceEyeAf().getNumber());
                      }
          if (hasFileFormat()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(21, getFileFormat().getNumber());
                      }
          if (hasFilter()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(22, getFilter().getNumber());
                      }
          if (hasFlash()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(23, getFlash().getNumber());
                      }
          if (hasFocusArea()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(24, getFocusArea().getNumber());
                      }
          if (hasFocusAreaColor()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(25, getFocusAreaColor().getNumber());
                      }
          if (hasFocusMode()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(26, getFocusMode().getNumber());
                      }
          if (hasFocusUI()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(27, getFocusUI().getNumber());
                      }
          if (hasFps()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(28, getFps().getNumber());
                      }
          if (hasGeoTag()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(29, getGeoTag().getNumber());
                      }
          if (hasGridLine()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(30, getGridLine().getNumber());
                      }
          if (hasHandShutter()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(31, getHandShutter().getNumber());
                      }
          if (hasHaptic()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(32, getHaptic().getNumber());
                      }
          if (hasHdrDro()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(33, getHdrDro().getNumber());
                      }
          if (hasHdrSdr()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(34, getHdrSdr().getNumber());
                      }
          if (hasIso()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(35, getIso().getNumber());
                      }
          if (hasLaunchWithCameraKey()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(36, getLaunchWithCameraKey().getNumber());
                      }
          if (hasLens()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(37, getLens().getNumber());
                      }
          if (hasLensCorrection()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(38, getLensCorrection().getNumber());
                      }
          if (hasLevelCalibration()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(39, getLevelCalibration().getNumber());
                      }
          if (hasMeteringMode()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(40, getMeteringMode().getNumber());
                      }
          if (hasMic()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(41, getMic().getNumber());
                      }
          if (hasMode()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(42, getMode().getNumber());
                      }
          if (hasNetworkUsage()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(43, getNetworkUsage().getNumber());
                      }
          if (hasPeaking()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(44, getPeaking().getNumber());
                      }
          if (hasPeakingColor()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(45, getPeakingColor().getNumber());
                      }
          if (hasPrivacyPolicy()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(46, getPrivacyPolicy().getNumber());
                      }
          if (hasProductShowcase()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(47, getProductShowcase().getNumber());
                      }
          if (hasReset()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(48, getReset().getNumber());
                      }
          if (hasResolution()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(49, getResolution().getNumber());
                      }
          if (hasSelfTimer()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(50, getSelfTimer().getNumber());
                      }
          if (hasSharpenFaces()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(51, getSharpenFaces().getNumber());
                      }
          if (hasSoftSkin()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(52, getSoftSkin().getNumber());
                      }
          if (hasSS()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(53, getSS().getNumber());
                      }
          if (hasSSUI()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(54, getSSUI().getNumber());
                      }
          if (hasStabilization()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(55, getStabilization().getNumber());
                      }
          if (hasStorage()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(56, getStorage().getNumber());
                      }
          if (hasStreamMute()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(57, getStreamMute().getNumber());
                      }
          if (hasStreamVideoQuality()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(58, getStreamVideoQuality().getNumber());
                      }
          if (hasSwLicense()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(59, getSwLicense().getNumber());
                      }
          if (hasTips()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(60, getTips().getNumber());
                      }
          if (hasTouchToAdjust()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(61, getTouchToAdjust().getNumber());
                      }
          if (hasTouchTracking()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(62, getTouchTracking().getNumber());
                      }
          if (hasVideoBacklightCollection()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(63, getVideoBacklightCollection().getNumber());
                      }
          if (hasVideoLight()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(64, getVideoLight().getNumber());
                      }
          if (hasVolumeKeyAs()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(65, getVolumeKeyAs().getNumber());
                      }
          if (hasWb()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(66, getWb().getNumber());
                      }
          if (hasWindFilter()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(67, getWindFilter().getNumber());
                      }
          if (hasManualFocus()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(68, getManualFocus().getNumber());
                      }
          if (hasZoom()) {
                        // Field 69's tag is (69 << 3) | 2 = 554, a two-byte varint, so a zoom
                        // string "abc" adds 2 + 1 + 3 = 6 bytes.
                        size += com.google.protobuf.CodedOutputStream
                      .computeStringSize(69, getZoom());
                  }
          // Store the total so later calls return at the sentinel check above.
          memoizedSerializedSize = size;
          return size;
        }

        /**
         * Every parseFrom overload follows the same path: new Builder, merge the encoded data into
         * it, then buildParsed, so a parse yields a fresh, detached message. The cast narrows the
         * generic mergeFrom return value back to this Builder so buildParsed can be called.
         */
        public static CameraAppSetting parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        /**
         * The registry variant lets extension fields be recognised while merging; the path is
         * otherwise identical to the overload above.
         */
        public static CameraAppSetting parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                   .buildParsed();
        }
        public static CameraAppSetting parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static CameraAppSetting parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                   .buildParsed();
        }
        /**
         * Reads the stream as one whole message, so the input must end where the message ends; use
         * parseDelimitedFrom when several messages share a stream.
         */
        public static CameraAppSetting parseFrom(java.io.InputStream input)
            throws java.io.IOException {
          return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppSetting parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                   .buildParsed();
        }
        /**
         * Reads a length varint and then exactly that many bytes, so several messages can be read
         * one after another from one stream.
         */
        public static CameraAppSetting parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          Builder builder = newBuilder();
          if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
          } else {
            // mergeDelimitedFrom reports false when the stream is already at its end before any
            // length is read, so null here means no further message rather than an empty one.
            return null;
          }
        }
        public static CameraAppSetting parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          Builder builder = newBuilder();
          if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
          } else {
            return null;
          }
        }
        /**
         * Parses from an already wrapped CodedInputStream, letting the caller control how much of
         * it is consumed.
         */
        public static CameraAppSetting parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
          return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppSetting parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return newBuilder().mergeFrom(input, extensionRegistry)
                   .buildParsed();
        }

        /**
         * Each call makes an independent Builder that owns a new, empty CameraAppSetting.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts a Builder whose message is a field-by-field merge of the given prototype, so
         * fields set in the prototype arrive already set.
         */
        public static Builder newBuilder(CameraApp.CameraAppSetting prototype) {
          return newBuilder().mergeFrom(prototype);
        }
        /**
         * Gives a Builder prefilled from this message, for producing a changed copy while this
         * instance stays as it is.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * No field is required, so any combination of set and unset fields counts as complete; as
         * a result build and buildParsed never fail on this check.
         */
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Single-use builder: setters and merges change the private result, and building hands
         * that object to the caller and clears the reference.
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              CameraAppSetting, Builder> {
          /**
           * The message being filled; it becomes null once buildPartial hands it out, and the null
           * state is what the later guards test.
           */
          private CameraAppSetting result;

          private Builder() {}

          /**
           * The only way to get a usable Builder, since the constructor leaves result null; create
           * pairs each new Builder with a fresh message.
           */
          private static Builder create() {
            Builder builder = new Builder();
            builder.result = new CameraAppSetting();
            return builder;
          }

          protected CameraAppSetting internalGetResult() {
            return result;
          }

          /**
           * Drops every set field by swapping in a new empty message, which is only allowed while
           * the Builder still owns one.
           */
          public Builder clear() {
            if (result == null) {
              throw new IllegalStateException(
                "Cannot call clear() after build().");
            }
            result = new CameraAppSetting();
            return this;
          }

          /**
           * Copies the current fields into a second, independent Builder so the two can then
           * diverge.
           */
          public Builder clone() {
            return create().mergeFrom(result);
          }

          public CameraAppSetting getDefaultInstanceForType() {
            return CameraAppSetting.getDefaultInstance();
          }

          public boolean isInitialized() {
            return result.isInitialized();
          }
          /**
           * The null check keeps isInitialized from being called on a consumed Builder, so a
           * second build reaches buildPartial and its IllegalStateException instead.
           */
          public CameraAppSetting build() {
            if (result != null && !isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return buildPartial();
          }

          /**
           * Used only by the parse methods on fresh Builders; an incomplete message is reported as
           * InvalidProtocolBufferException so parse callers see a single exception type.
           */
          private CameraAppSetting buildParsed()
              throws com.google.protobuf.InvalidProtocolBufferException {
            if (!isInitialized()) {
              throw newUninitializedMessageException(
                result).asInvalidProtocolBufferException();
            }
            return buildPartial();
          }

          /**
           * Hands out the message without checking completeness and ends this Builder's useful
           * life; a second call throws IllegalStateException.
           */
          public CameraAppSetting buildPartial() {
            if (result == null) {
              throw new IllegalStateException(
                "build() has already been called on this Builder.");
            }
            // Take the message out before clearing the field, so the caller becomes its sole owner
            // and further changes made through this Builder cannot reach it.
            CameraAppSetting returnMe = result;
            result = null;
            return returnMe;
          }

            /**
             * Copies only the settings present in the source. For example, if the source has just
             * flash and iso present, only the builder's flash and iso change and every other
             * setting stays as it was. A null source does not match the identity check below, so
             * the first has call on it throws a NullPointerException.
             */
            @Override
            public CameraAppSetting.Builder mergeFrom(CameraAppSetting cameraAppSetting) {
                // Reference comparison against the shared default instance, which has no settings
                // present, so merging it changes nothing and the whole chain of checks can be
                // skipped. An empty message that is a distinct object is not caught here and falls
                // through to the individual checks, none of which copies anything.
                if (cameraAppSetting == CameraAppSetting.getDefaultInstance()) {
                    return this;
                }
                // Each block copies one setting, and only when it is present. An absent setting is
                // skipped rather than written as its default, which is what keeps values from
                // earlier merges intact.
                if (cameraAppSetting.hasAccessibility()) {
                    setAccessibility(cameraAppSetting.getAccessibility());
                }
                if (cameraAppSetting.hasAspectRatio()) {
                    setAspectRatio(cameraAppSetting.getAspectRatio());
                }
                if (cameraAppSetting.hasAudioSignals()) {
                    setAudioSignals(cameraAppSetting.getAudioSignals());
                }
                if (cameraAppSetting.hasAutoFrameRate()) {
                    setAutoFrameRate(cameraAppSetting.getAutoFrameRate());
                }
                if (cameraAppSetting.hasAutoNight()) {
                    setAutoNight(cameraAppSetting.getAutoNight());
                }
                if (cameraAppSetting.hasBokeh()) {
                    setBokeh(cameraAppSetting.getBokeh());
                }
                if (cameraAppSetting.hasBtRemote()) {
                    setBtRemote(cameraAppSetting.getBtRemote());
                }
                if (cameraAppSetting.hasCAndBBrightness()) {
                    setCAndBBrightness(cameraAppSetting.getCAndBBrightness());
                }
                if (cameraAppSetting.hasCAndBColor()) {
                    setCAndBColor(cameraAppSetting.getCAndBColor());
                }
                if (cameraAppSetting.hasCloseUpShooting()) {
                    setCloseUpShooting(cameraAppSetting.getCloseUpShooting());
                }
                if (cameraAppSetting.hasComputationalPhoto()) {
                    setComputationalPhoto(cameraAppSetting.getComputationalPhoto());
                }
                if (cameraAppSetting.hasConnectTo()) {
                    setConnectTo(cameraAppSetting.getConnectTo());
                }
                if (cameraAppSetting.hasContinuousFeedback()) {
                    setContinuousFeedback(cameraAppSetting.getContinuousFeedback());
                }
                // Example of layering: if an earlier merge left a digitalZoom value in this
                // builder and the current source does not carry digitalZoom, the earlier value
                // survives. If the source does carry it, the source's value replaces it.
                if (cameraAppSetting.hasDigitalZoom()) {
                    setDigitalZoom(cameraAppSetting.getDigitalZoom());
                }
                if (cameraAppSetting.hasDisp()) {
                    setDisp(cameraAppSetting.getDisp());
                }
                if (cameraAppSetting.hasDriveMode()) {
                    setDriveMode(cameraAppSetting.getDriveMode());
                }
                if (cameraAppSetting.hasDynamicRange()) {
                    setDynamicRange(cameraAppSetting.getDynamicRange());
                }
                if (cameraAppSetting.hasEnduranceMode()) {
                    setEnduranceMode(cameraAppSetting.getEnduranceMode());
                }
                if (cameraAppSetting.hasEv()) {
                    setEv(cameraAppSetting.getEv());
                }
                if (cameraAppSetting.hasFaceEyeAf()) {
                    setFaceEyeAf(cameraAppSetting.getFaceEyeAf());
                }
                if (cameraAppSetting.hasFileFormat()) {
                    setFileFormat(cameraAppSetting.getFileFormat());
                }
                if (cameraAppSetting.hasFilter()) {
                    setFilter(cameraAppSetting.getFilter());
                }
                if (cameraAppSetting.hasFlash()) {
                    setFlash(cameraAppSetting.getFlash());
                }
                if (cameraAppSetting.hasFocusArea()) {
                    setFocusArea(cameraAppSetting.getFocusArea());
                }
                if (cameraAppSetting.hasFocusAreaColor()) {
                    setFocusAreaColor(cameraAppSetting.getFocusAreaColor());
                }
                if (cameraAppSetting.hasFocusMode()) {
                    setFocusMode(cameraAppSetting.getFocusMode());
                }
                if (cameraAppSetting.hasFocusUI()) {
                    setFocusUI(cameraAppSetting.getFocusUI());
                }
                if (cameraAppSetting.hasFps()) {
                    setFps(cameraAppSetting.getFps());
                }
                // The has check and the get call always target the same setting on the source. If
                // a new setting is added, its block must pair the matching has, get and set names,
                // or a value would be copied under the wrong presence flag.
                if (cameraAppSetting.hasGeoTag()) {
                    setGeoTag(cameraAppSetting.getGeoTag());
                }
                if (cameraAppSetting.hasGridLine()) {
                    setGridLine(cameraAppSetting.getGridLine());
                }
                if (cameraAppSetting.hasHandShutter()) {
                    setHandShutter(cameraAppSetting.getHandShutter());
                }
                if (cameraAppSetting.hasHaptic()) {
                    setHaptic(cameraAppSetting.getHaptic());
                }
                if (cameraAppSetting.hasHdrDro()) {
                    setHdrDro(cameraAppSetting.getHdrDro());
                }
                if (cameraAppSetting.hasHdrSdr()) {
                    setHdrSdr(cameraAppSetting.getHdrSdr());
                }
                if (cameraAppSetting.hasIso()) {
                    setIso(cameraAppSetting.getIso());
                }
                if (cameraAppSetting.hasLaunchWithCameraKey()) {
                    setLaunchWithCameraKey(cameraAppSetting.getLaunchWithCameraKey());
                }
                if (cameraAppSetting.hasLens()) {
                    setLens(cameraAppSetting.getLens());
                }
                if (cameraAppSetting.hasLensCorrection()) {
                    setLensCorrection(cameraAppSetting.getLensCorrection());
                }
                if (cameraAppSetting.hasLevelCalibration()) {
                    setLevelCalibration(cameraAppSetting.getLevelCalibration());
                }
                // The checks run one after another in this fixed sequence. Each setting appears in
                // exactly one block, so the source is read and the builder is written at most once
                // per setting in a single merge.
                if (cameraAppSetting.hasMeteringMode()) {
                    setMeteringMode(cameraAppSetting.getMeteringMode());
                }
                if (cameraAppSetting.hasMic()) {
                    setMic(cameraAppSetting.getMic());
                }
                if (cameraAppSetting.hasMode()) {
                    setMode(cameraAppSetting.getMode());
                }
                if (cameraAppSetting.hasNetworkUsage()) {
                    setNetworkUsage(cameraAppSetting.getNetworkUsage());
                }
                if (cameraAppSetting.hasPeaking()) {
                    setPeaking(cameraAppSetting.getPeaking());
                }
                if (cameraAppSetting.hasPeakingColor()) {
                    setPeakingColor(cameraAppSetting.getPeakingColor());
                }
                if (cameraAppSetting.hasPrivacyPolicy()) {
                    setPrivacyPolicy(cameraAppSetting.getPrivacyPolicy());
                }
                if (cameraAppSetting.hasProductShowcase()) {
                    setProductShowcase(cameraAppSetting.getProductShowcase());
                }
                if (cameraAppSetting.hasReset()) {
                    setReset(cameraAppSetting.getReset());
                }
                // Values are passed straight from the source getter to the builder setter with no
                // checks or conversion in between, so any limits on a setting are left to the
                // setter.
                if (cameraAppSetting.hasResolution()) {
                    setResolution(cameraAppSetting.getResolution());
                }
                if (cameraAppSetting.hasSelfTimer()) {
                    setSelfTimer(cameraAppSetting.getSelfTimer());
                }
                if (cameraAppSetting.hasSharpenFaces()) {
                    setSharpenFaces(cameraAppSetting.getSharpenFaces());
                }
                if (cameraAppSetting.hasSoftSkin()) {
                    setSoftSkin(cameraAppSetting.getSoftSkin());
                }
                if (cameraAppSetting.hasSS()) {
                    setSS(cameraAppSetting.getSS());
                }
                if (cameraAppSetting.hasSSUI()) {
                    setSSUI(cameraAppSetting.getSSUI());
                }
                if (cameraAppSetting.hasStabilization()) {
                    setStabilization(cameraAppSetting.getStabilization());
                }
                if (cameraAppSetting.hasStorage()) {
                    setStorage(cameraAppSetting.getStorage());
                }
                if (cameraAppSetting.hasStreamMute()) {
                    setStreamMute(cameraAppSetting.getStreamMute());
                }
                if (cameraAppSetting.hasStreamVideoQuality()) {
                    setStreamVideoQuality(cameraAppSetting.getStreamVideoQuality());
                }
                if (cameraAppSetting.hasSwLicense()) {
                    setSwLicense(cameraAppSetting.getSwLicense());
                }
                if (cameraAppSetting.hasTips()) {
                    setTips(cameraAppSetting.getTips());
                }
                if (cameraAppSetting.hasTouchToAdjust()) {
                    setTouchToAdjust(cameraAppSetting.getTouchToAdjust());
                }
                if (cameraAppSetting.hasTouchTracking()) {
                    setTouchTracking(cameraAppSetting.getTouchTracking());
                }
                // Merging is one-way. The source message is only read through its has and get
                // methods and is never modified, so the same source can be merged into several
                // builders.
                if (cameraAppSetting.hasVideoBacklightCollection()) {
                    setVideoBacklightCollection(cameraAppSetting.getVideoBacklightCollection());
                }
                if (cameraAppSetting.hasVideoLight()) {
                    setVideoLight(cameraAppSetting.getVideoLight());
                }
                if (cameraAppSetting.hasVolumeKeyAs()) {
                    setVolumeKeyAs(cameraAppSetting.getVolumeKeyAs());
                }
                if (cameraAppSetting.hasWb()) {
                    setWb(cameraAppSetting.getWb());
                }
                if (cameraAppSetting.hasWindFilter()) {
                    setWindFilter(cameraAppSetting.getWindFilter());
                }
                // manualFocus is checked here, near the end, rather than next to the other focus
                // settings. It follows the same present-then-copy rule, so its position only
                // decides when its setter runs relative to the others.
                if (cameraAppSetting.hasManualFocus()){
                    setManualFocus(cameraAppSetting.getManualFocus());
                }
                // The last setting handled. A source with only zoom present reaches this point
                // with every earlier check false, so zoom is the only value written.
                if (cameraAppSetting.hasZoom()) {
                    setZoom(cameraAppSetting.getZoom());
                }
                // Returns this same builder, not a copy, so the caller can chain further merges or
                // set calls before building. Every change made above is already visible on it.
                return this;
            }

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
      
      /**
       * Lowers the flag and restores SETTING_AUTO together, so afterwards the field reads as unset
       * while still holding that default value.
       */
      public Builder clearAutoNight() {
        result.hasAutoNight = false;
        result.autoNight_ = CameraAppCommon.AutoOff.SETTING_AUTO;
        return this;
      }

      /**
       * Delegates to the result, so the answer reflects any earlier set or clear on this builder.
       */
      public boolean hasBokeh() {
        return result.hasBokeh();
      }
      public String getBokeh() {
        return result.getBokeh();
      }
      /**
       * The null check runs before either assignment, so a rejected call leaves both hasBokeh and
       * bokeh_ unchanged.
       */
      public Builder setBokeh(String value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasBokeh = true;
        result.bokeh_ = value;
        return this;
      }
      public Builder clearBokeh() {
        result.hasBokeh = false;
        // Takes the default from the shared default instance instead of a literal, so the cleared
        // value matches whatever that instance reports.
        result.bokeh_ = CameraAppSetting.getDefaultInstance().getBokeh();
        return this;
      }
      
      public boolean hasBtRemote() {
        return result.hasBtRemote();
      }
      public CameraAppCommon.OnOff getBtRemote() {
        return result.getBtRemote();
      }
      /**
       * Same pattern as setBokeh: null throws NullPointerException with no field changed;
       * otherwise the flag and the value are set together.
       */
      public Builder setBtRemote(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasBtRemote = true;
        result.btRemote_ = value;
        return this;
      }
      /**
       * Afterwards getBtRemote returns OFF and hasBtRemote returns false. By value this cannot be
       * told apart from an explicit setBtRemote(OFF); only the flag separates the two cases.
       */
      public Builder clearBtRemote() {
        result.hasBtRemote = false;
        result.btRemote_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasCAndBBrightness() {
        return result.hasCAndBBrightness();
      }
      public int getCAndBBrightness() {
        return result.getCAndBBrightness();
      }
      /**
       * The argument is a primitive, so there is no null check; any int, negative or large, is
       * stored as given, with no range enforced here.
       */
      public Builder setCAndBBrightness(int value) {
        result.hasCAndBBrightness = true;
        result.cAndBBrightness_ = value;
        return this;
      }
      /**
       * Resets to 0, matching the field's initial value, so a later hasCAndBBrightness returns
       * false.
       */
      public Builder clearCAndBBrightness() {
        result.hasCAndBBrightness = false;
        result.cAndBBrightness_ = 0;
        return this;
      }
      
      public boolean hasCAndBColor() {
        return result.hasCAndBColor();
      }
      public int getCAndBColor() {
        return result.getCAndBColor();
      }
      /**
       * Like setCAndBBrightness, this accepts any int without a bounds check.
       */
      public Builder setCAndBColor(int value) {
        result.hasCAndBColor = true;
        result.cAndBColor_ = value;
        return this;
      }
      public Builder clearCAndBColor() {
        result.hasCAndBColor = false;
        result.cAndBColor_ = 0;
        return this;
      }
      
      public boolean hasCloseUpShooting() {
        return result.hasCloseUpShooting();
      }
      public CameraAppCommon.AutoOff getCloseUpShooting() {
        return result.getCloseUpShooting();
      }
      /**
       * Null is rejected before the flag is raised; otherwise the AutoOff constant is stored as
       * given.
       */
      public Builder setCloseUpShooting(CameraAppCommon.AutoOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasCloseUpShooting = true;
        result.closeUpShooting_ = value;
        return this;
      }
      /**
       * SETTING_AUTO is also the reset value in clearAutoNight and clearComputationalPhoto, so all
       * three AutoOff settings clear to the same constant.
       */
      public Builder clearCloseUpShooting() {
        result.hasCloseUpShooting = false;
        result.closeUpShooting_ = CameraAppCommon.AutoOff.SETTING_AUTO;
        return this;
      }
      
      public boolean hasComputationalPhoto() {
        return result.hasComputationalPhoto();
      }
      public CameraAppCommon.AutoOff getComputationalPhoto() {
        return result.getComputationalPhoto();
      }
      /**
       * Same guard-then-assign order as the other enum setters, keeping the flag false whenever
       * the call throws.
       */
      public Builder setComputationalPhoto(CameraAppCommon.AutoOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasComputationalPhoto = true;
        result.computationalPhoto_ = value;
        return this;
      }
      public Builder clearComputationalPhoto() {
        result.hasComputationalPhoto = false;
        result.computationalPhoto_ = CameraAppCommon.AutoOff.SETTING_AUTO;
        return this;
      }
      
      public boolean hasConnectTo() {
        return result.hasConnectTo();
      }
      public ConnectTo getConnectTo() {
        return result.getConnectTo();
      }
      /**
       * Stores one of the two ConnectTo constants; null throws before any field changes.
       */
      public Builder setConnectTo(ConnectTo value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasConnectTo = true;
        result.connectTo_ = value;
        return this;
      }
      /**
       * After this, getConnectTo reports RTMP, the lowest-numbered constant, while hasConnectTo
       * reports false.
       */
      public Builder clearConnectTo() {
        result.hasConnectTo = false;
        result.connectTo_ = ConnectTo.RTMP;
        return this;
      }
      
      public boolean hasContinuousFeedback() {
        return result.hasContinuousFeedback();
      }
      public CameraAppCommon.OnOff getContinuousFeedback() {
        return result.getContinuousFeedback();
      }
      /**
       * Flag and value are assigned together after the null guard, so they stay in step.
       */
      public Builder setContinuousFeedback(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasContinuousFeedback = true;
        result.continuousFeedback_ = value;
        return this;
      }
      public Builder clearContinuousFeedback() {
        result.hasContinuousFeedback = false;
        result.continuousFeedback_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasDigitalZoom() {
        return result.hasDigitalZoom();
      }
      public DigitalZoom getDigitalZoom() {
        return result.getDigitalZoom();
      }
      /**
       * Stores STANDARD or AI; null is refused up front.
       */
      public Builder setDigitalZoom(DigitalZoom value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasDigitalZoom = true;
        result.digitalZoom_ = value;
        return this;
      }
      public Builder clearDigitalZoom() {
        result.hasDigitalZoom = false;
        result.digitalZoom_ = DigitalZoom.STANDARD;
        return this;
      }
      
      public boolean hasDisp() {
        return result.hasDisp();
      }
      public Disp getDisp() {
        return result.getDisp();
      }
      /**
       * Stores STANDBY, HIDDEN or CUSTOM; a null argument throws NullPointerException and leaves
       * hasDisp as it was.
       */
      public Builder setDisp(Disp value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasDisp = true;
        result.disp_ = value;
        return this;
      }
      public Builder clearDisp() {
        result.hasDisp = false;
        result.disp_ = Disp.STANDBY;
        return this;
      }
      
      public boolean hasDriveMode() {
        return result.hasDriveMode();
      }
      public DriveMode getDriveMode() {
        return result.getDriveMode();
      }
      /**
       * The DriveMode constant is stored as given once the null check passes.
       */
      public Builder setDriveMode(DriveMode value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasDriveMode = true;
        result.driveMode_ = value;
        return this;
      }
      /**
       * After clearing, getDriveMode reports SINGLE but hasDriveMode is false, so the two states
       * must be told apart by the flag.
       */
      public Builder clearDriveMode() {
        result.hasDriveMode = false;
        result.driveMode_ = DriveMode.SINGLE;
        return this;
      }
      
      public boolean hasDynamicRange() {
        return result.hasDynamicRange();
      }
      public DynamicRange getDynamicRange() {
        return result.getDynamicRange();
      }
      /**
       * Null is rejected first; otherwise WIDE or DYNAMIC_RANGE_STANDARD is stored and the flag
       * raised.
       */
      public Builder setDynamicRange(DynamicRange value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasDynamicRange = true;
        result.dynamicRange_ = value;
        return this;
      }
      public Builder clearDynamicRange() {
        result.hasDynamicRange = false;
        result.dynamicRange_ = DynamicRange.WIDE;
        return this;
      }
      
      public boolean hasEnduranceMode() {
        return result.hasEnduranceMode();
      }
      public CameraAppCommon.OnOff getEnduranceMode() {
        return result.getEnduranceMode();
      }
      /**
       * Guarded like the other OnOff setters; a valid value also marks the setting as explicitly
       * present.
       */
      public Builder setEnduranceMode(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasEnduranceMode = true;
        result.enduranceMode_ = value;
        return this;
      }
      /**
       * As with every OnOff clear in this builder, the reset value is OFF.
       */
      public Builder clearEnduranceMode() {
        result.hasEnduranceMode = false;
        result.enduranceMode_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasEv() {
        return result.hasEv();
      }
      public Ev getEv() {
        return result.getEv();
      }
      /**
       * Stores the Ev constant after the null check.
       */
      public Builder setEv(Ev value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasEv = true;
        result.ev_ = value;
        return this;
      }
      /**
       * The reset value is Ev.ZERO, which getEv then reports with hasEv false.
       */
      public Builder clearEv() {
        result.hasEv = false;
        result.ev_ = Ev.ZERO;
        return this;
      }
      
      public boolean hasFaceEyeAf() {
        return result.hasFaceEyeAf();
      }
      public FaceEyeAf getFaceEyeAf() {
        return result.getFaceEyeAf();
      }
      /**
       * Same guard-then-assign pattern applied to FaceEyeAf.
       */
      public Builder setFaceEyeAf(FaceEyeAf value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFaceEyeAf = true;
        result.faceEyeAf_ = value;
        return this;
      }
      public Builder clearFaceEyeAf() {
        result.hasFaceEyeAf = false;
        result.faceEyeAf_ = FaceEyeAf.FACE_EYE_AF;
        return this;
      }
      
      public boolean hasFileFormat() {
        return result.hasFileFormat();
      }
      public FileFormat getFileFormat() {
        return result.getFileFormat();
      }
      /**
       * Stores the FileFormat constant after rejecting null.
       */
      public Builder setFileFormat(FileFormat value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFileFormat = true;
        result.fileFormat_ = value;
        return this;
      }
      /**
       * Leaves getFileFormat reporting JPEG while hasFileFormat is false.
       */
      public Builder clearFileFormat() {
        result.hasFileFormat = false;
        result.fileFormat_ = FileFormat.JPEG;
        return this;
      }
      
      public boolean hasFilter() {
        return result.hasFilter();
      }
      public Filter getFilter() {
        return result.getFilter();
      }
      /**
       * The flag goes true only after the null check passes, so a thrown call never marks Filter
       * as set.
       */
      public Builder setFilter(Filter value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFilter = true;
        result.filter_ = value;
        return this;
      }
      public Builder clearFilter() {
        result.hasFilter = false;
        result.filter_ = Filter.ST;
        return this;
      }
      
      public boolean hasFlash() {
        return result.hasFlash();
      }
      public Flash getFlash() {
        return result.getFlash();
      }
      /**
       * Same guard-then-assign pattern for Flash; null throws before any field changes.
       */
      public Builder setFlash(Flash value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFlash = true;
        result.flash_ = value;
        return this;
      }
      public Builder clearFlash() {
        result.hasFlash = false;
        result.flash_ = Flash.FLASH_OFF;
        return this;
      }
      
      public boolean hasFocusArea() {
        return result.hasFocusArea();
      }
      public FocusArea getFocusArea() {
        return result.getFocusArea();
      }
      /**
       * Stores the FocusArea constant after rejecting null.
       */
      public Builder setFocusArea(FocusArea value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFocusArea = true;
        result.focusArea_ = value;
        return this;
      }
      /**
       * The reset constant is FOCUS_AREA_WIDE; the flag, not the value, shows the setting as
       * unset.
       */
      public Builder clearFocusArea() {
        result.hasFocusArea = false;
        result.focusArea_ = FocusArea.FOCUS_AREA_WIDE;
        return this;
      }
      
      public boolean hasFocusAreaColor() {
        return result.hasFocusAreaColor();
      }
      public FocusAreaColor getFocusAreaColor() {
        return result.getFocusAreaColor();
      }
      /**
       * Null is refused first, so focusAreaColor_ only changes when the flag is raised with it.
       */
      public Builder setFocusAreaColor(FocusAreaColor value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFocusAreaColor = true;
        result.focusAreaColor_ = value;
        return this;
      }
      public Builder clearFocusAreaColor() {
        result.hasFocusAreaColor = false;
        result.focusAreaColor_ = FocusAreaColor.WHITE;
        return this;
      }
      
      public boolean hasFocusMode() {
        return result.hasFocusMode();
      }
      public FocusMode getFocusMode() {
        return result.getFocusMode();
      }
      /**
       * Same guard-then-assign order for FocusMode.
       */
      public Builder setFocusMode(FocusMode value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFocusMode = true;
        result.focusMode_ = value;
        return this;
      }
      /**
       * The reset value is AF_S, paired with a lowered flag.
       */
      public Builder clearFocusMode() {
        result.hasFocusMode = false;
        result.focusMode_ = FocusMode.AF_S;
        return this;
      }
      
      public boolean hasFocusUI() {
        return result.hasFocusUI();
      }
      public CameraAppCommon.OnOff getFocusUI() {
        return result.getFocusUI();
      }
      /**
       * OnOff setter; the rules match setBtRemote.
       */
      public Builder setFocusUI(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFocusUI = true;
        result.focusUI_ = value;
        return this;
      }
      public Builder clearFocusUI() {
        result.hasFocusUI = false;
        result.focusUI_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasFps() {
        return result.hasFps();
      }
      public Fps getFps() {
        return result.getFps();
      }
      /**
       * Stores the Fps constant once the null check passes.
       */
      public Builder setFps(Fps value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasFps = true;
        result.fps_ = value;
        return this;
      }
      /**
       * The reset value is FPS_24; afterwards hasFps returns false.
       */
      public Builder clearFps() {
        result.hasFps = false;
        result.fps_ = Fps.FPS_24;
        return this;
      }
      
      public boolean hasGeoTag() {
        return result.hasGeoTag();
      }
      public CameraAppCommon.OnOff getGeoTag() {
        return result.getGeoTag();
      }
      /**
       * OnOff setter; null throws, and anything else raises hasGeoTag.
       */
      public Builder setGeoTag(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasGeoTag = true;
        result.geoTag_ = value;
        return this;
      }
      public Builder clearGeoTag() {
        result.hasGeoTag = false;
        result.geoTag_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasGridLine() {
        return result.hasGridLine();
      }
      public CameraAppCommon.OnOff getGridLine() {
        return result.getGridLine();
      }
      /**
       * Same OnOff pattern for the grid line setting.
       */
      public Builder setGridLine(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasGridLine = true;
        result.gridLine_ = value;
        return this;
      }
      public Builder clearGridLine() {
        result.hasGridLine = false;
        result.gridLine_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasHandShutter() {
        return result.hasHandShutter();
      }
      public CameraAppCommon.OnOff getHandShutter() {
        return result.getHandShutter();
      }
      /**
       * Same OnOff pattern for HandShutter.
       */
      public Builder setHandShutter(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasHandShutter = true;
        result.handShutter_ = value;
        return this;
      }
      public Builder clearHandShutter() {
        result.hasHandShutter = false;
        result.handShutter_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasHaptic() {
        return result.hasHaptic();
      }
      public CameraAppCommon.OnOff getHaptic() {
        return result.getHaptic();
      }
      /**
       * Same OnOff pattern for Haptic.
       */
      public Builder setHaptic(CameraAppCommon.OnOff value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasHaptic = true;
        result.haptic_ = value;
        return this;
      }
      public Builder clearHaptic() {
        result.hasHaptic = false;
        result.haptic_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
      
      public boolean hasHdrDro() {
        return result.hasHdrDro();
      }
      public HdrDro getHdrDro() {
        return result.getHdrDro();
      }
      /**
       * Stores the HdrDro constant after the null guard.
       */
      public Builder setHdrDro(HdrDro value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasHdrDro = true;
        result.hdrDro_ = value;
        return this;
      }
      /**
       * The reset value is HDR_DRO_AUTO, paired with a lowered flag.
       */
      public Builder clearHdrDro() {
        result.hasHdrDro = false;
        result.hdrDro_ = HdrDro.HDR_DRO_AUTO;
        return this;
      }
      
      public boolean hasHdrSdr() {
        return result.hasHdrSdr();
      }
      public HdrSdr getHdrSdr() {
        return result.getHdrSdr();
      }
      /**
       * Same guard-then-assign pattern for HdrSdr.
       */
      public Builder setHdrSdr(HdrSdr value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasHdrSdr = true;
        result.hdrSdr_ = value;
        return this;
      }
      /**
       * The reset value is HDR_SDR_HDR; the flag shows the setting as unset.
       */
      public Builder clearHdrSdr() {
        result.hasHdrSdr = false;
        result.hdrSdr_ = HdrSdr.HDR_SDR_HDR;
        return this;
      }
      
      public boolean hasIso() {
        return result.hasIso();
      }
      public Iso getIso() {
        return result.getIso();
      }
      /**
       * Stores the Iso constant once null has been ruled out.
       */
      public Builder setIso(Iso value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasIso = true;
        result.iso_ = value;
        return this;
      }
      /**
       * The reset value is ISO_AUTO, with hasIso lowered.
       */
      public Builder clearIso() {
        result.hasIso = false;
        result.iso_ = Iso.ISO_AUTO;
        return this;
      }
      
      public boolean hasLaunchWithCameraKey() {
        return result.hasLaunchWithCameraKey();
      }
      public LaunchWithCameraKey getLaunchWithCameraKey() {
        return result.getLaunchWithCameraKey();
      }
      /**
       * Null is rejected before either field changes; otherwise the LaunchWithCameraKey constant
       * is stored.
       */
      public Builder setLaunchWithCameraKey(LaunchWithCameraKey value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasLaunchWithCameraKey = true;
        result.launchWithCameraKey_ = value;
        return this;
      }
      /**
       * The reset value is LAUNCH_CAMERA_APP, paired with a lowered flag.
       */
      public Builder clearLaunchWithCameraKey() {
        result.hasLaunchWithCameraKey = false;
        result.launchWithCameraKey_ = LaunchWithCameraKey.LAUNCH_CAMERA_APP;
        return this;
      }
      
      public boolean hasLens() {
        return result.hasLens();
      }
      public Lens getLens() {
        return result.getLens();
      }
      /**
       * Stores the Lens constant after the null check; as with every setter here, it returns this
       * for chaining.
       */
      public Builder setLens(Lens value) {
        if (value == null) { throw new NullPointerException(); }
        result.hasLens = true;
        result.lens_ = value;
        return this;
      }
      /**
       * The reset value is FRONT; getLens then reports FRONT while hasLens reports false.
       */
      public Builder clearLens() {
        result.hasLens = false;
        result.lens_ = Lens.FRONT;
        return this;
      }

            public boolean hasLensCorrection() {
                // Forwards to result, so the answer reflects the last set or clear call on this
                // builder.
                return result.hasLensCorrection();
            }

            public LensCorrection getLensCorrection() {
                // Reads from the message being built, not from a copy, so it sees every earlier
                // change.
                return result.getLensCorrection();
            }

            /**
             * Null is rejected before anything is written, so a failed call leaves both the flag
             * and the old value unchanged.
             */
            public Builder setLensCorrection(LensCorrection value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLensCorrection = true;
                result.lensCorrection_ = value;
                return this;
            }

            /**
             * Clearing writes the default constant instead of null, so the stored value is never
             * null; only the flag records that the field is unset.
             */
            public Builder clearLensCorrection() {
                result.hasLensCorrection = false;
                result.lensCorrection_ = LensCorrection.IMAGW;
                return this;
            }

            public boolean hasLevelCalibration() {
                return result.hasLevelCalibration();
            }

            public LevelCalibration getLevelCalibration() {
                return result.getLevelCalibration();
            }

            /**
             * Because LEVEL_CALIBRATION_START is the only constant, this always stores that value;
             * the lasting effect is that hasLevelCalibration becomes true.
             */
            public Builder setLevelCalibration(LevelCalibration value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLevelCalibration = true;
                result.levelCalibration_ = value;
                return this;
            }

            /**
             * Stores the same constant that set stores, so this differs from a set only in
             * dropping the flag.
             */
            public Builder clearLevelCalibration() {
                result.hasLevelCalibration = false;
                result.levelCalibration_ = LevelCalibration.LEVEL_CALIBRATION_START;
                return this;
            }

            public boolean hasMeteringMode() {
                return result.hasMeteringMode();
            }

            public MeteringMode getMeteringMode() {
                return result.getMeteringMode();
            }

            /**
             * Trace: setMeteringMode(SPOT) makes hasMeteringMode true and stores SPOT. A later
             * clearMeteringMode makes it false and stores MULTI.
             */
            public Builder setMeteringMode(MeteringMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMeteringMode = true;
                result.meteringMode_ = value;
                return this;
            }

            /**
             * Two clears in a row leave the same state as one, so clearing is safe to repeat.
             */
            public Builder clearMeteringMode() {
                result.hasMeteringMode = false;
                result.meteringMode_ = MeteringMode.MULTI;
                return this;
            }

            public boolean hasMic() {
                return result.hasMic();
            }

            public Mic getMic() {
                return result.getMic();
            }

            /**
             * Null throws before any field changes; otherwise the mic flag becomes true and the
             * value is stored.
             */
            public Builder setMic(Mic value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMic = true;
                result.mic_ = value;
                return this;
            }

            /**
             * Restores ALL_STEREO along with the false flag.
             */
            public Builder clearMic() {
                result.hasMic = false;
                result.mic_ = Mic.ALL_STEREO;
                return this;
            }

            public boolean hasMode() {
                return result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }

            /**
             * Mode is a CameraAppCommon type, not one of this file's enums, but the null check and
             * flag handling follow the same pattern.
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
             * Restores UNKNOWN; a reader must use hasMode to tell this apart from an UNKNOWN that
             * was set on purpose.
             */
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasNetworkUsage() {
                return result.hasNetworkUsage();
            }

            public NetworkUsage getNetworkUsage() {
                return result.getNetworkUsage();
            }

            /**
             * Trace: setNetworkUsage(ANY_NETWORK) stores the constant with number 1 and sets the
             * flag. Passing null throws and leaves WIFI_ONLY or the earlier value in place.
             */
            public Builder setNetworkUsage(NetworkUsage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasNetworkUsage = true;
                result.networkUsage_ = value;
                return this;
            }

            /**
             * Brings the field back to WIFI_ONLY, number 0, with the flag false.
             */
            public Builder clearNetworkUsage() {
                result.hasNetworkUsage = false;
                result.networkUsage_ = NetworkUsage.WIFI_ONLY;
                return this;
            }

            public boolean hasPeaking() {
                return result.hasPeaking();
            }

            public CameraAppCommon.OnOff getPeaking() {
                return result.getPeaking();
            }

            /**
             * Peaking and the other OnOff settings below all share the CameraAppCommon.OnOff type
             * and default to OFF when cleared.
             */
            public Builder setPeaking(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPeaking = true;
                result.peaking_ = value;
                return this;
            }

            public Builder clearPeaking() {
                result.hasPeaking = false;
                result.peaking_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasPeakingColor() {
                return result.hasPeakingColor();
            }

            public PeakingColor getPeakingColor() {
                return result.getPeakingColor();
            }

            /**
             * Stores the peaking color separately from the peaking on/off value, so each field has
             * its own flag and is set or cleared on its own.
             */
            public Builder setPeakingColor(PeakingColor value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPeakingColor = true;
                result.peakingColor_ = value;
                return this;
            }

            /**
             * Restores PEAKING_COLOR_WHITE.
             */
            public Builder clearPeakingColor() {
                result.hasPeakingColor = false;
                result.peakingColor_ = PeakingColor.PEAKING_COLOR_WHITE;
                return this;
            }

            public boolean hasPrivacyPolicy() {
                return result.hasPrivacyPolicy();
            }

            public PrivacyPolicy getPrivacyPolicy() {
                return result.getPrivacyPolicy();
            }

            /**
             * Marks the privacy policy field as present and stores the value.
             */
            public Builder setPrivacyPolicy(PrivacyPolicy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPrivacyPolicy = true;
                result.privacyPolicy_ = value;
                return this;
            }

            /**
             * Restores PRIVACY_POLICY_START.
             */
            public Builder clearPrivacyPolicy() {
                result.hasPrivacyPolicy = false;
                result.privacyPolicy_ = PrivacyPolicy.PRIVACY_POLICY_START;
                return this;
            }

            public boolean hasProductShowcase() {
                return result.hasProductShowcase();
            }

            public CameraAppCommon.OnOff getProductShowcase() {
                return result.getProductShowcase();
            }

            /**
             * Null throws before any write; otherwise the product showcase field is set.
             */
            public Builder setProductShowcase(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasProductShowcase = true;
                result.productShowcase_ = value;
                return this;
            }

            public Builder clearProductShowcase() {
                result.hasProductShowcase = false;
                result.productShowcase_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasReset() {
                return result.hasReset();
            }

            public Reset getReset() {
                return result.getReset();
            }

            /**
             * Marks the reset field as present and stores the value.
             */
            public Builder setReset(Reset value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasReset = true;
                result.reset_ = value;
                return this;
            }

            /**
             * Restores RESET_START.
             */
            public Builder clearReset() {
                result.hasReset = false;
                result.reset_ = Reset.RESET_START;
                return this;
            }

            public boolean hasResolution() {
                return result.hasResolution();
            }

            public Resolution getResolution() {
                return result.getResolution();
            }

            /**
             * Marks the resolution field as present and stores the value.
             */
            public Builder setResolution(Resolution value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasResolution = true;
                result.resolution_ = value;
                return this;
            }

            /**
             * Restores FOUR_K with the flag false.
             */
            public Builder clearResolution() {
                result.hasResolution = false;
                result.resolution_ = Resolution.FOUR_K;
                return this;
            }

            public boolean hasSelfTimer() {
                return result.hasSelfTimer();
            }

            public SelfTimer getSelfTimer() {
                return result.getSelfTimer();
            }

            /**
             * Marks the self timer field as present and stores the value.
             */
            public Builder setSelfTimer(SelfTimer value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSelfTimer = true;
                result.selfTimer_ = value;
                return this;
            }

            /**
             * Restores SELF_TIMER_OFF.
             */
            public Builder clearSelfTimer() {
                result.hasSelfTimer = false;
                result.selfTimer_ = SelfTimer.SELF_TIMER_OFF;
                return this;
            }

            public boolean hasSharpenFaces() {
                return result.hasSharpenFaces();
            }

            public CameraAppCommon.OnOff getSharpenFaces() {
                return result.getSharpenFaces();
            }

            /**
             * Null throws before any write; otherwise the sharpen faces field is set.
             */
            public Builder setSharpenFaces(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSharpenFaces = true;
                result.sharpenFaces_ = value;
                return this;
            }

            public Builder clearSharpenFaces() {
                result.hasSharpenFaces = false;
                result.sharpenFaces_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasSoftSkin() {
                return result.hasSoftSkin();
            }

            public CameraAppCommon.OnOff getSoftSkin() {
                return result.getSoftSkin();
            }

            /**
             * Null throws before any write; otherwise the soft skin field is set.
             */
            public Builder setSoftSkin(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSoftSkin = true;
                result.softSkin_ = value;
                return this;
            }

            public Builder clearSoftSkin() {
                result.hasSoftSkin = false;
                result.softSkin_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasSS() {
                return result.hasSS();
            }

            public ShutterSpeed getSS() {
                return result.getSS();
            }

            /**
             * Writes the sS_ value and the hasSS flag, the fields that hold the shutter speed.
             */
            public Builder setSS(ShutterSpeed value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSS = true;
                result.sS_ = value;
                return this;
            }

            /**
             * Restores SHUTTERSPEED_AUTO.
             */
            public Builder clearSS() {
                result.hasSS = false;
                result.sS_ = ShutterSpeed.SHUTTERSPEED_AUTO;
                return this;
            }

            public boolean hasSSUI() {
                return result.hasSSUI();
            }

            public CameraAppCommon.OnOff getSSUI() {
                return result.getSSUI();
            }

            /**
             * Same pattern for the SSUI on/off setting: null throws, otherwise the flag is set and
             * the value stored.
             */
            public Builder setSSUI(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSSUI = true;
                result.sSUI_ = value;
                return this;
            }

            /**
             * Restores OFF with the flag false.
             */
            public Builder clearSSUI() {
                result.hasSSUI = false;
                result.sSUI_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasStabilization() {
                return result.hasStabilization();
            }

            public Stabilization getStabilization() {
                return result.getStabilization();
            }

            /**
             * Marks the stabilization field as present and stores the value.
             */
            public Builder setStabilization(Stabilization value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStabilization = true;
                result.stabilization_ = value;
                return this;
            }

            /**
             * Restores HIGH_QUALITY.
             */
            public Builder clearStabilization() {
                result.hasStabilization = false;
                result.stabilization_ = Stabilization.HIGH_QUALITY;
                return this;
            }

            public boolean hasStorage() {
                return result.hasStorage();
            }

            public Storage getStorage() {
                return result.getStorage();
            }

            /**
             * Marks the storage field as present and stores the value.
             */
            public Builder setStorage(Storage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStorage = true;
                result.storage_ = value;
                return this;
            }

            /**
             * Restores INTERNAL_STORAGE.
             */
            public Builder clearStorage() {
                result.hasStorage = false;
                result.storage_ = Storage.INTERNAL_STORAGE;
                return this;
            }

            public boolean hasStreamMute() {
                return result.hasStreamMute();
            }

            public StreamMute getStreamMute() {
                return result.getStreamMute();
            }

            /**
             * Marks the stream mute field as present and stores the value.
             */
            public Builder setStreamMute(StreamMute value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStreamMute = true;
                result.streamMute_ = value;
                return this;
            }

            /**
             * The stored value becomes MUTE, so only the false flag shows that the field is unset
             * rather than explicitly muted.
             */
            public Builder clearStreamMute() {
                result.hasStreamMute = false;
                result.streamMute_ = StreamMute.MUTE;
                return this;
            }

            public boolean hasStreamVideoQuality() {
                return result.hasStreamVideoQuality();
            }

            public StreamVideoQuality getStreamVideoQuality() {
                return result.getStreamVideoQuality();
            }

            /**
             * Marks the stream video quality field as present and stores the value.
             */
            public Builder setStreamVideoQuality(StreamVideoQuality value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStreamVideoQuality = true;
                result.streamVideoQuality_ = value;
                return this;
            }

            /**
             * Restores HIGH.
             */
            public Builder clearStreamVideoQuality() {
                result.hasStreamVideoQuality = false;
                result.streamVideoQuality_ = StreamVideoQuality.HIGH;
                return this;
            }

            public boolean hasSwLicense() {
                return result.hasSwLicense();
            }

            public SwLicense getSwLicense() {
                return result.getSwLicense();
            }

            /**
             * Marks the software license field as present and stores the value.
             */
            public Builder setSwLicense(SwLicense value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSwLicense = true;
                result.swLicense_ = value;
                return this;
            }

            /**
             * Restores SW_LICENSE_START.
             */
            public Builder clearSwLicense() {
                result.hasSwLicense = false;
                result.swLicense_ = SwLicense.SW_LICENSE_START;
                return this;
            }

            public boolean hasTips() {
                return result.hasTips();
            }

            public Tips getTips() {
                return result.getTips();
            }

            /**
             * Marks the tips field as present and stores the value.
             */
            public Builder setTips(Tips value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTips = true;
                result.tips_ = value;
                return this;
            }

            /**
             * Restores TIPS_START.
             */
            public Builder clearTips() {
                result.hasTips = false;
                result.tips_ = Tips.TIPS_START;
                return this;
            }

            public boolean hasTouchToAdjust() {
                return result.hasTouchToAdjust();
            }

            public TouchToAdjust getTouchToAdjust() {
                return result.getTouchToAdjust();
            }

            /**
             * Marks the touch-to-adjust field as present and stores the value.
             */
            public Builder setTouchToAdjust(TouchToAdjust value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTouchToAdjust = true;
                result.touchToAdjust_ = value;
                return this;
            }

            /**
             * Restores OBJECT_AE.
             */
            public Builder clearTouchToAdjust() {
                result.hasTouchToAdjust = false;
                result.touchToAdjust_ = TouchToAdjust.OBJECT_AE;
                return this;
            }

            public boolean hasTouchTracking() {
                return result.hasTouchTracking();
            }

            public CameraAppCommon.OnOff getTouchTracking() {
                return result.getTouchTracking();
            }

            /**
             * Null throws before any write; otherwise the touch tracking field is set.
             */
            public Builder setTouchTracking(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTouchTracking = true;
                result.touchTracking_ = value;
                return this;
            }

            public Builder clearTouchTracking() {
                result.hasTouchTracking = false;
                result.touchTracking_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasVideoBacklightCollection() {
                return result.hasVideoBacklightCollection();
            }

            public CameraAppCommon.OnOff getVideoBacklightCollection() {
                return result.getVideoBacklightCollection();
            }

            /**
             * Null throws before any write; otherwise the video backlight field is set.
             */
            public Builder setVideoBacklightCollection(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVideoBacklightCollection = true;
                result.videoBacklightCollection_ = value;
                return this;
            }

            public Builder clearVideoBacklightCollection() {
                result.hasVideoBacklightCollection = false;
                result.videoBacklightCollection_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasVideoLight() {
                return result.hasVideoLight();
            }

            public CameraAppCommon.OnOff getVideoLight() {
                return result.getVideoLight();
            }

            /**
             * Null throws before any write; otherwise the video light field is set.
             */
            public Builder setVideoLight(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVideoLight = true;
                result.videoLight_ = value;
                return this;
            }

            public Builder clearVideoLight() {
                result.hasVideoLight = false;
                result.videoLight_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasVolumeKeyAs() {
                return result.hasVolumeKeyAs();
            }

            public VolumeKeyAs getVolumeKeyAs() {
                return result.getVolumeKeyAs();
            }

            /**
             * Marks the volume key field as present and stores the value.
             */
            public Builder setVolumeKeyAs(VolumeKeyAs value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVolumeKeyAs = true;
                result.volumeKeyAs_ = value;
                return this;
            }

            /**
             * Restores ZOOM; this is an enum constant, separate from the String zoom field further
             * down.
             */
            public Builder clearVolumeKeyAs() {
                result.hasVolumeKeyAs = false;
                result.volumeKeyAs_ = VolumeKeyAs.ZOOM;
                return this;
            }

            public boolean hasWb() {
                return result.hasWb();
            }

            public WB getWb() {
                return result.getWb();
            }

            /**
             * Marks the white balance field as present and stores the value.
             */
            public Builder setWb(WB value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasWb = true;
                result.wb_ = value;
                return this;
            }

            /**
             * Restores WB_AUTO.
             */
            public Builder clearWb() {
                result.hasWb = false;
                result.wb_ = WB.WB_AUTO;
                return this;
            }

            public boolean hasWindFilter() {
                return result.hasWindFilter();
            }

            public CameraAppCommon.OnOff getWindFilter() {
                return result.getWindFilter();
            }

            /**
             * Null throws before any write; otherwise the wind filter field is set.
             */
            public Builder setWindFilter(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasWindFilter = true;
                result.windFilter_ = value;
                return this;
            }

            public Builder clearWindFilter() {
                result.hasWindFilter = false;
                result.windFilter_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasManualFocus() {
                return result.hasManualFocus();
            }

            public ManualFocus getManualFocus() {
                return result.getManualFocus();
            }

            /**
             * Marks the manual focus field as present and stores the value.
             */
            public Builder setManualFocus(ManualFocus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasManualFocus = true;
                result.manualFocus_ = value;
                return this;
            }

            /**
             * Restores ZOOM_TO_FLOWER.
             */
            public Builder clearManualFocus() {
                result.hasManualFocus = false;
                result.manualFocus_ = ManualFocus.ZOOM_TO_FLOWER;
                return this;
            }

            public boolean hasZoom() {
                return result.hasZoom();
            }

            /**
             * Zoom is the only String field here, so it is returned as the stored text, not as an
             * enum constant.
             */
            public String getZoom() {
                return result.getZoom();
            }

            /**
             * Null is refused, but any other string is stored as it is, with no parsing or range
             * check.
             */
            public Builder setZoom(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZoom = true;
                result.zoom_ = value;
                return this;
            }

            /**
             * Unlike the enum fields, the default here comes from the shared default instance
             * instead of a literal.
             */
            public Builder clearZoom() {
                result.hasZoom = false;
                // zoom_ takes whatever getZoom returns on the default instance, so the cleared
                // value always matches that instance's zoom.
                result.zoom_ = CameraAppSetting.getDefaultInstance().getZoom();
                return this;
            }
        }
    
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
    }

  /**
   * Because the message has no fields, every instance has the same content as the default
   * instance, and its encoded form is empty.
   */
  public static final class CameraAppCommon extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CameraAppCommon.newBuilder() to construct.
    private CameraAppCommon() {
      // initFields is empty, so a new instance carries no state beyond the cached size.
      initFields();
    }
    /**
     * Skips initFields so the static block can create the default instance first and initialise it
     * afterwards.
     */
    private CameraAppCommon(boolean noInit) {}
    
    /**
     * Assigned once in the static block and then shared by getDefaultInstance,
     * getDefaultInstanceForType and the Builder.
     */
    private static final CameraAppCommon defaultInstance;
    public static CameraAppCommon getDefaultInstance() {
      return defaultInstance;
    }
    
    public CameraAppCommon getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private void initFields() {
    }
    /**
     * There are no required fields, so this is always true and the checks in build and buildParsed
     * never throw.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only fills the cached size. With no fields nothing is written to output, so the encoded
      // message is zero bytes.
      getSerializedSize();
    }
    
    /**
     * -1 means "not yet computed"; a real size is never negative, so it cannot clash with a stored
     * value.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // With no fields the size is always 0. After the first call, the early return above hands
      // back the cached 0.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }
    
    public static CameraAppCommon parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload follows the same steps: a new builder, a merge, then buildParsed.
      // Unknown fields are skipped, so any well-formed input yields an empty message.
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CameraAppCommon parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CameraAppCommon parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CameraAppCommon parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CameraAppCommon parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CameraAppCommon parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static CameraAppCommon parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom reads a varint length prefix and then that many bytes. It returns false
      // when the stream is already at its end, and this method reports that case as null instead
      // of throwing.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppCommon parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppCommon parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CameraAppCommon parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new builder with its own result object, so builders never share state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CameraAppCommon prototype) {
      // Merging from the prototype copies nothing because there are no fields, so the builder
      // starts out empty.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CameraAppCommon, Builder> {
      private Builder() {}
    
      /**
       * Holds the message under construction. buildPartial sets it to null, and from then on the
       * builder counts as spent.
       */
      private CameraAppCommon result;
    
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppCommon();
        return builder;
      }
    
      protected CameraAppCommon internalGetResult() {
        return result;
      }
    
      public Builder clear() {
        // A null result means build has already run. Otherwise the current result is replaced with
        // a fresh empty instance.
        if (result == null) {
          throw new IllegalStateException(
              "Cannot call clear() after build().");
        }
        result = new CameraAppCommon();
        return this;
      }
    
      public Builder clone() {
        // The copy starts from a fresh result, so changes to the clone never reach this builder.
        return create().mergeFrom(result);
      }
    
      public CameraAppCommon getDefaultInstanceForType() {
        return CameraAppCommon.getDefaultInstance();
      }
    
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public CameraAppCommon build() {
        // When result is null, the isInitialized call is skipped so it does not dereference null.
        // buildPartial then throws the IllegalStateException.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
    
      /**
       * Used only by the static parse methods, so that a failed initialization check surfaces as
       * InvalidProtocolBufferException.
       */
      private CameraAppCommon buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
    
      public CameraAppCommon buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
              "build() has already been called on this Builder.");
        }
        // The result is handed over and the field cleared together. The builder can then no longer
        // change a message it has returned, and a second build call throws.
        CameraAppCommon returnMe = result;
        result = null;
        return returnMe;
      }
    
      // The message has no fields, so there is nothing to merge.
      public Builder mergeFrom(CameraAppCommon other) {
        if (other == CameraAppCommon.getDefaultInstance()) return this;
        return this;
      }
    
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of the input or at the current limit, and that ends the
          // loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
            
              return this;
            default: {
              // parseUnknownField skips the field and returns false only for an end-group tag,
              // which ends the merge. For example, tag 8 (field 1, varint) is skipped and the loop
              // goes on.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            
          }
        }
      }
      
    
    }
    
    static {
      // The default instance must exist before CameraApp.internalForceInit() runs; initFields is
      // applied to it afterwards.
      defaultInstance = new CameraAppCommon(true);
      CameraApp.internalForceInit();
      defaultInstance.initFields();
    }
    
    /**
     * Wire values 0 and 1. Any other number, for example 2, gives null from valueOf.
     */
    public enum OnOff
        implements com.google.protobuf.Internal.EnumLite {
      OFF(0, 0),
      ON(1, 1),
      ;
      
      
      /**
       * Returns the second constructor argument, which is the wire number. For every constant here
       * it equals the first argument.
       */
      public final int getNumber() { return value; }
      
      public static OnOff valueOf(int value) {
        switch (value) {
          case 0: return OFF;
          case 1: return ON;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<OnOff>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Delegates to valueOf, so lookups by number through the map and direct valueOf calls always
       * agree.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<OnOff>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<OnOff>() {
              public OnOff findValueByNumber(int number) {
                return OnOff.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      private OnOff(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    /**
     * Number 0 maps to SETTING_AUTO, so a zero read off the wire decodes as SETTING_AUTO.
     */
    public enum AutoOff
        implements com.google.protobuf.Internal.EnumLite {
      SETTING_AUTO(0, 0),
      SETTING_OFF(1, 1),
      ;
      
      
      public final int getNumber() { return value; }
      
      public static AutoOff valueOf(int value) {
        switch (value) {
          case 0: return SETTING_AUTO;
          case 1: return SETTING_OFF;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<AutoOff>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<AutoOff>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<AutoOff>() {
              public AutoOff findValueByNumber(int number) {
                return AutoOff.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      private AutoOff(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    /**
     * Numbers run from 0 to 13 without gaps, with UNKNOWN at 0.
     */
    public enum Mode
        implements com.google.protobuf.Internal.EnumLite {
      UNKNOWN(0, 0),
      ONE_SHOT(1, 1),
      P(2, 2),
      S(3, 3),
      M(4, 4),
      PHOTO_BOKEH(5, 5),
      PHOTO(6, 6),
      VIDEO(7, 7),
      VIDEO_SLOW(8, 8),
      LIVE_STREAMING(9, 9),
      TELE_MACRO(10, 10),
      VIDEO_BOKEH(11, 11),
      PANORAMA(12, 12),
      HI_RESOLUTION(13, 13),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * A new constant also needs a case here, or its number decodes to null. For example, 13
       * gives HI_RESOLUTION and 14 gives null.
       */
      public static Mode valueOf(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return ONE_SHOT;
          case 2: return P;
          case 3: return S;
          case 4: return M;
          case 5: return PHOTO_BOKEH;
          case 6: return PHOTO;
          case 7: return VIDEO;
          case 8: return VIDEO_SLOW;
          case 9: return LIVE_STREAMING;
          case 10: return TELE_MACRO;
          case 11: return VIDEO_BOKEH;
          case 12: return PANORAMA;
          case 13: return HI_RESOLUTION;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<Mode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Mode>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Mode>() {
              public Mode findValueByNumber(int number) {
                return Mode.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      private Mode(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    /**
     * Numbers run from 0 to 9 without gaps, with LOCK_SCREEN at 0.
     */
    public enum LaunchBy
        implements com.google.protobuf.Internal.EnumLite {
      LOCK_SCREEN(0, 0),
      HW_CAMERA_KEY(1, 1),
      HW_CAMERA_KEY_LOCK(2, 2),
      HOME(3, 3),
      ONE_SHOT_APP(4, 4),
      SAME_ACTIVITY(5, 5),
      OTHER(6, 6),
      VIEWER(7, 7),
      POWER_KEY_DOUBLE_TAP(8, 8),
      SAME_ACTIVITY_MENU(9, 9),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * Any number outside 0 to 9, such as 10 or -1, reaches the default branch and gives null.
       * Callers must handle that null.
       */
      public static LaunchBy valueOf(int value) {
        switch (value) {
          case 0: return LOCK_SCREEN;
          case 1: return HW_CAMERA_KEY;
          case 2: return HW_CAMERA_KEY_LOCK;
          case 3: return HOME;
          case 4: return ONE_SHOT_APP;
          case 5: return SAME_ACTIVITY;
          case 6: return OTHER;
          case 7: return VIEWER;
          case 8: return POWER_KEY_DOUBLE_TAP;
          case 9: return SAME_ACTIVITY_MENU;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<LaunchBy>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<LaunchBy>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<LaunchBy>() {
              public LaunchBy findValueByNumber(int number) {
                return LaunchBy.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      private LaunchBy(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
  }


    /**
     * Empty on purpose: calling it only forces CameraApp's class initialization, which the static
     * block above relies on.
     */
    public static void internalForceInit() {}

    /**
     * Adds nothing to the registry, because no extensions are declared here.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    // @@protoc_insertion_point(outer_class_scope)
}
