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

public abstract class FragmentMemoryRecallBinding extends ViewDataBinding {
  /**
   * A primitive int, so it reads 0 until set and can never be null.
   */
  @Bindable
  protected int mLabelCount;

  protected FragmentMemoryRecallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * setVariable with BR.labelCount unboxes its argument and calls this.
   */
  public abstract void setLabelCount(int labelCount);

  public int getLabelCount() {
    return mLabelCount;
  }

  @NonNull
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_memory_recall through inflateInternal and returns the binding
    // typed as this class.
    return ViewDataBinding.<FragmentMemoryRecallBinding>inflateInternal(inflater, R.layout.fragment_memory_recall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemoryRecallBinding>inflateInternal(inflater, R.layout.fragment_memory_recall, null, false, component);
  }

  public static FragmentMemoryRecallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemoryRecallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemoryRecallBinding)bind(component, view, R.layout.fragment_memory_recall);
  }
}
