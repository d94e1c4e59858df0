/*
 * Declares the binding type for the fragment_view_finder_overlay layout. It carries a nested
 * RecordingInfoBinding and one bindable variable, a ProModeCommonUiState. Callers get an instance
 * from inflate or bind, which forward to inflateInternal or the base bind with the layout id and
 * the default component unless one is given. Subclasses implement setProModeCommonUiState;
 * getProModeCommonUiState returns the protected mProModeCommonUiState field.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;

public abstract class FragmentViewFinderOverlayBinding extends ViewDataBinding {
  /**
   * Binding for the nested recording-info part of the layout, passed in by the subclass and final,
   * so it stays the same for this object's life.
   */
  @NonNull
  public final RecordingInfoBinding recordingInfo;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; recordingInfo must be
   * its already-created nested binding.
   */
  protected FragmentViewFinderOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, RecordingInfoBinding recordingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordingInfo = recordingInfo;
  }

  /**
   * Implemented by the subclass; null is allowed, as the annotation says.
   */
  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    // Null until something assigns the field.
    return mProModeCommonUiState;
  }

  @NonNull
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding created for that layout, typed to this class.
    return ViewDataBinding.<FragmentViewFinderOverlayBinding>inflateInternal(inflater, R.layout.fragment_view_finder_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach give a detached tree, which the caller must add to a container.
    return ViewDataBinding.<FragmentViewFinderOverlayBinding>inflateInternal(inflater, R.layout.fragment_view_finder_overlay, null, false, component);
  }

  public static FragmentViewFinderOverlayBinding bind(@NonNull View view) {
    // view must be the root of a fragment_view_finder_overlay layout; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewFinderOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding for this layout id to this type.
    return (FragmentViewFinderOverlayBinding)bind(component, view, R.layout.fragment_view_finder_overlay);
  }
}
