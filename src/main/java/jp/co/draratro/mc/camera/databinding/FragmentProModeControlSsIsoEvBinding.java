/*
 * Abstract binding for the fragment_pro_mode_control_ss_iso_ev layout. It exposes two TextViews
 * and three child bindings for included layouts: a FragmentProModeEvSliderBinding for ev, and two
 * FragmentProModeViewDialBinding instances for iso and ss, so one dial binding type serves two
 * controls. It also carries five bindable variables, whose setters are abstract and whose getters
 * return the stored reference, null until set. The static inflate and bind factories create
 * instances for this layout resource. The concrete subclass supplies the views and child bindings
 * through the protected constructor.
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
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeControlSsIsoEvBinding extends ViewDataBinding {
  @NonNull
  public final TextView dummyTitle;

  /**
   * Child binding of the included EV slider layout; that layout's own views and state are reached
   * through this object.
   */
  @NonNull
  public final FragmentProModeEvSliderBinding fragmentOperationRightPaneCtrlEv;

  /**
   * The iso and ss fields share the FragmentProModeViewDialBinding type, so only the field chosen
   * tells the two dials apart.
   */
  @NonNull
  public final FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlIso;

  @NonNull
  public final FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlSs;

  @NonNull
  public final TextView title;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * Stores each located view and child binding in its final field, after the base constructor has
   * received the component, the root and the local field count.
   */
  protected FragmentProModeControlSsIsoEvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dummyTitle, FragmentProModeEvSliderBinding fragmentOperationRightPaneCtrlEv, FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlIso, FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlSs, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyTitle = dummyTitle;
    this.fragmentOperationRightPaneCtrlEv = fragmentOperationRightPaneCtrlEv;
    this.fragmentOperationRightPaneCtrlIso = fragmentOperationRightPaneCtrlIso;
    this.fragmentOperationRightPaneCtrlSs = fragmentOperationRightPaneCtrlSs;
    this.title = title;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  /**
   * Returns null until a model is set.
   */
  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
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

  @NonNull
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Otherwise root only informs the
    // layout parameters.
    return ViewDataBinding.<FragmentProModeControlSsIsoEvBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_control_ss_iso_ev, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must place the returned root.
    return ViewDataBinding.<FragmentProModeControlSsIsoEvBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_control_ss_iso_ev, null, false, component);
  }

  public static FragmentProModeControlSsIsoEvBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeControlSsIsoEvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProModeControlSsIsoEvBinding)bind(component, view, R.layout.fragment_pro_mode_control_ss_iso_ev);
  }
}
