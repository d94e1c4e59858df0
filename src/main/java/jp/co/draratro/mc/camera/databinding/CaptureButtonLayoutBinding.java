/*
 * Connects the capture_button_layout to seven view-state objects through the AndroidX data binding
 * library. The class keeps one @Bindable field for each state object and a getter for each, and
 * leaves every setter to a subclass. Its static inflate and bind methods all end at
 * R.layout.capture_button_layout; the short forms add the default component from DataBindingUtil.
 * A caller first gets a binding from inflate or bind, then hands it the state objects through the
 * setters or through setVariable in the subclass.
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
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.MessageUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * Each getter only returns the protected field, so the subclass setters must write these fields
 * for the getters to see new values.
 */
public abstract class CaptureButtonLayoutBinding extends ViewDataBinding {
  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected CaptureControlUiState mCaptureControlUiState;

  @Bindable
  protected MessageUiState mMessageUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * _localFieldCount tells the base class how many observable fields the binding watches; the
   * subclass passes 0.
   */
  protected CaptureButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides what a new state object triggers; the subclass here only stores it in the
   * field.
   */
  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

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

  public abstract void setCaptureControlUiState(@Nullable CaptureControlUiState captureControlUiState);

  @Nullable
  public CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }

  public abstract void setMessageUiState(@Nullable MessageUiState messageUiState);

  @Nullable
  public MessageUiState getMessageUiState() {
    return mMessageUiState;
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

  /**
   * Forwards root and attachToRoot unchanged and fills in the default binding component.
   */
  @NonNull
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates capture_button_layout under root and returns its binding; when
    // attachToRoot is false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<CaptureButtonLayoutBinding>inflateInternal(inflater, R.layout.capture_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the new view stays detached, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, the same as the two-argument form.
    return ViewDataBinding.<CaptureButtonLayoutBinding>inflateInternal(inflater, R.layout.capture_button_layout, null, false, component);
  }

  public static CaptureButtonLayoutBinding bind(@NonNull View view) {
    // Works on a view that was already inflated, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from capture_button_layout, because the base bind
    // creates the binding from that layout id.
    return (CaptureButtonLayoutBinding)bind(component, view, R.layout.capture_button_layout);
  }
}
