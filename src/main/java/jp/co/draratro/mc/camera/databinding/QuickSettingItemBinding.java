/*
 * Holds typed references to the views of the quick_setting_item layout and gives two ways to get
 * one: inflate the layout fresh, or bind a view that is already inflated. Every inflate overload
 * ends in inflateInternal with the same layout id. Every bind overload ends in the base bind. So
 * the object returned is whatever the data binding component creates for that layout. The view
 * fields are final and are set once by the subclass constructor, and this class keeps no other
 * state.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;

/**
 * Abstract because the subclass supplies the rebind logic; callers normally hold this type, not
 * the concrete one.
 */
public abstract class QuickSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton itemInfo;

  @NonNull
  public final RecyclerView itemOptions;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout quickSetting;

  @NonNull
  public final TextView selectedOption;

  @NonNull
  public final RecyclerView streamingItemOptions;

  @NonNull
  public final TextView streamingItemTitle;

  @NonNull
  public final ConstraintLayout streamingQuickSetting;

  @NonNull
  public final ConstraintLayout titleArea;

  /**
   * The subclass passes each view already cast to its type. The parameter order must match the
   * order of that call, because the two RecyclerViews, the two title TextViews or the three
   * ConstraintLayouts would swap silently if misordered.
   */
  protected QuickSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton itemInfo, RecyclerView itemOptions, TextView itemTitle,
      ConstraintLayout quickSetting, TextView selectedOption, RecyclerView streamingItemOptions,
      TextView streamingItemTitle, ConstraintLayout streamingQuickSetting,
      ConstraintLayout titleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfo = itemInfo;
    this.itemOptions = itemOptions;
    this.itemTitle = itemTitle;
    this.quickSetting = quickSetting;
    this.selectedOption = selectedOption;
    this.streamingItemOptions = streamingItemOptions;
    this.streamingItemTitle = streamingItemTitle;
    this.streamingQuickSetting = streamingQuickSetting;
    this.titleArea = titleArea;
  }

  @NonNull
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, with the component taken from DataBindingUtil's
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When root is null, the
    // parameters from the layout's root element are not resolved against a parent.
    return ViewDataBinding.<QuickSettingItemBinding>inflateInternal(inflater, R.layout.quick_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root-taking overload, but the result is never attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<QuickSettingItemBinding>inflateInternal(inflater, R.layout.quick_setting_item, null, false, component);
  }

  @NonNull
  public static QuickSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from quick_setting_item; the base bind is given that
    // layout id to find the matching binding.
    return (QuickSettingItemBinding)bind(component, view, R.layout.quick_setting_item);
  }
}
