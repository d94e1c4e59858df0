/*
 * Exposes the views of the fragment_pro_mode_ev_slider layout as typed fields: two image buttons,
 * a SliderView, a touch-area view and a title. It also holds three bindable state objects for that
 * layout. Every inflate and bind factory ends in ViewDataBinding, which creates the concrete
 * binding for the layout id. That subclass fills the view fields through the protected constructor
 * and implements the abstract setters, whose stored values the getters read back.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import jp.co.draratro.mc.camera.view.widget.SliderView;

public abstract class FragmentProModeEvSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton minus;

  @NonNull
  public final ImageButton plus;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final View sliderTouchArea;

  @NonNull
  public final TextView title;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * Each view argument is stored once in a final field, so the view references never change after
   * construction; _localFieldCount is handed to ViewDataBinding as the number of observable fields
   * the subclass tracks.
   */
  protected FragmentProModeEvSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton minus, ImageButton plus, SliderView slider, View sliderTouchArea, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minus = minus;
    this.plus = plus;
    this.slider = slider;
    this.sliderTouchArea = sliderTouchArea;
    this.title = title;
  }

  /**
   * The concrete setter stores the value in mCameraSettingsModel; until it runs, the getter below
   * returns null.
   */
  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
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
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one; the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeEvSliderBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_ev_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeEvSliderBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_ev_slider, null, false, component);
  }

  /**
   * view must be the root view of an inflated fragment_pro_mode_ev_slider; the binding the library
   * returns for that layout id is cast to this type.
   */
  public static FragmentProModeEvSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeEvSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProModeEvSliderBinding)bind(component, view, R.layout.fragment_pro_mode_ev_slider);
  }
}
