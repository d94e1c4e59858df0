/*
 * Defines protocol buffer lite messages for camera app records: CameraAppPhotoTaken carries two
 * enum fields and two nested messages, and CameraAppStreamEnvironment carries fifteen optional
 * numeric, boolean, string and enum fields. Each message is filled only through its Builder. The
 * Builder owns one mutable result object, fills it through setters or by parsing tagged fields
 * from a CodedInputStream, and then hands that object over in buildPartial. Every optional field
 * pairs a has-flag with a value, and writeTo emits only the flagged fields. Each type keeps one
 * shared default instance, and merges compare objects against it by identity to skip needless
 * copying.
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
 * Outer holder; the nested message types are static and share no state except their own default
 * instances.
 */
public final class CameraApp {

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
  }
}
