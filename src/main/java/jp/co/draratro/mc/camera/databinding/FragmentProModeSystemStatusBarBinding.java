/*
 * Declares the typed data-binding holder for the pro-mode system status bar layout: one final
 * field per view with an id, covering the battery group, storage and memory indicators, burst
 * count, resolution, format, geotag, HDR and the remote and endurance icons. It declares no
 * bindable variables, so it only gives typed access to views. The static inflate and bind
 * factories all go through ViewDataBinding with R.layout.fragment_pro_mode_system_status_bar, and
 * the generated subclass fills the fields.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

/**
 * The constructor is protected, so instances come only from the inflate and bind factories below,
 * which build the generated subclass.
 */
public abstract class FragmentProModeSystemStatusBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batteryGroup;

  @NonNull
  public final ImageView batteryImage;

  @NonNull
  public final LinearLayout batteryImageGroup;

  @NonNull
  public final OutlineTextView batteryText;

  @NonNull
  public final ImageView burstCountIcon;

  @NonNull
  public final OutlineTextView burstCountText;

  @NonNull
  public final ImageView enduranceMode;

  @NonNull
  public final ImageView geoTag;

  @NonNull
  public final ImageView hdr;

  @NonNull
  public final LinearLayout leftArea;

  @NonNull
  public final OutlineTextView memory;

  @NonNull
  public final ImageView photoFormat;

  @NonNull
  public final ImageView powerImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView remoteControl;

  @NonNull
  public final OutlineTextView resolution;

  @NonNull
  public final LinearLayout rightArea;

  @NonNull
  public final ImageView storage;

  /**
   * The view parameters come in alphabetical order of field name, not layout order, so the
   * subclass must pass its binding slots in exactly this sequence.
   */
  protected FragmentProModeSystemStatusBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout batteryGroup, ImageView batteryImage,
      LinearLayout batteryImageGroup, OutlineTextView batteryText, ImageView burstCountIcon,
      OutlineTextView burstCountText, ImageView enduranceMode, ImageView geoTag, ImageView hdr,
      LinearLayout leftArea, OutlineTextView memory, ImageView photoFormat, ImageView powerImage,
      ProgressBar progress, ImageView remoteControl, OutlineTextView resolution,
      LinearLayout rightArea, ImageView storage) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryGroup = batteryGroup;
    this.batteryImage = batteryImage;
    this.batteryImageGroup = batteryImageGroup;
    this.batteryText = batteryText;
    this.burstCountIcon = burstCountIcon;
    this.burstCountText = burstCountText;
    this.enduranceMode = enduranceMode;
    this.geoTag = geoTag;
    this.hdr = hdr;
    this.leftArea = leftArea;
    this.memory = memory;
    this.photoFormat = photoFormat;
    this.powerImage = powerImage;
    this.progress = progress;
    this.remoteControl = remoteControl;
    this.resolution = resolution;
    this.rightArea = rightArea;
    this.storage = storage;
  }

  /**
   * This is a shortcut that fills in the app-wide default DataBindingComponent.
   */
  @NonNull
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout into root when attachToRoot is true and returns the
   * binding for the inflated view.
   */
  @Deprecated
  @NonNull
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeSystemStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_system_status_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant passes a null parent and false, so the view is inflated unattached and its layout
   * params are not resolved against any parent.
   */
  @Deprecated
  @NonNull
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeSystemStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_system_status_bar, null, false, component);
  }

  /**
   * This binds a view that is already inflated, using the default component.
   */
  public static FragmentProModeSystemStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeSystemStatusBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_pro_mode_system_status_bar.
    return (FragmentProModeSystemStatusBarBinding)bind(component, view, R.layout.fragment_pro_mode_system_status_bar);
  }
}
