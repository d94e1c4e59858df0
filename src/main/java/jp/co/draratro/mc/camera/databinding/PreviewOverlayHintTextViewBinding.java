/*
 * Gives typed handles to the preview overlay hint text layout: a FrameLayout container and a
 * ViewStubProxy for content that is inflated only on demand. Each inflate overload reaches
 * inflateInternal with the same layout id and differs only in parent, attach flag and component.
 * bind wraps a view that has already been inflated. Both view references are final and set once in
 * the constructor.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.draratro.mc.camera.R;

public abstract class PreviewOverlayHintTextViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout previewHintTextViewContainer;

  @NonNull
  public final ViewStubProxy rightHintTextContainerSub;

  protected PreviewOverlayHintTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout previewHintTextViewContainer, ViewStubProxy rightHintTextContainerSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewHintTextViewContainer = previewHintTextViewContainer;
    this.rightHintTextContainerSub = rightHintTextContainerSub;
  }

  @NonNull
  public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params to the
    // inflated view.
    return ViewDataBinding.<PreviewOverlayHintTextViewBinding>inflateInternal(inflater, R.layout.preview_overlay_hint_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return ViewDataBinding.<PreviewOverlayHintTextViewBinding>inflateInternal(inflater, R.layout.preview_overlay_hint_text_view, null, false, component);
  }

  public static PreviewOverlayHintTextViewBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewOverlayHintTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout id.
    return (PreviewOverlayHintTextViewBinding)bind(component, view, R.layout.preview_overlay_hint_text_view);
  }
}
