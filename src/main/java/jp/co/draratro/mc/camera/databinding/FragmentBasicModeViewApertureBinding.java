/*
 * Declares the binding for the aperture layout, holding the aperture button and two bindable state
 * fields. Its static factories either inflate that layout or attach to an already inflated view,
 * and return the concrete binding the library creates for it. Subclasses supply the setters; the
 * getters return whatever was last stored, or null if nothing was.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ApertureUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public abstract class FragmentBasicModeViewApertureBinding extends ViewDataBinding {
  @NonNull
  public final Button apertureButton;

  @Bindable
  protected ApertureUiState mApertureUiState;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  /**
   * The local field count comes from the subclass and tells the base class how many observables
   * the binding may watch.
   */
  protected FragmentBasicModeViewApertureBinding(Object _bindingComponent, View _root, int _localFieldCount, Button apertureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apertureButton = apertureButton;
  }

  /**
   * Implemented by the concrete binding; getApertureUiState only returns the stored field.
   */
  public abstract void setApertureUiState(@Nullable ApertureUiState apertureUiState);

  @Nullable
  public ApertureUiState getApertureUiState() {
    return mApertureUiState;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  @NonNull
  public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component. With attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewApertureBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_aperture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached.
    return ViewDataBinding.<FragmentBasicModeViewApertureBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_aperture, null, false, component);
  }

  public static FragmentBasicModeViewApertureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeViewApertureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from the aperture
    // layout, so the library returns this binding type for it.
    return (FragmentBasicModeViewApertureBinding)bind(component, view, R.layout.fragment_basic_mode_view_aperture);
  }
}
