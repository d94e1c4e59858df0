/*
 * Declares what the finder-items layout can be bound to: common basic-mode UI state, camera
 * settings, orientation and viewfinder state. It also offers the usual inflate and bind entry
 * points. The four fields are kept here so that getters work on the abstract type, while storing a
 * value is left to the subclass setters. Each getter returns null until its setter or setVariable
 * has supplied a value.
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
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentBasicModeFinderItemsBinding extends ViewDataBinding {
  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  /**
   * Its BR id is cameraSettingsModel, the second id that setVariable checks.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * Its BR id is viewFinderUiState, the last id setVariable tests before returning false.
   */
  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  protected FragmentBasicModeFinderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class implements this setter, and setVariable also ends up here when given
   * BR.basicModeCommonUiState.
   */
  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  @NonNull
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, then calls the overload that inflates
    // fragment_basic_mode_finder_items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new tree stays
    // detached.
    return ViewDataBinding.<FragmentBasicModeFinderItemsBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_finder_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentBasicModeFinderItemsBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_finder_items, null, false, component);
  }

  public static FragmentBasicModeFinderItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeFinderItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of fragment_basic_mode_finder_items. The binding found
    // for it is cast to this type.
    return (FragmentBasicModeFinderItemsBinding)bind(component, view, R.layout.fragment_basic_mode_finder_items);
  }
}
