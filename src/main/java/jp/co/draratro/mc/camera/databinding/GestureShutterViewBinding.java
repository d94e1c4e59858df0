/*
 * Base type for the gesture-shutter layout binding; every static inflate and bind method resolves
 * to R.layout.gesture_shutter_view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one. The
 * inflater-only form uses a null parent and attachToRoot false, so the returned view is not
 * attached to anything.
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

public abstract class GestureShutterViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected GestureShutterViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true and a
    // non-null root, the view is added to root.
    return ViewDataBinding.<GestureShutterViewBinding>inflateInternal(inflater, R.layout.gesture_shutter_view, root, attachToRoot, component);
  }

  @NonNull
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GestureShutterViewBinding>inflateInternal(inflater, R.layout.gesture_shutter_view, null, false, component);
  }

  public static GestureShutterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GestureShutterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (GestureShutterViewBinding)bind(component, view, R.layout.gesture_shutter_view);
  }
}
