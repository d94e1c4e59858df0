/*
 * Gives typed access to the fragment_basic_mode_seamless layout. It holds one view reference, the
 * layout's ScrollView, and seven layout variables of UI-state and view-model types. Each variable
 * has an abstract setter for the concrete binding to implement and a getter that returns the
 * protected field as stored. The static inflate and bind overloads tie the class to this layout's
 * resource id, filling in DataBindingUtil's default component when none is given.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentBasicModeSeamlessBinding extends ViewDataBinding {
  /**
   * This is the only view kept by reference; the concrete binding takes it from slot 1 of its
   * mapped views.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The seven variables are read back through the getters below and are null until set.
   */
  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  @Bindable
  protected BasicModeTopPaneUiState mBasicModeTopPaneUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected LensUiState mLensUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * The name keeps the lowercase l of singlelensModel; the concrete setVariable matches it through
   * BR.singlelensModel.
   */
  @Bindable
  protected SingleLensViewModel mSinglelensModel;

  /**
   * Passes the observed-field count to ViewDataBinding and keeps the ScrollView the subclass
   * supplies.
   */
  protected FragmentBasicModeSeamlessBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  /**
   * Abstract: the getter reads mBasicModeCommonUiState directly, so an implementation must store
   * the value there.
   */
  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  public abstract void setBasicModeTopPaneUiState(@Nullable BasicModeTopPaneUiState basicModeTopPaneUiState);

  @Nullable
  public BasicModeTopPaneUiState getBasicModeTopPaneUiState() {
    return mBasicModeTopPaneUiState;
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

  public abstract void setLensUiState(@Nullable LensUiState lensUiState);

  @Nullable
  public LensUiState getLensUiState() {
    return mLensUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setSinglelensModel(@Nullable SingleLensViewModel singlelensModel);

  @Nullable
  public SingleLensViewModel getSinglelensModel() {
    return mSinglelensModel;
  }

  @NonNull
  public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_basic_mode_seamless under root; attachToRoot decides whether the
   * new view is added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeSeamlessBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_seamless, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and no attaching, so the caller adds getRoot() to a view tree.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeSeamlessBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_seamless, null, false, component);
  }

  public static FragmentBasicModeSeamlessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of a fragment_basic_mode_seamless inflation; the binding found is
   * cast to this type.
   */
  @Deprecated
  public static FragmentBasicModeSeamlessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicModeSeamlessBinding)bind(component, view, R.layout.fragment_basic_mode_seamless);
  }
}
