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
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentCommonOperationCaptureStateBinding extends ViewDataBinding {
  /**
   * Set through setCameraSettingsModel and null until then; the getter returns it as is.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeFinderOverlayUiState mProModeFinderOverlayUiState;

  protected FragmentCommonOperationCaptureStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which also calls it from setVariable for
   * BR.cameraSettingsModel.
   */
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

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setProModeFinderOverlayUiState(@Nullable ProModeFinderOverlayUiState proModeFinderOverlayUiState);

  @Nullable
  public ProModeFinderOverlayUiState getProModeFinderOverlayUiState() {
    return mProModeFinderOverlayUiState;
  }

  @NonNull
  public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_common_operation_capture_state under root and
    // returns the binding made for it, typed here as this class.
    return ViewDataBinding.<FragmentCommonOperationCaptureStateBinding>inflateInternal(inflater, R.layout.fragment_common_operation_capture_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentCommonOperationCaptureStateBinding>inflateInternal(inflater, R.layout.fragment_common_operation_capture_state, null, false, component);
  }

  public static FragmentCommonOperationCaptureStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonOperationCaptureStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (FragmentCommonOperationCaptureStateBinding)bind(component, view, R.layout.fragment_common_operation_capture_state);
  }
}
