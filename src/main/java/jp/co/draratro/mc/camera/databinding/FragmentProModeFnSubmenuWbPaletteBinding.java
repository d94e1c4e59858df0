/*
 * Declares the binding type for the fragment_pro_mode_fn_submenu_wb_palette layout, which has no
 * named views but carries two bindable variables, a CameraStatusModel and a ProModeCommonUiState.
 * The setters are abstract, so the generated subclass decides whether a new value marks the
 * binding dirty. The getters just return the protected fields that the subclass writes. The static
 * inflate and bind factories resolve the layout id, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public abstract class FragmentProModeFnSubmenuWbPaletteBinding extends ViewDataBinding {
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  protected FragmentProModeFnSubmenuWbPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbPaletteBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_palette, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbPaletteBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_palette, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbPaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbPaletteBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an already inflated palette layout; the runtime picks the binding from
    // the layout id.
    return (FragmentProModeFnSubmenuWbPaletteBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_palette);
  }
}
