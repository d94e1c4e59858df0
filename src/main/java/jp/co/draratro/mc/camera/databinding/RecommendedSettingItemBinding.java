/*
 * Base binding for the recommended setting item layout. It has no named views and no bindable
 * inputs, so it carries only what ViewDataBinding itself provides, such as the root view. The
 * static inflate overloads reach inflateInternal with the same layout id, and bind attaches to a
 * view already inflated from it.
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

public abstract class RecommendedSettingItemBinding extends ViewDataBinding {
  protected RecommendedSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards its arguments, since the type has no fields of its own to set.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params.
    return ViewDataBinding.<RecommendedSettingItemBinding>inflateInternal(inflater, R.layout.recommended_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<RecommendedSettingItemBinding>inflateInternal(inflater, R.layout.recommended_setting_item, null, false, component);
  }

  public static RecommendedSettingItemBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout id.
    return (RecommendedSettingItemBinding)bind(component, view, R.layout.recommended_setting_item);
  }
}
