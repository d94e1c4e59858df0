/*
 * Defines a protobuf-lite message holding camera app settings, mostly enum fields with a few
 * string and signed-integer ones, numbered 1 to 69, and a builder that creates it. A caller either
 * fills a Builder and calls build, or hands bytes or a stream to one of the static parseFrom
 * methods. Each of those makes a fresh Builder, merges the encoded fields into the Builder's
 * private message, and takes that message out with buildParsed. The Builder gives up its message
 * on the first build, so each Builder yields exactly one CameraAppSetting. getSerializedSize
 * totals the encoded length once, over only the fields marked as present, and caches it in the
 * message.
 */
package com.sonyericsson.idd.probe.android.camera;

/**
 * Outer holder class; the code shown places only the CameraAppSetting message and its Builder in
 * it.
 */
public final class CameraApp {

    /**
     * Immutable-by-convention settings message: its fields are changed only through the owning
     * Builder's result before that Builder hands it out, and are then read for sizing and
     * encoding.
     */
    public static final class CameraAppSetting extends
            com.google.protobuf.GeneratedMessageLite {
        /**
         * Presence flags, one per optional field, so a field left unset can be told apart from one
         * set to its default; getSerializedSize counts a field only when its has check is true.
         */
        private boolean hasAspectRatio;
        private boolean hasAudioSignals;
        private boolean hasAutoFrameRate;
        private boolean hasAutoNight;
        private boolean hasBokeh;
        private boolean hasBtRemote;
        private boolean hasCAndBBrightness;
        private boolean hasCAndBColor;
        private boolean hasCloseUpShooting;
        private boolean hasComputationalPhoto;
        private boolean hasConnectTo;
        private boolean hasContinuousFeedback;
        private boolean hasDigitalZoom;
        private boolean hasDisp;
        private boolean hasDriveMode;
        private boolean hasDynamicRange;
        private boolean hasEnduranceMode;
        private boolean hasEv;
        private boolean hasFaceEyeAf;
        private boolean hasFileFormat;
        private boolean hasFilter;
        private boolean hasFlash;
        private boolean hasFocusArea;
        private boolean hasFocusAreaColor;
        private boolean hasFocusMode;
        private boolean hasFocusUI;
        private boolean hasFps;
        private boolean hasGeoTag;
        private boolean hasGridLine;
        private boolean hasHandShutter;
        private boolean hasHaptic;
        private boolean hasHdrDro;
        private boolean hasHdrSdr;
        private boolean hasIso;
        private boolean hasLaunchWithCameraKey;
        private boolean hasLens;
        private boolean hasLensCorrection;
        private boolean hasLevelCalibration;
        private boolean hasMeteringMode;
        private boolean hasMic;
        private boolean hasMode;
        private boolean hasNetworkUsage;
        private boolean hasPeaking;
        private boolean hasPeakingColor;
        private boolean hasPrivacyPolicy;
        private boolean hasProductShowcase;
        private boolean hasReset;
        private boolean hasResolution;
        private boolean hasSelfTimer;
        private boolean hasSharpenFaces;
        private boolean hasSoftSkin;
        private boolean hasSS;
        private boolean hasSSUI;
        private boolean hasStabilization;
        private boolean hasStorage;
        private boolean hasStreamMute;
        private boolean hasStreamVideoQuality;
        private boolean hasSwLicense;
        private boolean hasTips;
        private boolean hasTouchToAdjust;
        private boolean hasTouchTracking;
        private boolean hasVideoBacklightCollection;
        private boolean hasVideoLight;
        private boolean hasVolumeKeyAs;
        private boolean hasWb;
        private boolean hasWindFilter;
        private boolean hasManualFocus;
        private boolean hasZoom;

        /**
         * Cached encoded length; -1 means not yet computed, because 0 is a real size for a message
         * with no field set.
         */
        private int memoizedSerializedSize = -1;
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

        }
      }

}
