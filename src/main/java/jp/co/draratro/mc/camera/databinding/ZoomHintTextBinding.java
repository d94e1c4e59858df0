/*
 * Base type for the zoom_hint_text layout. It exposes the hint TextView and six bindable
 * variables, each with a getter that returns the stored field and an abstract setter left to the
 * concrete binding. The static inflate and bind helpers resolve to that layout, and the short
 * forms use DataBindingUtil's default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class ZoomHintTextBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor and fixed for the life of the binding.
   */
  @NonNull
  public final TextView hintText;

  @Bindable
  protected BasicModeColorToneProfileUiState mBasicModeColorToneProfileUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected LensUiState mLensUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  @Bindable
  protected ZoomHintTextUiState mZoomHintTextUiState;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for LiveData or
   * observable fields.
   */
  protected ZoomHintTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
  }

  public abstract void setBasicModeColorToneProfileUiState(@Nullable BasicModeColorToneProfileUiState basicModeColorToneProfileUiState);

  @Nullable
  public BasicModeColorToneProfileUiState getBasicModeColorToneProfileUiState() {
    return mBasicModeColorToneProfileUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setLensUiState(@Nullable LensUiState lensUiState);

  @Nullable
  public LensUiState getLensUiState() {
    return mLensUiState;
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

  /**
   * The concrete setter decides whether a change triggers a rebind. The getter below only returns
   * the last stored value.
   */
  public abstract void setZoomHintTextUiState(@Nullable ZoomHintTextUiState zoomHintTextUiState);

  @Nullable
  public ZoomHintTextUiState getZoomHintTextUiState() {
    return mZoomHintTextUiState;
  }

  @NonNull
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.zoom_hint_text. When attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<ZoomHintTextBinding>inflateInternal(inflater, R.layout.zoom_hint_text, root, attachToRoot, component);
  }

  @NonNull
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the view is returned detached.
    return ViewDataBinding.<ZoomHintTextBinding>inflateInternal(inflater, R.layout.zoom_hint_text, null, false, component);
  }

  public static ZoomHintTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoomHintTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a zoom_hint_text layout.
    return (ZoomHintTextBinding)bind(component, view, R.layout.zoom_hint_text);
  }
}
