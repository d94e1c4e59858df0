/*
 * Abstract binding for the fragment_pro_mode_capturing_mode_list layout. It exposes no views and
 * carries four bindable variables: a CameraSettingsModel, a ModeDialUiState, an
 * OrientationViewModel and a ProModeTopPaneUiState. Each variable has an abstract setter filled in
 * by the concrete subclass and a getter that returns the stored reference, which is null until
 * set. The static inflate and bind factories create instances for this layout resource.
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
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeCapturingModeListBinding extends ViewDataBinding {
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected ModeDialUiState mModeDialUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeTopPaneUiState mProModeTopPaneUiState;

  /**
   * This layout has no id-bearing views, so nothing beyond the root and the local field count is
   * passed up.
   */
  protected FragmentProModeCapturingModeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setModeDialUiState(@Nullable ModeDialUiState modeDialUiState);

  @Nullable
  public ModeDialUiState getModeDialUiState() {
    return mModeDialUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setProModeTopPaneUiState(@Nullable ProModeTopPaneUiState proModeTopPaneUiState);

  @Nullable
  public ProModeTopPaneUiState getProModeTopPaneUiState() {
    return mProModeTopPaneUiState;
  }

  @NonNull
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Otherwise root only informs the
    // layout parameters.
    return ViewDataBinding.<FragmentProModeCapturingModeListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must place the returned root.
    return ViewDataBinding.<FragmentProModeCapturingModeListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_list, null, false, component);
  }

  public static FragmentProModeCapturingModeListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeCapturingModeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProModeCapturingModeListBinding)bind(component, view, R.layout.fragment_pro_mode_capturing_mode_list);
  }
}
