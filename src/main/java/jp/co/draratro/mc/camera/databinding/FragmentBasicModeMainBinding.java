/*
 * Public face of the basic-mode main layout. It exposes eight included sub-layouts as their own
 * bindings: top, bottom and right panes, the lens view, three seamless-lens includes sharing one
 * binding type, and the zoom hint text. It also exposes six plain views from the streaming and
 * live-chat area. Every field is final and is set once by the constructor from the array the
 * subclass maps, so callers reach each child binding through this object. The inflate and bind
 * overloads resolve the default component when none is given and target fragment_basic_mode_main.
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

public abstract class FragmentBasicModeMainBinding extends ViewDataBinding {
  @NonNull
  public final jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding topPane;

  @NonNull
  public final jp.co.draratro.mc.camera.databinding.ViewLensBinding lens;

  /**
   * This field and the next two hold separate instances of the same binding type, one per include.
   * Setting state on one does not affect the others.
   */
  @NonNull
  public final jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding seamlessLens;

  @NonNull
  public final jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding seamlessLensBokeh;

  @NonNull
  public final jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding seamlessLensVideoMfHdr;

  /**
   * A child binding of its own. The subclass cascades invalidation, pending checks, lifecycle
   * owner and execution to it along with the other includes.
   */
  @NonNull
  public final jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding zoomHintText;

  @NonNull
  public final jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBinding bottomPane;

  @NonNull
  public final jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBinding rightPane;

  /**
   * This and the following fields are plain views found by id rather than bindings, so nothing
   * cascades to them.
   */
  @NonNull
  public final android.widget.LinearLayout streamingQuickSettingPanel;

  @NonNull
  public final jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView streamingConnectModeQuickSetting;

  @NonNull
  public final android.widget.TextView streamingDestination;

  @NonNull
  public final android.widget.LinearLayout liveChat;

  @NonNull
  public final android.widget.TextView liveChatDisabledMessage;

  @NonNull
  public final android.widget.LinearLayout liveChatList;

  /**
   * Receives the children and views in the subclass's slot order. _localFieldCount is the number
   * of observable fields the base class tracks, and the subclass passes 0.
   */
  protected FragmentBasicModeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding topPane, jp.co.draratro.mc.camera.databinding.ViewLensBinding lens, jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding seamlessLens, jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding seamlessLensBokeh, jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding seamlessLensVideoMfHdr, jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding zoomHintText, jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBinding bottomPane, jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBinding rightPane, android.widget.LinearLayout streamingQuickSettingPanel, jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView streamingConnectModeQuickSetting, android.widget.TextView streamingDestination, android.widget.LinearLayout liveChat, android.widget.TextView liveChatDisabledMessage, android.widget.LinearLayout liveChatList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments are in declaration order. Each one is final, so it cannot be reassigned after
    // construction.
    this.topPane = topPane;
    this.lens = lens;
    this.seamlessLens = seamlessLens;
    this.seamlessLensBokeh = seamlessLensBokeh;
    this.seamlessLensVideoMfHdr = seamlessLensVideoMfHdr;
    this.zoomHintText = zoomHintText;
    this.bottomPane = bottomPane;
    this.rightPane = rightPane;
    this.streamingQuickSettingPanel = streamingQuickSettingPanel;
    this.streamingConnectModeQuickSetting = streamingConnectModeQuickSetting;
    this.streamingDestination = streamingDestination;
    this.liveChat = liveChat;
    this.liveChatDisabledMessage = liveChatDisabledMessage;
    this.liveChatList = liveChatList;
  }

  @NonNull
  public static FragmentBasicModeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, then calls the overload that inflates
    // fragment_basic_mode_main.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root. Otherwise root only contributes layout
    // parameters.
    return ViewDataBinding.<FragmentBasicModeMainBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentBasicModeMainBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_main, null, false, component);
  }

  public static FragmentBasicModeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_basic_mode_main. The binding found for it is cast to
    // this type.
    return (FragmentBasicModeMainBinding)bind(component, view, R.layout.fragment_basic_mode_main);
  }
}
