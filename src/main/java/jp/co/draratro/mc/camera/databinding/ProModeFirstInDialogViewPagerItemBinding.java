/*
 * Declares the typed view references for the pro mode first-in dialog pager item layout, along
 * with the static entry points that produce an instance of it. Every inflate overload ends in
 * inflateInternal with that layout id. Both bind overloads look up the binding for an existing
 * view of that layout. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class ProModeFirstInDialogViewPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * The view fields are final and set only here; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected ProModeFirstInDialogViewPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, ScrollView scrollView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.scrollView = scrollView;
    this.title = title;
  }

  @NonNull
  public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProModeFirstInDialogViewPagerItemBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog_view_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to anything and no parent layout
    // params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProModeFirstInDialogViewPagerItemBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog_view_pager_item, null, false, component);
  }

  @NonNull
  public static ProModeFirstInDialogViewPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFirstInDialogViewPagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the lookup is keyed on the
    // layout id.
    return (ProModeFirstInDialogViewPagerItemBinding)bind(component, view, R.layout.pro_mode_first_in_dialog_view_pager_item);
  }
}
