/*
 * Declares the typed data-binding holder for the pro-mode camera status bar layout: one final
 * field per view with an id, the shutter speed, f-number, ISO and EV values with their labels and
 * underlines, and the focus status icon. It declares no bindable variables, so it only gives typed
 * access to views; the generated subclass fills the fields.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeCameraStatusBarBinding extends ViewDataBinding {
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
   * The view parameters come in alphabetical order of field name.
   */
  protected FragmentProModeCameraStatusBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OutlineTextView ev, View evUnderline, OutlineTextView fNumber,
      ImageView focusStatus, OutlineTextView iso, View isoUnderline, OutlineTextView labelEv,
      OutlineTextView labelIso, OutlineTextView labelSs, OutlineTextView ss, View ssUnderline) {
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
}
