/*
 * Gives typed access to a dialog layout with next and previous buttons, an overlay view, a page
 * indicator and a ViewPager. It also holds two bindable inputs: an orientation view model and a
 * ProModeFirstInDialogUiState. The view fields are final and set once from the constructor. The
 * inputs are protected fields assigned through abstract setters, and the getters return whatever
 * was stored last, which is null until a setter runs. The static inflate and bind overloads create
 * or attach a binding for the same layout id.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.PageIndicator;

public abstract class ProModeFirstInDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final View overlay;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeFirstInDialogUiState mProModeFirstInDialogUiState;

  /**
   * _localFieldCount is the number of observable slots the concrete binding watches. The base
   * class sizes its listener storage from it.
   */
  protected ProModeFirstInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button nextButton, View overlay, PageIndicator pageIndicator, Button prevButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.overlay = overlay;
    this.pageIndicator = pageIndicator;
    this.prevButton = prevButton;
    this.viewPager = viewPager;
  }

  /**
   * The implementing setter decides whether a new value marks anything dirty or requests a rebind.
   */
  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    // Returns null until setOrientationViewModel has run.
    return mOrientationViewModel;
  }

  public abstract void setProModeFirstInDialogUiState(@Nullable ProModeFirstInDialogUiState proModeFirstInDialogUiState);

  @Nullable
  public ProModeFirstInDialogUiState getProModeFirstInDialogUiState() {
    // Returns the state object itself, not a snapshot of its values.
    return mProModeFirstInDialogUiState;
  }

  @NonNull
  public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every factory here passes the same layout id, so all of them yield this binding type.
    return ViewDataBinding.<ProModeFirstInDialogBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to resolve layout params against.
    return ViewDataBinding.<ProModeFirstInDialogBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog, null, false, component);
  }

  public static ProModeFirstInDialogBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProModeFirstInDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this same layout.
    return (ProModeFirstInDialogBinding)bind(component, view, R.layout.pro_mode_first_in_dialog);
  }
}
