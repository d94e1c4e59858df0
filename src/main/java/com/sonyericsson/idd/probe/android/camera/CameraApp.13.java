/*
 * Holds a camera application's environment snapshot as a protocol buffer lite message and converts
 * it to and from the wire format. Each of the eighteen fields pairs a presence flag with a value,
 * and only fields whose flag is set are sized and written. The field numbers 1 to 18 appear twice,
 * in writeTo and in getSerializedSize, and the two lists must agree or the computed size will not
 * match the bytes written. getSerializedSize caches its result, and writeTo calls it first so the
 * cache is filled before output. Every parse entry point goes through newBuilder(), a merge call
 * and then buildParsed.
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
 * Outer holder whose only member is the nested message type below.
 */
public final class CameraApp {
    /**
     * Immutable-style message whose state is read through has/get pairs and is serialized field by
     * field in ascending field-number order.
     */
    public static final class CameraAppEnvironment extends
            GeneratedMessageLite {
        /**
         * Presence flag for field 1, a string obtained through getAutoSs; like every flag here it
         * alone decides whether the field reaches the wire, regardless of the value.
         */
        private boolean hasAutoSs;

        private boolean hasCaptureTrigger;
        /**
         * Stays null until initFields assigns CAMERA_KEY, so writeTo and getSerializedSize depend
         * on initFields having run before a flagged enum's getNumber() is called.
         */
        private CaptureTrigger captureTrigger_;

        private boolean hasFaceNum;
        /**
         * String fields start as "" rather than null, so the getter returns empty text when unset;
         * only hasFaceNum tells an unset field from one explicitly set to empty.
         */
        private String faceNum_ = "";
        public boolean hasFaceNum() {
            return hasFaceNum;
        }
        public String getFaceNum() {
            return faceNum_;
        }

        private boolean hasFocusRectType;
        private FocusRectType focusRectType_;
        public boolean hasFocusRectType() {
            return hasFocusRectType;
        }
        public FocusRectType getFocusRectType() {
            return focusRectType_;
        }

        private boolean hasIsBtAccessaryConnected;
        /**
         * A flagged false is still serialized: field 5 has tag (5<<3)|0 = 40, one varint byte,
         * plus one byte for the value, so it costs two bytes even though false is the default.
         */
        private boolean isBtAccessaryConnected_ = false;
        public boolean hasIsBtAccessaryConnected() {
            return hasIsBtAccessaryConnected;
        }
        public boolean getIsBtAccessaryConnected() {
            return isBtAccessaryConnected_;
        }

        private boolean hasIsCloseupRequired;
        private boolean isCloseupRequired_ = false;
        public boolean hasIsCloseupRequired() {
            return hasIsCloseupRequired;
        }
        public boolean getIsCloseupRequired() {
            return isCloseupRequired_;
        }

        private boolean hasIsDisplayAccessaryConnected;
        private boolean isDisplayAccessaryConnected_ = false;
        public boolean hasIsDisplayAccessaryConnected() {
            return hasIsDisplayAccessaryConnected;
        }
        public boolean getIsDisplayAccessaryConnected() {
            return isDisplayAccessaryConnected_;
        }

        private boolean hasIsEnduranceModeActivated;
        private boolean isEnduranceModeActivated_ = false;
        public boolean hasIsEnduranceModeActivated() {
            return hasIsEnduranceModeActivated;
        }
        public boolean getIsEnduranceModeActivated() {
            return isEnduranceModeActivated_;
        }

        private boolean hasIsEyeDetected;
        private boolean isEyeDetected_ = false;
        public boolean hasIsEyeDetected() {
            return hasIsEyeDetected;
        }
        public boolean getIsEyeDetected() {
            return isEyeDetected_;
        }

        private boolean hasIsFlashIndicate;
        private boolean isFlashIndicate_ = false;
        public boolean hasIsFlashIndicate() {
            return hasIsFlashIndicate;
        }
        public boolean getIsFlashIndicate() {
            return isFlashIndicate_;
        }

        private boolean hasIsHdrRequired;
        private boolean isHdrRequired_ = false;
        public boolean hasIsHdrRequired() {
            return hasIsHdrRequired;
        }
        public boolean getIsHdrRequired() {
            return isHdrRequired_;
        }

        private boolean hasIsNightAvailable;
        private boolean isNightAvailable_ = false;
        public boolean hasIsNightAvailable() {
            return hasIsNightAvailable;
        }
        public boolean getIsNightAvailable() {
            return isNightAvailable_;
        }

        private boolean hasIsTracking;
        private boolean isTracking_ = false;
        public boolean hasIsTracking() {
            return hasIsTracking;
        }
        public boolean getIsTracking() {
            return isTracking_;
        }

        private boolean hasIso;
        /**
         * ISO is carried as text, not a number, and goes out as length-delimited field 14.
         */
        private String iso_ = "";
        public boolean hasIso() {
            return hasIso;
        }
        public String getIso() {
            return iso_;
        }

        private boolean hasManualBurst;
        /**
         * Field 15 is the last number whose tag fits in one byte, since (15<<3)|2 = 122 is below
         * 128.
         */
        private String manualBurst_ = "";
        public boolean hasManualBurst() {
            return hasManualBurst;
        }
        public String getManualBurst() {
            return manualBurst_;
        }

        private boolean hasObjectTracking;
        /**
         * Enum field 16 has tag (16<<3)|0 = 128, which needs two varint bytes, so an enum number
         * below 128 costs three bytes here, one more than the same value in fields 1 to 15.
         */
        private ObjectTracking objectTracking_;
        public boolean hasObjectTracking() {
            return hasObjectTracking;
        }
        public ObjectTracking getObjectTracking() {
            return objectTracking_;
        }

        private boolean hasOrientation;
        private Orientation orientation_;
        public boolean hasOrientation() {
            return hasOrientation;
        }
        public Orientation getOrientation() {
            return orientation_;
        }

        private boolean hasZoom;
        private String zoom_ = "";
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

        /**
         * -1 marks "not yet computed"; a real size is never negative, so the sentinel cannot
         * collide with a stored result.
         */
        private int memoizedSerializedSize = -1;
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

    }

}
