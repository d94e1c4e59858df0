/*
 * Binds fragment_basic_mode_bottom_pane with no variables, so all it gives is typed access to the
 * inflated root. Every static inflate and bind method ends at that layout id, and the short forms
 * add the default component from DataBindingUtil.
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

public abstract class FragmentBasicModeBottomPaneBinding extends ViewDataBinding {
  protected FragmentBasicModeBottomPaneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the view stays detached
    // from it.
    return ViewDataBinding.<FragmentBasicModeBottomPaneBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_bottom_pane, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentBasicModeBottomPaneBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_bottom_pane, null, false, component);
  }

  public static FragmentBasicModeBottomPaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeBottomPaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_basic_mode_bottom_pane.
    return (FragmentBasicModeBottomPaneBinding)bind(component, view, R.layout.fragment_basic_mode_bottom_pane);
  }
}
