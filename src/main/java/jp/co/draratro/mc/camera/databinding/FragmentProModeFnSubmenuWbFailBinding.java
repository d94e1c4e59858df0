/*
 * Declares the binding type for the fragment_pro_mode_fn_submenu_wb_fail layout, a layout with no
 * named views or variables. The static inflate and bind factories are the only way to obtain it.
 * Those that omit a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which pass the layout id to the data binding runtime.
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

public abstract class FragmentProModeFnSubmenuWbFailBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable slots to reserve; the Impl for
   * this layout passes 0.
   */
  protected FragmentProModeFnSubmenuWbFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFailBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned root is detached and must be added
    // by the caller.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFailBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fail, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout already inflated; the runtime resolves the
    // binding from the layout id.
    return (FragmentProModeFnSubmenuWbFailBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_fail);
  }
}
