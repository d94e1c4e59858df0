/*
 * Holds the views of the white balance submenu state bar layout and the ProModeCommonUiState that
 * layout is bound to. It also offers static factories that either inflate that layout or attach to
 * a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the same layout resource, so the concrete subclass registered for that layout supplies the
 * views and the setter. The UI state field changes only through the abstract setter, whose
 * implementation also schedules a rebind.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeFnSubmenuWbStateBarBinding extends ViewDataBinding {
  @NonNull
  public final FitDisplayOrientationFrameLayout abgmLayout;

  @NonNull
  public final ConstraintLayout abgmText;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final LinearLayout wbLabelContainer;

  @NonNull
  public final OutlineTextView wbLabelTitle;

  @NonNull
  public final OutlineTextView wbLabelValue;

  @NonNull
  public final TextView whiteBalanceCustomAb;

  @NonNull
  public final TextView whiteBalanceCustomGm;

  /**
   * Null until a state is set; the subclass reads this field each time it rebinds, and the getter
   * below returns it unchanged.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * sources the subclass can register, passed straight to ViewDataBinding.
   */
  protected FragmentProModeFnSubmenuWbStateBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitDisplayOrientationFrameLayout abgmLayout, ConstraintLayout abgmText,
      ImageButton close, Button setBtn, TextView temperature, LinearLayout wbLabelContainer,
      OutlineTextView wbLabelTitle, OutlineTextView wbLabelValue, TextView whiteBalanceCustomAb,
      TextView whiteBalanceCustomGm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abgmLayout = abgmLayout;
    this.abgmText = abgmText;
    this.close = close;
    this.setBtn = setBtn;
    this.temperature = temperature;
    this.wbLabelContainer = wbLabelContainer;
    this.wbLabelTitle = wbLabelTitle;
    this.wbLabelValue = wbLabelValue;
    this.whiteBalanceCustomAb = whiteBalanceCustomAb;
    this.whiteBalanceCustomGm = whiteBalanceCustomGm;
  }

  /**
   * Accepts null; the implementation stores the value, marks it dirty and requests a rebind, so
   * views change only after the next binding pass.
   */
  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The deprecated overloads let a caller pass its own binding component; the layout is attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbStateBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_state_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbStateBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_state_bar, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbStateBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbStateBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_pro_mode_fn_submenu_wb_state_bar layout.
    return (FragmentProModeFnSubmenuWbStateBarBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_state_bar);
  }
}
