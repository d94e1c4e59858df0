/*
 * Declares the views of the pro mode mf slider layout, a Space anchor and an included slider
 * binding, plus one bindable ProModeCommonUiState variable whose setter the concrete subclass
 * supplies. The static inflate and bind overloads all resolve to the pro_mode_mf_slider layout,
 * and use DataBindingUtil's default component when none is given.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;

public abstract class ProModeMfSliderBinding extends ViewDataBinding {
  @NonNull
  public final Space mfAnchor;

  /**
   * This is the included layout's own binding, so its views and variables are reached through it
   * rather than through this class.
   */
  @NonNull
  public final FragmentProModeMfSliderBinding mfSlider;

  /**
   * Held here so getProModeCommonUiState works for every subclass; only the subclass setter writes
   * it.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  protected ProModeMfSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space mfAnchor, FragmentProModeMfSliderBinding mfSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mfAnchor = mfAnchor;
    this.mfSlider = mfSlider;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  @NonNull
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params; with true the inflated view is
    // added to it.
    return ViewDataBinding.<ProModeMfSliderBinding>inflateInternal(inflater, R.layout.pro_mode_mf_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProModeMfSliderBinding>inflateInternal(inflater, R.layout.pro_mode_mf_slider, null, false, component);
  }

  @NonNull
  public static ProModeMfSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeMfSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to this layout.
    return (ProModeMfSliderBinding)bind(component, view, R.layout.pro_mode_mf_slider);
  }
}
