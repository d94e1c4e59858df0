/*
 * Defines an immutable protocol-buffers-lite message that records a camera failure as five
 * optional fields: two enums from CameraAppCommon, the local ErrorType and ErrorReason enums, and
 * a boolean. Messages come only from the nested Builder, which fills one private instance and
 * hands it over on build. The parseFrom overloads all run
 * newBuilder().mergeFrom(...).buildParsed(), where the tag-driven mergeFrom(CodedInputStream, ...)
 * decodes each field. writeTo and getSerializedSize encode only the fields whose has-flag is set,
 * in field-number order, and the size is cached after the first computation.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

public final class CameraApp {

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

}
