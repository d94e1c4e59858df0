/*
 * Base type for the view_live_chat_item layout, with no bound views or variables. It only forwards
 * to the base binding constructor and supplies static inflate and bind helpers that all resolve to
 * that layout. The short forms fill in DataBindingUtil's default component and delegate to the
 * deprecated forms that take it explicitly.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class ViewLiveChatItemBinding extends ViewDataBinding {
  protected ViewLiveChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout params and the new view is returned
    // unattached.
    return ViewDataBinding.<ViewLiveChatItemBinding>inflateInternal(inflater, R.layout.view_live_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveChatItemBinding>inflateInternal(inflater, R.layout.view_live_chat_item, null, false, component);
  }

  public static ViewLiveChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a view_live_chat_item layout.
    return (ViewLiveChatItemBinding)bind(component, view, R.layout.view_live_chat_item);
  }
}
