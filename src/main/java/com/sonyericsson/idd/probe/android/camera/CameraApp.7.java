/*
 * Defines a protocol-buffers lite message that records one change to a camera app setting: an
 * optional mode, an optional nested CameraAppSetting message, an optional SettingKey and an
 * optional ChangeLocation. Instances are immutable from outside and are created only through the
 * nested Builder, which fills a private message object and hands it over once from buildPartial,
 * after which that builder can no longer be used to build. Parsing goes newBuilder, then mergeFrom
 * reads tags from the wire, then buildParsed, while serializing goes writeTo, which first fills
 * the memoized size. Each field pairs a value with a has-flag: only flagged fields are written,
 * counted in the size or copied by a merge. The two enums map wire numbers to constants and return
 * null for numbers they do not know, which makes the parser drop those values.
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
 * Outer holder class; its only member here is the CameraAppSettingChanged message type.
 */
public final class CameraApp {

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
}
