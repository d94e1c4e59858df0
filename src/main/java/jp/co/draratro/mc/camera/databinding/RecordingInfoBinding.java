/*
 * Declares the view references and four bindable inputs for the recording_info layout, plus
 * factories that inflate or bind it. The view fields are final and are filled once by the subclass
 * constructor. The inputs are protected fields that the subclass setters write and the getters
 * here return unchanged. Whether setting an input refreshes any view is decided by the subclass
 * setter, not here. Every inflate and bind overload uses the same layout id, so any returned
 * object is the binding the component creates for recording_info.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.AutoSwapPortraitFrameLayout;
import jp.co.draratro.mc.camera.view.widget.TextTextureView;

public abstract class RecordingInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final Space landAnchor;

  @NonNull
  public final Space portAnchor;

  @NonNull
  public final TextView productShowcase;

  @NonNull
  public final LinearLayout recordingDurationLandscape;

  @NonNull
  public final TextTextureView recordingStatus;

  @NonNull
  public final Space reverseLandAnchor;

  /**
   * This root is a ConstraintLayout inside the layout. It is not the _root View passed to the
   * constructor, and not the root ViewGroup parameter of inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The outermost view of this binding, an AutoSwapPortraitFrameLayout, not the ConstraintLayout
   * named root.
   */
  @NonNull
  public final AutoSwapPortraitFrameLayout rootContainer;

  @NonNull
  public final ImageView streamMicIcon;

  @NonNull
  public final TextTextureView streamStatus;

  @NonNull
  public final LinearLayout streamingDurationLandscape;

  /**
   * Each bindable input starts null and stays null until its setter runs; the getter returns the
   * last stored value without copying it.
   */
  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CaptureControlUiState mCaptureControlUiState;

  /**
   * The subclass passes views by array slot. Reordering these parameters without updating that
   * call would put a view in the wrong field. Same-typed views such as the three Space anchors or
   * the two TextTextureViews would not even fail the cast.
   */
  protected RecordingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoContainer, Space landAnchor, Space portAnchor, TextView productShowcase,
      LinearLayout recordingDurationLandscape, TextTextureView recordingStatus,
      Space reverseLandAnchor, ConstraintLayout root, AutoSwapPortraitFrameLayout rootContainer,
      ImageView streamMicIcon, TextTextureView streamStatus,
      LinearLayout streamingDurationLandscape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.landAnchor = landAnchor;
    this.portAnchor = portAnchor;
    this.productShowcase = productShowcase;
    this.recordingDurationLandscape = recordingDurationLandscape;
    this.recordingStatus = recordingStatus;
    this.reverseLandAnchor = reverseLandAnchor;
    this.root = root;
    this.rootContainer = rootContainer;
    this.streamMicIcon = streamMicIcon;
    this.streamStatus = streamStatus;
    this.streamingDurationLandscape = streamingDurationLandscape;
  }

  /**
   * Abstract so the subclass decides whether storing the input also marks views for rebinding.
   */
  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  /**
   * The subclass implementation also requests a rebind, so views depending on this state refresh
   * after the call.
   */
  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setCaptureControlUiState(@Nullable CaptureControlUiState captureControlUiState);

  @Nullable
  public CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }

  @NonNull
  public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every factory here; changing it in only one overload would
    // make inflate and bind disagree on which layout they expect.
    return ViewDataBinding.<RecordingInfoBinding>inflateInternal(inflater, R.layout.recording_info, root, attachToRoot, component);
  }

  @NonNull
  public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached; the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<RecordingInfoBinding>inflateInternal(inflater, R.layout.recording_info, null, false, component);
  }

  @NonNull
  public static RecordingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from recording_info, the id handed to the base bind.
    return (RecordingInfoBinding)bind(component, view, R.layout.recording_info);
  }
}
