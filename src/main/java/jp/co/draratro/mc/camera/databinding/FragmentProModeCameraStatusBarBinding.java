/*
 * Typed holder for the views of the fragment_pro_mode_camera_status_bar layout. It keeps final
 * references to the readouts ev, iso, ss and fNumber, to their label views, to three underline
 * views and to a focus status image. The static inflate and bind factories pass this layout's
 * resource id to ViewDataBinding to obtain an instance. The concrete subclass then supplies the
 * views it has already located through the protected constructor. No bindable variables are
 * declared, so callers write to the views directly.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeCameraStatusBarBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned once in the constructor, so the same view objects
   * serve for the binding's whole life.
   */
  @NonNull
  public final OutlineTextView ev;

  @NonNull
  public final View evUnderline;

  @NonNull
  public final OutlineTextView fNumber;

  @NonNull
  public final ImageView focusStatus;

  @NonNull
  public final OutlineTextView iso;

  @NonNull
  public final View isoUnderline;

  @NonNull
  public final OutlineTextView labelEv;

  @NonNull
  public final OutlineTextView labelIso;

  @NonNull
  public final OutlineTextView labelSs;

  @NonNull
  public final OutlineTextView ss;

  @NonNull
  public final View ssUnderline;

  /**
   * Stores each located view in its field, after the base constructor has received the binding
   * component, the root view and the number of observed local fields.
   */
  protected FragmentProModeCameraStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount, OutlineTextView ev, View evUnderline, OutlineTextView fNumber, ImageView focusStatus, OutlineTextView iso, View isoUnderline, OutlineTextView labelEv, OutlineTextView labelIso, OutlineTextView labelSs, OutlineTextView ss, View ssUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ev = ev;
    this.evUnderline = evUnderline;
    this.fNumber = fNumber;
    this.focusStatus = focusStatus;
    this.iso = iso;
    this.isoUnderline = isoUnderline;
    this.labelEv = labelEv;
    this.labelIso = labelIso;
    this.labelSs = labelSs;
    this.ss = ss;
    this.ssUnderline = ssUnderline;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not supply one.
   */
  @NonNull
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. Otherwise root, which may
   * be null, only informs the layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCameraStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_camera_status_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCameraStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_camera_status_bar, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentProModeCameraStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeCameraStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view.
    return (FragmentProModeCameraStatusBarBinding)bind(component, view, R.layout.fragment_pro_mode_camera_status_bar);
  }
}
