/*
 * Declares the binding type for the fragment_more_mode_selection layout. It exposes the mode
 * selector RecyclerView and the binding of an included basic mode indicator layout as final
 * fields, set once in the constructor. The static inflate and bind overloads either fill in
 * DataBindingUtil's default component or pass the given one on. They reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. There are no
 * bindable variables.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentMoreModeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView modeSelector;

  /**
   * A nested binding, not a view: its own rebinds belong to the included layout, and the subclass
   * forwards invalidation and lifecycle calls to it.
   */
  @NonNull
  public final FragmentBasicModeIndicatorBinding moreIndicator;

  /**
   * The views arrive already looked up, so callers reach them through these fields without
   * searching the hierarchy.
   */
  protected FragmentMoreModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView modeSelector, FragmentBasicModeIndicatorBinding moreIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeSelector = modeSelector;
    this.moreIndicator = moreIndicator;
  }

  @NonNull
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the new view to root and using root only for layout
    // parameters.
    return ViewDataBinding.<FragmentMoreModeSelectionBinding>inflateInternal(inflater, R.layout.fragment_more_mode_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreModeSelectionBinding>inflateInternal(inflater, R.layout.fragment_more_mode_selection, null, false, component);
  }

  public static FragmentMoreModeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreModeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoreModeSelectionBinding)bind(component, view, R.layout.fragment_more_mode_selection);
  }
}
