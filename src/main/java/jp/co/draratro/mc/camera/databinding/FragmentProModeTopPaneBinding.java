/*
 * Declares the typed data-binding holder for the pro-mode top pane. It exposes eight view fields:
 * the flash, macro, mode and photo-light buttons, the menu button, a cover view, the portrait
 * recording-duration group and the recording status texture. It also exposes ten bindable model
 * and UI-state slots, which cover camera settings and status, flash, macro fallback, the mode
 * dial, orientation, common and top-pane state, and the viewfinder. Each slot is set through an
 * abstract setter and read through a plain getter. The static inflate and bind factories create
 * the concrete binding through ViewDataBinding using R.layout.fragment_pro_mode_top_pane.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.FlashUiState;
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.TextTextureView;

public abstract class FragmentProModeTopPaneBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton flashMode;

  @NonNull
  public final View hideFnMenuCover;

  @NonNull
  public final ImageButton macroIndicator;

  @NonNull
  public final Button menu;

  @NonNull
  public final ImageButton mode;

  @NonNull
  public final ImageButton photoLightMode;

  @NonNull
  public final LinearLayout recordingDurationPortrait;

  @NonNull
  public final TextTextureView recordingStatus;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected FlashUiState mFlashUiState;

  @Bindable
  protected LauncherModel mLauncherModel;

  @Bindable
  protected MacroFallbackUiState mMacroFallbackUiState;

  @Bindable
  protected ModeDialUiState mModeDialUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeTopPaneUiState mProModeTopPaneUiState;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  /**
   * View parameters follow alphabetical field order, and the subclass must pass its slots in this
   * same sequence.
   */
  protected FragmentProModeTopPaneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton flashMode, View hideFnMenuCover, ImageButton macroIndicator,
      Button menu, ImageButton mode, ImageButton photoLightMode,
      LinearLayout recordingDurationPortrait, TextTextureView recordingStatus) {
    // _localFieldCount sets how many observer slots the subclass can register for LiveData or
    // observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.flashMode = flashMode;
    this.hideFnMenuCover = hideFnMenuCover;
    this.macroIndicator = macroIndicator;
    this.menu = menu;
    this.mode = mode;
    this.photoLightMode = photoLightMode;
    this.recordingDurationPortrait = recordingDurationPortrait;
    this.recordingStatus = recordingStatus;
  }

  /**
   * Each abstract setter is where the subclass stores a value, marks it dirty and schedules a
   * rebind. Setting a value here does not change the views until that binding pass runs.
   */
  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  public abstract void setFlashUiState(@Nullable FlashUiState flashUiState);

  public abstract void setLauncherModel(@Nullable LauncherModel launcherModel);

  public abstract void setMacroFallbackUiState(@Nullable MacroFallbackUiState macroFallbackUiState);

  public abstract void setModeDialUiState(@Nullable ModeDialUiState modeDialUiState);

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  public abstract void setProModeTopPaneUiState(
      @Nullable ProModeTopPaneUiState proModeTopPaneUiState);

  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  /**
   * The getters return the protected field directly. They do no copying and take no lock.
   */
  @Nullable
  public LauncherModel getLauncherModel() {
    return mLauncherModel;
  }

  @Nullable
  public ModeDialUiState getModeDialUiState() {
    return mModeDialUiState;
  }

  @Nullable
  public ProModeTopPaneUiState getProModeTopPaneUiState() {
    return mProModeTopPaneUiState;
  }

  @Nullable
  public FlashUiState getFlashUiState() {
    return mFlashUiState;
  }

  @Nullable
  public MacroFallbackUiState getMacroFallbackUiState() {
    return mMacroFallbackUiState;
  }

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  /**
   * This uses the app-wide default DataBindingComponent and passes the parent and attach flag
   * through unchanged.
   */
  @NonNull
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the top-pane layout and returns the binding created for its root
    // view.
    return ViewDataBinding.<FragmentProModeTopPaneBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_top_pane, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent: the result is inflated detached and not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeTopPaneBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_top_pane, null, false, component);
  }

  /**
   * This wraps an existing view inflated from the top-pane layout, using the default component.
   */
  public static FragmentProModeTopPaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeTopPaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from fragment_pro_mode_top_pane.
    return (FragmentProModeTopPaneBinding)bind(component, view, R.layout.fragment_pro_mode_top_pane);
  }
}
