/*
 * Base binding for the memory recall label layout, carrying one bindable int, the label count.
 * Concrete subclasses implement setLabelCount, and getLabelCount returns the stored value. The
 * static inflate and bind methods resolve to R.layout.memory_recall_label_layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class MemoryRecallLabelLayoutBinding extends ViewDataBinding {
  @Bindable
  protected int mLabelCount;

  protected MemoryRecallLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding provides the body.
   */
  public abstract void setLabelCount(int labelCount);

  /**
   * Reads the field directly, so it returns 0 before anything is assigned.
   */
  public int getLabelCount() {
    return mLabelCount;
  }

  @NonNull
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemoryRecallLabelLayoutBinding>inflateInternal(inflater, R.layout.memory_recall_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, and the view is not attached.
    return ViewDataBinding.<MemoryRecallLabelLayoutBinding>inflateInternal(inflater, R.layout.memory_recall_label_layout, null, false, component);
  }

  public static MemoryRecallLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemoryRecallLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view to this type.
    return (MemoryRecallLabelLayoutBinding)bind(component, view, R.layout.memory_recall_label_layout);
  }
}
