/*
 * Declares the binding type for the fragment_pro_mode_fn_submenu_wb_confirm layout, which exposes
 * no views or variables of its own. Callers get one from the static inflate or bind factories. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and hand off to the
 * deprecated overloads. Those pass this layout's id to the data binding runtime and return the
 * binding it builds.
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

public abstract class FragmentProModeFnSubmenuWbConfirmBinding extends ViewDataBinding {
  /**
   * Subclasses pass the number of observable slots they watch; the Impl for this layout passes 0.
   */
  protected FragmentProModeFnSubmenuWbConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbConfirmBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // in a hierarchy itself.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbConfirmBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_confirm, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an already inflated copy of this layout; the runtime
    // picks the binding from the given layout id.
    return (FragmentProModeFnSubmenuWbConfirmBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_confirm);
  }
}
