/*
 * Holds the manual focus slider views, the far and near press buttons and the seek bar, plus three
 * bound variables: the focus UI state, the bottom pane UI state and an orientation view model.
 * Each variable has a protected field that changes only through its abstract setter and is read
 * back through a plain getter, so callers must use the setters for changes to reach the views. The
 * static factories inflate fragment_pro_mode_mf_slider or attach to an existing view.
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
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.PressButton;
import jp.co.draratro.mc.camera.view.widget.SliderView;

public abstract class FragmentProModeMfSliderBinding extends ViewDataBinding {
  @NonNull
  public final PressButton mfSliderFar;

  @NonNull
  public final PressButton mfSliderNear;

  @NonNull
  public final SliderView mfSliderSeekBar;

  /**
   * Each of the three variables starts null and is independent of the others, so a caller may set
   * them in any order.
   */
  @Bindable
  protected ProModeFocusUiState mProModeFocusUiState;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * Receives the three views already located by the concrete subclass; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentProModeMfSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PressButton mfSliderFar, PressButton mfSliderNear,
      SliderView mfSliderSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mfSliderFar = mfSliderFar;
    this.mfSliderNear = mfSliderNear;
    this.mfSliderSeekBar = mfSliderSeekBar;
  }

  /**
   * Accepts null; the getter returns the value last stored by the implementation.
   */
  public abstract void setProModeFocusUiState(@Nullable ProModeFocusUiState proModeFocusUiState);

  @Nullable
  public ProModeFocusUiState getProModeFocusUiState() {
    return mProModeFocusUiState;
  }

  public abstract void setProModeBottomPaneUiState(
      @Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  @NonNull
  public static FragmentProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentProModeMfSliderBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_mf_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached until added.
    return ViewDataBinding.<FragmentProModeMfSliderBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_mf_slider, null, false, component);
  }

  public static FragmentProModeMfSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeMfSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_pro_mode_mf_slider layout.
    return (FragmentProModeMfSliderBinding)bind(component, view, R.layout.fragment_pro_mode_mf_slider);
  }
}
