/*
 * Declares the bound type for R.layout.view_lens. It holds eight nested ViewLensSliderBinding
 * fields, one per slider in the layout, and four bindable fields: a settings model, a status
 * model, a lens UI state and an orientation view model. The constructor stores each slider binding
 * it receives. The setters are left to the concrete binding, while the getters return the stored
 * fields. The inflate and bind overloads go through inflateInternal or the base class bind with
 * either the default component or a supplied one.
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
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class ViewLensBinding extends ViewDataBinding {
  /**
   * Each slider field is final and set once in the constructor, so callers can reach the nested
   * binding's views through it at any time after construction.
   */
  @NonNull
  public final ViewLensSliderBinding sliderSuperTele;

  @NonNull
  public final ViewLensSliderBinding sliderTele;

  @NonNull
  public final ViewLensSliderBinding sliderTelePhysical;

  @NonNull
  public final ViewLensSliderBinding sliderUwide;

  @NonNull
  public final ViewLensSliderBinding sliderUwidePhysical;

  @NonNull
  public final ViewLensSliderBinding sliderWide;

  @NonNull
  public final ViewLensSliderBinding sliderWideHybridZoom;

  @NonNull
  public final ViewLensSliderBinding sliderWidePhysical;

  /**
   * This field and the three bindable fields below it are null until their setters store a value.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected LensUiState mLensUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * All eight slider parameters share one type, so they are matched by position alone. Passing
   * them in a different order would still compile yet wire a field to the wrong slider.
   */
  protected ViewLensBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewLensSliderBinding sliderSuperTele, ViewLensSliderBinding sliderTele, ViewLensSliderBinding sliderTelePhysical, ViewLensSliderBinding sliderUwide, ViewLensSliderBinding sliderUwidePhysical, ViewLensSliderBinding sliderWide, ViewLensSliderBinding sliderWideHybridZoom, ViewLensSliderBinding sliderWidePhysical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderSuperTele = sliderSuperTele;
    this.sliderTele = sliderTele;
    this.sliderTelePhysical = sliderTelePhysical;
    this.sliderUwide = sliderUwide;
    this.sliderUwidePhysical = sliderUwidePhysical;
    this.sliderWide = sliderWide;
    this.sliderWideHybridZoom = sliderWideHybridZoom;
    this.sliderWidePhysical = sliderWidePhysical;
  }

  /**
   * The concrete binding decides how a new settings model reaches the layout;
   * getCameraSettingsModel only returns what was stored.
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

  /**
   * A null argument is allowed and clears the stored lens state.
   */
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

  @NonNull
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ViewLensBinding>inflateInternal(inflater, R.layout.view_lens, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached with its layout_
    // attributes unresolved.
    return ViewDataBinding.<ViewLensBinding>inflateInternal(inflater, R.layout.view_lens, null, false, component);
  }

  public static ViewLensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLensBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from view_lens and narrows it to this type.
    return (ViewLensBinding)bind(component, view, R.layout.view_lens);
  }
}
