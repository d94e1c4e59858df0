/*
 * Declares the binding type for list_item_basic_dial_thumbnail_picker and its static factories.
 * Each inflate overload resolves to inflateInternal with
 * R.layout.list_item_basic_dial_thumbnail_picker. Each bind overload resolves to
 * ViewDataBinding.bind on an already inflated view. The forms without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that accept one.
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

public abstract class ListItemBasicDialThumbnailPickerBinding extends ViewDataBinding {
  protected ListItemBasicDialThumbnailPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes attachToRoot through unchanged; with true and a non-null root, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBasicDialThumbnailPickerBinding>inflateInternal(inflater, R.layout.list_item_basic_dial_thumbnail_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ListItemBasicDialThumbnailPickerBinding>inflateInternal(inflater, R.layout.list_item_basic_dial_thumbnail_picker, null, false, component);
  }

  public static ListItemBasicDialThumbnailPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBasicDialThumbnailPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the existing binding for view and casts it to this type.
    return (ListItemBasicDialThumbnailPickerBinding)bind(component, view, R.layout.list_item_basic_dial_thumbnail_picker);
  }
}
