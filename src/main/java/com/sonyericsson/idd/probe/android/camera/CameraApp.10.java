/*
 * Holds a protocol buffer lite message that records a camera stream's environment and converts it
 * to and from the wire format. The recorded values are bitrate, capture trigger, accessory and
 * detection flags, orientation, recording duration, mute and zoom counts, network, stop factor and
 * zoom text. Messages come from the nested Builder: the parseFrom and parseDelimitedFrom methods
 * create a fresh Builder, merge input into it and call buildParsed, while hand-built messages go
 * through the setters and then build. Every field pairs a value with a has flag; setters raise the
 * flag, clear methods lower it and restore a default, and getSerializedSize and mergeFrom act only
 * on flagged fields. The Builder writes straight into the message it will return and drops that
 * reference when it builds, so each Builder yields one message.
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
 * Outer holder class whose only content here is the nested message type.
 */
public final class CameraApp {

    /**
     * Camera App Stream Environment type contains information of the camera application's environment.
     */
    public static final class CameraAppStreamEnvironment extends GeneratedMessageLite {

        /**
         * The three enum fields hold a value that only matters while the matching has flag is
         * true; serialization and merging ignore them otherwise.
         */
        private CaptureTrigger captureTrigger_;
        /**
         * Each has flag records whether its field was set explicitly, so a value equal to its
         * default, such as a bitrate of 0, is still written when the flag is true and skipped when
         * it is false.
         */
        private boolean hasBitrate;
        private boolean hasCaptureTrigger;
        private boolean hasCountOfMute;
        private boolean hasCountOfZoom;
        private boolean hasFaceNum;
        private boolean hasIsBtAccessaryConnected;
        private boolean hasIsCloseupRequired;
        private boolean hasIsDisplayAccessaryConnected;
        private boolean hasIsEnduranceModeActivated;
        private boolean hasIsEyeDetected;
        private boolean hasNetwork;
        private boolean hasOrientation;
        private boolean hasRecDuration;
        private boolean hasStopFactor;
        private boolean hasZoom;
        private Orientation orientation_;
        private StopFactor stopFactor_;
        private float bitrate_ = 0F;
        private String faceNum_ = "";
        private boolean isBtAccessaryConnected_ = false;
        private boolean isCloseupRequired_ = false;
        private boolean isDisplayAccessaryConnected_ = false;
        private boolean isEnduranceModeActivated_ = false;
        private boolean isEyeDetected_ = false;
        /**
         * Stored as a long but written as a zigzag sint64, so negative durations cost few bytes on
         * the wire.
         */
        private long recDuration_ = 0L;
        private int countOfMute_ = 0;
        private String network_ = "";
        private int countOfZoom_ = 0;
        private String zoom_ = "";
        /**
         * -1 marks the size as not yet computed; a real encoded size is never negative, so it
         * cannot collide with a cached value.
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

    }
}
