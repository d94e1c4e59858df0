/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * object, and answers the reverse lookups the data-binding runtime asks for. A static
 * SparseIntArray first maps each R.layout id to a dense local number from 1 to 90. getDataBinder
 * splits that range into two blocks of fifty and passes the root view's tag to one of two switch
 * methods. Each switch checks the tag string and either constructs the binding class or throws.
 * Two nested holder tables, filled only on first use, map a tag string back to its layout id and a
 * binding-variable id to its name. The mapper also names the data-binding library's base-adapters
 * mapper as its only dependency.
 */
package jp.co.draratro.mc.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.draratro.mc.camera.databinding.CaptureButtonLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.CapturingModeMenuItemLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicFocusBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicManualMenuBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeCaptureStateBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeMainBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeQuickSettingBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessPointBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessRangeBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSsFocusEntranceBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSubmenuBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTeleMacroBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerValueBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewApertureBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewBokehMenuBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialTitleBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicSsBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureStateBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationThermalNoticeBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMacroFocusBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMemoryRecallBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMemoryRecallBindingLandImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMoreModeSelectionBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentOssLicenseBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentPreviewSurfaceOverlayBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbConfirmBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFailBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFetchBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbPaletteBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbStateBarBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbTempBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeMainBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeMfSliderBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialTitleBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentRecommendedSettingsBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentRecommendedSettingsBindingLandImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeQuickSettingBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeRtmpBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeVideoQualityBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeYoutubeBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentViewFinderBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentViewFinderOverlayBindingImpl;
import jp.co.draratro.mc.camera.databinding.GestureShutterViewBindingImpl;
import jp.co.draratro.mc.camera.databinding.HistogramViewBindingImpl;
import jp.co.draratro.mc.camera.databinding.HorizontalLevelMeterBindingImpl;
import jp.co.draratro.mc.camera.databinding.ListItemBasicDialPickerBindingImpl;
import jp.co.draratro.mc.camera.databinding.ListItemBasicDialThumbnailPickerBindingImpl;
import jp.co.draratro.mc.camera.databinding.ListItemGridAddonBindingImpl;
import jp.co.draratro.mc.camera.databinding.MemoryRecallLabelLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.PreviewOverlayHintTextViewBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogViewPagerItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeMfSliderBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeZoomIconBindingImpl;
import jp.co.draratro.mc.camera.databinding.QuickSettingItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.QuickSettingOptionItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.RecommendedSettingItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.RecordingInfoBindingImpl;
import jp.co.draratro.mc.camera.databinding.StreamLiveChatBindingImpl;
import jp.co.draratro.mc.camera.databinding.StreamingQuickSettingOptionItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.TouchAutoFocusFrameLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.VideoQualitySettingOptionItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewCaptureProgressBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewLensBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewLensSliderBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewLiveChatItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.ZoomHintTextBindingImpl;

/**
 * Holds no instance state: every table is static and filled once, so all instances behave alike
 * and calls after loading only read shared data. It overrides the five DataBinderMapper entry
 * points: two binder factories, tag-to-layout lookup, variable-id-to-name lookup and dependency
 * listing. The local numbers below, the puts in the static block, the imports and the switch cases
 * must stay in step. Adding a layout means giving it a number, a put and a case in the block that
 * its number selects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because getDataBinder reads an unknown layout id from the
   * SparseIntArray as 0 and treats anything not above 0 as "not mine". A layout numbered 0 could
   * therefore never be bound.
   */
  private static final int LAYOUT_CAPTUREBUTTONLAYOUT = 1;

  /**
   * The numbers run without gaps and in the same order as the switch cases. Because getDataBinder
   * picks a block by dividing by 50, a number's position decides which private method must hold
   * its case.
   */
  private static final int LAYOUT_CAPTURINGMODEMENUITEMLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTBASICFOCUS = 3;

  private static final int LAYOUT_FRAGMENTBASICMANUALMENU = 4;

  private static final int LAYOUT_FRAGMENTBASICMODEBOTTOMPANE = 5;

  private static final int LAYOUT_FRAGMENTBASICMODECAPTURESTATE = 6;

  private static final int LAYOUT_FRAGMENTBASICMODEFINDERITEMS = 7;

  private static final int LAYOUT_FRAGMENTBASICMODEINDICATOR = 8;

  private static final int LAYOUT_FRAGMENTBASICMODEMAIN = 9;

  private static final int LAYOUT_FRAGMENTBASICMODEQUICKSETTING = 10;

  private static final int LAYOUT_FRAGMENTBASICMODERIGHTPANECAPTURE = 11;

  private static final int LAYOUT_FRAGMENTBASICMODESEAMLESS = 12;

  private static final int LAYOUT_FRAGMENTBASICMODESEAMLESSPOINT = 13;

  private static final int LAYOUT_FRAGMENTBASICMODESEAMLESSRANGE = 14;

  private static final int LAYOUT_FRAGMENTBASICMODESSFOCUSENTRANCE = 15;

  private static final int LAYOUT_FRAGMENTBASICMODESUBMENU = 16;

  private static final int LAYOUT_FRAGMENTBASICMODETELEMACRO = 17;

  private static final int LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKER = 18;

  private static final int LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKERVALUE = 19;

  private static final int LAYOUT_FRAGMENTBASICMODETOPPANE = 20;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWAPERTURE = 21;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWBOKEHMENU = 22;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWDIALINFO = 23;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWDIALTITLE = 24;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWDIALVALUE = 25;

  private static final int LAYOUT_FRAGMENTBASICSS = 26;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATION = 27;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATIONCAPTUREBUTTON = 28;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATIONCAPTURESTATE = 29;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATIONTHERMALNOTICE = 30;

  private static final int LAYOUT_FRAGMENTMACROFOCUS = 31;

  /**
   * fragment_memory_recall has one number even though it has a portrait and a landscape variant.
   * The two are told apart later by the root view's tag, not by this value.
   */
  private static final int LAYOUT_FRAGMENTMEMORYRECALL = 32;

  private static final int LAYOUT_FRAGMENTMENUFOCUSMAGNIFICATION = 33;

  private static final int LAYOUT_FRAGMENTMOREMODESELECTION = 34;

  private static final int LAYOUT_FRAGMENTOSSLICENSE = 35;

  private static final int LAYOUT_FRAGMENTPREVIEWSURFACEOVERLAY = 36;

  private static final int LAYOUT_FRAGMENTPROMODEBOTTOMAREA = 37;

  private static final int LAYOUT_FRAGMENTPROMODECAMERASTATUSBAR = 38;

  private static final int LAYOUT_FRAGMENTPROMODECAPTURINGMODEINFOLIST = 39;

  private static final int LAYOUT_FRAGMENTPROMODECAPTURINGMODELIST = 40;

  private static final int LAYOUT_FRAGMENTPROMODECONTROLSSISOEV = 41;

  private static final int LAYOUT_FRAGMENTPROMODEEVSLIDER = 42;

  private static final int LAYOUT_FRAGMENTPROMODEFNAREA = 43;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWB = 44;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBCONFIRM = 45;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFAIL = 46;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFETCH = 47;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBPALETTE = 48;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBSTATEBAR = 49;

  /**
   * 50 is the highest number served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   * Renumbering a layout across this boundary without moving its case to the other method would
   * make getDataBinder return null for it.
   */
  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBTEMP = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTPROMODEMAIN = 51;

  private static final int LAYOUT_FRAGMENTPROMODEMFSLIDER = 52;

  private static final int LAYOUT_FRAGMENTPROMODEOPTIONSDIAL = 53;

  private static final int LAYOUT_FRAGMENTPROMODESYSTEMSTATUSBAR = 54;

  private static final int LAYOUT_FRAGMENTPROMODETOPPANE = 55;

  private static final int LAYOUT_FRAGMENTPROMODEVIEWDIAL = 56;

  private static final int LAYOUT_FRAGMENTPROMODEVIEWDIALTITLE = 57;

  /**
   * Like fragment_memory_recall, fragment_recommended_settings has portrait and landscape variants
   * under this one number, and internalGetViewDataBinding1 separates them by tag.
   */
  private static final int LAYOUT_FRAGMENTRECOMMENDEDSETTINGS = 58;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODEQUICKSETTING = 59;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODERTMP = 60;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODEVIDEOQUALITY = 61;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODEYOUTUBE = 62;

  private static final int LAYOUT_FRAGMENTVIEWFINDER = 63;

  private static final int LAYOUT_FRAGMENTVIEWFINDEROVERLAY = 64;

  private static final int LAYOUT_GESTURESHUTTERVIEW = 65;

  private static final int LAYOUT_HISTOGRAMVIEW = 66;

  private static final int LAYOUT_HORIZONTALLEVELMETER = 67;

  private static final int LAYOUT_LISTITEMBASICDIALPICKER = 68;

  private static final int LAYOUT_LISTITEMBASICDIALTHUMBNAILPICKER = 69;

  private static final int LAYOUT_LISTITEMGRIDADDON = 70;

  private static final int LAYOUT_MEMORYRECALLLABELLAYOUT = 71;

  private static final int LAYOUT_PREVIEWOVERLAYHINTTEXTVIEW = 72;

  private static final int LAYOUT_PROMODEFIRSTINDIALOG = 73;

  private static final int LAYOUT_PROMODEFIRSTINDIALOGVIEWPAGERITEM = 74;

  private static final int LAYOUT_PROMODEFOCUSZOOMCONTAINER = 75;

  private static final int LAYOUT_PROMODEMFSLIDER = 76;

  private static final int LAYOUT_PROMODEZOOMICON = 77;

  private static final int LAYOUT_QUICKSETTINGITEM = 78;

  private static final int LAYOUT_QUICKSETTINGOPTIONITEM = 79;

  private static final int LAYOUT_RECOMMENDEDSETTINGITEM = 80;

  private static final int LAYOUT_RECORDINGINFO = 81;

  private static final int LAYOUT_STREAMLIVECHAT = 82;

  private static final int LAYOUT_STREAMINGQUICKSETTINGOPTIONITEM = 83;

  private static final int LAYOUT_TOUCHAUTOFOCUSFRAMELAYOUT = 84;

  private static final int LAYOUT_VIDEOQUALITYSETTINGOPTIONITEM = 85;

  private static final int LAYOUT_VIEWCAPTUREPROGRESS = 86;

  private static final int LAYOUT_VIEWLENS = 87;

  private static final int LAYOUT_VIEWLENSSLIDER = 88;

  private static final int LAYOUT_VIEWLIVECHATITEM = 89;

  /**
   * 90 is the highest number, and (90 - 1) / 50 = 1 keeps it in the second block. A number of 101
   * or more would give index 2. getDataBinder has no case for index 2, so such a layout would
   * silently get null.
   */
  private static final int LAYOUT_ZOOMHINTTEXT = 90;

  /**
   * The key is the R.layout id, a large and sparse value, and the value is the dense local number.
   * The capacity of 90 equals the number of puts below. SparseIntArray keeps keys sorted, finds
   * them by binary search, and returns 0 from get for a key that was never put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Runs once during class initialisation, before any override can be called, so every lookup
    // sees the full table. Each resource id is put once; putting the same key again would
    // overwrite the earlier value instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.capture_button_layout, LAYOUT_CAPTUREBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.capturing_mode_menu_item_layout, LAYOUT_CAPTURINGMODEMENUITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_focus, LAYOUT_FRAGMENTBASICFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_manual_menu, LAYOUT_FRAGMENTBASICMANUALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_bottom_pane, LAYOUT_FRAGMENTBASICMODEBOTTOMPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_capture_state, LAYOUT_FRAGMENTBASICMODECAPTURESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_finder_items, LAYOUT_FRAGMENTBASICMODEFINDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_indicator, LAYOUT_FRAGMENTBASICMODEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_main, LAYOUT_FRAGMENTBASICMODEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_quick_setting, LAYOUT_FRAGMENTBASICMODEQUICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_right_pane_capture, LAYOUT_FRAGMENTBASICMODERIGHTPANECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless, LAYOUT_FRAGMENTBASICMODESEAMLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless_point, LAYOUT_FRAGMENTBASICMODESEAMLESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless_range, LAYOUT_FRAGMENTBASICMODESEAMLESSRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_ss_focus_entrance, LAYOUT_FRAGMENTBASICMODESSFOCUSENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_submenu, LAYOUT_FRAGMENTBASICMODESUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_tele_macro, LAYOUT_FRAGMENTBASICMODETELEMACRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker, LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker_value, LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_top_pane, LAYOUT_FRAGMENTBASICMODETOPPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_aperture, LAYOUT_FRAGMENTBASICMODEVIEWAPERTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_bokeh_menu, LAYOUT_FRAGMENTBASICMODEVIEWBOKEHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_info, LAYOUT_FRAGMENTBASICMODEVIEWDIALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_title, LAYOUT_FRAGMENTBASICMODEVIEWDIALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_value, LAYOUT_FRAGMENTBASICMODEVIEWDIALVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_basic_ss, LAYOUT_FRAGMENTBASICSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_common_operation, LAYOUT_FRAGMENTCOMMONOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_button, LAYOUT_FRAGMENTCOMMONOPERATIONCAPTUREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_state, LAYOUT_FRAGMENTCOMMONOPERATIONCAPTURESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_common_operation_thermal_notice, LAYOUT_FRAGMENTCOMMONOPERATIONTHERMALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_macro_focus, LAYOUT_FRAGMENTMACROFOCUS);
    // Only one put exists for fragment_memory_recall because both orientation variants share this
    // single resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_memory_recall, LAYOUT_FRAGMENTMEMORYRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_menu_focus_magnification, LAYOUT_FRAGMENTMENUFOCUSMAGNIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_more_mode_selection, LAYOUT_FRAGMENTMOREMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_oss_license, LAYOUT_FRAGMENTOSSLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_preview_surface_overlay, LAYOUT_FRAGMENTPREVIEWSURFACEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_bottom_area, LAYOUT_FRAGMENTPROMODEBOTTOMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_camera_status_bar, LAYOUT_FRAGMENTPROMODECAMERASTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_capturing_mode_info_list, LAYOUT_FRAGMENTPROMODECAPTURINGMODEINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_capturing_mode_list, LAYOUT_FRAGMENTPROMODECAPTURINGMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_control_ss_iso_ev, LAYOUT_FRAGMENTPROMODECONTROLSSISOEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_ev_slider, LAYOUT_FRAGMENTPROMODEEVSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_area, LAYOUT_FRAGMENTPROMODEFNAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb, LAYOUT_FRAGMENTPROMODEFNSUBMENUWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_confirm, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_fail, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_fetch, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFETCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_palette, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_state_bar, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBSTATEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_temp, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBTEMP);
    // From this entry on the local values exceed 50, so these layouts are handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_main, LAYOUT_FRAGMENTPROMODEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_mf_slider, LAYOUT_FRAGMENTPROMODEMFSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_options_dial, LAYOUT_FRAGMENTPROMODEOPTIONSDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_system_status_bar, LAYOUT_FRAGMENTPROMODESYSTEMSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_top_pane, LAYOUT_FRAGMENTPROMODETOPPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_view_dial, LAYOUT_FRAGMENTPROMODEVIEWDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_view_dial_title, LAYOUT_FRAGMENTPROMODEVIEWDIALTITLE);
    // One put for both orientation variants of fragment_recommended_settings, for the same reason
    // as fragment_memory_recall above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_recommended_settings, LAYOUT_FRAGMENTRECOMMENDEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_quick_setting, LAYOUT_FRAGMENTSTREAMINGMODEQUICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_rtmp, LAYOUT_FRAGMENTSTREAMINGMODERTMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_video_quality, LAYOUT_FRAGMENTSTREAMINGMODEVIDEOQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_youtube, LAYOUT_FRAGMENTSTREAMINGMODEYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_view_finder, LAYOUT_FRAGMENTVIEWFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.fragment_view_finder_overlay, LAYOUT_FRAGMENTVIEWFINDEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.gesture_shutter_view, LAYOUT_GESTURESHUTTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.histogram_view, LAYOUT_HISTOGRAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.horizontal_level_meter, LAYOUT_HORIZONTALLEVELMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.list_item_basic_dial_picker, LAYOUT_LISTITEMBASICDIALPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.list_item_basic_dial_thumbnail_picker, LAYOUT_LISTITEMBASICDIALTHUMBNAILPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.list_item_grid_addon, LAYOUT_LISTITEMGRIDADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.memory_recall_label_layout, LAYOUT_MEMORYRECALLLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.preview_overlay_hint_text_view, LAYOUT_PREVIEWOVERLAYHINTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.pro_mode_first_in_dialog, LAYOUT_PROMODEFIRSTINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.pro_mode_first_in_dialog_view_pager_item, LAYOUT_PROMODEFIRSTINDIALOGVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.pro_mode_focus_zoom_container, LAYOUT_PROMODEFOCUSZOOMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.pro_mode_mf_slider, LAYOUT_PROMODEMFSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.pro_mode_zoom_icon, LAYOUT_PROMODEZOOMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.quick_setting_item, LAYOUT_QUICKSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.quick_setting_option_item, LAYOUT_QUICKSETTINGOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.recommended_setting_item, LAYOUT_RECOMMENDEDSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.recording_info, LAYOUT_RECORDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.stream_live_chat, LAYOUT_STREAMLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.streaming_quick_setting_option_item, LAYOUT_STREAMINGQUICKSETTINGOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.touch_auto_focus_frame_layout, LAYOUT_TOUCHAUTOFOCUSFRAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.video_quality_setting_option_item, LAYOUT_VIDEOQUALITYSETTINGOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.view_capture_progress, LAYOUT_VIEWCAPTUREPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.view_lens, LAYOUT_VIEWLENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.view_lens_slider, LAYOUT_VIEWLENSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.view_live_chat_item, LAYOUT_VIEWLIVECHATITEM);
    // Last put: the table now holds 90 keys, which matches the capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.draratro.mc.camera.R.layout.zoom_hint_text, LAYOUT_ZOOMHINTTEXT);
  }

  /**
   * Builds the binding for a layout that has a single root view. An id missing from the table
   * gives local number 0, skips all checks and returns null, so a layout this mapper does not own
   * never causes an exception here. For a known layout, the root's tag is required and chooses the
   * concrete binding class. Example: local number 9 gives (9 - 1) / 50 = 0 and goes to
   * internalGetViewDataBinding0; local number 63 gives (63 - 1) / 50 = 1 and goes to
   * internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, which is why 0 is reserved to
    // mean "unknown layout".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts only; the null return at the bottom covers every other id.
    if(localizedLayoutId > 0) {
      // The tag carries the resource folder and layout name, for example a layout/ or layout-land/
      // prefix. It is the only input that separates two variants sharing one layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout this mapper owns but whose root has no tag is treated as a hard failure. It is
        // not reported as an unowned layout, so the caller cannot mistake it for one that another
        // mapper should handle.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts 1..50 at index 0 and 51..90 at index 1. Subtracting one first keeps
      // 50 in the first block, since 50 / 50 would be 1.
      int indexInArray = (localizedLayoutId - 1) / 50;
      // Only indices 0 and 1 have cases. Any other index falls out of the switch to the null
      // return below.
      switch(indexInArray) {
        case 0: {
          // The tag is passed on already checked for null, so the per-layout comparisons do not
          // repeat that check.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in the table, or for a block index with no case.
    return null;
  }

  /**
   * Handles layouts inflated with several root views. A null or empty array returns null before
   * any lookup. For a known layout it only checks that the first root carries a tag, and throws if
   * it does not. It then returns null whatever the tag is, because this table has no multi-root
   * case, so bindings come only from the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a NullPointerException or an index-out-of-range
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout id is not one of the 90 mapped
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; the tags of any further roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-view overload: a missing tag on a known layout is an error, not a
        // null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path past the guards ends here, including a known layout whose first root is correctly
    // tagged.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id. A null tag returns 0 without touching the table,
   * and an unknown tag also returns 0. Both "layout/fragment_memory_recall_0" and
   * "layout-land/fragment_memory_recall_0" return the same id, because two tag keys point to one
   * resource.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that holder's static initialiser. The
    // 92-entry map is therefore built on the first call here, not when this mapper class is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing the Integer; without it an unknown tag would throw
    // a NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id from InnerBrLookup. Ids outside 0..36 give
   * null, since SparseArray.get returns null for missing keys. The table is built the first time
   * this method runs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback is applied, so callers must handle a null name for an unmapped id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult besides this one. Here that is only a new instance of the
   * data-binding library's base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, so a caller that changes the returned list does not
    // affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created each time rather than shared; this mapper keeps no reference to
    // it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case compares the tag with the exact string
   * for that layout and, on a match, constructs the binding class with the given component and
   * view. Any other tag throws IllegalArgumentException naming the layout and the tag received. A
   * number with no case here falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_CAPTUREBUTTONLAYOUT: {
        // equals is called on the string literal, so a tag of another type, such as an Integer,
        // simply fails to match and reaches the throw. Null was already rejected by getDataBinder.
        if ("layout/capture_button_layout_0".equals(tag)) {
          return new CaptureButtonLayoutBindingImpl(component, view);
        }
        // A known layout with the wrong tag throws instead of returning null. The message includes
        // the layout name and the actual tag, so a view inflated from a different layout is easy
        // to spot.
        throw new IllegalArgumentException("The tag for capture_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPTURINGMODEMENUITEMLAYOUT: {
        if ("layout/capturing_mode_menu_item_layout_0".equals(tag)) {
          return new CapturingModeMenuItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capturing_mode_menu_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICFOCUS: {
        if ("layout/fragment_basic_focus_0".equals(tag)) {
          return new FragmentBasicFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMANUALMENU: {
        if ("layout/fragment_basic_manual_menu_0".equals(tag)) {
          return new FragmentBasicManualMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_manual_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEBOTTOMPANE: {
        if ("layout/fragment_basic_mode_bottom_pane_0".equals(tag)) {
          return new FragmentBasicModeBottomPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_bottom_pane is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODECAPTURESTATE: {
        if ("layout/fragment_basic_mode_capture_state_0".equals(tag)) {
          return new FragmentBasicModeCaptureStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_capture_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEFINDERITEMS: {
        if ("layout/fragment_basic_mode_finder_items_0".equals(tag)) {
          return new FragmentBasicModeFinderItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_finder_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEINDICATOR: {
        if ("layout/fragment_basic_mode_indicator_0".equals(tag)) {
          return new FragmentBasicModeIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_indicator is invalid. Received: " + tag);
      }
      // fragment_basic_mode_main has only a portrait tag, so a root tagged from a landscape folder
      // would fail this check and throw.
      case  LAYOUT_FRAGMENTBASICMODEMAIN: {
        if ("layout/fragment_basic_mode_main_0".equals(tag)) {
          return new FragmentBasicModeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEQUICKSETTING: {
        if ("layout/fragment_basic_mode_quick_setting_0".equals(tag)) {
          return new FragmentBasicModeQuickSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_quick_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODERIGHTPANECAPTURE: {
        if ("layout/fragment_basic_mode_right_pane_capture_0".equals(tag)) {
          return new FragmentBasicModeRightPaneCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_right_pane_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESEAMLESS: {
        if ("layout/fragment_basic_mode_seamless_0".equals(tag)) {
          return new FragmentBasicModeSeamlessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_seamless is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESEAMLESSPOINT: {
        if ("layout/fragment_basic_mode_seamless_point_0".equals(tag)) {
          return new FragmentBasicModeSeamlessPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_seamless_point is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESEAMLESSRANGE: {
        if ("layout/fragment_basic_mode_seamless_range_0".equals(tag)) {
          return new FragmentBasicModeSeamlessRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_seamless_range is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESSFOCUSENTRANCE: {
        if ("layout/fragment_basic_mode_ss_focus_entrance_0".equals(tag)) {
          return new FragmentBasicModeSsFocusEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_ss_focus_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESUBMENU: {
        if ("layout/fragment_basic_mode_submenu_0".equals(tag)) {
          return new FragmentBasicModeSubmenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_submenu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETELEMACRO: {
        if ("layout/fragment_basic_mode_tele_macro_0".equals(tag)) {
          return new FragmentBasicModeTeleMacroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_tele_macro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKER: {
        if ("layout/fragment_basic_mode_thumbnail_picker_0".equals(tag)) {
          return new FragmentBasicModeThumbnailPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_thumbnail_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKERVALUE: {
        if ("layout/fragment_basic_mode_thumbnail_picker_value_0".equals(tag)) {
          return new FragmentBasicModeThumbnailPickerValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_thumbnail_picker_value is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETOPPANE: {
        if ("layout/fragment_basic_mode_top_pane_0".equals(tag)) {
          return new FragmentBasicModeTopPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_top_pane is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWAPERTURE: {
        if ("layout/fragment_basic_mode_view_aperture_0".equals(tag)) {
          return new FragmentBasicModeViewApertureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_aperture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWBOKEHMENU: {
        if ("layout/fragment_basic_mode_view_bokeh_menu_0".equals(tag)) {
          return new FragmentBasicModeViewBokehMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_bokeh_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWDIALINFO: {
        if ("layout/fragment_basic_mode_view_dial_info_0".equals(tag)) {
          return new FragmentBasicModeViewDialInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_dial_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWDIALTITLE: {
        if ("layout/fragment_basic_mode_view_dial_title_0".equals(tag)) {
          return new FragmentBasicModeViewDialTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_dial_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWDIALVALUE: {
        if ("layout/fragment_basic_mode_view_dial_value_0".equals(tag)) {
          return new FragmentBasicModeViewDialValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_dial_value is invalid. Received: " + tag);
      }
      // Number 26; like every case in this block it accepts exactly one tag string.
      case  LAYOUT_FRAGMENTBASICSS: {
        if ("layout/fragment_basic_ss_0".equals(tag)) {
          return new FragmentBasicSsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_ss is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATION: {
        if ("layout/fragment_common_operation_0".equals(tag)) {
          return new FragmentCommonOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATIONCAPTUREBUTTON: {
        if ("layout/fragment_common_operation_capture_button_0".equals(tag)) {
          return new FragmentCommonOperationCaptureButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation_capture_button is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATIONCAPTURESTATE: {
        if ("layout/fragment_common_operation_capture_state_0".equals(tag)) {
          return new FragmentCommonOperationCaptureStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation_capture_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATIONTHERMALNOTICE: {
        if ("layout/fragment_common_operation_thermal_notice_0".equals(tag)) {
          return new FragmentCommonOperationThermalNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation_thermal_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMACROFOCUS: {
        if ("layout/fragment_macro_focus_0".equals(tag)) {
          return new FragmentMacroFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_macro_focus is invalid. Received: " + tag);
      }
      // fragment_memory_recall has two variants under one number. The portrait tag builds
      // FragmentMemoryRecallBindingImpl, and the layout-land tag builds
      // FragmentMemoryRecallBindingLandImpl. The strings differ, so the order of the two checks
      // does not change the result.
      case  LAYOUT_FRAGMENTMEMORYRECALL: {
        if ("layout/fragment_memory_recall_0".equals(tag)) {
          return new FragmentMemoryRecallBindingImpl(component, view);
        }
        // The landscape variant is recognised only by the layout-land prefix; the rest of the tag
        // matches the portrait one.
        if ("layout-land/fragment_memory_recall_0".equals(tag)) {
          return new FragmentMemoryRecallBindingLandImpl(component, view);
        }
        // Thrown only when the tag matches neither the portrait nor the landscape variant.
        throw new IllegalArgumentException("The tag for fragment_memory_recall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUFOCUSMAGNIFICATION: {
        if ("layout/fragment_menu_focus_magnification_0".equals(tag)) {
          return new FragmentMenuFocusMagnificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_focus_magnification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREMODESELECTION: {
        if ("layout/fragment_more_mode_selection_0".equals(tag)) {
          return new FragmentMoreModeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_mode_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOSSLICENSE: {
        if ("layout/fragment_oss_license_0".equals(tag)) {
          return new FragmentOssLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_oss_license is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWSURFACEOVERLAY: {
        if ("layout/fragment_preview_surface_overlay_0".equals(tag)) {
          return new FragmentPreviewSurfaceOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_surface_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEBOTTOMAREA: {
        if ("layout/fragment_pro_mode_bottom_area_0".equals(tag)) {
          return new FragmentProModeBottomAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_bottom_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECAMERASTATUSBAR: {
        if ("layout/fragment_pro_mode_camera_status_bar_0".equals(tag)) {
          return new FragmentProModeCameraStatusBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_camera_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECAPTURINGMODEINFOLIST: {
        if ("layout/fragment_pro_mode_capturing_mode_info_list_0".equals(tag)) {
          return new FragmentProModeCapturingModeInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_capturing_mode_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECAPTURINGMODELIST: {
        if ("layout/fragment_pro_mode_capturing_mode_list_0".equals(tag)) {
          return new FragmentProModeCapturingModeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_capturing_mode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECONTROLSSISOEV: {
        if ("layout/fragment_pro_mode_control_ss_iso_ev_0".equals(tag)) {
          return new FragmentProModeControlSsIsoEvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_control_ss_iso_ev is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEEVSLIDER: {
        if ("layout/fragment_pro_mode_ev_slider_0".equals(tag)) {
          return new FragmentProModeEvSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_ev_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNAREA: {
        if ("layout/fragment_pro_mode_fn_area_0".equals(tag)) {
          return new FragmentProModeFnAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_area is invalid. Received: " + tag);
      }
      // Numbers 44 to 50 are the fn_submenu_wb family; all still fall in the first block, so their
      // cases belong here and not in internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWB: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBCONFIRM: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_confirm_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFAIL: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_fail_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFETCH: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_fetch_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbFetchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_fetch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBPALETTE: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_palette_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBSTATEBAR: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_state_bar_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbStateBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_state_bar is invalid. Received: " + tag);
      }
      // Number 50, the last case this method handles. The next number, 51, is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBTEMP: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_temp_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_temp is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only 1..50 to this method,
    // and every one of those has a case, so in practice each call returns a binding or throws.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 90, the second block chosen by getDataBinder. Each
   * case uses the same tag check and throws the same way as internalGetViewDataBinding0. A number
   * from the first block passed here would match no case and return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case in this block, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPROMODEMAIN: {
        if ("layout/fragment_pro_mode_main_0".equals(tag)) {
          return new FragmentProModeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEMFSLIDER: {
        if ("layout/fragment_pro_mode_mf_slider_0".equals(tag)) {
          return new FragmentProModeMfSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_mf_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEOPTIONSDIAL: {
        if ("layout/fragment_pro_mode_options_dial_0".equals(tag)) {
          return new FragmentProModeOptionsDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_options_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODESYSTEMSTATUSBAR: {
        if ("layout/fragment_pro_mode_system_status_bar_0".equals(tag)) {
          return new FragmentProModeSystemStatusBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_system_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODETOPPANE: {
        if ("layout/fragment_pro_mode_top_pane_0".equals(tag)) {
          return new FragmentProModeTopPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_top_pane is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEVIEWDIAL: {
        if ("layout/fragment_pro_mode_view_dial_0".equals(tag)) {
          return new FragmentProModeViewDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_view_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEVIEWDIALTITLE: {
        if ("layout/fragment_pro_mode_view_dial_title_0".equals(tag)) {
          return new FragmentProModeViewDialTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_view_dial_title is invalid. Received: " + tag);
      }
      // fragment_recommended_settings has two variants. The landscape tag is tested first here,
      // unlike fragment_memory_recall, but the two strings are distinct, so swapping the checks
      // would give the same bindings.
      case  LAYOUT_FRAGMENTRECOMMENDEDSETTINGS: {
        if ("layout-land/fragment_recommended_settings_0".equals(tag)) {
          return new FragmentRecommendedSettingsBindingLandImpl(component, view);
        }
        // Portrait variant of the same layout id; it builds FragmentRecommendedSettingsBindingImpl
        // instead of the Land class.
        if ("layout/fragment_recommended_settings_0".equals(tag)) {
          return new FragmentRecommendedSettingsBindingImpl(component, view);
        }
        // Thrown only if the tag matches neither orientation.
        throw new IllegalArgumentException("The tag for fragment_recommended_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODEQUICKSETTING: {
        if ("layout/fragment_streaming_mode_quick_setting_0".equals(tag)) {
          return new FragmentStreamingModeQuickSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_quick_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODERTMP: {
        if ("layout/fragment_streaming_mode_rtmp_0".equals(tag)) {
          return new FragmentStreamingModeRtmpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_rtmp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODEVIDEOQUALITY: {
        if ("layout/fragment_streaming_mode_video_quality_0".equals(tag)) {
          return new FragmentStreamingModeVideoQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_video_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODEYOUTUBE: {
        if ("layout/fragment_streaming_mode_youtube_0".equals(tag)) {
          return new FragmentStreamingModeYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWFINDER: {
        if ("layout/fragment_view_finder_0".equals(tag)) {
          return new FragmentViewFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWFINDEROVERLAY: {
        if ("layout/fragment_view_finder_overlay_0".equals(tag)) {
          return new FragmentViewFinderOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_finder_overlay is invalid. Received: " + tag);
      }
      // Numbers 65 onward are standalone views and list items, not fragments. They are resolved
      // exactly like the fragment layouts, by root tag.
      case  LAYOUT_GESTURESHUTTERVIEW: {
        if ("layout/gesture_shutter_view_0".equals(tag)) {
          return new GestureShutterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gesture_shutter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTOGRAMVIEW: {
        if ("layout/histogram_view_0".equals(tag)) {
          return new HistogramViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for histogram_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALLEVELMETER: {
        if ("layout/horizontal_level_meter_0".equals(tag)) {
          return new HorizontalLevelMeterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_level_meter is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBASICDIALPICKER: {
        if ("layout/list_item_basic_dial_picker_0".equals(tag)) {
          return new ListItemBasicDialPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_dial_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBASICDIALTHUMBNAILPICKER: {
        if ("layout/list_item_basic_dial_thumbnail_picker_0".equals(tag)) {
          return new ListItemBasicDialThumbnailPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_dial_thumbnail_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGRIDADDON: {
        if ("layout/list_item_grid_addon_0".equals(tag)) {
          return new ListItemGridAddonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_grid_addon is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMORYRECALLLABELLAYOUT: {
        if ("layout/memory_recall_label_layout_0".equals(tag)) {
          return new MemoryRecallLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for memory_recall_label_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWOVERLAYHINTTEXTVIEW: {
        if ("layout/preview_overlay_hint_text_view_0".equals(tag)) {
          return new PreviewOverlayHintTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_overlay_hint_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEFIRSTINDIALOG: {
        if ("layout/pro_mode_first_in_dialog_0".equals(tag)) {
          return new ProModeFirstInDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_first_in_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEFIRSTINDIALOGVIEWPAGERITEM: {
        if ("layout/pro_mode_first_in_dialog_view_pager_item_0".equals(tag)) {
          return new ProModeFirstInDialogViewPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_first_in_dialog_view_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEFOCUSZOOMCONTAINER: {
        if ("layout/pro_mode_focus_zoom_container_0".equals(tag)) {
          return new ProModeFocusZoomContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_focus_zoom_container is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEMFSLIDER: {
        if ("layout/pro_mode_mf_slider_0".equals(tag)) {
          return new ProModeMfSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_mf_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEZOOMICON: {
        if ("layout/pro_mode_zoom_icon_0".equals(tag)) {
          return new ProModeZoomIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_zoom_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKSETTINGITEM: {
        if ("layout/quick_setting_item_0".equals(tag)) {
          return new QuickSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKSETTINGOPTIONITEM: {
        if ("layout/quick_setting_option_item_0".equals(tag)) {
          return new QuickSettingOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_setting_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDEDSETTINGITEM: {
        if ("layout/recommended_setting_item_0".equals(tag)) {
          return new RecommendedSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommended_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDINGINFO: {
        if ("layout/recording_info_0".equals(tag)) {
          return new RecordingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_info is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMLIVECHAT: {
        if ("layout/stream_live_chat_0".equals(tag)) {
          return new StreamLiveChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_live_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMINGQUICKSETTINGOPTIONITEM: {
        if ("layout/streaming_quick_setting_option_item_0".equals(tag)) {
          return new StreamingQuickSettingOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streaming_quick_setting_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOUCHAUTOFOCUSFRAMELAYOUT: {
        if ("layout/touch_auto_focus_frame_layout_0".equals(tag)) {
          return new TouchAutoFocusFrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for touch_auto_focus_frame_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOQUALITYSETTINGOPTIONITEM: {
        if ("layout/video_quality_setting_option_item_0".equals(tag)) {
          return new VideoQualitySettingOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_quality_setting_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCAPTUREPROGRESS: {
        if ("layout/view_capture_progress_0".equals(tag)) {
          return new ViewCaptureProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_capture_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLENS: {
        if ("layout/view_lens_0".equals(tag)) {
          return new ViewLensBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lens is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLENSSLIDER: {
        if ("layout/view_lens_slider_0".equals(tag)) {
          return new ViewLensSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lens_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVECHATITEM: {
        if ("layout/view_live_chat_item_0".equals(tag)) {
          return new ViewLiveChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_chat_item is invalid. Received: " + tag);
      }
      // Number 90, the last case. A new layout numbered 91 would still give (91 - 1) / 50 = 1 and
      // belong in this method; only at 101 would getDataBinder need a third block.
      case  LAYOUT_ZOOMHINTTEXT: {
        if ("layout/zoom_hint_text_0".equals(tag)) {
          return new ZoomHintTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zoom_hint_text is invalid. Received: " + tag);
      }
    }
    // As in the first block, reached only for a number without a case, which getDataBinder never
    // sends for numbers 51..90.
    return null;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested static class, it is initialised only
   * when sKeys is first read, so building the names is deferred until a name is actually
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 37 equals the ids 0..36 put below. The keys are small and contiguous, so the array
     * needs no growth while filling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 holds the name "_all". The other names follow in alphabetical order, with ids 1..36
      // assigned in that order, so adding a name in the middle shifts every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "apertureUiState");
      sKeys.put(2, "basicModeColorToneProfileUiState");
      sKeys.put(3, "basicModeCommonUiState");
      sKeys.put(4, "basicModeQuickSettingUiState");
      sKeys.put(5, "basicModeTopPaneUiState");
      sKeys.put(6, "bokehUiState");
      sKeys.put(7, "cameraSettingsModel");
      sKeys.put(8, "cameraStatusModel");
      sKeys.put(9, "captureControlUiState");
      sKeys.put(10, "flashUiState");
      sKeys.put(11, "focusMagnificationUiState");
      sKeys.put(12, "indicatorUiState");
      sKeys.put(13, "labelCount");
      sKeys.put(14, "launcherModel");
      sKeys.put(15, "lensUiState");
      sKeys.put(16, "macroFallbackUiState");
      sKeys.put(17, "messageUiState");
      sKeys.put(18, "modeDialUiState");
      sKeys.put(19, "orientationViewModel");
      sKeys.put(20, "proModeBottomPaneUiState");
      sKeys.put(21, "proModeCommonUiState");
      sKeys.put(22, "proModeFinderOverlayUiState");
      sKeys.put(23, "proModeFirstInDialogUiState");
      sKeys.put(24, "proModeFnUiState");
      sKeys.put(25, "proModeFocusUiState");
      sKeys.put(26, "proModeTopPaneUiState");
      sKeys.put(27, "proModeWbUiState");
      // singleLensVm and singlelensModel are separate entries with separate ids. Lookup is by
      // number, so their similar spelling never causes a clash.
      sKeys.put(28, "singleLensVm");
      sKeys.put(29, "singlelensModel");
      sKeys.put(30, "streamingUiState");
      sKeys.put(31, "systemStatusModel");
      sKeys.put(32, "teleMacroUiState");
      sKeys.put(33, "thermalUiState");
      sKeys.put(34, "viewFinderUiState");
      sKeys.put(35, "youtubeLiveChatUiState");
      // Highest id, 36; any larger id gives null from convertBrIdToString.
      sKeys.put(36, "zoomHintTextUiState");
    }
  }

  /**
   * Holds the table behind getLayoutId, mapping a root-view tag string to its R.layout id. Like
   * InnerBrLookup, it is filled only when first read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 92 is the 90 layouts plus the two extra landscape tags. At the default load factor
     * HashMap rounds this up to 128 slots with a resize threshold of 96, so the 92 puts never
     * trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Each key must match the literal tested in the binder switches character for character. If
      // a tag changed in one place only, getLayoutId would return 0 for it while getDataBinder
      // threw for the same view.
      sKeys.put("layout/capture_button_layout_0", jp.co.draratro.mc.camera.R.layout.capture_button_layout);
      sKeys.put("layout/capturing_mode_menu_item_layout_0", jp.co.draratro.mc.camera.R.layout.capturing_mode_menu_item_layout);
      sKeys.put("layout/fragment_basic_focus_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_focus);
      sKeys.put("layout/fragment_basic_manual_menu_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_manual_menu);
      sKeys.put("layout/fragment_basic_mode_bottom_pane_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_bottom_pane);
      sKeys.put("layout/fragment_basic_mode_capture_state_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_capture_state);
      sKeys.put("layout/fragment_basic_mode_finder_items_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_finder_items);
      sKeys.put("layout/fragment_basic_mode_indicator_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_indicator);
      sKeys.put("layout/fragment_basic_mode_main_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_main);
      sKeys.put("layout/fragment_basic_mode_quick_setting_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_quick_setting);
      sKeys.put("layout/fragment_basic_mode_right_pane_capture_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_right_pane_capture);
      sKeys.put("layout/fragment_basic_mode_seamless_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless);
      sKeys.put("layout/fragment_basic_mode_seamless_point_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless_point);
      sKeys.put("layout/fragment_basic_mode_seamless_range_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless_range);
      sKeys.put("layout/fragment_basic_mode_ss_focus_entrance_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_ss_focus_entrance);
      sKeys.put("layout/fragment_basic_mode_submenu_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_submenu);
      sKeys.put("layout/fragment_basic_mode_tele_macro_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_tele_macro);
      sKeys.put("layout/fragment_basic_mode_thumbnail_picker_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker);
      sKeys.put("layout/fragment_basic_mode_thumbnail_picker_value_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker_value);
      sKeys.put("layout/fragment_basic_mode_top_pane_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_top_pane);
      sKeys.put("layout/fragment_basic_mode_view_aperture_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_aperture);
      sKeys.put("layout/fragment_basic_mode_view_bokeh_menu_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_bokeh_menu);
      sKeys.put("layout/fragment_basic_mode_view_dial_info_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_info);
      sKeys.put("layout/fragment_basic_mode_view_dial_title_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_title);
      sKeys.put("layout/fragment_basic_mode_view_dial_value_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_value);
      sKeys.put("layout/fragment_basic_ss_0", jp.co.draratro.mc.camera.R.layout.fragment_basic_ss);
      sKeys.put("layout/fragment_common_operation_0", jp.co.draratro.mc.camera.R.layout.fragment_common_operation);
      sKeys.put("layout/fragment_common_operation_capture_button_0", jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_button);
      sKeys.put("layout/fragment_common_operation_capture_state_0", jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_state);
      sKeys.put("layout/fragment_common_operation_thermal_notice_0", jp.co.draratro.mc.camera.R.layout.fragment_common_operation_thermal_notice);
      sKeys.put("layout/fragment_macro_focus_0", jp.co.draratro.mc.camera.R.layout.fragment_macro_focus);
      // Portrait key for fragment_memory_recall; the next line adds the landscape key for the same
      // resource.
      sKeys.put("layout/fragment_memory_recall_0", jp.co.draratro.mc.camera.R.layout.fragment_memory_recall);
      // This is a second key with the same value as the previous line. HashMap allows duplicate
      // values, so both tags resolve to one layout id, while getDataBinder uses the tag itself to
      // pick the binding class.
      sKeys.put("layout-land/fragment_memory_recall_0", jp.co.draratro.mc.camera.R.layout.fragment_memory_recall);
      sKeys.put("layout/fragment_menu_focus_magnification_0", jp.co.draratro.mc.camera.R.layout.fragment_menu_focus_magnification);
      sKeys.put("layout/fragment_more_mode_selection_0", jp.co.draratro.mc.camera.R.layout.fragment_more_mode_selection);
      sKeys.put("layout/fragment_oss_license_0", jp.co.draratro.mc.camera.R.layout.fragment_oss_license);
      sKeys.put("layout/fragment_preview_surface_overlay_0", jp.co.draratro.mc.camera.R.layout.fragment_preview_surface_overlay);
      sKeys.put("layout/fragment_pro_mode_bottom_area_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_bottom_area);
      sKeys.put("layout/fragment_pro_mode_camera_status_bar_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_camera_status_bar);
      sKeys.put("layout/fragment_pro_mode_capturing_mode_info_list_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_capturing_mode_info_list);
      sKeys.put("layout/fragment_pro_mode_capturing_mode_list_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_capturing_mode_list);
      sKeys.put("layout/fragment_pro_mode_control_ss_iso_ev_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_control_ss_iso_ev);
      sKeys.put("layout/fragment_pro_mode_ev_slider_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_ev_slider);
      sKeys.put("layout/fragment_pro_mode_fn_area_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_area);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_confirm_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_confirm);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_fail_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_fail);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_fetch_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_fetch);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_palette_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_palette);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_state_bar_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_state_bar);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_temp_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_temp);
      sKeys.put("layout/fragment_pro_mode_main_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_main);
      sKeys.put("layout/fragment_pro_mode_mf_slider_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_mf_slider);
      sKeys.put("layout/fragment_pro_mode_options_dial_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_options_dial);
      sKeys.put("layout/fragment_pro_mode_system_status_bar_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_system_status_bar);
      sKeys.put("layout/fragment_pro_mode_top_pane_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_top_pane);
      sKeys.put("layout/fragment_pro_mode_view_dial_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_view_dial);
      sKeys.put("layout/fragment_pro_mode_view_dial_title_0", jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_view_dial_title);
      // The landscape key is put first here; insertion order has no effect on HashMap lookups.
      sKeys.put("layout-land/fragment_recommended_settings_0", jp.co.draratro.mc.camera.R.layout.fragment_recommended_settings);
      // Same resource id as the landscape key above, so getLayoutId cannot tell which orientation
      // a tag came from.
      sKeys.put("layout/fragment_recommended_settings_0", jp.co.draratro.mc.camera.R.layout.fragment_recommended_settings);
      sKeys.put("layout/fragment_streaming_mode_quick_setting_0", jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_quick_setting);
      sKeys.put("layout/fragment_streaming_mode_rtmp_0", jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_rtmp);
      sKeys.put("layout/fragment_streaming_mode_video_quality_0", jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_video_quality);
      sKeys.put("layout/fragment_streaming_mode_youtube_0", jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_youtube);
      sKeys.put("layout/fragment_view_finder_0", jp.co.draratro.mc.camera.R.layout.fragment_view_finder);
      sKeys.put("layout/fragment_view_finder_overlay_0", jp.co.draratro.mc.camera.R.layout.fragment_view_finder_overlay);
      sKeys.put("layout/gesture_shutter_view_0", jp.co.draratro.mc.camera.R.layout.gesture_shutter_view);
      sKeys.put("layout/histogram_view_0", jp.co.draratro.mc.camera.R.layout.histogram_view);
      sKeys.put("layout/horizontal_level_meter_0", jp.co.draratro.mc.camera.R.layout.horizontal_level_meter);
      sKeys.put("layout/list_item_basic_dial_picker_0", jp.co.draratro.mc.camera.R.layout.list_item_basic_dial_picker);
      sKeys.put("layout/list_item_basic_dial_thumbnail_picker_0", jp.co.draratro.mc.camera.R.layout.list_item_basic_dial_thumbnail_picker);
      sKeys.put("layout/list_item_grid_addon_0", jp.co.draratro.mc.camera.R.layout.list_item_grid_addon);
      sKeys.put("layout/memory_recall_label_layout_0", jp.co.draratro.mc.camera.R.layout.memory_recall_label_layout);
      sKeys.put("layout/preview_overlay_hint_text_view_0", jp.co.draratro.mc.camera.R.layout.preview_overlay_hint_text_view);
      sKeys.put("layout/pro_mode_first_in_dialog_0", jp.co.draratro.mc.camera.R.layout.pro_mode_first_in_dialog);
      sKeys.put("layout/pro_mode_first_in_dialog_view_pager_item_0", jp.co.draratro.mc.camera.R.layout.pro_mode_first_in_dialog_view_pager_item);
      sKeys.put("layout/pro_mode_focus_zoom_container_0", jp.co.draratro.mc.camera.R.layout.pro_mode_focus_zoom_container);
      sKeys.put("layout/pro_mode_mf_slider_0", jp.co.draratro.mc.camera.R.layout.pro_mode_mf_slider);
      sKeys.put("layout/pro_mode_zoom_icon_0", jp.co.draratro.mc.camera.R.layout.pro_mode_zoom_icon);
      sKeys.put("layout/quick_setting_item_0", jp.co.draratro.mc.camera.R.layout.quick_setting_item);
      sKeys.put("layout/quick_setting_option_item_0", jp.co.draratro.mc.camera.R.layout.quick_setting_option_item);
      sKeys.put("layout/recommended_setting_item_0", jp.co.draratro.mc.camera.R.layout.recommended_setting_item);
      sKeys.put("layout/recording_info_0", jp.co.draratro.mc.camera.R.layout.recording_info);
      sKeys.put("layout/stream_live_chat_0", jp.co.draratro.mc.camera.R.layout.stream_live_chat);
      sKeys.put("layout/streaming_quick_setting_option_item_0", jp.co.draratro.mc.camera.R.layout.streaming_quick_setting_option_item);
      sKeys.put("layout/touch_auto_focus_frame_layout_0", jp.co.draratro.mc.camera.R.layout.touch_auto_focus_frame_layout);
      sKeys.put("layout/video_quality_setting_option_item_0", jp.co.draratro.mc.camera.R.layout.video_quality_setting_option_item);
      sKeys.put("layout/view_capture_progress_0", jp.co.draratro.mc.camera.R.layout.view_capture_progress);
      sKeys.put("layout/view_lens_0", jp.co.draratro.mc.camera.R.layout.view_lens);
      sKeys.put("layout/view_lens_slider_0", jp.co.draratro.mc.camera.R.layout.view_lens_slider);
      sKeys.put("layout/view_live_chat_item_0", jp.co.draratro.mc.camera.R.layout.view_live_chat_item);
      // Last put; the map now holds 92 keys, still below the resize threshold of 96.
      sKeys.put("layout/zoom_hint_text_0", jp.co.draratro.mc.camera.R.layout.zoom_hint_text);
    }
  }
}
