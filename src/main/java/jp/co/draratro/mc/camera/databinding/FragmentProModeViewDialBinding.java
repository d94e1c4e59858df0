/*
 * Holds the views and bindable variables of the pro-mode dial layout, and provides static entry
 * points that inflate or bind that layout. The five view fields are fixed at construction. The
 * four variables live in protected fields: their setters are abstract and left to a subclass,
 * while the getters return the stored value. Every inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.fragment_pro_mode_view_dial.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.widget.DialPicker;

public abstract class FragmentProModeViewDialBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final ImageView arrowLeftIcon;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final ImageView arrowRightIcon;

  @NonNull
  public final DialPicker picker;

  /**
   * These fields start null. Each getter returns whatever its setter last stored, including null.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * The int is passed through to ViewDataBinding as the number of observable local fields. The
   * view arguments arrive in the order the subclass casts them from its mapped slots.
   */
  protected FragmentProModeViewDialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton arrowLeftButton, ImageView arrowLeftIcon, ImageButton arrowRightButton, ImageView arrowRightIcon, DialPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeftButton = arrowLeftButton;
    this.arrowLeftIcon = arrowLeftIcon;
    this.arrowRightButton = arrowRightButton;
    this.arrowRightIcon = arrowRightIcon;
    this.picker = picker;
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

  /**
   * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
   * deprecated form.
   */
  @NonNull
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeViewDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_view_dial, root, attachToRoot, component);
  }

  /**
   * This form always passes a null parent and attachToRoot false, so the returned root view is
   * detached and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeViewDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_view_dial, null, false, component);
  }

  /**
   * Fills in the default component, as the inflate helpers do.
   */
  public static FragmentProModeViewDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeViewDialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProModeViewDialBinding)bind(component, view, R.layout.fragment_pro_mode_view_dial);
  }
}
