/*
 * Declares the bound type for R.layout.stream_live_chat, with one bindable YoutubeLiveChatUiState
 * field. A subclass must supply the setter, while the getter reads the field directly. The inflate
 * overloads narrow to two inflateInternal calls. The shorter forms supply DataBindingUtil's
 * default component, and the parent-less forms pass a null parent with attachToRoot false. bind
 * wraps a view tree already inflated from that layout.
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
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState;

public abstract class StreamLiveChatBinding extends ViewDataBinding {
  /**
   * The subclass's setter writes this field, and the getter returns whatever was last stored,
   * which is null before any set.
   */
  @Bindable
  protected YoutubeLiveChatUiState mYoutubeLiveChatUiState;

  protected StreamLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setYoutubeLiveChatUiState(@Nullable YoutubeLiveChatUiState youtubeLiveChatUiState);

  @Nullable
  public YoutubeLiveChatUiState getYoutubeLiveChatUiState() {
    return mYoutubeLiveChatUiState;
  }

  @NonNull
  public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamLiveChatBinding>inflateInternal(inflater, R.layout.stream_live_chat, root, attachToRoot, component);
  }

  @NonNull
  public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // view comes back detached.
    return ViewDataBinding.<StreamLiveChatBinding>inflateInternal(inflater, R.layout.stream_live_chat, null, false, component);
  }

  public static StreamLiveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view against this layout id, then narrows it to this
    // type.
    return (StreamLiveChatBinding)bind(component, view, R.layout.stream_live_chat);
  }
}
