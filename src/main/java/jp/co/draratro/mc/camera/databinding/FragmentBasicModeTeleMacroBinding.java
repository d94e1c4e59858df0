/*
 * Gives typed access to the fragment_basic_mode_tele_macro layout, which exposes no views or
 * variables. Inflation and binding both go through the data-binding library, keyed by that layout
 * id. Overloads without a component argument supply DataBindingUtil's default component.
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

public abstract class FragmentBasicModeTeleMacroBinding extends ViewDataBinding {
  /**
   * The base class allocates one observer slot per local field counted here.
   */
  protected FragmentBasicModeTeleMacroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path arrives here with the tele-macro layout id.
    return ViewDataBinding.<FragmentBasicModeTeleMacroBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_tele_macro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must insert the returned root view.
    return ViewDataBinding.<FragmentBasicModeTeleMacroBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_tele_macro, null, false, component);
  }

  public static FragmentBasicModeTeleMacroBinding bind(@NonNull View view) {
    // Shorthand that fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeTeleMacroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the tele-macro layout.
    return (FragmentBasicModeTeleMacroBinding)bind(component, view, R.layout.fragment_basic_mode_tele_macro);
  }
}
