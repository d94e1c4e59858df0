/*
 * Binds a seven-view capture-controls layout to three models. The orientation model sets the
 * orientation of two views. The capture control UI state sets the root's alpha, which buttons are
 * visible, and where every button event goes. The camera settings model supplies the streaming
 * flag and the capturing mode. Setting a model, or a change in one of eight observed LiveData
 * values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, reads only the values whose bits are set, and updates only the views fed by them.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.PushImageButton;

/**
 * Implements all three listener interfaces, so this one object receives every button event. Each
 * listener object holds a source id, and the matching _internalCallback method switches on that id
 * to choose the action.
 */
public class FragmentCommonOperationCaptureButtonBindingImpl extends FragmentCommonOperationCaptureButtonBinding implements jp.co.draratro.mc.camera.generated.callback.OnReleaseListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnPressListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null and are passed unchanged to mapBindings by the public
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback34;
    /**
     * Listener ids run in click, press, release order for each button: 1–3 for continuousShooting,
     * 4–6 for recording, 7–9 for streaming.
     */
    private final PushImageButton.OnPressListener mCallback35;
    private final PushImageButton.OnReleaseListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final PushImageButton.OnPressListener mCallback38;
    private final PushImageButton.OnReleaseListener mCallback39;
    private final View.OnClickListener mCallback40;
    private final PushImageButton.OnPressListener mCallback41;
    private final PushImageButton.OnReleaseListener mCallback42;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCommonOperationCaptureButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's seven views into an array indexed 0 to 6, in the order
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCommonOperationCaptureButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, matching the local field ids 0 to 7 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.CaptureButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.CaptureButton) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[6]
            );
        // Clears each view's tag now that the view is held in a field of this binding.
        this.captureRoot.setTag(null);
        this.continuousShooting.setTag(null);
        this.recording.setTag(null);
        this.selfTimer.setTag(null);
        this.selfTimerButtonTime.setTag(null);
        this.singleShooting.setTag(null);
        this.streaming.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback39 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 6);
        // The second argument is the source id the callback methods switch on; only the id
        // matters, not the order in which the listeners are created.
        mCallback35 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 2);
        mCallback42 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 9);
        mCallback36 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 3);
        mCallback37 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 4);
        mCallback40 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 7);
        mCallback38 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 5);
        mCallback34 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback41 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 8);
        // Leaves 0x8000 set, so the first executeBindings recomputes every view and also attaches
        // the listeners, which happens only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the full-refresh bit and is part of every input mask tested in
                // executeBindings. Assigning it instead of OR-ing is enough, because it already
                // covers every other input bit.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the 0x8000 left by the constructor before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id goes to its setter. An unknown id returns false, which tells the
        // caller this layout has no such variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (17 == variableId) {
            setMessageUiState((jp.co.draratro.mc.camera.view.uistate.MessageUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // 0x100 is part of the orientation mask 0x8102, so a new model re-reads
            // layoutOrientation and moves the LiveData registration in slot 1 to it.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 19 changed; the views themselves update
        // only when the scheduled rebind runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
        synchronized(this) {
            // 0x800 is part of every mask tied to this state (alpha 0x8801, self timer 0xc80c,
            // recording 0xc890, single shooting 0x8820, continuous shooting 0x8840), so a new
            // state re-reads all of them.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    public void setMessageUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MessageUiState MessageUiState) {
        this.mMessageUiState = MessageUiState;
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        // The new model is picked up on the next pass; the callback methods read
        // mCaptureControlUiState at event time, not this field.
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            // 0x4000 is in the self-timer mask 0xc80c and the recording mask 0xc890, because the
            // capturing mode and the streaming flag come from this model.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // alpha, 1 orientation, 2 self timer, 3 capturing mode, 4 recording, 5 single shooting, 6
        // continuous shooting, 7 streaming. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCaptureControlUiStateCaptureButtonAlpha((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 2 :
                return onChangeCaptureControlUiStateSelfTimerButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 3 :
                return onChangeCameraSettingsModelCapturingMode((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.CapturingMode>) object, fieldId);
            case 4 :
                return onChangeCaptureControlUiStateRecordingButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 5 :
                return onChangeCaptureControlUiStateSingleShootingButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 6 :
                return onChangeCaptureControlUiStateContinuousShootingButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 7 :
                return onChangeCameraSettingsModelIsStreaming((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeCaptureControlUiStateCaptureButtonAlpha(androidx.lifecycle.LiveData<java.lang.Boolean> CaptureControlUiStateCaptureButtonAlpha, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the flags alone and returns
        // false. Every handler below follows this same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is part of the orientation mask 0x8102, which re-reads the value and
                    // applies it to the time label and the streaming button.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateSelfTimerButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateSelfTimerButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 re-runs the whole self-timer chain (mask 0xc80c) and the selfTimer
                    // visibility (mask 0x8804).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraSettingsModelCapturingMode(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.CapturingMode> CameraSettingsModelCapturingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in mask 0xc80c, so a change of capturing mode re-runs the self-timer
                    // chain. That chain decides whether the mode is read at all.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateRecordingButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateRecordingButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is in mask 0xc890, which recomputes the visibility of both the
                    // recording and the streaming button.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateSingleShootingButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateSingleShootingButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is in mask 0x8820, which drives only the singleShooting visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateContinuousShootingButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateContinuousShootingButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 is in mask 0x8840, which drives only the continuousShooting visibility.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraSettingsModelIsStreaming(androidx.lifecycle.LiveData<java.lang.Boolean> CameraSettingsModelIsStreaming, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 is in mask 0xc890, because the streaming flag decides which of the
                    // recording and streaming buttons is shown.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets new bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read into a local once, so the whole pass works on one consistent set even
        // if a setter runs at the same time.
        OrientationViewModel orientationViewModel = mOrientationViewModel;
        CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        // Each derived value starts at null, false or 0. That default is what a view receives when
        // its model or LiveData is null.
        LiveData<LayoutOrientation> orientationViewModelLayoutOrientation = null;
        LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        LiveData<Boolean> captureControlUiStateCaptureButtonAlpha = null;
        boolean captureButtonAlphaEnabled = false;
        float captureButtonAlpha = 0;
        MutableLiveData<CaptureControlUiState.ControlState> captureControlUiStateSelfTimerButtonState = null;
        CaptureControlUiState.ControlState selfTimerButtonStateGetValue = null;
        boolean selfTimerButtonStateIsDisable = false;
        MutableLiveData<CaptureControlUiState.ControlState> captureControlUiStateRecordingButtonState = null;
        CaptureControlUiState.ControlState recordingButtonStateGetValue = null;
        boolean recordingButtonStateIsDisable = false;
        MutableLiveData<CaptureControlUiState.ControlState> captureControlUiStateSingleShootingButtonState = null;
        CaptureControlUiState.ControlState singleShootingButtonStateGetValue = null;
        boolean singleShootingButtonStateIsDisable = false;
        MutableLiveData<CaptureControlUiState.ControlState> captureControlUiStateContinuousShootingButtonState = null;
        CaptureControlUiState.ControlState continuousShootingButtonStateGetValue = null;
        boolean continuousShootingButtonStateIsDisable = false;
        boolean selfTimerDisableOrCounting = false;
        LiveData<Boolean> cameraSettingsModelIsStreaming = null;
        boolean recordingGone = false;
        boolean streamingGone = false;
        boolean selfTimerActive = false;
        LiveData<CapturingMode> cameraSettingsModelCapturingMode = null;
        CapturingMode cameraSettingsModelCapturingModeGetValue = null;
        boolean selfTimerButtonTimeGone = false;

        // 0x8102 means the orientation model was replaced, its layoutOrientation changed, or a
        // full refresh was requested.
        if ((dirtyFlags & 0x8102L) != 0) {


                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Slot 1 is registered even when the LiveData is null, so the binding follows the
                // current model's LiveData and drops the observer on any earlier one.
                updateLiveDataRegistration(1, orientationViewModelLayoutOrientation);


                // With a null model or LiveData the value stays null, and setOrientation receives
                // that null.
                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // 0xc8fd joins every input bit that any value derived from captureControlUiState depends
        // on, so all the inner checks are skipped together when none of them is set.
        if ((dirtyFlags & 0xc8fdL) != 0) {
                // 0x8801 means the alpha LiveData changed, captureControlUiState was replaced, or
                // a full refresh was requested.
                if ((dirtyFlags & 0x8801L) != 0) {

                        if (captureControlUiState != null) {
                            // read captureControlUiState.captureButtonAlpha
                            captureControlUiStateCaptureButtonAlpha = captureControlUiState.getCaptureButtonAlpha();
                        }
                        updateLiveDataRegistration(0, captureControlUiStateCaptureButtonAlpha);


                        // safeUnbox turns a null Boolean into false, so a LiveData with no value
                        // gives the dimmed 0.4 alpha.
                        if (captureControlUiStateCaptureButtonAlpha != null) {
                            // read captureControlUiState.captureButtonAlpha.getValue()
                            captureButtonAlphaEnabled = ViewDataBinding.safeUnbox(captureControlUiStateCaptureButtonAlpha.getValue());
                        }
                        // Writes the outcome into the local copy of dirtyFlags: 0x200000 for true,
                        // 0x100000 for false. Like the decision pairs below, these bits exist only
                        // for this pass.
                        if((dirtyFlags & 0x8801L) != 0) {
                                if(captureButtonAlphaEnabled) {
                                        dirtyFlags |= 0x200000L;
                                }
                                else {
                                        dirtyFlags |= 0x100000L;
                                }
                        }


                        // fully opaque when enabled, dimmed otherwise
                        captureButtonAlpha = captureButtonAlphaEnabled ? 1.0F : 0.4F;
                }
                // 0xc80c also includes 0x4000 and 0x8, because the visibility of the time label
                // also depends on the capturing mode in the settings model.
                if ((dirtyFlags & 0xc80cL) != 0) {

                        if (captureControlUiState != null) {
                            // read captureControlUiState.selfTimerButtonState
                            captureControlUiStateSelfTimerButtonState = captureControlUiState.getSelfTimerButtonState();
                        }
                        updateLiveDataRegistration(2, captureControlUiStateSelfTimerButtonState);


                        // A null LiveData leaves the value null, and null is not an instance of
                        // Disable, so the self timer counts as enabled.
                        if (captureControlUiStateSelfTimerButtonState != null) {
                            // read captureControlUiState.selfTimerButtonState.getValue()
                            selfTimerButtonStateGetValue = captureControlUiStateSelfTimerButtonState.getValue();
                        }


                        // read captureControlUiState.selfTimerButtonState.getValue() instanceof ControlState.Disable
                        selfTimerButtonStateIsDisable = selfTimerButtonStateGetValue instanceof CaptureControlUiState.ControlState.Disable;
                        // 0x20000 marks Disable and 0x10000 marks any other state. Only 0x10000
                        // leads on to the Counting test below.
                        if((dirtyFlags & 0xc80cL) != 0) {
                                if(selfTimerButtonStateIsDisable) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                        }
                }
                // 0xc890 also includes 0x4000 and 0x80, because the streaming flag from the
                // settings model is read when the recording button is not disabled.
                if ((dirtyFlags & 0xc890L) != 0) {

                        if (captureControlUiState != null) {
                            // read captureControlUiState.recordingButtonState
                            captureControlUiStateRecordingButtonState = captureControlUiState.getRecordingButtonState();
                        }
                        updateLiveDataRegistration(4, captureControlUiStateRecordingButtonState);


                        if (captureControlUiStateRecordingButtonState != null) {
                            // read captureControlUiState.recordingButtonState.getValue()
                            recordingButtonStateGetValue = captureControlUiStateRecordingButtonState.getValue();
                        }


                        // read captureControlUiState.recordingButtonState.getValue() instanceof ControlState.Disable
                        recordingButtonStateIsDisable = recordingButtonStateGetValue instanceof CaptureControlUiState.ControlState.Disable;
                        // Disable sets 0x800000 and 0x8000000. Any other state sets 0x400000 and
                        // 0x4000000, and these two together make the pass read the streaming flag
                        // below.
                        if((dirtyFlags & 0xc890L) != 0) {
                                if(recordingButtonStateIsDisable) {
                                        dirtyFlags |= 0x800000L;
                                        dirtyFlags |= 0x8000000L;
                                }
                                else {
                                        dirtyFlags |= 0x400000L;
                                        dirtyFlags |= 0x4000000L;
                                }
                        }
                }
                // 0x8820 means the single-shooting LiveData changed, the state was replaced, or a
                // full refresh was requested.
                if ((dirtyFlags & 0x8820L) != 0) {

                        if (captureControlUiState != null) {
                            // read captureControlUiState.singleShootingButtonState
                            captureControlUiStateSingleShootingButtonState = captureControlUiState.getSingleShootingButtonState();
                        }
                        updateLiveDataRegistration(5, captureControlUiStateSingleShootingButtonState);


                        // If the state or the LiveData is null, the value stays null and the
                        // instanceof test below gives false, so singleShooting is not set gone.
                        if (captureControlUiStateSingleShootingButtonState != null) {
                            // read captureControlUiState.singleShootingButtonState.getValue()
                            singleShootingButtonStateGetValue = captureControlUiStateSingleShootingButtonState.getValue();
                        }


                        // read captureControlUiState.singleShootingButtonState.getValue() instanceof ControlState.Disable
                        singleShootingButtonStateIsDisable = singleShootingButtonStateGetValue instanceof CaptureControlUiState.ControlState.Disable;
                }
                // 0x8840 is the same kind of mask, for the continuous-shooting LiveData.
                if ((dirtyFlags & 0x8840L) != 0) {

                        if (captureControlUiState != null) {
                            // read captureControlUiState.continuousShootingButtonState
                            captureControlUiStateContinuousShootingButtonState = captureControlUiState.getContinuousShootingButtonState();
                        }
                        updateLiveDataRegistration(6, captureControlUiStateContinuousShootingButtonState);


                        if (captureControlUiStateContinuousShootingButtonState != null) {
                            // read captureControlUiState.continuousShootingButtonState.getValue()
                            continuousShootingButtonStateGetValue = captureControlUiStateContinuousShootingButtonState.getValue();
                        }


                        // read captureControlUiState.continuousShootingButtonState.getValue() instanceof ControlState.Disable
                        continuousShootingButtonStateIsDisable = continuousShootingButtonStateGetValue instanceof CaptureControlUiState.ControlState.Disable;
                }
        }
        // The Counting test runs only when the self timer is not Disable. A Disable state is
        // forced to true in the block further down.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read captureControlUiState.selfTimerButtonState.getValue() instanceof ControlState.SelfTimer.Counting
                selfTimerDisableOrCounting = selfTimerButtonStateGetValue instanceof CaptureControlUiState.ControlState.SelfTimer.Counting;
        }
        // 0x4400000 is set only when the recording state is not Disable. Only then is the
        // streaming flag read and slot 7 registered.
        if ((dirtyFlags & 0x4400000L) != 0) {

                if (cameraSettingsModel != null) {
                    // read cameraSettingsModel.isStreaming
                    cameraSettingsModelIsStreaming = cameraSettingsModel.isStreaming();
                }
                updateLiveDataRegistration(7, cameraSettingsModelIsStreaming);


                // recordingGone takes the streaming flag directly, so the recording button is
                // hidden while streaming.
                if (cameraSettingsModelIsStreaming != null) {
                    // read safeUnbox(cameraSettingsModel.isStreaming.getValue())
                    recordingGone = ViewDataBinding.safeUnbox(cameraSettingsModelIsStreaming.getValue());
                }
                // In the same not-Disable case, streamingGone is the opposite, so exactly one of
                // the two buttons is shown. Example: isStreaming true gives recordingGone true and
                // streamingGone false. A null flag unboxes to false, which shows recording and
                // hides streaming.
                if ((dirtyFlags & 0x400000L) != 0) {
                    // read !safeUnbox(cameraSettingsModel.isStreaming.getValue())
                    streamingGone = !recordingGone;
                }
        }
        // Completes the OR: selfTimerDisableOrCounting is true for Disable or Counting. The
        // 0x80000/0x40000 pair records the result, and 0x40000 alone leads on to the Capturing
        // test.
        if ((dirtyFlags & 0xc80cL) != 0) {

                    if (selfTimerButtonStateIsDisable) {
                        selfTimerDisableOrCounting = true;
                    }
                    if((dirtyFlags & 0xc80cL) != 0) {
                            if(selfTimerDisableOrCounting) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                    }
        }
        else {
                    // With no self-timer bit set, the flag falls back to false. The views that
                    // depend on it keep their state because their update blocks use the same mask.
                    selfTimerDisableOrCounting = false;
        }
        if ((dirtyFlags & 0xc890L) != 0) {

                    // a disabled recording button hides both the recording and the streaming button
                    if (recordingButtonStateIsDisable) {
                        streamingGone = true;
                        recordingGone = true;
                    }
        }
        else {
                    // With no recording bit set, both flags fall back to false. The update block
                    // at 0xc890 is skipped, so the two buttons keep their current visibility.
                    recordingGone = false;
                    streamingGone = false;
        }
        // 0x40000 means the state is neither Disable nor Counting, so the Capturing test alone
        // decides whether the self timer counts as active.
        if ((dirtyFlags & 0x40000L) != 0) {

                    // read captureControlUiState.selfTimerButtonState.getValue() instanceof ControlState.SelfTimer.Capturing
                    selfTimerActive = selfTimerButtonStateGetValue instanceof CaptureControlUiState.ControlState.SelfTimer.Capturing;
        }
        // selfTimerActive ends up true for Disable, Counting or Capturing. 0x2000000 marks active
        // and 0x1000000 marks inactive, and only the inactive case goes on to read the capturing
        // mode.
        if ((dirtyFlags & 0xc80cL) != 0) {

                    if (selfTimerDisableOrCounting) {
                        selfTimerActive = true;
                    }
                    if((dirtyFlags & 0xc80cL) != 0) {
                            if(selfTimerActive) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                    }
        }
        else {
                    selfTimerActive = false;
        }
        // The capturing mode is needed only when the self timer is inactive, and slot 3 is
        // registered only along this path.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (cameraSettingsModel != null) {
                    // read cameraSettingsModel.capturingMode
                    cameraSettingsModelCapturingMode = cameraSettingsModel.getCapturingMode();
                }
                // Registering slot 3 makes a later change of capturing mode set 0x8, which re-runs
                // this chain through mask 0xc80c.
                updateLiveDataRegistration(3, cameraSettingsModelCapturingMode);


                if (cameraSettingsModelCapturingMode != null) {
                    // read cameraSettingsModel.capturingMode.getValue()
                    cameraSettingsModelCapturingModeGetValue = cameraSettingsModelCapturingMode.getValue();
                }


                // A null mode or a null LiveData leaves selfTimerButtonTimeGone false, so the time
                // label is shown.
                if (cameraSettingsModelCapturingModeGetValue != null) {
                    // read cameraSettingsModel.capturingMode.getValue().isQuickRecord
                    selfTimerButtonTimeGone = cameraSettingsModelCapturingModeGetValue.isQuickRecord();
                }
        }
        // The time label is gone if the self timer is Disable, Counting or Capturing, or if the
        // mode is quick record. Example: a Counting state gives Disable false, then Counting true,
        // then active true, so the label is gone and the mode is never read.
        if ((dirtyFlags & 0xc80cL) != 0) {

                    if (selfTimerActive) {
                        selfTimerButtonTimeGone = true;
                    }
        }
        else {
                    selfTimerButtonTimeGone = false;
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            // The alpha is set on the root, so every button is dimmed or restored at once: 1.0
            // when the LiveData is true, 0.4 otherwise.
            BindingAdapters.setAlpha(this.captureRoot, captureButtonAlpha);
        }
        // Listeners are attached only on a full refresh. The constructor's invalidateAll ensures
        // this happens on the first pass, and later passes leave the listeners in place.
        if ((dirtyFlags & 0x8000L) != 0) {

            // Continuous shooting uses ids 1, 2 and 3, which call execShortContinuousShooting,
            // holdContinuousShooting and releaseContinuousShooting.
            this.continuousShooting.setOnClickListener(mCallback34);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.continuousShooting, mCallback35);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.continuousShooting, mCallback36);
            // Recording uses ids 4, 5 and 6, which call execRecording, holdRecording and
            // releaseRecording.
            this.recording.setOnClickListener(mCallback37);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.recording, mCallback38);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.recording, mCallback39);
            // Streaming uses ids 7, 8 and 9 and calls the same three recording methods as the
            // recording button.
            this.streaming.setOnClickListener(mCallback40);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.streaming, mCallback41);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.streaming, mCallback42);
        }
        if ((dirtyFlags & 0x8840L) != 0) {

            // setGone receives true only when the continuous-shooting state is an instance of
            // Disable.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.continuousShooting, continuousShootingButtonStateIsDisable);
        }
        if ((dirtyFlags & 0xc890L) != 0) {

            // Both flags come from the 0xc890 logic: a Disable state hides both buttons, and
            // otherwise the streaming flag shows exactly one of them.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.recording, recordingGone);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.streaming, streamingGone);
        }
        if ((dirtyFlags & 0x8804L) != 0) {

            // selfTimer uses only the Disable test, through mask 0x8804. Its time label below uses
            // the longer chain through Counting, Capturing and the capturing mode.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.selfTimer, selfTimerButtonStateIsDisable);
        }
        if ((dirtyFlags & 0x8102L) != 0) {

            // Orientation is applied only to the time label and the streaming button, and both get
            // the same value, which may be null.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.selfTimerButtonTime, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.streaming, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0xc80cL) != 0) {

            // Under 0xc80c this always sets the label's visibility, even when the result is false
            // and the label should be shown again.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.selfTimerButtonTime, selfTimerButtonTimeGone);
        }
        if ((dirtyFlags & 0x8820L) != 0) {

            // A Disable single-shooting state sets the button gone; any other state, or null, sets
            // it visible.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.singleShooting, singleShootingButtonStateIsDisable);
        }
    }
    // callback impls
    public final void _internalCallbackOnRelease(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        // sourceId is the id given to the release listener in the constructor: 3 for
        // continuousShooting, 6 for recording, 9 for streaming. The state is read once into a
        // local, and if none is set the release is dropped.
        switch(sourceId) {
            case 3: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.releaseContinuousShooting();
                }
                break;
            }
            case 6: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.releaseRecording();
                }
                break;
            }
            // The streaming button's release goes to the same releaseRecording as the recording
            // button.
            case 9: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.releaseRecording();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnPress(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        // The press ids are 2, 5 and 8, matching the buttons of the release ids one lower. A press
        // with no state set does nothing.
        switch(sourceId) {
            case 2: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.holdContinuousShooting();
                }
                break;
            }
            case 5: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.holdRecording();
                }
                break;
            }
            // Pressing streaming starts the same holdRecording as pressing recording.
            case 8: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.holdRecording();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        // The click ids are 1, 4 and 7. Because each click reads mCaptureControlUiState at the
        // moment of the event, a state set after binding takes effect at once.
        switch(sourceId) {
            case 1: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.execShortContinuousShooting();
                }
                break;
            }
            case 4: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.execRecording();
                }
                break;
            }
            // A click on streaming calls execRecording, the same call as a click on recording.
            case 7: {

                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {




                    captureControlUiState.execRecording();
                }
                break;
            }
        }
    }
}
