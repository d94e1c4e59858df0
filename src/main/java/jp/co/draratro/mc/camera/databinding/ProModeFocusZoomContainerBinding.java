/*
 * Gives typed access to a focus-zoom layout: a magnifier ImageButton, an OutlineTextView for info
 * and a LinearLayout container. It also carries five bindable inputs: orientation, common pro-mode
 * UI state, focus magnification UI state, bottom pane UI state and camera settings. Each input is
 * a protected field written by an abstract setter and read back by a getter that returns null
 * until set. The view references are final and fixed at construction. Every static inflate and
 * bind overload targets the same layout id.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class ProModeFocusZoomContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton focusMagBtn;

  @NonNull
  public final OutlineTextView focusZoomInfoText;

  @NonNull
  public final LinearLayout proModeFocusZoomContainer;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected FocusMagnificationUiState mFocusMagnificationUiState;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding watches. The base
   * class sizes its listener storage from it.
   */
  protected ProModeFocusZoomContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton focusMagBtn, OutlineTextView focusZoomInfoText, LinearLayout proModeFocusZoomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusMagBtn = focusMagBtn;
    this.focusZoomInfoText = focusZoomInfoText;
    this.proModeFocusZoomContainer = proModeFocusZoomContainer;
  }

  /**
   * The abstract setters leave it to the concrete binding whether a new value marks anything dirty
   * or requests a rebind.
   */
  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    // Returns null until the setter has run. The same holds for every getter below.
    return mOrientationViewModel;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setFocusMagnificationUiState(@Nullable FocusMagnificationUiState focusMagnificationUiState);

  @Nullable
  public FocusMagnificationUiState getFocusMagnificationUiState() {
    return mFocusMagnificationUiState;
  }

  public abstract void setProModeBottomPaneUiState(@Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  @NonNull
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, but the result is still the binding for
    // the inflated layout.
    return ViewDataBinding.<ProModeFocusZoomContainerBinding>inflateInternal(inflater, R.layout.pro_mode_focus_zoom_container, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to resolve layout params against.
    return ViewDataBinding.<ProModeFocusZoomContainerBinding>inflateInternal(inflater, R.layout.pro_mode_focus_zoom_container, null, false, component);
  }

  public static ProModeFocusZoomContainerBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProModeFocusZoomContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so the view must come from this same layout for the cast
    // to hold.
    return (ProModeFocusZoomContainerBinding)bind(component, view, R.layout.pro_mode_focus_zoom_container);
  }
}
