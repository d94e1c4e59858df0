/*
 * Declares the typed binding for the fragment_common_operation_capture_button layout. It gives
 * code access to seven capture-related views and holds seven bindable models and UI states for a
 * generated subclass to apply. Each variable pairs an abstract setter, supplied by the subclass,
 * with a getter that returns the stored protected field. Static inflate and bind methods create
 * the binding from the layout resource or from an existing view. The shorter overloads supply the
 * default binding component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import jp.co.draratro.mc.camera.view.widget.CaptureButton;
import jp.co.draratro.mc.camera.view.widget.PushImageButton;

/**
 * Instances are obtained through inflate or bind, because the constructor is protected.
 */
public abstract class FragmentCommonOperationCaptureButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout captureRoot;

  @NonNull
  public final PushImageButton continuousShooting;

  @NonNull
  public final PushImageButton recording;

  @NonNull
  public final CaptureButton selfTimer;

  @NonNull
  public final ImageView selfTimerButtonTime;

  @NonNull
  public final CaptureButton singleShooting;

  @NonNull
  public final PushImageButton streaming;

  /**
   * The variable fields are protected so the subclass setters can write them; every getter below
   * only reads them back, null until set.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected MessageUiState mMessageUiState;

  @Bindable
  protected CaptureControlUiState mCaptureControlUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount sizes the base class's
   * table of observed slots.
   */
  protected FragmentCommonOperationCaptureButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout captureRoot, PushImageButton continuousShooting,
      PushImageButton recording, CaptureButton selfTimer, ImageView selfTimerButtonTime,
      CaptureButton singleShooting, PushImageButton streaming) {
    // The base constructor runs before any view field is assigned, so it cannot see these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.captureRoot = captureRoot;
    this.continuousShooting = continuousShooting;
    this.recording = recording;
    this.selfTimer = selfTimer;
    this.selfTimerButtonTime = selfTimerButtonTime;
    this.singleShooting = singleShooting;
    this.streaming = streaming;
  }

  /**
   * Each setter is abstract and has a matching getter that only reads the field the subclass
   * stores.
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

  public abstract void setMessageUiState(@Nullable MessageUiState messageUiState);

  @Nullable
  public MessageUiState getMessageUiState() {
    return mMessageUiState;
  }

  public abstract void setCaptureControlUiState(@Nullable CaptureControlUiState captureControlUiState);

  @Nullable
  public CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() for the component.
   */
  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_common_operation_capture_button, attaching to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentCommonOperationCaptureButtonBinding>inflateInternal(inflater, R.layout.fragment_common_operation_capture_button, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated without parent layout params and left
    // unattached.
    return ViewDataBinding.<FragmentCommonOperationCaptureButtonBinding>inflateInternal(inflater, R.layout.fragment_common_operation_capture_button, null, false, component);
  }

  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout, since bind looks the binding up
    // by that layout id.
    return (FragmentCommonOperationCaptureButtonBinding)bind(component, view, R.layout.fragment_common_operation_capture_button);
  }
}
