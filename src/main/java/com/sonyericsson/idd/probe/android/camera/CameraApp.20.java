/*
 * Models a lite protocol-buffer message of camera app settings, where each setting is a value
 * field paired with a has-flag that records whether it was set explicitly. A nested Builder edits
 * one held CameraAppSetting in place. Its set methods reject null, then raise the flag and store
 * the value; its clear methods drop the flag and restore a fixed default. Its has and get methods
 * read back through the same instance, so they reflect every edit made so far. Nested enums turn
 * wire numbers into constants through valueOf and expose that lookup as an Internal.EnumLiteMap.
 */
package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * Holder for nested message and enum types only; it declares no state or behavior of its own.
 */
public final class CameraApp {
  /**
   * Message type that stores each optional setting as a value field plus a has* boolean. The value
   * alone cannot tell an explicit default from an unset field, so callers check the flag first.
   */
  public static final class CameraAppSetting extends
      GeneratedMessageLite {
    /**
     * Enum-valued setting paired with hasAutoNight; Builder.clearAutoNight resets it to
     * CameraAppCommon.AutoOff.SETTING_AUTO.
     */
    private CameraAppCommon.AutoOff autoNight_;
    private CameraAppCommon.OnOff btRemote_;
    private CameraAppCommon.AutoOff closeUpShooting_;
    private CameraAppCommon.AutoOff computationalPhoto_;
    /**
     * Holds a ConnectTo constant; its clear value, RTMP, is the constant whose wire number is 0.
     */
    private ConnectTo connectTo_;
    private CameraAppCommon.OnOff continuousFeedback_;
    private DigitalZoom digitalZoom_;
    private Disp disp_;
    private DriveMode driveMode_;
    private DynamicRange dynamicRange_;
    private CameraAppCommon.OnOff enduranceMode_;
    private Ev ev_;
    /**
     * The has flags start false by Java default and turn true only through a setter. For example,
     * setCAndBBrightness(0) leaves cAndBBrightness_ at 0 yet makes hasCAndBBrightness true,
     * marking 0 as chosen rather than absent.
     */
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
    private boolean hasFilter;
    /**
     * Initialized at declaration, and setBokeh refuses null, so a fresh instance holds a non-null
     * string before any edit.
     */
    private String bokeh_ = "";
    /**
     * Integer settings start at 0, the same value their clear methods restore, so a cleared
     * instance and a fresh one hold equal numbers.
     */
    private int cAndBBrightness_ = 0;
    private int cAndBColor_ = 0;

    /**
     * Two-valued setting whose constants carry wire numbers 0 and 1; WIDE, at 0, is also the value
     * clearDynamicRange restores.
     */
    public enum DynamicRange implements Internal.EnumLite {
      WIDE(0, 0),
      DYNAMIC_RANGE_STANDARD(1, 1);

      /**
       * Lookup object returned by internalGetValueMap. It forwards straight to valueOf, so
       * resolving a number through the map or through the static method gives the same constant,
       * including null for unknown numbers.
       */
      private static Internal.EnumLiteMap<DynamicRange> internalValueMap =
          new Internal.EnumLiteMap<DynamicRange>() {
            public DynamicRange findValueByNumber(int number) {
              return DynamicRange.valueOf(number);
            }
          };
      /**
       * index records the declared position and value holds the wire number; every constant here
       * passes the same number for both.
       */
      private final int index;
      private final int value;

      /**
       * Returns the wire number, not the position, so valueOf(getNumber()) gives back the same
       * constant for each declared constant.
       */
      public final int getNumber() { return value; }

      // Unknown numbers map to null.
      public static DynamicRange valueOf(int value) {
        // For example, valueOf(1) returns DYNAMIC_RANGE_STANDARD, whose getNumber is 1, while
        // valueOf(2) or any negative number falls to the default branch; callers must handle that
        // null before using the result.
        switch (value) {
          case 0: return WIDE;
          case 1: return DYNAMIC_RANGE_STANDARD;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<DynamicRange> internalGetValueMap() {
        return internalValueMap;
      }

      /**
       * Enum constructors run once per constant when the type loads, fixing both numbers for the
       * life of the program.
       */
      DynamicRange(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Three-valued display setting numbered 0 to 2; STANDBY, at 0, is what clearDisp restores.
     */
    public enum Disp implements Internal.EnumLite {
      STANDBY(0, 0),
      HIDDEN(1, 1),
      CUSTOM(2, 2);

      private static Internal.EnumLiteMap<Disp> internalValueMap =
          new Internal.EnumLiteMap<Disp>() {
            public Disp findValueByNumber(int number) {
              return Disp.valueOf(number);
            }
          };
      private final int index;
      private final int value;

      public final int getNumber() { return value; }

      // Unknown numbers map to null.
      public static Disp valueOf(int value) {
        // valueOf(2) gives CUSTOM and valueOf(3) gives null, so a wire number with no matching
        // case is not turned into a constant here.
        switch (value) {
          case 0: return STANDBY;
          case 1: return HIDDEN;
          case 2: return CUSTOM;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Disp> internalGetValueMap() {
        return internalValueMap;
      }

      Disp(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Two-valued zoom setting; STANDARD, at 0, is the value clearDigitalZoom restores.
     */
    public enum DigitalZoom implements Internal.EnumLite {
      STANDARD(0, 0),
      AI(1, 1);

      /**
       * Same forwarding pattern as the other enums: the map adds no logic beyond valueOf.
       */
      private static Internal.EnumLiteMap<DigitalZoom> internalValueMap =
          new Internal.EnumLiteMap<DigitalZoom>() {
            public DigitalZoom findValueByNumber(int number) {
              return DigitalZoom.valueOf(number);
            }
          };
      private final int index;
      private final int value;

      public final int getNumber() { return value; }

      // Unknown numbers map to null.
      public static DigitalZoom valueOf(int value) {
        // valueOf(0) yields STANDARD and valueOf(1) yields AI; any other number yields null.
        switch (value) {
          case 0: return STANDARD;
          case 1: return AI;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<DigitalZoom> internalGetValueMap() {
        return internalValueMap;
      }

      DigitalZoom(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Two-valued destination setting; RTMP, at 0, is what clearConnectTo restores.
     */
    public enum ConnectTo implements Internal.EnumLite {
      RTMP(0, 0),
      YOUTUBE(1, 1);

      private static Internal.EnumLiteMap<ConnectTo> internalValueMap =
          new Internal.EnumLiteMap<ConnectTo>() {
            public ConnectTo findValueByNumber(int number) {
              return ConnectTo.valueOf(number);
            }
          };
      private final int index;
      private final int value;

      public final int getNumber() { return value; }

      // Unknown numbers map to null.
      public static ConnectTo valueOf(int value) {
        // valueOf(1) yields YOUTUBE; numbers other than 0 and 1 yield null.
        switch (value) {
          case 0: return RTMP;
          case 1: return YOUTUBE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ConnectTo> internalGetValueMap() {
        return internalValueMap;
      }

      ConnectTo(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    /**
     * Mutable companion of CameraAppSetting. Every method reads or writes the fields of result
     * directly, and each mutator returns this, so calls chain, as in
     * setDisp(Disp.HIDDEN).setDigitalZoom(DigitalZoom.AI). result must reference an instance
     * before any method runs, because every method dereferences it.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<CameraAppSetting, Builder> {
      /**
       * The one message instance that all builder methods share; edits accumulate here rather than
       * in a separate copy per call.
       */
      private CameraAppSetting result;
      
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
      
    }
  }
}
