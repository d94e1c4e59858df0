/*
 * Holds the views and nested bindings of the main pro mode screen, together with the
 * ProModeCommonUiState it is bound to. Most fields are bindings of included layouts, so callers
 * reach a section's own views through objects such as topPane or wbFnSubmenu instead of searching
 * the view tree. The remaining fields are plain containers and Space placeholders. The static
 * factories inflate fragment_pro_mode_main or attach to an existing view, and the concrete class
 * for that layout fills every field through the protected constructor. The UI state changes only
 * through the abstract setter.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;
import jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout;

public abstract class FragmentProModeMainBinding extends ViewDataBinding {
  /**
   * Binding of an included layout; its own views and variables are reached through this object
   * rather than through this class.
   */
  @NonNull
  public final FragmentProModeBottomAreaBinding bottomArea;

  @NonNull
  public final FragmentProModeControlSsIsoEvBinding bottomMainDial;

  /**
   * Space views draw nothing and only occupy room in the layout.
   */
  @NonNull
  public final Space finderSpace23;

  @NonNull
  public final Space finderSpace34;

  @NonNull
  public final Space finderSpace916;

  @NonNull
  public final FitDisplayOrientationFrameLayout fitDisplay;

  @NonNull
  public final FragmentProModeFnAreaBinding fnArea;

  @NonNull
  public final FragmentMenuFocusMagnificationBinding focusMagMenu;

  /**
   * Typed as the app's CustomConstraintLayout rather than the plain ConstraintLayout, so its extra
   * members are reachable without a cast.
   */
  @NonNull
  public final CustomConstraintLayout frameContainer;

  @NonNull
  public final FragmentProModeOptionsDialBinding popUpSubmenu;

  /**
   * The capturing mode list and its info list are separate nested bindings, each with its own
   * views.
   */
  @NonNull
  public final FragmentProModeCapturingModeListBinding proModeCapturingModeMenu;

  @NonNull
  public final FragmentProModeCapturingModeInfoListBinding proModeCapturingModeMenuInfo;

  @NonNull
  public final ProModeFirstInDialogBinding proModeFirstInDialog;

  @NonNull
  public final ProModeFocusZoomContainerBinding proModeFocusZoomContainer;

  @NonNull
  public final Space proModeFocusZoomContainerAnchor;

  @NonNull
  public final ViewLensBinding proModeLens;

  @NonNull
  public final ProModeMfSliderBinding proModeMfSlider;

  @NonNull
  public final ZoomHintTextBinding proModeZoomHintText;

  @NonNull
  public final ProModeZoomIconBinding proModeZoomIcon;

  /**
   * The three quickRecord fields hold bindings of basic mode layouts included in this pro mode
   * screen.
   */
  @NonNull
  public final FragmentBasicModeFinderItemsBinding quickRecordFinderOverlay;

  @NonNull
  public final FragmentBasicModeIndicatorBinding quickRecordIndicator;

  @NonNull
  public final FragmentBasicModeSeamlessBinding quickRecordSeamlessLens;

  @NonNull
  public final Space space34;

  @NonNull
  public final FragmentProModeTopPaneBinding topPane;

  /**
   * Bound to the white balance submenu layout; this is a different binding class from the state
   * bar binding.
   */
  @NonNull
  public final FragmentProModeFnSubmenuWbBinding wbFnSubmenu;

  /**
   * Null until the setter is called; the getter returns whatever the implementation last stored.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * Each argument is assigned once to a final field; _localFieldCount goes to ViewDataBinding and
   * sizes the subclass's observer slots.
   */
  protected FragmentProModeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentProModeBottomAreaBinding bottomArea,
      FragmentProModeControlSsIsoEvBinding bottomMainDial, Space finderSpace23, Space finderSpace34,
      Space finderSpace916, FitDisplayOrientationFrameLayout fitDisplay,
      FragmentProModeFnAreaBinding fnArea, FragmentMenuFocusMagnificationBinding focusMagMenu,
      CustomConstraintLayout frameContainer, FragmentProModeOptionsDialBinding popUpSubmenu,
      FragmentProModeCapturingModeListBinding proModeCapturingModeMenu,
      FragmentProModeCapturingModeInfoListBinding proModeCapturingModeMenuInfo,
      ProModeFirstInDialogBinding proModeFirstInDialog,
      ProModeFocusZoomContainerBinding proModeFocusZoomContainer,
      Space proModeFocusZoomContainerAnchor, ViewLensBinding proModeLens,
      ProModeMfSliderBinding proModeMfSlider, ZoomHintTextBinding proModeZoomHintText,
      ProModeZoomIconBinding proModeZoomIcon,
      FragmentBasicModeFinderItemsBinding quickRecordFinderOverlay,
      FragmentBasicModeIndicatorBinding quickRecordIndicator,
      FragmentBasicModeSeamlessBinding quickRecordSeamlessLens, Space space34,
      FragmentProModeTopPaneBinding topPane, FragmentProModeFnSubmenuWbBinding wbFnSubmenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArea = bottomArea;
    this.bottomMainDial = bottomMainDial;
    this.finderSpace23 = finderSpace23;
    this.finderSpace34 = finderSpace34;
    this.finderSpace916 = finderSpace916;
    this.fitDisplay = fitDisplay;
    this.fnArea = fnArea;
    this.focusMagMenu = focusMagMenu;
    this.frameContainer = frameContainer;
    this.popUpSubmenu = popUpSubmenu;
    this.proModeCapturingModeMenu = proModeCapturingModeMenu;
    this.proModeCapturingModeMenuInfo = proModeCapturingModeMenuInfo;
    this.proModeFirstInDialog = proModeFirstInDialog;
    this.proModeFocusZoomContainer = proModeFocusZoomContainer;
    this.proModeFocusZoomContainerAnchor = proModeFocusZoomContainerAnchor;
    this.proModeLens = proModeLens;
    this.proModeMfSlider = proModeMfSlider;
    this.proModeZoomHintText = proModeZoomHintText;
    this.proModeZoomIcon = proModeZoomIcon;
    this.quickRecordFinderOverlay = quickRecordFinderOverlay;
    this.quickRecordIndicator = quickRecordIndicator;
    this.quickRecordSeamlessLens = quickRecordSeamlessLens;
    this.space34 = space34;
    this.topPane = topPane;
    this.wbFnSubmenu = wbFnSubmenu;
  }

  /**
   * Accepts null, so a caller can detach the state.
   */
  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  @NonNull
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true; otherwise root serves only
    // for layout parameters.
    return ViewDataBinding.<FragmentProModeMainBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view has no parent layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentProModeMainBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_main, null, false, component);
  }

  public static FragmentProModeMainBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_pro_mode_main layout.
    return (FragmentProModeMainBinding)bind(component, view, R.layout.fragment_pro_mode_main);
  }
}
