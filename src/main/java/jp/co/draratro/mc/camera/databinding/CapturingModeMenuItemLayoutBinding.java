/*
 * Binds capturing_mode_menu_item_layout with no variables, so all it gives is typed access to the
 * inflated root view. Every static inflate and bind method ends at that one layout id, and the
 * short forms add the default component from DataBindingUtil.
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

public abstract class CapturingModeMenuItemLayoutBinding extends ViewDataBinding {
  protected CapturingModeMenuItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<CapturingModeMenuItemLayoutBinding>inflateInternal(inflater, R.layout.capturing_mode_menu_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because no parent is passed, the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<CapturingModeMenuItemLayoutBinding>inflateInternal(inflater, R.layout.capturing_mode_menu_item_layout, null, false, component);
  }

  public static CapturingModeMenuItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapturingModeMenuItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from capturing_mode_menu_item_layout.
    return (CapturingModeMenuItemLayoutBinding)bind(component, view, R.layout.capturing_mode_menu_item_layout);
  }
}
