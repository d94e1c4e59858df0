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
}
