/*
 * Holds the views and data sources of the basic-mode top pane and creates them from the
 * fragment_basic_mode_top_pane layout. The constructor receives eleven child views (buttons, image
 * buttons, two duration rows and two status texture views) and stores them as final fields.
 * Callers supply eight state objects through abstract setters. A subclass implements each setter,
 * and the matching getters return whatever was last stored in the protected @Bindable fields. The
 * inflate and bind factories route through the data-binding library, and the forms without a
 * component use DataBindingUtil's default one.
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
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState;
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.TextTextureView;

public abstract class FragmentBasicModeTopPaneBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and are never reassigned.
   */
  @NonNull
  public final ImageButton displayFlashMode;

  @NonNull
  public final ImageButton flashMode;

  @NonNull
  public final Button menu;

  @NonNull
  public final ImageButton photoLightMode;

  @NonNull
  public final LinearLayout recordingDurationPortrait;

  /**
   * Both status views are TextTextureView rather than plain TextView.
   */
  @NonNull
  public final TextTextureView recordingStatus;

  @NonNull
  public final TextTextureView streamStatus;

  @NonNull
  public final LinearLayout streamingDurationPortrait;

  @NonNull
  public final ImageButton streamingQuickSetting;

  @NonNull
  public final ImageButton videoFpsSetting;

  @NonNull
  public final Button videoSizeSetting;

  /**
   * The eight protected fields are written by the subclass setters and read by the getters below.
   * Each may be null until its setter runs.
   */
  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  @Bindable
  protected BasicModeQuickSettingUiState mBasicModeQuickSettingUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected MacroFallbackUiState mMacroFallbackUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  /**
   * Declared by fully qualified name, unlike the other state types, which are imported.
   */
  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.FlashUiState mFlashUiState;

  /**
   * The view arguments must follow this exact order, since each one is stored in the field of the
   * same name. _localFieldCount goes to the base class, which sizes its observer slots from it.
   */
  protected FragmentBasicModeTopPaneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton displayFlashMode, ImageButton flashMode, Button menu, ImageButton photoLightMode, LinearLayout recordingDurationPortrait, TextTextureView recordingStatus, TextTextureView streamStatus, LinearLayout streamingDurationPortrait, ImageButton streamingQuickSetting, ImageButton videoFpsSetting, Button videoSizeSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayFlashMode = displayFlashMode;
    this.flashMode = flashMode;
    this.menu = menu;
    this.photoLightMode = photoLightMode;
    this.recordingDurationPortrait = recordingDurationPortrait;
    this.recordingStatus = recordingStatus;
    this.streamStatus = streamStatus;
    this.streamingDurationPortrait = streamingDurationPortrait;
    this.streamingQuickSetting = streamingQuickSetting;
    this.videoFpsSetting = videoFpsSetting;
    this.videoSizeSetting = videoSizeSetting;
  }

  /**
   * Abstract: the subclass decides how the value is stored and which rebinds it triggers. Null is
   * allowed.
   */
  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    // Returns the stored reference, or null if no value has been set.
    return mBasicModeCommonUiState;
  }

  public abstract void setBasicModeQuickSettingUiState(@Nullable BasicModeQuickSettingUiState basicModeQuickSettingUiState);

  @Nullable
  public BasicModeQuickSettingUiState getBasicModeQuickSettingUiState() {
    return mBasicModeQuickSettingUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setMacroFallbackUiState(@Nullable MacroFallbackUiState macroFallbackUiState);

  @Nullable
  public MacroFallbackUiState getMacroFallbackUiState() {
    return mMacroFallbackUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  /**
   * Its getter appears further below, after the FlashUiState pair.
   */
  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  public abstract void setFlashUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState);

  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.FlashUiState getFlashUiState() {
    // Null until setFlashUiState has stored a value.
    return mFlashUiState;
  }

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  @NonNull
  public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout parameters; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, using the top-pane layout id.
    return ViewDataBinding.<FragmentBasicModeTopPaneBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_top_pane, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is detached and has no parent parameters, so the caller must add the root view.
    return ViewDataBinding.<FragmentBasicModeTopPaneBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_top_pane, null, false, component);
  }

  public static FragmentBasicModeTopPaneBinding bind(@NonNull View view) {
    // Uses the default component; otherwise identical to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeTopPaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from the top-pane layout.
    return (FragmentBasicModeTopPaneBinding)bind(component, view, R.layout.fragment_basic_mode_top_pane);
  }
}
