/*
 * Declares the binding for the dial title layout: a close button, an info button, title and value
 * text views, the container holding the texts, and one bindable ProModeCommonUiState. Callers
 * inflate or bind through the static factories and then hand over the state with
 * setProModeCommonUiState, which the concrete binding implements. The getter returns the stored
 * field, which is null until it is set.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;

public abstract class FragmentBasicModeViewDialTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView fnItemLabelTitle;

  @NonNull
  public final TextView fnItemLabelValue;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final LinearLayout titleTextContainer;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * Stores the five resolved views. The count tells the base class how many observable slots
   * exist; the Impl passes 2.
   */
  protected FragmentBasicModeViewDialTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close, TextView fnItemLabelTitle, TextView fnItemLabelValue, ImageButton infoButton, LinearLayout titleTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.fnItemLabelTitle = fnItemLabelTitle;
    this.fnItemLabelValue = fnItemLabelValue;
    this.infoButton = infoButton;
    this.titleTextContainer = titleTextContainer;
  }

  /**
   * Implemented by the concrete binding, which also marks both texts dirty and requests a rebind.
   */
  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  @NonNull
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, as the other overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewDialTitleBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached.
    return ViewDataBinding.<FragmentBasicModeViewDialTitleBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_title, null, false, component);
  }

  public static FragmentBasicModeViewDialTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeViewDialTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the dial title layout.
    return (FragmentBasicModeViewDialTitleBinding)bind(component, view, R.layout.fragment_basic_mode_view_dial_title);
  }
}
