/*
 * Keeps the right-hand capture pane in step with seven state holders and sends the pane's presses,
 * releases and clicks back to them. The holders cover orientation, pane visibility, capture
 * control, camera status, lens, settings and tele-macro state. Each setter stores its holder, ORs
 * one bit into mDirtyFlags and requests a rebind, and each observed LiveData change ORs its own
 * bit through onFieldChange. executeBindings takes and clears those bits, re-reads only the
 * holders they select, re-registers their LiveData observers and writes only the affected views,
 * then runs the included capture-button binding. Listener objects are built once with integer ids,
 * and the three callback methods switch on those ids, reading the holder at event time.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * Implements all three listener interfaces so one instance receives every view event; the id
 * carried by each listener object picks the branch inside the matching _internalCallback method.
 */
public class FragmentBasicModeRightPaneCaptureBindingImpl extends FragmentBasicModeRightPaneCaptureBinding implements jp.co.draratro.mc.camera.generated.callback.OnPressListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnReleaseListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    /**
     * Include table sized 11 to match the 11 slots that mapBindings fills for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root view in slot 0 hosts one included layout, and that layout's binding lands in
        // slot 9, which the private constructor hands to super as captureButtons.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_common_operation_capture_button"},
            new int[] {9},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_button});
        // The anchor view is only located by id and stored in slot 10; no expression in
        // executeBindings ever writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.anchor, 10);
    }
    /**
     * Container in slot 4 with no public field; executeBindings gives it the click listener that
     * leads to execPause and drives it from the pause button state.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Container in slot 6; it gets the click listener that leads to execSnapshot and is driven
     * from the snapshot button state.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback75;
    // OnPressListener
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mCallback73;
    // OnPressListener
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mCallback77;
    // OnReleaseListener
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mCallback74;
    // OnReleaseListener
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mCallback78;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback79;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback80;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback81;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback82;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills an 11-slot array with the views and the
     * included binding, so no view lookup is repeated later.
     */
    public FragmentBasicModeRightPaneCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeRightPaneCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to super is the number of observable local slots, matching cases 0 to 12
        // in onFieldChange and the slot ids given to updateLiveDataRegistration. The casts that
        // follow must stay in the superclass parameter order: slot 10 anchor, 8 audioMute, 9
        // captureButtons, 1 contentsContainer, 2 facing, 5 pause, 0 root, 7 snapshot, 3
        // teleMacroStillVideoSwitchButton.
        super(bindingComponent, root, 13
            , (android.widget.Space) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding) bindings[9]
            , (jp.co.draratro.mc.camera.view.contentsview.ContentsContainer) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clears the tag each bound view carried for lookup, now that mapBindings has already
        // consumed it.
        this.audioMute.setTag(null);
        // Links the included binding to this one so that its rebind requests and its change
        // reports (local slot 10) pass through this binding.
        setContainedBinding(this.captureButtons);
        this.contentsContainer.setTag(null);
        this.facing.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pause.setTag(null);
        this.root.setTag(null);
        this.snapshot.setTag(null);
        this.teleMacroStillVideoSwitchButton.setTag(null);
        // Lets the binding be found again from its root view. The listeners created next carry the
        // ids used for dispatch: 1 facing click, 2 tele-macro switch click, 3 slot-4 container
        // click, 4 and 5 pause press and release, 6 slot-6 container click, 7 and 8 snapshot press
        // and release, 9 audioMute click. The numbers in the field names differ from these ids;
        // only the ids matter.
        setRootTag(root);
        // listeners
        mCallback73 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 4);
        mCallback77 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 7);
        mCallback74 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 5);
        mCallback75 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback78 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 8);
        mCallback79 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 6);
        mCallback80 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback81 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 9);
        mCallback82 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        // mDirtyFlags starts at -1, but this call overwrites it with the single invalidate bit, so
        // the first executeBindings runs every section and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 21 (0x200000). Every section mask in executeBindings
                // contains 0x200000, so this one bit re-reads every holder. It is also the only
                // bit under which the listeners are attached.
                mDirtyFlags = 0x200000L;
        }
        // The included binding is invalidated as well, so its views are fully rebound when
        // executeBindingsOn runs at the end of executeBindings.
        captureButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same monitor the setters and change handlers use to write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding is
        // what executes it.
        if (captureButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters; the same ids go to notifyPropertyChanged in those
        // setters. An unknown id leaves variableSet false, so the caller learns that the variable
        // does not belong to this layout.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (35 == variableId) {
            // Accepted, so the method returns true for id 35.
            setYoutubeLiveChatUiState((jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState) variable);
        }
        else if (15 == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (32 == variableId) {
            setTeleMacroUiState((jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Stores the reference before marking bit 13 (0x2000), so the next executeBindings sees
        // the new holder. That bit is part of mask 0x202040, which re-reads layoutOrientation and
        // moves the slot-6 observer to the new holder's LiveData.
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        // Bit 14 (0x4000) appears only in mask 0x205000, so this setter refreshes nothing but the
        // root's capture-pane invisibility.
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        // Bit 15 (0x8000) appears in three masks: audio mute 0x208004, pause 0x208008 and snapshot
        // 0x208020. One setter therefore refreshes all three capture-control views and
        // re-subscribes their three LiveData.
        this.mCaptureControlUiState = CaptureControlUiState;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        // Bit 16 (0x10000) appears only in mask 0x210002, which sets whether the tele-macro switch
        // button is clickable.
        this.mCameraStatusModel = CameraStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setYoutubeLiveChatUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState YoutubeLiveChatUiState) {
        this.mYoutubeLiveChatUiState = YoutubeLiveChatUiState;
    }
    @Override
    public void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        // Bit 18 (0x40000) appears in all three facing masks (0x240080, 0x240100, 0x240800), so a
        // new lens holder refreshes the enabled, invisible and clickable state of facing together.
        this.mLensUiState = LensUiState;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        // Bit 19 (0x80000) appears only in mask 0x280200, which sets audioMute's visibility from
        // the streaming flag.
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTeleMacroUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState TeleMacroUiState) {
        // Bit 20 (0x100000) appears in masks 0x300001 and 0x300010, covering the tele-macro switch
        // button's visibility and its enabled-with-alpha state.
        this.mTeleMacroUiState = TeleMacroUiState;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so its LiveData observers follow the same
        // lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        this.captureButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case casts to the
        // type registered in that slot. A true result means the change was recorded and a rebind
        // is due; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTeleMacroUiStateIsToggleMacroModeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCameraStatusModelReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCaptureControlUiStateStreamingAudioMuteState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCaptureControlUiStatePauseButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 4 :
                return onChangeTeleMacroUiStateIsToggleMacroModeButtonEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCaptureControlUiStateSnapshotButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 6 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 7 :
                return onChangeLensUiStateIsFacingInvisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeLensUiStateIsFacingClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCameraSettingsModelIsStreaming((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeCaptureButtons((jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding) object, fieldId);
            case 11 :
                return onChangeLensUiStateIsFacingEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeBasicModeCommonUiStateCapturePaneInvisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change of the observed object. It ORs the slot's bit, slot n
     * giving 1 << n, so slot 0 gives 0x1. Any other fieldId marks nothing and returns false.
     */
    private boolean onChangeTeleMacroUiStateIsToggleMacroModeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TeleMacroUiStateIsToggleMacroModeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 gives 0x2, which selects only the section in mask 0x210002 that reads
     * cameraStatusModel.ready.
     */
    private boolean onChangeCameraStatusModelReady(androidx.lifecycle.LiveData<java.lang.Boolean> CameraStatusModelReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 gives 0x4, which re-reads the mute state and rewrites both the content description
     * and the activated state of audioMute.
     */
    private boolean onChangeCaptureControlUiStateStreamingAudioMuteState(androidx.lifecycle.LiveData<java.lang.Boolean> CaptureControlUiStateStreamingAudioMuteState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 gives 0x8, which selects the pause section (mask 0x208008) alone, leaving the
     * snapshot and mute sections untouched.
     */
    private boolean onChangeCaptureControlUiStatePauseButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStatePauseButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 gives 0x10, which selects only the enabled-with-alpha section of the tele-macro
     * switch.
     */
    private boolean onChangeTeleMacroUiStateIsToggleMacroModeButtonEnable(androidx.lifecycle.LiveData<java.lang.Boolean> TeleMacroUiStateIsToggleMacroModeButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives 0x20, which selects the snapshot section (mask 0x208020) alone.
     */
    private boolean onChangeCaptureControlUiStateSnapshotButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateSnapshotButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 gives 0x40. Only one LiveData changed, yet all six views that take the orientation
     * are rewritten with it.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 gives 0x80, and slots 8 and 11 below give 0x100 and 0x800. Each of the three lens
     * LiveData therefore re-runs only its own facing section.
     */
    private boolean onChangeLensUiStateIsFacingInvisible(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateIsFacingInvisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLensUiStateIsFacingClickable(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateIsFacingClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 gives 0x200, which selects the audioMute visibility section.
     */
    private boolean onChangeCameraSettingsModelIsStreaming(androidx.lifecycle.LiveData<java.lang.Boolean> CameraSettingsModelIsStreaming, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 gives 0x400 for the included binding, so hasPendingBindings reports true until the
     * next executeBindings clears the flags.
     */
    private boolean onChangeCaptureButtons(jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding CaptureButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLensUiStateIsFacingEnable(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateIsFacingEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 gives 0x1000, which selects only the root-invisibility section.
     */
    private boolean onChangeBasicModeCommonUiStateCapturePaneInvisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateCapturePaneInvisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each holder field is read once into a local, so the whole pass works on one consistent
        // set of references even if a setter runs meanwhile.
        OrientationViewModel orientationViewModel = mOrientationViewModel;
        BasicModeCommonUiState basicModeCommonUiState = mBasicModeCommonUiState;
        CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        CameraStatusModel cameraStatusModel = mCameraStatusModel;
        LensUiState lensUiState = mLensUiState;
        CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        TeleMacroUiState teleMacroUiState = mTeleMacroUiState;
        // These defaults, null and false, are what the views receive whenever a holder or its
        // LiveData is absent.
        LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        LiveData<LayoutOrientation> orientationViewModelLayoutOrientation = null;
        boolean basicModeCommonUiStateCapturePaneInvisibleGetValue = false;
        LiveData<Boolean> basicModeCommonUiStateCapturePaneInvisible = null;
        String captureControlUiStateStreamingAudioMuteStateGetValueIsAudioMutedAudioMuteComAndroidMcCameraRContentDescriptionApiVersion3529641502660332029 = null;
        boolean captureControlUiStateStreamingAudioMuteStateGetValue = false;
        LiveData<Boolean> captureControlUiStateStreamingAudioMuteState = null;
        boolean captureControlUiStatePauseButtonStateGetValueIsDisable = false;
        CaptureControlUiState.ControlState captureControlUiStatePauseButtonStateGetValue = null;
        MutableLiveData<CaptureControlUiState.ControlState> captureControlUiStatePauseButtonState = null;
        boolean captureControlUiStateSnapshotButtonStateGetValueIsDisable = false;
        CaptureControlUiState.ControlState captureControlUiStateSnapshotButtonStateGetValue = null;
        MutableLiveData<CaptureControlUiState.ControlState> captureControlUiStateSnapshotButtonState = null;
        boolean cameraStatusModelReadyGetValue = false;
        LiveData<Boolean> cameraStatusModelReady = null;
        boolean lensUiStateIsFacingInvisibleGetValue = false;
        LiveData<Boolean> lensUiStateIsFacingInvisible = null;
        boolean lensUiStateIsFacingClickableGetValue = false;
        LiveData<Boolean> lensUiStateIsFacingClickable = null;
        boolean lensUiStateIsFacingEnableGetValue = false;
        LiveData<Boolean> lensUiStateIsFacingEnable = null;
        boolean cameraSettingsModelIsStreamingGetValue = false;
        LiveData<Boolean> cameraSettingsModelIsStreaming = null;
        boolean teleMacroUiStateIsToggleMacroModeButtonVisibleGetValue = false;
        LiveData<Boolean> teleMacroUiStateIsToggleMacroModeButtonVisible = null;
        boolean teleMacroUiStateIsToggleMacroModeButtonEnableGetValue = false;
        LiveData<Boolean> teleMacroUiStateIsToggleMacroModeButtonEnable = null;

        // Mask 0x202040 is the invalidate bit 0x200000, orientationViewModel 0x2000 and
        // layoutOrientation 0x40. For example, if only the orientation value changed, the flags
        // are 0x40: this section runs and the one for 0x205000 is skipped.
        if ((dirtyFlags & 0x202040L) != 0) {

                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Re-registering slot 6 each time moves the observer to whatever LiveData the
                // current holder returns. When the holder is null, null is passed, so the old
                // LiveData can no longer mark this binding dirty.
                updateLiveDataRegistration(6, orientationViewModelLayoutOrientation);

                // The value is not unboxed and can stay null; setOrientation then receives null.
                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // Mask 0x205000 is 0x200000, basicModeCommonUiState 0x4000 and capturePaneInvisible
        // 0x1000.
        if ((dirtyFlags & 0x205000L) != 0) {

                if (basicModeCommonUiState != null) {
                    // read basicModeCommonUiState.capturePaneInvisible
                    basicModeCommonUiStateCapturePaneInvisible = basicModeCommonUiState.getCapturePaneInvisible();
                }
                // safeUnbox below turns a missing LiveData or a null value into false, so in those
                // cases setInvisible on the root gets false.
                updateLiveDataRegistration(12, basicModeCommonUiStateCapturePaneInvisible);

                // read basicModeCommonUiState.capturePaneInvisible.getValue()
                basicModeCommonUiStateCapturePaneInvisibleGetValue = ViewDataBinding.safeUnbox(basicModeCommonUiStateCapturePaneInvisible != null ? basicModeCommonUiStateCapturePaneInvisible.getValue() : null);
        }
        // Mask 0x208004 is 0x200000, captureControlUiState 0x8000 and the mute state 0x4. A true
        // value picks the muted description string, while false or no value picks the unmuted one.
        // The string is loaded through audioMute's resources.
        if ((dirtyFlags & 0x208004L) != 0) {

                if (captureControlUiState != null) {
                    // read captureControlUiState.streamingAudioMuteState
                    captureControlUiStateStreamingAudioMuteState = captureControlUiState.getStreamingAudioMuteState();
                }
                updateLiveDataRegistration(2, captureControlUiStateStreamingAudioMuteState);

                // read captureControlUiState.streamingAudioMuteState.getValue()
                captureControlUiStateStreamingAudioMuteStateGetValue = ViewDataBinding.safeUnbox(captureControlUiStateStreamingAudioMuteState != null ? captureControlUiStateStreamingAudioMuteState.getValue() : null);
                if(captureControlUiStateStreamingAudioMuteStateGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                // read captureControlUiState.streamingAudioMuteState.getValue() ? @string/camera_strings_accessibility_mic_muted_txt : @string/camera_strings_accessibility_mic_unmuted_txt
                captureControlUiStateStreamingAudioMuteStateGetValueIsAudioMutedAudioMuteComAndroidMcCameraRContentDescriptionApiVersion3529641502660332029 = audioMute.getResources().getString((captureControlUiStateStreamingAudioMuteStateGetValue) ? (R.string.camera_strings_accessibility_mic_muted_txt) : (R.string.camera_strings_accessibility_mic_unmuted_txt));
        }
        // Mask 0x208008 is 0x200000, captureControlUiState 0x8000 and pauseButtonState 0x8.
        if ((dirtyFlags & 0x208008L) != 0) {

                if (captureControlUiState != null) {
                    // read captureControlUiState.pauseButtonState
                    captureControlUiStatePauseButtonState = captureControlUiState.getPauseButtonState();
                }
                updateLiveDataRegistration(3, captureControlUiStatePauseButtonState);

                // The value may stay null. The instanceof test that follows is false for null, so
                // setGone on the slot-4 container receives true only when the state really is a
                // Disable.
                if (captureControlUiStatePauseButtonState != null) {
                    // read captureControlUiState.pauseButtonState.getValue()
                    captureControlUiStatePauseButtonStateGetValue = captureControlUiStatePauseButtonState.getValue();
                }

                // read captureControlUiState.pauseButtonState.getValue() is jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable
                captureControlUiStatePauseButtonStateGetValueIsDisable = (captureControlUiStatePauseButtonStateGetValue) instanceof CaptureControlUiState.ControlState.Disable;
        }
        // Mask 0x208020 is 0x200000, captureControlUiState 0x8000 and snapshotButtonState 0x20. As
        // with pause, a null state yields false for setGone.
        if ((dirtyFlags & 0x208020L) != 0) {

                if (captureControlUiState != null) {
                    // read captureControlUiState.snapshotButtonState
                    captureControlUiStateSnapshotButtonState = captureControlUiState.getSnapshotButtonState();
                }
                updateLiveDataRegistration(5, captureControlUiStateSnapshotButtonState);

                if (captureControlUiStateSnapshotButtonState != null) {
                    // read captureControlUiState.snapshotButtonState.getValue()
                    captureControlUiStateSnapshotButtonStateGetValue = captureControlUiStateSnapshotButtonState.getValue();
                }

                // read captureControlUiState.snapshotButtonState.getValue() is jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable
                captureControlUiStateSnapshotButtonStateGetValueIsDisable = (captureControlUiStateSnapshotButtonStateGetValue) instanceof CaptureControlUiState.ControlState.Disable;
        }
        // Mask 0x210002 is 0x200000, cameraStatusModel 0x10000 and ready 0x2; a missing value
        // unboxes to false.
        if ((dirtyFlags & 0x210002L) != 0) {

                if (cameraStatusModel != null) {
                    // read cameraStatusModel.ready
                    cameraStatusModelReady = cameraStatusModel.getReady();
                }
                updateLiveDataRegistration(1, cameraStatusModelReady);

                // read cameraStatusModel.ready.getValue()
                cameraStatusModelReadyGetValue = ViewDataBinding.safeUnbox(cameraStatusModelReady != null ? cameraStatusModelReady.getValue() : null);
        }
        // The three lens sections share holder bit 0x40000 but each has its own value bit (0x80
        // here). A change in one lens LiveData re-reads only that one and keeps the other two
        // observers as they are.
        if ((dirtyFlags & 0x240080L) != 0) {

                if (lensUiState != null) {
                    // read lensUiState.isFacingInvisible
                    lensUiStateIsFacingInvisible = lensUiState.isFacingInvisible();
                }
                updateLiveDataRegistration(7, lensUiStateIsFacingInvisible);

                // read lensUiState.isFacingInvisible.getValue()
                lensUiStateIsFacingInvisibleGetValue = ViewDataBinding.safeUnbox(lensUiStateIsFacingInvisible != null ? lensUiStateIsFacingInvisible.getValue() : null);
        }
        // Mask 0x240100 covers isFacingClickable in slot 8.
        if ((dirtyFlags & 0x240100L) != 0) {

                if (lensUiState != null) {
                    // read lensUiState.isFacingClickable
                    lensUiStateIsFacingClickable = lensUiState.isFacingClickable();
                }
                updateLiveDataRegistration(8, lensUiStateIsFacingClickable);

                // read lensUiState.isFacingClickable.getValue()
                lensUiStateIsFacingClickableGetValue = ViewDataBinding.safeUnbox(lensUiStateIsFacingClickable != null ? lensUiStateIsFacingClickable.getValue() : null);
        }
        // Mask 0x240800 covers isFacingEnable in slot 11.
        if ((dirtyFlags & 0x240800L) != 0) {

                if (lensUiState != null) {
                    // read lensUiState.isFacingEnable
                    lensUiStateIsFacingEnable = lensUiState.isFacingEnable();
                }
                updateLiveDataRegistration(11, lensUiStateIsFacingEnable);

                // read lensUiState.isFacingEnable.getValue()
                lensUiStateIsFacingEnableGetValue = ViewDataBinding.safeUnbox(lensUiStateIsFacingEnable != null ? lensUiStateIsFacingEnable.getValue() : null);
        }
        // Mask 0x280200 is 0x200000, cameraSettingsModel 0x80000 and isStreaming 0x200.
        if ((dirtyFlags & 0x280200L) != 0) {

                if (cameraSettingsModel != null) {
                    // read cameraSettingsModel.isStreaming
                    cameraSettingsModelIsStreaming = cameraSettingsModel.isStreaming();
                }
                updateLiveDataRegistration(9, cameraSettingsModelIsStreaming);

                // read cameraSettingsModel.isStreaming.getValue()
                cameraSettingsModelIsStreamingGetValue = ViewDataBinding.safeUnbox(cameraSettingsModelIsStreaming != null ? cameraSettingsModelIsStreaming.getValue() : null);
        }
        // Mask 0x300001 is 0x200000, teleMacroUiState 0x100000 and the visible flag 0x1.
        if ((dirtyFlags & 0x300001L) != 0) {

                if (teleMacroUiState != null) {
                    // read teleMacroUiState.isToggleMacroModeButtonVisible
                    teleMacroUiStateIsToggleMacroModeButtonVisible = teleMacroUiState.isToggleMacroModeButtonVisible();
                }
                updateLiveDataRegistration(0, teleMacroUiStateIsToggleMacroModeButtonVisible);

                // read teleMacroUiState.isToggleMacroModeButtonVisible.getValue()
                teleMacroUiStateIsToggleMacroModeButtonVisibleGetValue = ViewDataBinding.safeUnbox(teleMacroUiStateIsToggleMacroModeButtonVisible != null ? teleMacroUiStateIsToggleMacroModeButtonVisible.getValue() : null);
        }
        // Mask 0x300010 is 0x200000, teleMacroUiState 0x100000 and the enable flag 0x10.
        if ((dirtyFlags & 0x300010L) != 0) {

                if (teleMacroUiState != null) {
                    // read teleMacroUiState.isToggleMacroModeButtonEnable
                    teleMacroUiStateIsToggleMacroModeButtonEnable = teleMacroUiState.isToggleMacroModeButtonEnable();
                }
                updateLiveDataRegistration(4, teleMacroUiStateIsToggleMacroModeButtonEnable);

                // read teleMacroUiState.isToggleMacroModeButtonEnable.getValue()
                teleMacroUiStateIsToggleMacroModeButtonEnableGetValue = ViewDataBinding.safeUnbox(teleMacroUiStateIsToggleMacroModeButtonEnable != null ? teleMacroUiStateIsToggleMacroModeButtonEnable.getValue() : null);
        }

        // View writes reuse the read-phase masks, so each view is touched only when the value it
        // shows was just re-read.
        if ((dirtyFlags & 0x208004L) != 0) {

            // The content description is set only when getBuildSdkInt() is at least 4. The
            // activated state below is set in every case.
            if (getBuildSdkInt() >= 4) {
                audioMute.setContentDescription(captureControlUiStateStreamingAudioMuteStateGetValueIsAudioMutedAudioMuteComAndroidMcCameraRContentDescriptionApiVersion3529641502660332029);
            }
            BindingAdapters.setActivated(this.audioMute, captureControlUiStateStreamingAudioMuteStateGetValue);
        }
        // Listeners are attached only under the invalidate bit. They read their holder when an
        // event fires, so replacing a holder later needs no reattachment.
        if ((dirtyFlags & 0x200000L) != 0) {

            // audioMute click leads to toggleAudioMute (id 9). The slot-4 container's click leads
            // to execPause (id 3) and the slot-6 container's to execSnapshot (id 6).
            this.audioMute.setOnClickListener(mCallback81);
            this.mboundView4.setOnClickListener(mCallback82);
            this.mboundView6.setOnClickListener(mCallback79);
            // pause and snapshot get press and release listeners instead of click: press ids 4 and
            // 7 lead to hold calls, release ids 5 and 8 to release calls.
            BindingAdapters.setOnPressListener(this.pause, mCallback73);
            BindingAdapters.setOnReleaseListener(this.pause, mCallback74);
            BindingAdapters.setOnPressListener(this.snapshot, mCallback77);
            BindingAdapters.setOnReleaseListener(this.snapshot, mCallback78);
        }
        if ((dirtyFlags & 0x280200L) != 0) {

            // The visibility of audioMute follows the streaming flag, not the mute state.
            BindingAdapters.setVisible(this.audioMute, cameraSettingsModelIsStreamingGetValue);
        }
        if ((dirtyFlags & 0x202040L) != 0) {

            // One orientation value, which may be null, is applied to all six views that take it.
            BindingAdapters.setOrientation(this.audioMute, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.contentsContainer, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.facing, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.pause, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.snapshot, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.teleMacroStillVideoSwitchButton, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x240800L) != 0) {

            // The enabled state of facing comes from isFacingEnable alone; its visibility and
            // clickability come from separate LiveData below.
            this.facing.setEnabled(lensUiStateIsFacingEnableGetValue);
        }
        if ((dirtyFlags & 0x240080L) != 0) {

            BindingAdapters.setInvisible(this.facing, lensUiStateIsFacingInvisibleGetValue);
        }
        if ((dirtyFlags & 0x240100L) != 0) {

            // ViewBindingAdapter.setOnClick sets the listener for flipLens (id 1) and also sets
            // the view clickable or not from the flag, so false makes facing non-clickable.
            ViewBindingAdapter.setOnClick(this.facing, mCallback75, lensUiStateIsFacingClickableGetValue);
        }
        if ((dirtyFlags & 0x208008L) != 0) {

            // Gone-ness of the slot-4 container is driven by the pause state being Disable.
            BindingAdapters.setGone(this.mboundView4, captureControlUiStatePauseButtonStateGetValueIsDisable);
        }
        if ((dirtyFlags & 0x208020L) != 0) {

            // Gone-ness of the slot-6 container is driven by the snapshot state being Disable.
            BindingAdapters.setGone(this.mboundView6, captureControlUiStateSnapshotButtonStateGetValueIsDisable);
        }
        if ((dirtyFlags & 0x205000L) != 0) {

            // Hides or shows the whole pane root from capturePaneInvisible.
            BindingAdapters.setInvisible(this.root, basicModeCommonUiStateCapturePaneInvisibleGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // Enabled-with-alpha state comes from isToggleMacroModeButtonEnable.
            BindingAdapters.setEnabledWithAlpha(this.teleMacroStillVideoSwitchButton, teleMacroUiStateIsToggleMacroModeButtonEnableGetValue);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            // Visibility comes from the separate isToggleMacroModeButtonVisible flag.
            BindingAdapters.setVisible(this.teleMacroStillVideoSwitchButton, teleMacroUiStateIsToggleMacroModeButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x210002L) != 0) {

            // Whether the tele-macro switch is clickable follows cameraStatusModel.ready, not
            // tele-macro state. Its click (id 2) leads to toggleMacroMode.
            ViewBindingAdapter.setOnClick(this.teleMacroStillVideoSwitchButton, mCallback80, cameraStatusModelReadyGetValue);
        }
        // The included capture-button binding runs after this binding's own views are written.
        executeBindingsOn(captureButtons);
    }

    /**
     * Press dispatch: the holder is read once from the field, and id 7 (snapshot) calls
     * holdSnapshot while id 4 (pause) calls holdPause. A null holder makes the press do nothing.
     */
    @Override
    public final void _internalCallbackOnPress(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;

        // Any other id matches no case and is ignored.
        switch(sourceId) {
            case 7: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {

                    captureControlUiState.holdSnapshot();
                }
                break;
            }
            case 4: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {

                    captureControlUiState.holdPause();
                }
                break;
            }
        }
    }

    /**
     * Release dispatch pairs with the press ids of the same view: 8 on snapshot calls
     * releaseSnapshot, 5 on pause calls releasePause. A null holder is skipped.
     */
    @Override
    public final void _internalCallbackOnRelease(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;

        switch(sourceId) {
            case 8: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {

                    captureControlUiState.releaseSnapshot();
                }
                break;
            }
            case 5: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {

                    captureControlUiState.releasePause();
                }
                break;
            }
        }
    }

    /**
     * Click dispatch reads each holder field at the start of the call. The several locals for
     * captureControlUiState all hold the same reference, and each branch checks its own local for
     * null before calling.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lensUiState
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull1 = false;
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState1 = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull2 = false;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull3 = false;
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState2 = mCaptureControlUiState;
        // teleMacroUiState
        jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState teleMacroUiState = mTeleMacroUiState;
        // lensUiState != null
        boolean lensUiStateJavaLangObjectNull = false;
        // teleMacroUiState != null
        boolean teleMacroUiStateJavaLangObjectNull1 = false;

        // Ids 1 facing, 6 slot-6 container, 9 audioMute, 3 slot-4 container and 2 tele-macro
        // switch; any other id matches no case and nothing happens.
        switch(sourceId) {
            case 1: {
                // lensUiState != null
                lensUiStateJavaLangObjectNull = (lensUiState) != (null);
                if (lensUiStateJavaLangObjectNull) {

                    // flipLens runs only when the click reaches facing, which setOnClick allows
                    // only while isFacingClickable was last bound true.
                    lensUiState.flipLens();
                }
                break;
            }
            case 6: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull3 = (captureControlUiState2) != (null);
                if (captureControlUiStateJavaLangObjectNull3) {

                    // The slot-6 container's click runs the snapshot action; the press and release
                    // on the snapshot button itself go through the other two callbacks.
                    captureControlUiState2.execSnapshot();
                }
                break;
            }
            case 9: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull2 = (captureControlUiState1) != (null);
                if (captureControlUiStateJavaLangObjectNull2) {

                    captureControlUiState1.toggleAudioMute();
                }
                break;
            }
            case 3: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull1 = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull1) {

                    // The slot-4 container's click runs the pause action, while the pause button's
                    // own press and release go to holdPause and releasePause.
                    captureControlUiState.execPause();
                }
                break;
            }
            case 2: {
                // teleMacroUiState != null
                teleMacroUiStateJavaLangObjectNull1 = (teleMacroUiState) != (null);
                if (teleMacroUiStateJavaLangObjectNull1) {

                    // The holder is read at click time, so a holder set after binding is the one
                    // that toggles.
                    teleMacroUiState.toggleMacroMode();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): teleMacroUiState.isToggleMacroModeButtonVisible
        flag 1 (0x2L): cameraStatusModel.ready
        flag 2 (0x4L): captureControlUiState.streamingAudioMuteState
        flag 3 (0x8L): captureControlUiState.pauseButtonState
        flag 4 (0x10L): teleMacroUiState.isToggleMacroModeButtonEnable
        flag 5 (0x20L): captureControlUiState.snapshotButtonState
        flag 6 (0x40L): orientationViewModel.layoutOrientation
        flag 7 (0x80L): lensUiState.isFacingInvisible
        flag 8 (0x100L): lensUiState.isFacingClickable
        flag 9 (0x200L): cameraSettingsModel.isStreaming
        flag 10 (0x400L): captureButtons
        flag 11 (0x800L): lensUiState.isFacingEnable
        flag 12 (0x1000L): basicModeCommonUiState.capturePaneInvisible
        flag 13 (0x2000L): orientationViewModel
        flag 14 (0x4000L): basicModeCommonUiState
        flag 15 (0x8000L): captureControlUiState
        flag 16 (0x10000L): cameraStatusModel
        flag 18 (0x40000L): lensUiState
        flag 19 (0x80000L): cameraSettingsModel
        flag 20 (0x100000L): teleMacroUiState
        flag 21 (0x200000L): invalidateAll
    flag mapping end*/
}
