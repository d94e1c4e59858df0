/*
 * Exposes the root and two row LinearLayouts of fragment_pro_mode_fn_area as typed fields. It also
 * holds six bindable objects: camera settings, camera status, orientation and three UI states.
 * Callers get an instance from inflate or bind, and each of these resolves through ViewDataBinding
 * by the layout id. The concrete subclass fills the view fields via the protected constructor and
 * implements the abstract setters, whose stored values the getters return.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeFnAreaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fnRoot;

  @NonNull
  public final LinearLayout fnRow1;

  @NonNull
  public final LinearLayout fnRow2;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeFnUiState mProModeFnUiState;

  /**
   * fnRoot, fnRow1 and fnRow2 are final and set only here; _localFieldCount is the number of
   * observable fields the subclass asks ViewDataBinding to track.
   */
  protected FragmentProModeFnAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fnRoot, LinearLayout fnRow1, LinearLayout fnRow2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fnRoot = fnRoot;
    this.fnRow1 = fnRow1;
    this.fnRow2 = fnRow2;
  }

  /**
   * Each getter after an abstract setter reads the matching protected field directly, so it
   * returns null until the subclass setter has stored a value.
   */
  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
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

  public abstract void setProModeBottomPaneUiState(@Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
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

  @NonNull
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default DataBindingComponent and forwards to the deprecated overload, which
    // adds the inflated layout to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for that
    // layout id, cast to this type.
    return ViewDataBinding.<FragmentProModeFnAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout's root is left detached and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<FragmentProModeFnAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_area, null, false, component);
  }

  public static FragmentProModeFnAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_pro_mode_fn_area; the returned binding is cast
    // to this type.
    return (FragmentProModeFnAreaBinding)bind(component, view, R.layout.fragment_pro_mode_fn_area);
  }
}
