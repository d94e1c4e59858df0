/*
 * Declares the objects the indicator layout can be bound to, namely indicator UI state,
 * orientation and system status, together with inflate and bind entry points. The fields live here
 * so getters work on the abstract type, and the subclass setters fill them. Each getter returns
 * null until a value has been supplied.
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
import jp.co.draratro.mc.camera.view.uistate.IndicatorUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel;

public abstract class FragmentBasicModeIndicatorBinding extends ViewDataBinding {
  @Bindable
  protected IndicatorUiState mIndicatorUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * Its BR id is systemStatusModel, the last one setVariable tests before returning false.
   */
  @Bindable
  protected SystemStatusModel mSystemStatusModel;

  protected FragmentBasicModeIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class implements this setter, and setVariable with BR.indicatorUiState also
   * reaches it.
   */
  public abstract void setIndicatorUiState(@Nullable IndicatorUiState indicatorUiState);

  @Nullable
  public IndicatorUiState getIndicatorUiState() {
    return mIndicatorUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setSystemStatusModel(@Nullable SystemStatusModel systemStatusModel);

  @Nullable
  public SystemStatusModel getSystemStatusModel() {
    return mSystemStatusModel;
  }

  @NonNull
  public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, then calls the overload that inflates
    // fragment_basic_mode_indicator.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<FragmentBasicModeIndicatorBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false gives a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentBasicModeIndicatorBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_indicator, null, false, component);
  }

  public static FragmentBasicModeIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_basic_mode_indicator. The base lookup returns its
    // binding, which is cast here.
    return (FragmentBasicModeIndicatorBinding)bind(component, view, R.layout.fragment_basic_mode_indicator);
  }
}
