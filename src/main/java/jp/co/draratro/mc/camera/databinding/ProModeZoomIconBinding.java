/*
 * Wraps the zoom icon layout, exposing its single ImageView and three bindable inputs:
 * orientation, common pro-mode UI state and finder overlay UI state. Each input lives in a
 * protected field set through an abstract setter and read back by a getter that returns null until
 * set. The inflate overloads reach inflateInternal with the same layout id, and bind attaches to a
 * view already inflated from it.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class ProModeZoomIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zoomIcon;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeFinderOverlayUiState mProModeFinderOverlayUiState;

  /**
   * _localFieldCount is the number of observable slots the base class allocates listeners for.
   */
  protected ProModeZoomIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView zoomIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomIcon = zoomIcon;
  }

  /**
   * The implementing setter decides whether a new value triggers a rebind.
   */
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

  public abstract void setProModeFinderOverlayUiState(@Nullable ProModeFinderOverlayUiState proModeFinderOverlayUiState);

  @Nullable
  public ProModeFinderOverlayUiState getProModeFinderOverlayUiState() {
    return mProModeFinderOverlayUiState;
  }

  @NonNull
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params.
    return ViewDataBinding.<ProModeZoomIconBinding>inflateInternal(inflater, R.layout.pro_mode_zoom_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ProModeZoomIconBinding>inflateInternal(inflater, R.layout.pro_mode_zoom_icon, null, false, component);
  }

  public static ProModeZoomIconBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProModeZoomIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout id.
    return (ProModeZoomIconBinding)bind(component, view, R.layout.pro_mode_zoom_icon);
  }
}
