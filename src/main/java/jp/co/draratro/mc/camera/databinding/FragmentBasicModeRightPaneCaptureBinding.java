/*
 * Gives typed access to the fragment_basic_mode_right_pane_capture layout. It holds final
 * references to nine views, one of which is a nested FragmentCommonOperationCaptureButtonBinding
 * rather than a View, and eight layout variables of view-model and UI-state types. Subclasses pass
 * the views in through the constructor and must implement each setter, while the getters here only
 * return the protected fields. The static inflate and bind overloads resolve to this layout's
 * resource id and return the binding for it.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.contentsview.ContentsContainer;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState;
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.PushImageButton;

public abstract class FragmentBasicModeRightPaneCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Space anchor;

  @NonNull
  public final ImageButton audioMute;

  /**
   * This is the binding of a nested layout, not a View; its views are reached through that
   * object's own fields.
   */
  @NonNull
  public final FragmentCommonOperationCaptureButtonBinding captureButtons;

  @NonNull
  public final ContentsContainer contentsContainer;

  @NonNull
  public final ImageButton facing;

  @NonNull
  public final PushImageButton pause;

  /**
   * Separate from ViewDataBinding.getRoot(), which returns the _root constructor argument; the
   * subclass chooses the view for each.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PushImageButton snapshot;

  @NonNull
  public final ImageButton teleMacroStillVideoSwitchButton;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  @Bindable
  protected CaptureControlUiState mCaptureControlUiState;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected YoutubeLiveChatUiState mYoutubeLiveChatUiState;

  @Bindable
  protected LensUiState mLensUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected TeleMacroUiState mTeleMacroUiState;

  /**
   * Stores the views the subclass located in the layout; _localFieldCount sizes ViewDataBinding's
   * table of observed fields.
   */
  protected FragmentBasicModeRightPaneCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, Space anchor, ImageButton audioMute, FragmentCommonOperationCaptureButtonBinding captureButtons, ContentsContainer contentsContainer, ImageButton facing, PushImageButton pause, ConstraintLayout root, PushImageButton snapshot, ImageButton teleMacroStillVideoSwitchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.audioMute = audioMute;
    this.captureButtons = captureButtons;
    this.contentsContainer = contentsContainer;
    this.facing = facing;
    this.pause = pause;
    this.root = root;
    this.snapshot = snapshot;
    this.teleMacroStillVideoSwitchButton = teleMacroStillVideoSwitchButton;
  }

  /**
   * The concrete binding implements this. getOrientationViewModel reads only
   * mOrientationViewModel, so the setter has to store the value there for the pair to agree.
   */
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
   * Follows the same contract as the other setters: null is allowed, and the getter returns the
   * field the implementation fills.
   */
  public abstract void setCaptureControlUiState(@Nullable CaptureControlUiState captureControlUiState);

  @Nullable
  public CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setYoutubeLiveChatUiState(@Nullable YoutubeLiveChatUiState youtubeLiveChatUiState);

  @Nullable
  public YoutubeLiveChatUiState getYoutubeLiveChatUiState() {
    return mYoutubeLiveChatUiState;
  }

  public abstract void setLensUiState(@Nullable LensUiState lensUiState);

  @Nullable
  public LensUiState getLensUiState() {
    return mLensUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setTeleMacroUiState(@Nullable TeleMacroUiState teleMacroUiState);

  @Nullable
  public TeleMacroUiState getTeleMacroUiState() {
    return mTeleMacroUiState;
  }

  /**
   * Fills in DataBindingUtil's default component and forwards to the overload below.
   */
  @NonNull
  public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_basic_mode_right_pane_capture. With attachToRoot true the result is
   * added under root; with false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeRightPaneCaptureBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_right_pane_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() into a view tree.
   */
  @NonNull
  @Deprecated
  public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeRightPaneCaptureBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_right_pane_capture, null, false, component);
  }

  public static FragmentBasicModeRightPaneCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should come from this layout; the result of ViewDataBinding.bind for its id is cast
   * to this type.
   */
  @Deprecated
  public static FragmentBasicModeRightPaneCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicModeRightPaneCaptureBinding)bind(component, view, R.layout.fragment_basic_mode_right_pane_capture);
  }
}
