/*
 * Declares the bound type for R.layout.view_capture_progress. It carries four bindable fields: a
 * camera status model, a capture control UI state, an orientation view model and a view finder UI
 * state. Each field has an abstract setter that the concrete binding must implement and a getter
 * that returns the stored reference directly. The inflate overloads reduce to inflateInternal with
 * either DataBindingUtil's default component or a supplied one. bind wraps a view tree already
 * inflated from this layout.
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
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class ViewCaptureProgressBinding extends ViewDataBinding {
  /**
   * This field is null until setCameraStatusModel stores a value.
   */
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  /**
   * This field is null until setCaptureControlUiState stores a value.
   */
  @Bindable
  protected CaptureControlUiState mCaptureControlUiState;

  /**
   * This field is null until setOrientationViewModel stores a value.
   */
  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * This field is null until setViewFinderUiState stores a value.
   */
  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected ViewCaptureProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding decides what storing a new model triggers; the getter below only reads
   * the field.
   */
  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setCaptureControlUiState(@Nullable CaptureControlUiState captureControlUiState);

  @Nullable
  public CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  @NonNull
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCaptureProgressBinding>inflateInternal(inflater, R.layout.view_capture_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ViewCaptureProgressBinding>inflateInternal(inflater, R.layout.view_capture_progress, null, false, component);
  }

  public static ViewCaptureProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCaptureProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_capture_progress.
    return (ViewCaptureProgressBinding)bind(component, view, R.layout.view_capture_progress);
  }
}
