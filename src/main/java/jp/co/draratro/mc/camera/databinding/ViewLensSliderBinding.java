/*
 * Base type for the view_lens_slider layout. It exposes the ImageButton found in that layout and
 * two bindable variables whose setters are left to the concrete binding, and it offers static
 * inflate and bind helpers that resolve to that layout. The helpers without a component argument
 * fall back to DataBindingUtil's default component, and inflating without a parent never attaches
 * the result.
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
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel;

public abstract class ViewLensSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton mainCircle;

  @Bindable
  protected LensUiState mLensUiState;

  @Bindable
  protected SingleLensViewModel mSingleLensVm;

  /**
   * The button arrives already located by the subclass. _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected ViewLensSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton mainCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCircle = mainCircle;
  }

  public abstract void setLensUiState(@Nullable LensUiState lensUiState);

  @Nullable
  public LensUiState getLensUiState() {
    return mLensUiState;
  }

  public abstract void setSingleLensVm(@Nullable SingleLensViewModel singleLensVm);

  @Nullable
  public SingleLensViewModel getSingleLensVm() {
    return mSingleLensVm;
  }

  @NonNull
  public static ViewLensSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLensSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_lens_slider and returns its binding. When attachToRoot is true, the
    // inflated tree is added to root.
    return ViewDataBinding.<ViewLensSliderBinding>inflateInternal(inflater, R.layout.view_lens_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLensSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLensSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is created detached and no
    // parent's layout params are applied.
    return ViewDataBinding.<ViewLensSliderBinding>inflateInternal(inflater, R.layout.view_lens_slider, null, false, component);
  }

  public static ViewLensSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLensSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_lens_slider, since bind looks up or creates the
    // binding for that layout.
    return (ViewLensSliderBinding)bind(component, view, R.layout.view_lens_slider);
  }
}
