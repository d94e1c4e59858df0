/*
 * Defines a protocol-buffer lite message with no fields, plus four enumerations nested inside it.
 * Every parse path creates a fresh Builder, merges the input into it and finishes with
 * buildParsed. Serialization always produces zero bytes. The Builder owns one mutable result
 * object, hands it out once from buildPartial and then refuses further use. The enums turn wire
 * numbers into constants through valueOf and a shared EnumLiteMap, and return null for numbers
 * they do not know. One default instance is created in a static block and returned wherever an
 * empty message is needed.
 */
package com.sonyericsson.idd.probe.android.camera;

public final class CameraApp {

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
}
