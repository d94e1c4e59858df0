/*
 * Declares the bound type for R.layout.touch_auto_focus_frame_layout, with no views exposed and no
 * bindable variables. Every entry point resolves to one of two calls. inflateInternal inflates the
 * layout and builds the binding, and the base class bind attaches to a tree already inflated from
 * it. The shorter overloads fill in DataBindingUtil's default component.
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

public abstract class TouchAutoFocusFrameLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete binding watches.
   */
  protected TouchAutoFocusFrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root as a child; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<TouchAutoFocusFrameLayoutBinding>inflateInternal(inflater, R.layout.touch_auto_focus_frame_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are ignored and the view is
    // returned detached.
    return ViewDataBinding.<TouchAutoFocusFrameLayoutBinding>inflateInternal(inflater, R.layout.touch_auto_focus_frame_layout, null, false, component);
  }

  public static TouchAutoFocusFrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TouchAutoFocusFrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TouchAutoFocusFrameLayoutBinding)bind(component, view, R.layout.touch_auto_focus_frame_layout);
  }
}
