/*
 * Gives typed access to the fragment_basic_mode_seamless_point layout, with no view fields or
 * variables declared here. The inflate overloads create that layout and the bind overloads attach
 * to a view already inflated from it. Each overload lacking a component takes DataBindingUtil's
 * default and delegates to the @Deprecated form, which supplies this layout's resource id to
 * ViewDataBinding.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentBasicModeSeamlessPointBinding extends ViewDataBinding {
  /**
   * Only forwards its arguments to ViewDataBinding; no fields are set.
   */
  protected FragmentBasicModeSeamlessPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBasicModeSeamlessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added under root; otherwise root only lends layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicModeSeamlessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeSeamlessPointBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_seamless_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeSeamlessPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false, so the returned root stays detached until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicModeSeamlessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeSeamlessPointBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_seamless_point, null, false, component);
  }

  public static FragmentBasicModeSeamlessPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_basic_mode_seamless_point and casts the binding found
   * for that layout id.
   */
  @Deprecated
  public static FragmentBasicModeSeamlessPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicModeSeamlessPointBinding)bind(component, view, R.layout.fragment_basic_mode_seamless_point);
  }
}
