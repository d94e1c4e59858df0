/*
 * Gives typed access to the quick setting option item layout, whose only named view is a TextView.
 * The layout has no bindable inputs. The inflate overloads reach inflateInternal with the same
 * layout id, and bind attaches to a view already inflated from it.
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

public abstract class QuickSettingOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView optionText;

  protected QuickSettingOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionText = optionText;
  }

  @NonNull
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params.
    return ViewDataBinding.<QuickSettingOptionItemBinding>inflateInternal(inflater, R.layout.quick_setting_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<QuickSettingOptionItemBinding>inflateInternal(inflater, R.layout.quick_setting_option_item, null, false, component);
  }

  public static QuickSettingOptionItemBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickSettingOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout id.
    return (QuickSettingOptionItemBinding)bind(component, view, R.layout.quick_setting_option_item);
  }
}
