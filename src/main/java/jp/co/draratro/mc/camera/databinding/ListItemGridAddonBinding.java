/*
 * Provides the binding type for the grid add-on list item and the static methods that create it.
 * Both inflate paths end in inflateInternal with R.layout.list_item_grid_addon, and both bind
 * paths end in ViewDataBinding.bind with that id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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

public abstract class ListItemGridAddonBinding extends ViewDataBinding {
  protected ListItemGridAddonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Subclasses pass their observed-field count here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGridAddonBinding>inflateInternal(inflater, R.layout.list_item_grid_addon, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemGridAddonBinding>inflateInternal(inflater, R.layout.list_item_grid_addon, null, false, component);
  }

  public static ListItemGridAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGridAddonBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding tied to view and casts it to this type.
    return (ListItemGridAddonBinding)bind(component, view, R.layout.list_item_grid_addon);
  }
}
