/*
 * Declares the typed binding for the fragment_common_operation layout. It holds the views that
 * need code access plus two bindable variables, and leaves the variable setters to a generated
 * subclass. Static inflate and bind methods build an instance from the layout resource or from an
 * existing view. The shorter overloads fill in the default binding component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.widget.DialPicker;

public abstract class FragmentCommonOperationBinding extends ViewDataBinding {
  @NonNull
  public final View descriptionInfoBackground;

  @NonNull
  public final ImageButton modeDialBack;

  @NonNull
  public final DialPicker modeDialPicker;

  @NonNull
  public final ConstraintLayout moreModeBottomArea;

  @NonNull
  public final TextView moreModeLabel;

  /**
   * Each getter returns whatever the subclass last stored in these protected fields, null until
   * set.
   */
  @Bindable
  protected ModeDialUiState mModeDialUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  /**
   * _localFieldCount sizes the base class's table of observed LiveData slots; the views arrive
   * already resolved from the layout.
   */
  protected FragmentCommonOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View descriptionInfoBackground, ImageButton modeDialBack, DialPicker modeDialPicker,
      ConstraintLayout moreModeBottomArea, TextView moreModeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionInfoBackground = descriptionInfoBackground;
    this.modeDialBack = modeDialBack;
    this.modeDialPicker = modeDialPicker;
    this.moreModeBottomArea = moreModeBottomArea;
    this.moreModeLabel = moreModeLabel;
  }

  public abstract void setModeDialUiState(@Nullable ModeDialUiState modeDialUiState);

  @Nullable
  public ModeDialUiState getModeDialUiState() {
    return mModeDialUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  /**
   * The non-deprecated overloads delegate with DataBindingUtil.getDefaultComponent(), so callers
   * need not supply a component.
   */
  @NonNull
  public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCommonOperationBinding>inflateInternal(inflater, R.layout.fragment_common_operation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is left unattached.
    return ViewDataBinding.<FragmentCommonOperationBinding>inflateInternal(inflater, R.layout.fragment_common_operation, null, false, component);
  }

  @NonNull
  public static FragmentCommonOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_common_operation, because bind
    // looks the binding up by that layout id.
    return (FragmentCommonOperationBinding)bind(component, view, R.layout.fragment_common_operation);
  }
}
