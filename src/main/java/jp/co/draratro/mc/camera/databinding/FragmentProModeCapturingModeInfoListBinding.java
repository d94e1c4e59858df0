/*
 * Abstract binding for the fragment_pro_mode_capturing_mode_info_list layout. It exposes no views
 * and carries two bindable variables, an OrientationViewModel and a ProModeTopPaneUiState. The
 * setters are abstract and left to the concrete subclass, while the getters return whatever was
 * last stored, which is null until first set. The static inflate and bind factories create
 * instances for this layout resource.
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
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeCapturingModeInfoListBinding extends ViewDataBinding {
  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeTopPaneUiState mProModeTopPaneUiState;

  /**
   * The layout has no id-bearing views, so only the component, the root and the local field count
   * are passed up.
   */
  protected FragmentProModeCapturingModeInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  /**
   * Returns null until setOrientationViewModel runs, and null again if null was passed.
   */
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
  public static FragmentProModeCapturingModeInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated views are added to it.
    return ViewDataBinding.<FragmentProModeCapturingModeInfoListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeCapturingModeInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag leave the returned root detached for the caller to
    // place.
    return ViewDataBinding.<FragmentProModeCapturingModeInfoListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_info_list, null, false, component);
  }

  public static FragmentProModeCapturingModeInfoListBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeCapturingModeInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProModeCapturingModeInfoListBinding)bind(component, view, R.layout.fragment_pro_mode_capturing_mode_info_list);
  }
}
