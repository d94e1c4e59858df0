/*
 * Typed factories for a binding of the fragment_streaming_mode_video_quality layout, either by
 * inflating it or by attaching to an existing view. Non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or the base bind with this layout id and cast the result to this
 * abstract type.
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

public abstract class FragmentStreamingModeVideoQualityBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots kept by the base class; this layout's
   * implementation passes 0.
   */
  protected FragmentStreamingModeVideoQualityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what to inflate; the binding created for it is returned as this type.
    return ViewDataBinding.<FragmentStreamingModeVideoQualityBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_video_quality, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false leave the new tree unattached, to be added by the caller.
    return ViewDataBinding.<FragmentStreamingModeVideoQualityBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_video_quality, null, false, component);
  }

  public static FragmentStreamingModeVideoQualityBinding bind(@NonNull View view) {
    // view should be the root of a fragment_streaming_mode_video_quality layout; the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreamingModeVideoQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding for this layout id to this type.
    return (FragmentStreamingModeVideoQualityBinding)bind(component, view, R.layout.fragment_streaming_mode_video_quality);
  }
}
