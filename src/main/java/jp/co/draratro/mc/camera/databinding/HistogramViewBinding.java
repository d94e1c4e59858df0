/*
 * Declares the binding type for R.layout.histogram_view and the static factories that produce it.
 * Every inflate overload ends in inflateInternal with that layout id. Both bind overloads end in
 * the library's bind for a view already inflated from it. The forms that omit a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HistogramViewBinding extends ViewDataBinding {
  protected HistogramViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HistogramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the process-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistogramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistogramViewBinding>inflateInternal(inflater, R.layout.histogram_view, root, attachToRoot, component);
  }

  @NonNull
  public static HistogramViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistogramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated layout is neither attached nor given parent layout params.
    return ViewDataBinding.<HistogramViewBinding>inflateInternal(inflater, R.layout.histogram_view, null, false, component);
  }

  public static HistogramViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistogramViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the existing binding for view and casts it to this type.
    return (HistogramViewBinding)bind(component, view, R.layout.histogram_view);
  }
}
