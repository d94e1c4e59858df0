/*
 * Declares the binding type for the fragment_pro_mode_options_dial layout, which includes five
 * child layouts and carries five bindable view-state variables. Each included layout is exposed as
 * a final field holding that child's own binding, so callers reach its views and variables through
 * this one object. The constructor receives the child bindings from the generated subclass, which
 * takes them from its mapped-bindings array. The setters are abstract so the subclass decides
 * which variable changes mark the layout dirty, and the getters return the protected fields it
 * writes. The static inflate and bind factories resolve the layout id, using the default component
 * when none is passed.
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
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeOptionsDialBinding extends ViewDataBinding {
  /**
   * Binding of the included fragment_pro_mode_ev_slider layout; the subclass's executeBindings
   * sets its root's visibility from the EV-submenu state.
   */
  @NonNull
  public final FragmentProModeEvSliderBinding evSubmenu;

  @NonNull
  public final FragmentBasicModeViewDialInfoBinding infoArea;

  /**
   * Binding of the included fragment_pro_mode_view_dial layout, whose root visibility the subclass
   * drives from the ISO-submenu state.
   */
  @NonNull
  public final FragmentProModeViewDialBinding isoSubmenu;

  @NonNull
  public final FragmentBasicModeViewDialTitleBinding titleArea;

  /**
   * Binding of the included fragment_basic_mode_view_dial_value layout, whose root visibility
   * follows the popup Fn submenu state in the subclass.
   */
  @NonNull
  public final FragmentBasicModeViewDialValueBinding valueArea;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * The subclass's setter for this variable is the only one that triggers a rebind, and all three
   * submenu visibilities are read from it.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeFnUiState mProModeFnUiState;

  @Bindable
  protected ProModeWbUiState mProModeWbUiState;

  /**
   * Child bindings arrive in alphabetical parameter order, not include order; the subclass maps
   * bindings[5], [3], [4], [1] and [2] onto them.
   */
  protected FragmentProModeOptionsDialBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentProModeEvSliderBinding evSubmenu, FragmentBasicModeViewDialInfoBinding infoArea, FragmentProModeViewDialBinding isoSubmenu, FragmentBasicModeViewDialTitleBinding titleArea, FragmentBasicModeViewDialValueBinding valueArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evSubmenu = evSubmenu;
    this.infoArea = infoArea;
    this.isoSubmenu = isoSubmenu;
    this.titleArea = titleArea;
    this.valueArea = valueArea;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setProModeFnUiState(@Nullable ProModeFnUiState proModeFnUiState);

  @Nullable
  public ProModeFnUiState getProModeFnUiState() {
    return mProModeFnUiState;
  }

  public abstract void setProModeWbUiState(@Nullable ProModeWbUiState proModeWbUiState);

  @Nullable
  public ProModeWbUiState getProModeWbUiState() {
    return mProModeWbUiState;
  }

  @NonNull
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeOptionsDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_options_dial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent, no attach, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<FragmentProModeOptionsDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_options_dial, null, false, component);
  }

  public static FragmentProModeOptionsDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeOptionsDialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProModeOptionsDialBinding)bind(component, view, R.layout.fragment_pro_mode_options_dial);
  }
}
