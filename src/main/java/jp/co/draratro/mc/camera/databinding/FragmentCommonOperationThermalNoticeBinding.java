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
import jp.co.draratro.mc.camera.view.uistate.ThermalUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;

public abstract class FragmentCommonOperationThermalNoticeBinding extends ViewDataBinding {
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  /**
   * Null until setThermalUiState is called; getThermalUiState returns whatever was stored,
   * including null.
   */
  @Bindable
  protected ThermalUiState mThermalUiState;

  protected FragmentCommonOperationThermalNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  /**
   * Implemented by the concrete binding; setVariable with BR.thermalUiState routes here as well.
   */
  public abstract void setThermalUiState(@Nullable ThermalUiState thermalUiState);

  @Nullable
  public ThermalUiState getThermalUiState() {
    return mThermalUiState;
  }

  @NonNull
  public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false still lets that parent supply layout parameters
    // without adding the view to it.
    return ViewDataBinding.<FragmentCommonOperationThermalNoticeBinding>inflateInternal(inflater, R.layout.fragment_common_operation_thermal_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonOperationThermalNoticeBinding>inflateInternal(inflater, R.layout.fragment_common_operation_thermal_notice, null, false, component);
  }

  public static FragmentCommonOperationThermalNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonOperationThermalNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_common_operation_thermal_notice.
    return (FragmentCommonOperationThermalNoticeBinding)bind(component, view, R.layout.fragment_common_operation_thermal_notice);
  }
}
