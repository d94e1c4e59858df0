/*
 * Declares the binding type for the fragment_pro_mode_fn_submenu_wb_fetch layout, which has no
 * named views or variables. Instances come only from the static inflate and bind factories.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which pass this layout's id to the data binding runtime and return the
 * binding it creates.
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

public abstract class FragmentProModeFnSubmenuWbFetchBinding extends ViewDataBinding {
  /**
   * Subclasses report how many observable slots they use; the Impl for this layout passes 0.
   */
  protected FragmentProModeFnSubmenuWbFetchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFetchBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fetch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root view to
    // a hierarchy.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFetchBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fetch, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbFetchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbFetchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated copy of this layout; the runtime chooses the
    // binding from the layout id.
    return (FragmentProModeFnSubmenuWbFetchBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_fetch);
  }
}
