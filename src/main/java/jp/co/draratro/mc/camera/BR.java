/*
 * The data-binding variable ids of the app's layouts, as DataBinderMapperImpl names them (its
 * InnerBrLookup): 0 for all variables, then the names in alphabetical order.
 */
package jp.co.draratro.mc.camera;

/**
 * Holds one int constant per data-binding variable, numbered 0 to 36 with no gaps or repeats, so a
 * layout's binding and the mapper's lookup can refer to the same variable by the same number.
 */
public class BR {
  public static final int _all = 0;
  /**
   * Inserting a new name shifts every later id by one. These are compile-time constants, so other
   * classes keep the old numbers until they are rebuilt.
   */
  public static final int apertureUiState = 1;
  public static final int basicModeColorToneProfileUiState = 2;
  public static final int basicModeCommonUiState = 3;
  public static final int basicModeQuickSettingUiState = 4;
  public static final int basicModeTopPaneUiState = 5;
  public static final int bokehUiState = 6;
  public static final int cameraSettingsModel = 7;
  public static final int cameraStatusModel = 8;
  public static final int captureControlUiState = 9;
  public static final int flashUiState = 10;
  public static final int focusMagnificationUiState = 11;
  public static final int indicatorUiState = 12;
  /**
   * labelCount is a variable name like the others and takes its place in the alphabetical run. It
   * is not a count of these ids.
   */
  public static final int labelCount = 13;
  public static final int launcherModel = 14;
  public static final int lensUiState = 15;
  public static final int macroFallbackUiState = 16;
  public static final int messageUiState = 17;
  public static final int modeDialUiState = 18;
  public static final int orientationViewModel = 19;
  public static final int proModeBottomPaneUiState = 20;
  public static final int proModeCommonUiState = 21;
  public static final int proModeFinderOverlayUiState = 22;
  public static final int proModeFirstInDialogUiState = 23;
  public static final int proModeFnUiState = 24;
  public static final int proModeFocusUiState = 25;
  public static final int proModeTopPaneUiState = 26;
  public static final int proModeWbUiState = 27;
  /**
   * The ordering is case-sensitive: singleLensVm comes before singlelensModel because uppercase L
   * sorts before lowercase l. That gives 28 and 29 in that order.
   */
  public static final int singleLensVm = 28;
  public static final int singlelensModel = 29;
  public static final int streamingUiState = 30;
  public static final int systemStatusModel = 31;
  public static final int teleMacroUiState = 32;
  public static final int thermalUiState = 33;
  public static final int viewFinderUiState = 34;
  public static final int youtubeLiveChatUiState = 35;
  /**
   * This is the highest id. Together with _all it makes 37 ids in all.
   */
  public static final int zoomHintTextUiState = 36;
}
