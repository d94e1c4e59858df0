/*
 * Declares the binding for the dial info layout, exposing its description text, its image, its
 * title text and the horizontal scroll container around the title. It has no variables. Static
 * factories inflate the layout or bind an inflated view, and the constructor stores the four views
 * the concrete binding resolves.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentBasicModeViewDialInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final HorizontalScrollView infoTitleContainer;

  /**
   * The four views arrive already resolved and cast by the subclass; none of them is checked for
   * null here.
   */
  protected FragmentBasicModeViewDialInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoDescription, ImageView infoImage, TextView infoTitle, HorizontalScrollView infoTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoDescription = infoDescription;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
    this.infoTitleContainer = infoTitleContainer;
  }

  @NonNull
  public static FragmentBasicModeViewDialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, as the other overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewDialInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeViewDialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached.
    return ViewDataBinding.<FragmentBasicModeViewDialInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_info, null, false, component);
  }

  public static FragmentBasicModeViewDialInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeViewDialInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the dial info layout.
    return (FragmentBasicModeViewDialInfoBinding)bind(component, view, R.layout.fragment_basic_mode_view_dial_info);
  }
}
