/*
 * Declares the binding type for the fragment_menu_focus_magnification layout, holding one bindable
 * FocusMagnificationUiState and offering static ways to inflate the layout or attach to a view
 * already inflated from it. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. A subclass supplies
 * the setter, and the getter reads the protected field.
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
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;

public abstract class FragmentMenuFocusMagnificationBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter stores a state.
   */
  @Bindable
  protected FocusMagnificationUiState mFocusMagnificationUiState;

  /**
   * The local field count tells the base class how many observable fields the subclass may track.
   */
  protected FragmentMenuFocusMagnificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFocusMagnificationUiState(@Nullable FocusMagnificationUiState focusMagnificationUiState);

  @Nullable
  public FocusMagnificationUiState getFocusMagnificationUiState() {
    return mFocusMagnificationUiState;
  }

  @NonNull
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMenuFocusMagnificationBinding>inflateInternal(inflater, R.layout.fragment_menu_focus_magnification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached, for the caller to place itself.
    return ViewDataBinding.<FragmentMenuFocusMagnificationBinding>inflateInternal(inflater, R.layout.fragment_menu_focus_magnification, null, false, component);
  }

  public static FragmentMenuFocusMagnificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuFocusMagnificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the lookup builds for the view, and the cast then narrows
    // it to this type.
    return (FragmentMenuFocusMagnificationBinding)bind(component, view, R.layout.fragment_menu_focus_magnification);
  }
}
