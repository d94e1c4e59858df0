/*
 * Exposes the two included child bindings of fragment_pro_mode_fn_submenu_wb, one for the palette
 * layout and one for the state-bar layout. It also holds five bindable objects, among them a
 * ProModeWbUiState. The inflate and bind factories resolve the concrete subclass through
 * ViewDataBinding by the layout id. That subclass passes the child bindings into the protected
 * constructor and implements the abstract setters, whose values the getters return.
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
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public abstract class FragmentProModeFnSubmenuWbBinding extends ViewDataBinding {
  /**
   * Holds a child binding, not a view, so that part's variables and pending bindings are managed
   * through the child binding's own methods.
   */
  @NonNull
  public final FragmentProModeFnSubmenuWbPaletteBinding wbSelected;

  @NonNull
  public final FragmentProModeFnSubmenuWbStateBarBinding wbStateBar;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeFnUiState mProModeFnUiState;

  @Bindable
  protected ProModeWbUiState mProModeWbUiState;

  /**
   * Both child bindings are stored once in final fields; _localFieldCount is passed to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected FragmentProModeFnSubmenuWbBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentProModeFnSubmenuWbPaletteBinding wbSelected, FragmentProModeFnSubmenuWbStateBarBinding wbStateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wbSelected = wbSelected;
    this.wbStateBar = wbStateBar;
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

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setProModeFnUiState(@Nullable ProModeFnUiState proModeFnUiState);

  @Nullable
  public ProModeFnUiState getProModeFnUiState() {
    return mProModeFnUiState;
  }

  /**
   * The getter below returns the last ProModeWbUiState stored by the subclass setter, or null
   * before any set.
   */
  public abstract void setProModeWbUiState(@Nullable ProModeWbUiState proModeWbUiState);

  @Nullable
  public ProModeWbUiState getProModeWbUiState() {
    return mProModeWbUiState;
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent; root receives the inflated layout only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root stays detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_pro_mode_fn_submenu_wb; the library's binding
    // for that layout id is cast to this type.
    return (FragmentProModeFnSubmenuWbBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb);
  }
}
