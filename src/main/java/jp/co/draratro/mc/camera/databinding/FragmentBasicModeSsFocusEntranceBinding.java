/*
 * Creates or attaches the binding object for one fragment layout, which exposes no views and no
 * variables. Each factory ends in the data-binding library. The inflate forms build views from the
 * layout id, and the bind forms wrap a view already inflated from it. The forms without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class FragmentBasicModeSsFocusEntranceBinding extends ViewDataBinding {
  /**
   * The base class sizes its observer slots from the field count passed here.
   */
  protected FragmentBasicModeSsFocusEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters. With a null parent,
    // neither happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_basic_mode_ss_focus_entrance; inflateInternal
    // returns the binding the library builds for it.
    return ViewDataBinding.<FragmentBasicModeSsFocusEntranceBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_ss_focus_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentBasicModeSsFocusEntranceBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_ss_focus_entrance, null, false, component);
  }

  public static FragmentBasicModeSsFocusEntranceBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeSsFocusEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentBasicModeSsFocusEntranceBinding)bind(component, view, R.layout.fragment_basic_mode_ss_focus_entrance);
  }
}
