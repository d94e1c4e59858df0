/*
 * Provides the typed binding for the fragment_basic_mode_thumbnail_picker layout, with no exposed
 * views or variables. The inflate overloads build views through the data-binding library, and the
 * bind overloads wrap a view already inflated. Overloads lacking a component argument pass
 * DataBindingUtil's default component, so all forms behave alike apart from that argument.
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

public abstract class FragmentBasicModeThumbnailPickerBinding extends ViewDataBinding {
  /**
   * The base class reserves one observer slot for each counted local field.
   */
  protected FragmentBasicModeThumbnailPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root. A non-null root still sets layout
    // parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the thumbnail-picker layout id.
    return ViewDataBinding.<FragmentBasicModeThumbnailPickerBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_thumbnail_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached and has no parent parameters; the caller must add the root view.
    return ViewDataBinding.<FragmentBasicModeThumbnailPickerBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_thumbnail_picker, null, false, component);
  }

  public static FragmentBasicModeThumbnailPickerBinding bind(@NonNull View view) {
    // Equivalent to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeThumbnailPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from the thumbnail-picker layout for the cast to succeed.
    return (FragmentBasicModeThumbnailPickerBinding)bind(component, view, R.layout.fragment_basic_mode_thumbnail_picker);
  }
}
