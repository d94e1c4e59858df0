/*
 * Declares the binding type for the fragment_pro_mode_bottom_area layout. It exposes the included
 * capture button binding and the disp and fn ImageButtons as final fields, and holds five bindable
 * models and UI states that subclasses set. Each variable has an abstract setter and a getter that
 * reads its protected field, so callers and click handlers see whatever the subclass last stored.
 * The static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given. They reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeBottomAreaBinding extends ViewDataBinding {
  /**
   * The binding of an included layout rather than a view; its own variables are set on it, not
   * here.
   */
  @NonNull
  public final FragmentCommonOperationCaptureButtonBinding captureButton;

  /**
   * The subclass's click listener turns a click here into
   * ProModeBottomPaneUiState.onDispButtonClicked.
   */
  @NonNull
  public final ImageButton disp;

  /**
   * The subclass's click listener turns a click here into ProModeCommonUiState.onFnButtonClicked.
   */
  @NonNull
  public final ImageButton fnButton;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * Read at click time by the disp button handler; while it is null, the click does nothing.
   */
  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  /**
   * Read at click time by the fn button handler; while it is null, the click does nothing.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * The views come in already looked up and stay fixed for the binding's lifetime.
   */
  protected FragmentProModeBottomAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentCommonOperationCaptureButtonBinding captureButton, ImageButton disp, ImageButton fnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.disp = disp;
    this.fnButton = fnButton;
  }

  /**
   * Abstract so the concrete binding decides what storing a model involves.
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

  public abstract void setProModeBottomPaneUiState(@Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  @NonNull
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the new view to root and using root only for layout
    // parameters.
    return ViewDataBinding.<FragmentProModeBottomAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_bottom_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeBottomAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_bottom_area, null, false, component);
  }

  public static FragmentProModeBottomAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeBottomAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding for the view before the cast narrows it.
    return (FragmentProModeBottomAreaBinding)bind(component, view, R.layout.fragment_pro_mode_bottom_area);
  }
}
