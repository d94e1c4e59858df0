/*
 * Declares the binding for the dial value layout: left and right arrow buttons, each with its own
 * icon view, and a DialPicker, with no bindable variables. Static factories inflate the layout or
 * bind an inflated view, and the constructor keeps the five views the concrete binding resolves.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.DialPicker;

public abstract class FragmentBasicModeViewDialValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final ImageView arrowLeftIcon;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final ImageView arrowRightIcon;

  @NonNull
  public final DialPicker picker;

  /**
   * Views are stored in the order given. The two arrow buttons share a type, as do the two icons,
   * so swapped arguments would still compile; the subclass must keep this order.
   */
  protected FragmentBasicModeViewDialValueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton arrowLeftButton, ImageView arrowLeftIcon, ImageButton arrowRightButton, ImageView arrowRightIcon, DialPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeftButton = arrowLeftButton;
    this.arrowLeftIcon = arrowLeftIcon;
    this.arrowRightButton = arrowRightButton;
    this.arrowRightIcon = arrowRightIcon;
    this.picker = picker;
  }

  @NonNull
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, as the other overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewDialValueBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached.
    return ViewDataBinding.<FragmentBasicModeViewDialValueBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_value, null, false, component);
  }

  public static FragmentBasicModeViewDialValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeViewDialValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the dial value layout.
    return (FragmentBasicModeViewDialValueBinding)bind(component, view, R.layout.fragment_basic_mode_view_dial_value);
  }
}
